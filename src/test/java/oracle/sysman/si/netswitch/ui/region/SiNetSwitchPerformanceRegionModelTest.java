package oracle.sysman.si.netswitch.ui.region;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkPortsTargetComponent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.si.extension.model.netswitch.XNetSwitch;
import oracle.sysman.si.extension.model.network.XNetworkPort;

import org.junit.After;
import org.junit.Test;

public class SiNetSwitchPerformanceRegionModelTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); PersistenceManager.clearEntityManager(); }

    private static void set(Object entity, Class<?> c, String field, Object value) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(entity, value);
    }

    // a physical port as the entity manager loads it (its configuration row); its state and throughput stay the port's own
    private static XNetworkPort port(final String name, final String type, final String state, final long throughput) throws Exception {
        return port(name, type, state, Long.valueOf(throughput));
    }

    // the same port, with the throughput as collected (null: none collected for it yet)
    private static XNetworkPort port(final String name, final String type, final String state, final Long throughput) throws Exception {
        XNetworkPort port = new XNetworkPort() {
            public String getState() { return state; }
            public Long getTotalThroughput() { return throughput; }
        };
        port.load("EntityName", name);
        set(port, XNetworkPort.class, "networkPortsTargetComponent", new NetworkPortsTargetComponent() {
            public String getPortRole() { return "PHYSICAL"; }
            public String getLocation() { return "{\"area\":\"FRONT\"}"; }
            public String getPortType() { return type; }
        });
        return port;
    }

    /** The performance region, in an English session, of the named switch as the entity manager loads it: its port configuration rows and the given ports. */
    private static SiNetSwitchPerformanceRegionModel region(final String name, List<XNetworkPort> ports) throws Exception {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        final XNetSwitch sw = new XNetSwitch() { };
        sw.load("NetworkPortsTargetComponentList", Arrays.asList(new NetworkPortsTargetComponent()));
        set(sw, XNetSwitch.class, "ports", ports);
        final Map<String, Object> bound = new HashMap<String, Object>();
        final TypedQuery<?> query = (TypedQuery<?>) Proxy.newProxyInstance(TypedQuery.class.getClassLoader(), new Class<?>[] {TypedQuery.class}, (p, m, a) -> {
            if (m.getName().equals("setParameter")) { bound.put((String) a[0], a[1]); return p; }
            if (!m.getName().equals("getSingleResult")) return null;
            if (name.equals(bound.get("targetName"))) return sw;
            throw new NoResultException();
        });
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> m.getName().equals("createNamedQuery") && "XNetSwitch.findByName".equals(a[0]) ? query : null));
        SiNetSwitchPerformanceRegionModel model = new SiNetSwitchPerformanceRegionModel();
        model.regionPreTask(name, "oracle_si_netswitch");
        return model;
    }

    /** The performance region preselects the switch's five busiest active switch ports, busiest first. */
    @Test
    public void thePortsChoiceIsTheBusiestActiveSwitchPorts() throws Exception {
        SiNetSwitchPerformanceRegionModel model = region("sw1", Arrays.asList(port("P1", "Sw", "Active", 10), port("P2", "Sw", "Active", 700), port("P3", "Sw", "Down", 900),
            port("P4", "Sw", "Active", 50), port("P5", "Ca", "Active", 800), port("P6", "Sw", "Active", 300),
            port("P7", "Sw", "Active", 20), port("P8", "Sw", "Active", 5)));
        assertEquals(Arrays.asList("P2", "P6", "P4", "P7", "P1"), model.getPortsChoice());
    }

    /** Active ports without a collected throughput come after the busy ones in the ports choice. */
    @Test
    public void portsWithoutThroughputComeLastInThePortsChoice() throws Exception {
        SiNetSwitchPerformanceRegionModel model = region("sw2", Arrays.asList(port("P1", "Sw", "Active", 600), port("P2", "Sw", "Active", (Long) null), port("P3", "Sw", "Active", 700)));
        assertEquals(Arrays.asList("P3", "P1", "P2"), model.getPortsChoice());
    }
}
