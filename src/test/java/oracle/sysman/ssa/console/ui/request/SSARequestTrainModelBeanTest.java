package oracle.sysman.ssa.console.ui.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIViewRoot;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.ui.exception.SSARequestValidationException;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.infrastructure.ui.ViInfrastructurePagesTest;

import org.junit.After;
import org.junit.Test;

public class SSARequestTrainModelBeanTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    /** The repository's name check of the assembly instances "shop1" (free) and "shop2" (taken). Any other statement or bind fails. */
    private static Connection repository() throws Exception {
        Field check = Util.class.getDeclaredField("QUERY_ENTITY_AVAILABLE");
        check.setAccessible(true);
        final String nameCheck = (String) check.get(null);
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareCall") || !nameCheck.equals(a[0])) throw new IllegalStateException("unexpected " + m.getName());
            final Map<Object, Object> binds = new HashMap<>();
            return Proxy.newProxyInstance(OracleCallableStatement.class.getClassLoader(), new Class<?>[] {OracleCallableStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) return binds.put(a2[0], a2[1]);
                if (m2.getName().equals("execute")) return false;
                if (!m2.getName().equals("getInt")) return null;
                List<Object> asked = Arrays.asList(binds.get(2), binds.get(3), binds.get(4));
                if (asked.equals(Arrays.asList("TARGET", "shop1", "oracle_assembly_instance"))) return 0;
                if (asked.equals(Arrays.asList("TARGET", "shop2", "oracle_assembly_instance"))) return 1;
                throw new IllegalStateException("unexpected binds " + asked);
            });
        });
    }

    /** The general page takes a free assembly instance name and refuses one already used. */
    @Test
    public void aFreeInstanceNameIsTakenAndAUsedOneRefused() throws Exception {
        EMExecutionContext.setConnection(repository());
        SSARequestTrainModelBean wizard = new SSARequestTrainModelBean();
        wizard.setAssemblyInstanceName("shop1");
        assertEquals("shop1", wizard.getAssemblyInstanceName());
        try {
            wizard.setAssemblyInstanceName("shop2");
            fail("a used name was taken");
        } catch (SSARequestValidationException expected) {
        }
    }

    /** Next on the configuration step of a request for several servers without a name prefix stays there with the prefix's message. */
    @Test
    public void severalServersWithoutANamePrefixStayWithItsMessage() {
        final UIViewRoot configurationStep = new UIViewRoot();
        configurationStep.setViewId("/ssa-request-task-flow-definition/configuration");
        ViInfrastructurePagesTest.Faces faces = new ViInfrastructurePagesTest.Faces() {
            public UIViewRoot getViewRoot() { return configurationStep; }
        };
        try {
            SSARequestTrainModelBean wizard = new SSARequestTrainModelBean();
            wizard.setTemplateServerCount(3);
            AdfUtil.pageFlowScope().put("trainModelBean", wizard);

            assertNull(new SSARequestTrainViewBean().doNext());
            assertEquals("SSA request wizard general server name prefix required error", faces.messages.get(0).getDetail());
        } finally {
            faces.release();
            AdfUtil.pageFlowScope().clear();
        }
    }
}
