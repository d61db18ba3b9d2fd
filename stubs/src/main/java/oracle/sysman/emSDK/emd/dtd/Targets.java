// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the targets put into its list.
package oracle.sysman.emSDK.emd.dtd;

public class Targets {
    private final java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> targets = new java.util.ArrayList<>();
    public Targets() {}
    public java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> getTargets() { return targets; }
}
