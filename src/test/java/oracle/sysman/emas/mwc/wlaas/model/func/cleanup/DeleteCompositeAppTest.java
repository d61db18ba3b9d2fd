package oracle.sysman.emas.mwc.wlaas.model.func.cleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

import org.junit.After;
import org.junit.Test;

/** Deleting a service instance's composite application gives its hosts back under the request's owner. */
public class DeleteCompositeAppTest {

    private static final ManageableEntity APP = new ManageableEntity("composite_application_system", "app1");

    @After
    public void clear() throws Exception {
        EMExecutionContext.setConnection(null);
        EntityManager.instance().deleteEntity(null, APP, false);
    }

    /** A failed instance whose reservations cannot be deleted keeps its composite application, so the hosts are not left reserved without it. */
    @Test
    public void aFailedInstanceWhoseReservationsStayKeepsItsCompositeApp() throws Exception {
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {APP});
        // the repository refuses the delete of the request's reservation rows
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p, m, a) -> {
                    if (m.getName().equals("executeUpdate")) throw new SQLException("ORA-00054: resource busy");
                    return null;
                });
            }
        });
        ExecutionContext ctx = new ExecutionContext();
        set(ctx, "compAppName", "app1");
        set(ctx, "isPhysicalZone", "true");
        set(ctx, "cleanupType", "FAILED_INSTANCE");
        set(ctx, "ssaRequestId", "42");

        try {
            ((Function) new DeleteCompositeApp()).execute(ctx, new Object[0]);
            fail("cleaned up");
        } catch (ProcedureException e) {
            assertNotNull(EntityManager.registered("composite_application_system", "app1"));
        }
    }

    @Test
    public void theReleasedReservationsCarryTheRequestsOwner() throws Exception {
        // request 42 was made by ssauser1; the reservation rows inserted are kept with their values
        final List<List<Object>> inserted = new ArrayList<List<Object>>();
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                final List<Object> values = new ArrayList<Object>();
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p, m, a) -> {
                    if (m.getName().startsWith("set")) values.add(a[1]);
                    if (m.getName().equals("executeUpdate")) return sql.startsWith("INSERT INTO MWC_HOST_RESERVATIONS") && inserted.add(values) ? 1 : 0;
                    final int[] next = {0};
                    final boolean owner = sql.contains("CREATED_BY") && Arrays.asList(42, 42).equals(values);
                    return !m.getName().equals("executeQuery") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                        (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.valueOf(owner && next[0]++ == 0) : m2.getName().equals("getString") ? "ssauser1" : null);
                });
            }
        });
        ExecutionContext ctx = new ExecutionContext();
        HashMap<String, String> homes = new HashMap<String, String>();
        homes.put("host1", "HOME1");
        set(ctx, "compAppName", "app1");
        set(ctx, "isPhysicalZone", "true");
        set(ctx, "hostsAndInstances", "host1:2");
        set(ctx, "host2OraHomeGuidMap", WlaasUtil.object2String(homes));
        set(ctx, "ssaRequestId", "42");

        ((Function) new DeleteCompositeApp()).execute(ctx, new Object[0]);

        assertEquals(Arrays.asList(Arrays.<Object>asList("ssauser1", "host1", 42, "HOME1", -2, "")), inserted);
    }

    private static void set(ExecutionContext ctx, final String name, String value) {
        ScalarValue v = new ScalarValue();
        v.setActualValue(value);
        ctx.getExecutionData().setValue(new oracle.sysman.emSDK.core.job.procedure.VariableDef() {
            public String getName() { return name; }
        }, v);
    }
}
