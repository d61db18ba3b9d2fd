package oracle.sysman.emmos.mos.model.login;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import oracle.mos.fwk.model.Privilege;
import oracle.mos.fwk.model.User;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSUser;

import org.junit.Test;

public class MOSLoginWorkerTest {

    private static Privilege priv(final String code) {
        return new Privilege() {
            @Override
            public String getCode() { return code; }
        };
    }

    /** A privilege listed after CSI_PATCH_DOWNLOAD is still set on the user. */
    @Test
    public void privilegeAfterPatchDownloadIsKept() {
        User user = new User() {
            @Override
            public List<Privilege> getUserPrivileges() {
                return Arrays.asList(priv("CSI_PATCH_DOWNLOAD"), priv("SW"));
            }
        };
        final boolean[] softwareCsi = { false };
        MOSUser mosUser = new MOSUser() {
            @Override
            public void setSoftwareCsiPrivilege(boolean b) { softwareCsi[0] = b; }
        };
        MOSLoginWorker.extractUserPriv(user, mosUser);
        assertTrue("SW privilege after CSI_PATCH_DOWNLOAD", softwareCsi[0]);
    }
}
