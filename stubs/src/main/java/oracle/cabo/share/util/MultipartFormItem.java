// Stand-in for a class of the platform this code runs on, which is not part of this source tree: one part of a multipart/form-data request: its field name, file name and content type, the field's text (getValue, for a part that is no file) and the file's bytes (writeFile).
package oracle.cabo.share.util;

public class MultipartFormItem {
    private java.lang.String name, filename, contentType, encoding;
    private byte[] data = new byte[0];
    public MultipartFormItem() {}
    MultipartFormItem(java.lang.String name, java.lang.String filename, java.lang.String contentType, byte[] data, java.lang.String encoding) {
        this.name = name; this.filename = filename; this.contentType = contentType; this.data = data; this.encoding = encoding;
    }
    public java.lang.String getContentType() { return contentType; }
    public java.lang.String getFilename() { return filename; }
    public java.lang.String getName() { return name; }
    public java.lang.Object getValue() {
        try {
            return filename != null || encoding == null ? null : new java.lang.String(data, encoding);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
    public void writeFile(java.io.OutputStream outStream) throws java.io.IOException { outStream.write(data); }
}
