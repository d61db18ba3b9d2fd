// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emd.comm;

public class DiscoveryWarnings {
    public DiscoveryWarnings() {}
    public void addDiscWarn(oracle.sysman.emSDK.emd.dtd.DiscoveryWarning warning) {}
    public java.util.Vector<oracle.sysman.emSDK.emd.dtd.DiscoveryWarning> getDiscWarns() { return new java.util.Vector<>(); }
}
