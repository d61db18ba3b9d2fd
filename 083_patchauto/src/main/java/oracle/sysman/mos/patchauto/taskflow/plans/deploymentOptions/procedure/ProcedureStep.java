/*
 * Base for the per-type step editors, holding the shared step model that subclasses read when they
 * are built and update in onOK.
 */
package oracle.sysman.mos.patchauto.taskflow.plans.deploymentOptions.procedure;

import javax.faces.event.ActionEvent;

public abstract class ProcedureStep
{
    protected ProcedureCustomizationsStepModel stepDetails;

    public ProcedureStep(ProcedureCustomizationsStepModel stepDetails)
    {
        this.stepDetails = stepDetails;
    }
    
    /**
     * Each subclass writes its edited fields into the step and marks the model edited.
     */
    public abstract void onOK(ActionEvent ae);
    
    public ProcedureCustomizationsStepModel getStepDetails()
    {
        return stepDetails;
    }

    public void setStepDetails(ProcedureCustomizationsStepModel stepDetails)
    {
        this.stepDetails = stepDetails;
    }    
}
