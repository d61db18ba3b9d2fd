// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api;

public class Get {
    public Get() {}
    public java.lang.Object getMac() { return null; }
    public java.lang.Object getNetworkUuid() { return null; }
}
