/*
 * Reads and writes virtualization requests and their child rows in the repository through JDBC,
 * and looks up related targets and jobs. Every method takes its connection from the current
 * VirtualizationContext through getConnection and closes only its own statements and result sets.
 * Saving inserts the VT_REQUEST row with an empty blob, reads the new ID back by name and creator,
 * fills the blob through a locked select, and then replaces the destination-target,
 * resource-summary and resource-detail rows through the manage helpers; editRequest follows the
 * same order for an existing ID. getRequest rebuilds a RequestImpl from the summary view plus the
 * destination targets. The remaining methods update end-job columns, reschedule or remove start
 * and end jobs through JobManager, and check the begin and end times of parent and child requests.
 */
package oracle.sysman.vt.service.request.impl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.RAW;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;

/**
 * RequestDAO is the data access controller of Request class.
 */
public class RequestDAO {
    /**
     * Used by the lookup methods to log SQL failures at SEVERE before rethrowing them, and by the
     * reschedule methods before they raise a RequestMgmtException.
     */
    private static final Logger logger 
    = Logger.getLogger(RequestDAO.class);

    /**
     * A US-locale Gregorian calendar. Calendar is not thread-safe, so JDBC timestamp binds and
     * reads in this class use a new calendar each time.
     */
    private static Calendar usCalendar() {
        return new GregorianCalendar(Locale.US);
    }

    /**
     * Lists 23 columns, matched one-to-one by 23 values. The fifteen placeholders fill, in order:
     * name, type, source binary type and id, manager GUID, description, requesting application,
     * creator, LAST_MODIFICATION_DATE, status, begin and end dates, parent request ID, time zone
     * region and callback class. REQUEST_ID comes from VT_REQUEST_SEQ and CREATION_DATE from
     * SYSDATE. IS_ARCHIVED and IS_STALE start at 0 and both job IDs start null. CONFIG_DATA starts
     * as an empty blob that saveRequest fills afterwards.
     */
    private static final String INSERT_REQUEST = 
        "INSERT INTO VT_REQUEST( "+
        "REQUEST_ID, "+
        " REQUEST_NAME,"+
        " REQUEST_TYPE,"+
        " SOURCE_BINARY_TYPE ,"+
        " SOURCE_BINARY_ID ,"+
        "OVM_MANAGER_TARGET_GUID,"+
        " DESCRIPTION ,"+
        " REQUESTING_APPLICATION ,"+
        " CREATED_BY, "+
        " CREATION_DATE,"+
        " LAST_MODIFIED_BY,"+
        "LAST_MODIFICATION_DATE,"+
        "    STATUS,"+
        "    IS_ARCHIVED,"+
        " IS_STALE,"+
        "    BEGIN_DATE,"+
        "    END_DATE,"+
        "     BEGIN_JOB_INSTANCE_ID,"+
        "   END_JOB_INSTANCE_ID,"+
        " PARENT_REQUEST_ID,"+
        "   TIMEZONE_REGION,"+
        " CALLBACK_CLASSNAME,"+
        "  CONFIG_DATA)"+
        " VALUES (VT_REQUEST_SEQ.nextval, ?, ?, ?, ?, ?, ?, ?, ?,"+
        " SYSDATE, null, ?, ?, 0, 0,? , ?, null, null, ?, ?, ?, empty_blob() )";

    /**
     * This and the next two lookups each map one target type to its manager. The server pool, zone
     * and server tables name their columns differently, so the aliases ovmname and ovmguid let
     * getParentOvmTargetNameGUID read any of them with one loop. The GUID is passed as hex text
     * and converted by HEXTORAW.
     */
    private static final String POOL_SQL_REQUEST = "select POVM_MANAGER_TARGET_NAME ovmname, POVM_MANAGER_TARGET_GUID ovmguid from VT_VSP_FLAT_ASSOC where TARGET_GUID=HEXTORAW(?)";
    private static final String ZONE_SQL_REQUEST = "select parent_target_name ovmname, parent_target_guid ovmguid from VT_ZONE_OVM_MANAGER_ASSOC where TARGET_GUID=HEXTORAW(?)" ;
    private static final String VS_SQL_REQUEST  = "select POVM_MANAGER_TARGET_NAME ovmname, POVM_MANAGER_TARGET_GUID ovmguid from VT_VS_FLAT_ASSOC where TARGET_GUID=HEXTORAW(?)";
    /**
     * Matches on name and creator, the same pair getRequestIDByName uses to pick out a request.
     */
    private static final String GET_REQUEST_SUMMARY_BY_NAME =
        "SELECT * FROM GP_VT_REQUEST_SUMMARY_VIEW WHERE REQUEST_NAME=? AND CREATED_BY=?";

    /**
     * getRequest reads every request field, plus the resource totals STORAGE, MEMORY, CPUS, VMS
     * and STATIC_IPS, from this single view row.
     */
    private static final String GET_REQUEST_SUMMARY_BY_ID =
        "SELECT * FROM GP_VT_REQUEST_SUMMARY_VIEW WHERE REQUEST_ID=?";

    private static final String GET_REQUEST_CALLBACK_CLASSNAME_BY_ID =
        "SELECT CALLBACK_CLASSNAME FROM VT_REQUEST WHERE REQUEST_ID=?";

    private static final String GET_REQUEST_CONFIG_DATA =
        "SELECT CONFIG_DATA FROM VT_REQUEST WHERE REQUEST_ID=?";

    private static final String GET_REQUEST_TYPE =
        "SELECT REQUEST_TYPE FROM VT_REQUEST WHERE REQUEST_ID=?";

    /**
     * saveRequest uses this to learn the ID that the sequence gave the row it just inserted, so
     * the name and creator pair has to pick out that row.
     */
    private static final String GET_ID_BY_NAME =
        "SELECT REQUEST_ID FROM VT_REQUEST WHERE REQUEST_NAME=? AND CREATED_BY=?";

    /**
     * Removes only the main row; the child tables have their own delete statements below.
     */
    private static final String DELETE_REQUEST =
        "DELETE FROM VT_REQUEST WHERE REQUEST_ID=?";

    private static final String DELETE_REQUEST_DEST_TARGETS =
        "DELETE FROM VT_REQUEST_DEST_TARGETS WHERE REQUEST_ID=?";

    /**
     * Positional insert with no column list: the first value is the request ID and the second the
     * destination target GUID, as manageDestTargets binds them.
     */
    private static final String INSERT_REQUEST_DEST_TARGETS =
        "INSERT INTO VT_REQUEST_DEST_TARGETS VALUES(?,?)";

    private static final String GET_DEST_TARGETS_BY_ID =
        "SELECT DEST_TARGET_GUID FROM VT_REQUEST_DEST_TARGETS WHERE REQUEST_ID=?";

    private static final String GET_SUMMARY_BY_ID =
        "SELECT * FROM VT_REQUEST_RES_SUMMARY WHERE REQUEST_ID=?";

    private static final String DELETE_SUMMARY =
        "DELETE FROM VT_REQUEST_RES_SUMMARY WHERE REQUEST_ID=?";

    /**
     * Positional insert of request ID, resource type code and reserved amount;
     * manageResourceSummary writes one such row for each non-null measure.
     */
    private static final String INSERT_SUMMARY =
        "INSERT INTO VT_REQUEST_RES_SUMMARY VALUES(?,?,?)";

    private static final String GET_DETAILS_BY_ID =
        "SELECT * FROM VT_REQUEST_RES_DETAILS WHERE REQUEST_ID=?";

    private static final String DELETE_DETAILS =
        "DELETE FROM VT_REQUEST_RES_DETAILS WHERE REQUEST_ID=?";

    /**
     * The five bound values are request ID, resource type code, resource ID, element ID and
     * reservation count; the sixth column is always inserted as 0.
     */
    private static final String INSERT_DETAILS =
        "INSERT INTO VT_REQUEST_RES_DETAILS VALUES(?,?,?,?,?,0)";

    /**
     * Returns name and type for a GUID given as hex text; getTargetDetails and, through it,
     * isExalogic use it.
     */
    private static final String GET_TARGET_DETAILS = "SELECT TARGET_NAME, TARGET_TYPE FROM MGMT_TARGETS WHERE TARGET_GUID=HEXTORAW(?)";

