package oracle.sysman.ssa.console.ui.setup;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** Saving the self-service request policy's network restriction. */
public class SSARequestPolicyModelBeanTest {

    @After
    public void clear() {
        VirtualizationContext.removeContext();
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void restrictingNetworksUpdatesTheRolesNetworks() {
        // No role has zones or network profiles yet; the statements run are kept.
        final List<String> sql = new ArrayList<String>();
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> {
                if (!m.getName().equals("prepareStatement")) return null;
                sql.add((String) a[0]);
                return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? (m2.getReturnType() == boolean.class ? (Object) false : null)
                        : Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.FALSE : null));
            }));
        // The page's restriction switch, turned on.
        SSARequestPolicyModelBean bean = new SSARequestPolicyModelBean() {
            public boolean getNetworkRestricted() { return true; }
        };

        bean.updateAssociatedNetworks();

        assertTrue(sql.toString(), !sql.isEmpty() && sql.get(0).contains("ssa_role_zone_map"));
    }
}
