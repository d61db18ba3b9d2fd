/*
 * Button handlers for the job confirmation dialog that record which button was pressed. Each
 * handler looks up the page flow scope model, takes its job data and sets the dialog action on it,
 * so setJobData must have run before either button fires.
 */
package oracle.sysman.vt.olvcentral.ui.common;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * 
 * The backing bean for the job confirmation dialog.
 * 
 */
public class VtOlvJobConfirmationView {

    private VtOlvJobConfirmationViewModel getModelBean() {
        VtOlvJobConfirmationViewModel modelBean =
            (VtOlvJobConfirmationViewModel) AdfUtil.resolveVariable("pageFlowScope.vtOlvJobConfirmViewModel");
        return modelBean;
    }

    public void handleJobDetailButton(ActionEvent event) {
        VtOlvJobConfirmationViewModel modelBean = getModelBean();
        VtOlvJobConfirmationData jobData = modelBean.getJobData();
        jobData.setDialogAction("OK");
    }

    public void handleCancelButton(ActionEvent event) {
        VtOlvJobConfirmationViewModel modelBean = getModelBean();
        VtOlvJobConfirmationData jobData = modelBean.getJobData();
        jobData.setDialogAction("CANCEL");
    }
}
