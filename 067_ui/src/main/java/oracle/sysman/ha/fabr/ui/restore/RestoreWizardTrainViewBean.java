/*
 * Drives a multi-step wizard that restores files and databases from a completed backup and submits
 * the restore as a procedure. The constructor loads a default recovery definition from the
 * classpath and fills m_fusionTargets with completed backups from the repository. The user picks a
 * backup at step 1, and its configuration row is loaded onto m_selectedFT. Steps 2 and 3 gather
 * components and directory rows in m_allDirs, whose destination host and path are edited through
 * the target selector and file browser handlers. doNext checks each step before advancing, and
 * processSubmit writes every selection into m_sbrmObject with the backup's end time as the point
 * in time, serializes it and submits it.
 */
package oracle.sysman.ha.fabr.ui.restore;

import java.io.InputStream;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.jbo.domain.ClobDomain;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.cnfdlg.ConfirmationDlgListener;
import oracle.sysman.emSDK.view.cnfdlg.util.ConfirmationDlgUtil;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.BackupDataType;
import oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType;
import oracle.sysman.ha.fabr.pojo.jaxb.DatabaseTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.FileListTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.ObjectListType;
import oracle.sysman.ha.fabr.pojo.jaxb.ObjectNameType;
import oracle.sysman.ha.fabr.pojo.jaxb.ObjectNameTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.PostScriptsType;
import oracle.sysman.ha.fabr.pojo.jaxb.PreScripts;
import oracle.sysman.ha.fabr.pojo.jaxb.RecoverOptionsTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.RecoverType;
import oracle.sysman.ha.fabr.pojo.jaxb.RestoreFilesType;
import oracle.sysman.ha.fabr.pojo.jaxb.RestoreHostType;
import oracle.sysman.ha.fabr.pojo.jaxb.SchedulerType;
import oracle.sysman.ha.fabr.pojo.jaxb.ScopeTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.SelectByDateTime;
import oracle.sysman.ha.fabr.pojo.util.FabrException;
import oracle.sysman.ha.fabr.pojo.util.FabrParser;
import oracle.sysman.ha.fabr.pojo.util.FabrProcedure;
import oracle.sysman.ha.fabr.pojo.util.FabrUtil;
import oracle.sysman.ha.fabr.pojo.util.HaFabrBackupData;
import oracle.sysman.ha.fabr.ui.HaFabrBaseWizard;
import oracle.sysman.ha.fabr.ui.HaFabrFileBrowserBean;
import oracle.sysman.ha.fabr.ui.HaFabrHostPath;
import oracle.sysman.ha.fabr.ui.HaFabrTargetSelectorTarget;
import oracle.sysman.ha.fabr.ui.HaFabrWizardUtil;
import oracle.sysman.ha.fabr.ui.util.HaFabrFusionTarget;
import oracle.sysman.ha.fabr.ui.util.HaFabrTreeItem;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetTreeImpl;

/**
 *Restore Wizard View Bean 
 */
public class RestoreWizardTrainViewBean extends HaFabrBaseWizard implements ConfirmationDlgListener {

    private Logger m_logger =Logger.getLogger("oracle.sysman.ha.fabr.ui.restore.RestoreWizardTrainViewBean.class"); //$NON-NLS-1$     
    /**
     * Set after the same-destination warning has been shown at step 3 so it appears once;
     * setSelectedBackup resets it to false, so choosing another backup re-arms the warning.
     */
    private boolean m_bNoMoreReminders = false;
    /**
     * Recomputed by validateDirectories: true when at least one directory row has a destination
     * host and path equal to its source host and path; read at steps 3 and 7 to add the warning.
     */
    private boolean m_bSameDirs = false;
    
    /**
     *Restore Wizard Constructor
     *   call initialEntryChecks
     */
    public RestoreWizardTrainViewBean() 
    {
        // When the entry checks fail the constructor returns at once, so the default definition is
        // not loaded, no backups are queried and the row key sets are not assigned here.
        if(!initialEntryChecks())
        {
            return;
        }    
        
        try 
        {
            //Load the default recovery definition only once
            if (m_sbrmObject == null) {
                // If the resource cannot be found the stream is null and m_sbrmObject stays null,
                // which makes buildSBRMRestoreXML return null and the submit report failure.
                InputStream is = this.getClass().getResourceAsStream("/oracle/sysman/ha/fabr/pojo/xml/FABRRecoveryDefault.xml");
                if (is != null) {
                    m_sbrmObject = m_sbrmParser.getSBRMObject(m_sbrmParser.convertStreamToString(is));
                }
            }
            
            //Target types for the target selector
            m_targetTypesForTargetSelector.add("host");
            // getBackups catches its own errors, so a failed query still lets the row key sets
            // below be created.
            getBackups();
            m_TreeTableDisclosedRowKeys = new RowKeySetTreeImpl();
            m_treeTableKeySet = new RowKeySetTreeImpl();
        } 
        catch (Exception e) 
        {
            // Any failure is only logged; the bean is still built, possibly without the default
            // definition or the row key sets.
            m_logger.severe("RestoreWizardTrainViewBean Constructor:"+e.toString()); //$NON-NLS-1$
        }
    }
    
    /**
     * Binds three parameters in order: status code, target name, target type. It keeps only
     * backups of the single target matching both name and type, newest end time first; of the
     * extra target columns 11 to 14, getBackups reads only the host name in column 13.
     */
    public static final String GET_BACKUPS =
        "select   ha.SUBMISSION_ID,ha.EXECUTION_ID,ha.PROCEDURE_NAME, ha.OWNER,                    ha.STATUS, ha.CONFIG_ID, ha.CONFIG_REVISION, ha.START_TIME, ha.END_TIME,  ha.BACKUP_SPECIFICATION, tgt.target_type FI_TARGET_TYPE,  tgt.target_name FI_TARGET_NAME, tgt.HOST_NAME,  tgt.target_guid FI_TARGET_GUID from MGMT$DB_HA_BACKUP_REPORT ha, mgmt_targets tgt     where status=? and tgt.target_guid=(select target_guid from mgmt_targets where target_name = ? and target_type = ?) and tgt.target_guid=ha.target_guid  order by end_time desc"; //$NON-NLS-1$;
    
