// Stand-in for a class of the project's own package sdkImpl.paf.core.schema (part 140) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sdkImpl.paf.core.schema;

public class DeploymentProcedureTargetDetails {
    private java.util.List<oracle.sysman.sdkImpl.paf.core.schema.CredentialReference> credentialReferences = new java.util.ArrayList<>();
    private java.lang.String targetName;
    private java.lang.String targetType;
    public DeploymentProcedureTargetDetails() {}
    public java.util.List<oracle.sysman.sdkImpl.paf.core.schema.CredentialReference> getCredentialReferences() { return credentialReferences; }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
    public void setCredentialReferences(java.util.List<oracle.sysman.sdkImpl.paf.core.schema.CredentialReference> crarry) { this.credentialReferences = crarry; }
    public void setTargetName(java.lang.String nvalue) { this.targetName = nvalue; }
    public void setTargetType(java.lang.String tvalue) { this.targetType = tvalue; }
}
