/*
 * Shows one word list from the shared root in a ListView. onCreate takes the root and a saved list
 * id from GlobalClass, binds the widget, then calls ShowList with that id. Each options-menu
 * choice calls ShowList again. ShowList maps a menu item id to a list source, turns its words into
 * strings with toAList, and bindListView shows them through a fresh ArrayAdapter. The level and
 * flag filter helpers read tag.currentList instead of the root's load methods.
 */
package com.syvefen.listenwords;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import bll.root;

import java.util.ArrayList;

public class ListsActivity extends Activity {
    private ListView listWords;
    public root tag;
    public int listId;

    /**
     * Back only closes this activity and returns to whichever activity started it.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Returning true makes the inflated menu_list entries appear in the options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.layout.menu_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection

        return ShowList(item.getItemId());
    }

    /**
     * idList must be one of the menu item ids below, either from a menu tap or the id kept in
     * GlobalClass. Ids 1 to 4 are passed to loadListLevel as difficulty levels. An unmatched id
     * falls to default, so the current adapter stays and true is still returned.
     */
    public boolean ShowList(int idList) {
        // Show the word list matching the menu item id
        switch (idList) {
            case R.id.easyL:

                bindListView(tag.toAList(tag.loadListLevel(1).words));
                break;
            case R.id.normalL:

                bindListView(tag.toAList(tag.loadListLevel(2).words));
                break;
            case R.id.difficultL:

                bindListView(tag.toAList(tag.loadListLevel(3).words));
                break;
            case R.id.vdifL:
                bindListView(tag.toAList(tag.loadListLevel(4).words));
                break;
            case R.id.unKnowL:
                bindListView(tag.toAList(tag.loadListUnKnow().words));
                break;
            case R.id.contL:
                bindListView(tag.toAList(tag.loadListCont().words));
                break;
            // Uses the professional list already held by root rather than calling a load method.
            case R.id.proL:
                bindListView(tag.toAList(tag.professional.words));
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Collects names of currentList words with level 1, in array order. It returns an empty list
     * if none match and needs tag.currentList to be non-null.
     */
    private ArrayList<String> loadEasy() {
        ArrayList<String> wArray = new ArrayList<String>();
        for (int i = 0; i < tag.currentList.words.length; i++) {
            if (tag.currentList.words[i].level == 1) {
                wArray.add(tag.currentList.words[i].name);
            }
        }
        return wArray;
    }

    /**
     * Same scan as loadEasy, keeping words with level 2.
     */
    private ArrayList<String> loadNormal() {
        ArrayList<String> wArray = new ArrayList<String>();
        for (int i = 0; i < tag.currentList.words.length; i++) {
            if (tag.currentList.words[i].level == 2) {
                wArray.add(tag.currentList.words[i].name);
            }
        }
        return wArray;
    }

    /**
     * Same scan as loadEasy, keeping words with level 3.
     */
    private ArrayList<String> loadDifficult() {
        ArrayList<String> wArray = new ArrayList<String>();
        for (int i = 0; i < tag.currentList.words.length; i++) {
            if (tag.currentList.words[i].level == 3) {
                wArray.add(tag.currentList.words[i].name);
            }
        }
        return wArray;
    }

    /**
     * Same scan as loadEasy, keeping words with level 4.
     */
    private ArrayList<String> loadVDifficult() {
        ArrayList<String> wArray = new ArrayList<String>();
        for (int i = 0; i < tag.currentList.words.length; i++) {
            if (tag.currentList.words[i].level == 4) {
                wArray.add(tag.currentList.words[i].name);
            }
        }
        return wArray;
    }

    /**
     * Keeps words whose getUnknow flag is true rather than filtering by level.
     */
    private ArrayList<String> loadUnknow() {
        ArrayList<String> wArray = new ArrayList<String>();
        for (int i = 0; i < tag.currentList.words.length; i++) {
            if (tag.currentList.words[i].getUnknow()) {
                wArray.add(tag.currentList.words[i].name);
            }
        }
        return wArray;
    }

    /**
     * Keeps words that report isContraction, in array order.
     */
    private ArrayList<String> loadCont() {
        ArrayList<String> wArray = new ArrayList<String>();
        for (int i = 0; i < tag.currentList.words.length; i++) {
            if (tag.currentList.words[i].isContraction()) {
                wArray.add(tag.currentList.words[i].name);
            }
        }
        return wArray;
    }


    /**
     * A new adapter replaces whatever the list showed before, and simple_list_item_1 gives each
     * string one text row.
     */
    private void bindListView(ArrayList<String> wArray) {

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, wArray);


        listWords.setAdapter(adapter);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listwords);
        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        // This is the same root object other activities use, so lists loaded here come from
        // app-wide state.
        tag = globalVariable.tag;

        listId=globalVariable.idList;
        // listWords must be assigned before ShowList, because bindListView calls setAdapter on it.
        listWords = (ListView) findViewById(R.id.listW);
        ShowList(listId);

    }


}
