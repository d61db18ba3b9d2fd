package oracle.sysman.siebel.discovery.utils;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.siebel.management.emagent.discovery.SiebelEnterprise;

import org.junit.Test;

/** 191's enterprise update: the enterprise's targets as the repository holds them. */
public class DiscoveryUtilsTest {

    /** The repository's update-info cursor: one row a target property (name, type, level, property, value). */
    private static OracleConnection repository(final String[][] rows) {
        final ResultSet cursor = (ResultSet) Proxy.newProxyInstance(DiscoveryUtilsTest.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            new java.lang.reflect.InvocationHandler() {
                int row = -1;
                public Object invoke(Object p, java.lang.reflect.Method m, Object[] a) {
                    if (m.getName().equals("next")) return ++row < rows.length;
                    if (m.getName().equals("getString")) {
                        int col = java.util.Arrays.asList("target_name", "target_type", "HIERARCHY_LEVEL", "property_name", "property_value").indexOf(a[0]);
                        return rows[row][col];
                    }
                    return null;
                }
            });
        final OracleCallableStatement call = (OracleCallableStatement) Proxy.newProxyInstance(DiscoveryUtilsTest.class.getClassLoader(),
            new Class<?>[] {OracleCallableStatement.class}, (p, m, a) -> m.getName().equals("getCursor") ? cursor
                : m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        return (OracleConnection) Proxy.newProxyInstance(DiscoveryUtilsTest.class.getClassLoader(), new Class<?>[] {OracleConnection.class},
            (p, m, a) -> m.getName().equals("prepareCall") ? call : null);
    }

    /** Every property row of the gateway and of the database store is kept, the first one included. */
    @Test
    public void gatewayAndStoreKeepAllTheirProperties() throws Exception {
        SiebelEnterprise enterprise = DiscoveryUtils.getSiebelEnterpriseFromRepos(repository(new String[][] {
            {"gw_ENT1", "siebel_gateway", "1", "SIEBEL_GATEWAY", "gwhost1"},
            {"gw_ENT1", "siebel_gateway", "1", "GATEWAY_PORT", "2320"},
            {"db_ENT1", "siebel_dbstore", "1", "DSN", "ENT1_DSN"},
            {"db_ENT1", "siebel_dbstore", "1", "TABLE_OWNER", "SIEBEL"},
        }), "ENT1_gwhost1", "siebel_enterprise");

        Map<String, String> gateway = new HashMap<String, String>();
        gateway.put("SIEBEL_GATEWAY", "gwhost1");
        gateway.put("GATEWAY_PORT", "2320");
        assertEquals(gateway, enterprise.getGateway().getParameters());
        Map<String, String> store = new HashMap<String, String>();
        store.put("DSN", "ENT1_DSN");
        store.put("TABLE_OWNER", "SIEBEL");
        assertEquals(store, enterprise.getSiebelDBStore().getParameters());
    }
}
