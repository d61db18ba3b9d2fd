/*
 * Builds two views of a product family's targets: a two-level tree table of products and Fusion
 * applications, and a two-column topology graph of nodes and links with pixel widths and a total
 * height. Both views start from createTargetModel, which resolves the product family from the
 * context target and may remember a product or cluster app to highlight. It then loads the member
 * targets, either through TargetManager when no repository is used, or through SQL plus a PL/SQL
 * incident-count call. getTableModel and init each link a cluster app to a product when the app's
 * comma-separated Products property names that product's PRODUCT_SHORT_NAME. Results are cached in
 * fields until reset clears them; the product family and highlight fields survive reset, so later
 * rebuilds skip the family lookup.
 */
package oracle.sysman.emfa.model.topo;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.repoless.TargetManager;
import oracle.sysman.emSDK.repoless.TargetNotFoundException;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emfa.util.TargetTypes;

import org.apache.myfaces.trinidad.context.AccessibilityProfile;
import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.model.RowKeySetTreeImpl;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Holds the state for one topology; every getter builds its data lazily and caches it, so repeated
 * getter calls return the same objects until reset.
 */
public class ProductsTopoRegionModel extends EMASObject
{
  private static final Logger s_log = Logger.getLogger(ProductsTopoRegionModel.class);

  /**
   * Finds the product family a target belongs to. It binds the context target's name and type,
   * follows that target's ProductFamily association from source to destination, and returns the
   * destination's name and type; the caller reads only the first row.
   */
  private static final String PRODUCT_FAMILY_QUERY =
    "select t2.target_name, " +
    "       t2.target_type " +
    "  from mgmt_targets t1, " +
    "       mgmt_targets t2, " +
    "       gc_agent_assoc_instances a " +
    " where a.source_me_guid = t1.target_guid " +
    "   and a.dest_me_guid = t2.target_guid " +
    "   and t1.target_name = ? " +
    "   and t1.target_type = ? " +
    "   and a.assoc_type = 'ProductFamily' ";

  /**
   * Lists every target whose ProductFamily association points at the family bound by name and
   * type. Because of the outer join on properties, a target yields one row per matching property
   * among ServerNames, Products and PRODUCT_SHORT_NAME, or one row with null property columns if
   * it has none. Availability falls back to -1 through nvl. The last column is the guid of the
   * fusion_apps_cluster_app containing the row's target, and it is non-null only for
   * fusion_apps_j2ee_app targets.
   */
  private static final String TARGET_INFO_QUERY =
    " select t.target_guid, " +
    "        t.target_name, " +
    "        t.target_type, " +
    "        t.display_name, " +
    "        p.property_name, " +
    "        p.property_value, " +
    "        nvl(av.current_status,-1), " +
    "        app_containment.cluster_app_guid " +
    "   from gc_agent_assoc_instances a, " +
    "        mgmt_targets t " +
    "   left outer join mgmt_target_properties p " +
    "     on p.target_guid = t.target_guid " +
    "    and p.property_name in ('ServerNames','Products','PRODUCT_SHORT_NAME') " +
    "   left outer join mgmt_current_availability av " +
    "     on av.target_guid = t.target_guid " +
    "   left outer join (select t1.target_guid as cluster_app_guid, " +
    "                           t2.target_guid as deployment_guid " +
    "                      from gc_assoc_instances ai, " +
    "                           mgmt_targets t1, " +
    "                           mgmt_targets t2 " +
    "                     where ai.assoc_type = 'app_composite_contains' " +
    "                       and t1.target_type = 'fusion_apps_cluster_app' " +
    "                       and t2.target_type = 'fusion_apps_j2ee_app' " +
    "                       and t1.target_guid = ai.source_me_guid " +
    "                       and t2.target_guid = ai.dest_me_guid) app_containment " +
    "     on app_containment.deployment_guid = t.target_guid " +
    "   where a.assoc_type = 'ProductFamily' " +
    "     and a.source_me_guid = t.target_guid " +
    "     and a.dest_me_guid = (select target_guid from mgmt_targets " +
    "                            where target_name = ? and target_type = ?) ";

  /**
   * Parameter 1 is the returned cursor, parameter 2 the guid array, and parameter 3 an integer
   * that queryIncidentCounts binds to 0.
   */
  private static final String INCIDENT_COUNTS_QUERY =
      "begin ?:=GC$EVENTS_ACCESS_MANAGER.GET_TARGET_INCIDENT_COUNTS(?,?); end;";

  /**
   * Layout sizes in pixels used by init; the large-font accessibility setting adds 1 to the font
   * size, node height, container header height and container member height.
   */
  private static final int FONT_SIZE = 12;
  private static final int MAX_NODE_WIDTH = 220;
  private static final int ICON_AND_SPACER_WIDTH = 21;
  private static final int NODE_PADDING = 10;
  private static final int CONTAINER_PADDING = 20;
  private static final int NODE_WIDTH_PADDING = 2;
  private static final int COLUMN_HEADER_HEIGHT = 23;
  private static final int NODE_HEIGHT = 29;
  /**
   * A highlighted app is drawn as a container: its header takes 29 + 21 = 50 pixels and each
   * deployment inside it takes 29 - 8 = 21 pixels.
   */
  private static final int CONTAINER_HEADER_HEIGHT = NODE_HEIGHT + 21;
  private static final int CONTAINER_MEMBER_HEIGHT = NODE_HEIGHT - 8;
  private static final int HEIGHT_PADDING = 10;

  /**
   * Icon paths chosen by getIncidentIcon, from most to least severe.
   */
  private static final String FATAL_ICON = "/images/fatal_error_16x16.png";
  private static final String CRITICAL_ICON = "/images/error.png";
  private static final String WARNING_ICON = "/images/warning.png";
  private static final String ESCALATED_ICON = "/images/escalated_1.png";

