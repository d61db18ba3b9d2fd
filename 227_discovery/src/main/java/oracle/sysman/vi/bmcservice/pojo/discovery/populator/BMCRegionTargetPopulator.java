/*
 * Builds the BMCRegionTarget for a discovered oracle_bmc TargetInstance and links it to the
 * compartments it contains. Most settings come from the discovery request: agent URLs, credential,
 * endpoints, region name, API versions, PSM target name and tenant OCID. Only the name and
 * fingerprint come from the TargetInstance's properties. Compartment associations are linked in
 * both directions. Compartments not yet processed become stubs in partialTargets that
 * BMCCompartmentTargetPopulator completes later.
 */
package oracle.sysman.vi.bmcservice.pojo.discovery.populator;

import java.util.Map;
import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCCompartmentTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCDiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCRegionTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.bmcservice.pojo.util.Pair;

/**
 * A {@link TargetPopulator} for BMC Regions
 *
 */
public class BMCRegionTargetPopulator implements TargetPopulator {
    private static final Logger s_log = Logger.getLogger(BMCRegionTargetPopulator.class);

    private BMCRegionTargetPopulator() {

    }

    /**
     * Holder-class singleton: created on the first instance() call, and made thread-safe by JVM
     * class initialization.
     */
    private static final class SingletonBMCRegionTargetPopulator {
        static final BMCRegionTargetPopulator instance = new BMCRegionTargetPopulator();
    }

    public static BMCRegionTargetPopulator instance() {
        return SingletonBMCRegionTargetPopulator.instance;
    }

    @Override
    public void populate(TargetInstance targetInstance, BMCDiscoveryRequest request,
                         Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets) {
        // Only the oracle_bmc type is handled here. Other TargetInstances return without side
        // effects.
        if (!"oracle_bmc".equals(targetInstance.getType())) {
            return;
        }
        Pair<String, String> targetId = new Pair<>(targetInstance.getName(), targetInstance.getType());
        BMCRegionTarget target = null;

        // Instance, load-balancer and compartment populators all create region stubs under this
        // key. Taking over the stub means every target already pointing at it sees the settings
        // applied below.
        if (partialTargets.containsKey(targetId)) {
            target = (BMCRegionTarget) partialTargets.get(targetId);
            target.setTargetInstance(targetInstance);
            partialTargets.remove(targetId);
        } else {
            target = new BMCRegionTarget(targetInstance);
        }

        // These values are copied from the request unchanged. So every region populated from one
        // request shares the same connection settings, even if several oracle_bmc instances are
        // processed.
        target.setAgentUrl(request.getAgentUrl());
        target.setSlaveAgentUrls(request.getSlaveAgentUrls());
        target.setAgentTargetName(request.getBmcTargetName());
        target.setBmcName(targetInstance.getProperty("NAME"));
        // Sync is always set off here, whatever the request contains.
        target.setSyncEnabled(false);
        target.setServicePrincipalCredential(request.getServicePrincipalCredential());
        target.setFingerprint(targetInstance.getProperty("Fingerprint"));
        target.setRegionEndpointUrl(request.getRegionEndpointUrl());
        target.setAuthEndpointUrl(request.getAuthEndpointUrl());
        target.setIdentityEndpointUrl(request.getIdentityEndpointUrl());
        target.setRegionName(request.getRegionName());
        target.setApiVersion(request.getApiVersion());
        target.setLbaasApiVersion(request.getLbaasApiVersion());
        target.setPsmTargetName(request.getPsmTargetName());
        target.setTenantOcid(request.getTenantOcid());
        targets.put(targetId, target);
        this.populateAssocs(target, request, targets, partialTargets);
    }

    /**
     * Only app_composite_contains associations to oracle_bmc_compartment are handled. The relation
     * name is compared ignoring case, the type exactly.
     */
    private void populateAssocs(BMCRegionTarget bmcTarget, BMCDiscoveryRequest request, Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets) {

        final TargetInstance bmcInst = bmcTarget.getTargetInstance();
        Vector<AssocTargetInstance> assocTargetInstances = bmcInst.getAssocTargetInstances();

        // With no associations the region stays in targets with an empty compartment set, and only
        // a log line notes it.
        if (SdkViServiceUtil.isNullOrEmpty(assocTargetInstances)) {
            s_log.info("No associations to populate for target: " + bmcTarget.toShortString());
            return;
        }

        for (AssocTargetInstance compAssoc : assocTargetInstances) {
            String rel = compAssoc.getAssociationName();

            // Example: if compartment dev was not processed yet, a stub keyed (dev,
            // oracle_bmc_compartment) is put in partialTargets. It is added to this region and
            // given this region as its bmc. BMCCompartmentTargetPopulator later fills in that same
            // stub.
            if ("app_composite_contains".equalsIgnoreCase(rel) && compAssoc.getAssocTgtType().equals("oracle_bmc_compartment")) {
                Pair<String, String> compId = new Pair<String, String>(compAssoc.getAssocTgtName(), compAssoc.getAssocTgtType());

                BMCCompartmentTarget compartmentTarget = null;

                if (targets.containsKey(compId)) {
                    compartmentTarget = (BMCCompartmentTarget) targets.get(compId);
                } else {
                    if (partialTargets.containsKey(compId)) {
                        compartmentTarget = (BMCCompartmentTarget) partialTargets.get(compId);
                    } else {
                        compartmentTarget = new BMCCompartmentTarget(compAssoc.getAssocTgtName());
                        partialTargets.put(compId, compartmentTarget);
                    }
                }

                bmcTarget.addCompartment(compartmentTarget);
                compartmentTarget.setBmc(bmcTarget);
            }
        }
    }
}
