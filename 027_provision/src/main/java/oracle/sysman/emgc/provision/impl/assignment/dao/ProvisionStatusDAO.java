/*
 * Reads and writes provisioning status rows over JDBC, mainly in MGMT_PROV_TGT_STATUS (per-target
 * status and current assignment) and MGMT_PROV_ASN_TARGETS (per-assignment target status). It also
 * writes image URNs into the cluster, suite instance and status tables. Each method takes a
 * connection from the inherited getConnection(), prepares one of the SQL constants, binds
 * parameters by position, executes it, and closes the result set and statement in finally through
 * JDBCUtil. SQLException and NullPointerException are rethrown wrapped in AssignmentException.
 * Connections are never committed or closed here.
 */
package oracle.sysman.emgc.provision.impl.assignment.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This DAO class is used to:
 * - Find the provision status of a target's current assignment
 * - Find status for specified target
 * - Find assignment for specified target
 * - Update status for specified target and assignment
 * - Update image URNs of clusters and suite instances
 */
public class ProvisionStatusDAO extends BaseDAO {

    /**
     * Keyed by target GUID and target type; the single STATUS column is read back through
     * STATUS_KEY.
     */
    private static final String FIND_TARGET_STATUS_SQL = "SELECT STATUS  FROM MGMT_PROV_TGT_STATUS  WHERE PROV_TGT_GUID = ? and PROV_TARGET_TYPE = ?";
    
    /**
     * Same key as the status lookup, but returns the target's current assignment GUID, read back
     * through the ASSIGNMENT_GUID label.
     */
    private static final String FIND_TARGET_ASSIGNMENT_SQL = "SELECT CURRENT_ASN_GUID  FROM MGMT_PROV_TGT_STATUS  WHERE PROV_TGT_GUID = ? and PROV_TARGET_TYPE = ?";
    
    /**
     * The join keeps only the assignment-target row whose assignment is the target's current one,
     * so a target with several assignments yields that one status. Only the target GUID is bound;
     * target type is not filtered.
     */
    private static final String FIND_TARGET_CURR_ASN_PROV_STATUS_SQL = "SELECT at.STATUS  FROM MGMT_PROV_ASN_TARGETS at,  MGMT_PROV_TGT_STATUS ts WHERE at.PROV_TGT_GUID = ? AND at.PROV_TGT_GUID = ts.PROV_TGT_GUID AND at.ASSIGNMENT_GUID = ts.CURRENT_ASN_GUID";

    /**
     * Conditional update: a row changes only if its current status equals the third parameter, so
     * rows already in another state are left as they are.
     */
    private static final String UPDATE_STATUS_SQL = "UPDATE MGMT_PROV_TGT_STATUS SET  STATUS = ?  WHERE CURRENT_ASN_GUID = ? AND STATUS = ? "; 
    
    /**
     * Sets the same status on every target row of the given assignment.
     */
    private static final String UPDATE_ASNTARGETS_STATUS_SQL = "UPDATE MGMT_PROV_ASN_TARGETS SET STATUS = ?  WHERE ASSIGNMENT_GUID = ?";
    
    /**
     * Clears the current assignment only while the row still points at the given assignment, so a
     * target already moved to another assignment is untouched.
     */
    private static final String UPDATE_CURR_ASN_SQL = "UPDATE MGMT_PROV_TGT_STATUS SET CURRENT_ASN_GUID = null  WHERE CURRENT_ASN_GUID = ? AND PROV_TGT_GUID = ?";
    
    /**
     * Makes the assignment current for every target found in MGMT_PROV_HISTORY for it; both
     * placeholders take the same assignment GUID.
     */
    private static final String UPDATE_ASSIGNMENT_STATUS_SQL = "UPDATE MGMT_PROV_TGT_STATUS SET  CURRENT_ASN_GUID = ? WHERE PROV_TGT_GUID IN  (SELECT PROV_TGT_GUID FROM MGMT_PROV_HISTORY  WHERE ASSIGNMENT_GUID = ?) ";                                              
    /**
     * Clears the current assignment for targets listed under the given assignment, with the
     * subquery also requiring ASSIGNMENT_GUID to equal CURRENT_ASN_GUID.
     */
    private static final String UPDATE_WHEN_CANCEL_ASSIGNMENT_STATUS_SQL = "UPDATE MGMT_PROV_TGT_STATUS SET  CURRENT_ASN_GUID = null WHERE PROV_TGT_GUID IN  (SELECT PROV_TGT_GUID FROM MGMT_PROV_ASN_TARGETS  WHERE ASSIGNMENT_GUID = ? AND ASSIGNMENT_GUID=CURRENT_ASN_GUID)";                                     
     /** for cluster image update **/
    private final static String UPDATE_CLUSTER_IMAGE_SQL = "UPDATE MGMT_PROV_CLUSTER SET IMAGE_CLUSTER_URN=? WHERE CLUSTER_GUID=?";
    
