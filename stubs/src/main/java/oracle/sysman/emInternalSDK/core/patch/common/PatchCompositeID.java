// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class PatchCompositeID {
    private java.lang.String patchID;
    private java.lang.String releaseID;
    private java.lang.String platformID;
    private java.lang.String languageID;
    public PatchCompositeID() {}
    public PatchCompositeID(java.lang.String patchID, java.lang.String releaseID, java.lang.String platformID, java.lang.String languageID) { this.patchID = patchID; this.releaseID = releaseID; this.platformID = platformID; this.languageID = languageID; }
    public java.lang.Object getLanguageID() { return languageID; }
    public java.lang.Object getPatchID() { return patchID; }
    public java.lang.Object getPlatformID() { return platformID; }
    public java.lang.Object getReleaseID() { return releaseID; }
}
