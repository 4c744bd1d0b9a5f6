/*
 * Keeps one shared registry of the game's textures and fonts and loads or frees them by screen
 * category. setup stores the activity, engine, context and camera and must run before any loader,
 * because every loader reads the context and engine. Each load call lists one asset folder and
 * turns each image into a texture region, tiled when the file name starts with the sprite-sheet
 * prefix. It records each region in the list for its category, keyed by the file name without
 * extension, and lookups scan that list. A boolean read at setup chooses between the plain
 * bitmap-atlas path and the ImageUtils path, and unload calls empty a category's list so a later
 * load rebuilds it.
 */
package com.ralrono.archery.managers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;

import com.ralrono.archery.ArcheryShootingActivity;
import com.ralrono.archery.common.ManagedTexture;
import com.ralrono.archery.enums.FontEnum;
import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.utils.ImageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Singleton Resouce Manager
 */
public class ResourceManager {

    /**
     * Tag for this class's own log lines; the per-category texture loaders log under a separate
     * fixed tag instead.
     */
    private static final String LOG_TAG = ResourceManager.class.getName();

    /**
     *
     * Constants of resoures name
     */
    private static final String SPRITE_SHEET_PREFIX = "ss";
    /**
     * Only the ImageUtils loading path filters files by this extension; the bitmap-atlas path also
     * accepts .bmp and .jpg.
     */
    private static final String IMAGE_EXTENSION = ".png";

    /**
     * Every folder path must end in a slash: the loaders list the folder by cutting at the last
     * slash ("gfx/" lists "gfx") and build each file path by appending the bare file name.
     * Subfolder entries such as "splash" listed under "gfx" fail the extension check and are
     * skipped, so shared loading does not pick up the other categories' images.
     */
    private static final String SHARED_RESOURCES_BASE_PATH = "gfx/";
    private static final String SPLASH_RESOURCES_BASE_PATH = "gfx/splash/";
    private static final String MENU_RESOURCES_BASE_PATH = "gfx/menu/";
    private static final String GAME_RESOURCES_BASE_PATH = "gfx/game/";
    /**
     * FontFactory resolves FONT_MAIN against this path, giving "fonts/LiveSymbol.ttf".
     */
    private static final String FONT_RESOURCES_BASE_PATH = "fonts/";

    /**
     * Texture names are file base names inside the category folders, and lookups compare them
     * ignoring case, so "title" finds an asset stored as "Title.png"; each _VI constant names a
     * separate image with that suffix.
     */
    public static final String MENU_GAME_TITLE = "title";
    public static final String MENU_GAME_TITLE_VI = "title_vi";

    public static final String MENU_BTN_PLAY = "btn_play";
    public static final String MENU_BTN_PLAY_VI = "btn_play_vi";
    public static final String MENU_BTN_INSTRUCTION = "btn_instruction";
    public static final String MENU_BTN_INSTRUCTION_VI = "btn_instruction_vi";
    public static final String MENU_BTN_MOREGAMES = "btn_moregames";
    public static final String MENU_BTN_MOREGAMES_VI = "btn_moregames_vi";
    public static final String MENU_BTN_BACK_VI = "btn_back_vi";
    public static final String MENU_BTN_BACK = "btn_back";

    public static final String MENU_SCORE_PANEL = "score_panel";
    public static final String COBA_GAME_LOGO = "coba";
    public static final String MENU_BACKGROUND = "menu_bg";
    public static final String GAME_BACKGROUND = "game_bg";

    // Game sprites
    public static final String GAME_ARROW = "arrow";
    public static final String GAME_TARGET_LEFT = "target_left";
    public static final String GAME_TARGET_RIGHT = "target_right";
    public static final String GAME_BOW= "bow";
    public static final String GAME_ARROW_STICKED = "arrow_sticked";
    /**
     * Public static flag that setup resets to true each time it runs.
     */
    public static boolean isFirstTimeShowMainMenu = true;

    private static final String FONT_MAIN = "LiveSymbol.ttf";

    /**
     * Created lazily by getInstance and then kept for the rest of the process.
     */
    private static ResourceManager INSTANCE;

    /**
     * Fixed at setup and consulted on every folder load to pick the loading path for all
     * categories.
     */
    private boolean isAssetEncrypted;
    /**
     * Asset-font variants: null until loadFonts runs and null again after unloadFonts; getI18NFont
     * returns these when the language is not "vi".
     */
    private Font fontLarge;
    private Font fontNormal;
    private Font fontSmall;

