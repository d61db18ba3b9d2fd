// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oplan.sdk.patch;

public class PatchPackageFactory {
    public PatchPackageFactory() {}
    public static oracle.oplan.sdk.patch.PatchPackageFactory getInstance(oracle.oplan.siebel.intg.SiebelOplanIntgFactory a0) { return new oracle.oplan.sdk.patch.PatchPackageFactory(); }
    public oracle.oplan.sdk.patch.PatchPackagesBag getPatchPackageBagInstance() { return new oracle.oplan.sdk.patch.PatchPackagesBag(); }
}
