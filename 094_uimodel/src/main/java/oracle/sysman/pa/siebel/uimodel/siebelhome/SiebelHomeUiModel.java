/*
 * Backs the Siebel home page with two Trinidad tree models, each hung under a synthetic root
 * labelled from the SiebelMsg bundle. The enterprise tree is built from TargetUtil.getAllEntInfo
 * as enterprises with their servers, and the servers carry status, file system, CPU and memory
 * values and colors. The service tree is built from TargetUtil.getServiceViewInfo in up to three
 * levels. Both trees and the deletion, service, enterprise and search lists are loaded lazily on
 * first get and cached in fields, and initializeData rebuilds both trees. The remaining fields
 * hold search inputs and tab state bound by the page.
 */
package oracle.sysman.pa.siebel.uimodel.siebelhome;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.adf.view.rich.component.rich.layout.RichPanelTabbed;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.errPopup.ErrorPopupData;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.errPopup.ErrorPopupUtil;
import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.model.rsc.SiebelMsg;
import oracle.sysman.pa.siebel.model.targettype.SiebelTargetType;
import oracle.sysman.pa.siebel.uimodel.util.UiModelUtil;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * SiebelHome Page UIModel.
 *
 */
public class SiebelHomeUiModel extends EMObject
{
  //tree model used to store all the enterprises and its associated components
  private TreeModel m_entmodel = null;
  //tree model used to store all the services and components
  private TreeModel m_serModel = null;
  //variable bean name
  public static final String BEAN_NAME = "viewScope.pa_siebel_sblHomeUiModel";

  private static final Logger s_log = Logger.getLogger(SiebelHomeUiModel.class);
  private String m_searchString = null;
  private String m_searchType = null;
  private String m_searchStatus = null;
  private String current_facet = null;
  private List m_delList = null;
  /**
   * Target name and type whose components getDelList loads; both must be set before its first
   * call.
   */
  private String delTargetSelected = null;
  private String delTargetTypeSelected = null;
  private boolean showclear = false;
  private boolean disabled = true;
  /**
   * Cached by getServicesList; it stays null after a failed SQL load, so the next call retries.
   */
  private ArrayList servicesList = null;
  /**
   * Cached by getEntList, and filling it also sets selectedEnterprise.
   */
  private ArrayList entList = null;
  private String selectedServiceType = null;
  private String selectedEnterprise = null;
  private static final String UI_BUNDLE = SiebelMsg.class.getName();
  private RichPanelTabbed panelTab = null;
  /**
   * Id of the active tab; getEnabledTab defaults it to sdenterpriseView, and getTypeList chooses
   * its types from it.
   */
  private String m_enabledTab = null;
  private List<String> typeList = null;
  private List<String> searchStatusList = null;
  private ResourceBundle rBundle = null;
  

  public SiebelHomeUiModel()
  {
    // getBundle without a locale resolves the bundle for the JVM default locale, once per
    // instance.
    rBundle = ResourceBundle.getBundle(UI_BUNDLE);
  }
  
  /**
   * Rebuilds both trees unconditionally, replacing any model cached by the lazy getters or passed
   * to the setters.
   */
  public void initializeData ()
  {
    m_entmodel = getEnterpriseTree();
    m_serModel = getServiceTree();
  }
  

