/*
 * Builds the review step of a Coherence provisioning wizard. prepareData reads the cluster info
 * from the runtime data bean and picks one of three modes: update nodes, add to a monitored
 * cluster, or create a new cluster. It then publishes the component and node tables, the schedule
 * summary, the mode flags and a review message as request attributes. In update mode it also
 * groups the selected nodes by host into process-details jobs, fetches their process ids through
 * the metric model, and renders the result as a two-level HGrid. On submit, validateData reads the
 * checked grid rows, maps them back to process maps through the bean, and marks the matching
 * current nodes for update.
 */
package oracle.sysman.pp.coherenceprov.ui.controller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emInternalSDK.core.provcommon.ui.rb.ScheduleMsg;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.ias.coherence.CoherenceMetricDataModel;
import oracle.sysman.ias.coherence.CoherenceUtil;
import oracle.sysman.ias.coherence.JobInfo;
import oracle.sysman.ias.coherence.ProcessDetailsJobInfo;
import oracle.sysman.ias.util.TableDataSource;
import oracle.sysman.pp.coherenceprov.ui.CoherenceProvRuntimeDataBean;
import oracle.sysman.pp.coherenceprov.ui.CoherenceProvScheduleSegmentBean;
import oracle.sysman.pp.coherenceprov.ui.model.CoherenceClusterInfo;
import oracle.sysman.pp.coherenceprov.ui.model.CoherenceComponentInfo;
import oracle.sysman.pp.coherenceprov.ui.model.CoherenceNodeInfo;

import org.apache.log4j.Category;

/**
 * Page handler for the review page, with mode flags kept in instance fields between prepareData
 * calls.
 */
public class ReviewController extends CoherenceProvBasePageHandler
{
  private static final Category LOGGER = Category.getInstance(ReviewController.class);
  private TableDataSource m_processDetailsTableData;
  /**
   * Name of the selectable process grid; validateData uses it to read the checked row indices from
   * the submitted request.
   */
  private final static String PROCESS_DETAILS_TABLE="processDetailsTable";
  /**
   * Set only in prepareData. When none of its three cluster-info conditions holds, both flags keep
   * their previous values, which start as false and true.
   */
  private boolean m_updateNodesMode = false;
  private boolean m_addNodesOrCreateClusterMode = true;

  public ReviewController()
  {
    super();
  }
  
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
      ServletException
  {
    return super.handleEvent(pageInfo);
  }
  
  @Override
  protected void initializeHelpTopicLink(HttpServletRequest request)
  {
    setHelpTopic(request, "paf_cs_coherence_review_page");
  }

