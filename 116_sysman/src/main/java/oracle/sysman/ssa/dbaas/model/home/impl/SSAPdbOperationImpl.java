/*
 * Serves the home-screen operations for a pluggable database target: it resolves which target to
 * work on, submits lifecycle requests, and reads backup, job and runtime data. The constructor
 * decides the working target (targetName/targetType) and the source target
 * (sourceTargetName/sourceTargetType), then derives the agent timezone, the shared calendar and
 * the source GUID from them, so every later method depends on that order. Lifecycle methods wrap
 * these names in request beans, hand them to lifecycle operation classes and return the request id
 * as a string. Database reads use a caller connection when it is open, or open one by
 * impersonating the cloud admin user and close it themselves. Repository reads use the security
 * context connection and read timestamps through the agent-timezone calendar.
 */
package oracle.sysman.ssa.dbaas.model.home.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobExecution;
import oracle.sysman.emSDK.job.model.JobRun;
import oracle.sysman.emSDK.job.model.SearchFilter;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasRestoreOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasUpdateDatabaseOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.PdbResizingDatabaseOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.PdbResizingLifeCycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.PdbSsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.UpdateSsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADatabaseTargetDataBean;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADatabaseTargetModel;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADbHomePageJobData;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADbRMANDataBean;
import oracle.sysman.ssa.dbaas.model.home.exception.MissingCredentialException;
import oracle.sysman.ssa.dbaas.model.pdb.PdbaasConstants;

/**
 * Provides the operation functionalities for selected type of database in home screen.
 * 
 * 
 * 
 */
public class SSAPdbOperationImpl implements SSADbOperation
{

    /**
     * The working target; for a RAC database with a matching instance node it holds that node,
     * otherwise the name and type given to the constructor. Backup, restore, the PDB and CDB
     * connections, the status check and the metric queries all address this pair.
     */
    private String             targetName       = null;
    private String             targetType       = null;
    /**
     * The source target; it starts as the constructor arguments and is replaced by the source RAC
     * node when a non-RAC target has one. The default connection, the GUID lookup, the restore job
     * name and the connect descriptor all use this pair.
     */
    private String             sourceTargetName = null;
    private String             sourceTargetType = null;
    private String             targetGuid;
    /**
     * True only after a RAC instance node matched; shutdown, startUp and updateDatabase then send
     * the request to the source target instead of the node.
     */
    private boolean            nodeSelectedRAC  = false;
    /**
     * Timezone region ID of the working target's agent; it is "GMT" until the constructor's lookup
     * replaces it, and it stays "GMT" if that lookup throws.
     */
    private String             targetAgentTimezone  = "GMT";
    /**
     * Logger
     */
    private static final Logger   logger      = Logger.getLogger(SSADbOperationImpl.class);

    /**
     * User name handed to doWorkAsUser by every impersonated call; the constructor sets it.
     */
    private String               cloudAdmin        = null;

    /**
     * Selects files of backup sets containing a file tagged with the first parameter, plus
     * backup-set rows linked through control file details to copies tagged with the second;
     * callers bind the same value to both. Each file yields a row, so one BS_KEY can appear many
     * times, and the outer filter ROWNUM < 1000 keeps at most 999 rows in descending BS_KEY order.
     */
    private static final String RMAN_QUERY      = "SELECT * FROM (SELECT BS_KEY,  TAG, "
            + "to_char(BS_COMPLETION_TIME, 'Mon DD, HH24:MI:SS') FMT_COMPLETION_TIME,  BS_COMPLETION_TIME, DEVICE_TYPE, BS_STATUS, KEEP,  KEEP_UNTIL, "
            + "BS_PIECES, PKEY, FILE_TYPE, DF_FILE#,  FNAME, BYTES, STATUS, DF_TABLESPACE,  DF_CREATION_CHANGE#, DF_CHECKPOINT_CHANGE#, DF_CKP_MOD_TIME, "
            + " COMPRESSED, BS_DEVICE_TYPE FROM V$BACKUP_FILES WHERE NVL(BACKUP_TYPE, 'NULL') = 'BACKUP SET' AND NVL(BS_KEY, -1) IN "
            + "(SELECT BS_KEY FROM V$BACKUP_FILES WHERE  NVL(BACKUP_TYPE, 'NULL') = 'BACKUP SET' AND TAG=?)  "         
            + "UNION " 
            + " SELECT backup.BS_KEY BS_KEY,      backup.TAG, to_char(backup.BS_COMPLETION_TIME, 'Mon DD, HH24:MI:SS') FMT_COMPLETION_TIME,  "
            + "backup.BS_COMPLETION_TIME, backup.DEVICE_TYPE, backup.BS_STATUS, backup.KEEP,  backup.KEEP_UNTIL, backup.BS_PIECES, backup.PKEY, "
            + "backup.FILE_TYPE, backup.DF_FILE#,  backup.FNAME, backup.BYTES, backup.STATUS,backup. DF_TABLESPACE,  backup.DF_CREATION_CHANGE#,"
            + " backup.DF_CHECKPOINT_CHANGE#, backup.DF_CKP_MOD_TIME,  backup.COMPRESSED, backup.BS_DEVICE_TYPE "
            + "FROM v$backup_controlfile_details control,v$backup_files backup,v$backup_copy_details copy " 
            + "where  copy.session_key = control.session_key and control.btype_key = backup.bs_key and copy.tag=? "
            + " ORDER BY BS_KEY desc) WHERE ROWNUM < 1000";
    
    /**
     * Reads one job's start time and timezone settings from MGMT$JOBS by exact job name; the
     * caller passes the name upper-cased.
     */
    private static final String FETCH_JOB_SCHEDULE =
            " SELECT "
                    + "  JOB_NAME, "
                    + "  JOB_ID, "
                    + "  START_TIME, "
                    + "  EXECUTION_HOURS, "
                    + "  TIMEZONE_TYPE, "
                    + "  TIMEZONE_REGION,"
                    + "  EXECUTION_MINUTES"
                    + "  FROM  "
                    + "  MGMT$JOBS jobs"
                    + "  WHERE "
                    + "  jobs.JOB_NAME = ? ";
    
    /**
     * Both placeholders take the same LIKE pattern with backslash as escape character; only
     * executions whose scheduled time equals the latest one for the pattern come back, so ties on
     * that time return several rows.
     */
    private static final String LATEST_RESTORE_JOB_DETAIL = 
            "  select "
            + " mjh1.JOB_NAME JOB_NAME, "
            + "  mjh1.JOB_ID JOB_ID, "
            + "  mjh1.SCHEDULED_TIME SCHEDULED_TIME, "
            + "  mjh1.START_TIME START_TIME,"
            + "  mjh1.EXECUTION_ID"
            + "  EXECUTION_ID"
            + "  from  "
            + " MGMT$JOB_EXECUTION_HISTORY mjh1 where  "
            + " job_name like ? escape '\\'  "
            + " and SCHEDULED_TIME=(select max(SCHEDULED_TIME) from MGMT$JOB_EXECUTION_HISTORY where job_name like ? escape '\\')  ";
    

