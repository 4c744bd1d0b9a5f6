/*
 * Sets the stored open count to 2 before launch, so the launch shows the rating dialog, then
 * checks both of its buttons. The negative button opens nothing and leaves app.rating.success at
 * 0, so showRatingReminder makes a new dialog. The positive button starts a view intent to the
 * app's store link and stores 1, after which showRatingReminder makes no new dialog.
 */
package com.ralrono.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.ralrono.archery.managers.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The third launch asks for a rating until the player rates the app. */
@RunWith(RobolectricTestRunner.class)
public class RatingReminderTest {

    @Test
    public void thirdLaunchAsksForARating() {
        // Written before launch so that the launch reads a count of 2.
        SharedPrefManager.writeIntValue(RuntimeEnvironment.getApplication(), "app.open.times", 2);
        final ArcheryShootingActivity activity = GameDriver.launch();

        final AlertDialog first = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        // The banner stays hidden while the dialog shows.
        assertEquals(View.INVISIBLE, activity.admobBanner.getVisibility());

        // Later changes nothing: no store page, not rated, so the reminder comes again.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets any work posted by the click run before the checks.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, SharedPrefManager.getIntValue(activity, "app.rating.success"));
        activity.showRatingReminder();
        final AlertDialog second = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(second != first && second.isShowing());

        // Rate now opens the store page and ends the reminders.
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.appLinkOnStore, intent.getDataString());
        assertEquals(1, SharedPrefManager.getIntValue(activity, "app.rating.success"));
        activity.showRatingReminder();
        // The latest dialog is still the second one, so no new dialog was made.
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
    }
}
