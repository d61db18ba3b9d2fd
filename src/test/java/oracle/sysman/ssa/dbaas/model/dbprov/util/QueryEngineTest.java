package oracle.sysman.ssa.dbaas.model.dbprov.util;

import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;

import org.junit.Test;

public class QueryEngineTest {

    /** A repository connection that has already been closed. */
    private static Connection closedConnection() {
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            new InvocationHandler() {
                public Object invoke(Object proxy, Method method, Object[] args) {
                    if ("isClosed".equals(method.getName())) return Boolean.TRUE;
                    throw new UnsupportedOperationException(method.getName());
                }
            });
    }

    @Test
    public void aFailedPoolLookupIsReportedInsteadOfReturningNoCredential() throws Exception {
        QueryEngine engine = new QueryEngine("zone1", "42", closedConnection());
        try {
            engine.getCredsFromPool("host_credential_guid");
            fail("a failed pool lookup must not pass as a pool without credentials");
        } catch (ProcedureException expected) {
        }
    }
}