    /**
     * Variants built from the system default typeface, with the same sizes and colours as the
     * asset fonts; getI18NFont returns these for "vi".
     */
    private Font fontLargeVi;
    private Font fontNormalVi;
    private Font fontSmallVi;


    /**
     * Language code of the default locale captured at setup, so a locale change afterwards is not
     * seen until setup runs again.
     */
    public String languageCode;

    /**
     * Static fields that any class can read directly; only loadFonts creates them and unloadFonts
     * sets them back to null.
     */
    public static StrokeFont strokeFontSmall;
    public static StrokeFont strokeFontSmallYellow;

    /**
     * These references stay null until setup, and every static getter below returns them
     * unchanged.
     */
    public ArcheryShootingActivity activity;
    public Context context;
    public Engine engine;
    public Camera camera;
    /**
     * Copied once from the camera at setup, so later changes to the camera's size are not
     * reflected here.
     */
    public float cameraWidth;
    public float cameraHeight;

    /**
     * One final list per category; a non-empty list counts as loaded, so the folder loaders skip
     * it until unloadTextures empties it.
     */
    public final List<ManagedTexture> sharedTextures = new ArrayList<ManagedTexture>();
    public final List<ManagedTexture> splashTextures = new ArrayList<ManagedTexture>();
    public final List<ManagedTexture> menuTextures = new ArrayList<ManagedTexture>();
    public final List<ManagedTexture> gameTextures = new ArrayList<ManagedTexture>();

    /***
     * Singleton ResourceManager
     */
    public static synchronized ResourceManager getInstance() {
        // The method is synchronized so two threads calling it at once cannot each create an
        // instance.
        if (INSTANCE == null) {
            INSTANCE = new ResourceManager();
        }
        return INSTANCE;
    }

    /**
     * Must run before any load call or getter that uses the engine or context, since those fields
     * are null until now.
     */
    public void setup(ArcheryShootingActivity activity, Engine engine, Context context, Camera camera) {
        this.activity = activity;
        this.engine = engine;
        this.context = context;

        this.camera = camera;
        this.cameraWidth = camera.getWidth();
        this.cameraHeight = camera.getHeight();

        // A true value routes every folder load through ImageUtils; false uses bitmap atlases with
        // bilinear filtering.
        this.isAssetEncrypted = ConfigurationManager.getBooleanValue("protect.assets");
        this.languageCode = Locale.getDefault().getLanguage();

        // Resets the static flag each time setup runs, not only on the first run.
        isFirstTimeShowMainMenu = true;


    }

    // ===========================================================
    // Easy getters
    // ===========================================================

    public static ArcheryShootingActivity getActivity() {
        // Each easy getter returns null until setup has run.
        return getInstance().activity;
    }

    public static Engine getEngine() {
        return getInstance().engine;
    }

    public static Context getContext() {
        return getInstance().context;
    }

    public static float getCameraWidth() {
        return getInstance().cameraWidth;
    }

    public static float getCameraHeight() {
        return getInstance().cameraHeight;
    }

    public static Camera getCamera() {
        return getInstance().camera;
    }

    public static VertexBufferObjectManager getVBOM() {
        // Dereferences the engine, so this throws NullPointerException if called before setup.
        return getInstance().engine.getVertexBufferObjectManager();
    }

    public static ITextureRegion getTextureRegion(final TextureTypeEnum textureType, final String name) {
        // Returns null when the category is not loaded or holds no texture with that name.
        return getInstance().getLoadedTextureRegion(textureType, name);
    }

    public static ITiledTextureRegion getTiledTextureRegion(final TextureTypeEnum textureType, final String name) {
        return getInstance().getLoadedTiledTextureRegion(textureType, name);
    }

    public static String getString(final int resourceId) {
        // Resolves an Android string resource through the context stored at setup.
        return getContext().getResources().getString(resourceId);
    }

    public static String getString(final int resourceId, final Object... format) {
        // The format arguments are substituted into the resource string as Resources.getString
        // does.
        return getContext().getResources().getString(resourceId, format);
    }

    // ===========================================================
    // Splash screen
    // ===========================================================

    public static void loadSplashResources() {
        // Does nothing if splash textures are already in their list.
        getInstance().loadAssetsInFolder(TextureTypeEnum.SPLASH, SPLASH_RESOURCES_BASE_PATH);
    }

    public static void unloadSplashResources() {
        // Empties the splash list so a later loadSplashResources reads the folder again.
        getInstance().unloadTextures(TextureTypeEnum.SPLASH);
    }

