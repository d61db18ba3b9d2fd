/*
 * Reads and writes provisioning operation records over JDBC, using the tables and stored routines
 * named in the SQL constants at the end of the class. Each public method gets a connection from
 * getConnection, prepares its statements and binds parameters by position. It then runs them and
 * closes the statement, and any result set, in a finally block. Every SQLException or UrnException
 * is logged and rethrown wrapped in an AssignmentException. createOperation inserts a record
 * through a stored function and returns the new guid, the two find methods map rows to
 * OperationStatusImpl, updateAssignmentprogress stamps progress, and deleteOperation removes an
 * assignment. The SQL strings and column-name constants are static state that all methods share,
 * so the bind order and the select lists must stay in step with them.
 */
package oracle.sysman.emgc.provision.impl.assignment.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;

import oracle.sysman.emgc.provision.OperationStatus;
import oracle.sysman.emgc.provision.OperationType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.OperationStatusImpl;
import oracle.sysman.emgc.provision.impl.assignment.AssignmentImplRsrc;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Data access object for operation rows, built on BaseDAO, which supplies getConnection, s_log and
 * the _context field.
 */
public class ProvisionOperationDAO extends BaseDAO {
    /**
     * Constructor.
     *
     * @param context ProvisionContext
     */
    public ProvisionOperationDAO(final ProvisionContext context) {
        super();
        if (s_log.isInfoEnabled())
            s_log.info("inside ProvisionOperationDAO class");
        // Stores the context in the inherited _context field; no method in this class reads it
        // directly.
        _context = context;
    }

    /**
     * Creates a provision operation record and returns its guid.
     */
    public String createOperation(final OperationType opType, final String jobId, final String statusMsg)
            throws AssignmentException {
        if (s_log.isInfoEnabled())
            s_log.info("ProvisionOperationDAO: inside createOperation");
        Connection conn = null;
        CallableStatement cstmt = null;
        String op_guid = null;
        try {
            conn = getConnection();
            cstmt= conn.prepareCall(CREATE_SQL);
            // Parameter 1 is the function's return value ("? = call"), so it must be registered as
            // a VARCHAR of up to 255 characters before execution for getString(1) to read it
            // afterwards.
            cstmt.registerOutParameter(1, Types.VARCHAR, 255);//registering OUT parameter of procedure
            // The operation type is stored as its key's string form; a null opType throws
            // NullPointerException here, which is not wrapped in AssignmentException.
            cstmt.setString(2, opType.getKey().toString());
            cstmt.setString(3, statusMsg);
            cstmt.setString(4, jobId);
            cstmt.executeUpdate();    //exectuing procedure

            // The guid produced by the stored function becomes the method's result and can be
            // passed to later lookups.
            op_guid=cstmt.getString(1);//getting output .
       }  catch (SQLException e) {
            s_log.error("SQL Exception:ProvisionOperation:create ", e);
            throw new AssignmentException(e);
        }  finally {
            if (cstmt != null)
                JDBCUtil.close(cstmt);
        }
        return op_guid;
    }

    public void deleteOperation(final ProvisioningAssignmentState assignmentState)
            throws AssignmentException
    {
        if (s_log.isInfoEnabled())
            s_log.info("ProvisionAssignmentDAO: inside updateAssignmentOnly");

        // A null state is rejected before any database work, and the parameter name is passed as
        // the message argument of INVALID_PARAMETER.
        if (assignmentState == null)
            throw new AssignmentException(
                    AssignmentImplRsrc.INVALID_PARAMETER,
                    new Object[] { "ProvisioningAssignmentState" });

        // The assignment guid taken from the state's URN keys both the row delete and the stored
        // procedure call.
        String assignment_guid = assignmentState.getUrn().getGuid();
        PreparedStatement pstmt = null;
        CallableStatement cstmt = null;
        ResultSet rs = null;
        if (s_log.isInfoEnabled())
            s_log.info("ProvisionAssignmentDAO:updateAssignment- SQL is " + DELETE_ASSIGNMENT_SQL);
        try {
            Connection conn = getConnection();
            pstmt = conn.prepareStatement(DELETE_ASSIGNMENT_SQL);
            // Both statements are prepared before either runs, so a failure while preparing the
            // call leaves the assignment row untouched.
            cstmt = conn.prepareCall(DELETE_SECRET_PROP);

            int i = 1;
            pstmt.setString(i++, assignment_guid);

            // The assignment row is deleted first; if this throws, the procedure call below is
            // skipped and the exception is wrapped.
            pstmt.executeUpdate();

            // The same guid is passed to the procedure, which removes stored encrypted values for
            // the assignment.
            cstmt.setString(1, assignment_guid);
            cstmt.executeUpdate();

        } catch (SQLException e) {
            s_log.error("SQLException:ProvisionAssignmentDAO:update is=>", e);
            throw new AssignmentException(e);
        } finally {
            if (pstmt != null)
                JDBCUtil.close(pstmt);
            if (cstmt != null)
            	JDBCUtil.close(cstmt);
        }
    }

