/*
 * Backs the deployment plan picker page. Action listeners prepare the zone or component selector
 * on the shared model before a dialog opens, and return listeners pass the chosen items to the
 * model and refresh parts of the page. Button enablement is computed from the model's plan data,
 * and every method finds the model in page flow scope through getModel.
 */
package oracle.sysman.ssa.xaas.ui.common;

import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class DeploymentPlanSelectorView
{
    private static Logger logger =
            Logger.getLogger(DeploymentPlanSelectorView.class);

    public DeploymentPlanSelectorView()
    {
    }
    
    /**
     * Any exception while the component selector settings are built is logged and rethrown as an
     * EMApplicationException. That exception carries one fixed message as both summary and detail.
     */
    public void launchComponentSelector(ActionEvent ae)
    {
        try
        {
            DeploymentPlanSelectorModel m =
                getModel();
                   
            m.prepareEntitySelectorParam();
        } catch (Exception exp)
        {
            logger.severe("Error loading Deployment Plan selector", exp);
            LocalizedMessage summaryMsg =
                new LocalizedMessage("Error loading Deployment Plan selector. Please check the log for details.");
            EMApplicationExceptionMessage emAppExMsg =
                new EMApplicationExceptionMessage(MessageType.ERROR,
                                                  summaryMsg,
                                                  summaryMsg);
            throw new EMApplicationException(emAppExMsg);
        }
    }

    /**
     * The dialog return value is an EntitySelParam. A null value or an empty selection, as when
     * the dialog closes with nothing chosen, leaves the model and the page untouched.
     */
    public void onComponentSelectorReturn(ReturnEvent re)
    {
        EntitySelParam param =
            (EntitySelParam)re.getReturnValue();
        if (param != null)
        {            
            List<ComponentSummary> seldComps = param.getSelectedComponents();
            if (seldComps != null && !seldComps.isEmpty())
            {
                this.getModel().processSelectedComponent(seldComps);
                UIComponent comp = re.getComponent();
                // Looked up relative to the component that raised the return event, so that id
                // must be reachable from it.
                UIComponent savBtn = comp.findComponent("cbsave");
                // refresh the save button panel
                AdfUtil.addPartialTarget(savBtn);
            }
        }
    }

    public void launchZoneSelector(ActionEvent ae)
    {
        this.getModel().prepareSsaZoneTargetSelectorParam();
    }

    /**
     * Hands the bean's selected targets to the model, which ignores anything that is not a zone,
     * then refreshes the panel found as plminr3.
     */
    public void onSelectorReturn(ReturnEvent re)
    {
        TargetSelectorUIBean bean =
            (TargetSelectorUIBean)re.getReturnValue();
        if (bean != null)
        {
            getModel().processTargetSelected(bean.getSelectedTargets());
            UIComponent comp = re.getComponent();
            UIComponent pml3 = comp.findComponent("plminr3");
            // refresh the pml3 panel
            AdfUtil.addPartialTarget(pml3);
        }
    }

    /**
     * Select keeps the current plan data; Cancel below discards it.
     */
    public void onSelectClick(ActionEvent ae)
    {
        getModel().processReturn(false);
    }

    public void onCancelClick(ActionEvent ae)
    {
        getModel().processReturn(true);
    }

    public boolean isCompSelEnabled()
    {
        // enable it only if zone is seleced
        String zone = getModel().getSsaDeployPlanData().getZoneName();
        return zone != null && !zone.trim().isEmpty();
    }
    
    private boolean isCompSeld()
    {
        URN compUrn = getModel().getSsaDeployPlanData().getComponentUrn();
        return compUrn != null;
    }

    /**
     * Requires both a non-blank zone name and a component URN.
     */
    public boolean isAddBtnEnabled()
    {
        return isCompSelEnabled() && isCompSeld();
    }

    /**
     * Tries EMObjectUtil first, then EL resolution of the same pageFlowScope name, and returns
     * null if neither finds the model.
     */
    public DeploymentPlanSelectorModel getModel()
    {
        DeploymentPlanSelectorModel model =
            (DeploymentPlanSelectorModel)EMObjectUtil.getEMObject("pageFlowScope.deployPlanSelectorModel");

        if (model == null)
        {
            model =
                (DeploymentPlanSelectorModel)AdfUtil.resolveVariable("pageFlowScope.deployPlanSelectorModel");
        }
        return model;
    }
}
