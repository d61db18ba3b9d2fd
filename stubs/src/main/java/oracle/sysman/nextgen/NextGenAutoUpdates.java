// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.nextgen;

public class NextGenAutoUpdates {
    public NextGenAutoUpdates() {}
    public void addPatchesForInstall(java.util.List<com.oracle.cie.gdr.external.PatchReference> a0) {}
    public java.util.List<com.oracle.cie.gdr.external.PatchReference> downloadPatchesFromARU(java.util.List<com.oracle.cie.gdr.external.PatchReference> a0, java.lang.Object a1, com.oracle.cie.gdr.external.impl.ARUDownloadProgressHolder downloadProgressHolder, boolean a3, boolean downloadOnly, boolean a5) { return new java.util.ArrayList<>(); }
    public java.util.List<com.oracle.cie.gdr.external.PatchReference> getAvailablePatchesFromARU(java.lang.Object a0, boolean a1) { return new java.util.ArrayList<>(); }
    public java.util.List<com.oracle.cie.gdr.external.PatchReference> getPatchesFromLocation(java.lang.String downloadLocation, boolean a1) { return new java.util.ArrayList<>(); }
    public boolean isRebootNeeded() { return false; }
}
