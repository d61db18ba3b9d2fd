package oracle.sysman.si.network.ui.region;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.si.extension.model.network.XNetwork;
import oracle.sysman.si.extension.model.network.XNetworkPort;
import oracle.sysman.si.network.model.NetworkMember;

import org.junit.After;
import org.junit.Test;

public class SiNetworkMembersRegionModelTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); PersistenceManager.clearEntityManager(); }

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

    /** J172.1: the network members region lists the network's members by type, and a host's connectivity region its ports by state. */
    @Test
    public void theRegionsListTheNetworksMembersAndTheHostsPorts() {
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
        SiNetworkMembersRegionModel members = new SiNetworkMembersRegionModel();
        members.regionPreTask("net-10", "oracle_si_network");
        List<String> names = new ArrayList<String>();
        for (NetworkMember m : members.getFilteredMemberList()) names.add(m.getName());
        assertEquals(Arrays.asList("sw1", "srv1", "hostA"), names);

        SiNetworkConnectivityRegionModel connectivity = new SiNetworkConnectivityRegionModel();
        connectivity.regionPreTask("hostA", "host");
        names.clear();
        for (XNetworkPort port : connectivity.getNetworkPorts()) names.add(port.getEntityName());
        assertEquals(Arrays.asList("net0", "net2", "net1"), names);
    }
}