  /**
   * Product family whose members are shown; set by createTargetModel only while it is still null,
   * and kept across reset.
   */
  private String m_pfTargetName;
  private String m_pfTargetType;
  /**
   * Focused product or cluster app name, set from the context target when it is of that kind;
   * either one turns on deployment rows, highlighting and RUNNING_ON_FORMAT labels.
   */
  private String m_highlightProduct;
  private String m_highlightApp;

  /**
   * Cached tree for getTableModel; null means it must be rebuilt.
   */
  private TreeModel m_tableModel;
  private RowKeySet m_disclosedRowKeys;
  /**
   * Graph data that init fills all at once; the highlighted and disclosed sets hold positions in
   * m_nodes or m_links.
   */
  private int m_topoHeight;
  private List<Node> m_nodes;
  private List<Link> m_links;
  private RowKeySet m_highlightedNodes;
  private RowKeySet m_highlightedLinks;
  private RowKeySet m_disclosedNodes;

  /**
   * Drops every cached view so the next getter reloads target data. m_pfTargetName, m_pfTargetType
   * and the two highlight names are left as they are, so createTargetModel goes straight to
   * loading members.
   */
  public void reset()
  {
    m_tableModel = null;
    m_disclosedRowKeys = null;
    m_topoHeight = 0;
    m_links = null;
    m_nodes = null;
    m_highlightedLinks = null;
    m_highlightedNodes = null;
    m_disclosedNodes = null;
  }

  /**
   * Creates the key set once, bound to the table model, and adds every row key to it, so the tree
   * starts fully expanded. Because it is kept until reset, expand and collapse changes made
   * through it persist between requests.
   */
  public RowKeySet getDisclosedRowKeys()
  {
    if (m_disclosedRowKeys == null)
    {
      m_disclosedRowKeys = new RowKeySetTreeImpl();
      m_disclosedRowKeys.setCollectionModel(getTableModel());
      m_disclosedRowKeys.addAll();
    }
    return m_disclosedRowKeys;
  }

  /**
   * Builds the tree once, with two roots: Products and Fusion Applications. Each product row and
   * app row lists its linked rows of the other kind in links. With a highlighted product, only
   * that product and the apps linked to it appear. With a highlighted app, only that app and the
   * products it links to appear. In both cases the app rows get sorted deployment children.
   */
  public TreeModel getTableModel()
  {
    if (m_tableModel != null)
    {
      return m_tableModel;
    }
    
    // Target data is loaded here for the table; init loads its own copy for the graph.
    TargetModel targetModel = createTargetModel();

    Map<String,TableRow> productRowMap = new HashMap<String,TableRow>();
    List<TableRow> productRows = new ArrayList<TableRow>();
    List<TableRow> appRows = new ArrayList<TableRow>();

    // Every label comes from bundles in the client's locale.
    Locale locale = NLSUtil.getClientLocale();
    ResourceBundle bundle =
      ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMFAMsg", locale);
    ResourceBundle sdkBundle =
      ResourceBundle.getBundle(SDKUIMsg.class.getName(), locale);

    // Needed only for deployment rows, which are built only under this same highlight condition,
    // so it is never used while null.
    String runningOnFormat = null;
    if (m_highlightProduct != null ||
        m_highlightApp != null)
    {
      runningOnFormat = bundle.getString("RUNNING_ON_FORMAT");
    }

    // Products have no availability, so every product row shows this label.
    String notApplicable = sdkBundle.getString("AVAIL_NA");

    // For each product under the product family, create a row in the table.
    for (String targetType : targetModel.getTargetTypes())
    {
      // We currently don't exclude lifecycle products from the table
      if (TargetTypes.isProductTargetType(targetType))
      {
        for (TargetInfo productTarget : targetModel.getTargets(targetType))
        {
          // With a highlighted product, every other product is skipped. productRowMap then holds
          // just that product, and only apps that list its code can link to it.
          if (m_highlightProduct != null &&
              !m_highlightProduct.equals(productTarget.name))
          {
            continue;
          }
          
          TableRow row = new TableRow();
          row.label = productTarget.displayName;
          row.typeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(productTarget.type);
          row.name = productTarget.name;
          row.type = productTarget.type;
          // currently we don't get the status for Products and set to Not Applicable
          row.status = notApplicable;
          // incidentLevel ranks the worst incident from 0 to 4. The label is looked up only above
          // 0, because getIncidentMsgID returns null when there are no incidents.
          row.incidentLevel = getIncidentLevel(productTarget);
          if (row.incidentLevel > 0)
          {
            row.incidentLabel = sdkBundle.getString(getIncidentMsgID(productTarget));
          }
          productRows.add(row);

          // Save the product row in the product row map, which causes
          // links between cluster apps and products to get created in
          // the next step.
          // Not all target types have a product code, but if we're in here,
          // we expect it for Products.
          String productCode = productTarget.getProperty("PRODUCT_SHORT_NAME");
          // Keyed by product code. A later product with the same code replaces the earlier one
          // here, leaving the earlier row with no links. A product without a code is stored under
          // a null key.
          productRowMap.put(productCode, row);
        }
      }
    }

    // Each cluster app becomes a row, linked to the products named in its Products property.
    for (TargetInfo clusterAppTarget : targetModel.getTargets("fusion_apps_cluster_app"))
    {
      // Other apps are skipped before any links are made, so under a highlighted app the products
      // end up linked only to that app.
      if (m_highlightApp != null &&
          !m_highlightApp.equals(clusterAppTarget.name))
      {
        continue;
      }
      
      // Create a row in the table for this fusion application
      TableRow appRow = new TableRow();
      appRow.label = clusterAppTarget.displayName;
      appRow.typeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(clusterAppTarget.type);
      appRow.name = clusterAppTarget.name;
      appRow.type = clusterAppTarget.type;
      appRow.status = sdkBundle.getString(getStatusMsgID(clusterAppTarget));
      appRow.incidentLevel = getIncidentLevel(clusterAppTarget);
      if (appRow.incidentLevel > 0)
      {
        appRow.incidentLabel = sdkBundle.getString(getIncidentMsgID(clusterAppTarget));
      }

      boolean hasProductLink = false;

      // Find the products for this fusion application and find the corresponding rows
      // for those products and link them together in the table.
      String appProductsStr = clusterAppTarget.getProperty("Products");
      if (appProductsStr != null)
      {
        // For example, "HCM, CRM ,,FIN" splits into four pieces. Trimming gives HCM, CRM, an empty
        // code that is skipped, and FIN.
        String[] appProducts = appProductsStr.split(",");
        for (String productCode : appProducts)
        {
          if (productCode != null)
          {
            productCode = productCode.trim();
            if (productCode.length() != 0)
            {
              TableRow productRow = productRowMap.get(productCode);
              if (productRow != null)
              {
                // Links go both ways so each row's links column can list the rows on the other
                // side.
                appRow.links.add(productRow);
                productRow.links.add(appRow);
                hasProductLink = true;
              }
            }
          }
        }
      }

      // Under a highlighted product, an app naming none of the shown products is dropped. It was
      // never linked, because links are made only to rows in productRowMap.
      if (m_highlightProduct != null &&
          !hasProductLink)
      {
        continue;
      }
      else
      {
        appRows.add(appRow);
      }

      // If we are showing topology for a specific product, add all the runs
      // on targets as children of the application row.
      if (m_highlightProduct != null ||
          m_highlightApp != null)
      {
        // Only fusion_apps_j2ee_app members become children, each labelled with RUNNING_ON_FORMAT
        // filled with the member's ServerNames property.
        appRow.children = new ArrayList<TableRow>();
        for (TargetInfo appMember : targetModel.getMembers(clusterAppTarget))
        {
          if ("fusion_apps_j2ee_app".equals(appMember.type))
          {
            String server = appMember.getProperty("ServerNames");
            TableRow deploymentRow = new TableRow();
            deploymentRow.label = MessageFormat.format(runningOnFormat, server);
            deploymentRow.typeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(appMember.type);
            deploymentRow.name = appMember.name;
            deploymentRow.type = appMember.type;
            deploymentRow.status = sdkBundle.getString(getStatusMsgID(appMember));
            deploymentRow.incidentLevel = getIncidentLevel(appMember);
            if (deploymentRow.incidentLevel > 0)
            {
              deploymentRow.incidentLabel = sdkBundle.getString(getIncidentMsgID(appMember));
            }
            appRow.children.add(deploymentRow);
          }
        }
        Collections.sort(appRow.children);
      }
    }

    // Here a product keeps its row only if the highlighted app named its code. Without a
    // highlighted app, products with no links stay in the table.
    if (m_highlightApp != null)
    {
      // Remove any products that can't be linked to the current application
      Iterator<TableRow> iter = productRows.iterator();
      TableRow productRow;
      while (iter.hasNext())
      {        
        productRow = iter.next();
        if (productRow.links.isEmpty())
        {
          iter.remove();
        }
      }
    }
    
    // Sort the rows and connected targets by name
    Collections.sort(productRows);
    // Rows, and the links inside each row, are ordered by label ignoring case through
    // TableRow.compareTo.
    Collections.sort(appRows);
    for (TableRow productRow : productRows)
    {
      Collections.sort(productRow.links);
    }
    for (TableRow appRow : appRows)
    {
      Collections.sort(appRow.links);
    }

    // Create the hierarchical (one level only) tree of the target rows
    List<TableRow> rootRows = new ArrayList<TableRow>();
    // Root rows carry only a label and their child list; name, type and status stay null.
    TableRow productsRow = new TableRow();
    productsRow.label = bundle.getString("PRODUCTS");
    productsRow.children = productRows;
    rootRows.add(productsRow);
    TableRow appsRow = new TableRow();
    appsRow.label = bundle.getString("FUSION_APPLICATIONS");
    appsRow.children = appRows;
    rootRows.add(appsRow);
    // ChildPropertyTreeModel reaches each row's children through the children bean property, read
    // by getChildren; rows whose children are null are leaves.
    m_tableModel = new ChildPropertyTreeModel(rootRows, "children");
    
    return m_tableModel;
  }

