/*
 * Backs a wizard's options page, where the user picks pre-up and post-up scripts, diagnostic
 * destinations, switchover choices and Windows service credentials. initializeData must run first:
 * it stores the two ScriptsBean instances in the shared data bean, records the selected standby's
 * version and CPU count, and builds credential segment beans for the databases that need Windows
 * service credentials. The UI setters then write the user's choices into that data bean and into
 * each participating DBInfo. performLocalValidations checks the scripts, the diagnostic
 * destinations and the Windows credentials. Only when that check produces no messages does it turn
 * the placeholder destinations into real paths.
 */
package oracle.sysman.ha.dbru.ui;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.sysman.db.config.model.common.ScriptsBean;
import oracle.sysman.db.util.CredsUtil;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.core.rfb.RfbHostBean;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emo.config.util.ConfigUtil;
import oracle.sysman.emo.config.util.validation.FileValidator;
import oracle.sysman.emo.config.util.validation.SWLibEntityValidator;
import oracle.sysman.emo.config.validation.IValidator;
import oracle.sysman.emo.config.validation.ValidationContext;
import oracle.sysman.emo.config.validation.ValidationException;
import oracle.sysman.ha.dbru.model.DBInfo;
import oracle.sysman.ha.dbru.model.DbruUtil;
import oracle.sysman.ha.dbru.model.DbruValidationMessage;

/**
 * Backing model for options page of the DBRU wizard
 */
public class DbruOptionsPageModel extends DbruBasePageModel
{
  private static final Log4jLogger s_log = Log4jLogger.getInstance(DbruOptionsPageModel.class);

  /**
   * Chooses between one diagnostic destination for every database and a separate destination per
   * database; performLocalValidations checks whichever is in use.
   */
  private boolean                  m_useCommonDiagDest         = true;

  /**
   * Starts as the bare placeholder, which passes the prefix check in performLocalValidations.
   */
  private String                   m_commonDiagDest            = "{ORACLE_BASE}";
  private boolean                  m_useSwLibForCustScripts    = false;

  /**
   * Created lazily by getPrimaryRfbHostBean and then reused. The standby bean below is cached the
   * same way, so a later change of standby selection does not rebuild it.
   */
  private RfbHostBean              m_primaryRfbHostBean        = null;
  private RfbHostBean              m_standbyRfbHostBean        = null;
  private boolean                  isTargetVersion12andAbove   = false;
  private List<DBInfo>             selectedDatabaseList;

  /**
   * Filled by initializeData from the data bean's Windows service credential list. It must be
   * non-null there, because its size is read at once.
   */
  private List<DBInfo>             m_databaseList;

  private String                   m_WindowsListHostOrClusterLabel;

  private EMCredsSegmentBean       m_commonWinServiceCredsSegmentBean;

  private EMCredsSegmentBean       m_individualWinServiceCredsSegmentBean;

  private int                      m_individualDatabaseIndex;

  /**
   * Set to true by initializeData only when the database list is non-empty. It gates the
   * credential loop in performLocalValidations.
   */
  private boolean                  m_windowsServiceCredsRequired;

