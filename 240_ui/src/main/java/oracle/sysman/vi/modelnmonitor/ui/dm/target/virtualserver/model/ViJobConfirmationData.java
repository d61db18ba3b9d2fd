package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model;

public class ViJobConfirmationData {
    private String jobConfirmationMessage;
    private Object jobPageUrl;
    private String closeOutcome;

    public ViJobConfirmationData(String jobConfirmationMessage, Object jobPageUrl, String closeOutcome) {
        this.jobConfirmationMessage = jobConfirmationMessage;
        this.jobPageUrl = jobPageUrl;
        this.closeOutcome = closeOutcome;
    }

    public Object getJobPageUrl() {
        return jobPageUrl;
    }

    public String getCloseOutcome() {
        return closeOutcome;
    }
}
