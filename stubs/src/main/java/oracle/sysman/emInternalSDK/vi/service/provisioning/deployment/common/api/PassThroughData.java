// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the data it is made with and hands it back.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class PassThroughData {
    private java.lang.String data;
    public PassThroughData() {}
    public PassThroughData(java.lang.String data) { this.data = data; }
    public java.lang.String getData() { return data; }
}
