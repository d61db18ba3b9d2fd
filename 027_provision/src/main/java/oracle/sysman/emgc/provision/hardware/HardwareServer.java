package oracle.sysman.emgc.provision.hardware;

import java.util.Locale;

import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * The HardwareServer interface describes the functionality that a server
 * provisioning target must implement.
 */
public interface HardwareServer extends ProvisionTarget
{
	/**
	 * @return the hostname of this server. This is sometimes the short
	 * machine name, but at the very least must uniquely identify this
	 * server with respect to the parent cluster.
	 */
	public String getHostname();
	
	/**
	 * @return the hostname to be assigned to this server
	 */
	public String getNewHostname();
	
	/**
	 * @return an array identifying the names of the network adapters
	 * installed on this machine.
	 */
	public String[] getNetworkAdapterDeviceNames();
	
	/**
	 * @param deviceName the name of the desired network adapter
	 * @return the MAC address of the specified adapter
	 */
	public String getMacAddress(String deviceName)
		throws HardwareException;
	
	/**
	 * @return the serial number of this machine
	 */
	public String getSerialNumber();
	
	/**
	 * @return a rack identifier that identifies the rack/chassis
	 * where this server resides, or null if the server is
	 * not contained in a rack/chassis
	 */
	public String getRFIdentifier();
	
	/**
	 * @return the job ID assigned to the job that performed
	 * the most recent stage operation for this target
	 */
	public String getStageJobId()
		throws HardwareException;
	
	/**
	 * Updates the job history before the specified 'reset' operation
	 * @param jobId the job ID assigned to the job that performs
	 * the 'reset' operation
	 */
	public void updateStatusBeforeReset(String jobId)
		throws HardwareException;
	
	/**
	 * @return the job ID assigned to the job that performed
	 * the most recent 'reset' operation that failed
	 */
	public String getResetFailureJobId()
		throws HardwareException;
	
	/**
	 * In addition to updating the job history, this target type
	 * performs additional operations:
	 * <ul>
	 * <li> removes the 'reset' entry from the assignment history
	 * <li> records the current state for this server
	 * </ul>
	 */
	@Override
	public void updateStatusOnSuccess()
		throws HardwareException;
	
	/**
	 * In addition to updating the job history, this target type
	 * performs additional operations:
	 * <ul>
	 * <li> mark all nodes as 'in error'
	 * </ul>
	 */
	@Override
	public void updateStatusOnFailure(ResourceKey key, Object[] ctx)
		throws HardwareException;
	
	/**
	 * Updates the job history for the specified 'reset' operation
	 * to reflect a status of 'success'
	 * @param jobId the job ID assigned to the job that performed
	 * the most recent 'reset' operation for this target type
	 */
	public void updateStatusAfterReset(String jobId)
		throws HardwareException;
	
	/**
	 * @return the job ID assigned to the job that performed
	 * the most recent 'install' operation for this target type
	 */
	public String getInstallJobId()
		throws HardwareException;
	
	/**
	 * Updates the job history for the specified 'install' operation
	 * to reflect the current install wizard progress. The estimated
	 * time remaining for this target type will be computed as well.
	 */
	public void updateInstallProgress(int numProcessedNodes, int numTotalNodes)
		throws HardwareException;
	
	/**
	 * @return the localized error message for the first node that has an
	 * error message. If no node has an error message, null is returned
	 */
	public String getLocalizedErrorMessage(Locale loc)
		throws HardwareException;
	
	/**
	 * @return true if this server provisioning target is a clustered
	 * node and assigned to be part of a cluster group
	 */
	public boolean isClusterNode()
		throws HardwareException;
	
	/**
	 * @return true if this server provisioning target is a clustered
	 * node and assigned to be part of a RAC database group
	 */
	public boolean isSuiteInstanceMember()
		throws HardwareException;
	
	/**
	 * Applies the specified monitoring template to this host.
	 * 
	 * @param templateName the full template name (<tt>templateset.<i>name</i></tt>)
	 */
	public void applyMonitoringTemplate(String templateName)
		throws HardwareException;
}
