package oracle.sysman.vt.pcaintegrationcore.pojo;

import com.oracle.pca.xmlrpc.PCAXmlRpcServiceClient;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationErrorCodes;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;

/**
 * This class tests a PCA connection in a separate thread and returns the status of the test. If
 * the connection is not live, an exception is thrown.
 * 
 * Validate a connection to PCA Infrastructure manager
 * 
 */
public class PCAConnectionCreatorValidator
{
    /**
     * Set by the validation thread and read by the caller; the fields are volatile, so updates
     * are visible to the caller.
     */
    private volatile Throwable th = null;

    private volatile boolean done = false;

    // initial sleep interval in ms
    private static final int INITIAL_SLEEP_INTERVAL = 100;

    // sleep interval between retries in ms
    private static final int SLEEP_INTERVAL = 5 * 1000;

    // retry count
    private static final int RETRY_COUNT = 6;

    private static Logger logger = LoggerFactory.getLogger(PCAConnectionCreatorValidator.class);

    public PCAConnectionCreatorValidator()
    {

    }

    /**
     * Polls for the worker's result: one check, a 100 ms sleep, then up to 6 checks 5 s apart, so
     * a silent connection waits about 30.1 s before the caller times out.
     */
    private void checkForDone(final Thread t) throws EMPCACommunicationServiceException
    {
        try {

            logger.debug("Thread " + t.getName() + " state: " + t.getState());
            if (!done) {
                // A worker failure already recorded ends the wait at once with error 1010, the
                // failure attached as cause.
                if (th != null) {
                    throw new EMPCACommunicationServiceException(
                            1010,
                            EMPCACommunicationErrorCodes
                                    .messageFormatWithParams(
                                            "Error while performing the operation: Connection to the remote PCA URL {0} failed. Check exception cause and logs for more details.",
                                            new Object[] {}), th);
                }
                // A short first wait lets fast tests finish without the 5 s retry delay.
                Thread.sleep(INITIAL_SLEEP_INTERVAL);
                if (!done) {
                    for (int i = 0; i < RETRY_COUNT; i++) {
                        logger.debug("Thread " + t.getName() + " state: " + t.getState());
                        if (done) {
                            return;
                        }
                        else if (th != null) {
                            throw new EMPCACommunicationServiceException(
                                    1010,
                                    EMPCACommunicationErrorCodes
                                            .messageFormatWithParams(
                                                    "Error while performing the operation: Connection to the remote PCA URL {0} failed. Check exception cause and logs for more details.",
                                                    new Object[] {}), th);
                        }
                        Thread.sleep(SLEEP_INTERVAL);
                    }
                }
            }
        }catch (InterruptedException ie) {
            throw new EMPCACommunicationServiceException(
                    1010,
                    EMPCACommunicationErrorCodes
                            .messageFormatWithParams(
                                    "Error while performing the operation: Connection to the remote PCA URL {0} failed. Check exception cause and logs for more details.",
                                    new Object[] {}), ie);
        }

    }

    /**
     * 
     * @param pca_api
     *        : PCA client whose connection is tested
     * @return Returns true if the connection was validated
     * @throws EMPCACommunicationServiceException
     */
    public boolean validate(final PCAXmlRpcServiceClient pca_api ) throws EMPCACommunicationServiceException
    {
        // A test() that returns false records a failure, so the caller reports it without
        // waiting out the full retry period.
        final Runnable r = new Runnable() {
            public void run()
            {
                try {
                    logger.debug("Validating PCA connection");
                    if(pca_api.test()){
                        done = true;
                        logger.debug("Successfully validated PCA connection");
                    } else {
                        th = new Exception("PCA connection test returned false");
                    }
                }catch (Throwable t) {
                    th = t;
                    logger.warn("Error creating PCA connection [" + th.getMessage() + "]", th);

                }

            }
        };

        final Thread t = new Thread(r, "PCAConnectionValidatorThread");
        // Daemon so a worker stuck in test() cannot keep the JVM alive.
        t.setDaemon(true);
        
        /* Runs the connection test in the background while this thread polls for its result */
        t.start();

        checkForDone(t);

        // Interrupt only asks the worker to stop; a test() that ignores it keeps running on its
        // daemon thread.
        if (!done) {
            t.interrupt();
            throw new EMPCACommunicationServiceException(
                    1020,
                    EMPCACommunicationErrorCodes
                            .messageFormatWithParams(
                                    "Timeout while validating  Connection ({0}).",
                                    new Object[] {}));
        }
        // Only reached with done set, so a normal return is always true; failures come back as
        // exceptions.
        return done;
    }

}
