/*
 * Base for job commands that act on one Oracle VM server target. executeVTCommand runs fixed steps
 * in order. First, initParams reads the target name and type, looks up the target's OVMTargetUuid
 * property and finds its managing OVM Manager with a repository query. Next it sets the OMS write
 * context, then fetches a ServerManager under the "server" key. Last, the subclass's
 * doVirtualServerOperation runs with the protected fields filled in. A failed step writes an
 * error, logs it and returns {4, 1}, so later steps never run.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.ServerManager;

public abstract class VirtualServerCommand extends AbstractVTCommand
{
    protected String             virtualServerName;

    protected String             virtualServerTargetType;

    protected String             virtualServerUuid;

    /**
     * Name of the target joined to this server by a managedBy association, as found by
     * getOvmManagerName.
     */
    protected String             ovmMgrName;

    /**
     * Optional: read from blackout_id with no null check, so subclasses must accept null.
     */
    protected String             blackoutId;

    /**
     * Assigned in executeVTCommand only after initParams succeeds, so it is still null while
     * initParams runs.
     */
    protected ServerManager      adminOperMgr;

    /**
     * Stops at the first missing or unresolvable value and returns false, leaving later fields
     * unset; each failure writes its reason to the job output and to the log.
     */
    protected boolean initParams(HashMap cmdParams)
    {
        virtualServerName = (String) cmdParams.get("targetName");
        if( null == virtualServerName)
        {
            writeError("Virtual Server Name cannot be null");
            LOGGER.error("Virtual Server Name cannot be null");
            return false;
        }

        virtualServerTargetType = (String) cmdParams.get("targetType");
        if( null == virtualServerTargetType)
        {
            writeError("Virtual Server target type cannot be null");
            LOGGER.error("Virtual Server target type cannot be null");
            return false;
        }

        blackoutId = (String) cmdParams.get("blackout_id");

        try
        {
            // A null result means the target has no UUID property; exceptions from the lookup fall
            // to the catches below.
            virtualServerUuid = getTargetProperty(virtualServerName, virtualServerTargetType,
                    "OVMTargetUuid");
            if(null == virtualServerUuid)
            {
                writeError("Virtual Server UUID cannot be null for the target " + virtualServerName);
                LOGGER.error("Virtual Server UUID cannot be null for the target " + virtualServerName);
                return false;
            }

            // Must follow the name and type checks because the query reads those fields; null
            // comes back both when no managedBy row exists and when the query throws.
            ovmMgrName = getOvmManagerName();
            if(null == ovmMgrName)
            {
                writeError("No OVM Manager found for the target " + virtualServerName);
                LOGGER.error("No OVM Manager found for the target " + virtualServerName);
                return false;
            }

            writeOutput("Initialization succeeded.");
        }
        catch (TargetException te)
        {
            // Target lookup failures get a target-specific message; any other exception goes to
            // the generic catch below.
            writeError("Error retrieving details of target " + virtualServerName + " . " + te.getMessage() + " . " + "Check log for more details.");
            LOGGER.error("Error retrieving details of target " + virtualServerName, te);
            return false;
        }
        catch (Exception e)
        {
            writeError("Unexpected Error." + e.getMessage() + " . " + "Check log for more details.");
            LOGGER.error("Unexpected Error.", e);
            return false;
        }
        return true;
    }

    @Override
    protected int[] executeVTCommand(HashMap cmdParams){
        if(!initParams(cmdParams))
        {
            writeError("Initialization Failed.");
            LOGGER.error("Initialization Failed.");
            return new int[]
                    {
                            4,
                            1
                    };
        }

        try
        {
            // Uses the name and type that initParams filled in, so it can only run after
            // initialization succeeds.
            setOMSWriteContext(virtualServerName, virtualServerTargetType);
        }
        catch (EMOVMCommunicationServiceException e)
        {
            writeError("Error setting OMS context.");
            LOGGER.error("Error setting OMS context.", e);
            return new int[]
                    {
                            4,
                            1
                    };
        }

        try
        {
            // The cast is outside the caught exception type, so a manager of another class would
            // propagate a ClassCastException.
            adminOperMgr = (ServerManager) getIntegrationManager("server");
            if(null == adminOperMgr){
                writeError("Admin operation manager cannot be null.");
                LOGGER.error("Admin operation manager cannot be null.");
                return new int[]
                        {
                                4,
                                1
                        };
            }
        }
        catch (EMOVMCommunicationServiceException e)
        {
            writeError("Error getting admin operation manager.");
            LOGGER.error("Error getting admin operation manager.", e);
            return new int[]
                    {
                            4,
                            1
                    };
        }

        return doVirtualServerOperation();
    }

    protected abstract int[] doVirtualServerOperation();

    private String getOvmManagerName()
    {
        String ovmmName = null;
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        try{
            String targetGuid = getTargetGuid(virtualServerName, virtualServerTargetType);
            // Follows the server's mgmt_targets row through gc_agent_assoc_instances to the
            // destination target of a managedBy association; HEXTORAW turns the hex GUID string
            // into a RAW value.
            String sql ="SELECT d.target_name FROM mgmt_targets s,gc_agent_assoc_instances i,mgmt_targets d WHERE " +
            		"s.target_guid=HEXTORAW(?) AND i.source_me_guid=s.target_guid AND i.dest_me_guid=d.target_guid " +
            		"AND i.assoc_type='managedBy'";

            pStmt = m_oConnection.prepareStatement(sql);
            pStmt.setString(1, targetGuid);
            rSet = pStmt.executeQuery();

            // Only the first row is read, and the query has no ORDER BY, so when several managers
            // match, which one is used is not fixed.
            if (rSet != null && rSet.next())
            {
                ovmmName = rSet.getString(1);
            }
        }
        catch (Exception e)
        {
            writeError("Error retrieving the OVM Manager name for Virtual Server " + virtualServerName);
            LOGGER.error("Error retrieving the OVM Manager name for Virtual Server " + virtualServerName, e);
            // The exception is not rethrown: null (or a name already read) is returned and
            // initParams reports it as no manager found; the finally block still closes the
            // statement and result set.
            return ovmmName;
        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }
        return ovmmName;
    }


}
