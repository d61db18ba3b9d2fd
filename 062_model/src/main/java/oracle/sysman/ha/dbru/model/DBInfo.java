/*
 * Holds the state of one database target: its identity, Data Guard role and protection mode,
 * source and destination homes, listener and storage details, and the host and Windows-service
 * credential choices made through JSF select lists. Credential selection works in two steps.
 * Setters for the credential type or set record the choice and clear the cached reference, and the
 * matching getter rebuilds it on demand through updateCredRef. updateCredRef reads the named
 * credentials loaded by initCredInfoList plus any added through getNewCredRefs. Connect
 * descriptors come from the repository connection when one exists, otherwise from host, protocol,
 * port, SID and service name, and are cached with all whitespace removed.
 */
package oracle.sysman.ha.dbru.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emInternalSDK.db.ROOHConfig;
import oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil;
import oracle.sysman.emInternalSDK.db.conn.InvalidArgumentException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForNewCred;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.config.validation.DatabaseInfo;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.dbupgrade.DBPreUpgradeInfoHandler;
import oracle.sysman.emo.util.dbupgrade.InitParamInfo;
import oracle.sysman.emo.util.dbupgrade.ListenerTaskInfo;
import oracle.sysman.emo.util.rconfig.Credentials;

/**
 * <p>
 * Database information for the given DBRU instance plus other DB information
 * needed for DB upgrade
 * </p>
 */
public class DBInfo
{

  /**
   * Trimmed target name, used as the target in named-credential searches, preferred-credential
   * references and the repository connect-descriptor lookup.
   */
  private String                        m_targetName;
  private String                        m_targetType;
  private String                        m_checkTarget;
  private String                        m_instanceHost;
  /**
   * Role text as set, trimmed; isPrimary, isPhysical, isLogical and isSnapshot compare it
   * case-insensitively against both the single-instance and the "CLUSTER DATABASE" spellings.
   */
  private String                        m_role;
  private String                        m_srcVersion;
  private String                        m_destVersion;
  private boolean                       m_usingBroker            = false;
  private String                        m_host;
  /**
   * Defaults to "tcp" and is passed unchanged into the descriptor built for targets without a
   * repository connection, so it only needs setting for another protocol.
   */
  private String                        m_protocol               = "tcp";
  private String                        m_osType;
  private String                        m_sid;
  private String                        m_serviceName;

  private String                        m_dgStatus;
  private String                        m_protectionMode;
  private String                        m_fsfoStatus;

  private String                        m_srcOracleHome;
  private String                        m_destOracleHome;
  private String                        m_destOracleBase;
  private ROOHConfig                    m_srcRoohConfig;
  private ROOHConfig                    m_destRoohConfig;
  private boolean                       m_CDB                    = false;
  /**
   * Literal default kept until setDiagDest replaces it; m_actualDiagDest is stored separately and
   * is not derived from this value.
   */
  private String                        m_diagDest               = "{ORACLE_BASE}";
  private String                        m_actualDiagDest;

  private String                        m_listenerPort;
  private boolean                       m_asmStorage             = false;
  private boolean                       m_registeredWithHA       = false;
  private boolean                       m_registeredWithGILsnr   = false;
  private boolean                       m_stbyRedoLogsCreated    = false;

  private String                        m_dbUniqueName;

  private EMCredentialReference         m_hostCredRef;
  private EMCredsSegmentBean            hostCredSegBean;
  private List<ListenerTaskInfo>        m_listenerTasks;

  private DBPreUpgradeInfoHandler       m_preUpgradeInfoHandler;
  private ArrayList<InitParamInfo>      initParams;

  private boolean                       m_isFRASet;
  private boolean                       m_isMRPRunning;
  private String                        m_compatibleParam;
  private String                        m_initialOpenMode;
  private Map<String, String>           m_dbPropsMap;
  private String                        m_hostTargetName;

  private String                        m_fleetDeployedOracleHome;
  private String                        m_imageId;
  private String                        m_versionId;
  private String                        m_targetGuid;
  private String                        m_parentId;
  private boolean                       m_targetImageSubscribed;

  // i18n support
  private ResourceBundle                s_msgBundle              = ResourceBundle.getBundle(
                                                                     "oracle.sysman.ha.dbru.ui.HaDbruUiMsg",
                                                                     NLSUtil.getClientLocale());

  private static final Log4jLogger        s_log                    = Log4jLogger.getInstance(DBInfo.class);

  /**
   * The default host credential choice is the preferred type with the DB host set. These
   * initializers read s_msgBundle, so the bundle must stay declared above them, because instance
   * field initializers run in textual order.
   */
  private String                        m_selectedCredType       = s_msgBundle
                                                                     .getString("CRED_TYPE_PREFERRED");
  private String                        m_selectedCredSet        = s_msgBundle
                                                                     .getString("CRED_SET_DB_HOST_CREDS");

