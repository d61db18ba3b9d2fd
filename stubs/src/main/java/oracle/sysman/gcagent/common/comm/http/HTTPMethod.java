// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common.comm.http;

public class HTTPMethod {
    public static final oracle.sysman.gcagent.common.comm.http.HTTPMethod POST = new oracle.sysman.gcagent.common.comm.http.HTTPMethod();
    public HTTPMethod() {}
}
