// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.aru;

public class PatchDownload {
    public PatchDownload() {}
    public static void downloadToLibrary(oracle.sysman.emSDK.core.patch.data.Patch a0, java.lang.Object a1, oracle.sysman.emInternalSDK.core.patch.aru.ARUClient aruClient, oracle.sysman.emInternalSDK.core.patch.PatchContext patchContext) {}
    public static java.util.List<java.lang.String> getDownloadStatus(java.util.List<oracle.sysman.emSDK.core.patch.data.Patch> emPatches, java.sql.Connection conn) { return new java.util.ArrayList<>(); }
    public static java.lang.String getMetaXMLInOnlineMode(java.sql.Connection conn, java.lang.String mosUserId, char[] mosPassword, java.lang.Object cookieStoreId, java.lang.String patchID, java.lang.String releaseID, java.lang.String platformID) { return null; }
}
