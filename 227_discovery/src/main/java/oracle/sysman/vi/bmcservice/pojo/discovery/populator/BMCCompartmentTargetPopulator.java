/*
 * Turns one discovered compartment TargetInstance into a BMCCompartmentTarget and links it to the
 * instances, load balancers and region named in its associations. The populators share two maps
 * keyed by a (name, type) pair. targets holds entries whose own TargetInstance has been processed.
 * partialTargets holds name-only stubs, made when an association points at something not yet seen.
 * The matching populator later takes over a stub in place: it attaches the TargetInstance and
 * moves the stub into targets, so links made earlier keep pointing at the same object.
 */
package oracle.sysman.vi.bmcservice.pojo.discovery.populator;

import java.util.Map;
import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCCompartmentTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCDiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCInstanceTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCLoadBalancerTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCRegionTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.bmcservice.pojo.util.Pair;

/**
 * A {@link TargetPopulator} for Compartements
 *
 */
public class BMCCompartmentTargetPopulator implements TargetPopulator {
    private static final Logger s_log = Logger.getLogger(BMCCompartmentTargetPopulator.class);

    private BMCCompartmentTargetPopulator() {

    }

    /**
     * Holder-class idiom: the JVM initializes the nested class on the first call to instance(), so
     * the single object is created lazily and thread-safely without locking. The populator has no
     * per-call fields, so one object serves every call.
     */
    private static final class SingletonBMCCompartmentTargetPopulator {
        static final BMCCompartmentTargetPopulator instance = new BMCCompartmentTargetPopulator();
    }

    public static BMCCompartmentTargetPopulator instance() {
        return SingletonBMCCompartmentTargetPopulator.instance;
    }

    @Override
    public void populate(TargetInstance targetInstance, BMCDiscoveryRequest request,
            Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets) {
        // Any TargetInstance may be offered here. Those of another type return at once without
        // touching either map, so the same TargetInstance can be offered to every populator.
        if (!"oracle_bmc_compartment".equals(targetInstance.getType())) {
            return;
        }
        Pair<String, String> targetId = new Pair<>(targetInstance.getName(), targetInstance.getType());
        BMCCompartmentTarget target;

        // A stub exists if an instance or load balancer processed earlier named this compartment,
        // or if a region did. Reusing it lets those objects see the fields set below. Removing it
        // before the put into targets keeps each key in only one of the two maps.
        if (partialTargets.containsKey(targetId)) {
            target = (BMCCompartmentTarget) partialTargets.get(targetId);
            target.setTargetInstance(targetInstance);
            partialTargets.remove(targetId);
        } else {
            target = new BMCCompartmentTarget(targetInstance);
        }

        // OCID, compartment name and tenant come from this TargetInstance's properties. The agent
        // URL comes from the request, so every compartment populated from one request gets the
        // same agent URL.
        target.setOCID(targetInstance.getProperty("BMCCompartmentOCID"));
        target.setCompartmentName(targetInstance.getProperty("BMCCompartmentName"));
        target.setTenantOCID(targetInstance.getProperty("BMCTenantOCID"));
        target.setAgentUrl(request.getAgentUrl());

        targets.put(targetId, target);
        populateAssocs(target, request, targets, partialTargets);
    }

