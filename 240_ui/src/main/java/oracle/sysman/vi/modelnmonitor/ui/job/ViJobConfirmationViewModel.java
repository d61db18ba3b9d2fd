/*
 * Holds the job data for the confirmation dialog; the view finds this bean in page flow scope
 * under viJobConfirmViewModel.
 */
package oracle.sysman.vi.modelnmonitor.ui.job;

public class ViJobConfirmationViewModel {
    
    
    private ViJobConfirmationData jobData;

    public ViJobConfirmationViewModel() {
    }
    
    public void setJobData(ViJobConfirmationData jobData){
        this.jobData=jobData;
    }

    public ViJobConfirmationData getJobData() {
        return jobData;
    }
}
