/*
 * Gathers the components, nodes and cluster settings chosen in the UI and turns them into a
 * submitted job for the procedure named COHERENCE_NODE_ORACLE_SOFTWARE. UI code fills the bean
 * through its add, set and credential methods. submitProcedure then calls prepareProcedureData,
 * which groups nodes by host, resolves path placeholders and sorts each component into a copy set
 * or an unzip set. submitProcedure then writes one host target per node and one cluster target
 * into the procedure configuration. Host credentials live in a host-keyed map that getUniqueHosts
 * seeds with empty entries and checkForPreferredCreds fills with preferred credentials.
 */
package oracle.sysman.pp.coherenceprov.ui;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.ias.coherence.CoherenceUtil;
import oracle.sysman.ias.coherence.HostCredsSelectBean;
import oracle.sysman.ias.coherence.JobUtil;
import oracle.sysman.pp.coherenceprov.ui.model.CoherenceClusterInfo;
import oracle.sysman.pp.coherenceprov.ui.model.CoherenceComponentInfo;
import oracle.sysman.pp.coherenceprov.ui.model.CoherenceNodeInfo;
import oracle.sysman.pp.coherenceprov.util.CoherenceProvDAO;

import org.apache.log4j.Category;

/**
 *  This Class is used for setting the Parameters for Job
 */

public class CoherenceProvRuntimeDataBean
{
  private static final Category LOGGER = Category.getInstance(CoherenceProvRuntimeDataBean.class);

  /**
   * Keys of the per-node details map built in prepareProcedureData: NODE_INFO holds the node, and
   * COMPONENT_DETAILS holds a map whose COPYING_COMPS and UNZIPPING_COMPS entries map component
   * names to prepared component copies.
   */
  private static final String NODE_INFO = "nodeInfo";
  private static final String COMPONENT_DETAILS = "componentDetails";
  private static final String COPYING_COMPS = "copyingComponents";
  private static final String UNZIPPING_COMPS = "unzippingComponents";
  /**
   * Suffix compared case-sensitively against the end of a component file name to choose between
   * unzipping and plain copying.
   */
  private static final String ZIP_EXT = ".zip";
  /**
   * Placeholders replaced in start scripts and destination directories. INSTALL_DIR is tried
   * first, so a string holding both only gets the install directory substituted, and only the
   * first occurrence is replaced.
   */
  private static final String COHERENCE_HOME = "${COHERENCE_HOME}";
  private static final String INSTALL_DIR = "${INSTALL_DIR}";
  private static final String APP_HOME = "${APP_HOME}";

  private String m_procGuid;
  private String m_instanceName;
  /**
   * Components as entered in the UI; prepareProcedureData works on copies of them so these stay
   * unchanged.
   */
  private List m_componentList;
  /**
   * Nodes being added; in update mode prepareProcedureData replaces this list with the cluster's
   * selected nodes and sorts it.
   */
  private List<CoherenceNodeInfo> m_nodeList;
  private CoherenceClusterInfo m_clusterInfo;
  /**
   * Built by prepareProcedureData: host name to a list of three lists (nodes needing binaries,
   * nodes only started, all nodes), with hosts ordered by the first sorted node on each.
   */
  private Map m_hostMap;
  /**
   * Host name to credential reference; a null value means no credential has been chosen or found
   * yet for that host.
   */
  private Map<String, EMCredentialReference> m_hostCredsMap;
  /**
   * Set after the first preferred credential lookup so that lookup runs at most once per bean.
   */
  private boolean m_prefCredCheckDone = false;

  /**
   * Both lists start empty and the cluster info starts as a fresh object, so the lookup methods
   * can run before any setter is called.
   */
  public CoherenceProvRuntimeDataBean (String procGuid, String instName)
  {
    m_procGuid = procGuid;
    m_instanceName = instName;
    m_componentList = new ArrayList ();
    m_nodeList = new ArrayList<CoherenceNodeInfo> ();
    m_clusterInfo = new CoherenceClusterInfo ();
  }

  /**
   * Does nothing until the host map exists (created by storeHostCred or getUniqueHosts) and then
   * runs only once. For each host whose reference is null it asks the host credential selection
   * bean for the preferred credential, and keeps the result only if it actually carries a
   * credential.
   */
  public void checkForPreferredCreds (PageInfo pageInfo)
  {
    if ((!m_prefCredCheckDone) && (m_hostCredsMap != null))
    {
      // An exception ends the loop for the remaining hosts, yet the flag below is still set, so
      // those hosts stay null unless storeHostCred sets them later.
      try
      {
        Iterator itr = m_hostCredsMap.keySet ().iterator ();
        while (itr.hasNext ())
        {
          String host = (String) itr.next ();
          EMCredentialReference ref = m_hostCredsMap.get (host);
          if (ref == null)
          {
            ref = JobUtil.getHostPreferredCredentialReferenceCredSet ();
            HostCredsSelectBean credsSegmentBean = JobUtil.getHostCredsSelectBean (pageInfo);
            credsSegmentBean.setCredentialReference (ref);
            credsSegmentBean.setAssociatedHostTarget (host);
            ref = credsSegmentBean.getHostCredsSegmentBean ()
                .getCredentialReference ();
            if (ref.getCredential () != null)
            {
              // Putting a value for a key already present is not a structural change to a HashMap,
              // so the keySet iterator above stays valid.
              m_hostCredsMap.put (host, ref);
            }
          }
        }

      }
     catch (EMCredentialException credEx)
     {
       LOGGER.debug ("Preferred creds possibly not set: " + credEx.getMessage ());
     }
      catch (Exception ex)
      {
        LOGGER.warn ("Could not get preferred creds", ex);
      }
      m_prefCredCheckDone = true;
    }
  }

