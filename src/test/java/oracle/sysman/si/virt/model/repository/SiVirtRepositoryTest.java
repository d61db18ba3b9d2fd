package oracle.sysman.si.virt.model.repository;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

import oracle.sysman.si.virt.model.threading.zone.DedicatedPool;

import org.junit.Test;

public class SiVirtRepositoryTest {

    /** Rows of named columns; wasNull tells whether the last column read was null. */
    private static ResultSet rows(final List<Map<String, Object>> rows) {
        final int[] at = {-1};
        final Object[] last = {null};
        return (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, (p, m, a) -> {
            if (m.getName().equals("next")) return ++at[0] < rows.size();
            if (m.getName().equals("wasNull")) return last[0] == null;
            if (m.getName().equals("close")) return null;
            last[0] = rows.get(at[0]).get(a[0]);
            return m.getName().equals("getInt") ? (last[0] == null ? 0 : last[0]) : last[0];
        });
    }

    private static Map<String, Object> row(Object... namesAndValues) {
        Map<String, Object> row = new HashMap<String, Object>();
        for (int i = 0; i < namesAndValues.length; i += 2) row.put((String) namesAndValues[i], namesAndValues[i + 1]);
        return row;
    }

    /** The repository answering its named statement with the rows given for the bind sent with it. */
    private static Connection repository(final Map<String, Object[]> answers) throws Exception {
        final Map<String, Object[]> bySql = new HashMap<String, Object[]>();
        for (Map.Entry<String, Object[]> e : answers.entrySet()) {
            Field f = SiVirtRepository.class.getDeclaredField(e.getKey());
            f.setAccessible(true);
            bySql.put((String) f.get(null), e.getValue());
        }
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement") || !bySql.containsKey(a[0])) return null;
            final Object[] answer = bySql.get(a[0]);
            final List<Object> binds = new ArrayList<Object>();
            return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class}, (sp, sm, sa) -> {
                if (sm.getName().equals("setString")) binds.add(sa[1]);
                if (!sm.getName().equals("executeQuery")) return null;
                List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
                if (binds.equals(Arrays.asList(answer[0]))) for (int i = 1; i < answer.length; i++) found.add((Map<String, Object>) answer[i]);
                return rows(found);
            });
        });
    }

    /** Issue 148: a zone's dedicated-cpu pset, named apart from the zone, gives the zone's pool its current cpus. */
    @Test
    public void aDedicatedPsetGivesItsZonesPoolTheCurrentCpus() throws Exception {
        Map<String, Object[]> answers = new HashMap<String, Object[]>();
        answers.put("DEDICATED_POOLS_SQL", new Object[] {"zp1",
            row("ENTITY_NAME", "zp1_z1", "GUEST_NAME", "z1", "STATE", "RUNNING", "SCHED_MIN_DEDICATED_CPUS", 2, "SCHED_MAX_DEDICATED_CPUS", 4)});
        answers.put("DEDICATED_PSETS_SQL", new Object[] {"GZH1",
            row("PSET", "SUNWtmp_z1", "POOL", "z1", "NCPUS", 3, "PSET_TYPE", "dedicated-cpu", "MIN_CPU", 2, "MAX_CPU", 4)});
        List<DedicatedPool> pools = new SiVirtRepository((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class}, (p, m, a) -> null)).getZoneDedicatedPools(repository(answers), "zp1", "GZH1");
        assertEquals(1, pools.size());
        assertEquals("z1", pools.get(0).zoneName);
        assertEquals(3, pools.get(0).currentCpus);
    }
}
