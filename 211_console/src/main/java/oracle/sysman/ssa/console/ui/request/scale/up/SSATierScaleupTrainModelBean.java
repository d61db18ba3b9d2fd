/*
 * Drives a multi-step wizard that scales up one tier of guest virtual machines, either by building
 * a new scale-up request or by editing an existing one. initializeRequestData records the action,
 * loads the tier's existing guest servers (by SQL lookup in edit mode), derives the allowed node
 * range and picks the facet to show, in that order. createRequest or updateScaleUpRequest then
 * builds the request and the tier's master configuration node. processServerSelectPageData decides
 * which existing scalable servers are reused; for tiers that are not auto-scaleable it also
 * resizes the scalability attributes and prunes VM names, while newServerList fills the remaining
 * count with unused instance-level nodes. Submission records the new VM names and either hands off
 * to the superclass or, in edit mode, checks quota and modifies the request, all through the
 * shared node count, server lists and configuration node.
 */
package oracle.sysman.ssa.console.ui.request.scale.up;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.faces.component.UIComponent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequestManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSAServerTargetSummary;
import oracle.sysman.ssa.console.model.SSATargetSummary;
import oracle.sysman.ssa.console.service.QuotaManager;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.service.exception.QuotaException;
import oracle.sysman.ssa.console.ui.exception.SSARequestValidationException;
import oracle.sysman.ssa.console.ui.request.SSARequestCustomConfiguration;
import oracle.sysman.ssa.console.ui.request.SSAVirtualSystemMasterNode;
import oracle.sysman.ssa.console.ui.request.SSAVirtualSystemNode;
import oracle.sysman.ssa.console.ui.request.scale.SSATierScaling;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

/**
 * Wizard model for scaling up one tier; several lists it fills (existing, scalable and selected
 * servers), the tier configuration node, the scaling request and the instance limit are inherited
 * from SSATierScaling.
 */
public class SSATierScaleupTrainModelBean extends SSATierScaling
{

  /**
   * Target names of the existing guest servers, kept beside m_existingServers so newServerList and
   * processServerSelectPageData can test name membership directly.
   */
  private List<String> m_existingServerNames;

  /**
   * Rebuilt from scratch on every newServerList call; holds the instance-level nodes picked to
   * become new VMs.
   */
  private List<SSAVirtualSystemNode> m_serversToProvision;
  /**
   * Set to the first node of m_serversToProvision on each non-empty rebuild, or to whatever the
   * page selects; processServerSelectionChange validates it.
   */
  private SSAVirtualSystemNode m_selectedServerToProvision;

  /**
   * Total nodes requested, counting both reused existing scalable servers and newly provisioned
   * ones.
   */
  private int m_numNodesToScaleUp = 0;
  /**
   * Both limits are written by setMinMaxLimit; a maximum of 0 marks a tier that cannot scale up.
   */
  private int m_minScaleupableNodes = 0;
  private int m_maxScaleupableNodes = 0;
  private static Logger logger = Logger.getLogger(SSATierScaleupTrainModelBean.class);

  /**
   * Starts at DEFAULT_FACET and is reset by setDefaultFacetToDisplay once the limits are known.
   */
  private String m_facetToDisplay = DEFAULT_FACET;
  public final static String DEFAULT_FACET = "scalef";
  public final static String NO_DISPLAY_FACET = "noscalef";


  /**
   * Replaced in createRequest and updateScaleUpRequest; its root configuration node is where the
   * current tier is found.
   */
  private AssemblyDeploymentRequestConfigData m_currentAssemblyConfigData;
  private ScaleUpRequestManager m_scaleupRequestManager;
  /**
   * The value "edit", in any case, switches every step into edit mode; any other value, including
   * null, means a new request.
   */
  private String requestAction;
  /*
   * existing scalable servers
   */
  private List<String> exScaSerNames = null;

  /*--------------------------------------------------------------------
   * Constructor
   * ------------------------------------------------------------------
   */
  public SSATierScaleupTrainModelBean()
  {
  }

