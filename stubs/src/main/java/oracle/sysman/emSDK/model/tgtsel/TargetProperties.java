// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.tgtsel;

public class TargetProperties {
    public TargetProperties() {}
    public java.lang.Object get(java.lang.String a0) { return null; }
}
