/*
 * Builds the list of lifecycle entries for one virtual server from the orchestration's
 * configuration change history. regionPreTask stores the target and flag, looks up the server's
 * orchestration and site names, and passes them with the context connection to storeHist, which
 * rebuilds vmHistory in place. getVmHistory then hands that same list to the page.
 */
package oracle.sysman.vi.modelnmonitor.ui.virtualserver.model;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.VMHistory;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.VirtualServerGeneralInfo;

public class VirtualServerHistoryDataBean {
    private static final Logger _logger = Logger.getLogger(VirtualServerHistoryDataBean.class);
    private String targetName;
    private String targetType;
    private boolean nimbulaMonitoring;

    /**
     * Reused across calls: storeHist clears it before each rebuild, and getVmHistory returns this
     * instance, not a copy.
     */
    private List<VMHistory> vmHistory = new ArrayList<VMHistory>();

    public VirtualServerHistoryDataBean() {
        super();
    }
    
    /**
     * Returns init_model in every case; null arguments only log, and any failure, including a
     * SQLException from storeHist, is logged and leaves vmHistory as storeHist left it.
     */
    public String regionPreTask(String tn, String tt, Boolean nimbulaMonitor) {
        if (null != tn && null != tt && null != nimbulaMonitor) {
            setTargetName(tn);
            setTargetType(tt);
            setNimbulaMornitoring(nimbulaMonitor);
            try {
                ViHomeDataStore viDataStore = new ViHomeDataStore();
                
                VirtualServerGeneralInfo genInfo =viDataStore.getVirtualServerGenInfo(this.targetName, nimbulaMonitor);
                
                /* Get orchestration and site info for this server */
                String orchName = genInfo.getOrchestrationName();
                String siteName = genInfo.getSiteName();

                // Uses the execution context connection; storeHist closes only its own statement
                // and result set, not this connection.
                Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                /* Store history entries for this server */
                storeHist(conn, orchName, siteName, nimbulaMonitor);
            } catch (Exception e) {
                _logger.severe("Initialize Virtual Server History error", e);
            }
        }
        else {
            _logger.severe("Target name or Target Type is null, it can not initialize the model", new Object[] {
            });
        }
        return "init_model";
    }

/**
 * Walks change rows in delta_time order while tracking the current UUID. A DELETE closes an entry
 * under that UUID; an INSERT with a new UUID opens an entry with no end time. For rows INSERT a,
 * DELETE a, INSERT b, the list ends as a closed entry for a followed by the open entry for b,
 * which the finally block adds last.
 */
public void storeHist(Connection conn, String orchName,String siteName,
    Boolean nimbulaMonitor) throws SQLException {
    PreparedStatement stmt  = null;
    ResultSet rs            = null;
    Date new_time           = null;
    Date old_time           = null;
    String op               = "";
    String desc             = "";
    String uuid             = "";
    String delta            = "";
    String prevUUID         = "";
    String nextUUID         = "";
    VMHistory vmHist        = null;

    /*
     * Reads the orchestration instance change history, ordered by delta_time.
     */

    String query = "select unique delta_time,operation,descriptor,new_timestamp"
        + ",old_timestamp from GC$ECM_CONFIG_SYSTEM_HISTORY where " + "target_name = ? "
        + "and target_type='oracle_nimbula_orchestration' and snapshot_type="
        + "'oracle_nimbula_orch_inst' and " + "metadata_id =(select metadata_id from "
        + "mgmt_ecm_snapshot_metadata where target_type="
        + "'oracle_nimbula_orchestration' and collection_type="
        + "'VI_NM_ORCH_INST' and kind='P' and snapshot_type="
        + "'oracle_nimbula_orch_inst') " + "order by delta_time asc";

    vmHistory.clear();
    try {
        // Only the orchestration name is bound; target and snapshot types are fixed in the query,
        // and a null orchName matches no rows.
        stmt = conn.prepareStatement(query);
        // orch
        stmt.setString(1, orchName);
        rs = stmt.executeQuery();

        while (rs.next()) {
            delta = rs.getString(1);
            op = rs.getString(2);
            desc = rs.getString(3);
            new_time = rs.getDate(4);
            old_time = rs.getDate(5);
            // Takes the text after the last slash of the descriptor; with no slash, lastIndexOf
            // gives -1 and the whole descriptor is used. A null descriptor throws and ends the
            // walk through the general catch.
            nextUUID = desc.substring(desc.lastIndexOf("/")+1);

            // only update uuid if descriptor appears to be a uuid
            if (nextUUID.length() == 36) {
                // Rows whose tail is not 36 characters keep the previous UUID, so they are
                // attributed to the last UUID seen.
                uuid = nextUUID;
            }

            // Found a deletion, add new element into list
            if (op.contentEquals("DELETE")) {
                // The closed entry takes old_timestamp as its first time and new_timestamp as its
                // second; clearing vmHist stops the finally block from adding it a second time.
                vmHistory.add(new VMHistory(uuid,old_time,new_time,siteName, desc));
                vmHist = null;
            }
            // If this is a new uuid, start a new open history entry
            else if (op.contentEquals("INSERT") && !uuid.contentEquals(prevUUID)) {
                vmHist = new VMHistory(uuid,new_time,null,siteName, desc);
            }
            // Remembering the UUID lets repeated INSERT rows for the same UUID keep one open entry
            // instead of restarting it.
            prevUUID = uuid;
        }
    }
    catch (SQLException sqe)
    {
        // SQL errors reach the caller after finally closes the result set and statement; other
        // exceptions are logged and end the method early, still running finally.
        throw sqe;
    }
    catch (Exception ex)
    {
        _logger.warning("getOrch() failed!", ex);
        return;
    }
    finally
    {
        // push last open vmHist iff it exists
        if (vmHist != null) {
            // Runs on normal and failed exits alike, so a partial walk still keeps its last open
            // entry.
            vmHistory.add(vmHist);
        }
        JDBCUtil.close(rs);
        JDBCUtil.close(stmt);
    }
} 
    
    /* 
     * Return processed VM history
     */ 
    public List<VMHistory> getVmHistory() {
        return this.vmHistory;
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

    public void setNimbulaMornitoring(boolean nimbulaMornitoring) {
        this.nimbulaMonitoring = nimbulaMornitoring;
    }

    public boolean isNimbulaMornitoring() {
        return nimbulaMonitoring;
    }

}
