// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.tgt.sel;

public class SelectedTarget {
    public SelectedTarget() {}
    public int getCurrentStatus() { return 0; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public java.lang.String getTypeDisplayName() { return null; }
}