    /**
     * Finds a target by name and type among the targets whose RequestId property equals the given
     * request ID.
     */
    private static final String GET_TARGET_GUID = "SELECT TARGET_GUID FROM MGMT$TARGET_PROPERTIES WHERE TARGET_NAME = ? AND TARGET_TYPE = ? AND PROPERTY_VALUE = ? AND PROPERTY_NAME = 'RequestId'" ;
    
    /**
     * Writes the status and both job instance IDs together with the begin job name; the end job
     * name and times are left to the end-job update statements below.
     */
    private static final String UPDATE_REQUEST_AFTER_PROCESSING =
        "UPDATE VT_REQUEST SET STATUS=?, BEGIN_JOB_INSTANCE_ID=?, END_JOB_INSTANCE_ID=?, BEGIN_JOB_NAME=? WHERE REQUEST_ID=?";
    
    private static final String UPDATE_REQUEST_END_JOB_ID = 
    	"UPDATE VT_REQUEST SET END_JOB_INSTANCE_ID=? WHERE REQUEST_ID=?";
    
    /**
     * A target can carry several property rows, so grouping on GUID, name and type returns each
     * target once.
     */
    private static final String GET_ALL_MANAGEABLE_ENTITIES_FROM_REQUEST =
    	"SELECT TARGET_GUID,TARGET_NAME,TARGET_TYPE FROM MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME = 'RequestId' AND PROPERTY_VALUE = ? GROUP BY TARGET_GUID,TARGET_NAME,TARGET_TYPE" ;
    
    /**
     * Changes only the editable fields and stamps LAST_MODIFICATION_DATE from the database clock;
     * name, type, creator, status and the job columns stay as they are.
     */
    private static final String UPDATE_REQUEST_BASIC_INFO = 
                                  "update VT_REQUEST set "+
                                  "DESCRIPTION =?, "+
                                  "  LAST_MODIFIED_BY=?, "+
                                  "  LAST_MODIFICATION_DATE=SYSDATE, "+
                                  "   BEGIN_DATE=?, "+
                                  "  END_DATE=?, "+ 
                                  "  TIMEZONE_REGION=? "+
                                  "where request_id=?";
    
    
    /**
     * Sets the end job ID, name and start time in one update; the end job's finish time is written
     * separately by UPDATE_REQUEST_END_JOB_END_TIME.
     */
    private static final String UPDATE_REQUEST_END_JOB_INFO = "UPDATE VT_REQUEST SET  END_JOB_INSTANCE_ID=?, END_JOB_NAME=?,  END_JOB_START_TIME=? WHERE REQUEST_ID=?" ;
    /**
     * Looks up a job's name and owner from its execution ID; these are the two values
     * Job.createForExisting takes.
     */
    private static final String GET_JOB_INFO = "SELECT A.JOB_NAME,A.JOB_OWNER   "+
                                                "FROM MGMT$JOB_EXECUTION_HISTORY A   "+ 
                                                "WHERE A.EXECUTION_ID = ?"  ;

    private static final String UPDATE_REQUEST_END_JOB_END_TIME = "UPDATE VT_REQUEST SET END_JOB_END_TIME=? WHERE REQUEST_ID=?" ;

    /**
     * The aggregate type is a bound parameter, so the same query can find any kind of container of
     * a member target.
     */
    private static final String GET_PARENT_TARGET_GUID_FROM_GVM_GUID = "SELECT AGGREGATE_TARGET_GUID AS PARENT_TARGET_GUID, AGGREGATE_TARGET_NAME AS PARENT_TARGET_NAME FROM MGMT$TARGET_FLAT_MEMBERS WHERE MEMBER_TARGET_GUID= ? AND AGGREGATE_TARGET_TYPE=?" ;
    private static final String GET_OVM_GUID_FROM_GVM_GUID = "SELECT AGGREGATE_TARGET_NAME AS POVM_MANAGER_TARGET_NAME FROM MGMT$TARGET_FLAT_MEMBERS  WHERE AGGREGATE_TARGET_TYPE=? AND MEMBER_TARGET_GUID=? AND MEMBER_TARGET_NAME=?" ;
    /**
     * Matches the property under either name, RequestId or request_id, and joins it to the request
     * row to get that request's END_DATE.
     */
    private static final String GET_PARENT_REQUEST_END_TIME_BY_GUID = "SELECT END_DATE FROM VT_REQUEST r, MGMT$TARGET_PROPERTIES p WHERE p.TARGET_GUID=? AND p.PROPERTY_NAME IN ('RequestId', 'request_id') AND p.PROPERTY_VALUE=r.REQUEST_ID";    
    /**
     * An aggregate with no GROUP BY, so it always returns exactly one row; when the request has no
     * children both maxima are NULL.
     */
    private static final String GET_MAX_END_TIME_OF_CHILD_REQUETS = "SELECT MAX(END_DATE), MAX(BEGIN_DATE) FROM VT_REQUEST r WHERE r.PARENT_REQUEST_ID=?";
    /**
     * Saves a request to MRS
     * @param request
     * @return request ID on succesful save
     * @throws Exception
     */
    static Integer saveRequest(Request request) throws Exception{

        Connection conn= getConnection();
        PreparedStatement stmt = null;
        PreparedStatement stmt1 = null; 

        ResultSet rs=null;

        try{

            // Placeholder numbers follow the column order described for INSERT_REQUEST; all
            // fifteen must be bound before executeUpdate, since an unbound parameter makes the
            // statement fail.
            stmt = conn.prepareStatement(INSERT_REQUEST);
            //request_name

            stmt.setString(1,request.getRequestName());
            //VT_REQUEST_TYPE
            stmt.setString(2, request.getRequestType().getValue());
            //source binary   
            if(request.getSourceBinary()==null)
            {
                // With no source binary both the type and ID columns are NULL; getRequest then
                // leaves the source binary unset, because it rebuilds one only when both columns
                // are non-empty.
                stmt.setNull(3, Types.NULL);
                stmt.setNull(4, Types.NULL);
            }
            else
            {   
                stmt.setString(3, request.getSourceBinary().getType().toString());
                stmt.setString(4,request.getSourceBinary().getIdentifier());
            }
            //ovm manager guid
            stmt.setString(5, request.getOvmManagerGUID());
            stmt.setString(6,request.getDescription());
            stmt.setString(7,request.getRequestingApplication());
            stmt.setString(8,request.getCreatedBy());
            // Parameter 9 is LAST_MODIFICATION_DATE in the column list, so a new row starts with
            // no modification date; LAST_MODIFIED_BY is already the literal null in the VALUES
            // clause.
            stmt.setNull(9, Types.NULL);//may be required updating USER
            // Every new request starts in SCHEDULING; updateRequestAfterProcessing replaces the
            // status later.
            stmt.setString(10, Request.RequestStatus.SCHEDULING.getValue());
            // 11 and 12 is start - end time

            if(request.getLifeTime() == null)
            {
                // A request saved without a lifetime gets one built from a new Schedule with no
                // end, and the request object itself is updated, so the caller sees the lifetime
                // that was stored.
                Schedule sch_now = new Schedule();
                Request.RequestLifeTime ltime = Request.RequestLifeTime.getInstance(sch_now, null);
                request.setLifeTime(ltime);

            }

            if(request.getLifeTime() != null )
            {
                // Timestamps are bound with a US-locale Gregorian calendar. getRequest reads them
                // back with a calendar of the same kind, so the time stored and the time read agree.
                Timestamp timeS = new Timestamp(request.getLifeTime().getStartDate().getTime());
                stmt.setTimestamp(11, timeS, usCalendar());
                if(request.getLifeTime().getEndDate() != null )
                {
                    Timestamp timeE = new Timestamp(request.getLifeTime().getEndDate().getTime());
                    stmt.setTimestamp(12, timeE, usCalendar());
                }
                else
                {
                    // A null end date is stored as NULL and leaves the request open-ended;
                    // isValidStartTimeForChildRequest accepts any child start under a parent with
                    // no end.
                    stmt.setNull(12, Types.NULL);
                }
            }

            //parent request id
            if(request.getParentRequestID() != null)
                stmt.setInt(13, request.getParentRequestID());
            else
                stmt.setNull(13, Types.NULL);
            //timezone info
            if(request.getLifeTime()!= null && request.getLifeTime().getTimezoneRegion()!=null)
                stmt.setString(14, request.getLifeTime().getTimezoneRegion());
            else
                stmt.setNull(14, Types.NULL);
            //callback class name
            if(request.getRequestCallbackClass()!= null)
                stmt.setString(15, request.getRequestCallbackClass());
            else
                stmt.setNull(15, Types.NULL);
            // The config data is serialized before the insert, so a serialization failure stops
            // the save before any row exists. The cast requires the config data to be a non-null
            // RequestConfigDataImpl.
            byte[] objBytes;
            //config class type and object
            objBytes = ((RequestConfigDataImpl)request.getRequestConfigData()).toSerializedByteArray();
            // The row is inserted with CONFIG_DATA as an empty blob; the real bytes can only be
            // written once the row exists and its blob locator can be selected.
            stmt.executeUpdate();
            // The new REQUEST_ID is taken from the sequence inside the insert and is not returned
            // by it, so it is read back by name and creator. If several rows share both,
            // getRequestIDByName keeps the last row the query returns.
            Integer genID = getRequestIDByName(request.getRequestName(), request.getCreatedBy());

            // No matching row means the insert produced no readable request, so the save stops
            // with error 1002 before any blob or child rows are written.
            if(genID==null)
                throw new RequestMgmtException(1002,
                                               "Error while saving the request. Please check logs for details.",null);


            // config data is written into the empty blob created by the insert
            if(objBytes!=null)
            {
                    // FOR UPDATE locks the row so that its blob can be changed through the locator
                    // returned here; setBytes starts at position 1 because blob positions are
                    // 1-based.
                    stmt1 = conn.prepareStatement("select config_data from vt_request " +
                                                         "where request_id=? " +
                                           "for update");
                stmt1.setInt(1, genID);
                rs= stmt1.executeQuery();

                // Only one row has this ID, so the blob is written once. The destination-target,
                // summary and detail rows follow only now, because each of their tables is keyed
                // by the new REQUEST_ID.
                while (rs.next()) {
                    Blob blob = rs.getBlob(1);
                    blob.setBytes(1, objBytes);
                }
            }

            //save other objects to other tables

            //dest target guids
            if(request.getDestTargetGUIDs()!=null)
                manageDestTargets(genID,request.getDestTargetGUIDs());

            //resource usage summary
            if(request.getResourceUsageSummary()!=null)
                manageResourceSummary(genID,request.getResourceUsageSummary(),false);

            // Resource usage details live inside the config data object, so they are written only
            // when it is a RequestConfigDataImpl carrying a non-null array.
            if(request.getRequestConfigData() instanceof RequestConfigDataImpl)
            {
                ResourceUsageDetailsImpl[] resourceUsageDetails = 
                    ((RequestConfigDataImpl) request.getRequestConfigData()).getResourceUsageDetails();
                //resource usage details
                if(resourceUsageDetails!=null)
                    manageResourceDetails(genID, resourceUsageDetails);

            }
            //update request Id in request obj
            RequestImpl reqImpl= (RequestImpl)request;
            // The generated ID is written back into the caller's object, which must be a
            // RequestImpl for this cast to succeed.
            reqImpl.setRequestId(genID);
            //return request ID
            return genID;
        }finally{
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
            JDBCUtil.close(stmt1);
        }

    }
    
