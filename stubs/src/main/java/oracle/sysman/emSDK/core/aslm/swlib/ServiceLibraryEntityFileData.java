// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.core.aslm.swlib;

public class ServiceLibraryEntityFileData {
    private java.io.ByteArrayInputStream fileInputStream;
    private java.lang.String fileName;
    public ServiceLibraryEntityFileData() {}
    public java.io.InputStream getFileInputStream() { return (java.io.InputStream) fileInputStream; }
    public java.lang.String getFileName() { return fileName; }
    public void setFileInputStream(java.io.ByteArrayInputStream fileInputStream) { this.fileInputStream = fileInputStream; }
    public void setFileName(java.lang.String fileName) { this.fileName = fileName; }
    public void setMainFile(boolean a0) {}
}
