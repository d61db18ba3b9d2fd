package oracle.sysman.si.uifwk.model.incident;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import javax.persistence.EntityManager;

import oracle.sysman.emInternalSDK.core.common.events.TargetDetail;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.si.extension.model.network.XNetworkPort;

import org.junit.Test;

/** Issue 138.2: a switch's related targets are its ports, each given under the switch's GUID; a switch without ports is its own. */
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

    private static String related(final Target sw) {
        EntityManager em = (EntityManager) Proxy.newProxyInstance(IncidentRelatedTargetsTest.class.getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> m.getName().equals("find") && sw.getEntityGuid().equals(a[1]) ? sw : null);
        Set<String> related = new TreeSet<>();
        for (TargetDetail d : new IncidentRelatedTargets(em).getRelatedTargets(sw.getEntityGuid())) {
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
}
