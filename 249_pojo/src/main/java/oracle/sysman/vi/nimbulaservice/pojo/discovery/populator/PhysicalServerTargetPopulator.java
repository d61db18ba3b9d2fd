package oracle.sysman.vi.nimbulaservice.pojo.discovery.populator;

import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServerTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.util.Pair;

/**
 * A target populator for {@code PhysicalServerTarget}; its links are made from the other side.
 */
public class PhysicalServerTargetPopulator implements TargetPopulator
{
    private static final Logger s_log = Logger.getLogger(PhysicalServerTargetPopulator.class);

    /**
     * Singleton (initialization on demand).
     * Threadsafe - relying on Java class-loading concurrency.
     */
    private static final class SingletonPhysicalServerTargetPopulator
    {
        static final PhysicalServerTargetPopulator instance = new PhysicalServerTargetPopulator();
    }
    public static PhysicalServerTargetPopulator instance()
    {
        return SingletonPhysicalServerTargetPopulator.instance;
    }
    private PhysicalServerTargetPopulator()
    {}
    /**
     * {@inheritDoc}
     */
    @Override
    public void populate(TargetInstance inst, DiscoveryRequest req, Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets)
    {
        // Any other type is ignored without error.
        if (!"oracle_si_server".equals(inst.getType()))
        {
            return;
        }
        s_log.info("PhysicalServer target populator: " + inst.getName());

        Pair<String, String> phySvrId = new Pair<String, String>(inst.getName(), inst.getType());
        PhysicalServerTarget phySvr = null;
        // A proxy is left here when a containing target listed this one first; reusing it keeps
        // the links already made to it.
        if (partialTargets.containsKey(phySvrId))
        {
            phySvr = (PhysicalServerTarget)partialTargets.get(phySvrId);
            phySvr.setTargetInstance(inst);
            partialTargets.remove(phySvrId);
        }
        else
        {
            phySvr = new PhysicalServerTarget(inst);
        }

        phySvr.setAgentUrl(req.getAgentUrl());
        phySvr.setAgentTargetName(req.getAgentTargetName());
        phySvr.setSlaveAgentUrls(req.getSlaveAgentUrls());
        phySvr.setNimbulaId(inst.getProperty("NimbulaID"));

        targets.put(phySvrId, phySvr);
    }
}