  /**
   * Stays null until initCredInfoList runs. getCredInfoList, getCredsList for named types and the
   * named branch of updateCredRef all read it.
   */
  private List<EMCredentialInfo>        m_credInfoList           = null;
  /**
   * Created on first call to getNewCredRefs. Callers add to that live list, and its entries then
   * appear next to the searched credentials and can be matched by name in updateCredRef.
   */
  private List<EMCredentialReferenceForNewCred> m_newCredRefs    = null;
  /**
   * Cache for getTNSConnectDesc. Null or empty means "not built yet", so a failed build is retried
   * on the next call.
   */
  private String                        m_tnsConnectDesc         = null;

  // Windows Credentials
  private String                        m_winServiceCredType     = s_msgBundle
                                                                     .getString("CRED_TYPE_PREFERRED");
  /**
   * The Windows-service credential choice mirrors the host one. It holds a type label and a set
   * label, and m_winServiceCredReference is cleared whenever either label changes so that
   * getWinServiceCredReference rebuilds it.
   */
  private String                        m_winServiceCredSet      = s_msgBundle
                                                                     .getString("CRED_SET_DB_HOST_CREDS");
  private EMCredentialReference         m_winServiceCredReference;
  private EMCredsSegmentBean            m_winServiceCredSegBean;
  /**
   * Non-empty value makes isSecureHome return true.
   */
  private String                        windowsSecurityUser;

