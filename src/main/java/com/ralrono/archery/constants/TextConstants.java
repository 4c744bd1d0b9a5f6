package com.ralrono.archery.constants;

/**
 * The texts the scenes and layers show. Each fits the capacity of the Text it goes into.
 */
public class TextConstants {

    public static final String TXT_LOADING = "Loading...";
    public static final String TXT_SCORE = "Score";
    public static final String TXT_ARROWS = "Arrows";
    public static final String TXT_BEST_SCORE = "Best score";
    public static final String TXT_NEW_RECORD = "New record!";
    public static final String TXT_ABOUT_TEXT = "Touch left of the bow and drag to aim:\n"
            + "the farther you pull, the faster the arrow flies.\n"
            + "Release to shoot. The nearer to the centre\n"
            + "of the target you hit, the more points you get.";
    public static final String TXT_QUIT_GAME = "Quit this game?";
    public static final String TXT_EXIT_GAME = "Exit Archery Shooting?";
    public static final String TXT_SOUND = "Sound";
}
