/*
 * Runs one lookup or credential update, chosen by the OPERATION_TYPE fixed at construction, when
 * the work framework calls doWork. The branches read the target name and type given to a
 * constructor. They fetch preferred credentials, connect descriptors, a database connection,
 * standby settings, an image id or snapclone profiles, and store each result in a field. doWork
 * throws no checked exception: failures are caught and parked in exception, sqlException,
 * emCredException or missingCredException. A caller must therefore run doWork and check those
 * getters before trusting results such as getConn or getMasterUsername. doWork never clears these
 * fields, so values left by an earlier run remain.
 */
package oracle.sysman.ssa.dbaas.model.home.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.ServiceRequestHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProvBackupRestoreBean;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADatabaseTargetModel;
import oracle.sysman.ssa.dbaas.model.home.exception.MissingCredentialException;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;

public class ImpersonateSSAUserAsCloudAdmin implements EMWork {
  /**
   * Selects the doWork branch. VALIDATE_PREFERRED_CREDENTIAL, the default, has no case in doWork,
   * so for it doWork changes no field.
   */
  public static enum OPERATION_TYPE {
    VALIDATE_PREFERRED_CREDENTIAL, GET_CONNECTION, FETCH_MASTER_ACCOUNT_USERNAME, GET_CONNECT_DISPLAY_CONNECT_DESC, GET_CDB_CONNECTION, GET_PDB_DETAILS, GET_RAC_DB_DETAILS, GET_SI_DB_DETAILS, GET_STANDBY_CONFIG, GET_IMAGE_ID, SET_PREFERRED_CREDENTIAL, GET_SNAP_PROFILE;

    private static final long serialVersionUID = 1L;
  }

  /**
   * Target that most lookups run against. For GET_PDB_DETAILS on a non-RAC target,
   * getCDBConnectionDetails uses it to find the container database.
   */
  private String                                                              targetName            = null;
  private String                                                              targetType            = null;
  /**
   * Read only by GET_RAC_DB_DETAILS, which builds the connect descriptor from this source target
   * instead of targetName and targetType.
   */
  private String                                                              sourceTargetName      = null;
  private String                                                              sourceTargetType      = null;
  private String                                                              masterUsername        = null;
  /**
   * Opened by getConnectionDetails or getCDBConnectionDetails and left untouched when no
   * credential resolves. The two display-descriptor builders read it, so they see whatever
   * connection is set when they run.
   */
  private Connection                                                          conn                  = null;

  private String                                                              credType              = null;
  Map<String, String>                                                         prefcredset           = new HashMap<>();
  /**
   * Maps a credential-set reference, which carries target name and type, to the named credential
   * to make preferred for it. setPreferredCredentials walks this map in the
   * SET_PREFERRED_CREDENTIAL branch.
   */
  private Map<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName> m_prefcredGuidMap1 = new HashMap<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName>();

  private OPERATION_TYPE                                                      operationType         = OPERATION_TYPE.VALIDATE_PREFERRED_CREDENTIAL;

  /**
   * Failure slots that doWork fills instead of throwing. More than one can be set after a single
   * run.
   */
  private EMCredentialException                                               emCredException       = null;
  private MissingCredentialException                                          missingCredException  = null;
  private SQLException                                                        sqlException          = null;
  private Exception                                                           exception             = null;

  /**
   * Result descriptors. doWork fills them only in the branches that call the construct methods.
   */
  private String                                                              connectionDescriptor  = null;
  private String                                                              displayConnectDescriptor = null;
  private String                                                              displayFailoverConnectDescriptor = null;

  /**
   * Filled by getStandbyConfig from the execution data of the request that created the service.
   */
  private List<StandbyDetailsBean>                                            standbyMasterList     = null;
  List<ThinProvBackupRestoreBean>                                             profileList           = null;

  private boolean                                                             sidRequired           = false;
  private boolean                                                             standbyLockEnabled    = false;

  private String                                                              imageId;
  /**
   * Must be set through setProfileComponentURN before GET_IMAGE_ID runs, because that branch reads
   * a property of this component.
   */
  private String                                                              profileComponentURN;

