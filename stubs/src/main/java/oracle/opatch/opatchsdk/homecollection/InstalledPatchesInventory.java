// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.opatch.opatchsdk.homecollection;

public class InstalledPatchesInventory {
    public InstalledPatchesInventory() {}
    public InstalledPatchesInventory(java.lang.String middleWareLoc) {}
    public oracle.opatch.opatchsdk.homecollection.InstalledPatch[] getInstalledPatches() { return new oracle.opatch.opatchsdk.homecollection.InstalledPatch[0]; }
}
