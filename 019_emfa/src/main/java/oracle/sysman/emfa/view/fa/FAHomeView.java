/*
 * Extends the base target search home view so that its filter tree, table text and table ordering
 * suit the FA target types. getNodesToAdd sends the type column to buildTargetTypeSearchNode, and
 * every other column goes to the base class. buildTargetTypeSearchNode sorts each column item into
 * a service, product family, generic product, product or other bucket. It collects counts in maps
 * keyed by family, then builds nested group nodes labelled "label, count". The view, its request
 * and its session are fetched through static lookups, so FASearchTreeNode and the saved-search
 * handler reach the same view-scoped instance. The show-warnings and width handlers store state in
 * the model's FATree and refresh the tree table.
 */
package oracle.sysman.emfa.view.fa;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnListItem;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnType;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.HomeModel;
import oracle.sysman.emInternalSDK.core.targetsearch.view.HomeRequest;
import oracle.sysman.emInternalSDK.core.targetsearch.view.HomeSession;
import oracle.sysman.emInternalSDK.core.targetsearch.view.HomeView;
import oracle.sysman.emInternalSDK.core.targetsearch.view.TreeNode;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.emSDK.view.train.TrainNavigationUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.fa.FAHomeModel;
import oracle.sysman.emfa.model.fa.FATree;
import oracle.sysman.emfa.util.TargetTypes;

import org.apache.myfaces.trinidad.model.TreeModel;

/**
* This class is the EMFA Targets UI main entry.  It has been overridden to change
* our default handling for certain Target types.
*/
public class FAHomeView extends HomeView
{
  /**
   * Message bundle used for every label and message this view builds, and also by the saved-search
   * handler.
   */
  public static final String FAHOMEBUNDLE                  = "oracle.sysman.emfa.view.rsc.EMFAViewMsg";
  public static final String VIEW_ID                       = "fa-fa-faHome";
  public final static String FA_SAVED_SEARCH_FAV_TYPE      = "FA_SAVED_SEARCH";
  /**
   * Navigation outcome "goto_fa-fa-faHome", which the saved-search handler uses to redirect to
   * this page.
   */
  public final static String GOTO_FA_PAGE                  = "goto_" + VIEW_ID;

  /**
   * Prefixes cut from a target type to get a family key. For example, "fusion_apps_pf_abc" gives
   * "abc". "fusion_apps_product_abc_def" gives "abc_def", and the text before its first
   * underscore, "abc", is the family key; FA_PF_PREFIX + key rebuilds the family type.
   */
  private static final String FA_PRODUCT_PREFIX = "fusion_apps_product_";
  private static final String FA_PF_PREFIX      = "fusion_apps_pf_"; 

  private final String  SEARCH_BUTTON_ID = "emT:sBtn";
  /**
   * Keys into the FA bundle for group labels; LV_PAIR is instead a key in the core target search
   * bundle for the pattern that joins a label and a count.
   */
  private final String  SERVICE_NODE     = "SERVICE_SEARCH_NODE";
  private final String  GENERIC_PRODUCT_NODE = "GENERIC_PRODUCT_NODE";
  private final String  PF_NODE          = "PRODUCT_FAMILY_SEARCH_NODE";
  private final String  PFS_NODE         = "PRODUCT_FAMILIES_SEARCH_NODE";
  private final String  PROD_NODE        = "PRODUCTS_SEARCH_NODE";
  private final String  LV_PAIR          = "LABEL_VALUE_PAIR";

  /**
  * Returns the FAHomeView from viewScope. Will calls ADF's expression language to find and return the object
  * from viewScope. If this EL has not been resolved before, then the FAHomeView will be created and stored in
  * scope.
  */
  public static FAHomeView getFAHomeView()
  {
    return (FAHomeView)AdfUtil.evaluateExpression("#{viewScope.emfa_view_fa_FAHomeView}", FAHomeView.class);
  }

  public static boolean onTargetSearchPage()
  {
    boolean result = false;
    try
    {
      // The view id carries a leading slash, so it is compared to "/fa-fa-faHome"; any exception
      // while reading it counts as not being on the page.
      result = ("/" + VIEW_ID).equals(AdfUtil.viewId());
    }
    catch (Exception ex)
    {
      // ignore
      result = false;
    }
    return result;
  }

  public FAHomeView()
  {
    super();
  }

  /**
   * Supplies the FA request and session objects in place of the base class ones.
   */
  public HomeRequest getHomeRequest()
  {
    return FAHomeRequest.getFAHomeRequest();
  }

  public HomeSession getHomeSession()
  {
    return FAHomeSession.getFAHomeSession();
  }