  /**
   * Builds a fresh tree on each call: one root node whose children are the enterprise nodes from
   * getList. The root gets status -1 and null for every metric key the enterprise rows use, so the
   * only visible value is its ALL_SIEBEL_ENTERPRISES label.
   */
  public TreeModel getEnterpriseTree()
  {
    s_log.fine("getEnterpriseTree:begin");
    ArrayList<SiebelTargetType> root = null;
    // getList catches its own exceptions and always returns a list, possibly empty or partial,
    // never null.
    ArrayList nodes = (ArrayList)getList();
    root = new ArrayList<SiebelTargetType>();
    root.add(new SiebelTargetType());
    root.get(0).getAttributes().put("name", rBundle.getString("ALL_SIEBEL_ENTERPRISES"));
    root.get(0).getAttributes().put("type", (String)null);
    root.get(0).getAttributes().put("status", (Integer)(-1));
    root.get(0).getAttributes().put("keyValue", (String)null);
    root.get(0).getAttributes().put("fsValue", (String)null);
    
    /* Adding FS Metrics */
    root.get(0).getAttributes().put("fsctv", (String)null);
    root.get(0).getAttributes().put("fswtv", (String)null);
    root.get(0).getAttributes().put("fsTab", (String)null);
    root.get(0).getAttributes().put("fsRule", (String)null);
    
    /* Adding CPU Utilization Metric */
    root.get(0).getAttributes().put("sscpuUtil", (String)null);
    root.get(0).getAttributes().put("cpuctv", (String)null);
    root.get(0).getAttributes().put("cpuwtv", (String)null);
    root.get(0).getAttributes().put("cpuRule", (String)null);
    root.get(0).getAttributes().put("cpuTab", (String)null);
    
    /* Adding MEM Utilization Metric */
    root.get(0).getAttributes().put("ssMemUtil", (String)null);
    root.get(0).getAttributes().put("memctv", (String)null);
    root.get(0).getAttributes().put("memwtv", (String)null);
    root.get(0).getAttributes().put("memRule", (String)null);
    root.get(0).getAttributes().put("memTab", (String)null);
    
    // ChildPropertyTreeModel reads each node's children through its child property, so this
    // setChild call and getChild().add in getList define the tree's shape.
    root.get(0).setChild(nodes);
    ChildPropertyTreeModel model = null;
    try
    {
      // If construction fails, the error is logged and null is returned. getEntmodel then leaves
      // its field null and rebuilds on its next call.
      model = new ChildPropertyTreeModel(root, "child");
    }
    catch (Exception ex)
    {
      s_log.severe("Exception: getEnterpriseTree", ex);
    }
    return model;


  }


  /**
   * Builds the service tree the same way as the enterprise tree. The root is labelled
   * ALL_SIEBEL_SERVICES, with status -1, null enterprise and components, and children from
   * getServiceList. getServiceList catches nothing, so a bad row throws out of this method; only a
   * failure of the model constructor is logged here.
   */
  public TreeModel getServiceTree()
  {
    ArrayList<SiebelTargetType> root = new ArrayList<SiebelTargetType>();
    root.add(new SiebelTargetType());
    root.get(0).getAttributes().put("name", rBundle.getString("ALL_SIEBEL_SERVICES"));
    root.get(0).getAttributes().put("type", (String)null);
    root.get(0).getAttributes().put("status", (Integer) (-1));
    root.get(0).getAttributes().put("enterpriseName", (String)null);
    root.get(0).getAttributes().put("components",(String)null);
    root.get(0).getAttributes().put("compStatus",(Integer) null);

    ArrayList<SiebelTargetType> nodes = (ArrayList<SiebelTargetType>)getServiceList();
    root.get(0).setChild(nodes);
    ChildPropertyTreeModel model = null;
    try
    {
      model = new ChildPropertyTreeModel(root,"child");
    }
    catch (Exception ex)
    {
      s_log.severe("Exception occurred: ",ex);
    }
      return (TreeModel)model;

  }

