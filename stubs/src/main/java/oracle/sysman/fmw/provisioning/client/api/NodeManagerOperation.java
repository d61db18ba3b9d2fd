// Stand-in for a class of the project's own package fmw.provisioning.client.api (part 041) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.client.api;

public class NodeManagerOperation extends oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation {
    public java.lang.String domainName;
    public java.lang.String domainPath;
    public java.lang.String execExtension;
    public java.lang.String javaHome;
    public java.lang.String mwHome;
    public java.lang.String nmHome;
    public java.lang.String nmHost;
    public java.lang.String nmPassword;
    public java.lang.String nmPort;
    public java.lang.String nmUsername;
    public boolean windows;
    public java.lang.String wlsHome;
    public java.lang.String workDir;
    public NodeManagerOperation() {}
    public int checkNmStatus() { return 0; }
}
