package oracle.sysman.ssa.console.ui.swlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.component.ComponentDescriptionState;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;

import org.junit.After;
import org.junit.Test;

/** The user's software library folder under the top folder the IaaS request policy names. */
public class SSASwlibManagerTest {

    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    @After
    public void clear() { EMExecutionContext.setConnection(null); }

    // The user's folder is made under the policy's top folder once, and found there again
    @Test
    public void userFolderGoesUnderThePolicysTopFolder() throws Exception {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        ComponentDescriptionState top = new ComponentDescriptionState();
        top.setDisplayName("ssa-top");
        top.setParentUrn(library.getRootCategory().getUrn());
        final String topUrn = library.newCategory(top).getUrn().toString();
        final String[] sql = new String[1];
        final boolean[] read = {false};
        final ResultSet row = proxy(ResultSet.class, (p, m, a) -> m.getName().equals("next") ? !read[0] && (read[0] = true)
            : m.getName().equals("getString") ? topUrn : null);
        final PreparedStatement statement = proxy(PreparedStatement.class, (p, m, a) -> m.getName().equals("executeQuery") ? row : null);
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> {
            if (m.getName().equals("prepareStatement")) sql[0] = (String) a[0];
            return m.getName().equals("prepareStatement") ? statement : null;
        }));

        String[] folder = SSASwlibManager.getInstance().ensureUserSpecificSwlibFolderForSSA("user1");
        read[0] = false;
        String[] again = SSASwlibManager.getInstance().ensureUserSpecificSwlibFolderForSSA("user1");

        assertTrue(sql[0].contains("REQUEST_TYPE_NAME='IAAS'"));
        assertEquals("ssa-top/user1", folder[0]);
        assertEquals(folder[1], again[1]);
    }
}
