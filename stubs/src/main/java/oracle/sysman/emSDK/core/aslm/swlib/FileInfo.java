// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back; isFileName tells whether a zip entry's file name ends with the name given.
package oracle.sysman.emSDK.core.aslm.swlib;

public class FileInfo {
    private java.lang.Object fileName;
    public FileInfo() {}
    public FileInfo(java.lang.Object mainFileName, byte[] fileByteArray) { this.fileName = mainFileName; }
    public byte[] getFileData() { return new byte[0]; }
    public java.lang.String getFileName() { return (java.lang.String) fileName; }
    public static boolean isFileName(java.lang.String entryName, java.lang.String suffix) { return entryName.substring(entryName.lastIndexOf('/') + 1).endsWith(suffix); }
}
