// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location;

public class LocationDescriptor {
    private java.lang.Object physicalClass;
    public LocationDescriptor() {}
    public LocationDescriptor(java.lang.Object physicalClass, java.lang.Object rPos, java.lang.Object positionExt) { this.physicalClass = physicalClass; }
    public java.lang.Object getPhysicalClass() { return physicalClass; }
    public int getPhysicalParentRelPosition() { return 0; }
    public java.lang.Object getPhysicalParentRelPositionExt() { return null; }
    public static java.lang.String parsePositionExtValue(java.lang.Object posExt, java.lang.Object a1) { return null; }
    public static class ExtensionAsStringBuilder {
        public ExtensionAsStringBuilder() {}
        public oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.ExtensionAsStringBuilder setFacing(oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.Facing facing) { return new oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.ExtensionAsStringBuilder(); }
        public java.lang.Object setHorizontalPosition(oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.HorizontalPosition horizontalPosition) { return null; }
        public oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.ExtensionAsStringBuilder setOccupation(int occupation) { return new oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.ExtensionAsStringBuilder(); }
    }
    public enum Facing {
        FULL;
        public java.lang.String getBundleKey() { return null; }
        public static oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.Facing getValue(java.lang.String facingValue) { return null; }
    }
    public enum HorizontalPosition {
        FULL;
        public java.lang.String getBundleKey() { return null; }
        public static oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.HorizontalPosition getValue(java.lang.String hpositionValue) { return null; }
    }
    public static class PositionExt {
        public static final java.lang.Object FACING = null;
        public static final java.lang.Object HORIZONTAL_POSITION = null;
        public static final java.lang.Object OCCUPATION = null;
        public PositionExt() {}
    }
}
