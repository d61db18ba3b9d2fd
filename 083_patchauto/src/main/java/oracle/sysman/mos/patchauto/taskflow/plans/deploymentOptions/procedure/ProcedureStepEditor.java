/*
 * Picks and holds the editor model for the step being edited, chosen by the stored step's type,
 * and prepares the dialog title and the credential choices from the step's parent. The page reads
 * the typed model through the three cast getters and calls onOK, which delegates to the model and
 * then records success in editSuc.
 */
package oracle.sysman.mos.patchauto.taskflow.plans.deploymentOptions.procedure;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

/**
 * Backing class for the step editor page; creates the editor model
 * matching the type of the step being edited.
 */
public class ProcedureStepEditor
{
    private ProcedureStep procedureStep;
    
    private String type;
    
    private String bundleClass;
    
    private ProcedureOptionValue.Placeholder parent;

    //For title of dialog
    private String pageTitle = "";
    
    /**
     * Becomes true only after the model's onOK returns without throwing.
     */
    private boolean editSuc = false;
    
    private List<SelectItem> selectCredItems;
    
    public ProcedureStepEditor()
    {
    }

    /**
     * Valid only when the current model is a directive step; otherwise the cast throws
     * ClassCastException, and the same holds for the other two typed getters.
     */
    public ProcedureDirectiveStep getDirectiveStep()
    {
        return (ProcedureDirectiveStep)procedureStep;
    }
    
    public ProcedureHostCommandStep getHostCommandStep()
    {
        return (ProcedureHostCommandStep)procedureStep;
    }
    
    public ProcedureManualStep getManualStep()
    {
        return (ProcedureManualStep)procedureStep;
    }
        
    public ProcedureStep getProcedureStep()
    {
        return procedureStep;
    }
        
    public void onOK(ActionEvent ae)
    {
        procedureStep.onOK(ae);
        editSuc = true;
    }
    
    public void setStepDetails(ProcedureCustomizationsStepModel stepDetails)
    {
        // A null argument leaves the editor unchanged.
        if(stepDetails != null)
        {
            ProcedureOptionValue.Step step = stepDetails.getStep();
            bundleClass = stepDetails.getBundleClass();
            parent = stepDetails.getParent();
            // A step of any other type leaves the previous model, or null, in procedureStep.
            if(step instanceof ProcedureOptionValue.DirectiveStep)
            {
                procedureStep = new ProcedureDirectiveStep(stepDetails);
            }
            else if(step instanceof ProcedureOptionValue.HostCommandStep)
            {
                procedureStep = new ProcedureHostCommandStep(stepDetails);
            }
            else if(step instanceof ProcedureOptionValue.ManualStep)
            {
                procedureStep = new ProcedureManualStep(stepDetails);
            }
            
            String[] param = {stepDetails.getDisplayName()};
            // The title is the localized template filled with the step's display name.
            pageTitle = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EDIT_STEP_PAGE_TITLE", param);

            // Built only once per editor, so later calls with other step details reuse the first
            // credential list.
            if(selectCredItems == null)
            {
                selectCredItems = new ArrayList<SelectItem>();
                if(parent != null)
                {
                    List<ProcedureOptionValue.CredentialUsage> credList = parent.getCredentialUsages();
                    for(ProcedureOptionValue.CredentialUsage credUsage : credList)
                    {
                        String name = credUsage.getName();
                        String displayName = credUsage.getDisplayName(bundleClass);
                        // A description is added to the item only when the usage has a description
                        // message ID.
                        if(credUsage.getDescriptionNLSID() == null || credUsage.getDescriptionNLSID().isEmpty())
                        {
                            selectCredItems.add(new SelectItem(name, displayName));
                        }
                        else
                        {
                            String desc = credUsage.getDescription(bundleClass);
                            selectCredItems.add(new SelectItem(name, displayName, desc));
                        }
                    }
                }
            }            
        }
    }

    public String getPageTitle()
    {
        return pageTitle;
    }
    
    public void setSelectCredItems(List<SelectItem> selectCredItems)
    {
        this.selectCredItems = selectCredItems;
    }
    
    public List<SelectItem> getSelectCredItems()
    {
        return selectCredItems;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public void setEditSuc(boolean editSuc)
    {
        this.editSuc = editSuc;
    }

    public boolean isEditSuc()
    {
        return editSuc;
    }
}
