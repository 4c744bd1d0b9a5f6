package com.ralrono.archery.common;

/**
 * One step of a scene's loading; GameScene runs one step a frame.
 */
public abstract class LoadingRunnable implements Runnable {

    public abstract void onLoad();

    @Override
    public void run() {
        onLoad();
    }
}
