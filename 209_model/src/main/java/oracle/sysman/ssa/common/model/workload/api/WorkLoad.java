package oracle.sysman.ssa.common.model.workload.api;

import java.sql.Date;
import java.util.List;

/**
 * Interface to define the Objects returned from the DAO layer to Controller.
 */
public interface WorkLoad
{
    /**
     * Method to get Work Load Display name with Resource attributes
     *
     * @return display name with size attributes
     */
    public String getDisplayNameWithAttributes();
    
	/**
	 * @return deploymentSizeId Unique ID of the Deployment Size.e.g 'dssql1'
	 */
	public String getDeploymentSizeId();
	/**
	 * @return name Unique Name of the Deployment Size
	 */
	public String getName();
	/**
	 * @return description description of the Deployment Size.
	 */
	public String getDescription();
	/**
	 * @return name Name in localized String.
	 */
	public String getDisplayName();
    /**
     * @return owner of the work load.
     */
    public String getOwner();
    /**
     * @return created date.
     */
    public Date getCreatedOn();
    /**
     * @return user who last modified the work load.
     */
    public String getLastModifiedBy();
    /**
     * @return last modified date.
     */
    public Date getLastModified();
    /**
     * @return List of Resource attributes.
     */
    public List<ResourceAttribute> getAttributes();
    /**
     * @return true if it is the default size
     */
    public boolean isDefault();
}
