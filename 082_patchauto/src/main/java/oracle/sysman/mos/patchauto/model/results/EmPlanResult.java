/*
 * Extends the plan result with a list of impacted targets, an impacted-targets response value and
 * a message about that response. The four-argument constructor hands the base plan result to the
 * superclass and fills all three extra values; the default constructor leaves them null.
 */
package oracle.sysman.mos.patchauto.model.results;

import java.util.List;

import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue;

/**
 * This class represents the common class which contains the deployable plan result details from the EM Plan Manager.
 */
public class EmPlanResult extends PlanResult {
    private static final long serialVersionUID = 1L;

    /**
     * The default constructor.
     */
    public EmPlanResult() {
    }

    /**
     * The default constructor leaves both this list and the response value null, so callers should
     * check before iterating or comparing.
     */
    private List<Target> impactedTargets;
    private ImpactedTargetsResponseValue impactedTargetResponse;
    /**
     * This message has a getter but no setter, so only the four-argument constructor can give it a
     * value.
     */
    private String impactedTargetResponseMessage = null;

    public EmPlanResult(PlanResult result, List<Target> targets,
            ImpactedTargetsResponseValue response, String impactedTargetResponseMessage) {
        // The superclass receives the given plan result before the three impacted-target fields
        // are stored.
        super(result);
        this.impactedTargets = targets;
        this.impactedTargetResponse = response;
        this.impactedTargetResponseMessage = impactedTargetResponseMessage;
    }

    public void setImpactedTargets(List<Target> impactedTargets) {
        this.impactedTargets = impactedTargets;
    }

    public List<Target> getImpactedTargets() {
        return impactedTargets;
    }

    public void setImpactedTargetResponse(ImpactedTargetsResponseValue impactedTargetResponse) {
        this.impactedTargetResponse = impactedTargetResponse;
    }

    public ImpactedTargetsResponseValue getImpactedTargetResponse() {
        return impactedTargetResponse;
    }

    public String getImpactedTargetResponseMessage() {
        return this.impactedTargetResponseMessage;
    }
}
