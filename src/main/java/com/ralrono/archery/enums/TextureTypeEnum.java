package com.ralrono.archery.enums;

/**
 * The groups of textures that ResourceManager loads and unloads together.
 */
public enum TextureTypeEnum {
    SHARED,
    SPLASH,
    MENU,
    GAME
}
