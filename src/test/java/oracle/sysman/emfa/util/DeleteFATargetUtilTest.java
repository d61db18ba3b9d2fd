package oracle.sysman.emfa.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.jdbc.OracleCallableStatement;

import org.junit.Test;

/** Deleting a suite instance deletes its domains, then the instance. */
public class DeleteFATargetUtilTest {

    @Test
    public void theInstancesDomainsAreDeletedBeforeIt() throws Exception {
        final List<String> deleted = new ArrayList<String>();
        // The repository finds domain1 among the domain-typed targets holding the instance's families.
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (m.getName().equals("prepareCall")) {
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleCallableStatement.class}, (p2, m2, a2) -> {
                    if (m2.getName().equals("setString")) deleted.add((String) a2[1]);
                    return m2.getReturnType() == boolean.class ? false : null;
                });
            }
            if (!m.getName().equals("prepareStatement")) return null;
            final boolean domains = ((String) a[0]).contains("TARGET_TYPE IN ('weblogic_domain')");
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (!m2.getName().equals("executeQuery")) return null;
                final int[] row = {0};
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                    (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(domains && row[0]++ == 0) : m3.getName().equals("getString") ? "domain1" : null);
            });
        });

        DeleteFATargetUtil.deleteFATarget("instance1", "fusion_apps_instance", true, conn, new StringBuffer());

        assertEquals(Arrays.asList("domain1", "weblogic_domain", "instance1", "fusion_apps_instance"), deleted);
    }
}
