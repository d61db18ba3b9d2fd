package oracle.sysman.pp.common.ui.rac.sourceselection.beans;

public class StageLocDetails {
    private String giFileName;
    private String hostName;
    private String platform;
    private String racFileName;
    private String version;

    public String getGiFileName() {
        return giFileName;
    }

    public String getHostName() {
        return hostName;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRacFileName() {
        return racFileName;
    }

    public String getVersion() {
        return version;
    }

    public void setGiFileName(String giFileName) {
        this.giFileName = giFileName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRacFileName(String racFileName) {
        this.racFileName = racFileName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
