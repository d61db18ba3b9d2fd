package oracle.sysman.si.uifwk.model.incident;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import javax.persistence.EntityManager;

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
}