    /**
     * Replaces the serialized config data of an existing request by writing the new bytes into its
     * locked blob, the same way saveRequest does. If serialization yields null, or no row has the
     * ID, nothing is written and no error is raised.
     */
    static void updateRequestConfigData(Integer requestId,RequestConfigData configData) throws Exception {
        Connection conn= getConnection();
        PreparedStatement stmt = null;
        ResultSet rs=null;
        try{


            byte[] objBytes;
            //config class type and object
            objBytes = ((RequestConfigDataImpl)configData).toSerializedByteArray();
            if(objBytes!=null)
            {
                    stmt = conn.prepareStatement("select config_data from vt_request " +
                                                         "where request_id=? " +
                                           "for update");
                stmt.setInt(1, requestId);
                rs= stmt.executeQuery();

                while (rs.next()) {
                    Blob blob = rs.getBlob(1);
                    blob.setBytes(1, objBytes);
                }
            }

        }finally{
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
        


            }
    }

    
    /**
     * Issues a single delete on VT_REQUEST by ID; this method does not touch the
     * destination-target, summary or detail rows, and an unknown ID deletes nothing without error.
     */
    static void deleteRequest(Integer requestId)throws Exception{

        Connection conn= getConnection();
        PreparedStatement stmt = null;
        try{

            stmt = conn.prepareStatement(DELETE_REQUEST);

            stmt.setInt(1,  requestId );

            stmt.execute();
        }finally{

            JDBCUtil.close(stmt);
        }

    }
    