    /**
     * Method to find the operation execution of the given type for this
     * target.
     *
     *@param status_guid Guid of target
     *@param opType Operation type
     * @return OperationStatus
     *            - the status
     * @throws AssignmentException If find fails
     */
    public OperationStatus findOperation(final String status_guid, final OperationType opType)
            throws AssignmentException {
        if (s_log.isInfoEnabled())
            s_log.info("ProvisionOperationDAO: inside findOperation");
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        OperationStatus oStatus=null;
        try {
            conn = getConnection();
            // Binding order follows the WHERE clause: the operation type key first, then the
            // target guid.
            pstmt = conn.prepareStatement(FIND_ONE_SQL);
            pstmt.setString(1, opType.getKey().toString());
            pstmt.setString(2, status_guid);
            rs = pstmt.executeQuery();
            // Only the first matching row is mapped; if no row matches, oStatus stays null and
            // null is returned.
            if (rs.next()) {
                    // The timestamp is read by position 1 because its select item is a CAST
                    // expression with no column alias; the other columns are read by name.
                    Date timeStamp = rs.getTimestamp(LAST_MODIFIED_TIME);
                    String opGuid = rs.getString(OP_GUID);
                    String jobId = rs.getString(JOB_ID);
                    float fractionComplete = rs.getFloat(FRACTION_COMPLETE);
                    String statusGuid = rs.getString(PROV_TGT_GUID);
                    String targetType = rs.getString(PROV_TARGET_TYPE);
                    // The target URN is built from the row's target type and guid; a UrnException
                    // here aborts the lookup and is rethrown as AssignmentException.
                    URN targetUrn = URN.fromTypeAndGuid(targetType, statusGuid);
                    String statusMsg = rs.getString(STATUS_MSG);
                    // The caller's opType is reused rather than read from the row, since the query
                    // already filters on that type.
                    oStatus = new OperationStatusImpl(opGuid, opType, timeStamp,
                             jobId, fractionComplete, statusMsg, targetUrn);
            }
        } catch (UrnException e) {
            s_log.error("ProvisionOperationDAO-assignment:findOne: URNException ", e);
            throw new AssignmentException(e);
        } catch (SQLException e) {
            s_log.error("SQL Exception:ProvisionOperationDAO-assignment:findOne ", e);
            throw new AssignmentException(e);
        } finally {
            if (rs != null)
                JDBCUtil.close(rs);
            if (pstmt != null)
                JDBCUtil.close(pstmt);
        }
        return oStatus;
    }

