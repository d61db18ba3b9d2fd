/*
 * Holds the state for a job confirmation display: whether it is shown, the job name and the job
 * URL.
 */
package oracle.sysman.vt.infrastructure.ui.job;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.NetworksPageModelBean;

public class EMJobConfirmationBean {

    // Variable to display the confirmation div
    private boolean showConfirmation;
    // Job's name
    private String jobName;
    // Job's url
    private String jobUrl;

    public EMJobConfirmationBean() {
    }

    /**
     * Only a true value touches the networks page model: it resolves that bean from page flow
     * scope and clears its job confirmation flag, skipping this when the bean is absent; false
     * just stores the flag.
     */
    public void setShowConfirmation(boolean showConfirmation) {
        if (showConfirmation) {
            NetworksPageModelBean networksModelBean =
            (NetworksPageModelBean)AdfUtil.resolveVariable("pageFlowScope.vt_infrastructure_networksPageModelBean");
            if (networksModelBean != null) {
                networksModelBean.setShowJobConfirmation(false);
            }
        }
        this.showConfirmation = showConfirmation;
    }

    public boolean isShowConfirmation() {
        return showConfirmation;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobUrl(String jobUrl) {
        this.jobUrl = jobUrl;
    }

    public String getJobUrl() {
        return jobUrl;
    }
}
