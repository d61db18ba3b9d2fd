/*
 * Refreshes a monitored enterprise's target topology by running agent discovery through its
 * gateway, comparing the result with the repository copy, and applying the differences. The caller
 * sets the gateway, port, location, enterprise and workflow through the setters and a connection
 * through setConnection, then calls discoverUpdateInfo, which runs doDiscovery and fills the new,
 * removed and updated component lists; setTargets can supply those lists instead.
 * doSaveConfiguration then groups the entries into per-host carts, pushes new targets, deletes
 * removed ones, saves changed properties, stamps LAST_UPDATE_TIME and commits. Both phases record
 * progress on the shared ProcessBean through m_stepIndex and collect per-target outcomes in
 * m_updateSummary.
 */
package oracle.sysman.siebel.enthome;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;
import oracle.sysman.emSDK.emd.comm.EnvVariable;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.discovery.DiscoveryConstants;
import oracle.sysman.siebel.discovery.enterprise.TDBean;
import oracle.sysman.siebel.discovery.utils.DiscoveryUtils;
import oracle.sysman.siebel.enthome.diagnostics.util.ReportUtil;
import oracle.sysman.siebel.management.emagent.discovery.SiebelEnterprise;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

public class UpdateProcConfig implements SiebelConstants, DiscoveryConstants
{
  /**
   * Shared by all instances; the catch blocks also log each stack frame through it at severe
   * level.
   */
  private static final Logger s_log
    = Logger.getLogger(UpdateProcConfig.class);

  /**
   * Resolved from the current request in the constructor; every user-facing message and summary
   * action label is looked up from it by key.
   */
  private ResourceBundle m_rBundle;

  private HttpServletRequest m_request;

  /**
   * Exposed through getErrorHeader; set by the catch blocks and by doDiscovery when discovery
   * reports warnings or a communication failure.
   */
  private String m_errorHeader;

  /**
   * The catch blocks set this only while it is still null, so an earlier message survives a later
   * failure; the CommException handler in doDiscovery replaces it unconditionally.
   */
  private String m_errorMsg;

  private String m_event;

  /**
   * Enterprise target name: the repository lookup key, the parent of the new workflow memberships,
   * the suffix of a generated workflow name and the target that receives LAST_UPDATE_TIME.
   */
  private String m_siebelEnt;

  /**
   * Sent as the SIEBEL_ENTERPRISE discovery variable, with an empty string in its place when null.
   */
  private String m_internalName;

  private String m_siebelEntType;

  /**
   * Gateway target name, possibly carrying a ":port" suffix that checkGatewayWithPort detects;
   * when null, doDiscovery stops before contacting any agent.
   */
  private String m_gateway;

  /**
   * Only a value other than "2320" can cause the port to be appended to the gateway name sent to
   * discovery.
   */
  private String m_gatewayPort;

  /**
   * Trimmed by its setter and rewritten in place by doDiscovery, so after discovery
   * getGatewayLocation returns the encoded form.
   */
  private String m_gatewayLocation;

  /**
   * Number of targets the last discovery returned; zero skips the whole comparison in
   * discoverUpdateInfo.
   */
  private int m_targetSize;

  /**
   * Connection of this instance, replaced through setConnection.
   */
  private OracleConnection m_connection = null;

  /**
   * Holds exactly two maps, "INFO" and "ERROR", created in the constructor; setMessage stores each
   * text as both key and value, so repeating a message leaves one entry.
   */
  private HashMap m_messageColl;

  /**
   * Index of the ProcessBean step being reported; doDiscovery advances it after the steps it marks
   * as failed or successful, and discoverUpdateInfo advances it after its success.
   */
  public int m_stepIndex = 0;

  /**
   * Filled by getCredentials from the server manager credentials and used for the discovery
   * variables and for preferred credentials.
   */
  public String m_siebelUser = null;

  public String m_siebelPass = null;

  /**
   * Maps an agent host key to a Vector of TargetInstance; getCart4Agent creates each Vector on
   * first use, and doSaveConfiguration pushes each cart to its host.
   */
  private HashMap m_newTgtCartMap = new HashMap();

  private HashMap m_deleteTgtCartMap = new HashMap();

  /**
   * Same per-host layout, holding updated targets whose properties were replaced by just the
   * changed values.
   */
  private HashMap m_modifiedTgtCartMap = new HashMap();

  /**
   * Each entry is a DictionaryData with "name", "type", "emdTarget" (agent host key) and
   * "tgtInst"; doSaveConfiguration treats null as nothing found and fails.
   */
  private GenDataObjectList m_newComponentsList = null;

  /**
   * Entries need only "name" and "type", which is all the delete path reads.
   */
  private GenDataObjectList m_removedComponentsList = null;

  /**
   * Entries carry "emdTarget", "tgtInst" and "changedProp", a list of maps of new and old values.
   */
  private GenDataObjectList m_updatedComponentsList = null;

  /**
   * The "EMD_LIST" entry from the latest checkAgentStatus call, replaced on each call and passed
   * to pushTargets.
   */
  private HashMap m_emdMap = new HashMap();

  /**
   * The text " null", with its leading space, marks that no workflow exists; real names are
   * trimmed before use.
   */
  private String m_workflow;// contains the workflow if already discovered

  /**
   * This is static and is reset at each discovery, then assigned when a siebel_dbstore target is
   * found.
   */
  public static TargetInstance l_dbStoreTarget = null;

  /**
   * Discovery result; getTargetListOfType removes workflow component groups from it after it has
   * been converted for the comparison.
   */
  private Vector l_foundtargets = new Vector();

  private HttpSession m_session = null;

  private String m_ssnKey = null;

  /**
   * Whatever the request cache holds under a freshly generated GUID key, or null when nothing is
   * cached there.
   */
  public TDBean m_tdBean = null;

  /**
   * Holds "INFO" and "ERROR" maps created lazily by setSummaryMessage; saveUpdatedTargetProperties
   * receives it too, so both report into the same maps.
   */
  private HashMap m_updateSummary = null;

  /**
   * doDiscovery sends the negation of this flag as SIEBEL_DISC_AUTO_COMP.
   */
  private boolean discoverAutoComp=false;

