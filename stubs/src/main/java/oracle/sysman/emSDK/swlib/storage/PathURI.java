// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.storage;

public class PathURI {
    public PathURI() {}
    public java.lang.Object getPath() { return null; }
    public java.lang.Object toURL() throws java.net.MalformedURLException { return null; }
}
