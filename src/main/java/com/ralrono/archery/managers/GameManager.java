package com.ralrono.archery.managers;

import com.ralrono.archery.interfaces.IGameGoal;

/**
 * Keeps the count of the game being played: its score and the arrows left.
 */
public class GameManager {

    public static final int ARROWS_PER_GAME = 10;

    private static int score;
    private static int arrows;

    /**
     * Starts the count of a new game.
     */
    public static void setGame(final IGameGoal game) {
        score = 0;
        arrows = ARROWS_PER_GAME;
    }

    public static int getScore() {
        return score;
    }

    public static int getArrows() {
        return arrows;
    }

    public static void addScore(final int points) {
        score += points;
    }

    public static void decreaseArrow() {
        arrows--;
    }
}
