// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package sun.net.www.protocol.https;

public class Handler extends java.net.URLStreamHandler {
    public Handler() {}
    public java.net.URLConnection openConnection(java.net.URL a0) { return null; }
}