  /**
   * Turns the flat rows of TargetUtil.getServiceViewInfo into a forest using each row's
   * serviceLvl. Level "2" rows become children of the latest "1" row, and "1" rows become children
   * of the latest row of any other level. Those other rows are the top-level nodes returned. Row
   * order therefore matters: a child goes under whatever node was last created one level up. The
   * two placeholder nodes below receive any child that arrives before its parent, and they are
   * never returned.
   */
  public List getServiceList()
  {
    ArrayList serviceList = TargetUtil.getServiceViewInfo();
    ArrayList<SiebelTargetType> nodes = new ArrayList<SiebelTargetType>();
    ArrayList<HashMap<String,Object>> compList = null;
    HashMap<String,Object> service = null;
    HashMap<String,Object> component = null;
    Iterator iter = serviceList.iterator();
    Integer status = null;
    Integer components = null;
    Integer compStatus = null;
    SiebelTargetType temp = null;
    SiebelTargetType aggSvcNode = new SiebelTargetType();
    SiebelTargetType entNode = new SiebelTargetType();
    HashMap attributes = null;
    while (iter.hasNext())
    {
      service = (HashMap)iter.next();
      String serviceName = (String)service.get("serviceName");
      String type = (String)service.get("serviceType");
      // parseInt throws NumberFormatException when serviceStatus is null or not a whole number,
      // and nothing in this method catches it.
      status = Integer.parseInt((String)service.get("serviceStatus"));
      s_log.fine("serveice status value after parseInt : "+status);
      String enterpriseName = (String)service.get("entName");
      compList = (ArrayList)service.get("compList");
      String serviceLvl = (String)service.get("serviceLvl");
      // serviceLvl must be non-null, because equals is called on it and a null value throws
      // NullPointerException.
      if (serviceLvl.equals("2"))
      {
        // Reset on each level 2 row so it never inherits component values from an earlier row.
        components = null;
        compStatus = null;
        if (!compList.isEmpty())
        {
          // Only the last component's values survive this loop. A level "2" row whose compList is
          // empty keeps components and compStatus null.
          Iterator compIter = compList.iterator();
          while (compIter.hasNext())
          {
            component = (HashMap)compIter.next();
            // components arrives as a string and is parsed, while compstatus must already be an
            // Integer; any other type throws ClassCastException.
            components = Integer.parseInt((String)component.get("components"));
            compStatus = (Integer)component.get("compstatus");

          }

        }
        attributes = new HashMap<String,Object>();
        attributes.put("name", serviceName);
        attributes.put("type", type);
        attributes.put("status", status);
        attributes.put("enterpriseName", enterpriseName);
        attributes.put("components", components);
        attributes.put("compStatus", compStatus);
        temp = new SiebelTargetType();
        temp.setAttributes(attributes);
        // Attached to the current level 1 node, which is already a child of its top-level node, so
        // it appears in the returned forest.
        aggSvcNode.getChild().add(temp);
       }
       else if (serviceLvl.equals("1"))
       {
        attributes = new HashMap<String,Object>();
        attributes.put("name", serviceName);
        attributes.put("type", type);
        attributes.put("status", status);
        attributes.put("enterpriseName", enterpriseName);
        attributes.put("components",null);
        // Level 1 and top-level nodes get null components and compStatus -1, so only level 2 nodes
        // carry component values.
        attributes.put("compStatus", -1);
        temp = new SiebelTargetType();
        temp.setAttributes(attributes);
        // This node becomes the parent for the level 2 rows that follow, until the next level 1
        // row replaces it.
        aggSvcNode = temp;
        entNode.getChild().add(aggSvcNode);
       }
       else
       {
        attributes = new HashMap<String,Object>();
        attributes.put("name", serviceName);
        attributes.put("type", type);
        s_log.fine("enterprise status :"+status);
        attributes.put("status", status);
        attributes.put("enterpriseName", enterpriseName);
        attributes.put("components",null);
        attributes.put("compStatus", -1);
        temp = new SiebelTargetType();
        temp.setAttributes(attributes);
        // Each row whose level is neither "1" nor "2" starts a new top-level node and becomes the
        // parent for the level 1 rows after it.
        entNode = temp;
        nodes.add(temp);
       }
    }
    return nodes;


  }


