// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.client.api;

public class ServerOperation {
    public java.lang.Object adminListenAddress;
    public java.lang.Object adminListenPort;
    public java.lang.String adminProtocol;
    public java.util.List command;
    public oracle.sysman.fmw.provisioning.client.api.ConfigProps configProps;
    public java.lang.Object domainHome;
    public java.util.List env;
    public oracle.sysman.fmw.provisioning.client.api.FmwprovInput fmwprovInput;
    public java.lang.Object separator;
    public java.lang.String serverName;
    public java.util.List streamParams;
    public boolean windows;
    public java.lang.String wlsHome;
    public java.lang.String workDir;
    public ServerOperation() {}
    public void associateServerLogFiles() {}
    public void checkMandatoryParameters(java.util.List<java.lang.String> a0) {}
    public void createBootDotProperties() {}
    public void createDirectory(java.lang.String logDir) {}
    public void error(java.lang.Object a0, java.lang.String a1) {}
    public int execute() throws java.io.IOException, java.lang.Exception, java.lang.InterruptedException { return 0; }
    public int executeCommand() { return 0; }
    public void executeCommand(boolean a0, boolean a1, boolean a2) {}
    protected void getMandatoryInputs() throws java.lang.Exception {}
    public oracle.sysman.fmw.provisioning.client.api.ConfigProps loadPropertiesFromFile(java.lang.String a0) { return new oracle.sysman.fmw.provisioning.client.api.ConfigProps(); }
    public void output(java.lang.String a0) {}
    public void prepareCommonParams(java.lang.String logFile) {}
    public void prepareCommonParams(java.lang.String logFile, java.lang.String serverName) {}
    public void setCertificates() {}
    public void setWlstDebugLog() {}
    public void validateInput() throws java.lang.Exception {}
}
