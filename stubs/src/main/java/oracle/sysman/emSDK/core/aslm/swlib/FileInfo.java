// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.aslm.swlib;

public class FileInfo {
    public FileInfo() {}
    public FileInfo(java.lang.Object mainFileName, byte[] fileByteArray) {}
    public byte[] getFileData() { return new byte[0]; }
    public java.lang.String getFileName() { return null; }
    public static boolean isFileName(java.lang.String entryName, java.lang.String a1) { return false; }
}
