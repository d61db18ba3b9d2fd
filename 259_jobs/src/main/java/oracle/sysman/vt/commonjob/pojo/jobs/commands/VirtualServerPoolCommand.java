/*
 * Base for job commands that act on one Oracle VM server pool target. executeVTCommand first runs
 * initParams, which reads the pool name and type, fetches the OVMTargetUuid property and looks up
 * the pool's OVM Manager name in a flat association view. Then the OMS write context is set for
 * the pool and a ServerPoolManager is obtained under the "serverpool" key. Finally the subclass's
 * doVirtualServerPoolOperation runs. Any failing step writes and logs an error and returns {4, 1},
 * skipping every step after it.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.ServerPoolManager;

public abstract class VirtualServerPoolCommand extends  AbstractVTCommand
{
    protected String              virtualServerPoolName;

    protected String              virtualServerPoolTargetType;

    /**
     * Taken from the pool's OVMTargetUuid property; initialization fails when it is absent.
     */
    protected String              virtualServerPoolUuid;

    /**
     * Read from the POVM_MANAGER_TARGET_NAME column for this pool by getOvmManagerName.
     */
    protected String              ovmMgrName;

    /**
     * Only assigned after initialization and the write context succeed, right before the subclass
     * hook runs.
     */
    protected ServerPoolManager   adminOperMgr;

    /**
     * Returns false at the first missing value, with earlier fields already assigned and later
     * ones untouched; each reason goes to job output and the log.
     */
    protected boolean initParams(HashMap cmdParams)
    {
        virtualServerPoolName = (String) cmdParams.get("targetName");
        if( null == virtualServerPoolName)
        {
            writeError("Virtual Server Pool Name cannot be null");
            LOGGER.error("Virtual Server Pool Name cannot be null");
            return false;
        }

        virtualServerPoolTargetType = (String) cmdParams.get("targetType");
        if( null == virtualServerPoolTargetType)
        {
            writeError("Virtual Server Pool target type cannot be null");
            LOGGER.error("Virtual Server Pool target type cannot be null");
            return false;
        }

        try
        {
            // Exceptions here are sorted by the two catches below; a plain null return is handled
            // inline.
            virtualServerPoolUuid = getTargetProperty(virtualServerPoolName, virtualServerPoolTargetType,
                    "OVMTargetUuid");
            if(null == virtualServerPoolUuid)
            {
                writeError("Virtual Server Pool UUID cannot be null for the target "
                        + virtualServerPoolName);
                LOGGER.error("Virtual Server Pool UUID cannot be null for the target "
                        + virtualServerPoolName);
                return false;
            }

            // Depends on the pool name and type fields assigned above; a query failure also yields
            // null, so both cases report no manager found.
            ovmMgrName = getOvmManagerName();
            if(null == ovmMgrName)
            {
                writeError("No OVM Manager found for the target " + virtualServerPoolName);
                LOGGER.error("No OVM Manager found for the target " + virtualServerPoolName);
                return false;
            }

            writeOutput("Initialization succeeded.");
        }
        catch (TargetException te)
        {
            // TargetException gets a message naming the pool; other exceptions go to the generic
            // handler.
            writeError("Error retrieving details of target " + virtualServerPoolName + " . " + te.getMessage() + " . " + "Check log for more details.");
            LOGGER.error("Error retrieving details of target " + virtualServerPoolName, te);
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
            // Needs the name and type from initParams, which is why it runs only after that
            // succeeds.
            setOMSWriteContext(virtualServerPoolName, virtualServerPoolTargetType);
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
            // A returned object that is not a ServerPoolManager throws ClassCastException, which
            // this catch does not handle.
            adminOperMgr = (ServerPoolManager) getIntegrationManager("serverpool");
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

        // All protected fields are set by this point; the subclass's result is returned unchanged.
        return doVirtualServerPoolOperation();
    }

    protected abstract int[] doVirtualServerPoolOperation();

    private String getOvmManagerName()
    {
        String ovmmName = null;
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        try{
            String targetGuid = getTargetGuid(virtualServerPoolName, virtualServerPoolTargetType);
            // Matches the view row on GUID, name and type together, so a row whose name or type
            // differs from the job parameters is not found; HEXTORAW converts the hex GUID string
            // for comparison.
            String sql = "select POVM_MANAGER_TARGET_NAME from VT_VSP_FLAT_ASSOC_NOSTATUS " +
                    "where TARGET_GUID = HEXTORAW(?) and TARGET_NAME = ? and TARGET_TYPE = ?";

            pStmt = m_oConnection.prepareStatement(sql);
            pStmt.setString(1, targetGuid);
            pStmt.setString(2, virtualServerPoolName);
            pStmt.setString(3, virtualServerPoolTargetType);
            rSet = pStmt.executeQuery();

            // Takes the first row only; with no rows ovmmName stays null.
            if (rSet != null && rSet.next())
            {
                ovmmName = rSet.getString(1);
            }
        }
        catch (Exception e)
        {
            writeError("Error retrieving the OVM Manager name for Virtual Server Pool " + virtualServerPoolName);
            LOGGER.error("Error retrieving the OVM Manager name for Virtual Server Pool " + virtualServerPoolName, e);
            // Returns whatever was read so far, normally null, instead of propagating; the finally
            // block still closes the JDBC resources.
            return ovmmName;
        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }
        return ovmmName;
    }
}
