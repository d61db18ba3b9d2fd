// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.executable;

public interface ServiceExecutableHandler {
    default java.lang.String getServiceFamily() { return null; }
    default java.lang.String getServiceType() { return null; }
    default boolean recognize(oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable executable) { return false; }
}
