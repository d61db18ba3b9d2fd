package oracle.sysman.emgc.provision.admin;

import java.util.Date;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;

/**
 * A <code>DefaultImage</code> object provides access to a particular
 * default image configuration.
 * <DIV class="tableWrapper">
 * 	 <DIV class="bGrouping">
 * 	   <DIV class="eTitle">Created when:</DIV>
 * 	   <DIV class="eList">
 * 	     <LI>By the methods of <code>AdminManager</code> that retrieve or create default image configurations.
 * 	   </DIV>
 * 	 </DIV>
 *   <DIV class="bGrouping">
 *     <DIV class="eTitle">Scopes:</DIV>
 *     <DIV class="eList">
 *       <LI>Used to maintain or display default image configuration data.
 *       <LI>All methods are invoked on behalf of a
 *           specific administrator user (<i>current user</i>).
 *       <LI>There are no transactional considerations.
 *       <LI>There are no exclusive control considerations.
 *       <LI>Scoped to its creator for the duration of a user interface "dialog".
 *       <LI>Used only in the WebGUI environment.
 *       <LI>Operations fail if the user does not have sufficient privileges.
 *     </DIV>
 *   </DIV>
 * </DIV>
 *
 * @see AdminManager
 */
public interface DefaultImage
{

	/**
	 * Identifier for this default image, as passed to getDefaultImage and removeDefaultImage.
	 */
	public URN getUrn();


	/**
	 * Gets the IP address prefix for a default image.
	 * @return The prefix of the IP address to be used for this default image.
	 */
	public String getIpAddressPrefix();
	
	/**
	 * Gets the default image Mac address.
	 * @return The MAC address to be used in conjunction with this default image.
	 */
	public String getMacAddress();
	
	/**
	 * Gets the default image staging status (staged, staging, not staged, or error)
	 * @return The staging status for this default image.
	 */
	public StageStatusType getStageStatus();

	
	/**
	 * Gets the last updated timestamp for this default image.
	 * @return The last updated timestamp for this default image.
	 */
	public Date getLastModified();

	/**
	 * Updates the MAC address to be used for this default image.
	 *
	 * @param newMacAddress The new MAC Address to be used for this default image.
	 * @throws AdminException if any error occurs.
	 */
	public void setMacAddress(String newMacAddress)
	  throws AdminException;


	/**
	 * Updates the description for this default image.
	 * @param newDescription The new description to be used for this default image.
	 * @throws AdminException if any error occurs.
	 */
	public void setDefaultImageDescription(String newDescription)
	  throws AdminException;

	/**
	 * Gets the current description to be used for this default image.
	 * @return The description to be used for this default image.
	 */
	public String getDefaultImageDescription();

	/**
	 * Updates the IP address prefix to be used for this default image.
	 * @param ipAddressPrefix The new IP address prefix to be used for this default image.
	 * @throws AdminException if any error occurs.
	 */
	public void setIpAddressPrefix(final String ipAddressPrefix)
	  throws AdminException;

	/**
	 * Initiates staging for this default image.
	 * @param desiredStage The desired stage to initiate staging to.
	 * @return The job id of the job submitted to stage the default image.
	 * @throws AdminException if any error occurs.
	 */
	public String initiateStaging(String desiredStage)
	  throws AdminException;

	/**
	 * Gets the current assignment to be used for this default image.
	 * @return The assignment to be used with this default image refresh.
	 */
	public ProvisioningImageAssignment getAssignment()
	  throws AdminException;


	/**
	 * Updates the assignment to be used for this default image assignment.
	 * @param assignmentState The new assignment to be used for this default image.
	 * @return The created ImageAssignment.
	 * @throws AdminException if any error occurs.
	 */
	public ProvisioningImageAssignment updateAssignment(ProvisioningAssignmentState assignmentState)
	    throws AdminException, AdminUpdateConflictException;

	/**
	 * Updates the staging status for the given default image
	 * @throws AdminException if any error occurs.
	 */
	public void updateStatus(StageStatusType newStatus)
	  throws AdminException;


}
