// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.executable;

public class PayloadDescriptor {
    public PayloadDescriptor() {}
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return null; }
    public void setId(java.lang.Object a0) {}
    public void setName(java.lang.Object a0) {}
}
