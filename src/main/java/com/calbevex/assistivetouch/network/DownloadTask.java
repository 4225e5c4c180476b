/*
 * Holds the inputs of one APK download and starts a DownloadThread for it. The thread reads url,
 * name, apkId, taskId, handler and context from these package-private fields, and writes filePath
 * back once it picks the target path. DownloadThread adds a task id to the static activeDownloads
 * set when data starts flowing, and removes it on finish or failure; isTaskRunning reads the same
 * set. The file helpers create the target file and its directory and chmod both.
 */
package com.calbevex.assistivetouch.network;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * 文件下载任务
 */
public final class DownloadTask {
    
    /** 存放所有正在下载的taskId列表  */
    static Set<Integer> activeDownloads = new HashSet<Integer>();
    
    /** 下载路径 */
    String url;
    /** 文件名 */
    String name;
    /** Apk应用的id */
    int apkId;
    /**
     * Sent as arg2 in the thread's start, progress, finish and caught-failure messages, and used
     * as the key in activeDownloads.
     */
    int taskId;
    /**
     * Gets the worker's status codes: what 0 failure, 1 start, 2 progress, 3 finished.
     */
    Handler handler;
    Context context;
    /** 下载存储到本地的文件路径 */
    String filePath;
    
    public DownloadTask(Context context, String url, String name, int apkId, Handler handler, int taskId) {
        this.name = name;
        this.apkId = apkId;
        this.context = context;
        this.url = url;
        this.handler = handler;
        this.taskId = taskId;
    }
    
    /**
     * 创建一个新的文件，并指定读写权限为755
     * @param filePath  文件的完整路径
     */
    public static File createFile(String filePath) {
        return createFileWithMode(filePath, "755");
    }
    
    /**
     * @param filePath  文件的完整路径
     * @param chmod  模式，如“755”
     */
    private static File createFileWithMode(String filePath, String chmod) {
        File file = null;
        try {
            // The directory is everything before the last separator, so "/sdcard/a.apk" gives
            // "/sdcard". A path with no separator makes substring throw, and the catch returns
            // null.
            String dirpath = filePath.substring(0, filePath.lastIndexOf(File.separator));
            File dir = new File(dirpath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The chmod process is started through Runtime.exec; this method does not wait for it
            // or read its exit status.
            applyChmod(dir.getAbsolutePath(), chmod);

            file = new File(filePath);
            if (!file.exists()) {
                // An existing file is reused as is; DownloadThread's FileOutputStream then
                // overwrites it from the start.
                file.createNewFile();
            }
            applyChmod(file.getAbsolutePath(), chmod);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
    public static boolean isTaskRunning(int taskId) {
        // True from the thread's start message until it sends finish or failure.
        return activeDownloads.contains(taskId);
    }
    
    public static String getExternalStoragePath() {
        if (isExternalStorageMounted()) {
            return Environment.getExternalStorageDirectory().getPath();
        }
        // Returns an empty string when external storage is not mounted.
        return "";
    }
    
    public final void startDownload() {
        // Each call starts its own thread.
        DownloadThread downloadThread = new DownloadThread(this);
        downloadThread.start();
    }
    private static void applyChmod(String filePath, String chmod) {
        String command = "chmod " + chmod + " " + filePath;
        try {
            Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    static boolean isExternalStorageMounted() {
        boolean flag = false;
        try {
            // Any exception from the state query is treated as not mounted.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                flag = true;
            }
        } catch (Exception e) {
        }
        return flag;
    }
}
