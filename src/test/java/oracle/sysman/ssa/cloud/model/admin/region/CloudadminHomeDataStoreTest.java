package oracle.sysman.ssa.cloud.model.admin.region;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import oracle.sysman.emInternalSDK.ssa.pojo.service.SsaTarget;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class CloudadminHomeDataStoreTest {

    @After
    public void clear() { EMExecutionContext.setConnection(null); }

    @Test
    public void unallocatedHostsAreListedByName() {
        final int[] row = {0};
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> m.getName().equals("next") ? (Object) (row[0]++ == 0)
                : m.getName().equals("getString") ? ((Integer) a[0] == 1 ? "host1" : "zone1") : null);
        final PreparedStatement stmt = (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {PreparedStatement.class}, (p, m, a) -> m.getName().equals("executeQuery") ? rs : null);
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> m.getName().equals("prepareStatement") ? stmt : null));

        List<SsaTarget> hosts = new CloudadminHomeDataStore().getUnAllocatedHostsForCloudTarget("zone1", "self_service_zone");

        assertEquals(1, hosts.size());
        assertEquals("host1", hosts.get(0).getTargetName());
        assertEquals("host", hosts.get(0).getTargetType());
    }
}
