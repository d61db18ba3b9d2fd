/*
 * Backing bean for a two-tab target page: one tab holds a tree table of enterprises and the other
 * a tree table of services. It filters the active tab's target tree into a flat result list and
 * returns navigation outcomes for deleting or adding a target. It also works out row-selection and
 * delete-permission flags for the page. Search criteria, the enabled tab id and the result tree
 * models live in a view-scoped UI model, which getUiModel resolves lazily. Methods that touch the
 * page find the active tab either from the disclosed child of panel "pt1" (getTabSelected) or from
 * the UI model's enabled tab (getHandler).
 */
package oracle.sysman.pa.siebel.ui.siebelhome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.view.rich.component.rich.RichMenu;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.layout.RichPanelTabbed;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuUtil;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.TargetPermission;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.model.targettype.SiebelTargetType;
import oracle.sysman.pa.siebel.model.util.PaUtil;
import oracle.sysman.pa.siebel.ui.rsc.SiebelUiMsg;
import oracle.sysman.pa.siebel.ui.util.PopupHelper;
import oracle.sysman.pa.siebel.ui.util.SiebelTableHandler;
import oracle.sysman.pa.siebel.ui.util.UIUtil;
import oracle.sysman.pa.siebel.uimodel.siebelhome.SiebelHomeUiModel;

import org.apache.myfaces.trinidad.component.UIXShowDetail;
import org.apache.myfaces.trinidad.event.DisclosureEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * The search and clear logic stores tree models on the UI model rather than in this bean's own
 * fields, so the page must bind its tables to the UI model's models.
 */
public class SiebeHomeUi extends EMObject
{
    /**
     * Shared by all instances; only selectionListener writes to it here.
     */
    private static Logger m_log        = Logger.getLogger(SiebeHomeUi.class);

    /**
     * advancedSearch and clear never write this field; they set the result model through
     * getUiModel().setEntmodel instead.
     */
    private TreeModel entmodel= null;
    private TreeModel serviceModel= null;
    /**
     * Component binding for the row context menu; setContextMenuRowData and updateContextMenu
     * empty its children.
     */
    private RichMenu m_contextMenu = null;
    /**
     * Cached after the first successful lookup in getUiModel; setUiModel replaces it directly.
     */
    private SiebelHomeUiModel m_uiModel = null;

    private String target = null;
    private String type = null;
    /**
     * Copied from the UI model at the start of advancedSearch and then read by
     * advanceCompareString for every row.
     */
    private String searchString = null;
    private String searchType = null;
    private String searchStatus = null;
    private boolean showClear = false;
    boolean selectionEnabled=true;
    private String actionString = "";
    private static final String UI_BUNDLE = "oracle.sysman.pa.siebel.ui.rsc.SiebelUiMsg";
    private boolean showTab = true;

    /**
     * Bound table components; getEnterpriseHandler and getServiceHandler wrap these in a new
     * handler on each call.
     */
    private RichTreeTable enterpriseTree=null;
    private RichTreeTable serviceTree=null;
    private SiebelTableHandler enterpriseHandler=null;
    private SiebelTableHandler serviceHandler=null;
    private boolean rowSelected= false;
    /**
     * Holds the last computed result; isDeletePermission only overwrites it when a selected row
     * carries both a name and a type.
     */
    private boolean deletePermission = false;
        
    /**
     * Reopens the tab recorded by tabSelected in the view-scoped model, so recreating the bean
     * within the same view keeps the user on the same tab.
     */
    public SiebeHomeUi()
    {
    	if(this.getUiModel().getEnabledTab()!=null)
      {
        UIUtil.switchTab(this.getUiModel().getEnabledTab(),"pt1") ;
       }
    }

    public void setEntmodel(TreeModel entmodel)
    {
        this.entmodel = entmodel;
    }

    public TreeModel getEntmodel()
    {
        return entmodel;
    }

    public void setContextMenu(RichMenu m_contextmenu)
    {
        m_contextMenu = m_contextmenu;
    }

    public RichMenu getContextMenu()
    {
        return m_contextMenu;
    }