    /**
     * Binds only the status code and does not join the targets table, so only columns 1 to 10
     * exist; getBackups therefore reads column 13 only in target context.
     */
    public static final String GET_ALL_BACKUPS =
        "select   ha.SUBMISSION_ID,ha.EXECUTION_ID,ha.PROCEDURE_NAME, ha.OWNER,                    ha.STATUS, ha.CONFIG_ID, ha.CONFIG_REVISION, ha.START_TIME, ha.END_TIME,  ha.BACKUP_SPECIFICATION  from MGMT$DB_HA_BACKUP_REPORT ha  where ha.status=?  order by end_time desc"; //$NON-NLS-1$;

    /**
     * Get a list of valid backups satisfying the context.
     */
    public void getBackups() 
    {
        // The list is replaced before querying, so on a null connection or an error the page shows
        // an empty list rather than earlier rows.
        m_fusionTargets = new ArrayList<HaFabrFusionTarget>();
        OraclePreparedStatement stmt = null;
        ResultSet rs = null;
        try 
        {
            EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
            Connection repConn = exeContext.getConnection();
            if(repConn != null) 
            {
                // Only backups with COMPLETED status are listed; its numeric code is the first
                // parameter of whichever query runs.
                Status statusCode = Status.COMPLETED;
                
                // Target context picks the single-target query with name and type parameters;
                // otherwise all completed backups are read.
                if (isTargetContext()) {
                    stmt =
                        (OraclePreparedStatement)repConn.prepareStatement(GET_BACKUPS);
                    stmt.setInt(1, statusCode.getCode());
                    stmt.setString(2, m_targetName);
                    stmt.setString(3, m_targetType);
                }
                else
                {
                    stmt =
                        (OraclePreparedStatement) repConn.prepareStatement(GET_ALL_BACKUPS);
                    stmt.setInt(1, statusCode.getCode());                    
                }
                
                rs = stmt.executeQuery();
                 
                while(rs.next())
                {
                    // Columns are read by position in the select list: 3 procedure name, 4 owner,
                    // 5 status, 6 config id, 8 and 9 start and end time, 10 backup specification;
                    // columns 1, 2 and 7 are not read.
                    String dpName = rs.getString(3);
                    String owner = rs.getString(4);
                    int status = rs.getInt(5);
                    int config_id = rs.getInt(6);
                    Timestamp startTime = rs.getTimestamp(8);
                    Timestamp endTime = rs.getTimestamp(9);
                    // The backup specification CLOB is kept on each row; initBackupSpec later
                    // parses it for the chosen backup.
                    CLOB clob  = (CLOB)rs.getClob(10);
                    String host = "";
                    // Outside target context the host stays an empty string, and m_targetName is
                    // passed for every row.
                    if (isTargetContext())
                      host = rs.getString(13);
                    HaFabrFusionTarget target = new HaFabrFusionTarget(host, dpName, m_targetName, status,
                                                                       startTime, endTime, owner, clob, config_id);
                    m_fusionTargets.add(target);
                }
                stmt.close();
            }
        } 
        catch (Exception e) 
        {
            // A failure is logged and also shown on the page as an error message carrying the
            // exception text.
            m_logger.severe("getBackups SQLException:" + e); //$NON-NLS-1$
            addMessage(null, FacesMessage.SEVERITY_ERROR, null,  e.getMessage());
        }
        finally
        {
            // Runs on both paths, so the statement and result set are released even when the query
            // throws.
            JDBCUtil.close(stmt, rs);
        }
    }
    
    /**
     * One parameter, the configuration id; returns name, guid, description and the configuration
     * value as a CLOB, read by getBackupConfigFromID in that order.
     */
    public static final String GET_BACKUP_CONFIG =
        "select config_Name, config_guid, config_description, config_value from mgmt$db_ha_config where config_id=?"; //$NON-NLS-1$;
    
