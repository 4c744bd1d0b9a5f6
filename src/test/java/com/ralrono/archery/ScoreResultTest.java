/*
 * Drives the ScoreResult scene through showResult, which sets GameManager's game to null, adds a
 * score and shows the scene, so no game has to be played. A score above the stored
 * game.score.record becomes the record and shows the new-record text, and an equal score does not.
 * The back button, back key and play button lead to the main menu or a new game. Last, a replay is
 * asked for twice while the first is loading, and the second game must end up current.
 */
package com.ralrono.archery;

import static com.ralrono.archery.GameDriver.idle;
import static com.ralrono.archery.GameDriver.pressBack;
import static com.ralrono.archery.GameDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralrono.archery.managers.GameManager;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SceneManager;
import com.ralrono.archery.managers.SharedPrefManager;
import com.ralrono.archery.scenes.ArcheryShootingGame;
import com.ralrono.archery.scenes.MainMenu;
import com.ralrono.archery.scenes.ScoreResult;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The score result: a new record, a score below it, and its buttons and back key. */
@RunWith(RobolectricTestRunner.class)
public class ScoreResultTest {

    @Test
    public void scoreResultKeepsTheRecord() {
        final ArcheryShootingActivity activity = GameDriver.launch();
        final ScoreResult result = ScoreResult.getInstance();

        showResult(30);
        // Child 3 is the score, child 4 the best score from before this result, and child 5 the
        // new-record text.
        assertEquals("Score: 30", text(result, 3));
        assertEquals("Best score: 0", text(result, 4));
        assertTrue(((Text) result.getChildByIndex(5)).isVisible());
        assertEquals(30, SharedPrefManager.getIntValue(activity, "game.score.record"));

        // Its back button leaves through the end interstitial to the main menu.
        tap(280, 96);
        // Camera point (280, 96) is the back button, and 0.2 s lets the move to the main menu run.
        idle(0.2f);
        assertSame(MainMenu.getInstance(), SceneManager.getCurrentScene());

        // A score equal to the record is no new record.
        showResult(30);
        assertEquals("Best score: 30", text(result, 4));
        assertFalse(((Text) result.getChildByIndex(5)).isVisible());
        pressBack();
        assertSame(MainMenu.getInstance(), SceneManager.getCurrentScene());
        // The record stays 30 after an equal score.
        assertEquals(30, SharedPrefManager.getIntValue(activity, "game.score.record"));

        // Its play button starts a new game.
        showResult(12);
        // Camera point (520, 96) is the play button; after 1 s the new game is both the current
        // scene and the engine's scene, with score 0.
        tap(520, 96);
        idle(1);
        assertTrue(SceneManager.getCurrentScene() instanceof ArcheryShootingGame);
        assertSame(SceneManager.getCurrentScene(), ResourceManager.getEngine().getScene());
        assertEquals(0, GameManager.getScore());

        // A replay asked for while another game still loads is the one shown.
        SceneManager.showReplayGame();
        // After 50 ms the engine's scene has a child scene, read here as the loading screen of the
        // replay still being built.
        idle(0.05f);
        final Scene loading = ResourceManager.getEngine().getScene();
        assertTrue(loading.hasChildScene());
        SceneManager.showReplayGame();
        idle(1);
        // The second request wins: the current scene is not the one that was loading, and it
        // matches the engine's scene.
        assertNotSame(loading, SceneManager.getCurrentScene());
        assertSame(SceneManager.getCurrentScene(), ResourceManager.getEngine().getScene());
    }

    /**
     * The scene change is checked only after 0.2 s of idling.
     */
    private static void showResult(final int score) {
        GameManager.setGame(null);
        GameManager.addScore(score);
        SceneManager.showScoreResult();
        idle(0.2f);
        assertSame(ScoreResult.getInstance(), SceneManager.getCurrentScene());
    }

    private static String text(final ScoreResult result, final int index) {
        return ((Text) result.getChildByIndex(index)).getText().toString();
    }
}