  /**
  * Returns a FAHomeModel to be used by the HomeView.
  */  
  protected HomeModel initializeModel()
  {
    return new FAHomeModel(this);
  }

  /**
   * Cached default pie chart columns, the type column then the version column.
   */
  private List<ColumnAbstractList> m_defaulPieColumns = null;
  protected List<ColumnAbstractList> getDefaultPieColumns()
  {
    // The list is rebuilt when null or empty, so a caller that clears it gets it refilled on the
    // next call.
    if (null == m_defaulPieColumns || m_defaulPieColumns.isEmpty())
    {
      m_defaulPieColumns = new ArrayList<ColumnAbstractList>();

      m_defaulPieColumns.add(getHomeModel().getColumnMgr().getType_col());
      m_defaulPieColumns.add(getHomeModel().getColumnMgr().getVersion_col());
    }
    return m_defaulPieColumns;
  }
  
  /**
   * Returns the text shown when the table has no rows to display.
   * @return String
   */
  public String getTableEmptyText() {
    HomeModel     homeModel = getHomeModel();
    int           numRows = getHomeModel().getQueryRowCount();
    int           threshold = homeModel.getTableThreshold();
    ResourceBundle rb       = ProxyUtil.getBundle(FAHOMEBUNDLE,AdfUtil.getClientLocale());

    // A row count at or above the threshold gives the too-many message, with {0} as the count and
    // {1} as the threshold; for example, 500 rows with threshold 500 is too many. Otherwise the
    // no-targets text is returned.
    if (numRows >= threshold) {
      Object[]      count_args      = {numRows,threshold};
      MessageFormat formatter       = new MessageFormat(rb.getString("TOO_MANY_FUSION_APPLICATION_COMPONENTS"), AdfUtil.getClientLocale());
      return formatter.format(count_args);
    }
    else  {
      return rb.getString("NO_FUSION_APPLICATION_TARGETS_FOUND");
    }
  }
  
  /**
   * Factory that makes the base class build FA nodes, which find their view through FAHomeView.
   */
  public TreeNode constructSearchTreeNode(String label, ColumnAbstractList column,
      boolean group, boolean seeMoreLink, List<ColumnListItem> items)
  {
    return new FASearchTreeNode(label,column,group,seeMoreLink,items);
  }
  
  @Override
  protected List<TreeNode> getNodesToAdd(ColumnAbstractList col, boolean show_zeros)
  {
    List<TreeNode>  nodesToAdd;
    
    // Only the type column gets the grouped FA tree; every other column keeps the base behaviour.
    if (col instanceof ColumnType)
    {
      // If the column represents the Target/Component Type column, we want to handle this as a special case.
      nodesToAdd = buildTargetTypeSearchNode(col,show_zeros);      
    }
    else
    {
      nodesToAdd = super.getNodesToAdd(col,show_zeros);
    }
    return nodesToAdd;
  }

