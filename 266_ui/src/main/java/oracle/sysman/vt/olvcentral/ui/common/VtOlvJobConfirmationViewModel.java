/*
 * Holds the one VtOlvJobConfirmationData that the dialog's button handlers read and update; it
 * stays null until setJobData.
 */
package oracle.sysman.vt.olvcentral.ui.common;

public class VtOlvJobConfirmationViewModel {

    private VtOlvJobConfirmationData jobData;

    public VtOlvJobConfirmationViewModel() {
    }

    public void setJobData(VtOlvJobConfirmationData jobData) {
        this.jobData = jobData;
    }

    public VtOlvJobConfirmationData getJobData() {
        return jobData;
    }
}
