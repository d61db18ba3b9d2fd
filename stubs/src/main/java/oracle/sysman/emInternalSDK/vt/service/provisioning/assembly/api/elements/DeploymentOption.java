// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements;

public interface DeploymentOption extends java.io.Serializable {
    default java.lang.String getId() { return null; }
    default java.lang.String getName(java.util.Locale a0) { return null; }
    default boolean isDefault() { return false; }
}
