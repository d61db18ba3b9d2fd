// Stand-in for a class of the platform this code runs on, which is not part of this source tree: 209's SsaSwlibManager loads it by name; it holds only the member that code looks up (static, with those parameter types); deleteProfile deletes every revision of the profile component at the given location through the component manager it is handed (as 116's PDBProfileSwlibUtil deletes a component by its location).
package oracle.sysman.emInternalSDK.db.dbprofile.util;

public class DbProfileSwlibUtil {
    public DbProfileSwlibUtil() {}
    public static void deleteProfile(oracle.sysman.emSDK.swlib.component.ComponentManager compMgr, java.lang.String profileComponentLoc) {
        oracle.sysman.emSDK.swlib.URN urn = compMgr.getURNForInternalPath(profileComponentLoc);
        if (urn != null) {
            for (oracle.sysman.emSDK.swlib.component.Component comp : compMgr.getAllRevisions(urn)) compMgr.deleteComponent(comp.getUrn());
        }
    }
}
