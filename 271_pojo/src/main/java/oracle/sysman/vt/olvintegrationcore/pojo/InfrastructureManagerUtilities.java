/*
 * Static helpers for OLV Manager jobs. Two of them write trace logs of method entry and exit,
 * using the current EMOLVJobInfoContext. Two others use an SDK SystemService, one to find a data
 * center's QoS entry by id and one to list a network's labels. The lookups refuse a null service
 * with error 3002 and otherwise send a remote list request on each call.
 */
package oracle.sysman.vt.olvintegrationcore.pojo;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVJobInfoContext;

import org.ovirt.engine.sdk4.services.DataCenterService;
import org.ovirt.engine.sdk4.services.NetworkLabelsService;
import org.ovirt.engine.sdk4.services.NetworkService;
import org.ovirt.engine.sdk4.services.QossService;
import org.ovirt.engine.sdk4.services.SystemService;
import org.ovirt.engine.sdk4.types.NetworkLabel;
import org.ovirt.engine.sdk4.types.Qos;

public final class InfrastructureManagerUtilities {

	private static final Logger logger = LoggerFactory.getLogger(InfrastructureManagerUtilities.class);

	public static void logEntry() {
		EMOLVJobInfoContext jobInfo = EMOLVJobInfoContext.getJobInfo();

		// Logs nothing when there is no job info or trace logging is off, so the message string is
		// built only when it will be written.
		if (jobInfo != null && logger.isTraceEnabled())
			logger.trace(
					"Invoking method " + jobInfo.getMethodName() + " on " + jobInfo.getManagerId());
	}

	public static void logExit(boolean success) {
		EMOLVJobInfoContext jobInfo = EMOLVJobInfoContext.getJobInfo();

		if (jobInfo != null && logger.isTraceEnabled()) {
			// The success flag only chooses between the Finished and Failed wording.
			if (success)
				logger.trace("Finished method " + jobInfo.getMethodName() + " on " + jobInfo.getManagerId());
			else
				logger.trace("Failed method " + jobInfo.getMethodName() + " on " + jobInfo.getManagerId());
		}
	}

	public static Qos getQosforNetworkInDatacenter(String dcId, String qosId, SystemService sysService) throws EMOLVCommunicationServiceException {
		if (sysService == null) {
			throw new EMOLVCommunicationServiceException(3002,
					"Unable to get OLV Manager SystemService.");
		}
		DataCenterService ds = sysService.dataCentersService().dataCenterService(dcId);
		// Fetches every QoS entry of the data center and searches for the id locally.
		List<Qos> qosList = ds.qossService().list().send().qoss();
		for (Qos qos : qosList) {
			// Entries without an id are skipped, and a null qosId matches nothing; when nothing
			// matches, the method returns null rather than throwing.
			if (qos.idPresent() && qos.id().equals(qosId)) {
				return qos;
			}
		}
		return null;
	}
	
	public static List<NetworkLabel> getLabelListforNetwork(String networkId, SystemService sysService) throws EMOLVCommunicationServiceException {
		if (sysService == null) {
			throw new EMOLVCommunicationServiceException(3002,
					"Unable to get OLV Manager SystemService.");
		}
		NetworkService ns = sysService.networksService().networkService(networkId);
		List<NetworkLabel> nwLabelList = new ArrayList<NetworkLabel>();
		// One remote call returns all of the network's labels; only labels that carry an id are
		// copied into a new list, which is empty if none qualify.
		List<NetworkLabel> nwLabels = ns.networkLabelsService().list().send()
				.labels();
		for (NetworkLabel nwLabel : nwLabels) {
			if (nwLabel.idPresent()) {
				nwLabelList.add(nwLabel);
			}
		}
		return nwLabelList;
	}
}
