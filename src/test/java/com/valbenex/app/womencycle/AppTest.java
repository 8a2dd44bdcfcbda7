/*
 * Robolectric tests that start MainActivity and check its cycle display, menu screens, back and
 * update dialogs, cached JSON and list rows, with fromMenu and click as shared helpers. Inline
 * AsyncTasks let the fetches started in setup finish first, and otherVersionOffersStorePage relies
 * on the update dialog they left open.
 */
package com.valbenex.app.womencycle;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.view.View;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    MainActivity main;

    @Before
    public void start() {
        // Background work runs on the calling thread, so fetches finish inside setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = buildActivity(MainActivity.class).setup().get();
    }

    <T extends Activity> T fromMenu(int item, Class<T> type) {
        MenuBuilder menu = new MenuBuilder(main);
        main.onCreateOptionsMenu(menu);
        Intent intent = menu.getItem(item).getIntent();
        assertEquals(type, shadowOf(intent).getIntentClass());
        return buildActivity(type, intent).setup().get();
    }

    AlertDialog click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Lets the posted click work and the dismissal run before assertions.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void launcherOpensMain() {
        assertEquals(MainActivity.class, shadowOf(main.getPackageManager().getLaunchIntentForPackage(main.getPackageName())).getIntentClass());
    }

    @Test
    public void mainShowsCycleDayAndOvulation() {
        // These are the placeholders shown while no preferences exist.
        assertEquals("- -/-", main.daysleft.getText() + " " + main.ovulation.getText());
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        long now = System.currentTimeMillis(), day = 86400000L;
        // With cycle 30 and day 1 fifteen days ago, the test expects cycle day 16 and an ovulation
        // date of 29 days ago shown as dd/MM. commit writes the values before onRestart reads
        // them.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("cycle", "30")
                .putString("last_menstruation_date", formatter.format(now - 15 * day)).commit();
        main.onRestart();
        assertEquals("16 " + formatter.format(now - 29 * day).substring(0, 5), main.daysleft.getText() + " " + main.ovulation.getText());
    }

    @Test
    public void helpUsesFontWithoutTitleBar() {
        HelpActivity help = fromMenu(0, HelpActivity.class);
        assertNull(help.getSupportActionBar());
        LinearLayout texts = (LinearLayout) help.findViewById(R.id.msg).getParent();
        for (int i = 0; i < texts.getChildCount(); i++) {
            // assertSame holds because FontLoader returns one cached instance.
            assertSame(FontLoader.getTypeface(main, 0), ((TextView) texts.getChildAt(i)).getTypeface());
        }
    }

    @Test
    public void settingsHoldBothPreferences() {
        assertNotNull(fromMenu(1, SettingsActivity.class).findPreference("last_menstruation_date"));
        // The test never writes cycle, so 28 must be a stored default.
        assertEquals("28", PreferenceManager.getDefaultSharedPreferences(main).getString("cycle", null));
    }

    @Test
    public void backAsksBeforeClosing() {
        main.onBackPressed();
        AlertDialog dialog = click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(main.getString(R.string.app_close), ((TextView) dialog.findViewById(android.R.id.message)).getText());
        // The negative button must close the dialog yet keep the activity running.
        assertFalse(dialog.isShowing() || main.isFinishing());
    }

    @Test
    public void resumeCachesCategory() throws Exception {
        // An empty result must still leave menstruation.json holding the menstruation category and
        // not the video one, and the JSON itself serves as the failure message.
        main.processFinish("");
        String json = new Scanner(main.openFileInput("menstruation.json"), "UTF-8").nextLine();
        assertTrue(json, json.contains("\"category\":\"الدورة الشهرية\"") && !json.contains("فيديوهات"));
    }

    @Test
    public void otherVersionOffersStorePage() throws Exception {
        // Presses Yes on the update dialog that setup left open.
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // No new dialog may appear, which holds only if the installed versionName is 1.0.
        new CheckForUpdate(main).processFinish("1.0");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void listRowsShowArticlesAndAd() {
        ArrayList<String> titles = new ArrayList<>(Arrays.asList("a", "b", "nativeAd"));
        ListAdapter adapter = new ListAdapter(main, titles, new ArrayList<>(Arrays.asList("فيديوهات ", "c", "")), new ArrayList<>(titles));
        for (int i = 0; i < 2; i++) {
            View row = adapter.getView(i, null, null);
            TextView title = row.findViewById(R.id.grid_title);
            assertEquals(titles.get(i), title.getText());
            assertSame(FontLoader.getTypeface(main, 0), title.getTypeface());
            // Only row 0, which carries the video category name, shows the play icon.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.video_play).getVisibility());
        }
        View ad = adapter.getView(2, null, null);
        LinearLayout nativeAd = ad.findViewById(R.id.nativeAd);
        assertEquals(View.GONE, ad.findViewById(R.id.row_content).getVisibility());
        // The nativeAd row shows one ad view, visible at once because the stub ad loads
        // synchronously.
        assertTrue(nativeAd.getVisibility() == View.VISIBLE && nativeAd.getChildCount() == 1);
        adapter.clear();
        // clear emptied the caller's list, so the adapter keeps that list, not a copy.
        assertTrue(titles.isEmpty());
    }
}
