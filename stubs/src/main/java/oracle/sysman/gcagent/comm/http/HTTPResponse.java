// Stand-in for a class of the project's own package gcagent.comm.http (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.http;

public class HTTPResponse {
    public HTTPResponse() {}
    public java.lang.String getHeaderValue(java.lang.String a0) { return null; }
    public java.io.InputStream getInputStream() { return null; }
    public int getStatusCode() { return 0; }
    public java.lang.String getStatusReason() { return null; }
}
