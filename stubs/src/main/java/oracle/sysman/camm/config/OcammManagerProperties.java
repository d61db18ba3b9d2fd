// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.camm.config;

public interface OcammManagerProperties {
    default java.lang.String getID() { return null; }
    default java.lang.String getManagerHost() { return null; }
    default java.lang.String getManagerName() { return null; }
    default int getRmiPort() { return 0; }
    default boolean isManagerDisabled() { return false; }
    default void setManagerDisabled(boolean a0) {}
    default void setManagerHost(java.lang.String a0) {}
    default void setManagerName(java.lang.String a0) {}
    default void setRmiPort(int a0) {}
}
