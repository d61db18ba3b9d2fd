/*
 * Backs the editor for a manual procedure step whose only content is its text; onOK copies the
 * edited text into the stored step, marks the step model edited and uses the text as the
 * customized value.
 */
package oracle.sysman.mos.patchauto.taskflow.plans.deploymentOptions.procedure;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue;

public class ProcedureManualStep extends ProcedureStep
{
    private ProcedureOptionValue.ManualStep step;
    
    private String text;
    
    public ProcedureManualStep(ProcedureCustomizationsStepModel stepDetails)
    {
        super(stepDetails);
        
        step = (ProcedureOptionValue.ManualStep) stepDetails.getStep();
        text = step.getText();
    }

    @Override
    public void onOK(ActionEvent ae)
    {
        //create new manual step
        step.setText(text);
        
        //update step in deployment options
        stepDetails.setEdited(true);
        stepDetails.setCustomizedValue(text);
    }

    public void setText(String text)
    {
        this.text = text;
    }    

    public String getText()
    {
        step = (ProcedureOptionValue.ManualStep) getStepDetails().getStep();
        text = step.getText();
        return text;
    }    
}
