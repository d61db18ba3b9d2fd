// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements;

public interface Node extends java.io.Serializable {
    default java.lang.String getId() { return null; }
    default java.lang.String getName() { return null; }
    default java.lang.String getName(java.util.Locale a0) { return null; }
    default java.util.Map<java.lang.String, java.lang.String> getNicToNameMapping() { return new java.util.HashMap<>(); }
    default java.util.List<java.lang.String> getProductClasses() { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product> getProducts() { return new java.util.ArrayList<>(); }
    default boolean isVirtualSystem() { return false; }
    default boolean isVirtualSystemCollection() { return false; }
}