  /**
   * Constructor
   * @param p_pageInfo
   */
  public UpdateProcConfig(PageInfo p_pageInfo)
  {
    this.m_request = p_pageInfo.getServletRequest();    
    m_rBundle = NLSUtil.getBundle(SiebelMsg.class.getName(), m_request);
    m_messageColl = new HashMap();
    m_updateSummary = new HashMap();
    
    // The GUID is held in a local variable of the same name, so only the cache lookup below uses
    // it.
    String m_ssnKey = SiebelUtil.getGuid();
    if (m_ssnKey != null)
    {
      s_log.fine("ssnKEy == " + m_ssnKey);
      m_tdBean = (TDBean)SiebelUtil.getCachedData(m_request, m_ssnKey);
    }    
    // Both message maps are created up front, so setMessage can fetch either type without a null
    // check.
    m_messageColl.put("INFO", new HashMap());
    m_messageColl.put("ERROR", new HashMap());
  }

  /*
   * Discover changes and store it in class variables.
   */
  public void discoverUpdateInfo()
  {
    if (s_log.isFineEnabled())
      s_log.fine("Process of discoverUpdateInfo() started ");

    // Steps added here and in doDiscovery go to this shared bean, addressed by m_stepIndex.
    ProcessBean l_processBean = ProcessBean.getProcessBean();

    try
    {
      // An empty result (no gateway, no agent URL, communication failure) leaves m_targetSize at
      // zero, so control falls straight to the success marking below.
      l_foundtargets = doDiscovery(l_processBean);

      HashMap l_foundTargetsCollection = new HashMap();

      int l_size = l_foundtargets.size();
      m_targetSize = l_foundtargets.size();
      // Cleared before the scan so a dbstore from an earlier discovery is not reused; if several
      // siebel_dbstore targets appear, the last one wins.
      l_dbStoreTarget = null;
      if (m_targetSize > 0)
      {
        for (int i = 0; i < l_size; i++)
        {
          TargetInstance l_tmpInstance = (TargetInstance)l_foundtargets.get(i);
          String l_targetName = l_tmpInstance.getName();
          String l_targetType = l_tmpInstance.getType();
          if ("siebel_dbstore".equals(l_tmpInstance.getType()))
            l_dbStoreTarget = l_tmpInstance;
          // Keyed as name + "_" + type, for example "srv1" of type "siebel_server" becomes
          // "srv1_siebel_server"; a later target with the same name and type replaces the earlier
          // one.
          l_foundTargetsCollection.put(l_targetName + "_" + l_targetType, l_tmpInstance);
        }

        HashMap dbstoreMap = null;
        if (l_dbStoreTarget != null)
          dbstoreMap = SiebelUtil.getSiebelDBStoreCreds(l_dbStoreTarget.getName());

        String l_dbUser = null;
        String l_dbPassword = null;
        if (dbstoreMap != null)
        {
          l_dbUser = (String)dbstoreMap.get("SIEBEL_DBSTORE_USER");
          l_dbPassword = (String)dbstoreMap.get("SIEBEL_DBSTORE_PASSWORD");
        }
        // The user property is built even without a dbstore but attached only when one exists; the
        // password property is flagged as encrypted.
        TargetProperty l_prop = new TargetProperty("SIEBEL_DBSTORE_USER", l_dbUser);
        if (l_dbStoreTarget != null)
        {
          l_dbStoreTarget.getProperties().setProperty(l_prop);
          l_prop = new TargetProperty("SIEBEL_DBSTORE_PASSWORD", l_dbPassword);
          l_prop.setEncrypted(true);
          l_dbStoreTarget.getProperties().setProperty(l_prop);
        }
        l_processBean.addStep(null, "Comparing the topology and creating the report");
        // Repository copy of the enterprise; its gateway name selects the credentials, and
        // getCredentials throws when none are stored, which ends in the catch below.
        SiebelEnterprise l_reposSiebelEnterprise = DiscoveryUtils.getSiebelEnterpriseFromRepos(m_connection,
                                                                                               m_siebelEnt,
                                                                                               "siebel_enterprise");

        String l_gateway = l_reposSiebelEnterprise.getGateway().getName();
        getCredentials(l_gateway, "siebel_gateway");
        // The conversion sees every discovered target, including the workflow component groups the
        // next call removes.
        SiebelEnterprise l_agentSiebelEnterprise = DiscoveryUtils.convertTgtInst2SiebelEnterprise(l_foundtargets,
                                                                                                  m_connection);
        // Pulls out every siebel_component_group whose name starts with "Workflow", removing it
        // from l_foundtargets, so the workflow handling below works on these separately.
        ArrayList wfCompGrpList = getTargetListOfType(l_foundtargets, "siebel_component_group", "Workflow");
        ArrayList wfCompGrpListForEnt = SiebelUtil.getWorkflowCompGroupForEnt(m_connection,
                                                                              m_siebelEnt,
                                                                              "siebel_enterprise");
        s_log.fine(" l_agentSiebelEnterprise is " + l_agentSiebelEnterprise);
        // Because && binds tighter than ||, the lists are rebuilt when the two topologies differ,
        // or when no workflow is recorded (" null") while the repository already has workflow
        // component groups.
        if (!l_agentSiebelEnterprise.compare(l_reposSiebelEnterprise) ||
             m_workflow.equals(" null") && wfCompGrpListForEnt.size() > 0)
        {
          // Returns a map holding the three result lists under "newComponentsList",
          // "removedComponentsList" and "updatedComponentsList".
          Map l_finalOutput = DiscoveryUtils.getUpdatedTargetList(l_agentSiebelEnterprise,
                                                                  l_foundTargetsCollection,
                                                                  m_siebelPass);
          m_newComponentsList = (GenDataObjectList)l_finalOutput.get("newComponentsList");
          m_removedComponentsList = (GenDataObjectList)l_finalOutput.get("removedComponentsList");
          m_updatedComponentsList = (GenDataObjectList)l_finalOutput.get("updatedComponentsList");

          TargetInstance wfcgTarget = null;
          DictionaryData l_wfdata = null;
          // If no discovered WF exist in repository


          if (m_workflow.equals(" null"))
          {
            // With no workflow recorded, each discovered workflow group adds one new
            // siebel_workflow entry; for enterprise "ent1" every entry is named "WorkFlow_ent1",
            // so two groups give two entries with that same name.
            s_log.fine("WORKFLOW TARGET IS NULL");

            if (wfCompGrpList != null && wfCompGrpList.size() != 0)
            {

              String wfTargetName = "WorkFlow_" + m_siebelEnt;
              for (int i = 0; i < wfCompGrpList.size(); i++)
              {
                wfcgTarget = (TargetInstance)wfCompGrpList.get(i);
                TargetInstance wfTarget = new TargetInstance("siebel_workflow", wfTargetName);
                wfTarget.setDisplayName("Siebel WorkFlow");
                wfTarget.addMembership(new CompositeTarget("siebel_enterprise", m_siebelEnt, null));
                // Copies the database credentials from the dbstore and host, home and bin
                // directory from the group; getWFtarget dereferences the dbstore, so a null one
                // throws here and reaches the catch.
                wfTarget = getWFtarget(wfTarget, l_dbStoreTarget, wfcgTarget);
                // Links both ways: the group becomes a member of the workflow composite, and the
                // workflow lists the group as a workflow_instance association.
                wfcgTarget.addMembership(new CompositeTarget("siebel_workflow", "WorkFlow_" + m_siebelEnt, null));
                wfTarget.addAssocTargetInstance(new AssocTargetInstance("workflow_instance", wfcgTarget.getName(),
                                                                        "siebel_component_group"));

                DictionaryData l_data = new DictionaryData();
                l_data.put("name", wfTargetName);
                l_data.put("type", "siebel_workflow");
                // The group's host property becomes the cart key that doSaveConfiguration uses to
                // choose the agent.
                l_data.put("emdTarget",
                           wfcgTarget.getProperties().findProperty("host").getValue());
                l_data.put("tgtInst", wfTarget);
                m_newComponentsList.addItem(l_data);
              }
            }
          }
          else
          {
            // With a workflow already recorded, a group is matched only when the very same
            // instance object sits in the new list on the same host; the membership added to the
            // group then reaches the save through that shared object.
            s_log.fine("WORKFLOW TARGET IS NOT NULL");
            s_log.fine("Workflow comp group list size  " + wfCompGrpList.size());
            s_log.fine("Workflow Target is:  " + m_workflow);
            if (wfCompGrpList != null && wfCompGrpList.size() != 0)
            {
              for (int i = 0; i < wfCompGrpList.size(); i++)
              {
                wfcgTarget = (TargetInstance)wfCompGrpList.get(i);
                for (int j = 0; j < m_newComponentsList.getLength(); j++)
                {
                  DictionaryData data = (DictionaryData)m_newComponentsList.getItem(j);
                  String l_hostKey = (String)data.selectValue(null, "emdTarget");
                  TargetInstance l_instance = (TargetInstance)data.selectValue(null, "tgtInst");

                  if ((wfcgTarget == l_instance) &&
                       (l_hostKey.equals(wfcgTarget.getProperties().findProperty("host").getValue())))
                  {
                    s_log.fine("THIS IS SAME COMP GROUP");
                    TargetInstance wfTarget = new TargetInstance("siebel_workflow", m_workflow.trim());
                    wfTarget.setDisplayName("Siebel WorkFlow");
                    wfTarget.addMembership(new CompositeTarget("siebel_enterprise", m_siebelEnt, null));
                    wfTarget = getWFtarget(wfTarget, l_dbStoreTarget, wfcgTarget);
                    wfcgTarget.addMembership(new CompositeTarget("siebel_workflow", m_workflow.trim(), null));
                    wfTarget.addAssocTargetInstance(new AssocTargetInstance("workflow_instance",
                                                                            wfcgTarget.getName(),
                                                                            "siebel_component_group"));
                  }
                }
              }

            }
            else if (wfCompGrpList == null || wfCompGrpList.size() == 0)
            {
              // Removes any discovered siebel_workflow targets whose names start with "WorkFlow"
              // from l_foundtargets.
              getTargetListOfType(l_foundtargets, "siebel_workflow", "WorkFlow");
              if (!m_workflow.equals(" null"))
              {
                s_log.fine("Workflow target is Not null");
                DictionaryData l_data = new DictionaryData();
                l_data.put("name", m_workflow.trim());
                l_data.put("type", "siebel_workflow");
                s_log.fine("size of m_removedComponentsList before adding Workflow target  " +
                    m_removedComponentsList.getLength());
                // No workflow groups were discovered, so the recorded workflow is queued for
                // deletion using only its trimmed name and type.
                m_removedComponentsList.addItem(l_data);
                s_log.fine("size of m_removedComponentsList after adding Workflow target " +
                    m_removedComponentsList.getLength());
              }
            }
          }

        }

      }
      // Marks the current step successful and then advances the index, also when no targets were
      // found.
      l_processBean.setSuccessForStep(m_stepIndex);
      l_processBean.setLastExecutedStep(m_stepIndex++);
    }
    catch (Exception re)
    {
      s_log.severe("Exception occured while running the doConfiguration() : " + re.getMessage(),
                   re);
      // Rolls back the transaction before building the error text; a message already set, for
      // example by doDiscovery, is kept.
      JDBCUtil.forceTransactionRollback(m_connection);
      m_errorHeader = m_rBundle.getString("UPD_ERR_HDR");
      if (m_errorMsg == null)
        m_errorMsg = "<b>" + re.getMessage() + "</b>";
      StackTraceElement[] ste = re.getStackTrace();
      // Each frame is logged at severe level as "File.java:42 - method".
      for (int i = 0; i < ste.length; i++)
      {
        log("doConfiguration", ste[i].getFileName() + ":" + ste[i].getLineNumber() + " - " +
            ste[i].getMethodName(), 0);
      }
      // Records the failure on the current step without advancing the index.
      l_processBean.setThrowableForStep(m_stepIndex, re);
      l_processBean.setLastExecutedStep(m_stepIndex);
    }
    finally
    {

      // Runs on success and failure alike, so the connection is handed to JDBCUtil.close at the
      // end of every discoverUpdateInfo call.
      JDBCUtil.close(m_connection);
    }
  }

