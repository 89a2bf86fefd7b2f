/*
 * Robolectric tests that drive the main activity the way a user would. Before each test a fresh
 * activity is built and the list reads its rows either straight from the adapter or from the
 * laid-out list. Taps are sent as real touch events, so rows that are not selectable ignore them.
 * Tapping an exercise starts OpenPdf, and that intent is then replayed into OpenPdf to check the
 * viewer chooser it opens. Back presses open the rating dialog, and each test presses one of its
 * buttons and checks whether the activity finishes or starts anything.
 */
package com.study.ncertsolutionsclass12maths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.study.ncertsolutionsclass12maths.model.Chapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class NCERTSolutionsForClass12MathsTest {

    /**
     * These are the store-app address and the web address that the Rate button is expected to
     * open. The web one is used only when the store intent cannot be resolved.
     */
    private static final String MARKET = "market://details?id=com.study.ncertsolutionsclass12maths";
    private static final String WEB = "http://play.google.com/store/apps/details?id=com.study.ncertsolutionsclass12maths";

    private NCERTSolutionsForClass12Maths activity;
    private ExpandableListView list;

    @Before
    public void start() {
        // setup() takes the activity through create, start, resume and visible, so the list is
        // laid out before any test reads row positions or sizes.
        activity = Robolectric.buildActivity(NCERTSolutionsForClass12Maths.class).setup().get();
        list = activity.findViewById(R.id.expListView);
    }

    @Test
    public void listsTheThirteenChaptersAboveTheAdBanner() {
        android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Positions are zero-based: group 12 is chapter 13, and in group 6 child 11 is the twelfth
        // exercise of chapter 7.
        assertEquals(13, adapter.getGroupCount());
        assertEquals("Chapter 1: Relations and Functions", text(adapter.getGroupView(0, false, null, list)));
        assertEquals("Chapter 13: Probability", text(adapter.getGroupView(12, false, null, list)));
        assertEquals(12, adapter.getChildrenCount(6));
        assertEquals("Miscellaneous Exercise 7", text(adapter.getChildView(6, 11, true, null, list)));
        View adView = activity.findViewById(R.id.adView);
        assertTrue(adView.getHeight() > 0);
        // The banner must have real height and start at or below the list's bottom edge, so it
        // does not cover any rows.
        assertTrue(adView.getTop() >= list.getBottom());
    }

    @Test
    public void tappingAChapterShowsItsExercises() {
        click(1);
        assertTrue(list.isGroupExpanded(1));
        // The flat adapter count is the 13 groups plus the 3 children of the expanded second
        // chapter.
        assertEquals(13 + 3, list.getAdapter().getCount());
        // Flat position 2 is group 0 at 0, group 1 at 1, then the first child of group 1.
        // getChildAt counts only the attached rows, so the first visible position is subtracted.
        assertEquals("Exercise 2.1", text(list.getChildAt(2 - list.getFirstVisiblePosition())));
    }

    @Test
    public void tappingAnExerciseOpensItsPdfInAViewer() throws Exception {
        click(0);
        // With group 0 expanded, the packed position for child 2 of group 0 maps to flat position
        // 3, which is the third exercise, "Exercise 1.3".
        click(list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 2)));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenPdf.class.getName(), started.getComponent().getClassName());
        assertEquals("ch1/1.3_ver_1.pdf", started.getStringExtra("filePath"));
        assertEquals("Exercise 1.3", started.getStringExtra("fileDisplayName"));

        // The captured intent is replayed into OpenPdf as if the system had started it. OpenPdf
        // then starts a chooser that wraps the actual view intent.
        OpenPdf openPdf = Robolectric.buildActivity(OpenPdf.class, started).setup().get();
        Intent chooser = shadowOf(openPdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Exercise 1.3", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The bytes read back through the content uri must equal the asset's bytes, which shows
        // the copy into the cache is complete.
        assertArrayEquals(read(openPdf.getAssets().open("ch1/1.3_ver_1.pdf")),
                read(openPdf.getContentResolver().openInputStream(view.getData())));
        assertTrue(openPdf.isFinishing());
    }

    @Test
    public void everyExerciseHasItsPdfInTheAssets() throws Exception {
        android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                // Opening a missing asset throws an IOException, which fails the test. Each stream
                // is closed right away, since only its existence matters.
                activity.getAssets().open(((Chapter) adapter.getChild(group, child)).getFilePath()).close();
            }
        }
    }

    @Test
    public void backAsksToRateAndCancelKeepsTheList() {
        AlertDialog dialog = back();
        assertEquals("RATE US", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The neutral button must dismiss the dialog without finishing the activity or starting
        // anything.
        press(dialog, AlertDialog.BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void exitAppCloses() {
        press(back(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateUsOpensTheStoreAppAndCloses() {
        press(back(), AlertDialog.BUTTON_POSITIVE);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(MARKET, started.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsOpensTheWebPageWhereNoStoreApp() {
        // With checkActivities on, startActivity throws for any intent that nothing resolves. Only
        // the web intent gets a resolver here, so the store attempt fails and the web address must
        // be the one started.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        // The package and class names are arbitrary, but the resolve entry needs them set to count
        // as a match.
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        press(back(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(WEB, shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    //a tap as a finger makes it, so that rows which are not selectable take no clicks
    private void click(int flatPosition) {
        View row = list.getChildAt(flatPosition - list.getFirstVisiblePosition());
        // The row's top is relative to the list, so (x, y) is the row's centre in the list's own
        // coordinates.
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // The list does part of its click handling through posted and delayed messages. Running
        // the main looper to the end lets the expand or the activity start happen before the
        // asserts.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    private AlertDialog back() {
        activity.onBackPressed();
        // Idling the main looper lets the dialog show before it is fetched as the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        // The dialog runs its button listeners and its dismissal through posted messages, so the
        // looper is idled afterwards.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            // The try block closes the caller's stream even when reading fails; readAllBytes needs
            // Java 9 or later.
            return stream.readAllBytes();
        }
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }
}
