// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.jbo.domain;

public class BlobDomain {
    private byte[] data;
    public BlobDomain() {}
    public BlobDomain(byte[] data) { this.data = data; }
    public java.io.InputStream getBinaryStream() { return data == null ? null : new java.io.ByteArrayInputStream(data); }
    public java.io.InputStream getInputStream() { return getBinaryStream(); }
    public void setBytes(byte[] data) { this.data = data; }
}
