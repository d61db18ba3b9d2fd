package oracle.sysman.emfa.model.delete;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emfa.rsc.FAMsg;

import org.junit.After;
import org.junit.Test;

public class DeleteFAModelTest {

    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    private static String confirmation(String name, String type) {
        DeleteFAModel model = new DeleteFAModel();
        model.setTargetName(name);
        model.setTargetType(type);
        model.initializeData();
        return model.getDeleteConfirmation1();
    }

    // The delete confirmation names the target's type by the display name the repository holds
    // for it, and by the type itself where it holds none
    @Test
    public void confirmationNamesTheTargetTypeByItsDisplayName() {
        // the repository holds the display name of the instance service type only
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(OraclePreparedStatement.class, new InvocationHandler() {
                final List<Object> binds = new ArrayList<Object>();
                public Object invoke(Object p2, java.lang.reflect.Method m2, Object[] a2) {
                    if (m2.getName().equals("setString")) binds.add(a2[1]);
                    final boolean found = a[0].equals("select unique type_display_name from mgmt_targets where target_type = ? ")
                        && binds.equals(Arrays.asList("fusion_apps_instance_service"));
                    final int[] row = {-1};
                    return !m2.getName().equals("executeQuery") ? null : proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? ++row[0] < (found ? 1 : 0)
                        : m3.getName().equals("getString") ? "Fusion Instance Service" : null);
                }
            })));
        String format = ResourceBundle.getBundle(FAMsg.class.getName(), NLSUtil.getClientLocale()).getString("DELETE_CONFIRMATION");
        assertEquals(MessageFormat.format(format, "fa1_service", "Fusion Instance Service"), confirmation("fa1_service", "fusion_apps_instance_service"));
        assertEquals(MessageFormat.format(format, "pf1_service", "fusion_apps_pf_service"), confirmation("pf1_service", "fusion_apps_pf_service"));
    }

    // A product family alone on its domain, whose farm has no parent instance: the farm goes with the family,
    // and the confirmation names no instance
    @Test
    public void familyWithoutInstanceTakesOnlyItsFarm() {
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(OraclePreparedStatement.class, new InvocationHandler() {
                final List<Object> binds = new ArrayList<Object>();
                public Object invoke(Object p2, java.lang.reflect.Method m2, Object[] a2) {
                    if (m2.getName().equals("setString")) binds.add(a2[1]);
                    if (!m2.getName().equals("executeQuery")) return null;
                    // the family pf1 is the only one in domain D1, which belongs to farm F1 (farm1)
                    final String sql = (String) a[0];
                    final String value = binds.contains("weblogic_domain") ? "D1" : sql.startsWith("SELECT DEST_ME_GUID") ? "PF1"
                        : binds.contains("oracle_ias_farm") ? "F1" : sql.startsWith("SELECT TARGET_NAME") && binds.contains("F1") ? "farm1" : null;
                    final int[] row = {-1};
                    return proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? value != null && ++row[0] < 1
                        : m3.getName().equals("getString") ? ("TARGET_TYPE".equals(a3[0]) ? "oracle_ias_farm" : value) : null);
                }
            })));
        DeleteFAModel model = new DeleteFAModel();
        model.setTargetName("pf1");
        model.setTargetType("fusion_apps_pf_hcm");
        model.initializeData();
        ResourceBundle bundle = ResourceBundle.getBundle(FAMsg.class.getName(), NLSUtil.getClientLocale());
        assertEquals(bundle.getString("DELETE_FP_CONFIRMATION_1") + bundle.getString("DELETE_FP_CONFIRMATION_2"), model.getDeleteConfirmation2());
    }
}
