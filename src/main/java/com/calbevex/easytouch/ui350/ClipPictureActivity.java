/*
 * Lets the user pan and pinch-zoom a picture under a crop frame, then saves the framed area as
 * compressed bytes. onCreate reads the clip type, picture path and URI from the intent and starts
 * the image load. applyBitmap installs the loaded bitmap and lays a ClipView over the screen.
 * onTouch keeps the picture covering the ClipView's inner rectangle while the user drags or zooms,
 * by clamping imageMatrix against that rectangle. Saving crops the picture view's drawing cache to
 * the same rectangle and hands the bytes over through AppCache before finishing. clipType selects
 * the toolbar title and which AppCache field gets the result.
 */
package com.calbevex.easytouch.ui350;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calbevex.assistivetouch.helper.AppCache;
import com.calbevex.assistivetouch.helper.BitmapUtils;
import com.calbevex.assistivetouch.helper.DisplayUtils;
import com.calbevex.assistivetouch.ui.ClipView;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

import java.io.ByteArrayOutputStream;

public class ClipPictureActivity extends BaseActivity implements View.OnTouchListener {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    ProgressDialog progressDialog;
    ImageView pictureView;
    String picturePath;
    Uri pictureUri;
    Bitmap bitmap;
    ClipView clipView;
    protected float baseScale;
    Matrix imageMatrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    /**
     * Starts as NONE (0). ACTION_DOWN sets DRAG, a second finger sets ZOOM, and lifting any finger
     * returns it to NONE.
     */
    private int touchMode = 0;
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    /**
     * Distance between the two fingers when the pinch began. It starts at 1 so that the divisor is
     * never zero.
     */
    private float oldDistance = 1f;
    AsyncTask loadTask = null;
    int clipType;

    /**
     * Set to this in onCreate; captureClipBitmap uses it as the Context for the dp-to-pixel
     * conversion.
     */
    ClipPictureActivity activity;

    private static float spacing(MotionEvent event) {
        // Straight-line distance between pointers 0 and 1, so the event must carry at least two
        // pointers. Example: (0,0) and (30,40) give 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private PointF getImageTranslation() {
        Rect rect = pictureView.getDrawable().getBounds();
        float[] values = new float[9];
        // Entries 2 and 5 of the 3x3 matrix are its x and y translation, which is where the
        // drawable's top-left corner lands in the view.
        imageMatrix.getValues(values);
        return new PointF(values[2], values[5]);
    }

