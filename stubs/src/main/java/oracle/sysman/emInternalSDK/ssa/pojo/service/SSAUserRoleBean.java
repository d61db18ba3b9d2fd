// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class SSAUserRoleBean {
    public SSAUserRoleBean() {}
    public java.lang.Object getName() { return null; }
    public boolean ifMatchesName(java.lang.String a0) { return false; }
    public boolean ifMatchesType(java.lang.String a0) { return false; }
}
