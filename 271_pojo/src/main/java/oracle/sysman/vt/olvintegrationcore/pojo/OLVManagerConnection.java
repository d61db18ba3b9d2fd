/*
 * Opens, shares and closes oVirt SDK connections to a virtualization manager's REST API, choosing
 * behaviour from the calling thread's EMOLVIntegrationContext mode. In read mode, connections live
 * in a static cache keyed by target name and are shared across threads. Under a fair lock, connect
 * reuses a cached entry only if it is not stale, matches the current context and passes a UUID
 * check; otherwise it evicts the entry and builds a new one. In write mode, each thread's own
 * instance (from getInstance) holds a single connection and a counter, so every connect or
 * sysconnect must be paired with a disconnect. createConnection turns the console URL into the
 * REST endpoint and picks a trust store for https.
 */
package oracle.sysman.vt.olvintegrationcore.pojo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationErrorCodes;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;

import org.ovirt.engine.sdk4.Connection;
import org.ovirt.engine.sdk4.ConnectionBuilder;
import org.ovirt.engine.sdk4.services.SystemService;

public class OLVManagerConnection {
    private static Logger logger = LoggerFactory.getLogger(OLVManagerConnection.class);
    private static final String SEP = "/";
    private static final String JAVAX_NET_SSL_KEYSTORE = "javax.net.ssl.trustStore";
    private static final String EMAGENT_JAVA_KS = "sysman/config/montrust/AgentTrust.jks";
    private static final String EMSTATE = "EMSTATE";
    /**
     * Static, so one map serves every thread and instance; connect reads, evicts and inserts
     * entries only while holding m_lock_ws.
     */
    private static final Map<String, EMOLVConnectionContext> olvConnectionContextCache = new ConcurrentHashMap<>();
    /**
     * Write-mode state for this instance; because instances come from a ThreadLocal, this state
     * belongs to one thread and needs no locking.
     */
    private EMOLVConnectionContext _olvConnectionContext;
    /**
     * Number of unmatched write-mode connect calls on this instance; disconnect closes the
     * connection only when it is at most 1.
     */
    private int counter = 0;
    private boolean connected;
    /**
     * A fair lock (constructor argument true) that grants the lock in arrival order; it makes the
     * lookup, eviction and insert in read-mode connect one step with respect to other threads.
     */
    private static ReentrantLock m_lock_ws = new ReentrantLock(true);

    /**
     * Instances are created only through getInstance, one per thread.
     */
    private OLVManagerConnection() {

    }

    /**
     * Returns true for every input, including null; the declared exception is never thrown here.
     */
    public boolean olvApiSupportedForVersion(String olvVersionString) throws EMOLVCommunicationServiceException {
        return true;
    }

    /**
     * Holds each thread's instance; write-mode disconnect removes it once the last connection is
     * closed, so the next getInstance starts with fresh state.
     */
    private static ThreadLocal<OLVManagerConnection> _tlsConnection = new ThreadLocal<OLVManagerConnection>();

    /**
     * Lazily creates this thread's instance; no synchronisation is needed because each thread sees
     * only its own ThreadLocal slot.
     */
    public static OLVManagerConnection  getInstance(){
        if (_tlsConnection.get() == null) {
            _tlsConnection.set(new OLVManagerConnection());
        }
        return _tlsConnection.get();
    }

    /**
     * Builds a new SDK connection from the context's URL and credentials; any exception raised
     * while building is rethrown as code 1014 with certificate-import guidance.
     */
    private Connection createConnection(EMOLVIntegrationContext intg_context)
        throws EMOLVCommunicationServiceException {

        try {
            String olvmConsoleUrl = getOlvRestUrl(intg_context.getOlvURL());
            String keyStorePath = "";
            // A trust store path is set only for https URLs. It comes from the
            // javax.net.ssl.trustStore system property, or else from the agent trust store under the
            // EMSTATE environment directory. If EMSTATE is unset, the path starts with "null".
            if (olvmConsoleUrl != null && olvmConsoleUrl.startsWith("https")){
                keyStorePath = System.getProperty(JAVAX_NET_SSL_KEYSTORE);
                if (null == keyStorePath || keyStorePath.length() == 0) {
                    String emState = System.getenv(EMSTATE);
                    // For example, with EMSTATE set to /agent_inst, the path becomes
                    // /agent_inst/sysman/config/montrust/AgentTrust.jks.
                    keyStorePath = emState + SEP + EMAGENT_JAVA_KS;
                }
            }
            Connection connection = ConnectionBuilder.connection()
                .url(olvmConsoleUrl)
                .user(intg_context.getUserName())
                .password(intg_context.getPassWord())
                .trustStoreFile(keyStorePath)
                .build();

            return connection;

        }  catch (Exception e) {
            // The exception's message fills {0}; every failure here receives the same certificate
            // advice, whatever its cause.
            String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\n"+
                    "Ensure that OLV Manager certificate is imported to Agent Keystore\n\n"+
                    "1. Steps for exporting OLV Manager certificate:\n\n" +
                    "  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n" +
                    "  b. Export this Certificate from your browser's list of certificates by going to:\n" +
                    "     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n"+
                    "2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n"+
                    "  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                new String[] { e.getMessage() });
            throw new EMOLVCommunicationServiceException(1014, errMsg,e);
        }
    }

