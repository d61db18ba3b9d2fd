// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package HTTPClient;

public class HTTPConnection {
    public HTTPConnection() {}
    public HTTPConnection(java.net.URL url) {}
    public HTTPClient.HTTPResponse Get(java.lang.String a0) { return new HTTPClient.HTTPResponse(); }
    public void addBasicAuthorization(java.lang.String realm, java.lang.String user, java.lang.String password) {}
    public static void dontProxyFor(java.lang.String donotProxy) {}
    public void setAllowUserInteraction(boolean a0) {}
    public void setCurrentProxy(java.lang.String proxyHost, int proxyPort) {}
    public void setTimeout(int timeout) {}
}
