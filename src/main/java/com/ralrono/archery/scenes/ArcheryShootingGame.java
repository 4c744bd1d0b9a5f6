/*
 * Runs one archery round on top of GameScene's staged loading. Three queued steps build, in order,
 * a fixed-step physics world, then the background with target and bow, then a HUD showing score
 * and arrows left. Touches left of the bow's rotation anchor go to the bow. Score and arrow
 * changes are stored in GameManager and echoed into the HUD texts. The game counts as complete at
 * zero arrows; on completion the scene stops all its update handlers, fades in a white rectangle,
 * and then asks SceneManager for the score result scene.
 */
package com.ralrono.archery.scenes;

import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.ralrono.archery.common.LoadingRunnable;
import com.ralrono.archery.constants.TextConstants;
import com.ralrono.archery.entities.Bow;
import com.ralrono.archery.entities.PhysObject;
import com.ralrono.archery.entities.Target;
import com.ralrono.archery.enums.FontEnum;
import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.interfaces.IGameGoal;
import com.ralrono.archery.managers.GameManager;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SceneManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.EntityBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

public class ArcheryShootingGame extends GameScene implements IOnSceneTouchListener, IGameGoal {

    /**
     * Three times standard gravity, negative so bodies fall toward lower y: about -29.4 m/s².
     */
    private static final float mPHYSICS_WORLD_GRAVITY = -SensorManager.GRAVITY_EARTH * 3;
    private static final int mPHYSICS_WORLD_VELOCITY_ITERATIONS = 20;
    private static final int mPHYSICS_WORLD_POSITION_ITERATIONS = 20;
    protected static final float WIDTH = 800;
    protected static final float HEIGHT = 480;
    public PhysicsWorld physicsWorld;
    public Entity arrowLayer = new Entity();
    public Entity targetLayer = new Entity();

    private Bow bow;
    private Target target;
    private Text scoreNumberText;
    private Text arrowsNumberText;