  @Override
  public void initializeData() throws UnsupportedOperationException
  {
    s_log.debug("DbruOptionsPageModel.initializeData: Entered.");

    // initialize the pre-up and post-up script beans and store them in the data bean
    ScriptsBean bean = new ScriptsBean();
    // Both script beans browse the primary host at first. setStopAfterFirstSO can later point the
    // post-up bean at the standby host.
    bean.setRfbHostBean(getPrimaryRfbHostBean());
    bean.setContinueOnErrorText(getMsgBundle().getString("IGNORE_PREUP_SCRIPT_ERROR"));
    bean.setSingleSelection(true);
    getDataBean().setPreUpScriptsBean(bean);

    // The post-up bean hides the continue-on-error option, while the pre-up bean above shows it
    // with its own label text.
    bean = new ScriptsBean();
    bean.setRfbHostBean(getPrimaryRfbHostBean());
    bean.setSingleSelection(true);
    bean.setHideContinueOnError(true);
    getDataBean().setPostUpScriptsBean(bean);

    // Grab the target version for later use
    int cpucount = 1;
    DBInfo selectedStandby = getDataBean().getSelectedStandby();
    if ((selectedStandby != null) && (selectedStandby.getDbPropertiesMap() != null))
    {
      setTargetVersion12andAbove(getDataBean().isTargetVersion12andAbove(
          getDataBean().getSelectedStandby().getDestVersion()));
      // When the map is present it must hold a numeric cpu_count entry, or parseInt throws
      // NumberFormatException and initialization stops.
      cpucount = Integer.parseInt(selectedStandby.getDbPropertiesMap().get("cpu_count"));
    }

    // Store the cpu count of the selected standby database
    getDataBean().setCpuCountOnSelectedStandby(cpucount);

    m_databaseList = getDataBean().getWindowsServiceCredsDatabaseList();

    // The common and individual beans are built even when no database needs Windows credentials,
    // so their getters never return null after initialization.
    m_commonWinServiceCredsSegmentBean = createCredsSegmentBean();
    m_individualWinServiceCredsSegmentBean = createCredsSegmentBean();

    if (m_databaseList.size() > 0)
    {
      m_windowsServiceCredsRequired = true;
      // The label is derived from the whole list and is set only when at least one database needs
      // Windows credentials.
      m_WindowsListHostOrClusterLabel = DbruUtil.createDBTypeLabel(m_databaseList);

      try
      {
        for (DBInfo db : m_databaseList)
        {
          db.initCredInfoList();
          // Every database receives its own segment bean instance, so the target and cred-set
          // settings on it are those of that database.
          EMCredsSegmentBean databaseWinServiceCredSegBean = createCredsSegmentBean();
          databaseWinServiceCredSegBean.setTarget(db.getTargetName(), db.getTargetType());
          // When DBHostCreds preferred credentials exist for the target, the bean looks up the
          // Preferred credential set. Otherwise it searches by credential name only, as configured
          // in createCredsSegmentBean.
          if (CredsUtil.isPrefCredsSet("DBHostCreds", db.getTargetName(), db.getTargetType()))
          {
            databaseWinServiceCredSegBean.setCredSetUsageType(EMCredentialService.CredSetType.Preferred);
            databaseWinServiceCredSegBean.setSearchByCredSet(true);
          } else
          {
            databaseWinServiceCredSegBean.setSearchByCredSet(false);
          }
          db.setWinServiceCredSegBean(databaseWinServiceCredSegBean);
        }
      } catch (EMCredentialException emce)
      {
        s_log.error(
            "DbruOptionsPageModel.initializeData: Exception caught while populating cred info list.", emce);
        // A credential lookup failure aborts initialization, wrapped in the same unchecked
        // exception type the method declares.
        throw new UnsupportedOperationException(emce);
      }
    }

    // The base class initializes only after the script beans, CPU count and credential beans are
    // in place.
    super.initializeData();

    s_log.debug("DbruOptionsPageModel.initializeData: Exit");
  }

  /**
   * Builds a segment bean in edit mode that authenticates against the host and searches by
   * credential name. It allows new credentials, always saves them and shows no test button. Any
   * exception during setup is logged and rethrown as UnsupportedOperationException, so callers get
   * either a fully configured bean or an exception.
   */
  private EMCredsSegmentBean createCredsSegmentBean()
  {
    EMCredsSegmentBean windowsSecurityCredsSegBean = EMCredentialObjectFactory
        .createCredsSegmentBean("windowsHomeInstance");
    try
    {
      windowsSecurityCredsSegBean = EMCredentialObjectFactory.createCredsSegmentBean("windowsHomeInstance");
      windowsSecurityCredsSegBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
      windowsSecurityCredsSegBean.setAuthenticatingTargetType("host");
      windowsSecurityCredsSegBean.setSearchByCredName(true);
      windowsSecurityCredsSegBean.setSupportedCredSets(new String[] {});
      windowsSecurityCredsSegBean.setSearchByCredSet(false);
      windowsSecurityCredsSegBean.setNewCredAllowed(true);
      windowsSecurityCredsSegBean.setTitle("");
      windowsSecurityCredsSegBean.setInstruction(getMsgBundle().getString("WINDOWS_SECURE_CREDS_DATABASE_INSTR"));
      windowsSecurityCredsSegBean.setShowTestButton(false);
      windowsSecurityCredsSegBean.setAlwaysSaveNewCred(true);
      windowsSecurityCredsSegBean.setActivity(EMCredentialObjectFactory.createDefaultActivity());
      windowsSecurityCredsSegBean.setStripeName("TARGETS");
      // Called after all the setters above, so every input setting has been set before it is
      // applied.
      windowsSecurityCredsSegBean.applyInputSettings();
    } catch (Exception e)
    {
      s_log.error("DbruListenersPageModel.createCredsSegmentBean: Exception caught.", e);
      throw new UnsupportedOperationException(e);
    }
    return windowsSecurityCredsSegBean;
  }

