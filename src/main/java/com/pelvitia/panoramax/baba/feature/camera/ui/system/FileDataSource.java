/*
 * Supplies relative folder paths under Pictures and DCIM, each ending in a Baba subfolder, plus a
 * unique base name for each new capture file.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.system;

import android.os.Environment;

import java.io.File;
import java.util.UUID;

public abstract class FileDataSource {
    public static final String folderDCMIPath;
    public static final String folderPicturesPath;

    static {
        String directory = Environment.DIRECTORY_PICTURES;
        String separator = File.separator;
        folderPicturesPath = directory + separator + "Baba";
        folderDCMIPath = Environment.DIRECTORY_DCIM + separator + "Baba";
    }

    /**
     * Epoch milliseconds plus a random UUID, so two captures in the same millisecond still get
     * different names; no extension is added.
     */
    public static String getCurrentFileName() {
        return System.currentTimeMillis() + "-" + UUID.randomUUID();
    }
}
