package oracle.sysman.ssa.taas.ui.home;

import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;

/**
 * Class named TaasHomeContainerViewModel to handle data related query for TaaS Home container page
 */
public class TaasHomeContainerViewModel extends EMObject
{
  /**
   * disclosedTabName stays null until the first initialization picks a default tab, after which an
   * explicit selection is never overwritten here.
   */
  private static Logger LOGGER = Logger.getLogger(TaasHomeContainerView.class);

  //TAAS Tabs ID Related Declaration 
  public static final String userHomeTabName = "taas-user-home";
  public static final String myTestTabName = "taas-my-test";
  public static final String myDeploymentTabName = "taas-my-deployment";
  public static final String myChargebackTabName = "taas-my-chargeback";
  public static final String myLibraryTabName = "taas-my-library";
  
  
  private static final String userHomeTabID = "sdi-home";
  private static final String myTestsTabID = "sdi-test";
  private static final String myDeploymentTabID = "sdi-deployment";
  private static final String myChargebackTabID = "sdi-chargeback";
  private static final String myLibraryTabID = "sdi-library";

  //ID related for TaaS Tabs Component
  private static final String HOME_TAB_VIEW_MODEL_EXP = "#{viewScope.ssa_taas_homeViewModel}";
  private static final String TESTS_TAB_VIEW_MODEL_EXP = "#{viewScope.ssa_taas_test_home_page_viewModel}";
  private static final String MY_ENV_VIEW_MODEL_EXP = "#{viewScope.ssa_taas_myEnvViewModel}";
  private static final String LIBRARY_VIEW_BEAN = "ssa_taas_myLibraryView";
  private static final String LIBRARY_VIEW_MODEL_EXP = "#{viewScope.ssa_taas_myLibraryViewModel}";
  private static final String CHARGE_BACK_MODEL_EXP = "#{viewScope.ssa_taas_taasHomeChargeTrendViewModel}";
  private static final String DEPLOYMENTS_VIEW_MODEL_EXP = "#{viewScope.ssa_taas_myEnvViewModel}";
  
  //DisclosedTabName to keep track of which TAAS Tab is active 
  private String disclosedTabName;

  private boolean hasAdminPrivilege;
  private boolean hasTaasPrivilege;
  private boolean isTaasDesigner;
  private List<String> currentRoles;
  private Boolean isSuperUser;
  
/**
 * public void initializeData() to initializeuser Role related data and also to initialize the data on the selected tabs
 */

  @Override
  public void initializeData()
  {
    super.initializeData();

    try
    {
      // Roles are read on every initialization, so role changes show up on the next tab change.
      initializeUserRoles();
      if (disclosedTabName == null) {
      // A user who is only a designer starts on the library tab; everyone else starts on the home
      // tab.
      boolean isDesignerOnly = this.isUserHasOnlyRoleOfDesigner();
         if (!isDesignerOnly)
         {
          disclosedTabName = userHomeTabName;
         } else
         {
          disclosedTabName = myLibraryTabName;
         }
      }
       
    }
    catch (Exception e)
    {
      // A role lookup failure is only logged, and the tab data is still initialized afterwards
      // with whatever tab name is set.
      LOGGER.severe("initializeData", e);
    } 
    
    this.initializeTabData();
  }
 
/**
* public void setDisclosedTabName(String disclosedTabName) to set the tab name
* @param disclosedTabName
*/
  public void setDisclosedTabName(String disclosedTabName) {
    this.disclosedTabName = disclosedTabName;
  }

/**
 * public String getDisclosedTabName() to return the value of currently disclosed tab name
 */
  public String getDisclosedTabName() {
    return disclosedTabName;
  }

/**
 * private void initializeTabData() to initialize data shown on each tab.
 */
  private void initializeTabData()
  {
    // A tab name that matches none of the known tabs leaves obj null, so no tab data is loaded.
    String tabName = getDisclosedTabName();

    Object obj = null;
    HomeContainerTabViewModel model = null;

    if (userHomeTabName.equals(tabName))
    {
      obj = AdfUtil.evaluateExpression(HOME_TAB_VIEW_MODEL_EXP, HomeContainerTabViewModel.class);
    }
    else if (myTestTabName.equals(tabName))
    {
      obj = AdfUtil.evaluateExpression(TESTS_TAB_VIEW_MODEL_EXP, HomeContainerTabViewModel.class);
    }
    else if (myDeploymentTabName.equals(tabName))
    {
      obj = AdfUtil.evaluateExpression(MY_ENV_VIEW_MODEL_EXP, HomeContainerTabViewModel.class);
    }
    else if (myChargebackTabName.equals(tabName))
    {
      obj = AdfUtil.evaluateExpression(CHARGE_BACK_MODEL_EXP, HomeContainerTabViewModel.class);
    }
    else if (myLibraryTabName.equals(tabName))
    {
      obj = AdfUtil.evaluateExpression(LIBRARY_VIEW_MODEL_EXP, HomeContainerTabViewModel.class);
    }

    if (obj instanceof HomeContainerTabViewModel)
    {
      model = (HomeContainerTabViewModel)obj;
    }
    if (model != null)
    {
      model.initializeData();
    }
    
  } 
    

/**
 * private void initializeUserRoles() throws Exception to initialize the users privilage and role related information.
 */
  private void initializeUserRoles() throws Exception
  {
    try
    {
      // The TaaS context is set only for the role queries and is always cleared in the finally
      // block, even when a query throws.
      TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
      // Get the Role for the current user
      currentRoles = TaasPrivilege.retriveCurrentUserRoles();
      EMSecurityContext secCtx = EMSecurityContext.getSecurityContext();

      // Initialize userRole
      isTaasDesigner = currentRoles.contains("EM_TAAS_DESIGNER");

      hasAdminPrivilege = TaasPrivilege.hasPrivilege("SSA_ADMINISTRATION");
      hasTaasPrivilege = TaasPrivilege.hasPrivilege("TAAS_ACCESS");
      isSuperUser = secCtx.isSuperUser();
    }
    finally
    {
      TaasContext.clearContext();
    }
  }
  

/**
* public boolean isUserHasOnlyRoleOfDesigner() to verified if a User has only the Designer privilage 
*/
  public boolean isUserHasOnlyRoleOfDesigner() throws Exception {
    // Checks run in order: super user, then admin, then designer, so a designer with admin rights
    // is not treated as designer only.
    if (getIsSuperUser())
    {
      return false;
    }
    else if (hasAdminPrivilege)
    {
      return false;
    }
    else if (isTaasDesigner)
    {
      return true;
    }

    return false;

  }

/**
* public boolean isUserHasOnlyRoleOfSsaUser() to verified if a User has only the TAAS User privilage 
*/
  public boolean isUserHasOnlyRoleOfSsaUser() throws Exception {
    // Same precedence as the designer check, with designer placed before TaaS access, so a
    // designer never counts as a plain TaaS user.
    if (getIsSuperUser())
    {
      return false;
    }
    else if (hasAdminPrivilege)
    {
      return false;
    }
    else if (isTaasDesigner)
    {
      return false;
    }
    else if (hasTaasPrivilege)
    {
      return true;
    }
    return false;
  }

/**
* private Boolean getIsSuperUser() throws Exception to return if a User is a super user
*/

  private Boolean getIsSuperUser() throws Exception
  {
    // Loads roles lazily when no initialization has run yet; isSuperUser being null is the marker
    // for that.
    if (isSuperUser == null)
    {
      initializeUserRoles();
    }
    return isSuperUser;
  }

}
