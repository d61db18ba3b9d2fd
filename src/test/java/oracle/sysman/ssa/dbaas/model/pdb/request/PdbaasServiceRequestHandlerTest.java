package oracle.sysman.ssa.dbaas.model.pdb.request;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class PdbaasServiceRequestHandlerTest {

    private final List<String> artifacts = new ArrayList<String>();

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    private static ScalarValue scalar(String text) {
        ScalarValue value = new ScalarValue();
        value.setActualValue(text);
        return value;
    }

    /** A PDB request records its PDB name and its service name prefix, each under its own artifact name. */
    @Test
    public void pdbNameAndServiceNameAreRecordedUnderTheirOwnNames() throws Exception {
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
        final ProcedureConfiguration config = new ProcedureConfiguration();
        ConfigData data = config.getConfigData();
        data.getVar("PDBSERVICE_TARGET_NAME").setValue(scalar("SALES"));
        data.getVar("PDB_SERVICE_NAME_PREFIX").setValue(scalar("salessvc"));

        new PdbaasServiceRequestHandler() {
            {
                procConfig = config;
                sequenceId = 7;
            }
        }.doWork();

        assertEquals("[PDB_NAME=SALES, SERVICE_NAME=salessvc]", artifacts.toString());
    }
}
