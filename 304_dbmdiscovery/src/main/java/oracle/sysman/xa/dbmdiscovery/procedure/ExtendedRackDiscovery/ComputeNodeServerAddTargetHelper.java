/*
 * Adds one compute node server, known by its ILOM name, as a monitored target and then places it
 * in a rack. createNPlaceServerInRack is the only public entry point and runs a fixed chain of
 * steps. First it builds an ILOM target instance from the input pojo. It then checks the inputs
 * and the agent status, builds the discovered target with its access points, agents map and
 * credentials, tests those credentials and promotes the target. Finally it optionally subscribes
 * to SNMP and places and associates the server in the rack. Most steps return an int code where 0
 * means go on, and they pass state through the fields m_rackTarget, m_dbServerPojo,
 * m_dbServerTgtInstance and m_dct in that order. A lazily built, class-wide EntityManagerFactory
 * backs the rack placement.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.ExtendedRackDiscovery;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Pattern;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.TestDiscoveryTargetCreds;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;
import oracle.sysman.xa.dbmdiscovery.model.DiscoveredTargetFactory;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredAccessPoint;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredRackTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredTarget;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;

public class ComputeNodeServerAddTargetHelper {
  private String m_context = null;
  private ExecutionContext m_execContxt = null;
  private Logger m_log;
  private ComputeNodeServerAddTargetPojo m_dbServerPojo;
  /**
   * Discovered compute node target built by prepareDiscoveredComputeNodeTarget. It is null until
   * that step runs, and every later step (credential placement and testing, promotion, SNMP setup,
   * rack placement) reads it.
   */
  private DiscoveredComputeNodeTarget m_dct = null;
  /**
   * ILOM target instance built from the pojo by createDbServerTgtInstance. The factory turns it
   * into m_dct, and it is also the template cloned for the ILOM REST access point.
   */
  private TargetInstance m_dbServerTgtInstance;

  private DiscoveredRackTarget m_rackTarget;
  Pattern pattern = Pattern.compile("\\d+");
  Locale m_locale = null;
  Connection m_repConn;
  /**
   * Shared by all instances and created at most once by getEmf. It is volatile so that the
   * double-checked locking there publishes a fully built factory to other threads.
   */
  private static volatile EntityManagerFactory emf = null;
  private static final Object LOCK_EMF_CREATION = new Object();
  ResourceBundle m_msgBundle = null;

  PrintExpansionRackDiscoveryMessages m_print = null;

  /**
   * Only stores its arguments and loads the provisioning message bundle for the given locale.
   * ResourceBundle.getBundle throws MissingResourceException when no bundle is found, so
   * construction can fail before any work is done.
   */
  public ComputeNodeServerAddTargetHelper(String context, Connection repConn, ExecutionContext execContxt, Logger log, Locale locale,
                                          PrintExpansionRackDiscoveryMessages print) {
    m_repConn = repConn;
    m_context = context;
    m_execContxt = execContxt;
    m_log = log;
    m_locale = locale;
    m_msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.provisioning.rsc.DbmProvMsg", m_locale);
    m_print = print;
  }

  /**
   * Returns 0 when every step succeeds, otherwise a step's code. Checks up to credential
   * validation stop at the first nonzero code, but after promotion the codes are added up. For
   * example, an access point error (20065), a failed SNMP setup (20039) and a failed placement
   * (20002) give 20065 + 20039 + 20002 = 60106. Exceptions not caught by a step, such as
   * credential lookup failures in placeCreds, propagate to the caller.
   */
  public int createNPlaceServerInRack(DiscoveredRackTarget rackTarget, ComputeNodeServerAddTargetPojo dbServerPojo) throws Throwable {
    int retCode = 0;
    m_rackTarget = rackTarget;
    m_dbServerPojo = dbServerPojo;

    // Must run before prepareDiscoveredComputeNodeTarget, which hands m_dbServerTgtInstance to the
    // factory. It reads pojo fields before validateInputs has checked them, and its return value
    // is ignored.
    createDbServerTgtInstance();

    retCode = validateInputs();
    if (retCode != 0) {
      m_print.informTargetAddSkip();
      return retCode;

    }

    // Runs only after validateInputs has checked the agent URL syntax, because the agent target
    // names are derived from those URLs.
    retCode = checkAgentStatusUp();
    if (retCode != 0) {
      m_print.informTargetAddSkip();
      return retCode;

    }

    retCode = prepareDiscoveredComputeNodeTarget();
    if (retCode != 0) {
      m_print.informTargetAddSkip();
      return retCode;

    }

    // Runs before validateCreds, which tests connections through the manageable entities of
    // m_dct's master access points.
    m_dct.prepareForPromotion((EMConnection) m_repConn);

    retCode = validateCreds();
    if (retCode != 0) {
      m_print.informTargetAddSkip();
      return retCode;
    }


    retCode = promoteComputeNodeServer();
    // Only 20004 (target not created, or a repository error during promotion) stops the chain
    // here. 20065 from access point errors still lets SNMP setup and rack placement run, and their
    // codes are added to it.
    if (retCode == 20004) {
      m_print.informTargetAddSkip();
      return retCode;
    }
    // validateInputs has already limited the flag to 0 or 1, so 1 is the only value that sets up
    // SNMP.
    if (m_dbServerPojo.getInputTgtSnmpSub()==1)
    retCode += setupSnmpSubscription();
    retCode += placeComputeServerInRack();
    return retCode;
  }

  /**
   * Derives each agent's oracle_emd target name from its URL and reads its status from the
   * repository; only status 1 counts as up. The primary agent is checked first (20043 when not
   * up), and the backup agent only when its URL was given (20044). A failure to print the message
   * is logged and does not change the returned code.
   */
  private int checkAgentStatusUp() {
    String primaryAgentName = DbMachineUtil.getEmdTargetName(m_dbServerPojo.getInputTgtPrimaryAgentUrl());

    int status = DbMachineUtil.getTargetStatus(primaryAgentName, "oracle_emd", m_repConn);
    if (status != 1) {
      try {
        m_print.informErrorLn("Primary agent \"" + primaryAgentName + "\" status is not up.");
        m_log.severe("Primary agent \"" + primaryAgentName + "\" status is not up.");
      } catch (java.sql.SQLException sqle) {
        m_log.severe("Exception occurred while write primary agent status is not up", sqle);
      }
      return 20043;
    } else {
      if (!TextUtil.isNullOrEmpty(m_dbServerPojo.getInputTgtBackupAgentUrl())) {
        String backupAgentName = DbMachineUtil.getEmdTargetName(m_dbServerPojo.getInputTgtBackupAgentUrl());
        status = DbMachineUtil.getTargetStatus(backupAgentName, "oracle_emd", m_repConn);
        if (status != 1) {
          try {
            m_print.informErrorLn("Backup agent \"" + backupAgentName + "\" status is not up.");
            m_log.severe("Backup agent \"" + backupAgentName + "\" status is not up.");
          } catch (java.sql.SQLException sqle) {
            m_log.severe("Exception occurred while write backup agent status is not up", sqle);
          }
          return 20044;
        }
      }

    }

    return 0;
  }

  /**
   * Builds m_dct from the primary agent URL and the ILOM instance, and returns 20073 when the
   * target already exists. Otherwise it adds the optional REST access point, copies the monitoring
   * settings from the pojo and runs prepareAgentsMap and then placeCreds. When it gets past the
   * existence check it returns 0 or throws.
   */
  private int prepareDiscoveredComputeNodeTarget() throws Throwable {
    int retCode = 0;
    DiscoveredTargetFactory factory = new DiscoveredTargetFactory();
    m_dct =
        (DiscoveredComputeNodeTarget) factory.getDiscoveredTarget(m_dbServerPojo.getInputTgtPrimaryAgentUrl(), m_dbServerTgtInstance, m_locale, m_repConn);
    // The target takes its name from the display name of its ILOM target rather than from the
    // input server name.
    DiscoveredTarget.changeName(m_dct, m_dct.getIlomTarget().getDisplayName());

    if (m_dct.isExistingTarget()) {
      m_print.informErrorLn(m_dct.getTargetName() + " already exists.");
      m_log.severe(m_dct.getTargetName() + " already exists.");
      return 20073;
    }

    // The ILOM REST access point is built only when a REST named credential was given. It is a
    // copy of the ILOM instance retyped to oracle_si_server_http, or a new instance with the same
    // name and cloned properties when cloning is not supported.
    if (!TextUtil.isNullOrEmpty(m_dbServerPojo.getInputTgtIlomRestMonNamedCred())) {
      TargetInstance cnIlomRestAPTargetInst = null;
      try {
        cnIlomRestAPTargetInst = (TargetInstance) m_dbServerTgtInstance.clone();
        cnIlomRestAPTargetInst.setType("oracle_si_server_http");
      } catch (CloneNotSupportedException e) {
        m_log.info("Exception occurred while cloning the target instance " + m_dbServerTgtInstance.getName() + "," + m_dbServerTgtInstance.getType(),
                   new Object[] { e.getMessage() });
        cnIlomRestAPTargetInst =
            new TargetInstance("oracle_si_server_http", m_dbServerTgtInstance.getName());
        cnIlomRestAPTargetInst.setProperties((TargetProperties) m_dbServerTgtInstance.getProperties().clone());
      }

      if (cnIlomRestAPTargetInst != null) {

        String url = m_dbServerTgtInstance.getProperty("dispatch.url");
        if (!TextUtil.isNullOrEmpty(url)) {
          url = url.replace("ilom-ssh", "https");
          if (url.split(":").length > 2) {
            int index = url.lastIndexOf(":");
            url = url.substring(0, index);
          }
          TargetProperty dispatchUrl = new TargetProperty("dispatch.url", url, "INSTANCE");
          cnIlomRestAPTargetInst.getProperties().setProperty(dispatchUrl);
        }
        // Registers the REST instance as an access point member of m_dct, monitored by the primary
        // agent.
        factory.addAccessPointMember(cnIlomRestAPTargetInst.getName(), cnIlomRestAPTargetInst.getType(), m_dct, cnIlomRestAPTargetInst,
                                     m_dbServerPojo.getInputTgtPrimaryAgentUrl(), m_locale);
      }
      m_dct.setSetupIlomRestAP(true);

    }
    m_dct.setMonitoredByRemoteAgent(m_dbServerPojo.isRemoteMonitored());
    m_dct.setMonitoringAgentUrl(m_dbServerPojo.getInputTgtPrimaryAgentUrl());
    m_dct.setBackupAgentUrl(m_dbServerPojo.getInputTgtBackupAgentUrl());
    m_dct.setSvrNameByExaman(m_dbServerPojo.getInputTgtServerName());
    m_dct.setIndividualExpansionRackDiscoveryContext(true);
    m_dct.setMonitoredByRemoteAgent(m_dbServerPojo.isRemoteMonitored());
    ManageableEntity me = m_dct.getManageableEntity();
    m_dct.getTargetInst();
    // The time zone is set on the manageable entity only when one was given; otherwise it is left
    // as the factory set it.
    if (!TextUtil.isNullOrEmpty(m_dbServerPojo.getInputTgtTzRegion())) {
      me.setTimeZone(m_dbServerPojo.getInputTgtTzRegion());
    }
    // prepareAgentsMap must run before placeCreds, which looks up each agent's AgentInfo in the
    // map by its URL and sets its credentials on it.
    prepareAgentsMap();
    placeCreds();
    return retCode;
  }

  /**
   * Prints the SNMP setup message and asks m_dct to set up the subscription for the agents in the
   * map. The line printed next depends on isSnmpSubSuc. Only an exception counts as failure: it is
   * logged, reported as FAIL and returns 20039; otherwise the result is 0.
   */
  private int setupSnmpSubscription() {
    int retCode = 0;
    try {
      m_print.printOutput(m_msgBundle.getString("SNMP_SUB_SETUP"));
      String msg = m_dct.setupSubscription(4, m_dbServerPojo.getAgentsMap(),m_dbServerPojo.isVirtual());
      if (m_dct.isSnmpSubSuc()) {
        m_print.printOutputLn(msg);
      } else {
        m_print.printOutputLn(m_msgBundle.getString("DONE"));
      }
    } catch (Exception exc) {
      try {
        m_log.severe("SNMP Subscription failed for target \"" + m_dbServerPojo.getInputTgtServerName(), exc);
        m_print.informErrorLn(m_msgBundle.getString("FAIL"));
      } catch (java.sql.SQLException sqle) {
        m_log.severe("Exception occurred while writing output", sqle);
      }
      retCode = 20039;
    }

    return retCode;
  }

  /**
   * Passes through any nonzero code from prepareNPromoteME. It maps a repository SQLException
   * raised there to 20004 after printing the server name and the error, so the caller's single
   * 20004 check covers both cases.
   */
  private int promoteComputeNodeServer() throws SQLException {
    int retCode = 0;

    try {
      retCode = prepareNPromoteME();
      if (retCode != 0) {
        return retCode;
      }
    } catch (java.sql.SQLException sqle) {
      m_print.writeOutputPrintLn(MessageFormat.format(m_msgBundle.getString("EXP_RACK_PREP_ME_FAIL"), m_dbServerPojo.getInputTgtServerName()));
      m_print.writeOutputPrintLn(sqle.getMessage() + "." + m_msgBundle.getString("EXP_RACK_CHECK_LOGS"));
      m_log.severe("Prepare manageable entity failed." + sqle);
      return 20004;
    }
    return 0;
  }

  /**
   * Each named credential is split at ':' into the two parts passed to getCredentialId;
   * validateInputs has already required exactly two parts. ILOM SSH and primary agent credentials
   * are always placed. REST credentials are placed only when given, admin and SNMP credentials
   * only when the SNMP flag is 1, and backup agent credentials only when a backup URL was given.
   * Lookup failures throw EMCredentialException out of this method.
   */
  private void placeCreds() throws EMCredentialException {
    EMSecurityContext secContext = EMSecurityContext.getSecurityContext();
    EMCredentialService cs = secContext.getCredentialService();
    // The fixed seed means every call draws the same sequence of suffixes for the bean names built
    // below.
    java.util.Random randomNumberGenerator = new java.util.Random(99999);

    //Place ILOM creds
    String[] cnIlomCreds = m_dbServerPojo.getInputTgtIlomSshMonNamedCred().split(":");
    String cnIlomId = cs.getCredentialId(cnIlomCreds[0], cnIlomCreds[1]);
    EMCredentialReference cnIlomRef = cs.getCredentialReference(cnIlomId);
    DbmDiscoveryTargetsCredSegmentBean serverIlomAPMonCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("serverIlomSshMonCreds_" +
                                                                                                                 randomNumberGenerator.nextInt(),
                                                                                                                 "oracle_si_server_ilom");
    serverIlomAPMonCredsSegmentBean.setApplyInputChanges();
    // Edit mode is passed for this credential reference, and for each of the others placed below.
    serverIlomAPMonCredsSegmentBean.getEmCredsSegmentBean().setCredentialReference(cnIlomRef,
                                                                                   oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
    m_dct.setServerIlomAPMonCredsSegmentBean(serverIlomAPMonCredsSegmentBean.getEmCredsSegmentBean());

    //Place ILOM Rest creds
    if (!TextUtil.isNullOrEmpty(m_dbServerPojo.getInputTgtIlomRestMonNamedCred())) {
      String[] cnIlomRestCreds = m_dbServerPojo.getInputTgtIlomRestMonNamedCred().split(":");
      String cnIlomRestId = cs.getCredentialId(cnIlomRestCreds[0], cnIlomRestCreds[1]);
      EMCredentialReference cnIlomRestRef = cs.getCredentialReference(cnIlomRestId);
      DbmDiscoveryTargetsCredSegmentBean serverIlomRestAPMonCredsSegmentBean =
        new DbmDiscoveryTargetsCredSegmentBean("serverIlomRestMonCreds_" + randomNumberGenerator.nextInt(), "oracle_si_server_http");
      serverIlomRestAPMonCredsSegmentBean.setApplyInputChanges();
      serverIlomRestAPMonCredsSegmentBean.getEmCredsSegmentBean().setCredentialReference(cnIlomRestRef,
                                                                                         oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
      m_dct.setServerIlomRestAPMonCredsSegmentBean(serverIlomRestAPMonCredsSegmentBean.getEmCredsSegmentBean());
    }
    
    if(m_dbServerPojo.getInputTgtSnmpSub()==1){
    //Place Compute Node OS user credential
    String[] cnAdminCreds = m_dbServerPojo.getInputTgtServerAdminNamedCred().split(":");
    String cnAdminId = cs.getCredentialId(cnAdminCreds[0], cnAdminCreds[1]);
    EMCredentialReference cnAdminRef = cs.getCredentialReference(cnAdminId);
    DbmDiscoveryTargetsCredSegmentBean computeNodeAdminCredsBean =
      new DbmDiscoveryTargetsCredSegmentBean("computeNodeAdminCreds_" + randomNumberGenerator.nextInt(), "oracle_emd");
    computeNodeAdminCredsBean.setApplyInputChanges();
    computeNodeAdminCredsBean.getEmCredsSegmentBean().setCredentialReference(cnAdminRef,
                                                                                   oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
    m_dct.setComputeNodeAdminCredsBean(computeNodeAdminCredsBean.getEmCredsSegmentBean());
    
    String[] cnSnmpCreds = m_dbServerPojo.getInputTgtServerSnmpNamedCred().split(":");
    String cnSnmpId = cs.getCredentialId(cnSnmpCreds[0], cnSnmpCreds[1]);
    EMCredentialReference cnSnmpRef = cs.getCredentialReference(cnSnmpId);
    // The SNMP credential is stored on m_dct as the credential itself rather than as a segment
    // bean.
    m_dct.setComputeNodeSnmpMonCred(cnSnmpRef.getCredential());
    }
    String[] primaryAgentNamedCred = m_dbServerPojo.getInputTgtPrimaryAgentUserNamedCred().split(":");
    String primaryAgentCredId = cs.getCredentialId(primaryAgentNamedCred[0], primaryAgentNamedCred[1]);
    EMCredentialReference primaryAgentCredRef = cs.getCredentialReference(primaryAgentCredId);
    DbmDiscoveryTargetsCredSegmentBean primaryAgentTargetsCredsSegmentBean =
      new DbmDiscoveryTargetsCredSegmentBean("agentHostCreds_" + randomNumberGenerator.nextInt(), "oracle_emd");
    primaryAgentTargetsCredsSegmentBean.setApplyInputChanges();
    primaryAgentTargetsCredsSegmentBean.getEmCredsSegmentBean().setCredentialReference(primaryAgentCredRef,
                                                                                       oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);

    // The map is keyed by agent URL, so this lookup relies on prepareAgentsMap having added the
    // primary agent under the same string.
    AgentInfo primaryAgentInfo = m_dbServerPojo.getAgentsMap().get(m_dbServerPojo.getInputTgtPrimaryAgentUrl());
    primaryAgentInfo.setCredsSegmentBean(primaryAgentTargetsCredsSegmentBean.getEmCredsSegmentBean());

    // The backup agent is optional; it is only in the agents map when its URL was given
    if (!TextUtil.isNullOrEmpty(m_dbServerPojo.getInputTgtBackupAgentUrl())) {
    String[] backupAgentNamedCred = m_dbServerPojo.getInputTgtBackupAgentUserNamedCred().split(":");
    String backupAgentCredId = cs.getCredentialId(backupAgentNamedCred[0], backupAgentNamedCred[1]);
    EMCredentialReference backupAgentCredRef = cs.getCredentialReference(backupAgentCredId);
    DbmDiscoveryTargetsCredSegmentBean backupAgentTargetsCredsSegmentBean =
      new DbmDiscoveryTargetsCredSegmentBean("agentHostCreds_" + randomNumberGenerator.nextInt(), "oracle_emd");
    backupAgentTargetsCredsSegmentBean.setApplyInputChanges();
    backupAgentTargetsCredsSegmentBean.getEmCredsSegmentBean().setCredentialReference(backupAgentCredRef,
                                                                                      oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);

    AgentInfo backupAgentInfo = m_dbServerPojo.getAgentsMap().get(m_dbServerPojo.getInputTgtBackupAgentUrl());
    backupAgentInfo.setCredsSegmentBean(backupAgentTargetsCredsSegmentBean.getEmCredsSegmentBean());
    }

  }


  /**
   * Promotes m_dct and returns 20004 if it was not created. Then, for every access point type, it
   * prints the errors of each master access point. Those errors give 20065 unless 20004 is already
   * set: for example, a created target with one failed master access point returns 20065, while a
   * target that was not created stays at 20004. Output is indented once before the first error
   * line and outdented once at the end, so the indent level stays balanced.
   */
  private int prepareNPromoteME() throws SQLException {
    int retCode = 0;
    m_dct.promote((EMConnection) m_repConn);
    if (!m_dct.isCreated()) {
      m_print.informTargetAddFail();
      retCode =  20004;
    }
    else{
      m_print.writeOutputPrintLn(m_msgBundle.getString("EXP_RACK_TGT_CREATED"));
    }

    boolean oneTimeIndent = false;

    for (Map.Entry<String, Set<DiscoveredAccessPoint>> entry : m_dct.getAccessPointTargets().entrySet()) {
      Set<DiscoveredAccessPoint> discAPSet = entry.getValue();
      for (DiscoveredAccessPoint ap : discAPSet) {
        if (ap.isMaster()) {
          if (ap.getErrorMsgs() != null && ap.getErrorMsgs().size() != 0) {
            if (!oneTimeIndent) {
              m_print.increateOutputIndent();
              oneTimeIndent = true;
            }
            m_print.printOutput("Accesspoint creation fail: " + ap.getErrorMsgStr());
            if (retCode != 20004)
              retCode = 20065;
          }
        }
      }
    }

    if (oneTimeIndent) {
      m_print.decreaseOutputIndent();
    }
    return retCode;
  }

  private void setDct(DiscoveredComputeNodeTarget dct) {
    this.m_dct = dct;
  }

  private DiscoveredComputeNodeTarget getDct() {
    return this.m_dct;
  }

  /**
   * Builds the agents map keyed by URL, with the primary agent flagged true and the optional
   * backup agent flagged false. If both URLs are equal, the second put replaces the primary entry
   * with one flagged false.
   */
  private void prepareAgentsMap() {
    HashMap<String, AgentInfo> agentsMap = new HashMap<String, AgentInfo>();
    agentsMap.put(m_dbServerPojo.getInputTgtPrimaryAgentUrl(),
                  new AgentInfo(m_dbServerPojo.getInputTgtPrimaryAgentUrl(), true, m_locale));
    if (!TextUtil.isNullOrEmpty(m_dbServerPojo.getInputTgtBackupAgentUrl())) {
      agentsMap.put(m_dbServerPojo.getInputTgtBackupAgentUrl(),
                    new AgentInfo(m_dbServerPojo.getInputTgtBackupAgentUrl(), false, m_locale));
    }
    m_dbServerPojo.setAgentsMap(agentsMap);
  }

  /**
   * Splits the "a:b" named credential and resolves it through the credential service. It returns
   * null after logging when the service throws EMCredentialException. In validateCreds a null
   * result fails on its first use and ends in the general catch, which returns 20052.
   */
  private EMCredentialReference getCredentialReferenceFromName(String inputArgName, String credName) throws SQLException {
    EMSecurityContext secContext = EMSecurityContext.getSecurityContext();
    EMCredentialService cs = secContext.getCredentialService();
    EMCredentialReference credRef = null;
    try {
      String[] cred = credName.split(":");
      String credId = cs.getCredentialId(cred[0], cred[1]);
      credRef = cs.getCredentialReference(credId);
    } catch (EMCredentialException emce) {
      m_log.severe("Input argument \"" + inputArgName + "\" specified named credential not available in Enterprise Manager.",
                   emce);
    }
    return credRef;
  }

  /**
   * The rack association is created only when placement returned 0, so a placement code is
   * returned without any association.
   */
  private int placeComputeServerInRack() {
    int retCode = placeServerInRack();
    if (retCode != 0)
      return retCode;

    m_rackTarget.createAssoc((EMConnection) m_repConn, m_dct);
    return 0;
  }

  /**
   * Sets the rack location first, then runs validation and commit inside an EntityManager. It
   * reuses the one already held by PersistenceManager for this thread, or creates and registers
   * its own. The finally block clears and closes only an EntityManager this call created, so a
   * caller's EntityManager stays open. Validation failures return 20001, any other exception
   * returns 20002, and success returns 0.
   */
  private int placeServerInRack() {
    m_rackTarget.setRackLocation(m_dct);

    EntityManager em = null;
    boolean foundExistingEm = false;
    try {
      if(getEmf()==null)
          return 0;
      em = PersistenceManager.getEntityManager();

      if (em == null) {
        em = getEmf().createEntityManager();
        PersistenceManager.setEntityManager(em);
      } else {
        foundExistingEm = true;
      }

      try {
        m_rackTarget.verifyMembersToBePlaced();
      } catch (Exception e) {
        m_print.informErrorLn("Failed while validating the placement of component in rack. " + e.getLocalizedMessage());
        m_log.severe("Failed while validating the placement of component in rack.", e);
        return 20001;
      }

      // Any entry in the failed-to-place map fails this server. The message printed is the one
      // stored under the input server name.
      if (m_rackTarget.getTargetsFailedToPlace() != null && m_rackTarget.getTargetsFailedToPlace().size() != 0) {
        m_print.informErrorLn(m_rackTarget.getTargetsFailedToPlace().get(m_dbServerPojo.getInputTgtServerName()));
        m_log.severe(m_rackTarget.getTargetsFailedToPlace().get(m_dbServerPojo.getInputTgtServerName()));
        return 20001;

      } else {
        // Members were already validated just above, so the commit skips validation.
        m_rackTarget.commitMemberLocationsWithoutValidation();

        MessageFormat mf = new MessageFormat(m_msgBundle.getString("SERVER_PLACE_IN_RACK_AT_LOC"));
        // The slot number is turned into a String so the message shows it as plain text rather
        // than as a number formatted for the locale.
        String val = mf.format(new String[] { m_dbServerPojo.getInputTgtRackName(), m_dbServerPojo.getInputTgtRackSlotBegin() + "" });
        m_print.printOutputLn(val);
      }

    } catch (Exception e) {
      try {
        m_print.informErrorLn("Failed to place the server in rack \"" + m_dbServerPojo.getInputTgtRackName() + "\" at location:" +
                              m_dbServerPojo.getInputTgtRackSlotBegin());

      } catch (java.sql.SQLException sqle) {
        m_log.severe("Exception occurred while writing output.", sqle);
      }
      m_log.severe("Failed to place the server in rack \"" + m_dbServerPojo.getInputTgtRackName() + "\" at location:" +
                   m_dbServerPojo.getInputTgtRackSlotBegin(), e);
      return 20002;
    } finally {
      if (em != null) {
        if (!foundExistingEm) {
          PersistenceManager.clearEntityManager();
          if (em.isOpen()) {
            em.close();
          }
        }
      }
    }
    return 0;
  }

  /**
   * Double-checked locking: the unsynchronized test avoids the lock once the factory exists, and
   * the second test inside the lock stops two threads from both creating it. The factory uses the
   * emCoreModel persistence unit with no extra properties.
   */
  private static EntityManagerFactory getEmf() 
  {
    if (emf == null) 
    {
      synchronized (LOCK_EMF_CREATION) 
      {
        if (emf == null) {
          Map<String, String> props = new HashMap<String, String>();
          emf = Persistence.createEntityManagerFactory("emCoreModel", props); 
        }
      }
    }
    return emf;
  }

  public ComputeNodeServerAddTargetPojo getDbServerPojo() {
    return m_dbServerPojo;
  }

  private int createDbServerTgtInstance() {
    int retCode = 0;

    m_dbServerTgtInstance = new TargetInstance("oracle_si_server_ilom", m_dbServerPojo.getInputTgtIlomName());
    TargetProperties tgtProps = new TargetProperties();
    m_dbServerTgtInstance.setProperties(tgtProps);

    //add the RackBegin property
    TargetProperty prop = null;
    prop =
      new TargetProperty("RackBeginPosition", m_dbServerPojo.getInputTgtRackSlotBegin() + "",
                         "INSTANCE");

    tgtProps.setProperty(prop);

    //add RackHeight value to be 1
    prop = new TargetProperty("RackHeight", "1", "INSTANCE");
    tgtProps.setProperty(prop);

    //ILOM_name property
    prop = new TargetProperty("ILOMName", m_dbServerPojo.getInputTgtIlomName(),
                              "INSTANCE");
    tgtProps.setProperty(prop);

    //dispatch.url property
    prop =
        new TargetProperty("dispatch.url", "ilom-ssh://" + m_dbServerPojo.getInputTgtIlomName() + ":22",
                           "INSTANCE");
    tgtProps.setProperty(prop);

    //Server Target name property
    prop = new TargetProperty("ServerTargetName", m_dbServerPojo.getInputTgtServerName(), "INSTANCE");
    tgtProps.setProperty(prop);

    //Skip snmp subscription from ilom promotion
    Boolean skipSNMPSubscriptionUsingIlomPromotion = true;
    prop =
        new TargetProperty("SkipSnmpSubscription", skipSNMPSubscriptionUsingIlomPromotion.toString(), "INSTANCE");

    return retCode;
  }

  /**
   * Tests credentials in a fixed order, returning the first failure code. Primary agent (20046)
   * and optional backup agent (20047) credentials are tested against their agents. The ILOM SSH
   * credential must be of a listed type (20066) and connect (20067), and the optional ILOM REST
   * credential likewise (20068, 20069). With SNMP on, the admin credential is checked (20071,
   * 20072) and then the SNMP credential (20070). argCredsValidate is set before each step so that
   * the general catch, which returns 20052, names the argument being checked.
   */
  private int validateCreds() {
    String argCredsValidate = null;
    try {
      TestDiscoveryTargetCreds.TestCredsOperationStatus status = null;
      argCredsValidate = "dbServerMonitoringMap.primaryAgentUserNamedCred";
      //Primary agent user credential validation
      EMCredentialReference primaryAgentCredRef =
        getCredentialReferenceFromName(argCredsValidate, m_dbServerPojo.getInputTgtPrimaryAgentUserNamedCred());
      TMAuthScheme primaryAgentauthScheme = primaryAgentCredRef.getTMAuthScheme(m_dbServerPojo.getInputTgtPrimaryAgentUrl());

      // The agent credential is tested through the agent at the given URL; any status other than
      // SUCCESS fails.
      status = TestDiscoveryTargetCreds.testCredsOnLocalHost(m_dbServerPojo.getInputTgtPrimaryAgentUrl(), primaryAgentauthScheme);


      if (status != TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS) {
        m_print.informErrorLn("Argument " + argCredsValidate + " credential validation failed. Check the logs for detail information.");
        return 20046;
      }
      //Backup agent user credential validation
      EMCredentialReference backupAgentCredRef = null;
      TMAuthScheme backupAgentauthScheme = null;
      if (!TextUtil.isNullOrEmpty(m_dbServerPojo.getInputTgtBackupAgentUrl())) {
         argCredsValidate = "dbServerMonitoringMap.backupAgentUserNamedCred";
        backupAgentCredRef = getCredentialReferenceFromName(argCredsValidate, m_dbServerPojo.getInputTgtBackupAgentUserNamedCred());
        backupAgentauthScheme = backupAgentCredRef.getTMAuthScheme(m_dbServerPojo.getInputTgtBackupAgentUrl());
        status = TestDiscoveryTargetCreds.testCredsOnLocalHost(m_dbServerPojo.getInputTgtBackupAgentUrl(), backupAgentauthScheme);
        
        if (status != TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS) {
          m_print.informErrorLn("Argument " + argCredsValidate + " credential validation failed. Check the logs for detail information.");
          return 20047;
        }
        
      }

      //ilom creds validation
      argCredsValidate = "dbServerMonitoringMap.ilomSshMonitorNamedCred";
      EMCredentialReference ilomSshMonCredRef = getCredentialReferenceFromName(argCredsValidate, m_dbServerPojo.getInputTgtIlomSshMonNamedCred());
      String credType = ilomSshMonCredRef.getCredential().getCredTypeName();
      if (!credType.equals("ilom_creds") && !credType.equals("ilom_key_auth_creds")) {
        m_print.informWrongCredType(argCredsValidate);
        return 20066;
      } else {
        //test the credentials
        List<String> serverIlomSshException = null;
        // Only master ILOM access points are tested. A connection test returns a list of messages,
        // while a thrown exception is added as a message to the same list, so either path ends in
        // 20067 when the list is not empty.
        Set<DiscoveredAccessPoint> discoveredAP = m_dct.getAccessPointTargets().get("oracle_si_server_ilom");
        for (DiscoveredAccessPoint ilomap : discoveredAP) {
          if (ilomap.isMaster()) {
            try {

              serverIlomSshException = oracle.sysman.emSDK.core.target.EntityManager.testConnection(m_repConn, ilomap.getManageableEntity());

            } catch (Exception exc) {
              if (serverIlomSshException == null) {
                serverIlomSshException = new ArrayList<String>();
              }
              serverIlomSshException.add(exc.getLocalizedMessage());
              m_log.severe("Exception occurred while validating ILOM SSH credentials for target:" + m_dbServerPojo.getInputTgtIlomName() + " with reason: " +
                           exc.getMessage(), exc);
            }
          }
        }
        if (serverIlomSshException != null && serverIlomSshException.size() != 0) {
          m_print.writeOutputPrintLn("ILOM SSH credential validation failed with reason: " + serverIlomSshException);
          return 20067;
        }
      }

      if (!TextUtil.isNullOrEmpty(m_dbServerPojo.getInputTgtIlomRestMonNamedCred())) {

        argCredsValidate = "dbServerMonitoringMap.ilomRestMonitorNamedCred";
        EMCredentialReference ilomRestMonCredRef =
          getCredentialReferenceFromName(argCredsValidate, m_dbServerPojo.getInputTgtIlomRestMonNamedCred());
        credType = ilomRestMonCredRef.getCredential().getCredTypeName();
        if (!credType.equals("AliasCredential")) {
          m_print.informWrongCredType(argCredsValidate);
          return 20068;
        } else {
          //test the credentials
          List<String> serverIlomRestException = null;
          // Same pattern as the SSH test, applied to the master REST access points of type
          // oracle_si_server_http.
          Set<DiscoveredAccessPoint> discoveredAP = m_dct.getAccessPointTargets().get("oracle_si_server_http");
          for (DiscoveredAccessPoint ilomap : discoveredAP) {
            if (ilomap.isMaster()) {
              try {
                serverIlomRestException = oracle.sysman.emSDK.core.target.EntityManager.testConnection(m_repConn, ilomap.getManageableEntity());
              } catch (Exception exc) {
                if (serverIlomRestException == null) {
                  serverIlomRestException = new ArrayList<String>();
                }
                serverIlomRestException.add(exc.getLocalizedMessage());
                m_log.severe("Exception: ILOM REST credential validation failed with reason: " + exc.getMessage(), exc);
              }
            }
          }
          if (serverIlomRestException != null && serverIlomRestException.size() != 0) {
            m_print.writeOutputPrintLn("ILOM REST credential validation failed with reason: " + serverIlomRestException);
            return 20069;
          }
        }
      }

      if(m_dbServerPojo.getInputTgtSnmpSub() == 1){
      // User credential on compute node validation
       argCredsValidate = "dbServerMonitoringMap.serverAdminNamedCred";
      EMCredentialReference hostCredRef =
        getCredentialReferenceFromName(argCredsValidate, m_dbServerPojo.getInputTgtServerAdminNamedCred());
      credType = hostCredRef.getCredential().getCredTypeName();
      String targetType = hostCredRef.getCredential().getTargetType();
      if (!credType.equals("HostCreds") && !credType.equals("HostSSHCreds")) {
        m_print.informWrongCredType(argCredsValidate);
        return 20071;
      }
      
      String emdUrl =  m_dbServerPojo.getInputTgtPrimaryAgentUrl();
      // The SNMP target name is derived from m_dct and the virtual flag. If it is empty, the
      // dbmcli test cannot run and the admin credential check fails with 20072.
      String targetName = DiscoveryUtil.getTargetNameForSNMPSub(m_dct,m_dbServerPojo.isVirtual());
      if(TextUtil.isNullOrEmpty(targetName)){
        m_log.severe("target name to setup snmp subscription is null");
        m_log.severe(" compute node admin credentials validation skipped for target "+ m_dbServerPojo.getInputTgtIlomName());
        m_print.writeOutputPrintLn(argCredsValidate+" parameter credential validation failed. Check the logs for detailed information.");
        return 20072;
      }
      EMCredential targetCreds = hostCredRef.getCredential();
      List<String> failureReason = new ArrayList<String>();
      
      status = DbMachineUtil.testDbmcliCredOnComputeNode(emdUrl, targetName, targetCreds, failureReason);
      // Only a FAIL status rejects the admin credential; any other status lets validation go on.
      // The first failure reason is printed when one was returned.
      if(TestDiscoveryTargetCreds.TestCredsOperationStatus.FAIL.equals(status)){
        if (failureReason.size()>0){
          m_print.writeOutputPrintLn(argCredsValidate+" parameter credential validation failed. Reason: "+ failureReason.get(0));
        }
          
        else{
          m_print.writeOutputPrintLn(argCredsValidate+" parameter credential validation failed. Check the logs for detailed information.");
        }
       
        return 20072;
      }
      
      //SNMP User credential validation
       argCredsValidate = "dbServerMonitoringMap.serverSnmpNamedCred";
      EMCredentialReference snmpCredRef =
        getCredentialReferenceFromName(argCredsValidate, m_dbServerPojo.getInputTgtServerSnmpNamedCred());
      credType = snmpCredRef.getCredential().getCredTypeName();
      targetType = snmpCredRef.getCredential().getTargetType();
      // Because && binds tighter than ||, this fails when the target type is not
      // oracle_si_server_map, or when the credential type is neither SNMPV1Creds nor SNMPV3Creds.
      // For example, oracle_si_server_map with SNMPV3Creds passes, and oracle_si_server_map with
      // HostCreds returns 20070.
      if (!(targetType.equals("oracle_si_server_map")) || !(credType.equals("SNMPV1Creds")) && !credType.equals("SNMPV3Creds")) {
        m_print.informWrongCredType(argCredsValidate);
        return 20070;
      }
      }

    } catch (Exception e) {
      m_log.severe("Input argument " + argCredsValidate + "credential validation failed", e);
      try {
        m_print.informErrorLn("Argument "+argCredsValidate + " credential validation failed." + e.getMessage());
      } catch (java.sql.SQLException sqle) {
        m_log.severe("Failed while validating credentials", sqle);
      }
      return 20052;
    }
    return 0;
  }

  /**
   * Checks only that inputs are present and well formed, without any repository lookup. Each named
   * credential must split at ':' into exactly two parts. For example, "a:b:c" gives 3 parts and
   * "a:" gives 1, since String.split drops trailing empty strings, so both return 20019. ":b"
   * gives 2 parts and passes.
   */
  private int validateInputs() throws java.sql.SQLException {
    int retCode = 0;
    //Verify ilom ssh monitoring named credential input
    if (TextUtil.isNullOrEmpty(m_dbServerPojo.getInputTgtIlomSshMonNamedCred())) {
      m_print.missingManadatoryInput("dbServerMonitoringMap.ilomSshMonitorNamedCred");
      return 20016;
    }

    String[] str = m_dbServerPojo.getInputTgtIlomSshMonNamedCred().split(":");

    if (str == null || str.length != 2) {
      m_print.informInputCredsSyntaxError("dbServerMonitoringMap.ilomSshMonitorNamedCred");
      return 20019;
    }
    //Verify ilom REST named credential input
    if (!TextUtil.isNullOrEmpty(m_dbServerPojo.getInputTgtIlomRestMonNamedCred())) {
      str = m_dbServerPojo.getInputTgtIlomRestMonNamedCred().split(":");
      if (str == null || str.length != 2) {
        m_print.informInputCredsSyntaxError("dbServerMonitoringMap.ilomRestMonitorNamedCred");
        return 20019;
      }
    }

    //Verify agent url input
    if (TextUtil.isNullOrEmpty(m_dbServerPojo.getInputTgtPrimaryAgentUrl())) {
      m_print.informMissingPrimaryAgentUrl("dbServerMonitoringMap.primaryAgentUrl");
      return 20014;
    }

    if (!DbMachineUtil.verifyAgentEmdUrl(m_dbServerPojo.getInputTgtPrimaryAgentUrl())) {
      m_print.informAgentUrlNotValid("dbServerMonitoringMap.primaryAgentUrl");
      return 20015;
    }

    //Verify agent user credential
    if (TextUtil.isNullOrEmpty(m_dbServerPojo.getInputTgtPrimaryAgentUserNamedCred())) {
      m_print.informAgentCredsMissing("dbServerMonitoringMap.primaryAgentUserNamedCred");
      return 20018;
    }

    str = m_dbServerPojo.getInputTgtPrimaryAgentUserNamedCred().split(":");

    if (str == null || str.length != 2) {
      m_print.informInputCredsSyntaxError("dbServerMonitoringMap.primaryAgentUserNamedCred");
      return 20019;
    }
    //Verify backup agent url
    if (!TextUtil.isNullOrEmpty(m_dbServerPojo.getInputTgtBackupAgentUrl())) {
      if (!DbMachineUtil.verifyAgentEmdUrl(m_dbServerPojo.getInputTgtBackupAgentUrl())) {
        m_print.informAgentUrlNotValid("dbServerMonitoringMap.backupAgentUrl");
        return 20017;
      }
      //Verify agent user credential
      if (TextUtil.isNullOrEmpty(m_dbServerPojo.getInputTgtBackupAgentUserNamedCred())) {
        m_print.informAgentCredsMissing("dbServerMonitoringMap.backupAgentUserNamedCred");
        return 20020;
      }


      str = m_dbServerPojo.getInputTgtBackupAgentUserNamedCred().split(":");

      if (str == null || str.length != 2) {
        m_print.informInputCredsSyntaxError("dbServerMonitoringMap.backupAgentUserNamedCred");
        return 20019;
      }

    }
    //Validate SNMP subscription flag
    if (!(m_dbServerPojo.getInputTgtSnmpSub() == 1 || m_dbServerPojo.getInputTgtSnmpSub() == 0)) {
      m_print.informInvalidSnmpSubValue("dbServerMonitoringMap.snmpSubscription");
      return 20021;
    }
    
    //Validate User and SNMP credentials
    if (m_dbServerPojo.getInputTgtSnmpSub() == 1) {
      //verify user credential is valid
      if (TextUtil.isNullOrEmpty(m_dbServerPojo.getInputTgtServerAdminNamedCred())) {
        m_print.missingManadatoryInput("dbServerMonitoringMap.serverAdminNamedCred");
        return 20016;
      }
      str = m_dbServerPojo.getInputTgtServerAdminNamedCred().split(":");

      if (str == null || str.length != 2) {
        m_print.informInputCredsSyntaxError("dbServerMonitoringMap.serverAdminNamedCred");
        return 20019;
      }
      
      if (TextUtil.isNullOrEmpty(m_dbServerPojo.getInputTgtServerSnmpNamedCred())) {
        m_print.missingManadatoryInput("dbServerMonitoringMap.serverSnmpNamedCred");
        return 20016;
      }
      str = m_dbServerPojo.getInputTgtServerSnmpNamedCred().split(":");

      if (str == null || str.length != 2) {
        m_print.informInputCredsSyntaxError("dbServerMonitoringMap.serverSnmpNamedCred");
        return 20019;
      }

    }
    return retCode;
  }

  /**
   * Renames a discovered target in its target instance, its manageable entity and its own name.
   * Each of the instance and the entity is skipped when null, and the entity's discovered name
   * follows the new target name.
   */
  private void changeName(DiscoveredTarget tgt, String targetName, String targetDisplayName) {
    m_log.fine("Changing name from " + tgt.getTargetName() + " to " + targetName);
    if (tgt.getTargetInst() != null) {
      tgt.getTargetInst().setName(targetName);
      tgt.getTargetInst().setDisplayName(targetDisplayName);
    }
    if (tgt.getManageableEntity() != null) {
      tgt.getManageableEntity().setName(targetName);
      tgt.getManageableEntity().setDisplayName(targetDisplayName);
      tgt.getManageableEntity().setDiscoveredName(targetName);
    }
    tgt.setTargetName(targetName);
  }

}