    /**
     * used in context of life cycle related handling
     * @param status
     * @param startJobGUID
     * @param endJobGUID
     * @param startJobName
     * @param requestId
     * @throws Exception
     */
    static void updateRequestAfterProcessing(Request.RequestStatus status, String startJobGUID, String endJobGUID,
                                             String startJobName, 
                                             Integer requestId) throws Exception {
        Connection conn = getConnection();
        PreparedStatement stmt = null;
        try {
            // All four columns are overwritten on every call, so a caller must pass the current
            // values of any job fields it means to keep.
            stmt = conn.prepareStatement(UPDATE_REQUEST_AFTER_PROCESSING);
            stmt.setString(1, status.getValue());
            stmt.setString(2, startJobGUID);
            stmt.setString(3, endJobGUID);
            stmt.setString(4, startJobName);
            stmt.setInt(5, requestId);
            stmt.executeUpdate();
        } finally {
            JDBCUtil.close(stmt);
        }
    }
   
    
    /**
     * Fills the given request object with the stored data of the request.
     * @param requestId
     * @param rtnObj
     * @throws Exception
     */
    public static void getRequest(Integer requestId, RequestImpl rtnObj)
    throws Exception {
        Connection conn = getConnection();
        PreparedStatement stmt = null;
        ResultSet rs1 = null;

        try {
            // The summary view row supplies almost every field; destination targets come from a
            // second query after the loop, so even an ID with no summary row leaves rtnObj with an
            // empty destination array.
            stmt = conn.prepareStatement(GET_REQUEST_SUMMARY_BY_ID);
            stmt.setInt(1, requestId);

            rs1 = stmt.executeQuery();
            // One row is expected per ID; with none, rtnObj keeps whatever values it already had
            // except the destination targets.
            while (rs1.next()) {
                //VT_REQUEST.REQUEST_ID
                rtnObj.setRequestId(requestId);

                //VT_REQUEST.IS_ARCHIVED
                Integer is_archived = rs1.getInt("is_archived");
                // getInt returns 0 for SQL NULL, so a NULL IS_ARCHIVED reads as not archived; only
                // the value 1 marks the request archived, and any other number counts as false.
                rtnObj.setArchived(is_archived == null ? false :
                                   (is_archived == 1 ? true : false));
                //VT_REQUEST.CREATED_BY ,
                rtnObj.setCreatedBy(rs1.getString("CREATED_BY"));
                //VT_REQUEST.CREATION_DATE 
                rtnObj.setCreationTime(rs1.getTimestamp("CREATION_DATE", usCalendar())!=null?new Date(rs1.getTimestamp("CREATION_DATE", usCalendar()).getTime()):null);

                //VT_REQUEST.DESCRIPTION ,
                rtnObj.setDescription(rs1.getString("DESCRIPTION"));
                 
                //VT_REQUEST.END_JOB_NAME ,
                //VT_REQUEST.END_JOB_START_TIME 
                //VT_REQUEST.END_JOB_END_TIME   
                rtnObj.setEndJobName(rs1.getString("END_JOB_NAME"));
                // Each timestamp column is read through a fresh US calendar and, when non-null,
                // turned into a java.sql.Date holding the same millisecond value; a NULL column
                // gives null instead of an exception.
                rtnObj.setEndJobBeginDate(rs1.getTimestamp("END_JOB_START_TIME", usCalendar())!=null?new Date(rs1.getTimestamp("END_JOB_START_TIME", usCalendar()).getTime()):null);
                rtnObj.setEndJobFinishDate(rs1.getTimestamp("END_JOB_END_TIME", usCalendar())!=null?new Date(rs1.getTimestamp("END_JOB_END_TIME", usCalendar()).getTime()):null);

                rtnObj.setEndJobGUID(rs1.getString("END_JOB_INSTANCE_ID"));
                rtnObj.setLastModificationTime(rs1.getTimestamp("LAST_MODIFICATION_DATE", usCalendar())!=null?new Date(rs1.getTimestamp("LAST_MODIFICATION_DATE", usCalendar()).getTime()):null);
                rtnObj.setLastModifiedBy(rs1.getString("LAST_MODIFIED_BY"));
                //VT_REQUEST.BEGIN_DATE
                //VT_REQUEST.END_DATE
                Timestamp begintimes = rs1.getTimestamp("BEGIN_DATE", usCalendar());
                // Begin, end and time zone are handed together to VtServiceUtil.createLifeTime,
                // matching the three lifetime columns that saveRequest and editRequest write.
                Timestamp end_times = rs1.getTimestamp("END_DATE", usCalendar());
                String timeZone_s = rs1.getString("TIMEZONE_REGION");
                
                        
                Request.RequestLifeTime liftTime = VtServiceUtil.createLifeTime(begintimes,end_times,timeZone_s);
                rtnObj.setLifeTime(liftTime);
                //VT_REQUEST.OVM_MANAGER_TARGET_GUID
                rtnObj.setOvmManagerGUID(rs1.getString("OVM_MANAGER_TARGET_GUID"));
                //VT_REQUEST.PARENT_REQUEST_ID
                Object parentRequestId = rs1.getObject("PARENT_REQUEST_ID");
                // getObject keeps a NULL parent apart from a real ID, which getInt would turn into
                // 0; a non-null value arrives as a Number and is narrowed to int.
                rtnObj.setParentRequestID(parentRequestId != null ? ((Number) parentRequestId).intValue() : null);
                //Request ID
                rtnObj.setRequestId(requestId);
                //VT_REQUEST.REQUESTING_APPLICATION
                rtnObj.setRequestingApplication(rs1.getString("REQUESTING_APPLICATION"));
                rtnObj.setRequestName(rs1.getString("REQUEST_NAME"));
                //VT_REQUEST.REQUEST_TYPE
                rtnObj.setRequestType(RequestType.fromString(rs1.getString("REQUEST_TYPE")));

                // These totals are read with getInt and getLong, so a NULL in any of the columns
                // comes back as 0 rather than null, and the summary object cannot tell an absent
                // measure from a zero one.
                RequestImpl.ResourceUsageSummaryImpl resUsageSummary =
                    new RequestImpl.ResourceUsageSummaryImpl();
                //VT_REQUEST_RES_SUMMARY.STORAGE
                resUsageSummary.setTotDiskSpace(rs1.getLong("STORAGE"));
                //VT_REQUEST_RES_SUMMARY.MEMORY
                resUsageSummary.setAmtMemory(rs1.getInt("MEMORY"));
                //VT_REQUEST_RES_SUMMARY.CPUS ,
                resUsageSummary.setNumCPUs(rs1.getInt("CPUS"));
                //VT_REQUEST_RES_SUMMARY.VMS
                resUsageSummary.setNumGuestVMs(rs1.getInt("VMS"));
                //VT_REQUEST_RES_SUMMARY.STATIC_IPS
                resUsageSummary.setNumStaticIPs(rs1.getInt("STATIC_IPS"));
                //m  handling resourceusage summary 
                rtnObj.setResourceUsageSummary(resUsageSummary);

                //VT_REQUEST.SOURCE_BINARY_ID // special object requiring SOURCE_BINARY_TYPE column    
                String srcBinaryType = rs1.getString("SOURCE_BINARY_TYPE");
                String srcBinaryID = rs1.getString("SOURCE_BINARY_ID");
                // Both type and ID must be non-empty before a source binary is rebuilt; otherwise
                // the field on rtnObj stays as it was.
                if(srcBinaryType!=null && !srcBinaryType.equals("") && srcBinaryID!=null && !srcBinaryID.equals(""))
                rtnObj.setSourceBinary(Request.SourceBinary.getInstance(Request.SourceBinary.Type.fromString(srcBinaryType),srcBinaryID));

                //VT_REQUEST.BEGIN_JOB_NAME ,
                //VT_REQUEST.BEGIN_JOB_START_TIME ,
                //VT_REQUEST.BEGIN_JOB_END_TIME  ,
                rtnObj.setStartJobName(rs1.getString("BEGIN_JOB_NAME"));
                rtnObj.setStartJobBeginDate(rs1.getTimestamp("BEGIN_JOB_START_TIME", usCalendar())!=null?new Date(rs1.getTimestamp("BEGIN_JOB_START_TIME", usCalendar()).getTime()):null);
                rtnObj.setStartJobFinishDate(rs1.getTimestamp("BEGIN_JOB_END_TIME", usCalendar())!=null?new Date(rs1.getTimestamp("BEGIN_JOB_END_TIME", usCalendar()).getTime()):null);
                //VT_REQUEST.BEGIN_JOB_INSTANCE_ID
                rtnObj.setStartJobGUID(rs1.getString("BEGIN_JOB_INSTANCE_ID"));
                //VT_REQUEST.STATUS
                rtnObj.setStatus(Request.RequestStatus.fromValue(rs1.getString("STATUS")));



                //m  handling RequestCallBack class name
                rtnObj.setRequestCallbackClass(rs1.getString("CALLBACK_CLASSNAME"));


                //VT_REQUEST.CONFIG_DATA 
                Blob configData = rs1.getBlob("CONFIG_DATA");
                // saveRequest always inserts empty_blob(), so a NULL config blob is treated as an
                // invalid row and raised as an error instead of being skipped.
                if((configData ==null))
                    throw new Exception("Request config data is Null. Request structure is not valid.");
                InputStream inputStream = configData.getBinaryStream();

                if(inputStream==null)
                    throw new Exception("Input stream for Request config data could not be obtained.");
                try {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // The stream is copied one byte per read into an in-memory buffer; read returns 1
                // while data remains and -1 at the end, which stops the loop. An empty blob gives
                // an empty array.
                byte[] buffer = new byte[1];
                while(inputStream.read(buffer) > 0)
                {
                    os.write(buffer);
                }
                
                // The serialized bytes are handed to the request object as they are; this method
                // does not deserialize them.
                rtnObj.setConfigDataAsByteArray(os.toByteArray());
                } finally {
                    inputStream.close();
                }
               


            }//while rs.next()

            //Dest targets
            rtnObj.setDestTargetGUIDs(getDestTargets(requestId));

        } finally {
            JDBCUtil.close(rs1);
            JDBCUtil.close(stmt);
        }

    }
    
    
    public static RequestType getRequestType(Integer requestId)
    throws Exception {

        RequestType rtnVal = null;
        Connection conn = getConnection();
        PreparedStatement stmt = null;
        ResultSet rs1 = null;

        try {
            stmt = conn.prepareStatement(GET_REQUEST_TYPE);
            stmt.setInt(1, requestId);

            rs1 = stmt.executeQuery();

            // With no row for the ID the result stays null; if several rows came back, the last
            // one read would win.
            while (rs1.next()) {
                String reqType = rs1.getString(1);
                rtnVal = RequestType.fromString(reqType);
            }

        } finally {
            JDBCUtil.close(rs1);
            JDBCUtil.close(stmt);
        }

        return rtnVal;

    }
    
    
    
    /**
     * Get the target details (name,type) against a particular target guid from management tables.
     * @param targetGUID
     * @return Target Details 
     * @exception SQLException
     */

    public static String[] getTargetDetails(String targetGUID) throws RequestMgmtException, SQLException

