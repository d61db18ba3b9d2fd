package oracle.sysman.ssa.dbaas.model.common.quota;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaAbstractQuotaValidator.SsaDbaasQuotaParams;

import org.junit.After;
import org.junit.Test;

public class SsaDbaasQuotaModelTest {

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(SsaDbaasQuotaModelTest.class.getClassLoader(), new Class<?>[] { type }, h));
    }

    @After
    public void logOut() {
        EMSecurityContext.setConnection(null);
        EMSecurityContext.clearSecurityContext();
    }

    // The signed-in self-service user's own database quota is read from the repository
    @Test
    public void ownQuotaReadForSignedInUser() throws Exception {
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("JDOE");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        final List<Object> asked = new ArrayList<Object>();
        final int[] rows = { 1 };
        final ResultSet quota = proxy(ResultSet.class, (p, m, a) -> m.getName().equals("next") ? (Object) (rows[0]-- > 0)
            : m.getName().equals("getBigDecimal") && "MEMORY_QUOTA".equals(a[0]) ? new BigDecimal(4096) : null);
        final CallableStatement call = proxy(CallableStatement.class, (p, m, a) -> {
            if (m.getName().equals("setString")) {
                asked.add(a[1]);
            }
            return m.getName().equals("getObject") ? quota : m.getName().equals("execute") ? (Object) true : null;
        });
        // the role check (a query) finds no administrator role for the user
        final ResultSet noRole = proxy(ResultSet.class, (p, m, a) -> m.getName().equals("next") ? (Object) false : null);
        final java.sql.PreparedStatement roleQuery = proxy(java.sql.PreparedStatement.class,
            (p, m, a) -> m.getName().equals("executeQuery") ? noRole : null);
        Connection repo = proxy(Connection.class, (p, m, a) -> m.getName().equals("prepareCall") ? call
            : m.getName().equals("prepareStatement") ? roleQuery : null);
        EMSecurityContext.setConnection(repo);
        assertEquals(new BigDecimal(4096),
            new SsaDbaasQuotaModel().fetchQuotaLimits(repo, "jdoe").get(SsaDbaasQuotaParams.MEMORY));
        assertEquals("jdoe", asked.get(0));
    }
}