  /**
   * For operations on one target. The source target stays null.
   */
  public ImpersonateSSAUserAsCloudAdmin(String targetName, String targetType, OPERATION_TYPE operationType) {
    this.targetName = targetName;
    this.targetType = targetType;
    this.operationType = operationType;
  }

  /**
   * Adds a source target, which only GET_RAC_DB_DETAILS reads.
   */
  public ImpersonateSSAUserAsCloudAdmin(String sourceTargetName, String sourceTargetType, String targetName, String targetType,
      OPERATION_TYPE operationType) {
    this.targetName = targetName;
    this.targetType = targetType;
    this.sourceTargetName = sourceTargetName;
    this.sourceTargetType = sourceTargetType;
    this.operationType = operationType;
  }

  /**
   * Stores the given map in prefcredset; targetName and targetType stay null.
   */
  public ImpersonateSSAUserAsCloudAdmin(Map<String, String> credset, OPERATION_TYPE operationType) {
    prefcredset = credset;
    this.operationType = operationType;
  }

  /**
   * Supplies the map that the SET_PREFERRED_CREDENTIAL branch applies entry by entry.
   */
  public ImpersonateSSAUserAsCloudAdmin(OPERATION_TYPE operationType, Map<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName> m_prefcredGuidMap1) {
    this.m_prefcredGuidMap1 = m_prefcredGuidMap1;
    this.operationType = operationType;
  }

  @Override
  public void doWork() {
    // Each case wraps its own calls in a try block, except GET_IMAGE_ID, so an unchecked exception
    // from the property lookup there leaves doWork.
    switch (operationType) {
    case FETCH_MASTER_ACCOUNT_USERNAME:
      try {
        masterUsername = getPrimaryAccountUser();
      } catch (Exception e) {
        exception = e;
      }
      break;
    case GET_CONNECTION:
      try {
        getConnectionDetails();
      } catch (Exception e) {
        exception = e;
      }
      break;
    case GET_CDB_CONNECTION:
      try {
        getCDBConnectionDetails();
      } catch (Exception e) {
        exception = e;
      }
      break;
    case GET_CONNECT_DISPLAY_CONNECT_DESC:
      try {
        // The connect descriptor needs no connection. The display descriptors come after
        // getConnectionDetails because they read conn.
        connectionDescriptor = constructConnectDescriptor();
        getConnectionDetails();
        displayConnectDescriptor = constructDisplayConnectDescriptor();
        displayFailoverConnectDescriptor = constructDisplayFailoverConnectDescriptor();
      } catch (TargetException e) {
        exception = e;
      } catch (SQLException e) {
        // SQL failures from any step here go to sqlException, not exception, so callers must check
        // both slots.
        sqlException = e;
      } catch (Exception e) {
        exception = e;
      }
      break;
    case GET_PDB_DETAILS:
      try {
        connectionDescriptor = constructConnectDescriptor();
        displayConnectDescriptor = constructDisplayConnectDescriptor();
        masterUsername = getPrimaryAccountUser();
        // A RAC target connects directly, while a single-instance target connects through its
        // container database. Both descriptors are built before either connection, so the display
        // descriptor sees conn as it stood when this branch started.
        if (this.targetType.equals("rac_database")) {
          getConnectionDetails();
        } else { // SI PDB
          getCDBConnectionDetails();
        }
      } catch (TargetException e) {
        exception = e;
      } catch (SQLException e) {
        sqlException = e;
      } catch (Exception e) {
        exception = e;
      }
      break;
    case GET_RAC_DB_DETAILS:
      try {
        // The connect descriptor comes from the source target, while the display descriptor,
        // connection and user name use targetName and targetType.
        connectionDescriptor = constructConnectDescriptor(sourceTargetName, sourceTargetType);
        displayConnectDescriptor = constructDisplayConnectDescriptor();
        getConnectionDetails();
        masterUsername = getPrimaryAccountUser();
      } catch (TargetException e) {
        exception = e;
      } catch (SQLException e) {
        sqlException = e;
      } catch (Exception e) {
        exception = e;
      }
      break;
    case GET_SI_DB_DETAILS:
      try {
        connectionDescriptor = constructConnectDescriptor();
        displayConnectDescriptor = constructDisplayConnectDescriptor();
        getConnectionDetails();
        masterUsername = getPrimaryAccountUser();
      } catch (TargetException e) {
        exception = e;
      } catch (SQLException e) {
        sqlException = e;
      } catch (Exception e) {
        exception = e;
      }
      break;

    case GET_STANDBY_CONFIG:
      try {
        getStandbyConfig();
      } catch (Exception e) {
        exception = e;
      }
      break;

    case GET_IMAGE_ID:
      // Reads the image id from the component named by profileComponentURN; no credential is
      // looked up.
      imageId = SsaCommonUtil.getComponentConfigProperty(profileComponentURN,
          "DATA_CONTENT_MODE_PROFILE_IMAGE_ID");
      break;

    case SET_PREFERRED_CREDENTIAL:
      try {
        // Only SQL and credential-service failures are recorded here; any other exception
        // propagates out of doWork.
        setPreferredCredentials(m_prefcredGuidMap1);
      } catch (SQLException e) {
        sqlException = e;
      } catch (EMCredentialException e) {
        emCredException = e;
      }
      break;

    case GET_SNAP_PROFILE:
      try {
        // Any failure from the profile fetch is recorded in exception and leaves profileList
        // unchanged.
        profileList = SsaDbLifecycleOperationHelper.fetchSnapcloneProfiles(targetName, targetType);
      } catch (Exception e) {
        exception = e;
      }
      break;
    }
  }

