// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.fwk.rest.model;

public class CloudRestResponse {
    public CloudRestResponse() {}
    public java.lang.String getResponse() { return null; }
}
