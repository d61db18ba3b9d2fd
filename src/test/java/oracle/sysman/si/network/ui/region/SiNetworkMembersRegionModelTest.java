package oracle.sysman.si.network.ui.region;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.mos.patchauto.util.EmmosTargetUtils;
import oracle.sysman.si.extension.model.network.XNetwork;
import oracle.sysman.si.extension.model.network.XNetworkPort;
import oracle.sysman.si.network.model.NetworkMember;

import org.junit.After;
import org.junit.Test;

public class SiNetworkMembersRegionModelTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); PersistenceManager.clearEntityManager(); EMSecurityContext.setConnection(null); }

    private static ResultSet rows(final List<Object[]> rows) {
        final List<String> columns = Arrays.asList("target_guid", "fatal_count", "critical_count", "warning_count", "escalated_count");
        final int[] at = {-1};
        return (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, (p, m, a) -> {
            if (m.getName().equals("next")) return ++at[0] < rows.size();
            if (m.getName().equals("findColumn")) return columns.indexOf(a[0]) + 1;
            return m.getName().startsWith("get") ? rows.get(at[0])[(Integer) a[0] - 1] : null;
        });
    }

    /** A repository connection holding the targets' GUIDs (by name/type, 082's EmmosTargetUtils.GET_TARGET_GUID) and their open incidents
     *  (GUID -> fatal, critical, warning, escalated, a call of GET_TARGET_INCIDENT_COUNTS); any other statement answers nothing. */
    public static Connection repository(final Map<String, String> guids, final Map<String, Object[]> incidents) {
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            final boolean guidQuery = m.getName().equals("prepareStatement") && EmmosTargetUtils.GET_TARGET_GUID.equals(a[0]);
            final boolean incidentCall = m.getName().equals("prepareCall") && ((String) a[0]).contains("GET_TARGET_INCIDENT_COUNTS(");
            if (!guidQuery && !incidentCall) return null;
            final List<Object> binds = new ArrayList<Object>();
            return Proxy.newProxyInstance(OracleCallableStatement.class.getClassLoader(), new Class<?>[] {OracleCallableStatement.class}, (sp, sm, sa) -> {
                List<Object[]> found = new ArrayList<Object[]>();
                switch (sm.getName()) {
                    case "setString": case "setARRAY": binds.add(sa[1]); return null;
                    case "execute": return false;
                    case "executeQuery":
                        if (!guidQuery) return null;
                        if (guids.containsKey(binds.get(0) + "/" + binds.get(1))) found.add(new Object[] {guids.get(binds.get(0) + "/" + binds.get(1))});
                        return rows(found);
                    case "getCursor":
                        if (!incidentCall) return null;
                        for (Object g : (Object[]) ((ARRAY) binds.get(0)).getArray()) if (incidents.containsKey(g)) found.add(incidents.get(g));
                        return rows(found);
                    default: return null;
                }
            });
        });
    }

    private static Target target(final String name, final String type) {
        return new Target() {
            public String getEntityName() { return name; }
            public String getDisplayName() { return name; }
            public String getEntityType() { return type; }
        };
    }

    private static XNetworkPort port(final String name, final long number, final String state) {
        return new XNetworkPort() {
            public String getEntityName() { return name; }
            public Long getPortNumber() { return number; }
            public String getState() { return state; }
            public boolean isValid() { return true; }
        };
    }

    /** net-10's members hostA, sw1 and srv1 (open incidents on sw1 and srv1) and hostA's ports, as the repository holds them. */
    private static void network10() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        final Target hostA = target("hostA", "host");
        final XNetwork net10 = new XNetwork() {
            public List<Target> getNetworkMembers() {
                return Arrays.asList(target("hostA", "host"), target("sw1", "oracle_si_netswitch"), target("srv1", "oracle_si_server_map"));
            }
        };
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class}, (p, m, a) -> {
            if (!m.getName().equals("createNamedQuery")) return null;
            final Map<String, Object> bound = new HashMap<String, Object>();
            return Proxy.newProxyInstance(TypedQuery.class.getClassLoader(), new Class<?>[] {TypedQuery.class}, (qp, qm, qa) -> {
                if (qm.getName().equals("setParameter")) { bound.put((String) qa[0], qa[1]); return qp; }
                if (qm.getName().equals("getResultList") && "XNetworkPort.findByParent".equals(a[0]) && bound.get("parent") == hostA)
                    return Arrays.asList(port("net2", 2, "Available"), port("net0", 0, "Active"), port("net1", 1, "Disabled"));
                if (!qm.getName().equals("getSingleResult")) return null;
                if ("Target.findByTypeAndName".equals(a[0]) && "hostA".equals(bound.get("targetName")) && "host".equals(bound.get("targetType"))) return hostA;
                if ("XNetwork.findByName".equals(a[0]) && "net-10".equals(bound.get("targetName"))) return net10;
                throw new NoResultException();
            });
        }));
        Map<String, String> guids = new HashMap<String, String>();
        guids.put("hostA/host", "A1");
        guids.put("sw1/oracle_si_netswitch", "B2");
        guids.put("srv1/oracle_si_server_map", "C3");
        Map<String, Object[]> incidents = new HashMap<String, Object[]>();
        incidents.put("B2", new Object[] {"B2", 0, 2, 1, 0});
        incidents.put("C3", new Object[] {"C3", 1, 0, 0, 1});
        EMSecurityContext.setConnection(repository(guids, incidents));
    }

    /** The network members region lists the network's members by type and by their open incidents, and a host's connectivity region its ports by state. */
    @Test
    public void theRegionsListTheNetworksMembersAndTheHostsPorts() {
        network10();
        SiNetworkMembersRegionModel members = new SiNetworkMembersRegionModel();
        members.regionPreTask("net-10", "oracle_si_network");
        List<String> names = new ArrayList<String>();
        for (NetworkMember m : members.getFilteredMemberList()) names.add(m.getName());
        assertEquals(Arrays.asList("sw1", "srv1", "hostA"), names);
        members.setSortByChoice("BY_INCIDENT");
        names.clear();
        for (NetworkMember m : members.getFilteredMemberList()) names.add(m.getName() + " " + m.getIncidentCount().getFatalCount() + "/" + m.getIncidentCount().getCriticalCount() + "/" + m.getIncidentCount().getWarningCount());
        assertEquals(Arrays.asList("srv1 1/0/0", "sw1 0/2/1", "hostA 0/0/0"), names);

        SiNetworkConnectivityRegionModel connectivity = new SiNetworkConnectivityRegionModel();
        connectivity.regionPreTask("hostA", "host");
        names.clear();
        for (XNetworkPort port : connectivity.getNetworkPorts()) names.add(port.getEntityName());
        assertEquals(Arrays.asList("net0", "net2", "net1"), names);
    }

    /** The network members region's search box keeps the members whose name the text, an SQL LIKE pattern, matches whole. */
    @Test
    public void theSearchBoxKeepsTheMembersItsPatternMatches() {
        network10();
        SiNetworkMembersRegionModel members = new SiNetworkMembersRegionModel();
        members.regionPreTask("net-10", "oracle_si_network");
        members.setSearchString("s%1");
        List<String> names = new ArrayList<String>();
        for (NetworkMember m : members.getFilteredMemberList()) names.add(m.getName());
        assertEquals(Arrays.asList("sw1", "srv1"), names);
    }
}
