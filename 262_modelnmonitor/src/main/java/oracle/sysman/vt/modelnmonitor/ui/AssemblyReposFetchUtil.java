/*
 * Gathers repository data about a deployed assembly and its related targets for display, through
 * static helpers that take a JDBC connection or use singletons such as the target and request
 * managers. generateMembers runs an association query and builds a TreeNode hierarchy through
 * addNode, using a shared map keyed by "name:type". populateProductDetails then walks the
 * deployment request's configuration tree alongside that TreeNode tree to fill in installed
 * software. Several helpers start from the target's request_id property via getRequestIdProp, then
 * load the deployment request to read affinity rules, the destination GUID or the source binary.
 * Most failures are logged and turned into null or partial results; getOvmManagerName and
 * getOezName let SQLException propagate.
 */
package oracle.sysman.vt.modelnmonitor.ui;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.core.patch.util.ProvisionContextImpl;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentsManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AffinityRuleBean;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemCollectionConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

import org.apache.log4j.Category;

public class AssemblyReposFetchUtil
{
  /**
   * Shared by every helper to log the exceptions that they swallow.
   */
  private static final Category logger = Category.getInstance(AssemblyReposFetchUtil.class);

  /**
   * Base name of the UI message bundle, in the form getLocalizedString expects as its first
   * argument.
   */
  public static final String    DEFAULT_RESOURCEBUNLDE = "oracle.sysman.vt.modelnmonitor.ui.VtModelnmonitorUiMsg";

  /**
   * Marker that getAssemblyName stores in assemblyInfo[1] when the request's source binary is of
   * the software library type.
   */
  public static final String    SWLIB                  = "SWLIB";

  /**
   * Marker that getAssemblyName stores in assemblyInfo[1] when the assembly is looked up through
   * the storage repository instead.
   */
  public static final String    ONLY_IMPORTED          = "ONLY_IMPORTED";

  /**
   * Binds 1 and 2 are the target's name and type, used to find its internal_contains children of
   * type oracle_tier_instance; bind 3 lets the target itself act as a parent, matched by name
   * only. Each row is a parent and child linked by app_composite_contains. The (+) outer joins
   * keep rows that have no availability record, and their status comes back null.
   */
  private static final String   ASSOCIATION_AND_STATUS_QUERY = "select ax.target_name parent_target_name,ax.target_type parent_target_type,b.target_name child_target_name, b.target_type child_target_type, m.assoc_type ,av.current_status parent_status,  bv.current_status member_status from "
                                                               + "GC_ASSOC_INSTANCES m, mgmt_targets ax, mgmt_targets b , mgmt_current_availability av, mgmt_current_availability bv where "
                                                               + "(ax.target_name in (select d.target_name from GC_ASSOC_INSTANCES mi, mgmt_targets cx, mgmt_targets d where cx.target_name=? and cx.target_type=? and "
                                                               + "mi.source_me_guid = cx.target_guid and mi.dest_me_guid = d.target_guid and mi.assoc_type in ('internal_contains') and d.target_type = 'oracle_tier_instance' ) "
                                                               + "or ax.target_name=?) and m.source_me_guid = ax.target_guid and m.dest_me_guid = b.target_guid and m.assoc_type in ('app_composite_contains') and "
                                                               + "bv.target_guid(+) = b.target_guid and av.target_guid(+) = ax.target_guid";