  /**
   * Fills wfTarget's properties from the dbstore (user, password, table owner, connect string) and
   * from the workflow group (host, home, bin directory) and returns the same instance; a null
   * dbstore throws NullPointerException.
   */
  private TargetInstance getWFtarget(TargetInstance wfTarget, TargetInstance l_dbStoreTarget,
                                     TargetInstance wfcgTarget)
  {
    s_log.fine("wfTarget " + wfTarget);
    s_log.fine("l_dbStoreTarget " + l_dbStoreTarget);
    s_log.fine("wfcgTarget " + wfcgTarget);
    TargetProperties wfProps = wfTarget.getProperties();
    TargetProperties dbStoreProps = l_dbStoreTarget.getProperties();
    wfProps.setProperty(dbStoreProps.findProperty("SIEBEL_DBSTORE_USER"));
    wfProps.setProperty(dbStoreProps.findProperty("SIEBEL_DBSTORE_PASSWORD"));
    wfProps.setProperty(dbStoreProps.findProperty("SIEBEL_DB_TABLEOWNER"));
    wfProps.setProperty(dbStoreProps.findProperty("SIEBEL_DB_CONNECTSTRING"));
    wfProps.setProperty(dbStoreProps.findProperty("SIEBEL_DB_TABLEOWNER"));
    wfProps.setProperty(wfcgTarget.getProperties().findProperty("host"));
    wfProps.setProperty(wfcgTarget.getProperties().findProperty("ORACLE_HOME"));
    s_log.fine("SIEBEL_BINDIR  " + wfcgTarget.getProperties().findProperty("SIEBEL_BINDIR"));
    wfProps.setProperty(wfcgTarget.getProperties().findProperty("SIEBEL_BINDIR"));
    return wfTarget;
  }

