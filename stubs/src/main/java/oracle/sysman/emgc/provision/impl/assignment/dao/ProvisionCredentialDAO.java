// Stand-in for a class of the project's own package emgc.provision.impl.assignment.dao (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.assignment.dao;

public class ProvisionCredentialDAO {
    public ProvisionCredentialDAO() {}
    public ProvisionCredentialDAO(oracle.sysman.emgc.provision.context.ProvisionContext context) {}
    public java.lang.String getSecureProperties(java.lang.String targetName, java.lang.String a1, java.lang.String userName, java.lang.String containerId, java.lang.String a4) { return null; }
    public void setOMSRegistrationPassword(java.lang.String targetName, java.lang.String a1, java.lang.String a2, java.lang.String omsRegistrationEncrPassword, java.lang.String a4) {}
    public void setSecureProperties(java.lang.String targetName, java.lang.String a1, java.lang.String userName, java.lang.String a3, java.lang.String value, java.lang.String containerId, boolean isOverwrite) {}
}
