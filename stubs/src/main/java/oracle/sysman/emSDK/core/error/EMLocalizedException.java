// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.error;

public interface EMLocalizedException {
    static oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessage getInstance(java.lang.Object a0, java.lang.Object a1, java.lang.String a2) { return null; }
    static <T> T getInstance(java.lang.Object a0, java.lang.Object targetModel, java.lang.Object a2, java.io.Serializable a3) { return null; }
    static <T> T getInstance(java.lang.String a0, java.lang.Object a1, java.lang.Object a2, java.lang.String a3, java.io.Serializable a4) { return null; }
    static <T> T getInstance(java.lang.String a0, java.lang.Object target, java.lang.Object a2, java.lang.String a3, java.lang.String a4, java.lang.Exception e) { return null; }
    default java.lang.String getMessage(java.util.Locale locale) { return null; }
    default boolean isSeverityAbove(java.lang.Object a0) { return false; }
    default void put(java.lang.Object a0, java.lang.Object a1) {}
}
