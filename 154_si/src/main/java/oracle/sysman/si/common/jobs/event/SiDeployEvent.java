package oracle.sysman.si.common.jobs.event;

public class SiDeployEvent extends SiPropertyChangeEvent {
    private String previousVersion;
    private String version;

    public String getPreviousVersion() {
        return previousVersion;
    }

    public String getVersion() {
        return version;
    }
}
