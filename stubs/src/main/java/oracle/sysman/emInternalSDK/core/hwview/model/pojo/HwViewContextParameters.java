// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.hwview.model.pojo;

public class HwViewContextParameters {
    public HwViewContextParameters() {}
    public static oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters getFromMap(java.util.Map<java.lang.String, java.lang.Object> a0) { return new oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters(); }
    public java.lang.Object getPhysicalClass() { return null; }
    public int getPosition() { return 0; }
    public java.lang.Object getPositionExtension() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.Object getTargetType() { return null; }
    public java.lang.String getTopologyParentTargetName() { return null; }
    public java.lang.Object getTopologyParentTargetType() { return null; }
}
