// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package sun.misc;

public class BASE64Encoder {
    public BASE64Encoder() {}
    public java.lang.String encode(byte[] a0) { return null; }
}