    {
        String[] rtnVal = null;
        Connection conn = getConnection();
        PreparedStatement stmt = null;
        ResultSet rs1 = null;

        try{
            
             
             stmt = conn.prepareStatement(GET_TARGET_DETAILS);
             stmt.setString(1,  targetGUID );
             
             rs1 = stmt.executeQuery();
             // The result holds name then type; null is returned when no target has that GUID.
             while (rs1.next()) {  
                 
                 String targetName = rs1.getString("TARGET_NAME");
                 String targetType = rs1.getString("TARGET_TYPE");
                 rtnVal = new String[]{targetName,targetType};                                          
             }
            
         }
        catch(SQLException e)
        {
            // SQL failures are printed, logged at SEVERE with the GUID and rethrown unchanged, so
            // callers still receive the same SQLException.
            e.printStackTrace();
            logger.log(Level.SEVERE, "Error in getting target details. Target GUID:" + targetGUID, e);
            throw e;
        
        }
         finally{
             JDBCUtil.close(rs1);
             JDBCUtil.close(stmt);
         
         }

        return rtnVal;
    }
    
    
    /**
     *  Get the manageable entities from a particular requestID from the management tables
     *  returned value contains OracleVMManageableEntity objects which we are storing in the 
     *  management tables.
     * @param requestId
     */
    public static List<OracleVmTargetManageableEntity> getManageableEntitiesByRequestId(String requestId) throws RequestMgmtException, SQLException
    {
        List<OracleVmTargetManageableEntity> entities = new ArrayList<OracleVmTargetManageableEntity>();
        Connection conn = getConnection();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try{
            
            
             stmt = conn.prepareStatement(GET_ALL_MANAGEABLE_ENTITIES_FROM_REQUEST);
             stmt.setString(1,  requestId);
             
             rs = stmt.executeQuery();
             // Each grouped row becomes one entity built from type and name, with the GUID set
             // afterwards; no match gives an empty list, never null.
             while (rs.next()) {
                 
                 
                   String targetGuid = rs.getString(1);
                   String targetName = rs.getString(2);
                   String targetType = rs.getString(3);
                   
                   OracleVmTargetManageableEntity entity = new OracleVmTargetManageableEntity(targetType,targetName);  
                   entity.setEntityGuid(targetGuid);
                   entities.add(entity);
             }
            
         }
        catch(SQLException e)
        {
            e.printStackTrace();
            logger.log(Level.SEVERE, "Error in getting all manageable entities from request. Request Id:" + requestId, e);
            throw e;
        }
         finally{
             JDBCUtil.close(rs);
             JDBCUtil.close(stmt);
         
         }
         
        return entities;
    }
    
    
    
    public static String getManageableEntityGuid(String requestID,String targetName, String targetType) throws RequestMgmtException, SQLException 
    {
        String returnVal=null;
        Connection conn = getConnection();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            // Parameters bind name, type and request ID in that order; the property name RequestId
            // is fixed in the query text.
            stmt = conn.prepareStatement(GET_TARGET_GUID);
            stmt.setString(1,  targetName);
            stmt.setString(2,  targetType);
            stmt.setString(3,  requestID);
            
            rs = stmt.executeQuery();
            // Only the first row is used, so if several targets matched, the GUID returned depends
            // on database order; no match returns null.
            if(rs.next()) {
                returnVal = rs.getString(1);
            }
       
        }
       catch(SQLException e)
       {
           e.printStackTrace();
           logger.log(Level.SEVERE, "Error in getting target GUID from request. Request Id:" + requestID +
           " Target name:" + targetName + " Target type:" + targetType, e);
           throw e;
       }
        finally{
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
        }
        
