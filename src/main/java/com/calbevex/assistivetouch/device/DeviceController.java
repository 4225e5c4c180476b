/*
 * Single shared object for device actions behind the floating-touch service: screenshots, key
 * injection, recent apps and screen locking. Root work goes either through LicenseManager commands
 * or through a RootChecker shell held in the shell field. That shell is started on demand by one
 * of two launch methods and is cleared by releaseShell or closeShell after a failure. Screenshot
 * flows post Runnable tasks to the service's handler, which hide the panel, show the preview or
 * run key commands later. Locking is chosen by the lock_screen_type preference: device admin or a
 * root process.
 */
package com.calbevex.assistivetouch.device;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.widget.Toast;

import com.analytics.core.AnalyticsTracker;
import com.events.core.EventTracker;
import com.rootshell.core.LicenseManager;
import com.sec.android.app.screencapture.ScreenCapture;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.broadcastreceiver.LockScreenAdmin;
import com.calbevex.assistivetouch.helper.BitmapUtils;
import com.calbevex.assistivetouch.helper.ResourceHelper;
import com.calbevex.assistivetouch.helper.ScreenshotOverlay;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.simpletools.common.util.AppConstants;
import com.calbevex.easytouch.AppLauncherSelectActivity;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.easytouch.ExplainCantUninstallActivity;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 设备控制类
 */
public class DeviceController {

    private static final String TAG = DeviceController.class.getSimpleName();

    /**
     * Key passed to the overlay helper's promptOnKey by both promo tasks before a pop_praisebox
     * event is logged.
     */
    public static final String FEATURE_PRAISEBOX_ROOT_SCREENSHOTS = "root_sreenshot";

    /**
     * Sent as the type value of the pop_praisebox events in both the parameter map and the event
     * tracker call.
     */
    public static final String EVENT_PRAISEBOX_ROOT_SCREENSHOTS = "rootscreenshots";

    /**
     * Plain int stored by setState and returned by getState; this class attaches no meaning to its
     * values.
     */
    private int state;

    // REQUIRE ROOT ======
    private DataOutputStream outputStream;

    /**
     * Shared shell used by runShellCommand, execShellCommand and the two schedule methods; null
     * means it was never started or was released after a failure, so the next caller relaunches
     * it.
     */
    private RootChecker shell;
    // ====================

    private static DeviceController instance;

    // VARIABLES FOR LOCK SCREEN
    // =========================================================================
    private boolean screenLocked = false;

    private KeyguardManager keyguardService = null;

    private KeyguardManager keyguardManager;

    private KeyguardManager.KeyguardLock heldKeyguardLock = null;

    /**
     * Recreated on every lockScreen call; LockScreenFallbackTask reads it to re-enable the
     * keyguard after its deferred lock.
     */
    KeyguardManager.KeyguardLock keyguardLock;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static DeviceController getInstance() {
        if (instance == null) {
            instance = new DeviceController();
        }
        return instance;
    }

    /**
     * Returns 1 only when LicenseManager reports root and the command's result isSuccess,
     * otherwise 0; without root the command is never run.
     */
    public static int runAsRoot(String command) {
        // 检测是否已经root, 未ROOT不执行
        return LicenseManager.getInstance().isRooted()
                && LicenseManager.getInstance().runCommand(command).isSuccess() ? 1
                : 0;
    }

