package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model;

public class JobData {
    private Object jobPageUrl;

    public Object getJobPageUrl() {
        return jobPageUrl;
    }
}
