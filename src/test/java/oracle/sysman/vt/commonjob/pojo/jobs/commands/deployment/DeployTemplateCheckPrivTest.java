package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class DeployTemplateCheckPrivTest {

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h);
    }

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
        VirtualizationContext.removeContext();
    }

    /** A job owner who holds CREATE_TARGET (a system privilege) and may operate the zone passes the check of a VT template deployment. */
    @Test
    public void anOwnerWhoMayCreateTargetsAndOperateTheZonePasses() throws Exception {
        ByteArrayOutputStream noConfig = new ByteArrayOutputStream();
        new ObjectOutputStream(noConfig).writeObject(null);
        final Map<String, Object> request = new HashMap<>();
        request.put("REQUEST_TYPE", "TEMPLATE_DEPLOYMENT");
        request.put("REQUESTING_APPLICATION", "VT");
        request.put("CONFIG_DATA", new javax.sql.rowset.serial.SerialBlob(noConfig.toByteArray()));
        // The repository holds request 7 and grants CREATE_TARGET without a target and OPERATOR_TARGET on zone1 alone.
        EMSecurityContext.setConnection(proxy(Connection.class, (p, m, a) -> m.getName().equals("prepareCall") ? proxy(CallableStatement.class, new java.lang.reflect.InvocationHandler() {
                final Map<Object, Object> binds = new java.util.TreeMap<>();
                public Object invoke(Object p2, java.lang.reflect.Method m2, Object[] a2) {
                    if (m2.getName().equals("setString")) binds.put(a2[0], a2[1]);
                    return m2.getName().equals("getInt") ? (Object) (binds.values().toString().matches("\\[CREATE_TARGET\\]|\\[OPERATOR_TARGET, zone1, oracle_vm_zone\\]") ? 1 : 0)
                        : m2.getReturnType() == boolean.class ? (Object) false : null;
                }
            })
            : !m.getName().equals("prepareStatement") ? null : proxy(PreparedStatement.class, (p2, m2, a2) -> {
                final int[] left = {((String) a[0]).matches("SELECT (REQUEST_TYPE|\\*) FROM \\w+ WHERE REQUEST_ID=\\?") ? 1 : 0};
                return !m2.getName().equals("executeQuery") ? null : proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? (Object) (left[0]-- > 0)
                    : a3 == null || a3.length == 0 ? null : a3[0] instanceof Integer ? request.get("REQUEST_TYPE") : request.get(a3[0]) != null ? request.get(a3[0])
                    : m3.getReturnType() == int.class ? (Object) 0 : m3.getReturnType() == long.class ? (Object) 0L : null);
            })));
        CommandManager manager = new CommandManager() {
            @Override public String getJobOwner() { return "SYSMAN"; }
            @Override public java.io.Writer getErrorWriter(Connection c) { return new java.io.StringWriter(); }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", "7");
        params.put("targetName", "zone1");
        params.put("targetType", "oracle_vm_zone");

        assertArrayEquals(new int[] {5, 0}, new DeployTemplateCheckPriv().executeCommand("checkPriv", params, manager));
    }
}