  /**
   * Looks up the target's DBCredsSYSDBA preferred credential and, only if it resolves, opens a
   * connection into conn. Credential failures land in emCredException or missingCredException and
   * SQL failures in sqlException, so the method can return normally with conn unchanged. Any other
   * exception propagates to doWork.
   */
  private void getConnectionDetails() throws Exception { /* Retreive preferred credentials using EM common API's */
    EMCredentialReference prefCred = null;
    EMCredential emCredential = null;
    try {
      prefCred = getPreferredCred("DBCredsSYSDBA", targetName, targetType);
      emCredential = prefCred.getCredential();
    } catch (EMCredentialException e) {
      emCredException = e;
    } catch (MissingCredentialException e) {
      missingCredException = e;
    } /* Retreive connection using the credentials fetched above */
    // A null credential means the lookup above failed, so no connection is tried.
    if (emCredential != null) {
      try {
        RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(targetName, targetType, prefCred);
        conn = rconn.createConnection();
      } catch (SQLException e) {
        sqlException = e;
      }
    }
  }

  /**
   * Uses the same credential lookup as getConnectionDetails, but opens the connection against the
   * container database resolved for the target. It passes the target's own DBCredsSYSDBA
   * reference. A TargetException from resolving the container is rethrown, so doWork records it in
   * exception.
   */
  private void getCDBConnectionDetails() throws Exception { /*
                                                            * Retreive preferred
                                                            * credentials using
                                                            * EM common API's
                                                            */
    EMCredentialReference prefCred = null;
    EMCredential emCredential = null;
    try {
      prefCred = getPreferredCred("DBCredsSYSDBA", targetName, targetType);
      emCredential = prefCred.getCredential();
    } catch (EMCredentialException e) {
      emCredException = e;
    } catch (MissingCredentialException e) {
      missingCredException = e;
    } /* Retreive connection using the credentials fetched above */
    if (emCredential != null) {
      try {
        TargetInstance cdbTarget = SsaDbLifecycleOperationHelper.getCDBTarget(targetName, targetType);
        RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(cdbTarget.getName(), cdbTarget.getType(), prefCred);
        conn = rconn.createConnection(cdbTarget.getName(), cdbTarget.getType());
      } catch (SQLException e) {
        sqlException = e;
      } catch (TargetException e) {
        throw e;
      }
    }
  }

