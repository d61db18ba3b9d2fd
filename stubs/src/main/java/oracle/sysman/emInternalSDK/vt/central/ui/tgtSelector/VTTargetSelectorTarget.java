// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector;

public class VTTargetSelectorTarget {
    public VTTargetSelectorTarget() {}
    public java.lang.String getTargetGuid() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void setTargetGuid(java.lang.String tgtGuid) {}
    public void setTargetName(java.lang.String tgtName) {}
    public void setTargetType(java.lang.String a0) {}
}
