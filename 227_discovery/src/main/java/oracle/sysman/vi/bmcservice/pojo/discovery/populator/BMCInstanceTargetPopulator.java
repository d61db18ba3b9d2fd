/*
 * Turns one discovered instance TargetInstance into a BMCInstanceTarget, stores it in the shared
 * targets map, and points it at its managing region and owning compartment. A region or
 * compartment that has not been processed yet becomes a name-only stub in partialTargets. The
 * populator for that type later completes the stub in place. Only the instance side of each link
 * is set here. A compartment's instance list is filled by BMCCompartmentTargetPopulator from the
 * compartment's own associations.
 */
package oracle.sysman.vi.bmcservice.pojo.discovery.populator;

import java.util.Map;
import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCCompartmentTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCDiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCInstanceTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCRegionTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.bmcservice.pojo.util.Pair;

/**
 * A {@link TargetPopulator} for instances
 *
 */
public class BMCInstanceTargetPopulator implements TargetPopulator {
    private static final Logger s_log = Logger.getLogger(BMCInstanceTargetPopulator.class);

    private BMCInstanceTargetPopulator() {

    }

    /**
     * Holder-class idiom: the single object is created when instance() is first called, and JVM
     * class initialization makes that creation thread-safe.
     */
    private static final class SingletonBMCInstanceTargetPopulator {
        static final BMCInstanceTargetPopulator instance = new BMCInstanceTargetPopulator();
    }

    public static BMCInstanceTargetPopulator instance() {
        return SingletonBMCInstanceTargetPopulator.instance;
    }

    @Override
    public void populate(TargetInstance targetInstance, BMCDiscoveryRequest request,
            Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets) {
        // Any type other than oracle_bmc_instance returns at once and leaves both maps untouched.
        if (!"oracle_bmc_instance".equals(targetInstance.getType())) {
            return;
        }
        Pair<String, String> targetId = new Pair<>(targetInstance.getName(), targetInstance.getType());
        BMCInstanceTarget target;

        // A stub under this key was left by an earlier compartment whose associations named this
        // instance. That compartment's list already holds the stub, so filling the stub rather
        // than building a new object keeps the compartment's link valid. The key then leaves
        // partialTargets for targets.
        if (partialTargets.containsKey(targetId)) {
            target = (BMCInstanceTarget) partialTargets.get(targetId);
            target.setTargetInstance(targetInstance);
            partialTargets.remove(targetId);
        } else {
            target = new BMCInstanceTarget(targetInstance);
        }

        // OCID, instance name and instanceType come from the TargetInstance's properties. The
        // agent URL is the same one the request gives every target it populates.
        target.setOCID(targetInstance.getProperty("BMCInstanceOCID"));
        target.setInstanceName(targetInstance.getProperty("BMCInstanceName"));
        target.setInstanceType(targetInstance.getProperty("instanceType"));
        target.setAgentUrl(request.getAgentUrl());

        targets.put(targetId, target);
        populateAssocs(target, request, targets, partialTargets);
    }

    /**
     * Two relations are handled: managed_by to an oracle_bmc region and belongsTo to an
     * oracle_bmc_compartment. Relation names are compared ignoring case, target types exactly.
     * Anything else is ignored.
     */
    private void populateAssocs(BMCInstanceTarget bmcInstance, BMCDiscoveryRequest request, Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets) {
        TargetInstance compartmentInstance = bmcInstance.getTargetInstance();
        Vector<AssocTargetInstance> assocTargetInstances = compartmentInstance.getAssocTargetInstances();

        // With no associations, the instance stays in targets without a region or compartment.
        if (SdkViServiceUtil.isNullOrEmpty(assocTargetInstances)) {
            s_log.info("No associations to populate for target: " + bmcInstance.toShortString());
            return;
        }

        for (AssocTargetInstance assocTargetInstance : assocTargetInstances) {
            String rel = assocTargetInstance.getAssociationName();
            if ("managed_by".equalsIgnoreCase(rel) && assocTargetInstance.getAssocTgtType().equals("oracle_bmc")) {

                Pair<String, String> bmcId = new Pair<>(assocTargetInstance.getAssocTgtName(),
                        assocTargetInstance.getAssocTgtType());
                BMCRegionTarget bmcRegionTarget = null;

                // Lookup order is targets, then partialTargets, then a new stub. So two instances
                // managed by the same not-yet-seen region both receive the single stub created for
                // the first one.
                if (targets.containsKey(bmcId)) {
                    bmcRegionTarget = (BMCRegionTarget) targets.get(bmcId);
                } else if (partialTargets.containsKey(bmcId)) {
                    bmcRegionTarget = (BMCRegionTarget) partialTargets.get(bmcId);
                } else {
                    bmcRegionTarget = new BMCRegionTarget(assocTargetInstance.getAssocTgtName());
                    partialTargets.put(bmcId, bmcRegionTarget);
                }

                bmcInstance.setBmc(bmcRegionTarget);

            } else if ("belongsTo".equalsIgnoreCase(rel)
                    && assocTargetInstance.getAssocTgtType().equals("oracle_bmc_compartment")) {
                // The compartment stub holds only the name, with no link back to this instance.
                // When the compartment's own TargetInstance is processed later, that populator
                // fills in the stub's fields.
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

                bmcInstance.setCompartment(bmcCompartmentTarget);
            }
        }
    }
}
