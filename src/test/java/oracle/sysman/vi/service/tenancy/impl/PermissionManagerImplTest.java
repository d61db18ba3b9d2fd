package oracle.sysman.vi.service.tenancy.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.PermissionResource;

import org.junit.Test;

/** The permission resources of a site come from the repository rows, one per resource with its actions. */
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

    /** A synchronization whose insert of the site's resources fails commits nothing: the delete of the old rows is rolled back with it. */
    @Test
    public void aFailedInsertCommitsNoDelete() throws Exception {
        final List<String> ends = new ArrayList<String>();
        final int[] at = {-1};
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> m.getName().equals("next") ? ++at[0] < 1 : m.getName().equals("getString") ? ("PERM_RES_NAME".equals(a[0]) ? "instance" : "read") : null);
        final PreparedStatement ps = (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(),
            new Class<?>[] {PreparedStatement.class}, (p, m, a) -> m.getName().equals("executeQuery") ? rs : m.getName().equals("execute") ? (Object) false : null);
        Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (m.getName().equals("prepareStatement") && ((String) a[0]).startsWith("INSERT")) throw new SQLException("insert refused");
            if (m.getName().equals("commit") || m.getName().equals("rollback")) ends.add(m.getName());
            return m.getName().equals("prepareStatement") ? ps : null;
        });

        try {
            new PermissionManagerImpl().synchronizePermissionResources(new VirtualizationContext(conn, new EMTarget("site1", "oracle_nimbula_site"), null));
            fail();
        } catch (ViServiceException e) {
            assertEquals(15002, e.getErrorCode());
        }
        assertEquals("[rollback]", ends.toString());
    }
}
