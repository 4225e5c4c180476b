/*
 * Runs one download on a background thread. It opens the task's URL and chooses a folder: external
 * storage if it is mounted and has more free space than the content length, otherwise the app's
 * files directory. The body is written there as name_apkId.apk. Progress goes to the task's
 * Handler as what 0 failure, 1 started, 2 percent, 3 finished with the file path. The task id
 * stays in DownloadTask.activeDownloads from the start message until success or a caught failure,
 * and a caught failure deletes the partial file.
 */
package com.calbevex.assistivetouch.network;

import android.os.Environment;
import android.os.Message;
import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 文件下载线程
 */
final class DownloadThread extends Thread {

    /**
     * Supplies every input and receives filePath once the target is chosen.
     */
    final DownloadTask owner;

    DownloadThread(DownloadTask downloadTask) {
        owner = downloadTask;
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. The trailing
     * separator on the prefix keeps a sibling such as "/x/files2" from matching base "/x/files".
     */
    private static boolean isInsideDirectory(String baseDir, String path) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    @Override
    public final void run() {
        InputStream is = null;
        FileOutputStream fos = null;
        File file = null;
        long fileLength;
        long position = 0;
        int percent;
        int lastPercent;
        Message msgStartTask;
        boolean externalStorageExist;
        try {
            URL url = new URL(owner.url);
            URLConnection urlConnection = url.openConnection();
            is = urlConnection.getInputStream();
            if (is == null) {
                // 0: 下载失败
                owner.handler.sendEmptyMessage(0);
            } else {
                fileLength = urlConnection.getContentLength();
                // An unknown length (-1) or zero ends here with a bare failure message that has no
                // taskId, and the task never enters activeDownloads.
                if (fileLength < 1) {
                    owner.handler.sendEmptyMessage(0);
                } else {
                    // Added before the start message, so isTaskRunning is already true when the
                    // handler sees code 1.
                    DownloadTask.activeDownloads.add(owner.taskId);

                    msgStartTask = Message.obtain();
                    msgStartTask.what = 1; // 开始下载
                    msgStartTask.obj = owner.name;
                    msgStartTask.arg2 = owner.taskId;
                    owner.handler.sendMessage(msgStartTask);

                    externalStorageExist = DownloadTask.isExternalStorageMounted();

                    StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                    long availableBlocks = statFs.getAvailableBlocks();
                    long blockSize = statFs.getBlockSize();
                    // Free bytes are free blocks times block size, computed in long; e.g. 1000
                    // blocks of 4096 bytes give 4,096,000. External storage is used only if this
                    // is strictly larger than the content length.
                    long avaliableSize = availableBlocks * blockSize;
                    String baseDir = externalStorageExist && avaliableSize > fileLength ? DownloadTask
                            .getExternalStoragePath() : owner.context.getFilesDir().getAbsolutePath();
                    String storePath = baseDir
                            + File.separator + owner.name + "_" + owner.apkId + ".apk";
                    // A name with separators or ".." segments that leads outside baseDir throws
                    // here, and the catch below turns that into a failure message.
                    if (!isInsideDirectory(baseDir, storePath)) {
                        throw new IOException("Invalid file name: " + owner.name);
                    }
                    // Set before writing, so the finish message can carry the path.
                    owner.filePath = storePath;
                    file = DownloadTask.createFile(storePath);
                    fos = new FileOutputStream(file);
                    byte[] bytes = new byte[1024];

                    percent = 0;
                    lastPercent = 0;
                    long lastMessageSendTime = System.currentTimeMillis();
                    int length;
                    while ((length = is.read(bytes)) != -1) {
                        fos.write(bytes, 0, length);
                        position += length;
                        // Multiplies in long before dividing, so 512 of 2048 bytes gives 25
                        // without overflow on large files.
                        percent = (int) (100 * position / fileLength);
                        // && binds tighter than ||, so a chunk that reaches 100 always reports.
                        // Any other increase reports only if more than 350 ms have passed since
                        // the last message, e.g. a rise to 41 just 200 ms after the last send is
                        // held back.
                        if (percent == 100 || percent - lastPercent > 0
                                && System.currentTimeMillis() - lastMessageSendTime > 350) {
                            lastMessageSendTime = System.currentTimeMillis();
                            Message msgPercent = Message.obtain();
                            msgPercent.what = 2; // 下载进度
                            msgPercent.arg1 = percent;
                            msgPercent.arg2 = owner.taskId;
                            msgPercent.obj = owner.name;
                            owner.handler.sendMessage(msgPercent);
                            lastPercent = percent;
                        }
                    }
                    fos.flush();
                    Thread.sleep(100);

                    Message msgFinish = Message.obtain();
                    msgFinish.what = 3; // 下载完成
                    msgFinish.obj = owner.filePath;
                    msgFinish.arg2 = owner.taskId;
                    owner.handler.sendMessage(msgFinish);
                    // Removed only after the finish message is queued.
                    DownloadTask.activeDownloads.remove(owner.taskId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reached by any exception, even before the id was added, where the remove is a no-op;
            // this failure message does carry taskId.
            Message msgFinish = Message.obtain();
            msgFinish.what = 0; // 下载失败
            msgFinish.arg2 = owner.taskId;
            owner.handler.sendMessage(msgFinish);
            DownloadTask.activeDownloads.remove(owner.taskId);
            if (file != null && file.exists()) {
                file.delete();
            }
        } finally {
            // Runs on every path, including the early bare-failure ones; close errors are ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
