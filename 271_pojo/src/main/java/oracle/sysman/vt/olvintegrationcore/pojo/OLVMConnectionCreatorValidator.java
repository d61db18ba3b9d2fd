/*
 * Checks that an oVirt SDK Connection is usable by reading the engine's product info on a daemon
 * worker thread while the calling thread polls for the outcome within a bounded time. The worker
 * and the caller share three volatile fields: uuid, set to the URL's host on success; th, set to
 * the failure; and done. validate starts the worker and waits in checkForDone. It then returns
 * uuid, or raises timeout code 1020 if the worker has neither finished nor failed. Worker failures
 * and interrupts of the waiting thread become code 1010.
 */
package oracle.sysman.vt.olvintegrationcore.pojo;

import java.net.URL;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationErrorCodes;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;

import org.ovirt.engine.sdk4.Connection;
import org.ovirt.engine.sdk4.services.SystemService;

public class OLVMConnectionCreatorValidator {
	private volatile String   uuid            = null;
	private volatile Throwable th              = null;
	private volatile boolean  done            = false;
	private static final int INITIAL_SLEEP_INTERVAL = 100;
	private static final int SLEEP_INTERVAL=5000;
	private static final int RETRY_COUNT=6;
	private static Logger logger = LoggerFactory.getLogger(OLVMConnectionCreatorValidator.class); 
	
	/**
	 * Returns as soon as done is seen and throws 1010 as soon as th is seen. Otherwise it waits
	 * 100 ms, then does up to 6 rounds of check-then-sleep 5000 ms, a worst case of about 100 + 6
	 * × 5000 = 30100 ms. Running out of time without an error is a normal return, which validate
	 * detects through uuid.
	 */
	private void checkForDone(Thread t, String url) throws EMOLVCommunicationServiceException {

		try {
			logger.debug("Thread " + t.getName() + " state: " + t.getState());
			if (!done) {
				if  (th != null)
					throw new EMOLVCommunicationServiceException(
									1010,
									EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Connection to the remote OLV Manager URL {0} failed. Ensure that the OLV Manager version is 4.2 or greater and the service URL and the credentials are correct.Check exception cause and logs for more details.",
									new Object[] { url }), th);
				Thread.sleep(INITIAL_SLEEP_INTERVAL);
				if (!done) {
					for (int i = 0; i < RETRY_COUNT; i++) {
						logger.debug("Thread " + t.getName() + " state: " + t.getState());
						if (done)     
							return;

						if  (th != null)
							throw new EMOLVCommunicationServiceException(
											1010,
											EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Connection to the remote OLV Manager URL {0} failed. Ensure that the OLV Manager version is 4.2 or greater and the service URL and the credentials are correct.Check exception cause and logs for more details.",
											new Object[] { url }), th);

						Thread.sleep(SLEEP_INTERVAL);
					}
					// Catches an error recorded during the last sleep. If there is still neither
					// success nor error, control returns and the caller treats it as a timeout.
					if (!done && th != null)
						throw new EMOLVCommunicationServiceException(
										1010,
										EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Connection to the remote OLV Manager URL {0} failed. Ensure that the OLV Manager version is 4.2 or greater and the service URL and the credentials are correct.Check exception cause and logs for more details.",
										new Object[] { url }), th);
				}
			}
		} catch (InterruptedException ie) {
			throw new EMOLVCommunicationServiceException(
						1010,
						EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Connection to the remote OLV Manager URL {0} failed. Ensure that the OLV Manager version is 4.2 or greater and the service URL and the credentials are correct.Check exception cause and logs for more details.",
						new Object[] { url }), ie);
		}
		return;
	}

	public String validate(final Connection olv_api, final String url) throws EMOLVCommunicationServiceException {	
		Runnable r = new Runnable() {
			public void run() {
				try {
					logger.debug("Validating OLV Manager connection");
					SystemService systemService = olv_api.systemService();
					// Reading the product info proves the connection is usable
					systemService.get().send().api().productInfo();
					// uuid is written before done. Since both are volatile, a poller that sees
					// done as true also sees a non-null uuid.
					uuid = new URL(url).getHost();
					done = true;
					logger.debug("Successfully validated OLV Manager connection");
				} catch (Throwable t) {
					// done stays false on failure, so the poller reports this throwable on its
					// next check.
					th = t;
					logger.warn("Error creating OLV Manager connection [" + th.getMessage() + "]", th);
				}
			}
		};

		Thread t = new Thread(r, "OLVMConnectionValidatorThread");
		// Daemon status keeps a worker stuck on an unresponsive engine from holding the JVM open.
		t.setDaemon(true);
		t.start();
		checkForDone(t, url);        
		// A null uuid here means the worker neither finished nor failed in time. The interrupt
		// asks the worker to stop before the timeout is reported.
		if (uuid == null) {
			t.interrupt();       
			throw new EMOLVCommunicationServiceException(
							1020,
							EMOLVCommunicationErrorCodes.messageFormatWithParams("Timeout while validating OLV Manager Connection ({0}). Ensure OLV Manager is running and responsive.",
							new Object[] { url }));
		}
		return uuid;
	}
}
