// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emmos.mos.model.httpconn;

public class RequestProcessorFactory {
    public RequestProcessorFactory() {}
    public static oracle.sysman.emmos.mos.model.httpconn.RequestProcessor getRequestProcessor() { return new oracle.sysman.emmos.mos.model.httpconn.RequestProcessor(); }
}
