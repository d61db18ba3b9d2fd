// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api;

public interface StorageInitiator {
    default java.lang.String getDescription() { return null; }
    default java.lang.Object getName() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server getServer() { return null; }
    default java.lang.String getUuid() { return null; }
    default boolean isFibreChannelInitiator() { return false; }
    default boolean isIscsiInitiator() { return false; }
}
