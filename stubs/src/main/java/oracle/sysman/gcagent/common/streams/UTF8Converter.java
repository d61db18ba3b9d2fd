// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common.streams;

public class UTF8Converter {
    public UTF8Converter() {}
    public java.io.InputStream convertFrom(java.io.InputStream is) { return null; }
    public java.io.OutputStream convertTo(java.io.OutputStream os) { return null; }
}
