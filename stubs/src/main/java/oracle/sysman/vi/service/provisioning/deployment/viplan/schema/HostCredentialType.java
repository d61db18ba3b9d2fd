// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

public class HostCredentialType {
    public HostCredentialType() {}
    public java.lang.String getEMCredentialReferenceGUID() { return null; }
    public java.lang.String getPassword() { return null; }
    public void setEMCredentialReferenceGUID(java.lang.String rootHostEMCredRefGUID) {}
}