  /**
   * Builds one node per entry of TargetUtil.getAllEntInfo, in that map's iteration order, with the
   * enterprise's servers as children. Enterprise nodes get status -1 and null metric values.
   * Server nodes get the server's status, description, image, host, key value, metric values and
   * thresholds, plus three computed colors.
   */
  public List getList()
  {
    Map<String, Object> enterpriseMap = new LinkedHashMap<String, Object>();
    s_log.fine("getList:before getAllEntInfo()");
    enterpriseMap = (Map<String, Object>)TargetUtil.getAllEntInfo();
    s_log.fine("getList:after getAllEntInfo");
    HashMap<String, Object> enterprise = null;
    ArrayList<HashMap<String, Object>> serverList = null;
    HashMap<String, Object> server = null;
    List<SiebelTargetType> nodes = new ArrayList<SiebelTargetType>();
    SiebelTargetType temp = null;
    SiebelTargetType serv = null;
    String eName = null;
    String serverListKey = "serverList";
    Set<String> entkeys = enterpriseMap.keySet();
    // Any exception ends the whole loop, and the nodes built so far are returned. An enterprise is
    // added to nodes only after all its servers, so the one being built when the error hits is
    // lost. For example, a failure on the second server of the third enterprise returns only the
    // first two enterprises.
    try
    {
      for (String enterpriseName : entkeys)
      {
        enterprise = (HashMap<String, Object>)enterpriseMap.get(enterpriseName);
        // Each enterprise map needs a non-null serverList; a null one throws at isEmpty and,
        // through the catch, ends the listing.
        serverList = (ArrayList<HashMap<String, Object>>)enterprise.get(serverListKey);
        eName = (String)enterprise.get("enterpriseName");
        String eType = (String)enterprise.get("targetType");
        String eDispType = (String)enterprise.get("displayType");
        temp = new SiebelTargetType();
        temp.getAttributes().put("name", eName);
        temp.getAttributes().put("type", eType);
        temp.getAttributes().put("status", (Integer)(-1));
        temp.getAttributes().put("fsValue", (String)null);
        temp.getAttributes().put("keyValue", (String)null);
        
        /* Adding FS Metrics */
        temp.getAttributes().put("fsctv", (String)null);
        temp.getAttributes().put("fswtv", (String)null);
        
        /* Adding CPU Utilization Metric */
        temp.getAttributes().put("sscpuUtil", (String)null);
        temp.getAttributes().put("cpuctv", (String)null);
        temp.getAttributes().put("cpuwtv", (String)null);
        
        /* Adding Mem Utilization Metric */
        temp.getAttributes().put("ssMemUtil", (String)null);
        temp.getAttributes().put("memctv", (String)null);
        temp.getAttributes().put("memwtv", (String)null);
        
        temp.getAttributes().put("fsRule", (String)null);
        
        temp.getAttributes().put("cpuRule", (String)null);
        
         temp.getAttributes().put("memRule", (String)null);
         
         temp.getAttributes().put("fsTab", (String)null);
         temp.getAttributes().put("cpuTab", (String)null);
         temp.getAttributes().put("memTab", (String)null);
         
        if (!serverList.isEmpty())
        {
          Iterator iter = serverList.iterator();
          while (iter.hasNext())
          {
            server = (HashMap<String, Object>)iter.next();
            String servType = (String)server.get("targetType");
            String servName = (String)server.get("serverName");
            Integer status = (Integer)server.get("status");
            String statusDesc = (String)server.get("statusDesc");
            String statusImg = (String)server.get("statusImg");
            // The row key keyvalue is stored under keyValue, the name the root and enterprise
            // nodes use.
            String keyValue = (String)server.get("keyvalue");
            serv = new SiebelTargetType();
            HashMap<String, Object> s = serv.getAttributes();
            s.put("name", servName);
            s.put("type", servType);
            s.put("status", status);
            s.put("statusImg", statusImg);
            s.put("statusDesc", statusDesc);
            // Percent values are stored after UiModelUtil.parsePercent, while the threshold
            // strings are stored as read.
            s.put("fsValue", UiModelUtil.parsePercent((String)server.get("fsvalue")));
            s.put("keyValue", keyValue);
            s.put("host", (String)server.get("host"));
            /* Server file system */
            s.put("fsctv", (String)server.get("fsctv"));
            s.put("fswtv", (String)server.get("fswtv"));
            
            /* Server Cpu utilization */
            s.put("sscpuUtil", UiModelUtil.parsePercent((String)server.get("sscpuUtil")));
            s.put("cpuctv", (String)server.get("cpuctv"));
            s.put("cpuwtv", (String)server.get("cpuwtv"));
            
            /* Server Mem utilization */
            s.put("ssMemUtil", UiModelUtil.parsePercent((String)server.get("ssmemUtil")));
            s.put("memctv", (String)server.get("memctv"));
            s.put("memwtv", (String)server.get("memwtv"));
            
            /* Setting Server File System Cigar color */
            s.put("fsCigarColor", UiModelUtil.getCigarColor((String)server.get("fsvalue"),(String)server.get("fswtv"),(String)server.get("fsctv")));
            
            /* Setting Server CPU Cigar color */
            s.put("cpuCigarColor", UiModelUtil.getCigarColor((String)server.get("sscpuUtil"),(String)server.get("cpuwtv"),(String)server.get("cpuctv")));
            
            /* Setting Server Mem Cigar color */
            s.put("memCigarColor", UiModelUtil.getCigarColor((String)server.get("ssmemUtil"),(String)server.get("memwtv"),(String)server.get("memctv")));
            temp.getChild().add(serv);
          }
        }
        nodes.add(temp);
      }
    }
    catch (Exception ex)
    {
      s_log.severe("Exception :getList()", ex);
    }
    return nodes;
  }

