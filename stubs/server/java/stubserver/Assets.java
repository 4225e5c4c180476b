// Stand-in server (stubs/server): makes the binary files it serves at start, from the plain data - one
// solid-colour PNG per picture, theme zips laid out as the app unzips them, APK-like zips for downloads.
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Assets {
    private Assets() {
    }

    /** A PNG of the given size in one colour ("RRGGBB", or "AARRGGBB" for a translucent one); round when asked. */
    static byte[] png(int width, int height, String colour, boolean round) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        long argb = Long.parseLong(colour, 16);
        g.setColor(new Color((int) (colour.length() > 6 ? argb : 0xff000000L | argb), true));
        if (round) {
            g.fillOval(0, 0, width, height);
        } else {
            g.fillRect(0, 0, width, height);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue());
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /**
     * A theme as ThemeManager reads it once unzipped into its theme folder: the package's folder with
     * version.info, the name in values and values-zh strings.xml, the pressed button that marks it a
     * theme, the icon My themes shows, the floating button's selector and its two images, and the
     * panel backgrounds (".jj" is a PNG under another name).
     */
    static byte[] themeZip(String packageName, String name, int version, String colour) throws IOException {
        String strings = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n    <string name=\"theme_name\">"
                + name.replace("&", "&amp;").replace("<", "&lt;") + "</string>\n</resources>\n";
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put(packageName + "/version.info", String.valueOf(version).getBytes(StandardCharsets.UTF_8));
        entries.put(packageName + "/values/strings.xml", strings.getBytes(StandardCharsets.UTF_8));
        entries.put(packageName + "/values-zh/strings.xml", strings.getBytes(StandardCharsets.UTF_8));
        entries.put(packageName + "/drawable-hdpi/theme_btn_pressed.png", png(72, 72, colour, true));
        entries.put(packageName + "/drawable-hdpi/ic_launcher.png", png(72, 72, colour, true));
        entries.put(packageName + "/drawable/selector_btn_assistive.xml", ("<selector xmlns:android=\"http://schemas.android.com/apk/res/android\">\n"
                + "<item android:drawable=\"@drawable/btn_assistivetouch\" android:state_pressed=\"false\"/>\n"
                + "<item android:drawable=\"@drawable/btn_assistivetouch_pressed\" android:state_pressed=\"true\"/>\n"
                + "</selector>\n").getBytes(StandardCharsets.UTF_8));
        entries.put(packageName + "/drawable-hdpi/btn_assistivetouch.jj", png(72, 72, colour, true));
        entries.put(packageName + "/drawable-hdpi/btn_assistivetouch_pressed.jj", png(72, 72, "80" + colour, true));
        entries.put(packageName + "/drawable-hdpi/bg_touch.jj", png(96, 96, "c0" + colour, false));
        entries.put(packageName + "/drawable-hdpi/panel_bg.jj", png(96, 96, "c0" + colour, false));
        return zip(entries);
    }

    /** An APK-like zip: a plain-text manifest naming the package and version, nothing to run. */
    static byte[] apk(String packageName, int versionCode, String versionName) throws IOException {
        String manifest = "<manifest package=\"" + packageName + "\" android:versionCode=\"" + versionCode
                + "\" android:versionName=\"" + versionName + "\"/>\n";
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put("AndroidManifest.xml", manifest.getBytes(StandardCharsets.UTF_8));
        return zip(entries);
    }
}
