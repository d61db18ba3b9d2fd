package oracle.sysman.ha.configbackup;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class ConfigureBackupViewBeanTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
        EMExecutionContext.setConnection(null);
    }

    /** The configure backup page's URL carries the GUID and Version property the repository holds for orcl. */
    @Test
    public void jetUrlCarriesTheTargetsGuidAndVersion() throws Exception {
        // the repository: orcl's GUID in mgmt_targets, its Version in mgmt$target_properties
        EMConnection repo = new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                final List<Object> bound = new ArrayList<Object>();
                return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p, m, a) -> {
                        if (m.getName().equals("setString")) { bound.add(a[1]); return null; }
                        if (!m.getName().equals("executeQuery")) return null;
                        final String value = !bound.subList(0, 2).equals(java.util.Arrays.asList("orcl", "oracle_database")) ? null
                            : sql.contains("select target_guid from mgmt_targets") ? "A1B2C3" : bound.contains("Version") ? "19.0.0.0.0" : null;
                        final boolean[] read = {false};
                        return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p2, m2, a2) -> m2.getName().equals("next") ? (Object) (value != null && !read[0] && (read[0] = true)) : value);
                    });
            }
        };
        EMSecurityContext.setConnection(repo);
        EMExecutionContext.setConnection(repo);
        ConfigureBackupViewBean page = new ConfigureBackupViewBean();
        page.setTarget("orcl");
        page.setType("oracle_database");

        String url = page.getJetUrl();
        assertTrue(url, url.contains("targetGuid=A1B2C3") && url.contains("dbVersion=19.0.0.0.0"));
    }
}
