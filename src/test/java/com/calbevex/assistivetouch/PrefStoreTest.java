package com.calbevex.assistivetouch;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.calbevex.simpletools.common.pref.LocalPref;
import com.calbevex.simpletools.common.pref.PrefFileStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.nio.file.Files;

/** The prefs that the UI and the service share go through LocalPref into one key<value> file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until the app's Application is in the build
public class PrefStoreTest {

    /** The store is a process-wide singleton; each test's app has a new files dir, so it starts empty here. */
    @Before
    public void resetStore() throws Exception {
        Field instance = PrefFileStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field cache = PrefFileStore.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void valuesAreWrittenToTheFileAndOldPrefsMigrateOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("smart_hide", true).putString("themeshoptags", "skip").commit();
        String dir = context.getFilesDir().getAbsolutePath();
        LocalPref pref = new LocalPref(dir);

        assertEquals(1, pref.putInt("float_alpha", 80));
        assertEquals(80, pref.getInt("float_alpha"));
        assertEquals(-1, pref.getLong("missing"));
        String file = new String(Files.readAllBytes(new File(dir, "pref.conf").toPath()));
        assertEquals("float_alpha<80>", file);

        PrefFileStore.migrateSharedPrefs(context);
        assertEquals("1", PrefFileStore.get("smart_hide"));
        assertEquals(null, PrefFileStore.get("themeshoptags"));
    }
}
