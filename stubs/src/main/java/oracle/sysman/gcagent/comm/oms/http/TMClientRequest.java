// Stand-in for a class of the project's own package gcagent.comm.oms.http (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.oms.http;

public class TMClientRequest {
    public TMClientRequest() {}
    public void addHeader(java.lang.String a0, java.lang.String headerValue) {}
    public void setOutputStream(HTTPClient.HttpOutputStream requestOutputStream) {}
}