  /**
   * Returns the top-level nodes, sorted: leaves for other types, a generic product leaf, a product
   * families group and a services group, with an optional see-more link at the end. When
   * show_zeros is false, an item that has a zero count and is not selected is skipped, and
   * need_see_more is set.
   */
  private List<TreeNode> buildTargetTypeSearchNode(ColumnAbstractList col, boolean show_zeros) 
  {
    List<TreeNode>  nodes   = new ArrayList<TreeNode>();
    ResourceBundle  rb      = ProxyUtil.getBundle(FAHOMEBUNDLE,AdfUtil.getClientLocale());
    ResourceBundle  core_rb = ProxyUtil.getBundle("oracle.sysman.emInternalSDK.core.targetsearch.ui.SdkcoreTargetsearchPublicUiMsg", AdfUtil.getClientLocale());
    String          target_type;
    int             service_count = 0;
    Integer         current_count;
    boolean         need_see_more = false;
    boolean         has_service_checks = false;
    boolean         has_checks = false;
    TreeNode        service_node = null;
    // All six maps are keyed by family key, so a family item and its products meet under the same
    // key even when they arrive in any order.
    Map<String,TreeNode>  productFamilies = new HashMap<String,TreeNode>();
    Map<String,List<TreeNode> > products  = new HashMap<String, List<TreeNode> >();
    Map<String,Integer> productFamiliesCount = new HashMap<String,Integer>();
    Map<String,Integer> productsCount = new HashMap<String,Integer>();
    Map<String,Boolean> productFamiliesContainsChecks = new HashMap<String,Boolean>();
    Map<String,Boolean> productContainsChecks         = new HashMap<String,Boolean>();
    
    List<ColumnListItem> array = col.getArray();
    
    if (null != array)
    {
      List<TreeNode>  service_nodes   = new ArrayList<TreeNode>();
      for (ColumnListItem item : array)
      {
        // Reset for each item because it records only whether the current item is selected.
        has_checks = false;
        target_type = item.getValue();
        if (TargetTypes.SVC_TARGET_TYPES.contains(target_type))
        {
          // The category is set before the zero filter, so skipped items still carry it.
          item.setCategory(rb.getString(SERVICE_NODE));
          if (0 == item.getCount() && !show_zeros && !item.getSelected())
          {
            need_see_more = true;
            continue;
          }
          
          if (null == service_node)
          {
            // Created lazily, so the services group exists only when at least one service item
            // passes the filter.
            service_node = new FASearchTreeNode(rb.getString(SERVICE_NODE), col, true, false, null);
          }
          service_nodes.add(new FASearchTreeNode(item.getLabel(), col, false, false, Arrays.asList(item)));
          service_count += item.getCount();
          if (item.getSelected())
          {
            has_service_checks = true;
          }
        }
        else if (TargetTypes.isProductFamilyTargetType(target_type))
        {
          item.setCategory(rb.getString(PFS_NODE));
          if (0 == item.getCount() && !show_zeros && !item.getSelected())
          {
            need_see_more = true;
            continue;
          }
          
          TreeNode  node = new FASearchTreeNode(null, col, false, false, Arrays.asList(item));
          int       this_pf_count = item.getCount();
          if (this_pf_count > 0 || item.getSelected())
          {
            Object[]  label_args = {rb.getString(PF_NODE), this_pf_count};
            MessageFormat formatter = new MessageFormat(core_rb.getString(LV_PAIR), AdfUtil.getClientLocale());
            node.setLabel(formatter.format(label_args));
          }
          else
          {
            node.setLabel(rb.getString(PF_NODE));
          }
          if (item.getSelected())
          {
            has_checks = true;
          }
          String key = target_type.substring(FA_PF_PREFIX.length());

          // A family node is stored under its key; a second item with the same key replaces the
          // node but adds to the count.
          productFamilies.put(key,node);
          // Products handled earlier may already have put a count under this key, so the family's
          // own count is added to it. For example, products totalling 5 and then a family count of
          // 2 give 7.
          current_count = productFamiliesCount.get(key);
          if (null != current_count)
          {
            this_pf_count += current_count;
          }
          productFamiliesCount.put(key,this_pf_count);
          if (has_checks)
          {
            productFamiliesContainsChecks.put(key, true);
          }
        }
        else if ("fusion_apps_product_general".equals(target_type))
        {
          if (0 == item.getCount() && !show_zeros && !item.getSelected())
          {
            need_see_more = true;
            continue;
          }
          
          TreeNode  node = new FASearchTreeNode(null, col, false, false, Arrays.asList(item));
          if (item.getCount() > 0 || item.getSelected())
          {
            Object[]  label_args = {rb.getString(GENERIC_PRODUCT_NODE), item.getCount()};
            MessageFormat formatter = new MessageFormat(core_rb.getString(LV_PAIR), AdfUtil.getClientLocale());
            node.setLabel(formatter.format(label_args));
          }
          else
          {
            node.setLabel(rb.getString(GENERIC_PRODUCT_NODE));
          }
          
          nodes.add(node);
        }
        else if (TargetTypes.isProductTargetType(target_type))
        {
          target_type = target_type.substring(FA_PRODUCT_PREFIX.length());
          // The remainder after the prefix must contain an underscore, because indexOf returning
          // -1 would make substring throw.
          String pfType = target_type.substring(0,target_type.indexOf("_"));
          // A product's category is the localized label of its family type.
          item.setCategory(TargetMetricUtil.getLocalizedTargetTypeLabel(FA_PF_PREFIX + pfType));
          
          if (0 == item.getCount() && !show_zeros && !item.getSelected())
          {
            need_see_more = true;
            continue;
          }
          // The list is created for the first product of a family and put back each time.
          List<TreeNode>  list = products.get(pfType);
          if (null == list)
          {
            list = new ArrayList<TreeNode>();
          }
          if (item.getSelected())
          {
            has_checks = true;
          }
          list.add(new FASearchTreeNode(item.getLabel(), col, false, false, Arrays.asList(item))); 
          products.put(pfType,list);
          // A product's count is added both to the family total, which includes the family item's
          // own count, and to the products-only total. For example, a family count of 2 and
          // products of 3 and 4 give 9 and 7.
          current_count = productFamiliesCount.get(pfType);
          int new_count = item.getCount();
          if (null != current_count)
          {
            new_count += current_count;
          }
          productFamiliesCount.put(pfType,new_count);
          current_count = productsCount.get(pfType);
          new_count = item.getCount();
          if (null != current_count)
          {
            new_count += current_count;
          }
          productsCount.put(pfType,new_count);
          if (has_checks)
          {
            productFamiliesContainsChecks.put(pfType, true);
            productContainsChecks.put(pfType, true);
          }
        }
        else
        {
          if (0 == item.getCount() && !show_zeros && !item.getSelected())
          {
            need_see_more = true;
            continue;
          }
          nodes.add(new FASearchTreeNode(item.getLabel(), col, false, false, Arrays.asList(item)));
        }
      }
      
      // Sum of all group totals, shown on the product families super node.
      int pf_super_count = 0;
      int group_count;
      // This is set per group, from the family node or, for a group with only products, from the
      // localized family type label.
      String pf_label_name = "";
      boolean has_any_pf_checks = false;
      
      TreeNode super_pf_node = new FASearchTreeNode(rb.getString(PFS_NODE), col, true, false, null);
      // Keys with a family node or with products are visited, so products whose family item was
      // filtered out or absent are still added to the tree.
      Set<String> pfKeys = new HashSet<String>(productFamilies.keySet());
      pfKeys.addAll(products.keySet());
      for (String key : pfKeys)
      {
        TreeNode        product_family_node = productFamilies.get(key);
        List<TreeNode>  products_list = products.get(key);
        Integer         pf_total_count = productFamiliesCount.get(key);
        Integer         pf_prod_count = productsCount.get(key);
        Boolean         has_pf_checks = productFamiliesContainsChecks.get(key);
        Boolean         has_prod_checks = productContainsChecks.get(key);
        
        if (null != pf_total_count)
        {
          group_count = pf_total_count.intValue();
        }
        else
        {
          group_count = 0;
        }
        if (null == has_pf_checks)
        {
          has_pf_checks = false;
        }
        if (null == has_prod_checks)
        {
          has_prod_checks = false;
        }
        if (has_pf_checks)
        {
          has_any_pf_checks = true;
        }
        
        pf_super_count += group_count;
        
        // A group node per family key; its label is set after its children are known.
        TreeNode        pf_group_node = new FASearchTreeNode(null, col, true, false, null);
        if (null != product_family_node)
        {
          pf_group_node.addChild(product_family_node);
          // The group label comes from the name of the family node's single item.
          pf_label_name = ((ColumnListItem)product_family_node.getItems().get(0)).getName();
        }
        else
        {
          pf_label_name = TargetMetricUtil.getLocalizedTargetTypeLabel(FA_PF_PREFIX + key);
        }
        if (null != products_list)
        {
          TreeNode  products_node = new FASearchTreeNode(rb.getString(PROD_NODE), col, true, false, null);
          // productsCount is filled together with products, so pf_prod_count is non-null whenever
          // products_list is.
          if (pf_prod_count > 0 || has_prod_checks)
          {
            Object[]  label_args = {rb.getString(PROD_NODE), pf_prod_count};
            MessageFormat formatter = new MessageFormat(core_rb.getString(LV_PAIR), AdfUtil.getClientLocale());
            products_node.setLabel(formatter.format(label_args));
          }
          if (products_list.size() > 0)
          {
            Collections.sort(products_list, TreeNode.NODE_COMPARATOR);
            products_node.setChildren(products_list);
            pf_group_node.addChild(products_node);
          }
        }
        // A group with a zero total and no selected family item shows only its name; otherwise it
        // shows "name, count".
        if (group_count <= 0 && !has_pf_checks)
        {
          pf_group_node.setLabel(pf_label_name);
        }
        else
        {
          Object[]  label_args = {pf_label_name, group_count};
          MessageFormat formatter = new MessageFormat(core_rb.getString(LV_PAIR), AdfUtil.getClientLocale());
          pf_group_node.setLabel(formatter.format(label_args));
        }
        
        super_pf_node.addChild(pf_group_node);
      }
      // The super node is added only when at least one family key was found.
      if (super_pf_node.getChildren().size() > 0)
      {
        Collections.sort(super_pf_node.getChildren(), TreeNode.NODE_COMPARATOR);
        if (pf_super_count > 0 || has_any_pf_checks)
        {
          Object[]  label_args = {rb.getString(PFS_NODE), pf_super_count};
          MessageFormat formatter = new MessageFormat(core_rb.getString(LV_PAIR), AdfUtil.getClientLocale());
          super_pf_node.setLabel(formatter.format(label_args));
        }
        nodes.add(super_pf_node);
      }
      
      if (null != service_node)
      {
        if (service_count > 0 || has_service_checks)
        {
          Object[] label_args = {rb.getString(SERVICE_NODE), service_count};        
          MessageFormat formatter = new MessageFormat(core_rb.getString(LV_PAIR), AdfUtil.getClientLocale());
          service_node.setLabel(formatter.format(label_args));
        }
        
        if (service_nodes.size() > 0)
        {
          Collections.sort(service_nodes, TreeNode.NODE_COMPARATOR);
          service_node.setChildren(service_nodes);
          nodes.add(service_node);
        }
      }
    }
    // Sorted before the see-more link is appended, so the link stays last.
    Collections.sort(nodes, TreeNode.NODE_COMPARATOR);
    if (need_see_more)
    {
      // Node flagged as a see-more link, with no items.
      nodes.add(new FASearchTreeNode(core_rb.getString("SEE_MORE_LINK"), col, false, true, null));
    }
    return nodes;
  }
  
