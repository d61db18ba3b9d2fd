// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name, privilege and user type it is made with and answers the name and privilege.
package oracle.sysman.emInternalSDK.core.patch.sec;

public class PCPrivUserNames {
    public PCPrivUserNames() {}
    private java.lang.String name;
    private java.lang.String privilege;
    private oracle.sysman.emInternalSDK.core.patch.sec.PCPrivUserNames.PCUserTypes userType;
    public PCPrivUserNames(java.lang.String name, java.lang.String privilege, oracle.sysman.emInternalSDK.core.patch.sec.PCPrivUserNames.PCUserTypes userType) { this.name = name; this.privilege = privilege; this.userType = userType; }
    public java.lang.String getName() { return name; }
    public java.lang.String getPrivilege() { return privilege; }
    public static class PCUserTypes {
        public static final oracle.sysman.emInternalSDK.core.patch.sec.PCPrivUserNames.PCUserTypes ADMINISTRATOR = new oracle.sysman.emInternalSDK.core.patch.sec.PCPrivUserNames.PCUserTypes();
        public static final oracle.sysman.emInternalSDK.core.patch.sec.PCPrivUserNames.PCUserTypes ROLE = new oracle.sysman.emInternalSDK.core.patch.sec.PCPrivUserNames.PCUserTypes();
        public PCUserTypes() {}
    }
}