    /**
     * Get a backup configuration for the backup id.
     */
    public void getBackupConfigFromID() 
    {
        OraclePreparedStatement stmt = null;
        ResultSet rs = null;
        
        try
        {
            EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
            Connection repConn = exeContext.getConnection();
            if(repConn != null) 
            {
                stmt =
                    (OraclePreparedStatement) repConn.prepareStatement(GET_BACKUP_CONFIG);
                // Needs m_selectedFT to be set; it is called from setSelectedBackup and
                // validateBackupSelection once a backup is chosen, and an exception here lands in
                // the catch below as a page error.
                stmt.setInt(1, m_selectedFT.getConfigId());
                rs = stmt.executeQuery();
                // Only the first matching row is read; with no row the selected backup keeps
                // whatever name, guid and description it already had.
                if (rs.next())
                {
                    String name = rs.getString(1);
                    String guid = rs.getString(2);
                    String desc = rs.getString(3);
                    m_selectedFT.setBackupConfigName(name);
                    m_selectedFT.setBackupConfigGuid(guid);
                    m_selectedFT.setBackupConfigDesc(desc);
                    
                    // The configuration value is wrapped in a ClobDomain and stored through
                    // setConfigValue, which the getConfigValue override then prefers.
                    Clob c  = rs.getClob(4);
                    ClobDomain d = new ClobDomain(c);
                    setConfigValue(d);
           }
            else
            {
                m_logger.fine("getBackupConfigFromID configID not found :"+  m_selectedFT.getConfigId());                
            }
            stmt.close();
          } 
        
        }    
        catch (Exception e)
        {
            m_logger.severe("getBackupConfigFromID SQLException:" + e); //$NON-NLS-1$
            addMessage(null, FacesMessage.SEVERITY_ERROR, null,  e.getMessage());
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
    }        

    /**
     * Init backup specification
     * @param recreate
     * @return
     */
    @Override
    public boolean initBackupSpec(boolean recreate) throws AssociationException, SQLException, TargetException {
        // Without a selected backup nothing is parsed and m_backupSpec is left unchanged.
        if (m_selectedFT == null)
            return false;
        CLOB cl = m_selectedFT.getBackupReport();
        // The XML is the specification CLOB read by getBackups for the chosen row, parsed with the
        // backupSpecJaxb package into m_backupSpec.
        String backupSpecXML = cl.stringValue();
        m_logger.fine("Backup Spec in RestoreWizardTrainViewBean:\n" + backupSpecXML); //$NON-NLS-1$
        FabrParser parser = new FabrParser("oracle.sysman.ha.fabr.pojo.backupSpecJaxb"); //$NON-NLS-1$
        m_backupSpec = parser.getBackupSpecObject(backupSpecXML);
        return true;
    }

    /**
     * Called when the file browser popup is about to be shown.
     * Gets the hosts and selection type to be given to the bean
     */
    public void prepareFileBrowser(ActionEvent event)
    {
        //selected table rows                                    
        RichTable table = (RichTable) AdfUtil.findComponent("emT:pc3:t3");
        // With no selected row the browser is given no host.
        RowKeySet rks = table.getSelectedRowKeys();
        if (rks == null || rks.size() == 0)
            return;
        
        Iterator  iterator     = rks.iterator();
        
        //look for selected row and selected column   
        if (m_allDirs.size() == 0)
            return;
        
        // The browser receives a single host; if several rows are selected the loop leaves the
        // destination host of the last key iterated. Row keys are cast to Integer and used as
        // indexes into m_allDirs, so table rows line up with list positions.
        String[] hosts = new String[1];
        while (iterator.hasNext())
        {
            Integer index = (Integer)iterator.next();
            HaFabrBackupData backup = m_allDirs.get(index);
            hosts[0] = backup.getDestHost();
        }
        
        //only one row can be selected at a time
        HaFabrFileBrowserBean bean = m_fileViewBean.getFileBrowserBean();
        // If no browser bean is available the hosts are not set, but the table is still refreshed.
        if (bean != null)
        {
            bean.setHosts(hosts);
            bean.setSelectionType("single");
        }
        //force refresh of component
        AdfUtil.addPartialTarget(table);
    }
    
    /**
     * Removes every selected row of the directory table from m_allDirs and refreshes the table and
     * its enclosing layout.
     */
    public void removeDir(ActionEvent event)
    {
        //selected table rows                                    
        RichTable table = (RichTable) AdfUtil.findComponent("emT:pc3:t3");
        RowKeySet rks = table.getSelectedRowKeys();
        // The keys are copied into a separate list before anything is removed, because m_allDirs
        // is modified afterwards.
        Iterator  iterator     = rks.iterator();
        List<Integer>      indexes    = new ArrayList<Integer>();
        
        //look for selected row and selected column   
        if (m_allDirs.size() == 0)
            return;
        
        while (iterator.hasNext())
        {
            Integer index = (Integer)iterator.next();
            indexes.add(index.intValue());
        }
        
        //delete from last to first to avoid index shifting issues
        Collections.sort(indexes, Collections.reverseOrder());
        // Indexes are sorted from highest to lowest before removal so that removing one row does
        // not shift the positions of rows still to be removed; the size check skips any key
        // already past the end of the list.
        for (int i=0; i<indexes.size(); i++) {
            int idx = (int)indexes.get(i);
            if (idx < m_allDirs.size())
                m_allDirs.remove(idx);
        }
        
        //force refresh of component
        AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:pgl1"));
        AdfUtil.addPartialTarget(table);
    }

    
    /**
     * Overridden base method to get the configuration for the backup.
     */
    @Override
    public void setSelectedBackup(HaFabrFusionTarget target) 
    {
        // The base handling runs first, then the configuration row for the backup's config id is
        // loaded onto it and the same-destination reminder is re-armed.
        super.setSelectedBackup(target);
        getBackupConfigFromID();
          
        //setup for another go
        m_bNoMoreReminders = false;
    }
    
   /**
    * True only when a non-empty configuration name was loaded for the selected backup; false with
    * no backup or no matching configuration row.
    */
   public boolean getIsValidBackupConfig() 
   {
      String name = getBackupConfigName();
      if (name != null && !name.equals(""))
          return true;
      else
         return false;
   } 
   
   /**
    * Get the config name that was used by the backup
    * @return
    */
    public String getBackupConfigName() {
        // Returns null when no backup has been selected.
        String name = null;
        if (m_selectedFT != null)
            name = m_selectedFT.getBackupConfigName();
        return name;
    }

    /**
     * Get the config description that was used by the backup
     * @return
     */
    public String getBackupConfigDesc() {
        // Returns null when no backup has been selected.
        String name = null;
        if (m_selectedFT != null)
            name = m_selectedFT.getBackupConfigDesc();
        return name;
    }

    /**
     * No result is returned by this wizard.
     */
    public Object getResult()
    {
        return null;
    }
    
    /**
     *Get Restore Process Name
     */
    public String getProcessName()
    {
        // The display name comes from the resource bundle key PERFORM_RESTORE.
        return m_resourceBundle.getString("PERFORM_RESTORE");
    }

    /**
     * Called when the Wizard is finished - the user clicks cancel button
     */
    public void processCancel(ActionEvent actionEvent)
    {
        // Jump to originating page
        setReturnURL();
       
    }
    
    /**
     * Called when the Wizard is finished - the user clicks submit button
     */
    public void processSubmit(ActionEvent actionEvent)
    {
        // Gets the schedule, builds the recovery XML, submits it as a procedure and passes a
        // success or failure message before returning to the originating page.
        m_logger.fine("Deployment Procedure Submission Start"); //$NON-NLS-1$
        String message = ""; //$NON-NLS-1$
        try
        {
            EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
            Connection repConn = exeContext.getConnection();

            //Get Schedule
            m_schedule = m_scheduleViewBean.getSchedule();

            //Build SBRM XML
            String worklistXML = buildSBRMRestoreXML(repConn);
            
            // The procedure object is created before the XML is checked; it is submitted only when
            // the XML is non-null.
            FabrProcedure procedure = new FabrProcedure(FabrProcedure.RECOVERY_OPERATION, worklistXML, m_schedule);
            
            m_logger.info("Restore XML\n" + worklistXML);//$NON-NLS-1$

            // The XML is null when no default recovery definition was loaded; control then falls
            // through to the failure message.
            if(worklistXML != null)
            {
                //Submit DP
                procedure.submitProcedure();
                Object[] args =null;
                args= new Object[2]; //$NON-NLS-1$
                // Success message arguments: {0} is the link to view the procedure and {1} its
                // name, filled after submission.
                args[0] = getViewProcedureUrl(procedure);
                args[1] = procedure.getDPName(); 
                message = MessageFormat.format(m_resourceBundle.getString("PROC_SUBMIT_SUCCESS"), args); //$NON-NLS-1$; 
                AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, message, null, true);
                //load page showing status
                setReturnURL();
                // Returning here skips the failure message below.
                return;
            }
        }
        catch(Exception e)
        {
            // Any exception, including one from submission, is only logged; the user then sees the
            // generic failure message below.
            m_logger.severe("RestoreWizardTrainViewBean.processSubmit: " + e.getMessage());
        }

       //show message   
       Object[] args =null;
       args= new Object[1]; //$NON-NLS-1$
       args[0] = ""; //Procedure name not determined if procedure along with the schedule is not submitted
       // Reached after an exception or a null XML; the procedure name argument is empty because
       // nothing was submitted.
       message = MessageFormat.format(m_resourceBundle.getString("PROC_SUBMIT_FAILED"), args); //$NON-NLS-1$; 
       AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, message, null, true);

    }

    /**
     * This function builds the SBRM Recovery XML from all the values collected through the wizard
     * and returns the XML
     * @param repConn
     * @return XML is successful else null
     * @throws EMCredentialException 
     * @throws FabrException 
     * @throws SQLException 
     */
    private String buildSBRMRestoreXML(Connection repConn) throws EMCredentialException, FabrException, SQLException, Exception
    {
        // Fills the recover element of the shared m_sbrmObject in place and serializes it; pre-
        // and post-scripts go on the SBRM recover element, while objects, configuration id and
        // schedule go on the new recover object.
        m_logger.fine("Build the Recovery XML");
        if (m_sbrmObject != null)
        {
            //Build Backup Configuration XML
            RecoverType recoverObj = m_objectFactory.createRecoverType();

            //Build Objects (Database and FileList)
            recoverObj.setObjectList(buildObjects(repConn));
            
            //Build Backup Configuration
            BackupConfigurationType backupConfig = m_objectFactory.createBackupConfigurationType();
            // The configuration element carries only the selected backup's config id as a string,
            // for example 42 becomes "42".
            String configID = new Integer(m_selectedFT.getConfigId()).toString();
            backupConfig.setConfigID(configID);
            recoverObj.setBackupConfiguration(backupConfig);
          
            //Build PreScripts XML
            PreScripts prescripts = HaFabrWizardUtil.buildPreScripts(repConn, m_objectFactory, m_fileViewBean, m_credViewBean);
            // When no pre-scripts are built the setter is skipped, so whatever scripts
            // m_sbrmObject already held remain in the output; post-scripts below behave the same.
            if (prescripts != null)
            {
                m_sbrmObject.getSBRMRecover().setPreScripts(prescripts);
            }
            
            //Build SchedulerXML
            SchedulerType schType = buildScheduleType();
            if (schType != null)
            {
                recoverObj.setScheduler(schType);
            }

            //Build PostScriptsType XML
            PostScriptsType postScripts = HaFabrWizardUtil.buildPostScripts(repConn, m_objectFactory, m_fileViewBean, m_credViewBean);
            if (postScripts != null)
            {
                m_sbrmObject.getSBRMRecover().setPostScripts(postScripts);
            }
            
            //Finalize
            m_sbrmObject.getSBRMRecover().setRecover(recoverObj);
            
            // The whole SBRM object is serialized, including the defaults loaded in the
            // constructor and the parts set above.
            return m_sbrmParser.getSbrmXML(m_sbrmObject);
        }
        return null;
    }
    
    /**
     * Build ObjectList Type XML
     * Fill in objectName that can have type attribute as database or filelist
     * @param repConn
     * @return the object list holding the selected objects
     * @throws EMCredentialException 
     * @throws FabrException 
     * @throws SQLException 
     */
    private ObjectListType buildObjects(Connection repConn) throws EMCredentialException, FabrException, SQLException
    {
        // Objects run sequentially without stopping on error; databases are added before the
        // single file list entry.
        ObjectListType objectList = m_objectFactory.createObjectListType();
        objectList.setExecutionMode("sequential");
        objectList.setStopOnError(false);
        
        buildDatabaseObjects(objectList, repConn);
        buildFileObjects(objectList, repConn);
        
        return objectList;
    }
    
    /**
     * Fills in the database object list
     * @param objectList
     * @param repConn
     */
    private void buildDatabaseObjects(ObjectListType objectList, Connection repConn) throws EMCredentialException, SQLException
    {
        ObjectNameType objectName = null;
        m_logger.fine("Build the database objects");
        // Each selected database gets one entry; entries that come back null are left out.
        List<HaFabrTargetSelectorTarget> selectedDatabaseList = getSelAdditionalDatabases();
        if (selectedDatabaseList != null)
        {
            for (int i=0; i<selectedDatabaseList.size(); i++)
            {
                HaFabrTargetSelectorTarget selectedDatabase = selectedDatabaseList.get(i);
                //Build database object
                objectName = buildDatabaseRestoreData(selectedDatabase.getTargetName(), selectedDatabase.getTargetType(), repConn);
                if (objectName != null)
                {
                    objectList.getObjectName().add(objectName);
                }
            }
        }
    }
    
    /**
     * Returns null when any input is null or when the selected backup has no end time; otherwise
     * returns a database entry for a whole-database point-in-time recovery.
     */
    private ObjectNameType buildDatabaseRestoreData(String targetName, String targetType, Connection repConn) throws EMCredentialException, SQLException
    {
        ObjectNameType objectName = null;
        if(targetName == null || targetType == null || repConn== null)
        {
            return objectName;
        }
        
        m_logger.fine("Build ObjectName for database targetName="+targetName+"targetType="+targetType);
        
        //Build database object
        objectName = (ObjectNameTypeImpl) m_objectFactory.createObjectNameType();
        ((ObjectNameTypeImpl)objectName).setType("database");
        ((ObjectNameTypeImpl)objectName).setStopOnError(false);

        DatabaseTypeImpl database = (DatabaseTypeImpl) m_objectFactory.createDatabaseType();
        
        database.setTargetName(targetName);
        database.setTargetType(targetType);
        
        //Database Properties    
        HashMap dbProperties = FabrUtil.getDatabaseProperties(targetName, targetType, repConn);
        if (dbProperties != null)
        {
            // Host, port and SID default to empty strings, so the connect string always has two
            // colons, for example MachineName "dbhost", Port "1521" and no SID give
            // "dbhost:1521:".
            String host = "";
            String port = "";
            String sid = "";
            String propValue = (String)dbProperties.get("OracleHome");
            if (propValue != null)
            {
                database.setDBOracleHome(propValue);
            }
            
            propValue = (String)dbProperties.get("DBName");
            if (propValue != null)
            {
                database.setDbName(propValue);
                // The database name is used both as the name and as the annotation.
                database.setAnnotation(propValue);
            }
            
            propValue = (String)dbProperties.get("MachineName");
            if (propValue != null)
            {
                host = propValue;
            }
            
            propValue = (String)dbProperties.get("Port");
            if (propValue != null)
            {
                port = propValue;
            }
            
            propValue = (String)dbProperties.get("SID");
            if (propValue != null)
            {
                database.setSID(propValue);
                sid = propValue;
            }
            // Built only when the property map is non-null; each property is applied only when
            // present.
            database.setConnectString(host + ":" + port + ":" + sid);
        }
        
        //save database and host credentials
        String dbGUID =  getCredViewBean().saveDBCredentials();      
        // Credentials are saved through the credentials bean on every call, before the end-time
        // check, so they are stored even when this method then returns null.
        m_logger.fine("Database GUID="+dbGUID);

        String hostGUID =  getCredViewBean().saveDBHostCredentials();      
        m_logger.fine("Host GUID="+hostGUID);

        //Get db host credentials
        database.setDBHostCredentials(FabrUtil.buildDBHostCredentials(dbGUID, hostGUID));
        
        // The recovery point in time is the selected backup's end time, and the scope is the whole
        // database with an empty value.
        if (m_selectedFT != null && m_selectedFT.getEndTime() != null)
        {
            Date endTime = m_selectedFT.getEndTime();
            Calendar pointInTime = Calendar.getInstance();
            pointInTime.setTime(endTime);
            
            m_logger.fine("Recover options PIT=" + pointInTime.toString());
            
            //Build Recovery Options XML
            RecoverOptionsTypeImpl recoverOptions = (RecoverOptionsTypeImpl)m_objectFactory.createRecoverOptionsType();
            recoverOptions.setPointInTimeRecover(pointInTime);
            
            database.setRecoverOptions(recoverOptions);
            
            //Build Scope XML
            ScopeTypeImpl scope = (ScopeTypeImpl)m_objectFactory.createScopeType();
            scope.setType("wholeDB");
            scope.setValue("");
            database.setScope(scope);
                        
            ((ObjectNameTypeImpl)objectName).setDatabase(database);
        }
        else
        {
            // Without an end time the whole database entry is discarded, so the caller adds
            // nothing for this target.
            objectName = null;
        }

        return objectName;        
    }
    
    /**
     * Fills in the filelist object
     * @param objectList
     * @param repConn
     */
    private void buildFileObjects(ObjectListType objectList, Connection repConn) throws FabrException, SQLException
    {
        m_logger.fine("Build the file objects");

        //Build FileList type XML
        ObjectNameTypeImpl objectName = (ObjectNameTypeImpl) m_objectFactory.createObjectNameType();
        // A single filelist entry collects the restore entries of all directory rows.
        objectName.setType("filelist");
        objectName.setStopOnError(false);
        
        FileListTypeImpl fileList = (FileListTypeImpl) m_objectFactory.createFileListType();
        List<HaFabrBackupData> selectedFileList = getAllDirs();
        
        RestoreFilesType restoreFiles = null;
        if (selectedFileList != null)
        {
            for (int i=0; i<selectedFileList.size(); i++)
            {
                HaFabrBackupData selectedFile = selectedFileList.get(i);
                //build file restore entry
                restoreFiles = buildFileRestoreData(selectedFile, repConn);
                if (restoreFiles != null)
                {
                    fileList.getRestoreFiles().add(restoreFiles);
                }
            }
            
            // The filelist entry is added only when at least one restore entry was built;
            // otherwise the object list holds databases alone.
            if (fileList.getRestoreFiles() != null && fileList.getRestoreFiles().size()>0)
            {
                objectName.setFileList(fileList);
                objectList.getObjectName().add(objectName);
            }
        }
    }
    
    /**
     * Returns null when the row or connection is null or when the selected backup has no end time;
     * otherwise one restore entry mapping the source file on the source host to the destination
     * file on the destination host.
     */
    private RestoreFilesType buildFileRestoreData(HaFabrBackupData selectedFile, Connection repConn) throws FabrException, SQLException
    {
        RestoreFilesType restoreFilesType = null;
        if(selectedFile == null || repConn == null)
        {
            return restoreFilesType;
        }
        
        m_logger.fine("Build RestoreFiles for host="+selectedFile.getHost()+" file="+selectedFile.getSourcePath());

        restoreFilesType = m_objectFactory.createRestoreFilesType();
        // The row's display name becomes the entry's annotation.
        restoreFilesType.setAnnotation(selectedFile.getName());
        
        if (m_selectedFT != null && m_selectedFT.getEndTime() != null)
        {
            Date endTime = m_selectedFT.getEndTime();
            Calendar pointInTime = Calendar.getInstance();
            pointInTime.setTime(endTime);
            
            m_logger.fine("Restore Files PIT=" + pointInTime.toString());
            
            SelectByDateTime dateTime = m_objectFactory.createSelectByDateTime();
            // Files are chosen by the backup's end time, the same point in time used for
            // databases.
            dateTime.setDateTime(pointInTime);
            restoreFilesType.setSelectByDateTime(dateTime);

            RestoreHostType restoreHost = m_objectFactory.createRestoreHostType();

            // Host names are converted to backup client names through the repository connection
            // for both source and destination.
            restoreHost.setFrom(FabrUtil.convertHostNameToOSBClientName(selectedFile.getHost(), repConn));
            //use the source path or directory
            String sourcePath = selectedFile.getSourcePath();
            // A slash is added only when the path lacks one, so "/u01/app" or "/u01/app/" with
            // file name "data" both give "/u01/app/data".
            String sourceFile = sourcePath + (sourcePath.endsWith("/") ? "" : "/") + selectedFile.getFileName();
            restoreHost.setFromFiles(sourceFile);
            // The destination host is the per-row value set through the target selector, and the
            // destination path is joined to the same file name as the source.
            restoreHost.setTo(FabrUtil.convertHostNameToOSBClientName(selectedFile.getDestHost(), repConn));
            String destPath = selectedFile.getDestPath();    
            //use the name or directory
            String destFile = destPath + (destPath.endsWith("/") ? "" : "/") + selectedFile.getFileName();
            restoreHost.setToFiles(destFile);
            
            restoreFilesType.getRestoreHost().add(restoreHost);
        }
        else
        {
            m_logger.fine("No END Time found in backup");
            // Without an end time the entry is null and the caller skips it.
            restoreFilesType = null;
        }

        return restoreFilesType;        
    }
    
    
    //**********************************************************************************
    // All local business logic in the wizard
    //**********************************************************************************
    
    public void setFusionTargets(List<HaFabrFusionTarget> ft) 
    {
        m_fusionTargets = ft;
    }
    
    public List<HaFabrFusionTarget> getFusionTargets() 
    {
        return m_fusionTargets;
    }
    
    public void setSelectedComponents(List<HaFabrTreeItem> comp) 
    {
        m_selectedComponents = comp;
    }
    
    public List<HaFabrTreeItem> getSelectedComponents()
    {
        return m_selectedComponents;
    }
    
    
    /**
     * add the valid selected ones from the selected components
     */
    @Override
    public void getAdditionalDirsFromSelection() 
    {
        BackupDataType item;
        
        //add the selected dirs from the backup spec
        if (m_selAdditionalDirs == null)
            return;
        
        // Each selected backup data item is appended to m_allDirs; this method neither clears the
        // list nor skips items already in it.
        int size = m_selAdditionalDirs.size();
        for (int i=0; i<size; i++)
        {
            item = m_selAdditionalDirs.get(i);
            String name = item.getName();
            String nlsName = null;
            try
            {
                // The display name is looked up by the upper-cased item name, for example "config"
                // uses key "CONFIG"; if lookup throws, the raw name is used.
                nlsName = m_resourceBundle.getString(name.toUpperCase());
            }
            catch (Exception e) 
            {
                m_logger.fine("Cannot find name for "+name);
                nlsName = name;
            }
            //create a HaFabrBackupData object for the item
            m_allDirs.add(new HaFabrBackupData(item, null, nlsName));
        }
    }

    @Override
    public boolean stepNeedsValidation()
    {
        // Steps 1 to 6 are validated; step 7 and later are not.
        int step = getCurrentStep();

        if (step < 7)
            return true;
        return false;    
    }
    
    /**
     * Step rules are encapsulated here
     */
    @Override
    public String doNext()
    {
        // Returns null to stay on the current step when a check fails; otherwise the base class
        // advances.
        int step = getCurrentStep();
        switch(step)
        {
            case 1:
                // The entry checks are rerun at step 1 only when the previous validation was not
                // OK.
                if (m_stepValidationOK == false)
                    if(!initialEntryChecks())
                    {
                      return null;
                    }   
                if(!validateBackupSelection())
                    return null;
                break;
            case 2:
                // After the component check the directory list is prepared for step 3.
                if(!validateComponentSelection())
                    return null;
                //get all dirs in preparation for step 3
                getAllDirectories();
                break;
            case 3:
                if(!validateDirectories())
                    return null;
                // The warning is shown once per selected backup because the flag is set right
                // after.
                if (m_bSameDirs == true && m_bNoMoreReminders == false)
                {
                    AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, m_resourceBundle.getString("SAME_DEST_WARNING"), null, true);
                    m_bNoMoreReminders = true; //only want to do this once
                }
                getAllHosts();
                break;
            case 4:
                // Here a missing backup server target is an error, unlike the call from
                // validateDirectories, which passes false.
                if(!validateOSBtoHostMapping(true))
                    return null;
            case 5:
                if(!validateScripts())
                    return null;
                break;
            case 6:
                if(!validateDBCredentials())
                    return null;
                break;
            // The review step shows the review information, prefixed by the same-destination
            // warning when it applies.
            case 7:
                if(m_bSameDirs == true)
                    AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, 
                                        m_resourceBundle.getString("SAME_DEST_WARNING")+"  "+
                                        m_resourceBundle.getString("RESTORE_INFO_IN_REVIEW_PAGE"), null, true);
                else    
                    AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, 
                                        m_resourceBundle.getString("RESTORE_INFO_IN_REVIEW_PAGE"), null, true);
                break;
            default:
                break;
        }
        // Every case that did not return null reaches the base class step logic.
        return super.doNext();
    }
    
    /**
     * step 3
     * make sure at least one dir in m_allDirs, and that destHost is resolved
     */
    public boolean validateDirectories()
    {
        // Fails only when there are neither directory rows nor selected databases, so a
        // database-only restore passes.
        if ((m_allDirs == null || m_allDirs.size() == 0) && 
            (m_selAdditionalDatabases == null || m_selAdditionalDatabases.size() == 0))
        {
            addMessage(null, FacesMessage.SEVERITY_ERROR, null, m_resourceBundle.getString("NOTHING_SELECTED"));
            return false;
        }
      
        //resolve host names   
        if(!validateOSBtoHostMapping(false))
            return false;

        //check for same source/dest
        m_bSameDirs = false;
        // The flag is cleared and recomputed on each call; for example source host "h1" path
        // "/data" with destination "h1" "/data" sets it.
        int size = 0;
        if (m_allDirs != null)
            size = m_allDirs.size();
        for (int i=0; i<size; i++)
        {
            HaFabrBackupData b1 = m_allDirs.get(i);
            String dhost = b1.getDestHost();
            String dpath = b1.getDestPath();
            String host = b1.getHost();
            String path = b1.getSourcePath();
            if (dhost.equals(host) && dpath.equals(path))
                m_bSameDirs = true;
        }
        return true;
    }
    
    
    /**
     * step 4
     * make sure the OSB target of the configuration is known and the directories can be resolved
     */
    public boolean validateOSBtoHostMapping(boolean osbRequired) 
    {
        //make sure OSB and destinations can be resolved
        String osb = getOSBTargetNameFromConfig();
        // With no backup server target in the configuration this is an error only when required;
        // otherwise the directory checks are skipped and true is returned.
        if (osb == null)
        {
            if (osbRequired)
            {
                Object[] args =null;
                args= new Object[1]; //$NON-NLS-1$
                String name = getConfigName(); 
                // The message names the configuration, falling back to its id, for example 42
                // gives "42".
                if (name == null)
                    name = Integer.toString(m_selectedFT.getConfigId());
                args[0] = name;
                String msg = MessageFormat.format(m_resourceBundle.getString("INVALID_CONFIG"), args); //$NON-NLS-1$;
                addMessage(null, FacesMessage.SEVERITY_ERROR, null, msg);
                return false;
            }
            else
            {
                return true;
            }
        }
        
        // Directory rows are checked against the backup server target name.
        if (!validateAllDirs(osb))
            return false;
        return true;
    }
    
    /**
     * Step 2
     * Validates component selection
     */
    public boolean validateComponentSelection()
    {
        // The tree selection is read only when no components are held yet.
        if (m_selectedComponents == null
            || m_selectedComponents.size() == 0) 
        {
          m_selectedComponents = TableUtilBean.getSelectedRowData(getTree());
        }
        
        //double check lists
        m_selAdditionalDirs = m_additionalDirs;
        // The selected lists are set to the same list objects as the full additional lists, so
        // every additional directory and database counts as selected.
        m_selAdditionalDatabases = m_additionalDatabases;
        
        // Fails only when components, directories and databases are all empty.
        if (m_selectedComponents.size() == 0 &&
            (m_selAdditionalDirs == null || m_selAdditionalDirs.size() == 0) &&
            (m_selAdditionalDatabases == null || m_selAdditionalDatabases.size() == 0))
        {
            addMessage(null, FacesMessage.SEVERITY_ERROR, null, 
                       m_resourceBundle.getString("NO_COMP_SEL"));
            return false;
        }

        //Update DB credentials bean to add the databases
        updateDBCredsPage();

        m_logger.fine( "Total selected components : " + m_selectedComponents.size() );
        return true;
    }
    
    /**
     * Step 1
     * Validate backup selection
     */
    public boolean validateBackupSelection()
    {
        // The table is read only while no backup is selected; once set, later visits to step 1
        // keep it.
        if (m_selectedFT == null)
        {
            List<HaFabrFusionTarget> selectedItems = TableUtilBean.getSelectedRowData(getTable());
            for (int i=0; selectedItems != null && i<selectedItems.size(); i++)
            {
                // Each selected row is passed in turn, each loading its configuration, so the last
                // row iterated becomes the selection.
                setSelectedBackup(selectedItems.get(i));
            }
            // The configuration was already loaded by setSelectedBackup and is loaded once more
            // below.
            if (m_selectedFT == null)
            {
                addMessage(null, FacesMessage.SEVERITY_ERROR, null, 
                           m_resourceBundle.getString("NO_BACKUP_SEL"));
                return false;
            }
            //get backup config
            getBackupConfigFromID();
        }

        return true;
    }

    /**
     * Handle the target selector return
     * @param e
     */
   public void returnFromTargetSelector(ReturnEvent e)
   {
       TargetSelectorUIBean ret = (TargetSelectorUIBean)e.getReturnValue();
       // The chosen targets are read from the target selector view bean rather than from the
       // return value.
       List<TargetSelectorTarget> selectedTargets = m_targetSelectorViewBean.getSelectedTargets();

       //the last selected target becomes the new destination host
       String newHost = null;
       // With no target chosen nothing changes.
       int len = selectedTargets != null ? selectedTargets.size() : 0;
       if (len == 0)
           return;
                         
       // Only the last target's name is kept as the new destination host.
       for (int i=0; i<len; i++)
       {
          TargetSelectorTarget target = selectedTargets.get(i);
          newHost = target.getTargetName();
       }
       
       //selected table rows                                    
       RichTable table = (RichTable) AdfUtil.findComponent("emT:pc3:t3"); //$NON-NLS-1$
       RowKeySet rks = table.getSelectedRowKeys();
       Iterator  iterator     = rks.iterator();
               
       //look for selected row and selected column
       if (m_allDirs.size() == 0)
          return;
       
       // Every selected directory row receives the new destination host.
       while (iterator.hasNext())
       {
           Integer index = (Integer)iterator.next();
           int idx = index.intValue();
           HaFabrBackupData backup = m_allDirs.get(idx);
           backup.setDestHost(newHost);
       }
       //force refresh of component
       AdfUtil.addPartialTarget(table);
       
       return; 
   }

    /**
     * Handle the return from the file browser and set the expected directories
     * @param event
     */
    public void returnFromFileBrowser(ReturnEvent event)
    {
        String      finalVal = "";
        //return will be a list or maps, with host, dir name (and others)
        ArrayList   selFiles = (ArrayList)event.getReturnValue();

        //selected dest host
        RichTable  table  = (RichTable)AdfUtil.findComponent("emT:pc3:t3"); //$NON-NLS-1$
        RowKeySet  rks    = table.getSelectedRowKeys();
        Iterator   iterator= rks.iterator();

        //look for selected row and selected column
        if (m_allDirs.size() == 0)
            return;

        //should be only one - file browser attribute can be set to enforce that
        HaFabrBackupData backup = null;
        // Only the last selected row iterated receives the chosen path.
        while (iterator.hasNext())
        {
            Integer index = (Integer)iterator.next();
            int idx = index.intValue();
            backup = m_allDirs.get(idx);
        }
       
        //Handle cancel, or no directory row selected
        if (selFiles == null || backup == null)
        {
            return;
        }
        
        //Build the final path
        for (int i=0; i<selFiles.size(); i++)
        {
            HaFabrHostPath hostPath = new HaFabrHostPath();
            Map oneRow = (Map)selFiles.get(i);
            hostPath.setHost((String)oneRow.get("host"));
            Boolean isDir = (Boolean)oneRow.get("isDirectory");
            //for a new name we should have a parent directory, and a selected name
            String parentPath = (String)oneRow.get("path");
            String filename = (String)oneRow.get("name");
                        
            // A chosen directory gives path plus name, for example "/u01" and "backup" give
            // "/u01/backup"; a chosen file clears the name, so "/u01" gives "/u01/", and an info
            // message asks for a directory.
            String type = (isDir.equals(true) ? "dir" : "file");
            if (type == "file")
            {
                //new file name was selected
                filename = "";
                addMessage(null, FacesMessage.SEVERITY_INFO, null, 
                                m_resourceBundle.getString("NEED_DIR"));
            }
            hostPath.setPath(parentPath +
                                (parentPath.endsWith("/") ? "" : "/") +
                                filename);
            // Each returned entry overwrites the destination path, so with several entries the
            // last one stays.
            backup.setDestPath(hostPath.getPath());
        }
        //force refresh of component
        AdfUtil.addPartialTarget(table);
    }
    
    /**
     * Shows a confirmation popup, and the bean expression "pageFlowScope.trainBean" directs the
     * answer to handleConfirmation.
     */
    public void verifyRestoreDir()
    {
        ConfirmationData  confirmData = new ConfirmationData(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                                                             "oracle.sysman.ha.fabr.ui.HaFabrUiMsg",
                                                             "CONFIRM_RESTORE_DIR",
                                                             "CONFIRM_RESTORE_INFO",
                                                             NLSUtil.getClientLocale());
        confirmData.setCompleteId("emT:confirmPopup");
        ConfirmationDlgUtil.showConfirmationDlg(confirmData,
                                                "pageFlowScope.trainBean");
    }
    
    @Override
    public void handleConfirmation(ActionEvent event) 
    {
        
        // Only the yes button advances, and it calls the base doNext directly, so this class's
        // step checks in doNext do not run.
        if (event.getComponent().getId().equals("sdk_cnf_yes_id")) 
            super.doNext();
    }

    
    /**
     * Process additional dirs from backup spec content.
     * @param backupSpecObjectList
     */
    @Override
    public void processAdditionalDirs(oracle.sysman.ha.fabr.pojo.backupSpecJaxb.ObjectListType backupSpecObjectList)
    {
        // The additional directories are replaced by the backup data list of the specification's
        // object list.
        m_additionalDirs = backupSpecObjectList.getBackupData();
    }

    /**
     * Create a HaFabrTargetSelectorTarget based on the tree item.
     */
    @Override
    public HaFabrTargetSelectorTarget createTargetSelectorTarget(HaFabrTreeItem item)
    {
        // Builds a target selector entry from a tree item, with its Oracle home taken from the
        // item's directory path.
        HaFabrTargetSelectorTarget target = new HaFabrTargetSelectorTarget();
        
        target.setTargetName(item.getTargetName());
        target.setTargetType(item.getTargetType());
        //Oracle Home is taken from the item's directory path
        target.setOracleHome(item.getDirectoryPath());
        
        // The type display name is resolved against m_allTypes, with the item's own display name
        // passed in.
        target.setTypeDisplayName(HaFabrWizardUtil.getTypeDisplayName(m_allTypes, item.getTargetType(), item.getTypeDisplayName()));
        return target;
    }
    
    /**
     * A value held in m_configValue, such as the one loaded by getBackupConfigFromID, is returned
     * first; otherwise the base class supplies it.
     */
    @Override
    public ClobDomain getConfigValue()  
    {
        //prefer the value loaded from the backup configuration
        if (m_configValue != null)
            return m_configValue;
        return super.getConfigValue();
    }

}
