// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getVolumeFreeSpace answers the free bytes of the volume holding the path; the rest does no real work.
package oracle.sysman.oii.oiix;

public class OiixFileOps {
    public OiixFileOps() {}
    public static void cleanupdelete(java.io.File a0) {}
    public static void copyDir(java.io.File fSrcDir, java.io.File fDestDir) throws java.io.IOException {}
    public static void copyDir(java.io.File a0, java.io.File a1, boolean a2, boolean a3) throws java.io.IOException {}
    public static void copyFile(java.lang.String encapFile1, java.lang.String encapFile, boolean a2) throws java.io.FileNotFoundException, java.io.IOException {}
    public static void copyFile(java.lang.String srcFile, java.lang.String descFile, boolean a2, boolean a3) throws java.io.IOException {}
    public static long getVolumeFreeSpace(java.lang.String volumeNameMW) { return new java.io.File(volumeNameMW).getFreeSpace(); }
}
