// Stand-in for a class of the project's own package emmos.mos.model.httpconn (part 032) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emmos.mos.model.httpconn;

public class RequestProcessor {
    public RequestProcessor() {}
    public void invokeRequestProcessor(oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession mosSession, java.util.Map<java.lang.String, java.lang.String> paramsMap) {}
}
