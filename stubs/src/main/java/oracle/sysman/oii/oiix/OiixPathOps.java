// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a path's standard form has '/' separators (as its callers convert it), its native form this system's; the rest does no real work.
package oracle.sysman.oii.oiix;

public class OiixPathOps {
    public OiixPathOps() {}
    public static java.lang.String concatPath(java.lang.String sPrereqDir, java.lang.Object sLibrary) { return null; }
    public static java.lang.String getDiskSpaceString(long totalRequiredSpaceForInstall, int a1) { return null; }
    public static java.lang.String getNativeForm(java.lang.String sLibraryLoc) { return sLibraryLoc == null ? null : sLibraryLoc.replace('/', java.io.File.separatorChar); }
    public static java.lang.String getParentDir(java.lang.String location) { return null; }
    public static java.lang.String getStandardForm(java.lang.String a0) { return a0 == null ? null : a0.replace('\\', '/'); }
}
