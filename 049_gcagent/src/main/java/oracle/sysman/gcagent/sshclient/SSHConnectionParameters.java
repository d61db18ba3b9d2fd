package oracle.sysman.gcagent.sshclient;

public class SSHConnectionParameters {
    private String machineName;
    private int sshdPort;

    public String getMachineName() {
        return machineName;
    }

    public int getSshdPort() {
        return sshdPort;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setSshdPort(int sshdPort) {
        this.sshdPort = sshdPort;
    }
}