    /**
     * Requires a thread context (else 1002) in read or write mode (else 1011); read mode also
     * requires a non-empty target name (else 1003). Returns the shared connection in read mode and
     * this thread's own connection in write mode.
     */
    public Connection connect() throws EMOLVCommunicationServiceException {
        EMOLVIntegrationContext intg_context = EMOLVIntegrationContext.getContext();

        if(intg_context!=null) {
            if(intg_context.getMode().equals(EMOLVIntegrationContext.EMOLVCommunicationMode.EM_AGENT_READ)) {
                String olvManagerName = intg_context.getTargetName();
                if(olvManagerName == null || olvManagerName.length() <= 0) {
                    throw new EMOLVCommunicationServiceException(1003,
                        "Error while creating context: The OLV Manager target name can not be null or empty.");
                }

                // Taken only after the name check; released in finally, so a failing
                // createConnection or validation does not leave it held.
                m_lock_ws.lock();

                try {
                    EMOLVConnectionContext olvConnectionContext = olvConnectionContextCache.get(olvManagerName);
                    if (olvConnectionContext != null) {
                        logger.debug("OLVM Name : " + olvManagerName + " Connection "
                                + olvConnectionContext.getConnection() + " connection ctx: " + olvConnectionContext);


                        // An evicted entry leaves the cache at once but is closed only when its
                        // consumer count has reached zero, so threads still using it are not cut
                        // off.
                        if (olvConnectionContext.isStale()) {
                            // Connection is stale, drop it.
                            if (logger.isDebugEnabled()) {
                                logger.debug("Connection " + olvConnectionContext + " is stale, currentTime " + System.currentTimeMillis() + ", clearing cache");
                            }

                            olvConnectionContext.dropConsumer();
                            olvConnectionContextCache.remove(olvManagerName);
                            if (olvConnectionContext.getConsumerCount() <= 0) {
                                disconnect(olvConnectionContext.getConnection());
                            }
                            olvConnectionContext = null;
                        } else {
                            // An entry whose context no longer matches the current one (the log
                            // shows target name and URL) is evicted the same way as a stale entry.
                            if (!olvConnectionContext.equals(intg_context)) {
                                if (logger.isDebugEnabled()) {
                                    logger.debug("Connection " + olvConnectionContext + " is invalid in cache [TargetName: " + intg_context.getTargetName() + ", URL: " + intg_context.getOlvURL() + "], clearing cache");
                                }

                                olvConnectionContext.dropConsumer();
                                olvConnectionContextCache.remove(olvManagerName);
                                if (olvConnectionContext.getConsumerCount() <= 0) {
                                    disconnect(olvConnectionContext.getConnection());
                                }
                                olvConnectionContext = null;
                            }
                        }
                    }

                    // Check if the connection is valid and that it points to the expected manager.
                    // This is done by checking the UUID.
                    if ((olvConnectionContext != null) && !validateOlvConnection(olvConnectionContext.getConnection(), intg_context)) {
                        // A validator error or null UUID leads here; a close failure is only
                        // logged, so a fresh connection is still created. A UUID mismatch instead
                        // throws 1015 out of connect, leaving the entry cached.
                        olvConnectionContext.dropConsumer();
                        olvConnectionContextCache.remove(olvManagerName);
                        if (olvConnectionContext.getConsumerCount() <= 0) {
                            try {
                                disconnect(olvConnectionContext.getConnection());
                            } catch (EMOLVCommunicationServiceException e) {
                                logger.debug("Error closing invalid olv manager WS connection", e);
                            }
                        }
                        olvConnectionContext = null;
                    }

                    // A new connection is cached without a UUID check; it is validated the next
                    // time it is reused. addConsumer runs only on reuse, so a new entry's count
                    // starts wherever the EMOLVConnectionContext constructor sets it.
                    if (olvConnectionContext == null) {
                        Connection connection = createConnection(intg_context);
                        olvConnectionContext = new EMOLVConnectionContext(intg_context,connection);
                        olvConnectionContextCache.put(olvManagerName, olvConnectionContext);
                        logger.debug("Num of entries: "+olvConnectionContextCache.size()+", "+ olvConnectionContextCache.toString());
                        logger.debug("Returning EMOLVManager " + olvConnectionContext);
                    } else {
                        olvConnectionContext.addConsumer();
                        logger.debug("Increased reference count for EMOLVManager " + olvConnectionContext);
                    }

                    return olvConnectionContext.getConnection();
                } finally {
                    m_lock_ws.unlock();
                }
            }else if(intg_context.getMode().equals(EMOLVIntegrationContext.EMOLVCommunicationMode.EM_AGENT_WRITE)){
                // For example, two connects leave counter at 2; the first disconnect lowers it to
                // 1 and the second closes the connection.
                if (connected) {
                    counter++;
                    logger.debug("olv ws manager already connected, increasing counter");
                    return _olvConnectionContext.getConnection();
                }

                // If createConnection throws, connected stays false and counter is unchanged.
                Connection connection = createConnection(intg_context);
                _olvConnectionContext = new EMOLVConnectionContext(intg_context,connection);
                connected = true;
                counter++;

                return _olvConnectionContext.getConnection();
            }else{
                throw new EMOLVCommunicationServiceException(1011,"Error while performing the operation:" +
                    " Inappropriate context used for connecting to the manager. "+
                    "Use EM_AGENT_XXX context.");
            }
        }else{
            throw new EMOLVCommunicationServiceException(1002,"Error while performing the operation:" +
                " Could not find an available context.");
        }
    }


