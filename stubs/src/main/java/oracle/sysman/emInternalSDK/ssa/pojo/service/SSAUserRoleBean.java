// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its name and type and matches a name or type filter as 219's TaasUserRoleSelectorViewModel.ifMatchesName does (a blank filter matches all, else a case-insensitive part).
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class SSAUserRoleBean {
    private java.lang.String name;
    private java.lang.String type;
    public SSAUserRoleBean() {}
    public SSAUserRoleBean(java.lang.String name, java.lang.String type) { this.name = name; this.type = type; }
    public java.lang.Object getName() { return name; }
    public boolean ifMatchesName(java.lang.String filter) { return matches(name, filter); }
    public boolean ifMatchesType(java.lang.String filter) { return matches(type, filter); }
    private static boolean matches(java.lang.String origin, java.lang.String filter) {
        if (filter == null || filter.trim().length() == 0) return true;
        return origin != null && origin.toUpperCase(java.util.Locale.US).indexOf(filter.toUpperCase(java.util.Locale.US)) != -1;
    }
}