    /** for cluster image urn update in the status table (MGMT_PROV_TGT_STATUS)**/
    private final static String UPDATE_CLUSTER_TGT_IMAGE_SQL = "UPDATE MGMT_PROV_TGT_STATUS SET COMPONENT_URN=? WHERE PROV_TGT_GUID=?";
    
    /** for suite instance image update **/
    private final static String UPDATE_SUITEINST_IMAGE_SQL = "UPDATE MGMT_PROV_SUITE_INSTANCE SET SUITE_URN=? WHERE SUITE_INST_GUID=?";
    
    /** for suite member image update **/
    private final static String UPDATE_SUITEINST_MEMBER_IMAGE_SQL = "UPDATE MGMT_PROV_SUITE_INST_MEMBERS SET MEMBER_COMPONENT_URN=? WHERE SUITE_INST_GUID=? AND MEMBER_GUID=?";
    
    /**
     * Column label used with ResultSet.getString for the status queries.
     */
    private static final String STATUS_KEY = "STATUS";
    
    /**
     * Despite its name, this is the CURRENT_ASN_GUID column label, not the ASSIGNMENT_GUID column
     * of the assignment-targets table.
     */
    private static final String ASSIGNMENT_GUID = "CURRENT_ASN_GUID"; 

    /**
     * Only stores the context in the inherited _context field; no connection is opened until a
     * method runs.
     */
    public ProvisionStatusDAO(final ProvisionContext context) {
        if (s_log.isInfoEnabled()) {
            s_log.info("inside ProvisionStatusDAO class");
        }
        this._context = context;
    }

   

    /**
     * This method finds the provision status of the target's current assignment
     * @param prov_tgt_guid
     * @return
     * @throws AssignmentException
     */
   
