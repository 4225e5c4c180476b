/*
 * Background thread that extracts a downloaded theme zip into the ThemeManager theme directory and
 * applies the theme once extraction succeeds. On any exception, the theme's folder (the theme
 * directory plus the theme name) is deleted, the fragment's list is refreshed and its install
 * dialog is dismissed. On success, the fragment's onThemeChanged is called instead.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;

import com.calbevex.assistivetouch.bean.NameMap;
import com.calbevex.assistivetouch.helper.ZipExtractor;
import com.calbevex.assistivetouch.theme.ThemeManager;

import java.io.File;
import java.util.zip.ZipException;

/**
 * 解压主题线程
 */
final class ThemeUnzipThread extends Thread {
    final Context context;
    final String zipPath;
    final ThemeShopFragment fragment;
    final NameMap theme;
    ThemeUnzipThread(ThemeShopFragment fragment, NameMap theme, String zipPath, Context context) {
        this.fragment = fragment;
        this.theme = theme;
        this.zipPath = zipPath;
        this.context = context;
    }

    @Override
    public final void run() {
        super.run();
        String themeDir = ThemeManager.getThemeDir();
        // The folder to delete on failure is the theme directory string followed directly by the
        // theme name, with no separator added here.
        File removeThemdeDir = new File(themeDir + theme.getName());
        boolean isSuccess = true;
        File zipFile = new File(zipPath);
        try {
            ZipExtractor.extractZip(zipFile, themeDir);
        } catch (ZipException ex) {
            ThemeManager.deleteFileRecursively(removeThemdeDir);
            isSuccess = false;
            fragment.refreshList();
            if (fragment.installDialog != null) {
                fragment.installDialog.dismiss();
            }
            ex.printStackTrace();
        } catch (Exception ex) {
            ThemeManager.deleteFileRecursively(removeThemdeDir);
            isSuccess = false;
            fragment.refreshList();
            if (fragment.installDialog != null) {
                fragment.installDialog.dismiss();
            }
            ex.printStackTrace();
        }
        // isSuccess stays true only when neither catch ran, so a failed extraction is never
        // applied as the current theme.
        if (isSuccess) {
            //当主题解压成功时直接拿来应用
            fragment.onThemeChanged(context, theme);
        }
    }
}
