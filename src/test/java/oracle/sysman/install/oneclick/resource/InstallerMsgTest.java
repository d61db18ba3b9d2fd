package oracle.sysman.install.oneclick.resource;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Installer messages as the installer formats them. */
public class InstallerMsgTest {

    @Test
    public void aMissingPatchesLocationIsReportedAsSuch() {
        assertEquals("You have entered the OMS patches location \"/u01/patches\" that does not exist."
                     + " Enter the correct location, and try again.",
                     ResourceBundleManager.getString("OMS_PATCHES_LOC_NOT_EXISTS", new Object[] { "/u01/patches" }));
    }
}