  /**
   * Trims the name, so a null argument throws NullPointerException; setRole, setDgStatus and
   * setDiagDest behave the same way.
   */
  public void setTargetName(String targetName)
  {
    this.m_targetName = targetName.trim();
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public void setCheckTarget(String checkTarget)
  {
    this.m_checkTarget = checkTarget;
  }

  public String getCheckTarget()
  {
    return m_checkTarget;
  }

  public void setRole(String role)
  {
    this.m_role = role.trim();
  }

  public String getRole()
  {
    return m_role;
  }

  /**
   * A null or unknown role makes this and the other role tests return false, since the literal is
   * the receiver of equalsIgnoreCase.
   */
  public boolean isPrimary()
  {
    return "PRIMARY".equalsIgnoreCase(m_role) || "PRIMARY CLUSTER DATABASE".equalsIgnoreCase(m_role);
  }

  public boolean isPhysical()
  {
    return "PHYSICAL STANDBY".equalsIgnoreCase(m_role)
      || "PHYSICAL STANDBY CLUSTER DATABASE".equalsIgnoreCase(m_role);
  }

  public boolean isLogical()
  {
    return "LOGICAL STANDBY".equalsIgnoreCase(m_role)
      || "LOGICAL STANDBY CLUSTER DATABASE".equalsIgnoreCase(m_role);
  }

  public boolean isSnapshot()
  {
    return "SNAPSHOT STANDBY".equalsIgnoreCase(m_role)
      || "SNAPSHOT STANDBY CLUSTER DATABASE".equalsIgnoreCase(m_role);
  }
  

  /**
   * Null is kept as null; only non-null values are trimmed. setHost, setProtocol and
   * setProtectionMode follow the same rule.
   */
  public void setSrcVersion(String m_version)
  {
    this.m_srcVersion = m_version != null ? m_version.trim() : null;
  }

  public String getSrcVersion()
  {
    return m_srcVersion;
  }

  public void setHost(String host)
  {
    this.m_host = host != null ? host.trim() : null;
  }

  public String getHost()
  {
    return m_host;
  }

  public void setProtocol(String protocol)
  {
    this.m_protocol = protocol != null ? protocol.trim() : null;
  }

  public String getProtocol()
  {
    return m_protocol;
  }

  public void setDgStatus(String m_dgStatus)
  {
    this.m_dgStatus = m_dgStatus.trim();
  }

  public String getDgStatus()
  {
    return m_dgStatus;
  }

  /**
   * Compares against the bundle's DG_STATUS_NORMAL text for the client locale, so the stored
   * status must use that localized wording to count as normal.
   */
  public boolean isNormal()
  {
    return (s_msgBundle.getString("DG_STATUS_NORMAL").equalsIgnoreCase(m_dgStatus));
  }

  /**
   * Summarizes identity, role, version, homes, diag dest and port for logs; credentials and
   * connect descriptors are left out.
   */
  public String toString()
  {
    return "Target Name:" + m_targetName + ", Role: " + m_role + ", Version: " + m_srcVersion
      + ", Host: " + m_host + ", DG Status: " + m_dgStatus + ", Source OH: " + m_srcOracleHome
      + ", Dest OH: " + m_destOracleHome + ", Diag Dest: " + m_diagDest + ", Port: "
      + m_listenerPort;
  }

  public void setSrcOracleHome(String srcOracleHome)
  {
    this.m_srcOracleHome = srcOracleHome;
  }

  public String getSrcOracleHome()
  {
    return m_srcOracleHome;
  }

  public boolean isUsingBroker()
  {
    return m_usingBroker;
  }

  public void setUsingBroker(boolean usingBroker)
  {
    this.m_usingBroker = usingBroker;
  }

  /**
   * The value is trimmed and then passed through DbruUtil.fixOH before storing, so the getter can
   * return text that differs from what was set; null input throws on trim.
   */
  public void setDestOracleHome(String destOracleHome)
  {
    this.m_destOracleHome = DbruUtil.fixOH(new StringBuffer(destOracleHome.trim()));
  }

  public String getDestOracleHome()
  {
    return m_destOracleHome;
  }

  public void setDiagDest(String diagDest)
  {
    this.m_diagDest = diagDest.trim();
  }

  public String getDiagDest()
  {
    return m_diagDest;
  }

  public void setListenerPort(String listenerPort)
  {
    this.m_listenerPort = listenerPort;
  }

  public String getListenerPort()
  {
    return m_listenerPort;
  }

  public void setTargetType(String targetType)
  {
    this.m_targetType = targetType;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  /**
   * Only the target type "rac_database" counts as a cluster; getDatabaseInfo uses this to set the
   * DB type.
   */
  public boolean isCluster()
  {
    return "rac_database".equalsIgnoreCase(m_targetType);
  }

  public void setProtectionMode(String protectionMode)
  {
    this.m_protectionMode = protectionMode != null ? protectionMode.trim() : null;
  }

  public String getProtectionMode()
  {
    return m_protectionMode;
  }

  /**
   * The three protection-mode tests are exclusive, and all three return false when the mode is
   * null or holds other text.
   */
  public boolean isMaxProt()
  {
    return "MAXIMUM PROTECTION".equalsIgnoreCase(m_protectionMode);
  }

  public boolean isMaxAvail()
  {
    return "MAXIMUM AVAILABILITY".equalsIgnoreCase(m_protectionMode);
  }

  public boolean isMaxPerf()
  {
    return "MAXIMUM PERFORMANCE".equalsIgnoreCase(m_protectionMode);
  }

  public void setFsfoStatus(String fsfoStatus)
  {
    this.m_fsfoStatus = fsfoStatus;
  }

  public String getFsfoStatus()
  {
    return m_fsfoStatus;
  }

  /**
   * Stores a reference directly and skips updateCredRef; a later change of credential type or set
   * clears it again.
   */
  public void setHostCredRef(EMCredentialReference hostCredRef)
  {
    this.m_hostCredRef = hostCredRef;
  }

  public void setSrcRoohConfig(ROOHConfig srcRoohConfig)
  {
    this.m_srcRoohConfig = srcRoohConfig;
  }

  public ROOHConfig getSrcRoohConfig()
  {
    return m_srcRoohConfig;
  }

  public void setDestRoohConfig(ROOHConfig destRoohConfig)
  {
    this.m_destRoohConfig = destRoohConfig;
  }

  public ROOHConfig getDestRoohConfig()
  {
    return m_destRoohConfig;
  }

  public void setCDB(boolean isCDB)
  {
    this.m_CDB = isCDB;
  }

  public boolean isCDB()
  {
    return m_CDB;
  }

  public void setFleetDeployedOracleHome(String fleetDeployedOracleHome)
  {
    this.m_fleetDeployedOracleHome = fleetDeployedOracleHome;
  }

  public String getFleetDeployedOracleHome()
  {
    return m_fleetDeployedOracleHome;
  }

  public void setImageId(String imageId)
  {
    this.m_imageId = imageId;
  }

  public String getImageId()
  {
    return m_imageId;
  }

  public void setVersionId(String versionId)
  {
    this.m_versionId = versionId;
  }

  public String getVersionId()
  {
    return m_versionId;
  }

  public void setTargetGuid(String targetGuid)
  {
    this.m_targetGuid = targetGuid;
  }

  public String getTargetGuid()
  {
    return m_targetGuid;
  }

  public void setParentId(String parentId)
  {
    this.m_parentId = parentId;
  }

  public String getParentId()
  {
    return m_parentId;
  }

  public void setTargetImageSubscribed(boolean targetImageSubscribed)
  {
    this.m_targetImageSubscribed = targetImageSubscribed;
  }

  public boolean getTargetImageSubscribed()
  {
    return m_targetImageSubscribed;
  }

  /**
   * Updates hostcred with the EMCredentialReference object based on m_selectedCredType
   * and m_selectedCredSet.
   * 
   * @throws EMCredentialException
   */
  public void updateHostCredRef() throws EMCredentialException
  {
    // The callback writes the result into m_hostCredRef, so the shared updateCredRef can serve
    // both the host and the Windows-service selections.
    updateCredRef(m_selectedCredType, m_selectedCredSet, new PlaceCredRef() {
      public void setValue(EMCredentialReference credRef)
      {
        setHostCredRef(credRef);
      }
    });
  }

  /**
   * Same flow as updateHostCredRef, but the type and set come from the Windows-service fields and
   * the result lands in m_winServiceCredReference.
   */
  public void updateWindowsServiceCredRef() throws EMCredentialException
  {
    updateCredRef(m_winServiceCredType, m_winServiceCredSet, new PlaceCredRef() {
      public void setValue(EMCredentialReference credRef)
      {
        setWinServiceCredReference(credRef);
      }
    });
  }

  /**
   * Resolves a type and set label into a credential reference and hands it to place. Labels are
   * compared with bundle texts, so they must use the client-locale wording. A type that is neither
   * named nor preferred calls place not at all.
   */
  public void updateCredRef(String credType, String credSet, PlaceCredRef place)
    throws EMCredentialException
  {

    // A missing label leaves the target field untouched, which for a just-cleared field means the
    // getter returns null.
    if (credType == null || credSet == null)
      return;

    // Named type: the set label is a credential name. initCredInfoList must have run first,
    // because the loop reads m_credInfoList directly.
    if (s_msgBundle.getString("CRED_TYPE_NAMED").equals(credType))
    {
      EMCredentialService emcs = null;

      // Pick a created credential or newly created credential
      for (EMCredentialInfo info : m_credInfoList)
      {
        // Names are matched exactly and case-sensitively. The first searched credential with that
        // name is resolved through the credential service by its GUID.
        if (info.getCredName().equals(credSet))
        {
          emcs = EMSecurityContext.getSecurityContext().getCredentialService();
          place.setValue(emcs.getCredentialReference(info.getCredentialGuid()));
          break;
        }
      }

      // New credentials are checked after the searched ones and also call place, so when a name
      // exists in both lists the new credential's reference is the one kept. When no name matches,
      // place is never called.
      if (m_newCredRefs != null)
        for (EMCredentialReferenceForNewCred cred : m_newCredRefs)
          if (cred.getCredentialInfo().getCredName().equals(credSet))
          {
            place.setValue(cred);
            break;
          }
    }
    else if (s_msgBundle.getString("CRED_TYPE_PREFERRED").equals(credType))
    {
      // Preferred type: the set label is mapped case-insensitively to an internal set name. For
      // example, the CRED_SET_HOST_CREDS_PRIV label becomes "HostCredsPriv". A label matching none
      // of the three leaves internalSetName null.
      String internalSetName = null;
      if (s_msgBundle.getString("CRED_SET_DB_HOST_CREDS").equalsIgnoreCase(credSet))
        internalSetName = "DBHostCreds";
      else if (s_msgBundle.getString("CRED_SET_HOST_CREDS_PRIV").equalsIgnoreCase(credSet))
        internalSetName = "HostCredsPriv";
      else if (s_msgBundle.getString("CRED_SET_HOST_CREDS_NORMAL").equalsIgnoreCase(credSet))
        internalSetName = "HostCredsNormal";
      // The extra-info map is empty, so the reference carries only the target type, set name,
      // default activity and the target name set below.
      Map<String, String> map = new HashMap<String, String>();
      EMCredsExtraInfo extraInfo = EMCredentialObjectFactory.createEMCredsExtraInfo(map);
      EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();
      EMCredentialReferenceForCredSet ref = EMCredentialObjectFactory
        .createCredentialReferenceUsingSetName(m_targetType, internalSetName, extraInfo, activity);
      // The reference is built per target type and then bound to this target's name before being
      // placed.
      ref.setTargetName(m_targetName);
      place.setValue(ref);
    }
  }

  /**
   * Gets the host credential reference for the HaDbru instance, building it from the
   * selected credential type and set if none is present yet.
   * 
   * @return EMCredentialReference - the host credential reference
   */
  public EMCredentialReference getHostCredRef()
  {
    // Lazily builds the reference from the current type and set. The credential setters null the
    // field, so the first read after a change rebuilds it.
    if (m_hostCredRef == null)
      try
      {
        updateHostCredRef();
      }
      catch (EMCredentialException e)
      {
        s_log.error("DBInfo.getHostCredRef: CredentialException caught.", e);
        // The checked credential exception is logged and rethrown unchecked, so callers of this
        // getter need not declare EMCredentialException.
        throw new RuntimeException(e);
      }
    return m_hostCredRef;
  }

  public void setAsmStorage(boolean asmStorage)
  {
    this.m_asmStorage = asmStorage;
  }

  public boolean isAsmStorage()
  {
    return m_asmStorage;
  }

  /**
   * Builds source-side DatabaseInfo from the shared base. The DB unique name fills both the unique
   * name and the global name, and the SID is set only here.
   */
  public DatabaseInfo getSrcDatabaseInfo(Credentials creds)
  {
    DatabaseInfo di = getDatabaseInfo(creds);
    di.setDbHome(m_srcOracleHome);
    di.setVersion(m_srcVersion);
    di.setDbUniqueName(m_dbUniqueName);
    di.setGdbName(m_dbUniqueName);
    di.setDbSid(m_sid);
    return di;
  }

  /**
   * Destination side uses the destination home and the version passed in, not m_destVersion;
   * unique name and SID are left as the base sets them.
   */
  public DatabaseInfo getDestDatabaseInfo(Credentials creds, String version)
  {
    DatabaseInfo di = getDatabaseInfo(creds);
    di.setDbHome(m_destOracleHome);
    di.setVersion(version);
    return di;
  }

  /**
   * Starts from a DatabaseInfo built with an empty string. It sets the info type to 1 for ASM
   * storage and the DB type to 1 for clusters, and attaches the credentials only when they are
   * non-null.
   */
  private DatabaseInfo getDatabaseInfo(Credentials creds)
  {
    DatabaseInfo di = new DatabaseInfo("");
    if (isAsmStorage())
    {
      di.setInfoType(1);
    }
    if (isCluster())
    {
      di.setDbType(1);
    }
    if (creds != null)
    {
      di.setCreds(creds);
    }
    return di;
  }

  public void setRegisteredWithHA(boolean registeredWithHA)
  {
    this.m_registeredWithHA = registeredWithHA;
  }

  public boolean isRegisteredWithHA()
  {
    return m_registeredWithHA;
  }

  public void setRegisteredWithGILsnr(boolean registeredWithGILsnr)
  {
    this.m_registeredWithGILsnr = registeredWithGILsnr;
  }

  public boolean isRegisteredWithGILsnr()
  {
    return m_registeredWithGILsnr;
  }

  public void setDbUniqueName(String dbUniqueName)
  {
    this.m_dbUniqueName = dbUniqueName;
  }

  public String getDbUniqueName()
  {
    return m_dbUniqueName;
  }

  public void setSid(String sid)
  {
    this.m_sid = sid;
  }

  public String getSid()
  {
    return m_sid;
  }

  public void setServiceName(String solution)
  {
    this.m_serviceName = solution;
  }

  public String getServiceName()
  {
    return m_serviceName;
  }

  public void setDestVersion(String destVersion)
  {
    this.m_destVersion = destVersion;
  }

  public String getDestVersion()
  {
    return m_destVersion;
  }

  /**
   * Lists the set choices for the current host credential type; setSelectedCredType reads it to
   * pick a default set.
   */
  public List<SelectItem> getHostCredsList()
  {
    return getCredsList(m_selectedCredType);
  }

  public List<SelectItem> getWinSvcCredsList()
  {
    return getCredsList(m_winServiceCredType);
  }

  /**
   * The preferred type always yields exactly one item, the DB host set label, even though
   * updateCredRef also accepts the two host set labels. Any other type lists every named
   * credential, searched and new. In every item the value and label are the same text.
   */
  public List<SelectItem> getCredsList(String credType)
  {
    List<SelectItem> credlist = new LinkedList<SelectItem>();
    if (s_msgBundle.getString("CRED_TYPE_PREFERRED").equals(credType))
    {
      credlist.add(new SelectItem(s_msgBundle.getString("CRED_SET_DB_HOST_CREDS"), s_msgBundle
        .getString("CRED_SET_DB_HOST_CREDS")));
    }
    else
    {
      try
      {
        // A credential exception is only logged, so the caller gets an empty list rather than an
        // error.
        List<EMCredentialInfo> infoList = getCredInfoList();

        if (infoList != null)
        {
          for (EMCredentialInfo info : infoList)
          {
            credlist.add(new SelectItem(info.getCredName(), info.getCredName()));
          }
        }
      }
      catch (EMCredentialException e)
      {
        s_log.error(e);
      }
    }

    return credlist;
  }

  /**
   * Give the name of the credential to be added to host target
   * 
   * @param selectedCredSet
   *          The selectedCredSet to set.
   */
  public void setSelectedCredSet(String selectedCredSet)
  {
    // Clearing the cached reference forces getHostCredRef to resolve the new set on its next call.
    m_selectedCredSet = selectedCredSet;
    m_hostCredRef = null;
  }

  /**
   * Return then name of the credential that is to be associated with host
   * 
   * @return Returns the selectedCredSet.
   */
  public String getSelectedCredSet()
  {
    return m_selectedCredSet;
  }

  /**
   * Set the credential type for selecting the credential for host
   * 
   * @param selectedCredType
   *          The selectedCredType to set.
   */
  public void setSelectedCredType(String selectedCredType)
  {
    // Changing the type also moves the set to the first entry of that type's list. For example,
    // switching to the preferred type selects the DB host set label. For a named type with no
    // credentials the old set label is kept.
    m_selectedCredType = selectedCredType;
    // getHostCredsList reads the new m_selectedCredType, so the type must be assigned before this
    // call. For named types this also reads m_credInfoList.
    String firstElementInCredSet = getFirstElementInCredSet(getHostCredsList());
    if (firstElementInCredSet != null)
    {
      m_selectedCredSet = firstElementInCredSet;
    }
    // Cleared after both fields change so that the next getHostCredRef resolves the new type and
    // set together.
    m_hostCredRef = null;
  }

  /**
   * Get the credential type for selecting the credential for host
   * 
   * @return Returns the m_selectedCredType.
   */
  public String getSelectedCredType()
  {
    return m_selectedCredType;
  }

  /**
   * Initializer of credential information for selection in local DBInfo backing bean instance
   * 
   * @throws EMCredentialException
   */
  public void initCredInfoList() throws EMCredentialException
  {
    // Replaces any earlier search result. It looks up named host credentials for this target name
    // and type, so both must be set before the call.
    EMCredentialService emcs = EMSecurityContext.getSecurityContext().getCredentialService();
    m_credInfoList = emcs.searchNamedCredentials("TARGETS", m_targetName, m_targetType, "host",
      null);
  }

  /**
   * List view of current credentials including new credentials of DBInfo backing bean
   * 
   * @return Return list view
   */
  public List<EMCredentialInfo> getCredInfoList() throws EMCredentialException
  {
    // Returns a fresh list each call: the searched credentials first, then new ones in insertion
    // order. Changing the returned list does not change the stored lists.
    List<EMCredentialInfo> infoList = new LinkedList<EMCredentialInfo>();

    infoList.addAll(m_credInfoList);
    if (m_newCredRefs != null)
      for (EMCredentialReferenceForNewCred cred : m_newCredRefs)
        infoList.add(cred.getCredentialInfo());
    return infoList;
  }

  /**
   * Returns the newly created host credentials.
   * 
   * @return Returns the newly created host credentials.
   */
  public List<EMCredentialReferenceForNewCred> getNewCredRefs()
  {
    // Returns the stored list itself rather than a copy; it is the one place new credentials are
    // added.
    if (m_newCredRefs == null)
      m_newCredRefs = new LinkedList<EMCredentialReferenceForNewCred>();
    return m_newCredRefs;
  }

  public void setListenerTasks(List<ListenerTaskInfo> listenerTasks)
  {
    this.m_listenerTasks = listenerTasks;
  }

  public List<ListenerTaskInfo> getListenerTasks()
  {
    return m_listenerTasks;
  }

  // Builds the connect descriptor from the repository when a connection is available,
  // otherwise from host, protocol, port, SID and service name; the result is cached.
  public String getTNSConnectDesc()
  {
    // A non-empty cached value is returned without touching the repository, so later changes to
    // host, port, SID or service name do not affect it.
    if (m_tnsConnectDesc != null && m_tnsConnectDesc.length() > 0)
    {
      return m_tnsConnectDesc;
    }

    EMConnection repConn = null;
    try
    {
      // A repository connection from the execution context decides the source. With one, the
      // descriptor is looked up by target name and type; without one, it is assembled from the
      // fields. The anonymous Object subclasses in the logging calls exist only to read the
      // enclosing method's name.
      repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
      if (repConn != null)
      {
        m_tnsConnectDesc = DBJobObject.getConnectDescriptor(getTargetName(), getTargetType(),
          repConn);

        // log connect descriptor
        StandbyUtil.logConnectDescriptor(DBInfo.class.getName(), new Object()
        {
        }.getClass().getEnclosingMethod().getName(), m_tnsConnectDesc,
          " Constructed using DBJobObject.getConnectDescriptor API", (getTargetName() + " , "
            + getTargetType()));
      }
      else
      {
        try
        {
          // The fallback uses host, protocol, listener port, SID and service name. When it fails
          // the exception is logged and the cache stays null, so the next call tries again.
          m_tnsConnectDesc = DBConnectionUtil.getConnectDescriptorForUndiscoveredTargets(getHost(),
            getProtocol(), getListenerPort(), getSid(), getServiceName(), true);
          // log connect descriptor
          StandbyUtil.logConnectDescriptor(DBInfo.class.getName(), new Object()
          {
          }.getClass().getEnclosingMethod().getName(), m_tnsConnectDesc,
            " Constructed using DBConnectionUtil.getConnectDescriptorForUndiscoveredTargets API",
            (getHost() + " , " + getProtocol() + " , " + getListenerPort() + " , " + getSid()
              + " , " + getServiceName()));
        }
        catch (InvalidArgumentException | SQLException e)
        {
          s_log
            .error(
              "DBInfo.getTNSConnectDesc(): Exception occurred while building Connect Descriptor for undiscovered DB target with SID "
                + getHost() + " , " + getProtocol() + " , " + getListenerPort() + " , " + getSid()
                + " , " + getServiceName(), e);
        }
      }
    }
    catch (SQLException e)
    {
      // A failure while getting the connection or the repository descriptor is logged here, and
      // the method carries on with whatever m_tnsConnectDesc holds.
      s_log.error(
        "DBInfo.getTNSConnectDesc: Exception occurred while building Connect Descriptor for DB target with  "
          + getTargetName() + " , " + getTargetType() + " , " + getSrcVersion() + " , " + repConn, e);
    }
    // The stripped value is written back into the cache, so later calls return the compact form.
    if (m_tnsConnectDesc != null)
    {
      m_tnsConnectDesc = m_tnsConnectDesc.replaceAll("\n\r", "");
      m_tnsConnectDesc = m_tnsConnectDesc.replaceAll("\n", "");
      m_tnsConnectDesc = m_tnsConnectDesc.replaceAll("\r", "");
      // Removes every remaining whitespace character. For example, "(ADDRESS = (HOST = h1))"
      // becomes "(ADDRESS=(HOST=h1))".
      m_tnsConnectDesc = m_tnsConnectDesc.replaceAll("\\s", "");
      s_log.debug("DBInfo.getTNSConnectDesc:" + m_tnsConnectDesc);
    }

    return m_tnsConnectDesc;
  }

  /**
   * Builds a descriptor for after the upgrade. The result is not cached, and the cached current
   * descriptor is left as it is.
   */
  public String getPostUpgradeTNSConnectDesc(String newPort)
  {
    String postUpgradeTNSConnectDesc = null;

    // Targets registered with the GI listener reuse the current descriptor even when a new port is
    // given.
    if (isRegisteredWithGILsnr())
    {
      return getTNSConnectDesc();

    }
    // With no new port, null is returned rather than the current descriptor.
    if (DbruUtil.isEmpty(newPort))
      return null;

    // Logical standbys keep the current descriptor whatever the new port is.
    if (isLogical())
      return getTNSConnectDesc();

    try
    {
      // Same inputs as the undiscovered-target fallback, with newPort in place of the listener
      // port. For example, newPort "1522" yields a descriptor that differs only in its port; a
      // failure is logged and null is returned.
      postUpgradeTNSConnectDesc = DBConnectionUtil.getConnectDescriptorForUndiscoveredTargets(
        getHost(), getProtocol(), newPort, getSid(), getServiceName(), true);

      // log Connect Descriptor
      StandbyUtil.logConnectDescriptor(DBInfo.class.getName(), new Object()
      {
      }.getClass().getEnclosingMethod().getName(), postUpgradeTNSConnectDesc,
        " Constructed using DBConnectionUtil.getConnectDescriptorForUndiscoveredTargets API",
        (getHost() + " , " + getProtocol() + " , " + newPort + " , " + getSid() + " , "
          + getServiceName()));
    }
    catch (InvalidArgumentException | SQLException e)
    {
      s_log
        .error(
          "DBInfo.getPostUpgradeTNSConnectDesc(): Exception occurred while building Connect Descriptor for DB target with SID "
            + getHost() + " , " + getProtocol() + " , " + newPort + " , " + getSid() + " , "
            + getServiceName(), e);
    }
    return postUpgradeTNSConnectDesc;
  }

  public void setStbyRedoLogCreated(boolean stbyRedoLogCreated)
  {
    this.m_stbyRedoLogsCreated = stbyRedoLogCreated;
  }

  public boolean isStbyRedoLogCreated()
  {
    return m_stbyRedoLogsCreated;
  }

  public void setPreUpgradeInfoHandler(DBPreUpgradeInfoHandler preUpgradeInfo)
  {
    this.m_preUpgradeInfoHandler = preUpgradeInfo;
  }

  public DBPreUpgradeInfoHandler getPreUpgradeInfoHandler()
  {
    return m_preUpgradeInfoHandler;
  }

  public void setInitParams(ArrayList<InitParamInfo> params)
  {
    this.initParams = params;
  }

  public ArrayList<InitParamInfo> getInitParams()
  {
    return initParams;
  }

  public void setHostCredSegBean(EMCredsSegmentBean bean)
  {
    this.hostCredSegBean = bean;
  }

  public EMCredsSegmentBean getHostCredSegBean()
  {
    return hostCredSegBean;
  }

  public void setIsFRASet(boolean f)
  {
    m_isFRASet = f;
  }

  public boolean isFRASet()
  {
    return m_isFRASet;
  }

  public void setMRPRunning(boolean f)
  {
    m_isMRPRunning = f;
  }

  public boolean isMRPRunning()
  {
    return m_isMRPRunning;
  }

  public void setInstanceHost(String instanceHost)
  {
    this.m_instanceHost = instanceHost;
  }

  public String getInstanceHost()
  {
    return m_instanceHost;
  }

  public void setDestOracleBase(String destOracleBase)
  {
    this.m_destOracleBase = destOracleBase;
  }

  public String getDestOracleBase()
  {
    return m_destOracleBase;
  }

  public void setActualDiagDest(String actualDiagDest)
  {
    this.m_actualDiagDest = actualDiagDest;
  }

  public String getActualDiagDest()
  {
    return m_actualDiagDest;
  }

  /**
   * Callback that lets updateCredRef store its result into whichever field the caller chooses.
   */
  private interface PlaceCredRef
  {
    void setValue(EMCredentialReference credRef);
  }

  /**
   * Get Compatible DB parameter
   * 
   * @return Compatible value
   */
  public String getCompatibleParam()
  {
    return m_compatibleParam;
  }

  /**
   * Set Compatible DB parameter
   * 
   * @param compatible
   */
  public void setCompatibleParam(String compatible)
  {
    m_compatibleParam = compatible;
  }

  /**
   * Get initial open mode
   * 
   * @return Initial open mode
   */
  public String getInitialOpenMode()
  {
    return m_initialOpenMode;
  }

  /**
   * Set initial open mode
   * 
   * @param openMode
   *          Initial open mode
   */
  public void setInitialOpenMode(String openMode)
  {
    m_initialOpenMode = openMode;
  }

  /**
   * get a map of DB properties for this DB
   * 
   * @return map of DB properties
   */
  public Map<String, String> getDbPropertiesMap()
  {
    return m_dbPropsMap;
  }

  /**
   * set a map of DB properties for this DB
   * 
   * @param dbPropertyMap
   */
  public void setDbPropertiesMap(Map<String, String> dbPropertyMap)
  {
    m_dbPropsMap = dbPropertyMap;
  }

  /**
   * get host target name for the database
   * 
   * @return hostTargetName
   */
  public String getHostTargetName()
  {
    return m_hostTargetName;
  }

  /**
   * set host target name for the database
   * 
   * @param hostTargetName
   */
  public void setHostTargetName(String hostTargetName)
  {
    m_hostTargetName = hostTargetName;
  }
  
  public String getOsType()
  {
    return m_osType;
  }

  public void setOsType(String osType)
  {
    m_osType = osType;
  }

  /**
   * Requires setOsType to have been called, since m_osType is the receiver. Only the exact text
   * "Windows", in any case, matches.
   */
  public boolean isWindowsHost()
  {
    return m_osType.equalsIgnoreCase("Windows");
  }
  
  /**
   * Mirrors setSelectedCredType for the Windows-service choice: it sets the type, defaults the set
   * to the first entry of that type's list when one exists, and clears the reference.
   */
  public void setWinServiceCredType(String selectedWinServiceCredType)
  {
    m_winServiceCredType = selectedWinServiceCredType;
    String firstElementInCredSet = getFirstElementInCredSet(getWinSvcCredsList());
    if (firstElementInCredSet != null)
    {
      m_winServiceCredSet = firstElementInCredSet;
    }
    m_winServiceCredReference = null;
  }

  /**
   * Takes the label of the first item. getCredsList gives value and label the same text, so this
   * is also the value the select list submits.
   */
  private String getFirstElementInCredSet(List<SelectItem> credsList)
  {
    String firstElementInCredSet = null;
    if (!credsList.isEmpty())
    {
      firstElementInCredSet = credsList.get(0).getLabel();
    }
    return firstElementInCredSet;
  }

  public String getWinServiceCredType()
  {
    return m_winServiceCredType;
  }

  /**
   * Clearing the reference makes getWinServiceCredReference resolve the new set on its next call.
   */
  public void setWinServiceCredSet(String selectedWinServiceCredSet)
  {
    m_winServiceCredSet = selectedWinServiceCredSet;
    m_winServiceCredReference = null;
  }

  public String getWinServiceCredSet()
  {
    return m_winServiceCredSet;
  }

  public void setWinServiceCredReference(EMCredentialReference winServiceCredReference)
  {
    m_winServiceCredReference = winServiceCredReference;
  }

  /**
   * Lazily resolved like getHostCredRef: credential failures are logged and rethrown as
   * RuntimeException.
   */
  public EMCredentialReference getWinServiceCredReference()
  {
    if (m_winServiceCredReference == null)
    {
      try
      {
        updateWindowsServiceCredRef();
      }
      catch (EMCredentialException e)
      {
        s_log.error("DBInfo.getWinServiceCredReference: CredentialException caught.", e);
        throw new RuntimeException(e);
      }
    }
    return m_winServiceCredReference;
  }

  public void setWinServiceCredSegBean(EMCredsSegmentBean winServiceCredSegBean)
  {
    m_winServiceCredSegBean = winServiceCredSegBean;
  }

  public EMCredsSegmentBean getWinServiceCredSegBean()
  {
    return m_winServiceCredSegBean;
  }
  
  public void setWindowsSecurityUser(String windowsSecurityUser)
  {
    this.windowsSecurityUser = windowsSecurityUser;
  }
  
  public String getWindowsSecurityUser() 
  {
    return windowsSecurityUser;
  }

  /**
   * True exactly when a Windows security user has been set to a value that DbruUtil.isEmpty does
   * not treat as empty.
   */
  public boolean isSecureHome()
  {
    if(!DbruUtil.isEmpty(windowsSecurityUser))
      return true;
    
    return false;
  }
 }
