package oracle.sysman.vi.nimbulaservice.pojo.discovery.populator;

import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.OrchestrationTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.util.Pair;

/**
 * A target populator for {@code OrchestrationTarget}; its links are made from the other side.
 */
public class OrchestrationTargetPopulator implements TargetPopulator
{
    private static final Logger s_log = Logger.getLogger(OrchestrationTargetPopulator.class);

    /**
     * Singleton (initialization on demand).
     * Threadsafe - relying on Java class-loading concurrency.
     */
    private static final class SingletonOrchestrationTargetPopulator
    {
        static final OrchestrationTargetPopulator instance = new OrchestrationTargetPopulator();
    }
    public static OrchestrationTargetPopulator instance()
    {
        return SingletonOrchestrationTargetPopulator.instance;
    }
    private OrchestrationTargetPopulator()
    {}
    /**
     * {@inheritDoc}
     */
    @Override
    public void populate(TargetInstance inst, DiscoveryRequest req, Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets)
    {
        // Any other type is ignored without error.
        if (!"oracle_nimbula_orchestration".equals(inst.getType()))
        {
            return;
        }
        s_log.info("Orchestration target populator: " + inst.getName());

        Pair<String, String> orchId = new Pair<String, String>(inst.getName(), inst.getType());
        OrchestrationTarget orch = null;
        // A proxy is left here when a containing target listed this one first; reusing it keeps
        // the links already made to it.
        if (partialTargets.containsKey(orchId))
        {
            orch = (OrchestrationTarget)partialTargets.get(orchId);
            orch.setTargetInstance(inst);
            partialTargets.remove(orchId);
        }
        else
        {
            orch = new OrchestrationTarget(inst);
        }

        orch.setAgentUrl(req.getAgentUrl());
        orch.setAgentTargetName(req.getAgentTargetName());
        orch.setSlaveAgentUrls(req.getSlaveAgentUrls());
        orch.setNimbulaId(inst.getProperty("NimbulaID"));

        targets.put(orchId, orch);
    }
}
