package oracle.sysman.emas.mwc.common.uimodel.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emas.mwc.common.ui.poolHome.LbrTargetGeneralInfoViewModel;

import org.junit.After;
import org.junit.Test;

/** Deleting a load balancer configuration, and the pools mapped to it. */
public class LbrConfigsRegionModelTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void aConfigurationInUseIsKeptAndADeletedOneLosesItsPools() throws Exception {
        // MWC_LBR_TARGET_MAPPING: lbr 1 maps pool P1, which runs a service instance; lbr 2 (a third-party balancer) maps P2 and P3
        final List<List<Object>> mapping = new ArrayList<List<Object>>(Arrays.asList(Arrays.<Object>asList(1, "P1"), Arrays.<Object>asList(2, "P2"), Arrays.<Object>asList(2, "P3")));
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) return null;
            final String sql = (String) a[0];
            final Map<Integer, Object> binds = new HashMap<Integer, Object>();
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().startsWith("set") && a2.length == 2) binds.put((Integer) a2[0], a2[1]);
                if (m2.getName().equals("executeUpdate") && sql.contains("MWC_LBR_TARGET_MAPPING")) mapping.removeIf(row -> row.get(0).equals(binds.get(1)));
                if (!m2.getName().equals("executeQuery")) return m2.getReturnType() == int.class ? 0 : null;
                final List<Object[]> rows = new ArrayList<Object[]>();
                for (List<Object> row : mapping)
                    if (row.get(0).equals(binds.get(1)) && (sql.contains("GP_CFW_SVC_INSTANCES") ? row.get(1).equals("P1") : sql.contains("select POOL_GUID")))
                        rows.add(new Object[] {row.get(1)});
                if (sql.contains("EMAS_LBR_CORE_PROPERTIES") && (Integer.valueOf(2).equals(binds.get(1)) || "lbr2".equals(binds.get(1))))
                    rows.add(new Object[] {2, "lbr2", null, null, "THIRD_PARTY"});
                final int[] next = {-1};
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(++next[0] < rows.size())
                    : m3.getName().equals("getString") && (Integer) a3[0] <= rows.get(next[0]).length ? (String) rows.get(next[0])[(Integer) a3[0] - 1]
                    : m3.getName().equals("getInt") ? (Integer) a3[0] == 1 ? rows.get(next[0])[0] : 0 : null);
            });
        }));
        LbrConfigsRegionModel region = new LbrConfigsRegionModel();
        region.setSelectedLbrId(1);
        assertTrue(region.hasActiveSvcInstances());
        region.setSelectedLbrId(2);
        if (!region.hasActiveSvcInstances()) region.delete();

        assertEquals(Arrays.asList(Arrays.<Object>asList(1, "P1")), mapping);
        LbrTargetGeneralInfoViewModel lbr1 = new LbrTargetGeneralInfoViewModel();
        lbr1.setLbrId(1);
        lbr1.regionPreTask();
        assertEquals("P1", lbr1.getMemberRows()[0].getPoolGuid());
    }
}
