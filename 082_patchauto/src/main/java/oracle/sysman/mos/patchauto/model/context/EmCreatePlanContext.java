/*
 * Extends the create-plan context with impacted-target results, a deployment option, a maintenance
 * operation held in its own field, and a component type. The no-argument constructor starts with
 * an empty impacted-target list and IMPACT_NOT_SHOWN. The copying constructor takes the list and
 * response from its arguments and copies selected settings from the source context.
 * getTargetMaintenanceOperation is overridden to return this class's field, so it reports only
 * what setTargetMaintenanceOperation stored here.
 */
package oracle.sysman.mos.patchauto.model.context;

import java.util.ArrayList;
import java.util.List;

import oracle.mos.patch.model.entities.plans.CreatePlanContext;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation;

public class EmCreatePlanContext extends CreatePlanContext
{
    private static final long                   serialVersionUID = -8810440465092444914L;
    private Target.ImpactedTargetsResponseValue impactedTargetsResponse;
    private List<Target>                        impactedTargets;
    private String                              impactedTargetsResponseMessage;
    private DeploymentOption                    deploymentOption;
    private TargetMaintenanceOperation          operation;
    private String                              componentType;

    /**
     * deploymentOption, operation, componentType and the response message stay null, so
     * getTargetMaintenanceOperation returns null until an operation is set.
     */
    public EmCreatePlanContext()
    {
        impactedTargets = new ArrayList<Target>();
        impactedTargetsResponse = Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN;
    }

    /**
     * When ctx is itself an EmCreatePlanContext, ctx.getTargetMaintenanceOperation dispatches to
     * the override, so the operation comes from that context's own field. deploymentOption is
     * copied only in that case and is null otherwise. componentType and the response message are
     * never copied, and the impacted-target list is stored by reference, not copied.
     */
    public EmCreatePlanContext(CreatePlanContext ctx, List<Target> impactedTargets,
            Target.ImpactedTargetsResponseValue response)
    {
        super(ctx);
        this.impactedTargets = impactedTargets;
        this.impactedTargetsResponse = response;
        this.setIsSystemPlanContext(ctx.isSystemPlanContext());
        this.setTargetMaintenanceOperation(ctx.getTargetMaintenanceOperation());
        this.setRolling(ctx.getRolling());
        if (ctx instanceof EmCreatePlanContext)
        {
            EmCreatePlanContext ep = (EmCreatePlanContext) ctx;
            setTargetMaintenanceOperation(ep.getTargetMaintenanceOperation());
            setDeploymentOption(ep.getDeploymentOption());

        }
    }

    public void setImpactedTargetsResponse(
            final Target.ImpactedTargetsResponseValue impactedTargetsResponse,
            final String impactedTargetsResponseMsg)
    {
        this.impactedTargetsResponse = impactedTargetsResponse;
        this.impactedTargetsResponseMessage = impactedTargetsResponseMsg;
    }

    public Target.ImpactedTargetsResponseValue getImpactedTargetsResponse()
    {
        return this.impactedTargetsResponse;
    }

    public String getImpactedTargetsResponseMessage()
    {
        return impactedTargetsResponseMessage;
    }

    public void setImpactedTargets(List<Target> impactedTargets)
    {
        this.impactedTargets = impactedTargets;
    }

    public List<Target> getImpactedTargets()
    {
        return this.impactedTargets;
    }

    public void setDeploymentOption(DeploymentOption deploymentOption)
    {
        this.deploymentOption = deploymentOption;
    }

    public DeploymentOption getDeploymentOption()
    {
        return deploymentOption;
    }

    public void setTargetMaintenanceOperation(TargetMaintenanceOperation operation)
    {
        this.operation = operation;
    }

    @Override
    public TargetMaintenanceOperation getTargetMaintenanceOperation()
    {
        return this.operation;
    }

    public String getComponentType()
    {
        return componentType;
    }

    public void setComponentType(String componentType)
    {
        this.componentType = componentType;
    }
}
