/*
 * Drives a multi-step JSF backup wizard. The constructor loads a default backup document, and the
 * user then picks a backup type, components, extra databases, directories, options, scripts and
 * credentials across numbered steps. On submit, the bean assembles the JAXB backup document and
 * submits it as a procedure. doNext validates the current step before the inherited navigation
 * runs. processSubmit calls buildSBRMBackupXML, which calls buildObjects, and then records the
 * submission in a report table. Throughout, m_backupSpec and its XML form m_backupSpecXML are kept
 * in step with m_targetData and are regenerated whenever the selected components, directories or
 * databases change.
 */
package oracle.sysman.ha.fabr.ui.backup;

import java.io.InputStream;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanRadio;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.BackupSpec;
import oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType;
import oracle.sysman.ha.fabr.pojo.jaxb.BackupFilesType;
import oracle.sysman.ha.fabr.pojo.jaxb.BackupOptionsType;
import oracle.sysman.ha.fabr.pojo.jaxb.BackupsType;
import oracle.sysman.ha.fabr.pojo.jaxb.BasicCredentialsWithRoleTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.CompositeTargetType;
import oracle.sysman.ha.fabr.pojo.jaxb.DBCredentialsTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.DBHostCredentialsType;
import oracle.sysman.ha.fabr.pojo.jaxb.DBHostCredentialsTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.DatabaseTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.EMCredentialsTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.FileListType;
import oracle.sysman.ha.fabr.pojo.jaxb.HostCredentialsTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.HostType;
import oracle.sysman.ha.fabr.pojo.jaxb.ObjectListType;
import oracle.sysman.ha.fabr.pojo.jaxb.ObjectNameType;
import oracle.sysman.ha.fabr.pojo.jaxb.ObjectNameTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.ObjectsType;
import oracle.sysman.ha.fabr.pojo.jaxb.PasswordTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.PostScriptsType;
import oracle.sysman.ha.fabr.pojo.jaxb.PreScripts;
import oracle.sysman.ha.fabr.pojo.jaxb.SBRMType;
import oracle.sysman.ha.fabr.pojo.jaxb.SchedulerType;
import oracle.sysman.ha.fabr.pojo.jaxb.ScopeTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.TargetCredentials;
import oracle.sysman.ha.fabr.pojo.util.FabrException;
import oracle.sysman.ha.fabr.pojo.util.FabrProcedure;
import oracle.sysman.ha.fabr.pojo.util.FabrTargetData;
import oracle.sysman.ha.fabr.pojo.util.FabrUtil;
import oracle.sysman.ha.fabr.pojo.util.FabrWeblogicDomain;
import oracle.sysman.ha.fabr.pojo.util.HaFabrBackupData;
import oracle.sysman.ha.fabr.ui.HaFabrBaseWizard;
import oracle.sysman.ha.fabr.ui.HaFabrCredentialsViewBean;
import oracle.sysman.ha.fabr.ui.HaFabrFileBrowserViewBean;
import oracle.sysman.ha.fabr.ui.HaFabrHostPath;
import oracle.sysman.ha.fabr.ui.HaFabrTargetSelectorTarget;
import oracle.sysman.ha.fabr.ui.HaFabrTargetSelectorViewBean;
import oracle.sysman.ha.fabr.ui.HaFabrWizardUtil;
import oracle.sysman.ha.fabr.ui.util.HaFabrTreeItem;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetTreeImpl;

/**
 * Most state used here (target name and type, credential, file-browser and target-selector beans,
 * the object factory and parsers, the current step) is not declared in this class and comes from
 * the HaFabrBaseWizard superclass.
 */
public class BackupWizardTrainViewBean extends HaFabrBaseWizard
{

  /**
   * Classpath resource parsed by the constructor when no backup object is loaded yet; it supplies
   * the default configuration, options and object list.
   */
  public final static String    DEFAULT_BACKUP_XML            = "/oracle/sysman/ha/fabr/pojo/xml/FABRBackupDefault.xml";
  /**
   * Object type written by buildCompositeTarget for a target backed up as a single group.
   */
  public final static String    GROUP_TARGET_TYPE             = "composite";
  public final static String    SYSTEM_TARGET_TYPE            = "generic_system";
  /**
   * Compared with the options' backup destination in validateOptionConfig to detect a disk backup.
   */
  public final static String    BACKUP_TO_DISK                = "disk";
  /**
   * Compared with the disk backup type of the database configuration to detect image-copy backups.
   */
  public final static String    IMAGE_COPY                    = "imageCopy";
  /**
   * Annotation placed on the single file-list element that buildFileObjectList builds for all
   * user-added paths.
   */
  public final static String    DEFAULT_BACKUP_FILE_ANNOTATION = "FileBackup";
  public final static String    PERL_INTERPRETER              = "perl";
  public final static String    PERL_INTERPRETER_LOCATION     = "%perlbin%/";
  /**
   * Backup-type value meaning the user chose to configure what is saved; in that mode
   * m_fabrBackupConfigType decides the scope and the Oracle home column is hidden.
   */
  public final static String    FABR_BACKUP_TYPE_SHOW_CONFIG    = "showConfig";
  /**
   * Stays empty until getSelectedOSBTargetName defaults it to the first OSB target the file
   * browser offers.
   */
  private String                m_selectedOSBTargetName       = "";
  private boolean               m_includeAllOH                = false;
  
  /**
   * The code compares this only against "complete" and FABR_BACKUP_TYPE_SHOW_CONFIG;
   * initBackupSpec passes "complete" through as is and maps the configure value to
   * m_fabrBackupConfigType.
   */
  private String                m_fabrBackupType              = "complete";                 // by default it is always "complete"
                                                                                             // On Configure select either complete(saves home, config) / configOnly(saves only configuration)  
  private String                m_fabrBackupConfigType        = "configOnly";               // if configure was selected then config type (create own / select only configuration / select home and configuration)
  /**
   * Object list taken from the default document; kept only for the getter and setter pair.
   */
  private List                  m_backupObjects               = null;
  /**
   * setOptionViewBean hands this same instance to the option bean, so edits on the options page
   * land here and are written into the document by buildSBRMBackupXML.
   */
  private BackupOptionsType     m_backupOptions               = null;
  private BackupWizardOptionViewBean      m_optionViewBean                          = null;
  /**
   * Holds the discovered backup data and spec; the regenerate methods refine it, and buildObjects
   * and buildFileObjectList add rows for additional databases and files.
   */
  private FabrTargetData        m_targetData                  = new FabrTargetData();
  /**
   * Rows chosen in the directory table, replaced on every selection event by selectTableDirs.
   */
  private List<HaFabrBackupData>  m_selectedDirs              = null;
  /**
   * Recomputed by isDisplayFusionComponentTable on every read, so a value set through the setter
   * lasts only until the next read.
   */
  private boolean               m_displayFusionCompTable      = false;
  
  /**
   * Eight positional parameters, bound by saveDPEntry in order: submission id, execution id,
   * target GUID, procedure name, user, config id, config revision and the spec as a CLOB.
   */
  public static final String    ADD_DP_TO_REPORT_TABLE        = "insert into mgmt$db_ha_backup_report (submission_id, execution_id, target_guid,"
                                                                  + "procedure_name, owner, config_id, config_revision, backup_specification) "
                                                                  + "values (?, ?, ?, ?, ?, ?, ?, ?)";
  /**
   * NVL turns a null availability status into -1; because of the inner join, a target without an
   * availability row returns no row at all.
   */
  public final static String    GET_DB_STATUS                 = "select NVL(avail.current_status, -1) from mgmt_targets t, mgmt_current_availability avail "
                                                                  + "where t.target_name = ? and t.target_type = ? and t.target_guid = avail.target_guid";
  private Logger                m_logger                      = Logger.getLogger("oracle.sysman.ha.fabr.ui.backup.BackupWizardTrainViewBean.class");
  /**
   * Only read in step 2 of doNext, where it gates the WebLogic domain credential check; nothing
   * shown sets it.
   */
  private boolean               isStopStartFabrEnabled        = false;

