/*
 * Records the answer to the job confirmation dialog: the job detail button stores OK and cancel
 * stores CANCEL, in the job data of the view model found in page flow scope, which must already
 * hold job data.
 */
package oracle.sysman.vi.modelnmonitor.ui.job;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;

public class ViJobConfirmationView {
            
    private ViJobConfirmationViewModel getModelBean(){
        return (ViJobConfirmationViewModel) AdfUtil.resolveVariable("pageFlowScope.viJobConfirmViewModel");
    }

    public void handleJobDetailButton(ActionEvent event) {
        ViJobConfirmationViewModel modelBean = getModelBean();
        ViJobConfirmationData jobData = modelBean.getJobData();
        jobData.setDialogAction("OK");
    }

    public void handleCancelButton(ActionEvent event) {
        ViJobConfirmationViewModel modelBean = getModelBean();
        ViJobConfirmationData jobData = modelBean.getJobData();
        jobData.setDialogAction("CANCEL");
    }
    
}