  /**
   * Each graph getter runs init when its own field is null. init fills all six graph fields at
   * once, so after the first call every getter returns cached values until reset.
   */
  public int getTopoHeight()
  {
    if (m_nodes == null)
    {
      init();
    }
    return m_topoHeight;
  }

  public List<Node> getNodes()
  {
    if (m_nodes == null)
    {
      init();
    }
    return m_nodes;
  }

  public List<Link> getLinks()
  {
    if (m_links == null)
    {
      init();
    }
    return m_links;
  }

  /**
   * Stays empty unless a product or app is highlighted.
   */
  public RowKeySet getHighlightedNodes()
  {
    if (m_highlightedNodes == null)
    {
      init();
    }
    return m_highlightedNodes;
  }

  public RowKeySet getHighlightedLinks()
  {
    if (m_highlightedLinks == null)
    {
      init();
    }
    return m_highlightedLinks;
  }

  /**
   * Holds the indexes of app nodes drawn as open containers with deployment children.
   */
  public RowKeySet getDisclosedNodes()
  {
    if (m_disclosedNodes == null)
    {
      init();
    }
    return m_disclosedNodes;
  }

  /**
   * Builds the graph. Column 0 holds a header and one node per product, and column 1 holds a
   * header and one node per cluster app, with a product-to-app link for each product code the app
   * lists. Unlike the table, every product and app is included: a highlight only marks nodes and
   * links, and expands the matching apps into containers with deployment children. It then sizes
   * each node to its column's widest content, capped at 220 pixels, and sets m_topoHeight to the
   * taller column plus padding.
   */
  private void init()
  {
    TargetModel targetModel = createTargetModel();

    m_nodes = new ArrayList<Node>();
    m_links = new ArrayList<Link>();
    m_highlightedNodes = new RowKeySetImpl();
    m_highlightedLinks = new RowKeySetImpl();
    m_disclosedNodes = new RowKeySetImpl();

    Map<String,Node> productNodeMap = new HashMap<String,Node>();
    Map<String,TargetInfo> productTargetMap = new HashMap<String,TargetInfo>();

    Locale locale = NLSUtil.getClientLocale();
    ResourceBundle bundle =
      ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMFAMsg", locale);
    ResourceBundle sdkBundle =
      ResourceBundle.getBundle(SDKUIMsg.class.getName(), locale);

    String products = bundle.getString("PRODUCTS");
    String fusionApplications = bundle.getString("FUSION_APPLICATIONS");

    String runningOnFormat = null;
    if (m_highlightProduct != null ||
        m_highlightApp != null)
    {
      runningOnFormat = bundle.getString("RUNNING_ON_FORMAT");
    }

    int fontSize = FONT_SIZE;
    int nodeHeight = NODE_HEIGHT;
    int containerHeaderHeight = CONTAINER_HEADER_HEIGHT;
    int containerMemberHeight = CONTAINER_MEMBER_HEIGHT;

    // Check for large font accessibility
    AccessibilityProfile ap =
      RequestContext.getCurrentInstance().getAccessibilityProfile();
    // With large fonts, a plain node is 30 pixels high, a container header 51 and a container
    // member 22.
    if (ap != null &&
        ap.getFontSize() == AccessibilityProfile.FontSize.LARGE)
    {
      fontSize = FONT_SIZE + 1;
      nodeHeight = NODE_HEIGHT + 1;
      containerHeaderHeight = CONTAINER_HEADER_HEIGHT + 1;
      containerMemberHeight = CONTAINER_MEMBER_HEIGHT + 1;
    }

    // Use our known font to determine node widths.
    // Rather than worry about differences between mac/linux/windows,
    // we just use what java claims to be.
    Font font = new Font("Helvetica", Font.PLAIN, fontSize);
    // Widths are measured with an identity transform and without antialiasing or fractional
    // metrics, so the result does not depend on an output device.
    FontRenderContext frc = new FontRenderContext(null, false, false);

    // Running pixel height of each column: index 0 for products, index 1 for applications.
    int[] colHeights = new int[2];

    // Create column headers for each column
    Node productsHeaderNode = new Node();
    // Headers have no type, status or incident icon, so their width is the label plus padding
    // only.
    productsHeaderNode.id = "_productsHeader";
    productsHeaderNode.label = products;
    productsHeaderNode.column = 0;
    // A node's index is its position in m_nodes, and that index is its key in the highlighted and
    // disclosed sets.
    productsHeaderNode.index = m_nodes.size();
    m_nodes.add(productsHeaderNode);
    colHeights[0] += COLUMN_HEADER_HEIGHT;

    Node appsHeaderNode = new Node();
    appsHeaderNode.id = "_appsHeader";
    appsHeaderNode.label = fusionApplications;
    appsHeaderNode.column = 1;
    appsHeaderNode.index = m_nodes.size();
    m_nodes.add(appsHeaderNode);
    colHeights[1] += COLUMN_HEADER_HEIGHT;

    // When anything is focused, both headers are highlighted too.
    if (m_highlightProduct != null ||
        m_highlightApp != null)
    {
      m_highlightedNodes.add(productsHeaderNode.index);
      m_highlightedNodes.add(appsHeaderNode.index);
    }

    // For each product, create a node in the product column.
    // Products are treated differently than applications because they
    // don't have links to other products.
    for (String targetType : targetModel.getTargetTypes())
    {
      // We currently don't exclude lifecycle products from the table
      if (TargetTypes.isProductTargetType(targetType))
      {
        for (TargetInfo productTarget : targetModel.getTargets(targetType))
        {
          // There is no filtering here: every product in the family gets a node.
          String productCode = productTarget.getProperty("PRODUCT_SHORT_NAME");
          String productName = productTarget.displayName;

          // Create a product node
          Node productNode = new Node();
          productNode.id = productTarget.name;
          productNode.label = productName;
          productNode.name = productTarget.name;
          productNode.type = productTarget.type;
          productNode.typeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(productTarget.type);
          // currently we don't get the status for Products
          productNode.incidentIcon = getIncidentIcon(productTarget);
          if (productNode.incidentIcon != null)
          {
            productNode.incidentLabel = sdkBundle.getString(getIncidentMsgID(productTarget));
          }
          productNode.column = 0;
          productNode.index = m_nodes.size();
          m_nodes.add(productNode);
          colHeights[0] += nodeHeight;

          // Save the product node in the products map for creating links later
          // for fusion applications.
          productNodeMap.put(productCode, productNode);
          // Both maps share the product code as key, so the link step finds a product's node and
          // target together; as in the table, a repeated code keeps only the last product.
          productTargetMap.put(productCode, productTarget);

          if (m_highlightProduct != null &&
              m_highlightProduct.equals(productTarget.name))
          {
            m_highlightedNodes.add(productNode.index);
          }
        }
      }
    }

    // For each fusion application, create a node in the application column.
    // Applications need to have links created between them and any referenced
    // products.  If we are only showing one product or application, we'll
    // also add a deployment composite child for each j2ee deployment belonging
    // to the fusion application.
    for (TargetInfo clusterAppTarget : targetModel.getTargets("fusion_apps_cluster_app"))
    {
      String appName = clusterAppTarget.displayName;

      // Create a node for the application
      Node appNode = new Node();
      appNode.id = clusterAppTarget.name;
      appNode.label = appName;
      appNode.name = clusterAppTarget.name;
      appNode.type = clusterAppTarget.type;
      appNode.typeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(clusterAppTarget.type);
      // Raw availability code; product nodes keep the default -1, so they never get a status icon.
      appNode.status = clusterAppTarget.status;
      appNode.incidentIcon = getIncidentIcon(clusterAppTarget);
      if (appNode.incidentIcon != null)
      {
        appNode.incidentLabel = sdkBundle.getString(getIncidentMsgID(clusterAppTarget));
      }
      appNode.column = 1;
      appNode.index = m_nodes.size();
      m_nodes.add(appNode);

      // If this application contains a product that we are showing
      // hilight the application.

      boolean highlightCurrApp = m_highlightApp != null && m_highlightApp.equals(clusterAppTarget.name);

      // Find the products for this fusion application and create links to
      // the corresponding product nodes
      String appProductsStr = clusterAppTarget.getProperty("Products");

      // highlightCurrApp starts true for the focused app, and the loop below also sets it when
      // this app lists the focused product.
      if (appProductsStr != null)
      {
        String[] appProducts = appProductsStr.split(",");
        for (String productCode : appProducts)
        {
          if (productCode != null)
          {
            productCode = productCode.trim();
            if (productCode.length() != 0)
            {
              Node productNode = productNodeMap.get(productCode);
              TargetInfo productTarget;  
              
              // A code with no product in the family is logged at fine level and produces no link.
              if (productNode == null)
              {
                if (s_log.isFineEnabled())
                {
                  s_log.fine("No product target for code: " + productCode);
                }
              }
              else
              {
                productTarget = productTargetMap.get(productCode);
                // Create the link between the product and the application
                Link link = new Link();
                // Links refer to nodes by id, which for products and apps is the target name.
                link.start = productNode.id;
                link.end = appNode.id;
                link.index = m_links.size();
                m_links.add(link);

                // If we are showing only one product or one application
                // hilight the node for the other in the vis and red text
                // for the node for this application
                if ((m_highlightProduct != null && m_highlightProduct.equals(productTarget.name)) ||
                    (m_highlightApp != null && m_highlightApp.equals(clusterAppTarget.name)))
                {
                  // Highlights the product at the other end of the link and marks this app for
                  // expansion.
                  m_highlightedNodes.add(productNode.index);
                  highlightCurrApp = true;
                }

                // If we are showing only one product or one application
                // hilight the links that connect to the app or the product
                if ((m_highlightProduct != null && m_highlightProduct.equals(productTarget.name)) ||
                  (m_highlightApp != null && m_highlightApp.equals(clusterAppTarget.name)))
                {
                    // Uses the same condition as above, so every link touching the focused product
                    // or the focused app is highlighted.
                    m_highlightedLinks.add(link.index);
                }
              }
            }
          }
        }
      }

      // Bump the potential column height by one node
      if (highlightCurrApp)
      {
        // A container header takes 50 pixels instead of 29. Example: header 23, two plain apps 58,
        // and one container with three deployments 50 + 63, for a column of 194.
        colHeights[1] += containerHeaderHeight;
      }
      else
      {
        colHeights[1] += nodeHeight;
      }

      // We recalculate highlight in case we fail to match a product for a single
      // application.
      if (highlightCurrApp)
      { 
        // Only highlighted apps are disclosed and given deployment children. This requires a
        // highlight name to be set, so runningOnFormat has always been loaded by this point.
        m_highlightedNodes.add(appNode.index);
        // If we are showing topology for a specific product or
        // a specific application, add all the runs on targets as children
        // of the application nodes.
        m_disclosedNodes.add(appNode.index);
        for (TargetInfo appMember : targetModel.getMembers(clusterAppTarget))
        {
          if ("fusion_apps_j2ee_app".equals(appMember.type))
          {
            String server = appMember.getProperty("ServerNames");            
            String deploymentLabel = MessageFormat.format(runningOnFormat, server);
            Node deploymentNode = new Node();
            deploymentNode.id = appMember.name;
            deploymentNode.label = deploymentLabel;
            deploymentNode.name = appMember.name;
            deploymentNode.type = appMember.type;
            deploymentNode.typeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(appMember.type);
            deploymentNode.status = appMember.status;
            deploymentNode.incidentIcon = getIncidentIcon(appMember);
            if (deploymentNode.incidentIcon != null)
            {
              deploymentNode.incidentLabel = sdkBundle.getString(getIncidentMsgID(appMember));
            }   
            deploymentNode.column = 1;
            // parentId places the deployment inside its app container and makes the width passes
            // use container padding.
            deploymentNode.parentId = appNode.id;
            deploymentNode.index = m_nodes.size();
            m_nodes.add(deploymentNode);
            // Each deployment adds 21 pixels, or 22 with large fonts.
            colHeights[1] += containerMemberHeight;
            m_highlightedNodes.add(deploymentNode.index);
          }
        }
      }
    }

    // Determine widest node in each column
    int[] maxNodeWidths = new int[2];
    // First pass: compute each node's content width and keep the widest per column.
    for (Node node : m_nodes)
    {
      // Determine the panel width and icon count
      int nodeWidth = (int)(font.getStringBounds(node.label, frc).getWidth()) + NODE_WIDTH_PADDING;
      // Example: a label measuring 100.6 pixels gives 100 + 2 = 102. A type icon adds 21 (123),
      // status 0 adds 21 (144), an incident icon adds 21 (165), and top-level padding adds 10, for
      // 175.
      if (node.type != null)
      {
        nodeWidth += ICON_AND_SPACER_WIDTH;
      }
      // Status 1 is "up", which shows no status icon
      if (node.status >= 0 && node.status != 1)
      {
        nodeWidth += ICON_AND_SPACER_WIDTH;
      }
      if (node.incidentIcon != null)
      {
        nodeWidth += ICON_AND_SPACER_WIDTH;
      }

      // Determine node width based on parent/child
      if (node.parentId == null)
      {
        // Counting the 20 container padding here lets a long deployment widen its whole column;
        // the second pass takes the 20 back off each child.
        nodeWidth += NODE_PADDING;
      }
      else
      {
        nodeWidth += CONTAINER_PADDING;
      }

      // Keep track of the widest items in each column
      if (nodeWidth > maxNodeWidths[node.column])
      {
        maxNodeWidths[node.column] = nodeWidth;
      }
    }

    // Now determine the panel width of each node by adding in the padding
    for (Node node : m_nodes)
    {
      // Second pass: every node in a column gets that column's widest value, capped at 220, so the
      // nodes line up. With a column maximum of 175, an app gets 175 and its deployments 155; with
      // 260, the app gets 220 and its deployments 200.
      int nodeWidth = maxNodeWidths[node.column];
      nodeWidth = Math.min(MAX_NODE_WIDTH, nodeWidth);
      if (node.parentId != null)
      {
        nodeWidth -= CONTAINER_PADDING;
      }
      node.width = nodeWidth;
    }      

    // Track highest column.
    int maxColHeight = 0;
    // The graph is as tall as the taller column plus 10; for example, columns of 110 and 194 give
    // 204.
    for (int i = 0; i < 2; ++i)
    {
      if (colHeights[i] > maxColHeight)
      {
        maxColHeight = colHeights[i];
      }
    }
    m_topoHeight = maxColHeight + HEIGHT_PADDING;
  }