  //-------------------------------------------------------------------
  // Constructors
  //-------------------------------------------------------------------

  public BackupWizardTrainViewBean()
  {
    super();
    // When the base class's entry checks fail, construction stops here: no target types are
    // registered and neither the additional-database list nor the defaults are loaded.
    boolean isValid = this.initialEntryChecks();
    if(!isValid)
      return;
    // These two types form the list that getTargetTypes returns and setTargetSelectorViewBean
    // passes to the selector.
    m_targetTypesForTargetSelector.add("oracle_database");
    m_targetTypesForTargetSelector.add("rac_database");
    m_additionalDatabases = new ArrayList();
    try
    {
      // Defaults are loaded only when no backup object exists yet; one that is already set is kept
      // unchanged.
      if(m_sbrmObject == null)
      {
        InputStream is = getClass().getResourceAsStream(
            DEFAULT_BACKUP_XML);
        // A missing resource gives null, and the bean then runs without defaults.
        if(is != null)
        {
          m_sbrmObject = m_sbrmParser.getSBRMObject(m_sbrmParser
              .convertStreamToString(is));
          BackupsType backups = m_sbrmObject.getSBRMBackup().getBackups();
          // The three fields are filled only when the document has a backups element; otherwise
          // they stay null, and setOptionViewBean later creates empty options.
          if(backups != null)
          {
            m_backupConfiguration = backups.getBackupConfiguration();
            m_backupOptions = backups.getBackupOptions();
            m_backupObjects = backups.getObjects().getObjectList();
          }
        }
      }
    }
    catch(Exception e)
    {

      // Any parse or read failure is only logged, so the bean is still created, with null
      // defaults.
      m_logger.severe(e.getMessage());
    }
  }

  public Object getResult()
  {
    return null;
  }
  
  /**
   * getProcess: Part of the ProcessInterface
   * 
   * @return String the Name of the process
   */
  public String getProcessName()
  {
    // Display name comes from the resource bundle key SCHEDULE_BACKUP.
    return m_resourceBundle.getString("SCHEDULE_BACKUP");
  }

  /** This method gets the target types to be displayed in the target selector */
  @Override
  public java.util.List<String> getTargetTypes()
  {
    // This is the same list instance the constructor filled, not a copy.
    return m_targetTypesForTargetSelector;
  }

  /**
   * setTargetName
   * 
   * @param targetName
   *          the name of the target
   */
  @Override
  public void setTargetName(String targetName)
  {
    m_targetName = targetName;
  }

  /**
   * getTargetName
   * 
   * @return String the name of the target chosen
   */
  @Override
  public String getTargetName()
  {
    return m_targetName;
  }

  /**
   * setTargetType
   * 
   * @param targetType
   *          the type of the target
   */
  @Override
  public void setTargetType(String targetType)
  {
    m_targetType = targetType;
  }

  /**
   * getTargetType
   * 
   * @return String the type of the target chosen
   */
  @Override
  public String getTargetType()
  {
    return m_targetType;
  }

  @Override
  public void setFileViewBean(HaFabrFileBrowserViewBean fileViewBean)
  {
    m_fileViewBean = fileViewBean;
  }

  @Override
  public HaFabrFileBrowserViewBean getFileViewBean()
  {
    return m_fileViewBean;
  }

  @Override
  public void setCredViewBean(HaFabrCredentialsViewBean credViewBean)
  {
    m_credViewBean = credViewBean;
    // Host credentials reach the file browser only if both beans are already present, so if the
    // credentials bean is injected before the file browser, this hand-off is skipped.
    if(m_credViewBean != null && m_credViewBean.getHostCredsBean() != null
        && m_fileViewBean != null)
    {
      m_fileViewBean
          .setHostCreds(m_credViewBean
              .getHostCredsBean());
    }
  }

  @Override
  public HaFabrCredentialsViewBean getCredViewBean()
  {
    return m_credViewBean;
  }

  public void setOptionViewBean(BackupWizardOptionViewBean optionViewBean)
  {
    m_optionViewBean = optionViewBean;
    // Creating empty options here means the option bean never receives null and always shares the
    // object that buildSBRMBackupXML later attaches to the document.
    if(m_backupOptions == null)
      m_backupOptions = m_objectFactory.createBackupOptionsType();
    m_optionViewBean.setBackupOptions(m_backupOptions);
  }

  
  public String getSelectedOSBTargetName()
  {
    // Lazy default: with OSB targets A and B offered and nothing chosen, A is selected and pushed
    // back to the file browser; with no targets the value stays empty.
    if(m_selectedOSBTargetName == null || m_selectedOSBTargetName.length() == 0)
    {
      ArrayList<SelectItem> osbTargets = m_fileViewBean
          .getAllOSBTargetNames();
      if(osbTargets != null && osbTargets.size() >= 1)
      {
        m_selectedOSBTargetName = (String) osbTargets.get(0).getValue();
        m_fileViewBean.setOSBTargetName(m_selectedOSBTargetName);
      }
    }
    return m_selectedOSBTargetName;
  }


  public void setSelectedOSBTargetName(String tname)
  {
    m_selectedOSBTargetName = tname;
    // Keeps the file browser's OSB target in step with the value chosen here.
    m_fileViewBean.setOSBTargetName(tname);
  }

  
  public BackupWizardOptionViewBean getOptionViewBean()
  {
    return m_optionViewBean;
  }

  public void setBackupObjects(List m_backupObjects)
  {
    this.m_backupObjects = m_backupObjects;
  }

  public List getBackupObjects()
  {
    return m_backupObjects;
  }

  public void setBackupOptions(BackupOptionsType m_backupOptions)
  {
    this.m_backupOptions = m_backupOptions;
  }

  public BackupOptionsType getBackupOptions()
  {
    return m_backupOptions;
  }

  public void setBackupConfiguration(
      BackupConfigurationType m_backupConfiguration)
  {
    this.m_backupConfiguration = m_backupConfiguration;
  }

  public BackupConfigurationType getBackupConfiguration()
  {
    return m_backupConfiguration;
  }

  public void setTargetSelectorViewBean(
      HaFabrTargetSelectorViewBean targetSelectorViewBean)
  {
    m_targetSelectorViewBean = targetSelectorViewBean;
    // The selector is limited to this bean's target types and also fetches each target's Version
    // property.
    m_targetSelectorViewBean.setTargetTypes(getTargetTypes());
    ArrayList<String> propertiesToFetch = new ArrayList<String>();
    propertiesToFetch.add("Version");
    m_targetSelectorViewBean.setPropertiesToFetch(propertiesToFetch);

    // Only targets whose current status is 1 pass this filter; any other status, including the -1
    // produced by the status queries here, hides the target.
    AbstractJavaTargetFilter upFilter = new AbstractJavaTargetFilter()
    {
      @Override
      public boolean accept(TargetSelectorTarget target)
      {
        if(target.getCurrentStatus() == 1)
          return true;
        return false;
      }
    };
    m_targetSelectorViewBean.setTargetFilter(upFilter);
    // Custom filters are enabled in addition to the up-status filter set above.
    m_targetSelectorViewBean.setIncludeCustomFilters(true);
  }

  public HaFabrTargetSelectorViewBean getTargetSelectorViewBean()
  {
    return m_targetSelectorViewBean;
  }

  public void setIncludeAllOH(boolean m_includeAllOH)
  {
    this.m_includeAllOH = m_includeAllOH;
  }

  public boolean isIncludeAllOH()
  {
    return m_includeAllOH;
  }
  
  public boolean isDisplayFusionComponentTable()
  {
    // Example: backup type showConfig with config type "Custom" gives true, because case is
    // ignored here, while type "complete" gives false whatever the config type.
    if(m_fabrBackupConfigType.equalsIgnoreCase("custom") && FABR_BACKUP_TYPE_SHOW_CONFIG.equals(m_fabrBackupType))
      m_displayFusionCompTable = true;
    else
      m_displayFusionCompTable = false;
    return m_displayFusionCompTable;
  }