  /**
   * Creates the map lazily; once it exists, getUniqueHosts no longer seeds null entries for other
   * hosts.
   */
  public void storeHostCred (String host, EMCredentialReference ref)
  {
    if (m_hostCredsMap == null)
    {
      m_hostCredsMap = new HashMap<String, EMCredentialReference> ();
    }
    m_hostCredsMap.put (host, ref);
  }

  /**
   * Returns null both when no map exists and when the host has no stored or resolved credential;
   * submitProcedure attaches this value to every target of the host as is.
   */
  public EMCredentialReference getCredRef (String host)
  {
    if (m_hostCredsMap == null)
    {
      return null;
    }
    return m_hostCredsMap.get (host);
  }

  /**
   * Builds m_hostMap for submitProcedure. Nodes are grouped by host, each node's start script
   * placeholder is resolved, and each node needing binaries gets per-component copies. Those
   * copies have their destination resolved for that node and are split into copy and unzip maps.
   */
  private void prepareProcedureData ()
  {
    // In update mode the job acts on the existing nodes ticked for update instead of the newly
    // added ones.
    if (m_clusterInfo.getUpdateNodes ())
    {
      //get nodes to be added/removed to/from existing cluster
      m_nodeList = m_clusterInfo.getNodesSelectedForUpdate ();
    }
    // Uses the node class's natural ordering, which Collections.sort requires; it fixes the order
    // of hosts in the linked map and of nodes within each host.
    Collections.sort (m_nodeList);
    m_hostMap = new LinkedHashMap ();
    Iterator nodeIter = m_nodeList.iterator ();
    while (nodeIter.hasNext ())
    {
      //store the information for the node to be updated/started
      //key is host name, value is all the nodes for that host name (a list containing three lists:
      //nodes that require binary copy, those that don't, and all nodes)
      CoherenceNodeInfo nodeInfo = (CoherenceNodeInfo) nodeIter.next ();
      String hostName = nodeInfo.getHostName ();
      List nodeList = null;
      // The first node seen for a host creates its three sub-lists; index 2 stays empty until the
      // loop after this one fills it.
      if ((nodeList = (List) m_hostMap.get (hostName)) == null)
      {
        nodeList = new ArrayList ();
        m_hostMap.put (hostName, nodeList);
        List nodesWithBin = new ArrayList ();
        List nodesWithoutBin = new ArrayList ();
        List allNodes = new ArrayList ();
        nodeList.add (nodesWithBin);
        nodeList.add (nodesWithoutBin);
        nodeList.add (allNodes);
      }
      //replace ${INSTALL_DIR} with the value of installDir
      String startScript = nodeInfo.getStartScript ();
      // Example: a start script of ${INSTALL_DIR}/bin/start.sh with install dir /u01/coh becomes
      // /u01/coh/bin/start.sh; the node object itself is changed, so a second call finds no
      // placeholder left.
      int scriptIndex = startScript.indexOf (INSTALL_DIR);
      if (scriptIndex != -1)
      {
        String installDir = nodeInfo.getInstallDir ();
        StringBuffer buf = new StringBuffer ();
        String prefix = startScript.substring (0, scriptIndex);
        if (prefix != null && prefix.length () > 0)
        {
          buf.append (prefix);
        }
        buf.append (installDir);
        String suffix = startScript.substring (scriptIndex
            + INSTALL_DIR.length ());
        if (suffix != null && suffix.length () > 0)
        {
          buf.append (suffix);
        }
        nodeInfo.setStartScript (buf.toString ());
      }
      else if (startScript.indexOf (COHERENCE_HOME) != -1)
      {
        // Same substitution with the node's home directory, used only when no INSTALL_DIR
        // placeholder is present.
        scriptIndex = startScript.indexOf (COHERENCE_HOME);
        String cohHome = nodeInfo.getCoherenceHome ();
        StringBuffer buf = new StringBuffer ();
        String prefix = startScript.substring (0, scriptIndex);
        if (prefix != null && prefix.length () > 0)
        {
          buf.append (prefix);
        }
        buf.append (cohHome);
        String suffix = startScript.substring (scriptIndex
            + COHERENCE_HOME.length ());
        if (suffix != null && suffix.length () > 0)
        {
          buf.append (suffix);
        }
        nodeInfo.setStartScript (buf.toString ());
      }
      // componentDetails is attached only for nodes needing binaries; start-only nodes keep just
      // NODE_INFO, which submitProcedure reads as having no components.
      Map componentDetails = new HashMap ();
      Map nodeDetails = new HashMap ();
      nodeDetails.put (NODE_INFO, nodeInfo);
      //Some nodes do not require binary copying
      if (nodeInfo.getStartNodeOnlyNoCopyingBinaries ())
      {
        // Start-only nodes go to list 1 and skip all component preparation below.
        List nodesWithouBin = (List) nodeList.get (1);
        nodesWithouBin.add (nodeDetails);
        continue; //dont have to process the zip or jar files to be copied
      }
      List nodesWithBin = (List) nodeList.get (0);
      nodesWithBin.add (nodeDetails);
      nodeDetails.put (COMPONENT_DETAILS, componentDetails);
      //Prepare the components information for this particular host 
      //The key is component name and the value is the CoherenceComponent object
      //for a host a file may need to be 
      //(1) copied
      //(2) copied and unzipped 
      //The following properties of the CoherenceComponentInfo object need to be updated
      //destinationDirectory, fileNameWithoutPath
      Map copyingComps = new HashMap ();
      Map unzippingComps = new HashMap ();
      componentDetails.put (COPYING_COMPS, copyingComps);
      componentDetails.put (UNZIPPING_COMPS, unzippingComps);
      // Every UI component is prepared separately for each node, because the destination directory
      // depends on that node's install dir and home.
      Iterator compIter = m_componentList.iterator ();
      while (compIter.hasNext ())
      {
        CoherenceComponentInfo compInfo = (CoherenceComponentInfo) compIter
            .next ();
        try
        {
          //Make a copy of the information because the original object corresponds
          //to the information present in the UI and hence must be maintained that way
          CoherenceComponentInfo newCompInfo = compInfo.copy ();
          String fileName = newCompInfo.getFileName ();
          // Components without a file name are left out of both maps, so the job gets nothing for
          // them.
          if (fileName == null || fileName.length () <= 0)
          {
            continue; //there is no packaged component for this component
          }
          //classify if the component needs to be unzipped or just copied
          if (fileName.length () > ZIP_EXT.length ())
          {
            //avoid a substring out of range exception
            String fileExt = fileName.substring (fileName.length ()
                - ZIP_EXT.length ());
            // Example: lib.zip (7 chars) ends in .zip and is unzipped; app.jar is copied. A name
            // of exactly .zip, or LIB.ZIP, is also copied, because the check needs a longer name
            // and is case-sensitive.
            if (ZIP_EXT.equals (fileExt))
            {
              unzippingComps.put (newCompInfo.getComponentName (), newCompInfo);
            }
            else
            {
              copyingComps.put (newCompInfo.getComponentName (), newCompInfo);
            }
          }
          else
          {
            //must only be copied instead of unziiping
            //it is not necessary to do the substring comparison in this case
            copyingComps.put (newCompInfo.getComponentName (), newCompInfo);
          }
          // The copy is already in one of the maps here, so any failure in the steps below is
          // undone by the removal in the catch.
          String destDir = newCompInfo.getDestinationDirectory ();
          int index = -1;
          // Example: ${COHERENCE_HOME}/lib with home /opt/coh becomes /opt/coh/lib; a directory
          // with neither placeholder is used unchanged.
          if ((index = destDir.indexOf (INSTALL_DIR)) != -1)
          {
            String installDir = nodeInfo.getInstallDir ();
            StringBuffer buf = new StringBuffer ();
            String prefix = destDir.substring (0, index);
            if (prefix != null && prefix.length () > 0)
            {
              buf.append (prefix);
            }
            buf.append (installDir);
            String suffix = destDir.substring (index + INSTALL_DIR.length ());
            if (suffix != null && suffix.length () > 0)
            {
              buf.append (suffix);
            }
            newCompInfo.setDestinationDirectory (buf.toString ());
          }
          else if ((index = destDir.indexOf (COHERENCE_HOME)) != -1)
          {
            String cohHome = nodeInfo.getCoherenceHome ();
            StringBuffer buf = new StringBuffer ();
            String prefix = destDir.substring (0, index);
            if (prefix != null && prefix.length () > 0)
            {
              buf.append (prefix);
            }
            buf.append (cohHome);
            String suffix = destDir
                .substring (index + COHERENCE_HOME.length ());
            if (suffix != null && suffix.length () > 0)
            {
              buf.append (suffix);
            }
            newCompInfo.setDestinationDirectory (buf.toString ());

          }

          //the procedure also requires just the filename without the full path
          int pathIndex = fileName.lastIndexOf (CoherenceUtil
              .getFileSeparator (fileName));
          // The separator is the one CoherenceUtil.getFileSeparator picks for this name. With / as
          // separator, /stage/lib.zip becomes lib.zip, and a name without a separator is used
          // whole.
          String fileNameWithoutPath = fileName;
          if (pathIndex != -1)
          {
            fileNameWithoutPath = fileName.substring (pathIndex + 1);
          }
          newCompInfo.setFileNameWithoutPath (fileNameWithoutPath);
        }
        catch (Exception e)
        {
          // Removing by name drops the partly prepared copy for this node only; the other
          // components and nodes still go into the job.
          LOGGER.error ("Failed to prepare procedure data: ", e);
          copyingComps.remove (compInfo.getComponentName ());
          unzippingComps.remove (compInfo.getComponentName ());
        }
      }
    }
    // Fills list 2 of each host with the nodes needing binaries first, then the start-only ones;
    // submitProcedure walks only this list.
    Iterator mapIter = m_hostMap.values ().iterator ();
    while (mapIter.hasNext ())
    {
      //list of all the nodes for a particular host, use list 0 and 1 to create this list
      List nodeList = (List) mapIter.next ();
      List allNodes = (List) nodeList.get (2);
      List nodesWithBin = (List) nodeList.get (0);
      allNodes.addAll (nodesWithBin);
      List nodesWithoutBin = (List) nodeList.get (1);
      allNodes.addAll (nodesWithoutBin);
    }
  }

