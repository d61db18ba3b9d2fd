// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.aslm.swlib;

public class MainFileData {
    public MainFileData() {}
    public java.io.InputStream getFileInputStream() { return null; }
    public java.lang.String getFileName() { return null; }
    public void setFileInputStream(java.io.ByteArrayInputStream a0) {}
    public void setFileName(java.lang.String a0) {}
}