  /**
   * Removes from the passed vector every target of the given type whose name starts with the
   * prefix and returns them in order; a null type returns an empty list without touching the
   * vector. For [A, B, C] with A and B matching, A is removed at index 0, B shifts to 0, and i--
   * makes the loop check index 0 again.
   */
  private ArrayList getTargetListOfType(Vector l_agentTargets, String targetType, String targetNamePrefix)
  {
    ArrayList tempList = new ArrayList();
    if (targetType == null)
      return tempList;
    for (int i = 0; i < l_agentTargets.size(); i++)
    {
      if (targetType.equals(((TargetInstance)l_agentTargets.get(i)).getType()) &&
           ((TargetInstance)l_agentTargets.get(i)).getName().startsWith(targetNamePrefix))
      {
        tempList.add(l_agentTargets.remove(i));
        // the next element has moved into position i
        i--;
      }
    }
    return tempList;
  }

  /**
   * Removes targets of the given type, name prefix and host property from the vector and returns
   * the last one it removed, or null when none match or the type is null.
   */
  private TargetInstance getWorkflowTarget(Vector l_agentTargets, String targetType, String targetNamePrefix,
                                           String host)
  {
    TargetInstance workflow = null;
    if (targetType == null)
      return workflow;
    for (int i = 0; i < l_agentTargets.size(); i++)
    {
      if (targetType.equals(((TargetInstance)l_agentTargets.get(i)).getType()) &&
           ((TargetInstance)l_agentTargets.get(i)).getName().startsWith(targetNamePrefix) &&
            host.equals(((TargetInstance)l_agentTargets.get(i)).getProperties().findProperty("host").getValue()))
      {
        workflow = (TargetInstance)l_agentTargets.remove(i);
      }
    }
    return workflow;
  }


