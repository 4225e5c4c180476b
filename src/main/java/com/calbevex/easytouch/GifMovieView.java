/*
 * Keeps the playhead in currentTime. While playing, each onDraw derives it from the uptime clock
 * and movieStart and then asks for the next frame, so the view animates itself. When paused it
 * keeps drawing the same frame.
 */
package com.calbevex.easytouch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Plays a GIF movie, scaled into the view and centred, looping until it is paused.
 */
public class GifMovieView extends View {

    private Movie movie;
    private boolean paused;
    /**
     * The uptime at which the movie's time 0 would have been.
     */
    private long movieStart;
    private int currentTime;

    public GifMovieView(Context context) {
        super(context);
        // Movie draws through a software canvas only.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public final void setMovie(Movie movie) {
        this.movie = movie;
        requestLayout();
        invalidate();
    }

    public final Movie getMovie() {
        return movie;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
        if (!paused) {
            // carry on from the frame shown when it was paused
            movieStart = SystemClock.uptimeMillis() - currentTime;
        }
        invalidate();
    }

    /** Plays the movie from its first frame. */
    public final void startPlayback() {
        paused = false;
        currentTime = 0;
        movieStart = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        int duration = movie.duration();
        if (!paused) {
            long elapsed = SystemClock.uptimeMillis() - movieStart;
            // The modulo loops the movie: with a duration of 1000 and 2350 ms elapsed, the frame
            // at 350 is shown. A duration of 0 keeps time 0 and avoids dividing by zero.
            currentTime = duration > 0 ? (int) (elapsed % duration) : 0;
        }
        movie.setTime(currentTime);
        // A floor of 1 keeps the divisions below finite.
        int movieWidth = Math.max(movie.width(), 1);
        int movieHeight = Math.max(movie.height(), 1);
        // This is the largest scale that fits the whole movie: a 300x200 view and a 100x100 movie
        // give min(3, 2) = 2.
        float scale = Math.min((float) getWidth() / movieWidth, (float) getHeight() / movieHeight);
        // Before layout the width is 0, which would make the scale 0.
        if (scale <= 0) {
            scale = 1;
        }
        canvas.save();
        canvas.scale(scale, scale);
        // Offsets are in scaled units. In the example, (150 - 100) / 2 = 25 across and 0 down
        // centre the movie.
        movie.draw(canvas, (getWidth() / scale - movieWidth) / 2, (getHeight() / scale - movieHeight) / 2);
        canvas.restore();
        if (!paused) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
