package com.ralrono.archery.enums;

/**
 * The font sizes that ResourceManager.getI18NFont gives.
 */
public enum FontEnum {
    LARGE,
    NORMAL,
    SMALL
}