  /**
   * Runs agent discovery for m_gateway and returns the targets found, filling the vector in place;
   * a missing gateway or agent returns it empty after marking the step failed and advancing
   * m_stepIndex.
   */
  private Vector doDiscovery(ProcessBean p_processBean) throws Exception
  {
    s_log.fine("doDiscovery Begin");

    Vector l_foundTragets = new Vector();
    String l_enterpriseOption = null;
    String overwritePort = "NO";
    try
    {
      if (m_gateway == null)
      {
        s_log.severe("doDiscovery:  No GATEWAY FOUND FOR ENTERPRISE",
                     new Exception("No GATEWAY FOUND FOR ENTERPRISE"));;
        // The step fails with an empty exception and the index advances, so the next step is
        // reported at the following index.
        p_processBean.setThrowableForStep(m_stepIndex++, new Exception(""));
        return l_foundTragets;
      }
      // Resolves the agent URL monitoring the gateway; null or empty means no agent, reported
      // through the GATEWAY_AGENT_NOT_AVAILABLE message.
      String l_emdURL = SiebelUtil.getEMDUrl(m_connection, m_gateway, "siebel_gateway");
      if (l_emdURL == null || l_emdURL.equals(""))
      {
        setMessage("ERROR",
                   MessageFormat.format(m_rBundle.getString("GATEWAY_AGENT_NOT_AVAILABLE"),
                                        (new Object[] {m_gateway})));
        s_log.severe("doDiscovery:  No Agent installed on this host" + m_gateway,
                     new Exception("No Agent installed on this host " + m_gateway));;
        p_processBean.setThrowableForStep(m_stepIndex++, new Exception(""));
        return l_foundTragets;
      }
      p_processBean.addStep(null, m_rBundle.getString("DISCOVERY_SIEBEL_TOPOLOGY"));
      String l_gatewayPort = "";
      // A set port other than "2320" is appended only when the gateway name has no port yet:
      // gateway "gw1" with port "2321" sends "gw1:2321" and sets SIEBEL_UPDATE_ISSUE to "YES",
      // while "gw1:2321" is sent unchanged with "NO".
      if (m_gatewayPort != null && !m_gatewayPort.equals("2320"))
      {
        if (!checkGatewayWithPort(m_gateway))
        {
          l_gatewayPort = ":" + m_gatewayPort;
          overwritePort = "YES";
          s_log.fine("doDiscovery():  Reached to a situation where for non Default port Target Name is without port Number l_gatewayPort is" +
                     l_gatewayPort);
        }
      }
      else
        l_gatewayPort = "";

      if (m_internalName == null)
        l_enterpriseOption = "";
      else
        l_enterpriseOption = m_internalName;

      // A blank location is sent as a single space; otherwise spaces become "%20", so "C:\My
      // Gateway" becomes "C:\My%20Gateway"; either way the field itself is overwritten.
      if (m_gatewayLocation == null || (m_gatewayLocation.trim()).length() == 0)
      {
        s_log.fine("doDiscovery: Found empty Gateway location" + m_gatewayLocation);
        m_gatewayLocation = " ";
      }
      else

        m_gatewayLocation = m_gatewayLocation.replaceAll(" ", "%20");
      Vector warnings = new Vector();
      DiscoveryCategory discoveryCategory = new DiscoveryCategory("SIEBEL");
      discoveryCategory.setPluginId("oracle.sysman.empa");

      // Throws when no server manager credentials are stored; that is not a CommException, so it
      // leaves this method and reaches the caller's catch.
      getCredentials(m_gateway, "siebel_gateway");
      EnvVariable env = new EnvVariable("SIEBEL_USERNAME", m_siebelUser);
      discoveryCategory.addEnvVariable(env);
      // The password variable is the only one built with the extra true argument.
      env = new EnvVariable("SIEBEL_PASSWORD", m_siebelPass, true);
      discoveryCategory.addEnvVariable(env);
      env = new EnvVariable("SIEBEL_GATEWAY", m_gateway + l_gatewayPort);
      discoveryCategory.addEnvVariable(env);
      env = new EnvVariable("SIEBEL_ENTERPRISE", l_enterpriseOption);
      discoveryCategory.addEnvVariable(env);
      env = new EnvVariable("SIEBEL_GATEWAY_LOCATION", m_gatewayLocation);
      discoveryCategory.addEnvVariable(env);
      env = new EnvVariable("SIEBEL_UPDATE_ISSUE", overwritePort);
      discoveryCategory.addEnvVariable(env);

      // Sends "true" when automatic components are not to be discovered, and "false" otherwise.
      env = new EnvVariable("SIEBEL_DISC_AUTO_COMP", Boolean.toString(!isDiscoverAutoComp()));
      // if we need to discover all components in enterprise                                    
      discoveryCategory.addEnvVariable(env);
      
      s_log.fine("doDiscovery: Going to do the discovery");

      Vector categories = new Vector();
      categories.add(discoveryCategory);

      // Fills l_foundTragets and warnings in place rather than returning them.
      oracle.sysman.emSDK.core.discovery.target.DiscoveryUtils.discoverTargetsNow(EMSecurityContext.getSecurityContext(),
                                        "oracle.sysman.empa",
                                        l_emdURL, l_foundTragets, warnings, discoveryCategory, true, -1);
      s_log.fine("doDiscovery: Discovery Complete");
      // Any warning fails the whole step even when targets were found, and those targets are still
      // returned; a warning from script "101" also adds the invalid-location message. l_warning
      // grows across iterations, so each log line shows every warning so far.
      if (warnings.size() > 0)
      {
        StringBuffer l_warning = new StringBuffer();
        for (int i = 0; i < warnings.size(); i++)
        {
          DiscoveryWarning obj = (DiscoveryWarning)warnings.get(i);
          l_warning.append(obj.getWarning());
          if (obj.getScriptName().equals("101"))
            setMessage("ERROR", m_rBundle.getString("GATEWAY_SERVER_LOCATION_INVALID"));
          s_log.fine("doDiscovery " + l_warning.toString());
        }
        m_errorHeader = m_gateway;
        setMessage("ERROR", m_rBundle.getString("GATEWAY_DISCOVERY_FAILED"));

        Exception l_myEx = new Exception(m_rBundle.getString("INFO_ERR"));
        s_log.fine("doDiscovery: INFO_ERR");
        p_processBean.setLastExecutedStep(m_stepIndex);
        p_processBean.setThrowableForStep(m_stepIndex++, l_myEx);
      }
      else if (l_foundTragets.size() != 0)
      {
        s_log.fine("doDiscovery: Discovery Sucessful");
        p_processBean.setLastExecutedStep(m_stepIndex);
        p_processBean.setSuccessForStep(m_stepIndex++);
      }
    }
    catch (CommException p_commEx)
    {
      // A communication failure sets both header and message, overwriting any earlier message,
      // then records the throwable and advances the index.
      p_processBean.setLastExecutedStep(m_stepIndex);
      setMessage("ERROR", MessageFormat.format(m_rBundle.getString("DISCOVERY_COMM_ERROR_MSG"),
                                                    m_gateway));
      s_log.severe("doDiscovery: CommException occured while communicating with the agent : " +
                   p_commEx, new Object[] {  });
      m_errorHeader = m_rBundle.getString("ERR_HDR");
      m_errorMsg = "<b>" + MessageFormat.format(m_rBundle.getString("DISCOVERY_COMM_ERROR_MSG"),
                                                p_commEx.getMessage()) + "</b>";
      p_processBean.setThrowableForStep(m_stepIndex, p_commEx);
      p_processBean.setLastExecutedStep(m_stepIndex++);
    }
    s_log.fine("doDiscovery: Number of targets found =" + l_foundTragets.size());
    return l_foundTragets;
  }

