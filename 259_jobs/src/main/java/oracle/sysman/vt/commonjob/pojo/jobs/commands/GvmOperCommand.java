/*
 * Base class for jobs that act on one guest VM. executeVTCommand first validates parameters
 * through initParams, which subclasses may extend, and calls the abstract doGvmOperation only when
 * that succeeds. The protected fields hold the state shared between these steps and are filled by
 * initParams and by subclass code. getOvmManagerName finds the OVM manager that manages the guest.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.vt.ovm.integration.api.GvmAdminOperManager;

public abstract class GvmOperCommand extends AbstractVTCommand
{
    protected String gvmName;
    protected String gvmTargetType;
    protected String serverName;
    protected String ovmMgrName;
    protected String gvmUuid;
    protected GvmAdminOperManager adminOperMgr;

    protected boolean initParams(HashMap cmdParams)
    {
        gvmName = (String) cmdParams.get("targetName");
        if (gvmName == null) {
            writeError("GuestVM Name cannot be null");
            LOGGER.error("GuestVM Name cannot be null");
            return false;
        }
        gvmTargetType = (String) cmdParams.get("targetType");
        if (gvmTargetType == null) {
            writeError("GuestVM target type cannot be null");
            LOGGER.error("GuestVM target type cannot be null");
            return false;
        }
        // serverName is optional and may stay null.
        serverName = (String) cmdParams.get("serverName");
        return true;
    }

    @Override
    protected int[] executeVTCommand(HashMap cmdParams)
    {
        // A failed initialization returns {4, 1} without calling doGvmOperation.
        if (!initParams(cmdParams)) {
            writeError("Initialization Failed.");
            LOGGER.error("Initialization Failed.");
            return new int[] {
                    4,
                    1
            };
        }
        return doGvmOperation(cmdParams);
    }

    protected abstract int[] doGvmOperation(HashMap cmdParams);

    /**
     * Returns the name of the oracle_vm_manager target linked to the guest through a managedBy
     * association, taking only the first row. It returns null when no row matches, or when any
     * exception occurs after writing an error.
     */
    protected String getOvmManagerName()
    {
        String ovmmName = null;
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        try {
            getTargetGuid(gvmName, gvmTargetType);
            String sql =
                    "select mgr.target_name from mgmt_targets mgr, mgmt_targets guest,"
                            + " gc_agent_assoc_instances i where "
                            + " guest.target_name=? and guest.target_type=?"
                            + "and    i.source_me_guid=guest.target_guid and    i.assoc_type='managedBy' and    "
                            + "mgr.target_guid=i.dest_me_guid and    mgr.target_type='oracle_vm_manager'";
            // m_oConnection is inherited from the base command; the statement and result set are
            // closed in the finally block on every path.
            pStmt = m_oConnection.prepareStatement(sql);
            pStmt.setString(1, gvmName);
            pStmt.setString(2, gvmTargetType);
            rSet = pStmt.executeQuery();
            if (rSet != null && rSet.next())
                ovmmName = rSet.getString(1);
        }
        catch (Exception e) {
            writeError("Error retrieving the OVM Manager name for Guest VM "
                    + gvmName);
            LOGGER.error("Error retrieving the OVM Manager name for Guest VM "
                    + gvmName, e);
        }
        finally {
            JDBCUtil.close(pStmt, rSet);
        }
        return ovmmName;
    }
}
