// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.share.util;

public class MultipartFormItem {
    public MultipartFormItem() {}
    public java.lang.String getContentType() { return null; }
    public java.lang.String getFilename() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getValue() { return null; }
    public void writeFile(java.io.OutputStream outStream) {}
}
