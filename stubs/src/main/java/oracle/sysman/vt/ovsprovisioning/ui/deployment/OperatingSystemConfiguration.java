// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

public class OperatingSystemConfiguration {
    public OperatingSystemConfiguration() {}
    public void setOperatingSystemType(java.lang.String a0) {}
}
