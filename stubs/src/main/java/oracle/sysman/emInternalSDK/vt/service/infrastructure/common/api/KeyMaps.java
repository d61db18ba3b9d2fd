// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its key maps are distinct constants, each shown by its name.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api;

public enum KeyMaps {
    ENGLISH, ENGLISH_U;
    public java.lang.String getDisplayValue() { return name(); }
}