    // ===========================================================
    // Fonts and other common resources
    // ===========================================================

    public static void loadSharedResources() {
        Log.i(LOG_TAG, "loadSharedResources()");
        // Textures load first, then fonts; shared loading is the only path that creates fonts.
        getInstance().loadAssetsInFolder(TextureTypeEnum.SHARED, SHARED_RESOURCES_BASE_PATH);
        getInstance().loadFonts();
    }

    // ===========================================================
    // Main menu
    // ===========================================================

    public static void loadMenuResources() {
        Log.i(LOG_TAG, "loadMenuResources()");
        // A second call while menu textures are loaded only logs and returns.
        getInstance().loadAssetsInFolder(TextureTypeEnum.MENU, MENU_RESOURCES_BASE_PATH);
    }

    public static void unloadMenuResources() {
        Log.i(LOG_TAG, "unloadMenuResources()");
        // Frees every menu texture and clears the menu list.
        getInstance().unloadTextures(TextureTypeEnum.MENU);
    }

    // ===========================================================
    // Archery Shooting game
    // ===========================================================

    public static void loadGameResources() {
        Log.i(LOG_TAG, "loadGameResources()");
        // A second call while game textures are loaded only logs and returns.
        getInstance().loadAssetsInFolder(TextureTypeEnum.GAME, GAME_RESOURCES_BASE_PATH);
    }

    public static void unloadGameResources() {
        Log.i(LOG_TAG, "unloadGameResources()");
        // Frees every game texture and clears the game list.
        getInstance().unloadTextures(TextureTypeEnum.GAME);
    }


    public static void unloadSharedResources() {
        Log.i(LOG_TAG, "unloadSharedResources()");
        // Shared unloading also releases every font, including the static stroke fonts, so
        // loadSharedResources must run again before fonts are used.
        getInstance().unloadTextures(TextureTypeEnum.SHARED);
        getInstance().unloadFonts();
    }


    /**
     * Linear, case-insensitive scan of one category's list that returns the first match, or null
     * when nothing matches or the category was never loaded.
     */
    public ITextureRegion getLoadedTextureRegion(final TextureTypeEnum textureType, final String name) {
        final List<ManagedTexture> loadedTextures = getAppropriateTextureList(textureType);
        for (final ManagedTexture loadedTexture : loadedTextures) {
            if (loadedTexture.getName().equalsIgnoreCase(name)) {
                return loadedTexture.getTextureRegion();
            }
        }
        return null;
    }

    /**
     * Same scan as getLoadedTextureRegion, returning the tiled region of the first entry whose
     * name matches.
     */
    public ITiledTextureRegion getLoadedTiledTextureRegion(final TextureTypeEnum textureType, final String name) {
        final List<ManagedTexture> loadedTextures = getAppropriateTextureList(textureType);
        for (final ManagedTexture loadedTexture : loadedTextures) {
            if (loadedTexture.getName().equalsIgnoreCase(name)) {
                return loadedTexture.getTiledTextureRegion();
            }
        }
        return null;
    }

    /**
     * Dispatches on the flag read at setup; only the atlas path takes texture options, fixed here
     * as bilinear.
     */
    private void loadAssetsInFolder(final TextureTypeEnum textureType, final String folderPath) {
        if (this.isAssetEncrypted) {
            loadEncryptedAssetsInFolder(textureType, folderPath);
        }
        else {
            loadRawAssetsInFolder(TextureOptions.BILINEAR, textureType, folderPath);
        }
    }

