// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public interface ProductConfiguration extends java.io.Serializable {
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product getBackendObject() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product(); }
    default java.util.Map<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product.ProductProperty, java.lang.String> getMapOfPropertyValues() { return new java.util.HashMap<>(); }
    default java.lang.String getValue(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product.ProductProperty prop) { return null; }
    default boolean setValue(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product.ProductProperty prop, java.lang.String value) { return false; }
}