    /**
     * Returns the recovery area name with its limit floored and its usage ceiled to whole
     * megabytes; the caller reads only the name column.
     */
    private static final String FLASH_RECOVERY_AREA_CONFIGURED = 
            "  select name, "
            + " floor(space_limit / 1024 / 1024) "
            + " \"Size MB\", "
            + " ceil(space_used  / 1024 / 1024) "
            + " \"Used MB\" "
            + "  from v$recovery_file_dest ";

    

    /**
     * LOG_MODE of the database; isArchiveLogMode compares it with ARCHIVELOG.
     */
    private static final String ARCHIVE_LOG_MODE = 
                                    "  SELECT LOG_MODE FROM V$DATABASE ";
    /**
     * Instance status, which getDbMode returns as the database mode.
     */
    private static final String IS_MOUNTED_MODE = 
            "  select status from v$instance ";

    /**
     * Sums SGA pool bytes for the container whose PDB name is bound and divides by 1024 three
     * times to give gigabytes; for example 2147483648 bytes gives 2.0.
     */
    private static final String getMemoryUsagesSQL =
            "select sum(st.bytes)/(1024*1024*1024) memory from v$sgastat st, v$pdbs pd where st.con_id = pd.con_id and pd.name=?";
    /**
     * Sums datafile bytes for the named PDB's container, in gigabytes; 5368709120 bytes gives 5.0.
     */
    private static final String getStorageSpaceSQL =
            "select sum(bytes)/(1024*1024*1024) storage from v$datafile dat, v$pdbs pdb where pdb.con_id=dat.con_id and pdb.name=?";
    
  
    /**
     * Creates the SSA Operation object for given target.
     * 
     * @param targetName the name of selected target
     * @param targetType the type of selected target
     * @throws ProvAppMissingDataException if missing parameter and needed values
     */
    public SSAPdbOperationImpl(final String targetName, final String targetType) throws ProvAppMissingDataException
    {
        // Validation runs first so a null or empty name or type fails before any target or
        // repository lookup is made.
        this.checkInputs(targetName, targetType);
        // Seeding the source pair here means it still names a target when the RAC lookup below
        // throws or finds no match.
        this.sourceTargetName = targetName;
        this.sourceTargetType = targetType;
        // Must run before the timezone and GUID lookups, because those read the working and source
        // fields this call sets.
        this.setTargetNameAndType(targetName, targetType);
        // The timezone comes from the resolved working target, which for a RAC database is the
        // matched instance node.
        this.setTargetAgentTimezone(this.targetName, this.targetType);
        // Looks up the GUID of the source target; it stays null when the repository query fails,
        // and getRmanData and the backup job lookups depend on it.
        this.targetGuid = getTargetGuid();
        logger.fine("SSADbOperationImpl : Target name : " + this.targetName);
        logger.fine("SSADbOperationImpl : Target type : " + this.targetType);
        // Fixed user name that every later impersonated call runs as.
        this.cloudAdmin = "CLOUD_ENGINE_USER";    
        // The calendar uses the agent timezone for all repository and database timestamp reads. It
        // stays GMT if the target lookup fails.
        this.calendar = new GregorianCalendar(TimeZone.getTimeZone(this.targetAgentTimezone), NLSUtil.getClientLocale());
    }
    
    /**
     * Sets the target name and type used for the operations.
     *  For a RAC database, the operations are based
     * on the matching RAC instance node.
     * 
     * @param targetName the name of selected target
     * @param targetType the type of selected target
     */
    private void setTargetNameAndType(final String targetName, final String targetType)
    {
        // A single model instance serves both the RAC node search and the source-node lookup.
        SSADatabaseTargetModel targetModel = new SSADatabaseTargetModel();
        // targetType is known to be non-null here because checkInputs already ran.
        if (targetType.equals("rac_database"))
        {
            try
            {
                // Returns the instance node whose SID equals the RAC database SID, or null when no
                // child matches.
                SSADatabaseTargetDataBean racInstanceNode = this.fetchRACNodeData(targetModel, targetName, targetType);
                if (racInstanceNode != null)
                {
                    // The working fields are assigned only when a node matched; if none matched or
                    // the lookup threw, they keep their null initial values.
                    this.targetName = racInstanceNode.getTargetName();
                    this.targetType = racInstanceNode.getTargetType();
                    this.sourceTargetName = targetName;
                    this.sourceTargetType = targetType;
                    // Marks that operations acting on the whole database must switch back to the
                    // source target.
                    this.nodeSelectedRAC = true;
                }
            }
            catch (TargetException e)
            {
                // Lookup failures are logged rather than thrown, so the constructor still
                // completes.
                logger.severe("Exception occured while fetching target details." + e.getMessage(), e);
            }
            catch (SQLException e)
            {
                logger.severe("Exception occured while accessing repository." + e.getMessage(), e);
            }
        }
        else {
           
            SSADatabaseTargetDataBean targetBean = null; 
            try
            {
                // The working target is set before the lookup so it holds even if
                // fetchSourceRACNode throws.
                this.targetName = targetName;
                this.targetType = targetType;
                // When the target has a source RAC node, the source fields switch to that node, so
                // the default connection and the GUID lookup go to it.
                targetBean = targetModel.fetchSourceRACNode(targetName, targetType);
                if (targetBean != null)
                {
                    this.sourceTargetName = targetBean.getTargetName();
                    this.sourceTargetType = targetBean.getTargetType();
        
                }
            }
            catch (TargetException e)
            {
                logger.severe("Exception occured while fetching target details." + e.getMessage(), e);
            }
            catch (SQLException e)
            {                
                logger.severe("Exception occured while accessing repository." + e.getMessage(), e);
            }
        }
    }

    /**
     * Returns the RAC instance node whose SID matches the RAC database SID.
     * @param targetModel
     * @param targetName
     * @param targetType
     * @return matching instance node, or null if none
     * @throws TargetException
     * @throws SQLException
     */
    private SSADatabaseTargetDataBean fetchRACNodeData(SSADatabaseTargetModel targetModel,
                                                final String targetName, final String targetType)
            throws TargetException, SQLException
    {
        SSADatabaseTargetDataBean racInstanceNode = null;
        // Loads the RAC database together with its instance nodes as children.
        SSADatabaseTargetDataBean targetBean = SSADatabaseTargetModel.fetchRACNodeList(targetName, targetType);
        // With no children there is nothing to match and the method returns null.
        if (targetBean != null && targetBean.getChildren() != null && targetBean.getChildren().size() > 0)
        {
            TargetInstance tgtParent = TargetManager.getInstance().getTargetInstance(targetName, targetType);
            // The parent's SID is read once and compared with each node's SID.
            String racSID = this.getSIDProperty(tgtParent);
            for (SSADatabaseTargetDataBean node : targetBean.getChildren())
            {
                TargetInstance nodeInstance = TargetManager.getInstance().getTargetInstance(node.getTargetName(), node.getTargetType());
                String nodeSID = this.getSIDProperty(nodeInstance);
                // Nodes with a null or empty SID are skipped and the first match wins; with parent
                // SID "orcl" and nodes "orcl1" then "orcl", the second node is returned.
                if (nodeSID != null && !nodeSID.isEmpty() && nodeSID.equals(racSID))
                {
                    racInstanceNode = node;
                    break;
                }
            }
        }
        return racInstanceNode;
    }

