package oracle.sysman.si.uifwk.model.incident;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BiFunction;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.core.common.events.TargetDetail;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.sdkImpl.core.regions.model.event.summaryregion.SummaryListModelBean;
import oracle.sysman.si.extension.model.network.XNetworkPort;

import org.junit.After;
import org.junit.Test;

/** A switch's related targets are its ports, each given under the switch's GUID; a switch without ports is its own. */
public class IncidentRelatedTargetsTest {

    private static Target target(String guid) {
        Target t = new Target();
        t.load("EntityGuid", guid);
        t.load("EntityType", "oracle_si_netswitch");
        return t;
    }

    private static XNetworkPort port(String guid, Target parent) {
        XNetworkPort p = new XNetworkPort() {};
        p.load("EntityGuid", guid);
        p.load("ParentMe", parent);
        return p;
    }

    private static Object proxy(Class<?> type, BiFunction<String, Object[], Object> answer) {
        return Proxy.newProxyInstance(IncidentRelatedTargetsTest.class.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> answer.apply(m.getName(), a));
    }

    private static EntityManager entityManager(final Target sw) {
        return (EntityManager) proxy(EntityManager.class, (m, a) -> m.equals("find") && sw.getEntityGuid().equals(a[1]) ? sw : null);
    }

    /** The repository's rows: switch 7C1E0A's GUID in em_manageable_entities, and this provider as the callback for switches in EM_UI_EVTS_CALLBACK. */
    private static Connection repository(final String switchGuid) {
        return (Connection) proxy(Connection.class, (m, a) -> {
            if (!m.equals("prepareCall")) return null;
            final List<Object> bound = new ArrayList<Object>();
            final List<String[]> rows = new ArrayList<String[]>();
            final int[] at = {-1};
            return proxy(OracleCallableStatement.class, (sm, sa) -> {
                if (sm.equals("setString")) bound.add(sa[1]);
                if (!sm.equals("executeQuery")) return null;
                if (((String) a[0]).contains("EM_UI_EVTS_CALLBACK")) rows.add(new String[] {IncidentRelatedTargets.class.getName(), "oracle_si_netswitch"});
                else if (bound.equals(Arrays.asList("7C1E0A", "oracle_si_netswitch"))) rows.add(new String[] {switchGuid});
                return proxy(ResultSet.class, (rm, ra) -> rm.equals("next") ? (Object) (++at[0] < rows.size()) : rm.equals("getString") ? rows.get(at[0])[(Integer) ra[0] - 1] : null);
            });
        });
    }

    @After
    public void clear() { PersistenceManager.clearEntityManager(); EMExecutionContext.setConnection(null); }

    private static String related(final Target sw) {
        Set<String> related = new TreeSet<>();
        for (TargetDetail d : new IncidentRelatedTargets(entityManager(sw)).getRelatedTargets(sw.getEntityGuid())) {
            related.add(d.getTargetGuid() + "/" + d.getTargetComponentGuid());
        }
        return related.toString();
    }

    @Test
    public void switchPortsAreRelatedUnderTheSwitch() {
        // the switches as the entity manager loads them, one with its two ports
        Target sw = target("SW1");
        sw.load("TCList", Arrays.asList(port("P1", sw), port("P2", sw)));
        assertEquals("[SW1/P1, SW1/P2]", related(sw));
        assertEquals("[SW2/null]", related(target("SW2")));
    }

    /** A repository built with its own entity manager reads the associations through it. */
    @Test
    public void associationsAreReadThroughTheGivenEntityManager() {
        final Target port = target("P1");
        EntityManager em = (EntityManager) proxy(EntityManager.class, (m, a) -> !m.equals("createQuery") ? null
            : proxy(TypedQuery.class, (qm, qa) -> qm.equals("getResultList") ? Arrays.asList(port) : null));
        assertEquals(Arrays.asList(port), new IncidentRelatedTargets(em).getAssociatedSrcEntities("SW1", "contains"));
    }

    /** 119's incident summary, with this provider as the switches' callback, gets switch 7C1E0A's port under the switch for its hardware incidents. */
    @Test
    public void theIncidentSummaryGetsTheSwitchAndItsPort() {
        Target sw = target("SW1");
        sw.load("TCList", Arrays.asList(port("P1", sw)));
        PersistenceManager.setEntityManager(entityManager(sw));
        EMExecutionContext.setConnection(repository("SW1"));
        SummaryListModelBean summary = new SummaryListModelBean();
        summary.setTargetName("7C1E0A");
        summary.setTargetType("oracle_si_netswitch");
        summary.loadHardwareTargets();
        assertEquals(true, summary.getAllowOptionForHardwareIncidents());
        assertEquals("[] [SW1] [P1]", summary.getTargetGuids().getList() + " " + summary.getTargetComponentTarGuids().getList() + " " + summary.getTargetComponentGuids().getList());
    }
}