    /**
     * Each call goes through connect, so it must be balanced by a disconnect like any other
     * connect.
     */
    public SystemService sysconnect() throws EMOLVCommunicationServiceException {
        Connection conn = connect();
        return conn.systemService();
    }

    /**
     * Removes and closes the named entry whatever its consumer count and without taking m_lock_ws;
     * the entry is removed before closing, so a close failure (1012) still leaves it out of the
     * cache.
     */
    public void clearOlvManagerCache(String olvManagerName) throws EMOLVCommunicationServiceException{

        EMOLVConnectionContext connection = olvConnectionContextCache.get(olvManagerName);
        if(connection != null) {
            olvConnectionContextCache.remove(olvManagerName);
            disconnect(connection.getConnection());
            logger.debug("Successfully cleared cache for Olv Web Services client" + olvManagerName);
        }else {
            logger.debug("No OLV Web Services Client found in cache for " + olvManagerName);
        }
    }

    /**
     * Wraps any failure from closing as code 1012.
     */
    private void disconnect(Connection connection) throws EMOLVCommunicationServiceException {
        try {
            connection.close();
        }catch (Exception e) {
            throw new EMOLVCommunicationServiceException(1012,"Error while performing the operation:" +
                " Error while logging out of the OLV Manager Connection, check exception cause and error logs for more details.", e);

        }
    }

