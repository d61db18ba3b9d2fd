// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; Get asks the connection's server for the path with the JDK's HTTP client, through the proxy set (unless its host is one not to proxy for), with the basic authorization, user-interaction flag and timeout (milliseconds, 0 none) given, and answers the response's status code and reason line.
package HTTPClient;

public class HTTPConnection {
    private static final java.util.Set<java.lang.String> s_noProxyHosts = new java.util.HashSet<>();
    private java.net.URL m_url;
    private java.net.Proxy m_proxy = java.net.Proxy.NO_PROXY;
    private java.lang.String m_authorization;
    private boolean m_allowUserInteraction;
    private int m_timeout;
    public HTTPConnection() {}
    public HTTPConnection(java.net.URL url) { m_url = url; }
    public HTTPClient.HTTPResponse Get(java.lang.String spec) throws java.io.IOException {
        java.net.URL url = new java.net.URL(m_url, spec);
        java.net.HttpURLConnection conn = (java.net.HttpURLConnection) url.openConnection(s_noProxyHosts.contains(url.getHost()) ? java.net.Proxy.NO_PROXY : m_proxy);
        conn.setConnectTimeout(m_timeout);
        conn.setReadTimeout(m_timeout);
        conn.setAllowUserInteraction(m_allowUserInteraction);
        if (m_authorization != null) conn.setRequestProperty("Authorization", "Basic " + m_authorization);
        try {
            return new HTTPClient.HTTPResponse(conn.getResponseCode(), conn.getResponseMessage());
        } finally {
            conn.disconnect();
        }
    }
    public void addBasicAuthorization(java.lang.String realm, java.lang.String user, java.lang.String password) {
        m_authorization = java.util.Base64.getEncoder().encodeToString((user + ":" + password).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
    public static void dontProxyFor(java.lang.String donotProxy) { s_noProxyHosts.add(donotProxy); }
    public void setAllowUserInteraction(boolean allowUserInteraction) { m_allowUserInteraction = allowUserInteraction; }
    public void setCurrentProxy(java.lang.String proxyHost, int proxyPort) { m_proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress(proxyHost, proxyPort)); }
    public void setTimeout(int timeout) { m_timeout = timeout; }
}
