// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.qos;

public class NetworkQosObject {
    public NetworkQosObject() {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getName() { return null; }
    public void setDescription(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
}