    private PointF getImageBottomRight() {
        Rect rect = pictureView.getDrawable().getBounds();
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // The far corner is the drawable's width and height times the x and y scale (entries 0 and
        // 4), plus the translation. This holds because the matrix only ever gets translate and
        // scale steps, never rotation or skew.
        return new PointF(rect.width() * values[0] + values[2], values[5] + rect.height() * values[4]);
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        ImageView imageView = (ImageView) view;
        int pointerCount = motionEvent.getPointerCount();
        // Masking strips the pointer-index bits, so a second finger going down or up matches
        // ACTION_POINTER_DOWN/UP whichever index it has.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(imageMatrix);//因为当ACTION_MOVE时都要把imageMatrix更新，所以在ACTION_DOWN时要存一下当前的imageMatrix 是后面相对计算的基础
                startPoint.set(motionEvent.getX(), motionEvent.getY());//拖动的起始点
                touchMode = DRAG;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = spacing(motionEvent);//两指之间的距离，也作为后面相对计算的基础
                // Zoom is computed relative to this snapshot: each move rebuilds the matrix from
                // it instead of compounding scales.
                savedMatrix.set(imageMatrix);
                //得到的中间点应该是clipView的中点，而不是整个bitmap的中间点
                midPoint.set(//相对整个ImageView，不是相对clipView
                        clipView.getLeftEdge() + clipView.getInnerWidth() / 2
                        , clipView.getTopEdge() - clipView.getTopOffset() + clipView.getInnerHeight() / 2);
                touchMode = ZOOM;//记录进入到了缩放
                break;

            case MotionEvent.ACTION_MOVE:
                // The ClipView's inner rectangle is found below. Its vertical edges, minus
                // getTopOffset (set to the picture view's top in applyBitmap), are in picture-view
                // coordinates.
                PointF translation = getImageTranslation();
                PointF bottomRight = getImageBottomRight();

                //component of clipview in ImageView [leftTopX, leftTopY, rightBottomX, rightBottomY]
                int clipLeft = clipView.getLeftEdge();
                int clipRight = clipView.getInnerWidth() + clipView.getLeftEdge();
                int clipTop = clipView.getTopEdge();
                int clipBottom = clipView.getInnerHeight() + clipView.getTopEdge();

                if (touchMode == DRAG) {
                    //当前移动距离的计算：终点-起点
                    imageMatrix.set(savedMatrix);//把 当前的imageMatrix 设置回 按下的imageMatrix 用于ACTION_MOV时计算拖动距离
                    // The offset is measured from the start point against the saved matrix, so the
                    // image follows the finger with no drift.
                    imageMatrix.postTranslate(motionEvent.getX() - startPoint.x, motionEvent.getY() - startPoint.y);
                    //now check translation and bottomRight of imageMatrix

                    translation = getImageTranslation();
                    //阻止图片左移
                    if (translation.x > clipLeft) {
                        // Each of the four checks pushes the image back until that side covers the
                        // clip edge. Example: translation.x 120 with clipLeft 100 gives delta -20,
                        // so the left edge lands on 100. The other three checks work the same way.
                        float delta = -translation.x + clipLeft;
                        imageMatrix.postTranslate(delta, 0);
                    }
                    bottomRight = getImageBottomRight();
                    //阻止图片右移
                    if (bottomRight.x < clipRight) {
                        float delta = clipRight - bottomRight.x;
                        imageMatrix.postTranslate(delta, 0);
                    }
                    translation = getImageTranslation();
                    //阻止图片下移
                    if (translation.y > clipTop - clipView.getTopOffset()) {
                        float delta = -translation.y + clipTop - clipView.getTopOffset();
                        imageMatrix.postTranslate(0, delta);
                    }
                    bottomRight = getImageBottomRight();
                    //阻止图片上移
                    if (bottomRight.y < clipBottom - clipView.getTopOffset()) {
                        float delta = clipBottom - clipView.getTopOffset() - bottomRight.y;
                        imageMatrix.postTranslate(0, delta);
                    }


                } else if (touchMode == ZOOM) {//根据之前的距离计算当前的缩放率
                    float newDistance = spacing(motionEvent);
                    imageMatrix.set(savedMatrix);
                    float scale = newDistance / oldDistance;
                    // Shrinking is damped to half its amount. A raw 0.6 becomes 0.8, while zoom-in
                    // factors pass through unchanged.
                    if (scale < 1) scale += (1 - scale) / 2;

                    translation = getImageTranslation();
                    bottomRight = getImageBottomRight();

                    // Each predelta is where that edge would land after scaling about midPoint:
                    // mid - (mid - edge) * scale. Example: mid.x 200, translation.x 80 and scale
                    // 0.8 give 200 - 120 * 0.8 = 104.
                    float predeltaLeft = midPoint.x - (midPoint.x - translation.x) * scale;//x -
                    float predeltaTop = midPoint.y - (midPoint.y - translation.y) * scale;//y -
                    float predeltaRight = midPoint.x - (midPoint.x - bottomRight.x) * scale;//x +
                    float predeltaBottom = midPoint.y - (midPoint.y - bottomRight.y) * scale;//y +

                    // The scale is applied as-is only if, after scaling, all four edges still lie
                    // outside the clip rectangle.
                    if (predeltaLeft < clipLeft && predeltaTop < clipTop - clipView.getTopOffset() && predeltaRight > clipRight && predeltaBottom > clipBottom - clipView.getTopOffset()) {
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    } else {//若缩放后会导致图片内容部分离开了clipView边缘,则得到缩放后的左右上下临时值
                        // A negative delta means that edge would move inside the clip rectangle.
                        // In the earlier example, clipLeft 100 minus 104 gives -4.
                        float deltaLeft = clipLeft - predeltaLeft;
                        float deltaRight = predeltaRight - clipRight;
                        float deltaTop = clipTop - clipView.getTopOffset() - predeltaTop;
                        float deltaBottom = predeltaBottom - (clipBottom - clipView.getTopOffset());//后者是clipView上的底部Y

                        //当缩小会导致图片左边离开clipView，仅仅缩小left部分刚好到达clipView左边缘
                        if (deltaLeft < 0 && Math.min(deltaLeft, deltaRight) == deltaLeft && Math.min(deltaLeft, deltaTop) == deltaLeft && Math.min(deltaLeft, deltaBottom) == deltaLeft) {
                            // The edge with the most negative delta decides the scale, which is
                            // chosen so that edge lands exactly on the clip edge. Example: (200 -
                            // 100) / (200 - 80) ≈ 0.833 moves the left edge from 80 to 100.
                            imageMatrix.postScale((midPoint.x - clipLeft) / (midPoint.x - translation.x), (midPoint.x - clipLeft) / (midPoint.x - translation.x), midPoint.x, midPoint.y);
                        }
                        //当缩小会导致右边离开clipView
                        if (deltaRight < 0 && Math.min(deltaLeft, deltaRight) == deltaRight && Math.min(deltaRight, deltaTop) == deltaRight && Math.min(deltaRight, deltaBottom) == deltaRight) {
                            imageMatrix.postScale((midPoint.x - clipRight) / (midPoint.x - bottomRight.x), (midPoint.x - clipRight) / (midPoint.x - bottomRight.x), midPoint.x, midPoint.y);
                        }
                        //当缩小会导致上面离开ClipView
                        if (deltaTop < 0 && Math.min(deltaTop, deltaRight) == deltaTop && Math.min(deltaLeft, deltaTop) == deltaTop && Math.min(deltaTop, deltaBottom) == deltaTop) {
                            imageMatrix.postScale((midPoint.y - (clipTop - clipView.getTopOffset())) / (midPoint.y - translation.y), (midPoint.y - (clipTop - clipView.getTopOffset())) / (midPoint.y - translation.y), midPoint.x, midPoint.y);
                        }
                        //当缩小会导致下面离开ClipView
                        if (deltaBottom < 0 && Math.min(deltaBottom, deltaRight) == deltaBottom && Math.min(deltaBottom, deltaTop) == deltaBottom && Math.min(deltaLeft, deltaBottom) == deltaBottom) {
                            imageMatrix.postScale((midPoint.y - (clipBottom - clipView.getTopOffset())) / (midPoint.y - bottomRight.y), (midPoint.y - (clipBottom - clipView.getTopOffset())) / (midPoint.y - bottomRight.y), midPoint.x, midPoint.y);
                        }
                    }
                }

                break;

            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // After a pinch, lifting one finger leaves the mode at NONE, so the remaining
                // finger does nothing until a new ACTION_DOWN.
                touchMode = NONE;
        }

