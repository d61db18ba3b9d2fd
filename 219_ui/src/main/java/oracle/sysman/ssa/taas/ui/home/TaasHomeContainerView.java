/*
 * Handles user actions on the TaaS home container page: opening tabs, link-driven tab switching,
 * role checks and tab icons. When a tab is expanded, taasTabClicked maps the component id to a tab
 * name. It records that name in the inter-page message bean and in the view-scoped
 * TaasHomeContainerViewModel. It then asks that model to reload data and repaints the inline
 * message area. navigateToTabs changes no state itself; it queues an expanded disclosure event on
 * the target tab component. The role checks delegate to the container view model, and any failure
 * becomes a logged error, an error dialog and false.
 */
package oracle.sysman.ssa.taas.ui.home;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon;
import oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIconRepository;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.RefreshBean;
import oracle.sysman.ssa.taas.ui.MyLibraryView;
import oracle.sysman.ssa.taas.ui.MyLibraryViewModel;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;
import oracle.sysman.ssa.taas.ui.environment.MyEnvironmentViewModel;

import org.apache.myfaces.trinidad.event.DisclosureEvent;

/**
 * Class named TaasHomeContainerView to handle interaction with TaaS Home container page
 */
public class TaasHomeContainerView extends AbstractViewBean
{

  private static Logger LOGGER = Logger.getLogger(TaasHomeContainerView.class);

  @Override
  public Logger getLogger()
  {
    return LOGGER;
  }


  //TAAS Tabs ID Related Declaration 
  public static final String userHomeTabName = "taas-user-home";
  /**
   * Tab names are what gets recorded as the disclosed tab; TaasHomeContainerViewModel compares
   * against the same strings to pick which tab model to initialize.
   */
  public static final String myTestTabName = "taas-my-test";
  public static final String myDeploymentTabName = "taas-my-deployment";
  public static final String myChargebackTabName = "taas-my-chargeback";
  public static final String myLibraryTabName = "taas-my-library";
  
  
  /**
   * Tab ids are matched with contains() against the clicked component's id, so the component id
   * only needs to include one of them.
   */
  private static final String userHomeTabID = "sdi-home";
  private static final String myTestsTabID = "sdi-test";
  private static final String myDeploymentTabID = "sdi-deployment";
  private static final String myChargebackTabID = "sdi-chargeback";
  private static final String myLibraryTabID = "sdi-library";
  
  //ID related for TaaS Tabs Component
  private static final String LIBRARY_VIEW_BEAN = "ssa_taas_myLibraryView";
  private static final String LIBRARY_VIEW_MODE_BEAN = "viewScope.ssa_taas_myLibraryViewModel";
  private static final String MY_DEPLOYMENTS_VIEW_MODEL_BEAN = "viewScope.ssa_taas_myEnvViewModel";
  /**
   * getViewModel evaluates this expression on every call instead of caching the bean, so each call
   * resolves the bean currently in view scope.
   */
  private static final String VIEW_MODEL_EXP = "#{viewScope.ssa_taas_taasHomeContainerViewModel}";

  
  //TAAS Tabs Icons Related Declaration 

  private static final CfwIcon testTabIcon = new CfwIcon("/images/tests.png", "");
  /**
   * Built once and shared by all instances; the home, library and chargeback icons come from
   * CfwIconRepository instead.
   */
  private static final CfwIcon deploymentTabIcon = new CfwIcon("/images/deployments.png", "");

  //DisclosedTabName to keep track of which TAAS Tab is active 
  private String disclosedTabName = userHomeTabName;

/**
* public void taasTabClicked(DisclosureEvent ae) to handle events when a Tab is clicked 
* @param ae
*/
  public void taasTabClicked(DisclosureEvent ae)
  {
    //Triggered on clicking of the tab.
    UIComponent comp = ae.getComponent();
    String id = comp.getId();
    if (id == null)
    {
      // A component without an id is treated as the home tab, so the home tab name is recorded and
      // the refresh timestamp is updated.
      id = userHomeTabID;
    }
    boolean expand = ae.isExpanded();
    // Only expansion is handled; collapse events, such as the one for the tab being left, do
    // nothing.
    if (expand)
    {
      // Checks run in this order and the first contains() match wins. If no id matches, no name is
      // recorded, but the view model below still reloads whichever tab it last held.
      if (id.contains(userHomeTabID))
      {
        setDisclosedTabNameToIpmBean(userHomeTabName);
        // Only the home tab updates the refresh timestamp.
        RefreshBean.updateRefreshTimeStamp();
      }
      else if (id.contains(myTestsTabID))
      {
        setDisclosedTabNameToIpmBean(myTestTabName);
      }
      else if (id.contains(myDeploymentTabID))
      {
        setDisclosedTabNameToIpmBean(myDeploymentTabName);
      }
      else if (id.contains(myChargebackTabID))
      {
        setDisclosedTabNameToIpmBean(myChargebackTabName);
      }
      else if (id.contains(myLibraryTabID))
      {
        setDisclosedTabNameToIpmBean(myLibraryTabName);
      }

      if (getViewModel() != null) {
        // Reloads the user roles and then the data of the tab just recorded by
        // setDisclosedTabNameToIpmBean, so the recording must come first.
        getViewModel().initializeData();
      }
      // Repaints the inline message container so messages raised while loading tab data become
      // visible.
      AdfUtil.addPartialTarget("emT:inlineMsgParentLayout");
    }
  }