    @Override
    public void onLoadLevel() {
        // SET PHYSICS
        addLoadingStep(new LoadingRunnable() {
            @Override
            public void onLoad() {
                // Steps 30 times per second with sleeping disabled and 20 velocity and 20 position
                // iterations. Because it is registered on this scene, it advances only while the
                // scene updates, so a layer shown with modal update pauses it.
                physicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, mPHYSICS_WORLD_GRAVITY), false, mPHYSICS_WORLD_VELOCITY_ITERATIONS, mPHYSICS_WORLD_POSITION_ITERATIONS);
                registerUpdateHandler(physicsWorld);
                physicsWorld.setContactListener(PhysObject.PHYS_OBJECT_CONTACT_LISTENER);
            }

        });
        // INIT SCENE
        addLoadingStep(new LoadingRunnable() {
            @Override
            public void onLoad() {
                initializeScene();
            }
        });
        // SET UP GUI
        addLoadingStep(new LoadingRunnable() {
            @Override
            public void onLoad() {
                // A fresh HUD replaces whatever the camera had. GameScene.onHideScene removes it
                // later, while SceneManager.hideLayer keeps it because it existed before the
                // layer.
                ResourceManager.getCamera().setHUD(new HUD());
                buildHud();
            }
        });

        // These two run immediately, before any queued step has built the bow, the target or the
        // HUD.
        GameManager.setGame(this);
        setOnSceneTouchListener(this);
    }

    private void initializeScene() {
        loadBackground();
        initGame();
    }

    private void loadBackground() {
        Sprite background = new Sprite(
                WIDTH / 2, HEIGHT / 2,
                ResourceManager.getTextureRegion(TextureTypeEnum.GAME, ResourceManager.GAME_BACKGROUND),
                ResourceManager.getVBOM()
        );
        Entity back = new Entity();
        back.attachChild(background);
        this.setBackground(new EntityBackground(back));
        this.setBackgroundEnabled(true);
    }

    private void initGame() {
        // Init target dartboard
        target = new Target(this);
        target.changePosition(true);

        bow = new Bow(104, 168, this);
        bow.equipArrow(true);
        // Attached after targetLayer, so at equal z-index arrowLayer draws on top of it.
        attachChild(targetLayer);
        attachChild(arrowLayer);
    }

    private void buildHud() {
        // Each initial string is 13 characters long, which in AndEngine fixes the most characters
        // this Text can hold. Later labels must fit within that.
        scoreNumberText = new Text(24, 446.4f, ResourceManager.getI18NFont(FontEnum.NORMAL), "score: 123456", ResourceManager.getVBOM());
        // An anchor x of 0 pins the left edge of the text at x = 24.
        scoreNumberText.setAnchorCenterX(0);
        arrowsNumberText = new Text(24, 406.4f, ResourceManager.getI18NFont(FontEnum.NORMAL), "arrows: 12345", ResourceManager.getVBOM());
        arrowsNumberText.setAnchorCenterX(0);

        HUD hud = ResourceManager.getCamera().getHUD();
        hud.attachChild(arrowsNumberText);
        hud.attachChild(scoreNumberText);

        scoreNumberText.setText(TextConstants.TXT_SCORE + ": " + GameManager.getScore());
        arrowsNumberText.setText(TextConstants.TXT_ARROWS + ": " + GameManager.getArrows());
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Touches to the right of the bow's rotation anchor are declined by returning false; the
        // rest are consumed and forwarded to the bow.
        if (pSceneTouchEvent.getX() > bow.getRotateAnchorPoint().getX())
            return false;
        bow.onSceneTouchEvent(pScene, pSceneTouchEvent);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Opens the quit confirmation with modal update, which pauses this scene's physics and
        // handlers while it is up.
        SceneManager.showGameOverConfirmLayer(true);
    }

    public Bow getBow() {
        return bow;
    }

    public Target getTarget() {
        return target;
    }

    public void decreaseArrowsNumber() {
        // The count lives in GameManager, and the text is rebuilt from it after each change.
        GameManager.decreaseArrow();
        arrowsNumberText.setText(TextConstants.TXT_ARROWS + ": " + GameManager.getArrows());
    }

    public void addScore(int point) {
        GameManager.addScore(point);
        scoreNumberText.setText(TextConstants.TXT_SCORE + ": " + GameManager.getScore());
    }

    @Override
    public boolean isGameCompleted() {
        return GameManager.getArrows() == 0;
    }

    @Override
    public void onGameCompleted() {
        // Clearing every handler also stops the physics world registered on this scene, which
        // freezes arrows and targets before the flash.
        clearUpdateHandlers();
        registerUpdateHandler(flashUpdateHandler);
    }

    private IUpdateHandler flashUpdateHandler = new IUpdateHandler() {

        Rectangle whiteRect;
        AlphaModifier alphaModifier;

        float elapsedTime = 0;
        final float DELAY_TIME = 0.3f;

        @Override
        public void reset() {
        }

        @Override
        public void onUpdate(float pSecondsElapsed) {
            // On the first frame, before elapsedTime has grown, the rectangle and its fade are
            // built.
            if (elapsedTime == 0) {
                // Covers 800 by 480, centred horizontally and at the camera's current centre y.
                whiteRect = new Rectangle(
                        WIDTH / 2, ResourceManager.getCamera().getCenterY(),
                        WIDTH, HEIGHT,
                        ResourceManager.getVBOM());

                whiteRect.setColor(Color.WHITE);
                // Fades from transparent to opaque over 0.3 s, and its finish listener opens the
                // score result.
                alphaModifier = new AlphaModifier(DELAY_TIME, 0, 1);
                alphaModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier,
                                                  IEntity pItem) {
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier,
                                                   IEntity pItem) {
                        SceneManager.showScoreResult();
                    }

                });
            }

            // elapsedTime is checked before it is increased, so the wait ends on the first frame
            // after at least 0.3 s have accumulated. The fade then adds 0.3 s more, so the result
            // scene opens roughly 0.6 s after completion.
            if (elapsedTime >= DELAY_TIME) {
                attachChild(whiteRect);
                whiteRect.registerEntityModifier(alphaModifier);
                // Unregistering prevents the same rectangle from being attached again on later
                // frames.
                unregisterUpdateHandler(this);
            }

            elapsedTime += pSecondsElapsed;
        }
    };
}
