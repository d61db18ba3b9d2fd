package oracle.sysman.vi.service.tenancy.impl;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.PermissionResource;

import org.junit.Test;

/** J251.6: the permission resources of a site come from the repository rows, one per resource with its actions. */
public class PermissionManagerImplTest {

    @Test
    public void repositoryRowsGroupActionsPerResource() throws Exception {
        final String[][] rows = {{"instance", "read"}, {"instance", "update"}};
        final int[] at = {-1};
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> m.getName().equals("next") ? ++at[0] < rows.length
                : m.getName().equals("getString") ? rows[at[0]]["PERM_RES_NAME".equals(a[0]) ? 0 : 1] : null);
        final PreparedStatement ps = (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(),
            new Class<?>[] {PreparedStatement.class}, (p, m, a) -> m.getName().equals("executeQuery") ? rs : null);
        Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareStatement") ? ps : null);

        List<PermissionResource> resources = new PermissionManagerImpl().getPermissionResources(new VirtualizationContext(conn, null, null));
        assertEquals(1, resources.size());
        assertEquals("instance", resources.get(0).getResourceType());
        assertEquals("[read, update]", resources.get(0).getActions().toString());
    }
}
