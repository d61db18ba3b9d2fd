package oracle.sysman.ssa.cloud.uimodel.region;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class StatusRegionModelTest {

    /** Status and count rows the repository holds for the members of zone1. */
    private List<int[]> counts = Collections.emptyList();

    private static <T> T proxy(Class<T> c, java.lang.reflect.InvocationHandler h) {
        return c.cast(Proxy.newProxyInstance(StatusRegionModelTest.class.getClassLoader(), new Class<?>[] { c }, h));
    }

    /** Answers only the status count query on zone1's members, with the name and type bound. */
    private void repository() {
        final String query = StatusRegionModel.STATUS_QUERY_WITH_TARGET.replaceAll("<FILTER>", "");
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement") || !query.equals(a[0])) return null;
            final List<Object> binds = new ArrayList<Object>();
            return proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) binds.add(a2[1]);
                if (!m2.getName().equals("executeQuery")) return null;
                final Iterator<int[]> it = (binds.equals(Arrays.asList("zone1", "oracle_vm_zone"))
                    ? counts : Collections.<int[]>emptyList()).iterator();
                final int[][] cur = new int[1][];
                return proxy(ResultSet.class, (p3, m3, a3) -> {
                    switch (m3.getName()) {
                    case "next": return it.hasNext() && (cur[0] = it.next()) != null;
                    case "findColumn": return "current_status".equals(a3[0]) ? 1 : 2;
                    case "getInt": return cur[0][(Integer) a3[0] - 1];
                    default: return null;
                    }
                });
            });
        }));
    }

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    /** Once the last member has left migration, a refresh shows none under migration. */
    @Test
    public void refreshCountsTargetsUnderMigrationAgain() {
        repository();
        StatusRegionModel region = new StatusRegionModel();
        counts = Collections.singletonList(new int[] { 91, 2 });
        region.initializeData("zone1", "oracle_vm_zone", null);
        assertEquals(2, region.getTotalTargetsUnderMigration());

        counts = Collections.singletonList(new int[] { 99, 2 });
        region.initializeData("zone1", "oracle_vm_zone", null);
        assertEquals(0, region.getTotalTargetsUnderMigration());
        assertEquals(2, region.getTotalMonitoredTargets());
    }
}
