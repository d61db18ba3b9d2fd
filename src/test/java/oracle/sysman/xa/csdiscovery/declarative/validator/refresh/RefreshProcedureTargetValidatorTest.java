package oracle.sysman.xa.csdiscovery.declarative.validator.refresh;

import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.xa.csdiscovery.declarative.pojo.RefreshProcInputData;
import oracle.sysman.xa.csdiscovery.validation.ValidationContext;

import org.junit.After;
import org.junit.Test;

/** The refresh procedure's target check: a refresh must leave the cloud service at least one host. */
public class RefreshProcedureTargetValidatorTest {

    private static final ManageableEntity SERVICE = new ManageableEntity("oracle_exadata_cloud_service", "cs1");

    @After
    public void clear() throws Exception {
        EMExecutionContext.clearExecutionContext();
        EntityManager.instance().deleteEntity(null, SERVICE, true);
    }

    @Test
    public void removingEveryHostWithOneNamedTwiceFails() throws Exception {
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {SERVICE});
        // the repository finds hosts h1 and h2 in the cloud service
        final ClassLoader cl = getClass().getClassLoader();
        final Connection conn = (Connection) Proxy.newProxyInstance(cl, new Class<?>[] {Connection.class},
            (p, m, a) -> !"prepareStatement".equals(m.getName()) ? null : Proxy.newProxyInstance(cl,
                new Class<?>[] {OraclePreparedStatement.class}, (q, n, b) -> {
                    if (!"executeQuery".equals(n.getName())) return null;
                    final Iterator<String> rows = Arrays.asList("h1", "h2").iterator();
                    final String[] row = new String[1];
                    return Proxy.newProxyInstance(cl, new Class<?>[] {ResultSet.class}, (r, o, c) -> {
                        if ("next".equals(o.getName())) {
                            row[0] = rows.hasNext() ? rows.next() : null;
                            return row[0] != null;
                        }
                        return "getString".equals(o.getName()) ? row[0] : null;
                    });
                }));
        EMExecutionContext ctx = new EMExecutionContext() { public Connection getConnection() { return conn; } };
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        RefreshProcInputData input = new RefreshProcInputData();
        input.setTargetName("cs1");
        input.setDbHostsToAdd(Collections.<String>emptyList());
        input.setDbHostsToRemove(Arrays.asList("h1", "h2", "h2"));
        ValidationContext vc = new ValidationContext() { };
        vc.addCustomData("CSProcedureInputDataObj", input);

        assertFalse(new RefreshProcedureTargetValidator().validate(vc));
    }
}
