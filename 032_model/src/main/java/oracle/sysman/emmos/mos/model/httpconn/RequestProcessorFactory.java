package oracle.sysman.emmos.mos.model.httpconn;

/**
 * Hands out the request processor that prepares the parameters of a support-site request before it is sent.
 */
public class RequestProcessorFactory {

    public static RequestProcessor getRequestProcessor() {
        return new RequestProcessor();
    }
}
