/*
 * Holds the state of an OLV target delete page and runs the delete, deregister and lookup calls it
 * needs. getSelectedTargets lazily builds a one-element target list from the name and type fields,
 * adding the GUID read from the repository. Each deregister or remove method follows the same
 * order: open the OLV context to get a connection, fetch the target data store, run the operation,
 * and hand the job execution to transaction management. On an exception it rolls back, and in
 * every case it removes the context. getOLVManagerNameForTarget finds the OLV manager that
 * aggregates a given member target.
 */
package oracle.sysman.vt.olvcentral.ui.target.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.olvservice.target.jobs.OlvJobExecution;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.olvservice.common.api.OlvManagerFactory;
import oracle.sysman.sdkImpl.vt.olvservice.target.api.OlvTargetDataStore;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTargetImpl;
import oracle.sysman.vt.olvcentral.ui.util.VtOlvCentralUiUtil;
import oracle.sysman.vt.olvservice.target.util.VtOlvEntityManagerUtil;

public class DeleteOlvTargetModel {
    /**
     * Shared by all instances; every failure path in this class logs at severe level and does not
     * rethrow.
     */
    private  static Logger s_logger = Logger.getLogger(DeleteOlvTargetModel.class);
    private String targetName;
    private String targetType;
    private List<VTOlvTarget> selectedTargets;
    /**
     * Stored and returned only; no method in this class reads it.
     */
    private String cleanupType;

    public DeleteOlvTargetModel() {
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return targetType;
    }


    public void setSelectedTargets(List<VTOlvTarget> selectedTargets) {
        this.selectedTargets = selectedTargets;
    }

    /**
     * Builds the list only while it is null, so a list given through setSelectedTargets, even an
     * empty one, is returned as is. A name or type set after the first call does not change the
     * cached list.
     */
    public List<VTOlvTarget> getSelectedTargets() {
        if (selectedTargets == null) {
            // initialize
            selectedTargets = new ArrayList<VTOlvTarget>(1);
            // Built from the targetName and targetType fields, which are null if the setters have
            // not run yet.
            VTOlvTargetImpl target = new VTOlvTargetImpl(targetName, targetType);
            Connection conn = null;
            try {
                conn = EMExecutionContext.getExecutionContext().getConnection();
                String targetGuid = VtOlvEntityManagerUtil.getTargetGuid(targetName, targetType,
                                                                         conn);
                // If the lookup throws, the catch below skips this line and the target is still
                // added, but without a GUID.
                target.setTargetGuid(targetGuid);
            } catch (Exception e) {
                s_logger.severe("Error getting guid for target " + targetName + " and type " +
                                 targetType, e);
            } finally {
                // Runs even when the lookup fails, so the connection taken from the execution
                // context is always released.
                JDBCUtil.close(conn);
            }
            selectedTargets.add(target);
        }
        return selectedTargets;
    }