  /**
  * returns the Search button id
  * @return String
  */
  public String getSearchButtonId() {
    return SEARCH_BUTTON_ID;
  }
  
  /**
  * returns the FA saved search favorite type
  * @return String
  */
  public String getSavedSearchType() {
    return FAHomeView.FA_SAVED_SEARCH_FAV_TYPE;
  }  
  
  /**
   * Navigate to discovery UI page.
   * @return String
   */
  public String launchAddFusionInstance()
  {
    TrainNavigationUtil.storeCurrentURL();
    return "goto-fa-discovery";
  }

  /**
   * The width comes from the client event's "width" parameter. A Double is truncated, a String is
   * parsed and falls back to 300 if it is not a number, and anything else leaves 0, which does
   * nothing. The tree table is refreshed only when FATree reports that the width changed
   * something.
   */
  public void updateCigarCharts(ClientEvent clientEvent) 
  {
    int               width = 0;
    Object            obj = clientEvent.getParameters().get("width");

    if (obj instanceof Double)
    {
      width = ((Double)obj).intValue();
    }
    else if (obj instanceof String)
    {
      try
      {
        width = Integer.parseInt((String)obj);
      }
      catch (NumberFormatException ex)
      {
        width = 300;
      }
    }
    if (width > 0)
    {
      boolean needRefresh = ((FATree)getHomeModel().getDataTree()).setIncidentColumnWidth(width);
      if (needRefresh) 
      {
        AdfFacesContext.getCurrentInstance().addPartialTarget(FAHomeRequest.getFAHomeRequest().getTreeTableBinding());
      }
    }
  }

