package oracle.sysman.ha.sbrm.ui.config;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;

import org.junit.After;
import org.junit.Test;

/** A backup configuration's recovery catalog page. */
public class HaConfigDetailRecoveryCatalogBeanTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    /** The catalog choices are the repository's catalogs, named host:port:SID-user, without the appliance's base catalog. */
    @Test
    public void catalogChoicesComeFromTheRepository() {
        final String[][] rows = {
            {"G1", "rman", "C1", "(DESCRIPTION=(ADDRESS=(HOST=rchost)(PORT=1521))(CONNECT_DATA=(SID=rcdb)))", "19", null, null, null, null, null, null, "1", "sysman"},
            {"G2", "basys", "C2", "(HOST=host2)(PORT=1522)(SERVICE_NAME=svc2)", "19", null, null, null, null, null, null, null, "sysman"}};
        repository(rows);

        List<String> choices = new ArrayList<String>();
        for (SelectItem item : new HaConfigDetailRecoveryCatalogBean().getDbRCList()) {
            choices.add((String) item.getValue());
        }

        assertEquals("[rchost:1521:rcdb-rman]", choices.toString());
    }

    private static void repository(final String[][] rows) {
        final int[] row = {-1};
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(String sql) {
                return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p, m, a) -> !m.getName().equals("executeQuery") ? null
                        : Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p2, m2, a2) -> m2.getName().equals("next") ? (Object) (++row[0] < rows.length)
                                : m2.getName().equals("getString") ? rows[row[0]][(Integer) a2[0] - 1] : null));
            }
        });
    }
}