        imageView.setImageMatrix(imageMatrix);//after change the imageMatrix call this to change imageView's state

        // Returning true claims the gesture, so this view keeps getting the move and up events
        // that follow the down.
        return true;
    }

    // Replaces the loaded bitmap and lays a new ClipView over the picture
    static void applyBitmap(ClipPictureActivity activity, Bitmap bitmap) {
        // The old bitmap is recycled only when a different one replaces it. Exceptions from
        // recycling are printed, and any other Throwable is dropped.
        if (activity.bitmap != null && activity.bitmap != bitmap) {
            Bitmap oldBitmap = activity.bitmap;
            if (oldBitmap != null) {
                try {
                    try {
                        BitmapUtils.recycle(oldBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable t) {
                }
            }
        }
        activity.bitmap = bitmap;
        // The top is read after layout, and the ClipView uses it as its top offset. Each call adds
        // a new full-screen ClipView, with a ClipImageFitter as its listener, over the content.
        int top = activity.pictureView.getTop();
        activity.clipView = new ClipView(activity, activity.clipType);
        activity.clipView.setTopOffset(top);
        activity.clipView.setListener(new ClipImageFitter(activity));
        activity.addContentView(activity.clipView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    static void cancelProgress(ClipPictureActivity activity) {
        if (activity.progressDialog != null) {
            activity.progressDialog.cancel();
        }
    }

    static void showProgress(ClipPictureActivity activity) {
        // One dialog is created and reused on later calls. The ClipCancelListener is attached only
        // once, at that point.
        if (activity.progressDialog == null) {
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setOnCancelListener(new ClipCancelListener(activity));
        }
        // Back cannot dismiss it, so the cancel listener fires only through cancelProgress.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }

    /**
     * No picture could be loaded, so there is nothing to clip. The dialog's cancel listener also
     * calls this after a load that worked, when the bitmap is already there.
     */
    final void onLoadFailed() {
        if (bitmap == null) {
            finish();
        }
    }

    private MenuItem saveMenuItem;

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_clipview);
        activity = this;
        {
            Intent intent = getIntent();
            if (intent != null) {
                try {
                    // If the intent has no extras, getExtras() returns null and the outer catch
                    // swallows the exception, so no load task starts.
                    clipType = intent.getExtras().getInt("cliptype");
                    picturePath = intent.getExtras().getString("picture_path_key");
                    pictureUri = intent.getParcelableExtra("picture_imageuri");
                    if (picturePath != null) {
                    } else {
                        picturePath = null;
                    }
                    try {
                        loadTask = new ClipImageLoadTask(this);
                        loadTask.execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                }
            }
        }
        { //Toolbar
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.custom_floating_panel));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            // Clip type 1 gets the panel title; every other value gets the button title.
            if (clipType == 1) {
                toolbar.setTitle(getString(R.string.custom_floating_panel));
            } else {
                toolbar.setTitle(getString(R.string.custom_floating_button));
            }
        }
        { //image related
            pictureView = (ImageView) findViewById(R.id.src_pic);
            pictureView.setOnTouchListener(this);
            // The ClipLayoutListener is registered here so that it runs once the picture view has
            // been laid out.
            pictureView.getViewTreeObserver().addOnGlobalLayoutListener(new ClipLayoutListener(this));
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.theme_edit, menu);
        saveMenuItem = menu.findItem(R.id.menu_theme_edit);
        saveMenuItem.setIcon(R.drawable.ic_save);
        saveMenuItem.setTitle(getString(R.string.theme_editing));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.menu_theme_edit) {
            if (clipType == 1) {
                Bitmap temp = captureClipBitmap();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The format is PNG when the URI path ends in ".png" and JPEG otherwise, both at
                // quality 100. The bytes go out through a static AppCache field, and the result
                // Intent carries no extras.
                temp.compress(pictureUri.getPath().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] result = baos.toByteArray();
                Intent intent = new Intent();
                AppCache.iconBytes = result;
                setResult(RESULT_OK, intent);
                finish();
            } else if (clipType == 0) {
                Bitmap temp = captureClipBitmap();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                temp.compress(pictureUri.getPath().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] result = baos.toByteArray();
                Intent intent = new Intent();
                AppCache.previewBytes = result;//预览图
                setResult(RESULT_OK, intent);
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Whenever saved state is restored, the activity closes instead of rebuilding the crop
        // screen.
        if (savedInstanceState != null) {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saving state recycles the bitmap, drops the dialog and finishes. The recycled check in
        // onDestroy then avoids a second recycle.
        if (savedInstanceState != null) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        super.onDestroy();
    }

    private Bitmap captureClipBitmap() {
        pictureView.setDrawingCacheEnabled(true);
        pictureView.buildDrawingCache();
        // The crop takes the ClipView's inner rectangle from the drawing cache, with its top
        // raised by 56 dp converted to pixels. Bitmap.createBitmap throws IllegalArgumentException
        // if that rectangle falls outside the cache bitmap.
        Bitmap fileBmp = Bitmap.createBitmap(pictureView.getDrawingCache(), clipView.getLeftEdge(), clipView.getTopEdge() - DisplayUtils.dpToPx(activity, 56.0F), clipView.getInnerWidth(), clipView.getInnerHeight());
        pictureView.destroyDrawingCache();
        return fileBmp;
    }
}
