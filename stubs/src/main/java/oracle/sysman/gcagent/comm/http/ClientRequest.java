// Stand-in for a class of the project's own package gcagent.comm.http (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.http;

public class ClientRequest {
    public ClientRequest() {}
    public ClientRequest(java.lang.String a0, java.util.List<java.lang.String> headerNames, java.util.List<java.lang.String> headerValues) {}
    public static long normalizeTime(long omsProcessingTime, int totalSz) { return 0; }
}