  public void setEntmodel(TreeModel model)
  {
    m_entmodel = model;
  }

  /**
   * Returns the cached enterprise tree and builds it on first use. A failed build leaves the field
   * null, so each later call retries until one succeeds.
   */
  public TreeModel getEntmodel()
  {
    if (m_entmodel == null)
    {
      m_entmodel = getEnterpriseTree();
    }
    return m_entmodel;

  }

  public void setSerModel(TreeModel m_serModel)
  {
    this.m_serModel = m_serModel;
  }

  /**
   * Same lazy caching as getEntmodel, for the service tree.
   */
  public TreeModel getSerModel()
  {
    if (m_serModel == null)
    {
      m_serModel = getServiceTree();
    }
    return m_serModel;
  }

  public void setSearchString(String m_searchString)
  {
    this.m_searchString = m_searchString;
  }

  public String getSearchString()
  {
    return m_searchString;
  }

  public void setSearchType(String m_searchType)
  {
    this.m_searchType = m_searchType;
  }

  public String getSearchType()
  {
    return m_searchType;
  }

  public void setCurrent_facet(String current_facet)
  {
    this.current_facet = current_facet;
  }

  public String getCurrent_facet()
  {
    return current_facet;
  }


  public void setDelList(List m_delList)
  {
    this.m_delList = m_delList;
  }

  /**
   * Loads the components of delTargetSelected and delTargetTypeSelected once and caches them.
   * Changing either selection later does not reload the list unless setDelList(null) is called
   * first.
   */
  public List getDelList()
  {
    if (m_delList == null)
    {
      m_delList = (List)TargetUtil.getAllEntComponents(delTargetSelected, delTargetTypeSelected);
    }
    return m_delList;
  }

  public void setDelTargetSelected(String delTargetSelected)
  {
    this.delTargetSelected = delTargetSelected;
  }

  public String getDelTargetSelected()
  {
    return delTargetSelected;
  }


  public void setDelTargetTypeSelected(String delTargetTypeSelected)
  {
    this.delTargetTypeSelected = delTargetTypeSelected;
  }

  public String getDelTargetTypeSelected()
  {
    return delTargetTypeSelected;
  }

  public void setSearchStatus(String m_searchStatus)
  {
    this.m_searchStatus = m_searchStatus;
  }

  public String getSearchStatus()
  {
    return m_searchStatus;
  }

  public void setShowclear(boolean showclear)
  {
    this.showclear = showclear;
  }

  public boolean isShowclear()
  {
    return showclear;
  }

  public void setDisabled(boolean disabled)
  {
    this.disabled = disabled;
  }

  public boolean isDisabled()
  {
    return disabled;
  }

  public void setServicesList(ArrayList servicesList)
  {
    this.servicesList = servicesList;
  }