  private TaasHomeContainerViewModel getViewModel() {
    Object obj = AdfUtil.evaluateExpression(VIEW_MODEL_EXP, TaasHomeContainerViewModel.class);
    if (obj instanceof TaasHomeContainerViewModel) {
      return (TaasHomeContainerViewModel)obj;
    } else  {
      return null;
    }
  }
 
  /**
  *private void refreshDeploymentsData() to refresh the contents of Tab displaying Deployments
  */
  
  private void refreshDeploymentsData()
  {
    try
    {
      MyEnvironmentViewModel viewModel = getMyDeploymentViewModel();
      viewModel.queryAllInstances();
    }
    catch (Exception ex)
    {
      displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), ex.getLocalizedMessage());
    }

  }

  private static MyLibraryView getMyLibraryView()
  {
    return (MyLibraryView)AdfUtil.resolveVariable(LIBRARY_VIEW_BEAN);
  }

  private static MyLibraryViewModel getMyLibraryViewModel()
  {
    return (MyLibraryViewModel)AdfUtil.resolveVariable(LIBRARY_VIEW_MODE_BEAN);
  }

  private static MyEnvironmentViewModel getMyDeploymentViewModel()
  {
    return (MyEnvironmentViewModel)AdfUtil.resolveVariable(MY_DEPLOYMENTS_VIEW_MODEL_BEAN);
  }

  /**
  * public void navigateToTabs(ActionEvent actionEvent) to handle events when a Link to a Tab is clicked 
  * @param actionEvent
  */
  public void navigateToTabs(ActionEvent actionEvent)
  {
    // The clicked link carries the tab's component id in its "targetid" attribute, without the
    // "emT:" prefix that is added below.
    String targetid = (String)actionEvent.getComponent().getAttributes().get("targetid");

    //disclose the tab with the targetid
    UIComponent comp = AdfUtil.findComponent("emT:" + targetid);
    // Passing true marks the event as an expansion, so disclosure handling takes the expand
    // branch.
    DisclosureEvent disclosureEvent = new DisclosureEvent(comp, true);
    comp.queueEvent(disclosureEvent);
  }

  private void setDisclosedTabNameToIpmBean(String tabName)
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    // The tab name is kept in two places: this "disclosedTabName" parameter and the view model
    // field that initializeTabData reads.
    ipmBean.getParams().put("disclosedTabName", tabName);
    if (getViewModel() != null) {
      getViewModel().setDisclosedTabName(tabName);
    }
  }


/**
* public boolean isUserHasOnlyRoleOfDesigner() to verify if a User has only the Designer privilage 
*/
  public boolean isUserHasOnlyRoleOfDesigner()
  {
    try
    {
      // If the view model cannot be resolved, the resulting NullPointerException is caught below,
      // like any role-lookup failure.
      return getViewModel().isUserHasOnlyRoleOfDesigner();
    }
    catch (Exception e)
    {
      getLogger().severe("isUserHasOnlyRoleOfDesigner", e);
      AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY", null), e.getMessage());
    }

    // Reached only after an exception, so a failed check reports "not designer-only".
    return false;
  }

/**
* public boolean isUserHasOnlyRoleOfSsaUser() to verify if a User has only the TAAS User privilage 
*/
  public boolean isUserHasOnlyRoleOfSsaUser()
  {
    try
    {
      return getViewModel().isUserHasOnlyRoleOfSsaUser();
    }
    catch (Exception e)
    {
      getLogger().severe("isUserHasOnlyRoleOfSsaUser", e);
      AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY", null), e.getMessage());
    }

    // Reached only after an exception, so a failed check reports "not SSA-user-only".
    return false;
  }

  public CfwIcon getHomeTabIcon()
  {
    return CfwIconRepository.getHomeTabIcon();
  }

  public CfwIcon getMyLibraryTabIcon()
  {
    return CfwIconRepository.getMyLibraryTabIcon();
  }

  public CfwIcon getChargeBackTabIcon()
  {
    return CfwIconRepository.getChargeBackTabIcon();
  }

  public CfwIcon getMyTestsTabIcon()
  {
    return testTabIcon;
  }

  public CfwIcon getMyDeploymentTabIcon()
  {
    return deploymentTabIcon;
  }

}
