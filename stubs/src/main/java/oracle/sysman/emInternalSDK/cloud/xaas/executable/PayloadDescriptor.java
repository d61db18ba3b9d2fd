// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cloud.xaas.executable;

public class PayloadDescriptor {
    private java.lang.Object id;
    private java.lang.Object name;
    public PayloadDescriptor() {}
    public java.lang.String getId() { return (java.lang.String) id; }
    public java.lang.String getName() { return (java.lang.String) name; }
    public void setId(java.lang.Object id) { this.id = id; }
    public void setName(java.lang.Object name) { this.name = name; }
}
