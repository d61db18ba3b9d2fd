/*
 * Turns one discovered load-balancer TargetInstance into a BMCLoadBalancerTarget, stores it in the
 * shared targets map, and links it to its managing region and owning compartment. Targets not yet
 * processed are represented by name-only stubs in partialTargets until their own populator takes
 * them over. Links are set on the load balancer only. The compartment's load-balancer list comes
 * from BMCCompartmentTargetPopulator.
 */
package oracle.sysman.vi.bmcservice.pojo.discovery.populator;

import java.util.Map;
import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCCompartmentTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCDiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCLoadBalancerTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCRegionTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.bmcservice.pojo.util.Pair;

/**
 * A {@link TargetPopulator} for load balancers
 *
 */
public class BMCLoadBalancerTargetPopulator implements TargetPopulator {
    private static final Logger s_log = Logger.getLogger(BMCLoadBalancerTargetPopulator.class);

    private BMCLoadBalancerTargetPopulator() {

    }

    /**
     * Lazy, thread-safe single object through a nested holder class that is initialized on the
     * first instance() call.
     */
    private static final class SingletonBMCLoadBalancerTargetPopulator {
        static final BMCLoadBalancerTargetPopulator instance = new BMCLoadBalancerTargetPopulator();
    }

    public static BMCLoadBalancerTargetPopulator instance() {
        return SingletonBMCLoadBalancerTargetPopulator.instance;
    }

    @Override
    public void populate(TargetInstance targetInstance, BMCDiscoveryRequest request,
            Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets) {
        // Only oracle_bmc_lbaas instances are handled. Any other type returns without changes.
        if (!"oracle_bmc_lbaas".equals(targetInstance.getType())) {
            return;
        }
        Pair<String, String> targetId = new Pair<>(targetInstance.getName(), targetInstance.getType());
        BMCLoadBalancerTarget target;

        // A compartment processed earlier may have left a stub here and added it to its
        // load-balancer list. The stub gets this TargetInstance and moves from partialTargets to
        // targets, so that compartment keeps pointing at the completed object.
        if (partialTargets.containsKey(targetId)) {
            target = (BMCLoadBalancerTarget) partialTargets.get(targetId);
            target.setTargetInstance(targetInstance);
            partialTargets.remove(targetId);
        } else {
            target = new BMCLoadBalancerTarget(targetInstance);
        }

        // Only the OCID property is read from the TargetInstance. Unlike instances and
        // compartments, no display name is copied. The agent URL comes from the request.
        target.setOCID(targetInstance.getProperty("BMCLBaaSOCID"));
        target.setAgentUrl(request.getAgentUrl());

        targets.put(targetId, target);
        populateAssocs(target, request, targets, partialTargets);
    }

    /**
     * Handles managed_by to oracle_bmc and belongsTo to oracle_bmc_compartment, matching relation
     * names case-insensitively and types exactly. Other associations are skipped.
     */
    private void populateAssocs(BMCLoadBalancerTarget bmcLbaas, BMCDiscoveryRequest request,
            Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets) {
        TargetInstance lbassTargetInstance = bmcLbaas.getTargetInstance();
        Vector<AssocTargetInstance> assocTargetInstances = lbassTargetInstance.getAssocTargetInstances();

        // A null or empty list leaves the load balancer unlinked, and it remains in targets.
        if (SdkViServiceUtil.isNullOrEmpty(assocTargetInstances)) {
            s_log.info("No associations to populate for target: " + bmcLbaas.toShortString());
            return;
        }

        for (AssocTargetInstance assocTargetInstance : assocTargetInstances) {
            String rel = assocTargetInstance.getAssociationName();
            if ("managed_by".equalsIgnoreCase(rel) && assocTargetInstance.getAssocTgtType().equals("oracle_bmc")) {

                Pair<String, String> bmcId = new Pair<>(assocTargetInstance.getAssocTgtName(),
                        assocTargetInstance.getAssocTgtType());
                BMCRegionTarget bmcRegionTarget = null;

                // Reuses a finished region first, then a pending stub, and creates a stub only
                // when neither exists. This ensures each (name, type) key maps to one shared
                // object across all populators.
                if (targets.containsKey(bmcId)) {
                    bmcRegionTarget = (BMCRegionTarget) targets.get(bmcId);
                } else if (partialTargets.containsKey(bmcId)) {
                    bmcRegionTarget = (BMCRegionTarget) partialTargets.get(bmcId);
                } else {
                    bmcRegionTarget = new BMCRegionTarget(assocTargetInstance.getAssocTgtName());
                    partialTargets.put(bmcId, bmcRegionTarget);
                }

                bmcLbaas.setBmc(bmcRegionTarget);

            } else if ("belongsTo".equalsIgnoreCase(rel)
                    && assocTargetInstance.getAssocTgtType().equals("oracle_bmc_compartment")) {
                // Same three-step lookup for the compartment. A new stub carries only the
                // association's target name until the compartment's own TargetInstance is
                // processed.
                Pair<String, String> bmcId = new Pair<>(assocTargetInstance.getAssocTgtName(),
                        assocTargetInstance.getAssocTgtType());
                BMCCompartmentTarget bmcCompartmentTarget = null;

                if (targets.containsKey(bmcId)) {
                    bmcCompartmentTarget = (BMCCompartmentTarget) targets.get(bmcId);
                } else if (partialTargets.containsKey(bmcId)) {
                    bmcCompartmentTarget = (BMCCompartmentTarget) partialTargets.get(bmcId);
                } else {
                    bmcCompartmentTarget = new BMCCompartmentTarget(assocTargetInstance.getAssocTgtName());
                    partialTargets.put(bmcId, bmcCompartmentTarget);
                }

                bmcLbaas.setCompartment(bmcCompartmentTarget);
            }
        }
    }
}
