/*
 * Deletes a zone target first in OVM Manager and then in EM. executeVTCommand reads the target
 * name and type from the command parameters and sets the OMS write context. It then looks up the
 * zone's OVM UUID from the EM target property and asks the zone manager to delete that UUID. Next
 * it stores the zone's member server pool names as the "refreshVSPList" job parameter, and finally
 * deletes the EM entity. Results are int pairs: {5,0} on success, and {4,x} on each failure path,
 * with x telling which step failed.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidPropertyException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.ZoneManager;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class DeleteZoneTargetCmd extends AbstractVTCommand {
	@Override
	protected int[] executeVTCommand(HashMap commandParameters) {
		// Both values are cast to String without a check and passed on as they are to the context
		// setup, the UUID lookup and the EM delete.
		String zoneName = (String) commandParameters.get("targetName");
		String zoneType = (String) commandParameters.get("targetType");

		// misc variables
		Connection jobOwnerConnection = null;

		jobOwnerConnection = getConnection();
		String zonOVMUuid = null;
		
		try {
			// Runs before any lookup or delete; if it throws, the command returns {4,1} and
			// neither OVM nor EM is changed.
			setOMSWriteContext(zoneName, zoneType);
		} catch (EMOVMCommunicationServiceException e1) {
            writeError("Error setting OMS context.");
            LOGGER.error("Error setting OMS context.", e1);
            return new int[] { 4, 1 };
		}
		//get the zone UUID
		
        try {
            // Any exception from the property lookup ends the command with {4,1}, the same code as
            // a context failure, so nothing has been deleted yet.
            zonOVMUuid = getOVMZoneUUID(zoneName, zoneType, jobOwnerConnection);
        } catch (Exception e1) {
            writeOutput("Error getting OVM Zone UUID for Zone target " + zoneName);
            return new int[] { 4, 1 };
        }
        
        try {
			writeOutput(deleteOVMZone(zonOVMUuid));
		} catch (EMOVMCommunicationServiceException oe) {
			// Only error code 3004 falls through to the EM deletion; any other code returns {4,4}
			// and leaves the EM target in place.
			int errorCode = oe.getErrorCode();
			// Check if the zone already has been deleted.
			if (3004 != errorCode) {
	            writeOutput("Error while deleting the zone from OVM side.");
	            LOGGER.error("Error while deleting the zone from OVM side.", oe);
				return new int[] { 4, 4 };
			}
            // Same output text as the fatal branch above; only the logged message differs, and
            // execution goes on to the EM cleanup.
            writeOutput("Error while deleting the zone from OVM side.");
            LOGGER.error("Error while deleting the zone from OVM side. Check if the zone exists on the OVM side.", oe);
		}

		try {
			// Member pool names are read and stored before the EM entity is removed; a
			// SQLException here returns {4,7} and the EM delete is skipped.
			addMemberVSPParam(jobOwnerConnection, zoneName, zoneType);
			writeOutput("Deleting the zone from EM side...");
			// now delete the object from EM side
			deleteEMZone(zoneName, zoneType, jobOwnerConnection);
			writeOutput("Zone target " + zoneName + " has been successfully deleted");
			return new int[] { 5, 0 };
		} catch (SQLException se) {
			writeError("SQL error: " + se.getMessage());
			return new int[] { 4, 7 };
		} catch (EntityException ee) {
			// Reached after the OVM zone may already be gone, so a {4,2} result can leave an EM
			// target whose OVM zone no longer exists.
			writeError("Invalid type: " + ee.getMessage());
			return new int[] { 4, 2 };
		}

	}
	
	
	  /**
     * Retrieve a list of member virtual server pools and store in a job parameter
     * @throws SQLException 
     */
    private void addMemberVSPParam(Connection conn, String zoneName, String zoneType) throws SQLException 
    {
    	String[] vspArr = getMemberVSPNames(conn, zoneName,zoneType);
    	
    	// A null array means no member pools, so no "refreshVSPList" parameter is added at all
    	// instead of an empty one.
    	if (vspArr != null) {
            Parameter param = new Parameter("refreshVSPList", vspArr);
            m_oManager.addJobParams(new Parameter[]{param});
    	}
    }
	
/**
 * Delete an OVM zone
 * @param zoneUuid
 * @return the OVM result
 * @throws EMOVMCommunicationServiceException 
 */
    private OVMBean deleteOVMZone(String zoneUuid) throws EMOVMCommunicationServiceException {
    	ZoneManager mgr = null;
    	// The manager is looked up by the "zone" id and cast on each call; the delete is keyed by
    	// the OVM UUID, not by the EM zone name.
    	mgr = (ZoneManager)(EMOVMIntegrationService.getInstance().getManagerById("zone"));
        return mgr.deleteZone(zoneUuid);
        
    }
    
    
    /**
     * Delete an EM Zone
     * @param zoneName
     * @param zoneType
     * @param conn
     * @throws SQLException
     * @throws InvalidEntityException
     * @throws InsufficientPrivilegesException
     * @throws InvalidPropertyException
     * @throws EntityException
     */
    private void deleteEMZone(String zoneName, String zoneType, Connection conn)
    throws SQLException, InvalidEntityException,
    InsufficientPrivilegesException, InvalidPropertyException,
    EntityException {

    	// The caller's zone type is used as given rather than a fixed type string.
    	ManageableEntity zoneTarget = new ManageableEntity(zoneType, zoneName);

    	EntityManager entityManager = EntityManager.instance();

    	entityManager.deleteEntity(conn, zoneTarget, false);
    }
	
    /**
     * Obtain all the member VSP names for a given zone target using the parent-child relationship in the VT_VSP_ZONE_ASSOC table.
     * @param conn
     * @param zoneTargetName
     * @param zoneTargetType
     * @return the member VSP names, or null if there are none
     * @throws SQLException
     */
    private String[] getMemberVSPNames (Connection conn, String zoneTargetName, String zoneTargetType) 
    throws SQLException 
    {
    	String[] vspArr = null;

    	String query = "SELECT TARGET_NAME FROM VT_VSP_ZONE_ASSOC WHERE PARENT_TARGET_NAME= ? AND PARENT_TARGET_TYPE= ?";

    	PreparedStatement stmt = null;
    	ResultSet rs = null;
    	String vsp = null;

    	try
    	{
    		List<String> vsps = new ArrayList<String>();
    		stmt = conn.prepareStatement(query);
    		stmt.setString(1, zoneTargetName);
    		stmt.setString(2, zoneTargetType);
    		rs = stmt.executeQuery();
    		if (rs != null)
    		{
    			while (rs.next())
    			{
    				vsp = rs.getString(1);
    				// Null and blank names are dropped; for example, rows "vspA", "  " and null
    				// give ["vspA"].
    				if (vsp != null && !vsp.trim().isEmpty())
    					vsps.add(vsp);
    			}
    		}
    		// An empty list is returned as null rather than a zero-length array, which is what
    		// lets addMemberVSPParam skip the parameter.
    		if (!vsps.isEmpty())
    			vspArr = vsps.toArray(new String[0]);
    	}
    	finally {
    		JDBCUtil.close(stmt, rs);
    	}
    	return vspArr;
    }
    
    private String getOVMZoneUUID(String name, String type, Connection conn) throws Exception
    {
    	// Reads the "OVMTargetUuid" property of the EM target; the broad Exception it declares is
    	// caught as a whole by executeVTCommand.
    	return VtEntityManagerUtil.getOVMTargetProperty(conn, "OVMTargetUuid", name, type);
    }



}
