/*
 * Backs a server list region that shows either a flat summary table or a tree, and builds its
 * context and action menus at run time. A selection in summary mode makes the row current through
 * an EL binding, records the selected rows on a model bean and rebuilds the action menu; search
 * and disclosure events reset or update the tree state that the model bean keeps. The model bean
 * is looked up in pageFlowScope on every call and supplies each menu item list, the display mode
 * and the saved disclosure state, while the page hands in the menu components through setters.
 * Each built menu item runs processActionMenu as an action listener, which publishes the selected
 * targets and action through the inter-page message bean, and JSF runs that listener before the
 * item's action method returns the fixed navigation outcome.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.MethodExpressionActionListener;

import oracle.adf.view.rich.component.rich.RichMenu;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.ui.menu.SSAAction;
import oracle.sysman.ssa.console.ui.menu.SSAMenuItem;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.component.UIXGroup;
import org.apache.myfaces.trinidad.event.RowDisclosureEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetTreeImpl;
import org.apache.myfaces.trinidad.model.TreeModel;

public class MyServerRegionViewBean
{
//***********************************************************************
//                       VARIABLES
//***********************************************************************
    private TreeModel _model = null;
    /**
     * Built on first use by getDisclosureKeys from the model bean's saved disclosure state, and
     * set back to null by each search so that it is rebuilt.
     */
    private RowKeySet disclosureKeys;
    private final static Logger LOGGER = Logger.getLogger(MyServerRegionViewBean.class);
    /**
     * Menu components the page binds through the setters below; the two context menus are picked
     * by the model bean's summary mode, and the two action menus are refilled by
     * buildRichActionMenu.
     */
    private RichMenu m_richContextMenu;
    private RichMenu m_richActionMenu;
    private RichMenu m_richContextMenuSummary;
    private RichMenu m_richActionMenuDetails;

