// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.authz;

public class SecurityClassMetadataManager {
    public SecurityClassMetadataManager() {}
    public oracle.sysman.emSDK.core.sec.authz.Privilege getPrivilege(java.lang.String privilege) { return new oracle.sysman.emSDK.core.sec.authz.Privilege(); }
}