  /*
   * Save discovered Information in repository
   */
  public void doSaveConfiguration()
  {
    if (s_log.isFineEnabled())
      s_log.fine("pushTargets  started ");

    ProcessBean l_processBean = ProcessBean.getProcessBean();
    String l_hostKey = null;
    Vector l_agentTargets = null;
    // Collects the new targets of every host so preferred credentials can be set for all of them
    // in one call.
    Vector l_allNewTargets = new Vector();
    HashMap l_errors = null;
    List l_hostList = null;
    try
    {
      l_processBean.addStep(null, m_rBundle.getString("DISC_UPD"));
      // A null list, when discoverUpdateInfo did not rebuild the lists and setTargets was not
      // called, is reported as no target found and aborts through the catch.
      if (m_newComponentsList == null)
      {
        StringBuffer l_errMsg = new StringBuffer();
        l_errMsg.append(m_rBundle.getString("NO_TARGET_FOUND`"));
        setMessage("ERROR", m_rBundle.getString("NO_TARGET_FOUND`"));
        throw new Exception(l_errMsg.toString());
      }
      if (m_newComponentsList != null && m_newComponentsList.getLength() > 0)
      {
        for (int i = 0; i < m_newComponentsList.getLength(); i++)
        {
          DictionaryData data = (DictionaryData)m_newComponentsList.getItem(i);
          l_hostKey = (String)data.selectValue(null, "emdTarget");
          TargetInstance l_instance = (TargetInstance)data.selectValue(null, "tgtInst");
          // Groups new targets into one cart per agent host key.
          getCart4Agent(l_hostKey, "NEW").add(l_instance);
        }
        l_hostList = Arrays.asList(m_newTgtCartMap.keySet().toArray());
        // The returned map holds "EMD_LIST" plus one error text per host that failed the check;
        // EMD_LIST is taken out so only host errors remain.
        l_errors = SiebelUtil.checkAgentStatus(l_hostList, m_connection, m_rBundle);
        m_emdMap = (HashMap)l_errors.get("EMD_LIST");
        l_errors.remove("EMD_LIST");
        // A single unreachable host blocks the push for all hosts: every new target of every cart
        // is summarized as an error; the loops repeat per failing host, but identical summary
        // texts collapse in the map.
        if (l_errors.size() > 0)
        {

          Iterator l_hostsIter = l_errors.keySet().iterator();
          StringBuffer l_msg = new StringBuffer();
          while (l_hostsIter.hasNext())
          {
            String l_host = (String)l_hostsIter.next();
            String l_msg1 = (String)l_errors.get(l_host);
            setMessage("ERROR", m_rBundle.getString("COMM_ERR_AGENT") + l_host);
            s_log.fine("doSaveConfiguration :ErrMsg " + l_msg1 + ": host : " + l_host);

            Iterator l_hostIterator = m_newTgtCartMap.keySet().iterator();            
            while (l_hostIterator.hasNext())
            {
              l_hostKey = (String)l_hostIterator.next();
              l_agentTargets = (Vector)m_newTgtCartMap.get(l_hostKey);

              String action = m_rBundle.getString("NEW_TARGET");            
              for (int l_processed = 0; l_processed < l_agentTargets.size(); l_processed++)
              {
                TargetInstance l_ti = (TargetInstance)l_agentTargets.get(l_processed);
                setSummaryMessage(action, l_ti.getName(), l_ti.getType(),  
                		          m_rBundle.getString("COMM_ERR_AGENT") + l_hostKey);                  
              }
            }
          
          }          
        } else 
        {                
          Iterator l_hostIterator = m_newTgtCartMap.keySet().iterator();
          while (l_hostIterator.hasNext())
          {
            l_hostKey = (String)l_hostIterator.next();
            l_agentTargets = (Vector)m_newTgtCartMap.get(l_hostKey);                
            // pushTargets returns a dirty flag; when true, that host's targets are summarized with
            // the agent communication error instead of as successes.
            boolean l_isDirty = DiscoveryUtils.pushTargets(l_hostKey, l_agentTargets, m_emdMap,
                                             m_connection, m_siebelEnt);
            l_allNewTargets.addAll(l_agentTargets);
            s_log.fine("doDiscovery: Parameters of pushtarget : " + l_hostKey + ", No. of targets : " +
                l_agentTargets.size());
                       
            String action = m_rBundle.getString("NEW_TARGET");            
            for (int l_processed = 0; l_processed < l_agentTargets.size(); l_processed++)
            {
              TargetInstance l_ti = (TargetInstance)l_agentTargets.get(l_processed);
              if(!l_isDirty)
            	  setSummaryMessage(action, l_ti.getName(), l_ti.getType(),  null);  
              else 
                setSummaryMessage(action, l_ti.getName(), l_ti.getType(),  
  		                       m_rBundle.getString("COMM_ERR_AGENT") + l_hostKey);    
            }
          }              
		  
		  // Set preferred credentials for the new targets
          log("doDiscovery", ":Going to set Pref cred : ", 1);
          // Here the dbstore is looked up from the repository for the enterprise, not taken from
          // the static discovered during discoverUpdateInfo.
          String dbStoreTarget = ReportUtil.getDBStore(m_connection, m_siebelEnt);
          HashMap dbstoreMap = null;
          if (dbStoreTarget != null)
            dbstoreMap = SiebelUtil.getSiebelDBStoreCreds(dbStoreTarget);
          String l_dbUser = null;
          String l_dbPassword = null;
          if (dbstoreMap != null)
          {
            l_dbUser = (String)dbstoreMap.get("SIEBEL_DBSTORE_USER");
            l_dbPassword = (String)dbstoreMap.get("SIEBEL_DBSTORE_PASSWORD");
          }
          // Refreshes the gateway credentials for setPrefCred; it throws, and so fails the save,
          // when none are stored.
          getCredentials(m_gateway, "siebel_gateway");
          // l_allNewTargets holds the new targets of every host, so preferred credentials
          // are set for all of them.
          List<TargetKey> targetKeyList = DiscoveryUtils.setPrefCred(m_siebelEnt, l_allNewTargets,
                                                                     l_dbUser, l_dbPassword, m_siebelUser,
                                                                     m_siebelPass);
          // A non-empty list holds the targets whose credentials could not be set; the failure is
          // only logged.
          if (targetKeyList.size() > 0)
            log("doDiscovery ", ": Error encountered in setting pref creds.", 1);
          else
            log("doDiscovery", " : preferred Creds Set sucessfully .", 1);
        }
      }
      // Each removed entry becomes a {name, type} pair; removeComps is true whenever the list has
      // at least one entry.
      if (m_removedComponentsList != null && m_removedComponentsList.getLength() > 0)
      {
        boolean removeComps = false;
        ArrayList delTargetList = new ArrayList();
        for (int z = 0; z < m_removedComponentsList.getLength(); z++)
        {
          DictionaryData data = (DictionaryData)m_removedComponentsList.getItem(z);
          String target = (String)data.selectValue(null, "name");
          String type = (String)data.selectValue(null, "type");
          String[] l_tmp = { target, type };
          delTargetList.add(l_tmp);
          removeComps = true;
        }
        if (removeComps)
        {          
          // err stays true only when deleteSiebelEntTgts returns normally; a thrown exception
          // flips it, is logged, and does not stop the save.
          boolean err = true;
          String action = m_rBundle.getString("DELETE_TARGET");        
          try
          {
        	  DiscoveryUtils.deleteSiebelEntTgts(m_connection, delTargetList);
          }
          catch (Exception ex)
          {
            err = false;
            s_log.severe("doSaveConfiguration:  Exception Occurred while Deleting Targets" +
                     ex.getMessage(), ex);
            SiebelUtil.printStackTrace(ex);
          }
          // Every removed entry gets a summary line, with EXCEPTION_OCCURED attached when the
          // delete threw.
          for (int z = 0; z < m_removedComponentsList.getLength(); z++)
          {
            DictionaryData data = (DictionaryData)m_removedComponentsList.getItem(z);
            String target = (String)data.selectValue(null, "name");
            String type = (String)data.selectValue(null, "type");
            if(err)
            	setSummaryMessage(action, target, type,null);
            else 
            	setSummaryMessage(action, target, type, m_rBundle.getString("EXCEPTION_OCCURED"));
          }
        }
      }

      // For each updated entry, keys ending in "oldVal" are skipped and the rest become
      // properties, so {"k": "new", "koldVal": "old"} yields k=new; the instance's properties are
      // replaced by just these changed values.
      for (int i = 0; i < m_updatedComponentsList.getLength(); i++)
      {
        DictionaryData data = (DictionaryData)m_updatedComponentsList.getItem(i);
        l_hostKey = (String)data.selectValue(null, "emdTarget");
        TargetInstance l_instance = (TargetInstance)data.selectValue(null, "tgtInst");
        TargetProperties props = new TargetProperties();
        ArrayList properties = (ArrayList)data.selectValue(null, "changedProp");
        Iterator iter = properties.iterator();
        while (iter.hasNext())
        {
          HashMap temp = (HashMap)iter.next();
          Iterator iter1 = temp.keySet().iterator();
          while (iter1.hasNext())
          {
            String key = (String)iter1.next();
            if (!key.endsWith("oldVal"))
            {
              String value = (String)temp.get(key);
              TargetProperty tgtProp = new TargetProperty(key, value);
              props.setProperty(tgtProp);
            }
          }

        }
        l_instance.setProperties(props);
        getCart4Agent(l_hostKey, "MODIFIED").add(l_instance);
      }
      l_hostList = Arrays.asList(m_modifiedTgtCartMap.keySet().toArray());
      // Agent status is checked again, for the hosts holding modified targets only, and m_emdMap
      // is replaced with the new result.
      l_errors = SiebelUtil.checkAgentStatus(l_hostList, m_connection, m_rBundle);
      m_emdMap = (HashMap)l_errors.get("EMD_LIST");
      l_errors.remove("EMD_LIST");

      Iterator l_hostIterator = m_modifiedTgtCartMap.keySet().iterator();
      while (l_hostIterator.hasNext())
      {
        String action = m_rBundle.getString("UPDATE_PROP");
        l_hostKey = (String)l_hostIterator.next();

        // Unlike new targets, an unreachable host here skips only its own cart, and each of its
        // targets is summarized as an error.
        if (l_errors.containsKey(l_hostKey))
        {
          l_agentTargets = (Vector)m_modifiedTgtCartMap.get(l_hostKey);
          String l_msg = (String)l_errors.get(l_hostKey);
          s_log.fine("doSaveConfiguration: " + l_msg + " for host : " + l_hostKey);
          for (int ii = 0; ii < l_agentTargets.size(); ii++)
          {
            TargetInstance lInstance = (TargetInstance)l_agentTargets.get(ii);
            setSummaryMessage(action, lInstance.getName(), lInstance.getType(),  
          		              m_rBundle.getString("COMM_ERR_AGENT") + l_hostKey);          	  
          }
        } 
        else 
        {
          s_log.fine("doSaveConfiguration: saving properties for target on host " + l_hostKey);
          l_agentTargets = (Vector)m_modifiedTgtCartMap.get(l_hostKey);
          // Passes the shared summary map so that property saves report into the same INFO and
          // ERROR maps.
          DiscoveryUtils.saveUpdatedTargetProperties(l_hostKey, l_agentTargets, m_connection, getUpdateSummary(), m_rBundle);          
        }        
      }
      // Marked successful before the timestamp and commit; if either throws, the catch records the
      // throwable on this same index.
      l_processBean.setSuccessForStep(m_stepIndex);
      // Full month name, day, year, 12-hour time with AM/PM marker and time zone, formatted in the
      // default locale.
      java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("MMMMM dd yyyy hh:mm:ss aaa z");
      SiebelUtil.updateTargetProperty(m_connection, "siebel_enterprise", m_siebelEnt, "LAST_UPDATE_TIME",
                                      df.format(new java.util.Date()));
      
      // One commit covers the deletes, the property saves and the timestamp made through
      // m_connection.
      m_connection.commit();
      l_processBean.setLastExecutedStep(m_stepIndex);
    }
    catch (Exception re)
    {
      s_log.severe("Exception occured while running doSaveConfiguration() : " + re.getMessage(),
                   re);
      // Rolls back whatever was done through m_connection before the error is reported.
      JDBCUtil.forceTransactionRollback(m_connection);
      m_errorHeader = m_rBundle.getString("UPD_ERR_HDR");
      if (m_errorMsg == null)
        m_errorMsg = "<b>" + re.getMessage() + "</b>";
      StackTraceElement[] ste = re.getStackTrace();
      for (int i = 0; i < ste.length; i++)
      {
        log("doSaveConfiguration", ste[i].getFileName() + ":" + ste[i].getLineNumber() + " - " +
            ste[i].getMethodName(), 0);
      }
      l_processBean.setThrowableForStep(m_stepIndex, re);
      l_processBean.setLastExecutedStep(m_stepIndex);
    }
    finally
    {
      // Runs after success or failure, handing the connection to JDBCUtil.close.
      JDBCUtil.close(m_connection);
    }
  }

