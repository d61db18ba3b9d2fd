package oracle.sysman.si.virtplatform.ui.region;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;
import oracle.sysman.si.network.ui.region.SiNetworkMembersRegionModelTest;
import oracle.sysman.si.uiutils.JsfBean;
import oracle.sysman.si.virt.model.repository.SiVirtRepository;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.junit.After;
import org.junit.Test;

public class SiZonePlatformSummaryRegionModelTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); EMExecutionContext.setConnection(null); PersistenceManager.clearEntityManager(); EMSecurityContext.setConnection(null); }

    /** Rows of named columns; wasNull tells whether the last column read was null. */
    private static ResultSet rows(final List<Map<String, Object>> rows) {
        final int[] at = {-1};
        final Object[] last = {null};
        return (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, (p, m, a) -> {
            if (m.getName().equals("next")) return ++at[0] < rows.size();
            if (m.getName().equals("wasNull")) return last[0] == null;
            if (!m.getName().startsWith("get")) return null;
            last[0] = rows.get(at[0]).get(a[0]);
            return m.getName().equals("getInt") ? (last[0] == null ? 0 : last[0]) : last[0];
        });
    }

    public static Map<String, Object> row(Object... namesAndValues) {
        Map<String, Object> row = new HashMap<String, Object>();
        for (int i = 0; i < namesAndValues.length; i += 2) row.put((String) namesAndValues[i], namesAndValues[i + 1]);
        return row;
    }

    /** The repository's own zone queries (189's SiVirtRepository), each answered only for the bind given with it. */
    public static Connection zoneRepository(final Map<String, Object[]> answers) throws Exception {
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
                if (binds.equals(Collections.singletonList(answer[0]))) for (int i = 1; i < answer.length; i++) found.add((Map<String, Object>) answer[i]);
                return rows(found);
            });
        });
    }

    /** The zone platform summary region, from regionPreTask on, lists the running zones, and choosing a pool keeps the zones of that pool. */
    @Test
    public void choosingAPoolListsTheZonesOfThatPool() throws Exception {
        platformZp1();
        Map<String, Object[]> answers = new HashMap<String, Object[]>();
        answers.put("GLOBAL_ZONE_HOST_SQL", new Object[] {"zp1", row("ENTITY_GUID", "GZH1")});
        answers.put("SHARED_POOLS_SQL", new Object[] {"zp1",
            row("ENTITY_NAME", "zp1_z1", "GUEST_NAME", "z1", "STATE", "RUNNING", "RESOURCE_POOL_NAME", "poolA", "SCHED_CPU_SHARES", 1),
            row("ENTITY_NAME", "zp1_z2", "GUEST_NAME", "z2", "STATE", "RUNNING", "RESOURCE_POOL_NAME", "poolB", "SCHED_CPU_SHARES", 1),
            row("ENTITY_NAME", "zp1_z3", "GUEST_NAME", "z3", "STATE", "RUNNING", "RESOURCE_POOL_NAME", "poolA", "SCHED_CPU_SHARES", 1)});
        answers.put("SHARED_PSETS_SQL", new Object[] {"GZH1"});
        answers.put("DEDICATED_POOLS_SQL", new Object[] {"zp1"});
        answers.put("DEDICATED_PSETS_SQL", new Object[] {"GZH1"});
        answers.put("KERNEL_ZONE_DEDICATED_MEM_SQL", new Object[] {"zp1"});
        answers.put("ZONE_SHARED_MEM_SQL", new Object[] {"zp1"});
        answers.put("ZONE_ADMIN_STATES_SQL", new Object[] {"zp1",
            row("ENTITY_NAME", "zp1_z1", "GUEST_NAME", "z1", "GUEST_TYPE", "ZONE_WHOLE", "CURRENT_STATUS", 1),
            row("ENTITY_NAME", "zp1_z2", "GUEST_NAME", "z2", "GUEST_TYPE", "ZONE_WHOLE", "CURRENT_STATUS", 1),
            row("ENTITY_NAME", "zp1_z3", "GUEST_NAME", "z3", "GUEST_TYPE", "ZONE_WHOLE", "CURRENT_STATUS", 1)});
        EMExecutionContext.setConnection(zoneRepository(answers));

        SiZonePlatformSummaryRegionModel model = new SiZonePlatformSummaryRegionModel();
        assertEquals("init_model", model.regionPreTask("zp1", "oracle_si_virtual_platform"));
        CollectionModel zones = (CollectionModel) model.get("zoneDetailCM");
        assertEquals(3, zones.getRowCount());
        ((SiZonePlatformSummaryRegionModel.RWUIM) model.get("rw")).setSelectedPoolName("poolA");
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < zones.getRowCount(); i++) {
            zones.setRowIndex(i);
            names.add((String) ((JsfBean) zones.getRowData()).get("zoneName"));
        }
        Collections.sort(names);
        assertEquals(Arrays.asList("z1", "z3"), names);
    }

    /** The zone platform zp1 as the entity manager loads it, and the locale of the page. */
    private static void platformZp1() {
        SiVirtPlatformServicesRegionModelTest.platform("zp1", new XVirtualPlatform() {});
        EMSecurityContext.setConnection(SiNetworkMembersRegionModelTest.repository(new HashMap<String, String>(), new HashMap<String, Object[]>()));
    }

    /** zp1's one running zone z1 in the given shared pool (null: the default one), whose pset has the given cpus. */
    private static Map<String, Object[]> oneZone(String pool, String psetType, int ncpus) {
        Map<String, Object[]> answers = new HashMap<String, Object[]>();
        answers.put("GLOBAL_ZONE_HOST_SQL", new Object[] {"zp1", row("ENTITY_GUID", "GZH1")});
        answers.put("SHARED_POOLS_SQL", new Object[] {"zp1",
            row("ENTITY_NAME", "zp1_z1", "GUEST_NAME", "z1", "STATE", "RUNNING", "RESOURCE_POOL_NAME", pool, "SCHED_CPU_SHARES", 1)});
        answers.put("SHARED_PSETS_SQL", new Object[] {"GZH1",
            row("PSET", "pset1", "ZONENAME", "z1", "PSET_TYPE", psetType, "MIN_CPU", 1, "MAX_CPU", ncpus, "NCPUS", ncpus)});
        answers.put("DEDICATED_POOLS_SQL", new Object[] {"zp1"});
        answers.put("DEDICATED_PSETS_SQL", new Object[] {"GZH1"});
        answers.put("KERNEL_ZONE_DEDICATED_MEM_SQL", new Object[] {"zp1"});
        answers.put("ZONE_SHARED_MEM_SQL", new Object[] {"zp1"});
        answers.put("ZONE_ADMIN_STATES_SQL", new Object[] {"zp1",
            row("ENTITY_NAME", "zp1_z1", "GUEST_NAME", "z1", "GUEST_TYPE", "ZONE_WHOLE", "CURRENT_STATUS", 1)});
        return answers;
    }

    /** A failed lookup of the zones' states gives the incomplete_model outcome. */
    @Test
    public void failedZoneStateLookupGivesAnIncompleteModel() throws Exception {
        platformZp1();
        final Connection repository = zoneRepository(oneZone(null, "default-pset", 4));
        Field f = SiVirtRepository.class.getDeclaredField("ZONE_ADMIN_STATES_SQL");
        f.setAccessible(true);
        final Object failing = f.get(null);
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (m.getName().equals("prepareStatement") && failing.equals(a[0])) throw new SQLException("ORA-00942");
            return m.invoke(repository, a);
        }));
        assertEquals("incomplete_model", new SiZonePlatformSummaryRegionModel().regionPreTask("zp1", "oracle_si_virtual_platform"));
    }

    /** Built again once the platform has no default shared pool, the model shows no default-pool cpus. */
    @Test
    public void aRebuildWithoutADefaultPoolShowsNoDefaultPoolCpus() throws Exception {
        platformZp1();
        SiZonePlatformSummaryRegionModel model = new SiZonePlatformSummaryRegionModel();
        EMExecutionContext.setConnection(zoneRepository(oneZone(null, "default-pset", 4)));
        assertEquals("init_model", model.regionPreTask("zp1", "oracle_si_virtual_platform"));
        assertEquals(4, model.get("globalCpus"));
        EMExecutionContext.setConnection(zoneRepository(oneZone("poolA", "pool-pset", 2)));
        assertEquals("init_model", model.regionPreTask("zp1", "oracle_si_virtual_platform"));
        assertEquals(0, model.get("globalCpus"));
    }

    /** The sort key of a zone name keeps the digits before its trailing number. */
    @Test
    public void theSortKeyKeepsTheWholeNameBeforeItsNumber() {
        assertEquals("db1zone" + String.format("%031d", 2), SiZonePlatformSummaryRegionModel.normalizeName("db1zone2"));
    }
}