    /**
     * Calls AppLauncherSelectActivity.showDialog with 0 and, only when the context is an Activity,
     * applies the fade-in/fade-out transition pair.
     */
    public static void closeWithFade(Context context) {
        AppLauncherSelectActivity.showDialog(context, 0);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Framebuffer fallback capture. If fb0 exists but cannot be read and root is present, it
     * grants other-read, waits 500 ms and then captures through ScreenCapture. Afterwards it
     * revokes only the permission it added itself. A missing fb0, or no root when read is needed,
     * returns false without trying.
     */
    @SuppressWarnings({
        "deprecation"
    })
    private static boolean captureScreen(Context context, String outPath) {
        boolean success = false;
        boolean readGranted = false;

        File fb0 = new File("/dev/graphics/fb0");
        if (fb0.exists()) {
            if (!fb0.canRead()) {
                LicenseManager licenseManager = LicenseManager.getInstance();
                if (!licenseManager.isRooted()) {
                    return success;
                }
                licenseManager.runCommand("chmod o+r /dev/graphics/fb0");
                // Set only when this call ran the chmod, so a device whose fb0 was already
                // readable keeps its permissions.
                readGranted = true;
                try {
                    // Pause before canRead is checked again, so the chmod has time to take effect.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            if (fb0.canRead()) {

                try {
                    ScreenCapture.init();
                    File file = ScreenCapture.saveScreenshot(context, outPath);

                    // A null or zero-length file counts as failure even when no exception was
                    // thrown.
                    if (file != null && file.length() > 0) {
                        success = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (readGranted) {
                LicenseManager.getInstance().runCommand("chmod o-r /dev/graphics/fb0");
            }
        }
        return success;
    }

    /**
     * Same root gate as runAsRoot, but sends input keyevent with the given code; for example,
     * keyCode 4 runs "input keyevent 4". Returns 1 or 0.
     */
    public static int sendKeyEvent(int keyCode) {
        return LicenseManager.getInstance().isRooted()
                && LicenseManager.getInstance().runCommand("input keyevent " + keyCode).isSuccess() ? 1
                : 0;
    }

    // 通过反射调用状态栏服务的 toggleRecentApps
    public static void toggleRecentApps() throws Exception {
        // Fetches the statusbar binder from ServiceManager by reflection and loads the interface
        // class named by the binder's descriptor. It then calls asInterface on that class's first
        // nested class and invokes toggleRecentApps on the returned proxy. Any reflective failure,
        // including a null binder, propagates to the caller.
        Class<?> serviceManager = Class.forName("android.os.ServiceManager");
        IBinder binder = (IBinder) serviceManager.getMethod("getService", String.class)
                .invoke(serviceManager, "statusbar");
        Class<?> statusBarClass = Class.forName(binder.getInterfaceDescriptor());
        Object statusBar = statusBarClass.getClasses()[0].getMethod("asInterface", IBinder.class)
                .invoke(null, binder);
        Method toggleMethod = statusBarClass.getMethod("toggleRecentApps");
        toggleMethod.setAccessible(true);
        toggleMethod.invoke(statusBar);
    }

    /**
     * Starts the key-executor shell if none exists. Then, only if a shell object is present, it
     * posts DelayedServiceRestartTask after the user's screenshot delay.
     */
    public final void scheduleDelayedRestart(EasyTouchService easyTouchService) {
        if (shell == null) {
            startAppProcessKeyExecutor(easyTouchService);
        }

        if (shell != null) {
            easyTouchService.handler.postDelayed(new DelayedServiceRestartTask(this,
                    easyTouchService),
                    com.calbevex.assistivetouch.device.DeviceSettings.getInstance()
                            .getScreenshotDelay());
        }
    }

    /**
     * Same as scheduleDelayedRestart but posts ServiceRestartTask, whose promo task sends a
     * different second argument and whose fallback waits 5000 ms instead of 3000 ms.
     */
    public final void scheduleServiceRestart(final EasyTouchService easyTouchService) {
        if (shell == null) {
            startAppProcessKeyExecutor(easyTouchService);
        }

        if (shell != null) {
            easyTouchService.handler.postDelayed(new ServiceRestartTask(this, easyTouchService),
                    com.calbevex.assistivetouch.device.DeviceSettings.getInstance()
                            .getScreenshotDelay());
        }
    }

    /**
     * Returns a Bundle whose "code" is -2 when the license is not verified, -1 without root, and
     * otherwise 1 or 0 for capture success; "path" is added only in that last case. It blocks the
     * caller with sleeps, so if it runs on the handler's own thread the posted hide task cannot
     * run until it returns.
     */
    public final Bundle takeScreenshot(EasyTouchService easyTouchService) {
        String outPath = null;

        Bundle bundle = new Bundle();
        LicenseManager licenseManager = LicenseManager.getInstance();

        // 检测必要的权限是否获得
        if (!licenseManager.isVerified()) {
            bundle.putInt("code", -2);
            return bundle;
        } else if (!licenseManager.isRooted()) {
            bundle.putInt("code", -1);
            return bundle;
        }

        try {
            // Waits the user-configured screenshot delay before the UI is hidden.
            Thread.sleep(com.calbevex.assistivetouch.device.DeviceSettings.getInstance()
                    .getScreenshotDelay());
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // 截屏前关闭面板
        easyTouchService.handler.post(new ServiceRefreshTask(this, easyTouchService));

        try {
            // Gives the posted hide task 500 ms to run before the capture starts.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        boolean success = false;

        // 生成保存路径
        Date date = new Date();
        // File names have second resolution, so two captures in the same second produce the same
        // path.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

        File dirFile = new File(com.calbevex.assistivetouch.device.DeviceSettings.getInstance()
                .getScreenshotSavePath(easyTouchService.getApplicationContext()));

        // 检测文件夹是否存在
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        outPath = dirFile.getAbsolutePath() + "/" + sdf.format(date) + ".png";

        // On API 11+ with emulated storage, when /sdcard exists, a path under /storage/emulated/0/
        // is handed to LicenseManager in /sdcard/ form; for example,
        // /storage/emulated/0/Pictures/a.png becomes /sdcard/Pictures/a.png.
        if (Build.VERSION.SDK_INT >= 11 && Environment.isExternalStorageEmulated()) {
            // 模拟存储时改用 /sdcard 路径
            File downloadsFile =
                    new File("/sdcard");
            if (outPath.contains("/storage/emulated/0")
                    && downloadsFile.exists()) {
                success = licenseManager.takeScreenshot(outPath.replaceFirst(
                        "/storage/emulated/0/",
                        "/sdcard/"));
            } else {
                success = licenseManager.takeScreenshot(outPath);
            }
        } else {
            success = licenseManager.takeScreenshot(outPath);
        }

        // The checks below use outPath as built, not the rewritten /sdcard form passed to
        // takeScreenshot.
        File screenshotFile = new File(outPath);

        // A false result, a missing file or an empty file each trigger the framebuffer fallback,
        // which writes a .jpg under the same timestamp.
        if (!success || !screenshotFile.exists() || screenshotFile.length() == 0) {
            // 使用API失败, 改用 framebuffer 截屏

            outPath = dirFile.getAbsolutePath() + "/" + sdf.format(date) + ".jpg";

            success = captureScreen(easyTouchService.getApplicationContext(), outPath);
        }

        String model = Build.MODEL;
        // For one specific device model, a successful image is rotated in place before the preview
        // is made.
        if (model != null && model.contains("HUAWEI G606") && success) {
            BitmapUtils.rotateImageFile(outPath);
        }

        if (success) {

            // 预览操作
            final ScreenshotOverlay overlayCompat =
                    new ScreenshotOverlay(easyTouchService.getApplicationContext());
            // If decoding returns null, no preview is posted, but the Bundle still reports
            // success.
            final Bitmap bm = BitmapUtils.decodeBitmap(outPath);
            final String message = easyTouchService.getString(R.string.save_dir) + ": " + outPath;
            if (bm != null) {
                easyTouchService.handler.post(new ScreenshotSaveTask(this,
                        overlayCompat, bm, message));
            }

        }
        // "path" holds the .jpg path whenever the fallback ran, even if the fallback also failed.
        bundle.putInt("code", success ? 1 : 0);
        bundle.putString("path", outPath);

        return bundle;
    }

    /**
     * Creates a RootChecker and exports CLASSPATH to a jar in the app's files dir, adding
     * LD_LIBRARY_PATH on API 14+. It then execs app_process with the key-executor class. Returns
     * false if any step throws; the shell field keeps whatever was assigned, so callers such as
     * execShellCommand call releaseShell on false.
     */
    private boolean startAppProcessKeyExecutor(EasyTouchService easyTouchService) {
        boolean success = true;
        String command;
        String admobPath = easyTouchService.getFilesDir().getAbsolutePath() + "/admob.jar";
        try {
            // Both callers invoke this only while shell is null.
            shell = new RootChecker();

            // 设置CLASSPATH环境变量
            if (Build.VERSION.SDK_INT >= 14) {
                command =
                        "export LD_LIBRARY_PATH=/vendor/lib:/system/lib;export CLASSPATH="
                                + admobPath;
            } else {
                command = "export CLASSPATH=" + admobPath;
            }
            // The exports must be sent before the exec line so that app_process starts with that
            // classpath.
            shell.execute(command);

            command =
                    RootChecker.buildCommand("exec app_process ",
                            easyTouchService.getFilesDir().getAbsolutePath(),
                            " com.calbevex.common.keyexecutor.KeyExecutor");
            shell.execute(command);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Launches the key executor like startAppProcessKeyExecutor, but execs a myapp_process binary
     * from the files dir instead of app_process; runShellCommand uses this launcher and does not
     * check root first.
     */
    private boolean startMyAppProcess(EasyTouchService easyTouchService) {
        boolean success = true;
        String command;

        String classpath = easyTouchService.getFilesDir().getAbsolutePath() + "/admob.jar";
        try {
            shell = new RootChecker();

            // 设置CLASSPATH环境变量
            if (Build.VERSION.SDK_INT >= 14) {
                command =
                        "export LD_LIBRARY_PATH=/vendor/lib:/system/lib;export CLASSPATH="
                                + classpath;
            } else {
                command = "export CLASSPATH=" + classpath;
            }

            shell.execute(command);

            command =
                    RootChecker.buildCommand(
                            "exec " + easyTouchService.getFilesDir().getAbsolutePath()
                                    + "/myapp_process ",
                            easyTouchService.getFilesDir().getAbsolutePath(),
                            " com.calbevex.common.keyexecutor.KeyExecutor");

            shell.execute(command);

        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Closes and nulls the shared shell so the next command relaunches it; unlike closeShell, it
     * leaves outputStream alone.
     */
    private void releaseShell() {
        if (shell != null) {
            shell.close();
        }
        shell = null;
    }

    public final void setState(int i) {
        state = i;
    }

    public final int getState() {
        return state;
    }

    /**
     * Tears down both the shell and outputStream; outputStream is nulled in finally, so a close
     * that throws still clears it.
     */
    public final void closeShell() {
        if (shell != null) {
            shell.close();
            shell = null;
        }

        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                outputStream = null;
            }
        }
    }

    /**
     * Joins args with single spaces and passes the command, " " and that string to
     * RootChecker.buildCommand; for example, command "2" with 26, 3 gives the parts "2", " ", "26
     * 3". Returns -1 when no shell exists, 1 when execute returns, and 0 when it throws, releasing
     * the shell in that case.
     */
    public final int runShellCommand(EasyTouchService easyTouchService, String command, int... args) {
        int code = 0;

        // After a failed launch the partly started shell is released, so the null check below
        // yields -1.
        if (shell == null && !startMyAppProcess(easyTouchService)) {
            releaseShell();
        }

        if (shell == null) {
            code = -1;
        } else if (shell != null) {
            StringBuilder builder = new StringBuilder();

            // With no args the joined string is empty, so buildCommand receives an empty third
            // part.
            for (int i = 0; i < args.length; i++) {
                if (i != 0) {
                    builder.append(" ");
                }
                builder.append(args[i]);
            }

            String cmd = RootChecker.buildCommand(command, " ", builder.toString());

            try {
                shell.execute(cmd);
                code = 1;
            } catch (Exception e) {
                e.printStackTrace();
                releaseShell();
            }
        }
        return code;
    }

    /**
     * Runs getprop for the key and returns the first output line. Returns null on an I/O error or
     * when there is no output. Locks on this object, so concurrent reads run one at a time.
     */
    public final String readSystemProperty(String key) {
        String result = null;

        synchronized (this) {
            BufferedReader reader = null;
            try {
                Process process = Runtime.getRuntime().exec("getprop " + key);
                reader =
                        new BufferedReader(new InputStreamReader(process.getInputStream()),
                                1024);

                if (reader != null) {
                    result = reader.readLine();
                }

            } catch (IOException e) {
                // 读取失败时返回 null
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        // 忽略关闭异常
                    }
                }
            }
        }

        return result;
    }

    /**
     * Root-gated counterpart of runShellCommand that uses the app_process key-executor shell.
     * Returns -1 without root or when no shell exists, 1 when execute returns, and 0 when it
     * throws, after releasing the shell. Both promo tasks treat only 1 as success.
     */
    public final int execShellCommand(EasyTouchService easyTouchService, String command,
            int... args) {
        int code = 0;

        if (LicenseManager.getInstance().isRooted()) {

            if (shell == null && !startAppProcessKeyExecutor(easyTouchService)) {
                releaseShell();
            }

            if (shell != null) {
                if (shell != null) {
                    StringBuilder builder = new StringBuilder();

                    for (int i = 0; i < args.length; i++) {
                        if (i != 0) {
                            builder.append(" ");
                        }
                        builder.append(args[i]);
                    }

                    String cmd = RootChecker.buildCommand(command, " ", builder.toString());

                    try {
                        shell.execute(cmd);
                        code = 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                        releaseShell();
                    }
                }
            } else {
                code = -1;
            }

        } else {
            code = -1;
        }

        return code;
    }

    /**
     * Picks the lock method from the lock_screen_type preference, which defaults to 1: 1 uses
     * device admin, 2 starts a root power-key process, and any other value only creates the new
     * keyguard lock.
     */
    public final void lockScreen(EasyTouchService easyTouchService) {

        keyguardManager =
                ((KeyguardManager) easyTouchService.getSystemService(Context.KEYGUARD_SERVICE));
        // Kept in the field so LockScreenFallbackTask can re-enable this same lock later.
        keyguardLock = keyguardManager.newKeyguardLock(easyTouchService.getPackageName());

        com.calbevex.assistivetouch.device.DeviceSettings.getInstance();
        int lockScreenType = PrefHelper.getInt("lock_screen_type", 1);

        if (lockScreenType == 1) {
            // ADMIN DEVICE

            AppConstants.prepare();

            DevicePolicyManager devicePolicyManager =
                    (DevicePolicyManager)
                            easyTouchService.getSystemService(Context.DEVICE_POLICY_SERVICE);

            boolean adminActive =
                    devicePolicyManager.isAdminActive(new ComponentName(easyTouchService
                            .getPackageName(), LockScreenAdmin.class.getName()));
            // When the admin component is not active, the explanation activity is launched instead
            // of locking.
            if (adminActive) {

                try {

                    String model = Build.MODEL;
                    String brand = Build.BRAND;
                    if (Build.VERSION.SDK_INT >= 14) {
                        // For one brand below API 21, on models without "NOTE" in the name, the
                        // keyguard is first disabled and lockNow is deferred 50 ms to
                        // LockScreenFallbackTask, which re-enables the keyguard afterwards.
                        if (brand != null && brand.contains("Xiaomi")
                                && (Build.VERSION.SDK_INT < 21 && (model == null
                                || !model.contains("NOTE")))) {
                            if (keyguardLock != null) {
                                keyguardLock.disableKeyguard();
                            }
                            easyTouchService.handler
                                    .postDelayed(new LockScreenFallbackTask(this,
                                            devicePolicyManager, easyTouchService), 50);
                        } else {
                            devicePolicyManager.lockNow();
                        }

                    } else if (Build.VERSION.SDK_INT >= 8) {

                        devicePolicyManager.lockNow();
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                    Toast.makeText(easyTouchService,
                            easyTouchService.getString(R.string.str_lock_error_active_again),
                            Toast.LENGTH_LONG).show();
                    try {
                        try {
                            Intent intent = new Intent();
                            intent.setClassName("com.android.settings",
                                    "com.android.settings.DeviceAdminSettings");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            easyTouchService.startActivity(intent);
                        } catch (ActivityNotFoundException notFoundException) {
                            e.printStackTrace();
                            Toast.makeText(easyTouchService,
                                    easyTouchService
                                            .getString(R.string.str_lock_error_active_again),
                                    Toast.LENGTH_LONG).show();
                        }

                        if (Build.VERSION.SDK_INT >= 8) {
                            devicePolicyManager.removeActiveAdmin(new ComponentName(
                                    easyTouchService, LockScreenAdmin.class));
                            devicePolicyManager.lockNow();
                        }

                    } catch (SecurityException retryException) {
                        retryException.printStackTrace();

                        Toast.makeText(easyTouchService,
                                easyTouchService.getString(R.string.str_lock_error_active_again),
                                Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                try {
                    ExplainCantUninstallActivity.launch(easyTouchService
                            .getApplicationContext());

                    EventTracker.trackScreen(easyTouchService, "activity_lock_screen");
                } catch (Exception e) {
                    e.printStackTrace();

                    AnalyticsTracker.reportError(easyTouchService, e);

                    EventTracker.trackError(easyTouchService, e.getMessage());

                    Toast.makeText(
                            easyTouchService,
                            easyTouchService.getString(ResourceHelper.getIdentifier(
                                    easyTouchService, "string",
                                    "error_open_device_admin")), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        } else if (lockScreenType == 2) {
            // ROOT LOCK

            if (!RootChecker.isRootAvailable()) {
                Toast.makeText(easyTouchService, ResourceHelper.getIdentifier(easyTouchService,
                        "string", "error_operation_need_root"), Toast.LENGTH_LONG).show();
            }

            AppConstants.prepare();

            try {
                String clspath = easyTouchService.getFilesDir().getAbsolutePath() + "/admob_p.apk";
                // Local shell, separate from the shared shell field, so it does not disturb key
                // commands; ShellCloseTask closes it 5000 ms later.
                RootChecker shell = new RootChecker();

                String command;

                String logMessage = "lock_screen_type:root easyTouchService.getFilesDir().getAbsolutePath() = " + easyTouchService.getFilesDir()
                    .getAbsolutePath();

                AppConstants.prepare();

                // 设置CLASSPATH环境变量
                command = "export CLASSPATH=" + clspath;
                // CLASSPATH is exported before the exec line so app_process loads the power-key
                // executor from the files dir.
                shell.execute(command);

                command = RootChecker.buildCommand("exec app_process ",
                        easyTouchService.getFilesDir().getAbsolutePath(),
                        " com.calbevex.common.powerkeyexecutor.KeyExecutor");

                shell.execute(command);
                easyTouchService.handler.postDelayed(new ShellCloseTask(
                        this, shell), 5000);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses isKeyguardLocked on API 16+ and inKeyguardRestrictedInputMode below that; each call
     * also stores the manager in keyguardService.
     */
    public final boolean isKeyguardLocked(Context context) {

        keyguardService = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        if (Build.VERSION.SDK_INT >= 16) {
            return keyguardService.isKeyguardLocked();
        } else {
            return keyguardService.inKeyguardRestrictedInputMode();
        }
    }

}
