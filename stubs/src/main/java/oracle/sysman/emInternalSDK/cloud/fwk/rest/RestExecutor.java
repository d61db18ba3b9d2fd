// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.fwk.rest;

public class RestExecutor {
    public RestExecutor() {}
    public oracle.sysman.emInternalSDK.cloud.fwk.rest.model.CloudRestResponse invokeRestAPI(oracle.sysman.emInternalSDK.cloud.fwk.rest.model.CloudRestRequest cloudRestRequest) { return new oracle.sysman.emInternalSDK.cloud.fwk.rest.model.CloudRestResponse(); }
}
