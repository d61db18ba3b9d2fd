package oracle.sysman.pa.siebel.uimodel.enterprise;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.siebel.enthome.EntHomeSqls;

import org.junit.After;
import org.junit.Test;

/** The enterprise home tab as it reads the repository through 191's enterprise home queries. */
public class EntHomeTabUiModelTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void theHomeTabShowsTheEnterprisesComponentsAndGateway() {
        final Map<String, String[][]> rows = new HashMap<String, String[][]>();
        rows.put(EntHomeSqls.getEnterpriseComponents, new String[][] {{"target", "ent1_CallCenter", "status", "1"}, {"target", "ent1_EAI", "status", "0"}, {"target", "ent1_Sync", "status", "1"}});
        rows.put(EntHomeSqls.getGatewayInformation, new String[][] {{"gateway", "gwhost1", "gateway_port", "2321"}});
        EMExecutionContext.setConnection((OracleConnection) Proxy.newProxyInstance(OracleConnection.class.getClassLoader(), new Class<?>[] {OracleConnection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                final String[][] answer = rows.getOrDefault(a[0], new String[0][]);
                final int[] row = {-1};
                return !m2.getName().equals("executeQuery") ? null : Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                    (p3, m3, a3) -> m3.getName().equals("next") ? (Object) (++row[0] < answer.length)
                        : !m3.getName().equals("getString") ? null : java.util.Arrays.asList(answer[row[0]]).indexOf(a3[0]) < 0 ? null : answer[row[0]][java.util.Arrays.asList(answer[row[0]]).indexOf(a3[0]) + 1]);
            })));
        EntHomeTabUiModel model = new EntHomeTabUiModel();
        model.setTarget("ent1");
        model.setType("siebel_enterprise");
        assertEquals(2, model.getCompData().size());
        assertEquals(3, model.getTotalCompCount());
        assertEquals("gwhost1", model.getEntGatewayInfo().get("gateway"));
        assertEquals("2321", model.getEntGatewayInfo().get("gatewayPort"));
    }
}