  /**
   * Submits the job over the request's database connection. Any exception from data preparation,
   * credential or plugin root lookup, or the procedure API is thrown to the caller and leaves
   * nothing submitted by this call.
   */
  public void submitProcedure (HttpServletRequest request) throws Exception
  {
    LOGGER.debug ("INSIDE SUBMIT JOB:" + m_procGuid);

    OracleConnection conn = (OracleConnection) CoherenceProvDAO
        .getConnection (request);
    ProcedureManagerFactory procMngrFactory = ProcedureManagerFactory
        .instance (conn);

    ProcedureManager procMgr = procMngrFactory.getManager ();

    // Must run before m_hostMap is read below; it also rewrites start scripts and, in update mode,
    // replaces the node list.
    prepareProcedureData ();
    
    String userName = LoginUtil.getUserName(request);

    CoherenceProvScheduleSegmentBean schedulerBean = (CoherenceProvScheduleSegmentBean) request
                    .getSession ().getAttribute ("CoherenceScheduler_");
    if (schedulerBean== null) {
    	LOGGER.error ("SCHEDULAR BEAN not set properly");
    }
    // The latest version of the named procedure is used, and its configuration supplies the
    // coherenceNodes and coherenceTargets lists filled below.
    Procedure proc = procMgr.getLatestProcedureByName ("COHERENCE_NODE_ORACLE_SOFTWARE");
    ProcedureConfiguration procConfiguration = procMgr.createProcedureConfiguration (proc);
    ConfigData configData = procConfiguration.getConfigData ();
    
    TargetList nodeTargetList = configData.getTargetList ("coherenceNodes");
    TargetList coherenceTargetList = configData.getTargetList ("coherenceTargets");

    boolean performDiscovery = false;
    CoherenceNodeInfo mgmtNodeInfo = null;

    Iterator hostIter = m_hostMap.values ().iterator ();
    while (hostIter.hasNext ())
    {
      List hostNodes = (List) hostIter.next ();
      //all the nodes for a particular host
      List allNodes = (List) hostNodes.get (2);
      Iterator nodeIter = allNodes.iterator ();
      //add the nodeTarget for each nodeTargetName
      while (nodeIter.hasNext ())
      {
        // Each node, not each host, gets its own host target, so two nodes on one host give two
        // targets with the same name.
        Target nodeTarget = nodeTargetList.createTarget ();

        nodeTargetList.add (nodeTarget);
        //set all the properties of the nodeTarget
        TargetList copyingCompTargetList = (TargetList) nodeTarget.getProperty ("copyingComponentsList");
        TargetList unzippingCompTargetList = (TargetList) nodeTarget.getProperty ("unzippingComponentsList");
        //the following map unfiltered map contains all the information of the node as well
        //as the components to be copied for that node
        Map nodeDetails = (Map) nodeIter.next ();
        CoherenceNodeInfo nodeInfo = (CoherenceNodeInfo) nodeDetails.get (NODE_INFO);
        String hostName = nodeInfo.getHostName ();
        // A host without an agent plugin root aborts the whole submission with
        // IllegalArgumentException before the job is submitted.
        String pluginRoot = CoherenceUtil.getEmasAgentPluginRoot (hostName, conn);
        if (pluginRoot == null)
        {
          throw new IllegalArgumentException (
              "emas pluginRoot not found for host: " + hostName);
        }
        nodeTarget.setName (hostName);
        nodeTarget.setType ("host");

        String nodeTargetName = CoherenceUtil.getNodeTargetName (nodeInfo
            .getNodeId (), m_clusterInfo.getTargetName (), conn);
        
        // The node target name is looked up for every node but only sent in update mode; new nodes
        // always get n/a.
        if (m_clusterInfo.getUpdateNodes ())
        {
          nodeTarget.setProperty ("nodeTargetName", procMgr.createScalarValue (replaceNullWithNA(nodeTargetName)));
        }
        else
        {
          nodeTarget.setProperty ("nodeTargetName", procMgr.createScalarValue ("n/a"));
        }
        // A new cluster is named by its cluster name, an existing one by its target name; a blank
        // value becomes n/a.
        if (m_clusterInfo.getAddToNewCluster ())
        {
          nodeTarget.setProperty ("clusterTargetName", procMgr.createScalarValue (replaceNullWithNA(m_clusterInfo.getClusterName ())));
        }
        else
        {
          nodeTarget.setProperty ("clusterTargetName", procMgr.createScalarValue (replaceNullWithNA(m_clusterInfo.getTargetName ())));
        }
        //the following credentials are always written in terms of defaultHostCred for the procedure
        nodeTarget.addCredential ("defaultHostCred", getCredRef(hostName));
        //now set the properties
        nodeTarget.setProperty ("stopNodeProcess", procMgr.createScalarValue (String.valueOf (m_clusterInfo.getUpdateNodes ())));
        //processIds to be stopped
        nodeTarget.setProperty ("processIds", procMgr.createScalarValue (replaceNullWithNA(nodeInfo.getActualProcessIds ())));
        
        // Example with separator /: a plugin root of /agent/plugin gives
        // /agent/plugin/scripts/coherence/stop-process.pl.
        String fileSep = CoherenceUtil.getFileSeparator (pluginRoot);
        nodeTarget.setProperty ("stopScript", procMgr.createScalarValue (
            pluginRoot + fileSep + "scripts" + fileSep + "coherence" + fileSep + "stop-process.pl"));
        nodeTarget.setProperty ("emasAgentPluginRoot", procMgr.createScalarValue (replaceNullWithNA(pluginRoot)));
        //set the coherenceHome for the host
        nodeTarget.setProperty ("coherenceHome", procMgr.createScalarValue (nodeInfo.getCoherenceHome ()));
        //set the start script for the host
        nodeTarget.setProperty ("startScript", procMgr.createScalarValue (nodeInfo.getStartScript ()));
        
        nodeTarget.setProperty ("nodeName", procMgr.createScalarValue (nodeInfo.getNodeName()));
        
        nodeTarget.setProperty ("clusterName", procMgr.createScalarValue (m_clusterInfo.getClusterName ()));
        
        nodeTarget.setProperty ("licenseMode", procMgr.createScalarValue (m_clusterInfo.getLicenseMode()));
        
        //set jamConsoleHost
        nodeTarget.setProperty ("jamConsoleHost", procMgr.createScalarValue (replaceNullWithNA(nodeInfo.getJamConsoleHost())));

        //set jamConsolePort
        nodeTarget.setProperty("jamConsolePort", procMgr.createScalarValue (replaceNullWithNA(nodeInfo.getJamConsolePort())));

        //multicast
        String clusterAddress = m_clusterInfo.getClusterAddress ();
        // An address of only spaces is passed on as is, while the port below is trimmed before its
        // blank check.
        if (clusterAddress == null || clusterAddress.length () == 0) {
          clusterAddress = "n/a";
        }
        nodeTarget.setProperty ("clusterAddress", procMgr.createScalarValue (clusterAddress));
        
        String clusterPort = m_clusterInfo.getClusterPort ();
        if (clusterPort == null || clusterPort.trim().length () == 0)  {
          clusterPort = "n/a";
        }
        nodeTarget.setProperty ("clusterPort", procMgr.createScalarValue (clusterPort));

        // The value is sent wrapped in double quotes, e.g. h1:8088 becomes "h1:8088"; only null
        // becomes n/a, so an empty value is sent as two quote marks.
        if (nodeInfo.getWKAAddresses () != null) {
          //add string quotes to address
          nodeTarget.setProperty ("wkaPort", procMgr.createScalarValue ("\"" + nodeInfo.getWKAAddresses () + "\""));
        } else  {
          //assign to NA
          nodeTarget.setProperty ("wkaPort", procMgr.createScalarValue ("n/a"));
        }
        nodeTarget.setProperty ("bulkOpsMbean", procMgr.createScalarValue (nodeInfo.getBulkOpsMbean()));
        
        //set site name, rack name , machine name
        nodeTarget.setProperty ("siteName", procMgr.createScalarValue (nodeInfo.getSiteName()));
        
        nodeTarget.setProperty ("rackName", procMgr.createScalarValue (nodeInfo.getRackName()));
        
        nodeTarget.setProperty ("machineName", procMgr.createScalarValue (nodeInfo.getMachineName()));
        
        nodeTarget.setProperty ("oracleMachineName", procMgr.createScalarValue (nodeInfo.getHostName()));
        
        nodeTarget.setProperty ("roleName", procMgr.createScalarValue (nodeInfo.getRoleName ()));
        
        nodeTarget.setProperty ("processName", procMgr.createScalarValue (nodeInfo.getProcessName ()));
        
        nodeTarget.setProperty ("jmxRemotePort", procMgr.createScalarValue (replaceEmptyString(nodeInfo.getJmxRemotePort(), "n/a")));
        
				// If several nodes are marked primary management nodes, the last one in host and
				// node order is the one used for discovery.
				if (nodeInfo.getIsPrimaryManagementNode ())
        {
          performDiscovery = true;
          mgmtNodeInfo = nodeInfo;
        }
				
        // Authentication is enabled only when both user name and password are non-blank and
        // neither is the literal n/a.
        if (nodeInfo.getJmxUserName() != null 
            && nodeInfo.getJmxUserName().trim().length() > 0 
            && !"n/a".equals(nodeInfo.getJmxUserName()) 
            && nodeInfo.getJmxPassword() != null 
            && nodeInfo.getJmxPassword().trim().length() > 0 
            && !"n/a".equals(nodeInfo.getJmxPassword())) {             
          nodeTarget.setProperty ("jmxEnableAuth", procMgr.createScalarValue ("true"));
        } else {
          nodeTarget.setProperty ("jmxEnableAuth", procMgr.createScalarValue ("false"));          
        }
        
        nodeTarget.setProperty ("unicastAddress", procMgr.createScalarValue (replaceEmptyString(nodeInfo.getUnicastAddress(), "n/a")));
        
        nodeTarget.setProperty ("unicastPort", procMgr.createScalarValue (replaceEmptyString(nodeInfo.getUnicastPort(), "n/a")));
        
        nodeTarget.setProperty ("copyingComponentsList", copyingCompTargetList);
        nodeTarget.setProperty ("unzippingComponentsList", unzippingCompTargetList);
        boolean copyDir = false;
        boolean unzipDir = false;
        //based on the copying and unzipping components, add the targets to
        //the corresponding copyingComponentsList and/or unzippingComponentsList
        Map compDetails = (Map) nodeDetails.get (COMPONENT_DETAILS);
        Map unzipCompMap = null;
        if (compDetails != null)
        {
          unzipCompMap = (Map) compDetails.get (UNZIPPING_COMPS);
        }
        if (unzipCompMap != null)
        {
          // Each unzip component becomes a host target on the same host carrying its library path,
          // bare file name and resolved destination.
          Iterator unzipIter = unzipCompMap.values ().iterator ();
          while (unzipIter.hasNext ())
          {
            unzipDir = true;
            CoherenceComponentInfo compInfo = (CoherenceComponentInfo) unzipIter
                .next ();
            Target unzipTarget = unzippingCompTargetList.createTarget ();
            unzippingCompTargetList.add (unzipTarget);
            unzipTarget.setName (hostName);
            unzipTarget.setType ("host");
            //set credentials
            unzipTarget.addCredential ("defaultHostCred", getCredRef(hostName));
            unzipTarget.setProperty ("componentPath", procMgr
                .createScalarValue (compInfo.getLibraryPath ()));
            unzipTarget.setProperty ("fileNameWithoutPath", procMgr
                .createScalarValue (compInfo.getFileNameWithoutPath ()));
            unzipTarget.setProperty ("destinationDirectory", procMgr
                .createScalarValue (compInfo.getDestinationDirectory ()));
          }
        }
        Map copyingCompMap = null;
        if (compDetails != null)
        {
          copyingCompMap = (Map) compDetails.get (COPYING_COMPS);
        }
        if (copyingCompMap != null)
        {
          // Same shape as the unzip targets above, added to the copying list instead.
          Iterator copyingIter = copyingCompMap.values ().iterator ();
          while (copyingIter.hasNext ())
          {
            copyDir = true;
            CoherenceComponentInfo compInfo = (CoherenceComponentInfo) copyingIter
                .next ();
            Target copyingTarget = copyingCompTargetList.createTarget ();
            copyingCompTargetList.add (copyingTarget);
            copyingTarget.setName (hostName);
            copyingTarget.setType ("host");
            //set credentials
            copyingTarget.addCredential ("defaultHostCred", getCredRef(hostName));
            copyingTarget.setProperty ("componentPath", procMgr
                .createScalarValue (compInfo.getLibraryPath ()));
            copyingTarget.setProperty ("fileNameWithoutPath", procMgr
                .createScalarValue (compInfo.getFileNameWithoutPath ()));
            copyingTarget.setProperty ("destinationDirectory", procMgr
                .createScalarValue (compInfo.getDestinationDirectory ()));
          }
        }
        // copyComponents and unzipComponents tell the procedure, as strings, whether this node has
        // any component of each kind.
        if (copyDir)
        {
          nodeTarget.setProperty ("copyComponents", procMgr
              .createScalarValue (String.valueOf (true)));
        }
        else
        {
          nodeTarget.setProperty ("copyComponents", procMgr
              .createScalarValue (String.valueOf (false)));
        }
        if (unzipDir)
        {
          nodeTarget.setProperty ("unzipComponents", procMgr
              .createScalarValue (String.valueOf (true)));
        }
        else
        {
          nodeTarget.setProperty ("unzipComponents", procMgr
              .createScalarValue (String.valueOf (false)));
        }

      }
    }
    // With a primary management node, the cluster target names that node's host and carries its
    // JMX port and credentials for discovery. Otherwise one cluster target is still added, with no
    // name, type or host, only the cluster name and the discovery flag.
    if (performDiscovery)
    {
      Target coherenceTarget = coherenceTargetList.createTarget ();
      coherenceTargetList.add (coherenceTarget);
      coherenceTarget.setName (mgmtNodeInfo.getHostName ());
      coherenceTarget.setType ("host");
      coherenceTarget.setProperty ("hostName", procMgr
          .createScalarValue (mgmtNodeInfo.getHostName ()));
      coherenceTarget.setProperty ("jmxRemotePort", procMgr
          .createScalarValue (replaceEmptyString(mgmtNodeInfo.getJmxRemotePort(), "n/a")));

      coherenceTarget.setProperty ("clusterTargetName", procMgr
          .createScalarValue (replaceNullWithNA(m_clusterInfo.getClusterName ())));
      coherenceTarget.setProperty ("discoverCoherenceTarget", procMgr
          .createScalarValue (String.valueOf (Boolean.TRUE)));
      
      coherenceTarget.setProperty ("jmxUserName", procMgr.createScalarValue (replaceEmptyString(mgmtNodeInfo.getJmxUserName(), "n/a")));
      
      coherenceTarget.setProperty ("jmxPassword", procMgr.createScalarValue ( replaceEmptyString(mgmtNodeInfo.getJmxPassword(), "n/a")));      
      
    }
    else
    {
    	Target coherenceTarget = coherenceTargetList.createTarget ();
        coherenceTargetList.add (coherenceTarget);
        coherenceTarget.setProperty ("clusterTargetName", procMgr
            .createScalarValue (replaceNullWithNA(m_clusterInfo.getClusterName ())));
    	coherenceTarget.setProperty ("discoverCoherenceTarget", procMgr
                .createScalarValue (String.valueOf (Boolean.TRUE)));
    }

    // The schedule comes from the scheduler bean stored in the session under CoherenceScheduler_.
    procConfiguration.setSchedule (schedulerBean.getSchedule());
    
    String timestamp = String.valueOf (Calendar.getInstance ()
        .getTimeInMillis ());

    // The job is submitted under this bean's instance name.
    procMgr.submitProcedure (procConfiguration,m_instanceName);

  }

