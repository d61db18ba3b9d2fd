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
}
