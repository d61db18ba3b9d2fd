// Stand-in for a class of the project's own package vi.service.provisioning.deployment.viplan.schema (part 251) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

public class AccountType {
    private java.lang.Object name;
    public AccountType() {}
    public java.lang.String getName() { return (java.lang.String) name; }
    public void setId(java.lang.Object a0) {}
    public void setName(java.lang.Object name) { this.name = name; }
}
