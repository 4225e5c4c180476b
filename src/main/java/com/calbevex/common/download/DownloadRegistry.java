package com.calbevex.common.download;

import com.calbevex.common.download.net.http.HttpTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared static task and progress maps keyed by versioned name. Synchronized, as the unzip thread
 * also changes them.
 */
public final class DownloadRegistry {
    public static Map<String, HttpTask> tasks = Collections.synchronizedMap(new HashMap<String, HttpTask>());
    public static Map<String, DownloadProgress> progressMap = Collections.synchronizedMap(new HashMap<String,DownloadProgress>());
    public static int taskCount() {
        return tasks.size();
    }
    /**
     * The service stops itself when taskCount() drops to 0 after a removal.
     */
    public static void removeTask(String packageName) {
        tasks.remove(packageName);
    }
    public static void addTask(String task, HttpTask ret) {
        tasks.put(task, ret);
    }
}
