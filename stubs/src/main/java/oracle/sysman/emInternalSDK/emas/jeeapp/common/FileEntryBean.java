// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the file name, content type, length and content it is made with, and does no other work.
package oracle.sysman.emInternalSDK.emas.jeeapp.common;

public class FileEntryBean {
    private java.lang.String fileName;
    private java.lang.String contentType;
    private int length;
    private java.io.ByteArrayInputStream content;
    public FileEntryBean() {}
    public FileEntryBean(java.lang.String fileName, java.lang.String contentType, int length, java.io.ByteArrayInputStream content) { this.fileName = fileName; this.contentType = contentType; this.length = length; this.content = content; }
    public java.lang.String getFileName() { return fileName; }
    public java.io.ByteArrayInputStream getInputStream() { return content; }
}
