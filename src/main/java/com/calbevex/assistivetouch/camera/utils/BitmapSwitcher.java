/*
 * Shows an image in an ImageView, scaled to cover the view and center-cropped to its padded size,
 * and cross-fades from the previous image when a new one replaces it. setImage records the Uri and
 * the cropped bitmap and installs the drawable. animateTransition must follow, either to start the
 * fade or to clear the view when the Uri is null. saveToFile and loadFromFile keep the Uri and the
 * bitmap together in one file, and loading replays them through setImage.
 */
package com.calbevex.assistivetouch.camera.utils;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapSwitcher {
    private Uri uri;
    private Bitmap bitmap;
    private final Resources resources;
    private final ImageView imageView;
    /**
     * Built only once a second image arrives; it fades from drawables[0] to drawables[1].
     */
    private TransitionDrawable transition;
    private final ContentResolver resolver;
    /**
     * Slot 1 holds the current image's drawable and slot 0 the one shown before it; null before
     * the first image and after clearing.
     */
    private Drawable[] drawables;
    /**
     * True from the moment setImage builds a transition until animateTransition starts it, so each
     * fade runs at most once.
     */
    private boolean transitioning;

    public BitmapSwitcher(Resources resources, ImageView view, ContentResolver resolver) {
        this.resources = resources;
        this.imageView = view;
        this.resolver = resolver;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final void animateTransition(int duration) {
        if (this.uri == null)
            this.imageView.setImageDrawable(null);
        else
            if (this.transitioning) {
                this.transition.startTransition(duration);
                this.transitioning = false;
            }
    }

    public final void setImage(Uri uri, Bitmap bitmap) {
        // A Uri without a bitmap, or a bitmap without a Uri, clears both; clearing resets the
        // state but leaves the view as it is until animateTransition.
        if (uri == null || bitmap == null) {
            uri = null;
            bitmap = null;
        }
        this.uri = uri;
        Drawable drawable;
        if (bitmap == null) {
            this.bitmap = null;
            this.drawables = null;
            drawable = null;
        } else {
            // The target size comes from the layout params, so they must hold a concrete pixel
            // size; MATCH_PARENT and WRAP_CONTENT are negative constants.
            ViewGroup.LayoutParams vl = this.imageView.getLayoutParams();
            int viewWidth = vl.width - this.imageView.getPaddingLeft() - this.imageView.getPaddingRight();
            int viewHeight = vl.height - this.imageView.getPaddingTop() - this.imageView.getPaddingBottom();
            Bitmap scaledBitmap = bitmap;
            Bitmap scaledCropped;
            if (scaledBitmap == null) {
                scaledCropped = null;
            } else {
                // First scale
                float scale;
                if (scaledBitmap.getWidth() < scaledBitmap.getHeight()) {
                    scale = (float) viewWidth / scaledBitmap.getWidth();
                } else {
                    scale = (float) viewHeight / scaledBitmap.getHeight();
                }
                Matrix scaleMax = new Matrix();
                scaleMax.setScale(scale, scale);
                scaledBitmap.getWidth();
                scaledBitmap.getHeight();

                Matrix scaleIn;
                // Cover scaling: a bitmap wider than the view is fitted by height, a narrower one
                // by width, so the other side overflows. E.g. with a 300x200 view and a 600x300
                // bitmap, 2.0 > 1.5 and the scale of 200/300 gives 400x200.
                if ((float) scaledBitmap.getWidth() / scaledBitmap.getHeight() > (float) viewWidth / viewHeight) {
                    scale = (float) viewHeight / scaledBitmap.getHeight();
                    // Factors from 0.9 to 1.0 skip rescaling, since the bitmap is then already at
                    // least the view size and needs only cropping.
                    if (scale < 0.9F || scale > 1.0F) {
                        scaleIn = scaleMax;
                        scaleIn.setScale(scale, scale);
                    } else
                        scaleIn = null;
                } else {
                    scale = (float) viewWidth / scaledBitmap.getWidth();
                    if (scale < 0.9F || scale > 1.0F) {
                        scaleIn = scaleMax;
                        scaleIn.setScale(scale, scale);
                    } else
                        scaleIn = null;
                }

                if (scaleIn != null) {
                    scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                            scaledBitmap.getWidth(), scaledBitmap.getHeight(),
                            scaleIn, true);
                }

                // Second crop
                int deltaX = Math.max(0, scaledBitmap.getWidth() - viewWidth);
                // The overflow is split evenly to center the crop; for 400x200 into 300x200,
                // deltaX is 100 and the crop starts at x 50.
                int deltaY = Math.max(0, scaledBitmap.getHeight() - viewHeight);
                Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap, deltaX / 2, deltaY / 2, viewWidth, viewHeight);
                // Recycles only the intermediate scaled copy, never the caller's bitmap.
                if (croppedBitmap != scaledBitmap && scaledBitmap != bitmap) {
                    scaledBitmap.recycle();
                }
                scaledCropped = ActivityUtils.rotateBitmap(croppedBitmap, 0);
            }


            this.bitmap = scaledCropped;
            // The first image is shown directly with no fade; each later one pairs the previous
            // drawable with the new one in a TransitionDrawable.
            if (this.drawables == null) {
                this.drawables = new Drawable[2];
                this.drawables[1] = new BitmapDrawable(this.resources, this.bitmap);
                drawable = this.drawables[1];
                this.transitioning = false;
            } else {
                this.drawables[0] = this.drawables[1];
                this.drawables[1] = new BitmapDrawable(this.resources, this.bitmap);
                this.transition = new TransitionDrawable(this.drawables);
                drawable = this.transition;
                this.transitioning = true;
            }

            this.imageView.setImageDrawable(drawable);
        }
    }


    /**
     * Returns false when no Uri is set or writing fails. The file is writeUTF of the Uri followed
     * by the PNG bytes, which is the layout loadFromFile reads.
     */
    public final boolean saveToFile(String fileName) {
        boolean _return = false;
        if (this.uri != null) {
            java.io.DataOutputStream dos = null;
            FileOutputStream fos = null;
            BufferedOutputStream bos = null;
            try {
                fos = new FileOutputStream(fileName);
                bos = new BufferedOutputStream(fos, 4096);
                dos = new java.io.DataOutputStream(bos);

                dos.writeUTF(this.uri.toString());
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, dos);
                dos.close();
                _return = true;
            } catch (IOException _ex) {
            } finally {
                ActivityUtils.closeQuietly(fos);
                ActivityUtils.closeQuietly(bos);
                ActivityUtils.closeQuietly(dos);
            }
        }

        return _return;
    }


    /**
     * Opens the Uri for reading through the resolver and closes the descriptor at once; any
     * IOException, a missing file included, gives false.
     */
    public final boolean isUriReadable() {
        if (this.uri != null) {
            try {
                ParcelFileDescriptor result = this.resolver.openFileDescriptor(this.uri,
                        "r");
                if (result != null) {
                    result.close();
                    return true;
                }
            } catch (IOException _ex) {
            }
        }

        return false;
    }


    /**
     * Returns true whenever no IOException occurs, even if the PNG fails to decode; setImage then
     * gets a null bitmap and clears the state.
     */
    public final boolean loadFromFile(String PHOTO_PATH) {
        boolean _return = false;
        DataInputStream input = null;
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        try {
            fis = new FileInputStream(PHOTO_PATH);
            bis = new BufferedInputStream(fis, 4096);
            input = new DataInputStream(bis);

            this.setImage(Uri.parse(input.readUTF()),
                    BitmapFactory.decodeStream(input));
            input.close();
            _return = true;
        } catch (IOException _ex) {
        } finally {
            ActivityUtils.closeQuietly(fis);
            ActivityUtils.closeQuietly(bis);
            ActivityUtils.closeQuietly(input);
        }

        return _return;
    }

}
