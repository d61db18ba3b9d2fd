// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api;

public interface AccessDescriptor {
    default java.lang.String getAccessHost() { return null; }
    default java.lang.String getAccessPassword() { return null; }
    default int getAccessPort() { return 0; }
    default java.lang.String getAccessUsername() { return null; }
    default void setAccessHost(java.lang.String a0) {}
    default void setAccessPassword(java.lang.String a0) {}
    default void setAccessPort(int a0) {}
    default void setAccessUsername(java.lang.String a0) {}
}