    /**
     * Returns the database instance SID.
     * @param tgtInst
     * @return db instance SID
     */
    private String getSIDProperty(final TargetInstance tgtInst)
    {
        // Reads the "SID" property of the given target instance.
        return tgtInst.getProperty("SID");
    }
    
    /**
     * Throws exception if given data is not valid.
     * 
     * @param targetName the name of selected target
     * @param targetType the type of selected target
     * @throws ProvAppMissingDataException if missing parameter and needed values
     */
    private void checkInputs(final String targetName, final String targetType) throws ProvAppMissingDataException
    {
        // Both the name and the type must be non-null and non-empty; either failure throws the
        // same exception type with the same message text.
        if (targetName != null && !targetName.isEmpty())
        {
            if (targetType != null && !targetType.isEmpty())
            {
                // nothing to do
            }
            else
            {
                throw new ProvAppMissingDataException("The target name cannot be empty");
            }
        }
        else
        {
            throw new ProvAppMissingDataException("The target name cannot be empty");
        }
    }
    
    /* (non-Javadoc)
     * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#shutdown()
     */
    @Override
    public String shutdown() 
            throws Exception
    {
        // After a RAC node match the request targets the RAC database itself, otherwise the
        // working target; the source pair is always passed along as well.
        String tgtName = nodeSelectedRAC ? sourceTargetName : targetName;
        String tgtType = nodeSelectedRAC ? sourceTargetType : targetType;
        // A default Schedule is supplied, and the id the lifecycle operation returns is converted
        // to its decimal string below.
        long requestId = new PdbSsaDbLifecycleOperation().
                shutdownDatabase(new DbaasBasicOperation(tgtName, tgtType, new Schedule(), sourceTargetName, sourceTargetType));

        return String.valueOf(requestId);
    }
    
    /* (non-Javadoc)
     * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#getDatabaseConnection()
     */
    @Override
    public Connection getDatabaseConnection() throws SQLException, 
        MissingCredentialException, EMCredentialException, Exception
    {
        // The impersonation object carries the operation type in and the connection or the
        // recorded failures out.
        ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt = null;
        EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();

        try
        {
            // GET_CONNECTION runs against the source target, unlike
            // getDatabasePdbInstanceConnection, which uses the working target.
            cloudAdminCtxt = new ImpersonateSSAUserAsCloudAdmin(sourceTargetName, 
                    sourceTargetType, ImpersonateSSAUserAsCloudAdmin.OPERATION_TYPE.GET_CONNECTION);
            // Runs the work as the cloud admin user; failures inside the work are recorded on
            // cloudAdminCtxt and checked after this block.
            ctxt.doWorkAsUser(cloudAdmin, cloudAdminCtxt);
        }
        catch (Exception e)
        {
            logger.severe("Error occured while submitting job. " + e.getMessage(), e);
            // Setup or impersonation failures are rethrown after logging so the caller sees them
            // unchanged.
            throw e;
        }
        // Recorded SQL and credential failures are rethrown before any generic failure, in that
        // order.
        this.checkExceptionTrace(cloudAdminCtxt);
        if (cloudAdminCtxt.getException() != null)
        {
            throw cloudAdminCtxt.getException();
        }
        // The returned connection belongs to the caller, who must close it.
        return  cloudAdminCtxt.getConn();
    }
    /* (non-Javadoc)
    * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#getRmanData()
    */
   @Override
   public  List<SSADbRMANDataBean>  getRmanData(Connection connection) 
           throws  SQLException, 
           MissingCredentialException, EMCredentialException, Exception
   {
       List<SSADbRMANDataBean> dataBeanList = null;
       Map<String, SSADbRMANDataBean> rmanbeanMap = null;
       SSADbRMANDataBean dataBean = null; 
       Connection conn = null;
       PreparedStatement stmt = null;
       ResultSet rs = null;
       try
       {
           // A caller connection is reused only when it is non-null and open; otherwise a new one
           // is opened and closed in the finally block.
           if (connection == null || connection.isClosed())
           {
               conn = getDatabaseConnection();
           }
           else
           {
               conn = connection;
           }
           stmt = conn.prepareStatement(SSAPdbOperationImpl.RMAN_QUERY);
           // The first 31 characters of the source GUID serve as the backup tag for both
           // placeholders, which requires a non-null GUID at least 31 characters long, or
           // substring throws.
           stmt.setString(1, targetGuid.substring(0, 31));
           stmt.setString(2, targetGuid.substring(0, 31));
           rs = stmt.executeQuery();
           dataBeanList = new ArrayList<SSADbRMANDataBean>();
           // Insertion order keeps the query's descending BS_KEY order while rows with the same
           // key are merged.
           rmanbeanMap = new LinkedHashMap<String, SSADbRMANDataBean>();
           final GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone(NLSUtil.getDefaultTimeZone()), Locale.US);
           while (rs.next())
           {
               // BS_KEY becomes the map key, so every file row of one backup set folds into a
               // single bean.
               String key = rs.getLong("BS_KEY") + "";
               dataBean = rmanbeanMap.get(key);
               if (dataBean == null)
               {
                   dataBean = new SSADbRMANDataBean();
                   dataBean.setKey(key);
                   dataBean.setTag(rs.getString("TAG"));
                   dataBean.setCompletionTime(rs.getString("FMT_COMPLETION_TIME"));
                   // The completion time is read through the agent-timezone calendar.
                   dataBean.setCompletionDate(rs.getTimestamp("BS_COMPLETION_TIME", calendar));
                   // The first row of a set starts its contents list; a "PIECE" row leaves it
                   // null.
                   dataBean.setContents(this.getContent(null, rs.getString("FILE_TYPE")));
                   dataBean.setStatus(rs.getString("BS_STATUS"));
                   // Converts the completion date from the agent timezone to the JVM default
                   // timezone to set the local completion date, while the local completion time
                   // text is formatted from the unconverted date in the client locale.
                   Date convertedDate = NLSUtil.getConvertedTimestamp(dataBean.getCompletionDate(), 
                     TimeZone.getTimeZone(targetAgentTimezone).getID(), TimeZone.getDefault().getID());                   
                   dataBean.setLocalCompletionTime(SsaDbaasCommonUtil.getFormattedDate(dataBean.getCompletionDate(),
                            NLSUtil.getClientLocale()));
                   dataBean.setLocalCompletionDate(convertedDate);
                   rmanbeanMap.put(key, dataBean);
               }
               else
               {
                   // A later row fills in the tag only when the bean's tag is still empty and the
                   // row's tag is not.
                   String tagName = rs.getString("TAG");
                   if ((dataBean.getTag() == null || dataBean.getTag().isEmpty()) &&
                           tagName != null && !tagName.isEmpty())
                   {
                       dataBean.setTag(tagName);
                   }
                   // Later rows of the same set add their file type to the comma-separated
                   // contents through getContent.
                   dataBean.setContents(this.getContent(dataBean.getContents(), rs.getString("FILE_TYPE")));
                   rmanbeanMap.put(key, dataBean);

               }
           }
       }
       finally {
           // Only a connection opened here is closed; a caller's connection is left open for
           // further queries.
           if (conn != connection)
           {
               JDBCUtil.close(conn);
           }
           JDBCUtil.close(stmt, rs);
       }
       // When rows came back the list is rebuilt from the map in insertion order; with no rows the
       // empty list created above is returned.
       if (rmanbeanMap != null && rmanbeanMap.size() > 0)
       {
          dataBeanList = new ArrayList<SSADbRMANDataBean>();
          for (String key : rmanbeanMap.keySet())
          {
              dataBeanList.add(rmanbeanMap.get(key));
          }
       }
       
