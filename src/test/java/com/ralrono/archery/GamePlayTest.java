/*
 * Plays one full game in a single Robolectric test. It taps Play, checks the loading text and then
 * the built game scene, makes one hit and one short shot, spends the remaining arrows, and expects
 * the score result scene with a higher score. Assertions read shared state in GameManager,
 * SceneManager and the camera HUD. Each step therefore relies on the idle time before it for
 * engine updates and arrow flights to finish.
 */
package com.ralrono.archery;

import static com.ralrono.archery.GameDriver.idle;
import static com.ralrono.archery.GameDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.ralrono.archery.constants.TextConstants;
import com.ralrono.archery.entities.Arrow;
import com.ralrono.archery.entities.Target;
import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.managers.GameManager;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SceneManager;
import com.ralrono.archery.scenes.ArcheryShootingGame;
import com.ralrono.archery.scenes.ScoreResult;

import org.andengine.entity.scene.background.EntityBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Play button, shooting, and a whole game up to its score result. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    @Test
    public void playAWholeGame() {
        GameDriver.launch();

        // Play: the loading screen, then the game.
        tap(400, 264);
        // After 50 ms the engine's scene is the game showing its loading text; after one more
        // second it is the current scene, with bow, target and arrow ready.
        idle(0.05f);
        final ArcheryShootingGame game = (ArcheryShootingGame) ResourceManager.getEngine().getScene();
        assertEquals(TextConstants.TXT_LOADING, game.mLoadingText.getText());
        idle(1);
        assertSame(game, SceneManager.getCurrentScene());
        assertFalse(game.hasChildScene());
        assertTrue(game.getBackground() instanceof EntityBackground);
        assertSame(ResourceManager.getTextureRegion(TextureTypeEnum.GAME, "bow"), game.getBow().getTextureRegion());
        assertSame(game.targetLayer, game.getTarget().getParent());
        // The arrow layer holds one arrow before the first shot.
        assertEquals(1, game.arrowLayer.getChildCount());
        assertEquals("Score: 0", scoreText().getText().toString());
        assertEquals("Arrows: " + GameManager.ARROWS_PER_GAME, arrowsText().getText().toString());

        // A hit raises the score and leaves an arrow stuck in the target.
        final Target target = game.getTarget();
        GameDriver.shootAt(game.getBow(), target);
        // The arrows count drops as soon as the arrow is released, while that arrow is still
        // flying.
        assertEquals("Arrows: " + (GameManager.ARROWS_PER_GAME - 1), arrowsText().getText().toString());
        assertTrue(((Arrow) game.arrowLayer.getChildByIndex(0)).isFlying());
        // Two seconds is taken as enough for the flight to end. The target then has a second child
        // whose texture is arrow_sticked, so its child count is 2.
        idle(2);
        final int scoreAfterHit = GameManager.getScore();
        assertTrue(scoreAfterHit > 0);
        assertEquals("Score: " + scoreAfterHit, scoreText().getText().toString());
        assertEquals(2, target.getChildCount());
        assertSame(ResourceManager.getTextureRegion(TextureTypeEnum.GAME, "arrow_sticked"), ((Sprite) target.getChildByIndex(1)).getTextureRegion());
        assertFalse(((Arrow) game.arrowLayer.getChildByIndex(0)).isFlying());

        // A weak shot falls short: the score stays.
        final float anchorX = game.getBow().getRotateAnchorPoint().getX();
        final float anchorY = game.getBow().getRotateAnchorPoint().getY();
        // A tap only 10 units left of the anchor gives a short pull, so the arrow lands short and
        // the target keeps its two children.
        tap(anchorX - 10, anchorY);
        idle(2);
        assertEquals(scoreAfterHit, GameManager.getScore());
        assertEquals(2, target.getChildCount());
        assertEquals("Arrows: " + (GameManager.ARROWS_PER_GAME - 2), arrowsText().getText().toString());

        // The other arrows, then the white flash and the score result.
        for (int i = 2; i < GameManager.ARROWS_PER_GAME; i++) {
            // Starting from 2 spends the remaining ARROWS_PER_GAME - 2 arrows, each with 1.5 s to
            // fly; the game must still be the current scene before each shot.
            assertSame(game, SceneManager.getCurrentScene());
            GameDriver.shootAt(game.getBow(), target);
            idle(1.5f);
        }
        // After the last arrow the game has moved on to ScoreResult, whose child 3 holds the final
        // score text.
        assertEquals(0, GameManager.getArrows());
        assertSame(ScoreResult.getInstance(), SceneManager.getCurrentScene());
        assertEquals("Score: " + GameManager.getScore(), ((Text) ScoreResult.getInstance().getChildByIndex(3)).getText().toString());
        assertTrue(GameManager.getScore() > scoreAfterHit);
    }

    /**
     * HUD children are read by position, index 1 for the score and index 0 for the arrows, so a
     * change in HUD order breaks both helpers.
     */
    private static Text scoreText() {
        return (Text) ResourceManager.getCamera().getHUD().getChildByIndex(1);
    }

    private static Text arrowsText() {
        return (Text) ResourceManager.getCamera().getHUD().getChildByIndex(0);
    }
}
