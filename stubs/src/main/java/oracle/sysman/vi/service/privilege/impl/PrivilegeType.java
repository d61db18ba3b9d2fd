// Stand-in for a class of the project's own package vi.service.privilege.impl (part 251) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.service.privilege.impl;

public class PrivilegeType {
    public static final oracle.sysman.vi.service.privilege.impl.PrivilegeType PRIVILEGE_USER = new oracle.sysman.vi.service.privilege.impl.PrivilegeType();
    public PrivilegeType() {}
    public java.lang.Object getDescription(java.util.Locale locale) { return null; }
    public static java.lang.String getEmPrivilegeName() { return null; }
}
