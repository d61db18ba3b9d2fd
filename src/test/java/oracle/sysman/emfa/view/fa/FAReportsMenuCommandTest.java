package oracle.sysman.emfa.view.fa;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class FAReportsMenuCommandTest {

    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
        System.clearProperty("oracle.sysman.emSDK.svlt.ConsoleServerName");
    }

    // The reports item shows on the OMS where the cloud plug-in is deployed, and only there
    @Test
    public void reportsShowWhereTheCloudPluginIsDeployed() {
        // the repository's deployed plug-ins: the cloud plug-in on oms1, the FA plug-in on oms2
        final List<List<Object>> deployed = Arrays.asList(Arrays.<Object>asList("oracle.sysman.opcc", "oms1"), Arrays.<Object>asList("oracle.sysman.emfa", "oms2"));
        EMSecurityContext.setConnection(proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(PreparedStatement.class, new InvocationHandler() {
                final List<Object> binds = new ArrayList<Object>();
                public Object invoke(Object p2, java.lang.reflect.Method m2, Object[] a2) {
                    if (m2.getName().equals("setString")) binds.add(a2[1]);
                    final boolean found = a[0].toString().contains("from gc_current_deployed_plugin") && a[0].toString().contains("destination_type = 'OMS'") && deployed.contains(binds);
                    final int[] row = {-1};
                    return !m2.getName().equals("executeQuery") ? null : proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? ++row[0] < (found ? 1 : 0) : null);
                }
            })));
        List<Boolean> visible = new ArrayList<Boolean>();
        for (String oms : new String[] {"oms1", "oms2"}) {
            System.setProperty("oracle.sysman.emSDK.svlt.ConsoleServerName", oms);
            visible.add(new FAReportsMenuCommand().getMenuItem(null).isVisible());
        }
        assertEquals("[true, false]", visible.toString());
    }
}
