package oracle.sysman.ha.restfulapi.configbackup;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.ha.restfulapi.common.TargetDetails;

import org.junit.Test;

public class HaConfigureBackupAPIHandlerTest {

    /** A connection answering each query with the value kept for its first column and bound values, no row where none is kept. */
    private static EMConnection connection(final Map<String, String> rows) {
        return new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                final Map<Object, Object> bound = new TreeMap<Object, Object>();
                return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p, m, a) -> {
                        if (m.getName().equals("setString")) { bound.put(a[0], a[1]); return null; }
                        if (!m.getName().equals("executeQuery")) return null;
                        final String value = rows.get(sql.replaceAll("(?s)^\\S+ (\\S+).*", "$1") + bound.values());
                        final boolean[] read = {false};
                        return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p2, m2, a2) -> m2.getName().equals("next") ? (Object) (value != null && !read[0] && (read[0] = true)) : value);
                    });
            }
        };
    }

    /** The backup settings of orcl start from the Oracle home and database name the repository holds for it. */
    @Test
    public void settingsStartFromTheDatabasesProperties() throws Exception {
        Map<String, String> repository = new HashMap<String, String>();
        repository.put("property_value[orcl, oracle_database, OracleHome]", "/u01/db19");
        repository.put("property_value[orcl, oracle_database, DBName]", "ORCL");
        repository.put("property_value[orcl, oracle_database, SID]", "orcl");
        repository.put("property_value[orcl, oracle_database, MachineName]", "hostA");
        Map<String, String> database = new HashMap<String, String>();
        database.put("status,[]", "DISABLED");
        TargetDetails orcl = new TargetDetails();
        orcl.setTargetName("orcl");
        orcl.setTargetType("oracle_database");

        assertEquals("/u01/db19/dbs/snapcf_ORCL.f",
            new HaConfigureBackupAPIHandler().getBackupSettingsForTarget(connection(database), connection(repository), orcl).getSnapshotControlFileLoc());
    }
}