    public ProvisionStatusType findProvisionStatus(String prov_tgt_guid) throws AssignmentException {
        ProvisionStatusType status = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String statusStr = null;
        
        try {
            // If getConnection returns null, prepareStatement throws NullPointerException, which
            // the second catch turns into AssignmentException.
            final Connection conn = getConnection();
            final String sql = FIND_TARGET_CURR_ASN_PROV_STATUS_SQL;
            pstmt = conn.prepareStatement(sql);
            pstmt.setString(1, prov_tgt_guid);
            rs = pstmt.executeQuery();
            // Only the first row is read. When the target has no current assignment or no matching
            // assignment-target row, statusStr stays null and the method returns null rather than
            // throwing.
            if (rs.next()) {
                statusStr = rs.getString(STATUS_KEY);
            }
        }  catch (SQLException e) {
            s_log.error("ProvisionStatusDAO:findProvisionStatus=> SQLException ", e);
            throw new AssignmentException(e);
        } catch (NullPointerException e) {
            s_log.error("ProvisionStatusDAO:findProvisionStatus =>NullPointerException", e);
            throw new AssignmentException(e);
        } finally {
            // Result set is closed before its statement; the connection stays open for later
            // calls.
            if (rs != null) {
                JDBCUtil.close(rs);
            }
            if (pstmt != null) {
                JDBCUtil.close(pstmt);
            }
        }
                 
         // A null status string skips fromKey and gives a null result, so callers must handle
         // null.
         if ( null != statusStr) 
             status = ProvisionStatusType.fromKey(statusStr) ;
        return status;  
    }
    
    
    /**
     * Binds status_guid as PROV_TGT_GUID and target_type as PROV_TARGET_TYPE; returns null when no
     * row matches or the column is null.
     */
    public String findTargetAssignment(String status_guid, String target_type)
            throws AssignmentException {
            if (s_log.isInfoEnabled()) {
                s_log.info("ProvisionStatusDAO: inside findTargetAssignment:status_guid..");
            }
            PreparedStatement pstmt = null;
            ResultSet rs = null;
            String assignmentGuid = null;
            try {
                final Connection conn = getConnection();
                final String sql = FIND_TARGET_ASSIGNMENT_SQL;
                pstmt = conn.prepareStatement(sql);
                pstmt.setString(1, status_guid);
                pstmt.setString(2, target_type);
                rs = pstmt.executeQuery();
                // First row only; the status row is assumed to be unique per target GUID and type.
                if (rs.next()) {
                    assignmentGuid = rs.getString(ASSIGNMENT_GUID);
                }
            }  catch (SQLException e) {
                s_log.error("ProvisionStatusDAO:findTargetAssignment=> SQLException ", e);
                throw new AssignmentException(e);
            } catch (NullPointerException e) {
                s_log.error("ProvisionStatusDAO:findTargetAssignment =>NullPointerException", e);
                throw new AssignmentException(e);
            } finally {
                if (rs != null) {
                    JDBCUtil.close(rs);
                }
                if (pstmt != null) {
                    JDBCUtil.close(pstmt);
                }
                
            }
            
            return assignmentGuid;
        }
  
    
    /**
     * This method finds target status using "status_guid" and "target_type" fields
     * @param status_guid
     * @param target_type
     * @return
     * @throws AssignmentException
     */
    public ProvisionTargetStatusType findTargetStatus(String status_guid, String target_type)
            throws AssignmentException {
            // Logged only at info level; the GUID itself is not included in the message.
            if (s_log.isInfoEnabled()) {
                s_log.info("ProvisionStatusDAO: inside findTargetStatus:status_guid..");
            }
            PreparedStatement pstmt = null;
            ResultSet rs = null;
            String statusStr = null;
            try {
                final Connection conn = getConnection();
                final String sql = FIND_TARGET_STATUS_SQL;
                pstmt = conn.prepareStatement(sql);
                pstmt.setString(1, status_guid);
                pstmt.setString(2, target_type);
                rs = pstmt.executeQuery();
                // A missing row leaves statusStr null, which becomes a null return below.
                if (rs.next()) {
                    statusStr = rs.getString(STATUS_KEY);
                }
            }  catch (SQLException e) {
                s_log.error("ProvisionStatusDAO:findTargetStatus=> SQLException ", e);
                throw new AssignmentException(e);
            } catch (NullPointerException e) {
                s_log.error("ProvisionStatusDAO:findTargetStatus =>NullPointerException", e);
                throw new AssignmentException(e);
            } finally {
                if (rs != null) {
                    JDBCUtil.close(rs);
                }
                if (pstmt != null) {
                    JDBCUtil.close(pstmt);
                }
            }
                    
             // Mapped with ProvisionTargetStatusType, not ProvisionStatusType as in
             // findProvisionStatus, because this reads the status table, not the assignment-target
             // table.
             ProvisionTargetStatusType status = null;
             if ( null != statusStr) 
                 status = ProvisionTargetStatusType.fromKey(statusStr) ;
            return status;  
        }
  
    /**
     * Sets the given assignment as current for its targets and updates
     * the status of the assignment targets.
     * 
     * @param assignment_guid
     * @param status
     * @throws AssignmentException
     */
    
    public void updateAssignmentAndStatus(String assignment_guid,
            ProvisionStatusType status) throws AssignmentException {
        if (s_log.isInfoEnabled()) {
            s_log.info("ProvisionStatusDAO: inside updateAssignmentAndStatus");
        }
        //update assignment_guid
        PreparedStatement pstmt = null;
        try {
            final String sql2 = UPDATE_ASSIGNMENT_STATUS_SQL;
            if (s_log.isInfoEnabled()) {
                s_log.info("ProvisionStatusDAO: updateAssignmentAndStatus: SQL is " + sql2);
            }
            final Connection conn = getConnection();
            // Parameter index is incremented after each bind and reset to 1 before the second
            // statement.
            int i = 1;
            pstmt = conn.prepareStatement(sql2);
            // The same GUID fills both the SET value and the history subquery, so every historical
            // target of the assignment points at it.
            pstmt.setString(i++, assignment_guid);
            pstmt.setString(i++, assignment_guid);
            int rows = pstmt.executeUpdate();
           //  close update statement
            JDBCUtil.close(pstmt);
            pstmt = null;
            //update ASN targets status
            i = 1;
            pstmt = conn.prepareStatement(UPDATE_ASNTARGETS_STATUS_SQL);
            // A null status throws NullPointerException here, after the first update has already
            // run; whether that change persists depends on the connection's commit mode, since
            // nothing here rolls back.
            pstmt.setString(i++, status.getKey().toString() );
            pstmt.setString(i++, assignment_guid);
            rows = pstmt.executeUpdate();
          
            
            
         }  catch (SQLException e) {
            s_log.error("SQL Exception:ProvisionStatusDAO:updateAssignmentAndStatus ", e);
            throw new AssignmentException(e);
        } catch (NullPointerException e) {
            // Unlike the finder methods, a NullPointerException here is wrapped without being
            // logged.
            throw new AssignmentException(e);
         } finally {
            if (pstmt != null) {
                  JDBCUtil.close(pstmt);
            }
        }
        
    }
    
    
    /**
     * Updates the image urn of the cluster in the status table
     * 
     * @param cluster
     * @param imageUrnStr
     * @throws AssignmentException
     */

