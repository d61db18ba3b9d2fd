// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getVolumeFreeSpace answers the free bytes of the volume holding the path; the rest does no real work.
package oracle.sysman.oii.oiip.oiipg;

public class OiipgFileSystem {
    public OiipgFileSystem() {}
    public static void checkWritablePath(java.lang.String verifyPath) {}
    public long getVolumeFreeSpace(java.lang.String filePath) { return new java.io.File(filePath).getFreeSpace(); }
    public java.lang.String getVolumeName(java.lang.String ohPathMW) { return null; }
}
