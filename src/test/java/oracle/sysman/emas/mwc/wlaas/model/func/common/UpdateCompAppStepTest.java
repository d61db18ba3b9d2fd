package oracle.sysman.emas.mwc.wlaas.model.func.common;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.sdkai.compositeapp.CompositeApplication;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.tgt.Target;

import org.junit.After;
import org.junit.Test;

public class UpdateCompAppStepTest {

    private static final ManageableEntity DOMAIN = new ManageableEntity("weblogic_domain", "/Farm_d1/d1");

    @After
    public void clear() throws Exception {
        EMExecutionContext.setConnection(null);
        EntityManager.instance().deleteEntity(null, DOMAIN, false);
    }

    /** An application undeployed from the domain is taken out of the service's composite application. */
    @Test
    public void anUndeployedApplicationLeavesTheCompositeApplication() throws Exception {
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {DOMAIN});
        Target app = new Target();
        app.setName("/Farm_d1/d1/orders");
        app.setType("j2ee_application");
        new CompositeApplication().createCompositeApplication(null, "ordersvc1", "UTC", new ArrayList<Target>(Arrays.asList(app)),
            new ArrayList<Target>(), new ArrayList<Target>(), null);
        // the repository: the domain's one member is the application
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p, m, a) -> {
                    final int[] next = {0};
                    return !m.getName().equals("executeQuery") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                        (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.valueOf(sql.contains("memberships") && next[0]++ < 1)
                            : !m2.getName().equals("getString") ? null : "target_name".equals(a2[0]) ? "/Farm_d1/d1/orders" : "j2ee_application");
                });
            }
        });
        ExecutionContext ctx = new ExecutionContext();
        for (final String[] nv : new String[][] {{"domainTargetName", "/Farm_d1/d1"}, {"ssaTargetType", "composite_application_system"},
            {"ssaTargetName", "ordersvc1"}, {"applicationName", "orders"}, {"operation", "Undeploy"}, {"isSharedLibrary", "false"}}) {
            ScalarValue v = new ScalarValue();
            v.setActualValue(nv[1]);
            ctx.getExecutionData().setValue(new VariableDef() {
                public String getName() { return nv[0]; }
            }, v);
        }

        ((Function) new UpdateCompAppStep()).execute(ctx, new Object[0]);

        assertEquals(0, CompositeApplication.members("ordersvc1").size());
    }
}
