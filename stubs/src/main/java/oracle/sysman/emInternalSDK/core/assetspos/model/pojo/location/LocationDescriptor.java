// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and reads and writes the position extension in the form 160's, 278's and 304's rack models write ("occupation=2;facing=full;horizontal-position=full").
package oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location;

public class LocationDescriptor {
    private java.lang.Object physicalClass;
    private java.lang.Object rPos;
    private java.lang.Object positionExt;
    public LocationDescriptor() {}
    public LocationDescriptor(java.lang.Object physicalClass, java.lang.Object rPos, java.lang.Object positionExt) { this.physicalClass = physicalClass; this.rPos = rPos; this.positionExt = positionExt; }
    public java.lang.Object getPhysicalClass() { return physicalClass; }
    public int getPhysicalParentRelPosition() { return rPos == null ? 0 : ((java.lang.Number) rPos).intValue(); }
    public java.lang.Object getPhysicalParentRelPositionExt() { return positionExt; }
    public static java.lang.String parsePositionExtValue(java.lang.Object posExt, java.lang.Object key) {
        if (posExt == null) return null;
        for (java.lang.String entry : posExt.toString().split(";")) {
            int eq = entry.indexOf('=');
            if (eq > 0 && entry.substring(0, eq).trim().equals(key)) return entry.substring(eq + 1).trim();
        }
        return null;
    }
    public static class ExtensionAsStringBuilder {
        private int occupation;
        private oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.Facing facing;
        private oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.HorizontalPosition horizontalPosition;
        public ExtensionAsStringBuilder() {}
        public oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.ExtensionAsStringBuilder setFacing(oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.Facing facing) { this.facing = facing; return this; }
        public oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.ExtensionAsStringBuilder setHorizontalPosition(oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.HorizontalPosition horizontalPosition) { this.horizontalPosition = horizontalPosition; return this; }
        public oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.ExtensionAsStringBuilder setOccupation(int occupation) { this.occupation = occupation; return this; }
        public java.lang.String toString() {
            return PositionExt.OCCUPATION + "=" + occupation + (facing == null ? "" : ";" + PositionExt.FACING + "=" + facing.value())
                + (horizontalPosition == null ? "" : ";" + PositionExt.HORIZONTAL_POSITION + "=" + horizontalPosition.value());
        }
    }
    /** Facings of a component in its rack (front, back, full, as 177's ActionUtil lists them). */
    public enum Facing {
        FRONT, BACK, FULL;
        java.lang.String value() { return name().toLowerCase(java.util.Locale.US); }
        public java.lang.String getBundleKey() { return "FACING_" + name(); }
        public static oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.Facing getValue(java.lang.String facingValue) {
            for (Facing f : values()) if (f.value().equalsIgnoreCase(facingValue)) return f;
            return null;
        }
    }
    public enum HorizontalPosition {
        FULL;
        java.lang.String value() { return name().toLowerCase(java.util.Locale.US); }
        public java.lang.String getBundleKey() { return "HORIZONTAL_POSITION_" + name(); }
        public static oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.HorizontalPosition getValue(java.lang.String hpositionValue) {
            for (HorizontalPosition h : values()) if (h.value().equalsIgnoreCase(hpositionValue)) return h;
            return null;
        }
    }
    public static class PositionExt {
        public static final java.lang.String FACING = "facing";
        public static final java.lang.String HORIZONTAL_POSITION = "horizontal-position";
        public static final java.lang.String OCCUPATION = "occupation";
        public PositionExt() {}
    }
}
