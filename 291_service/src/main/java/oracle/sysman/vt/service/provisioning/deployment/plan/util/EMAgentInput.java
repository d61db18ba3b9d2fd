/*
 * Carries the settings for installing an agent: install user and password, directories, platform
 * code, port, a privilege-delegation command template, terminal and SSH-timeout options. Every
 * field except the password has a default, and each can be overridden through its setter. The
 * class only stores values and does no checking or substitution.
 */
package oracle.sysman.vt.service.provisioning.deployment.plan.util;

public class EMAgentInput {
    private String installUser = "oracle";
    private String installUserPassword;
    private String installBaseDirectory = "/home/oracle/agent";
    /**
     * Computed once, during field initialization, from the initial installBaseDirectory, which
     * gives "/home/oracle/agent/agent_inst". A later setInstallBaseDirectory("/u01/agent") leaves
     * this at the old path, so callers that change the base must also call setInstanceDirectory.
     */
    private String instanceDirectory = installBaseDirectory + "/agent_inst";
    private int platformCode = 226;
    private int port = 3872;
    /**
     * The %RUNAS% and %COMMAND% tokens are kept literally. Nothing in this class replaces them,
     * and the escaped quotes wrap the command argument passed to -c.
     */
    private String pdpSetting = "/bin/su - %RUNAS% -c \"%COMMAND%\"";
    private boolean enablePty = true;
    /**
     * The field is an int count in minutes, default 10. Nothing in this class converts it to other
     * units.
     */
    private int sshTimeoutInMinutes = 10;        
    
    public void setInstallUser(String installUser) {
        this.installUser = installUser;
    }

    public String getInstallUser() {
        return installUser;
    }

    public void setInstallUserPassword(String installUserPassword) {
        this.installUserPassword = installUserPassword;
    }

    public String getInstallUserPassword() {
        return installUserPassword;
    }

    public void setInstallBaseDirectory(String installBaseDirectory) {
        this.installBaseDirectory = installBaseDirectory;
    }

    public String getInstallBaseDirectory() {
        return installBaseDirectory;
    }

    public void setInstanceDirectory(String instanceDirectory) {
        this.instanceDirectory = instanceDirectory;
    }

    public String getInstanceDirectory() {
        return instanceDirectory;
    }

    public void setPlatformCode(int platformCode) {
        this.platformCode = platformCode;
    }

    public int getPlatformCode() {
        return platformCode;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    public void setPdpSetting(String pdpSetting) {
        this.pdpSetting = pdpSetting;
    }

    public String getPdpSetting() {
        return pdpSetting;
    }

    public void setEnablePty(boolean enablePty) {
        this.enablePty = enablePty;
    }

    public boolean isEnablePty() {
        return enablePty;
    }

    public void setSshTimeoutInMinutes(int sshTimeoutInMinutes) {
        this.sshTimeoutInMinutes = sshTimeoutInMinutes;
    }

    public int getSshTimeoutInMinutes() {
        return sshTimeoutInMinutes;
    }
}
