/*
 * Decides off the UI thread which screen border lies nearest the touch point given at
 * construction, then passes that choice and all four distances to FloatImageButton.animateToEdge.
 */
package com.calbevex.assistivetouch.ui;

/**
 * Responsible for the snap effect
 */
final class EdgeSnapThread extends Thread {

    EdgeSnapThread(FloatImageButton fb, int touchY, int touchX) {
        super();
        this.instance = fb;
        this.touchY = touchY;
        this.touchX = touchX;
    }

    @Override
    public final void run() {
        int index;
        int width = instance.getLayoutParams().width;

        // distances of four borders
        int top = touchY - width;
        int bottom = instance.screenHeight - touchY - width;
        int left = touchX - width / 2;
        int right = instance.screenWidth - touchX - width / 2;
        // The array order fixes the index meaning (0 top, 1 bottom, 2 left, 3 right), and minIndex
        // carries it on. For example, with width 100 on a 1080 by 1920 screen and touch (50, 900),
        // the distances are top 800, bottom 920, left 0 and right 980, so minIndex is 2. A tie
        // keeps the earlier index because the comparison is strict.
        int[] distance = new int[] { top, bottom, left, right };
        int minIndex = 0;

        //find the smallest distance
        for (index = 1; index < distance.length; index++) {
            if (distance[index] < distance[minIndex]) {
                minIndex = index;
            }
        }

        // at which border do we need to snap
        FloatImageButton.animateToEdge(instance, width, left, right, top, bottom, touchX, touchY, minIndex);
    }

    final int touchY;
    final FloatImageButton instance;
    final int touchX;
}
