// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses.
// Writes the lines of an XML document (discovery output, target files) to the stream or writer it is given.
package oracle.sysman.emSDK.xml;

public class XmlPrintWriter {
    private final java.io.PrintWriter out;
    private boolean dontEncrypt;

    public XmlPrintWriter(java.io.Closeable out) {
        this.out = out instanceof java.io.Writer ? new java.io.PrintWriter((java.io.Writer) out)
                                                 : new java.io.PrintWriter((java.io.OutputStream) out);
    }
    public XmlPrintWriter(java.io.Writer out, boolean autoFlush) { this.out = new java.io.PrintWriter(out, autoFlush); }
    public void close() { out.close(); }
    public void flush() { out.flush(); }
    public void println(java.lang.String a0) { out.println(a0); }
    public void setDontEncrypt(boolean dontEncrypt) { this.dontEncrypt = dontEncrypt; }

    /** Whether values marked encrypted may be written as they are (this stand-in has no key to encrypt them). */
    public boolean isDontEncrypt() { return dontEncrypt; }

    /** The text as an XML attribute value or element content. */
    public static java.lang.String escape(java.lang.String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
