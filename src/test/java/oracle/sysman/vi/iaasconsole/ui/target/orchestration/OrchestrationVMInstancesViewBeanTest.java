package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class OrchestrationVMInstancesViewBeanTest
{
    private static Object proxy(Class<?> type, InvocationHandler h)
    {
        return Proxy.newProxyInstance(OrchestrationVMInstancesViewBeanTest.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    @After
    public void clear()
    {
        EMExecutionContext.setConnection(null);
    }

    /** The instances page of orchestration site1/orch1 whose one member, /site1/user/vm1, has that many configuration rows. */
    private static OrchestrationVMInstancesViewBean page(final int configRows)
    {
        EMExecutionContext.setConnection((OracleConnection) proxy(OracleConnection.class, (p, m, a) -> {
            if (!"prepareStatement".equals(m.getName()))
                return null;
            final String sql = (String) a[0];
            final boolean state = sql.contains("'State'"), member = sql.contains("gc_assoc_instances");
            final int rows = state || member ? 1 : sql.contains("GP_VI_OSV_CFG_DETAILS") ? configRows : 0;
            return proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if (!"executeQuery".equals(m2.getName()))
                    return null;
                final int[] row = { -1 };
                return proxy(OracleResultSet.class, (r, m3, a3) -> "next".equals(m3.getName()) ? ++row[0] < rows
                    : "getString".equals(m3.getName()) ? (state ? "suspended" : member ? "/site1/user/vm1" : "c" + a3[0])
                    : "getInt".equals(m3.getName()) ? (Object) 2 : "getDouble".equals(m3.getName()) ? (Object) 4096.0 : null);
            });
        }));
        OrchestrationVMInstancesViewBean bean = new OrchestrationVMInstancesViewBean();
        bean.regionPreTask("site1/orch1", "oracle_nimbula_orchestration", new HashMap<Object, Object>(), Boolean.TRUE);
        return bean;
    }

    /** An orchestration's instances page shows each member virtual server in the state the repository's latest metric gives. */
    @Test
    public void memberShowsItsState()
    {
        OrchestrationVMInstancesViewBean bean = page(1);

        assertEquals(1, bean.getNimbulaInstances().size());
        assertEquals(NimbulaInstance.StateType.SUSPENDED, bean.getNimbulaInstances().get(0).getState());
    }

    /** A member virtual server without a configuration row is left out of the table rather than shown as an empty row. */
    @Test
    public void memberWithoutConfigurationIsLeftOut()
    {
        assertEquals(0, page(0).getNimbulaInstances().size());
    }
}
