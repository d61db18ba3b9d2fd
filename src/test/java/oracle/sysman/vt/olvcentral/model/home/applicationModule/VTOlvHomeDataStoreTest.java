package oracle.sysman.vt.olvcentral.model.home.applicationModule;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.vt.olvcentral.model.home.view.OlvTargetFluxInfo;

import org.junit.After;
import org.junit.Test;

/** The home page's target flux chart data. */
public class VTOlvHomeDataStoreTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void aRowBeforeTheFirstDayIsLeftOut() {
        // Two rows: 3 created now, and 5 at the query's cutoff (now minus 7 days), before the first day's bucket.
        final long now = System.currentTimeMillis();
        final Object[][] rows = {{"created", 3, new Timestamp(now)}, {"created", 5, new Timestamp(now - 7L * 24 * 3600 * 1000)}};
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> {
                        if (!m2.getName().equals("executeQuery")) return null;
                        final int[] row = {-1};
                        return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(++row[0] < rows.length)
                                : m3.getName().startsWith("get") ? rows[row[0]][(Integer) a3[0] - 1] : null);
                    })));

        OlvTargetFluxInfo[] days = new VTOlvHomeDataStore().getOlvTargetFluxInfo("oracle_olv_manager", "oracle_vm_guest", 7);

        assertEquals(7, days.length);
        assertEquals(3, days[6].getNoOfNewTargets());
    }
}