  @Override
  protected String getPageWizardHeader(PageInfo pageInfo)
  {
    return(getCoherenceProvRB(pageInfo).getString("COHERENCE_REVIEW_HEADER"));
  }

  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws IOException,
      ServletException
  {
    // Everything after obtaining the request runs in one try block, so a failure in any step skips
    // the remaining attributes but still reaches super.prepareData.
    HttpServletRequest request = pageInfo.getServletRequest();
    CoherenceProvRuntimeDataBean dataBean=null;

    try
    {
      dataBean = getRuntimeDataBean(pageInfo);
      request.setAttribute("CoherenceProvRuntimeBeanRequest", dataBean);
      CoherenceClusterInfo clusterInfo = dataBean.getClusterInfo();
      ResourceBundle bundle = getCoherenceProvRB(pageInfo);
      String reviewMsg = null;
      
      // Conditions are tested in order, so update mode wins when several flags are set; only this
      // branch needs the process grid.
      if (clusterInfo.getUpdateNodes())
      {
        prepareUpdatableNodes(dataBean, clusterInfo, request, pageInfo);
        m_updateNodesMode = true;
        m_addNodesOrCreateClusterMode = false;
        reviewMsg = getMessage("UPDATE_NODES_REVIEW", new String[]{clusterInfo.getClusterName()}, bundle);
      }
      else if (clusterInfo.getAddToMonitoredCluster())
      {
        m_addNodesOrCreateClusterMode = true;
        m_updateNodesMode = false;
        reviewMsg = getMessage("ADD_NODES_REVIEW", new String[]{clusterInfo.getClusterName()}, bundle);
      }
      else if (clusterInfo.getAddToNewCluster())
      {
        m_updateNodesMode = false;
        m_addNodesOrCreateClusterMode = true;
        reviewMsg = getMessage("CREATE_NODES_REVIEW", new String[]{clusterInfo.getClusterName()}, bundle);
      }
     
      // The component table is built in every mode; only the node table differs.
      prepareComponentTable(pageInfo);
      
      // Update mode lists the nodes selected for update under "currentNodeTable"; the other modes
      // list the bean's node list under "nodeTable".
      if (clusterInfo.getUpdateNodes())
      {
        prepareCurrentNodesTable(pageInfo);
      }
      else
      {
        prepareCoherenceNodeTable(pageInfo);
      }
      
      prepareScheduleSectionData(pageInfo);
      // For Review Page
      request.setAttribute("updateNodesMode", m_updateNodesMode);
      request.setAttribute("addNodesOrCreateClusterMode", m_addNodesOrCreateClusterMode);
      request.setAttribute("ReviewMsg", reviewMsg);
    } 
    catch (Exception e)
    {
      LOGGER.error("Error in prepareData of Review Controller", e);
      e.printStackTrace();
      // The error text is the exception's message, which may be null, shown under the review page
      // header.
      addErrorMessageElement(pageInfo, getCoherenceProvRB(pageInfo).getString("COHERENCE_REVIEW_HEADER"), e.getMessage());
    }

    return(super.prepareData(pageInfo));
  }
  
  /**
   * Builds one ProcessDetailsJobInfo per host from the nodes selected for update, queries their
   * process ids in a single call, and stores the resulting grid and its HGrid proxy on the
   * request.
   */
  private void prepareUpdatableNodes(CoherenceProvRuntimeDataBean dataBean, CoherenceClusterInfo clusterInfo, HttpServletRequest request, PageInfo pageInfo)
      throws Exception
  {
    List<CoherenceNodeInfo> nodeList = clusterInfo.getNodesSelectedForUpdate();
    List<ProcessDetailsJobInfo> processDetailsJobList = new ArrayList<ProcessDetailsJobInfo>();
    CoherenceMetricDataModel metricModel = new CoherenceMetricDataModel(clusterInfo.getTargetName(), "oracle_coherence", -1);
    // A single batch id, the current time in milliseconds, is shared by every job created in this
    // call.
    String batchId = String.valueOf(System.currentTimeMillis());
    String emUser = LoginUtil.getUserName(request);
    
    Iterator<CoherenceNodeInfo> itr = nodeList.iterator();
    
    while(itr.hasNext())
    {
      CoherenceNodeInfo nodeInfo = itr.next();
      String host = nodeInfo.getHostName();
      // Nodes on the same host share one job; for example, nodes A and B on h1 and C on h2 give
      // two jobs, with h1 holding A and B.
      ProcessDetailsJobInfo processDetailsJob = (ProcessDetailsJobInfo)getJobInfo(host, processDetailsJobList);
      
      if (processDetailsJob == null)
      {
        processDetailsJob = new ProcessDetailsJobInfo();
        processDetailsJob.setTargetHost(host);
        processDetailsJobList.add(processDetailsJob);
      }
      
      // Each node adds its own details to the host's job; batch id, user, host and credentials are
      // set again on every pass but carry the same values for a given host.
      processDetailsJob.addNodeDetails(nodeInfo.getNodeName(), nodeInfo.getProcessName(), nodeInfo.getNodeId());
      processDetailsJob.setBatchId(batchId);
      processDetailsJob.setEmUser(emUser);
      processDetailsJob.setTargetHost(host);
      processDetailsJob.setEMHostCredentials(dataBean.getCredRef(host));
    }
    
    // All jobs are passed at once; each returned map describes one process and carries keys such
    // as MemberName, Host, NodeID and ProcessID.
    List<Map> processDetails = metricModel.getCoherenceProcessIds(processDetailsJobList);
    // Null when no processes came back, in which case the grid attribute is set to null.
    DictionaryData processData = getProcessInfoGridData(processDetails, clusterInfo, pageInfo);
    request.setAttribute("processDetailsGridData", processData);
    // Set the proxy attribute
    setHGridProxy(request);
  }
  
