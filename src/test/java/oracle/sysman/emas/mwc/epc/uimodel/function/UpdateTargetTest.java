package oracle.sysman.emas.mwc.epc.uimodel.function;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;

import org.junit.After;
import org.junit.Test;

/** The discovered domain target is stamped with the service name and identity domain. */
public class UpdateTargetTest {

    private final ManageableEntity domain = new ManageableEntity("weblogic_domain", "/Farm_d1/d1");

    @After
    public void clear() throws Exception {
        EntityManager.instance().deleteEntity(null, domain, false);
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void theDomainIsCreatedAgainWithItsAgentHostAndTimeZone() throws Exception {
        // the repository's domain at adm.example:7001
        final String[][] rows = {{"/Farm_d1/d1", "weblogic_domain", "MachineName", "adm.example"}, {"/Farm_d1/d1", "weblogic_domain", "Port", "7001"}};
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(String sql) {
                final int[] row = {-1};
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p, m, a) -> !m.getName().equals("executeQuery") ? null
                        : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.valueOf(++row[0] < rows.length)
                                : m2.getName().equals("getString") ? rows[row[0]][(Integer) a2[0] - 1] : null));
            }
        });
        domain.setAgent("https://agent1.example:3872/emd/main/");
        domain.setHostName("adm.example");
        domain.setTimeZone("Europe/Paris");
        EntityManager.instance().createEntities(null, new ManageableEntity[] {domain});
        ExecutionContext ctx = new ExecutionContext();
        set(ctx, "ADMIN_HOST", "adm.example");
        set(ctx, "ADMIN_PORT", "7001");
        set(ctx, "EPC_SERVICE_NAME", "svc1");
        set(ctx, "EPC_IDENTITY_DOMAIN", "idd1");

        ((Function) new UpdateTarget()).execute(ctx, new Object[0]);

        ManageableEntity updated = EntityManager.registered("weblogic_domain", "/Farm_d1/d1");
        assertEquals("svc1", updated.getProperties()[0].getValue());
        assertEquals("https://agent1.example:3872/emd/main/ adm.example Europe/Paris",
                     updated.getAgent() + " " + updated.getHostName() + " " + updated.getTimeZone());
    }

    /** A repository error while looking up the domain fails the step instead of reporting success. */
    @Test(expected = ProcedureException.class)
    public void aRepositoryErrorFailsTheStep() throws Exception {
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(String sql) throws SQLException {
                throw new SQLException("connection lost");
            }
        });
        ExecutionContext ctx = new ExecutionContext();
        set(ctx, "ADMIN_HOST", "adm.example");
        set(ctx, "ADMIN_PORT", "7001");
        set(ctx, "EPC_SERVICE_NAME", "svc1");
        set(ctx, "EPC_IDENTITY_DOMAIN", "idd1");

        ((Function) new UpdateTarget()).execute(ctx, new Object[0]);
    }

    private static void set(ExecutionContext ctx, final String name, String value) {
        ScalarValue v = new ScalarValue();
        v.setActualValue(value);
        ctx.getExecutionData().setValue(new oracle.sysman.emSDK.core.job.procedure.VariableDef() {
            public String getName() { return name; }
        }, v);
    }
}