    private void loadRawAssetsInFolder(final TextureOptions textureOptions, final TextureTypeEnum textureType, final String folder) {
        // Guard that makes loading idempotent: an already filled list is left as is.
        if (!this.getAppropriateTextureList(textureType).isEmpty()) {
            Log.i("ARCHERY", String.format("%s textures is already loaded. No need to reload them.", textureType));
            return;
        }

        try {
            // Listing strips the trailing slash, so "gfx/game/" lists "gfx/game" and each entry is
            // a bare file name.
            final String[] files = context.getAssets().list(folder.substring(0, folder.lastIndexOf("/")));

            for (final String file : files) {
                String path = folder.concat(file);
                // Takes the last four characters, so "gfx/game/bow.png" gives ".png"; a path
                // shorter than four characters would make substring throw.
                String ext = path.substring(path.length() - 4);
                if (ext.equalsIgnoreCase(".png") || ext.equalsIgnoreCase(".bmp")|| ext.equalsIgnoreCase(".jpg")) {
                    // Sprite sheets are named with underscore-separated tokens, e.g.
                    // "ss_4_2_bow.png" splits to "ss", "4", "2", "bow.png", giving 4 columns and 2
                    // rows; a non-numeric token throws NumberFormatException, which this catch
                    // does not handle.
                    if(file.split("_")[0].equalsIgnoreCase(SPRITE_SHEET_PREFIX)){
                        loadAssetToTiledTextureRegion(textureOptions, textureType, path, Integer.valueOf(file.split("_")[1]), Integer.valueOf(file.split("_")[2]));
                    }else{
                        loadAssetToTextureRegion(textureOptions, textureType, path);
                    }

                }
            }

            Log.i("ARCHERY", String.format("%s textures loaded.", textureType));
        }
        catch (final IOException e) {
            // The only checked IOException here comes from the folder listing, which fails before
            // any texture is added, so the list stays empty and a later call tries again.
            System.out.print("Failed to load textures From Folder!");
            e.printStackTrace();
        }
    }


