// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getVolumeFreeSpace answers the free bytes of the volume holding the path; getVolumeName answers the volume holding the path (or its nearest existing parent, for a home not yet made) as the directory it is mounted on, so homes on one volume share it and getVolumeFreeSpace takes it; the rest does no real work.
package oracle.sysman.oii.oiip.oiipg;

public class OiipgFileSystem {
    public OiipgFileSystem() {}
    public static void checkWritablePath(java.lang.String verifyPath) {}
    public long getVolumeFreeSpace(java.lang.String filePath) { return new java.io.File(filePath).getFreeSpace(); }
    public java.lang.String getVolumeName(java.lang.String ohPathMW) {
        java.nio.file.Path path = java.nio.file.Paths.get(ohPathMW).toAbsolutePath();
        while (!java.nio.file.Files.exists(path)) path = path.getParent();
        try {
            java.nio.file.FileStore volume = java.nio.file.Files.getFileStore(path);
            while (path.getParent() != null && volume.equals(java.nio.file.Files.getFileStore(path.getParent()))) path = path.getParent();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return path.toString();
    }
}
