/*
 * Lets the user edit the shared root's options. onCreate binds every widget and objetToUI copies
 * root values into them. okSettings copies them back with uIToObject, then decides whether the new
 * list is accepted before closing. Spinner positions are mapped to stored values: repeat counts
 * are stored as position plus one and spell levels as the position itself. The language spinner
 * position is an index into the languageId resource array.
 */
package com.syvefen.listenwords;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import bll.language;
import bll.root;

public class SettingsActivity extends Activity {
    private CheckBox level1;
    private CheckBox level2;
    private CheckBox level3;
    private CheckBox level4;
    private CheckBox ounKnow;
    private CheckBox oCont;
    private CheckBox oProf;
    private Spinner repeatEasy;
    private Spinner repeatNormal;
    private Spinner repeatDif;
    private Spinner repeatVD;
    private Spinner spellEasy;
    private Spinner spellNormal;
    private Spinner spellDif;
    private Spinner spellVD;
    private Spinner nativeLg;
    private EditText fromValue;
    private EditText manyValue;
    private TextView labelDesc;
    /**
     * Shared with GlobalClass and the other activities, so every write here is visible app-wide.
     */
    public root tag;


    /**
     * uIToObject runs first so tag already holds the new choices when loadList is called.
     */
    public void okSettings(View view) {
        uIToObject();
        language newList = tag.loadList();

        // The professional option wins: it loads that list, makes it current and closes even
        // though newList was built.
        if (oProf.isChecked()) { tag.loadProfessional();
            tag.currentList = tag.professional;
            finish();
        } else {
            // Only a list with more than 5 words is accepted. At count 5 the screen stays open,
            // yet the options written by uIToObject remain in tag.
            if (newList.count > 5) {

            tag.currentList = newList;
            // tag.wordIndex is reset to 2 whenever a new list is accepted.
            tag.wordIndex = 2;

            finish();
        }}
    }

    /**
     * Closes without uIToObject, so tag keeps its previous values.
     */
    public void cancelSettings(View view) {

        finish();

    }


    public void uIToObject() {

        tag.level1 = level1.isChecked();
        tag.level2 = level2.isChecked();
        tag.level3 = level3.isChecked();
        tag.level4 = level4.isChecked();

        tag.ounknow = ounKnow.isChecked();
        tag.ocontraction = oCont.isChecked();
        tag.oprof = oProf.isChecked();

        // Spell levels are stored as the spinner's selected item id unchanged, matching
        // setSelection in objetToUI.
        tag.spellLevel[0] = (int) spellEasy.getSelectedItemId();
        tag.spellLevel[1] = (int) spellNormal.getSelectedItemId();
        tag.spellLevel[2] = (int) spellDif.getSelectedItemId();
        tag.spellLevel[3] = (int) spellVD.getSelectedItemId();

        // Stored as item id plus one, the inverse of objetToUI's minus one. For example, the first
        // row gives a repeat level of 1.
        tag.repeatLevel[0] = (int) repeatEasy.getSelectedItemId() + 1;
        tag.repeatLevel[1] = (int) repeatNormal.getSelectedItemId() + 1;
        tag.repeatLevel[2] = (int) repeatDif.getSelectedItemId() + 1;
        tag.repeatLevel[3] = (int) repeatVD.getSelectedItemId() + 1;

        // The language spinner's selected item id indexes languageId, so the spinner's entries
        // must follow the same order as that array.
        String languagesId[] = getResources().getStringArray(R.array.languageId);
        tag.setUserLanguage(languagesId[(int) nativeLg.getSelectedItemId()]);

    }

    public void objetToUI() {

        level1.setChecked(tag.level1);
        level2.setChecked(tag.level2);
        level3.setChecked(tag.level3);
        level4.setChecked(tag.level4);

        ounKnow.setChecked(tag.ounknow);
        oCont.setChecked(tag.ocontraction);
        oProf.setChecked(tag.oprof);

        // A stored repeat level of 1 selects row 0, mirroring the plus one in uIToObject.
        repeatEasy.setSelection(tag.repeatLevel[0] - 1);
        repeatNormal.setSelection(tag.repeatLevel[1] - 1);
        repeatDif.setSelection(tag.repeatLevel[2] - 1);
        repeatVD.setSelection(tag.repeatLevel[3] - 1);

        spellEasy.setSelection(tag.spellLevel[0]);
        spellNormal.setSelection(tag.spellLevel[1]);
        spellDif.setSelection(tag.spellLevel[2]);
        spellVD.setSelection(tag.spellLevel[3]);

        String languagesId[] = getResources().getStringArray(R.array.languageId);

        // If userlanguage is not in languageId, indexOf gives -1 and that is what is passed to
        // setSelection.
        nativeLg.setSelection(indexOf(languagesId, tag.userlanguage));


        // workLanguage.count is an object here, converted to text with toString for the
        // description.
        labelDesc.setText("Listen and recognizes the "+tag.workLanguage.count.toString()+" most common words in the English language. If do you like listen more words please visit https://play.google.com/store/apps/details?id=com.syvefen.lw1000 and update the aplication to Listen Words 1200");
    }

    /**
     * Returns the first match when an item occurs more than once, comparing with equals on each
     * array element.
     */
    protected int indexOf(String[] array, String item) {
        /*
         * Finds the index of the given item in the given array. If the item is
         * not found, returns -1.
         */
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(item)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        tag = globalVariable.tag;


        // Every widget must be found before objetToUI, which writes into all of them.
        level1 = (CheckBox) findViewById(R.id.easy);
        level2 = (CheckBox) findViewById(R.id.normal);
        level3 = (CheckBox) findViewById(R.id.difficult);
        level4 = (CheckBox) findViewById(R.id.vdif);

        ounKnow = (CheckBox) findViewById(R.id.ouknow);
        oCont = (CheckBox) findViewById(R.id.ocont);
        oProf = (CheckBox) findViewById(R.id.oprofessional);
        labelDesc = (TextView) findViewById(R.id.descSet);

        repeatEasy = (Spinner) findViewById(R.id.repeatEasy);
        repeatNormal = (Spinner) findViewById(R.id.repeatNormal);
        repeatDif = (Spinner) findViewById(R.id.repeatDiff);
        repeatVD = (Spinner) findViewById(R.id.repeatVD);

        spellEasy = (Spinner) findViewById(R.id.spellEasy);
        spellNormal = (Spinner) findViewById(R.id.spellNormal);
        spellDif = (Spinner) findViewById(R.id.spellDiff);
        spellVD = (Spinner) findViewById(R.id.spellVD);

        nativeLg = (Spinner) findViewById(R.id.nativeLg);

        objetToUI();

    }
}