  /**
   * Picks one icon by severity: fatal, then critical, then warning, then escalated. A target with
   * 2 critical and 5 warning incidents gets the critical icon. Null means no incidents, and
   * callers then skip the label lookup.
   */
  private static String getIncidentIcon(TargetInfo target)
  {
    if (target.fatalCount > 0)
    {
      return FATAL_ICON;
    }
    if (target.criticalCount > 0)
    {
      return CRITICAL_ICON;
    }
    if (target.warningCount > 0)
    {
      return WARNING_ICON;
    }
    if (target.escalatedCount > 0)
    {
      return ESCALATED_ICON;
    }
    return null;
  }

  /**
   * Gives the message key in the same severity order as getIncidentIcon, and null when all four
   * counts are zero; callers look it up only after finding an icon or a level above 0.
   */
  private static String getIncidentMsgID(TargetInfo target)
  {
    if (target.fatalCount > 0)
    {
      return "INC_FATAL";
    }
    if (target.criticalCount > 0)
    {
      return "CRITICAL";
    }
    if (target.warningCount > 0)
    {
      return "WARNING";
    }
    if (target.escalatedCount > 0)
    {
      return "INC_ESCALATED";
    }
    return null;
  }

  /**
   * Numeric severity for table rows: 4 for fatal down to 1 for escalated, and 0 for none. The
   * checks match getIncidentIcon, so the level, icon and message key always agree.
   */
  private int getIncidentLevel(TargetInfo target)
  {
    if (target.fatalCount > 0)
    {
      return 4;
    }
    if (target.criticalCount > 0)
    {
      return 3;
    }
    if (target.warningCount > 0)
    {
      return 2;
    }
    if (target.escalatedCount > 0)
    {
      return 1;
    }
    return 0;    
  }