    /**
     * Mirrors connect's mode dispatch and error codes; in read mode it only releases a reference,
     * and in write mode it decrements or closes this thread's connection.
     */
    public void disconnect() throws EMOLVCommunicationServiceException {
        EMOLVIntegrationContext intg_context = EMOLVIntegrationContext.getContext();
        if(intg_context!=null) {

            if(intg_context.getMode().equals(EMOLVIntegrationContext.EMOLVCommunicationMode.EM_AGENT_READ)) {
                String olvManagerName = intg_context.getTargetName();
                // Unlike connect, only a null name is rejected; an empty name just misses the
                // cache and is logged as skipped.
                if (olvManagerName == null) {
                    throw new EMOLVCommunicationServiceException(1003,
                        "Error while creating context: The OLV Manager target name can not be null or empty.");
                }

                // The lookup happens before the lock is taken; the reference drop and any close
                // happen under it.
                EMOLVConnectionContext olvManagerConnection = olvConnectionContextCache.get(olvManagerName);

                boolean disconnected = false;
                if (olvManagerConnection != null) {
                    m_lock_ws.lock();
                    try {

                        olvManagerConnection.dropConsumer();

                        logger.debug("Decreased refcnt for OLV web services connection " + olvManagerConnection);

                        // Entries that are not stale stay cached even at zero consumers, so a
                        // later connect can reuse them; a stale entry with consumers left stays
                        // until its last consumer disconnects.
                        if (olvManagerConnection.isStale()) {
                            logger.debug("EMOLVWSManager " + olvManagerConnection + " connection is stale");
                            if (olvManagerConnection.getConsumerCount() <= 0) {
                                logger.debug("OLV Manager connection " + olvManagerConnection + " refcnt zero, disconnecting");
                                olvConnectionContextCache.remove(olvManagerName);

                                disconnect(olvManagerConnection.getConnection());
                                disconnected = true;
                            }
                        }

                    } finally {
                        m_lock_ws.unlock();
                    }
                }

                // Logged for every call that did not close anything, including a cache miss.
                if (!disconnected) {
                    logger.debug("Read context, skipping disconnect request");

                }
            }else if(intg_context.getMode().equals(EMOLVIntegrationContext.EMOLVCommunicationMode.EM_AGENT_WRITE)){

                if(!connected){
                    logger.debug("not-connected, skipping disconnect request");
                }else if(counter<=1){
                    Connection connection =  _olvConnectionContext.getConnection();
                    disconnect(connection);
                    connected = false;
                    _olvConnectionContext = null;
                    _tlsConnection.remove();
                    counter = 0;
                }else{
                    counter--;
                }
            }else{
                throw new EMOLVCommunicationServiceException(1011,
                    "Error while performing the operation: Inappropriate context used for connecting to the manager. Use EM_AGENT_XXX context.");

            }

        }else{
            throw new EMOLVCommunicationServiceException(1002,
                "Error while performing the operation: Could not find an available context.");

        }
    }

    private String getOlvRestUrl(String olvmConsoleUrlString){

        String hostname = null;
        String protocol = null;
        String olvRestURL = null;

        try {
            URL olvmConsoleUrl = new URL(olvmConsoleUrlString);
            hostname = olvmConsoleUrl.getHost();
            protocol = olvmConsoleUrl.getProtocol();
            int port = olvmConsoleUrl.getPort();
            olvRestURL = protocol + "://" + hostname + (port != -1 ? ":" + port : "") + "/ovirt-engine/api";
        } catch (MalformedURLException e) {
            logger.warn("MalformedUrlException for string: " + olvmConsoleUrlString);
        }

        return olvRestURL;
    }

    /**
     * Returns false (evict and reconnect) when the validator throws or returns no UUID, and true
     * when the UUID matches or no UUID is expected. A mismatch throws 1015 instead, so the caller
     * does not silently reconnect to a different manager.
     */
    private boolean validateOlvConnection(Connection olv_connection, EMOLVIntegrationContext context) throws EMOLVCommunicationServiceException {
        String uuidExpected = context.getOlvManagerUuid();
        String uuidActual = null;
        try {
            logger.debug("Validating OLV Manager  connection");
            uuidActual = new OLVMConnectionCreatorValidator().validate(olv_connection,context.getOlvURL());
        } catch (Exception e) {
            logger.debug("Invalid olv manager WS connection, discarding the same", e);
            return false;
        }

        if (uuidActual == null) {
            return false;
        }

        if (uuidExpected != null && !uuidExpected.equals(uuidActual)) {

            throw new EMOLVCommunicationServiceException(1015,
                EMOLVCommunicationErrorCodes.messageFormatWithParams(
                    "Error while checking Oracle Linux Virtualization Manager UUID, expected {0} actual value {1}. \n\n" +
                        "Check Oracle Linux Virtualization Manager Properties. \n." +
                        "Possible actions: \n" +
                        "1. Update the Oracle Linux Virtualization Manager with correct connection URL. \n" +
                        "2. If the OLV Manager has been reinstalled, De-register the Oracle Linux Virtualization Manager and register a new Oracle Linux Virtualization Manager \n\n",
                    new Object[] { uuidExpected, uuidActual }));

        }

        return true;
    }
}