  /**
   * The eight binds are four name/type pairs of the same target. A request matches if a
   * destination is a tier instance inside the target, is the target itself, or if its id or parent
   * id equals the target's request_id property. One row is returned per request and destination,
   * so a request can appear more than once.
   */
  private static final String   ASSEMBLY_REQUEST_LIST_QUERY = "select rs.REQUEST_ID request_id, rs.REQUEST_NAME request_name,rs.CREATED_BY created_by,rs.CREATION_DATE creation_date,rs.STATUS status,rs.REQUEST_TYPE request_type,m.TARGET_NAME target_name"
                                                              + " from GP_VT_REQUEST_DEST_TGTS_VIEW rv, GP_VT_REQUEST_SUMMARY_VIEW rs,mgmt_targets m"
                                                              + " where rs.REQUEST_ID = rv.REQUEST_ID and"
                                                              + " ( rv.dest_target_guid in (select d.target_guid from"
                                                              + " GC_ASSOC_INSTANCES mi, mgmt_targets cx, mgmt_targets d"
                                                              + " where cx.target_name=? and cx.target_type=? and mi.source_me_guid = cx.target_guid and mi.dest_me_guid = d.target_guid and mi.assoc_type in ('internal_contains')"
                                                              + " and d.target_type = 'oracle_tier_instance' )" + " or rv.dest_target_guid in (select target_guid from mgmt_targets where target_name=? and target_type=?)"
                                                              + " or rs.request_id in (select property_value from MGMT_TARGET_PROPERTIES where TARGET_GUID in (select target_guid from mgmt_targets where target_name = ? and target_type=?)"
                                                              + " and property_name='request_id')" + "or rs.parent_request_id in(select property_value from MGMT_TARGET_PROPERTIES" + " where TARGET_GUID in ( select target_guid from mgmt_targets"
                                                              + " where target_name = ? and target_type = ? ) and property_name='request_id'))" + " and m.target_guid = rv.DEST_TARGET_GUID";

  /**
   * Single bind is the entity GUID; the result is that entity's name.
   */
  private static final String   GET_MANAGER_GIVEN_GUID       = "SELECT A.ENTITY_NAME " + " FROM GC_MANAGEABLE_ENTITIES A " + " WHERE A.ENTITY_GUID = ?";
  // Get the name of the Oracle VM zone associated with a target of the given type and name
  private static final String GET_ORACLE_VM_ZONE_NAME = "select src.target_name from mgmt_targets src, mgmt_targets dest, mgmt_flat_target_assoc assoc where src.target_type='oracle_vm_zone' and "
      + "assoc.source_target_guid = src.target_guid and dest.target_type=? and dest.target_name=? and assoc.assoc_target_guid = dest.target_guid";

  /**
   * Returns the root TreeNode for targetName/targetType, with its members and converted statuses
   * as children. It returns null when the connection is null, or when the target never shows up as
   * a parent row. After a SQLException it returns whatever tree was built before the failure.
   */
  public static TreeNode generateMembers(OracleConnection connection, String targetName, String targetType)
  {
    PreparedStatement stmt = null;
    OracleResultSet result = null;

    // Maps "name:type" to TreeNode, so a target that appears in many rows still gets a single node
    // that addNode can find again.
    HashMap temp = new HashMap();

    String parent_target_name = null;
    String parent_target_type = null;
    String child_target_type = null;
    String child_target_name = null;
    String assoc_type = null;
    String parent_status = null;
    String child_status = null;

    if (connection == null)
    {
      logger.error("No connection available to the repository");
      return null;
    }

    try
    {
      stmt = connection.prepareStatement(ASSOCIATION_AND_STATUS_QUERY);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, targetName);

      result = (OracleResultSet)stmt.executeQuery();

      while (result.next())
      {
        parent_target_name = result.getString("parent_target_name");
        parent_target_type = result.getString("parent_target_type");
        child_target_name = result.getString("child_target_name");
        child_target_type = result.getString("child_target_type");
        assoc_type = result.getString("assoc_type");
        // Raw availability codes become labels through ConvertStatus; null codes from the outer
        // joins become "N/A".
        parent_status = AssemblyReposFetchUtil.ConvertStatus(result.getString("parent_status"));
        child_status = AssemblyReposFetchUtil.ConvertStatus(result.getString("member_status"));

        // The parent is added before the child, because addNode links a child only when its parent
        // is already in the map.
        addNode(temp, parent_target_name, parent_target_type, parent_status, null, null);
        addNode(temp, child_target_name, child_target_type, child_status, parent_target_name, parent_target_type);
      }
    }
    catch (SQLException e)
    {
      logger.error("Sql Exception" + e);
      logger.error(e, e);
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }

