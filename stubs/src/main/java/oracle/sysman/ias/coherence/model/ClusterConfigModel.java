// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ias.coherence.model;

public class ClusterConfigModel {
    public ClusterConfigModel() {}
    public java.lang.String getLicenseMode() { return null; }
}
