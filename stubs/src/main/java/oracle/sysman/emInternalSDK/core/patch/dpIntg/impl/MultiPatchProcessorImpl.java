// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.dpIntg.impl;

public class MultiPatchProcessorImpl {
    public MultiPatchProcessorImpl() {}
    public static model.patchmodel.PatchPackage getPatchPackageFromZip(oracle.oplan.sdk.patch.PatchPackageFactory pkgFactory, java.util.zip.ZipInputStream patchStream, java.lang.String a2) { return new model.patchmodel.PatchPackage(); }
}
