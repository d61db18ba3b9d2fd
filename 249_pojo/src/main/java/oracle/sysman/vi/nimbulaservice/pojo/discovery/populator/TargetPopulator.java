package oracle.sysman.vi.nimbulaservice.pojo.discovery.populator;

import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.vi.nimbulaservice.pojo.util.Pair;

/**
 * Contract for populating the target. Aside property propagation, it should also fill associations.
 */
public interface TargetPopulator 
{
    /**
     * Implementations move a target from partialTargets to targets once its own instance is seen,
     * and add proxies to partialTargets for associated targets not yet seen.
     */
    public void populate(TargetInstance inst, DiscoveryRequest req, Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets);
}
