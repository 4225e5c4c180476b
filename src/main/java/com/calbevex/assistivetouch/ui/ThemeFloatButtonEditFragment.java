/*
 * Shows a theme's floating button image and lets the user replace it. The change button opens the
 * gallery with request 0; the returned path must end in jpg, png or jpeg and is sent to
 * ClipPictureActivity with request 1. The clipped bytes come back through AppCache.previewBytes,
 * are decoded into bitmap and posted to the handler as message 0, and the host's change flags are
 * set. saveButtonImage rounds the bitmap's corners by the stored buttonCorner value and saves it
 * through ThemeManager.
 */
package com.calbevex.assistivetouch.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.helper.AppCache;
import com.calbevex.assistivetouch.helper.BitmapUtils;
import com.calbevex.easytouch.ui350.ClipPictureActivity;
import com.calbevex.easytouch.ui350.ThemeEditActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;

/**
 * Fragment for editing the floating button image of a theme. Use the
 * {@link ThemeFloatButtonEditFragment#newInstance} factory method to create an
 * instance of this fragment.
 */
public class ThemeFloatButtonEditFragment extends Fragment implements
		View.OnClickListener {


	ImageView floatButtonImage;
	/**
	 * Shared by the delayed runnable from onClick and the message 0 sent after a clip.
	 */
	Handler handler = new EditFragmentHandler(this);
	private View rootView;
	private Button changePicButton;
	private String picturePath;
	/**
	 * Set once a clipped image has been decoded.
	 */
	private boolean picked = false;

	ThemeEditActivity activity;

	Bitmap previewBitmap;

	/**
	 * Current button image: taken from the theme on first view creation or replaced by a clip
	 * result; getBitmap and saveButtonImage read it.
	 */
	Bitmap bitmap;
	AppCompatSeekBar seekBar;

	/**
	 * Use this factory method to create a new instance of this fragment.
	 * 
	 * @return A new instance of this fragment.
	 */
	public static ThemeFloatButtonEditFragment newInstance() {
		ThemeFloatButtonEditFragment fragment = new ThemeFloatButtonEditFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public ThemeFloatButtonEditFragment() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_change_pic:
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			intent.setDataAndType(uri, "image/*");
			// Posted three seconds after launch whatever the pick result.
			handler.postDelayed(new ButtonEditRefreshRunnable(this), 3000);
			startActivityForResult(intent, 0);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.theme_float_btn_edit_fargment,
				container, false);
		getArguments();

		changePicButton = (Button) rootView.findViewById(R.id.btn_change_pic);
		changePicButton.setOnClickListener(this);

		floatButtonImage = (ImageView) rootView
				.findViewById(R.id.img_float_button);
		// onClick acts only on btn_change_pic, so tapping the image does nothing.
		floatButtonImage.setOnClickListener(this);

		try {
			// Loading only when no bitmap is held keeps a picked image when the view is recreated.
			if (bitmap == null) {
				bitmap = BitmapUtils
						.drawableToBitmap(ThemeManager.getInstance()
								.loadDrawableFromTheme(activity,
										"drawable-hdpi", "btn_assistivetouch"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If theme loading failed above, the bitmap is null and the image is left empty.
		if (bitmap != null) {
			Bitmap roundbitmap = BitmapUtils.roundCornersWithRadius(bitmap, 0);
			floatButtonImage.setImageBitmap(roundbitmap);
		}

		seekBar = (AppCompatSeekBar) rootView.findViewById(R.id.seek_bar);

		seekBar.setOnSeekBarChangeListener(new CornerSeekBarListener(this));
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.rootView = null;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a ThemeEditActivity, or this cast throws ClassCastException.
		this.activity = (ThemeEditActivity) activity;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && requestCode == 0) {
			if (data != null) {
				Uri uri = data.getData();
				ContentResolver cr = activity
						.getContentResolver();
				// Cleared first so a path from an earlier pick cannot pass the checks below.
				picturePath = null;
				try {
					if (uri != null) {
						// A file URI is used as the path string; other URIs are queried for their
						// DATA column.
						if (uri.toString().startsWith("file://")) {
							picturePath = uri.toString();
						} else {
							Cursor cursor = cr.query(uri, null, null, null,
									null);
							if (cursor != null) {
								cursor.moveToFirst();
							}
							int idx = cursor
									.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
							picturePath = cursor.getString(idx);
						}

						if (!TextUtils.isEmpty(picturePath)) {
							// Takes the text after the last dot: "/a/b.PNG" gives "PNG", accepted
							// case-insensitively; a path with no dot yields the whole path, which
							// is rejected.
							int startIndex = picturePath.lastIndexOf(".") + 1;
							String suffix = picturePath.substring(startIndex);
							if (suffix.equalsIgnoreCase("jpg")
									|| suffix.equalsIgnoreCase("png")
									|| suffix.equalsIgnoreCase("jpeg")) {
								;
							} else {
								Snackbar snackbar = Snackbar.make(rootView,
										R.string.not_support_filename,
										Snackbar.LENGTH_LONG);
								snackbar.show();
								return;
							}
						}

					}
				} catch (OutOfMemoryError e) {
					// do nothing.
				} catch (Exception e) {
					String error = "Exception ," + e.toString();
				}

				// Errors caught above end up here; the pick goes on only with a URI and a
				// non-empty path.
				if (uri == null || TextUtils.isEmpty(picturePath)) {
					Snackbar snackbar = Snackbar.make(rootView,
							R.string.not_support_filename,
							Snackbar.LENGTH_LONG);
					snackbar.show();
					return;
				}
				Intent intent = new Intent();
				intent.setClass(activity,
						ClipPictureActivity.class);
				intent.putExtra("picture_path_key", picturePath);
				intent.putExtra("picture_imageuri", uri);
				intent.putExtra("cliptype", 0);

				try {
					startActivityForResult(intent, 1);
				} catch (Exception e) {
					System.out.print(e.getMessage());
				}
				// Returning here skips the superclass call for request 0.
				return;

			}
			// callback from clip activity
		} else if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			if (data != null) {
				// The clipped image arrives in AppCache.previewBytes, not in the result intent,
				// which need only be non-null.
				byte result[] = AppCache.previewBytes;
				bitmap = BitmapFactory.decodeByteArray(result, 0,
						result.length);
				if (bitmap != null) {
					picked = true;
					Message message = handler.obtainMessage(0);
					message.obj = bitmap;
					handler.sendMessage(message);
					activity.imageChanged=true;
					ThemeEditActivity.themeChanged=true;
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * The radius is buttonCorner times height over 200, made non-negative: 50 on a 144px bitmap
	 * gives 36. Needs a non-null bitmap.
	 */
	public void saveButtonImage(Context context, long iconid,String themepackage) {
		ThemeManager themeManager = ThemeManager.getInstance();
		DeviceSettings.getInstance();
		// the stored corner value is scaled against 200
		themeManager.saveThemeIcons(context,
				BitmapUtils.roundCornersWithRadius(bitmap, Math.abs(PrefHelper.getInt("buttonCorner", 0)*bitmap.getHeight()/200)), iconid,themepackage);
	}

	public AppCompatSeekBar getSeekBar() {
		return seekBar;
	}

}
