package oracle.sysman.ssa.dbaas.model.dbprov.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class DbaasServiceRequestHandlerTest {

    private final List<String> artifacts = new ArrayList<String>();

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** A database request as its procedure configuration gives it. */
    private DbaasServiceRequestHandler request(final String sid, final String serviceName) {
        final ProcedureConfiguration config = new ProcedureConfiguration();
        ConfigData data = config.getConfigData();
        data.getVar("DB_SID").setValue(scalar(sid));
        data.getVar("DB_SERVICE_NAME").setValue(scalar(serviceName));
        data.getVar("SID_OPTION").setValue(scalar("ssauser"));
        data.getVar("STANDBY_DB_DETAILS").setValue(new ListValue<ScalarValue>());
        return new DbaasServiceRequestHandler() {
            {
                procConfig = config;
                requestContext = new RequestContext();
                requestContext.customData().put("ARTIFACT_DETAILS", new HashMap<String, Object>());
                sequenceId = 7;
            }
        };
    }

    private static ScalarValue scalar(String text) {
        ScalarValue value = new ScalarValue();
        value.setActualValue(text);
        return value;
    }

    /** A database request records the user's SID and service name as its artifacts; a SID equal to the service name is refused. */
    @Test
    public void sidAndServiceNameAreRecordedUnlessTheyAreTheSame() throws Exception {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareCall") ? null
                : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CallableStatement.class}, new java.lang.reflect.InvocationHandler() {
                    private String name;
                    public Object invoke(Object p2, java.lang.reflect.Method m2, Object[] a2) {
                        if (m2.getName().equals("setString") && (Integer) a2[0] == 1) name = (String) a2[1];
                        if (m2.getName().equals("setString") && (Integer) a2[0] == 3) artifacts.add(name + "=" + a2[1]);
                        return m2.getReturnType() == boolean.class ? (Object) false : null;
                    }
                })));

        request("db1", "svc1").doWork();
        assertEquals("[DATABASE_SID=db1, SERVICE_NAME=svc1]", artifacts.toString());

        try {
            request("db2", "DB2").doWork();
            fail("a SID equal to the service name is refused");
        } catch (RequestException e) {
            assertEquals("[DATABASE_SID=db1, SERVICE_NAME=svc1]", artifacts.toString());
        }
    }
}
