// Stand-in for B4A's core File object (anywheresoftware.b4a.objects.streams.File): real folders, plus the APK's assets through AssetManager.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class File {
    /** Marker standing for the APK's assets; not a real folder. */
    private static final String ASSETS_DIR = "AssetsDir";

    /** Folder holding unpacked copies of the assets; null means assets are read from the APK. */
    public static String virtualAssetsFolder = null;

    /** Name of an asset's copy inside virtualAssetsFolder (assets are stored lowercased). */
    public static String getUnpackedVirtualAssetFile(String name) {
        return name.toLowerCase(java.util.Locale.ROOT);
    }

    public String getDirAssets() {
        return ASSETS_DIR;
    }

    public String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public String Combine(String dir, String name) {
        return new java.io.File(dir, name).toString();
    }

    public boolean Exists(String dir, String name) {
        if (ASSETS_DIR.equals(dir)) {
            try (InputStream in = openAsset(name)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, name).exists();
    }

    public String ReadString(String dir, String name) throws IOException {
        try (InputStream in = openInput(dir, name)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                bytes.write(buf, 0, n);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }

    /** The file, or the asset when dir is the assets marker. */
    public static InputStream openInput(String dir, String name) throws IOException {
        if (ASSETS_DIR.equals(dir)) {
            return openAsset(name);
        }
        return new FileInputStream(new java.io.File(dir, name));
    }

    /** Opens an asset by its name, falling back to the lowercased name. */
    private static InputStream openAsset(String name) throws IOException {
        try {
            return BA.applicationContext.getAssets().open(name);
        } catch (FileNotFoundException e) {
            String lower = name.toLowerCase(java.util.Locale.ROOT);
            if (lower.equals(name)) {
                throw e;
            }
            return BA.applicationContext.getAssets().open(lower);
        }
    }
}
