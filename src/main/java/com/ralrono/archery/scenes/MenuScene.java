package com.ralrono.archery.scenes;

import android.util.Log;

import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.managers.ResourceManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Base for menu screens: it loads the menu resources, then lets the subclass build its contents
 * through buildScene.
 */
public abstract class MenuScene extends ManagedScene {
    
    ////////////////////////////////////////
    // CONSTANTS --
    // Constants are for 'private static final'variables. 
    // Variables that don't change.
    ////////////////////////////////////////
    private final static String LOG_TAG = MenuScene.class.getName();
    
    ////////////////////////////////////////
    // CONSTRUCTORS --
    ////////////////////////////////////////
    // Whether the Vietnamese versions of the menu images are used
    protected boolean useVi;
    public MenuScene() {
        super();
        
        // Read only once, here. Singleton subclasses are built when their class loads, so
        // languageCode must already be set by then.
        useVi = ResourceManager.getInstance().languageCode.equals("vi"); 
        // With these bindings, an area touched on action-down keeps receiving that touch's later
        // down and move events.
        setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }
    
    ////////////////////////////////////////
    // OVERRIDDEN METHODS --
    // From the base class
    ////////////////////////////////////////
    
    @Override
    public void onLoadScene() {
        // Resources are loaded before buildScene because subclasses fetch MENU texture regions
        // while building.
        Log.i(LOG_TAG, "onLoadScene()");
        
        // Load menu resources
        ResourceManager.loadMenuResources();
        
        // The derived classes build their contents here
        this.buildScene();
    }
    
    @Override
    public void onShowScene() {
        Log.i(LOG_TAG, "onShowScene()");
    }

    //---------------------------------------------------------------------
    // The 2 following methods override the same methods in ManagedScene
    //
    @Override
	public void onLoadManagedScene() {
		// Unlike ManagedScene, the flag is set before loading and updates are not paused, so a
		// menu keeps updating while loaded but hidden.
		if (!this.isLoaded) {
			this.isLoaded = true;
			this.onLoadScene();
		}
	}
	
    @Override
	public void onUnloadManagedScene() {
		// Clearing the flag lets the next onLoadManagedScene run onLoadScene and buildScene again.
		if (this.isLoaded) {
			this.isLoaded = false;
			this.onUnloadScene();
		}
	}
	
    //---------------------------------------------------------------------
	@Override
    public void onHideScene() {
    }
    
    ////////////////////////////////////////
	// PUBLIC AND PROTECTED METHODS --
	// Methods that are needed by subclass.
	////////////////////////////////////////
    public abstract void buildScene();
    
    protected void buildGeneralMenuScene() {
        // Add Background
        Sprite bg = new Sprite(400f, 240f, 
                ResourceManager.getTextureRegion(TextureTypeEnum.MENU, ResourceManager.MENU_BACKGROUND), ResourceManager.getVBOM());
        // Attached first so the background draws beneath the title and every later child.
        this.attachChild(bg);
        
        // Add game title
        String name = useVi ? ResourceManager.MENU_GAME_TITLE_VI : ResourceManager.MENU_GAME_TITLE;
        Sprite logo = new Sprite(400f, 320f + 64f, ResourceManager.getTextureRegion(TextureTypeEnum.MENU, name), ResourceManager.getVBOM());
        this.attachChild(logo);
    }
	
}
