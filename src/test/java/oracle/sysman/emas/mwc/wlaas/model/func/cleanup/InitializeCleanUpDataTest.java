package oracle.sysman.emas.mwc.wlaas.model.func.cleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.sdkai.compositeapp.CompositeApplication;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emas.mwc.wlaas.model.func.outerdp.CreateServiceInstanceStep;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

import org.junit.After;
import org.junit.Test;

/** The clean-up of a service instance uses the host credentials the instance was created to use: its owner's where it was created with useSsaUserCreds, else the zone's. */
public class InitializeCleanUpDataTest {

    @After
    public void clearConnection() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void theCleanUpUsesTheCredentialsTheInstanceWasCreatedToUse() throws Exception {
        ManageableEntity zone = new ManageableEntity("mwaas_zone", "zone1");
        zone.setProperties(new TargetProperty[] {new TargetProperty("normal_credential_guid", "ZONECRED1")});
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {zone});
        for (String service : new String[] {"wls1", "wls2"}) {
            oracle.sysman.emSDK.tgt.Target domain = new oracle.sysman.emSDK.tgt.Target();
            domain.setName("/dom_" + service);
            domain.setType("weblogic_domain");
            new CompositeApplication().createCompositeApplication(null, service, "UTC", new ArrayList<oracle.sysman.emSDK.tgt.Target>(),
                new ArrayList<oracle.sysman.emSDK.tgt.Target>(Arrays.asList(domain)), new ArrayList<oracle.sysman.emSDK.tgt.Target>(), null);
        }
        repository(null);
        run(new CreateServiceInstanceStep(), new String[][] {{"serviceName", "wls1"}, {"ssaRequestId", "1"}, {"useSsaUserCreds", "true"}, {"targetMwHosts", WlaasUtil.object2String(new ArrayList<Object>())}});
        run(new CreateServiceInstanceStep(), new String[][] {{"serviceName", "wls2"}, {"ssaRequestId", "2"}, {"useSsaUserCreds", "false"}, {"targetMwHosts", WlaasUtil.object2String(new ArrayList<Object>())}});
        // wls1 uses its owner's host credential, which is not the zone's; wls2 the zone's
        assertNotEquals("ZONECRED1", cleanUp("wls1"));
        assertEquals("ZONECRED1", cleanUp("wls2"));
    }

    /** Runs the clean-up of that instance (declaring the variables it sets); answers the credential GUID it chose. */
    private static String cleanUp(String service) throws Exception {
        repository(service);
        ExecutionContext ctx = run(new InitializeCleanUpData(), new String[][] {{"targets", "0A1B"}, {"zoneTargetType", "mwaas_zone"}, {"zoneTargetName", "zone1"}, {"ssaRequestId", "3"},
            {"customCredGuid", null}, {"zoneCredGuid", null}});
        assertEquals("ZONECRED1", ((ScalarValue) ctx.getExecutionData().getVar("zoneCredGuid").getValue()).getActualValue());
        return ((ScalarValue) ctx.getExecutionData().getVar("customCredGuid").getValue()).getActualValue();
    }

    /** The repository: the entity of any GUID is that service's composite application, the instances' owner is ssa_user1; no other rows. */
    private static void repository(final String service) {
        EMExecutionContext.setConnection(new EMConnection() {
            public CallableStatement prepareCall(String sql) {
                return (CallableStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleCallableStatement.class}, (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
            }
            public PreparedStatement prepareStatement(final String sql) {
                final boolean entity = sql.contains("GC_MANAGEABLE_ENTITIES"), owner = sql.contains("create_req_owner");
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p, m, a) -> {
                    final int[] next = {0};
                    return !m.getName().equals("executeQuery") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                        (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.valueOf(next[0]++ < (entity || owner ? 1 : 0)) : !m2.getName().equals("getString") ? null
                            : owner ? "ssa_user1" : "ENTITY_NAME".equals(a2[0]) ? service : "composite_application_system");
                });
            }
        });
    }

    /** Runs the step on those variables; answers its execution context. */
    private static ExecutionContext run(Function step, String[][] variables) throws Exception {
        ExecutionContext ctx = new ExecutionContext();
        for (String[] nv : variables) {
            ScalarValue v = new ScalarValue();
            v.setActualValue(nv[1]);
            ctx.getExecutionData().setValue(new oracle.sysman.emSDK.core.job.procedure.VariableDef() {
                public String getName() { return nv[0]; }
            }, v);
        }
        step.execute(ctx, new Object[0]);
        return ctx;
    }
}
