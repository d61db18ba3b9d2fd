// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the hardware view's context (target, physical class, position and its extension, topology parent), read from a map that holds them under the names of its members (no file shows the host's names), and does no other work.
package oracle.sysman.emInternalSDK.core.hwview.model.pojo;

public class HwViewContextParameters {
    private java.util.Map<java.lang.String, java.lang.Object> values = new java.util.HashMap<>();
    public HwViewContextParameters() {}
    public static oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters getFromMap(java.util.Map<java.lang.String, java.lang.Object> map) {
        HwViewContextParameters p = new HwViewContextParameters();
        if (map != null) p.values.putAll(map);
        return p;
    }
    private java.lang.String text(java.lang.String name) { java.lang.Object v = values.get(name); return v == null ? null : v.toString(); }
    public java.lang.Object getPhysicalClass() { return values.get("physicalClass"); }
    public int getPosition() { java.lang.Object v = values.get("position"); return v == null ? 0 : java.lang.Integer.parseInt(v.toString()); }
    public java.lang.Object getPositionExtension() { return values.get("positionExtension"); }
    public java.lang.String getTargetName() { return text("targetName"); }
    public java.lang.Object getTargetType() { return values.get("targetType"); }
    public java.lang.String getTopologyParentTargetName() { return text("topologyParentTargetName"); }
    public java.lang.Object getTopologyParentTargetType() { return values.get("topologyParentTargetType"); }
}
