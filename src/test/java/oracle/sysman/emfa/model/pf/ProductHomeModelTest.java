package oracle.sysman.emfa.model.pf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class ProductHomeModelTest {

    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    private static String instanceOf(String product) {
        ProductHomeModel model = new ProductHomeModel();
        model.setTargetName(product);
        model.setTargetType("fusion_apps_product");
        model.initializeData();
        return model.getFusionInstanceName();
    }

    // A product's home names the fusion instance whose memberships hold the product
    @Test
    public void productHomeNamesItsFusionInstance() {
        // the repository's memberships: fa1_HCM_Payroll is a member of the group grp1 and of the instance fa1
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(PreparedStatement.class, new InvocationHandler() {
                final List<Object> binds = new ArrayList<Object>();
                public Object invoke(Object p2, java.lang.reflect.Method m2, Object[] a2) {
                    if (m2.getName().equals("setString")) binds.add(a2[1]);
                    final List<String[]> rows = new ArrayList<String[]>();
                    if (a[0].toString().contains("from mgmt_flat_target_memberships") && binds.equals(Arrays.asList("fusion_apps_product", "fa1_HCM_Payroll"))) {
                        rows.add(new String[] {"grp1", "composite"});
                        rows.add(new String[] {"fa1", "fusion_apps_instance"});
                    }
                    final int[] row = {-1};
                    return !m2.getName().equals("executeQuery") ? null : proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? ++row[0] < rows.size()
                        : m3.getName().equals("getString") ? rows.get(row[0])[a3[0].equals("target_name") ? 0 : 1] : null);
                }
            })));
        assertEquals("fa1", instanceOf("fa1_HCM_Payroll"));
        assertNull(instanceOf("fa1_FIN_GL"));
    }
}