// ---------------------------------------------------------------------
//                               METHODS
// ---------------------------------------------------------------------
    public void tableRowSelected(SelectionEvent event)
    {
        MyServerRegionViewModelBean modelBean = getModelBean();
        Class[] paramTypes = { SelectionEvent.class };
        Object[] eventType = { event };
        String expr = null;
        
        // In "summary" mode the region is a flat table backed by the ServersSummary1 binding; this
        // comparison is case-sensitive, and any other display mode goes to the tree handling.
        if("summary".equals(modelBean.getDisplayMode()))
        {
            // Calling the binding's makeCurrent with this event first makes the clicked row the
            // current row, before the selected data is read below.
            expr = "#{bindings.ServersSummary1.collectionModel.makeCurrent}";
            AdfUtil.invokeEL(expr, paramTypes,
                                               eventType);
            // Passes the data of every selected row to the model bean.
            List selectedRows = TableUtilBean.getSelectedRowData(event);
            modelBean.setSelectedData(selectedRows);
            // Rebuilds the action menu for the new selection; renderSSAActionMenu reads the
            // targets from the input param, not the rows passed to setSelectedData just above.
            renderSSAActionMenu();
            
            RichTable richTable = (RichTable)event.getSource();
            // Only after the selection has been recorded and the menu rebuilt are the table's own
            // selected keys cleared; a null or empty set is left as it is.
            RowKeySet rks = richTable.getSelectedRowKeys();
            if (rks != null && !rks.isEmpty())
            {
                rks.clear();
            }
        }
        else
        {
            handleTreeSelection(event);
        }
        
    }
    private void handleTreeSelection(SelectionEvent se)
    {
    }

    /**
     * Returns whatever _model currently holds; doSearchByName sets it back to null before each
     * search.
     */
    public TreeModel getTreeModel()
    {
        if (_model == null)
        {
            getModelBean();
            
        }
        return _model;
    }
    
    public RowKeySet getDisclosureKeys()
    {
        if (disclosureKeys == null)
        {
            disclosureKeys = new RowKeySetTreeImpl();
            // The key set is bound to the tree model and then filled with every row key path
            // stored as a value in the model bean's disclosure-state map, while the map's keys are
            // never read; a null map leaves the set empty, so every node starts collapsed.
            disclosureKeys.setCollectionModel(getTreeModel());
            HashMap<String, List> disclosureState = getModelBean().getDisclosureState();
            if (disclosureState != null)
            {
                Iterator<List> rowKeys = disclosureState.values().iterator();
                if (rowKeys != null)
                {
                    while (rowKeys.hasNext())
                    {
                        disclosureKeys.add(rowKeys.next());
                    }
                }
            }
        }
        return disclosureKeys;
    }
    
    

    public void doSearchByName(ActionEvent actionEvent)
    {
        // Both caches are dropped before the search runs, so the tree model and its disclosure
        // keys are rebuilt from the new results on the next render.
        _model = null;
        disclosureKeys = null;
        MyServerRegionViewModelBean modelBean = getModelBean();
        modelBean.searchMyServers();
        // Looks for "tt1" under the parent of the clicked control and, when it is found, adds it
        // as a partial target so only that component is refreshed.
        UIComponent comp = ((UIComponent)actionEvent.getSource()).getParent().findComponent("tt1");
        if (comp !=null)
          AdfUtil.addPartialTarget(comp);
    }

    public void disclosureHandler(RowDisclosureEvent rowDisclosureEvent)
    {
        // The added set holds the rows just expanded and the removed set the rows just collapsed;
        // each key is a List path and is copied into a plain list, so the model bean can keep it
        // in the disclosure state that getDisclosureKeys reads later.
        RowKeySet disclosedKeys = rowDisclosureEvent.getAddedSet();
        RowKeySet closedKeys = rowDisclosureEvent.getRemovedSet();
        List<List> toAdded = new ArrayList<List>(disclosedKeys.size());
        for (Iterator it = disclosedKeys.iterator(); it.hasNext();)
        {
            toAdded.add((List)it.next());
        }
     
        List<List> toRemoved = new ArrayList<List>(closedKeys.size());

        for (Iterator it = closedKeys.iterator(); it.hasNext();)
        {
            toRemoved.add((List)it.next());
        }
        getModelBean().updateDisclosureState(toAdded, toRemoved);
    }
    
    private MyServerRegionViewModelBean getModelBean() 
    {
        // Resolved anew on every call and never cached here, so each method works on the bean held
        // in the current page flow scope.
        return (MyServerRegionViewModelBean)AdfUtil.resolveVariable("pageFlowScope.my_server_region_view_model");
    }

    private void renderSSAActionMenu()
    {
        // Lets the model bean's action menus update their state for the selected targets, then
        // rebuilds the action menu components from the model bean's lists.
        List<SSATarget> targetList = getModelBean().getServerRegionInputParam().getSelectedTargets();
        getModelBean().getActionMenus().ssaMenuRenderer(targetList);
        buildRichActionMenu();
    }
    
    public void processActionMenu(ActionEvent actionEvent)
    {
        List<SSATarget> targetList = getModelBean().getServerRegionInputParam().getSelectedTargets();
        /* Get the selected action */
        RichCommandMenuItem rm = (RichCommandMenuItem)actionEvent.getComponent();
        // updateRichContextMenu adds "ctx" to each context item id; removing it here, so that
        // "stopctx" becomes "stop", gives back the id the model bean's action menus look up, and
        // items from both menus then resolve to the same SSAMenuItem.
        String id = rm.getId();
        String endstr = "ctx";
        if (id.endsWith(endstr))
        {
            id = id.substring(0, id.length() - endstr.length());
        }
        SSAMenuItem menuItem = getModelBean().getActionMenus().getMenuItem(id);
        SSAAction selectedAction = menuItem.getSSAAction();
        
        // The action's URL is stored as the outcome to navigate; as an action listener this runs
        // before the item's action method returns its fixed outcome.
        String actionURL = selectedAction.getActionURL();
        getModelBean().setOutcomeToNavigate(actionURL);
        /* store selected action in IPM */
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // The targets, the chosen action and the current view param are put into the inter-page
        // message params for the page that is reached next.
        ipmBean.getParams().put("SELECTED_SSA_TARGETS",
                                targetList);
        ipmBean.getParams().put("SELECTED_SSA_ACTION",
                                selectedAction);
        ipmBean.getParams().put("PREVIOUS_VIEW_PARAM",
                                SSAModelUtil.getViewParam());
    }


    /**
     * Rebuilds the context menu; the row data itself is not used.
     * @param o 
     */
    public void setContextMenuRowData(Object o)
    {
        updateRichContextMenu();
    }

    public List<SSAMenuItem> getContextMenu()
    {
        // The context menu shows the model bean's SSA action list, the same list the summary
        // action menu adds after its request-servers items.
        return getModelBean().getssaActionMenu();
    }

    public void setRichContextMenu(RichMenu richContextMenu)
    {
        m_richContextMenu = richContextMenu;
    }

    public RichMenu getRichContextMenu()
    {
        return m_richContextMenu;
    }

    public void setRichContextMenuSummary(RichMenu richContextMenuSummary)
    {
        m_richContextMenuSummary = richContextMenuSummary;
    }
    
    public RichMenu getRichContextMenuSummary()
    {
        return m_richContextMenuSummary;
    }
    
    private void clearRichContextMenu()
    {
        RichMenu menu = null;
        // Summary mode uses the summary context menu and every other mode uses the tree one;
        // updateRichContextMenu makes the same choice, so it clears the same menu it then refills.
        if (getModelBean().isSummaryMode())
        {
            menu = getRichContextMenuSummary();
        }
        else
        {
            menu = getRichContextMenu();
        }

        if (menu != null)
        {
            try
            {
                // A failure while clearing is only logged at fine level, and the rebuild in
                // updateRichContextMenu goes on after it.
                menu.getChildren().clear();
            } 
            catch (Exception e)
            {
                LOGGER.fine("Unexpected exception!",e);
            }
        }
    }

    private void updateRichContextMenu()
    {
        clearRichContextMenu();
        RichMenu menu = null;
        if (getModelBean().isSummaryMode())
        {
            menu = getRichContextMenuSummary();
        }
        else
        {
            menu = getRichContextMenu();
        }

        if (menu != null)
        {
            List<SSAMenuItem> menuItems = getContextMenu();
            List richMenuChildren = menu.getChildren();
            // Items are packed into groups: a "splitter" item closes the current group when it has
            // children and opens a new one, so leading or repeated splitters never add an empty
            // group; for example, A, splitter, B, C gives the two groups [A] and [B, C].
            UIXGroup group = new UIXGroup();
            if (menuItems != null)
            {
                for (SSAMenuItem menuItem : menuItems)
                {
                    if (menuItem != null)
                    {
                        if ("splitter".equalsIgnoreCase(menuItem.getType()))
                        {
                            if (group.getChildCount() > 0)
                            {
                                richMenuChildren.add(group);
                                group = new UIXGroup();
                            }
                            continue;
                        }
                        
                        RichCommandMenuItem richCMI = new RichCommandMenuItem();
                        // The "ctx" suffix sets these ids apart from the action menu's items and
                        // is removed again in processActionMenu; an item that is not enabled is
                        // shown disabled, and unlike addMenuItems the rendered flag is left unset
                        // here.
                        richCMI.setId(menuItem.getId() + "ctx");
                        richCMI.setText(menuItem.getLabel());
                        richCMI.setDisabled(!menuItem.getEnabled());
                        // When the item is clicked, processActionMenu runs first as its listener,
                        // then contextMenuAction returns the fixed outcome that drives navigation.
                        String actionExpr =
                          "#{pageFlowScope.my_server_region_view." +
                          "contextMenuAction" + "}";

                        MethodExpression actionExpression =
                          (MethodExpression)AdfUtil.methodExpression(actionExpr);
                       
                        richCMI.setActionExpression(actionExpression);
                        
                        String actionListenerExpr =
                         "#{pageFlowScope.my_server_region_view." +
                         "processActionMenu}";

                        MethodExpressionActionListener actionListenerExpression =
                 (MethodExpressionActionListener)AdfUtil.methodExpressionActionListener(actionListenerExpr);
                              
                        richCMI.addActionListener(actionListenerExpression);
                        
                        group.getChildren().add(richCMI);
                    }
                }
            }
            // Adds the last open group, which no splitter has closed yet.
            if (group.getChildCount() > 0)
            {
                richMenuChildren.add(group);
            }
        }
    }
    
    public void onRequest(ActionEvent event)
    {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // Only the current view param is stored here, for the page that is reached next.
        ipmBean.getParams().put("PREVIOUS_VIEW_PARAM",
                                SSAModelUtil.getViewParam());

    }

    public String contextMenuAction()
    {
        return "goto_ssaAdminOperationAction";
    }
    
    public void setRichActionMenu(RichMenu richActionMenu)
    {
        m_richActionMenu = richActionMenu;
        // When the page binds a menu that has no children yet, it is filled at once so it has
        // items on its first render; buildRichActionMenu chooses the summary or details menu by
        // display mode, so that may not be the menu just bound.
        if (m_richActionMenu.getChildCount() <= 0)
        {
            buildRichActionMenu();
        }
    }

    public RichMenu getRichActionMenu()
    {
        return m_richActionMenu;
    }
        
    public void setRichActionMenuDetails(RichMenu richActionMenu)
    {
        m_richActionMenuDetails = richActionMenu;
        // Works in the same way as setRichActionMenu and likewise fills whichever menu the display
        // mode selects.
        if (m_richActionMenuDetails.getChildCount() <= 0)
        {
            buildRichActionMenu();
        }
    }

    public RichMenu getRichActionMenuDetails()
    {
        return m_richActionMenuDetails;
    }
    
    private void clearRichActionMenu()
    {
        RichMenu menu = getRichActionMenu();

        if (menu != null)
        {
            try
            {
                // As with the context menu, a failure while clearing is logged at fine level and
                // the build continues.
                menu.getChildren().clear();
            } 
            catch (Exception e)
            {
                LOGGER.fine("Unexpected exception!",e);
            }
        }
    }
    
    private void clearRichActionMenuDetails()
    {
        RichMenu menu = getRichActionMenuDetails();

        if (menu != null)
        {
            try
            {
                menu.getChildren().clear();
            } 
            catch (Exception e)
            {
                LOGGER.fine("Unexpected exception!",e);
            }
        }
    }
    
    private void buildRichActionMenuForDetails()
    {
        clearRichActionMenuDetails();
        RichMenu menu = getRichActionMenuDetails();
        
        if (menu != null)
        {
            List<SSAMenuItem> menuItems = getModelBean().getRequestServersMenu();
            List<SSAMenuItem> assemMenuItems = getModelBean().getAssemblyMenu();
            List<SSAMenuItem> tierMenuItems = getModelBean().getTierMenu();
            List<SSAMenuItem> gvmMenuItems = getModelBean().getGvmMenu();
            List richMenuChildren = menu.getChildren();
            // The request-servers items come first at the top level, followed by a single group
            // holding three submenus, for assemblies, tiers and servers, whose labels come from
            // the resource bundle.
            addMenuItems(richMenuChildren,menuItems);
            UIXGroup group = new UIXGroup();
            List<UIComponent> grpChildren = group.getChildren();
            // The group is added before its submenus are filled, and the items added to them later
            // still appear because each submenu's child list is changed in place.
            richMenuChildren.add(group);
            
            RichMenu assemMenu = new RichMenu();
            assemMenu.setId("assemblyActionMenu");
            assemMenu.setText(SSAModelUtil.getStringFromResourceBundle("ASSEMBLIES_MENU"));
            grpChildren.add(assemMenu);
            
            RichMenu tierMenu = new RichMenu();
            tierMenu.setId("tierActionMenu");
            tierMenu.setText(SSAModelUtil.getStringFromResourceBundle("TIER_MENU"));
            grpChildren.add(tierMenu);
            
            RichMenu gvmMenu = new RichMenu();
            gvmMenu.setId("gvmActionMenu");
            gvmMenu.setText(SSAModelUtil.getStringFromResourceBundle("SERVER_MENU"));
            grpChildren.add(gvmMenu);
            
            // addMenuItems does nothing for a null list, so any of these submenus can be left
            // without items.
            addMenuItems(assemMenu.getChildren(),assemMenuItems);
            addMenuItems(tierMenu.getChildren(),tierMenuItems);
            addMenuItems(gvmMenu.getChildren(),gvmMenuItems);
        }
        
    }
    
    private void buildRichActionMenuForSummary()
    {
        clearRichActionMenu();
        RichMenu menu = getRichActionMenu();
        if (menu != null)
        {
            // The summary menu holds the request-servers items followed by the SSA actions, each
            // list grouped on its own by addMenuItems, so no group ever mixes items from the two
            // lists.
            List<SSAMenuItem> menuItems = getModelBean().getRequestServersMenu();
            List<SSAMenuItem> ssaActions = getModelBean().getssaActionMenu();
            List richMenuChildren = menu.getChildren();
            addMenuItems(richMenuChildren,menuItems);
            addMenuItems(richMenuChildren,ssaActions);
        }    
            
    }
    
    private void buildRichActionMenu()
    {
        // The display mode is compared here without regard to case, and any mode other than
        // summary builds the details menu.
        if("summary".equalsIgnoreCase(getModelBean().getDisplayMode()))
        {
            buildRichActionMenuForSummary();
        }
        else
        {
            buildRichActionMenuForDetails();
        }
    }
    
    private void addMenuItems(List richMenuChildren,List<SSAMenuItem> menuItems)
    {
        // Does nothing when either list is null, and uses the same splitter grouping as
        // updateRichContextMenu.
        if (menuItems != null && richMenuChildren != null)
        {
            UIXGroup group = new UIXGroup();
            for (SSAMenuItem menuItem : menuItems)
            {
                if (menuItem != null)
                {
                    if ("splitter".equalsIgnoreCase(menuItem.getType()))
                    {
                        if (group.getChildCount() > 0)
                        {
                            richMenuChildren.add(group);
                            group = new UIXGroup();
                        }
                        continue;
                    }
                                        
                    RichCommandMenuItem richCMI = new RichCommandMenuItem();
                    // Unlike context items, ids are kept exactly as given, so processActionMenu
                    // can look them up directly, and the rendered flag follows the menu item.
                    richCMI.setId(menuItem.getId());
                    richCMI.setText(menuItem.getLabel());
                    richCMI.setDisabled(!menuItem.getEnabled());
                    richCMI.setRendered(menuItem.getRendered());
                    
                    // Clicking runs processActionMenu first as the listener, then actionMenuAction
                    // returns the fixed outcome.
                    String actionExpr =
                     "#{pageFlowScope.my_server_region_view." +
                     "actionMenuAction" + "}";

                    MethodExpression actionExpression =
                     (MethodExpression)AdfUtil.methodExpression(actionExpr);
                  
                    richCMI.setActionExpression(actionExpression);
                    
                    String actionListenerExpr =
                     "#{pageFlowScope.my_server_region_view." +
                     "processActionMenu}";

                    MethodExpressionActionListener actionListenerExpression =
                     (MethodExpressionActionListener)AdfUtil.methodExpressionActionListener(actionListenerExpr);
                          
                    richCMI.addActionListener(actionListenerExpression);
                    
                    group.getChildren().add(richCMI);
                }
            }
            if (group.getChildCount() > 0)
            {
                richMenuChildren.add(group);
            }
        }

    }
    
    /**
     * This method and the three after it return fixed strings that the page uses as navigation
     * outcomes or as a tab name.
     */
    public String getRequestDetailsType()
    {
        return "goto_ssa-template-request-details";
    }
   
    public String actionMenuAction()
    {
        return "goto_ssaAdminOperationAction";
    }

    public String getAllServer()
    {
        return "goto_ssa-all-myservers";
    }
    
    public String getDisclosedTabName()
    {
        return "ssa-my-servers";
    }
    
    public void showInstalledSWListener(ActionEvent ae) 
    {
         InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
         // Expects "currentTargetName" and "currentTargetGuid" to be set in the inter-page message
         // params before this listener runs.
         String targetName = ipmBean.getParams().get("currentTargetName").toString();
         String targetGuid = ipmBean.getParams().get("currentTargetGuid").toString();
         getModelBean().setInstalledSwList(targetName,targetGuid);
         
         // Now get the popup and show it.
         UIComponent comp = ae.getComponent().getParent().getParent().getParent().getParent().getParent(); 
         // The popup is searched for from the component five parents above the clicked one, so
         // this depends on how deeply the control is nested; changing the layout around it changes
         // which container is searched.
         UIComponent popupComp = comp.findComponent("swp1"); 
         // When "swp1" is not found or is not a popup, nothing is shown, although the installed
         // software list has already been loaded.
         if (popupComp instanceof RichPopup) 
         { 
           RichPopup popup = (RichPopup)popupComp; 
           RichPopup.PopupHints hints = new RichPopup.PopupHints(); 
           popup.show(hints); 
         } 
    }
    
}
