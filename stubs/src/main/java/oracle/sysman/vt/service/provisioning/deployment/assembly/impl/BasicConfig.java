// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

public class BasicConfig {
    public BasicConfig() {}
    public java.lang.Object getAgentInstallationType() { return null; }
    public java.lang.Object getLogLocation() { return null; }
    public java.lang.String getRootPassword() { return null; }
}
