/*
 * Holds six strings describing a job for a confirmation view: name, execution id, type,
 * confirmation message, a page URL and a close outcome. The constructor sets all of them together
 * and each can be replaced through its own setter; the bean does no checks or formatting of its
 * own.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean;

public class ViJobConfirmationDataUIBean {

    private String jobName;
    private String jobExecId;
    private String jobType;
    private String jobConfirmationMessage;
    private String jobPageUrl;
    private String closeOutcome;
    
    /**
     * Arguments are stored as given, nulls included. All six are strings, so swapping two of them
     * still compiles, and callers must keep this order.
     */
    public ViJobConfirmationDataUIBean(String jobName, 
                                       String jobExecId, 
                                       String jobType, 
                                       String jobConfirmationMessage, 
                                       String jobPageUrl, 
                                       String closeOutcome) {
        this.jobName = jobName;
        this.jobExecId = jobExecId;
        this.jobType = jobType;
        this.jobConfirmationMessage = jobConfirmationMessage;
        this.jobPageUrl = jobPageUrl;
        this.closeOutcome = closeOutcome;
    }
    
    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobExecId(String jobExecId) {
        this.jobExecId = jobExecId;
    }

    public String getJobExecId() {
        return jobExecId;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobConfirmationMessage(String jobConfirmationMessage) {
        this.jobConfirmationMessage = jobConfirmationMessage;
    }

    public String getJobConfirmationMessage() {
        return jobConfirmationMessage;
    }

    public void setJobPageUrl(String jobPageUrl) {
        this.jobPageUrl = jobPageUrl;
    }

    public String getJobPageUrl() {
        return jobPageUrl;
    }

    public void setCloseOutcome(String closeOutcome) {
        this.closeOutcome = closeOutcome;
    }

    public String getCloseOutcome() {
        return closeOutcome;
    }



    

}
