package oracle.sysman.ssa.dbprovisioning.model.func.cleanup;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** The cleanup procedure's first step lists the databases its maintenance window names, each under its host. */
public class CleanupInitializeTest {

    private static final ManageableEntity CLUSTER_DB = new ManageableEntity("rac_database", "clusterdb1");
    private static final ManageableEntity HOST = new ManageableEntity("host", "host1");

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    private static Object plain(Method m) {
        return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
    }

    /** The window's one target names the cluster database; a query answers one row (the cluster of a host, a guid). */
    private static Connection repository() {
        final Object[] window = {new STRUCT(null, null, new Object[] {"mw1", BigDecimal.ONE, "SCHEDULED", "p1", "t1",
            "DATABASE_TARGET_NAME_LIST=clusterdb1\nDATABASE_TARGET_TYPE=rac_database", "j1"})};
        return proxy(Connection.class, (p, m, a) -> m.getName().equals("prepareCall")
            ? proxy(OracleCallableStatement.class, (p2, m2, a2) -> m2.getName().equals("getObject") ? new ARRAY(null, null, window) : plain(m2))
            : !m.getName().equals("prepareStatement") ? plain(m) : proxy(PreparedStatement.class, (p2, m2, a2) -> {
                final int[] read = {0};
                return !m2.getName().equals("executeQuery") ? plain(m2) : proxy(ResultSet.class, (p3, m3, a3) ->
                    m3.getName().equals("next") ? read[0]++ == 0 : m3.getName().equals("getString") ? "cluster1" : null);
            }));
    }

    @After
    public void clear() throws Exception {
        EntityManager.instance().deleteEntity(null, CLUSTER_DB, true);
        EntityManager.instance().deleteEntity(null, HOST, true);
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void theClusterDatabaseOfTheWindowIsListedForCleanup() throws Exception {
        CLUSTER_DB.setProperties(new TargetProperty[] {new TargetProperty("OracleHome", "/u01/db"), new TargetProperty("DBName", "clusterdb")});
        CLUSTER_DB.setHostName("host1");
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {CLUSTER_DB, HOST});
        final Connection repository = repository();
        EMSecurityContext.setConnection(repository);
        ExecutionContext ctx = new ExecutionContext() {
            public Connection getConnection() { return repository; }
        };

        new CleanupInitialize().execute(ctx, new Object[0]);

        Target entry = ctx.getExecutionData().getTargetList("DB_TARGET_LIST").getValues().get(0);
        assertEquals("host1", entry.getName());
        assertEquals("dbTypeRAC", ProvCommonProcedureUtil.getStringTargetProperty(entry, "DATABASE_TYPE"));
        assertEquals("clusterdb", ProvCommonProcedureUtil.getStringTargetProperty(entry, "DB_SID"));
        assertEquals("/u01/db", ProvCommonProcedureUtil.getStringTargetProperty(entry, "DB_ORACLE_HOME_LOC"));
    }
}
