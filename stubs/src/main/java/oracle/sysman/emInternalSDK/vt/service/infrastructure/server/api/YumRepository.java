// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api;

public interface YumRepository {
    default java.lang.String getBaseUrl() { return null; }
    default java.lang.String getDescription() { return null; }
    default java.lang.String getGpgKey() { return null; }
    default java.lang.String getName() { return null; }
    default java.lang.String getPackageSignatureKey() { return null; }
    default java.lang.String getPackageSignatureType() { return null; }
    default java.lang.String getRepoName() { return null; }
    default java.lang.String getUuid() { return null; }
    default boolean isEnabled() { return false; }
    default boolean isGpgKeyCheck() { return false; }
    default void setBaseUrl(java.lang.String a0) {}
    default void setDescription(java.lang.String a0) {}
    default void setEnabled(boolean a0) {}
    default void setName(java.lang.String a0) {}
    default void setPackageSignatureKey(java.lang.String a0) {}
    default void setPackageSignatureType(java.lang.String a0) {}
    default void setRepoName(java.lang.String a0) {}
    default void setUuid(java.lang.String a0) {}
}