  public void setDisplayFusionComponentTable(boolean display)
  {
    m_displayFusionCompTable = display;
  }
  
  public boolean isDisableConfigRadioButton()
  {
    // The configuration-type radio buttons are enabled only when the configure backup type is
    // selected.
    if(FABR_BACKUP_TYPE_SHOW_CONFIG.equals(m_fabrBackupType))
      return false;
    else
      return true;
  }
  
  public void valueChangeListener(ValueChangeEvent valueChangeEvent)
  {
    // The component id picks the branch, and each branch casts to the component class it expects
    // for that id, so reusing an id on another kind of component would throw ClassCastException.
    UIComponent comp = valueChangeEvent.getComponent();
    String id = comp.getId();
    if("bkdb".equals(id))
    {
     if(((RichSelectBooleanRadio)comp).isSelected())
      {        
      }
    }
    else if("iaoh".equals(id))
    {
      // Unboxing requires the checkbox to report a non-null value.
      boolean value = (Boolean)((RichSelectBooleanCheckbox)comp).getValue();
      // Selecting or clearing "include all Oracle homes" is applied to every target in the
      // selector.
      this.getTargetSelectorViewBean().selectAllOracleHomes(value);
    }
    else if("fbt".equals(id))
    {
      m_fabrBackupType = (String)((RichSelectOneRadio)comp).getValue();
      // Changing the backup type resets the Oracle home flag on every additional database: "yes"
      // for complete, "no" otherwise.
      updateAdditionalDatabases();
    }
    else if("cf".equals(id))//configure radio button clicked
    {
      m_fabrBackupConfigType = (String)((RichSelectOneRadio)comp).getValue();
      // The tree is reset only when the new choice shows the component table, so earlier component
      // selections are cleared on entering custom mode.
      if(isDisplayFusionComponentTable())
        initTreeModel();
    }
     // Jumping straight to render response skips the remaining JSF phases, so the page redraws
     // with the new state without validating or updating the other inputs.
     FacesContext.getCurrentInstance().renderResponse();
  }