  public String getErrorMsg()
  {
    return m_errorMsg;
  }

  public String getErrorHeader()
  {
    return m_errorHeader;
  }

  public void setConnection(OracleConnection p_connection)
  {
    this.m_connection = p_connection;
  }

  public String getGateway()
  {
    return m_gateway;
  }

  public String getGatewayPort()
  {
    return m_gatewayPort;
  }

  public String getGatewayLocation()
  {
    return m_gatewayLocation;
  }

  public int getTargetSize()
  {
    return m_targetSize;
  }

  public String getSiebelEnt()
  {
    return m_siebelEnt;
  }

  public void setGateway(String p_gateway)
  {
    this.m_gateway = p_gateway;
  }

  public void setInternalName(String p_name)
  {
    this.m_internalName = p_name;
  }

  public void setSiebelEnt(String p_siebelEnt)
  {
    this.m_siebelEnt = p_siebelEnt;
  }

  public void setSiebelEntType(String p_siebelEntType)
  {
    this.m_siebelEntType = p_siebelEntType;
  }

  public String getSiebelEntType()
  {
    return m_siebelEntType;
  }

  public void setEvent(String p_event)
  {
    this.m_event = p_event;
  }

  public void setGatewayPort(String p_gatewayPort)
  {
    this.m_gatewayPort = p_gatewayPort;
  }

