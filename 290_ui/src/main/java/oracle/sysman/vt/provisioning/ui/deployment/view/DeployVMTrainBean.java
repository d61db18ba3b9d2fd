/*
 * Drives a four-stop deployment wizard train. The constructor picks a request type from the action
 * in the inter-page message bean and builds localized stop labels. Forward moves through Next, a
 * click on a later train stop or the review shortcut first call goNext on the page being left. A
 * null result there keeps the user on the current stop. Cancel puts navigation parameters in the
 * message bean so the flow returns to a target home page.
 */
package oracle.sysman.vt.provisioning.ui.deployment.view;

import java.util.HashMap;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.model.TrainStopModel;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.ScheduleBean;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.TargetAndSourceBasePageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

public class DeployVMTrainBean extends AbstractTrainViewBean
{
	/**
	 * Maps stop ids step1 to step4 to their localized display names and is returned as is by
	 * getStopNames.
	 */
	private HashMap m_stopNames;
    /**
     * Stays null when the selected action matches none of the deploy or clone actions, and
     * getProcessName then returns null.
     */
    private RequestType requestType;
    
    /**
     * Step numbers start at 1 and are compared with getCurrentStep; processTrain relies on them
     * matching the stop positions it computes from the train model.
     */
    private static final int TARGET_SOURCE_STEP =1;
    private static final int GENERAL_STEP = 2;
    private static final int SCHEDULE_STEP = 3;
    private static final int REVIEW_STEP = 4;

    public DeployVMTrainBean()
    {
        super();
        setEnablePlusOne(true);
        
        m_stopNames = new HashMap();
        m_stopNames.put("step1", DeploymentUtil.getLocalizedString("TARGET_SOURCE_STEP_NAME", null));
        m_stopNames.put("step2", DeploymentUtil.getLocalizedString("GENERAL_STEP_NAME", null));
        m_stopNames.put("step3", DeploymentUtil.getLocalizedString("SCHEDULE_STEP_NAME", null));
        m_stopNames.put("step4", DeploymentUtil.getLocalizedString("REVIEW_STEP_NAME", null));
 		InterPageMessageBean ipmb = InterPageMessageBean.getCurrentInstance(); 
		Map ipmbMap = ipmb.getParams(); 
		// If no action is stored, every equals check below is false because it is called on the
		// constant, so requestType stays null.
		VCAction action = (VCAction) ipmbMap.get("SELECTED_ACTION");
		if((VCAction.DEPLOY_ASSEMBLY_ZONE.equals(action)) || (VCAction.DEPLOY_ASSEMBLY_VIRTUAL_SERVER_POOL.equals(action)) 
				|| (VCAction.DEPLOY_ASSEMBLY_VIRTUAL_SERVER.equals(action))) {
				requestType = RequestType.ASSEMBLY_DEPLOYMENT;
		}else if((VCAction.DEPLOY_TEMPLATE_ZONE.equals(action)) || (VCAction.DEPLOY_TEMPLATE_VIRTUAL_SERVER_POOL.equals(action)) 
				|| (VCAction.DEPLOY_TEMPLATE_VIRTUAL_SERVER.equals(action))) {
				requestType = RequestType.TEMPLATE_DEPLOYMENT;
		}else if((VCAction.DEPLOY_ISO_ZONE.equals(action)) || (VCAction.DEPLOY_ISO_VIRTUAL_SERVER_POOL.equals(action)) 
				|| (VCAction.DEPLOY_ISO_VIRTUAL_SERVER.equals(action))) {
				requestType = RequestType.ISO_DEPLOYMENT;
		}else if((VCAction.DEPLOY_PXE_ZONE.equals(action)) || (VCAction.DEPLOY_PXE_VIRTUAL_SERVER_POOL.equals(action)) 
				|| (VCAction.DEPLOY_PXE_VIRTUAL_SERVER.equals(action))) {
				requestType = RequestType.PXE_DEPLOYMENT;
		}else if(VCAction.CLONE_GUEST_VM.equals(action)){
				requestType = RequestType.CLONE_GVM;	
		}
		

    }

	public Object getResult()
	{
		return null;
	}

	public String getProcessName()
	{
        if (requestType == null)
            return null;
		// The enum constant's name is the resource key, so ISO_DEPLOYMENT is looked up as the
		// label for an ISO deployment.
		return DeploymentUtil.getLocalizedString(requestType.name(), null);
	}

	public String doNext()
	{
		// Steps 1 to 3 each validate through goNext; on the review step no branch runs and result
		// keeps the value next, so the base class advances unchecked.
		int num = getCurrentStep();
		String result = "next";
		if (num == TARGET_SOURCE_STEP) {
			// Unlike the other two steps, this view is fetched from view scope instead of being
			// newly constructed.
			TargetAndSourceSelectionView bean = (TargetAndSourceSelectionView)DeploymentUtil.getPageModelFromViewScope("targetAndSourceSelectionView");
			result = bean.goNext();
		} else if (num == GENERAL_STEP) {
			GeneralConfigurationView bean = new GeneralConfigurationView();
			result = bean.goNext();
		} else if (num == SCHEDULE_STEP) {
			ScheduleView bean = new ScheduleView();
			result = bean.goNext();
		} 		
		
		// A null outcome from validation blocks navigation; any other outcome is discarded and the
		// base class decides the move.
		if (result == null) {
			return null;
		} else {
			return super.doNext();
		}
				
	}