    public void updateClusterImageUrn(Cluster cluster, String imageUrnStr)
            throws AssignmentException {
        PreparedStatement pstmt = null;
        try {
            if (s_log.isInfoEnabled()) {
                s_log.info("ProvisionStatusDAO: updateClusterImageUrn ");
            }
            final Connection conn = getConnection();
            int i = 1;

            // The target type is read but the update below does not branch on it.
            final ProvisionTargetType type = cluster.getTargetType();
            // The cluster URN's GUID is the PROV_TGT_GUID key of the status table row.
            final String tgtGuid = cluster.getUrn().getGuid();
            
            /**
             * update image urn in status table
             */
            String sql2 = UPDATE_CLUSTER_TGT_IMAGE_SQL;
            pstmt = conn.prepareStatement(sql2);
            i = 1;
            pstmt.setString(i++, imageUrnStr);
            pstmt.setString(i++, tgtGuid);
            // No row count is checked, so an unknown cluster GUID updates nothing and raises no
            // error.
            pstmt.executeUpdate();
           
            
            if (s_log.isInfoEnabled()) {
                s_log.info("ProvisionStatusDAO: updateClusterImageUrn - cluster image has been updated");
            }

        } catch (SQLException e) {
            s_log.error("SQL Exception:ProvisionStatusDAO:updateClusterImageUrn ", e);
            throw new AssignmentException(e);
        } catch (NullPointerException e) {
            throw new AssignmentException(e);
        } finally {
            if (pstmt != null) {
                JDBCUtil.close(pstmt);
            }
        }

    }
    
  /**
     * Updates the image urn of a cluster or suite instance target
     * 
     * @param tgt
     * @param imageUrnStr
     * @throws AssignmentException
     */

    public void updateTargetImageUrn(ProvisionTarget tgt, String imageUrnStr)
            throws AssignmentException {
        PreparedStatement pstmt = null;
        try {
            if (s_log.isInfoEnabled()) {
                s_log.info("ProvisionStatusDAO: updateTargetImageUrn ");
            }
            final Connection conn = getConnection();
            int i = 1;

            final ProvisionTargetType type = tgt.getTargetType();
            final String tgtGuid = tgt.getUrn().getGuid();
            String sql = null;

            // Chooses the table by target type: CLUSTER writes
            // MGMT_PROV_CLUSTER.IMAGE_CLUSTER_URN, SUITE_INSTANCE writes
            // MGMT_PROV_SUITE_INSTANCE.SUITE_URN. Any other type prepares no statement and the
            // method returns without doing anything.
            if (ProvisionTargetType.CLUSTER.equals(type)) {
                sql = UPDATE_CLUSTER_IMAGE_SQL;
                pstmt = conn.prepareStatement(sql);
                i = 1;
                pstmt.setString(i++, imageUrnStr);
                pstmt.setString(i++, tgtGuid);
                pstmt.executeUpdate();
               
                if (s_log.isInfoEnabled()) {
                    s_log.info("ProvisionStatusDAO: updateTargetImageUrn - cluster image has been updated");
                }

            } else if (ProvisionTargetType.SUITE_INSTANCE.equals(type)) {
                sql = UPDATE_SUITEINST_IMAGE_SQL;
                pstmt = conn.prepareStatement(sql);
                i = 1;
                pstmt.setString(i++, imageUrnStr);
                pstmt.setString(i++, tgtGuid);
                pstmt.executeUpdate();
               
                if (s_log.isInfoEnabled()) {
                    s_log.info("ProvisionStatusDAO: updateTargetImageUrn - suite instance image has been updated");
                }
                // The suite branch closes its statement early and nulls it; the cluster branch
                // leaves closing to finally. Either way it is closed once.
                JDBCUtil.close(pstmt);
                pstmt = null;

            }

        } catch (SQLException e) {
            s_log.error("SQL Exception:ProvisionStatusDAO:updateTargetImageUrn ", e);
            throw new AssignmentException(e);
        } catch (NullPointerException e) {
            throw new AssignmentException(e);
        } finally {
            if (pstmt != null) {
                JDBCUtil.close(pstmt);
            }
        }

    }
    
