// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api;

public enum KeyMaps {
    ;
    public static final java.lang.Object ENGLISH = null;
    public static final java.lang.Object ENGLISH_U = null;
    public java.lang.String getDisplayValue() { return null; }
}
