// Stand-in for a class of the project's own package vi.service.privilege.impl (part 251) that is not in this source tree: it holds only the members this code uses; a privilege keeps the privilege name it is made with (PRIVILEGE_USER the site's user management one, MANAGE_USER_ORACLE_NIMBULA_SITE, as 238 ViModelnMonitorMsg names it) and answers its description as that bundle's <name>_PRIV_DESC text; one made with no name answers null for both.
package oracle.sysman.vi.service.privilege.impl;

public class PrivilegeType {
    public static final oracle.sysman.vi.service.privilege.impl.PrivilegeType PRIVILEGE_USER = new oracle.sysman.vi.service.privilege.impl.PrivilegeType("MANAGE_USER_ORACLE_NIMBULA_SITE");
    private final java.lang.String emPrivilegeName;
    public PrivilegeType() { this(null); }
    private PrivilegeType(java.lang.String emPrivilegeName) { this.emPrivilegeName = emPrivilegeName; }
    public java.lang.Object getDescription(java.util.Locale locale) { return emPrivilegeName == null ? null : java.util.ResourceBundle.getBundle(oracle.sysman.vi.modelnmonitor.rsc.ViModelnMonitorMsg.class.getName(), locale).getString(emPrivilegeName + "_PRIV_DESC"); }
    public java.lang.String getEmPrivilegeName() { return emPrivilegeName; }
}
