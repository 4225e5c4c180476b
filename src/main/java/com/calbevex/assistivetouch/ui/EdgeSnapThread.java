package com.calbevex.assistivetouch.ui;

/**
 * Responsible for the snap effect
 */
final class EdgeSnapThread extends Thread {

    /**
     * Works out which screen border the button should snap to, then hands the movement to
     * animateToEdge.
     */
    EdgeSnapThread(FloatImageButton fb, int x, int y) {
        super();
        this.instance = fb;
        this.screenX = x;
        this.screenY = y;
    }

    @Override
    public final void run() {
        int index;
        int width = instance.getLayoutParams().width;

        // distances of four borders
        int left = screenX - width;
        int right = instance.screenHeight - screenX - width;
        int up = screenY - width / 2;
        int down = instance.screenWidth - screenY - width / 2;
        int[] distance = new int[] { left, right, up, down };
        int minIndex = 0;

        //find the smallest distance
        for (index = 1; index < distance.length; index++) {
            if (distance[index] < distance[minIndex]) {
                minIndex = index;
            }
        }

        // at which border do we need to snap
        FloatImageButton.animateToEdge(instance, width, up, down, left, right, screenY, screenX, minIndex);
    }

    final int screenX;
    final FloatImageButton instance;
    final int screenY;
}