  public void setGatewayLocation(String p_gatewayLocation)
  {
    // Stored trimmed; a null location throws NullPointerException here.
    this.m_gatewayLocation = p_gatewayLocation.trim();
  }

  public String getWorkflow()
  {
    return m_workflow;
  }

  public void setWorkflow(String p_workflow)
  {
    // The value " null" marks that no workflow has been discovered for the enterprise.
    this.m_workflow = p_workflow;
    s_log.fine("SET THE WORKFLOW   " + m_workflow);
  }

  /**
   * Loads server manager credentials for the given target into m_siebelUser and m_siebelPass; a
   * null or empty map throws instead, leaving the earlier values in place.
   */
  private void getCredentials(String p_targetName, String p_targetType) throws Exception
  {
    HashMap map = SiebelUtil.getSvrMgrCreds(p_targetName, p_targetType);
    log("getCredentials", "discoverUpdateInfo gateway =" + m_gateway, 1);
    if (map != null && map.size() > 0)
    {
      m_siebelUser = (String)map.get("SIEBEL_USER");
      m_siebelPass = (String)map.get("SIEBEL_PASSWORD");

    }
    else
    {
      throw new Exception("Server Manager Monitoring Credentials are not set.");
    }
  }

  /**
   * Only "INFO" and "ERROR" exist in m_messageColl; any other type finds no map and throws
   * NullPointerException.
   */
  private void setMessage(String p_msgType, String p_msg)
  {
    HashMap msg = (HashMap)m_messageColl.get(p_msgType);
    msg.put(p_msg, p_msg);
  }


  /**
   * Supplies the three lists directly, so doSaveConfiguration can run without a prior
   * discoverUpdateInfo.
   */
  public void setTargets(GenDataObjectList p_newComponentsList,
                         GenDataObjectList p_removedComponentsList,
                         GenDataObjectList p_updatedComponentsList)
  {
    m_newComponentsList = p_newComponentsList;
    m_removedComponentsList = p_removedComponentsList;
    m_updatedComponentsList = p_updatedComponentsList;
  }

  /**
   * Returns the cart for the host under "NEW", "DELETE" or "MODIFIED", creating and registering an
   * empty Vector on first use; any other operation returns null.
   */
  private Vector getCart4Agent(String p_host, String p_operation)
  {
    Vector l_resultCart = null;
    if ("NEW".equals(p_operation))
    {
      l_resultCart = (Vector)m_newTgtCartMap.get(p_host);
      if (l_resultCart == null)
      {
        l_resultCart = new Vector();
        m_newTgtCartMap.put(p_host, l_resultCart);
      }
    }
    else if ("DELETE".equals(p_operation))
    {
      l_resultCart = (Vector)m_deleteTgtCartMap.get(p_host);
      if (l_resultCart == null)
      {
        l_resultCart = new Vector();
        m_deleteTgtCartMap.put(p_host, l_resultCart);
      }
    }
    else if ("MODIFIED".equals(p_operation))
    {
      l_resultCart = (Vector)m_modifiedTgtCartMap.get(p_host);
      if (l_resultCart == null)
      {
        l_resultCart = new Vector();
        m_modifiedTgtCartMap.put(p_host, l_resultCart);
      }
    }

    return l_resultCart;
  }

  public GenDataObjectList getNewTargetList()
  {
    return m_newComponentsList;
  }

  public GenDataObjectList getDeletedTargetList()
  {
    return m_removedComponentsList;
  }
  public GenDataObjectList getUpdatedTargetList()
  {
    return m_updatedComponentsList;
  }

  public HashMap getUpdateSummary()
  {
	return m_updateSummary;
  }

  public void setUpdateSummary(HashMap updateSummary)
  {
    this.m_updateSummary = updateSummary;
  }

  /**
   * Type 0 logs at severe, 1 at fine only when enabled, 2 at info; any other type logs nothing.
   */
  private static void log(String p_methodName, String p_msg, int p_type)
  {
    switch (p_type)
    {
    case 0:
      s_log.severe(p_methodName + ": " + p_msg, new Object[] {  });
      break;
    case 1:
      if (s_log.isFineEnabled())
        s_log.fine(p_methodName + ": " + p_msg);
      break;
    case 2:
      s_log.info(p_methodName + ": " + p_msg, new Object[] {  });
      break;
    }
  }

  /**
   * True when the name holds a ":" with text after it: "gw1:2321" splits into two parts and
   * returns true, "gw1" gives one part and false, and "gw1:" also gives one part because split
   * drops trailing empty strings.
   */
  boolean checkGatewayWithPort(String gateway)
  {
    String[] split = gateway.split(":");
    if (split.length == 1)
      return false;
    else
      return true;
  }

  /**
   * A null errorMsg files "action--target--type" under INFO; otherwise "--errorMsg" is appended
   * and the text goes under ERROR. Each text is both key and value, so repeats collapse into one
   * entry.
   */
  public void setSummaryMessage(String action, String target, String targetType, String errorMsg)  
  {
	  HashMap map = null;
	  if(errorMsg == null)
	  {
		  map = (HashMap) m_updateSummary.get("INFO");
		  if(map == null)
		  {
			  map = new HashMap();
			  m_updateSummary.put("INFO", map);  
		  }
		  String msg = action+"--"+ target + "--" +targetType;
		  map.put(msg,msg);
		  
	  }
	  else
	  {
		  map = (HashMap) m_updateSummary.get("ERROR");
		  if(map == null)
		  {
			  map = new HashMap();
			  m_updateSummary.put("ERROR", map);  
		  }
		  String msg = action+"--"+ target + "--" +targetType+"--"+errorMsg;
		  map.put(msg,msg);		  
	  }
		  
  }

  /**
   * When false, doDiscovery asks the agent for every component in the enterprise by sending
   * SIEBEL_DISC_AUTO_COMP as "true".
   */
  public void setDiscoverAutoComp(boolean discoverAutoComp)
  {
    this.discoverAutoComp = discoverAutoComp;
  }

  public boolean isDiscoverAutoComp()
  {
    return discoverAutoComp;
  }

}
