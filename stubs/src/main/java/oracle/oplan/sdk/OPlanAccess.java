// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oplan.sdk;

public class OPlanAccess {
    public OPlanAccess() {}
    public void setPatches(oracle.oplan.sdk.patch.PatchPackagesBag patchBag) {}
    public void setTargetOnWindows(boolean onWindows) {}
}
