// Stand-in for a class of the project's own package vt.provisioning.ui.deployment.common (part 290) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.provisioning.ui.deployment.common;

public class NetworkQoSType {
    public NetworkQoSType() {}
    public NetworkQoSType(java.lang.String a0, java.lang.String a1) {}
}
