// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name and description it is made with and the guid it is given.
package oracle.sysman.emInternalSDK.cloud.xaas.zone;

public class PaasZone extends oracle.sysman.emInternalSDK.cloud.xaas.Renderable {
    private java.lang.String name;
    private java.lang.String description;
    private java.lang.String guid;
    public PaasZone() {}
    public PaasZone(java.lang.Object resourceProviderName, java.lang.Object resourceProviderDescription, java.lang.String resourceProviderMemberType, java.util.List<java.lang.String> zonemembers, java.lang.Object namedCred, java.lang.Object rolesList, java.lang.Object constraints) {
        this.name = resourceProviderName == null ? null : resourceProviderName.toString();
        this.description = resourceProviderDescription == null ? null : resourceProviderDescription.toString();
    }
    public java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Constraint> getConstraints() { return new java.util.ArrayList<>(); }
    public java.lang.String getDescription() { return description; }
    public java.lang.String getGuid() { return guid; }
    public java.lang.String getHostCredName() { return null; }
    public java.lang.String getMemberType() { return null; }
    public java.util.List<java.lang.String> getMembers() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return name; }
    public java.util.List<java.lang.String> getRoles() { return new java.util.ArrayList<>(); }
    public java.lang.String getType() { return null; }
    public void setGuid(java.lang.String a0) { guid = a0; }
}