       return dataBeanList;
   }
   
    /* (non-Javadoc)
     * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#getRmanFullBackupData()
     */
    @Override
    public  List<SSADbRMANDataBean>  getRmanFullBackupData(Connection connection) 
            throws  SQLException, 
            MissingCredentialException, EMCredentialException, Exception
    {
        return null;
    }
    
    /**
     * Forms the contents of the table based on the records fetched.
     * data will be appended based on the backup reports repository as below
     * 
     * @param existingContent
     * @param reposContent
     * @return tablecontents 
     */
    private String getContent(final String existingContent, final String reposContent)
    {
        // Keeps the existing text unless the new type can be added; "PIECE" is never added and a
        // type already contained is not repeated.
        String finalContent = existingContent;
        // Starting from null, "DATAFILE" gives "DATAFILE", then "PIECE" leaves it unchanged,
        // "CONTROLFILE" gives "DATAFILE,CONTROLFILE" and a second "DATAFILE" changes nothing.
        if (!this.isNullOrEmpty(reposContent) && !this.isNullOrEmpty(existingContent))
        {
            // The duplicate test is a case-sensitive substring check on the whole existing text.
            if (!reposContent.equalsIgnoreCase("PIECE") && 
                    !existingContent.contains(reposContent))
            {
                finalContent = existingContent + "," +  reposContent;
            }
           
        }
        else if (this.isNullOrEmpty(existingContent) && !this.isNullOrEmpty(reposContent) && !reposContent.equalsIgnoreCase("PIECE") )
        {
            finalContent =  reposContent;
        }
        
        return finalContent;
    }
    
    /**
     * Returns true if the given string is null or empty.
     * 
     * @param value input instance
     * 
     * @return true if null or empty
     */
    private boolean isNullOrEmpty(final String value)
    {
        if (value == null || value.isEmpty())
        {
            return true;
        }

        return false;
    }
    
    /**
     * Rethrows the exception recorded by the impersonated operation.
     * @param cloudAdminCtxt
     * @throws SQLException
     * @throws MissingCredentialException
     * @throws EMCredentialException
     */
    private void checkExceptionTrace(final ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt)
            throws SQLException,
            MissingCredentialException, EMCredentialException
    {
        // At most one recorded failure is thrown, checked in the order SQL, missing credential, EM
        // credential; a null context or no recorded failure returns normally.
        if (cloudAdminCtxt != null)
        {
            if (cloudAdminCtxt.getSqlException() != null)
            {
                throw cloudAdminCtxt.getSqlException();     
            }
            else if (cloudAdminCtxt.getMissingCredException() != null)
            {
                throw cloudAdminCtxt.getMissingCredException();     
            }
            else if (cloudAdminCtxt.getEmCredException() != null)
            {
                throw cloudAdminCtxt.getEmCredException();     
            }
        }
    }


    /* (non-Javadoc)
     * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#startUp()
     */
    @Override
    public String startUp() throws Exception
    {
        // Follows the same target choice as shutdown: the RAC database after a node match,
        // otherwise the working target.
        String tgtName = nodeSelectedRAC ? sourceTargetName : targetName;
        String tgtType = nodeSelectedRAC ? sourceTargetType : targetType;
        long requestId = new PdbSsaDbLifecycleOperation().
                startUpDatabase(new DbaasBasicOperation(tgtName, tgtType, new Schedule(), sourceTargetName, sourceTargetType));

        return String.valueOf(requestId);
    }

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#scheduleBackUp()
     */
    @Override
    public String scheduleBackUp(final Schedule schedule) throws Exception
    {
        // Always uses the working target with the caller's schedule; the RAC switch used by
        // shutdown and startUp does not apply here.
        long requestId = new PdbSsaDbLifecycleOperation().
                backUp(new DbaasBasicOperation(targetName, targetType, schedule, sourceTargetName, sourceTargetType));
        return String.valueOf(requestId);
    }

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#scheduleFullBackUp()
     */
    @Override
    public String scheduleFullBackUp(final Schedule schedule, final String backupLocation)
            throws Exception
    {
        return null;
    }

    /**
     * Returns the original rman script codes.
     * @return rman script codes
     */
    public static String getOriginalRmanPerlScript()
    {
        // Builds a fixed Perl fragment that saves the agent environment, runs the pre-backup step
        // with "FALSE" as its last argument, runs the backup and exits with the backup's result.
        String originalRmanPerlScript = "&br_save_agent_env();"
                + "\n" + "&br_prebackup($l_db_connect_string, $l_is_cold_backup, $l_use_rcvcat, $l_db_10_or_higher, $l_backup_strategy, \"FALSE\");"
                + "\n" + "my $result = &br_backup();"
                + "\n" + "exit($result);" + "\n";
        
        return originalRmanPerlScript;
    }

    /**
     * Returns the target guid of the source target.
     * @return target guid
     */
    private String getTargetGuid()
    {
        // Looks the GUID up by the source target name and type in the repository.
        final String GET_TARGET_GUID = "SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_NAME=? AND TARGET_TYPE=?";
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        String targetGuid = null;
        Connection conn = null;
        try
        {
            EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
            // The repository connection comes from the security context and is not closed here;
            // only the statement and result set are.
            conn = ctxt.getConnection();

            pStmt = conn.prepareStatement(GET_TARGET_GUID);
            pStmt.setString(1, sourceTargetName);
            pStmt.setString(2, sourceTargetType);

            rs = pStmt.executeQuery();
            // Reads the first row only; any SQL failure is logged and leaves the GUID null.
            rs.next();
            targetGuid = rs.getString("TARGET_GUID");
        }
        catch (SQLException e)
        {
            logger.severe("Exception occured while accessing repository."
                    + e.getMessage(), e);
        }
        finally {
            JDBCUtil.close(pStmt, rs);
        }
        return targetGuid;
   
    }

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#getConnectDescriptor()
     */
    @Override
    public String getConnectDescriptor() throws TargetException, SQLException
    {
        // The descriptor is resolved for the source target.
        return SSADatabaseTargetModel.getConnectDescriptor(sourceTargetName, sourceTargetType);
    }

    /**
     * 
       * Fetches the backup schedule and returns the object if exsits.
       * <br> Retrieves information from Backup abstract job.
       * <br>
       * @return backup schedule, or null if none
       * @throws SQLException
       */
    @Override
    public Schedule getBackUpSchedule() throws SQLException
    {
        Schedule sch = null;
        Job job = null;
        try
        {
            // Finds the backup job for this GUID and service; a lookup failure is only logged,
            // leaving job null so the method returns null.
            job = SsaDbLifecycleOperationHelper.getBackUpJob(this.targetGuid, 
                      PdbaasConstants.SERVICE_NAME, "DB_BACKUP");
        }
        catch (ServiceRequestException e)
        {
            logger.warning("Unable to fetch the backup job.", e);
        }
        EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
        // Repository connection from the security context; it is not closed here.
        Connection conn = ctxt.getConnection();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Timestamp startDate = null;
        try
        {
            if (job != null && job.getJobName() != null && !job.getJobName().isEmpty())
            {
                pstmt = conn.prepareStatement(SSAPdbOperationImpl.FETCH_JOB_SCHEDULE);
                pstmt.clearParameters();
                // The job name is upper-cased with a fixed US locale before the exact-match query.
                pstmt.setString(1, job.getJobName().toUpperCase(Locale.US));
               
                rs = pstmt.executeQuery();
                // Every row is processed, so when several rows match the last qualifying one
                // decides the schedule.
                while (rs.next()) {
                    TimeZoneInfo timeZoneFromDB = new TimeZoneInfo(rs.getString("TIMEZONE_REGION"));
                    // START_TIME is read through the agent-timezone calendar.
                    startDate = rs.getTimestamp("START_TIME", calendar);
                    String ttype = rs.getString("TIMEZONE_TYPE");
                    // A schedule is built only for a non-empty timezone type other than
                    // "Repository"; rows of that type leave sch as it was, which is null if no
                    // earlier row qualified.
                    if (ttype != null && !ttype.isEmpty() && !ttype.equals("Repository"))
                    {
                        // The start time is copied into a new Timestamp, and the timezone comes
                        // from the row's TIMEZONE_REGION.
                        sch = new Schedule(3, 1, new Timestamp(startDate.getTime()), null, timeZoneFromDB);
                    }
                }
            }
        }
        finally {
            JDBCUtil.close(pstmt, rs);
        }
        return sch;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#restoreDatabase(java.util.Date)
     */
    @Override
    public String restoreDatabase(final Date pointInTimeRestoreDate)
            throws Exception
    {
        // Converts the caller's date from the JVM default timezone to the agent timezone, the
        // reverse of the conversion getRmanData applies to completion dates.
        Date convertedDate = NLSUtil.getConvertedTimestamp(pointInTimeRestoreDate,
                TimeZone.getDefault().getID(), TimeZone.getTimeZone(targetAgentTimezone).getID());
        // Restore uses the working target together with the source pair and a default Schedule.
        long requestId = new PdbSsaDbLifecycleOperation().
                            restore(new DbaasRestoreOperation(targetName, targetType, sourceTargetName, 
                                    sourceTargetType, new Schedule(), convertedDate));

        return String.valueOf(requestId);
    }

    /**
     * 
       * Returns the pre-defined restore job name formed for selected database.
       * <br>
       * @return restore job name
       */
    private String getRestoreJobName() throws SQLException
    {
        final String RESTORE_PREFIX = "Restore_";
        // The name is the prefix, the source target name and a trailing underscore, upper-cased;
        // source "sales_pdb" gives "RESTORE_SALES_PDB_".
        String jobName = RESTORE_PREFIX + sourceTargetName + "_";
        return jobName.toUpperCase(Locale.US);
    }
    
    /**
     * Returns the original rman script for restoring.
     * @param pointInTimeDate
     * @return rman script to restore
     */
    public static String getOriginalRmanRestorePerlScript(final Date pointInTimeDate)
    {
         // Both RMAN commands use the {0} placeholder, and the escaped quotes leave \" around each
         // to_date call inside the Perl double-quoted string.
         final String RMAN_RESTORE_SCRIPT = 
                    "$rman_script="
                  + "\"run {\n"
                  + "restore database until time \\\"to_date('{0}', 'YYYY-MM-DD HH24:MI:SS')\\\";\n"
                  + "recover database until time \\\"to_date('{0}', 'YYYY-MM-DD HH24:MI:SS')\\\";\n}\n\";\n";
            

          final String originalRmanPerlScript = RMAN_RESTORE_SCRIPT + "&br_save_agent_env(); "
                    + "\nmy $result = &br_recovery();\nexit($result);";
          // Formats in the JVM default timezone with a US locale.
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
          // String.replace substitutes every occurrence, so the restore and the recover commands
          // get the same point in time.
          String script = originalRmanPerlScript.replace("{0}", sdf.format(pointInTimeDate));
          return script;
   }

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#backupExists()
     */
    @Override
    public boolean backupExists() throws SQLException
    {
        Job job = null;
        try
        {
            // A failed lookup is logged and counts as no backup, so the method then returns false.
            job = SsaDbLifecycleOperationHelper.getBackUpJob(targetGuid, 
                    PdbaasConstants.SERVICE_NAME, "DB_BACKUP");
        }
        catch (ServiceRequestException e)
        {
            logger.warning("Unable to fetch the backup job.", e);
        }
       
        return job != null;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#getRestoreJob()
     */
    @Override
    public SSADbHomePageJobData getRestoreJob() throws SQLException
    {
        // The name always has its fixed prefix, so the emptiness check below always passes.
        String restoreJobName = getRestoreJobName();
        EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
        // Repository connection from the security context; it is not closed here.
        Connection conn = ctxt.getConnection();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        SSADbHomePageJobData jobData = null;
        if (restoreJobName != null && !restoreJobName.isEmpty())
        {
            try
            {
                pstmt = conn.prepareStatement(SSAPdbOperationImpl.LATEST_RESTORE_JOB_DETAIL);
                pstmt.clearParameters();
                // Backslashes are escaped first so the escapes added for '_' and '%' are not
                // doubled, then '%' is appended to match any suffix; "RESTORE_SALES_" becomes
                // "RESTORE\_SALES\_%".
                String jobNamePattern = restoreJobName.replace("\\", "\\\\").replace("_", "\\_").replace("%", "\\%") + "%";
                pstmt.setString(1, jobNamePattern);
                pstmt.setString(2, jobNamePattern);
                rs = pstmt.executeQuery();
                // When several executions tie on the latest scheduled time, the last row processed
                // decides the returned job data.
                while (rs.next()) {
                    // Scheduled time is read through the agent-timezone calendar and then
                    // formatted in the client locale.
                    Timestamp ts = rs.getTimestamp("SCHEDULED_TIME", calendar);
                    Date scheduletime = new Date(ts.getTime());
                    String scheduledatetime = null;
                    if (scheduletime != null)
                    {
                        scheduledatetime = SsaDbaasCommonUtil.getFormattedDate(scheduletime,
                            NLSUtil.getClientLocale());
                    }                
                    // EXECUTION_ID goes in as the second argument; the loop below compares
                    // getJobId with each run's execution id.
                    jobData = new SSADbHomePageJobData(rs.getString("JOB_NAME"), 
                    rs.getString("EXECUTION_ID"),  scheduledatetime);
                    SearchFilter filter = new SearchFilter();
                    filter.setJobNameFilter(jobData.getJobName());
                    JobManager manager = JobManager.instance();
                    ctxt =  EMSecurityContext.getSecurityContext();
                    // Fetches the runs of this job name through the job manager, using a
                    // connection from a freshly obtained security context.
                    List<JobRun> userJobs = manager.getUserJobRuns(ctxt.getConnection(), filter);
                    for (JobRun userJob : userJobs)
                    {
                        List<JobExecution> executions   = userJob.getExecutions();
                        if (executions != null)
                        {
                            for (JobExecution execution : executions)
                            {
                                // The status text of the matching execution is localized to the
                                // execution context's locale.
                                if (jobData.getJobId().equals(execution.getExecutionId()))
                                {
                                    jobData.setStatus(execution.getStatus().getString(EMExecutionContext.getExecutionContext().getLocale()));            
                                }
                            }
                        }
                    }                    
                }
            }
            finally {
                JDBCUtil.close(pstmt, rs);
            }
        }

        return jobData;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#getFlashRecoveryArea()
     */
    @Override
    public String getFlashRecoveryArea(Connection connection) throws SQLException, 
        MissingCredentialException, EMCredentialException, Exception
    {
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        String flashRecoveryArea = null;
        Connection conn = null;
        try
        {
            // A caller connection is reused only when it is open; otherwise one is opened through
            // impersonation.
            if (connection == null || connection.isClosed())
            {
                conn = getDatabaseConnection();
            }
            else
            {
                conn = connection;
            }
            // Queries only on a usable connection; otherwise the method returns null.
            if (conn != null && !conn.isClosed())
            {
                pStmt = conn.prepareStatement(SSAPdbOperationImpl.FLASH_RECOVERY_AREA_CONFIGURED);
                rs = pStmt.executeQuery();
                // The last row's name is kept; with no rows the result stays null.
                while (rs.next())
                {
                    flashRecoveryArea = rs.getString("name");
                }
            }
        }
        finally
        {
            JDBCUtil.close( pStmt, rs);
            // Closes the connection only if this method opened it.
            if (conn != connection)
            {
                JDBCUtil.close(conn);
            }
        }
    
        return flashRecoveryArea;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#getPrimaryAccountUser()
     */
    @Override
    public String getPrimaryAccountUser() throws MissingCredentialException,
            EMCredentialException
    {
        String userName = null;
        EMSecurityContext ctxt = null;
        ctxt = EMSecurityContext.getSecurityContext();
        ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt = null;
        try
        {
            // Fetches the master account user name for the working target, not the source target.
            cloudAdminCtxt = new ImpersonateSSAUserAsCloudAdmin(targetName,
                    targetType,
                    ImpersonateSSAUserAsCloudAdmin.OPERATION_TYPE.FETCH_MASTER_ACCOUNT_USERNAME);
            ctxt.doWorkAsUser(cloudAdmin, cloudAdminCtxt);
        }
        catch (Exception e)
        {
            // Failures here are logged and not rethrown, and the recorded-failure checks used by
            // the connection methods are not run.
            logger.severe("Error occured while submitting job. " + e.getMessage(), e);
        }
        if (cloudAdminCtxt != null)
        {
            // Returns whatever name the impersonated work recorded, which is null when it recorded
            // none.
            userName = cloudAdminCtxt.getMasterUsername();
        }
        return userName;    
    }

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#isArchiveLogMode()
     */
    @Override
    public boolean isArchiveLogMode(Connection connection) throws TargetException, SQLException, 
        MissingCredentialException, EMCredentialException, Exception
    {
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        Connection conn = null;
        boolean archiveLogMode = false;
        try
        {
            // A caller connection is reused only when it is open; otherwise one is opened through
            // impersonation and closed in the finally block.
            if (connection == null || connection.isClosed())
            {
                conn = getDatabaseConnection();
            }
            else
            {
                conn = connection;
            }
            if (conn != null && !conn.isClosed())
            {
                pStmt = conn.prepareStatement(SSAPdbOperationImpl.ARCHIVE_LOG_MODE);
                rs = pStmt.executeQuery();
                while (rs.next())
                {
                    String arvhiveLogMode = rs.getString("LOG_MODE");
                    // True only for a case-insensitive "ARCHIVELOG"; "NOARCHIVELOG", null or no
                    // row leave it false.
                    if ( arvhiveLogMode != null && arvhiveLogMode.equalsIgnoreCase("ARCHIVELOG"))
                    {
                        archiveLogMode = true;
                    }
                }
            }
        }
        finally
        {
            if (conn != connection)
            {
                JDBCUtil.close(conn);
            }
            JDBCUtil.close( pStmt, rs);
        }
    
        return archiveLogMode;
    }
    
    /**
     * Returns the database instance connection object.
     * 
     * @return instance connection.
     * 
     * @throws SQLException, MissingCredentialException, EMCredentialException, Exception
     */
    @Override
    public Connection getDatabaseInstanceConnection() throws SQLException, 
        MissingCredentialException, EMCredentialException, Exception
    {   
        ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt = null;
        EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();

        try
        {
            // GET_CDB_CONNECTION runs against the working target; error handling matches
            // getDatabaseConnection, and the caller must close the result.
            cloudAdminCtxt = new ImpersonateSSAUserAsCloudAdmin(targetName, targetType,
                    ImpersonateSSAUserAsCloudAdmin.OPERATION_TYPE.GET_CDB_CONNECTION);
            ctxt.doWorkAsUser(cloudAdmin, cloudAdminCtxt);
        }
        catch (Exception e)
        {
            logger.severe("Error occured while submitting job. " + e.getMessage(), e);
            throw e;
        }
        this.checkExceptionTrace(cloudAdminCtxt);
        if (cloudAdminCtxt.getException() != null)
        {
            throw cloudAdminCtxt.getException();
        }       
        return  cloudAdminCtxt.getConn();
    }
    
    /**
     * Returns the pluggable database instance connection object.
     * 
     * @return instance connection.
     * 
     * @throws SQLException, MissingCredentialException, EMCredentialException, Exception
     */
    public Connection getDatabasePdbInstanceConnection() throws SQLException, 
        MissingCredentialException, EMCredentialException, Exception
    {   
        ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt = null;
        EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();

        try
        {
            // Same steps as getDatabaseConnection, except that the connection is opened for the
            // working target rather than the source target.
            cloudAdminCtxt = new ImpersonateSSAUserAsCloudAdmin(targetName, targetType,
                    ImpersonateSSAUserAsCloudAdmin.OPERATION_TYPE.GET_CONNECTION);
            ctxt.doWorkAsUser(cloudAdmin, cloudAdminCtxt);
        }
        catch (Exception e)
        {
            logger.severe("Error occured while submitting job. " + e.getMessage(), e);
            throw e;
        }
        this.checkExceptionTrace(cloudAdminCtxt);
        if (cloudAdminCtxt.getException() != null)
        {
            throw cloudAdminCtxt.getException();
        }       
        return  cloudAdminCtxt.getConn();
    }
    
    /* (non-Javadoc)
     * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#updateDatabase()
     */
    @Override
    public String  updateDatabase(final Schedule schedule) throws ServiceRequestException
    {        
        
        long requestId = 0;
        // After a RAC node match the update addresses the RAC database, otherwise the working
        // target, with the caller's schedule.
        String tgtName = nodeSelectedRAC ? sourceTargetName : targetName;
        String tgtType = nodeSelectedRAC ? sourceTargetType : targetType;
        DbaasUpdateDatabaseOperation updateOperation = new DbaasUpdateDatabaseOperation(tgtName, tgtType, schedule);
        requestId = new UpdateSsaDbLifecycleOperation().updateDatabase(updateOperation);
        return String.valueOf(requestId);    
    }
    
    /* (non-Javadoc)
     * @see oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation#getDbMode()
     */
    @Override
    public String getDbMode()
    {
        Connection conn = null;
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        String mode = null;
        try
        {
            // Always opens its own PDB connection for the working target and closes it in the
            // finally block.
            conn = getDatabasePdbInstanceConnection();
            if (conn != null && !conn.isClosed())
            {
                pStmt = conn.prepareStatement(SSAPdbOperationImpl.IS_MOUNTED_MODE);
                rs= pStmt.executeQuery();
                // The last row's status becomes the mode.
                while (rs.next())
                {
                    mode = rs.getString("status");
                }
            }
                
        }
        catch (SQLException e)
        {
            // Every failure, including a down database or missing credentials, is logged at info
            // level and the method returns null.
            logger.info("Database may be not be up and running. ignore this exception.", new Object[] { e });
        }
        catch (MissingCredentialException e)
        {
            logger.info("Database may be not be up and running. ignore this exception.", new Object[] { e });
        }
        catch (EMCredentialException e)
        {
            logger.info("Database may be not be up and running. ignore this exception.", new Object[] { e });
        }
        catch(Exception e) {
            logger.info("Database may be not be up and running. ignore this exception.", new Object[] { e });
        }
        finally {
            JDBCUtil.close(pStmt, rs);
            JDBCUtil.close(conn);
        }
        return mode;
    }

    /**
     * Same steps and failure handling as the no-argument getDbMode, with a connection for the
     * working target.
     */
    @Override
    public String getDbMode(String dbName, String dbType)
    {
        Connection conn = null;
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        String mode = null;
        try
        {
            conn = getDatabasePdbInstanceConnection();
            if (conn != null && !conn.isClosed())
            {
                pStmt = conn.prepareStatement(SSAPdbOperationImpl.IS_MOUNTED_MODE);
                rs= pStmt.executeQuery();
                while (rs.next())
                {
                    mode = rs.getString("status");
                }
            }
        }
        catch (SQLException e)
        {
            logger.info("Database may be not be up and running. ignore this exception.", new Object[] { e });
        }
        catch (MissingCredentialException e)
        {
            logger.info("Database may be not be up and running. ignore this exception.", new Object[] { e });
        }
        catch (EMCredentialException e)
        {
            logger.info("Database may be not be up and running. ignore this exception.", new Object[] { e });
        }
        catch(Exception e) {
            logger.info("Database may be not be up and running. ignore this exception.", new Object[] { e });
        }
        finally {
            JDBCUtil.close(pStmt, rs);
            JDBCUtil.close(conn);
        }
        return mode;
    }

    @Override
    public boolean backupAvailable(Connection connection) throws SQLException, MissingCredentialException,
            EMCredentialException, Exception
    {
        // Reads RMAN backup-set data first, opening a connection when the caller gave none.
        List backupAvailable = this.getRmanData(connection);
        // The CDB backup query runs only when RMAN rows exist; both must be present for true.
        if ( !backupAvailable.isEmpty() && checkCDBBackupExists(connection)) {
            return true;
        }
        return false;
    }
    /**
     * Fetches the database target agent timeone from EM.
     * Database host timezone will be used for all date - time
     *  related activity on the UI except jobs.
     */
    private void setTargetAgentTimezone(final String targetName, final String targetType)
    {
        TargetInstance tgtInst = null;
        try
        {
            // Takes the TZ region of the given target; a TargetException is logged and keeps the
            // previous value, which is "GMT" during construction.
            tgtInst = TargetManager.getInstance().getTargetInstance(targetName, targetType);
            this.targetAgentTimezone = tgtInst.getTZRegion();
        }
        catch (TargetException e)
        {
            logger.info("Unable to retrieve target agent timezone.", new Object[]{e});
        }
    }

   /**
    * True when at least one RMAN job has a subjob with operation BACKUP; the early return still
    * runs the finally block.
    */
   public boolean checkCDBBackupExists(Connection connection) throws SQLException, MissingCredentialException,
           EMCredentialException, Exception {
       Connection conn = null;
       PreparedStatement stmt = null;
       ResultSet rs = null; 
       try {
           // A caller connection is reused when open; otherwise one is opened through
           // impersonation and closed in the finally block.
           if (connection == null || connection.isClosed()) {
               conn = getDatabaseConnection();
           }else {
                conn = connection;
           }
           String cdbBackupQuery = "select count(1) from v$rman_backup_job_details backup,v$rman_backup_subjob_details subjob"
                                       + " where backup.command_id = subjob.command_id and subjob.operation='BACKUP'";
           stmt = conn.prepareStatement(cdbBackupQuery);
           rs = stmt.executeQuery();
           // count(1) always returns one row, so the result depends on whether that count is zero.
           if (rs.next() && 0 != rs.getInt(1)) {
               return true;
           }
       } finally {
           if (conn != connection) {
               JDBCUtil.close(conn);
           }
           JDBCUtil.close(stmt, rs);
       }
       return false;
    }
    @Override
    public int getTargetStatus(Connection connection)
    {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            // The PDB name comes from the working target's "Name" property and is bound into the
            // v$pdbs query.
            String plugDbName = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(targetName,
                targetType, "Name");
            
            // A caller connection is reused when open; otherwise one is opened and closed below.
            if (connection == null || connection.isClosed())
            {
                conn = getDatabaseConnection();
            }
            else
            {
                conn = connection;
            }
            
            String pdbInfoQuery = "select open_mode from v$pdbs where name=?";
            stmt = conn.prepareStatement(pdbInfoQuery);
            stmt.setString(1, plugDbName);
            
            rs = stmt.executeQuery(); 
            if (rs.next())
            {
                // 1 when the PDB is open read write, 0 otherwise
                if ("READ WRITE".equalsIgnoreCase(rs.getString(1)))
                {
                    return 1;
                }
                if ("MOUNTED".equalsIgnoreCase(rs.getString(1)))
                {
                    return 0;
                }
                return 0;    
            }
        }
        catch (Exception e)
        {
            // Any failure, including the connection step, is logged and yields 0, as does a PDB
            // with no row.
            logger.warning("Unable to fetch the PDB status. " + e.getMessage(), e);
        }
        finally
        {
            if (conn != connection)
            {
                JDBCUtil.close(conn);
            }
            JDBCUtil.close(stmt, rs);
        }
        return 0;
    }

    @Override
    public boolean isOracleHomeAvailable()
    {
        TargetInstance tgtInst = null;
        try
        {
            // Returns false only when the working target's "OracleHome" property is null or empty.
            tgtInst = TargetManager.getInstance().getTargetInstance(targetName, targetType);
            String oracleHome = tgtInst.getProperty("OracleHome");
            if (null == oracleHome || oracleHome.isEmpty())
            {
                return false;
            }
        }
        catch (TargetException e)
        {
            // A lookup failure is logged and the method goes on to return true.
            logger.severe("Unexpected exception occured while checking oracle home." + e.getMessage(), e);
        }
       
        return true;
    }
    
    @Override
    public boolean isOracleHomeAvailable(final String dbname, final String dbtype)
    {
        TargetInstance tgtInst = null;
        try
        {
            // Same rule as the no-argument form, applied to the named target instead of the
            // working target.
            tgtInst = TargetManager.getInstance().getTargetInstance(dbname, dbtype);
            String oracleHome = tgtInst.getProperty("OracleHome");
            if (null == oracleHome || oracleHome.isEmpty())
            {
                return false;
            }
        }
        catch (TargetException e)
        {
            logger.severe("Unexpected exception occured while checking oracle home." + e.getMessage(), e);
        }
       
        return true;
    }
    
    /**
     * Changes the zone used by getRmanData and restoreDatabase conversions; the calendar built in
     * the constructor keeps its original zone.
     */
    public void setTargetAgentTimezone(final String targetAgentTimezone)
    {
        this.targetAgentTimezone = targetAgentTimezone;
    }

    public String getTargetAgentTimezone()
    {
        return targetAgentTimezone;
    }

    @Override
    public String scheduleDeleteBackUp(Schedule schedule, String tag) {
        return null;
    }
    
    @Override
    public String restoreFullDatabase(String tag)  
    {
        return null;
    }

    @Override
    public String addStandbyDatabase(List<String> standbyReqList) {
        return null;
    }

    @Override
    public String deleteStandbyDatabase(List<String> standbyReqList) {
        return null;
    }

    @Override
    public String switchoverDatabase(List<String> standbyReqList) {
        return null;
    }

    @Override
    public String refreshDatabase(String profileVersionURN) {
        throw new UnsupportedOperationException();
    }

    /**
     * Built in the constructor with the agent timezone and client locale, and passed to
     * getTimestamp so repository and database timestamps are read in that zone.
     */
    private Calendar calendar;

    @Override
    public Long getDbUpTime(Connection conn)  { 
        Long upTime = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        try
        {
            // Hours since the PDB opened, rounded; a PDB opened 36.4 hours ago gives 36.
            String upTimeSql = "select round ((sysdate - cast(open_time as date)) * 24) from v$pdbs where name=? \n"; 
            String plugDbName = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(targetName,
                targetType, "Name");
            // With a null connection nothing runs and the result is null; a caller's connection is
            // never closed here.
            if (conn != null) 
            {
                // The statement and result set opened here are closed before this method returns.
                stmt = conn.prepareStatement(upTimeSql);
                stmt.clearParameters();
                stmt.setString(1, plugDbName);
                result = stmt.executeQuery(); 
                if (result.next()) {
                    upTime = Long.valueOf(result.getLong(1));
                } 
            }

        }
        catch(Exception sqle) {  
            // Any failure is logged and the method returns null.
            logger.warning("SQLException in SSAPdbOperationImpl : getDbUpTime", sqle);
        }  
        finally
        {
            JDBCUtil.close(stmt, result);
        }
        return upTime;
         
    }

    @Override
    public Double getMemoryUsed(Connection conn) throws Exception {
        Double memoryUsed = null;
        PreparedStatement pstmt = null;
        ResultSet result = null;
        try
        {
           
            // The PDB name comes from the working target's "Name" property.
            String plugDbName = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(targetName,
                targetType, "Name");
            // A null connection returns null, and the caller's connection is left open.
            if (conn != null) 
            {
                pstmt = conn.prepareStatement(SSAPdbOperationImpl.getMemoryUsagesSQL);
                pstmt.clearParameters();
                pstmt.setString(1, plugDbName);
                result = pstmt.executeQuery(); 
                if (result.next()) {
                    // SUM over no rows gives SQL NULL, which getDouble reports as 0.0.
                    memoryUsed = Double.valueOf(result.getDouble("memory"));
                } 
            }
        }
        catch(Exception sqle) {  
            logger.warning("SQLException in SSAPdbOperationImpl : getMemoryUsed", sqle);
            // Failures are logged and return null, since the value is assigned only after a
            // successful read.
            return memoryUsed;
        }  
        finally
        {
            JDBCUtil.close(pstmt, result);
        }
        return memoryUsed;
    }

    @Override
    public Double getStorageUsed(Connection conn)  throws Exception  {
        Double storageUsed = null;
        PreparedStatement pstmt = null;
        ResultSet result = null;
        try
        {
            
            // The PDB name comes from the working target's "Name" property.
            String plugDbName = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(targetName,
                targetType, "Name");
            // A null connection returns null, and the caller's connection is left open.
            if (conn != null) 
            {
                pstmt = conn.prepareStatement(SSAPdbOperationImpl.getStorageSpaceSQL);
                pstmt.clearParameters();
                pstmt.setString(1, plugDbName);
                result = pstmt.executeQuery(); 
                if (result.next()) {
                    storageUsed = Double.valueOf(result.getDouble("storage"));
                } 
            }
        }
        catch(Exception sqle) {  
            // Failures are logged and return null.
            logger.warning("SQLException in SSAPdbOperationImpl : getStorageUsed", sqle);
            return storageUsed;
        }  
        finally
        {
            JDBCUtil.close(pstmt, result);
        }
        return storageUsed;
    }
    
    @Override
    public Double getCPUUsed(Connection conn)  throws Exception
    {
        return null;
    }
    
    @Override
    public Double getProcesses(Connection conn)  throws Exception
    {
        return null;
    }

	@Override
	public String resizePDB(Schedule schedule, String newWorkloadName)
			throws Exception {
		long requestId =0;
		// Property map carrying the PDB name, new workload, action name, action type and procedure
		// name to the resize operation.
		Map<String,Object> objectPropertyMap = new HashMap<String,Object>();
		objectPropertyMap.put("PDB_NAME", targetName);
		objectPropertyMap.put("WORKLOAD_NAME", newWorkloadName);
        Date currentDate = new Date();
		TimeZoneInfo timeZoneInfo = new TimeZoneInfo();
		// The schedule is built with the current time, then its start date is cleared while
		// start-date-available is set to true.
		Schedule operationSchedule = new Schedule(new Timestamp(currentDate.getTime()), timeZoneInfo);
		operationSchedule.setStartDate(null);
		operationSchedule.setStartDateAvailable(true);
		PdbResizingDatabaseOperation relOp = new PdbResizingDatabaseOperation(targetName, targetType,operationSchedule,newWorkloadName);
		MessageResource rrep = new MessageResource();
		int retVal = 0;
		objectPropertyMap.put("actionName", "RESIZING_PLUGGABLE_DATABASE");
		objectPropertyMap.put("ACTION_TYPE","PDB_RESIZE");
		objectPropertyMap.put("dpName","pdb_resizing_procedure");
		// The resize runs against the working target with "PDB" as the final argument.
		retVal = new PdbResizingLifeCycleOperation().resizeOperation(objectPropertyMap,relOp,"PDB");
		logger.warning("PDB Resizing returned with retCode "+retVal, new Object[0]);
		// Returns the resize return code as a string, not a request id, and logs it at warning
		// level on every call.
		return String.valueOf(retVal);
	}

}
