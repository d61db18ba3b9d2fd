package oracle.sysman.ssa.dbaas.model.dbprov.request.impl;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasUpdateDatabaseOperation;

import org.junit.After;
import org.junit.Test;

public class UpdateSsaDbLifecycleOperationTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    private ResultSet rows(final int count) {
        final int[] left = {count};
        return (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> m.getName().equals("next") ? (Object) (left[0]-- > 0) : m.getName().equals("getString") ? "0A1B" : null);
    }

    /** Updating a database whose request details the repository does not hold is refused as a service request error naming the database. */
    @Test
    public void anUpdateOfADatabaseWithNoRequestDetailsIsRefused() throws Exception {
        // the repository knows database db1 by its GUID, but holds no request for it
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (m.getName().equals("prepareStatement")) {
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> m2.getName().equals("executeQuery") ? rows(1) : null);
            }
            if (m.getName().equals("prepareCall")) {
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CallableStatement.class},
                    (p2, m2, a2) -> m2.getName().equals("getObject") ? rows(0) : m2.getReturnType() == boolean.class ? (Object) false : null);
            }
            return null;
        }));

        try {
            new UpdateSsaDbLifecycleOperation().updateDatabase(new DbaasUpdateDatabaseOperation("db1", "oracle_database", null));
            fail("an update with no pool to name is refused");
        } catch (ServiceRequestException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("db1"));
        }
    }
}