  /**
   * Blank strings are treated like null: "  " returns n/a, while " x " is returned untrimmed.
   */
  private String replaceNullWithNA(String str) {
  	if(str == null || str.trim().length() == 0) {
  		return "n/a";
  	}
  	
  	return str;
  }
  /**
   * Same rule as replaceNullWithNA but with a replacement chosen by the caller.
   */
  private String replaceEmptyString(String oldStr, String newStr) {
    if(oldStr == null || oldStr.trim().length() == 0) {
      return newStr;
    }
    
    return oldStr;
  }
  /**
   * Relies on the component's equals, so an equal component already listed is ignored and the
   * first one stays.
   */
  public void addCoherenceComponent (CoherenceComponentInfo info)
  {
    if (!m_componentList.contains (info))
    {
      m_componentList.add (info);
    }
  }

  /**
   * Returns the live list, so callers' changes reach prepareProcedureData directly.
   */
  public List getCoherenceComponentList ()
  {
    return m_componentList;
  }

  /**
   * Linear search returning the first component whose name equals componentName, or null when none
   * does.
   */
  public CoherenceComponentInfo getComponent (String componentName)
  {
    Iterator iter = m_componentList.iterator ();
    while (iter.hasNext ())
    {
      CoherenceComponentInfo comp = (CoherenceComponentInfo) iter.next ();
      if (comp.getComponentName ().equals (componentName))
      {
        return comp;
      }
    }
    return null;
  }