    /**
     * A null row clears the menu. Otherwise the row is read as a map of "ename" and "etype". If
     * the cast fails, both stay null and updateContextMenu still runs with nulls.
     */
    public void setContextMenuRowData(Object rowData)
    {
        if(rowData == null)
        {
            RichMenu menu = getContextMenu();
            if(menu != null)
      {
        try
        {
          menu.getChildren().clear();
        }
        catch(Exception e)
        {
          //expected exceptions 
        }
            }
        }
        else
        {
            String name = null;
            String type = null;

            try
            {
                HashMap<String, String> attMap =
                    (HashMap<String, String>)rowData;
                name = attMap.get("ename");
                type = attMap.get("etype");
            }
            catch(Exception e)
            {
                //expected exceptions
            }

            updateContextMenu(name, type);
        }
    }
  
    /**
     * Empties the menu before asking EMMenuUtil for the menu of the given name and type. Any
     * exception is swallowed, so a failure leaves the menu empty rather than showing stale
     * entries.
     */
    private void updateContextMenu(String name, String type)
    {
        RichMenu menu = getContextMenu();
        if(menu != null)
  {
    try
    {
            menu.getChildren().clear();
            EMMenuUtil.getContextMenu(name, type);
        }
        catch(Exception e)
        {
            //expected exceptions 
      }
        }
    }

    public void setUiModel(SiebelHomeUiModel uiModel)
    {
        this.m_uiModel = uiModel;
    }

    /**
     * Resolves "viewScope.pa_siebel_sblHomeUiModel" only while the cached value is null, so every
     * method of this bean shares one model per view.
     */
    public SiebelHomeUiModel getUiModel()
    {
        if(m_uiModel == null)
        {
            this.m_uiModel =
                    (SiebelHomeUiModel)AdfUtil.resolveVariable("viewScope.pa_siebel_sblHomeUiModel");
        }
        return m_uiModel;
    }

    public void setServiceModel(TreeModel serviceModel)
    {
        this.serviceModel = serviceModel;
    }

    public TreeModel getServiceModel()
    {
        return serviceModel;
    }
    /**
     * Returns the navigation outcome "goto_siebel-del" for the first selected row of the active
     * tab's table, or "" to stay on the page when nothing usable is selected.
     */
    public String delete()
    {

      // getHandler picks the enterprise or service table from the UI model's enabled tab.
      ArrayList selectedList = getHandler().getSelectedRows() ;
      ResourceBundle rBundle =
          ResourceBundle.getBundle(SiebelUiMsg.class.getName(),
                                   TargetUtil.getLocale());
      
      if ( (null != selectedList) && (!selectedList.isEmpty()))
      {
        SiebelTargetType selectedTarget = (SiebelTargetType) selectedList.get(0);
        HashMap attributes = selectedTarget.getAttributes() ;
        String targetName = (String) attributes.get("name");
        String targetType = (String) attributes.get("type");
        
       // Placeholder rows carry a translated label as their name (advancedSearch builds one for no
       // results), so they are recognized by comparing against the same bundle strings in the
       // current locale.
       if(targetName == null || 
           ((targetName.equals(rBundle.getString("ALL_SIEBEL_ENTERPRISES"))) ||
           (targetName.equals(rBundle.getString("ALL_SIEBEL_SERVICES"))) ||
           (targetName.equals(rBundle.getString("NO_SEARCH_RESULT")))))
        {
          return "";
        }
        // The delete page reads the target and its type from the inter-page parameters instead of
        // the URL.
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        ipmBean.getParams().put("target", targetName); 
        ipmBean.getParams().put("type", targetType); 

        // Clears the selection before navigating, so the row is not still selected if the user
        // comes back to this page.
        getHandler().clearSelection();
         return "goto_siebel-del";
      } 
      
        return "";
    }

