package oracle.sysman.sdkImpl.core.lm.model.task;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** A target type's entity class is read from the repository's row for that type. */
public class TaskManagerTest {

    @After
    public void clear() { EMExecutionContext.setConnection(null); }

    @Test
    public void entityClassIsReadForTheTypeAsked() {
        final Map<String, String> classes = new HashMap<String, String>();
        classes.put("cluster1", "SYSTEM");
        classes.put("group1", "GROUP");
        EMExecutionContext.setConnection(repository(classes));

        assertEquals(Arrays.asList("SYSTEM", "GROUP", null),
            Arrays.asList(String.valueOf(TaskManager.getEntityTypeClass("cluster1")), String.valueOf(TaskManager.getEntityTypeClass("group1")),
                          TaskManager.getEntityTypeClass("unknown1")));
    }

    /** A repository whose mgmt_target_types holds the me_class of each type given. */
    private static Connection repository(final Map<String, String> classes) {
        return (Connection) Proxy.newProxyInstance(TaskManagerTest.class.getClassLoader(), new Class<?>[] { OracleConnection.class },
            (c, cm, ca) -> !"prepareStatement".equals(cm.getName()) ? null
                : Proxy.newProxyInstance(TaskManagerTest.class.getClassLoader(), new Class<?>[] { PreparedStatement.class }, new java.lang.reflect.InvocationHandler() {
                    String type;
                    public Object invoke(Object s, java.lang.reflect.Method sm, Object[] sa) {
                        if ("setObject".equals(sm.getName())) type = (String) sa[1];
                        if (!"executeQuery".equals(sm.getName())) return null;
                        final String[] rows = classes.containsKey(type) ? new String[] { classes.get(type) } : new String[0];
                        final int[] at = { -1 };
                        return Proxy.newProxyInstance(TaskManagerTest.class.getClassLoader(), new Class<?>[] { ResultSet.class },
                            (r, rm, ra) -> "next".equals(rm.getName()) ? ++at[0] < rows.length : "getString".equals(rm.getName()) ? rows[at[0]] : null);
                    }
                }));
    }
}
