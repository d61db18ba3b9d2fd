package oracle.sysman.ssa.console.ui.home.region.kubernetes;

import java.util.List;

import javax.el.MethodExpression;
import javax.faces.event.ActionEvent;
import javax.faces.event.MethodExpressionActionListener;

import oracle.adf.view.rich.component.rich.RichMenu;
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
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * This class is used for handling user interaction with UI <br/>
 * It holds the data/methods used by <br/>
 * MyKubernetesClusterRegion.jspx <br/>
 */


public class MyKubernetesClusterRegionViewBean
{
    private static final Logger LOGGER = Logger.getLogger(MyKubernetesClusterRegionViewBean.class);
    private RichMenu m_richActionMenuDetails;

    public MyKubernetesClusterRegionViewBean()
    {
    }

    /**
     * Event handler when a row is selected.
     * @param event
     */
    public void tableRowSelected(SelectionEvent event)
    {
        // The selected rows go into the view model before the menu is rendered, because rendering
        // reads the selection through the model bean.
        MyKubernetesClusterRegionViewModelBean modelBean = getModelBean();

        // fetch selected rows in data table
        List selectedRows = TableUtilBean.getSelectedRowData(event);
        // set selected rows in ViewModelBean
        modelBean.setSelectedData(selectedRows);

        renderSSAActionMenu();

        // The event source is assumed to be a RichTable; any other source fails the cast.
        RichTable richTable = (RichTable) event.getSource();

        RowKeySet rks = richTable.getSelectedRowKeys();
        if(rks!=null && !rks.isEmpty())
        {
            // The table's row key selection is cleared once the rows have been read, so the row
            // stays unhighlighted and another click fires a new selection event.
            rks.clear();
        }
    }

    /**
     * Helper method to access backed bean (MyKubernetesClusterRegionViewModelBean)
     * @return
     */
    private MyKubernetesClusterRegionViewModelBean getModelBean()
    {
        // Resolves the model bean under its pageFlowScope name; if that name is not registered the
        // result is null and callers fail.
        return (MyKubernetesClusterRegionViewModelBean)AdfUtil.resolveVariable("pageFlowScope.my_kubernetescluster_region_view_model");
    }

    /**
     * Updates the menu state for the selected targets and rebuilds the details menu
     */
    private void renderSSAActionMenu(){
        // Menu state comes from the targets held in the input parameters, not from the rows just
        // selected.
        List<SSATarget> targetList = getModelBean().getkubernetesclustersRegionInputParam().getSelectedTargets();
        getModelBean().getActionMenus().ssaMenuRenderer(targetList);
        buildRichActionMenuForDetails();
    }
    /**
     * Handles user choices
     * Looks up the action of the menu item that the user selects and stores its URL as the
     * outcome to navigate to.
     * @param actionEvent
     */
    public void processActionMenu(ActionEvent actionEvent)
    {
        List<SSATarget> targetList = getModelBean().getkubernetesclustersRegionInputParam().getSelectedTargets();

        RichCommandMenuItem rm = (RichCommandMenuItem)actionEvent.getComponent();

        // actionMenu's id is the same of ctx actionMenu but with the 3 letter "ctx" at end removed
        String id = rm.getId();

        // Context menu items use the action menu id plus a "ctx" suffix; the suffix is removed so
        // both look up one item. For example, "startctx" becomes "start".
        String endstr = "ctx";
        if(id.endsWith(endstr)){
            // remove "ctx" at end of the ID

            id = id.substring(0, id.length() - endstr.length());
        }

        // An id with no matching menu item gives null here, and the next line then fails.
        SSAMenuItem menuItem = getModelBean().getActionMenus().getMenuItem(id);
        SSAAction selectedAction = menuItem.getSSAAction();

        String actionURL = selectedAction.getActionURL();

        // The URL is stored first, so that actionMenuAction can return it as the navigation
        // outcome when the item's action runs.
        getModelBean().setOutcomeToNavigate(actionURL);

        // Set the selected entity to InterPageMessageBean
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // Targets, action and current view are passed through the inter-page message bean for the
        // page reached next.
        ipmBean.getParams().put("SELECTED_SSA_TARGETS", targetList);
        ipmBean.getParams().put("SELECTED_SSA_ACTION", selectedAction);
        ipmBean.getParams().put("PREVIOUS_VIEW_PARAM",SSAModelUtil.getViewParam());


    }


