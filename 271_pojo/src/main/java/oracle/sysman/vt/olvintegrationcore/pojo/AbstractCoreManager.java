/*
 * Base class for code that talks to an OLV Manager over a connection handed out by the
 * OLVManagerConnection singleton. A subclass calls init before its work and cleanup after it. init
 * opens the connection and checks it by fetching the manager's product version. numOfUsers counts
 * init calls not yet matched by cleanup.
 */
package oracle.sysman.vt.olvintegrationcore.pojo;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;

import org.ovirt.engine.sdk4.Connection;
import org.ovirt.engine.sdk4.services.SystemService;

public abstract class AbstractCoreManager {

	private final static Logger _log = LoggerFactory.getLogger(AbstractCoreManager.class);
	private String olvMgrVersion = null;
	protected Connection olv_api = null;
	/**
	 * Raised by init and lowered by cleanup; olv_api is cleared only once this drops back to zero.
	 */
	protected int numOfUsers;

	public AbstractCoreManager() {
		numOfUsers = 0;
	}

	/**
	 * Throws error 1010 if the singleton gives back no connection or if the version request fails;
	 * in the second case the SDK exception is logged and kept as the cause.
	 */
	protected void init() throws EMOLVCommunicationServiceException {
		numOfUsers++;

		olv_api = OLVManagerConnection.getInstance().connect();
		if (olv_api == null) {

			throw new EMOLVCommunicationServiceException(1010,
					"Error while performing the operation: Connection to the remote OLV Manager URL {0} failed. Ensure that the OLV Manager version is 4.2 or greater and the service URL and the credentials are correct."
							+ "Check exception cause and logs for more details.");
		}
		// querying the product version also verifies that the connection is usable
		try {
			SystemService ss = this.olv_api.systemService();
			// send() is the call that reaches the manager; a failure from it or from the chained
			// getters below falls into the catch.
			SystemService.GetResponse sGetResp = ss.get().send();
			String versionString = sGetResp.api().productInfo().version().fullVersion();
			olvMgrVersion = versionString;
		} catch (Exception exception) {
			_log.error("Failed to query the OLV Manager product version", exception);
			throw new EMOLVCommunicationServiceException(1010,
					"Error while performing the operation: Connection to the remote OLV Manager URL {0} failed. Ensure that the OLV Manager version is 4.2 or greater and the service URL and the credentials are correct."
							+ "Check exception cause and logs for more details.", exception);
		}
	}

	protected void cleanup() throws EMOLVCommunicationServiceException {
		// we're done with this connection, drop it
		numOfUsers--;

		// While olv_api is set, every cleanup calls the singleton's disconnect, even when other
		// users remain; the field itself stays set until the count reaches zero.
		if (olv_api != null) {
			OLVManagerConnection.getInstance().disconnect();
			if (numOfUsers == 0) {
				olv_api = null;
			}
		}
	}
}