    /**
     * Builds an atlas exactly the size of the image, places the whole image at origin 0,0 as one
     * region, and sends the atlas to the GPU before registering it.
     */
    private void loadAssetToTextureRegion(final TextureOptions textureOptions, final TextureTypeEnum textureType, final String assetPath) {
        final AssetBitmapTextureAtlasSource assetBitmapTextureAtlasSource = AssetBitmapTextureAtlasSource.create(this.context.getAssets(), assetPath);
        final BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(this.engine.getTextureManager(), assetBitmapTextureAtlasSource.getTextureWidth(), assetBitmapTextureAtlasSource.getTextureHeight(), textureOptions);
        final TextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, context, assetPath, 0, 0);
        bitmapTextureAtlas.load();
        // Stored name is the text between the last slash and the last dot: "gfx/game/arrow.png"
        // becomes "arrow".
        this.getAppropriateTextureList(textureType).add(new ManagedTexture(assetPath.substring(assetPath.lastIndexOf("/") + 1, assetPath.lastIndexOf(".")), textureRegion));
    }

    /**
     * Tiled variant: a buildable atlas sized to the image is cut into col by row tiles of equal
     * size.
     */
    private void loadAssetToTiledTextureRegion(final TextureOptions textureOptions, final TextureTypeEnum textureType, final String assetPath, int col, int row) {
        final AssetBitmapTextureAtlasSource assetBitmapTextureAtlasSource = AssetBitmapTextureAtlasSource.create(this.context.getAssets(), assetPath);
        final BuildableBitmapTextureAtlas bitmapTextureAtlas = new BuildableBitmapTextureAtlas(this.engine.getTextureManager(), assetBitmapTextureAtlasSource.getTextureWidth(), assetBitmapTextureAtlasSource.getTextureHeight(), textureOptions);
        final TiledTextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTextureAtlas, context, assetPath, col, row);
        try {
            // Zero spacing and padding on both axes let the single image fill an atlas that is
            // exactly its own size.
            bitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            bitmapTextureAtlas.load();
        }
        catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.getAppropriateTextureList(textureType).add(new ManagedTexture(assetPath.substring(assetPath.lastIndexOf("/") + 1, assetPath.lastIndexOf(".")), textureRegion));
    }


    /**
     * Same listing and guard as the raw path, but only .png files are taken and each one goes
     * through ImageUtils.
     */
    private void loadEncryptedAssetsInFolder(final TextureTypeEnum textureType, final String folderPath) {
        if (!this.getAppropriateTextureList(textureType).isEmpty()) {
            Log.i("ARCHERY", String.format("%s textures is already loaded. No need to reload them.", textureType));
            return;
        }
        try {
            final String[] files = context.getAssets().list(folderPath.substring(0, folderPath.lastIndexOf("/")));

            for (final String file : files) {
                String path = folderPath.concat(file);
                String ext = path.substring(path.length() - 4);
                if (ext.equalsIgnoreCase(IMAGE_EXTENSION)) {
                    if (file.split("_")[0].equalsIgnoreCase(SPRITE_SHEET_PREFIX)) {
                        // Column and row counts come from the same "ss_col_row_..." naming as the
                        // raw path.
                        loadEncryptedAssetToTiledTextureRegion(textureType, path, Integer.valueOf(file.split("_")[1]), Integer.valueOf(file.split("_")[2]));
                    } else {
                        loadEncryptedAssetToTextureRegion(textureType, path);
                    }

                }
            }

            Log.i("ARCHERY", String.format("%s textures loaded.", textureType));
        } catch (final IOException e) {
            System.out.print("IOException. Failed to load textures From Folder!");
            e.printStackTrace();
        } catch (final Exception e){
            System.out.print("Exception. Failed to load textures From Folder!");
            e.printStackTrace();
        }
    }

    /**
     * ImageUtils builds a Texture from the asset; it is loaded first and then one region spanning
     * the whole texture is taken from it.
     */
    private void loadEncryptedAssetToTextureRegion(final TextureTypeEnum textureType, final String assetPath) throws Exception {
        final Texture texture =
                ImageUtils.imageToTexture(context, assetPath, ResourceManager.getEngine().getTextureManager());
        texture.load();
        final TextureRegion textureRegion = TextureRegionFactory.extractFromTexture(texture);
        this.getAppropriateTextureList(textureType).add(new ManagedTexture(assetPath.substring(assetPath.lastIndexOf("/") + 1, assetPath.lastIndexOf(".")), textureRegion));
    }

    private void loadEncryptedAssetToTiledTextureRegion(final TextureTypeEnum textureType, final String assetPath, int col, int row) throws Exception {
        final Texture texture =
                ImageUtils.imageToTexture(context, assetPath, ResourceManager.getEngine().getTextureManager());
        texture.load();
        // Splits the whole loaded texture into col by row tiles of equal size.
        final TiledTextureRegion textureRegion = TextureRegionFactory.extractTiledFromTexture(texture, col, row);
        this.getAppropriateTextureList(textureType).add(new ManagedTexture(assetPath.substring(assetPath.lastIndexOf("/") + 1, assetPath.lastIndexOf(".")), textureRegion));
    }


    /**
     * Calls removeFromMemory on each texture and removes it from the list, leaving the category
     * empty so the next load reads its folder again.
     */
    private void unloadTextures(final TextureTypeEnum textureType) {
        final List<ManagedTexture> managedTextures = this.getAppropriateTextureList(textureType);
        final Iterator<ManagedTexture> iterator = managedTextures.iterator();
        while (iterator.hasNext()) {
            final ManagedTexture texture = iterator.next();
            texture.removeFromMemory();
            // Removing through the iterator keeps the loop valid; calling List.remove inside it
            // would throw ConcurrentModificationException.
            iterator.remove();
        }
        // Only asks the JVM to collect garbage; the request may be ignored.
        System.gc();
        Log.i("ARCHERY", String.format("%s textures unloaded.", textureType));
    }

    /**
     * Maps each category to its list; any value not matched by the switch falls back to the shared
     * list.
     */
    private List<ManagedTexture> getAppropriateTextureList(final TextureTypeEnum textureType) {
        switch (textureType) {
            case SHARED:
                return this.sharedTextures;
            case SPLASH:
                return this.splashTextures;
            case MENU:
                return this.menuTextures;
            case GAME:
                return this.gameTextures;
        }
        return this.sharedTextures;
    }

    // ===========================================================
    // Loading of fonts
    // ===========================================================

    /**
     * Loads the fonts.
     */
    public synchronized void loadFonts() {
        // You need to set the asset's base path.
        FontFactory.setAssetBasePath(FONT_RESOURCES_BASE_PATH);

            // Each font is created only while its field is null, so a repeat call reuses loaded
            // fonts; the asset base path set just above must be set before the createFromAsset
            // calls below.
            if (strokeFontSmall == null) {
                final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(this.engine.getTextureManager(),
                    512, 512, TextureOptions.BILINEAR);
                // Bold default typeface at size 28, anti-aliased, white fill with a 2-pixel black
                // outline, in its own 512x512 bilinear atlas.
                strokeFontSmall = new StrokeFont(this.engine.getFontManager(), fontTexture,
                Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 28, true, Color.WHITE, 2, Color.BLACK);
                strokeFontSmall.load();
            }

            if (strokeFontSmallYellow == null) {
                final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(this.engine.getTextureManager(), 512, 512,
                     TextureOptions.BILINEAR);
                // Same as strokeFontSmall except the 2-pixel outline is yellow.
                strokeFontSmallYellow = new StrokeFont(this.engine.getFontManager(), fontTexture,
                Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 28, true, Color.WHITE, 2, Color.YELLOW);
                strokeFontSmallYellow.load();
            }

            if (this.fontLarge == null) {
                final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(this.engine.getTextureManager(), 512, 512,
                    TextureOptions.BILINEAR);
                // Reads FONT_MAIN from the fonts folder at size 45 in white.
                this.fontLarge = FontFactory.createFromAsset(this.engine.getFontManager(), fontTexture,
                        this.context.getAssets(), FONT_MAIN, 45, true, Color.WHITE);
                this.fontLarge.load();
            }

            if (this.fontNormal == null) {
                final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(this.engine.getTextureManager(),
                    512, 512, TextureOptions.BILINEAR);
                // Same asset font at size 30 in dark grey.
                this.fontNormal = FontFactory.createFromAsset(this.engine.getFontManager(), fontTexture,
                    this.context.getAssets(), FONT_MAIN, 30, true, Color.DKGRAY);
                this.fontNormal.load();
            }

            if (this.fontSmall == null) {
                final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(this.engine.getTextureManager(),
                    512, 512, TextureOptions.BILINEAR);
                // Same asset font at size 20 in white.
                this.fontSmall = FontFactory.createFromAsset(this.engine.getFontManager(), fontTexture,
                    this.context.getAssets(), FONT_MAIN, 20, true, Color.WHITE);
                this.fontSmall.load();
            }

            if (this.fontLargeVi == null) {
                final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(this.engine.getTextureManager(),
                    512, 512, TextureOptions.BILINEAR);
                // Default system typeface in place of the asset font, matching fontLarge's size 45
                // and white colour.
                this.fontLargeVi = new Font(this.engine.getFontManager(), fontTexture,
                    Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 45, true, Color.WHITE);
                this.fontLargeVi.load();
            }

            if (this.fontNormalVi == null) {
                final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(this.engine.getTextureManager(),
                    512, 512, TextureOptions.BILINEAR);
                // Matches fontNormal: size 30, dark grey.
                this.fontNormalVi = new Font(this.engine.getFontManager(), fontTexture,
                    Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 30, true,  Color.DKGRAY);
                this.fontNormalVi.load();
            }

            if (this.fontSmallVi == null) {
                final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(this.engine.getTextureManager(),
                    512, 512, TextureOptions.BILINEAR);
                // Matches fontSmall: size 20, white.
                this.fontSmallVi = new Font(this.engine.getFontManager(), fontTexture,
                    Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 20, true,  Color.WHITE);
                this.fontSmallVi.load();
            }
    }

    /**
     * Every font is released and its field cleared, so loadFonts creates it again.
     */
    public synchronized void unloadFonts() {

        // Each unload is guarded by a null check, so calling this twice, or before loadFonts, is
        // harmless.
        if (this.fontLarge != null) {
            this.fontLarge.unload();
            this.fontLarge = null;
        }
        if (this.fontNormal != null) {
            this.fontNormal.unload();
            this.fontNormal = null;
        }
        if (this.fontSmall != null) {
            this.fontSmall.unload();
            this.fontSmall = null;
        }

        // Clearing the static stroke fonts means code that reads them directly sees null until
        // loadFonts runs again.
        if(strokeFontSmall != null){
            strokeFontSmall.unload();
            strokeFontSmall = null;
        }

        if(strokeFontSmallYellow != null){
            strokeFontSmallYellow.unload();
            strokeFontSmallYellow = null;
        }

        if (this.fontLargeVi != null) {
            this.fontLargeVi.unload();
            this.fontLargeVi = null;
        }
        if (this.fontNormalVi != null) {
            this.fontNormalVi.unload();
            this.fontNormalVi = null;
        }
        if (this.fontSmallVi != null) {
            this.fontSmallVi.unload();
            this.fontSmallVi = null;
        }
    }

    /**
     * Chooses the size by fontType and the typeface family by the language captured at setup,
     * returning null if loadFonts has not run.
     */
    public static Font getI18NFont(FontEnum fontType) {

        // Reads languageCode, which is set only in setup, so calling this before setup throws
        // NullPointerException.
        final boolean isVietnameseLangauge = getInstance().languageCode.equals("vi");

        if (fontType == FontEnum.LARGE) {
            // For "vi" the system-typeface font is returned; any other language gets the asset
            // font.
            return isVietnameseLangauge ? getInstance().fontLargeVi : getInstance().fontLarge;

        } else if (fontType == FontEnum.NORMAL) {

            return isVietnameseLangauge ? getInstance().fontNormalVi : getInstance().fontNormal;

        } else {
            // Any fontType other than LARGE or NORMAL, including null, falls through to the small
            // size.
            return isVietnameseLangauge ? getInstance().fontSmallVi : getInstance().fontSmall;
        }

    }


}
