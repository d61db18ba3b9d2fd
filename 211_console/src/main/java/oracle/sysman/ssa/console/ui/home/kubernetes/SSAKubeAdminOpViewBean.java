/*
 * Runs a start, stop or delete action on each selected Kubernetes cluster target and reports the
 * result in dialogs. The view-scoped model bean supplies the target list, the chosen action name
 * and the localized strings, and it carries out each cluster call. Cancel and submit both navigate
 * back to the view stored in the model's previous view parameter.
 */
package oracle.sysman.ssa.console.ui.home.kubernetes;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAKubeAdminOpViewBean
{
    private final static Logger LOGGER = Logger.getLogger(SSAKubeAdminOpViewBean.class);
    /**
     * The bean is resolved from view scope on every call rather than kept in a field, so each
     * handler works on the same per-view model state.
     */
    private SSAKubeAdminOpModelBean getModelBean()
    {
        return ((SSAKubeAdminOpModelBean) AdfUtil.resolveVariable("viewScope.ssa_iaas_kubeAdminOpModel"));
    }

    public String onCancel()
    {
        SSAKubeAdminOpModelBean mBean = getModelBean();
        ViewParam previous = mBean.getPreviousViewParam();
        return SSAModelUtil.navigateToView(previous);
    }

    /**
     * Each target is handled on its own: a Throwable from one target is logged, sets the failed
     * flag and the loop goes on to the next target. A target is added to performedTargets only
     * when its model call returns normally, and an action name matching none of the three branches
     * adds nothing.
     */
    public void onClickContinueButton(ActionEvent returnEvent)
    {
        List<SSATarget> selectedSSATargets = new ArrayList<SSATarget>();
        List<SSATarget> performedTargets = new ArrayList<SSATarget>();
        SSAKubeAdminOpModelBean mBean = getModelBean();
        selectedSSATargets = getModelBean().getSelectedSSATargets();
        String action = mBean.getPerformAction();
        String targetName = null;
        String targetType = null;
        boolean failed = false;
        if(selectedSSATargets != null && selectedSSATargets.isEmpty() == false)
        {
            for(int i=0; i<selectedSSATargets.size(); i++)
            {
                try
                {
             	    targetName = selectedSSATargets.get(i).getTargetName();
	                targetType = selectedSSATargets.get(i).getTargetType();
                    // If getPerformAction returned null, this call throws inside the try, so every
                    // target is logged and counted as failed.
                    if(action.equals("START_KUBERNETES_CLUSTER"))
                    {
                        mBean.startKubeCluster(targetName, targetType);      
                    	performedTargets.add(selectedSSATargets.get(i));
                    }
                    else if(action.equals("STOP_KUBERNETES_CLUSTER"))
                    {
                        mBean.stopKubeCluster(targetName, targetType);
                    	performedTargets.add(selectedSSATargets.get(i));
                    }
                    else if(action.equals("DELETE_KUBERNETES_CLUSTER"))
                    {
                        mBean.deleteKubeCluster(targetName, targetType);
                    	performedTargets.add(selectedSSATargets.get(i));
                    }
                }
                catch(Throwable e)
                {
                    LOGGER.severe("Error occured while trying to perform admin operation" + e);
                    failed = true;
                }
            }
        }        
        // One error dialog is shown when a target failed or nothing was performed, before the
        // confirmation of the performed targets.
        String message = "";
        if(performedTargets != null && performedTargets.isEmpty() == false)  
        {
            // Both submission keys take the localized action name as their one argument; only the
            // count of performed targets picks the singular or plural key.
            if(performedTargets.size() == 1)            
                message = mBean.getNLSString("SSAADMIN_KUBECLUSTER_ACTION_SUBMISSION_INFORMATION", new String[]{mBean.getNLSString(action)});
            else if(performedTargets.size() > 1)            
                message = mBean.getNLSString("SSAADMIN_KUBECLUSTER_ACTIONS_SUBMISSION_INFORMATION", new String[]{mBean.getNLSString(action)});
        }
        // For example, with three targets where the second throws, failed is true and two targets
        // were performed, so the error dialog and then the plural confirmation are both shown.
        if(failed || message.isEmpty())
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, mBean.getNLSString("SSA_KUBECLUSTER_ADMIN_OPP_FAILURE_DETAIL"), mBean.getNLSString("SSA_KUBECLUSTER_ADMIN_OPP_FAILURE_DETAIL"));
        if(!message.isEmpty())
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true);
    }

    /**
     * The cluster actions already ran in onClickContinueButton, so submitting only returns to the
     * previous view, as cancel does.
     */
    public String onSubmit()
    {
        ViewParam previous = getModelBean().getPreviousViewParam();
        return SSAModelUtil.navigateToView(previous);
    }
}
