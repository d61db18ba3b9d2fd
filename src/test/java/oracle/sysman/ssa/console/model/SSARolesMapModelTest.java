package oracle.sysman.ssa.console.model;

import static oracle.sysman.vt.commonjob.pojo.jobs.commands.UpdateGvmCommandTest.sql;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;

import org.junit.After;
import org.junit.Test;

public class SSARolesMapModelTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    /** A repository that deletes the network mappings of role R1 and then loses the connection when R1's zones are read. */
    private static Connection repositoryLostAfterTheNetworkDelete() throws Exception {
        final String zoneSql = sql(SsaSetupUtilDao.class, "GET_ZONE_DETAILS_FOR_ROLE");
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) return null;
            final String sql = (String) a[0];
            final Map<Object, Object> binds = new HashMap<>();
            return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) return binds.put(a2[0], a2[1]);
                if (m2.getName().equals("execute") && sql.equals("DELETE FROM SSA_ROLE_NETWORK_MAP WHERE ROLE_NAME=? ") && "R1".equals(binds.get(1))) return false;
                if (m2.getName().equals("executeQuery") && sql.equals(zoneSql) && "R1".equals(binds.get(1))) throw new SQLException("connection lost");
                if (m2.getName().equals("close")) return null;
                throw new IllegalStateException("unexpected " + m2.getName() + " " + sql + " " + binds);
            });
        });
    }

    /** A repository that deletes the network mappings of role R1, finds no zones for it and refuses the delete of its quota. */
    private static Connection repositoryRefusingTheQuotaDelete() throws Exception {
        final String quotaSql = sql(SsaSetupUtilDao.class, "DELETE_FROM_QUOTA");
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (m.getName().equals("getAutoCommit")) return true;
            if (!m.getName().equals("prepareStatement")) return null;
            final String sql = (String) a[0];
            return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("executeUpdate") && sql.equals(quotaSql)) throw new SQLException("ORA-02292: child record found");
                if (m2.getName().equals("execute")) return false;
                return null;
            });
        });
    }

    /** Deletes role R1's quota mapping on the repository given and answers the error the page reports, null for none. */
    private static String errorOfDeletingR1On(Connection repository) {
        EMExecutionContext.setConnection(repository);
        SSARolesMapModel model = new SSARolesMapModel();
        model.setRoleName("R1");
        try {
            model.processRoleQuotaDelete();
            return null;
        } catch (EMApplicationException reported) {
            return reported.getExceptionMessage().getDetailMessage().getLocalizedMessage();
        }
    }

    /** Deleting role R1's quota mapping when the repository refuses the quota delete reports the roles error. */
    @Test
    public void aRefusedQuotaDeleteIsReported() throws Exception {
        assertEquals("SSA setup roles err", errorOfDeletingR1On(repositoryRefusingTheQuotaDelete()));
    }

    /** Deleting role R1's quota mapping when the repository fails halfway reports the roles error instead of returning as done. */
    @Test
    public void aDeleteThatFailsHalfwayIsReported() throws Exception {
        assertEquals("SSA setup roles err", errorOfDeletingR1On(repositoryLostAfterTheNetworkDelete()));
    }
}