    /**
     * Each association must match both a case-insensitive relation name and an exact,
     * case-sensitive target type. Associations that match none of the three branches are skipped.
     */
    private void populateAssocs(BMCCompartmentTarget bmcCompartmentTarget, BMCDiscoveryRequest request,
            Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets) {
        TargetInstance compartmentInstance = bmcCompartmentTarget.getTargetInstance();
        Vector<AssocTargetInstance> assocTargetInstances = compartmentInstance.getAssocTargetInstances();

        // With a null or empty association list the target is still in targets; it just gets no
        // links, and only a log line records this.
        if (SdkViServiceUtil.isNullOrEmpty(assocTargetInstances)) {
            s_log.info("No associations to populate for target: " + bmcCompartmentTarget.toShortString());
            return;
        }

        for (AssocTargetInstance assocTargetInstance : assocTargetInstances) {
            String rel = assocTargetInstance.getAssociationName();

            // For a contained instance, the lookup checks targets first, then partialTargets, and
            // otherwise registers a new name-only stub in partialTargets. The link is then set in
            // both directions. Example: if instance web1 has not been processed yet, a stub keyed
            // (web1, oracle_bmc_instance) goes into partialTargets and onto this compartment.
            // BMCInstanceTargetPopulator later completes that same object.
            if ("app_composite_contains".equalsIgnoreCase(rel)
                    && assocTargetInstance.getAssocTgtType().equals("oracle_bmc_instance")) {
                Pair<String, String> instanceId = new Pair<>(assocTargetInstance.getAssocTgtName(),
                        assocTargetInstance.getAssocTgtType());
                BMCInstanceTarget bmcInstanceTarget = null;

                if (targets.containsKey(instanceId)) {
                    bmcInstanceTarget = (BMCInstanceTarget) targets.get(instanceId);
                } else if (partialTargets.containsKey(instanceId)) {
                    bmcInstanceTarget = (BMCInstanceTarget) partialTargets.get(instanceId);
                } else {
                    bmcInstanceTarget = new BMCInstanceTarget(assocTargetInstance.getAssocTgtName());
                    bmcInstanceTarget.setCompartment(bmcCompartmentTarget);
                    partialTargets.put(instanceId, bmcInstanceTarget);
                }

                bmcInstanceTarget.setCompartment(bmcCompartmentTarget);
                bmcCompartmentTarget.addInstance(bmcInstanceTarget);
            } else if ("app_composite_contains".equalsIgnoreCase(rel)
                    && assocTargetInstance.getAssocTgtType().equals("oracle_bmc_lbaas")) {
                // Load balancers follow the same lookup order and two-way linking as instances,
                // keyed with the oracle_bmc_lbaas type.
                Pair<String, String> instanceId = new Pair<>(assocTargetInstance.getAssocTgtName(),
                        assocTargetInstance.getAssocTgtType());
                BMCLoadBalancerTarget lbsTarget = null;

                if (targets.containsKey(instanceId)) {
                    lbsTarget = (BMCLoadBalancerTarget) targets.get(instanceId);
                } else if (partialTargets.containsKey(instanceId)) {
                    lbsTarget = (BMCLoadBalancerTarget) partialTargets.get(instanceId);
                } else {
                    lbsTarget = new BMCLoadBalancerTarget(assocTargetInstance.getAssocTgtName());
                    lbsTarget.setCompartment(bmcCompartmentTarget);
                    partialTargets.put(instanceId, lbsTarget);
                }

                lbsTarget.setCompartment(bmcCompartmentTarget);
                bmcCompartmentTarget.addLoadBalancer(lbsTarget);
            } else if ("managed_by".equalsIgnoreCase(rel)
                    && assocTargetInstance.getAssocTgtType().equals("oracle_bmc")) {

                // For the managing region only the compartment side is set here. The region's own
                // compartment list is filled by BMCRegionTargetPopulator from the region's
                // app_composite_contains associations.
                Pair<String, String> bmcId = new Pair<>(assocTargetInstance.getAssocTgtName(),
                        assocTargetInstance.getAssocTgtType());
                BMCRegionTarget bmcRegionTarget = null;

                if (targets.containsKey(bmcId)) {
                    bmcRegionTarget = (BMCRegionTarget) targets.get(bmcId);
                } else if (partialTargets.containsKey(bmcId)) {
                    bmcRegionTarget = (BMCRegionTarget) partialTargets.get(bmcId);
                } else {
                    bmcRegionTarget = new BMCRegionTarget(assocTargetInstance.getAssocTgtName());
                    partialTargets.put(bmcId, bmcRegionTarget);
                }

                bmcCompartmentTarget.setBmc(bmcRegionTarget);
            }
        }

    }
}
