package oracle.sysman.fa.patch.dpIntg;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.core.patch.exception.SubmitFailedException;

import org.junit.Test;

public class FARuntimeDataBuilderTest {

    @Test
    public void closedConnectionGivesNoBuilder() throws Exception {
        Connection closed = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> m.getName().equals("isClosed") ? Boolean.TRUE : null);
        try {
            new FADataBuilderFactory().getRuntimeDataBuilder(closed, null);
            fail("builder made on a closed connection");
        } catch (SubmitFailedException expected) {
            assertTrue(expected.getCause() instanceof SQLException);
        }
    }
}