  /**
   * In update mode, after submitProcedure, this returns the selected existing nodes rather than
   * the added ones.
   */
  public List getCoherenceNodeList ()
  {
    return m_nodeList;
  }

  /**
   * New nodes are searched before the cluster's existing nodes, so a name present in both returns
   * the new node; null when neither holds it.
   */
  public CoherenceNodeInfo getCoherenceNodeInfo (String nodeName)
  {
    //first check within the new nodes 
    Iterator iter = m_nodeList.iterator ();
    while (iter.hasNext ())
    {
      CoherenceNodeInfo nodeInfo = (CoherenceNodeInfo) iter.next ();
      if (nodeInfo.getNodeName ().equals (nodeName))
      {
        return nodeInfo;
      }
    }
    //then check within the existing nodes of the cluster
    List currentNodeList = m_clusterInfo.getCurrentNodes ();
    if (currentNodeList == null) {
      return null;
    }
    Iterator itr = currentNodeList.iterator ();
    while (itr.hasNext ())
    {
      CoherenceNodeInfo nodeInfo = (CoherenceNodeInfo) itr.next ();
      if (nodeInfo.getNodeName ().equals (nodeName))
      {
        return nodeInfo;
      }
    }
    return null;

  }
  
  public Set<String> getUniqueHosts ()
  {
    Set<String> hosts = new HashSet<String> ();
    // In update mode only hosts of existing nodes ticked for update count; otherwise every host of
    // the new nodes counts, each once.
    if (m_clusterInfo.getUpdateNodes ())
    {
      //get all the existing nodes and pick its host names
      List<CoherenceNodeInfo> nodes = m_clusterInfo.getCurrentNodes ();
      if (nodes != null)
      {
        Iterator<CoherenceNodeInfo> itr = nodes.iterator ();
        while (itr.hasNext ())
        {
          CoherenceNodeInfo nodeInfo = itr.next ();
          if (nodeInfo.getSelectedForUpdate ())
          {
            hosts.add (nodeInfo.getHostName ());
          }
        }
      }
    }
    else
    {
      //get all the new nodes that being added
      Iterator<CoherenceNodeInfo> itr = m_nodeList.iterator ();
      while (itr.hasNext ())
      {
        CoherenceNodeInfo nodeInfo = itr.next ();
        hosts.add (nodeInfo.getHostName ());
      }
    }
    // Seeds null entries only when no map exists yet, giving checkForPreferredCreds the hosts to
    // resolve; an existing map is left as it is even if the host set differs.
    if (m_hostCredsMap == null)
    {
      m_hostCredsMap = new HashMap<String, EMCredentialReference> ();
      Iterator<String> itr = hosts.iterator ();
      while (itr.hasNext ())
      {
        String host = itr.next ();
        m_hostCredsMap.put (host, null);//null credential reference
      }
    }
    return hosts;
  }
  
