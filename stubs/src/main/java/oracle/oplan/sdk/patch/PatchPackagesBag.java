// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oplan.sdk.patch;

public class PatchPackagesBag {
    public PatchPackagesBag() {}
    public void add(model.patchmodel.PatchPackage patPkg) {}
    public void setPrimaryPatchPackage(model.patchmodel.PatchPackage patPkg) {}
}
