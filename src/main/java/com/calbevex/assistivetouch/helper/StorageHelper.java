/*
 * Static file helpers that build download and apps directories, save drawables and bitmaps as PNG
 * files, and read and write small text files. Directories sit on external storage when
 * isExternalStorageAvailable says so, otherwise under the app's own cache or files directory, and
 * are created on demand. Download folders also get an empty .nomedia file so the Android media
 * scanner skips them. Most methods catch their own exceptions and print or drop them, so callers
 * see null, an empty string or a missing file instead of an exception.
 */
package com.calbevex.assistivetouch.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;

import com.calbevex.assistivetouch.R;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.regex.Pattern;

public final class StorageHelper {

    /**
     * Also true for a directory, since File.exists does not tell files and directories apart.
     */
    public static boolean fileExists(String path) {
        return (new File(path)).exists();
    }

    /**
     * dir is joined to fileName with no separator, so it must already end with one, as
     * writeTextFile passes it. mkdir creates only the last directory level, and every failure is
     * swallowed, so the returned File may not exist on disk.
     */
    private static File createFile(String dir, String fileName) {
        try {
            File sdDir = new File(dir);
            if (!sdDir.exists()) {
                sdDir.mkdir();
            }
        } catch (Exception e) {
            @SuppressWarnings("unused")
            String log = "" + e;
        }

        File file = null;
        try {
            file = new File(dir + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return file;
    }

    /**
     * Gives <external root>/easytouch/downloads, or the same subpath under the cache dir when
     * external storage is unavailable. It creates any missing levels with mkdirs and then the
     * .nomedia marker before returning the path.
     */
    private static String getDownloadDir(Context context) {
        String dir;
        if (isExternalStorageAvailable()) {
            dir = Environment.getExternalStorageDirectory()
                    + java.io.File.separator + "easytouch"
                    + File.separator + "downloads";

        } else {
            dir = context.getCacheDir().getAbsolutePath()
                    + java.io.File.separator + "easytouch"
                    + File.separator + "downloads";
        }
        File dlDir = new File(dir);
        if (!dlDir.exists())
            dlDir.mkdirs();

        File docMedia = new File(dir + "/.nomedia");
        if (!docMedia.exists()) {
            try {
                docMedia.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dir;
    }

    public static String getDownloadPath(Context context, String link) {
        String path = null;
        try {
            path = getDownloadDir(context) + File.separator
                    + link.substring(link.lastIndexOf("/") + 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Same file-name rule as getDownloadPath, but the folder is downloads/<dir>/<project> from
     * getDownloadSubDir. That folder falls back to the files dir, not the cache dir.
     */
    public static String getDownloadPathIn(Context context, String dir,
                                           String project, String link) {
        String path = null;
        try {
            path = getDownloadSubDir(context, java.io.File.separator + dir
                    + java.io.File.separator + project)
                    + File.separator
                    + link.substring(link.lastIndexOf("/") + 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Any existing file of that name is deleted first, then the bitmap is written as PNG. Returns
     * the absolute path, or "" if an IOException occurred.
     */
    public static String saveBitmap(Bitmap bitmap, String fileName, String path) {
        BufferedOutputStream bos = null;
        String absPath = "";
        try {
            File f = new File(path + java.io.File.separator + fileName);
            File dir = new File(path);
            if (!dir.exists())
                dir.mkdirs();
            if (f.exists()) {
                f.delete();
            }
            f.createNewFile();
            bos = new BufferedOutputStream(new FileOutputStream(f));
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            absPath = f.getAbsolutePath();
        } catch (IOException ioex) {
            ioex.printStackTrace();
        } finally {
            // Closing happens in finally so the stream is released even when writing fails; an
            // exception from close itself is ignored.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ioex) {
                }
            }
        }
        return absPath;
    }

    /**
     * The drawable is turned into a bitmap with rounded corners and stored as <files
     * dir>/mailpanelapp/<imageName>.png, replacing any earlier file of that name. The PNG is first
     * encoded into memory and then copied to the file through an 8 KB buffer.
     */
    public static void saveDrawableToFiles(Context context, Drawable drawable, String imageName) {
        Bitmap bitmap = null;
        OutputStream out = null;
        InputStream inputStream = null;
        ByteArrayOutputStream os = null;
        try {
            Bitmap source = BitmapUtils.drawableToBitmap(drawable);

            Bitmap background_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_background);
            bitmap = BitmapUtils.roundCorners(context, source);
            File mailpanelappfiles = new File(context.getFilesDir() + File.separator + "mailpanelapp");
            if (!mailpanelappfiles.exists())
                mailpanelappfiles.mkdirs();

            os = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            inputStream = new ByteArrayInputStream(os.toByteArray());
            out = new FileOutputStream(context.getFilesDir() + File.separator + "mailpanelapp" + File.separator + imageName + ".png");

            byte[] buf = new byte[8192];
            int length;
            // read returns -1 at end of stream, so the loop stops there. An in-memory stream
            // returns 0 only for a zero-length buffer, which cannot happen here.
            while ((length = inputStream.read(buf)) > 0) {
                out.write(buf, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (out != null) {
                    out.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only the rounded-corner copy made in this method is recycled, freeing its pixel
            // memory. The check avoids calling recycle on a bitmap that is already recycled.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    // Deletes the PNG that saveDrawableToFiles wrote for this name.
    public static void deleteMailPanelIcon(Context context, String selfPkg) {
        // The path must match the one saveDrawableToFiles builds, with the same folder name and
        // ".png" suffix, or the file is not found.
        File f = new File(context.getFilesDir() + File.separator + "mailpanelapp" + File.separator + selfPkg + ".png");
        if (f.exists()) {
            f.delete();
        }
    }


    /**
     * Replaces the whole file content with txt, encoded in the platform default charset.
     * createFile makes only one missing directory level, so the second check below uses mkdirs to
     * create any deeper missing parents. Write errors are swallowed.
     */
    public static void writeTextFile(String txt, String sFileName, String sPath) {
        StorageHelper.createFile(sPath + File.separator, sFileName);
        String sFilePath = sPath + File.separator + sFileName;

        try {
            File f = new File(sFilePath);
            if (!f.exists()) {
                String log = "Create the file:" + sFilePath;
                f.getParentFile().mkdirs();
                f.createNewFile();
            }

            // "rwd" mode writes content changes to the device synchronously. Writing starts at
            // offset 0, and the file is then cut to the new content's length.
            RandomAccessFile raf = new RandomAccessFile(f, "rwd");
            raf.seek(0);
            raf.write(txt.getBytes());
            raf.setLength(raf.getFilePointer());
            raf.close();
        } catch (Exception e) {
            String log = "Error on write File:" + e;
        }
    }

    /**
     * True when external storage is mounted. It is also true on one specific manufacturer and
     * device pair when the state reads MEDIA_REMOVED.
     */
    public static boolean isExternalStorageAvailable() {
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.DEVICE;
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                || (manufacturer.equals("ZTE") && model.equals("U930HD") && Environment
                .getExternalStorageState().equals(
                        Environment.MEDIA_REMOVED));

    }

    /**
     * Gives <external root>/apps, or apps under the cache dir, creating it if missing. Unlike the
     * download folders it gets no .nomedia file here; saveDrawableAsPng adds that.
     */
    private static String getAppsDir(Context context) {
        String dir;
        if (isExternalStorageAvailable()) {
            dir = Environment.getExternalStorageDirectory()
                    + File.separator + "apps";

        } else {
            dir = context.getCacheDir().getAbsolutePath()
                    + File.separator + "apps";
        }
        File dlDir = new File(dir);
        if (!dlDir.exists())
            dlDir.mkdirs();


        return dir;
    }

    /**
     * project is appended after its own separator, so a value that starts with a separator, as
     * getDownloadPathIn passes, gives two separators in a row. The fallback uses the files dir,
     * which persists, rather than the cache dir.
     */
    private static String getDownloadSubDir(Context context, String project) {
        String dir;
        if (StorageHelper.isExternalStorageAvailable()) {
            dir = Environment.getExternalStorageDirectory()
                    + File.separator + "easytouch"
                    + File.separator + "downloads" + File.separator + project;
        } else {
            dir = context.getFilesDir() + File.separator + "easytouch"
                    + File.separator + "downloads" + File.separator + project;
        }


        File dlDir = new File(dir);
        if (!dlDir.exists())
            dlDir.mkdirs();

        File docMedia = new File(dir + "/.nomedia");
        if (!docMedia.exists()) {
            try {
                docMedia.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dir;
    }

    /**
     * Returns "" for a directory, a missing file or a read error. Lines are joined with "\n"
     * before all whitespace is removed below, so the result never keeps line breaks.
     */
    public static String readTextFile(String filePath) {
        String content = "";
        try {
            File f = new File(filePath);
            if (!f.isDirectory()) {
                InputStream instream = new FileInputStream(f);
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(instream));
                String line = "";

                while ((line = reader.readLine()) != null) {
                    content += (line + "\n");
                }
                instream.close();
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }

        // The pattern strips every whitespace character, not just newlines, e.g. "a b\n c\n"
        // becomes "abc". The "\s*" branch can match empty strings, and replacing those with ""
        // changes nothing.
        if (content != null)
            return Pattern.compile("\\s*|\t|\r|\n").matcher(content)
                    .replaceAll("");
        else
            return "";
    }


    /**
     * Writes the drawable as <apps dir>/<imageName>.png without rounding its corners, after making
     * sure the apps dir has a .nomedia file. Unlike saveDrawableToFiles, this method does not
     * recycle the bitmap.
     */
    public static void saveDrawableAsPng(Context context, Drawable d, String imageName) {
        File docMedia = new File(getAppsDir(context) + "/.nomedia");
        if (!docMedia.exists()) {
            try {
                docMedia.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        OutputStream out = null;
        InputStream inputStream = null;
        ByteArrayOutputStream os = null;
        try {
            Bitmap bitmap = BitmapUtils.drawableToBitmap(d);
            os = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            inputStream = new ByteArrayInputStream(os.toByteArray());
            out = new FileOutputStream(getCachePath(context, imageName) + ".png");
            byte[] buf = new byte[8192];
            int length;
            while ((length = inputStream.read(buf)) > 0) {
                out.write(buf, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (out != null) {
                    out.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins the apps dir and the name with a separator. This points to the cache dir only when
     * getAppsDir has fallen back to it.
     */
    private static String getCachePath(Context context, String cachePath) {
        String path = null;
        try {
            path = getAppsDir(context) + File.separator + cachePath;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }
}
