package oracle.sysman.mos.patchauto.database.impl;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.mos.patchauto.bean.model.exadata.AvailablePatch;

import org.junit.Test;

/** A recommended patch read from the repository carries its id, name, platform and release. */
public class PatchManagerTest {

    @Test
    public void aRecommendedPatchCarriesWhatItsRowHolds() throws Exception {
        final String[] row = {"1001", "p1001", "fix1", "226", "Linux x86-64", "9480", "Database", "600000000", "19.0.0.0.0",
            "Patch", "0", "American English", "3", "Security", "REQ1", "2020-01-01 00:00:00", "host1", "/readme", "10", "UID1001"};
        final boolean[] read = {false};
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> "next".equals(m.getName()) ? (Object) (!read[0] && (read[0] = true)) : "getString".equals(m.getName()) ? row[(Integer) a[0] - 1] : null);
        final PreparedStatement ps = (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class},
            (p, m, a) -> "executeQuery".equals(m.getName()) ? rs : null);
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> "prepareStatement".equals(m.getName()) ? ps : null);

        List<AvailablePatch> patches = new PatchManager(conn).getRecommendedPatches("version", "19.0.0.0.0");

        Patch patch = patches.get(0).getPatch();
        assertEquals("1001", patch.getPatchID());
        assertEquals("UID1001", patch.getUniquePatchID());
        assertEquals("p1001", patch.getPatchName());
        assertEquals("Linux x86-64", patch.getPlatform());
        assertEquals("19.0.0.0.0", patch.getRelease());
    }
}
