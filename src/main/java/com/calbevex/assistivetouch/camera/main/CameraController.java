/*
 * Drives an android.hardware.Camera for a preview-and-capture screen. openCamera opens the device
 * through CameraInfoProvider, binds the SurfaceHolder, picks picture and preview sizes, and
 * applies default scene, exposure, flash, white-balance and focus settings before starting the
 * preview. Touches on the preview frames arrive through onPressedChanged, which starts or cancels
 * autofocus and moves focusState; updateFocusIndicator mirrors that state on the FocusRectangle.
 * resume, startPreview and pause open and release the camera and register the media receiver, tone
 * generator and orientation listener. View changes are posted as Runnables or numbered messages to
 * the shared Handler, and deliverCaptureResult writes out or crops the JPEG held by photoCapturer.
 */
package com.calbevex.assistivetouch.camera.main;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.camera.device.CameraInfoProvider;
import com.calbevex.assistivetouch.camera.image.ImageItem;
import com.calbevex.assistivetouch.camera.image.ImageList;
import com.calbevex.assistivetouch.camera.utils.ActivityUtils;
import com.calbevex.assistivetouch.camera.utils.BitmapSwitcher;
import com.calbevex.assistivetouch.camera.utils.CameraException;
import com.calbevex.assistivetouch.camera.utils.CameraUtil;
import com.calbevex.assistivetouch.camera.utils.ExposureUtil;
import com.calbevex.assistivetouch.camera.utils.FocusRectangle;
import com.calbevex.assistivetouch.camera.utils.FullScreenPreviewFrameLayout;
import com.calbevex.assistivetouch.camera.utils.ImageManager;
import com.calbevex.assistivetouch.camera.utils.OnPreviewPressedListener;
import com.calbevex.assistivetouch.camera.utils.OnPressedChangeListener;
import com.calbevex.assistivetouch.camera.utils.PreviewFrameLayout;
import com.calbevex.assistivetouch.camera.utils.RotateImageView;
import com.calbevex.assistivetouch.camera.utils.StorageType;
import com.calbevex.assistivetouch.camera.utils.StorageUtil;
import com.calbevex.easytouch.Application;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CameraController implements OnPressedChangeListener,
		OnPreviewPressedListener {

	/**
	 * Opened lazily by openCamera and set back to null by releaseCamera. After pause, the next
	 * resume reopens it.
	 */
	public Camera camera;
	/**
	 * True only after openCamera's startPreview has succeeded. stopPreview and releaseCamera clear
	 * it, and handleFocus won't start autofocus while it is false.
	 */
	public boolean previewRunning;
	public SurfaceHolder surfaceHolder = null;

	private int width;
	private int height;

	ContentResolver contentResolver;
	/**
	 * Set by pause and cleared by resume. deliverCaptureResult, openCamera, takePicture and both
	 * touch handlers return early while it is set.
	 */
	public boolean stopped = false;
	public static boolean enabled = false;
	/**
	 * When nonzero, onResume turns it into elapsedTime and resets it to 0. resume also clears it.
	 */
	long pausedAt;

	public static boolean canUseCamera() {
		return true;
	}

	public static boolean canFocus() {
		return true;
	}
	/**
	 * When true, resume skips opening the camera even though no preview is running.
	 */
	boolean startRequested = false;
	static final String TAG = CameraController.class.getSimpleName();
	/**
	 * Filled by refreshStorageSpace. -1 and -2 get their own toasts in showStorageError, focusing
	 * needs a value above 0, and loadLastThumbnail queries the media store only at 0 or more.
	 */
	int availableStorageMb;
	/**
	 * 0 is idle for isIdle. handleFocus sets 1 when autofocus starts, and takePicture turns 1 into
	 * 2 so that releasing the touch keeps the state. 3 and 4 draw the two failure indicators.
	 */
	int focusState = 0;
	TextView infoView;

	private final CameraErrorListener errorListener = new CameraErrorListener((byte) 0);
	/**
	 * 1 once the preview has started. markSnapshotInProgress sets 2, which makes isIdle false and
	 * stops handleFocus from cancelling autofocus.
	 */
	int cameraState = 1;
	/**
	 * When true, pause doesn't save the thumbnail and startCameraSession doesn't reload the last
	 * one.
	 */
	boolean thumbnailSkipped = false;

	BitmapSwitcher thumbnailLoader;
	/**
	 * A new one is made on each resume and dropped by pause. deliverCaptureResult reads its
	 * pendingData, and takePicture calls resumePreview on it.
	 */
	PhotoCapturer photoCapturer = null;

	boolean pictureTaken = false;

	boolean busy = false;

	final ShutterTimeCallback shutterCallback = new ShutterTimeCallback(this, (byte) 0);
	final PictureTimeCallback pictureCallback = new PictureTimeCallback(this, (byte) 0);
	final ReferenceTimeCallback referenceCallback = new ReferenceTimeCallback(this, (byte) 0);

	private final AutoFocusListener autoFocusListener = new AutoFocusListener(this, (byte) 0);

	final PreviewFrameCallback previewFrameCallback = new PreviewFrameCallback(
			this);

	/**
	 * When non-null, the captured JPEG goes to the crop activity instead of straight to saveUri.
	 * The value "circle" adds the circleCrop extra.
	 */
	String cropValue;
	/**
	 * Target of the capture. Without a crop the bytes are written here directly. With a crop it
	 * becomes the "output" extra, and when it is null the crop is asked to return its data.
	 */
	Uri saveUri;

	// Writes the captured JPEG to the requested output, or hands it to the crop activity.
	static void deliverCaptureResult(CameraController controller) {
		// Declared outside both branches so each finally can close whatever stream was opened. On
		// success the explicit close runs first and closeQuietly runs afterward.
		OutputStream stream = null;
		// pause sets stopped and nulls photoCapturer, so this guard keeps a late result from
		// reading a released capturer.
		if (!controller.stopped) {
			byte[] data = controller.photoCapturer.pendingData;
			if (controller.cropValue == null) {
				// With no crop and no saveUri the captured bytes are not written anywhere.
				if (controller.saveUri != null) {
					try {
						stream = controller.contentResolver.openOutputStream(controller.saveUri);
						stream.write(data);
						stream.close();
					} catch (IOException e) {
						// A failed write returns silently; the finally still closes the stream.
						return;
					} finally {
						ActivityUtils.closeQuietly(stream);
					}
				}
			} else {
				Uri tempUri;
				try {
					// The temp file lives in the app's private files directory (mode 0 is
					// private); the crop activity receives a content Uri to it that it is granted
					// to read.
					File tempFile = controller.context.getFileStreamPath("crop-temp");
					tempFile.delete();
					FileOutputStream fileStream = controller.context.openFileOutput("crop-temp", 0);
					stream = fileStream;
					fileStream.write(data);
					fileStream.close();
					// The authority must equal the package name plus ".fileprovider", matching the
					// FileProvider the app declares. Otherwise getUriForFile throws.
					tempUri = FileProvider.getUriForFile(controller.context,
							controller.context.getPackageName() + ".fileprovider", tempFile);
				} catch (FileNotFoundException e) {
					// Any failure to write the temp file ends delivery without launching the crop.
					return;
				} catch (IOException e) {
					return;
				} finally {
					ActivityUtils.closeQuietly(stream);
				}
				Bundle extras = new Bundle();
				if (controller.cropValue.equals("circle")) {
					extras.putString("circleCrop", "true");
				}
				if (controller.saveUri != null) {
					extras.putParcelable("output", controller.saveUri);
				} else {
					extras.putBoolean("return-data", true);
				}
				Intent cropIntent = new Intent("com.android.camera.action.CROP");
				cropIntent.setData(tempUri);
				// The content Uri points into private app storage, so the crop activity needs this
				// read grant to open it.
				cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				cropIntent.putExtras(extras);
				controller.context.startActivity(cropIntent);
			}
		}
	}

	/**
	 * Formats dateTaken (milliseconds) with the pattern from the image_file_name_format string,
	 * using the default locale.
	 */
	static String createFileName(CameraController controller, long dateTaken) {
		Date date = new Date(dateTaken);
		return new SimpleDateFormat(controller.context.getString(R.string.image_file_name_format))
				.format(date);
	}

	static void updateThumbnail(CameraController controller, byte[] data, int degree, Uri uri) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at one sixteenth of each side, so a 4000x3000 JPEG becomes about 250x188 pixels.
		// The result is rotated by degree before the loader shows it with its Uri.
		options.inSampleSize = 16;
		Bitmap thumbnail = ActivityUtils.rotateBitmap(BitmapFactory.decodeByteArray(data, 0, data.length,
				options), degree);
		controller.thumbnailLoader.setImage(uri, thumbnail);
	}

	static void setRotateDegree(CameraController controller, int degree) {
		controller.rotateView.animateToDegrees(degree);
	}

	static boolean markPictureTaken(CameraController controller) {
		controller.pictureTaken = true;
		return true;
	}

	/**
	 * Enters capture state 2, in which isIdle is false and releasing the touch no longer cancels
	 * autofocus. Returns the new value.
	 */
	static int markSnapshotInProgress(CameraController controller) {
		controller.cameraState = 2;
		return 2;
	}

	public final void openCamera() throws CameraException {

		// The camera is opened only once; later calls reuse it and only reconfigure.
		if (camera == null) {
			camera = CameraInfoProvider.getInstance().openCamera(cameraId);
			cameraParams = camera.getParameters();
		}

		// While stopped, the camera may be opened but no preview is configured or started.
		if (stopped)
			return;

		postFocusStateUpdate();

		// The preview is stopped first so the display surface and sizes can be changed.
		if (previewRunning) {
			stopPreview();
		}

		bindPreviewDisplay(surfaceHolder);
		ActivityUtils.setCameraDisplayOrientation(context, cameraId, camera);

		parameters = camera.getParameters();
		// Picks the highest supported frame rate; for example, [15, 24, 30] sets 30.
		List<Integer> fpsRanges = parameters.getSupportedPreviewFrameRates();
		if (fpsRanges != null) {
			Integer maxFps = Collections.max(fpsRanges);
			parameters.setPreviewFrameRate(maxFps);
		}

		// Square mode scans the supported picture sizes. It keeps those whose height lies within
		// 10% of their width from width*size.width/height, and prefers the tallest. Example:
		// screen 1080x1920 and size 1920x1080 give 1920*1080/1920 = 1080, a difference of 0, below
		// 192, so it qualifies. Scanning starts from the first listed size, so a later size
		// replaces it only if it is taller.
		if (squareMode) {
			Camera.Size maxSize = null;
			List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
			if (sizes != null) {
				maxSize = sizes.get(0);
				for (Size size : sizes) {
					float ratio = (float) size.width / height * width;
					if ((Math.abs(size.height - ratio) < (0.1f * size.width))
							&& (maxSize == null || size.height > maxSize.height)) {
						maxSize = size;
					}
				}
				if (maxSize != null)
					parameters.setPictureSize(maxSize.width, maxSize.height);
			}
		} else {
			CameraUtil.setBestPictureSize(parameters);
		}

		try {
			camera.setParameters(parameters);
		} catch (Exception paramsException) {
			// When the camera rejects the parameters, the picture size is retried in landscape
			// order, so 1080x1920 becomes 1920x1080. A second rejection is not caught and reaches
			// tryStartCamera.
			Camera.Size pictureSize;

			pictureSize = parameters.getPictureSize();

			if (pictureSize.width < pictureSize.height) {
				pictureSize.width = parameters.getPictureSize().height;
				pictureSize.height = parameters.getPictureSize().width;
			}
			parameters.setPictureSize(pictureSize.width, pictureSize.height);
			camera.setParameters(parameters);
		}
		// Layout changes are posted to the Handler rather than made inline. Square mode resizes
		// the full-screen frame to the provider's aspect ratio.
		if (squareMode) {
			handler.post(new ApplyAspectRunnable(this));
		} else {
			handler.post(new LayoutRequestRunnable(this));
		}

		List<Size> previewSizes = parameters.getSupportedPreviewSizes();

		Camera.Size pictureSize = parameters.getPictureSize();
		// Example: a 4000x3000 picture gives major 4000 and minor 3000, so the preview is matched
		// to a ratio of about 1.333.
		int mPictureSizeMajor = pictureSize.width > pictureSize.height?pictureSize.width:pictureSize.height;
		int mPictureSizeMinor = pictureSize.width < pictureSize.height?pictureSize.width:pictureSize.height;
		Size desiredSize;
		if (squareMode) {
			// Square mode matches the screen instead; 1920/1080 gives about 1.78.
			desiredSize = chooseSize(previewSizes, (double) height / width);
		} else {
			desiredSize = chooseSize(previewSizes, (double) mPictureSizeMajor/ mPictureSizeMinor);
		}

		if (desiredSize != null) {
			Size currentSize = parameters.getPreviewSize();
			if (!currentSize.equals(desiredSize)) {
				if (!squareMode) {
					parameters.setPreviewSize(desiredSize.width,
							desiredSize.height);
				} else {
					parameters.setPreviewSize(desiredSize.width,
							desiredSize.height);
				}
			} else {
				if (!squareMode) {
					parameters.setPreviewSize(desiredSize.width,
							desiredSize.height);
				}
			}
			// A rejected preview size is ignored. Reading the parameters back makes the later
			// steps start from what the camera accepted.
			try {
				camera.setParameters(parameters);
			} catch (Exception paramsException) {
			}
			parameters = camera.getParameters();
		}

		// The default scene mode is applied and read back only when supported and not already set.
		// Otherwise sceneMode takes the camera's current mode, or auto when that is null.
		sceneMode = context.getString(R.string.pref_camera_scenemode_default);

		if (containsValue(sceneMode, parameters.getSupportedSceneModes())) {
			if (!parameters.getSceneMode().equals(sceneMode)) {
				parameters.setSceneMode(sceneMode);
				camera.setParameters(parameters);
				parameters = camera.getParameters();
			}
		} else {
			sceneMode = parameters.getSceneMode();
			if (sceneMode == null) {
				sceneMode = Camera.Parameters.SCENE_MODE_AUTO;
			}
		}

		// The default exposure is used only if it parses as an integer inside the camera's
		// compensation range. For a range of -2..2, "0" is set, while "5" or a non-number is only
		// logged.
		String exposure = context.getString(R.string.pref_exposure_default);

		try {
			int exposureValue = Integer.parseInt(exposure);

			int minExposure = ExposureUtil.getMinExposureCompensation(parameters);
			int maxExposure = ExposureUtil.getMaxExposureCompensation(parameters);

			if (exposureValue >= minExposure && exposureValue <= maxExposure) {
				parameters.set("exposure-compensation", exposureValue);
			} else {
				Log.w(TAG, "invalid exposure range: " + exposure);
			}
		} catch (NumberFormatException e) {
			Log.w(TAG, "invalid exposure: " + exposure);
		}
		// Flash, white balance and focus defaults are applied only in auto scene mode. Other scene
		// modes keep the camera's own focus mode.
		if (Camera.Parameters.SCENE_MODE_AUTO.equals(sceneMode)) {
			String flash = context
					.getString(R.string.pref_camera_flashmode_default);

			if (containsValue(flash, parameters.getSupportedFlashModes())) {
				parameters.setFlashMode(flash);
			} else {
				String flashMode;
				flashMode = parameters.getFlashMode();
				if (flashMode == null) {
					flashMode = context
							.getString(R.string.pref_camera_flashmode_no_flash);
				}
			}

			String whiteBalance = context
					.getString(R.string.pref_camera_whitebalance_default);
			if (containsValue(whiteBalance,
					parameters.getSupportedWhiteBalance())) {
				parameters.setWhiteBalance(whiteBalance);
			} else {
				whiteBalance = parameters.getWhiteBalance();
			}

			// focusMode must end up non-null, because takePicture compares it directly.
			focusMode = context.getString(R.string.pref_camera_focusmode_default);

			// An unsupported default falls back to the camera's current focus mode, and to auto
			// when that is null.
			if (containsValue(focusMode, parameters.getSupportedFocusModes())) {
				parameters.setFocusMode(focusMode);
			} else {
				focusMode = parameters.getFocusMode();
				if (focusMode == null) {
					focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
				}
			}
		} else {
			focusMode = parameters.getFocusMode();
		}

		// Read before the final apply. If the combined settings are rejected, this copy is
		// reapplied and becomes the working parameters.
		Camera.Parameters backupParameters = camera.getParameters();

		try {
			camera.setParameters(parameters);
		} catch (RuntimeException ignored) {
			camera.setParameters(backupParameters);
			parameters = backupParameters;
		}

		camera.setErrorCallback(errorListener);

		// A failed start releases the camera and rethrows unchecked; tryStartCamera catches it and
		// shows the camera error.
		try {
			camera.startPreview();
		} catch (Throwable ex) {
			releaseCamera();
			throw new RuntimeException("startPreview failed", ex);
		}
		previewRunning = true;
		cameraState = 1;
	}

	/**
	 * A null list means the feature is unsupported, so it returns false.
	 */
	private static boolean containsValue(String value, List<String> values) {
		return (values != null) && (values.indexOf(value) >= 0);
	}

	/**
	 * Non-square mode aims at min(width, height) divided by the ratio. Example: width 1080, height
	 * 1920, ratio 1.333 gives (int)(810 + 0.5) = 810. The first pass keeps sizes whose
	 * width/height is within 0.05 of the ratio and picks the height closest to 810, so 960x720
	 * beats 1440x1080 and 1280x720 is skipped. If no size matches the ratio, the second pass takes
	 * the closest height alone. Returns null only for a null list.
	 */
	private Camera.Size chooseSize(List<Camera.Size> sizes, double ratio) {
		Size result;
		result = null;
		if (sizes != null) {
			double diff = Double.MAX_VALUE;
			double targetRatio = ratio;
			int targetHeight = Math.min(width, height);

			if (!squareMode) {
				targetHeight = (int) (targetHeight / ratio + 0.5);
			}
			// Falls back to the display height when the screen size was never set.
			if (targetHeight <= 0) {
				WindowManager wm = (WindowManager) context
						.getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();
				targetHeight = display.getHeight();
			}

			for (Camera.Size size : sizes) {
				double sizeRatio = (double) size.width / size.height;
				if (Math.abs(sizeRatio - targetRatio) > 0.05)
					continue;
				if (Math.abs(size.height - targetHeight) < diff) {
					result = size;
					diff = Math.abs(size.height - targetHeight);
				}
			}

			if (result == null) {
				diff = Double.MAX_VALUE;
				for (Camera.Size size : sizes) {
					if (Math.abs(size.height - targetHeight) < diff) {
						result = size;
						diff = Math.abs(size.height - targetHeight);
					}
				}
			}
		}
		return result;
	}

	private Camera.Parameters cameraParams;
	/**
	 * Null when creation failed or after pause released it.
	 */
	private ToneGenerator toneGenerator;

	/**
	 * Optional; updateFocusIndicator does nothing while it is unset.
	 */
	private FocusRectangle focusRectangle;

	/**
	 * States 1 and 2 show focusing and also post HideControlsRunnable to hide the overlay views.
	 * States 3 and 4 show the two failure styles, and any other value clears the indicator.
	 */
	final void updateFocusIndicator() {
		if (focusRectangle == null)
			return;

		if (focusState == 1 || focusState == 2) {
			focusRectangle.showFocusing();
			handler.post(new HideControlsRunnable(this));
		} else if (focusState == 3) {
			focusRectangle.showFocusFailed();
		} else if (focusState == 4) {
			focusRectangle.showFocusFailedAlt();
		} else {
			focusRectangle.clearFocusIndicator();
		}
	}

	final void resetState() {
		focusState = 0;
		updateFocusIndicator();
	}

	/**
	 * Sends message 100 with arg1 = 1 to the handler and shows the cannot-connect text as a short
	 * toast.
	 */
	static void showCameraError(Context context, Handler handler) {
		Resources ress = context.getResources();
		String title = ress
				.getString(R.string.camera_error_title);
		String message = ress
				.getString(R.string.cannot_connect_camera);
		Message msg = handler.obtainMessage(100);
		msg.arg1 = 1;
		handler.sendMessage(msg);

		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Rounds to the nearest multiple of 90 and wraps at 360. For example, 44 gives 0, 46 gives 90
	 * and 350 gives (395/90)*90 = 360, which becomes 0.
	 */
	public static int roundRotation(int rotation) {
		rotation = (rotation + 45) / 90 * 90;
		return rotation % 360;
	}

	int cameraId;
	AudioManager audioManager;
	public CameraController(Context context, Handler handler, Application application) {
		this.context = context;
		this.handler = handler;
		this.application = application;
		// The camera id is fixed when the controller is built and reused on every open.
		cameraId = CameraInfoProvider.getInstance().getCameraId();
		audioManager = ((AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE));
	}

	/**
	 * A failure releases the camera and rethrows unchecked, aborting openCamera.
	 */
	private void bindPreviewDisplay(SurfaceHolder holder) {
		try {
			camera.setPreviewDisplay(holder);
		} catch (Throwable ex) {
			releaseCamera();
			throw new RuntimeException("setPreviewDisplay failed", ex);
		}
	}

	/**
	 * -1 shows the preparing text while external storage reports "checking" and the no-storage
	 * text otherwise. -2 shows the access failure, any other value up to 0 shows not enough space,
	 * and positive values show nothing.
	 */
	final void showStorageError(int availableMb) {
		String fileMessage = null;
		if (availableMb == -1) {
			if ("checking".equals(Environment.getExternalStorageState()))
				fileMessage = context.getString(R.string.preparing_sd);
			else
				fileMessage = context.getString(R.string.no_storage);
		} else if (availableMb == -2) {
			fileMessage = context.getString(R.string.access_sd_fail);
		} else if (availableMb <= 0) {
			fileMessage = context.getString(R.string.not_enough_space);
		}

		if (fileMessage != null) {
			Toast.makeText(context, fileMessage, Toast.LENGTH_SHORT).show();
		}
	}

	final int refreshStorageSpace() {
		availableStorageMb = StorageUtil.getAvailableStorageMb();
		return availableStorageMb;
	}

	final void updateStorageStatus() {
		int status = refreshStorageSpace();
		showStorageError(status);
	}

	/**
	 * The flag and the focus state are reset even when there is no camera.
	 */
	private void stopPreview() {
		if (camera != null && previewRunning) {
			camera.stopPreview();
		}
		previewRunning = false;
		resetState();
	}

	private void releaseCamera() {
		if (camera != null) {
			CameraInfoProvider.getInstance().release();
			// setZoomChangeListener exists from API level 8 on, hence the version check.
			if (Build.VERSION.SDK_INT >= 8) {
				camera.setZoomChangeListener(null);
			}
			camera = null;
			previewRunning = false;
		}
	}

	/**
	 * Stays -1 until initializeFirstTime finds a saved last state.
	 */
	int orientation = -1;

	/**
	 * Each call starts a new CaptureTask.
	 */
	public final void captureImage() {
		new CaptureTask(this, (byte) 0).execute();
	}

	public final void onSurfaceDestroyed() {
		stopPreview();
		surfaceHolder = null;
	}

	/**
	 * Runs once, guarded by initialized. rotateView must be set beforehand because the
	 * BitmapSwitcher is built around it. The thumbnail is loaded from the saved file and then from
	 * the media store if it is still unreadable.
	 */
	public final void initializeFirstTime() {
		if (initialized)
			return;
		application.addListener(orientationListener);
		updateStorageStatus();
		contentResolver = context.getContentResolver();

		thumbnailLoader = new BitmapSwitcher(context.getResources(),
				rotateView, contentResolver);

		String thumbnailPath = ImageManager.getLastImagePath();
		if (thumbnailPath != null) {
			thumbnailLoader.loadFromFile(thumbnailPath);
		}
		loadLastThumbnail();
		updateFocusIndicator();
		registerMediaReceiver();
		createToneGenerator();
		initialized = true;
		Looper.myQueue().addIdleHandler(new IdleCleanupHandler(this));

		// Example: a saved 100 rounds to 90, and the display rotation is added. The result is set
		// without animation only when it differs from currentRotation.
		int lastRotation = application.getLastState();
		if (lastRotation != -1) {
			orientation = roundRotation(lastRotation);
			int displayRotation = ActivityUtils.getDisplayRotation(context);
			int rotation = orientation + displayRotation;
			if (currentRotation != rotation) {
				currentRotation = rotation;
				rotateView.setDegreesImmediately(currentRotation);
			}
		}

	}

	public final void onResume() {
		tryStartCamera();
		if (pausedAt != 0) {
			// elapsedTime becomes the length of the last pause in milliseconds.
			elapsedTime = System.currentTimeMillis() - pausedAt;
			pausedAt = 0;
		}
	}
	public long lastShutterTime;
	public long lastCaptureTime;
	public long lastFocusTime;
	public long elapsedTime;

	private boolean initialized = false;
	ImageView overlayImage;
	FullScreenPreviewFrameLayout fullScreenFrame;
	Context context;

	/**
	 * Receives media mount, unmount, scanner-finished and checking broadcasts once registered.
	 */
	private BroadcastReceiver mediaReceiver = new MediaEventReceiver(this);
	private boolean receiverRegistered = false;

	/**
	 * Added in initializeFirstTime and startCameraSession, removed in pause.
	 */
	private com.calbevex.easytouch.OrientationCallback orientationListener = new OrientationUpdater(this);
	private Application application;
	ImageView secondaryImage;

	/**
	 * stopped is set before anything is released so late callbacks return early. Stream type 1
	 * (system) is unmuted, the preview stops before the camera is released, and the thumbnail is
	 * saved only once initializeFirstTime has created the loader. pendingData is dropped and
	 * messages 101 to 103 are removed so queued work doesn't run after pause.
	 */
	public final void pause() {
		if (previewView != null) {
			previewView.setVisibility(View.VISIBLE);
		}

		stopped = true;
		audioManager.setStreamMute(1, false);
		stopPreview();
		releaseCamera();

		if (initialized && !thumbnailSkipped) {
			String lastPath = ImageManager.getLastImagePath();
			if (lastPath != null) {
				thumbnailLoader.saveToFile(lastPath);
			}
		}

		unregisterMediaReceiver();
		if (toneGenerator != null) {
			toneGenerator.release();
			toneGenerator = null;
		}

		if (photoCapturer != null) {
			photoCapturer.pendingData = null;
			photoCapturer = null;
		}
		handler.removeMessages(102);
		handler.removeMessages(101);
		handler.removeMessages(103);

		application.removeListener(orientationListener);
	}

	/**
	 * unregisterReceiver throws when the receiver isn't registered; that exception is swallowed
	 * here.
	 */
	public final void unregisterMediaReceiver() {
		if (mediaReceiver != null) {
			try {
				context.unregisterReceiver(mediaReceiver);
			} catch (Exception e) {
			}
			receiverRegistered = false;
			mediaReceiver = null;
		}
	}

	private void createToneGenerator() {
		try {
			// System stream at full tone volume (100); any failure leaves the generator null.
			toneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, 100);
		} catch (Throwable ex) {
			Log.w(TAG, "Exception caught while creating tone generator: ", ex);
			toneGenerator = null;
		}
	}
	/**
	 * Every view change in this class is posted through it, along with the numbered messages.
	 */
	Handler handler;
	/**
	 * Shows the camera error and returns false for any Exception, including the unchecked ones
	 * openCamera throws when binding or starting fails.
	 */
	public final boolean tryStartCamera() {
		boolean success = false;
		try {
			postFocusStateUpdate();
			openCamera();
			success = true;
		} catch (CameraException ex) {
			showCameraError(context, handler);
		} catch (Exception ex) {
			showCameraError(context, handler);
		}
		return success;
	}

	private void postFocusStateUpdate() {
		handler.post(new ShowControlsRunnable(this));
	}

	/**
	 * Idle means the preview is not capturing and no focus is in progress. Both handleFocus and
	 * reviewPicture require it.
	 */
	private boolean isIdle() {
		return (cameraState == 1) && (focusState == 0);
	}

	private void registerMediaReceiver() {
		IntentFilter mediaFilter = new IntentFilter(
				"android.intent.action.MEDIA_MOUNTED");
		mediaFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
		mediaFilter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
		mediaFilter.addAction("android.intent.action.MEDIA_CHECKING");
		// Media broadcasts carry file Uris, so the filter only matches with the "file" scheme
		// added.
		mediaFilter.addDataScheme("file");

		context.registerReceiver(mediaReceiver, mediaFilter);
		receiverRegistered = true;
	}

	final void loadLastThumbnail() {
		// The media store is queried only when the loader has no readable Uri and storage isn't in
		// an error state. The last image in SORT_ORDER becomes the thumbnail, and an empty list
		// clears it. animateTransition(500) runs in every case.
		if (!(thumbnailLoader.isUriReadable()) && (availableStorageMb >= 0)) {
			ImageList imageList = ImageManager.queryImages(contentResolver,
					StorageType.EXTERNAL, ImageManager.SORT_ORDER);
			int total = imageList.getCount();
			if (total > 0) {
				ImageItem lastItem = imageList.getImageAt(total - 1);
				Uri lastPhotoUri = lastItem.getUri();
				thumbnailLoader.setImage(lastPhotoUri, lastItem.getThumbnail());
			} else {
				thumbnailLoader.setImage(null, null);
			}
			imageList.close();
		}
		thumbnailLoader.animateTransition(500);
	}

	RotateImageView rotateView;
	PreviewFrameLayout previewFrame;
	View previewView;
	private boolean squareMode = false;
	int currentRotation = 0;
	Camera.Parameters parameters;
	private String focusMode;
	private String sceneMode;

	/**
	 * Only works when idle and the thumbnail Uri is readable. Every brand except two maps to the
	 * same gallery package, whose launch intent is turned into a VIEW of the Uri. If that fails,
	 * for example because the package is missing and the intent is null, it tries a launcher MAIN
	 * intent limited to that package and then a plain VIEW of the Uri. Errors are only printed.
	 */
	public final void reviewPicture() {
		if (!isIdle())
			return;

		if (thumbnailLoader.isUriReadable()) {
			String appName = "";

			try {

				if (Build.BRAND.equalsIgnoreCase("TCT")
						|| Build.BRAND.equalsIgnoreCase("MOTO")
						|| Build.BRAND.equalsIgnoreCase("samsung")
						|| Build.BRAND.equalsIgnoreCase("Huawei")
						|| Build.BRAND.equalsIgnoreCase("Lenovo")
						|| Build.BRAND.equalsIgnoreCase("Meizu")) {
					appName = "com.android.gallery3d";
				} else if (Build.BRAND.equalsIgnoreCase("Xiaomi")) {
					appName = "com.miui.gallery";
				} else if (Build.BRAND.equalsIgnoreCase("Coolpad")
						|| Build.BRAND.equalsIgnoreCase("ZTE")
						|| Build.BRAND.equalsIgnoreCase("OPPO")
						|| Build.BRAND.equalsIgnoreCase("VIVO")) {
					appName = "com.android.gallery3d";
				} else if (Build.BRAND.equalsIgnoreCase("HTC")) {
					appName = "com.htc.album";
				} else if (Build.BRAND.equalsIgnoreCase("HISENSE")) {
					appName = "com.android.gallery3d";
				} else {
					appName = "com.android.gallery3d";
				}
				Intent intent = context.getPackageManager()
						.getLaunchIntentForPackage(appName);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				intent.setAction(android.content.Intent.ACTION_VIEW);
				intent.setData(thumbnailLoader.getUri());

				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				Intent in = new Intent();
				in.setAction(android.content.Intent.ACTION_MAIN);
				in.setData(thumbnailLoader.getUri());
				in.addCategory("android.intent.category.LAUNCHER");
				in.setPackage(appName);
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					context.startActivity(in);
				} catch (Exception launcherError) {
					launcherError.printStackTrace();
					try {
						Intent intent = new Intent(
								android.content.Intent.ACTION_VIEW,
								thumbnailLoader.getUri());
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					} catch (Exception viewerError) {
						viewerError.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Needs focusMode from openCamera and photoCapturer from resume. Fixed-focus modes (infinity,
	 * fixed, edof) and a failed focus (3 or 4) resume the preview at once. While focusing (1) the
	 * state becomes 2, so releasing the touch doesn't reset it.
	 */
	public final void takePicture() {
		if (stopped) {
			return;
		}
		if (focusMode.equals(Camera.Parameters.FOCUS_MODE_INFINITY)
				|| focusMode.equals(Camera.Parameters.FOCUS_MODE_FIXED)
				|| focusMode.equals(Camera.Parameters.FOCUS_MODE_EDOF)) {
			photoCapturer.resumePreview();
		} else if (focusState == 3 || focusState == 4) {
			photoCapturer.resumePreview();
		} else {
			if (focusState == 1)
				focusState = 2;
		}
	}

	/**
	 * A fresh PhotoCapturer is made before the camera is started. If opening fails, the method
	 * returns before any session setup. With a surface, the first run sends message 101 and later
	 * runs call startCameraSession. The loading view is hidden 500 ms later.
	 */
	public final void resume() {
		stopped = false;
		pausedAt = 0;
		photoCapturer = new PhotoCapturer(this, (byte) 0);
		if (!previewRunning && !startRequested) {
			boolean canStart = tryStartCamera();
			if (!canStart) {
				return;
			}
		}
		if (surfaceHolder != null) {
			if (!initialized)
				handler.sendEmptyMessage(101);
			else {
				startCameraSession();
			}
		}
		if (previewView != null) {
			handler.postDelayed(new HidePreviewRunnable(this), 500);
		}
	}

	/**
	 * Re-registers what pause removed, for resumes after the first initialization.
	 */
	private void startCameraSession() {
		application.addListener(orientationListener);
		registerMediaReceiver();

		createToneGenerator();
		updateStorageStatus();

		String lastPath = ImageManager.getLastImagePath();
		if (lastPath != null) {
			thumbnailLoader.loadFromFile(lastPath);
		}
		if (!thumbnailSkipped) {
			loadLastThumbnail();
		}
	}

	@Override
	public final void onPressedChanged(PreviewFrameLayout previewFrameLayout,
			boolean pressed) {
		if (stopped) {
			return;
		} else {
			switch (previewFrameLayout.getId()) {
			case R.id.panel_lay_frame_camera:
				handleFocus(pressed);
				break;
			default:
				return;
			}
		}
	}

	/**
	 * A press first refreshes storage if it was at 0 or below. It then starts autofocus only when
	 * idle, previewing and with space left, and records the start time. A release cancels focus in
	 * states 1, 3 or 4 unless a capture is running, and it resets every state except 2. Example:
	 * press gives 1, takePicture makes it 2, and the release then leaves 2.
	 */
	private void handleFocus(boolean pressed) {
		if (pressed) {
			if (availableStorageMb <= 0) {
				refreshStorageSpace();
			}

			boolean cameraReady = isIdle() && previewRunning
					&& availableStorageMb > 0;

			if (cameraReady) {
				focusStartTime = System.currentTimeMillis();
				focusState = 1;
				updateFocusIndicator();
				camera.autoFocus(autoFocusListener);
			}
		} else {
			if (cameraState != 2
					&& (focusState == 1 || focusState == 3 || focusState == 4)) {
				camera.cancelAutoFocus();
				postFocusStateUpdate();
			}
			if (focusState != 2) {
				resetState();
			}
		}
	}

	@Override
	public final void onPressedChanged(
			FullScreenPreviewFrameLayout fullScreenPreviewFrameLayout,
			boolean pressed) {
		if (stopped) {
			return;
		}
		final int id = fullScreenPreviewFrameLayout.getId();
		switch (id) {
		case R.id.fullscreen_frame_camera:
			handleFocus(pressed);
			break;
		}
	}

	/**
	 * Used with the height by chooseSize and by the square-mode picture size scan; 0 makes
	 * chooseSize fall back to the display height.
	 */
	public final void setScreenWidth(int width) {
		this.width = width;
	}

	public final void setSurfaceHolder(SurfaceHolder surfaceHolder) {
		this.surfaceHolder = surfaceHolder;
	}

	public final void setLoadingView(View view) {
		previewView = view;
	}

	public final void setReturnButton(ImageView view) {
		overlayImage = view;
	}

	public final void setHintView(TextView view) {
		infoView = view;
	}

	public final void setFocusRectangle(FocusRectangle focusRectangle) {
		this.focusRectangle = focusRectangle;
	}

	public final void setFullScreenPreviewFrame(
			FullScreenPreviewFrameLayout fullScreenFrame) {
		this.fullScreenFrame = fullScreenFrame;
	}

	public final void setPreviewFrame(PreviewFrameLayout previewFrame) {
		this.previewFrame = previewFrame;
	}

	/**
	 * A running preview whose surface is still being created is rebound at once. Otherwise message
	 * 102 is scheduled one second later. Initialization then follows the same first-run or
	 * later-run split as resume.
	 */
	public final void startPreview(SurfaceHolder surfaceHolder) {
		this.surfaceHolder = surfaceHolder;
		if (previewRunning && surfaceHolder.isCreating()) {
			bindPreviewDisplay(surfaceHolder);
		} else {
			handler.sendEmptyMessageDelayed(102, 1000);
		}

		if (!initialized)
			handler.sendEmptyMessage(101);
		else
			startCameraSession();
	}

	public final void setThumbnailView(RotateImageView rotateView) {
		this.rotateView = rotateView;
	}

	/**
	 * Must be set before openCamera, which reads it to choose the size and layout paths.
	 */
	public final void setFullScreen(boolean squareMode) {
		this.squareMode = squareMode;
	}

	/**
	 * Timestamps in milliseconds; focusStartTime is set when handleFocus starts autofocus.
	 */
	long focusStartTime, focusEndTime, previewStartTime, captureStartTime,
			shutterStartTime, pictureEndTime;
	// Arrival of the raw and postview callbacks, the JPEG's delay after them, and how long the
	// JPEG callback took.
	long rawPictureCallbackTime, postViewPictureCallbackTime, jpegCallbackDelay,
			jpegCallbackFinishTime;
	// Set by the error callback when the camera service dies.
	static boolean serverDied;
	// When set, each saved picture refreshes the thumbnail at once.
	boolean autoCapture;
	/**
	 * One shared static value, so a second traceStart before traceEnd overwrites the first start.
	 */
	private static long traceStartTime;

	/** Marks the start of a timed step; traceEnd logs the time since. */
	static void traceStart() {
		traceStartTime = System.currentTimeMillis();
	}

	static void traceEnd() {
		Log.v(TAG, "took " + (System.currentTimeMillis() - traceStartTime) + " ms");
	}

	/**
	 * The preview is up: the loading view gives way to it.
	 */
	final void onCameraStarted() {
		// Called once the preview is up; INVISIBLE hides the loading view but keeps its layout
		// space.
		if (previewView != null) {
			previewView.setVisibility(View.INVISIBLE);
		}
	}

	public final void setScreenHeight(int height) {
		this.height = height;
	}

	/**
	 * One of the four views HideControlsRunnable hides, so it must be set before focusing starts.
	 */
	public final void setExpandButton(ImageView secondaryImage) {
		this.secondaryImage = secondaryImage;
	}

}