  /*
   * This function returns the preffered credentail for passed target
   */
  public EMCredentialReference getPreferredCred(String prefCredSetName, String targetName, String targetType)
      throws EMCredentialException, MissingCredentialException { /*
                                                                  * preferred
                                                                  * Credential
                                                                  * Object
                                                                  */
    EMCredentialReference emCredRef = null;
    EMCredential credential = null;
    // Builds a reference to the named preferred-credential set for targetType, with no third
    // argument and the default activity, then binds it to targetName. A null or empty set name
    // skips this and the method returns null.
    if (prefCredSetName != null && !prefCredSetName.isEmpty()) {
      EMCredentialReferenceForCredSet credRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType,
          prefCredSetName, null, EMCredentialObjectFactory.createDefaultActivity());
      credRefForCredSet.setTargetName(targetName);
      emCredRef = credRefForCredSet;
    }
    // The credential is fetched here only to test that it is set. A PrefCredNoSet error is
    // recorded in missingCredException, named after this instance's targetName rather than the
    // parameter, and the reference is still returned. Any other credential error is rethrown.
    if (null != emCredRef) {
      try {
        credential = emCredRef.getCredential();
      } catch (EMCredentialException e) {
        if (e.getErrorCode().equals(EMCredentialException.ErrorCode.PrefCredNoSet)) {
          missingCredException = new MissingCredentialException(this.targetName, this.targetType,
              "Preferred credential is not set for the database '" + this.targetName + "'");
        } else {
          throw e;
        }
      }

    }
    return emCredRef;

  }

  /**
   * @return the emCredException
   */
  public EMCredentialException getEmCredException() {
    return emCredException;
  }

  /**
   * @return the missingCredException
   */
  public MissingCredentialException getMissingCredException() {
    return missingCredException;
  }

  /**
   * @return the sqlException
   */
  public SQLException getSqlException() {
    return sqlException;
  }

  public Connection getConn() {
    return conn;
  }

  public void setDisplayConnecDescriptor(String displayConnectDescriptor) {
    this.displayConnectDescriptor = displayConnectDescriptor;
  }

  public String getDisplayConnectDescriptor() {
    return displayConnectDescriptor;
  }

  public Exception getException() {
    return exception;
  }

  public String constructConnectDescriptor() throws TargetException, SQLException, ProcedureException {
    return constructConnectDescriptor(targetName, targetType);
  }

  private String constructConnectDescriptor(String targetName, String targetType) throws TargetException, SQLException, ProcedureException {
    return SSADatabaseTargetModel.getConnectDescriptor(targetName, targetType);
  }

  public String constructDisplayConnectDescriptor() throws TargetException, SQLException, ProcedureException {
    return SSADatabaseTargetModel.getDisplayConnectDescriptor(targetName, targetType, conn);
  }

  public String constructDisplayFailoverConnectDescriptor() throws TargetException, SQLException, ProcedureException {
    return SSADatabaseTargetModel.getDisplayFailoverConnectDescriptor(targetName, targetType, conn);
  }

  /**
   * Reads the DBUserName attribute of the target's DBCredsNormal preferred credential set. Unlike
   * getPreferredCred, it records nothing: every credential error propagates, and doWork stores it
   * in exception.
   */
  public String getPrimaryAccountUser() throws MissingCredentialException, EMCredentialException {
    String userName = null;
    EMCredentialReference emCredRef = null;

    EMCredentialReferenceForCredSet credRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(this.targetType,
        "DBCredsNormal", null, EMCredentialObjectFactory.createDefaultActivity());
    credRefForCredSet.setTargetName(this.targetName);
    emCredRef = credRefForCredSet;
    /* fetch user name from credentials */
    userName = new String(emCredRef.getCredential().getAttributeValue("DBUserName"));
    return userName;
  }

  public String getMasterUsername() {
    return masterUsername;
  }

  public String getConnectDescriptor() {
    return connectionDescriptor;
  }

  public void setDisplayFailoverConnectDescriptor(String displayFailoverConnectDescriptor) {
    this.displayFailoverConnectDescriptor = displayFailoverConnectDescriptor;
  }

  public String getDisplayFailoverConnectDescriptor() {
    return displayFailoverConnectDescriptor;
  }

  /**
   * Reads standby settings saved with the request that created the service for this target. It
   * finds that request's id, loads its execution data, and takes the master details list, the SID
   * option and the lock flag from it. The queries use the connection from EMSecurityContext, not
   * conn.
   */
  private void getStandbyConfig() throws SQLException, ServiceRequestException, ProcedureVariableNotFoundException {
    // retrieve master details using existing API
    EMSecurityContext.getSecurityContext();
    Connection emConn = EMSecurityContext.getConnection();

    // The creation request id comes back as a value that String.valueOf turns into the key for the
    // execution-data lookup.
    String ssaParentRequestId = String.valueOf(ServiceRequestHelper._getServiceCreationRequestId(targetName, targetType, emConn));

    ExecutionData configData = SsaDbProvCommonProcedureUtil.getExecutionDataByRequestId(ssaParentRequestId, emConn);

    List<String> standbyMasterDetails = SsaDbProvCommonProcedureUtil.getListValue(configData,
        "STANDBY_DB_MASTER_DETAILS");
    // Each string in the STANDBY_DB_MASTER_DETAILS list is converted into a StandbyDetailsBean by
    // StandbyCommonUtil.
    standbyMasterList = StandbyCommonUtil.getStandbyDetailsBeanList(standbyMasterDetails);

    // The flag is true only when SID_OPTION is exactly "ssauser". A null value gives false because
    // the literal is the receiver of equals.
    sidRequired = "ssauser"
        .equals(SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "SID_OPTION"));

    // Boolean.valueOf gives true only for "true" in any letter case; null or any other text gives
    // false.
    standbyLockEnabled = Boolean
        .valueOf(SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "STANDBY_REQUIRED_LOCK"));

  }

  public void setStandbyMasterList(List<StandbyDetailsBean> standbyMasterList) {
    this.standbyMasterList = standbyMasterList;
  }

  public List<StandbyDetailsBean> getStandbyMasterList() {
    return standbyMasterList;
  }

  public void setSidRequired(boolean sidRequired) {
    this.sidRequired = sidRequired;
  }

  public boolean isSidRequired() {
    return sidRequired;
  }

  public void setStandbyLockEnabled(boolean standbyLockEnabled) {
    this.standbyLockEnabled = standbyLockEnabled;
  }

  public boolean isStandbyLockEnabled() {
    return standbyLockEnabled;
  }

  public void setImageId(String imageId) {
    this.imageId = imageId;
  }

  public String getImageId() {
    return imageId;
  }

  public void setProfileComponentURN(String profileComponentURN) {
    this.profileComponentURN = profileComponentURN;
  }

  public String getProfileComponentURN() {
    return profileComponentURN;
  }

  public void setProfileList(List<ThinProvBackupRestoreBean> profileList) {
    this.profileList = profileList;
  }

  public List<ThinProvBackupRestoreBean> getProfileList() {
    return profileList;
  }

 /**
  * For each entry, makes the named credential the preferred credential of the chosen type for the
  * key's target; the credential name and owner come from the map value. The first exception from
  * the service ends the loop, so later entries are not applied.
  */
 public void setPreferredCredentials(Map<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName> credMap)
      throws SQLException, EMCredentialException {
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    Iterator<Entry<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName>> it = credMap.entrySet().iterator();
    while (it.hasNext()) {
      Entry<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName> predcredRef = it.next();
      EMCredentialReferenceForCredSet predcredRef1 = predcredRef.getKey();
      String targetName = predcredRef1.getTargetName();
      String targetType = predcredRef1.getTargetType();
      String credType = null;
      // The type check ignores case, so "RAC_DATABASE" and "rac_database" both map to
      // DBCredsSYSDBA. A target type outside the listed ones leaves credType null, and null is
      // passed to the service.
      if (targetType.equalsIgnoreCase("oracle_home")
          || targetType.equalsIgnoreCase("cluster")) {
        credType = "HostCredsNormal";
      } else if (targetType.equalsIgnoreCase("oracle_database")
          || targetType.equalsIgnoreCase("rac_database")) {
        credType = "DBCredsSYSDBA";
      } else if (targetType.equalsIgnoreCase("host")) {
        credType = "HostCredsPriv";
      } else if ((targetType.equalsIgnoreCase("osm_instance"))
          || (targetType.equalsIgnoreCase("osm_cluster"))) {
        credType = "ASMCredsSYSDBA";
      } else if (targetType.equalsIgnoreCase("has")) {
        credType = "HostCreds";
      }
      EMCredentialReferenceForCredName credRef = predcredRef.getValue();
      String credName = credRef.getCredName();
      String origCredOwner = credRef.getCredOwner();
      // The loop fetches a connection from EMSecurityContext anew for every entry.
      Connection conn = EMSecurityContext.getConnection();
      cs.setPreferredCredential(conn, targetName, targetType, credType, origCredOwner, credName);
    }

  }
}
