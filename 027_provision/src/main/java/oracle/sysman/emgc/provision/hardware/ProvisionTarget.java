package oracle.sysman.emgc.provision.hardware;

import oracle.sysman.emgc.provision.OperationStatus;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * This base interface includes all functionality common to all
 * hardware provisioning target types.
 *
 */
public interface ProvisionTarget
{
	/**
	 * The URN of this provisioning target. This URN identifies the
	 * target type and the Enterprise Manager target name/type.
	 */
	public URN getUrn();
	
	/** @return the display label (localized string) used for this target */
    public String getDisplayName();
    
    /** @return the description (localized string) for this target */
    public String getDescription();
    
    /** @return the hardware provisioning target type */
    public ProvisionTargetType getTargetType();
    
    /** @return the status for this hardware provisioning target */
    public ProvisionStatusType getStatus();
    
    /** @return the status (with more information) for this hardware provisioning target */
    public ProvisionTargetStatusType getProvisionTargetStatus();
    
    /** @return the purpose for this hardware provisioning target */
    public ProvisionTargetPurposeType getPurpose();
    
	/**
	 * @return the URN of the image to be applied during deployment
	 * of this hardware target. May be null if no Image assignment exists.
	 */
	public URN getImageUrn()
		throws HardwareException;
	
	/**
	 * @return the URN of the network profile that this target conforms
	 * to (defines how NICs are assigned to interface groups). May be null
	 * if the target doesn't have any NICs
	 */
	public URN getNetworkUrn()
		throws HardwareException;
	
	/**
	 * @return the current or most recent OperationStatus for this provisioning target,
	 * or null if no such operations have ever been performed
	 */
	public OperationStatus getOperationStatus()
		throws HardwareException;
	
	/**
	 * @return the percentage of groups that have completed
	 * within the currently running deploy job, or the complete percentage
	 * for the most recently run deploy job
	 */
	public float getInstallProgress()
		throws HardwareException;
	
	/**
	 * @return the percentage of servers that have completed
	 * within the currently running Stage operation, or the complete percentage
	 * for the most recently run stage operation
	 */
	public float getStageProgress()
		throws HardwareException;
	
	/**
	 * @return the operational history for this hardware object. May
	 * be empty if no operations have been performed. The oldest
	 * entry will appear first in the array, followed by successively
	 * newer entries (indexes increase with newer entries)
	 * 
	 * @param startIndex the start index into the total results (i.e. a value of 0
	 * indicates the start row)
	 * @param maxResults the maximum number of results in the desired chunk
	 */
	public OperationStatus[] getOperationHistory(int startIndex, int maxResults)
		throws HardwareException;
	
	/**
	 * @return the operational history for this hardware object. May
	 * be empty if no operations have been performed. The oldest
	 * entry will appear first in the array, followed by successively
	 * newer entries (indexes increase with newer entries)
	 */
	public OperationStatus[] getOperationHistory()
		throws HardwareException;

	/**
	 * @return a ProvisioningHistory object that contains both the
	 * OperationStatus and ProvisioningAssignment history for this
	 * hardware object
	 * 
	 * @param startIndex the start index into the total results (i.e. a value of 0
	 * indicates the start row)
	 * @param maxResults the maximum number of results in the desired chunk
	 */
	public ProvisioningHistory getProvisioningHistory(int startIndex, int maxResults)
		throws HardwareException;
	
	/**
	 * @return the current assignment for this provisioning target,
	 * or null if no assignment currently exists
	 */
	public ProvisioningAssignment getAssignment()
		throws HardwareException;
	
	/**
	 * @return The last completed assignment for this provisioning target,
	 * or null if no such assignment exists
	 */
	public ProvisioningAssignment getLastSuccessfulAssignment()
		throws HardwareException;
	
	/**
	 * Cancels the in-process assignment and any scheduled
	 * job for this server provisioning target
	 * <P>
	 * Updates the job history to strike through any non-completed jobs.
	 * Deletes the assignment history for this server.
	 */
	public void cancelAssignment()
		throws HardwareException;
	
	/**
	 * Updates the job history for specified operation to reflect
	 * a status of 'initial'
	 */
	public void updateStatusToInitial()
		throws HardwareException;
	
	/**
	 * Updates the job history for specified operation to reflect
	 * a status of 'provisioning'
	 */
	public void updateStatusToProvisioning()
		throws HardwareException;
	
	/**
	 * Updates the job history for specified operation to reflect
	 * a status of 'success'
	 */
	public void updateStatusOnSuccess()
		throws HardwareException;
	
	/**
	 * Updates the job history for specified operation to reflect
	 * a status of the specified error message
	 */
	public void updateStatusOnFailure(ResourceKey key, Object[] ctx)
		throws HardwareException;
	
	/**
	 * @return the parent (i.e. cluster) target for this ProvisionTarget,
	 * or null if a parent target doesn't exist
	 */
	public ProvisionTarget getParent()
		throws HardwareException;
	
	/**
	 * @return the parent (i.e. cluster) URN for this ProvisionTarget,
	 * or null if a parent URN doesn't exist
	 */
	public URN getParentURN()
		throws HardwareException;
}
