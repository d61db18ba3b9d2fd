package oracle.sysman.emas.mwc.common.ui.poolHome;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** J001.1: the middleware pool home's general region. */
public class PoolGeneralInfoViewModelTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void aThirdPartyBalancerIsLabelled() {
        // The pool's load balancer row: name and type as stored.
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> {
                        if (!m2.getName().equals("executeQuery")) return null;
                        final int[] next = {0};
                        return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(next[0]++ == 0)
                                : m3.getName().equals("getString") ? new String[] {"lbr1", "THIRD_PARTY"}[(Integer) a3[0] - 1] : null);
                    })));
        PoolGeneralInfoViewModel model = new PoolGeneralInfoViewModel();
        model.regionPreTask("pool1", "mwaas_zone_pool");

        assertEquals(java.util.ResourceBundle.getBundle(PoolGeneralInfoViewModel.MWC_COMMON_UI_MSG_FILE).getString("LBR_TYPE_TP"), model.getLbrTypeDisplayString());
    }
}