  public void setShowWarnings(boolean new_value) {
     ((FATree)getHomeModel().getDataTree()).setShowWarnings(new_value);
  
     //refresh the table views when the show warnings checkbox value
     //is toggled
     AdfFacesContext.getCurrentInstance().addPartialTarget(FAHomeRequest.getFAHomeRequest().getTreeTableBinding());
  }

  /**
   * return whether warnings should be displayed
   * 
   * @return boolean
   */
  public boolean getShowWarnings() {
    // Reads the flag stored in the model's FATree, the same flag that setShowWarnings writes.
    return ((FATree)getHomeModel().getDataTree()).getShowWarnings();
  }

  /**
   * return the tree model
   * 
   * @return TreeModel
   */
  @Override
   public TreeModel getTreeModel()
   {
     // The base model is fetched first; the sorting below runs only when it has just been created,
     // so rows are reordered once per new model and not on every request.
     TreeModel tm = super.getTreeModel();
     
     // If the tree model was just created we can do some additional work..
     if (getTreeModelJustCreated())
     {
       // If this is the fusion application(s) root node sort child-nodes.
       List<DataRow> fusionInstanceNodes = getHomeModel().getTableRootRows();
       
       // Sorts two levels under each root row, its children and each child's children; deeper rows
       // keep their order.
       for (DataRow node: fusionInstanceNodes)
       {
         // Sort product families and the products belonging to a product family
         List<DataRow> families = node.getChildren();
         
         if ((families != null) && (families.size() > 0))
         {
           Collections.sort(families,DataRow.ROW_COMPARATOR);
           
           for(DataRow family: families)
           {
             List<DataRow> products = family.getChildren();
             
             if ((products != null) && (products.size() > 0))
             {
               Collections.sort(products,DataRow.ROW_COMPARATOR);
             }
           }
         }
       }
     }  
     return tm;
   }
}
