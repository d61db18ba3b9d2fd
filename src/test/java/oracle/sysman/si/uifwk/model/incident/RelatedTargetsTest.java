package oracle.sysman.si.uifwk.model.incident;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Collections;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.model.target.Target;

import org.junit.Test;

public class RelatedTargetsTest {

    /** A target first reached past the maximum depth is still taken when reached again by a shallower path, and only once. */
    @Test
    public void aTargetRefusedAsTooDeepIsTakenByAShallowerPath() {
        EntityManager em = (EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class}, (p, m, a) -> null);
        RelatedTargets walk = new IncidentRelatedTargets(em).getServerHelper();
        Target host = new Target();
        host.load("EntityGuid", "H1");
        host.load("TargetGuid", "H1");
        assertEquals("false true false", walk.isNewTarget("deep", 11, host) + " " + walk.isNewTarget("shallow", 3, host) + " " + walk.isNewTarget("again", 2, host));
    }

    /** Two sibling switches of the client tree stay siblings in the filtered network tree. */
    @Test
    public void siblingSwitchesStaySiblings() {
        EntityManager em = (EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> !m.getName().equals("createQuery") ? null : Proxy.newProxyInstance(TypedQuery.class.getClassLoader(), new Class<?>[] {TypedQuery.class},
                (q, qm, qa) -> qm.getName().equals("getResultList") ? Collections.emptyList() : null));
        RelatedTargetNode client = new RelatedTargetNode(null);
        for (String guid : new String[] {"SW1", "SW2"}) {
            Target sw = new Target();
            sw.load("EntityGuid", guid);
            sw.load("EntityType", "oracle_si_netswitch");
            client.add(new RelatedTargetNode(sw));
        }
        RelatedTargetNode out = new RelatedTargetNode(null);
        new IncidentRelatedTargets(em).getNetworkHelper().getFilteredTargets(client, out);
        assertEquals(2, out.getChildren().size());
    }
}
