// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses.
// Collects the warnings of a discovery run in the order they are added.
package oracle.sysman.emSDK.emd.comm;

public class DiscoveryWarnings {
    private final java.util.Vector<oracle.sysman.emSDK.emd.dtd.DiscoveryWarning> discWarns = new java.util.Vector<>();

    public DiscoveryWarnings() {}
    public void addDiscWarn(oracle.sysman.emSDK.emd.dtd.DiscoveryWarning warning) { discWarns.add(warning); }
    public java.util.Vector<oracle.sysman.emSDK.emd.dtd.DiscoveryWarning> getDiscWarns() { return discWarns; }
}
