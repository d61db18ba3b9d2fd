// Stand-in for a class of the project's own package vi.service.provisioning.deployment.viplan.schema (part 251) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

public class HostCredentialType {
    private java.lang.String eMCredentialReferenceGUID;
    public HostCredentialType() {}
    public java.lang.String getEMCredentialReferenceGUID() { return eMCredentialReferenceGUID; }
    public java.lang.String getPassword() { return null; }
    public void setEMCredentialReferenceGUID(java.lang.String rootHostEMCredRefGUID) { this.eMCredentialReferenceGUID = rootHostEMCredRefGUID; }
}
