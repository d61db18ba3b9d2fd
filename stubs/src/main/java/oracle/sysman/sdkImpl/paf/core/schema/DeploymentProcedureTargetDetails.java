// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.paf.core.schema;

public class DeploymentProcedureTargetDetails {
    public DeploymentProcedureTargetDetails() {}
    public java.util.List<oracle.sysman.sdkImpl.paf.core.schema.CredentialReference> getCredentialReferences() { return new java.util.ArrayList<>(); }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void setCredentialReferences(java.util.List<oracle.sysman.sdkImpl.paf.core.schema.CredentialReference> crarry) {}
    public void setTargetName(java.lang.String nvalue) {}
    public void setTargetType(java.lang.String tvalue) {}
}