    /**
     * updateCurrentAssignmentNone
     * @param assignment_guid
     * @param tgtGuid
     * @throws AssignmentException
     */
    public void updateCurrentAssignmentNone(String assignment_guid,String tgtGuid) throws AssignmentException {
        PreparedStatement pstmt = null;
        try {
            if (s_log.isInfoEnabled()) {
                s_log.info("ProvisionStatusDAO: updateCurrentAssignment ");
            }
            final Connection conn = getConnection();
            int i = 1;
            // Both the assignment GUID and the target GUID must match, so this clears the current
            // assignment of exactly one target and only if it still belongs to this assignment.
            pstmt = conn.prepareStatement(UPDATE_CURR_ASN_SQL);
            pstmt.setString(i++, assignment_guid);
            pstmt.setString(i++, tgtGuid);
            pstmt.executeUpdate();
     
        } catch (SQLException e) {
            s_log.error("SQL Exception:ProvisionStatusDAO:updateCurrentAssignment ", e);
            throw new AssignmentException(e);
        } catch (NullPointerException e) {
            throw new AssignmentException(e);
        } finally {
            if (pstmt != null) {
                JDBCUtil.close(pstmt);
            }
        }
    }
  
    /**
     * Method is used to update the status ERROR when Assignment cancelled
     * and unset the CURRENT_ASN_GUID 
     * 
     * @param assignment_guid
     * @throws AssignmentException
     */
    
    public void updateTargetWhenCancelled(String assignment_guid) throws AssignmentException {
        // The log messages in this method reuse the updateAssignmentAndStatus name.
        if (s_log.isInfoEnabled()) {
            s_log.info("ProvisionStatusDAO: inside updateAssignmentAndStatus");
        }
        //update target status
        PreparedStatement pstmt = null;
        try {
            final String sql2 = UPDATE_STATUS_SQL;
            if (s_log.isInfoEnabled()) {
                s_log.info("ProvisionStatusDAO: updateAssignmentAndStatus: SQL is " + sql2);
            }
            final Connection conn = getConnection();
            pstmt = conn.prepareStatement(sql2);
            // Binds ERROR, the assignment GUID and INPROGRESS, so only targets currently on this
            // assignment and still INPROGRESS become ERROR; targets in any other state keep their
            // status.
            pstmt.setString(1, ProvisionTargetStatusType.ERROR.getKey().toString() );
            pstmt.setString(2, assignment_guid);
            pstmt.setString(3, ProvisionTargetStatusType.INPROGRESS.getKey().toString() );
                       
            // This must run before the clearing update below, because it matches rows by
            // CURRENT_ASN_GUID; once that column is nulled no rows would match. A failure here
            // throws, so the second update never runs.
            pstmt.executeUpdate();
         }  catch (SQLException e) {
            s_log.error("SQL Exception:ProvisionStatusDAO:updateAssignmentAndStatus ", e);
            throw new AssignmentException(e);
        } catch (NullPointerException e) {
            throw new AssignmentException(e);
         } finally {
             if (pstmt != null) {
                 JDBCUtil.close(pstmt);
             }
         }
         // Reset so the second block's finally does not close the first, already closed statement
         // again.
         pstmt = null;
         try {
             final String sql2 = UPDATE_WHEN_CANCEL_ASSIGNMENT_STATUS_SQL;
             if (s_log.isInfoEnabled()) {
                 s_log.info("ProvisionStatusDAO: updateAssignmentAndStatus: SQL is " + sql2);
             }
             // A fresh getConnection call; both updates run on whatever connection it returns.
             final Connection conn = getConnection();
             pstmt = conn.prepareStatement(sql2);
             pstmt.setString(1, assignment_guid);
                        
             // Targets whose current assignment is some other assignment keep it, because the
             // subquery requires ASSIGNMENT_GUID to equal CURRENT_ASN_GUID.
             pstmt.executeUpdate();
          }  catch (SQLException e) {
             s_log.error("SQL Exception:ProvisionStatusDAO:updateAssignmentAndStatus ", e);
             throw new AssignmentException(e);
         } catch (NullPointerException e) {
             throw new AssignmentException(e);
          } finally {
             if (pstmt != null) {
                   JDBCUtil.close(pstmt);
             }
         }
        
        
    }

    
}
