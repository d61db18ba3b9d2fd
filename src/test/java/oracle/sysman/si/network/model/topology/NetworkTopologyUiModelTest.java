package oracle.sysman.si.network.model.topology;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkPortsTargetComponent;
import oracle.sysman.si.extension.model.network.XNetworkPort;

import org.junit.After;
import org.junit.Test;

/** A server's port layer links each of its ports to its peer port on the switch. */
public class NetworkTopologyUiModelTest {

    @After
    public void clear() { PersistenceManager.clearEntityManager(); }

    private static Target target(String name, String type) {
        Target t = new Target();
        t.load("EntityGuid", name.toUpperCase());
        t.load("EntityName", name);
        t.load("EntityType", type);
        return t;
    }

    private static XNetworkPort port(String guid, Target parent, XNetworkPort... peers) throws Exception {
        XNetworkPort p = new XNetworkPort() {};
        p.load("EntityGuid", guid);
        p.load("EntityName", guid);
        p.load("EntityType", "oracle_si_network_port_ib");
        p.load("ParentMe", parent);
        p.load("ParentMeName", parent.getEntityName());
        p.load("ParentMeType", parent.getEntityType());
        // its target component, peers, fabrics and latest metric rows, as the platform fills them
        for (String f : new String[] {"networkPortsTargetComponent", "connectToPorts", "connectFromPorts", "fabrics", "networkPortPerformance"}) {
            Field l = XNetworkPort.class.getDeclaredField(f);
            l.setAccessible(true);
            l.set(p, f.equals("networkPortsTargetComponent") ? new NetworkPortsTargetComponent() : f.equals("connectToPorts") ? Arrays.asList(peers) : Collections.emptyList());
        }
        return p;
    }

    @Test
    public void serverPortsLinkToTheirSwitchPeers() throws Exception {
        final Target server = target("srv1", "oracle_si_server_map");
        Target sw = target("sw1", "oracle_si_netswitch");
        final XNetworkPort net0 = port("NET0", server, port("SWP1", sw));
        final XNetworkPort net1 = port("NET1", server, port("SWP2", sw));
        final TypedQuery<?> query = (TypedQuery<?>) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {TypedQuery.class},
            (p, m, a) -> m.getName().equals("getSingleResult") ? server : m.getName().equals("getResultList") ? Arrays.asList(net0, net1) : p);
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> m.getName().equals("createNamedQuery") ? query : null));

        NetworkTopologyUiModel topology = new NetworkTopologyUiModel();
        topology.setSelectedLayer(NetworkLayerType.PORT);
        topology.buildGraph("oracle_si_server_map", "srv1");
        assertEquals("srv1", topology.getTargetName());
        assertEquals(2, topology.getPortLinkList().size());
    }
}
