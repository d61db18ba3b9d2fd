package oracle.sysman.vt.olmconsole.ui.intg;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMRegistry;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.TargetControlsStandards;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Arc;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Graph;
import oracle.sysman.vt.olmconsole.model.home.applicationModule.VtOlmconsoleHomeDataStore;
import oracle.sysman.vt.olmconsole.model.home.applicationModule.VtOlmconsoleHomeQueryManager;

/**
 * Tree registry that groups the host children of a Linux home node into one folder per OS version.
 */
public class VtOlmconsoleRegistry implements EMRegistry
{
  private static final ADFLogger m_logger = ADFLogger.createADFLogger(VtOlmconsoleRegistry.class);

  public static final String FOLDER_TYPE = "_FOLDER";
  public static final String ORACLE_VT_LINUX_HOME_TARGET_TYPE = "oracle_vt_linux_home";
  public static final String HOST_TARGET_TYPE = "host";
  public static final String EMVT_OLMCONSOLE_CUSTOM_RELATION = "emvt-olmconsole-custom-relation";
  /**
   * These static maps are shared by every instance and request; entries are added and never
   * removed, so hosts that are gone remain listed.
   */
  private static Map<String, String> hostMap = new HashMap<String, String>();
  private static HashSet<String> osList = new HashSet<String>();

  public VtOlmconsoleRegistry()
  {
    super();
  }

  @Override
  public EMNode modifyNode(EMNode node)
  {
    if (node == null)
    {
      return null;
    }

    String targetType = getNodeType(node);
    m_logger.info("targetType : " + targetType);

    if (ORACLE_VT_LINUX_HOME_TARGET_TYPE.equals(targetType))
    {
      // Switching the hierarchy key sends this node's children through the custom relation and so
      // to modifyChildren.
      node.setHKey(EMVT_OLMCONSOLE_CUSTOM_RELATION);
    }

    return node;
  }

  @Override
  public void modifyChildren(EMNode node)
  {
    if (node == null)
    {
      return;
    }

    // check target type
    String targetType = getNodeType(node);
    // get datakey
    String dataKey = node.getDataKey();
    // get tree
    EMTree tree = node.getTree();
    // get graph object
    Graph<String> graph = tree.getGraph();

    m_logger.info("TNT modifyChildren on target type:" + targetType);
    if (ORACLE_VT_LINUX_HOME_TARGET_TYPE.equals(targetType))
    {
      // The host map is reloaded from the database on every expansion of a Linux home node.
      populateHostMap();

      // Get all the children of the linux-home node in the default-context
      Set<String> children = graph.getChildNodes(dataKey, "default-context");

      // Group the host children into one folder per OS version
      Map<String, String> folderKeyMap = new HashMap<String, String>();
      for (String child : children)
      {
        String childTargetType = TargetControlsStandards.extractTargetType(child);
        String childTargetName = TargetControlsStandards.extractTargetName(child);
        m_logger.info("VT-OLMCONSOLE TNT modifyChildren - child target:"
            + childTargetName + "@" + childTargetType);

        // if host target
        if (HOST_TARGET_TYPE.equals(childTargetType))
        {
          // check osversion and folder creation
          String osName = hostMap.get(childTargetName);
          String folderKey = null;

          // Creates each folder only once per call, so hosts with the same OS version share one
          // folder.
          if (!(folderKeyMap.containsKey(osName)))
          {
            // add it to folder with custom relation as host belongs to
            // osversion filter
            folderKey = addChildFolder(tree, dataKey, osName,
                EMVT_OLMCONSOLE_CUSTOM_RELATION);
            folderKeyMap.put(osName, folderKey);
          }
          else
          {
            folderKey = folderKeyMap.get(osName);
          }

          // Hosts are linked under their folder with the default context relation, not the custom
          // one.
          addChildTarget(tree, folderKey, childTargetType, childTargetName,
              "default-context");
        }

      }

    }

  }

