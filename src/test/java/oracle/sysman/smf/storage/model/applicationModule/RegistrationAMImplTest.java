package oracle.sysman.smf.storage.model.applicationModule;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** The registration module asks the repository whether a snapshot group may be deleted, on the connection the host gives. */
public class RegistrationAMImplTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    /** The repository function answers 1 for snapshot group 7 only. */
    private static void repository() {
        final Map<Object, Object> bound = new HashMap<Object, Object>();
        final CallableStatement cs = (CallableStatement) Proxy.newProxyInstance(RegistrationAMImplTest.class.getClassLoader(),
            new Class<?>[] {CallableStatement.class}, (p, m, a) -> {
                if (m.getName().equals("setObject")) bound.put(a[0], a[1]);
                return m.getName().equals("getObject") ? (new BigDecimal(7).equals(bound.get(2)) ? 1 : 0)
                    : m.getReturnType() == boolean.class ? false : null;
            });
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(RegistrationAMImplTest.class.getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> m.getName().equals("prepareCall") ? cs : null));
    }

    @Test
    public void snapshotGroupMayBeDeletedAsTheRepositoryAnswers() {
        repository();
        RegistrationAMImpl am = new RegistrationAMImpl();

        assertEquals(true, am.canDeleteSnapshot(new BigDecimal(7)));
        assertEquals(false, am.canDeleteSnapshot(new BigDecimal(8)));
    }
}