  /**
   * Loads the service list over a connection from getConnection, which the finally block closes
   * whether or not the load succeeds. On SQLException an error popup shows the bundle's
   * ERROR_TITLE and CONN_ERR_MSG entries. The field then stays null, so the next call tries again.
   */
  public ArrayList getServicesList()
  {
   
   
    if (servicesList == null)
    {
      OracleConnection conn = null;
      try
      {
        conn = (OracleConnection)getConnection();
        servicesList = TargetUtil.getSiebelServiceList(conn);
      }
      catch (SQLException ex)
      {
        ErrorPopupData popupData =
                new ErrorPopupData(UI_BUNDLE, "ERROR_TITLE", "CONN_ERR_MSG", null, ex, getLocale());
        ErrorPopupUtil.showErrorPopup(popupData);
      }
      finally
      {
        JDBCUtil.close(conn);
      }
    }
    return servicesList;
  }

  public void setSelectedServiceType(String selectedServiceType)
  {
    this.selectedServiceType = selectedServiceType;
  }

  public String getSelectedServiceType()
  {
    return selectedServiceType;
  }

  public void setEnabledTab(String m_enabledTab)
  {
    this.m_enabledTab = m_enabledTab;
  }

  /**
   * A null tab id falls back to sdenterpriseView, which selects the enterprise types in
   * getTypeList.
   */
  public String getEnabledTab()
  {
    if (m_enabledTab == null)
    {
      m_enabledTab = "sdenterpriseView";
    }
    return m_enabledTab;
  }

  public void setPanelTab(RichPanelTabbed panelTab)
  {
    this.panelTab = panelTab;
  }

  public RichPanelTabbed getPanelTab()
  {
    return panelTab;
  }

  
  public void setTypeList(List<String> typeList)
  {
    this.typeList = typeList;
  }

  /**
   * Rebuilds the list on every call from the active tab, discarding anything passed to
   * setTypeList. The enterprise tab gives the enterprise and server types, sdiserView gives the
   * three service types, and any other tab id gives an empty list.
   */
  public List<String> getTypeList()
  {
    typeList = new ArrayList<String>();
    if (getEnabledTab().equals("sdenterpriseView"))
    {
      typeList.add("siebel_enterprise");
      typeList.add("siebel_server");
    }
    else if (getEnabledTab().equals("sdiserView"))
    {
      typeList.add("siebel_asvc");
      typeList.add("siebel_si_svc");
      typeList.add("siebel_hi_svc");
    }
    return typeList;
  }

  public void setSearchStatusList(List<String> searchStatusList)
  {
    this.searchStatusList = searchStatusList;
  }

  /**
   * Fills a null or empty list with the strings "0" through "5", one per loop pass up to the bound
   * of 6. A non-empty list set through the setter is kept.
   */
  public List<String> getSearchStatusList()
  {
    if(searchStatusList == null || searchStatusList.isEmpty())
    {
      searchStatusList = new ArrayList<String>();
      for (int i = 0; i < 6; i++)
      {
        searchStatusList.add(Integer.toString(i));
      }
    }
    return searchStatusList;
  }

  public void setEntList(ArrayList entList)
  {
    this.entList = entList;
  }

  /**
   * On first call, loads the enterprises from TargetUtil.getSiebelEnterprises and selects the
   * target value of the last entry. For example, entries with targets A then B select B. With no
   * entries, the selection is the SELECT_SIEBEL_ENTERPRISE text from the bundle. Selection happens
   * only when entList is null, so after setEntList with a list, this method changes nothing.
   */
  public ArrayList getEntList()
  {
        s_log.fine("In side getEntList");
    if (entList == null)
    {
       entList = new ArrayList<HashMap<String,String>>();
       selectedEnterprise = rBundle.getString("SELECT_SIEBEL_ENTERPRISE");
       s_log.fine("Size of entList : "+entList.size());
       entList.addAll(TargetUtil.getSiebelEnterprises());
        if (entList.size() >= 1)
        {
           s_log.fine("ent Name - "+ ((HashMap)entList.get(entList.size()-1)).get("target"));
           selectedEnterprise = (String)((HashMap)entList.get(entList.size()-1)).get("target");
        }
         setSelectedEnterprise(selectedEnterprise);
    }
    return entList;
  }

  public void setSelectedEnterprise(String selectedEnterprise)
  {
    this.selectedEnterprise = selectedEnterprise;
  }

  public String getSelectedEnterprise()
  {
    return selectedEnterprise;
  }
}
