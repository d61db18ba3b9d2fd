package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** The create-service step of a database request records the service it is given. */
public class CreateDatabaseServiceTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** No service name in the job: the name stored for the request is looked up and recorded for the database. */
    @Test
    public void theServiceNameStoredForTheRequestIsRecorded() throws Exception {
        final Map<String, Object> stored = new HashMap<String, Object>();
        // the repository: the artifact function answers the request's service name, the properties table takes rows
        final Connection repo = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareCall")) return null;
            final String sql = (String) a[0];
            final Map<Object, Object> binds = new HashMap<Object, Object>();
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CallableStatement.class}, (p2, m2, a2) -> {
                String n = m2.getName();
                if (n.equals("registerOutParameter")) binds.put(a2[0], "OUT");
                if (n.equals("setLong") || n.equals("setString")) binds.put(a2[0], a2[1]);
                if (n.equals("getString") && sql.contains("getScalarArtValFromReqId"))
                    return "OUT".equals(binds.get(1)) && Long.valueOf(11).equals(binds.get(2)) && "SERVICE_NAME".equals(binds.get(3)) ? "svc1" : null;
                if (n.equals("executeUpdate") && sql.startsWith("INSERT INTO SSA_DBAAS_REQUEST_PROPERTIES")) {
                    stored.put((String) binds.get(2), binds.get(3));
                    return 1;
                }
                if (n.equals("executeQuery"))
                    return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) ->
                        m3.getName().equals("next") ? (Object) false : null);
                return m2.getReturnType() == boolean.class ? (Object) false : null;
            });
        });
        EMSecurityContext.setConnection(repo);
        ExecutionContext ctx = new ExecutionContext() {
            public Connection getConnection() { return repo; }
        };
        ConfigData data = ctx.getExecutionData();
        ProvCommonProcedureUtil.setConfigDataStr(data, "COMMON_GLOBAL_DB_NAME", "db1");
        ProvCommonProcedureUtil.setConfigDataStr(data, "DATABASE_TYPE", "rac_database");
        ProvCommonProcedureUtil.setConfigDataStr(data, "IS_RAC_ONE", "Y");
        ProvCommonProcedureUtil.setConfigDataStr(data, "ssaRequestId", "11");

        new CreateDatabaseService().execute(ctx, new Object[0]);

        assertEquals("svc1", stored.get("DB_SERVICE_NAME"));
    }
}
