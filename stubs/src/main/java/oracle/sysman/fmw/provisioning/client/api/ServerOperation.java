// Stand-in for a class of the project's own package fmw.provisioning.client.api (part 041) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.client.api;

public class ServerOperation extends oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation {
    public java.lang.String adminListenAddress;
    public java.lang.String adminListenPort;
    public java.lang.String adminProtocol;
    public java.lang.String domainHome;
    public java.lang.String serverName;
    public boolean windows;
    public java.lang.String wlsHome;
    public java.lang.String workDir;
    public ServerOperation() {}
    public void associateServerLogFiles() {}
    public void createBootDotProperties() {}
    protected void getMandatoryInputs() throws java.lang.Exception {}
    public void prepareCommonParams(java.lang.String logFile) {}
    public void prepareCommonParams(java.lang.String logFile, java.lang.String serverName) {}
}
