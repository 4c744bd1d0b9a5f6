/*
 * Checks the main menu's buttons through real touches on a freshly launched activity. The
 * Instructions button grows while pressed and acts only on a release over it. It opens the
 * Instruction scene, which returns by its own back button or the back key. The More games button
 * starts a view intent to the publisher's store link. The banner stays hidden on the first showing
 * of the menu and is visible after returning from Instruction.
 */
package com.ralrono.archery;

import static com.ralrono.archery.GameDriver.idle;
import static com.ralrono.archery.GameDriver.pressBack;
import static com.ralrono.archery.GameDriver.tap;
import static com.ralrono.archery.GameDriver.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.ralrono.archery.constants.TextConstants;
import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.inputs.GrowButton;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SceneManager;
import com.ralrono.archery.scenes.Instruction;
import com.ralrono.archery.scenes.MainMenu;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Instructions and More games buttons, and the banner on a first launch. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void instructionsAndMoreGames() {
        final ArcheryShootingActivity activity = GameDriver.launch();
        // A first launch shows no rating dialog, and the banner waits for a later show of the menu.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.INVISIBLE, activity.admobBanner.getVisibility());

        // A button grows while pressed, and a release off it does nothing.
        final GrowButton instructionButton = (GrowButton) MainMenu.getInstance().getChildByIndex(3);
        // Camera point (400, 192) is on the Instructions button, child 3 of the menu, and pressing
        // it scales the button to 1.2.
        touch(MotionEvent.ACTION_DOWN, 400, 192);
        assertEquals(1.2f, instructionButton.getScaleX(), 0.001f);
        // Moving and releasing at (700, 400), off the button, brings the scale back to 1 after 0.2
        // s and leaves the menu current.
        touch(MotionEvent.ACTION_MOVE, 700, 400);
        touch(MotionEvent.ACTION_UP, 700, 400);
        idle(0.2f);
        assertEquals(1, instructionButton.getScaleX(), 0.001f);
        assertSame(MainMenu.getInstance(), SceneManager.getCurrentScene());

        tap(400, 192);
        idle(0.2f);
        final Instruction instruction = Instruction.getInstance();
        assertSame(instruction, SceneManager.getCurrentScene());
        // Instruction's children 2, 3 and 4 are taken as the score panel, the about text and the
        // back button.
        assertSame(ResourceManager.getTextureRegion(TextureTypeEnum.MENU, "score_panel"), ((Sprite) instruction.getChildByIndex(2)).getTextureRegion());
        assertEquals(TextConstants.TXT_ABOUT_TEXT, ((Text) instruction.getChildByIndex(3)).getText());
        assertSame(ResourceManager.getTextureRegion(TextureTypeEnum.MENU, "btn_back"), ((Sprite) instruction.getChildByIndex(4)).getTextureRegion());

        // Its back button returns to the main menu, which now shows the banner.
        tap(400, 96);
        idle(0.2f);
        assertSame(MainMenu.getInstance(), SceneManager.getCurrentScene());
        assertEquals(View.VISIBLE, activity.admobBanner.getVisibility());

        // So does the back key.
        tap(400, 192);
        idle(0.2f);
        assertSame(instruction, SceneManager.getCurrentScene());
        pressBack();
        assertSame(MainMenu.getInstance(), SceneManager.getCurrentScene());
        // Going back and forth adds no children, so the menu still has five.
        assertEquals(5, MainMenu.getInstance().getChildCount());

        // Camera point (400, 120) is on the More games button, and the started intent is read from
        // the shadow activity without idling.
        tap(400, 120);
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.publisherStore, intent.getDataString());
    }
}
