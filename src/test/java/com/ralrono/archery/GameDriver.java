/*
 * Test helpers that drive the app through its real Android view rather than calling scenes
 * directly. launch builds the activity with Robolectric and lets 0.1 s of main-looper time pass.
 * idle advances the paused main looper so posted engine work and timers run. touch maps camera
 * coordinates onto the render view's pixel size before dispatching a MotionEvent, and tap,
 * pressBack and shootAt are built on touch and idle. All methods are static, and renderView, touch
 * and pressBack reach the activity through ResourceManager, so they need a launched activity.
 */
package com.ralrono.archery;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralrono.archery.entities.Bow;
import com.ralrono.archery.entities.Target;
import com.ralrono.archery.managers.ResourceManager;

import java.time.Duration;

import org.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;

/**
 * Drives the app as a user would: launches the activity, lets time pass on the main looper, touches the render
 * view at camera coordinates (800 x 480, y up) and presses the back key.
 */
public final class GameDriver {

    private GameDriver() {
    }

    public static ArcheryShootingActivity launch() {
        final ArcheryShootingActivity activity = Robolectric.buildActivity(ArcheryShootingActivity.class).setup().get();
        idle(0.1f);
        return activity;
    }

    public static void idle(final float seconds) {
        // Seconds become whole milliseconds by truncation, so 0.05f gives 50 ms; idleFor then runs
        // everything due on the main looper within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    public static RenderSurfaceView renderView() {
        // The content view's first child is a frame, and that frame's first child is taken as the
        // render surface, so this depends on the activity's view layout.
        final ViewGroup frame = (ViewGroup) ((ViewGroup) ResourceManager.getActivity().findViewById(android.R.id.content)).getChildAt(0);
        return (RenderSurfaceView) frame.getChildAt(0);
    }

    public static void touch(final int action, final float x, final float y) {
        final View view = renderView();
        final long now = SystemClock.uptimeMillis();
        // Camera x scales by width / 800, and y is flipped because camera y grows upward while
        // view y grows downward: on a 480-pixel-high view, y = 120 gives (1 - 0.25) * 480 = 360.
        // Down time and event time are both now, and the meta state is 0.
        final MotionEvent event = MotionEvent.obtain(now, now, action,
                x / 800f * view.getWidth(), (1 - y / 480f) * view.getHeight(), 0);
        view.dispatchTouchEvent(event);
        // The event came from the pool through obtain, so it goes back after dispatch.
        event.recycle();
    }

    /** A press and a release at one point. */
    public static void tap(final float x, final float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public static void pressBack() {
        // The key event goes straight to onKeyDown, and the 0.2 s of idling lets any scene or
        // layer change it posts run before the caller checks.
        ResourceManager.getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0.2f);
    }

    /** Aims with full pull so that the arrow's tip reaches the middle of the target's face, and releases. */
    public static void shootAt(final Bow bow, final Target target) {
        // Bisects the launch angle over 50 rounds between -1 and 1.2 radians. For each angle the
        // tip starts 23 units from the anchor along that angle, and a projectile with speed 30 *
        // 32 and gravity 29.41995 * 32 is followed to the face's x. If its height there is below
        // the target's y, the angle rises; otherwise it falls.
        final float anchorX = bow.getRotateAnchorPoint().getX();
        final float anchorY = bow.getRotateAnchorPoint().getY();
        final float faceX = target.getX() - target.getWidth() / 2;
        final double speed = 30 * 32;
        final double gravity = 29.41995 * 32;
        double low = -1;
        double high = 1.2;
        for (int i = 0; i < 50; i++) {
            final double angle = (low + high) / 2;
            final double tipX = anchorX + Math.cos(angle) * 23;
            final double time = (faceX - tipX) / (speed * Math.cos(angle));
            final double y = anchorY + Math.sin(angle) * 23 + speed * Math.sin(angle) * time - gravity * time * time / 2;
            if (y < target.getY()) {
                low = angle;
            } else {
                high = angle;
            }
        }
        // The touch point is 100 units behind the anchor, opposite the aim, so the pull points the
        // bow along angle low; for angle 0 it lies 100 units left of the anchor at the same
        // height.
        final float x = anchorX - (float) Math.cos(low) * 100;
        final float y = anchorY - (float) Math.sin(low) * 100;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }
}
