/*
 * Persists three values, a coin count, a registered flag and a failure count, in the private
 * preferences file "android_coin" and mirrors each into its own file under a hidden directory on
 * external storage. Reads prefer the preferences. When these hold the default (0 or false), the
 * mirror file is read and a positive or true value is copied back. When they hold a positive or
 * true value, the mirror is rewritten, so each copy can restore the other. Public methods lock on
 * the class, and file errors are printed, never thrown.
 */
package com.calbevex.assistivetouch.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public final class CoinStorage {

    /**
     * Does nothing when external storage is not mounted. Parent directories are made first since
     * the hidden directory may be absent. FileWriter truncates, so the file holds only the latest
     * value as decimal text, e.g. 25 is stored as "25".
     */
    private static void writeCacheFile(final int cache_val) {
        BufferedWriter writer = null;
        boolean e = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (e) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/.hahapicture/android_coin_cache");
            if (!file.exists()) {
                File f = file.getParentFile();
                if (!f.exists()) {
                    f.mkdirs();
                }
                try {
                    file.createNewFile();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
            try {
                writer = new BufferedWriter(new FileWriter(file));
                writer.write(cache_val + "");
                writer.flush();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when storage is unmounted or the file is missing. It also returns 0 when the first
     * line is empty or not an integer, since a null or bad line makes Integer.valueOf throw, which
     * is caught.
     */
    private static int readCacheFile() {
        int result = 0;
        boolean e = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (e) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/.hahapicture/android_coin_cache");
            if (file.exists()) {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(file));
                    result = Integer.valueOf(reader.readLine());
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }
                    }
                }
            }
        }
        return result;

    }

    public static synchronized void saveCoinCache(Context context, final int cache_val) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("android_coin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("android_coin_cache", cache_val);
        // commit writes synchronously, so the preference is stored before the mirror file is
        // written; any value is saved, including zero or a negative one.
        editor.commit();
        writeCacheFile(cache_val);
    }

    public static synchronized int getCoinCache(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("android_coin", Context.MODE_PRIVATE);
        int result = sharedPreferences.getInt("android_coin_cache", 0);
        // Zero counts as unset: e.g. prefs 0 and file "25" return 25 and copy it into prefs. A
        // negative stored value takes neither branch and is returned without touching the file.
        if (result == 0) {
            result = readCacheFile();
            if (result > 0) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("android_coin_cache", result);
                editor.commit();
            }
        } else if (result > 0) {
            writeCacheFile(result);
        }
        return result;
    }

    /**
     * Memoizes only a true result for the life of the process; false is never cached, so
     * isRegistered keeps checking until it finds true.
     */
    private static boolean registerFlagCached = false;
    private static boolean loaded = false;

    private static void writeRegisterFlagFile() {
        BufferedWriter writer = null;
        boolean e = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (e) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/.hahapicture/android_coin_register_flag");
            if (!file.exists()) {
                File f = file.getParentFile();
                if (!f.exists()) {
                    f.mkdirs();
                }
                try {
                    file.createNewFile();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
            try {
                writer = new BufferedWriter(new FileWriter(file));
                // The literal text "true" is what readRegisterFlagFile parses back.
                writer.write("true");
                writer.flush();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Boolean.valueOf accepts "true" in any case; any other text, or an empty file whose readLine
     * gives null, yields false without an exception.
     */
    private static boolean readRegisterFlagFile() {
        boolean result = false;
        boolean e = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (e) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/.hahapicture/android_coin_register_flag");
            if (file.exists()) {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(file));
                    result = Boolean.valueOf(reader.readLine());
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * registerFlagCached is not set here; the next isRegistered call finds true in prefs and
     * caches it.
     */
    public synchronized static void markRegistered(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("android_coin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("android_coin_register_flag", true);
        editor.commit();
        writeRegisterFlagFile();
    }

    public synchronized static boolean isRegistered(Context context) {
        // Once true, later calls return at once without reading prefs or the file.
        if (registerFlagCached) {
            return registerFlagCached;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("android_coin", Context.MODE_PRIVATE);
        registerFlagCached = sharedPreferences.getBoolean("android_coin_register_flag", false);
        if (!registerFlagCached) {
            registerFlagCached = readRegisterFlagFile();
            if (registerFlagCached) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("android_coin_register_flag", true);
                editor.commit();
            }
        } else {
            // Prefs already hold true, so the mirror file is refreshed once per process, on the
            // first lookup that finds it.
            writeRegisterFlagFile();
        }
        return registerFlagCached;
    }

    /**
     * Same steps as writeCacheFile, but the target is the android_coin_fail file.
     */
    private static void writeFailFile(final int fail) {
        BufferedWriter writer = null;
        boolean e = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (e) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/.hahapicture/android_coin_fail");
            if (!file.exists()) {
                File f = file.getParentFile();
                if (!f.exists()) {
                    f.mkdirs();
                }
                try {
                    file.createNewFile();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
            try {
                writer = new BufferedWriter(new FileWriter(file));
                writer.write(fail + "");
                writer.flush();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns 0 on the same failures as readCacheFile: no storage, no file, or an unreadable first
     * line.
     */
    private static int readFailFile() {
        int result = 0;
        boolean e = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (e) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/.hahapicture/android_coin_fail");
            if (file.exists()) {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(file));
                    result = Integer.valueOf(reader.readLine());
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }
                    }
                }
            }
        }
        return result;
    }

    public synchronized static void addFailCount(Context context, int failCount) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("android_coin", Context.MODE_PRIVATE);
        // Reads the current total with the prefs-then-file fallback before adding, e.g. stored 3
        // plus failCount 2 puts 5 in both places; a negative failCount lowers the total, and int
        // overflow wraps.
        int count = getFailCount(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("android_coin_fail", count + failCount);
        editor.commit();
        writeFailFile(count + failCount);
    }

    /**
     * Called from addFailCount while the class lock is already held, which works because Java
     * monitors are reentrant. Zero again means unset and falls back to the file.
     */
    private static synchronized int getFailCount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("android_coin", Context.MODE_PRIVATE);
        int result = sharedPreferences.getInt("android_coin_fail", 0);
        if (result == 0) {
            result = readFailFile();
            if (result > 0) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("android_coin_fail", result);
                editor.commit();
            }
        } else if (result > 0) {
            writeFailFile(result);
        }
        return result;
    }

}
