package oracle.sysman.smf.storage.ui.beans;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** The storage delete confirmation offers its submit only to a user the repository grants VIEW_ANY_TARGET (gc$user.check_priv by the privilege's name). */
public class ConfirmDeleteTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    private static boolean submitDisabled(final int grant, final List<Object> asked) {
        final ClassLoader cl = ConfirmDeleteTest.class.getClassLoader();
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(cl, new Class<?>[] {Connection.class}, (p, m, a) ->
            !m.getName().equals("prepareCall") ? null : Proxy.newProxyInstance(cl, new Class<?>[] {CallableStatement.class}, (p2, m2, a2) ->
                m2.getName().equals("setString") ? (Object) asked.add(a[0] + " " + a2[1])
                : m2.getName().equals("getInt") ? grant : m2.getReturnType() == boolean.class ? false : null)));
        ConfirmDelete page = new ConfirmDelete();
        page.onPageLoad(null);
        return page.isSubmitDisabled();
    }

    @Test
    public void deleteIsOfferedToAHolderOnly() {
        List<Object> asked = new ArrayList<Object>();
        assertEquals(false, submitDisabled(1, asked));
        assertEquals("[{? = call gc$user.check_priv(p_priv_name => ?)} VIEW_ANY_TARGET]", asked.toString());
        assertEquals(true, submitDisabled(0, new ArrayList<Object>()));
    }
}