  public void processSubmit(ActionEvent actionEvent)
  {
    m_logger.fine("Deployment Procedure Submission Start");
    try
    {
      EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
      Connection repConn = exeContext.getConnection();
      // Now, let's build the sbrm xml so that we can submit the procedure
      String worklistXML = buildSBRMBackupXML(repConn);
      // A null or empty document skips submission and falls through to the failure message below.
      if(worklistXML != null && worklistXML.length() > 0)
      {
        FabrProcedure procedure = null;
        
          m_logger.fine("Executing old SystemBackup DP path");
          // The procedure also receives the WebLogic domains and OPMN targets gathered in
          // m_targetData, plus the online-backup flag from the options page.
          procedure = new FabrProcedure(FabrProcedure.BACKUP_OPERATION, worklistXML, m_schedule,
              m_targetData.getFabrWeblogicDomains(), m_targetData.getFabrOpmnTargets(), null, null, m_optionViewBean.isOnlineBackupMode());
          
        procedure.submitProcedure();
        m_logger.info("Final Backup Spec: \n" + m_backupSpecXML);

        // A failure writing the report row is only logged, so a procedure that was submitted is
        // still reported as a success.
        try
        {
          this.saveDPEntry(procedure.getSubmissionID(), procedure
              .getExecutionID(), procedure.getDPName());
        }
        catch(Exception ex)
        {
          m_logger.severe("BackupWizardTrainBean.saveDPEntry: " + ex.getMessage());
        }
        String message = "";
        Object args[] = null;
        args = new Object[2];
        // Fills the two placeholders of PROC_SUBMIT_SUCCESS: the procedure's view URL and its
        // name.
        args[0] = getViewProcedureUrl(procedure);
        args[1] = procedure.getDPName();
        message = MessageFormat.format(m_resourceBundle
            .getString("PROC_SUBMIT_SUCCESS"), args);
        AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, message, null, true);

        // The return URL is set on both the success and the failure path so the wizard leaves
        // either way.
        setReturnURL();

        // Returning here keeps the failure message below from being shown after a success.
        return;
      }
    }
    catch(Exception e)
    {

      m_logger.severe("BackupWizardTrainBean.processSubmit: " + e.getMessage());
    }
    // Reached when the document is empty or any step above throws; the failure text gets an empty
    // argument.
    Object args[] = new Object[1];
    args[0] = "";
    String message = MessageFormat.format(m_resourceBundle
        .getString("PROC_SUBMIT_FAILED"), args);
    AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, message, null, true);

    setReturnURL();

  }

  /**
   * 
   * @param submissionID
   * @param executionID
   * @param dpName
   * @throws SQLException
   */
  private void saveDPEntry(String submissionID, String executionID,
      String dpName) throws SQLException
  {

    // Writes one report row for the submitted procedure; without a repository connection, nothing
    // is written and no error is raised.
    EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
    Connection repConn = exeContext.getConnection();
    OraclePreparedStatement stmt = null;
    try
    {
      if(repConn != null)
      {
        stmt = (OraclePreparedStatement) repConn
            .prepareStatement(ADD_DP_TO_REPORT_TABLE);
        stmt.setString(1, submissionID);
        stmt.setString(2, executionID);
        stmt.setString(3, m_targetGUID);
        stmt.setString(4, dpName);
        stmt.setString(5, m_emUser);

        // Config id and revision are optional; when absent they are bound as SQL NULL so all eight
        // parameters are still set.
        if(getConfigID() != null)
          stmt.setInt(6, getConfigID().intValue());
        else
          stmt.setNull(6, java.sql.Types.INTEGER);

        if(getConfigRevision() != null)
          stmt.setNUMBER(7, getConfigRevision());
        else
          stmt.setNull(7, java.sql.Types.INTEGER);

        // The spec XML, as last refreshed by buildObjects, is stored as a CLOB created on the same
        // connection.
        Clob clob = repConn.createClob();
        clob.setString(1, this.m_backupSpecXML);
        stmt.setClob(8, clob);
        stmt.executeUpdate();
      }
    }
    finally
    {
      // Only the statement is closed; the connection belongs to the execution context.
      JDBCUtil.close(stmt);
    }
  }

  private String buildSBRMBackupXML(Connection repConn) throws Exception
  {
    BackupConfigurationType bcType;

    SBRMType sbrmConfig = null;

    // Without a loaded backup object, no parts are added and the parser is handed the null object.
    if(m_sbrmObject != null)
    {
      if(sbrmConfig == null)
        bcType = m_objectFactory.createBackupConfigurationType();
      else
        bcType = sbrmConfig.getSBRMBackupConfig().getBackupConfiguration();
      // Config id and revision are copied into the new configuration as strings only when known.
      if(this.getConfigID() != null)
        bcType.setConfigID(getConfigID().toString());
      if(this.getConfigRevision() != null)
        bcType.setRevisionNumber(getConfigRevision().toString());
      // The configuration built here replaces the one loaded from the default document.
      m_sbrmObject.getSBRMBackup().getBackups().setBackupConfiguration(bcType);
      // Pre- and post-scripts come from the file browser and credential beans; a null result
      // leaves the document's existing script element as it was.
      PreScripts prescripts = HaFabrWizardUtil.buildPreScripts(repConn,
          m_objectFactory, m_fileViewBean, m_credViewBean);
      if(prescripts != null)
      {
        m_sbrmObject.getSBRMBackup().setPreScripts(prescripts);
      }
      // The schedule is put into the options before the options are attached, so it appears in the
      // document.
      this.addScheduleToBackupOption();

      m_sbrmObject.getSBRMBackup().getBackups().setBackupOptions(
          m_backupOptions);
      // Besides returning the objects, buildObjects refreshes m_backupSpec and m_backupSpecXML and
      // adds rows to m_targetData, which the submission and the report row then use.
      m_sbrmObject.getSBRMBackup().getBackups().setObjects(buildObjects(repConn));

      // build post scripts
      PostScriptsType postScripts = HaFabrWizardUtil.buildPostScripts(repConn,
          m_objectFactory, m_fileViewBean, m_credViewBean);
      if(postScripts != null)
      {
        m_sbrmObject.getSBRMBackup().setPostScripts(postScripts);
      }
    }

    // The finished object is serialised to the XML string that processSubmit submits.
    return m_sbrmParser.getSbrmXML(m_sbrmObject);
  }

  /**
   * Add the schedule to the backup options, if one was built
   */
  public void addScheduleToBackupOption()
  {
    // buildScheduleType comes from the base wizard; a null schedule leaves any scheduler already
    // in the options untouched.
    SchedulerType schType = this.buildScheduleType();
    if(schType != null)
    {
      m_backupOptions.setScheduler(schType);
    }
  }

  /**
   * Create composite target
   * @param objects
   */
  private void buildCompositeTarget(ObjectsType objects)
  {
    // Wraps the current target as one composite object inside its own sequential object list that
    // continues past errors, and appends that list to the given objects.
    CompositeTargetType compositeType = m_objectFactory.createCompositeTargetType();

    compositeType.setTargetName(getTargetName());
    compositeType.setTargetType(getTargetType());

    // Composite target credentials
    BasicCredentialsWithRoleTypeImpl basicCred = (BasicCredentialsWithRoleTypeImpl)m_objectFactory.createBasicCredentialsWithRoleType();

    basicCred.setUser("sys");
    PasswordTypeImpl password = (PasswordTypeImpl)m_objectFactory.createPasswordType();

    password.setEncrypted(false);
    password.setValue("oracle");
    basicCred.setPassword(password);
    basicCred.setRole("sysdba");
    TargetCredentials targetCred = m_objectFactory.createTargetCredentials();

    targetCred.setBasicCredentialsWithRole(basicCred);
    compositeType.setTargetCredentials(targetCred);

    ObjectNameTypeImpl objectName = (ObjectNameTypeImpl)m_objectFactory.createObjectNameType();
    objectName.setType(GROUP_TARGET_TYPE);
    objectName.setStopOnError(false);
    objectName.setCompositeTarget(compositeType);

    ObjectListType objectList = m_objectFactory.createObjectListType();
    objectList.setExecutionMode("sequential");
    objectList.setStopOnError(false);
    objectList.getObjectName().add(objectName);

    objects.getObjectList().add(objectList);
  }

  /**
   * Init the backup object
   * 
   * @return status
   * @throws TargetException
   * @throws AssociationException
   * @throws SQLException
   */
  @Override
  public boolean initBackupSpec(boolean isReInit) throws AssociationException,
      SQLException, TargetException
  {
    // Rebuilds when asked to re-initialise or when no spec exists yet, and only when both target
    // name and type are non-empty; otherwise it falls back to any XML built earlier.
    if((isReInit || (!isReInit && m_backupSpec == null))
        && m_targetName != null && m_targetName.length() != 0
        && m_targetType != null && m_targetType.length() != 0)
    {
      String backupType = null;
      // "complete" is passed as is and the configure type maps to the chosen config type; any
      // other value passes null to getBackupData.
      if("complete".equals(m_fabrBackupType))
        backupType = m_fabrBackupType;
      else if(FABR_BACKUP_TYPE_SHOW_CONFIG.equals(m_fabrBackupType))//configure radio button
        backupType = m_fabrBackupConfigType;
      m_targetData.getBackupData(m_targetName, m_targetType, backupType);
      m_backupSpec = m_targetData.getBackupSpec();
      m_backupSpecXML = m_specParser.getBackupSpecXML(m_backupSpec);

      m_logger.fine(
              "BackupWizardTrainViewBean.initBackupSpec()  Initial Backup Specification: \n"
                  + m_backupSpecXML);

      // Success means the parser produced spec XML for the fetched spec.
      return (m_backupSpecXML != null);
    }

    // Example: a call without re-init after an earlier successful build skips the fetch and
    // returns true because the XML is still held.
    if(m_backupSpecXML != null)
    {
      m_logger
          .fine(
              "BackupWizardTrainViewBean.initBackupSpec()  Initial Backup Specification: \n"
                  + m_backupSpecXML);
      return true;
    }

    return false;
  }

  /**
   * @param repConn
   * @return ObjectsType JAXB object to contain the list of targets/files input
   *         by the user as part of backup configuration
   * @throws SQLException
   * @throws EMCredentialException
   * @throws TargetException
   * @throws AssociationException
   * @throws FabrException
   */
  private ObjectsType buildObjects(Connection repConn) throws SQLException,
      EMCredentialException, TargetException, AssociationException,
      FabrException
  {
    // The top-level objects run sequentially: fusion files first, then one list per selected
    // database, then the user's extra files.
    ObjectsType objects = m_objectFactory.createObjectsType();
    objects.setExecutionMode("sequential");

    // if there is any additional directories, regenerate the spec to be
    // dependent upon directories
    if(m_allDirs != null && m_allDirs.size() > 0)
    {
      // Directory refinement rewrites m_backupSpec, and the fusion file list is then built from
      // that refined spec.
      this.regenerateSpecWithDirs();
      if(m_backupSpec != null)
      {
        ObjectListType fusionFileList = buildFusionInstanceFileObjectList(m_backupSpec, repConn);
        if(fusionFileList != null)
          objects.getObjectList().add(fusionFileList);
      }
    }

    // Process db targets
    boolean isCompositeTarget = false;
    if(isCompositeTarget)
    {
      this.buildCompositeTarget(objects);
    }
    else
    {
     
      // Process additional Database
      List<HaFabrTargetSelectorTarget> targetList = m_targetSelectorViewBean.getTargets();
      boolean hasFusionRepoDB = false;

      Map<String, List<String>> backedupOHMap = new HashMap<String, List<String>>();  //map oraclehome and all the hostname where we have taken backup, if already processed oraclehome, hostcombination, we should not add it again

      if(targetList != null)
      {
        // Each selected database gets its own sequential list that continues past errors, holding
        // the database object and optionally an Oracle home file list.
        for(int i = 0; i < targetList.size(); i++)
        {
          ObjectListType objectList = m_objectFactory.createObjectListType();

          objectList.setExecutionMode("sequential");
          objectList.setStopOnError(false);

          // Records whether any selected database is a fusion repository database; this decides
          // the spec refinement after the loop.
          if(targetList.get(i).isFusionRepoDB())
            hasFusionRepoDB = true;

          // Get database object
          ObjectNameType on = buildDBObjectName(repConn, targetList.get(i));
          if(on != null)
          {
            objectList.getObjectName().add(on);
          }

          String backupOH[] = targetList.get(i).getBackupOH();
          String oHome = "";

          // The Oracle home is backed up only when the flag array is exactly {"yes"}, as set by
          // updateAdditionalDatabases for the complete backup type.
          if(backupOH != null && (backupOH.length == 1)
              && (backupOH[0].equals("yes")))  //means user has selected backup oracle home checkbox
          {
            // Example: two databases in home /u01/db on host h1 both flagged; only the first gets
            // the home file list, while the second keeps its database object and leaves oHome
            // empty.
            if(!isOHAlreadySelected(targetList.get(i).getOracleHome(), targetList.get(i).getHostName(), backedupOHMap))// Oh not selected, home,host combination not found in map
            {
              HostType host = m_objectFactory.createHostType();

              // The host name is converted through the repository into the name the backup client
              // uses.
              host.setName(FabrUtil.convertHostNameToOSBClientName(
                  targetList.get(i).getHostName(), repConn));
              oHome = targetList.get(i).getOracleHome();
              host.setIncludeList(oHome);

              BackupFilesType backupFiles = m_objectFactory.createBackupFilesType();

              // The annotation is the target name with "_OHbackup" appended, e.g. "orcl_OHbackup".
              backupFiles.setAnnotation(targetList.get(i).getTargetName()+"_OHbackup");
              backupFiles.getHost().add(host);
              backupFiles.setIsOracleHome(true);
              FileListType fileList = m_objectFactory.createFileListType();

              fileList.getBackupFiles().add(backupFiles);

              ObjectNameType fn = m_objectFactory.createObjectNameType();

              fn.setFileList(fileList);
              fn.setType("filelist");
              fn.setStopOnError(false);

              if(fn != null)
              {
                objectList.getObjectName().add(fn);
              }
            }
            //add host & oracle home combination to map
            addOracleHomeInBackedUpMap(oHome, targetList.get(i).getHostName(), backedupOHMap);
          }

          // Add object list element
          if(objectList != null)
          {
            objects.getObjectList().add(objectList);
          }
          // Only databases that are not fusion repository databases are recorded as additional
          // databases, together with the home scheduled for them, which is empty when none is.
          HaFabrTargetSelectorTarget additionalDB = targetList.get(i);
          if(!additionalDB.isFusionRepoDB())
          {
           
            m_targetData.addAdditionalDBs(additionalDB.getTargetName(),additionalDB.getDisplayName(), additionalDB.getTargetType(),additionalDB.getTypeDisplayName(),additionalDB.getHostName(), oHome);
          }
        }

        // When none of the selected databases is a fusion repository database, the spec is refined
        // for the first known one, if any.
        if(!hasFusionRepoDB)

          updateFusionRepoDBInBackupSpec();
      }
    }

    // User-added files and directories form the last object list, added only when there are any.
    ObjectListType fileList = buildFileObjectList(repConn);

    if(fileList != null)
      objects.getObjectList().add(fileList);
    // restore the backup spec and spec XML after adding directory to it
    m_backupSpec = m_targetData.getBackupSpec();
    m_backupSpecXML = m_specParser.getBackupSpecXML(m_backupSpec);

    return objects;
  }

  
  private ObjectListType buildFusionInstanceDatabaseObjectList(BackupSpec backupSpec,
      Connection repConn) throws EMCredentialException, SQLException
  {
    String dbGUID = m_credViewBean.saveDBCredentials();
    String hostGUID = m_credViewBean.saveDBHostCredentials();

    if(dbGUID != null && hostGUID != null)
      return FabrTargetData.buildDatabaseObjectList(backupSpec, dbGUID,
          hostGUID, repConn);
    return null;
  }
  
  /**
   * Fusion host credentials are saved first, and their GUID is passed with the spec and connection
   * to build the fusion file list.
   */
  private ObjectListType buildFusionInstanceFileObjectList(BackupSpec backupSpec,
        Connection repConn) throws FabrException, SQLException, EMCredentialException
  {
    String fusionHostCredGuid = m_credViewBean.saveFusionHostCredentials();
    return FabrTargetData.buildFileObjectList(backupSpec, repConn, fusionHostCredGuid);
  }

  /**
   * @param repConn
   * @return ObjectListType containing the list of files
   * @throws FabrException
   * @throws SQLException
   */
  private ObjectListType buildFileObjectList(Connection repConn)
      throws FabrException, SQLException
  {
    ObjectListType objectList = m_objectFactory.createObjectListType();

    objectList.setExecutionMode("sequential");
    objectList.setStopOnError(false);

    // Process additional directories
    ArrayList<HaFabrHostPath> fileList = m_fileViewBean.getBackupPaths();

    // With no user paths the method returns null, so buildObjects adds no list.
    if(fileList != null && fileList.size() > 0)
    {
      // All paths share one annotated files element with one host entry per path; e.g. two paths
      // on host h1 give two host entries, both named h1.
      BackupFilesType backupFilesType = m_objectFactory.createBackupFilesType();

      backupFilesType.setAnnotation(DEFAULT_BACKUP_FILE_ANNOTATION);
      for(int i = 0; i < fileList.size(); i ++)
      {
        HostType host = m_objectFactory.createHostType();
        String fullHostName = fileList.get(i).getHost();
        String hostName = FabrUtil.convertHostNameToOSBClientName(
            fullHostName, repConn);

        // A host name that cannot be converted is written as an empty name.
        host.setName(hostName != null ? hostName : "");
        String path = fileList.get(i).getPath();

        host.setIncludeList(path);
        backupFilesType.getHost().add(host);

        // The row added to m_targetData is labelled as a file or a directory and keeps the full,
        // unconverted host name.
        String typeDir = m_resourceBundle.getString("ADDITIONAL_FILE");
        if(fileList.get(i).getIsDir())
          typeDir = m_resourceBundle.getString("ADDITIONAL_DIR");
        m_targetData.addAdditionalFiles(typeDir, path, fullHostName);
      }
      FileListType fileListType = m_objectFactory.createFileListType();

      fileListType.getBackupFiles().add(backupFilesType);
      ObjectNameType obName = m_objectFactory.createObjectNameType();

      obName.setFileList(fileListType);
      obName.setType("filelist");
      obName.setStopOnError(false);
      objectList.getObjectName().add(obName);

      return objectList;
    }
    return null;
  }

  /**
   * @param repConn
   * @param targetList
   * @return ObjectNameType JAXB object containing the details about a database
   *         object present in backup configuration
   * @throws SQLException
   * @throws EMCredentialException
   */
  private ObjectNameType buildDBObjectName(Connection repConn, HaFabrTargetSelectorTarget targetList) throws SQLException,
      EMCredentialException
  {
    DatabaseTypeImpl database = (DatabaseTypeImpl) m_objectFactory.createDatabaseType();
    ScopeTypeImpl scope = (ScopeTypeImpl) m_objectFactory.createScopeType();

    // The scope is the whole database, with an empty scope value.
    scope.setType("wholeDB");
    scope.setValue("");
    database.setScope(scope);
    database.setTargetName(targetList.getTargetName());
    database.setTargetType(targetList.getTargetType());

    OraclePreparedStatement stmt = null;
        ResultSet rs = null;
       
        try
        {
          if(repConn != null)
          {
           
             // Returns one row per property of the target; only OracleHome, MachineName, SID, Port
             // and DBName are used below, and the GUID, status and time zone columns are not read.
             stmt = (OraclePreparedStatement)repConn.prepareStatement("select p.property_name, p.property_value, t.target_guid, NVL(avail.current_status, -1), t.timezone_region " +
                                        "from mgmt_targets t, mgmt_target_properties p, mgmt_current_availability avail " +
                                        "where t.target_guid = p.target_guid and t.target_name = ? and t.target_type = ? and t.target_guid = avail.target_guid " +
                                        "and p.property_name IN ('OracleHome', 'MachineName', 'SID', 'Port', 'DBVersion', 'DBName', 'VersionBanner', 'InstanceName')");
              stmt.setString(1, targetList.getTargetName()); 
              stmt.setString(2, targetList.getTargetType());
                rs = stmt.executeQuery();
                String host = "";
                String port = "";
                String sid = "";
                while(rs.next() == true)
                {
                    String propName = rs.getString(1);
                    if(propName.equals("OracleHome"))
                    {
                        String oh = rs.getString(2);
                        database.setDBOracleHome(oh);
                        // Writing the home back into the selector target is what lets buildObjects
                        // read getOracleHome for the Oracle home backup right after this call.
                        targetList.setOracleHome(oh);
                    }
                    else if(propName.equals("MachineName"))
                    {
                        host = rs.getString(2);
                    }
                    else if(propName.equals("SID"))
                    {
                        sid = rs.getString(2);
                        database.setSID(sid);
                    }
                    else if(propName.equals("Port"))
                    {
                        port = rs.getString(2);
                    }
                    else if(propName.equals("DBName"))
                    {
                        String dbname = rs.getString(2);
                        database.setDbName(dbname);
                        database.setAnnotation(dbname);
                    }
                }
                // Missing properties stay empty; e.g. host h1, no Port row and SID orcl give
                // "h1::orcl".
                database.setConnectString(host + ":" + port + ":" + sid);
                // An exception here is logged and thrown on, so no database object is returned
                // with only part of its fields set.
                stmt.close();
              }
        } catch(Exception e)
        {
          m_logger.severe("DBJobObject.setOracleHome SQLException:" + e);
          // Any failure, including one while reading rows, is rethrown as SQLException, so
          // buildObjects and the submission abort.
          throw new SQLException(e);
        }
        finally
        {
        JDBCUtil.close(stmt, rs);
        }
    database.setScope(scope);
    // Credentials are saved afresh for each database object built, and referenced by the GUIDs
    // that saving returns.
    database.setDBHostCredentials(buildDBHostCredentials());
    ObjectNameTypeImpl objectName = (ObjectNameTypeImpl) m_objectFactory.createObjectNameType();

    objectName.setType("database");
    objectName.setStopOnError(false);
    objectName.setDatabase(database);

    return objectName;
  }

  /**
   * @return DBHostCredentialsType JAXB object to contain DB credentials
   * @throws SQLException
   * @throws EMCredentialException
   */
  private DBHostCredentialsType buildDBHostCredentials() throws SQLException,
      EMCredentialException
  {
    // The GUID returned by saving the database credentials becomes the named database credential;
    // the host credential is built the same way from the second save.
    String guid = m_credViewBean.saveDBCredentials();
    EMCredentialsTypeImpl emCreds = (EMCredentialsTypeImpl) m_objectFactory.createEMCredentialsType();
    emCreds.setCredentialName(guid);

    DBCredentialsTypeImpl dbCred = (DBCredentialsTypeImpl) m_objectFactory.createDBCredentialsType();

    dbCred.setEMCredentials(emCreds);
    guid = m_credViewBean.saveDBHostCredentials();
    emCreds = (EMCredentialsTypeImpl) m_objectFactory.createEMCredentialsType();
    emCreds.setCredentialName(guid);

    HostCredentialsTypeImpl hostCred = (HostCredentialsTypeImpl) m_objectFactory.createHostCredentialsType();

    hostCred.setEMCredentials(emCreds);
    DBHostCredentialsTypeImpl dbHostCred = (DBHostCredentialsTypeImpl) m_objectFactory.createDBHostCredentialsType();

    dbHostCred.setDBCredentials(dbCred);
    dbHostCred.setHostCredentials(hostCred);

    return dbHostCred;
  }

  public void setFabrBackupType(String m_fabrBackupType)
  {
    this.m_fabrBackupType = m_fabrBackupType;
  }

  public String getFabrBackupType()
  {
    return m_fabrBackupType;
  }

  public void setFabrBackupConfigType(String backupConfigType)
  {
    this.m_fabrBackupConfigType = backupConfigType;
  }

  public String getFabrBackupConfigType()
  {
    return m_fabrBackupConfigType;
  }

  public String getDirTableSelectionType()
  {
    // Row selection in the directory table is "single" only in custom configure mode, and empty
    // otherwise.
    if("custom".equals(m_fabrBackupConfigType) && FABR_BACKUP_TYPE_SHOW_CONFIG.equals(m_fabrBackupType))//configure radio button
      return "single";
    else
      return "";
  }

  public String getFusionAppDirDesc()
  {
    // The directory info text is appended after a leading space to whichever description fits the
    // current mode.
    String dir = " " + m_resourceBundle.getString("DIRECTORIES_INFO");
    if("custom".equals(m_fabrBackupConfigType) && FABR_BACKUP_TYPE_SHOW_CONFIG.equals(m_fabrBackupType))//configure radio button
    {
      return m_resourceBundle.getString("FUSION_APPLICATION_DIR_DESC2") + dir;
    }
    else
    {
      return m_resourceBundle.getString("FUSION_APPLICATION_DIR_DESC1") + dir;
    }
  }

  @Override
  public void getAdditionalDirsFromSelection()
  {
  }

  @Override
  public boolean stepNeedsValidation()
  {
    // Steps 1 to 8 need validation; step 9 and later do not.
    int step = this.getCurrentStep();
    if(step < 9)
      return true;
    else
      return false;
  }

  /*
   * Runs the wizard specific validation for the current step before moving on
   * 
   * @see oracle.sysman.ha.fabr.ui.HaFabrBaseWizard#doNext()
   */
  @Override
  public String doNext()
  {
    // A failed check returns null to keep the user on the current page; otherwise control reaches
    // the base class's doNext.
    int step = getCurrentStep();

    // do wizard specific validation
    switch(step)
    {
      case 1: // this is target selection page
        // Entry checks run again only when the previous step validation did not pass.
        if(!m_stepValidationOK)
        {
          if(!initialEntryChecks())
            return null;
        }
          // The current selection is saved because buildTree replaces m_selectedComponents while
          // getAllDirectories runs; it is restored afterwards.
          List<HaFabrTreeItem> selectedComps = m_selectedComponents; 
          if("custom".equals(m_fabrBackupConfigType) && FABR_BACKUP_TYPE_SHOW_CONFIG.equals(m_fabrBackupType))//configure radio button                  
          {
            // With nothing selected in custom mode, the directories are cleared and a message is
            // shown; break still leads on to the base class's doNext.
            if(m_selectedComponents == null || m_selectedComponents.size() == 0)
            {
              m_allDirs = null;
              AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, this.m_resourceBundle.getString("FUSION_TARGET_NOT_SELECTED"), null, true);
              break;  
            }
            // The spec is narrowed to the selected components before the tree is rebuilt from it.
            regenerateSpecWithTargets();
            m_selectedComponents = buildTree(false);
          }
          else{
            // In other modes the tree is built with true and used for gathering directories.
            List<HaFabrTreeItem> list = buildTree(true);
            m_selectedComponents = list;
          }          
          this.getAllDirectories();
          m_selectedComponents = selectedComps;  
        break;
      case 2: // this is fusion application directories page
          // before moving to database targets list check if any fusion app selected or not
          if(!validateFusionAppDirs())
          return null;
          // validate weblogic domain credentials if stop/start is enabled
          if(isStopStartFabrEnabled && m_targetData.getFabrWeblogicDomains().size() > 0)
          {
            // Only the first WebLogic domain's credentials are checked.
            if(!validateWeblogicDomainCredential(m_targetData.getFabrWeblogicDomains().get(0)))
              return null;
          }

          // by default show all the oracle target details on additional database tab
          if(m_targetSelectorViewBean.getTargets().size() == 0)
            updateAdditionalDatabases();
          // Now do input validation for additional directories
          // Check if the additonal directories list contains the same
          // os-backup target as the selected target. Otherwise, display an
          // error

          if(!validateAllDirs(m_selectedOSBTargetName))
            return null;
        break;
      case 3: // this is database targets page
          // save selected additional databases
          m_additionalDatabases = m_targetSelectorViewBean.getTargets();
          m_selAdditionalDatabases = m_additionalDatabases;
          // update DB credential page with selected additional databases
          updateDBCredsPage();
        break;
      // Step 4 checks that the configured OSB target matches the chosen one and that its
      // credentials are valid.
      case 4:
          // validate the OSB target and its credentials
          if(!validateOSBInConfig())
            return null;
        break;
      case 5: // option configuratioin is shown on this page
          // validate option configuration
          if(!validateOptionConfig())
            return null;
        break;
      case 6: // this is scripts page
          // validate scripts configuration, if entered
          if(!validateScripts())
            return null;
        break;
      case 7: // this is oracle db credential page

          // validate DB credentials
          if(!validateDBCredentials())
            return null;
        break;
      // Steps 8 and above have no wizard-specific checks.
      default:
        break;
    }

    return super.doNext();
  }

  public void processCancel(ActionEvent actionEvent)
  {
    setReturnURL();
  }

  @Override
  public void processAdditionalDirs(oracle.sysman.ha.fabr.pojo.backupSpecJaxb.ObjectListType backupSpecObjectList)
  {
    // for FABR the additional directories are fixed so no need for this
  }

  @Override
  public HaFabrTargetSelectorTarget createTargetSelectorTarget(
      HaFabrTreeItem item)
  {
    // Builds a selector target for a tree item from its repository properties; query failures are
    // only logged, so a partly filled target is still returned.
    EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
    OraclePreparedStatement stmt = null;
    HaFabrTargetSelectorTarget target = new HaFabrTargetSelectorTarget();
    target.setTargetName(item.getTargetName());
    target.setTargetType(item.getTargetType());
    
    ResultSet rs = null;
    
    try
    {
    
      Connection repConn = exeContext.getConnection();
      if(repConn != null)
      {
        stmt = (OraclePreparedStatement)repConn.prepareStatement("select p.property_name, p.property_value, t.target_guid, NVL(avail.current_status, -1), t.timezone_region " +
                                   "from mgmt_targets t, mgmt_target_properties p, mgmt_current_availability avail " +
                                   "where t.target_guid = p.target_guid and t.target_name = ? and t.target_type = ? and t.target_guid = avail.target_guid " +
                                   "and p.property_name IN ('OracleHome', 'MachineName', 'SID', 'Port', 'DBVersion', 'DBName', 'VersionBanner', 'InstanceName')");
         stmt.setString(1, item.getTargetName()); 
         stmt.setString(2, item.getTargetType());
           rs = stmt.executeQuery();
           String host = "";
           String port = "";
           String sid = "";
           while(rs.next() == true)
           {
               String propName = rs.getString(1);
               // GUID and status repeat on every property row, so the last row read sets them.
               target.setTargetGUID(rs.getString(3));
               target.setCurrentStatus(rs.getInt(4));
               if(propName.equals("OracleHome"))
               {
                   String oh = rs.getString(2);
                   target.setOracleHome(oh);
               }
               else if(propName.equals("MachineName"))
               {
                   host = rs.getString(2);
                   target.setHostName(host);
               }
               else if(propName.equals("SID"))
               {
                   sid = rs.getString(2);
               }
               else if(propName.equals("Port"))
               {
                   port = rs.getString(2);
               }
               else if(propName.equals("DBVersion"))
               {
                  String version = rs.getString(2);
                 target.setDbVersion(version);
               }
           }
           stmt.close();
         }
   } catch(Exception e)
   {
     m_logger.severe("DBJobObject.setOracleHome SQLException:" + e);
   }
   finally
   {
   JDBCUtil.close(stmt, rs);
   }
   // Every target built here is flagged as a fusion repository database, and its status is
   // replaced by the separate availability query.
   target.setIsFusionRepoDB(true);
   target.setCurrentStatus(getCurrentDBStatus(item.getTargetName(), item.getTargetType()));
   return target;
  }
  
  private int getCurrentDBStatus(String targetName, String targetType)
  {
    EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
    OraclePreparedStatement stmt = null;
    ResultSet rs = null;
    
    // Stays -1 when there is no connection, no matching row or an error; with several rows the
    // last one wins.
    int status = -1;
    try
    {
    
      Connection repConn = exeContext.getConnection();
      if(repConn != null)
      {
         stmt = (OraclePreparedStatement)repConn.prepareStatement(GET_DB_STATUS);
         stmt.setString(1, targetName); 
         stmt.setString(2, targetType);
           rs = stmt.executeQuery();
           while(rs.next() == true)
           {
             status = rs.getInt(1);
           }
           stmt.close();
         }
   } catch(Exception e)
   {
     m_logger.severe("DBJobObject.setOracleHome SQLException:" + e);
     return status;
   }
   finally
   {
     JDBCUtil.close(stmt, rs);
   }
   return status;
  }
  
  /*
   * Resets the component tree and its selected and disclosed row keys.
   */
  private void initTreeModel()
  { 
    // Drops the cached model and selection before the key sets are rebound to getTargetsTreeModel
    // below.
    m_treeModel = null;
    m_selectedComponents = null;
    if(m_treeTable == null)
      m_treeTable = (RichTreeTable) this.getTree();
    if(m_treeTable != null)
    {
      if(m_treeTable.getSelectedRowKeys() != null)
      {
         m_treeTable.getSelectedRowKeys().clear();
         m_treeTable.getSelectedRowKeys().removeAll();
      }
      if(m_treeTable.getDisclosedRowKeys() != null)
      {
        m_treeTable.getDisclosedRowKeys().clear();
        m_treeTable.getDisclosedRowKeys().removeAll();
      }
     
    }
    // Fresh disclosed and selected key sets are bound to the tree model, so no previous selection
    // survives.
    m_TreeTableDisclosedRowKeys = new RowKeySetTreeImpl();
    m_TreeTableDisclosedRowKeys.setCollectionModel(this.getTargetsTreeModel());
    m_treeTableKeySet = new RowKeySetTreeImpl();
    m_treeTableKeySet.setCollectionModel(this.getTargetsTreeModel());
    
    // Marking the tree as a partial target makes it redraw in the same request.
    if(m_treeTable != null)
       AdfUtil.addPartialTarget(m_treeTable);

  }
  
  public void selectTableDirs(SelectionEvent se)
  {    
    m_selectedDirs = TableUtilBean.getSelectedRowData(se);  
  }
  
  /**
   * Method to regenerate the spec with the selected target list. Does nothing
   * if no components are selected.
   */
  private void regenerateSpecWithTargets()
  {
    List<FabrTargetData.TargetData> targetDatas = new ArrayList<FabrTargetData.TargetData>();
    // Does nothing when no components are selected; otherwise it builds one entry per component,
    // in selection order.
    if(m_selectedComponents == null || m_selectedComponents.size() == 0)
      return ;
    for(int i = 0; i < m_selectedComponents.size(); i ++)
    {
      // TargetData is an inner class, so each entry is created through the m_targetData instance
      // it belongs to.
      FabrTargetData.TargetData targetData = m_targetData.new TargetData(
          m_selectedComponents.get(i).getTargetName(),
          m_selectedComponents.get(i).getTargetType());
      targetDatas.add(targetData);
    }
    // After refining, both the spec and its XML are refreshed so later steps see the narrowed
    // spec.
    m_targetData.refineBackupDataForTargets(targetDatas);
    m_backupSpec = m_targetData.getBackupSpec();
    m_backupSpecXML = m_specParser.getBackupSpecXML(m_backupSpec);

    m_logger.info("Refined Backup Spec: \n" + m_backupSpecXML);
  }
  
  private void regenerateSpecWithDirs()
  {
    List<FabrTargetData.PathData> pathDatas = new ArrayList<FabrTargetData.PathData>();
    // With no directories, nothing is refined and the spec stays as it was.
    if(m_allDirs == null || m_allDirs.size() <= 0)
    {
      return;
    }
    for(int i = 0; i < m_allDirs.size(); i ++)
    {
      // The original path of each directory is what is passed for refinement.
      FabrTargetData.PathData pathData = m_targetData.new PathData(m_allDirs.get(i).getHost(), m_allDirs.get(i).getOrigPath());
      pathDatas.add(pathData);
    }
    if(pathDatas != null && pathDatas.size() > 0)
    {
      m_targetData.refineBackupDataForPaths(pathDatas);
      m_backupSpec = m_targetData.getBackupSpec();
      m_backupSpecXML = m_specParser.getBackupSpecXML(m_backupSpec);
      m_logger.info("Refined Backup Spec: \n" + m_backupSpecXML);
    }
  }
  

  public void delete(ActionEvent event)
  {
    String comp = event.getComponent().getId();
    // Acts only for the button with id "ctb5", on the table found by the client id "emT:pc2:dir".
    if(comp != null && comp.equals("ctb5"))
    {
      RichTable table = (RichTable) AdfUtil.findComponent("emT:pc2:dir");
      RowKeySet rks = table.getSelectedRowKeys();
      Iterator iterator = rks.iterator();
      List<Integer> indexes = new ArrayList<Integer>();
      while(iterator.hasNext())
      {
        // Row keys are taken as Integer positions in m_allDirs.
        Integer index = (Integer) iterator.next();
        indexes.add(index);
      }
      // Indexes are removed from the highest down, so earlier removals do not shift later ones.
      Collections.sort(indexes, Collections.reverseOrder());
      // Example: selected rows {1, 3} remove index 3 and then index 1, so both intended entries
      // go.
      for(Integer index : indexes)
      {
        m_allDirs.remove(index.intValue());
      }
      // The selection is cleared so no stale keys point past the shortened list.
      rks.clear();
    }
  }
  
  
  public boolean isDisplayOHColumn()
  {
    // This getter also changes state: in configure mode, every read turns off include-all-homes
    // and the selector's Oracle home default.
    if(FABR_BACKUP_TYPE_SHOW_CONFIG.equals(m_fabrBackupType))
    {
      setIncludeAllOH(false);//backup oracle home is only for complete back;
      m_targetSelectorViewBean.setIncludeOHDefault(false);
      return false;
    }
    return true;
    
  }
  
  private void updateAdditionalDatabases()
  {
    // When the selector already holds targets, the current additional-database list is first
    // passed to its returnTarget.
    if(m_targetSelectorViewBean.getTargets().size() != 0)
    {
      m_targetSelectorViewBean.returnTarget(m_additionalDatabases);
    }

    // Example: complete marks every additional database {"yes"} and enables the home default; any
    // other type marks them {"no"} and disables it.
    if("complete".equals(m_fabrBackupType))
    {
      setIncludeAllOH(true);
      m_targetSelectorViewBean.setIncludeOHDefault(true);
      if(m_additionalDatabases != null)
      {
        for(int i = 0; i < m_additionalDatabases.size(); i ++)
        {
          m_additionalDatabases.get(i).setBackupOH(new String[] { "yes" });
        }
      }
    }
    else
    {
      setIncludeAllOH(false);
      m_targetSelectorViewBean.setIncludeOHDefault(false);
      if(m_additionalDatabases != null)
      {
        for(int i = 0; i < m_additionalDatabases.size(); i ++)
        {
          m_additionalDatabases.get(i).setBackupOH(new String[] { "no" });
        }
      }
    }

    // The same list is handed back to the selector as its targets.
    m_targetSelectorViewBean.setTargets(m_additionalDatabases);
  }
  
 
  
  public boolean validateOSBInConfig()
  {

    String osbName;
    // The name check is skipped when validation is turned off or nothing is selected; a mismatch,
    // e.g. configured X with chosen Y, shows a message naming both and fails.
    if(!m_skipValidation && m_selectedOSBTargetName != null)
    {
      osbName = getOSBTargetNameFromConfig();
      if(!m_selectedOSBTargetName.equals(osbName))
      {
        String str;
        Object args[] = null;
        args = new Object[2];
        args[0] = osbName;
        args[1] = m_selectedOSBTargetName;
        str = MessageFormat.format(m_resourceBundle
            .getString("OSB_TARGET_NAME_MISMATCH"), args);
        this.addMessage(null, FacesMessage.SEVERITY_INFO, null, str);
        return false;
      }
    }
    // validate the credentials of the OSB domain and of the OSB host
    if(!m_credViewBean.validateOSBDomainCredentials(getOSBDomainCredFromConfig(), m_selectedOSBTargetName))
    {
      return false;
    }
    
    // Domain credentials are checked before host credentials, and the first failure ends
    // validation.
    if(!m_credViewBean.validateOSBHostCredentials(this.getOSBTargetHostNameFromConfig(), getOSBHostCredFromConfig()))
    {
      return false;
    }
    
    return true;
  }
  
  private void updateFusionRepoDBInBackupSpec()
  {
    // Only the first fusion repository database is used, and the list must not be null.
    if(m_fusionRepoDBs.size() >= 1)
    {
      m_targetData.refineBackupDataForDBTarget(m_fusionRepoDBs.get(0).getTargetName(), m_fusionRepoDBs.get(0).getTargetType(),false);
      m_backupSpec = m_targetData.getBackupSpec();
      m_backupSpecXML = m_specParser.getBackupSpecXML(m_backupSpec);
    }
  }
  
  private void addOracleHomeInBackedUpMap(String oHome, String hostName, Map<String, List<String>> backedupOHMap)
  {
    // A null home or host is ignored; otherwise each home maps to a list of distinct hosts, e.g.
    // /u01/db to [h1, h2].
    if(oHome == null || hostName == null)
      return;
    List<String> hostList;
    if(backedupOHMap.get(oHome) == null)
    {
     hostList = new ArrayList<String>();
     hostList.add(hostName);
     backedupOHMap.put(oHome, hostList);
    }
    else
    {
      hostList = backedupOHMap.get(oHome);
      if(!hostList.contains(hostName))
        hostList.add(hostName);
    }
        
  }
  
  private boolean isOHAlreadySelected(String oracleHome, String hostname, Map<String, List<String>> backedupMap)
  {
    
    // True only when this exact home and host pair has already been recorded.
    List<String> hostList = backedupMap.get(oracleHome);
    if(hostList == null)
      return false;
    else //here means map contains that list we get
    {
      if(hostList.contains(hostname))
        return true;
      else
        return false;
    }
  }
  
  private boolean validateOptionConfig()
  {
     
      boolean isImageCopy = false;
      // The backup counts as image copy only when the disk backup's database type is "imageCopy".
      if(m_backupConfiguration != null && m_backupConfiguration.getDiskBackup() != null && m_backupConfiguration.getDiskBackup().getDBDiskBackup() != null
          && m_backupConfiguration.getDiskBackup().getDBDiskBackup().getType().equals(IMAGE_COPY))
        isImageCopy = true;
      if(m_backupOptions != null)
      {
        // A section size set with disk as the destination and image copy fails; otherwise, a
        // section size alongside a non-empty max piece size only adds a warning.
        if(m_backupOptions.getSectionSize() != null && m_backupOptions.getSectionSize().getValue() != null)
        {
          // check if Section size is valid with image copy for DB backup
          if(m_backupOptions.getBackupTo().equals(BACKUP_TO_DISK) && isImageCopy)
          { 
            addMessage(null, FacesMessage.SEVERITY_INFO, null, m_resourceBundle.getString("SECTION_NOT_WITH_IMAGE_COPY"));
            return false;
          }
          if(m_backupConfiguration != null && m_backupConfiguration.getPolicy() != null && m_backupConfiguration.getPolicy().getMaxBackupPieceSize() != null 
                  && m_backupConfiguration.getPolicy().getMaxBackupPieceSize().getValue() != null && m_backupConfiguration.getPolicy().getMaxBackupPieceSize().getValue().length() > 0)
          {
             addMessage(null, FacesMessage.SEVERITY_WARN, null, m_resourceBundle.getString("SECTION_OVERRIDE_MAXPIECESIZE"));
          }
        }
        // information about max files per set
        if(m_backupOptions.getMaxFilesPerBackupSet() != null && isImageCopy && m_backupOptions.getBackupTo().equals(BACKUP_TO_DISK))
        {
          // a warning message 
          addMessage(null, FacesMessage.SEVERITY_WARN, null, m_resourceBundle.getString("FILESPERSET_NOT_WITH_COPY"));
        }
     }    
     // Warnings do not block the step; only the section-size and image-copy case returns false.
     return true;
  }
  
  public boolean isStopStartFabrEnabled()
  {
    return isStopStartFabrEnabled;
  }
  
  public boolean isDisplayOSBHostComponent()
  {
    return false;
  }
}