  /**
   * Looks only at the new nodes in m_nodeList, not at the cluster's existing nodes.
   */
  public boolean isPrimaryManagementNodeDefined ()
  {
    Iterator iter = m_nodeList.iterator ();
    while (iter.hasNext ())
    {
      CoherenceNodeInfo node = (CoherenceNodeInfo) iter.next ();
      if (node.getIsPrimaryManagementNode ())
      {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Indexes at or beyond the list size return null.
   */
  public CoherenceNodeInfo getCoherenceNodeInfo (int index)
  {
    if (index < m_nodeList.size ())
    {
      return m_nodeList.get (index);
    }
    return null;
  }

  /**
   * Returns null when the cluster has no current nodes or the index is too large.
   */
  public CoherenceNodeInfo getCurrentCoherenceNodeInfo (int index)
  {
    List currentNodeList = m_clusterInfo.getCurrentNodes ();
    if (currentNodeList != null && index < currentNodeList.size ())
    {
      return (CoherenceNodeInfo) currentNodeList.get (index);
    }
    return null;
  }
  
  /**
   * Out-of-range indexes are skipped; the result follows the array order, and a repeated index
   * adds the same node twice.
   */
  public List<CoherenceNodeInfo> getCurrentCoherenceNodeInfo (int index[])
  {
    List<CoherenceNodeInfo> selectedList = new ArrayList<CoherenceNodeInfo> ();
    List<CoherenceNodeInfo> currentNodeList = m_clusterInfo.getCurrentNodes ();
    for (int i = 0; i < index.length; i++)
    {
      if (index[i] < currentNodeList.size ())
      {
        selectedList.add (currentNodeList.get (index[i]));
      }
    }
    return selectedList;
  }

  /**
   * First existing node whose name matches, or null when there are none or no match.
   */
  public CoherenceNodeInfo getCurrentCoherenceNodeInfo (String nodeName)
  {
    List<CoherenceNodeInfo> currentNodeList = m_clusterInfo.getCurrentNodes ();
    if (currentNodeList == null) {
      return null;
    }
    Iterator<CoherenceNodeInfo> itr = currentNodeList.iterator ();
    while (itr.hasNext ())
    {
      CoherenceNodeInfo nodeInfo = itr.next ();
      if (nodeInfo.getNodeName ().equals (nodeName))
      {
        return nodeInfo;
      }
    }
    return null;
  }
  
  /**
   * Each int is boxed to an Integer for the lookup, so the map must use Integer keys. The process
   * maps for all given indexes are joined in array order, and a null index map gives an empty
   * list.
   */
  public List<Map> getProcessInfo (int index [])
  {
    List<Map> selectedList = new ArrayList<Map> ();
    List<Map> processMapList = null;
    Map indexMap = m_clusterInfo.getNodeProcessListIndexMap ();
    if ( indexMap == null) {
      return selectedList;
    }
    for (int i = 0; i < index.length; i++)
    {
      processMapList = (List<Map>) indexMap.get(index[i]);
      selectedList.addAll (processMapList);
    }
    return selectedList;
  }
  
  /**
   * Relies on the node's equals, so an equal node already listed is ignored.
   */
  public void addCoherenceNode (CoherenceNodeInfo info)
  {
    if (!m_nodeList.contains (info))
    {
      m_nodeList.add (info);
    }
  }

  public void setProcGuid (String procGuid)
  {
    m_procGuid = procGuid;
  }

  public String getProcGuid ()
  {
    return m_procGuid;
  }

  public void setInstanceName (String instanceName)
  {
    m_instanceName = instanceName;
  }

  public String getInstanceName ()
  {
    return m_instanceName;
  }

  /**
   * Replaces the object that getUniqueHosts, the node lookups, prepareProcedureData and
   * submitProcedure all read.
   */
  public void setClusterInfo (CoherenceClusterInfo clusterInfo)
  {
    m_clusterInfo = clusterInfo;
  }

  public CoherenceClusterInfo getClusterInfo ()
  {
    return m_clusterInfo;
  }
}