  /**
   * Maps status codes 0 to 6 to availability message keys. Any other value, including -1 from nvl
   * for targets with no availability row, returns the "not applicable" key.
   */
  private static String getStatusMsgID(TargetInfo target)
  {
    switch (target.status)
    {
      case 0:
        return "AVAIL_DOWN";
      case 1:
        return "AVAIL_UP";
      case 2:
        return "AVAIL_ERROR";
      case 3:
        return "AVAIL_AGENT_DOWN";
      case 4:
        return "AVAIL_UNREACHABLE";
      case 5:
        return "AVAIL_BLACKOUT";
      case 6:
        return "AVAIL_UNKNOWN";
    }
    return "AVAIL_NA";
  }

  /**
   * Loads the family's targets into a new TargetModel. If the family is unknown, it is resolved
   * from the context target: a family target is used directly, while a cluster app or product also
   * becomes the focused app or product and its family is looked up. Any other type, or a failed
   * lookup, returns an empty model. Repositoryless mode then walks TargetManager members
   * recursively; repository mode runs TARGET_INFO_QUERY, ties deployments to cluster apps and
   * fetches incident counts.
   */
  private TargetModel createTargetModel()
  {
    TargetModel targetModel = new TargetModel();
    
    String contextTargetName = this.getTargetName();
    String contextTargetType = this.getTargetType();
    
    if (EMServletUtil.isEMRepositoryless())
    {
      TargetManager targetManager = TargetManager.getInstance();
      if (m_pfTargetName == null)
      {
        if (TargetTypes.isProductFamilyTargetType(contextTargetType))
        {
          m_pfTargetName = contextTargetName;
          m_pfTargetType = contextTargetType;
        }
        else if ("fusion_apps_cluster_app".equals(contextTargetType) ||
                 TargetTypes.isProductTargetType(contextTargetType))
        {
          if ("fusion_apps_cluster_app".equals(contextTargetType))
          {
            m_highlightApp = contextTargetName;
          }
          else
          {
            m_highlightProduct = contextTargetName;
          }   
          TargetInstance composite = null;
          try
          {
            Collection<TargetInstance> composites = targetManager.getComposites(contextTargetName, contextTargetType);
            if (composites != null) 
            {
               // Walks the composites that contain the target and stops at the first one whose
               // type is a product family.
               for (TargetInstance comp : composites)  
               {
                   composite = comp;
                   if (TargetTypes.isProductFamilyTargetType(composite.getType()))
                   {
                     m_pfTargetName = composite.getName();
                     m_pfTargetType = composite.getType();
                     break;
                   }
               }
            }
          } 
          catch (TargetNotFoundException e) 
          {
            // Lookup failures are only logged at fine level; the family stays unset, and the empty
            // model is returned below.
            if (s_log.isFineEnabled())
            {
              s_log.fine("Failed to find product family for target", e);
            }
          }
        }
        else
        {
          if (s_log.isFineEnabled())
          {
            s_log.fine("Unhandled target type: " + contextTargetType);
          }
        }      
        if (m_pfTargetName == null)
        {
          // Failed to get product family target.
          return targetModel;
        }
      }
  
      try
      {
        // Starts from the family's direct members with no parent, so they become top-level
        // targets.
        addTargets(targetModel,
                   targetManager,
                   null,
                   targetManager.getMembers(m_pfTargetName, m_pfTargetType));
      } 
      catch (TargetNotFoundException e) 
      {
        if (s_log.isFineEnabled())
        {
          s_log.fine("Target not found while creating topology", e);
        }
      }
    }
    // Repository version uses SQL to get target info
    else
    {
      if (m_pfTargetName == null)
      { 
        if (TargetTypes.isProductFamilyTargetType(contextTargetType))
        {
          m_pfTargetName = contextTargetName;
          m_pfTargetType = contextTargetType;
        }
        else if ("fusion_apps_cluster_app".equals(contextTargetType) ||
                 TargetTypes.isProductTargetType(contextTargetType))
        {
          if ("fusion_apps_cluster_app".equals(contextTargetType))
          {
            m_highlightApp = contextTargetName;
          }
          else
          {
            m_highlightProduct = contextTargetName;
          }        
          Connection conn = null;
          PreparedStatement stmt = null;
          ResultSet result = null;
          try
          {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.prepareStatement(PRODUCT_FAMILY_QUERY);
            stmt.setString(1, contextTargetName);
            stmt.setString(2, contextTargetType);
            result = stmt.executeQuery();
            // Only the first matching family is used.
            if (result.next())
            {
              m_pfTargetName = result.getString(1);
              m_pfTargetType = result.getString(2);
            }
          } 
          catch (SQLException e)
          {
            if (s_log.isFineEnabled())
            {
              s_log.fine("Failed to query for product family target", e);
            }
          }
          finally
          {
            // Connection, statement and result are closed on every path, including after an
            // exception.
            JDBCUtil.close(conn, stmt, result);
          }    
        }
  
        if (m_pfTargetName == null)
        {
          // Failed to get product family target.
          return targetModel;
        }      
      }
  
      // targetGuidMap merges the one-row-per-property result into one TargetInfo per guid.
      // parentGuidMap records each deployment's cluster app guid, and productCodeMap finds
      // products by PRODUCT_SHORT_NAME.
      Map<String,TargetInfo> targetGuidMap = new HashMap<String,TargetInfo>();
      Map<String,String> parentGuidMap = new HashMap<String,String>();
      Map<String,TargetInfo> productCodeMap = new HashMap<String,TargetInfo>();
  
      Connection conn = null;
      PreparedStatement stmt = null;
      ResultSet result = null;
      try
      {
        conn = EMExecutionContext.getExecutionContext().getConnection();
        stmt = conn.prepareStatement(TARGET_INFO_QUERY);
        stmt.setString(1, m_pfTargetName);
        stmt.setString(2, m_pfTargetType);
        result = stmt.executeQuery();
  
        while (result.next())
        {
          int i = 1;
          String targetGuid = result.getString(i++);
          String targetName = result.getString(i++);
          String targetType = result.getString(i++);
          String displayName = result.getString(i++);
          String propName = result.getString(i++);
          String propVal = result.getString(i++);
          int status = result.getInt(i++);
          String parentGuid = result.getString(i++);
  
          // The first row for a guid creates and registers the target; later rows set the status
          // again and add further properties.
          TargetInfo target = targetGuidMap.get(targetGuid);
          if (target == null)
          {
            target = new TargetInfo(targetName, targetType, displayName);
            targetGuidMap.put(targetGuid, target);
            targetModel.addTarget(target);
          }
          target.status = status;
          if (propName != null)
          {
            target.setProperty(propName, propVal);
            if ("PRODUCT_SHORT_NAME".equals(propName))
            {
              productCodeMap.put(propVal, target);
            }
          }
          if (parentGuid != null)
          {
            parentGuidMap.put(targetGuid, parentGuid);
          }
        }
      } 
      catch (SQLException e)
      {
        if (s_log.isFineEnabled())
        {
          s_log.fine("Error querying for topology targets", e);
        }
      }
      finally
      {
        JDBCUtil.close(conn, stmt, result);
      }
      
      // Memberships are added only after all rows are read, because a parent's rows may come after
      // its member's. A parent guid missing from the result is ignored.
      for (Map.Entry<String,String> entry : parentGuidMap.entrySet())
      {
        String memberGuid = entry.getKey();
        String parentGuid = entry.getValue();
  
        TargetInfo member = targetGuidMap.get(memberGuid);
        TargetInfo parent = targetGuidMap.get(parentGuid);
        if (member != null &&
            parent != null)
        {
          targetModel.addMembership(parent, member);
        }
      }
  
      // Query repository for incident counts for all applications and products.
      // For j2ee applications, only count this if it is in a filtered list
      // given the current filter target.
      Map<String,TargetInfo> incidentTargets = new HashMap<String,TargetInfo>();
      // Counts are fetched for every product and cluster app. A deployment is included only when
      // its cluster app is the focused app, or lists the code of the focused product; with no
      // focus, no deployment is queried.
      for (Map.Entry<String,TargetInfo> entry : targetGuidMap.entrySet())
      {
        String targetGuid = entry.getKey();
        TargetInfo target = entry.getValue();
        if (TargetTypes.isProductTargetType(target.type) ||
            "fusion_apps_cluster_app".equals(target.type))
        {
          incidentTargets.put(targetGuid, target);
        }
        else if ("fusion_apps_j2ee_app".equals(target.type))
        {
          String parentGuid = parentGuidMap.get(targetGuid);
          if (parentGuid == null)
          {
            continue;
          }
  
          TargetInfo parent = targetGuidMap.get(parentGuid);
          if (parent == null ||
              !"fusion_apps_cluster_app".equals(parent.type))
          {
            continue;
          }
  
          if (m_highlightApp != null &&
              m_highlightApp.equals(parent.name))
          {
            incidentTargets.put(targetGuid, target);
          }
          else if (m_highlightProduct != null)
          {
            String productsStr = parent.getProperty("Products");
            if (productsStr != null)
            {
              String[] products = productsStr.split(",");
              for (String product : products)
              {
                if (product != null)
                {
                  TargetInfo productTarget = productCodeMap.get(product.trim());
                  if (productTarget != null &&
                      m_highlightProduct.equals(productTarget.name))
                  {
                    incidentTargets.put(targetGuid, target);
                    break;
                  }
                }
              }
            }
          }
        }
      }
  
      // Sets the count fields on these same TargetInfo objects, which targetModel already holds.
      queryIncidentCounts(incidentTargets);
    }

    return targetModel;
  }