  /**
   * @param emNode
   * @return the node type (target type for targets and _FOLDER for folders)
   */
  private String getNodeType(EMNode emNode)
  {
    // get the datakey of the node
    String dataKey = emNode.getDataKey();

    String dataKeyType = TargetControlsStandards.extractDatakeyType(dataKey);
    String nodeType = null;

    // For data keys that are neither FOLDER nor TARGET, the result is null.
    if ("FOLDER".equals(dataKeyType))
    {
      nodeType = FOLDER_TYPE;
    }
    else if ("TARGET".equals(dataKeyType))
    {
      nodeType = TargetControlsStandards.extractTargetType(dataKey);
    }

    return nodeType;

  }

  /**
   * Adds a target node under the given parent.
   * 
   * @return the target datakey
   */
  private String addChildTarget(EMTree tree, String parentId,
      String targetType, String targetName, String relation)
  {
    // generate target datakey
    String targetDatakey = TargetControlsStandards.generateTargetID(
        targetType, targetName);
    Graph<String> graph = tree.getGraph();
    m_logger.info("addChildTarget in: " + targetName + "@" + targetType + "@" + targetDatakey);
    // Add an arc between the given parent and child
    graph.addArc(new Arc(relation, parentId, targetDatakey));
    return targetDatakey;
  }

  /**
   * Adds a folder node without an outcome under the given parent.
   * 
   * @return the folder datakey
   */
  private String addChildFolder(EMTree tree, String parentId,
      String translatedFolderName, String relation)
  {
    return addChildFolder(tree, parentId, translatedFolderName, null, relation);
  }

  /**
   * Adds a folder node under the given parent.
   * 
   * @return the folder datakey
   */
  private String addChildFolder(EMTree tree, String parentId,
      String translatedFolderName, String folderOutcome, String relation)
  {
    // Create child node (folder) key
    String folderDatakey = TargetControlsStandards.generateDatakey(
        "FOLDER", translatedFolderName
            + parentId);
    // get graph
    Graph<String> graph = tree.getGraph();
    // Add an arc between the given parent and child
    graph.addArc(new Arc(relation, parentId, folderDatakey));

    // Create a folder node
    // Get the folder attributes - using cache that is available to tree
    Map<String, Object> folderData = (Map<String, Object>) tree.getCache()
        .get(folderDatakey);
    // Tree nodes are rebuilt on every request, but the cache is kept, so existing folder data is
    // reused and its name is written again.
    if (folderData == null)
    {
      // Nodes added to tree are discarded at every
      // use of tree i.e. discarded in every request processing
      // So, storing Node attributes in a cache that is made available
      // as part of tree
      folderData = new HashMap<String, Object>();
      tree.getCache().put(folderDatakey, folderData);
    }
    folderData.put("FOLDER_NAME", translatedFolderName);
    if (folderOutcome != null && folderOutcome.length() > 0)
    {
      folderData.put("NODE_OUTCOME", folderOutcome);
    }

    return folderDatakey;
  }

  private static void populateHostMap()
  {
    Connection conn = null;

    String sql = VtOlmconsoleHomeQueryManager.getHostsInfoQuery();

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    String hostName = null;
    String osSummary = null;
    try
    {
      conn = getConnection();
      pstmt = conn.prepareStatement(sql);
      rs = pstmt.executeQuery();

      while (rs.next())
      {
        hostName = rs.getString("HOST_NAME");
        osSummary = rs.getString("OS_SUMMARY");
        String osVersion = VtOlmconsoleHomeDataStore.getOsVersion(osSummary);
        // Rows whose OS summary yields no version are skipped.
        if(osVersion == null) {
          continue;
        }

        hostMap.put(hostName, osVersion);
        osList.add(osVersion);
      }

    }
    catch (SQLException e)
    {
      // A failure is only logged, and whatever the map already held is still used.
      m_logger.severe("Error occured while trying to get target name", e);
    }
    finally
    {
      // Only the statement and result set are closed; the connection comes from the execution
      // context.
      JDBCUtil.close(pstmt, rs);
    }
  }

  public static Connection getConnection() throws SQLException
  {
    return EMExecutionContext.getExecutionContext().getConnection();
  }
}
