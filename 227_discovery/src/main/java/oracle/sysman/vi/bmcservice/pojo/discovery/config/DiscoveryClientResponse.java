package oracle.sysman.vi.bmcservice.pojo.discovery.config;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCDiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCDiscoveryResponse;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCRegionTarget;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.bmcservice.pojo.discovery.populator.TargetPopulatorFactory;
import oracle.sysman.vi.bmcservice.pojo.util.Pair;

/**
 * Turns what the agent discovered into the {@link BMCDiscoveryResponse}: its warnings and the
 * region target with the compartments, instances and load balancers linked to it.
 */
public class DiscoveryClientResponse
{
    private static final Logger s_log = Logger.getLogger(DiscoveryClientResponse.class);
    private final BMCDiscoveryRequest m_request;
    private final BMCDiscoveryResponse m_response = new BMCDiscoveryResponse();

    public DiscoveryClientResponse(BMCDiscoveryRequest request)
    {
        m_request = request;
    }

    /**
     * Adds the warnings (none when null), runs every discovered instance through its populator
     * and keeps the region target found among them (null when there is none).
     */
    public void populate(Vector<TargetInstance> targetInstances, Vector<DiscoveryWarning> warnings)
    {
        s_log.info("vi-bmc-discovery: Populating BMC discovery results.", new Object[0]);
        if (warnings != null)
        {
            for (DiscoveryWarning warning : warnings)
            {
                m_response.addWarning(new oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryWarning(warning));
            }
        }
        Map<Pair<String, String>, Target> targets = new HashMap<Pair<String, String>, Target>();
        Map<Pair<String, String>, Target> partialTargets = new HashMap<Pair<String, String>, Target>();
        for (TargetInstance inst : targetInstances)
        {
            TargetPopulatorFactory.getPopulator(inst).populate(inst, m_request, targets, partialTargets);
        }
        for (Target target : targets.values())
        {
            if (target instanceof BMCRegionTarget)
            {
                m_response.setSiteTarget((BMCRegionTarget) target);
            }
        }
    }

    public BMCDiscoveryResponse toDiscoveryResponse()
    {
        return m_response;
    }
}
