/*
 * Checks that LocalPref writes each value to a pref.conf file as key<value>, reads it back, and
 * gives -1 for an absent long. It also checks that PrefFileStore.migrateSharedPrefs imports the
 * old "config" SharedPreferences.
 */
package com.calbevex.assistivetouch;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.calbevex.simpletools.common.pref.LocalPref;
import com.calbevex.simpletools.common.pref.PrefFileStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** The prefs that the UI and the service share go through LocalPref into one key<value> file. */
@RunWith(RobolectricTestRunner.class)
public class PrefStoreTest {

    @Test
    public void valuesAreWrittenToTheFileAndOldPrefsMigrateOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The store is one per process: a fresh one for this test's files.
        ReflectionHelpers.setStaticField(PrefFileStore.class, "instance", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(PrefFileStore.class, "cache")).clear();
        // Seeds the legacy prefs before the migration. commit writes synchronously, so
        // migrateSharedPrefs sees both keys.
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("smart_hide", true).putString("themeshoptags", "skip").commit();
        String dir = context.getFilesDir().getAbsolutePath();
        LocalPref pref = new LocalPref(dir);

        // Pins putInt's return for a new key to 1.
        assertEquals(1, pref.putInt("float_alpha", 80));
        assertEquals(80, pref.getInt("float_alpha"));
        assertEquals(-1, pref.getLong("missing"));
        String file = new String(Files.readAllBytes(new File(dir, "pref.conf").toPath()));
        // The whole file is the single entry, with no separator or trailing newline.
        assertEquals("float_alpha<80>", file);

        PrefFileStore.migrateSharedPrefs(context);
        // A boolean true comes over as the string "1", while themeshoptags is expected not to be
        // imported at all.
        assertEquals("1", PrefFileStore.get("smart_hide"));
        assertEquals(null, PrefFileStore.get("themeshoptags"));
    }
}