  /**
   * The action is stored first because isEditScaleUpRequestMode reads it, existing servers load
   * before setMinMaxLimit counts them, and the facet is chosen last since it depends on the
   * maximum. Any Throwable is logged and reported through handleApplicationException instead of
   * being thrown to the caller.
   */
  public void initializeRequestData(List selectedSSATargets, String requestAction, String requestId, Object previousViewParam)
  {
    try
    {
      this.requestAction = requestAction;
      if (isEditScaleUpRequestMode())
      {
        if (SSAModelUtil.isEmpty(requestId))
        {
          // An edit without a request id is rejected before the inherited initialization runs.
          SSAModelUtil.throwEMApplicationException("SSA_REQUEST_WIZARD_REQUEST_ID_MISSING_FOR_EDIT");
        }
        else
        {
          editMode = true;
        }
      }
      // Calls the inherited three-argument overload with the same targets, id and view parameter.
      initializeRequestData(selectedSSATargets, requestId, previousViewParam);
      loadExistingServers();
      setMinMaxLimit();
      setDefaultFacetToDisplay();
    }

    catch(Throwable th)
    {
      logger.severe("Exception while initializing SSA Tier Scaleup page", th);
      SSAModelUtil.handleApplicationException(th, "SSA_TIER_SCALEUP_PAGE_LOAD_ERROR");
    }
  }

  /**
   * Creates a new scale-up request for the current user under getRequestName, then builds the
   * master configuration node for this tier from the request's assembly configuration;
   * processServerSelectPageData calls it when not in edit mode.
   */
  @Override
  protected Request createRequest() throws RequestMgmtException, SQLException
  {

    // The virtualization context is set before any request manager call.
    setVirtualizationContext();
    m_scaleupRequestManager = ScaleUpRequestManager.getInstance();
    Request req = m_scaleupRequestManager.initScaleUpRequest(getRequestName(), null, "SSA",
        SSAModelUtil.getCurrentUserName(), getRequestInitMetadata());
    // The callback class is given as a string, so the compiler does not check that the name
    // exists.
    req.setRequestCallbackClass("oracle.sysman.ssa.console.service.SSARequestCallBackImpl");

    // The cast assumes initScaleUpRequest returns a ScaleUpRequest; any other type raises
    // ClassCastException here.
    m_currentAssemblyConfigData = ((ScaleUpRequest) req).getRequestConfigData().getAssemblyDeploymentRequestConfigData();
    SSARequestCustomConfiguration customConfig = getSSARequestCustomConfiguration();

    m_tierConfigurationNode = new SSAVirtualSystemMasterNode(getCurrentTier(m_currentAssemblyConfigData.getRootConfigurationNode()), customConfig, isOvm311(),
        getDefinedInstanceTypes());
    // Instance-level configuration is processed here and again in processServerSelectPageData
    // after the scalability attributes change.
    m_tierConfigurationNode.processInstanceLevelConfig();

    return req;
  }


  /**
   * Each wizard stop label is looked up from the resource bundle on every call.
   */
  public String getGeneralStepName()
  {
    return SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_STOP_NAME");
  }

  public String getSelectStepName()
  {
    return SSAModelUtil.getStringFromResourceBundle("SSA_TIER_SCALEUP_WIZARD_SERVER_SELECT_STOP_NAME");
  }

  public String getConfigStepName()
  {
    return SSAModelUtil.getStringFromResourceBundle("SSA_TIER_SCALEUP_WIZARD_SERVER_CONFIG_STOP_NAME");
  }

  public String getScheduleStepName()
  {
    return SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_SCHEDULE_STOP_NAME");
  }

  public String getReviewStepName()
  {
    return SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_REVIEW_STOP_NAME");
  }

  /*
   * Loads the existing servers of the tier, keeping both the server objects
   * and their names, so the details of each server need not be fetched again.
   * Also resets m_ExistingScalableServers and m_selectedExistingScalableServers
   * to empty lists.
   */