    /**
     * Only logs; the selection itself is read later through the table handler.
     */
    public void selectionListener(SelectionEvent selectionEvent)
    {
        m_log.fine("Inside selectionListener for Siebel Tab.");
    }
    /**
     * On expand, resets the search state, discloses the tab and records its id as the enabled tab;
     * getHandler and the constructor rely on that id. A collapse only undiscloses the component.
     */
    public void tabSelected(DisclosureEvent event)
    {
        UIXShowDetail component =
            (UIXShowDetail)event.getComponent();
        String id = component.getId();
        if (event.isExpanded())
        {
            clear();
            component.setDisclosed(true);
            getUiModel().setEnabledTab(id);
        }
        else
            component.setDisclosed(false);
    }
    /**
     * Flattens up to three levels (top node, its children, their children) of the active tab's
     * list into one list of matching nodes. That list is then shown as a tree with no nesting.
     */
    public void advancedSearch()
    {
        ResourceBundle rBundle =
             ResourceBundle.getBundle(SiebelUiMsg.class.getName(),
                                      TargetUtil.getLocale());
        // The model's raw string is kept as is; matching trims it again inside
        // advanceCompareString.
        searchString = getUiModel().getSearchString();
        if (searchString == null)
            searchString = "";
        else
            searchString.trim();
        searchType = getUiModel().getSearchType();
        searchStatus = getUiModel().getSearchStatus();
        List<SiebelTargetType> searchResult = new ArrayList<SiebelTargetType>();
        ChildPropertyTreeModel childTree = new ChildPropertyTreeModel();
        getUiModel().setShowclear(true);
        List list=null ;
        // "sdenterpriseView" and "sdiserView" are the ids of the two tab components under "pt1".
        if(getTabSelected()!=null && getTabSelected().equals("sdenterpriseView")){
          list= getUiModel().getList();
        }else if(getTabSelected()!=null && getTabSelected().equals("sdiserView")){
          list= getUiModel().getServiceList();
        } 

        Iterator iter = list.iterator();
        while (iter.hasNext())
        {
            SiebelTargetType tgt = (SiebelTargetType)iter.next();
            List<SiebelTargetType> childList = tgt.getChild();
            // Setting child to null alters the node objects held in the UI model's list itself.
            // This is what makes each matching node a childless row in the result tree.
            tgt.setChild(null);
            HashMap attributes = tgt.getAttributes();
            if (advanceCompareString(attributes))
                searchResult.add(tgt);

            if (childList != null)
            {
                Iterator serverIter = childList.iterator();
                while (serverIter.hasNext())
                {
                    SiebelTargetType server =
                        (SiebelTargetType)serverIter.next();
                    // The grandchildren are captured before the server's child link is cleared, so
                    // the leaf level can still be searched.
                    List<SiebelTargetType> leafList = server.getChild();
                    server.setChild(null);
                    HashMap serverAttrib = server.getAttributes();
                    if (advanceCompareString(serverAttrib))
                        searchResult.add(server);
                    if (leafList != null)
                    {
                        Iterator leafItemIter = leafList.iterator();
                        while (leafItemIter.hasNext())
                        {
                            SiebelTargetType leaf =
                                (SiebelTargetType)leafItemIter.next();
                            HashMap leafAttrib = leaf.getAttributes();
                            if (advanceCompareString(leafAttrib))
                                searchResult.add(leaf);
                        }
                    }
                }
            }
        }
        
        // An empty result is shown as a single row named with the NO_SEARCH_RESULT label. delete
        // and isRowSelected treat that row as a placeholder.
        if(searchResult.isEmpty())
        {
          SiebelTargetType noTarget = new SiebelTargetType();
          noTarget.getAttributes().put("name",rBundle.getString("NO_SEARCH_RESULT"));       
          searchResult.add(noTarget);
        }

        // The result table is refreshed through a partial target on "sbltbl" or "svcsTbl",
        // depending on the tab.
        TreeModel model = getTree(searchResult);
      
      if(getTabSelected().equals("sdenterpriseView"))
      {
        getUiModel().setEntmodel(model);
        AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("sbltbl"));
      }else if(getTabSelected().equals("sdiserView"))
     {
       getUiModel().setSerModel(model);
       AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("svcsTbl"));
      }
    }
  
    /**
     * A row matches when its name contains the trimmed search string and its type contains the
     * chosen type, both compared case-insensitively in the user's locale. With no type chosen, the
     * row's own type is used, so any type passes. Each row must have a non-null name and type, and
     * its status must be an Integer. Example: search "app", no type, status "1"; a row named
     * "AppSrv1" with status 1 matches, while the same row with no status does not.
     */
    private boolean advanceCompareString(HashMap attribute)
    {
        String name = (String)attribute.get("name");
        String type = (String)attribute.get("type");
        Integer status = null;
        String searchTypeSelected=null ;
        String searchStatusSelected=null;
        if (attribute.get("status") != null)
          status = (Integer) attribute.get("status");
      
        Locale locale = TargetUtil.getLocale();
        if (searchString == null)
            searchString = "";
        else
            searchString.trim();
      
      searchTypeSelected=  searchType == null ? type:searchType ;
      // With no status filter, a row with a status is compared to itself and always passes, and a
      // row without one gets "".
      searchStatusSelected = searchStatus == null ? (status == null ? "" : ""+status): searchStatus;
        if (name.toLowerCase(locale).contains(searchString.trim().toLowerCase(locale)) &&
          type.toLowerCase(locale).contains(searchTypeSelected.trim().toLowerCase(locale))
      )
            {
            if (status != null){
                // Status is compared as text, so a filter value of "1" matches the Integer 1.
                if(("" + status).equals(searchStatusSelected))
                    return true;
                else
                    return false;
            }else
              if(searchStatusSelected.equals("") && 
                status == null ) // both status and search status empty - ok
                return true ;
              else
                return false ;
            }
        else
            return false;
    }
    /**
     * Action listener for the clear link; it does the same reset as clear.
     */
    public void clearEntView(ActionEvent actionEvent)
    {
        clear();
    }

    /**
     * Resets criteria in both this bean and the UI model, turns off the clear flag, sets the
     * model's disabled flag and drops its delete list. It then nulls the active tab's result model
     * and queues a partial refresh for each of that tab's table, fields, choices and buttons found
     * in the view.
     */
    public void clear()
    {
        searchString = "";
        getUiModel().setSearchString(null);
        searchType = null;
        getUiModel().setSearchType(null);
        searchStatus = null;
        getUiModel().setSearchStatus(null);
        getUiModel().setShowclear(false);
        getUiModel().setDisabled(true);
        getUiModel().setDelList(null);
      
      // getTabSelected falls back to the enterprise tab when "pt1" is missing or no tab is
      // disclosed.
      if(getTabSelected().equals("sdenterpriseView"))
      {
         getUiModel().setEntmodel(null);
       
         if(UIUtil.findComponentInRoot("sbltbl")!=null)
             AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("sbltbl"));
      if(UIUtil.findComponentInRoot("it1")!=null)
          AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("it1"));
      
      if(UIUtil.findComponentInRoot("it2")!=null)
          AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("it2"));
      
      if(UIUtil.findComponentInRoot("smc1")!=null)
          AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("smc1"));
      
      // The status choice may have been disabled by statusEnabled when the enterprise type was
      // picked, so it is turned back on here along with the cleared type.
      if(UIUtil.findComponentInRoot("smcStatus")!=null)
       {
           RichSelectOneChoice component =(RichSelectOneChoice)UIUtil.findComponentInRoot("smcStatus");       
           component.setDisabled(false);           
           AdfFacesContext.getCurrentInstance().addPartialTarget(component);
       
       }
      
      if(UIUtil.findComponentInRoot("cbclear")!=null)
          AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("cbclear"));
      
      if(UIUtil.findComponentInRoot("cb1")!=null)
          AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("cb1"));
     }else{
  
             getUiModel().setSerModel(null);
           if(UIUtil.findComponentInRoot("svcsTbl")!=null)
               AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("svcsTbl"));
            if(UIUtil.findComponentInRoot("it4")!=null)
                AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("it4"));
            
            if(UIUtil.findComponentInRoot("it3")!=null)
                AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("it3"));
             //drop down    
            if(UIUtil.findComponentInRoot("soc1")!=null)
                AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("soc1"));

            if(UIUtil.findComponentInRoot("soc3")!=null)
                AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("soc3"));
            
            // link clear
            if(UIUtil.findComponentInRoot("cb12")!=null)
                AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("cb12"));
            //link advance search
            if(UIUtil.findComponentInRoot("cb10")!=null)
                AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("cb10"));
      
     } 
    }
    /**
     * Returns the add-target URL produced by the config handler for the chosen service type. The
     * enterprise picked in the UI model is passed as the parent system, and
     * "/em/faces/siebel-home" as the return page. With no type chosen, it shows an error popup and
     * returns "" to stay on the page.
     */
    public String handleAdd()
    {
        String targetType = getUiModel().getSelectedServiceType(); 
      
      String entName = getUiModel().getSelectedEnterprise();
      if(targetType != null){
        // ConfigHandlerManager is looked up for the servlet context of the current session.
        ConfigHandlerManager chm = ConfigHandlerManager.getInstance(getCurrentRequest().getSession().getServletContext());
        TargetConfigHandler  handler = chm.getConfigHandler(targetType);
      
        HashMap properties = new HashMap();
        properties.put("type", targetType);
      //This needs to be set with the Enterprise's system name where 
      //this service target is to be added.
        properties.put("SYSTEM_TYPE_PAGE_PROPERTY", "siebel_enterprise");
        properties.put("SYSTEM_NAME_PAGE_PROPERTY", entName);
        properties.put("returnUrl", "/em/faces/siebel-home");
      
        String url = handler.getAddURL(getCurrentRequest().getSession().getServletContext(), getCurrentRequest(),properties);
      
        return url ;
    }
    else
    {
      PopupHelper popup = new PopupHelper();
      String popupHdr = PaUtil.getBundleString("oracle.sysman.pa.siebel.ui.rsc.SiebelUiMsg", "SELECT_SER_TYPE", getLocale());
      String popupMsg = PaUtil.getBundleString("oracle.sysman.pa.siebel.ui.rsc.SiebelUiMsg", "SELECT_SER_TYPE_ERR", getLocale());
      popup.displayErrorPopupDlg(popupHdr, popupMsg);
      return "";
    }
   }
     
    /**
     * Casts the JSF external request, so it only works when the page runs in a servlet container.
     */
    public static HttpServletRequest getCurrentRequest()
    {
      ExternalContext ectx  = FacesContext.getCurrentInstance().getExternalContext();
      HttpServletRequest request=(HttpServletRequest)ectx.getRequest();
   
      return request;
   }
  
    /**
     * processUpdates runs first so the type just chosen is pushed into the UI model before
     * getSearchType reads it.
     */
    public void statusEnabled(ValueChangeEvent valueChangeEvent)
    {
        valueChangeEvent.getComponent().processUpdates(FacesContext.getCurrentInstance());
     
       RichSelectOneChoice component =(RichSelectOneChoice)UIUtil.findComponentInRoot("smcStatus");
       
       if(getUiModel().getSearchType()==null)
       {
           component.setDisabled(false);           
           AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("smcStatus"));
           return;
       }else if(getUiModel().getSearchType().equals("siebel_enterprise"))
      {
           // For the enterprise type, the status filter is disabled and nulled; with status null,
           // rows that have no status attribute can still match in advanceCompareString.
           component.setDisabled(true);
           getUiModel().setSearchStatus(null); 
      }else
           component.setDisabled(false); 
      
          AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("smcStatus"));      
    }
    /**
     * Builds a tree that reads each node's children from its "child" property. If construction
     * throws, it returns null, which leaves the bound table with no model.
     */
    public TreeModel getTree(List list)
  {
    ChildPropertyTreeModel model = null;
    try
    {
      model = new ChildPropertyTreeModel(list,"child");
    }
    catch(Exception e){}   
    return model;   
  }  
  
  /**
   * Returns the id of the first disclosed tab under "pt1", assuming every child of the panel is a
   * show-detail component.
   */
  private String getTabSelected()
  {
    RichPanelTabbed tab =(RichPanelTabbed)UIUtil.findComponentInRoot("pt1");
    if(tab == null)
      return "sdenterpriseView";
      
    List childList = tab.getChildren() ;  
    String id=null;
    Iterator iter = childList.iterator();
    while(iter.hasNext())
    {
      UIXShowDetail sd = (UIXShowDetail)iter.next();
      if(sd.isDisclosed())
      {
          id = sd.getId();
          break;
      }       
    }
    if(id==null)
      return "sdenterpriseView";
    else
      return id;
  }
  
    public void setTarget(String target)
    {
        this.target = target;
    }

    public String getTarget()
    {
        return target;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public void setSearchString(String searchString)
    {
        this.searchString = searchString;
    }

    public String getSearchString()
    {
        return searchString;
    }

    public void setSearchType(String searchType)
    {
        this.searchType = searchType;
    }

    public String getSearchType()
    {
        return searchType;
    }

    public void setSearchStatus(String searchStatus)
    {
        this.searchStatus = searchStatus;
    }

    public String getSearchStatus()
    {
        return searchStatus;
    }

    public void setShowClear(boolean showClear)
    {
        this.showClear = showClear;
    }

    public boolean isShowClear()
    {
        return showClear;
    }

    public void setSelectionEnabled(boolean selectionEnabled)
    {
        this.selectionEnabled = selectionEnabled;
    }

    public boolean isSelectionEnabled()
    {
        return selectionEnabled;
    }

    public void setActionString(String actionString)
    {
        this.actionString = actionString;
    }

    public String getActionString()
    {
        return actionString;
    }

    public void setShowTab(boolean showTab)
    {
        this.showTab = showTab;
    }

    public boolean isShowTab()
    {
        return showTab;
    }

    public void setEnterpriseTree(RichTreeTable enterpriseTree)
    {
        this.enterpriseTree = enterpriseTree;
    }

    public RichTreeTable getEnterpriseTree()
    {
        return enterpriseTree;
    }

    public void setServiceTree(RichTreeTable serviceTree)
    {
        this.serviceTree = serviceTree;
    }

    public RichTreeTable getServiceTree()
    {
        return serviceTree;
    }

    public void setEnterpriseHandler(SiebelTableHandler enterpriseHandler)
    {
        this.enterpriseHandler = enterpriseHandler;
    }

    /**
     * A new handler is built on each call while the table is bound, so the selection it reports
     * comes from the live component. A handler set through the setter is returned only when no
     * table is bound.
     */
    public SiebelTableHandler getEnterpriseHandler()
    {
        if(getEnterpriseTree()!=null)
        {
        enterpriseHandler = new SiebelTableHandler(getEnterpriseTree());
        }
        return enterpriseHandler;
    }

    public void setServiceHandler(SiebelTableHandler serviceHandler)
    {
        this.serviceHandler = serviceHandler;
    }

    /**
     * Same rule as getEnterpriseHandler, for the service table.
     */
    public SiebelTableHandler getServiceHandler()
    {
        if(getServiceTree()!=null)
           serviceHandler = new SiebelTableHandler(getServiceTree());
        return serviceHandler;
    }
    public void setRowSelected(boolean rowSelected)
    {
        this.rowSelected = rowSelected;
    }

  /**
   * Returns true when the first selected row is a placeholder label, and false when that row is
   * null. In other cases it returns the negation of the handler's own isRowSelected. If getHandler
   * returns null, the previous field value is returned unchanged.
   */
  public boolean isRowSelected()
    {
      if(null != getHandler())
      {
      ArrayList selectedList = getHandler().getSelectedRows();
      if((null != selectedList) && (!selectedList.isEmpty()))
      {
        ResourceBundle rBundle =
            ResourceBundle.getBundle(SiebelUiMsg.class.getName(),
                                     TargetUtil.getLocale());
        SiebelTargetType target = (SiebelTargetType)selectedList.get(0);
        if(null != target)
        {
          if((rBundle.getString("ALL_SIEBEL_ENTERPRISES").equals(target.getAttributes().get("name"))) ||
          (rBundle.getString("ALL_SIEBEL_SERVICES").equals(target.getAttributes().get("name"))) ||
          (rBundle.getString("NO_SEARCH_RESULT").equals(target.getAttributes().get("name"))))
          {
            rowSelected = true;
          }
          else
          {
          rowSelected = !(getHandler().isRowSelected());
          }
        }
        else
          rowSelected = false;
        }
      else
          rowSelected = !(getHandler().isRowSelected());
      }
        return rowSelected;
    }

  /**
   * Chooses the table by the UI model's enabled tab, not by the component tree, and returns null
   * for any other id. The enabled tab must already be set, because equals is called on it.
   */
  public SiebelTableHandler getHandler()
  {
    SiebelTableHandler handler = null;
    if(getUiModel().getEnabledTab().equals("sdenterpriseView"))
    {
      handler = getEnterpriseHandler();
    }
    else if(getUiModel().getEnabledTab().equals("sdiserView"))
    {
      handler = getServiceHandler();
    }   
    
    return handler;
  }
    /**
     * When isRowSelected reports true, checks whether the user holds FULL_TARGET permission on the
     * first selected row's target. Rows lacking a name or type skip the check and keep the earlier
     * result.
     */
    public boolean isDeletePermission()
    {
      if(isRowSelected())
      {
      ArrayList selectedList = getHandler().getSelectedRows();
      EMSecurityContext sc = EMSecurityContext.getSecurityContext();
      EMAuthzService authzSvc = sc.getEMAuthzService();
      
      SiebelTargetType target = (SiebelTargetType)selectedList.get(0);
            
      if (target != null && target.getAttributes() != null)
      {
          String targetName =
              target.getAttributes().get("name") == null ? null :
              (target.getAttributes().get("name")).toString();
          String targetType =
              target.getAttributes().get("type") == null ? null :
              (target.getAttributes().get("type")).toString();
          if (targetName != null && targetType != null)
          {

              TargetPermission tgtPerm =
                  new TargetPermission(targetType, targetName,
                                       "FULL_TARGET");
              deletePermission = authzSvc.checkEMPermission(tgtPerm);

          }
      }
      }
      return deletePermission;
    }
}
