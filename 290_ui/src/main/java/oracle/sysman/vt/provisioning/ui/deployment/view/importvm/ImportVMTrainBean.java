/*
 * Drives a four-stop wizard for importing guest VMs. Moving forward by Next, by clicking a later
 * stop, or by jumping to Review first runs the goNext check of each page being left, and the move
 * goes ahead only when that check returns non-null. Step 1 checks through the view-scoped
 * ImportVMViewBean, step 2 through a new configuration bean, and step 3 through a new
 * ScheduleView; step 4 has no check. On cancel, return parameters are written to the inter-page
 * message bean so the flow can navigate back.
 */
package oracle.sysman.vt.provisioning.ui.deployment.view.importvm;

import java.util.HashMap;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.model.TrainStopModel;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.ScheduleBean;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.importvm.ImportVMPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.provisioning.ui.deployment.view.ScheduleView;

public class ImportVMTrainBean extends AbstractTrainViewBean {
    
    /**
     * Maps the keys "step1" to "step4" to stop labels that are localized once in the constructor
     * and read through getStopNames.
     */
    private HashMap m_stopNames;
    private RequestType requestType;

    /**
     * These numbers are compared with getCurrentStep() and match the 1-based stop positions that
     * processTrain builds.
     */
    private static final int TARGET_SOURCE_STEP = 1;
    private static final int GENERAL_STEP = 2;
    private static final int SCHEDULE_STEP = 3;
    private static final int REVIEW_STEP = 4;

    private String processName;
    
    public ImportVMTrainBean() {
        super();

        setEnablePlusOne(true);
        
        m_stopNames = new HashMap();
        
        m_stopNames.put("step1", DeploymentUtil.getLocalizedString("TARGET_SOURCE_STEP_NAME", null));
        m_stopNames.put("step2", DeploymentUtil.getLocalizedString("GENERAL_STEP_NAME", null));
        m_stopNames.put("step3", DeploymentUtil.getLocalizedString("SCHEDULE_STEP_NAME", null));
        m_stopNames.put("step4", DeploymentUtil.getLocalizedString("REVIEW_STEP_NAME", null));        
        
        processName = DeploymentUtil.getLocalizedString("IMPORT_GVM", null);
    }
    
   
    public Object getResult() {
        return null;
    }
    
    public String getProcessName() {
        return processName;
    }

    /**
     * Returning null keeps the train on the current stop when that page's check fails. At step 4
     * the result stays "next", so the move is passed straight to the base class.
     */
    public String doNext() {
        int num = getCurrentStep();
        String result = "next";

        if (num == TARGET_SOURCE_STEP) {
            ImportVMViewBean bean =
                (ImportVMViewBean)DeploymentUtil.getPageModelFromViewScope("importVMViewBean");
            result = bean.goNext();
        } else if (num == GENERAL_STEP) {
            ImportVMConfigurationViewBean bean = new ImportVMConfigurationViewBean();
            result = bean.goNext();
        } else if (num == SCHEDULE_STEP) {
            ScheduleView bean = new ScheduleView();
            result = bean.goNext();
        }

        if (result == null)
            return null;

        return super.doNext();
    }
    
    public String doCancel() {
        return "cancelFlow";
    }
    
    /**
     * Cancel only fills the return parameters; doCancel supplies the "cancelFlow" outcome.
     */
    public void processCancel(ActionEvent event) {
        setReturnParam();
    }  

    public void processSubmit(ActionEvent actionEvent) {
    }

    /**
     * When the request metadata and its deployment target exist, the return points to that target
     * and its destination virtual target type. Otherwise it points to the current page context's
     * name with type "oracle_vm_manager". Both branches request the TARGET_HOME activity.
     */
    public void setReturnParam() {
        ImportVMPageModel pageModel =
            (ImportVMPageModel)DeploymentUtil.getPageModelFromPageFlowScope("importVMPageModel");
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

        if ((pageModel.getRequestMetadata() != null) && 
            pageModel.getRequestMetadata().getDeploymentTarget() != null) {
            String type =
                pageModel.getRequestMetadata().getDeploymentTarget().getDestinationVirtualTargetType().toString();
            ipmBean.getParams().put("type", type);
            ipmBean.getParams().put("target", pageModel.getTargetName());
            ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
        } else {
            EMContext emContext = EMContext.getCurrentEMContext();
            ContextObject pageContext = emContext.getPageContext();
            String ovmName = pageContext.getName();

            ipmBean.getParams().put("target", ovmName);
            ipmBean.getParams().put("type", "oracle_vm_manager");
            ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
        }
    }
    
    public HashMap getStopNames() {
        return m_stopNames;
    }
    
    /**
     * Handles a click on a train stop. It maps each stop label to its 1-based position; if two
     * stops shared a label, the later position would win. It then reads the clicked stop and runs
     * the check of every step from the current one up to the stop before the target. For example,
     * moving from stop 1 to stop 4 checks steps 1, 2 and 3, and stops the train at the first check
     * that fails.
     */
    public void processTrain(ActionEvent event) {
        HashMap trainMap = new HashMap();
        
        for (int i = 0; i < getTrainModel().getRowCount(); i++) {
            TrainStopModel stop = (TrainStopModel)getTrainModel().getRowData(i);
            
            trainMap.put(stop.getTextAndAccessKey(), new Integer(i + 1));
        }
        Object currPath = getTrainModel().getFocusRowKey();
        Object nextPath = getTrainModel().getRowKey();
        
        int num = getCurrentStep();
              
        // The row key is moved to the clicked row only to read its stop, then set back to the
        // focused row so that the train's state is left as it was.
        getTrainModel().setRowKey(nextPath);
        TrainStopModel nextStop = (TrainStopModel)getTrainModel().getRowData();
        
        getTrainModel().setRowKey(currPath);
        
        int next = ((Integer)trainMap.get(nextStop.getTextAndAccessKey())).intValue();

        // Moving backward, or clicking the current stop, skips validation.
        if(next <= num)
            return;
        
        String result = null;
        for(int j = num ; j < next ; j ++){
            
        if (j == TARGET_SOURCE_STEP) {
            ImportVMViewBean bean =
                (ImportVMViewBean)DeploymentUtil.getPageModelFromViewScope("importVMViewBean");
            result = bean.goNext();
        } else if (j == GENERAL_STEP) {
            ImportVMConfigurationViewBean bean = new ImportVMConfigurationViewBean();
            result = bean.goNext();
        } else if (j == SCHEDULE_STEP) {
            ScheduleView bean = new ScheduleView();
            result = bean.goNext();
        } else {
            continue;
        }
        if(result == null){
            setStopTrain(true);
            return;
        }
        }
    }
    
    /**
     * Only the general and schedule steps are checked before Review. From any other step,
     * "goReview" is returned without a check.
     */
    public String goReviewHandler(){
        ScheduleBean scheduleBean = (ScheduleBean)DeploymentUtil.getPageModelFromPageFlowScope("scheduleBean");
        
        int num = getCurrentStep();
        
        String result = null;
        if (num == GENERAL_STEP) {
            ImportVMConfigurationViewBean bean = new ImportVMConfigurationViewBean();
            result = bean.goNext();
            if (result == null)
                return null;
        }
        
        if (num == SCHEDULE_STEP) {
            ScheduleView bean = new ScheduleView();
            result = bean.goNext();
            if (result == null)
                return null;
        }
        
        return "goReview"; 
    }
}