    // For example, a target "asm1" of type "oracle_assembly_instance" is looked up under the key
    // "asm1:oracle_assembly_instance".
    return ((TreeNode)temp.get(targetName + ":" + targetType));
  }

  /**
   * Reads the "request_id" property of the target. The result can be null if the property is
   * absent. Any failure, including an unknown target, is rethrown as VirtualizationException.
   */
  private static String getRequestIdProp(String targetName, String targetType) throws VirtualizationException
  {
    try
    {
      TargetManager targetManager = TargetManager.getInstance();
      TargetInstance tInst = targetManager.getTargetInstance(targetName, targetType);
      return tInst.getProperty("request_id");
    }
    catch (Exception e)
    {
      throw new VirtualizationException("Request Id node found associated to the following target:" + targetName + ":" + targetType);
    }
  }

  /**
   * Gets or creates the node for name:type and links it under the parent node when the parent is
   * already in the map. Status is set only when the node is created, so later rows for the same
   * target do not change it. addChild runs on every call that has a known parent, so repeated rows
   * call it again for the same pair.
   */
  public static void addNode(HashMap m, String name, String type, String status, String parent_name, String parent_target_type)
  {
    TreeNode n = null;

    if (!m.containsKey(name + ":" + type))
    {
      n = new TreeNode();
      n.setTargetName(name);
      n.setTargetType(type);
      n.setStatus(status);

      m.put(name + ":" + type, n);
    }
    else
    {
      n = (TreeNode)m.get(name + ":" + type);
    }

    // A null parent_name marks a top-level entry that is only registered and not linked.
    if (parent_name != null)
    {
      TreeNode p = (TreeNode)m.get(parent_name + ":" + parent_target_type);
      if (p != null)
        p.addChild(n);
    }
  }

  /**
   * 
   * 0-down 1-up 2-error 3-agent down 4-Unreachable 5-blackout 6-unknown
   * 
   * @param num
   * @return
   */
  public static String ConvertStatus(String num)
  {
    // A null code comes from a missing availability row.
    if (num == null)
    {
      return "N/A";
    }

    if (num.equals("0"))
    {
      return "Down";
    }

    if (num.equals("1"))
    {
      return "Up";
    }

    if (num.equals("2"))
    {
      return "Error";
    }

    if (num.equals("3"))
    {
      return "Agent Down";
    }

    if (num.equals("4"))
    {
      return "Unreachable";
    }

    if (num.equals("5"))
    {
      return "Blackout";
    }

    if (num.equals("6"))
    {
      return "Unknown";
    }

    // Codes outside 0 to 6 are returned unchanged, so "7" yields "7".
    return num;
  }

  /**
   * Returns a RequestObject for each matching row. It returns null only when the connection is
   * null; on any exception it returns the list built so far.
   */
  public static List<RequestObject> generateRequests(OracleConnection connection, String targetName, String targetType)
  {
    PreparedStatement stmt = null;
    OracleResultSet result = null;
    RequestObject object = null;

    List<RequestObject> lro = new ArrayList<RequestObject>();

    if (connection == null)
    {
      logger.error("No connection available to the repository");
      return null;
    }

    try
    {
      stmt = connection.prepareStatement(ASSEMBLY_REQUEST_LIST_QUERY);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, targetName);
      stmt.setString(4, targetType);
      stmt.setString(5, targetName);
      stmt.setString(6, targetType);
      stmt.setString(7, targetName);
      stmt.setString(8, targetType);

      result = (OracleResultSet)stmt.executeQuery();

      while (result.next())
      {
        String reqID = result.getString("request_id");
        // Rows without a request id are skipped.
        if (reqID != null)
        {
          // For a tier instance target, only scaling requests whose tier instance name equals the
          // target are kept. Every other request type is skipped, because tierName stays null.
          if(targetType.equals("oracle_tier_instance")){
            RequestManager reqMan = RequestManager.getInstance();
            // A non-numeric id throws here. The generic catch below then ends the whole loop
            // early.
            Request req = reqMan.getRequest(new Integer(reqID));
            String tierName = null;
            if(req instanceof ScalingRequest){
              ScalingRequest scaleUpReq = (ScalingRequest)req;
              tierName = scaleUpReq.getRequestConfigData().getInitMetadata().getTierInstanceName();
            }
            if(tierName == null || !tierName.equals(targetName))
              continue;
          }
          object = new RequestObject();
          object.setName(result.getString("request_name"));
          object.setCreatedBy(result.getString("created_by"));
          object.setSubmissionDate(result.getString("creation_date"));
          object.setStatus(result.getString("status"));
          object.setTargetName(result.getString("target_name"));
          object.setRequestType(result.getString("request_type"));
          // The id is kept as an ADF domain Number for the UI layer.
          object.setRequestID(new oracle.jbo.domain.Number(reqID));
          if (object.getRequestType() != null)
          {
            // The raw type and status are kept, and their display names are resolved for the
            // client locale.
            object.setDisplayRequestType(RequestType.fromString(object.getRequestType()).getDisplayName(AdfUtil.getClientLocale()));
          }
          if (object.getStatus() != null)
          {
            object.setDisplayStatus(Request.RequestStatus.fromValue(object.getStatus()).getDisplayName(AdfUtil.getClientLocale()));
          }
          lro.add(object);
        }
      }
    }
    catch (SQLException e)
    {
      logger.error("Sql Exception" + e);
      logger.error(e, e);
    }
    catch (Exception e)
    {
      logger.error("Exception" + e);
      logger.error(e, e);
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    return lro;
  }

  /**
   * Sets the installedSoftwares text on the given TreeNode tree from the product list of the
   * deployment request behind targetName. It does nothing when root is null or the target has no
   * request_id. Every failure is logged, and nodes filled before the failure keep their values.
   */
  public static void populateProductDetails(TreeNode root, OracleConnection conn, String targetName)
  {
    String targetType = "";
    if (root != null)
    {
      targetType = root.getTargetType();
      try
      {
        String requestId = AssemblyReposFetchUtil.getRequestIdProp(targetName, targetType);
        if (requestId != null)
        {

          // Sets the virtualization context with this connection and its user before the request
          // manager is queried.
          VirtualizationContext.setContext(conn, conn.getUserName(), Locale.ENGLISH);
          RequestManager reqMan = RequestManager.getInstance();
          // If the request is not an AssemblyDeploymentRequest, the ClassCastException is logged
          // by the catch below.
          AssemblyDeploymentRequest req = (AssemblyDeploymentRequest)reqMan.getRequest(new Integer(requestId));
          if (req == null)
          {
            throw new Exception("Null Request found. Cannot populate Product Details.");
          }
          AssemblyDeploymentRequestConfigData configData = req.getRequestConfigData();
          if (configData == null)
          {
            throw new Exception("Null Request Config Data :Qfound. Cannot populate Product Details.");
          }

          ConfigurationNode rootNode = configData.getRootConfigurationNode();
          // Narrows the configuration tree to the node that matches this target, or keeps the root
          // for an assembly instance.
          rootNode = getRelevantNode(rootNode, targetName, targetType);
          if (rootNode == null)
          {
            throw new Exception("Null Node found. Cannot populate Product Details.");
          }
          // Only a collection node descends into its children. Other node kinds fill a single
          // TreeNode.
          if (rootNode.isVirtualSystemCollection())
          {
            populateProductDetailsForNode(rootNode, root, true);
          }
          else if (rootNode.isMasterConfiguration())
          {
            // For an assembly instance whose root configuration is a master configuration, the
            // products go on the first child of the assembly's TreeNode, not on the assembly node
            // itself.
            if (targetType.equals("oracle_assembly_instance"))
            {
              populateProductDetailsForNode(rootNode, root.getChildren().get(0), false);
            }
            else
            {
              populateProductDetailsForNode(rootNode, root, false);
            }
          }
          else
          {
            // Other node kinds also fill the first child. With no children, get(0) throws, and the
            // catch logs it.
            populateProductDetailsForNode(rootNode, root.getChildren().get(0), false);
          }
        }
      }
      catch (Exception e)
      {
        logger.error("Exception" + e);
        logger.error(e, e);
      }
    }
  }

  /**
   * Depth-first search for the configuration node whose target name equals targetName; an assembly
   * instance returns the root unchanged. Collections are matched by name and then searched
   * recursively. Master configurations are matched by name only, and other kinds are ignored.
   * Returns null when nothing matches.
   */
  private static ConfigurationNode getRelevantNode(ConfigurationNode rootNode, String targetName, String targetType)
  {

    ConfigurationNode rtnObj = null;
    if (targetType.equals("oracle_assembly_instance"))
    {
      return rootNode;
    }
    Map<String, ConfigurationNode> childMap = rootNode.getChildConfigurationNodes();
    Iterator<ConfigurationNode> temp = childMap.values().iterator();
    while (temp.hasNext())
    {
      ConfigurationNode childNode = temp.next();
      String childTargetName = childNode.getConfiguration().getTargetName();
      if (childNode.isVirtualSystemCollection())
      {
        if (childTargetName.equals(targetName))
        {
          return childNode;
        }
        rtnObj = getRelevantNode(childNode, targetName, targetType);
        if (rtnObj != null)
        {
          return rtnObj;
        }
      }
      else if (childNode.isMasterConfiguration())
      {
        if (childTargetName.equals(targetName))
        {
          return childNode;
        }
      }
    }
    return rtnObj;
  }

  /**
   * Returns one row per affinity rule of the root collection, holding the rule name and a
   * comma-joined list of participating node names. It returns null when the root is not a
   * collection, has no rules, or any step throws. For example, rule "r1" with nodes a, b and c
   * gives {"r1", "a,b,c"}, and a rule with no members gives {"r1", ""}.
   */
  public static String[][] getAntiAffinityRules(String targetType, OracleConnection conn, String targetName)
  {
    String[][] rtnObj = (String[][])null;
    try
    {

      String requestId = getRequestIdProp(targetName, targetType);
      // Unlike getZoneFromAssembly, this sets the virtualization context before using the request
      // manager.
      VirtualizationContext.setContext(conn, conn.getUserName(), Locale.ENGLISH);

      RequestManager reqMan = RequestManager.getInstance();

      // A null or non-numeric request id throws here; the catch logs it, and the method returns
      // null.
      int requestId_i = Integer.parseInt(requestId);
      Request request = reqMan.getRequest(requestId_i);
      AssemblyDeploymentRequest req = (AssemblyDeploymentRequest) request;
      AssemblyDeploymentRequestConfigData configData = req.getRequestConfigData();
      ConfigurationNode rootConfigNode = configData.getRootConfigurationNode();
      if (rootConfigNode != null && rootConfigNode.isVirtualSystemCollection()) {
        VirtualSystemCollectionConfig vsc = (VirtualSystemCollectionConfig) rootConfigNode.getConfiguration();
        List<AffinityRuleBean> currentRules = vsc.getAffinityRules();
        if (currentRules != null && currentRules.size() > 0) {
          rtnObj = new String[currentRules.size()][2];
          for (int i = 0; i < currentRules.size(); i++) {
            AffinityRuleBean current = currentRules.get(i);
            rtnObj[i][0] = current.getName();
            List<String> members = current.getParticipatingNodeNames();
            rtnObj[i][1] = "";
            if (members == null || members.isEmpty()) {
              continue;
            }
            else {
              int j;
              StringBuffer buf = new StringBuffer();
              for (j = 0; j < members.size(); j++) {
                buf.append(members.get(j));
                // The comma is skipped after the last member, so the list has no trailing
                // separator.
                if (j == members.size() - 1)
                  continue;
                buf.append(",");
              }
              rtnObj[i][1] = buf.toString();
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      logger.error("Exception" + e);
      logger.error(e, e);
    }
    return rtnObj;
  }

  /**
   * Joins the non-null product names of configNode into the node's installedSoftwares. For
   * example, products "A", null and "B" give "A,B", and no products give "". With goDeeper set,
   * child configurations are matched to TreeNode children by target name and handled the same way.
   * Only collection children recurse further.
   */
  private static void populateProductDetailsForNode(ConfigurationNode configNode, TreeNode node, boolean goDeeper)
  {
    StringBuffer prodStr = new StringBuffer();
    List<Product> products = configNode.getConfiguration().getBackendObject().getProducts();
    if (products != null)
    {
      for (Product product : products)
      {
        if (null != product.getName())
        {
          prodStr.append(product.getName() + ",");
        }
      }
    }
    String prod = prodStr.toString();
    // Removes the separator left after the last name.
    if (prod.endsWith(","))
    {
      prodStr.deleteCharAt(prod.length() - 1);
    }
    String temp = prodStr.toString();
    if (temp == null)
    {
      temp = "";
    }
    node.setInstalledSoftwares(temp);

    if (goDeeper)
    {
      Map<String, ConfigurationNode> childMap = configNode.getChildConfigurationNodes();
      Iterator<ConfigurationNode> childIterator = childMap.values().iterator();
      ConfigurationNode childNode;
      while (childIterator.hasNext())
      {
        childNode = childIterator.next();
        String childTargetName = childNode.getConfiguration().getTargetName();
        if (childNode.isVirtualSystemCollection())
        {
          // The TreeNode child is looked up by the configuration's target name, so both trees must
          // use the same target names.
          populateProductDetailsForNode(childNode, node.getChild(childTargetName), true);
        }
        else if (childNode.isMasterConfiguration())
        {
          // Master configurations and any other node kinds are filled without descending further,
          // so both branches make the same call.
          populateProductDetailsForNode(childNode, node.getChild(childTargetName), false);
        }
        else
        {
          populateProductDetailsForNode(childNode, node.getChild(childTargetName), false);
        }
      }
    }
  }

  /**
   * Returns the first destination target GUID of the target's deployment request. It returns null
   * when there is no request id or when any step fails. It does not set the virtualization context
   * itself.
   */
  public static String getZoneFromAssembly(String targetName, String targetType)
  {
    String zoneOrServerPoolGUID = null;
    try
    {
      String requestId = getRequestIdProp(targetName, targetType);
      RequestManager reqMan = RequestManager.getInstance();
      if (requestId != null)
      {
        // Throws if the request has no destinations or is not a deployment request; the catch
        // below logs it.
        AssemblyDeploymentRequest req = (AssemblyDeploymentRequest)reqMan.getRequest(new Integer(requestId));
        zoneOrServerPoolGUID = req.getDestTargetGUIDs()[0];
      }
    }
    catch (RequestMgmtException e)
    {
      logger.error("Request Management Exception" + e);
      logger.error(e, e);
    }
    catch (Exception e)
    {
      logger.error("Exception e");
      logger.error(e, e);
    }
    return zoneOrServerPoolGUID;
  }

  /**
   * Returns three entries: [0] the assembly name, [1] SWLIB or ONLY_IMPORTED, and [2] the source
   * binary identifier. Any entry can stay null when a lookup fails, because every exception is
   * logged instead of thrown.
   */
  public static String[] getAssemblyName(String targetName, String targetType, Connection conn)
  {
    String assemblyName = null;
    String[] assemblyInfo = new String[3];
    try
    {
      // get request id of the assembly
      String requestId = getRequestIdProp(targetName, targetType);
      RequestManager reqMan = RequestManager.getInstance();
      AssemblyDeploymentRequest req = (AssemblyDeploymentRequest)reqMan.getRequest(new Integer(requestId));
      // The identifier is stored first, so it is returned even if a later lookup fails.
      assemblyInfo[2] = req.getSourceBinary().getIdentifier();
      if (Request.SourceBinary.Type.TYPE_SWLIB.equals(req.getSourceBinary().getType()))
      {
        VtSwlibAssemblyManager assMan = VtSwlibComponentsManagerFactory.getFactoryInstance().getVtAssemblyManager();
        // This name is a fallback. If the component lookup below succeeds, it is replaced by
        // display name plus version, so "Web" with version "2" becomes "Web(2)".
        assemblyName = assMan.getAssembly(req.getSourceBinary().getIdentifier()).getName();
        assemblyInfo[1] = SWLIB;
        try
        {
          // A provisioning context for the current user and this connection is registered before
          // the component manager is used.
          ProvisionContext provisionContext = new ProvisionContextImpl(conn, EMExecutionContext.getExecutionContext().getEMUser());
          ProvisioningRequest.setContext(provisionContext);
          final ComponentManagerFactory cmf = ComponentManagerFactory.getInstance();
          final ComponentManager cm = cmf.getComponentManager();
          final URN urn = URN.fromString(assemblyInfo[2]);
          final Component component = cm.getComponent(urn);
          final Locale locale = EMExecutionContext.getExecutionContext().getLocale();
          final String displayName = component.getDisplayName(locale);
          final String version = component.getVersion();
          assemblyName = displayName + "(" + version + ")";
        }
        catch (UrnException e)
        {
          logger.error(e);
          logger.error(e, e);
        }
        catch (Exception e)
        {
          logger.error(e);
          logger.error(e, e);
        }

      }
      else
      {
        Request.SourceBinary sb = req.getSourceBinary();
        if (sb != null)
        {
          String sourceIdentifier = sb.getIdentifier();
          String ovmManagerGuid = req.getOvmManagerGUID();
          VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();
          try
          {
            VtStorageRepositoryManager vtStorageManager = factory.getVtStorageRepositoryManager();
            // A read context for the VM manager is set before the storage repository is queried.
            // The manager is named from the request's manager GUID through getOvmManagerName.
            EMOVMIntegrationContext.setOMSReadContext(getOvmManagerName(ovmManagerGuid, conn), "oracle_vm_manager");
            ArrayList<String> images = new ArrayList<String>(1);
            images.add(sourceIdentifier);
            // Only the first assembly returned for the single source identifier is used.
            ArrayList<Assembly> assemblyList = (ArrayList<Assembly>)vtStorageManager.getAssemblies(images);
            if (assemblyList != null && assemblyList.size() > 0)
            {
              assemblyName = assemblyList.get(0).getName();
            }
            // The marker is set even when no assembly was found, as long as no exception occurred.
            assemblyInfo[1] = ONLY_IMPORTED;
          }
          catch (Exception e)
          {
            logger.error("Service Exception" + e);
            logger.error(e, e);
          }
        }
      }
      // assemblyName can still be null here, for instance when the storage lookup found nothing.
      assemblyInfo[0] = assemblyName;
    }
    catch (RequestMgmtException e)
    {
      logger.error("Request Management Exception" + e);
      logger.error(e, e);
    }
    catch (VtServiceException e)
    {
      logger.error("Service Exception" + e);
      logger.error(e, e);
    }
    catch (Exception e)
    {
      logger.error("Exception" + e);
      logger.error(e, e);
    }
    return assemblyInfo;
  }

  /**
   * Returns the entity name for the GUID, or null when there is no row. If several rows match, the
   * last one wins. SQLException propagates to the caller.
   */
  public static String getOvmManagerName(String targetGuid, Connection conn) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs1 = null;
    String targetName = null;
    try
    {
      stmt = conn.prepareStatement(GET_MANAGER_GIVEN_GUID);
      stmt.setString(1, targetGuid);
      rs1 = stmt.executeQuery();
      while (rs1.next())
      {
        targetName = rs1.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs1);
    }
    return targetName;
  }
  
  /**
   * Converts the hex uuid with hextoraw and returns {name, type} of the matching target. Both
   * entries are null when no row matches. The method returns null on a null connection or a
   * SQLException.
   */
  public static String[] getTargetTypeAndNameFromUuid(String uuid, OracleConnection connection){    
    String targetName = null;
    String targetType = null;
    String[] targetInfo = new String[2];
    PreparedStatement stmt = null;
    OracleResultSet result = null;
    if (connection == null)
    {
      logger.error("No connection available to the repository");
      return null;
    }
    try
    {
      String query = "select target_name,target_type from MGMT_TARGETS m where m.target_guid = hextoraw(?)";
      stmt = connection.prepareStatement(query);
      stmt.setString(1, uuid);      
      result = (OracleResultSet)stmt.executeQuery();
      if (result.next()) {
        targetName = result.getString("target_name"); 
        targetType = result.getString("target_type");
      }
    }
    catch (SQLException e)
    {
      logger.error("Sql Exception" + e);
      logger.error(e, e);
      return null;
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    targetInfo[0] = targetName;
    targetInfo[1] = targetType;
    return targetInfo;
  }

  /**
   * Counts the oracle_vm_guest targets directly contained through internal_contains in any target
   * named systemName, whatever its type. The count is returned as a string, and "0" when there are
   * none, since the aggregate always yields a row. Returns null on a null connection or a
   * SQLException.
   */
  public static String getGuestVMCount(String systemName, OracleConnection connection)
  {
    PreparedStatement stmt = null;
    OracleResultSet result = null;
    String gvm_count = null;
    if (connection == null)
    {
      logger.error("No connection available to the repository");
      return null;
    }
    try
    {
      String query = "select count(d.target_name) as gvm_count from GC_ASSOC_INSTANCES mi, mgmt_targets cx, mgmt_targets d where cx.target_name=? and mi.source_me_guid = cx.target_guid and mi.dest_me_guid = d.target_guid and mi.assoc_type in ('internal_contains') and d.target_type = 'oracle_vm_guest'";
      stmt = connection.prepareStatement(query);
      stmt.setString(1, systemName);
      result = (OracleResultSet)stmt.executeQuery();
      if (result.next()) {
        gvm_count = result.getString("gvm_count");
      }
    }
    catch (SQLException e)
    {
      logger.error("Sql Exception" + e);
      logger.error(e, e);
      return null;
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    return gvm_count;
  }

  /**
   * Returns {owner, load time} of the first target named systemName, with the time reformatted to
   * yyyy-MM-dd HH:mm:ss. Both entries are null when no row matches. The method returns null on a
   * null connection, a SQLException or a ParseException.
   */
  public static String[] getTargetInfo(String systemName, OracleConnection connection)
  {
    PreparedStatement stmt = null;
    OracleResultSet result = null;
    String owner = null;
    String creationDate = null;
    String[] info = new String[2];
    if (connection == null)
    {
      logger.error("No connection available to the repository");
      return null;
    }
    try
    {
      // This pattern must match the to_char mask in the query below, with two-digit years, because
      // the string is parsed back into a Date before it is reformatted.
      SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy HH:mm:ss", NLSUtil.getClientLocale());
      String query = "select to_char(load_timestamp,'dd-mm-yy hh24:Mi:ss') as load_timestamp, owner from mgmt_targets where target_name=?";
      stmt = connection.prepareStatement(query);
      stmt.setString(1, systemName);
      result = (OracleResultSet)stmt.executeQuery();
      if (result.next())
      {
        owner = result.getString("owner");
        creationDate = result.getString("load_timestamp");        
        // SimpleDateFormat resolves the two-digit year within the window from 80 years before now
        // to 20 years after.
        Date d = sdf.parse(creationDate);
        SimpleDateFormat outputDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", NLSUtil.getClientLocale());
        creationDate = outputDate.format(d);
      }
    }
    catch (SQLException e)
    {
      logger.error("Sql Exception" + e);
      logger.error(e, e);
      return null;
    }
    catch (ParseException e)
    {
      logger.error("Parse Exception" + e);
      logger.error(e, e);
      return null;
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    info[0] = owner;
    info[1] = creationDate;
    return info;
  }
  /**
   * Get value for property from resource bundle
   * @param resourceBundleName - name of resource bundle
   * @param msgKey - property name
   * @param locale -local
   * @return property value if resource bundle can be found
   */
  public static String getLocalizedString(String resourceBundleName, String msgKey, Locale locale)
  {
      // A null locale falls back to the client locale, and a null or blank bundle name gives null.
      if (locale == null)
        locale =  AdfUtil.getClientLocale();

      if (resourceBundleName == null || resourceBundleName.trim().length() == 0)
          return null;
      
      // ResourceBundle.getBundle and getString throw MissingResourceException for a missing bundle
      // or key, so those cases reach the caller instead of producing null.
      ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName, locale);
      if (resourceBundle == null)
        return null;
  
      String localizedString = null;
      if (msgKey != null)
        localizedString = resourceBundle.getString(msgKey);
  
      return localizedString;
  }
  
  /**
   * Finds the name of the Oracle VM zone associated with the target of the given type and name.
   * @param targetType
   * @param targetName
   * @param conn
   * @return the zone name, or null if none is found
   * @throws SQLException
   */
  public static String getOezName(String targetType, String targetName, OracleConnection conn)
      throws SQLException {
    PreparedStatement stmt = null;
    ResultSet rs1 = null;
    String oezName = null;
    try {
      // Follows an association from the source entity of the given type and name to an entity of
      // type oracle_vm_zone. Only the first matching zone is returned. Both statement and result
      // set are closed in the finally block, even when the query throws.
      String sql = "select dest.entity_name from gc_assoc_instances assoc, gc_manageable_entities src, gc_manageable_entities dest"
              + " where src.entity_guid = assoc.source_me_guid and dest.entity_guid = assoc.dest_me_guid and dest.entity_type = 'oracle_vm_zone' and src.entity_type = ?"
              + " and src.entity_name = ?";
      stmt = conn.prepareStatement(sql);
      stmt.setString(1,targetType);
      stmt.setString(2, targetName);
      rs1 = stmt.executeQuery();
      if(rs1.next()) {
        oezName = rs1.getString(1);
      }
    } finally {
      JDBCUtil.close(rs1);
      JDBCUtil.close(stmt);
    }
    return oezName;
  }
}
