/*
 * Hands out PCA XML-RPC clients according to the mode of the current EMPCAIntegrationContext. In
 * read mode, clients are shared across threads through a static cache keyed by target name,
 * guarded by one fair lock, with per-entry consumer counts that connect() raises and disconnect()
 * lowers. In write mode, each thread's own instance from getInstance() holds one client and a
 * nesting counter. Each connect() or getPcaApi() call is meant to be balanced by a disconnect()
 * from the same thread, so that counts and counters return to zero.
 */
package oracle.sysman.vt.pcaintegrationcore.pojo;

import com.oracle.pca.xmlrpc.PCAXmlRpcServiceClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationErrorCodes;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationContext;

public class PCAConnection
{
    private static Logger logger = LoggerFactory.getLogger(PCAConnection.class);

    // Cached read-mode connection contexts, keyed by PCA target name
    private static final Map<String, EMPCAConnectionContext> pcaConnectionContextCache = new ConcurrentHashMap<String, EMPCAConnectionContext>();

    /**
     * Write-mode client context of this thread's instance; set by the first write-mode connect()
     * and cleared when its counter is released back to zero.
     */
    private EMPCAConnectionContext _pcaConnectionContext;

    /**
     * Number of unbalanced write-mode connect() calls on this instance.
     */
    private int counter = 0;

    private boolean connected;

    /**
     * Static and fair, so read-mode callers on all threads run the lookup, evict, validate and put
     * sequence one at a time and in arrival order; the ConcurrentHashMap alone does not make that
     * multi-step sequence atomic.
     */
    private static ReentrantLock m_lock_ws = new ReentrantLock(true);
    private static ThreadLocal<PCAConnection> _pcaConnection =
            new ThreadLocal<PCAConnection>();

    private PCAConnection()
    {
    }

    public static PCAConnection getInstance()
    {
        // The ThreadLocal gives each thread its own instance, so connected, counter and
        // _pcaConnectionContext are never shared and need no locking.
        if (_pcaConnection.get() == null) {
            _pcaConnection.set(new PCAConnection());
        }

        return _pcaConnection.get();
    }

