package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;

import org.junit.After;
import org.junit.Test;

public class NimbulaOrchestrationDetailsViewTest
{
    private static Object proxy(Class<?> type, InvocationHandler h)
    {
        return Proxy.newProxyInstance(NimbulaOrchestrationDetailsViewTest.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    @After
    public void clear()
    {
        EMExecutionContext.setConnection(null);
        InterPageMessageBean.getCurrentInstance().setParams(new HashMap<Object, Object>());
    }

    /** The page reads the orchestration's state metric (StateNum) and offers only the actions that state allows. */
    private static NimbulaOrchestrationDetailsView page(final int stateNum)
    {
        EMExecutionContext.setConnection((Connection) proxy(Connection.class, (p, m, a) -> !"prepareStatement".equals(m.getName()) ? null
            : proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if (!"executeQuery".equals(m2.getName()))
                    return null;
                final int[] row = { -1 };
                return proxy(ResultSet.class, (r, m3, a3) -> "next".equals(m3.getName()) ? ++row[0] < 1
                    : "getInt".equals(m3.getName()) ? (Object) stateNum : "getString".equals(m3.getName()) ? "site1" : null);
            })));
        NimbulaOrchestrationDetailsView view = new NimbulaOrchestrationDetailsView();
        view.setTargetGuid("G1");
        view.setTargetType("oracle_nimbula_orchestration");
        view.setTargetName("site1/orch1");
        view.initializeData();
        return view;
    }

    @Test
    public void actionsFollowTheOrchestrationState()
    {
        NimbulaOrchestrationDetailsView ready = page(1);
        assertTrue(ready.isStartOrchestrationDisabled());
        assertEquals(1, ready.getOrchestrationStateNumeric());
        assertTrue(page(6).isShutdownOrchestrationDisabled());
    }

    /** Opened without a name, the page takes the orchestration from the name the previous page passed on. */
    @Test
    public void nameComesFromThePreviousPage()
    {
        InterPageMessageBean.getCurrentInstance().getParams().put("targetName", "site1/orch1");
        NimbulaOrchestrationDetailsView view = new NimbulaOrchestrationDetailsView();

        view.setTargetName(null);
        assertEquals("/orch1", view.getOrchestrationName());
        assertEquals("site1/orch1", view.getTargetDisplayName());
    }
}