  private RfbHostBean getPrimaryRfbHostBean()
  {
    if (m_primaryRfbHostBean == null)
    {
      DBInfo primary = getDataBean().getPrimaryInfo();

      m_primaryRfbHostBean = createRfbHostBean(primary.getHost(), primary.getHostCredRef());
    }
    return m_primaryRfbHostBean;
  }

  /**
   * Falls back to the primary database's host and credentials when no standby is selected, so the
   * returned bean is never null as long as the primary info exists.
   */
  private RfbHostBean getStandbyRfbHostBean()
  {
    if (m_standbyRfbHostBean == null)
    {
      DBInfo standby = getDataBean().getSelectedStandby();
      if (standby == null)
      {
        standby = getDataBean().getPrimaryInfo();
      }

      m_standbyRfbHostBean = createRfbHostBean(standby.getHost(), standby.getHostCredRef());
    }
    return m_standbyRfbHostBean;
  }

  /**
   * method to create rfb host bean
   * 
   * @param host
   * @param credRef
   * @return new rfb host bean instance
   */
  private RfbHostBean createRfbHostBean(String host, EMCredentialReference credRef)
  {
    RfbHostBean rfbHostBean = new RfbHostBean(host);
    rfbHostBean.setCredentialReference(credRef);
    // Lets the remote file browser move beyond its starting directory.
    rfbHostBean.setRestrictToStartingPath(false);

    return rfbHostBean;
  }

  public void setUseCommonDiagDest(boolean m_useCommonDiagDest)
  {
    this.m_useCommonDiagDest = m_useCommonDiagDest;
  }

  public boolean isUseCommonDiagDest()
  {
    return m_useCommonDiagDest;
  }

  /**
   * The argument must be non-null because it is trimmed. The trimmed value is copied into the
   * diagnostic destination of every participating database, so later per-database checks and path
   * resolution see it.
   */
  public void setCommonDiagDest(String m_commonDiagDest)
  {
    this.m_commonDiagDest = m_commonDiagDest.trim();
    //
    // set the diag dest for all DBInfo in memory
    //
    for (DBInfo db : getDataBean().getParticipatingDatabases())
    {
      db.setDiagDest(m_commonDiagDest.trim());
    }
  }

  public String getCommonDiagDest()
  {
    return m_commonDiagDest;
  }

  /**
   * Switching the script source clears the selected pre-up and post-up scripts, so a value chosen
   * under the other source is not kept.
   */
  public void setUseSwLibForCustScripts(boolean m_useSwLibForCustScripts)
  {
    this.m_useSwLibForCustScripts = m_useSwLibForCustScripts;
    getDataBean().getPreUpScriptsBean().setSwLibSelection(m_useSwLibForCustScripts);
    getDataBean().getPreUpScriptsBean().setSelectedScript(null);
    getDataBean().getPostUpScriptsBean().setSwLibSelection(m_useSwLibForCustScripts);
    getDataBean().getPostUpScriptsBean().setSelectedScript(null);
  }

  public boolean isUseSwLibForCustScripts()
  {
    return m_useSwLibForCustScripts;
  }

  // Controls whether the 'Stop After First Switchover' option is shown. It is only shown when
  // the broker is used; with the DBMS rolling package it needs at least one standby, otherwise
  // at most one standby.

  public boolean isShowStopAfterFirstSO()
  {

    // Examples: with the broker, the rolling package and two standbys the result is true. Without
    // the rolling package, two standbys give false and one gives true. Without the broker it is
    // always false.
    if ((getDataBean().getStandbyList() != null)
        && getDataBean().getPrimaryInfo().isUsingBroker())
    {
      if (getDataBean().isUsingDBMSRollingPackage())
      {
        return (getDataBean().getStandbyList().size() >= 1);
      } else
      {
        return (getDataBean().getStandbyList().size() <= 1);
      }
    }
    return false;
  }

