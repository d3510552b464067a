/*
 * Drives the whole app under Robolectric from a first start: each test begins with the app's
 * database folder deleted, launches MainActivity as the launcher does, then clicks views and menu
 * items, moves the main looper's clock and checks screens, sounds, dialogs, toasts and database
 * rows. Sounds are tracked through ShadowMediaPlayer: each source set on an idle player is
 * appended to played, and every sound lasts 500 ms, so tests can advance time by whole sounds.
 * Helpers reach the app's root object through main.tag and query its SQLite connection directly.
 * restart() ends the activity and launches a new one on the same files, which is how tests check
 * what a start loads.
 */
package com.syvefen.listenwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import bll.language;
import bll.root;
import bll.word;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** What the app does, each from its start, and the rules of bll it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ListenWordsTest {
    /**
     * Folder under the app's data directory that holds listenwords.db; it is deleted before and
     * after each test, so every test sees a first start.
     */
    private static final File DB = new File("/data/data/com.syvefen.listenwords/db");
    /**
     * Data sources set on a player while it was idle, in order; tests compare this log with the
     * values asset() and raw() build.
     */
    private final List<DataSource> played = new ArrayList<>();
    /**
     * Shadow of the most recently created MediaPlayer, kept up to date by the create listener set
     * in firstStart.
     */
    private ShadowMediaPlayer sound;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void firstStart() {
        delete(DB);
        // Keys every file-descriptor source by its start offset alone, so a sound opened from an
        // asset equals the DataSource that asset() builds from the same offset.
        DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sound = shadow);
        // Robolectric asks this provider for the media info of each data source; the source counts
        // as played only if the latest player is still IDLE at that moment. Each sound gets a 500
        // ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            if (sound.getState() == ShadowMediaPlayer.State.IDLE) played.add(source);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        start();
    }

    @After
    public void removeDatabase() {
        delete(DB);
    }

    /**
     * Deletes depth-first; listFiles gives null for a plain file or a missing path, which ends the
     * recursion, and delete on a missing path just returns false.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    private void start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs create, start and resume and makes the activity visible, so the countdown
        // and the first word are already scheduled when this returns.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        main = controller.get();
    }

    private void restart() {
        // The database files stay, so the next start reads whatever this activity saved on its way
        // down.
        controller.pause().stop().destroy();
        start();
    }

    private root tag() {
        return main.tag;
    }

    private word current() {
        // The word the app is on: index wordIndex of whichever list currentList points to at this
        // moment.
        return tag().currentList.words[tag().wordIndex];
    }

    private static void idle(long millis) {
        // The main looper is paused under Robolectric; this moves its clock forward and runs each
        // posted task that falls due, such as timer ticks and sound completions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    private void menu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        // Gives work that the menu click posts, such as a mode switch, time to run.
        idle(10);
    }

    private static void press(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains label, ignoring case; the first match is clicked, and
        // if none is found get(0) throws.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Depth-first search for the action bar's ActionMenuView, so tests can check which items it
     * shows; null if the tree has none.
     */
    private static Menu menu(View view) {
        if (view instanceof ActionMenuView) return ((ActionMenuView) view).getMenu();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Menu menu = menu(((ViewGroup) view).getChildAt(i));
            if (menu != null) return menu;
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private DataSource asset(String name) throws IOException {
        // Apostrophes become underscores in asset file names, so doesn't is looked up as doesn_t;
        // the start offset is the same key the transform in firstStart gives played sources.
        long offset = main.getAssets().openFd("Language/English/" + name.replace("'", "_")).getStartOffset();
        return DataSource.toDataSource(String.valueOf(offset));
    }

    private DataSource raw(int id) {
        // A raw resource played by the app, addressed by its resource id.
        return DataSource.toDataSource(main, Uri.parse("android.resource://com.syvefen.listenwords/" + id));
    }

    private DataSource last() {
        // Throws if nothing has been played yet.
        return played.get(played.size() - 1);
    }

    private String query(String sql, String... args) {
        Cursor c = tag().conn.rawQuery(sql, args);
        // First column of the first row, or null when the query finds no row.
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return value;
    }

    private String dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no AlertDialog has been shown since the test began.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the intent the activity started, checks its target class and builds that
        // activity from it, as the system would.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private List<String> rows(ListsActivity lists) {
        ListView view = lists.findViewById(R.id.listW);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) rows.add((String) view.getAdapter().getItem(i));
        return rows;
    }

    private void typeAndScore(String typed) {
        ((EditText) main.findViewById(R.id.wordGame)).setText(typed);
        click(R.id.okGame);
    }

    // The first start, and root.checkDB with the reinstall of a database of another version.
    @Test
    public void firstStartInstallsTheDatabaseAndShowsAWord() {
        assertTrue(new File(DB, "listenwords.db").isFile());
        assertEquals(root.PLAYMODE.NORMAL, tag().getMode());
        assertTrue(shown(R.id.layoutNormal));
        assertFalse(shown(R.id.layoutGame));
        RadioGroup levels = main.findViewById(R.id.levelGroup);
        // Radio buttons sit in level order, so the button at child index level - 1 must be the
        // checked one; a level 3 word checks the third button.
        assertEquals(levels.getChildAt(current().level - 1).getId(), levels.getCheckedRadioButtonId());
        assertEquals(current().getUnknow(), ((CheckBox) main.findViewById(R.id.unknow)).isChecked());

        // Marks the database as an older version and empties a table, so checkDB reports it out of
        // date and the next start must install it again.
        tag().conn.execSQL("UPDATE master SET value = '2.4' WHERE id = 'dbversion'");
        tag().conn.execSQL("DELETE FROM professionalEnglish");
        assertFalse(tag().checkDB());
        restart();
        // After the restart the version is back and the professional list holds its words again.
        assertEquals("2.5", query("SELECT value FROM master WHERE id = 'dbversion'"));
        assertEquals(10, tag().professional.words.length);
    }

    @Test
    public void timerCountsDownThenPlaysTheNextWordAndItsLetters() throws IOException {
        // One entry per level, so the word's level does not matter: the word is said twice and
        // spelled once.
        tag().repeatLevel = new int[] {2, 2, 2, 2};
        tag().spellLevel = new int[] {1, 1, 1, 1};
        // The countdown starts at 5 seconds and reaches 0 after 5000 ms; the further 1010 ms lets
        // the app pick and start the next word.
        assertEquals("5 sc", text(R.id.timmerwait));
        idle(5000);
        assertEquals("0 sc", text(R.id.timmerwait));
        idle(1010);
        word w = current();
        List<DataSource> expected = new ArrayList<>();
        expected.add(asset("voice2/" + w.name + ".mp3"));
        expected.add(asset("voice2/" + w.name + ".mp3"));
        // Each letter has its own sound file and the apostrophe has none, so doesn't gives six
        // letter sounds.
        for (char c : w.name.toCharArray()) if (c != '\'') expected.add(asset(c + ".wav"));
        // Each sound lasts 500 ms, so this is just enough time for all of them; the gives 2 word
        // plays and 3 letters, 2500 ms.
        idle(500L * expected.size());
        assertEquals(expected, played);
        // The word stays hidden while it plays.
        assertEquals("", text(R.id.buttonWord));
        // By now the timer has run again and started another word.
        idle(6000);
        assertTrue(played.size() > expected.size());
    }

    /** As on a device, a sound goes on playing, and ends, while the app waits on isPlaying(). */
    @Implements(MediaPlayer.class)
    public static class DevicePlayer extends ShadowMediaPlayer {
        @Implementation
        protected boolean isPlaying() {
            // Each call made while a sound plays moves the clock 100 ms, so a loop waiting on
            // isPlaying sees the 500 ms sound end instead of a clock that never moves.
            boolean playing = super.isPlaying();
            if (playing) idle(100);
            return playing;
        }
    }

    // speaker1 falls back to voice1; the spell button plays each letter in turn.
    @Test
    @Config(shadows = DevicePlayer.class)
    public void speakersAndSpellButtonPlayTheCurrentWord() throws Exception {
        String name = current().name;
        click(R.id.speaker1);
        assertEquals(asset("voice2/" + name + ".mp3"), last());
        // From now on, setting the voice2 file throws IOException, which sends speaker1 to the
        // voice1 file.
        ShadowMediaPlayer.addException(asset("voice2/" + name + ".mp3"), new IOException());
        click(R.id.speaker1);
        assertEquals(asset("voice1/" + name + ".mp3"), last());
        // speaker2 plays the voice1 file directly.
        click(R.id.speaker2);
        assertEquals(asset("voice1/" + name + ".mp3"), last());

        // Only the spell button's sounds are compared below; it waits on each letter through
        // DevicePlayer before starting the next.
        played.clear();
        click(R.id.spellbutton);
        List<DataSource> letters = new ArrayList<>();
        for (char c : name.toCharArray()) if (c != '\'') letters.add(asset(c + ".wav"));
        assertEquals(letters, played);
    }

    // The first sound that ends in normal mode, before any automatic word.
    @Test
    public void aSoundEndingBeforeAnyAutomaticWordKeepsTheAppRunning() {
        click(R.id.speaker2);
        // 600 ms is past the 500 ms length, so the sound completes and the app's completion
        // handling runs.
        idle(600);
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, sound.getState());
    }

    @Test
    public void seeWordShowsItAndNewWordPlaysAnother() throws IOException {
        // seeWord shows the word and swaps itself for newWord; newWord plays another word, hides
        // the text again and swaps back.
        click(R.id.seeWord);
        assertEquals(current().name, text(R.id.buttonWord));
        assertFalse(shown(R.id.seeWord));
        assertTrue(shown(R.id.newWord));
        click(R.id.newWord);
        assertEquals(asset("voice2/" + current().name + ".mp3"), last());
        assertEquals("", text(R.id.buttonWord));
        assertTrue(shown(R.id.seeWord));
        assertFalse(shown(R.id.newWord));
    }

    @Test
    public void levelRadioAndUnknownBoxAreStored() {
        String name = current().name;
        // Picks a level different from the word's: 4, or 1 if it is already 4; radio3 is the
        // fourth button and radio0 the first.
        int level = current().level == 4 ? 1 : 4;
        click(level == 4 ? R.id.radio3 : R.id.radio0);
        assertEquals(level, current().level);
        // The level is written to wordEnglish at once, not only kept in memory.
        assertEquals(String.valueOf(level), query("SELECT level FROM wordEnglish WHERE word = ?", name));

        // Clears the flag in both the word and the box, so the click checks it and adds the word.
        current().setUnknow(false);
        ((CheckBox) main.findViewById(R.id.unknow)).setChecked(false);
        click(R.id.unknow);
        assertEquals("Word was add", ShadowToast.getTextOfLatestToast());
        // Exactly one unknow row for the word, so the click adds it once.
        assertEquals("1", query("SELECT count(*) FROM unknow WHERE language = 'en' AND word = ?", name));
    }

    @Test
    public void menuSwitchesModesAndResetsTheScore() {
        menu(main, R.id.gmode);
        assertEquals(root.PLAYMODE.GAME, tag().getMode());
        assertTrue(shown(R.id.layoutGame));
        assertFalse(shown(R.id.layoutNormal));
        assertFalse(shown(R.id.timmerwait));
        assertTrue(shown(R.id.scoreButton));
        // In game mode the action bar offers the way back to normal mode and the reset, not game
        // mode again.
        assertTrue(menu(main.getWindow().getDecorView()).findItem(R.id.nmode).isVisible());
        assertFalse(menu(main.getWindow().getDecorView()).findItem(R.id.gmode).isVisible());
        assertTrue(menu(main.getWindow().getDecorView()).findItem(R.id.reset).isVisible());

        click(R.id.newGame);
        typeAndScore(current().name);
        // The score shows points/maximum, 10 per word; reset sets both to 0.
        assertEquals("10/10", text(R.id.scoreButton));
        menu(main, R.id.reset);
        assertEquals("0/0", text(R.id.scoreButton));

        menu(main, R.id.nmode);
        assertEquals(root.PLAYMODE.NORMAL, tag().getMode());
        assertTrue(shown(R.id.layoutNormal));
        assertTrue(shown(R.id.timmerwait));
        // Reset is hidden again outside game mode.
        assertFalse(menu(main.getWindow().getDecorView()).findItem(R.id.reset).isVisible());
    }

    @Test
    public void gameScoresTheTypedWord() throws IOException {
        menu(main, R.id.gmode);
        click(R.id.newGame);
        assertEquals(asset("voice2/" + current().name + ".mp3"), last());
        assertTrue(shown(R.id.okGame));
        // The contraction button puts an apostrophe into the answer field.
        click(R.id.contraction);
        assertEquals("'", text(R.id.wordGame));

        String name = current().name;
        typeAndScore(name);
        assertEquals(raw(R.raw.woohoo), last());
        // After scoring, the field shows what was typed, then " -- " and the word, and newGame
        // replaces okGame.
        assertEquals(name + " -- " + name, text(R.id.wordGame));
        assertFalse(shown(R.id.okGame));
        assertTrue(shown(R.id.newGame));

        click(R.id.newGame);
        // One extra letter is a slip worth 5, with the softer sound: 10 + 5 = 15 of 20.
        typeAndScore(current().name + "x");
        assertEquals(raw(R.raw.softdoh), last());
        assertEquals("15/20", text(R.id.scoreButton));

        click(R.id.newGame);
        // A miss scores 0 with doh, so only the maximum grows: 15/30.
        typeAndScore("qqqqqqqqqqqq");
        assertEquals(raw(R.raw.doh), last());
        assertEquals("15/30", text(R.id.scoreButton));
    }

    // Each hint shows its part of the word and raises the penalty.
    @Test
    public void hintsShowPartsOfTheWordAndCostPoints() throws IOException {
        menu(main, R.id.gmode);
        click(R.id.newGame);
        // Lets the word's 500 ms sound end before the hint plays.
        idle(600);
        String name = current().name;
        // Spell1 plays the first letter; an exact answer then scores 9, so this hint costs 1.
        click(R.id.Spell1);
        assertEquals(asset(name.charAt(0) + ".wav"), last());
        typeAndScore(name);
        assertEquals("9/10", text(R.id.scoreButton));

        click(R.id.newGame);
        name = current().name;
        click(R.id.lengthword);
        assertEquals(name.length() + " letters.", dialog());
        click(R.id.alphabet);
        // The alphabet hint lists the word's letters plus one more, joined by " - "; taking out
        // each letter of the word once leaves exactly the extra one.
        String letters = dialog().replace(" - ", "");
        assertEquals(name.length() + 1, letters.length());
        for (char c : name.toCharArray()) letters = letters.replaceFirst(String.valueOf(c), "");
        assertEquals(1, letters.length());
        typeAndScore(name);
        // With the length and alphabet hints, the exact second word scores 5: 9 + 5 = 14.
        assertEquals("14/20", text(R.id.scoreButton));

        click(R.id.newGame);
        click(R.id.information);
        // With no native language set, information asks for one instead of translating.
        assertTrue(dialog().startsWith("Please select your native language"));
        tag().setUserLanguage("es");
        click(R.id.information);
        assertEquals("Translate: " + query("SELECT es FROM translateEnglish WHERE en = ?", current().name), dialog());
        typeAndScore(current().name);
        // After two information clicks the third word scores 4: 14 + 4 = 18 of 30.
        assertEquals("18/30", text(R.id.scoreButton));
    }

    // The word lists, with root.loadListUnKnow for English and for another native language.
    @Test
    public void wordListsFromBothMenus() {
        menu(main, R.id.easyL);
        ListsActivity lists = next(main, ListsActivity.class);
        // The easy list has 125 rows, starting with the; the very difficult list ends with doesn't
        // at index 124.
        assertEquals(125, rows(lists).size());
        assertEquals("the", rows(lists).get(0));
        menu(lists, R.id.vdifL);
        assertEquals("doesn't", rows(lists).get(124));
        menu(lists, R.id.contL);
        assertEquals(8, rows(lists).size());
        menu(lists, R.id.proL);
        assertEquals("meeting", rows(lists).get(0));
        menu(lists, R.id.unKnowL);
        // A fresh database already holds three unknown words.
        assertEquals(List.of("through", "thought", "though"), rows(lists));

        tag().setUserLanguage("es");
        menu(main, R.id.unKnowL);
        lists = next(main, ListsActivity.class);
        // With a native language other than English each row reads word -- translation, and the
        // order differs from the English list.
        assertEquals(List.of("though -- aunque", "thought -- pensamiento", "through -- a través de"), rows(lists));
    }

    // The settings, with root.loadList's filters and the more-than-5 rule of okSettings.
    @Test
    public void settingsShowApplyAndRefuseSmallLists() {
        menu(main, R.id.settings);
        SettingsActivity settings = next(main, SettingsActivity.class);
        // Defaults on a first start: the easy list on, only-unknown off, and these spinner
        // positions.
        assertTrue(((CheckBox) settings.findViewById(R.id.easy)).isChecked());
        assertFalse(((CheckBox) settings.findViewById(R.id.ouknow)).isChecked());
        assertEquals(1, ((Spinner) settings.findViewById(R.id.repeatDiff)).getSelectedItemPosition());
        assertEquals(2, ((Spinner) settings.findViewById(R.id.spellVD)).getSelectedItemPosition());
        assertEquals(0, ((Spinner) settings.findViewById(R.id.nativeLg)).getSelectedItemPosition());
        assertTrue(((TextView) settings.findViewById(R.id.descSet)).getText().toString().contains(" 480 "));

        ((CheckBox) settings.findViewById(R.id.ocont)).setChecked(true);
        ((CheckBox) settings.findViewById(R.id.ouknow)).setChecked(true);
        language before = tag().currentList;
        press(settings, "OK");
        // Contractions that are also unknown leave 5 or fewer words, so OK keeps the activity open
        // and currentList stays the same object.
        assertFalse(settings.isFinishing());
        assertSame(before, tag().currentList);

        ((CheckBox) settings.findViewById(R.id.ouknow)).setChecked(false);
        ((Spinner) settings.findViewById(R.id.spellEasy)).setSelection(3);
        ((Spinner) settings.findViewById(R.id.nativeLg)).setSelection(1);
        press(settings, "OK");
        // Contractions alone give 6 words, more than 5, so OK is taken: every word is a
        // contraction, the first carries its translation, and spellEasy position 3 is stored as
        // spellLevel[0] = 3.
        assertTrue(settings.isFinishing());
        assertEquals(6, tag().currentList.count.intValue());
        for (word w : tag().currentList.words) assertTrue(w.isContraction());
        assertEquals("no", tag().currentList.words[0].translate);
        assertEquals(3, tag().spellLevel[0]);

        menu(main, R.id.settings);
        settings = next(main, SettingsActivity.class);
        ((CheckBox) settings.findViewById(R.id.ocont)).setChecked(false);
        ((CheckBox) settings.findViewById(R.id.easy)).setChecked(false);
        ((CheckBox) settings.findViewById(R.id.oprofessional)).setChecked(true);
        press(settings, "OK");
        // With only the professional list chosen, currentList is that very object, and changing
        // the user language keeps it.
        assertSame(tag().professional, tag().currentList);
        tag().setUserLanguage("en");
        assertSame(tag().professional, tag().currentList);
        assertEquals(355, tag().loadList().count.intValue());

        menu(main, R.id.settings);
        settings = next(main, SettingsActivity.class);
        // Cancel finishes the activity.
        press(settings, "Cancel");
        assertTrue(settings.isFinishing());
    }

    // Help and about return to the main screen in the current mode; the timer waits
    // while the app is left and taken up again on About.
    @Test
    public void helpAndAboutReturnInTheCurrentMode() {
        menu(main, R.id.about);
        // Pause and resume while About is open, then more time than one countdown, before OK
        // returns to normal mode.
        controller.pause().resume();
        idle(7000);
        press(main, "OK");
        assertTrue(shown(R.id.timmerwait));
        menu(main, R.id.gmode);
        menu(main, R.id.help);
        // Help and about replace the main layout, so the game layout cannot be found until OK
        // brings it back.
        assertNull(main.findViewById(R.id.layoutGame));
        assertTrue(main.findViewById(R.id.l7).getLayoutParams().height > 0);
        press(main, "OK");
        assertTrue(shown(R.id.layoutGame));
        assertFalse(shown(R.id.layoutNormal));
        menu(main, R.id.about);
        assertNull(main.findViewById(R.id.layoutGame));
        press(main, "OK");
        assertTrue(shown(R.id.layoutGame));
    }

    // Leaving saves the settings, and root.load's more-than-5 rule on the next start.
    @Test
    public void leavingSavesEverySettingForTheNextStart() {
        menu(main, R.id.gmode);
        // Changed in memory only; destroying the activity must write them for the next start to
        // read them back.
        tag().repeatLevel[3] = 3;
        tag().spellLevel[0] = 2;
        tag().ocontraction = true;
        tag().level1 = false;
        tag().auWords = 500;
        restart();
        assertEquals(root.PLAYMODE.GAME, tag().getMode());
        assertTrue(shown(R.id.layoutGame));
        assertEquals(3, tag().repeatLevel[3]);
        assertEquals(2, tag().spellLevel[0]);
        assertFalse(tag().level1);
        assertEquals(500, tag().auWords);
        // With contractions on and level 1 off, the next start loads 8 words.
        assertEquals(8, tag().currentList.count.intValue());

        tag().ounknow = true;
        restart();
        assertTrue(tag().ounknow);
        // Contractions plus unknown words leave 5 or fewer, so the start uses the whole
        // workLanguage list instead.
        assertSame(tag().workLanguage, tag().currentList);
        tag().ocontraction = false;
        // Unknown words alone give the three that a fresh database holds.
        assertEquals(3, tag().loadList().count.intValue());
    }

    // The offer after giftGameWords game words, the bonus when the ad closes, its cap.
    @Test
    public void adBonusAfterTheGiftWords() {
        TelephonyManager phone = (TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE);
        // The app reads the SIM country on start, hence the restart.
        shadowOf(phone).setSimCountryIso("us");
        restart();
        menu(main, R.id.gmode);
        for (int i = 0; i < 24; i++) click(R.id.newGame);
        // No offer during the first 24 new game words; the 25th brings it.
        assertNull(dialog());
        click(R.id.newGame);
        assertEquals("Visit the advertising and get 20 extra words.", dialog());
        // A click closes the ad through its listener; the bonus raises auWords to 500, and
        // workLanguage grows to match.
        click(R.id.adView);
        assertEquals(500, tag().auWords);
        assertEquals(500, tag().workLanguage.count.intValue());
        assertEquals("Now you have 500 words.", ShadowToast.getTextOfLatestToast());
        // A second close without a new offer adds nothing.
        click(R.id.adView);
        assertEquals(500, tag().auWords);

        tag().auWords = 690;
        tag().waitAdClick = true;
        click(R.id.adView);
        // Even with an offer waiting, auWords at 690 gets no bonus.
        assertEquals(690, tag().auWords);
    }

    @Test
    public void menuKeyOpensTheMainMenu() {
        // The menu key opens the main menu as a popup window.
        main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        idle(10);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    // Bound to the billing service, nothing bought.
    @Test
    public void billingServiceIsBoundAndAnswersUnpaid() {
        // MainActivity binds one service on start; IInAppBillingService.Stub.asInterface returns
        // null, so mService stays null.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        assertNull(main.mService);
    }
}
