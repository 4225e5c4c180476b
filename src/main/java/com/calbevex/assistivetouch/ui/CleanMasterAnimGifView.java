/*
 * Plays a theme-supplied GIF in place of an anchor view. showAnimation hides the anchor, moves
 * this view to the anchor's position, starts playback and posts a delayed runnable timed to one
 * loop of the movie. hideAnimation shows the anchor again and calls the callback. The view must
 * sit in an AbsoluteLayout, since its layout params are cast to AbsoluteLayout.LayoutParams, and
 * the screen size and status bar height are read once at construction.
 */
package com.calbevex.assistivetouch.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Movie;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import com.calbevex.easytouch.GifMovieView;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.DisplayUtils;
import com.calbevex.assistivetouch.theme.ThemeManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 清理大师的Gif动画
 */
public class CleanMasterAnimGifView extends FrameLayout{
	
    GifMovieView gifView;
    private ThemeManager animHelper;
    private int screenWidth;
    private int screenHeight;
    private View anchorView;
    private FrameLayout container;
    private AnimationFinishCallback callback;
	private int statusBarHeight;//状态栏高度
    /**
     * Chooses the coordinate system: true uses window coordinates with a fixed offset, and false
     * uses screen coordinates clamped to the screen.
     */
    private boolean inWindow = false;


	public CleanMasterAnimGifView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public CleanMasterAnimGifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CleanMasterAnimGifView(Context context) {
		super(context);
		initView();
	}

	@SuppressLint("NewApi")
	public CleanMasterAnimGifView(Context context, AttributeSet attrs,
			int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initView();
	}
	private void initView() {
		animHelper = ThemeManager.getInstance();
		statusBarHeight = Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		container = new FrameLayout(getContext());
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		gifView = new GifMovieView(getContext());
		container.addView(gifView, params);
		addView(container);
	}
	/**
	 * Must follow showAnimation, because anchorView and callback are only set there.
	 */
	public final void hideAnimation() {
		this.setVisibility(View.GONE);
		anchorView.setVisibility(View.VISIBLE);
		callback.onFinished();
	}
	public final void showAnimation(View view, boolean inWindow, AnimationFinishCallback cb) {
		// A null anchor returns at once, so no animation plays and the callback is never called.
		if (view == null) {
			return;
		}
		anchorView = view;
		callback = cb;
		this.inWindow = inWindow;
		anchorView.setVisibility(View.INVISIBLE);
		this.setVisibility(View.VISIBLE);
		int positionInWindow[] = new int[2];
		if (this.inWindow) {
			anchorView.getLocationInWindow(positionInWindow);
		} else {
			anchorView.getLocationOnScreen(positionInWindow);
		}
		AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) this.getLayoutParams();
		if (this.inWindow) {
			// In window mode the view is placed 24 dp right of and 10 dp below the anchor's
			// top-left corner, with no clamping.
			params.x = positionInWindow[0] + DisplayUtils.dpToPx(getContext(), 24.0F);
			params.y = positionInWindow[1] + DisplayUtils.dpToPx(getContext(), 10.0F);
		} else {
			// The screen y is shifted up by the status bar height, then both coordinates are
			// clamped so a 36 dp square stays on screen. For example, with a width of 1080 px and
			// a density of 3, so that 36 dp is 108 px, an anchor at x = 1000 is moved to x = 972.
			int y = positionInWindow[1] - statusBarHeight;
			int x = positionInWindow[0];
			int size = DisplayUtils.dpToPx(getContext(), 36.0F);
			if (y < 0) {
				y = 0;
			}
			if (x < 0) {
				x = 0;
			}
			if (y + size > screenHeight - statusBarHeight) {
				y = screenHeight - statusBarHeight - size;
			}
			if (x + size > screenWidth) {
				x = screenWidth - size;
			}
			params.x = x;
			params.y = y;
		}
		this.setLayoutParams(params);
		// The asset is looked up in the current theme package, read fully into memory and decoded
		// as a Movie.
		String filePath = animHelper.getRawFilePath(getContext(), animHelper.getCurrentThemePackage(getContext()), "clean_anim.etjj");
		InputStream is = null;
		// Any exception while reading, decoding or starting playback goes to the catch block,
		// which hides the view at once and calls the callback.
		try {
				is = new FileInputStream(new File(filePath));
				byte[] bytes = DeviceSettings.readAllBytes(is);
				Movie movie = Movie.decodeByteArray(bytes, 0, bytes.length);
				gifView.setPaused(false);
				gifView.setMovie(movie);
				gifView.startPlayback();
				Movie gifMovie =  gifView.getMovie();
				// Playback is rewound to the start so that the delay below matches one full loop.
				gifMovie.setTime(0);
				// hide again once one full loop has played, or after 100 ms for an empty movie
				new Handler().postDelayed(new CleanMasterGifRunnable(this), gifMovie.duration() + 0 > 0 ? gifMovie.duration() + 0 : 100);
		} catch (Exception e) {
			e.printStackTrace();
			hideAnimation();
		} finally {
			// The stream is closed whether or not playback started.
			if (is != null) {
				try {
					is.close();
					is = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
