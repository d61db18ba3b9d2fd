// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.http;

public class EMHTTPConnection {
    public EMHTTPConnection() {}
    public java.io.InputStream doGetAsInputStream(java.lang.String path, java.util.Map a1, java.util.Map a2, java.util.Map<java.lang.String, java.lang.String> responseDataMap) { return null; }
}