    /**
     * Handles action to be performed on page access
     * @param event
     */
    public void onRequest(ActionEvent event)
    {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        ipmBean.getParams().put("PREVIOUS_VIEW_PARAM",SSAModelUtil.getViewParam());
    }


    /**
     * Binds the details action menu and builds it when it has no items yet
     * @param richActionMenu
     */
    public void setRichActionMenuDetails(RichMenu richActionMenu)
    {
        m_richActionMenuDetails = richActionMenu;

        // The menu is built only when it has no children, so rebinding to a menu that already has
        // items leaves them in place.
        if (m_richActionMenuDetails.getChildCount() <= 0) {
            // this is some condition under which it needs to be reset
            buildRichActionMenuForDetails();
        }
    }

    public RichMenu getRichActionMenuDetails()
    {
        return m_richActionMenuDetails;
    }

    private void clearRichActionMenuDetails()
    {
        RichMenu menu = getRichActionMenuDetails();

        if (menu != null) {
            try {
                // Any failure while clearing is logged at fine level and ignored, so the rebuild
                // goes on.
                menu.getChildren().clear();
            } catch (Exception e) {
                LOGGER.fine("Unexpected exception!", e);
            }
        }
    }

    /**
     * Rebuilds the details menu from the kubernetes cluster menu items
     */
    private void buildRichActionMenuForDetails()
    {
        clearRichActionMenuDetails();

        RichMenu menu = getRichActionMenuDetails();
        // Nothing is built until the menu is bound, so a selection made before binding leaves the
        // menu empty.
        if (menu != null) {
            List<SSAMenuItem> kubernetesMenuItems = getModelBean().getKubernetesClusterMenu();
            List richMenuChildren = menu.getChildren();
            addMenuItems(richMenuChildren, kubernetesMenuItems);
        }
    }

    @SuppressWarnings("unchecked")
    private void addMenuItems(List richMenuChildren, List<SSAMenuItem> menuItems)
    {
        if ((menuItems != null) && (richMenuChildren != null)) {
            UIXGroup group = new UIXGroup();
            for (SSAMenuItem menuItem : menuItems) {
                if (menuItem != null) {
                    // A splitter closes the current group if it has items; empty groups are never
                    // added.
                    if ("splitter".equalsIgnoreCase(menuItem.getType())) {
                        if (group.getChildCount() > 0) {
                            richMenuChildren.add(group);
                            group = new UIXGroup();
                        }
                    } else {
                        RichCommandMenuItem richCMI = new RichCommandMenuItem();
                        richCMI.setId(menuItem.getId());
                        richCMI.setText(menuItem.getLabel());
                        // An item that is not enabled is shown disabled, and its rendered flag
                        // decides whether it shows at all.
                        richCMI.setDisabled(!menuItem.getEnabled());
                        richCMI.setRendered(menuItem.getRendered());

                        //
                        // Set Menu Item Action
                        //
                        String actionExpr = "#{pageFlowScope.my_kubernetescluster_region_view.actionMenuAction}";
                        MethodExpression actionExpression = AdfUtil.methodExpression(actionExpr);
                        richCMI.setActionExpression(actionExpression);

                        //
                        // Set Menu Item ActionListener
                        //
                        String actionListenerExpr = "#{pageFlowScope.my_kubernetescluster_region_view.processActionMenu}";
                        MethodExpressionActionListener actionListenerExpression =
                                    AdfUtil.methodExpressionActionListener(actionListenerExpr);
                        richCMI.addActionListener(actionListenerExpression);

                        //
                        // Add Menu Item to Menu
                        //
                        group.getChildren().add(richCMI);
                    }

                }
            }
            // The last group has no closing splitter, so it is added here if it has items.
            if (group.getChildCount() > 0) {
                richMenuChildren.add(group);
            }
        }
    }

    /**
     * Returns the navigation outcome stored for the selected menu item
     */
    public String actionMenuAction()
    {
        // Returns the URL stored by processActionMenu; the listener runs before the action, so the
        // value is already in place.
        return getModelBean().getOutcomeToNavigate();
    }

    /**
     * Return the name of the child tab displayed in the UI
     * @return
     */
    public String getDisclosedTabName()
    {
        return "ssa-my-kubernetesclusters";
    }

}
