// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.sec;

public class PCPrivUserNames {
    public PCPrivUserNames() {}
    public PCPrivUserNames(java.lang.String a0, java.lang.String a1, oracle.sysman.emInternalSDK.core.patch.sec.PCPrivUserNames.PCUserTypes userType) {}
    public static class PCUserTypes {
        public static final oracle.sysman.emInternalSDK.core.patch.sec.PCPrivUserNames.PCUserTypes ADMINISTRATOR = new oracle.sysman.emInternalSDK.core.patch.sec.PCPrivUserNames.PCUserTypes();
        public static final oracle.sysman.emInternalSDK.core.patch.sec.PCPrivUserNames.PCUserTypes ROLE = new oracle.sysman.emInternalSDK.core.patch.sec.PCPrivUserNames.PCUserTypes();
        public PCUserTypes() {}
    }
}
