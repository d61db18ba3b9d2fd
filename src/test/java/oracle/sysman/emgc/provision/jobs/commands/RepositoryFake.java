package oracle.sysman.emgc.provision.jobs.commands;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The repository connection the job step tests share: it records each query with the values bound
 * to it, and answers the staging directory queries with the row given (none if null) and the others
 * with no rows.
 */
final class RepositoryFake {

    private RepositoryFake() {
    }

    static Object fake(Class<?> type, final Map<String, Object> row, final List<String> executed) {
        final List<String> bound = new ArrayList<>();
        final String[] sql = new String[1];
        final int[] rows = {0};
        return Proxy.newProxyInstance(RepositoryFake.class.getClassLoader(), new Class[] {type}, (p, m, a) -> {
            switch (m.getName()) {
                case "prepareStatement":
                    PreparedStatement statement = (PreparedStatement) fake(PreparedStatement.class, row, executed);
                    statement.setString(0, (String) a[0]);
                    return statement;
                case "setString":
                    if (sql[0] == null) {
                        sql[0] = (String) a[1];
                    } else {
                        bound.add((String) a[1]);
                    }
                    return null;
                case "executeQuery":
                    executed.add(sql[0] + " " + bound);
                    return fake(ResultSet.class, sql[0].contains("MGMT_PROV_STAGING_DIRS") ? row : null, executed);
                case "next":
                    return row != null && rows[0]++ == 0;
                case "getString":
                    return (String) row.get(a[0]);
                default:
                    return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
            }
        });
    }
}