  /**
   * Local validations performed at options page for DBRU wizard
   */
  @Override
  public List<DbruValidationMessage> performLocalValidations() throws UnsupportedOperationException,
      ValidationException
  {
    s_log.debug("dbruOptionsPageModel.performLocalValidations: Entering.");

    // Overwritten for each database in the credential loop below; it only tells whether
    // validateWindowsSvcUser may run for that database.
    boolean success = true;

    //
    // validate the pre-up and post-up scripts
    //
    String preUpScript = getDataBean().getPreUpScriptsBean().getSelectedScript();
    String postUpScript = getDataBean().getPostUpScriptsBean().getSelectedScript();

    // Script checks run only when at least one script is chosen. Script problems are not added to
    // the message list: any exception from validate reaches the caller directly.
    if (((preUpScript != null) && (preUpScript.trim().length() > 0))
        || ((postUpScript != null) && (postUpScript.trim().length() > 0)))
    {
      IValidator scriptValidator = null;
      // One context serves both scripts, so the post-up check reuses the pre-up settings and
      // overwrites its path or entity key.
      ValidationContext ctx = new ValidationContext();

      if (m_useSwLibForCustScripts)
      {
        scriptValidator = new SWLibEntityValidator();
      } else
      {
        //
        // when no sw lib is used, use host credentials to validate the pre-up and post-up scripts
        //
        DBInfo primary = getDataBean().getPrimaryInfo();
        ctx.setEMCredentialReference(primary.getHostCredRef());
        ctx.setTargetName(primary.getTargetName());
        ctx.setTargetType(primary.getTargetType());

        // Validate the script as a file only
        ctx.put("ENTITY_CHECK_FILE_ONLY", true);
        // Check that the script can be read
        ctx.put("PERMISSION_CHECK_READ", true);

        scriptValidator = new FileValidator();
      }

      if ((preUpScript != null) && !preUpScript.isEmpty())
      {
        if (m_useSwLibForCustScripts)
        {
          ctx.put("ENTITY_URN", preUpScript);
        } else
        {
          ctx.put("FILE_PATH", preUpScript);
        }
        scriptValidator.validate(ctx);
      }

      if ((postUpScript != null) && !postUpScript.isEmpty())
      {
        if (m_useSwLibForCustScripts)
        {
          ctx.put("ENTITY_URN", postUpScript);
        } else
        {
          ctx.put("FILE_PATH", postUpScript);
          // If we are running postup scripts on standby host after first SO
          if (getDataBean().isStopAfterFirstSO())
          {
            DBInfo standby = getDataBean().getSelectedStandby();
            ctx.setEMCredentialReference(standby.getHostCredRef());
            ctx.setTargetName(standby.getTargetName());
            ctx.setTargetType(standby.getTargetType());
          }
        }
        scriptValidator.validate(ctx);
      }
    }

    ArrayList<DbruValidationMessage> messageList = new ArrayList<DbruValidationMessage>();

    //
    // check if user provide the chance to change the diagnostic destination
    //
    if (isUseCommonDiagDest())
    {
      String commonDiagDest = getCommonDiagDest();
      // With a common destination, a value is accepted only when it starts with a placeholder. For
      // example, "{ORACLE_BASE}/diag" passes, while "/u01/diag" or an empty string gets an error
      // message.
      if ((commonDiagDest == null) || (commonDiagDest.length() == 0))
      {
        messageList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR, MessageFormat.format(
            getMsgBundle().getString("INVALID_COMMON_DIAGNOSTIC_DESTINATION_PROVIDED"), commonDiagDest)));
      } else if (!commonDiagDest.startsWith("{ORACLE_BASE}")
          && !commonDiagDest.startsWith("{ORACLE_HOME}"))
      {
        messageList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR, MessageFormat.format(
            getMsgBundle().getString("INVALID_COMMON_DIAGNOSTIC_DESTINATION_PROVIDED"), commonDiagDest)));
      }

    } else
    {
      // Without a common destination, every participating database is checked and may add its own
      // message, naming its target, when its destination is empty or lacks a placeholder prefix.
      for (DBInfo info : getDataBean().getParticipatingDatabases())
      {
        String diagDest = info.getDiagDest();
        if ((diagDest != null) && (diagDest.length() != 0))
        {
          if (!diagDest.startsWith("{ORACLE_BASE}")
              && !diagDest.startsWith("{ORACLE_HOME}"))
          {
            messageList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR, MessageFormat.format(
                getMsgBundle().getString("INVALID_DIAGNOSTIC_DESTINATION_PROVIDED"), info.getTargetName())));
          }

        } else
        {
          messageList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR, MessageFormat.format(
              getMsgBundle().getString("INVALID_DIAGNOSTIC_DESTINATION_PROVIDED"), info.getTargetName())));
        }
      }
    }

    if (m_windowsServiceCredsRequired)
    {
      //
      // Update the Windows service credential reference of each database and validate it
      //
      for (DBInfo db : m_databaseList)
      {
        // Reset for every database, so a failure on one database still lets the next one be
        // checked.
        success = true;
        try
        {
          db.updateWindowsServiceCredRef();
        } catch (EMCredentialException e)
        {
          success = false;
          // A missing preferred credential or a missing reference gets its own message. Any other
          // credential error is reported with the exception text added.
          if ((e.getErrorCode() == EMCredentialException.ErrorCode.PrefCredNoSet)
              || (e.getErrorCode() == EMCredentialException.ErrorCode.ReferenceNotFound))
          {
            s_log.info(
                "DbruOptionsPageModel: performLocalValidations : Preferred Credentials is not set for targetName "
                    + db.getTargetName());
            messageList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR, MessageFormat.format(
                getMsgBundle().getString("WIN_SECURE_PREFCRED_NOT_SET_ERROR"), db.getTargetName())));
          } else
          {
            s_log.info(
                "DbruOptionsPageModel: performLocalValidations :  Error occured while fetching credentials for target "
                    + db.getTargetName() + e.getMessage());
            messageList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR, MessageFormat.format(
                getMsgBundle().getString("WIN_SECURE_PREFCRED_NOT_RETRIEVED_ERROR"), db.getTargetName(),
                e.getMessage())));
          }

        }
        // The service user is validated only when the credential reference was updated without
        // error, since validateWindowsSvcUser uses that reference.
        if (success)
        {
          try
          {
            // Any exception here becomes one error message for this database instead of stopping
            // the loop.
            ConfigUtil.validateWindowsSvcUser(db.getHost(), db.getDestOracleHome(), db.getHostCredRef(),
                db.getWinServiceCredReference(), db.getDestVersion(), getDataBean().getOmsPerlPath());
          } catch (Exception e)
          {
            s_log.info(
                "DbruOptionsPageModel: performLocalValidations :  Error occured while validating Windows secure credentials "
                    + db.getTargetName() + e.getMessage());
            messageList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR, MessageFormat.format(
                getMsgBundle().getString("WIN_SECURE_CRED_VALIDATION_ERROR"), db.getTargetName(), e.getMessage())));
          }
        }
      }// End of 'for' loop
    }

    //
    // setup actual diagnostic destination for DBInfo
    //
    if (messageList.size() == 0)
    {
      for (DBInfo info : getDataBean().getParticipatingDatabases())
      {
        String diagDest = info.getDiagDest();
        if (diagDest.startsWith("{ORACLE_BASE}"))
        {
          // replace swaps every occurrence of the placeholder. For example, "{ORACLE_BASE}/diag"
          // with base "/u01/app/oracle" becomes "/u01/app/oracle/diag". A value cannot start with
          // both prefixes, so at most one branch applies.
          info.setActualDiagDest(diagDest.replace("{ORACLE_BASE}", info.getDestOracleBase()));
        }
        if (diagDest.startsWith("{ORACLE_HOME}"))
        {
          info.setActualDiagDest(diagDest.replace("{ORACLE_HOME}", info.getDestOracleHome()));
        }
      }
    }
    s_log.debug("dbruOptionsPageModel.performLocalValidations: Returning.");

    return messageList;

  }

  /**
   * The flag is stored in the shared data bean, not in this model. Each call clears the displayed
   * post-up script and forces continue-on-error off and disabled. When stopping after the first
   * switchover, the file browser moves to the standby host; otherwise it moves to the primary
   * host.
   */
  public void setStopAfterFirstSO(boolean m_stopAfterFirstSO)
  {
    getDataBean().setStopAfterFirstSO(m_stopAfterFirstSO);
    //
    // Reset the post-up script selection, disable "ContinueOnError" and browse the standby host
    // when stopping after the first switchover, the primary host otherwise
    //
    ScriptsBean bean = getDataBean().getPostUpScriptsBean();
    bean.setSelectedScriptForDisplay(null);
    bean.setContinueOnError(false);
    bean.setDisableContinueOnError(true);
    bean.setRfbHostBean(m_stopAfterFirstSO ? getStandbyRfbHostBean() : getPrimaryRfbHostBean());
  }

  public boolean isStopAfterFirstSO()
  {
    return getDataBean().isStopAfterFirstSO();
  }

  public boolean isTargetVersion12andAbove()
  {
    return isTargetVersion12andAbove;
  }

  public void setTargetVersion12andAbove(boolean isTargetVersion12andAbove)
  {
    this.isTargetVersion12andAbove = isTargetVersion12andAbove;
  }

  /**
   * Copies the checkbox's new value into both swap flags. The unboxing cast throws
   * NullPointerException if the event carries no value.
   */
  public void valueChangeSAFSO(ValueChangeEvent valueChangeEvent)
  {
    boolean isSelected = (Boolean) valueChangeEvent.getNewValue();
    if (isSelected)
    {
      getDataBean().setSwapMonitoringTemplates(true);
      getDataBean().setSwapScheduledJobs(true);
    } else
    {
      getDataBean().setSwapMonitoringTemplates(false);
      getDataBean().setSwapScheduledJobs(false);
    }
  }

  public String getWindowsListHostOrClusterLabel()
  {
    return m_WindowsListHostOrClusterLabel;
  }

  public void setWindowsListHostOrClusterLabel(String windowsListHostOrClusterLabel)
  {
    this.m_WindowsListHostOrClusterLabel = windowsListHostOrClusterLabel;
  }

  public List<DBInfo> getSelectedDatabaseList()
  {
    return selectedDatabaseList;
  }

  public void setSelectedDatabaseList(List<DBInfo> selectedDatabaseList)
  {
    this.selectedDatabaseList = selectedDatabaseList;
  }

  public List<DBInfo> getDatabaseList()
  {
    return m_databaseList;
  }

  /**
   * Replaces the list that drives the credential loop in performLocalValidations. It does not
   * update the required flag or the per-database credential beans that initializeData set up.
   */
  public void setDatbaseList(List<DBInfo> databaseList)
  {
    this.m_databaseList = databaseList;
  }

  public void setCommonWinServiceCredsSegmentBean(EMCredsSegmentBean commonWinServiceCredsSegmentBean)
  {
    this.m_commonWinServiceCredsSegmentBean = commonWinServiceCredsSegmentBean;
  }

  public EMCredsSegmentBean getCommonWinServiceCredsSegmentBean()
  {
    return m_commonWinServiceCredsSegmentBean;
  }

  public void setIndividualWinServiceCredsSegmentBean(EMCredsSegmentBean individualWinServiceCredsSegmentBean)
  {
    this.m_individualWinServiceCredsSegmentBean = individualWinServiceCredsSegmentBean;
  }

  public EMCredsSegmentBean getIndividualWinServiceCredsSegmentBean()
  {
    return m_individualWinServiceCredsSegmentBean;
  }

  public void setIndividualDatabaseIndex(int individualDatabaseIndex)
  {
    this.m_individualDatabaseIndex = individualDatabaseIndex;
  }

  public int getIndividualDatabaseIndex()
  {
    return m_individualDatabaseIndex;
  }

  public boolean isWindowsServiceCredsRequired()
  {
    return m_windowsServiceCredsRequired;
  }

  /**
   * Setting this without a non-null database list would make performLocalValidations iterate a
   * null list.
   */
  public void setWindowsServiceCredsRequired(boolean windowsServiceCredsRequired)
  {
    this.m_windowsServiceCredsRequired = windowsServiceCredsRequired;
  }

}
