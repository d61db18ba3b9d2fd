// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.fwk.rest;

public class RestExecutorFactory {
    public RestExecutorFactory() {}
    public static oracle.sysman.emInternalSDK.cloud.fwk.rest.RestExecutor getRestExecutor(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.cloud.fwk.rest.RestExecutor(); }
}
