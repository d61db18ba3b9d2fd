// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.domain;

public class BlobDomain {
    public BlobDomain() {}
    public BlobDomain(byte[] data) {}
    public java.io.InputStream getBinaryStream() { return null; }
    public java.io.InputStream getInputStream() { return null; }
    public void setBytes(byte[] a0) {}
}
