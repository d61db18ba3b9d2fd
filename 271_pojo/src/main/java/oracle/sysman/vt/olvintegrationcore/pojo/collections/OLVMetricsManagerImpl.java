/*
 * Collects manager-level metrics from an OLV Manager reached through the oVirt engine SDK.
 * getResponse and getManagerVersion follow the same pattern: they get the SystemService from the
 * OLVManagerConnection singleton, send a GET for the API root, put the answer into a one-cell
 * String table, and call disconnect in a finally block, so each call opens and releases its own
 * connection. A failure whose message mentions an SSL handshake is rethrown as code 1014 with
 * certificate import steps. Any other communication exception is propagated as is, and any other
 * exception becomes code 1100. getManagerConfig reads only the local integration context and never
 * contacts the manager.
 */
package oracle.sysman.vt.olvintegrationcore.pojo.collections;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationErrorCodes;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;
import oracle.sysman.vt.olvintegrationcore.pojo.OLVManagerConnection;

import org.ovirt.engine.sdk4.services.SystemService;
import org.ovirt.engine.sdk4.types.Api;

@SuppressWarnings("deprecation")
public class OLVMetricsManagerImpl implements OLVMetricsManager {
    /**
     * One logger is shared by every method of the class. Failures are logged at error level, and
     * the generic catch blocks add the full stack trace only when debug logging is enabled.
     */
    private static final Logger _logger = LoggerFactory.getLogger(OLVMetricsManagerImpl.class);
    /*
     * get Response
     */
    @Override
    public String[][] getResponse() throws EMOLVCommunicationServiceException{
        // A single-cell table: row 0, column 0 carries the whole result, so callers read
        // response[0][0].
        String response[][] = new String[1][1];
        SystemService sysService = null;
        try
        {
        // sysconnect on the shared connection singleton yields the SystemService, and the finally
        // block below pairs it with disconnect whether this call succeeds or fails.
        sysService = OLVManagerConnection.getInstance().sysconnect();
        // One round trip: get() builds the request on the system service, send() performs it, and
        // api() takes the API root from the reply.
        Api api =  sysService.get().send().api();
        // A reply with an API root counts as reachable (1), and a reply without one yields 0
        // instead of an exception.
        if (api != null) {
            response[0][0] = "1";
        } else
            response[0][0] = "0";
        }
        catch(EMOLVCommunicationServiceException e)
        {
            response[0][0] = "2";
            _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
            // The SSL check is a text match on the message, so it fires only when the handshake
            // error's class name appears in this exception's message.
            if(e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")){
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                                                                                     new String[] { e.getMessage() });
                // Because it is thrown from inside a catch, this exception is not caught by the
                // generic Exception catch below, and it leaves the method after the finally block
                // runs.
                throw new  EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            // Any other communication failure is propagated as the same exception object.
            throw e;
        }
        catch(Exception e)
        {
            // This block is reached for anything that is not an
            // EMOLVCommunicationServiceException, such as a runtime error from the SDK call.
            _logger.error(e.getMessage());
            if (_logger.isDebugEnabled()) {
                _logger.debug(e.getMessage(), e);
            }
            response[0][0] = "0";
            if(e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")){
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                                                                                     new String[] { e.getMessage() });
                throw new  EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            // Non-SSL generic failures are wrapped with code 1100 and no cause, so the original
            // stack trace is kept only in the debug log above.
            throw new EMOLVCommunicationServiceException(1100, "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n");
        }
        finally {
            // This runs on every path, including after the rethrows above, so each call releases
            // the connection opened by sysconnect.
            OLVManagerConnection.getInstance().disconnect();
        }
        
        // Reached only when the try block completes, so the cell holds 1 or 0.
        return response;
    }
    /*
     * get Manager Config
     */
    @Override
    public String[][] getManagerConfig() throws EMOLVCommunicationServiceException {
        String hostname = null;
        String[][] response = new String[1][1];
        try{

        // Only the locally held integration context is read, so no connection is opened and none
        // needs releasing.
        EMOLVIntegrationContext intg_context=EMOLVIntegrationContext.getContext();
        hostname=intg_context.getOlvManagerUuid();
        // When the context has no UUID the cell stays null, and the caller gets a table whose only
        // cell is null.
        if (hostname != null) {
            response[0][0]=hostname;
        }
        } catch(Exception e)
        {
            // Any failure here, for example from getContext, is logged and swallowed, so the
            // method returns the table with a null cell instead of throwing.
            _logger.error(e.getMessage());
            if (_logger.isDebugEnabled()) {
                _logger.debug(e.getMessage(), e);
            }
        }
        return response;
    }
    @Override
    public String[][] getManagerVersion() throws EMOLVCommunicationServiceException {
        String response[][] = new String[1][1];
        SystemService sysService = null;
        try {
        sysService = OLVManagerConnection.getInstance().sysconnect();
        Api api =  sysService.get().send().api();
        // The full version string comes from the API root's product info. If the API root or
        // product info is null, the resulting NullPointerException falls to the generic catch and
        // comes out as code 1100.
        String ver = api.productInfo().version().fullVersion();

        response[0][0] = ver;
        }
        catch(EMOLVCommunicationServiceException e)
        {
            _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
            if(e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")){
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                                                                                     new String[] { e.getMessage() });
                throw new  EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            throw e;
        }
        catch (Exception e){
            _logger.error(e.getMessage());
            if (_logger.isDebugEnabled()) {
                _logger.debug(e.getMessage(), e);
            }
            // The same SSL text match as in getResponse: a generic exception whose message names
            // the handshake error becomes code 1014 with the certificate steps.
            if(e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")){
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                                                                                     new String[] { e.getMessage() });
                throw new  EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            response[0][0] = "0";
            throw new EMOLVCommunicationServiceException(1100, "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n");
        }
        finally {
            // As in getResponse, the connection is released on every exit path.
            OLVManagerConnection.getInstance().disconnect();
        }

        // Reached only on success, holding the manager's full version string.
        return response;
    }

}
