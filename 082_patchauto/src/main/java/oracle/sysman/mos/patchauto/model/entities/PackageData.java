package oracle.sysman.mos.patchauto.model.entities;

public class PackageData {
    private String advisory;
    private String arch;
    private String name;
    private String release;
    private String version;
    private String channel;

    public PackageData(String name, String version, String release, String arch) {
        this.version = version;
        this.release = release;
        this.arch = arch;
        this.name = name;
    }

    public String getAdvisory() {
        return advisory;
    }

    public String getArch() {
        return arch;
    }

    public String getName() {
        return name;
    }

    public String getRelease() {
        return release;
    }

    public String getVersion() {
        return version;
    }

    public void setAdvisory(String advisory) {
        this.advisory = advisory;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
