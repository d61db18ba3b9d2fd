package oracle.sysman.vi.nimbulaservice.pojo.discovery.config;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClientResponse;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.populator.TargetPopulator;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.populator.TargetPopulatorFactory;
import oracle.sysman.vi.nimbulaservice.pojo.util.Pair;

/**
 * Implements {@link DiscoveryClientResponse} for the site discovery operation.
 **/

public class SiteDiscoveryResponse implements DiscoveryClientResponse
{
    private static final Logger s_log = Logger.getLogger(SiteDiscoveryResponse.class);
    private DiscoveryRequest m_request;
    private DiscoveryResponse m_response;

    public SiteDiscoveryResponse(DiscoveryRequest request)
    {
        this.m_request = request;
        this.m_response = new DiscoveryResponse();
    }

    @Override
    public DiscoveryResponse toDiscoveryResponse()
    {
        return this.m_response;
    }

    /**
     * Populates {@link DiscoveryResponse} instance with the discovery result parameters returned by
     * discovery request on respective EMAgent and user provides request parameters.
     *
     * <p>
     * This method performs the following tasks:
     * 1) Populates discovery warnings.
     * 2) Populates all discovered Nimbula targets.
     * 3) Populates Site target.
     **/
    @Override
    public void populate(Vector<TargetInstance> targetInstances, Vector<DiscoveryWarning> warnings)
    {
        s_log.info("vi-nimbula-discovery: Populating Nimbula Site discovery results.", new Object[0]);
        _populateWarnings(warnings);
        // Targets are keyed by a string pair; the pair's value is checked against a target type in
        // _findSiteTarget. The populators fill both maps.
        Map<Pair<String, String>, Target> targets = new HashMap<Pair<String, String>, Target>();
        Map<Pair<String, String>, Target> partialTargets = new HashMap<Pair<String, String>, Target>();
        for (TargetInstance inst : targetInstances)
        {
            // Each instance gets the populator chosen for it, and that populator may add or change
            // entries in either map.
            TargetPopulator populator = TargetPopulatorFactory.getPopulator(inst);
            populator.populate(inst, m_request, targets, partialTargets);
        }
        // Set after all populators run; becomes null if no site-type target was found.
        m_response.setSiteTarget(_findSiteTarget(targets));
    }


    /**
     * Populates all discovery warnings to the {@link DiscoveryResponse} instance.
     **/
    private void _populateWarnings(Vector<DiscoveryWarning> warnings)
    {
        // A null warnings vector is allowed and adds nothing.
        if (warnings == null)
        {
            return;
        }
        //Populating warnings
        s_log.info("vi-nimbula-discovery: Populating Nimbula Site discovery warnings.", new Object[0]);
        for (DiscoveryWarning warning : warnings)
        {
            // Converts each agent-side warning into the API DiscoveryWarning type that the
            // response holds.
            m_response.addWarning(new oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryWarning(warning));
        }
    }

    /**
     * Finds Site target from the list of specified set of discovered targets.
     * @param targets map of discovered targets
     *
     * @return the {@link SiteTarget} instance
     **/
    private SiteTarget _findSiteTarget(Map<Pair<String, String>, Target> targets)
    {
        // HashMap iteration order is not fixed, so if several keys are site-type, which one is
        // returned is not defined.
        for (Pair<String, String> tgtId : targets.keySet())
        {
            if ("oracle_nimbula_site".equals(tgtId.getValue()))
            {
                // Assumes every entry keyed with the site type is a SiteTarget; any other type
                // throws ClassCastException.
                return (SiteTarget) targets.get(tgtId);
            }
        }
        return null;
    }

}
