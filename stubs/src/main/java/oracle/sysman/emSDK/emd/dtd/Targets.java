// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emd.dtd;

public class Targets {
    public Targets() {}
    public java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> getTargets() { return new java.util.ArrayList<>(); }
}