    private PCAXmlRpcServiceClient createConnection() throws EMPCACommunicationServiceException
    {
        PCAXmlRpcServiceClient connection = null;

        try {
            // Gets the client through getInstance() and then runs the static init(); any exception
            // from either is wrapped as error 1014, with the cause's message passed as the format
            // parameter.
            connection = PCAXmlRpcServiceClient.getInstance();
            PCAXmlRpcServiceClient.init();
        }catch (Exception e)
        {
            String errMsg = EMPCACommunicationErrorCodes.messageFormatWithParams(
                    "Error while performing the operation: Error in XML RPC Connection",
                    new String[] { e.getMessage() });

            throw new EMPCACommunicationServiceException(
                    1014, errMsg, e);

        }

        return connection;
    }

   
    /**
     * Connects to the PCA XML-RPC service for the current integration context
     * 
     * @return PCAXmlRpcServiceClient
     */
    public PCAXmlRpcServiceClient connect() throws EMPCACommunicationServiceException
    {
        PCAXmlRpcServiceClient connection = null;
        EMPCAIntegrationContext intg_context = EMPCAIntegrationContext.getContext();
        if (intg_context != null) {
            
            if (intg_context.getMode().equals(EMPCAIntegrationContext.EMPCACommunicationMode.EM_AGENT_READ)) {
                String pcaName = intg_context.getTargetName();
                // An empty target name is rejected here as well as a null one, so no cache entry
                // is ever keyed by an empty name.
                if ((pcaName == null) || (pcaName.length() <= 0)) {

                    throw new EMPCACommunicationServiceException(
                            1003,
                            "Error while creating context: The PCA Manager target name can not be null or empty.");
                }

               
                // Check if connection exist for the pcaName. If not then create a new connection
                m_lock_ws.lock();
                try {
                    EMPCAConnectionContext pcaConnectionContext = pcaConnectionContextCache.get(pcaName);
                    if (pcaConnectionContext != null) {
                        logger.debug("PCA Name : " + pcaName + " Connection "
                                + pcaConnectionContext.getConnection() + " connection ctx: "
                                + pcaConnectionContext);
                        // A stale entry is released by this caller, removed from the cache, and
                        // its client is disconnected only if no consumer still holds it; other
                        // holders keep their client object even though it is no longer cached.
                        if (pcaConnectionContext.isStale()) {

                            if (logger.isDebugEnabled()) {

                                logger.debug("Connection " + pcaConnectionContext
                                        + " is stale, "
                                        + "currentTime " + System.currentTimeMillis()
                                        + ", clearing cache");
                            }

                            pcaConnectionContext.dropConsumer();
                            pcaConnectionContextCache.remove(pcaName);
                            if(pcaConnectionContext.getConsumerCount()<=0){
                                disconnect(pcaConnectionContext.getConnection());
                            }
                            pcaConnectionContext = null;
                        }
                        else if (!pcaConnectionContext.equals(intg_context)) {
                            // The cached connection no longer matches the current context
                            if (logger.isDebugEnabled()) {
                                logger.debug("Connection " + pcaConnectionContext
                                        + " is invalid in cache [TargetName: "
                                        + intg_context.getTargetName() + "], clearing cache");
                            }
                            pcaConnectionContext.dropConsumer();
                            pcaConnectionContextCache.remove(pcaName);

                            if(pcaConnectionContext.getConsumerCount() <= 0){
                                disconnect(pcaConnectionContext.getConnection());
                            }
                            pcaConnectionContext = null;
                        }
                    }
                    // Discard a cached connection that fails validation
                    if ((pcaConnectionContext != null)
                            && (!validatePcaConnection(pcaConnectionContext.getConnection()))) {
                        pcaConnectionContext = null;
                    }
                    if (pcaConnectionContext == null) {
                        // If createConnection throws, the finally still unlocks, and any entry
                        // evicted above stays out of the cache.
                        connection = createConnection();
                        pcaConnectionContext = new EMPCAConnectionContext(intg_context, connection);
                        pcaConnectionContextCache.put(pcaName, pcaConnectionContext);
                        logger.debug("Num of entries: " + pcaConnectionContextCache.size() + ", "
                                + pcaConnectionContextCache.toString());
                        logger.debug("Returning EMPCA " + pcaConnectionContext);
                    }
                    else {
                        // Reusing an entry adds a consumer, which the matching disconnect()
                        // removes with dropConsumer.
                        pcaConnectionContext.addConsumer();
                        logger.debug("Increased reference count for EMPCA "
                                + pcaConnectionContext);
                    }
                    // Returning from inside the try still runs the finally, so the lock is
                    // released on every path.
                    return pcaConnectionContext.getConnection();
                }finally {
                    m_lock_ws.unlock();
                }
            }
            else if (intg_context.getMode().equals(EMPCAIntegrationContext.EMPCACommunicationMode.EM_AGENT_WRITE)) {

                // Nested write-mode connects reuse one client. For example, connect twice gives
                // counter 2; the first disconnect lowers it to 1, and the second, finding counter
                // <= 1, drops the client.
                if (connected) {

                    counter++;
                    logger.debug("pca ws already connected, increasing counter");
                    return _pcaConnectionContext.getConnection();
                }

                connection = createConnection();
                _pcaConnectionContext = new EMPCAConnectionContext(intg_context,  connection);
                connected = true;
                counter++;
                return _pcaConnectionContext.getConnection();
            }
            else {
                // Any mode other than EM_AGENT_READ or EM_AGENT_WRITE fails with 1011.
                throw new EMPCACommunicationServiceException(
                        1011,
                        "Error while performing the operation: Inappropriate context used for connecting . Use EM_AGENT_XXX context.");
            }
        }
        else {
            // With no current integration context, neither mode can be chosen, so error 1002 is
            // thrown.
            throw new EMPCACommunicationServiceException(
                    1002,
                    "Error while performing the operation: Could not find an available context.");
        }
    }

    public PCAXmlRpcServiceClient getPcaApi() throws EMPCACommunicationServiceException
    {
        // Delegates to connect(), so each call takes a reference or raises the write counter, and
        // needs its own disconnect().
        PCAXmlRpcServiceClient pca_api = connect();

        return pca_api;
    }

    /**
     * Clears cached pca ws client for a given pca name
     * 
     * @param pcaName
     * @throws EMPCACommunicationServiceException
     */

    public void clearPcaCache(String pcaName) throws EMPCACommunicationServiceException
    {
        // Evicts and disconnects without taking m_lock_ws and without looking at the consumer
        // count, so threads still using this client keep their reference while later read-mode
        // connects build a new one.
        EMPCAConnectionContext connection = pcaConnectionContextCache.get(pcaName);
        if (connection != null) {

            pcaConnectionContextCache.remove(pcaName);
            disconnect(connection.getConnection());
            logger.debug("Successfully cleared cache for PCA Web Services client" + pcaName);
        }
        else {
            logger.debug("No PCA Web Services Client found in cache for " + pcaName);
        }
    }

