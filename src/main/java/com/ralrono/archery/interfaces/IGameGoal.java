package com.ralrono.archery.interfaces;

/**
 * The goal of a game: when it is reached, and what happens then.
 */
public interface IGameGoal {

    boolean isGameCompleted();

    void onGameCompleted();
}