  private void loadExistingServers()
  {
    // In edit mode the tier is the target named by the edited request, resolved to a GUID and
    // queried directly; otherwise the tier target's own child list is used.
    List<SSATargetSummary> servers = null;
    if (isEditScaleUpRequestMode())
    {
      String targetGuid = getTargetGuid(getTargetNameForEdit(), getTargetTypeForEdit());
      servers = getChildTargets(targetGuid);
    }
    else
    {
      servers = getTierTarget().getChildTargets();
    }
    // The lists are reset before the null check, so a tier with no children still leaves empty,
    // non-null lists that setMinMaxLimit, getVMNames and isSkipServerConfig can size and iterate.
    m_existingServers = new ArrayList<SSATargetSummary>();
    m_ExistingScalableServers = new ArrayList<SelectItem>();
    m_selectedExistingScalableServers = new ArrayList<SSATargetSummary>();
    m_existingServerNames = new ArrayList<String>();
    if (servers == null)
    {
      return;
    }
    for (SSATargetSummary server : servers)
    {
      // NOTE: only guests are supported
      if (!SSAModelUtil.isEmpty(server) && "oracle_vm_guest".equals(server.getTargetType()))
      {

        // Every guest counts as existing, whether or not it is offered as scalable.
        m_existingServers.add(server);
        m_existingServerNames.add(server.getTargetName());
        // Outside Exalogic, only servers with status "0" are offered as
        // scalable servers. On Exalogic none are listed.
        if (!isExalogic())
        {
          String serverStatus = server.getStatusStr();
          // The status is compared as a string, so a null status simply leaves the server out of
          // the scalable list.
          if ("0".equals(serverStatus))
          {
            SelectItem sItem = new SelectItem();
            // The summary itself is the item value, which processServerSelectPageData casts back
            // to SSATargetSummary.
            sItem.setValue(server);
            sItem.setLabel(server.getTargetName());

            // Prefer the host name as label, fall back to the target name.
            if (!SSAModelUtil.isEmpty(server.getHostName()))
            {
              sItem.setLabel(server.getHostName());
            }
            else
            {
              sItem.setLabel(server.getTargetName());
            }
            m_ExistingScalableServers.add(sItem);
          }
        }
      }
    }
  }