    /**
     * The method returns the OperationStatus array
     *
     *@param assignment_guid Assignment GUID
     *@return OperationStatus[] Array of OperationStatus
     *@throws AssignmentException in case of error
     *
     */
    public OperationStatus[] findAllOperations(final String assignment_guid) throws AssignmentException {
        if (s_log.isInfoEnabled()) {
            s_log.info("ProvisionOperationDAO: inside findAllOperations");
            s_log.info("ProvisionOperationDAO:findAllOperations: SQL String is "+ FIND_ALL_SQL);
            s_log.info("ProvisionOperationDAO: Assignment GUID is " + assignment_guid);
        }

        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        ArrayList opStatusList = new ArrayList();

        try {
            conn = getConnection();
            // The result set is opened scroll-sensitive and read-only, but it is only walked
            // forward below.
            pstmt = conn.prepareStatement(FIND_ALL_SQL, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
            pstmt.setString(1, assignment_guid);
            rs = pstmt.executeQuery();

            // Rows arrive in ascending LAST_MODIFIED_TIME order, and the list keeps that order;
            // for example, three history entries give a three-element array, oldest first.
            while (rs.next()) {
                // Add entry to the list
                Date timeStamp = rs.getTimestamp(LAST_MODIFIED_TIME);
                String opGuid = rs.getString(OP_GUID);
                String opTypeKey = rs.getString(OP_TYPE_KEY);
                String jobId = rs.getString(JOB_ID);
                float fractionComplete = rs.getFloat(FRACTION_COMPLETE);
                String statusGuid = rs.getString(PROV_TGT_GUID);
                String targetType = rs.getString(PROV_TARGET_TYPE);
                URN targetUrn = URN.fromTypeAndGuid(targetType, statusGuid);
                String statusMsg = rs.getString(STATUS_MSG);

                // Unlike findOperation, the type here is read from each row, because one
                // assignment can have operations of several types.
                OperationType opType = OperationType.fromKey(opTypeKey);

                OperationStatus ostatus = new OperationStatusImpl(opGuid, opType,
                     timeStamp, jobId, fractionComplete, statusMsg, targetUrn);
                opStatusList.add(ostatus);
            }
        } catch (UrnException e) {
            s_log.error("ProvisionOperationDAO-assignment:findAll: URNException ", e);
            throw new AssignmentException(e);
       } catch (SQLException e) {
            s_log.error("ProvisionOperationDAO: SQLException- findAll ", e);
            throw new AssignmentException(e);
        } finally {
            if (rs != null)
                JDBCUtil.close(rs);
            if (pstmt != null)
                JDBCUtil.close(pstmt);
        }
        if (s_log.isInfoEnabled())
            s_log.info("ProvisionOperationDAO:findAllOperations Found " + opStatusList.size() + " OperationStatus Entry");
        // An empty result yields null rather than a zero-length array, so callers must check for
        // null.
        if (0 == opStatusList.size())
            return null;
        OperationStatus[] opstatus = new OperationStatus[opStatusList
                .size()];
        // Passing a correctly sized array makes toArray fill it in place, so the typed
        // OperationStatus[] is returned.
        opStatusList.toArray(opstatus);

        return opstatus;

    }
    /**
     * Update assignment progress for assignment
     *
     * @param fractionComplete fraction of the operation completed
     * @param assignment_guid assignment guid
     * @param opType operation type
     * @throws AssignmentException in case of error
     */
    public void updateAssignmentprogress(final float fractionComplete, final String assignment_guid, final OperationType opType)
            throws AssignmentException {
        if (s_log.isInfoEnabled())
            s_log.info("ProvisionOperationDAO: inside updateAssignmentprogress");

        Connection conn = null;
        PreparedStatement pstmt = null;

        try {
            if (s_log.isInfoEnabled())
                s_log.info("operationdao: UPDATE-ASSIGNMENT_SQL is " + UPDATE_ASSIGNMENT_SQL);

            conn = getConnection();
            pstmt = conn.prepareStatement(UPDATE_ASSIGNMENT_SQL);
            int i = 1;
            // Parameters are bound in placeholder order: fraction complete, assignment guid, then
            // the operation type key.
            pstmt.setFloat(i++, fractionComplete);
            pstmt.setString(i++, assignment_guid);
            pstmt.setString(i++, opType.getKey().toString());
            // Every operation of that type linked to the assignment through MGMT_PROV_HISTORY is
            // updated; zero matches is not an error, and the modification time comes from the
            // database clock.
            pstmt.executeUpdate();
        }catch (SQLException e) {
            s_log.error("SQL Exception:ProvisionOperation:update-ASSIGNMENT ", e);
            throw new AssignmentException(e);
        } finally {
            if (pstmt != null)
                JDBCUtil.close(pstmt);
        }
    }

    // SQL QUERIES
    private static final String CREATE_SQL =
            "{ ? = call MGMT_PROVISION.insert_provision_op_table( ? , ?, ? ) }";

    /**
     * Stored procedure that takes an assignment guid; deleteOperation calls it after deleting the
     * assignment row.
     */
    private static final String DELETE_SECRET_PROP =
            "{ call MGMT_SWLIB.delete_encrypted_vals( ? ) }";

    /**
     * Select list for findOperation; STATUS_MSG, PROV_TGT_GUID and PROV_TARGET_TYPE must keep
     * these names for the by-name reads.
     */
    private static final String FIND_ONE_SQL =
            "SELECT CAST(LAST_MODIFIED_TIME AS TIMESTAMP), OP_GUID, OP_TYPE, JOB_ID, "
            + " FRACTION_COMPLETE, STATUS_MSG, PROV_TGT_GUID, PROV_TARGET_TYPE "
            + " FROM MGMT_PROVISION_STATUS_OP "
            + " WHERE OP_TYPE = ? and PROV_TGT_GUID = ? ";

    /**
     * Joins the assignment to its history, the history to each operation, and the history to its
     * target status row, so one row comes back per history entry.
     */
    private static final String FIND_ALL_SQL =
            "SELECT CAST(OP.LAST_MODIFIED_TIME AS TIMESTAMP), OP.OP_GUID, "
            + " OP.OP_TYPE, OP.JOB_ID, OP.FRACTION_COMPLETE, OP.STATUS_MSG, "
            + " TGT.PROV_TGT_GUID, TGT.PROV_TARGET_TYPE "
            + " FROM MGMT_PROV_ASSIGNMENT ASN, MGMT_PROV_HISTORY HIST, "
            + "MGMT_PROV_OPERATION OP, MGMT_PROV_TGT_STATUS TGT "
            + " WHERE ASN.ASSIGNMENT_GUID = ? AND ASN.ASSIGNMENT_GUID = HIST.ASSIGNMENT_GUID "
            + " AND HIST.OP_GUID = OP.OP_GUID AND TGT.PROV_TGT_GUID = HIST.PROV_TGT_GUID "
            + " ORDER BY OP.LAST_MODIFIED_TIME";

        /**
         * The subquery limits the update to the assignment's operations through MGMT_PROV_HISTORY,
         * and the OP_TYPE filter narrows it to one type.
         */
        private static final String UPDATE_ASSIGNMENT_SQL =
            "UPDATE MGMT_PROV_OPERATION SET FRACTION_COMPLETE = ?, "
            + " LAST_MODIFIED_TIME = SYSTIMESTAMP WHERE OP_GUID IN "
            + " (SELECT OP_GUID FROM MGMT_PROV_HISTORY WHERE "
            + " ASSIGNMENT_GUID = ? ) AND OP_TYPE=?";

        /**
         * Removes only the assignment row itself; the stored procedure call is issued separately
         * afterwards.
         */
        private static final String DELETE_ASSIGNMENT_SQL =
            "DELETE FROM MGMT_PROV_ASSIGNMENT WHERE ASSIGNMENT_GUID = ?";

   // SQL Column Names 
    private static final int LAST_MODIFIED_TIME = 1;
    /**
     * These labels must match the column names in both select lists; LAST_MODIFIED_TIME above is
     * an index, not a name, because its select item is a CAST expression.
     */
    private static final String OP_GUID = "OP_GUID";
    private static final String OP_TYPE_KEY = "OP_TYPE";
    private static final String JOB_ID = "JOB_ID";
    private static final String FRACTION_COMPLETE = "FRACTION_COMPLETE";
    private static final String STATUS_MSG = "STATUS_MSG";
    private static final String PROV_TGT_GUID = "PROV_TGT_GUID";
    private static final String PROV_TARGET_TYPE = "PROV_TARGET_TYPE";

}