  /**
   * Rebuilds the HGrid's client-side expansion state from the request parameters and stores it as
   * the "proxy" request attribute.
   */
  private void setHGridProxy(HttpServletRequest request)
  {
    String event = request.getParameter("event");
    String state = request.getParameter("state");
    String root = request.getParameter("root");
    String node = request.getParameter("node");

    // When "root" is absent, the "_root" parameter is used instead.
    if (root == null)
    {
      root = request.getParameter("_root");
    }

    // Create and set a proxy in the request
    ClientStateHGridDataProxy proxy;

    // The event selects the proxy constructor; a missing or unrecognised event gets a default
    // proxy built from no request state.
    if ("expand".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, node);
    }
    else if ("focus".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root);
    }
    else if ("expandAll".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, true);
    }
    else if ("collapseAll".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, false);
    }
    else
    {
      proxy = new ClientStateHGridDataProxy();
    }

    // Breadcrumbs are disabled for every proxy variant.
    proxy.setBreadCrumbsEnabled(false);
    request.setAttribute("proxy", proxy);
  }
  
  /**
   * Linear search returning the first job whose target host equals host, or null when none
   * matches; host must be non-null.
   */
  private JobInfo getJobInfo(String host, List<? extends JobInfo> jobInfoList)
  {
    JobInfo jobInfo = null;
    Iterator<? extends JobInfo> itr = jobInfoList.iterator();
    
    while (itr.hasNext())
    {
      JobInfo candidate = itr.next();
      
      if (host.equals(candidate.getTargetHost()))
      {
        jobInfo = candidate;
        break;
      }
    }

    return jobInfo;
  }
  
  /**
   * Publishes the schedule bean and human-readable start and duration texts for the review page.
   */
  private void prepareScheduleSectionData(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    // Initialize schedule object
    CoherenceProvScheduleSegmentBean scheduleSegmentBean = ScheduleController.getScheduleBean(pageInfo);
    scheduleSegmentBean.initializeDisplay(request);
    request.setAttribute("asprovScheduleSegmentBean", scheduleSegmentBean);
    String durationType = scheduleSegmentBean.getDurationType();
   
    // startDate is set here only for "start now"; otherwise it is not set by this method.
    if (scheduleSegmentBean.getIsStartNowSelected())
    {
      request.setAttribute("startDate",
          getResourceString(request, ScheduleMsg.class, "IMMEDIATELY"));
    }
    
    // If grace period is set, calculate grace period.
    if ("interval_duration".equals(durationType))
    {
      // Builds the text by joining with single spaces; for example, 2 hours and 30 minutes gives
      // the END_AFTER, HOURS and MINUTES resource strings interleaved with 2 and 30.
      String gracePeriodVal = getResourceString(request, ScheduleMsg.class,
          "END_AFTER");
      gracePeriodVal = gracePeriodVal + " "
          + scheduleSegmentBean.getDurationIntervalHours();
      gracePeriodVal = gracePeriodVal + " "
          + getResourceString(request, ScheduleMsg.class, "HOURS");
      gracePeriodVal = gracePeriodVal + " "
          + scheduleSegmentBean.getDurationIntervalMinutes();
      gracePeriodVal = gracePeriodVal + " "
          + getResourceString(request, ScheduleMsg.class, "MINUTES");
      request.setAttribute("gracePeriodVal", gracePeriodVal);
    }
    else
    {
      // Any other duration type, including null, is shown as INDEFINITE.
      request.setAttribute("gracePeriodVal",
          getResourceString(request, ScheduleMsg.class, "INDEFINITE"));
    }
  }

  
  /**
   * One row per node selected for update, in list order, with name, host, home, start script, rack
   * and machine.
   */
  private void prepareCurrentNodesTable(PageInfo pageInfo)    
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    GenDataObjectList nodeList = new GenDataObjectList(true, 10);
    CoherenceProvRuntimeDataBean bean=getRuntimeDataBean(pageInfo); 
    List nodeDataList=bean.getClusterInfo().getNodesSelectedForUpdate();
 
    String url = null;    
    Map params = new HashMap();
    params.put("event", "REMOVE_NODE");
    for (int i=0; i<nodeDataList.size(); i++)
    {
      CoherenceNodeInfo info=(CoherenceNodeInfo)nodeDataList.get(i);
      DictionaryData node=new DictionaryData();      
      nodeList.addItem(node);
      node.put("nodeName", info.getNodeName());
      node.put("hostName", info.getHostName());
      node.put("coherenceHome", info.getCoherenceHome());      
      node.put("startScript", info.getStartScript()); 
      node.put("rackName", info.getRackName());
      node.put("machineName", info.getMachineName());
    }
    request.setAttribute("currentNodeTable", nodeList);
  }
 
  /**
   * Same row layout as the current-nodes table, but taken from the bean's full node list.
   */
  private void prepareCoherenceNodeTable(PageInfo pageInfo)    
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    GenDataObjectList nodeList = new GenDataObjectList(false, 10);
    CoherenceProvRuntimeDataBean bean=getRuntimeDataBean(pageInfo); 
    List nodeDataList=bean.getCoherenceNodeList();
 
    String url = null;    
    Map params = new HashMap();
    params.put("event", "REMOVE_NODE");
    for (int i=0; i<nodeDataList.size(); i++)
    {
      CoherenceNodeInfo info=(CoherenceNodeInfo)nodeDataList.get(i);
      DictionaryData node=new DictionaryData();      
      nodeList.addItem(node);
      node.put("nodeName", info.getNodeName());
      node.put("hostName", info.getHostName());
      node.put("coherenceHome", info.getCoherenceHome());      
      node.put("startScript", info.getStartScript());  
      node.put("rackName", info.getRackName());
      node.put("machineName", info.getMachineName());
    }
    request.setAttribute("nodeTable", nodeList);
    
  }

  /**
   * One row per software component in the bean's list, with name, revision, destination, library
   * path and file name.
   */
  private void prepareComponentTable(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    GenDataObjectList componentList = new GenDataObjectList(false, 10);
    DictionaryData swLibComponentNode = null;
    Iterator iter = null;
    String targetName = null;
    CoherenceProvRuntimeDataBean bean = getRuntimeDataBean(pageInfo);
    List componentDataList = bean.getCoherenceComponentList();
    String url = null;
    Map params = new HashMap();
    params.put("event", "REMOVE_SW_COMPONENT");

    for (int i=0; i<componentDataList.size(); i++)
    {
      CoherenceComponentInfo info = (CoherenceComponentInfo) componentDataList
          .get(i);
      swLibComponentNode = new DictionaryData();
      componentList.addItem(swLibComponentNode);
      swLibComponentNode.put("componentName", info.getComponentName());
      swLibComponentNode.put("componentRevision",
          info.getRevision());
      swLibComponentNode.put("destinationDirectory",
          info.getDestinationDirectory());
      swLibComponentNode.put("componentLibPath",
          info.getLibraryPath());
      swLibComponentNode.put("fileName", info.getFileName());
    }
    request.setAttribute("componentTable", componentList);
  }
  
  @Override
  protected boolean validateData(PageInfo pageInfo)
  {
    // Only update mode needs row selection; every other mode passes validation unconditionally.
    CoherenceProvRuntimeDataBean bean = getRuntimeDataBean(pageInfo);
    CoherenceClusterInfo clusterInfo = bean.getClusterInfo();
    
    if (!clusterInfo.getUpdateNodes())
    {
      return true;
    }
    
    ServletRequestDataSet dataSet = new ServletRequestDataSet(pageInfo.getServletRequest(), PROCESS_DETAILS_TABLE);
    int[] rows = MultipleSelectionBean.getSelectedIndices(dataSet);  
    ResourceBundle cohProvBundle = getCoherenceProvRB(pageInfo);
    ResourceBundle cohBundle = getCoherenceBundle(pageInfo);
   
    // Submitting with no process row checked adds an error and keeps the user on the page.
    if (rows.length==0)
    {
      addErrorMessageElement(pageInfo, 
          cohBundle.getString("ProcessName"),
          cohProvBundle.getString("PROCESS_NOT_SELECTED"));
      return false;
    }
    
    // Clears the earlier selection first, so the marks reflect only this submission.
    clusterInfo.resetCurrentSelection();
    
    // The bean turns the checked row indices back into the process maps shown in the grid.
    List<Map> selectedProcesses = bean.getProcessInfo(rows);
    Iterator<Map> itr = selectedProcesses.iterator();
    
    while (itr.hasNext())
    {
      Map map = itr.next();
      selectNodeForUpdate(map, clusterInfo);
    }
    
    return true;
  }
  
  /**
   * Marks the first current node whose node name matches MemberName and whose machine name matches
   * Host, and records its process id; a process with no matching node is ignored.
   */
  private void selectNodeForUpdate(Map processMap, CoherenceClusterInfo clusterInfo)
  {
    String memberName = (String)processMap.get("MemberName");
    String host = (String)processMap.get("Host");
    String processId = (String)processMap.get("ProcessID");
    List<CoherenceNodeInfo> currentNodes = clusterInfo.getCurrentNodes();
    Iterator<CoherenceNodeInfo> itr = currentNodes.iterator();
    
    while (itr.hasNext())
    {
      CoherenceNodeInfo nodeInfo = itr.next();
      
      if ((nodeInfo.getNodeName().equals(memberName)) && (nodeInfo.getMachineName().equals(host)))
      {
        nodeInfo.setSelectedForUpdate(true);
        nodeInfo.addActualProcessId(processId);
        break;
      }
    }
  }
  
  /**
   * Builds the process grid: a hidden root, one checked row per member, and one read-only row per
   * process under it. Rows are numbered in display order with the root not counted. For example,
   * member M1 with two processes and M2 with one give M1 row 1 with processes 2 and 3, and M2 row
   * 4 with process 5. The index map then holds 1 → [p1, p2] and 4 → [p3]. Member order follows
   * HashMap iteration, not input order.
   */
  public DictionaryData getProcessInfoGridData(List processList, CoherenceClusterInfo clusterInfo, PageInfo pageInfo) throws Exception
  {
    // Returns null for a null or empty list, and the index map is not touched in that case.
    if ((processList == null) || (processList.size()==0))
    {
      return null;
    }

    Map indexRowMap = new HashMap();
    // The row-to-processes map is attached to the cluster info first and filled in as rows are
    // numbered below.
    clusterInfo.setNodeProcessListIndexMap(indexRowMap);
    int row = 0;
    Map nodeProcessMap = getNodeProcessMap(processList);
    GenDataObjectList nodeList = null;
   
    // Create Root Node
    DictionaryData rootNode = new DictionaryData();
    // The root row is hidden and unselectable; it only holds the member rows.
    rootNode.put("rendered", Boolean.FALSE);
    rootNode.put("Disabled", Boolean.TRUE);
    rootNode.put("RenderCheckbox", Boolean.FALSE);
    rootNode.put("expandAll", Boolean.TRUE);
    rootNode.put("expandable", "expanded");
    rootNode.put("Name", "Nodes");
    rootNode.put("Host", "");
    rootNode.put("NodeLevel", Boolean.FALSE);   
    nodeList = new GenDataObjectList(false, 10);
    rootNode.put("nodes", nodeList);
    GenDataObjectList processNodeList = null;
    DictionaryData node = null;
    Iterator itr = nodeProcessMap.keySet().iterator();
   
    while (itr.hasNext())
    {
      row++;
      String memberName = (String)itr.next();
      node = new DictionaryData();
      node.put("Name", memberName);
      node.put("Disabled", Boolean.FALSE);
      node.put("RenderCheckbox", Boolean.TRUE);
      // Member rows start checked, so all processes are selected by default.
      node.put("selected", Boolean.TRUE);
      node.put("rendered", Boolean.TRUE);
      node.put("expandAll", Boolean.TRUE);
      node.put("expandable", "expanded");
      node.put("NodeLevel", Boolean.FALSE);
      processNodeList = new GenDataObjectList(false, 10);
      node.put("nodes", processNodeList);
      
      // Add the node members 
      nodeList.addItem(node);
      List prList = new ArrayList();
      indexRowMap.put(row, prList);
      boolean nodeLinkSet = false;
      DictionaryData process = null;
      List nodeProcessList = (List)nodeProcessMap.get(memberName);
      Iterator processItr = nodeProcessList.iterator();
      
      while (processItr.hasNext())
      {
        row++;
        Map processMap = (Map)processItr.next();
        // Each process overwrites the member's Host, so the last process's host is the one shown.
        node.put("Host", processMap.get("Host"));
        String nodeId = (String)processMap.get("NodeID");
        Link nodeLink = null;
        
        // Only the first process of a member builds the details link; nodeLinkSet then stays true,
        // so later processes leave the link null and the first one's display name and link remain.
        if (!nodeLinkSet)
        {
          nodeLink = CoherenceUtil.getNodeDetailsLink(pageInfo, 
              nodeId, 
              memberName, 
              (String)processMap.get("Host"), 
              clusterInfo.getTargetName(),
              "oracle_coherence",
              false);
        }
        
        nodeLinkSet = true;
        
        if (nodeLink != null)
        {
          node.put("NodeDisplayName", nodeLink.getText());
          node.put("NodeLink", nodeLink.getDestination());
        }
        
        process = new DictionaryData();
        process.put("rendered", Boolean.TRUE);     
        process.put("Disabled", Boolean.TRUE);
        process.put("RenderCheckbox", Boolean.FALSE);       
        // Process rows leave Name and Host blank and have no checkbox; selection happens at member
        // level.
        process.put("Name", "");
        process.put("Host", "");
        process.put("ProcessID", processMap.get("ProcessID"));
        process.put("Description", processMap.get("ProcessDesc"));  
        process.put("ParentProcessID", processMap.get("ParentProcessID"));  
        processNodeList.addItem(process);
        // The process map is kept under the member's row number so a checked member row can be
        // resolved to all of its processes.
        prList.add(processMap);
      }
    }
      
    return rootNode;
  }
  
  /**
   * Groups the process maps by MemberName, keeping input order within each group; a null member
   * name becomes a key of its own.
   */
  private Map getNodeProcessMap(List processList)
  {
    Map nodeProcessMap = new HashMap();
    Iterator itr = processList.iterator();
    
    while (itr.hasNext())
    {
      Map processMap = (Map)itr.next();
      String memberName = (String)processMap.get("MemberName");
      List processMapList = (List)nodeProcessMap.get(memberName);
    
      if (processMapList == null)
      {
        processMapList = new ArrayList();
        nodeProcessMap.put(memberName, processMapList);
      }
      processMapList.add(processMap);
    }
    
    return nodeProcessMap;
  }
  
} // end of class