  /**
   * Returns null when no row matches or the query throws SQLException, which is logged rather than
   * propagated; if several rows match, the last one read wins. Only the statement and result set
   * are closed, not the context's connection.
   */
  public String getTargetGuid(String targetName, String targetType)
  {
    String sql = "select target_guid from mgmt_targets where target_name = ? and target_type = ?";
    String targetGuid = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try
    {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      pstmt = conn.prepareStatement(sql);
      pstmt.setString(1, targetName);
      pstmt.setString(2, targetType);
      rs = pstmt.executeQuery();
      while (rs.next())
      {
        targetGuid = rs.getString("target_guid");
      }
    }
    catch(SQLException e)
    {
      logger.severe("error while executing sql", e);
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
    return targetGuid;
  }

  /**
   * Joins targets, their internal_contains associations and current availability to list the
   * children of the given GUID. Returns null, not an empty list, when nothing matches or the query
   * fails; loadExistingServers handles that null.
   */
  public List<SSATargetSummary> getChildTargets(String targetGuid)
  {
    String sql = "select m.target_name, m.target_type, m.target_guid, mc.current_status" + " from mgmt_targets m, gc_assoc_instances g "
        + ", MGMT_CURRENT_AVAILABILITY mc" + " where g.assoc_type = 'internal_contains'" + "and g.source_me_guid = ? and g.dest_me_guid = m.target_guid and m.target_guid = mc.target_guid ";
    List<SSATargetSummary> servers = null;
    String targetName = null;
    String targetType = null;
    String targetGvmGuid = null;
    String currentStatus = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try
    {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      pstmt = conn.prepareStatement(sql);
      pstmt.setString(1, targetGuid);
      rs = pstmt.executeQuery();

      while (rs.next())
      {
        // The list is created lazily on the first row, which is why an empty result stays null.
        if (servers == null)
        {
          servers = new ArrayList<SSATargetSummary>();
        }
        targetName = rs.getString("target_name");
        targetType = rs.getString("target_type");
        targetGvmGuid = rs.getString("target_guid");
        currentStatus = rs.getString("current_status");
        // Only name, type, GUID and status are filled; the other three summary fields are passed
        // as null.
        SSAServerTargetSummary server = new SSAServerTargetSummary(targetName, targetType, targetGvmGuid, currentStatus, null, null, null);
        servers.add(server);
      }
    }
    catch(SQLException e)
    {
      logger.severe("error while executing sql", e);
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
    return servers;
  }

  /*
   * NUMBER OF NODES TO SCALE UP
   */

  public void setNumNodesToScaleUp(int m_numNodesToScaleUp)
  {
    this.m_numNodesToScaleUp = m_numNodesToScaleUp;
  }

  public int getNumNodesToScaleUp()
  {
    return m_numNodesToScaleUp;
  }

  /*
   * MIN NOS
   */

  public void setMinScaleupableNodes(int m_minScaleupableNodes)
  {
    this.m_minScaleupableNodes = m_minScaleupableNodes;
  }

  public int getMinScaleupableNodes()
  {
    return m_minScaleupableNodes;
  }

  /*
   * MAX NOS
   */

  public void setMaxScaleupableNodes(int m_maxScaleupableNodes)
  {
    this.m_maxScaleupableNodes = m_maxScaleupableNodes;
  }

  public int getMaxScaleupableNodes()
  {
    return m_maxScaleupableNodes;
  }

  /*
   * Page Title - ( Scaleup Tier - < Tier Name> )
   */

  public String getPageTitle()
  {
    return SSAModelUtil.getStringFromResourceBundle("SSA_TIER_SCALEUP_TITLE") + " : " + getTargetName();
  }
  /*
   * validate user quota ( for new as well as for edit requests)
   */

  @Override
  public boolean validateUserQuota(Request request)
  {
    boolean retVal = true;

    if (request != null)
    {
      Date endDate = getEndDateForScaleUpRequest();
      try
      {
        QuotaManager quotaManager = new QuotaManager();
        quotaManager.validateResourceRequest(null, request.getResourceUsageSummary(), null, endDate);
      }
      catch(QuotaException qe)
      {
        logger.severe("User has exceeded the quota for resources ", qe);
        retVal = false;
        SSAModelUtil.handleQuotaException(qe, false);
      }
    }
    return retVal;
  }

  /*
   * Gets the end date of the request that provisioned the current target.
   */
  private Date getEndDateForScaleUpRequest()
  {
    Date endDate = null;
    // The calendar carries the default time zone and the context locale for reading the timestamp.
    Calendar cal = Calendar.getInstance(TimeZone.getDefault(), EMExecutionContext.getExecutionContext().getLocale());
    String query = "select mgmt_global.to_utc(r.end_date,r.TIMEZONE_REGION) end_date "
        + " from GP_VT_REQUEST_SUMMARY_VIEW r where request_id in " + " (select property_value from mgmt_target_properties p, mgmt_targets t" + "   where p.target_guid = t.target_guid and "
        + "  p.property_name = 'request_id' and p.property_type='INSTANCE' and " + "  t.target_name = ? and t.target_type = ? ) ";

    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(query);
      stmt.setString(1, getTargetName());
      stmt.setString(2, getTargetType());
      rs = stmt.executeQuery();
      Date sqlDate = null;
      if (rs.next())
      {
        sqlDate = rs.getTimestamp("end_date", cal);
      }
      if (sqlDate != null)
      {
        endDate = SSAServiceHelper.getTZAdjustedDate(sqlDate, TimeZone.getTimeZone("GMT"));
      }
    }
    catch(Exception e)
    {
      logger.severe("getEndDateForScaleUpRequest() - " + getTargetName(), e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return endDate;
  }

  /*
   * Get the list of vmNames for quota validation. It includes the already
   * existing servers ( use VM Name ) and the new servers which are created.
   */
  @Override
  protected List<String> getVMNames() throws RequestMgmtException
  {
    List<String> names = new ArrayList<String>();
    if (!isAutoScaleable())
    {
      if (m_existingServers.size() > 0)
      {
        for (SSATargetSummary server : m_existingServers)
        {
          names.add(server.getTargetName());
        }
      }
      else
      {
        List<SSAVirtualSystemNode> serversToProvision = newServerList();
        for (int i = 0; i < serversToProvision.size(); i++)
        {
          names.add(serversToProvision.get(i).getTargetName());
        }
      }
    }
    else
    {
      // For quota validation add the servers which were selected
      // for scale up.
      if (!SSAModelUtil.isEmpty(m_selectedExistingScalableServers))
      {
        for (SSATargetSummary oldServer : m_selectedExistingScalableServers)
        {
          names.add(oldServer.getTargetName());
        }
      }
      // Also add the servers to be provisioned.
      List<SSAVirtualSystemNode> serversToProvision = newServerList();
      for (int i = 0; i < serversToProvision.size(); i++)
      {
        names.add(serversToProvision.get(i).getTargetName());
      }
    }
    return names;
  }

  /**
   * Failures in the dialog handler are logged and reported under the submission-failed key.
   */
  public void handleQuotaWarningDialog(DialogEvent event)
  {
    try
    {
      if (event.getOutcome().equals(DialogEvent.Outcome.yes))
      {
      }
    }
    catch(Throwable th)
    {
      logger.severe("Error occurred while submitting request in method handleQuotaWarningDialog", th);
      SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_ERROR");
    }
  }

  // Set the minimum and maximum limits.
  private void setMinMaxLimit() throws RequestMgmtException
  {
    int noOfServers = 0;
    int noOfStartableServers = 0;
    if (!SSAModelUtil.isEmpty(m_existingServers))
    {
      noOfServers = m_existingServers.size();
    }

    if (!SSAModelUtil.isEmpty(m_ExistingScalableServers))
    {
      noOfStartableServers = m_ExistingScalableServers.size();
    }

    m_minScaleupableNodes = 1;
    m_maxScaleupableNodes = m_maxInstances - noOfServers + noOfStartableServers;

    if (m_maxScaleupableNodes < 1)
    {
      m_maxScaleupableNodes = 0;
      m_minScaleupableNodes = 0;
    }
    if (isEditScaleUpRequestMode())
    {
      // Edit mode starts from the number of VM names already in the request, not from the minimum.
      m_numNodesToScaleUp = ((ScaleUpRequest) m_scalingRequest).getRequestConfigData().getInitMetadata().getVMNames().size();
    }
    else
    {
      m_numNodesToScaleUp = m_minScaleupableNodes;
    }
  }

  /*
   * Builds the list of new servers to provision: the instance level nodes
   * whose names are not used by existing servers, up to the number of nodes to
   * scale up minus the selected existing scalable servers.
   */

  private List<SSAVirtualSystemNode> newServerList() throws RequestMgmtException
  {

    m_serversToProvision = new ArrayList<SSAVirtualSystemNode>();
    // Existing selected servers reduce what must be provisioned: 4 requested with 1 selected gives
    // 3. A zero or negative count yields an empty list and leaves m_selectedServerToProvision at
    // its previous value.
    int noOfServersToProvision = m_numNodesToScaleUp - m_selectedExistingScalableServers.size();
    if (noOfServersToProvision > 0)
    {
      // Pick up a node from nodes, if the node is not there in
      // existing it should be taken for provision. Keep on
      // adding unless we reach the required number i.e
      // noOfServersToProvision
      List<SSAVirtualSystemNode> allVMs = m_tierConfigurationNode.getInstanceLevelNodes();
      if (!SSAModelUtil.isEmpty(allVMs))
      {
        for (SSAVirtualSystemNode node : allVMs)
        {
          String nameFromConfig = node.getTargetName();
          // Nodes whose names belong to existing servers are skipped so no current VM is
          // provisioned again.
          if (!m_existingServerNames.contains(nameFromConfig))
          {
            // The size check comes before add, so at most the required count is added; fewer
            // result when unused nodes run out.
            if (m_serversToProvision.size() == noOfServersToProvision)
            {
              break;
            }
            m_serversToProvision.add(node);
          }
        }
        m_selectedServerToProvision = m_serversToProvision.isEmpty() ? null : m_serversToProvision.get(0);
      }
    }
    return m_serversToProvision;
  }

  public void setFacetToDisplay(String m_facetToDisplay)
  {
    this.m_facetToDisplay = m_facetToDisplay;
  }

  public String getFacetToDisplay()
  {
    return m_facetToDisplay;
  }

  /**
   * Depends on the maximum computed by setMinMaxLimit, so it must run after it.
   */
  private void setDefaultFacetToDisplay()
  {
    if (isTierCanScaleup())
    {
      setFacetToDisplay(DEFAULT_FACET);
    }
    else
    {
      setFacetToDisplay(NO_DISPLAY_FACET);
    }
  }

  // ----------------------------------------
  // Skip Conditions
  // ----------------------------------------

  public boolean isSkipServerConfig()
  {
    // For example 3 startable servers and 2 requested nodes gives 3 >= 2, so no new server needs
    // configuring and the step is skipped.
    boolean skip = false;
    // Skip server config when the existing scalable servers cover the
    // requested number of nodes, on Exalogic, or when the tier cannot
    // scale up.
    if (m_ExistingScalableServers.size() >= m_numNodesToScaleUp || isExalogic() || !isTierCanScaleup())
    {
      skip = true;
    }
    return skip;
  }

  public boolean isSkipServerSelect()
  {
    // On Exalogic loadExistingServers lists no scalable servers, so there is nothing to select.
    return (isExalogic()) || (!isTierCanScaleup());
  }

  public boolean isSkipSchedule()
  {
    return (!isTierCanScaleup());
  }

  public boolean isSkipReview()
  {
    return (!isTierCanScaleup());
  }
  
  /**
   * True only when setMinMaxLimit left a positive maximum.
   */
  public boolean isTierCanScaleup()
  {
    return (getMaxScaleupableNodes() > 0);
  }

  /**
   * This methods returns if the request mode is edit or not
   */
  public boolean isEditScaleUpRequestMode()
  {
    return "edit".equalsIgnoreCase(requestAction);
  }

  /**
   * Chooses which scalable servers are reused, then creates or updates the request. For tiers that
   * are not auto-scaleable it also sets the initial instance count on cloned scalability
   * attributes, reprocesses the instance nodes, rebuilds the new server list and removes unwanted
   * existing names from the request's init metadata.
   */
  public void processServerSelectPageData() throws Throwable
  {
    // based on the work flow for each step and when its being skipped
    // need to create the provision request
    if (m_numNodesToScaleUp >= m_ExistingScalableServers.size())
    {
      // When the request covers every scalable server, all are selected automatically and any
      // earlier selection is replaced; with 2 scalable and 3 requested both are selected.
      m_selectedExistingScalableServers = new ArrayList<SSATargetSummary>();
      for (SelectItem item : m_ExistingScalableServers)
      {
        m_selectedExistingScalableServers.add((SSATargetSummary) item.getValue());
      }
    }
    // In edit mode update the existing request, otherwise create a new one.
    if (isEditScaleUpRequestMode())
    {
      // updateScaleUpRequest calls getVMNames before rebuilding the tier node, so the names come
      // from the node built earlier.
      updateScaleUpRequest();
    }
    else
    {
      m_scalingRequest = createRequest();
    }
    if (!isAutoScaleable())
    {
      setVirtualizationContext();
      AssemblyDeploymentManager assemMgr = AssemblyDeploymentManager.getInstance();
      ScalabilityAndInstanceAttributes newAttribs = null;
      ScalingRequestConfigData configData = null;
      // create new attribute for scale up
      if (m_tierConfigurationNode != null)
      {
        ScalabilityAndInstanceAttributes scaleAttribs = null;
        scaleAttribs = m_tierConfigurationNode.getScalabilityAndInstanceAttributes();
        // The attributes are cloned and the instance prefix is copied onto the clone before the
        // count changes.
        newAttribs = scaleAttribs.clone();
        newAttribs.setInstancePrefix(scaleAttribs.getInstancePrefix());
        // The number of configuration nodes covers the nodes to scale up
        // plus the existing servers that are not scalable.
        int numberOfNewConfigsToCreate = m_numNodesToScaleUp + (m_existingServers.size() - m_ExistingScalableServers.size());

        // The count covers requested nodes plus existing servers that are not scalable: 3
        // requested, 6 existing, 2 scalable gives 3 + (6 - 2) = 7.
        newAttribs.setNumInitialInstances(numberOfNewConfigsToCreate);
        assemMgr.updateScalabilityAttributes(m_parentAssemblyDeploymentRequest, m_tierConfigurationNode.getRequestConfigNode(), newAttribs);
        m_tierConfigurationNode.processInstanceLevelConfig();
        ScaleUpRequest r = (ScaleUpRequest) m_scalingRequest;
        ScaleUpRequestConfigData requestConfigData = r.getRequestConfigData();
        // Rebuilds m_serversToProvision against the reprocessed nodes; the returned list is not
        // used here.
        newServerList();
        // exScaSerNames is set only on this path, so it stays null unless a tier node existed
        // here; submitEditScaleUpRequest branches on that.
        exScaSerNames = new ArrayList<String>();
        /*
         * selected existing scalable servers, deselected servers should not be scaled
         */
        List<String> selectedExScaSerNames = new ArrayList<String>();
        for (SSATargetSummary selected : m_selectedExistingScalableServers)
        {
          selectedExScaSerNames.add(selected.getTargetName());
        }
        /*
         * existing scalable servers
         */
        for (SelectItem sTar : m_ExistingScalableServers)
        {
          SSATargetSummary scServer = (SSATargetSummary) sTar.getValue();
          if (scServer != null)
          {
            exScaSerNames.add(scServer.getTargetName());
          }
        }
        /*
         * Remove the existing servers from the request init metadata, except
         * the scalable servers selected by the user
         */
        for (String s : m_existingServerNames)
        {
          // A name is kept only when it is both scalable and selected: with existing a, b, c,
          // scalable b, c and selected c, names a and b are removed.
          if (exScaSerNames.contains(s))
          {
            if (selectedExScaSerNames.contains(s))
            {
              continue;
            }
          }
          ((ScalingRequestConfigData) requestConfigData).getInitMetadata().removeVmName(s);
        }
      }
    }
  }

  /**
   * This method updates Scaleup Request
   * Takes old vm names. We needs to remove them first
   * Then add the new vm names
   * @throws RequestMgmtException
   */
  public void updateScaleUpRequest() throws RequestMgmtException
  {
    ScaleUpRequest r = (ScaleUpRequest) m_scalingRequest;
    // update vm names
    r.getRequestConfigData().getInitMetadata().getVMNames().clear();
    r.getRequestConfigData().getInitMetadata().addVmNames(getVMNames());
    // update the assembly deployment config object
    m_currentAssemblyConfigData = r.getRequestConfigData().getAssemblyDeploymentRequestConfigData();
    SSARequestCustomConfiguration customConfig = getSSARequestCustomConfiguration();

    // create the master configuration node for current tier
    m_tierConfigurationNode = new SSAVirtualSystemMasterNode(getCurrentTier(m_currentAssemblyConfigData.getRootConfigurationNode()), customConfig, isOvm311(),
        getDefinedInstanceTypes());
    m_tierConfigurationNode.processInstanceLevelConfig();
  }

  /**
   * Returns "none" when there are no scalable servers or the request covers them all, as
   * processServerSelectPageData then selects all; otherwise "multiple", so 4 scalable with 2
   * requested lets the user choose.
   */
  public String getSelectTableSelectionType()
  {
    if (!SSAModelUtil.isEmpty(m_ExistingScalableServers))
    {
      if (m_numNodesToScaleUp >= m_ExistingScalableServers.size())
      {
        return "none";
      }
      return "multiple";
    }
    return "none";
  }

  public List<SSAVirtualSystemNode> getServersToProvision()
  {
    return m_serversToProvision;
  }

  public SSAVirtualSystemNode getSelectedServerToProvision()
  {
    return m_selectedServerToProvision;
  }

  public void setSelectedServerToProvision(SSAVirtualSystemNode selectedServerToProvision)
  {
    m_selectedServerToProvision = selectedServerToProvision;
  }

  public Boolean getChildWithoutMaster()
  {
    return Boolean.TRUE;
  }

  /**
   * Only the selected new node is validated; a null selection is ignored.
   */
  public void processServerSelectionChange() throws SSARequestValidationException
  {
    if (m_selectedServerToProvision != null)
      m_selectedServerToProvision.validate();
  }

  /**
   * Each instance-level node is validated in order; the first failure is thrown and stops the
   * loop.
   */
  public void handleServerConfigNext() throws SSARequestValidationException
  {
    List<SSAVirtualSystemNode> instanceLevelNodes = m_tierConfigurationNode.getInstanceLevelNodes();

    if (!SSAModelUtil.isEmpty(instanceLevelNodes))
    {
      for (SSAVirtualSystemNode instanceLevelNode : instanceLevelNodes)
        instanceLevelNode.validate();
    }
  }

  /*---------------------------------------------------------------
   //  SUBMIT
  //---------------------------------------------------------------
  */

  @Override
  public String submitRequest()
  {
    if (isEditScaleUpRequestMode())
    {
      return submitEditScaleUpRequest();
    }
    else
    {
      return submitScaleUpRequest();
    }
  }

  /**
   * create the request, if not edit mode
   */
  public String submitScaleUpRequest()
  {
    try
    {

      ScaleUpRequest r = (ScaleUpRequest) m_scalingRequest;
      ScaleUpRequestConfigData configData = r.getRequestConfigData();
      List<SSAVirtualSystemNode> sList = newServerList();
      List<String> newServerNames = new ArrayList<String>();
      for (SSAVirtualSystemNode node : sList)
      {
        if (!isAutoScaleable())
        {
          configData.getInitMetadata().addVmName(node.getTargetName());
        }
        newServerNames.add(node.getTargetName());
      }
      configData.setVmNamesToProvision(newServerNames);
    }
    catch(Exception e)
    {
      logger.severe("Error occurred while submitting request in method submitScaleupRequest", e);
      SSAModelUtil.handleApplicationException(e, "SSA_GENERIC_SUBMISSION_FAILED_ERROR");
      return "";
    }

    return super.submitRequest();
  }

  /**
   * edit the request in edit mode
   */
  public String submitEditScaleUpRequest()
  {
    try
    {

      setVirtualizationContext();
      Request.RequestLifeTime requestLifeTime = Request.RequestLifeTime.getInstance(requestSchedule, null);
      ScaleUpRequest r = (ScaleUpRequest) m_scalingRequest;
      ScaleUpRequestConfigData configData = r.getRequestConfigData();
      RequestManager requestManager = RequestManager.getInstance();
      List<SSAVirtualSystemNode> sList = newServerList();
      List<String> newServerNames = new ArrayList<String>();

      List<String> oldServerNames = configData.getInitMetadata().getVMNames();
      List<String> deleteServerNames = new ArrayList<String>();

      // remove old servers names
      if (exScaSerNames != null)
      {
        // Old names that are not existing scalable servers are removed: old a, b, x with scalable
        // a, b removes x.
        for (String old : oldServerNames)
        {
          if (!exScaSerNames.contains(old))
          {
            deleteServerNames.add(old);
          }
        }
        configData.getInitMetadata().removeVmNames(deleteServerNames);
      }
      else
      {
        // Without the scalable-name list, every old name is removed.
        configData.getInitMetadata().removeVmNames(oldServerNames);
      }

      // add new servers names
      for (SSAVirtualSystemNode node : sList)
      {
        if (!isAutoScaleable())
        {
          configData.getInitMetadata().addVmName(node.getTargetName());
        }
        newServerNames.add(node.getTargetName());
      }
      configData.setVmNamesToProvision(newServerNames);

      m_scalingRequest.setLifeTime(requestLifeTime);

      // validate quotas
      boolean retVal = validateUserQuota(m_scalingRequest);
      if (!retVal)
      {
        UIComponent component = AdfUtil.findComponent(QUOTA_ERROR_POPUP_ID);

        if (component instanceof RichPopup)
        {
          RichPopup popup = (RichPopup) component;
          RichPopup.PopupHints hints = new RichPopup.PopupHints();
          popup.show(hints);
        }
        return "";
      }
      else
      {
        requestManager.modifyRequest(m_scalingRequest);

        String successMsg = SSAModelUtil.getStringFromResourceBundle("SSA_GENERIC_SUBMISSION_SUCCESS_MSG");
        String homeTabName = SSAModelUtil.getStringFromResourceBundle("SSA_HOMEPAGE_HOME_TAB_NAME");

        // The request name and home tab name are passed as the first and second format arguments.
        String formattedMessage = MessageFormat.format(successMsg, getRequestName(), homeTabName);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, formattedMessage, formattedMessage, true);
      }

    }
    catch(RequestMgmtException e)
    {
      logger.severe("Error occurred while submitting request in method submitEditScaleupRequest", e);

      // The numeric error code is compared as a string; code 8007 gets its own message, any other
      // goes to the generic handler.
      String submitReqStatus = String.valueOf(e.getErrorCode());

      if ("8007".equals(submitReqStatus))
      {
        String errorMsg = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_8007_ERROR");
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errorMsg, errorMsg, false);
      }
      else
      {
        SSAModelUtil.handleApplicationException(e, "SSA_GENERIC_SUBMISSION_FAILED_ERROR");
      }
      return "";
    }
    catch(Exception e)
    {
      logger.severe("Error occurred while submitting request in method submitEditScaleupRequest", e);
      SSAModelUtil.handleApplicationException(e, "SSA_GENERIC_SUBMISSION_FAILED_ERROR");
      return "";
    }
    // Reached only after the request was modified successfully.
    return getActionOutcome();
  }

}
