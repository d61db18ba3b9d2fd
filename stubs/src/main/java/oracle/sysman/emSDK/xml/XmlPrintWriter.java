// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.xml;

public class XmlPrintWriter {
    public XmlPrintWriter() {}
    public XmlPrintWriter(java.io.Closeable out) {}
    public XmlPrintWriter(java.io.Writer a0, boolean a1) {}
    public void close() {}
    public void flush() {}
    public void println(java.lang.String a0) {}
    public void setDontEncrypt(boolean a0) {}
}
