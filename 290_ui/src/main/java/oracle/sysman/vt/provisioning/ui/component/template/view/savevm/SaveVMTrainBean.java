/*
 * Drives a four-stop train wizard whose stops are target and source, general, schedule and review.
 * Forward moves, whether by clicking a train stop or by Next, validate the stops being left before
 * the base class advances. Cancel and the custom submit both first put return parameters into the
 * inter-page message bean, so leaving the flow lands on the selected target's home page.
 * Submission itself is handed to a new ReviewBean, and the job confirmation dialog listener then
 * navigates out of the flow.
 */
package oracle.sysman.vt.provisioning.ui.component.template.view.savevm;

import java.util.HashMap;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.model.TrainStopModel;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.provisioning.ui.component.template.pagemodel.savevm.TargetAndSourceVMPageModel;
import oracle.sysman.vt.provisioning.ui.component.template.view.GeneralConfigurationView;
import oracle.sysman.vt.provisioning.ui.component.template.view.ReviewBean;
import oracle.sysman.vt.provisioning.ui.component.template.view.TargetAndSourceVMView;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class SaveVMTrainBean extends AbstractTrainViewBean {
  private static final Logger LOGGER = Logger.getLogger(SaveVMTrainBean.class);
  /**
   * Keys "step1" to "step4" map to localized stop labels built once in the constructor;
   * getStopNames returns this same map, not a copy.
   */
  private HashMap m_stopNames = new HashMap();


  public SaveVMTrainBean() {
    m_stopNames.put("step1", DeploymentUtil.getLocalizedString("TARGET_SOURCE_STEP_NAME", null));
    m_stopNames.put("step2", DeploymentUtil.getLocalizedString("GENERAL_STEP_NAME", null));
    m_stopNames.put("step3", DeploymentUtil.getLocalizedString("SCHEDULE_STEP_NAME", null));
    m_stopNames.put("step4", DeploymentUtil.getLocalizedString("REVIEW_STEP_NAME", null));
  }

  public Object getResult() {
    return null;
  }

  /**
   * Runs on a train stop click and sets the stop-train flag when a step that is skipped over fails
   * validation.
   */
  public void processTrain(ActionEvent ae) {
    // Map each train stop's label to its 1-based step index
    HashMap trainMap = new HashMap();
    for (int i = 0; i < getTrainModel().getRowCount(); i++) {
      TrainStopModel stop = (TrainStopModel)getTrainModel().getRowData(i);
      trainMap.put(stop.getTextAndAccessKey(), new Integer(i+1));
    }

    // The focus row key is the stop being shown and the plain row key is the clicked stop; the row
    // key is pointed at the clicked stop only long enough to read its data, then set back to the
    // focus key.
    Object currentPath = getTrainModel().getFocusRowKey();
    Object nextPath = getTrainModel().getRowKey();
    int currentStepIndex = getCurrentStep();
    getTrainModel().setRowKey(nextPath);
    TrainStopModel nextStopModel = (TrainStopModel)getTrainModel().getRowData();
    getTrainModel().setRowKey(currentPath);
    int nextStepIndex = ((Integer)trainMap.get(nextStopModel.getTextAndAccessKey())).intValue();
    boolean passedValidation = true;

    if (nextStepIndex <= currentStepIndex) {
      return; //Stepping back needs no validation
    } else {
      // Every step from the current one up to, but not including, the target is checked; from step
      // 1 to step 4, j takes 1, 2 and 3, but only step 1 has a check, so starting from step 2 or
      // later nothing is validated.
      for (int j = currentStepIndex; j < nextStepIndex; j++) {
        if (j == 1) {
          TargetAndSourceVMView sourceView = (TargetAndSourceVMView)AdfUtil.resolveVariable("viewScope.targetAndSourceSelectionViewBean");
          // If the view bean is not in view scope, step 1 counts as passed.
          if (sourceView != null) {
            String nav = sourceView.goNext();
            if (nav == null)
              passedValidation = false;
          }
          if (!passedValidation) {
            setStopTrain(true);
              return;
          }
        }
        }
     }
  }

  public String getProcessName() {
      return DeploymentUtil.getLocalizedString("SAVE_VM_PAGE_HDADER", null);
  }

  @Override
  public String doNext() {
      // Step 1 is checked by the view-scoped bean and step 2 by a new GeneralConfigurationView;
      // steps 3 and 4 go straight to the base class.
      int num = this.getCurrentStep();
      String result = "next";
      if (num == 1) {
          TargetAndSourceVMView bean = (TargetAndSourceVMView)AdfUtil.resolveVariable("viewScope.targetAndSourceSelectionViewBean");
          result = bean.goNext();
      } else if (num == 2) {
        GeneralConfigurationView genView = new GeneralConfigurationView();
        result = genView.goNext();
      }
      // A null outcome keeps the user on the current stop.
      if (result == null)
          return null;
      return super.doNext();
  }

  public void processCancel(ActionEvent actionEvent) {
      // The return parameters must be set before the base cancel leaves the flow.
      setReturnParam();
      super.doCancel();
  }

  public void processSubmit(ActionEvent actionEvent) {

  }

  public String doCustSubmit() {
      setReturnParam();
      ReviewBean reviewBean = new ReviewBean();
      return reviewBean.submitJob();
  }

  private void setReturnParam() {
      // The target type and name come from the page-flow-scoped model, while the return URL and
      // activity type are fixed values.
      TargetAndSourceVMPageModel vmPageModel = (TargetAndSourceVMPageModel)AdfUtil.resolveVariable("pageFlowScope.targetAndSourceSelectionBean");
      InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
      ipmBean.getParams().put("type", vmPageModel.getTargetType());
      ipmBean.getParams().put("target", vmPageModel.getTargetName());
      ipmBean.getParams().put("returnURL", "goto_vt-central-ovmMgrHome");
      ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
  }

    public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
        try{
            // Any failure here, including a null or wrongly typed return value, is logged and
            // shown as an error dialog instead of being thrown.
            VtJobConfirmationData jobData =
                    (VtJobConfirmationData)returnEvent.getReturnValue();
            jobData.setReturnOutcome("exitToLogical");
            VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
        }
        catch(Exception ex){
            LOGGER.severe("Unexpected Error!", ex);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                      VtCentralUiUtil.getVtCentralUIRsc(),
                                      "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
                                      "VT_JOB_CONFIRM_NAV_ERROR_DET");
        }
    }

  public HashMap getStopNames() {
    return m_stopNames;
  }
}
