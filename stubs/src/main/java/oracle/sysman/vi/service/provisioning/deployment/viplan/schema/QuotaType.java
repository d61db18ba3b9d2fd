// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

public class QuotaType {
    public QuotaType() {}
    public java.lang.String getName() { return null; }
    public void setName(java.lang.Object a0) {}
}
