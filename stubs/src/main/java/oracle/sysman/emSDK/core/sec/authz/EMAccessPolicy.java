// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and the grantee and privileges (one or a list) it is made with, and gives them back, and does no other work.
package oracle.sysman.emSDK.core.sec.authz;

public class EMAccessPolicy {
    private java.lang.String grantee;
    private java.util.ArrayList privilegesList = new java.util.ArrayList<>();
    public EMAccessPolicy() {}
    public EMAccessPolicy(java.lang.String a0, java.lang.String grantee, java.lang.Object privileges, java.lang.String credentialGUID) { this.grantee = grantee; if (privileges instanceof java.util.Collection) privilegesList.addAll((java.util.Collection) privileges); else if (privileges != null) privilegesList.add(privileges); }
    public java.lang.String getGrantee() { return grantee; }
    public int getGranteeType() { return 0; }
    public java.lang.String getObjectId() { return null; }
    public java.util.ArrayList getPrivilegesList() { return privilegesList; }
    public void setPrivilegesList(java.util.ArrayList privs) { this.privilegesList = privs; }
    public static class TYPE {
        public static final oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy.TYPE NORMAL_ROLE = new oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy.TYPE();
        public static final oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy.TYPE NORMAL_USER = new oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy.TYPE();
        public TYPE() {}
        public static int ordinal() { return 0; }
    }
}
