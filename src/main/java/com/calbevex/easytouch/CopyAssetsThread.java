/*
 * Copies three bundled assets into the service's private files directory on a background thread,
 * one after another. Each copy has its own try block, so an IOException in one copy is only logged
 * and the remaining copies still run.
 */
package com.calbevex.easytouch;

import android.os.Build;

import com.calbevex.simpletools.common.util.FileUtil;

import java.io.File;
import java.io.IOException;

final class CopyAssetsThread extends Thread {
    final EasyTouchService service;

    CopyAssetsThread(EasyTouchService service) {
        this.service = service;
    }

    public final void run() {
        try {
            String filePath = service.getFilesDir().getAbsolutePath() + "/admob_p.apk";
            FileUtil.writeStreamToFile(service.getAssets().open("admob_p.apk"), filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Devices at API 16 or above get the admob_jb.jar asset and older devices get
            // admob.jar. Both are written to the same target name, admob.jar.
            String str = Build.VERSION.SDK_INT >= 16 ? "admob_jb.jar" : "admob.jar";
            String targetPath = service.getFilesDir().getAbsolutePath() + "/admob.jar";
            FileUtil.writeStreamToFile(service.getAssets().open(str), targetPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            String filePath = service.getFilesDir().getAbsolutePath() + "/myapp_process";
            FileUtil.writeStreamToFile(service.getAssets().open("myapp_process"), filePath);
            // After copying, myapp_process is made readable and executable by all users and
            // writable only by its owner.
            File processFile = new File(filePath);
            processFile.setReadable(true, false);
            processFile.setExecutable(true, false);
            processFile.setWritable(true, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