	public String doCancel()
	{

		return "cancelFlow";
	}
	
	public void processCancel(ActionEvent event)
	    {
	      setReturnParam();
	    }

	public void processSubmit(ActionEvent actionEvent) {
		
	}
	
	/**
	 * Acts only when the page-flow model has core metadata. With a deployment target it returns to
	 * that target's home page using its destination type and name. Otherwise it returns to the
	 * home page of the current page context's target with type oracle_vm_manager.
	 */
	public void setReturnParam(){
		TargetAndSourceBasePageModel sourceSelPageModel =  (TargetAndSourceBasePageModel)DeploymentUtil.getPageModelFromPageFlowScope("targetAndSourceSelection");
	    if (sourceSelPageModel.getCoreMetadata() != null) {
			InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
			if (sourceSelPageModel.getCoreMetadata().getDeploymentTarget() != null) {
				//Navigate back to Assembly Target home page
			    String type = sourceSelPageModel.getCoreMetadata().getDeploymentTarget().getDestinationVirtualTargetType().toString();
	            ipmBean.getParams().put("type", type);
	            ipmBean.getParams().put("target", sourceSelPageModel.getDepTargetName());
	            ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
			}else {
				//Navigate back to OVM manager homepage
			    EMContext emContext = EMContext.getCurrentEMContext();
	            ContextObject pageContext = emContext.getPageContext();
	            String ovmName = pageContext.getName();
	            ipmBean.getParams().put("target", ovmName);
	            ipmBean.getParams().put("type", "oracle_vm_manager");
	            ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
			}
		}

	}

	public HashMap getStopNames()
	{
		return m_stopNames;
	}
	
	public void processTrain(ActionEvent env)
	{
		HashMap<String,Integer> trainMap = new HashMap();	
		// Maps each stop label to its position counted from 1, so row index 0 becomes 1 and lines
		// up with the step constants.
		for (int i = 0; i < getTrainModel().getRowCount(); i++) {
	      TrainStopModel stop =  (TrainStopModel)getTrainModel().getRowData(i);
	      trainMap.put(stop.getTextAndAccessKey(),new Integer(i+1));
	    }
		 // Reads the stop at the current row key, then sets the row key to the focus row key.
		 Object currPath = getTrainModel().getFocusRowKey();
	     Object nextPath = getTrainModel().getRowKey();	
	  	 int num = getCurrentStep();	     
	     getTrainModel().setRowKey(nextPath);
	     TrainStopModel nextStop = (TrainStopModel)getTrainModel().getRowData();
	     getTrainModel().setRowKey(currPath);
	     
	     // Stops are matched by label text, so two stops with identical text would share one
	     // position in trainMap.
	     int next = ((Integer)trainMap.get(nextStop.getTextAndAccessKey())).intValue();
	     
	     String result = null;
	     // Moving back, or to the same stop, needs no validation.
	     if (next <= num)
	      return;
	     // validate every step between the current stop and the selected one
	     for (int j = num; j<next; j++) {
			// For example, a jump from step 1 to stop 4 validates steps 1, 2 and 3 in that order,
			// and the review step is skipped by continue.
			if (j == TARGET_SOURCE_STEP) {
				TargetAndSourceSelectionView bean = (TargetAndSourceSelectionView)DeploymentUtil.getPageModelFromViewScope("targetAndSourceSelectionView");
				result = bean.goNext();
			} else if (j == GENERAL_STEP) {
				GeneralConfigurationView bean = new GeneralConfigurationView();
				result = bean.goNext();
			} else if (j == SCHEDULE_STEP) {
				ScheduleView bean = new ScheduleView();
				result = bean.goNext();
			} else {
				continue;
			}
			
			if (result == null) {
	          // The first step that fails halts the train move, leaving the user on the current
	          // stop.
	          setStopTrain(true);
	          return;
	        }
	      }
	}
	
	public String goReviewHandler() {
		ScheduleBean scheduleBean = (ScheduleBean)DeploymentUtil.getPageModelFromPageFlowScope("scheduleBean");
		// Only the general and schedule steps are validated here. From step 1 or step 4 the method
		// returns goReview with no check.
		int num = getCurrentStep();
		String result = null;
		if (num == GENERAL_STEP) {
			GeneralConfigurationView bean = new GeneralConfigurationView();
			result = bean.goNext();
			if (result == null) {
	          return null;
	        }
		}

		if (num == SCHEDULE_STEP) {
			ScheduleView bean = new ScheduleView();
			result = bean.goNext();
			if (result == null) {
	          return null;
	        }
		}

		return "goReview";
	}
	

}