    private void disconnect(PCAXmlRpcServiceClient connection)
            throws EMPCACommunicationServiceException
    {
    }

    /**
     * Releases the PCA connection of the current integration context
     * <p>
     * In read mode the reference count of the cached connection is decreased and a stale
     * connection without consumers is removed from the cache. In write mode the usage counter is
     * decreased and the connection is dropped once it is no longer used.
     * <p>
     * 
     * @throws EMPCACommunicationServiceException
     */
    public void disconnect() throws EMPCACommunicationServiceException
    {
        EMPCAIntegrationContext intg_context = EMPCAIntegrationContext.getContext();
        if (intg_context != null) {
            if (intg_context.getMode().equals(EMPCAIntegrationContext.EMPCACommunicationMode.EM_AGENT_READ)) {

                String pcaName = intg_context.getTargetName();

                if (pcaName == null) {
                    throw new EMPCACommunicationServiceException(
                            1003,
                            "Error while creating context: The PCA Manager target name can not be null or empty.");
                }
              
                // Decrement reference count and disconnect if reference count is zero
                boolean disconnected = false;
                EMPCAConnectionContext pcaConnection = pcaConnectionContextCache.get(pcaName);
                if (pcaConnection != null) {
                    m_lock_ws.lock();
                    try {
                        pcaConnection.dropConsumer();
                        logger.debug("Decreased refcnt for PCA connection " + pcaConnection);
                        // Entries that are not stale stay cached even at zero consumers, so a
                        // later connect() can reuse them after validation.
                        if (pcaConnection.isStale()) {
                            logger.debug("EMPCAWSManager " + pcaConnection
                                    + " connection is stale");

                            if ((pcaConnection.getConsumerCount()) <= 0) {
                                logger.debug("PCA connection " + pcaConnection
                                        + " refcnt zero, disconnecting");
                                pcaConnectionContextCache.remove(pcaName);
                                disconnect(pcaConnection.getConnection());
                                disconnected = true;
                            }
                        }
                    }finally {
                        m_lock_ws.unlock();
                    }
                }

                if (!disconnected) {
                    logger.debug("Read context, skipping disconnect request");
                }
            }
            else if (intg_context.getMode().equals(EMPCAIntegrationContext.EMPCACommunicationMode.EM_AGENT_WRITE)) {

                if (!connected) {
                    logger.debug("not-connected, skipping disconnect request");
                }
                else {
                    // With counter 1, or 0 after an unbalanced call, this is the last release, and
                    // all write-mode state is reset.
                    if (counter <= 1) {

                        disconnect(_pcaConnectionContext.getConnection());

                        connected = false;
                        _pcaConnectionContext = null;
                        // Detaches this instance from the thread, so the next getInstance() on the
                        // thread builds a fresh one.
                        _pcaConnection.remove();
                        counter = 0;
                    }
                    else {
                        counter--;
                    }
                }
            }
            else {
                throw new EMPCACommunicationServiceException(
                        1011,
                        "Error while performing the operation: Inappropriate context used for connecting . Use EM_AGENT_XXX context.");
            }

        }
        else {
            throw new EMPCACommunicationServiceException(
                    1002,
                    "Error while performing the operation: Could not find an available context.");
        }
    }

    /*
     * Validates the given PCA connection; any failure is logged and reported as an invalid
     * connection.
     */
    private boolean validatePcaConnection( PCAXmlRpcServiceClient pcq_connection)
            throws EMPCACommunicationServiceException
    {
        boolean validate = false;
        try {
            logger.debug("Validating PCA connection");
            // The validator runs test() on a daemon thread and polls it: 100 ms first, then up to
            // six checks 5 s apart. That makes about 100 + 6 × 5000 = 30100 ms before a timeout
            // raises error 1020; a test() that fails or returns false raises 1010 at the next
            // poll.
            validate = new PCAConnectionCreatorValidator().validate(pcq_connection);
        }catch (Exception e) {
            // Every exception, timeouts included, ends here, so validation reports only true or
            // false, and connect() answers false by building a new client.
            logger.debug("Invalid pca connection, discarding the same: ", e);
        }
        return validate;
    }
}