       return returnVal;
    }
    
    
    /**
     * Internal
     */

    private static String[] getDestTargets(Integer requestId) throws Exception{

        String[] rtnVal = null;
        Connection conn = getConnection();
        PreparedStatement stmt = null;
        ResultSet rs1 = null;
        

        try{
            
             // Collects every destination GUID stored for the request, in the order the database
             // returns them.
             stmt = conn.prepareStatement(GET_DEST_TARGETS_BY_ID);
             stmt.setInt(1,  requestId);
              
             rs1 = stmt.executeQuery();
             List<String> listString = new ArrayList<String>();
             while (rs1.next()) {
               
                    String destTargetGuid = rs1.getString("DEST_TARGET_GUID");
                    listString.add(destTargetGuid);
             }
             // An ID with no rows gives an empty array, not null, and getRequest stores that array
             // as it is.
             rtnVal = new String[listString.size()];
             listString.toArray(rtnVal);
            
         }
         finally{
             JDBCUtil.close(rs1);
             JDBCUtil.close(stmt);
         
         }

        return rtnVal;
    }
    
    

    /**
     * Replaces every detail row of a request: existing rows are deleted first and then one insert
     * runs per array element, so calling it twice with the same array leaves the same rows rather
     * than duplicates.
     */
    private static void manageResourceDetails(Integer requestID ,
                                              ResourceUsageDetailsImpl[] resourceUsageDetails) throws Exception {


        Connection conn = getConnection();
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(DELETE_DETAILS);
            stmt.setInt(1, requestID);
            stmt.executeUpdate();

        } finally {
            JDBCUtil.close(stmt);
        }

        // An empty array leaves the request with no detail rows after the delete; both callers in
        // this class already skip a null array, so this guard only matters for other calls.
        if (resourceUsageDetails != null) {
            for (int count = 0; count < resourceUsageDetails.length; count++) {

                ResourceUsageDetailsImpl details = resourceUsageDetails[count];
                try {
                    // A statement is prepared and closed for each element; the finally block
                    // releases it before the next one is prepared into the same variable.
                    stmt = conn.prepareStatement(INSERT_DETAILS);
                    //VT_REQUEST_RES_DETAILS.REQUEST_ID
                    stmt.setInt(1, requestID);
                    //VT_REQUEST_RES_DETAILS.RESOURCE_TYPE
                    stmt.setInt(2, details.getResourceType().getIntCode());
                    //VT_REQUEST_RES_DETAILS.RESOURCE_ID
                    stmt.setString(3, details.getResourceId());
                    //VT_REQUEST_RES_DETAILS.RESOURCE_ELEMENT_ID
                    stmt.setString(4, details.getResourceElementId());
                    //VT_REQUEST_RES_DETAILS.RES_RESERVATION_COUNT
                    stmt.setInt(5, details.getResourceReservationCount());

                    stmt.executeUpdate();
                } finally {
                    JDBCUtil.close(stmt);
                }
            }
        }
    }
    
    
    /**
     * Replaces the summary rows of a request. The existing rows are always deleted; when
     * deleteSummaryWithoutUpdation is true the method stops there and never reads resUsageSummary,
     * so it may be null. Otherwise one row per non-null measure is queued in a single batch.
     */
    private static void manageResourceSummary(Integer requestID, 
                                              Request.ResourceUsageSummary resUsageSummary, Boolean deleteSummaryWithoutUpdation) throws Exception {


        Connection conn = getConnection();
        PreparedStatement stmt = null;

        try {
            stmt = conn.prepareStatement(DELETE_SUMMARY);
            stmt.setInt(1, requestID);

            stmt.executeUpdate();

        } finally {
            JDBCUtil.close(stmt);
        }

        // The flag is a Boolean unboxed here, so it must be non-null; every call in this class
        // passes a literal.
        if(!deleteSummaryWithoutUpdation)
            {
        try {
            stmt = conn.prepareStatement(INSERT_SUMMARY);

            // Each measure rebinds all three parameters and adds one batch entry. For example,
            // memory 4096 and 2 CPUs with the other three measures null queue two rows: the
            // request ID with the MEMORY code and 4096, and the request ID with the CPUS code and
            // 2.
            Integer memory = resUsageSummary.getAmtMemory();
            
            if (memory != null) {
                //VT_REQUEST_RES_SUMMARY.REQUEST_ID
                stmt.setInt(1, requestID);
                //VT_REQUEST_RES_SUMMARY.RESOURCE_TYPE
                stmt.setInt(2, ResourceType.MEMORY.getIntCode());
                //VT_REQUEST_RES_SUMMARY.RESOURCE_RESERVE_AMOUNT
                stmt.setInt(3, memory);
                stmt.addBatch();
            }

            Integer cpus = resUsageSummary.getNumCPUs();
            if (cpus != null) {
                stmt.setInt(1, requestID);
                stmt.setInt(2, ResourceType.CPUS.getIntCode()); 
                stmt.setInt(3, cpus);
                stmt.addBatch();
            }

            Integer vms = resUsageSummary.getNumGuestVMs();
            if (vms != null) {
                stmt.setInt(1, requestID);
                stmt.setInt(2, ResourceType.VMS.getIntCode()); 
                stmt.setInt(3, vms);
                stmt.addBatch();
            }

            Integer nwids = resUsageSummary.getNumStaticIPs();
            if (nwids != null) {
                stmt.setInt(1, requestID);
                stmt.setInt(2, ResourceType.NWIDS.getIntCode()); 
                stmt.setInt(3,nwids);
                stmt.addBatch();
            }

            // Disk space is a Long and is bound with setLong, unlike the four int measures above.
            Long storage = resUsageSummary.getTotDiskSpace();
            if (storage != null) {
                stmt.setInt(1, requestID);
                stmt.setInt(2, ResourceType.STORAGE.getIntCode());
                stmt.setLong(3, storage);
                stmt.addBatch();
            }

            // The batch is sent once, after all five measures have been checked.
            stmt.executeBatch();
        } finally {
            JDBCUtil.close(stmt);
        } }
    }
    
   
    /**
     * Replaces the destination targets of a request: existing rows are deleted, then one row is
     * inserted per GUID in array order, and every array element, a repeated one included, produces
     * its own insert.
     */
    private static void manageDestTargets(Integer requestID, 
                                          String[] destTargetGUIDs) throws Exception {

         
         Connection conn = getConnection();
         PreparedStatement stmt = null;
         try{
             stmt = conn.prepareStatement(DELETE_REQUEST_DEST_TARGETS);
             stmt.setInt(1,  requestID );

             stmt.executeUpdate();

         }finally{
             JDBCUtil.close(stmt);
         } 


         // An empty array leaves the request with no destination rows after the delete.
         if(destTargetGUIDs != null){
             for(int count = 0; count < destTargetGUIDs.length; count++){

                 String targetGUID = destTargetGUIDs[count];

                 try{

                     stmt = conn.prepareStatement(INSERT_REQUEST_DEST_TARGETS);
                     stmt.setInt(1,  requestID );
                     stmt.setString(2, targetGUID);

                     stmt.executeUpdate();
                 }finally{
                     JDBCUtil.close(stmt);
                 } 
             }//for
         }//if

     }    
    

    static Integer getRequestIDByName(String requestName, String createdBy)
      throws Exception {

      Connection conn = getConnection();
      Integer rtnVal = null;
      PreparedStatement stmt = null;
      ResultSet rs = null;

      try{

        stmt = conn.prepareStatement(GET_ID_BY_NAME);

        stmt.setString(1, requestName);
        stmt.setString(2, createdBy);

        rs = stmt.executeQuery();

        // REQUEST_ID is read with getInt and boxed to an Integer; with no match rtnVal stays null,
        // which saveRequest treats as a failed save. If several requests share the name and
        // creator, the last row read wins.
        while (rs.next()) {

            //Request ID
            rtnVal = rs.getInt(1);
        }

      }finally{
        JDBCUtil.close(stmt);
        JDBCUtil.close(rs);
      }

      return rtnVal;

    }
    
    /**
  * Get a Connection form VirtualizationContext. 
  * 
  * @return Connection of the current VirtualizationContext.
  * @throws RequestMgmtException if the VirtualizationContext is not set
  */
   private static Connection getConnection() throws RequestMgmtException{
        // Every method here gets its connection through this call, and none of them commits or
        // closes it; only statements and result sets are released. An unset context raises the
        // shared EXCEPTION_CONTEXT_NOT_SET.
        VirtualizationContext context = VirtualizationContext.getContext();
        if(context == null){
          throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
        }
        else
        {
            return context.getConnection();
        }
   }
   /**
    * return parent server pool name and guid for a guest vm.
    * @param gvmTgtGUID
    * @return
    * @throws Exception
    */
   public static String[] getParentVspTargetNameGUID(String gvmTgtGUID)throws Exception{

       String[] rtnVal = null;
       Connection conn = getConnection();
       OraclePreparedStatement stmt = null;
       ResultSet rs1 = null;
       try{

        stmt = (OraclePreparedStatement)conn.prepareStatement(GET_PARENT_TARGET_GUID_FROM_GVM_GUID);
        // The GUID arrives as hex text and is bound as RAW bytes instead of going through HEXTORAW
        // as the other lookups do; the aggregate type is fixed to server pool.
        stmt.setRAW(1,new RAW(RAW.hexString2Bytes(gvmTgtGUID)));
        stmt.setString(2, "oracle_vm_server_pool");

        rs1 = stmt.executeQuery();

        // Each row gives name then GUID; if the guest belongs to several pools the last row read
        // is returned, and with none the result is null.
        while (rs1.next()) {

            String targetName = rs1.getString("PARENT_TARGET_NAME");
            String targetGuid = rs1.getString("PARENT_TARGET_GUID");
            rtnVal = new String[]{targetName,targetGuid};
        }

    }
    finally{
        JDBCUtil.close(rs1);
        JDBCUtil.close(stmt);
    }
       return rtnVal;
   }
   
    /**
     * this call should be safe as the parent target for vs, vsp and zone are same
     * @param tgtGUID
     * @param tgtType
     * @return
     * @throws Exception
     */
    @Deprecated
    public static String[] getParentOvmTargetNameGUID(String tgtGUID,String tgtType)throws Exception{
        
        String sql = null;
        // Only the types server pool, server and zone select a query; any other type leaves sql
        // null, so callers must pass one of these three.
        if(tgtType.equals("oracle_vm_server_pool"))
            sql = POOL_SQL_REQUEST;
            else if(tgtType.equals("oracle_vm_server"))
                sql = VS_SQL_REQUEST;
                 else if(tgtType.equals("oracle_vm_zone"))
                     sql = ZONE_SQL_REQUEST;
                     
        String[] rtnVal = null;
        Connection conn = getConnection();
        PreparedStatement stmt = null;
        ResultSet rs1 = null;
        try{

            stmt = conn.prepareStatement(sql);
            stmt.setString(1, tgtGUID);

            rs1 = stmt.executeQuery();

            // Each row gives name then GUID, the last row read is kept, and no row gives null.
            while (rs1.next()) {

                String targetName = rs1.getString("ovmname");
                String targetGuid = rs1.getString("ovmguid");
                rtnVal = new String[]{targetName,targetGuid};
            }

        }
        finally{
            JDBCUtil.close(rs1);
            JDBCUtil.close(stmt);
        }
        return rtnVal;
    }
    
    /**
     * Returns the name of the OVM manager the given guest vm belongs to.
     * @param gvmUUID
     * @param gvmName
     * @return
     * @throws Exception
     */
    public static String getOvmManagerNameForGvm(String gvmUUID, String gvmName) throws Exception {
        String rtnVal = null;
        Connection conn = getConnection();
        OraclePreparedStatement stmt = null;
        ResultSet rs1 = null;
        try {

            // Binds the manager type, the guest GUID as RAW bytes, and the guest name; both GUID
            // and name must match the member row.
            stmt = (OraclePreparedStatement)conn.prepareStatement(GET_OVM_GUID_FROM_GVM_GUID);
            stmt.setString(1, "oracle_vm_manager");
            stmt.setRAW(2, new RAW(RAW.hexString2Bytes(gvmUUID)));
            stmt.setString(3, gvmName);

            rs1 = stmt.executeQuery();

            // Only the first matching manager name is returned; null when the guest has no manager
            // aggregate.
            if (rs1.next()) {

                rtnVal =
                        rs1.getString("POVM_MANAGER_TARGET_NAME");
            }

        } finally {
            JDBCUtil.close(rs1);
            JDBCUtil.close(stmt);
        }
        return rtnVal;
    }
    
    public static void updateRequestEndJob(String endJobGUID,
                                     Integer requestId) throws Exception {
        Connection conn = getConnection();
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(UPDATE_REQUEST_END_JOB_ID);
            // A null GUID is bound as SQL NULL and clears the end job reference; rescheduleEndJob
            // does this after deleting the end job.
            if(endJobGUID == null)
               stmt.setNull(1,Types.NULL);
            else
              stmt.setString(1, endJobGUID);
            stmt.setInt(2, requestId);
            stmt.executeUpdate();
        } finally {
            JDBCUtil.close(stmt);
        }
    }

    /**
     * Each null argument clears its column. The start time is bound as a timestamp, so its
     * time of day is kept.
     */
    public static void updateRequestEndJobDetailInfo(String endJobGUID,
                                         String endJobName,Date endJobStartDate,
                                         Integer requestId) throws Exception {
        Connection conn = getConnection();
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(UPDATE_REQUEST_END_JOB_INFO);
            if(endJobGUID == null)
               stmt.setNull(1,Types.NULL);
            else
              stmt.setString(1, endJobGUID);
            
            if(endJobName == null)
               stmt.setNull(2,Types.NULL);
            else
              stmt.setString(2, endJobName);
            
            if(endJobStartDate == null)
               stmt.setNull(3,Types.NULL);
            else
              stmt.setTimestamp(3, new Timestamp(endJobStartDate.getTime()), usCalendar());  
            
            stmt.setInt(4, requestId);
            stmt.executeUpdate();
        } finally {
            JDBCUtil.close(stmt);
        }
    }
    
    
    public static void updateRequestEndJobEndTime(Date endJobEndDate,
                                         Integer requestId) throws Exception {
        Connection conn = getConnection();
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(UPDATE_REQUEST_END_JOB_END_TIME);
            // A null date clears END_JOB_END_TIME; a non-null one keeps its full time of day
            // through the timestamp bind.
            if(endJobEndDate == null)
               stmt.setNull(1,Types.NULL);
            else
              stmt.setTimestamp(1, new Timestamp(endJobEndDate.getTime()), usCalendar());
            stmt.setInt(2, requestId);
            stmt.executeUpdate();
        } finally {
            JDBCUtil.close(stmt);
        }
    }

 
  public static Integer editRequest(
      Request request) throws Exception {     
    // Edits the request whose ID is already on the object; the ID is not looked up, so it must be
    // set, and it is returned unchanged.
    Integer requestId = request.getRequestId();

                                 
                  Connection conn= getConnection();
                  PreparedStatement stmt = null;
                  PreparedStatement stmt1 = null; 
                  ResultSet rs=null;

                  try{
                                    
                                    stmt = conn.prepareStatement(UPDATE_REQUEST_BASIC_INFO);
                                    stmt.setString(1, request.getDescription());
                                    // LAST_MODIFIED_BY comes from the EM security context of the
                                    // current call, not from the request object.
                                    EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();
                                    String user = emSecurityContext.getEMUser(); 
                                    stmt.setString(2, user);
                                    
                                    // The lifetime and its start date must be non-null here;
                                    // unlike saveRequest, this method supplies no default
                                    // lifetime.
                                    Timestamp timeS = new Timestamp(request.getLifeTime().getStartDate().getTime());
                                    stmt.setTimestamp(3, timeS,usCalendar());
                                    if(request.getLifeTime().getEndDate() != null)
                                    {
                                      Timestamp timeE = new Timestamp(request.getLifeTime().getEndDate().getTime());
                                      stmt.setTimestamp(4, timeE, usCalendar());
                                    }else{
                                      stmt.setNull(4, Types.NULL);
                                    }
                                                                       
                                    if(request.getLifeTime().getTimezoneRegion() != null)
                                      stmt.setString(5, request.getLifeTime().getTimezoneRegion());
                                    else
                                      stmt.setNull(5, Types.NULL);   
                                    
                                    stmt.setInt(6, requestId);
                                    stmt.executeUpdate();
                                    
                                    //config  data 
                                    byte[] objBytes = ((RequestConfigDataImpl)request.getRequestConfigData()).toSerializedByteArray();
                                    // New config bytes are written into the locked blob from
                                    // position 1, as in saveRequest; a null serialization leaves
                                    // the stored config as it was.
                                    if(objBytes!=null)
                                    {
                                          stmt1 = conn.prepareStatement("select config_data from vt_request " +
                                                                               "where request_id=? " +
                                                                 "for update");
                                      stmt1.setInt(1, requestId);
                                      rs= stmt1.executeQuery();
              
                                      while (rs.next()) {
                                          Blob blob = rs.getBlob(1);
                                          blob.setBytes(1, objBytes);
                                      }
                                    }
                                    //Dest tragets 
                                    if(request.getDestTargetGUIDs()!=null)
                                        manageDestTargets(requestId,request.getDestTargetGUIDs());
                                    
                                    // A non-null summary replaces the stored rows. A null summary
                                    // clears them only for SCALE_UP requests and leaves them
                                    // untouched for every other type; destination targets likewise
                                    // change only when a non-null array is given.
                                    if(request.getResourceUsageSummary()!=null )
                                        manageResourceSummary(requestId, request.getResourceUsageSummary(), false); 
                                    else
                                        if(request.getResourceUsageSummary() == null && RequestType.SCALE_UP.equals(request.getRequestType()))
                                            manageResourceSummary(requestId, request.getResourceUsageSummary(), true);
                                 // Detail rows are replaced only when the config data carries a
                                 // non-null array; otherwise the stored details remain.
                                 if(request.getRequestConfigData() instanceof RequestConfigDataImpl)
                                 {
                                     ResourceUsageDetailsImpl[] resourceUsageDetails = 
                                         ((RequestConfigDataImpl) request.getRequestConfigData()).getResourceUsageDetails();
                                     //resource usage details
                                     if(resourceUsageDetails!=null)
                                         manageResourceDetails(requestId, resourceUsageDetails);

                                        }
                                 return requestId;        
                  }finally{
                    JDBCUtil.close(rs);
                    JDBCUtil.close(stmt);
                    JDBCUtil.close(stmt1); 
                  }

    }
    
    public static String[] getJobInfo(String jobGuid) throws SQLException, RequestMgmtException
    {
        Connection conn = getConnection();
        PreparedStatement stmt = null;
        ResultSet rs1 = null;
        String jobName = null;
        try {
            // The job GUID is matched against EXECUTION_ID, so the start and end job GUIDs that
            // callers pass are looked up as execution IDs in the job history.
            stmt = conn.prepareStatement(GET_JOB_INFO);
            stmt.setString(1,jobGuid);
            rs1 = stmt.executeQuery();
            String ret[] = new String[2];
            // No history row gives null, which both reschedule methods turn into a
            // RequestMgmtException; otherwise index 0 holds the job name and index 1 the owner,
            // from the first row only.
            if(!rs1.next())// if first navigation returns no resultset, just return null
                return null;

            //get the value the first time;
            ret[0] = rs1.getString(1);
            ret[1] = rs1.getString(2);
            
            return ret;
        }
        finally
        {
            JDBCUtil.close(stmt,rs1);
        }
    }
    
    public static void rescheduleJob(Request request) throws RequestMgmtException, SQLException
    {
        // The connection is fetched before the null check, so an unset context is reported ahead
        // of a null request.
        Connection conn = getConnection();
        if(request == null)
        {
            logger.severe("Request is Null. Cannot be rescheduled.");
            throw new RequestMgmtException(8009,
                                           "Error while rescheduling Request with Id : {0}. Reason : {1}",
                                           new Object[]{null,"Request is Null."});
        }
        
        // A start job that was never recorded cannot be edited, so a null or blank start job GUID
        // fails with code 8009 before any query runs.
        if(request.getStartJobGUID() == null || request.getStartJobGUID().trim().isEmpty())
        {
            logger.severe("Request with Id : " + request.getRequestId() + " could not be rescheduled since the request start job Id is null pr empty."
                          +" Possible reason could be that the job was never scheduled and hence cannot be rescheduled.");
            throw new RequestMgmtException(8009,
                                           "Error while rescheduling Request with Id : {0}. Reason : {1}",
                                           new Object[]{request.getRequestId(),"Request has no start job information and was not scheduled initially; "
                                                         + "hence cannot be rescheduled."});
        }
        
        // The stored GUID is turned into the job name and owner that JobManager needs to address
        // the existing job.
        String[] jobInfo = getJobInfo(request.getStartJobGUID());
        if(jobInfo == null)
        {
            logger.severe("Error rescheduling Request with Id : " + request.getRequestId() + ". No Job information found for the "
                          +"Start Job GUID : " + request.getStartJobGUID());
            throw new RequestMgmtException(8009,
                                           "Error while rescheduling Request with Id : {0}. Reason : {1}",
                                           new Object[]{request.getRequestId(),"No Job information found for the Request's Start Job GUID : " + request.getStartJobGUID()});
        }
        
        Job createForExisting = Job.createForExisting(jobInfo[0], jobInfo[1]);
        Timestamp startTime = null;
        TimeZoneInfo timezone = null;
        // The calendar round trip keeps the same millisecond value, so the new schedule starts
        // exactly at the lifetime's start date; with no start date the Schedule gets a null start
        // time.
        if(request.getLifeTime().getStartDate() != null) 
        {
                Calendar cal = Calendar.getInstance(Locale.US);
            cal.clear();
            cal.setTimeInMillis(request.getLifeTime().getStartDate().getTime());

            startTime = new Timestamp(cal.getTimeInMillis());
        }

        String timezone_s = request.getLifeTime().getTimezoneRegion();
        // A null region or the value "1" falls back to a TimeZoneInfo built without arguments; any
        // other value is passed to TimeZoneInfo as a region.
        if(timezone_s == null || timezone_s.equals("1"))
            timezone = new TimeZoneInfo();
        else
            timezone = new TimeZoneInfo( timezone_s);
        Schedule myNewSchedule = new Schedule(startTime,
                                                timezone);
        createForExisting.setSchedule(myNewSchedule);
        // Only the schedule of the existing job changes; it is still addressed by the name and
        // owner found in the job history.
        JobManager.instance().editJob(conn, createForExisting);
    }
    
    /**
     * Picks one action on the end job from the three flags and whether an end job GUID is stored;
     * the branches are tested in order, so at most one runs. With no end job and submitNew, a new
     * job is submitted; with an end job and reschedule or submitNew, the existing job gets a new
     * schedule; with an end job and deleteJob, it is stopped and deleted. For example, reschedule
     * and deleteJob both true on a request with an end job only reschedules.
     */
    public static void rescheduleEndJob(Request request, boolean reschedule, boolean deleteJob, boolean submitNew) throws RequestMgmtException, SQLException
    {
        Connection conn = getConnection();
        try{
        // This branch needs a lifetime; when it has an end date, that date must not precede the
        // latest end or start of any child request, or code 8008 is raised.
        if(request.getEndJobGUID() == null && submitNew){
            if(null != request.getLifeTime().getEndDate())
            {
                // The request ID is passed as text and compared with PARENT_REQUEST_ID of the
                // children.
                if(!isValidEndTimeForParentRequest(String.valueOf(request.getRequestId()), request.getLifeTime().getEndDate()))
                {
                    logger.severe("Error while submitting the deployment end job: Job can not end before child request");
                    throw new RequestMgmtException(8008, "Error while submitting the deployment end job: Job can not end before child request", null);
                }
            }
            String endJobType = "EndRequest";
            // The new job is submitted with type EndRequest and its returned ID is stored as the
            // end job GUID, so later calls take the reschedule or delete branch.
            String requestEndJob = DeploymentUtil.submitEndDeploymentRequestJob(request, endJobType);
            updateRequestEndJob(requestEndJob,
                                request.getRequestId());
            
        }
        else if(reschedule && request.getEndJobGUID() != null || (request.getEndJobGUID()!=null && submitNew))
        {
            // The branch condition reads as (reschedule and an end job exists) or (an end job
            // exists and submitNew), because && binds tighter than ||; submitNew on a request that
            // already has an end job therefore reschedules it instead of submitting a second one.
            if(null != request.getLifeTime().getEndDate())
            {
                if(!isValidEndTimeForParentRequest(String.valueOf(request.getRequestId()), request.getLifeTime().getEndDate()))
                {
                    logger.severe("Error while submitting the deployment end job: Job can not end before child request");
                    throw new RequestMgmtException(8008, "Error while submitting the deployment end job: Job can not end before child request", null);
                }
            }
            String[] jobInfo = getJobInfo(request.getEndJobGUID());
            if(jobInfo == null)
            {
                logger.severe("Error rescheduling Request with Id : " + request.getRequestId() + ". No Job information found for the "
                              +"End Job GUID : " + request.getEndJobGUID());
                throw new RequestMgmtException(8006, "Error while submitting the deployment job: Failed to schedule the deployment job",null);
            }
            
            Job createForExisting = Job.createForExisting(jobInfo[0], jobInfo[1]);
            Timestamp startTime = null;
            TimeZoneInfo timezone = null;
            // The end job is scheduled at the lifetime's end date, which becomes the job's start
            // time; a null end date gives the job a null start time.
            if(request.getLifeTime().getEndDate() != null) 
            {
                Calendar cal = Calendar.getInstance(Locale.US);
                cal.clear();
                cal.setTimeInMillis(request.getLifeTime().getEndDate().getTime());

                startTime = new Timestamp(cal.getTimeInMillis());
            }

            String timezone_s = request.getLifeTime().getTimezoneRegion();
            if(timezone_s == null || timezone_s.equals("1"))
                timezone = new TimeZoneInfo();
            else
                timezone = new TimeZoneInfo( timezone_s);
            Schedule myNewSchedule = new Schedule(startTime,
                                                    timezone);
            createForExisting.setSchedule(myNewSchedule);
            JobManager.instance().editJob(conn, createForExisting);
        }
        else if(deleteJob && request.getEndJobGUID()!=null)
        {
            String[] jobInfo = getJobInfo(request.getEndJobGUID());
            if(jobInfo == null)
            {
                logger.severe("Error rescheduling Request with Id : " + request.getRequestId() + ". No Job information found for the "
                              +"End Job GUID : " + request.getEndJobGUID());
                throw new RequestMgmtException(8006, "Error while submitting the deployment job: Failed to schedule the deployment job",null);
            }
            Job createForExisting = Job.createForExisting(jobInfo[0], jobInfo[1]);
            // The job is stopped before it is deleted, and the end job column is cleared only
            // after both calls return.
            JobManager.instance().stopJob(conn,createForExisting.getJobName(),createForExisting.getJobOwner());
            JobManager.instance().deleteJob(conn, createForExisting.getJobName(),
                                            false, false);
            updateRequestEndJob(null,
                                    request.getRequestId());
            
        }
        }catch(Exception e)
        {
            // Every exception raised inside the try, including the 8008 and 8006 errors built
            // above, reaches the caller wrapped as code 1008 with the caught exception as cause.
            // An unset context from getConnection is raised before the try and is not wrapped.
            RequestMgmtException reqe = new RequestMgmtException(1008, "Error while processing the request {0}. Please check logs for details.",
                                                            new Object[]{request.getRequestId()},e);
                throw reqe;
        }
    }
    
    public static boolean isExalogic(String targetGuid,Connection conn) throws RequestMgmtException{
        boolean retVal=false;
        try{
            // Target details are fetched over the context connection while the Exalogic check
            // itself uses the conn argument; getTargetDetails runs twice, once for each element
            // taken.
            String targetName=getTargetDetails(targetGuid)[0];
            String targetType=getTargetDetails(targetGuid)[1];
            retVal = VtTargetUtil.isExalogic(targetType,targetName,conn);
        }catch(Exception ex){
            throw RequestMgmtException.EXCEPTION_GENERIC_ERROR;
        }finally{
            // any failure is reported as "not exalogic"
            return retVal;
        }
    }


    /**
     * A parent end time is valid only if it is not earlier than the latest end or the latest start
     * among the child requests; equal times pass, since only a strictly smaller comparison fails.
     * With no children both maxima are NULL and any end time is accepted. For example, children
     * ending at 10:00 reject a parent end of 09:30 and accept 10:00.
     */
    public static boolean isValidEndTimeForParentRequest(String requestId, Date endTime) throws Exception
    {
        Timestamp maxChildEndTime = null; 
        Timestamp maxChildStartTime = null;
        Connection conn= getConnection(); 
        PreparedStatement stmt = null;                             
        ResultSet rs=null; 
        try 
        {
            stmt = conn.prepareStatement(GET_MAX_END_TIME_OF_CHILD_REQUETS);
            stmt.setString(1, requestId);
            rs= stmt.executeQuery();
            while (rs.next()) 
            {
                maxChildEndTime = rs.getTimestamp(1, usCalendar());
                maxChildStartTime = rs.getTimestamp(2, usCalendar());
            }
        }
        finally
        {
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);  
        }    
        // The start maximum catches children with no end date: with one child ending at 10:00 and
        // an open-ended child starting at 11:00, a parent end of 10:30 passes the first test but
        // fails this one.
        if(null != maxChildEndTime && endTime.compareTo(maxChildEndTime)<0)
            return false;
        else if(null != maxChildStartTime && endTime.compareTo(maxChildStartTime) < 0)
            return false;
        else
            return true;
    }        

    /**
     * A child may start only strictly before the end of the request that owns the given target; if
     * that request has no end date, or the target carries no request property, any start is
     * accepted. For example, a parent ending at 18:00 accepts a start at 17:59 and rejects one at
     * 18:00.
     */
    public static boolean isValidStartTimeForChildRequest(String targetGuid, Date startTime) throws Exception
    {
        Timestamp parentEndTime = null;
        Connection conn= getConnection(); 
        PreparedStatement stmt = null;                             
        ResultSet rs=null; 
        try 
        {
            stmt = conn.prepareStatement(GET_PARENT_REQUEST_END_TIME_BY_GUID);
            stmt.setString(1, targetGuid);
            rs= stmt.executeQuery();
            // If several rows match, such as the property stored under both names, the last row
            // read supplies the end time.
            while (rs.next()) 
            {
                parentEndTime = rs.getTimestamp(1, usCalendar());
            }
        }
        finally
        {
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);  
        }    
        if(null != parentEndTime)
        {
            return startTime.compareTo(parentEndTime) < 0;
        }
        else
        {
            return true;
        }
    }            

}
