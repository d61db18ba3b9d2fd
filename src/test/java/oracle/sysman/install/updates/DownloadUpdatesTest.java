package oracle.sysman.install.updates;

import static org.junit.Assert.assertEquals;

import oracle.sysman.install.oneclick.EMGCInstallStaticVariables;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Checking a download location for installer updates. */
public class DownloadUpdatesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aLocationWithoutMetadataIsInvalid() {
        assertEquals(EMGCInstallStaticVariables.INVALID_METADATA,
                     DownloadUpdates.getInstance().checkForUpdatesAtDowloadedLocation(tmp.getRoot().getPath()));
    }

    /** The disk's oraparam.ini names the update's bug ids and version in its [Oracle] section. */
    @Test
    public void updateInfoIsReadFromTheDisksOraparam() throws Exception {
        java.io.File install = tmp.newFolder("install");
        java.nio.file.Path ini = new java.io.File(install, "oraparam.ini").toPath();
        java.nio.file.Files.write(ini, "[Oracle]\nBUG_IDS=101\n\n[Generic]\nVERSION=13.5\n".getBytes());
        assertEquals(false, DownloadUpdates.getInstance().getInfoFromOraparm(tmp.getRoot().getPath()));
        java.nio.file.Files.write(ini, "[Oracle]\n# update\nBUG_IDS=101\nVERSION = 13.5\n".getBytes());
        assertEquals(true, DownloadUpdates.getInstance().getInfoFromOraparm(tmp.getRoot().getPath()));
    }
}