  /**
   * Depth first, it registers each target, records it under its parent when there is one, then
   * recurses into the members TargetManager reports for it. A TargetNotFoundException at any depth
   * ends the whole walk, leaving the targets added so far in the model.
   */
  private static void addTargets(TargetModel targetModel,
                                 TargetManager targetManager,
                                 TargetInfo parentInfo,
                                 Collection<TargetInstance> targets) 
                                 throws TargetNotFoundException
  {
    for (TargetInstance target : targets)
    {
      TargetInfo targetInfo = new TargetInfo(target);
      targetModel.addTarget(targetInfo);
      if (parentInfo != null)
      {
        targetModel.addMembership(parentInfo, targetInfo);
      }
      addTargets(targetModel,
                 targetManager,
                 targetInfo,
                 targetManager.getMembers(target.getName(), target.getType()));
    }
  }

  /**
   * Sends every key as one MGMT_TARGET_GUID_ARRAY and copies the four counts from each returned
   * cursor row onto the matching TargetInfo. An empty map returns before any connection is opened.
   * A SQLException is logged at fine level, and targets not yet reached keep their counts
   * unchanged.
   */
  private static void queryIncidentCounts(Map<String,TargetInfo> targetGuidMap)
  {
    if (targetGuidMap.isEmpty())
    {
      return;
    }

    Connection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result = null;

    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = (OracleCallableStatement) conn.prepareCall(INCIDENT_COUNTS_QUERY);
      stmt.registerOutParameter(1, OracleTypes.CURSOR);
      ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor("MGMT_TARGET_GUID_ARRAY", conn);
      
      ARRAY guidsArray = new ARRAY(arrayDesc, conn, new ArrayList<String>(targetGuidMap.keySet()).toArray());

      stmt.setARRAY(2, guidsArray);
      stmt.setInt(3, 0);
      stmt.execute();
      result = stmt.getCursor(1);

      // Columns are located by name, so their order in the cursor does not matter.
      int guidCol = result.findColumn("target_guid");
      int fatalCol = result.findColumn("fatal_count");
      int warningCol = result.findColumn("warning_count");
      int criticalCol = result.findColumn("critical_count");
      int escalatedCol = result.findColumn("escalated_count");

      while (result.next())
      {
        String targetGuid = result.getString(guidCol);
        int fatalCount = result.getInt(fatalCol);
        int criticalCount = result.getInt(criticalCol);
        int warningCount = result.getInt(warningCol);
        int escalatedCount = result.getInt(escalatedCol);

        // Find the target in the target map
        TargetInfo target = targetGuidMap.get(targetGuid);
        // Rows for guids that were not sent are ignored.
        if (target == null)
        {
          continue;
        }
        target.fatalCount = fatalCount;
        target.criticalCount = criticalCount;
        target.warningCount = warningCount;
        target.escalatedCount = escalatedCount;
      }
    } 
    catch (SQLException e)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("Error getting incident counts for targets", e);
      }
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }
  }

  /**
   * One box in the topology graph, filled in by init and read through getters. status -1 means no
   * availability icon, column is 0 for products and 1 for applications, and width is the final
   * pixel width after column alignment.
   */
  public static class Node
  {
    String id;
    String parentId;
    String label;
    String name;
    String type;
    String typeLabel;
    int status = -1;
    String incidentIcon;
    String incidentLabel;
    int column;
    int index;
    int width;

    public String getId()
    {
      return id;
    }

    public String getParentId()
    {
      return parentId;
    }

    public String getLabel()
    {
      return label;
    }

    public String getTypeLabel()
    {
      return typeLabel;
    }

    public String getName()
    {
      return name;
    }

    public String getType()
    {
      return type;
    }

    public int getStatus()
    {
      return status;
    }

    public String getIncidentIcon()
    {
      return incidentIcon;
    }

    public String getIncidentLabel()
    {
      return incidentLabel;
    }

    public int getColumn()
    {
      return column;
    }    

    public int getWidth()
    {
      return width;
    }    
  }

  /**
   * Edge from a product node to an app node, given by node ids; index is its position in the links
   * list and its key in the highlighted links set.
   */
  public static class Link
  {
    String start;
    String end;
    int index;

    public String getStart()
    {
      return start;
    }

    public String getEnd()
    {
      return end;
    }
  }

  /**
   * Row of the tree table. Root rows carry only a label and children. Target rows carry a
   * localized status label, an incident level from 0 to 4 with a label only above 0, and links to
   * rows in the other column.
   */
  public static class TableRow implements Comparable<TableRow>
  {
    String label;
    String typeLabel;
    String name;
    String type;
    String status;
    String incidentLabel;
    int incidentLevel;

    List<TableRow> links = new ArrayList<TableRow>();
    List<TableRow> children;

    public String getLabel()
    {
      return label;
    }

    public String getTypeLabel()
    {
      return typeLabel;
    }

    public String getName()
    {
      return name;
    }

    public String getType()
    {
      return type;
    }

    public String getStatus()
    {
      return status;
    }

    public String getIncidentLabel()
    {
      return incidentLabel;
    }

    public int getIncidentLevel()
    {
      return incidentLevel;
    }

    public List<TableRow> getLinks()
    {
      return links;
    }

    public List<TableRow> getChildren()
    {
      return children;
    }

    /**
     * Compares labels ignoring case, so "crm" and "CRM" are equal and a stable sort keeps their
     * existing order.
     */
    @Override
    public int compareTo(TableRow other)
    {
      return label.compareToIgnoreCase(other.label);
    }
  }
}