    /**
     * Uses its parameters, not the fields of the same names. Returns null if the data store is
     * missing or any step throws. The caller cannot tell those two cases apart from the return
     * value.
     */
    public OlvJobExecution deregisterOlvMgr(String targetName, String targetType) {
        Connection conn = null;
        OlvJobExecution jobExecution = null;
        String methodName = "deregisterOlvMgr()";
        try {
            // The connection returned here is the one later committed or rolled back. The OLV
            // context it sets up must be removed in the finally block.
            conn = VtOlvCentralUiUtil.initOlvContext();
            OlvTargetDataStore dataStore = OlvManagerFactory.getOLVTargetDataStore();
            if (dataStore != null) {
                jobExecution = dataStore.deregisterOlvMgr(targetName, targetType);
            }
            // Still called when the data store was null, so jobExecution can reach it as null.
            VtOlvCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);
        } catch (Exception e) {
            s_logger.severe("deregisterOlvMgr(): Error while deregistering Oracle Linux Virtualization Manager : " +
                                targetName + " : " + targetType, e);
            // Only reached on an exception, which can come from initOlvContext itself; conn is
            // then still null when passed here.
            VtOlvCentralUiUtil.performRollback(conn, methodName);
        } finally {
            // Remove the OLV context
            VtOlvCentralUiUtil.removeOlvContext();
        }
        return jobExecution;
    }

    /**
     * Same flow as deregisterOlvMgr, calling the data store's datacenter removal instead.
     */
    public OlvJobExecution removeOlvDatacenter(String targetName, String targetType) {
        Connection conn = null;
        OlvJobExecution jobExecution = null;
        String methodName = "removeOlvDatacenter()";
        try {
            conn = VtOlvCentralUiUtil.initOlvContext();
            OlvTargetDataStore dataStore = OlvManagerFactory.getOLVTargetDataStore();
            if (dataStore != null) {
                jobExecution = dataStore.removeOlvDatacenter(targetName, targetType);
            }
            VtOlvCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);
        } catch (Exception e) {
            s_logger.severe("removeOlvDatacenter(): Error while removing Datacenter : " +
                                targetName + " : " + targetType, e);
            VtOlvCentralUiUtil.performRollback(conn, methodName);
        } finally {
            // Remove the OLV context
            VtOlvCentralUiUtil.removeOlvContext();
        }
        return jobExecution;
    }

    /**
     * Same flow as deregisterOlvMgr, calling the data store's cluster removal instead.
     */
    public OlvJobExecution removeOlvCluster(String targetName, String targetType) {
        Connection conn = null;
        OlvJobExecution jobExecution = null;
        String methodName = "removeOlvCluster()";
        try {
            conn = VtOlvCentralUiUtil.initOlvContext();
            OlvTargetDataStore dataStore = OlvManagerFactory.getOLVTargetDataStore();
            if (dataStore != null) {
                jobExecution = dataStore.removeOlvCluster(targetName, targetType);
            }
            VtOlvCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);
        } catch (Exception e) {
            s_logger.severe("removeOlvCluster(): Error while removing Cluster : " +
                                targetName + " : " + targetType, e);
            VtOlvCentralUiUtil.performRollback(conn, methodName);
        } finally {
            // Remove the OLV context
            VtOlvCentralUiUtil.removeOlvContext();
        }
        return jobExecution;
    }

    /**
     * Same flow as deregisterOlvMgr, calling the data store's server removal instead.
     */
    public OlvJobExecution removeOlvServer(String targetName, String targetType) {
        Connection conn = null;
        OlvJobExecution jobExecution = null;
        String methodName = "removeOlvServer()";
        try {
            conn = VtOlvCentralUiUtil.initOlvContext();
            OlvTargetDataStore dataStore = OlvManagerFactory.getOLVTargetDataStore();
            if (dataStore != null) {
                jobExecution = dataStore.removeOlvServer(targetName, targetType);
            }
            VtOlvCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);
        } catch (Exception e) {
            s_logger.severe("removeOlvServer(): Error while removing Server : " +
                                targetName + " : " + targetType, e);
            VtOlvCentralUiUtil.performRollback(conn, methodName);
        } finally {
            // Remove the OLV context
            VtOlvCentralUiUtil.removeOlvContext();
        }
        return jobExecution;
    }

    /**
     * Same flow as deregisterOlvMgr, calling the data store's guest VM removal instead.
     */
    public OlvJobExecution removeOlvGuestVM(String targetName, String targetType) {
        Connection conn = null;
        OlvJobExecution jobExecution = null;
        String methodName = "removeOlvGuestVM()";
        try {
            conn = VtOlvCentralUiUtil.initOlvContext();
            OlvTargetDataStore dataStore = OlvManagerFactory.getOLVTargetDataStore();
            if (dataStore != null) {
                jobExecution = dataStore.removeOlvGuestVM(targetName, targetType);
            }
            VtOlvCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);
        } catch (Exception e) {
            s_logger.severe("removeOlvGuestVM(): Error while removing GuestVM : " +
                                targetName + " : " + targetType, e);
            VtOlvCentralUiUtil.performRollback(conn, methodName);
        } finally {
            // Remove the OLV context
            VtOlvCentralUiUtil.removeOlvContext();
        }
        return jobExecution;
    }

    /**
     * Looks in the flattened membership view for aggregates of type oracle_vt_olv_manager that
     * contain the given member. Binds the member name first and the member type second.
     */
    private static final String GET_PARENT_OLV_MGR_QUERY = "select " +
            "aggregate_target_name as POLV_MANAGER_TARGET_NAME from mgmt$target_flat_members " +
            " where aggregate_target_type = 'oracle_vt_olv_manager' " +
            " and member_target_name = ? and member_target_type = ? ";
    
    /**
     * Returns null when no manager contains the target or the query fails. Only SQLException is
     * caught, so other exceptions reach the caller.
     */
    public String getOLVManagerNameForTarget(String targetName, String targetType) {
        Connection conn = null;
        String query = GET_PARENT_OLV_MGR_QUERY;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String olvManager = null;
        try {
             conn = EMExecutionContext.getExecutionContext().getConnection();
             stmt = conn.prepareStatement(query);
             stmt.setString(1, targetName);
             stmt.setString(2, targetType);
             rs = stmt.executeQuery();
             if (rs != null) {
                 // Each row overwrites the last. If the target sits under two managers, the name
                 // in the final row returned is the one kept.
                 while (rs.next()) {
                     olvManager = rs.getString(1);
                 }
             }
        } catch (SQLException sqle) {
            s_logger.severe("Error while getting OLV Manager for target : " + targetName + " : " + 
                            targetType, sqle);
        } finally {
            // Closes the connection, statement and result set whether or not the query succeeded.
            JDBCUtil.close(conn, stmt, rs);
        }
        return olvManager;
    }

    public void setCleanupType(String cleanupType) {
        this.cleanupType = cleanupType;
    }

    public String getCleanupType() {
        return cleanupType;
    }
}
