/*
 * Holds the state of the My Library page: the selected type ("environments" or "assets"), the
 * query text, flags for whether an application, software library storage and a deployment plan
 * exist, and cached privilege results. initializeData takes the type from inter-page parameters or
 * defaults it to assets, and refreshes the three flags. It then shows at most one warning in the
 * top inline message area and initializes the view model of the selected type. Privilege checks
 * set a TaaS context on the current connection, clear it afterwards, and return false on any
 * exception.
 */
package oracle.sysman.ssa.taas.ui;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;
import oracle.sysman.ssa.taas.model.setup.common.TaasApplicationManager;
import oracle.sysman.ssa.taas.ui.environment.EnvironmentViewModel;
import oracle.sysman.ssa.taas.ui.home.HomeContainerTabViewModel;
import oracle.sysman.ssa.taas.ui.home.TaasHomeContainerView;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.AssetHomePageModel;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.SwLibUtil;

public class MyLibraryViewModel implements HomeContainerTabViewModel {
  ///////////////////////////////////////////////////Static data member///////////////////////////////////////
  /**
   * Class Level Logger
   */
  private static Logger LOGGER = Logger.getLogger(MyLibraryViewModel.class);

  /**
   * Package-private so that the view bean can compare the selected type against it.
   */
  static final String ENV_TYPE = "environments";
  private static final String ASSET_TYPE = "assets";

  ////////////////////////////////////////////////Member data //////////////////////////////////////////////

  /** Whether no application exists **/
  private boolean hasNoApplication = false;

  /** Whether no deployment plan exists **/
  private boolean hasNoDeploymentPlan = false;

  /**  Whether swlib storage is configured*/
  private boolean swlibStorageConfigured = false;

  /**  Selected type whether "environments" or "assets".*/
  private String selectType = null;

  /**  Query input.*/
  private String queryInput = null;

  /**   Cached privilege checks. */
  private Boolean hasCreateAssetPriv = null;
  private Boolean hasCreateEnvPriv = null;

  /////////////////////////////////////////////Constant ////////////////////////////////////////////////////

  /**
   * Top Inline message.
   */
  private static final String EMT_TOP_INLINE_MESSAGE_COMP_ID = "emT:inlineMsgView";
  /** Message key for Missing Application**/
  private static final String TAAS_MY_LIB_NO_APPLICATION = "TAAS_MY_LIB_NO_APPLICATION";
  /** Message key when Swlib storage is not configured**/
  private static final String TAAS_COMMON_SWLIB_STORAGE_NOT_CONFIGURED = "TAAS_COMMON_SWLIB_STORAGE_NOT_CONFIGURED";
  /**Message key when No Deployment Plans created yet**/
  private static final String TAAS_COMMON_NO_DEPLOYMENT_PLAN_CREATED = "TAAS_COMMON_NO_DEPLOYMENT_PLAN_CREATED";

  private static final String HOME_CONTAINER_VIEW_BEAN_VARIABLE = "ssa_taas_taasHomeContainerView";


  /**
   * Initialize method.
   */
  @Override
  public void initializeData() {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    // A parameter passed from another page takes priority over the current type. Without one, an
    // existing type is kept, so only a first load with no parameter falls back to assets. Example:
    // no parameter and selectType "environments" leaves it as environments.
    if (ipmBean.getParams().get("selectType") != null) {
      this.selectType = ipmBean.getParams().get("selectType").toString();
    } else if (this.selectType == null) {
      this.selectType = ASSET_TYPE;
    }


    //check if application is existing
    this.checkIfApplicationExisting();

    //check if swlib storage is configured
    this.checkIfSwlibStorageConfigured();

    //check if any deployment plan is existing
    this.checkIfDeploymentPlanExisting();

    // Check and show message
    this.checkAndShowMessage();

    // This runs after the flag checks and after checkAndShowMessage, which reads those flags, so
    // the warning matches the current state. A type other than the two constants initializes
    // neither child model.
    if (ASSET_TYPE.equals(this.selectType)) {
      if (this.getAssetViewModel() != null) {
        this.getAssetViewModel().initializeData();
      }
    } else if (ENV_TYPE.equals(this.selectType)) {
      if (this.getEnvironmentViewModel() != null) {
        this.getEnvironmentViewModel().initializeData();
      }
    }
  }


  /**
   * Check if does not have Application
   */
  private void checkIfApplicationExisting() {
    this.hasNoApplication = (!TaasApplicationManager.isApplicationExisting());
  }


  /**
    * Check if has Swlib storage configured
    */
  private void checkIfSwlibStorageConfigured() {
    this.swlibStorageConfigured = SwLibUtil.isUploadLocationConfigured();

  }


  /**
   *  Check if has Deployment Plan Existing
   * */
  private void checkIfDeploymentPlanExisting() {
    this.hasNoDeploymentPlan = (!SwLibUtil.verifySwlibDeploymentPlan());
  }


  /**
   * @return the hasNoDeploymentPlan
   */
  public boolean getHasNoDeploymentPlan() {
    return this.hasNoDeploymentPlan;
  }

  /**
   * @return the hasNoApplication
   */
  public boolean getHasNoApplication() {
    return this.hasNoApplication;
  }


  /**
   * Method to set and get - Type of Library View.
   */
  public void setSelectType(String selectType) {
    this.selectType = selectType;
    // The message is re-evaluated for the new type. The parent layout is then added as a partial
    // target so that the warning area is re-rendered.
    this.checkAndShowMessage();
    AdfUtil.addPartialTarget("emT:inlineMsgParentLayout");
  }

  public String getSelectType() {
    return this.selectType;
  }

  public void setQueryInput(String queryInput) {
    this.queryInput = queryInput;
  }

  public String getQueryInput() {
    return this.queryInput;
  }

  /**
   * @return the swlibStorageConfigured
   */
  public boolean isSwlibStorageConfigured() {
    return this.swlibStorageConfigured;
  }


  private void checkAndShowMessage() {
    // Warnings go only to users who may create assets, and only the first match is shown, in this
    // order: no application, no storage, no deployment plan. The last applies only in environments
    // mode, compared without regard to case. Example: with no application and no storage, only the
    // application warning appears. When nothing matches, no message is shown.
    if (this.isHasCreateAssetPriv()) {
      if (this.hasNoApplication) {
        this.displayTopInlineMessage(TAAS_MY_LIB_NO_APPLICATION, null);
      } else if (!this.swlibStorageConfigured) {
        this.displayTopInlineMessage(TAAS_COMMON_SWLIB_STORAGE_NOT_CONFIGURED, null);
      } else if (this.hasNoDeploymentPlan && ENV_TYPE.equalsIgnoreCase(this.getSelectType())) {
        this.displayTopInlineMessage(TAAS_COMMON_NO_DEPLOYMENT_PLAN_CREATED, null);
      }
    }
  }


  public boolean isHasCreateAssetPriv() {
    // Null means not yet checked. The first result, true or false, is then kept for the life of
    // this object.
    if (this.hasCreateAssetPriv == null) {
      this.hasCreateAssetPriv = hasPrivilege("CREATE_ANY_TAAS_ASSET");
    }
    return this.hasCreateAssetPriv;
  }

  /**
  * To display in the top inline message component.
  * @param summary key for message summary.
  * @param detail message body.
  */
  private void displayTopInlineMessage(String summary, String detail) {
    // The summary key is resolved through the default bundle and the detail is passed unchanged;
    // every caller shown here passes null.
    AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.WARNING, MessageUtil.getDefaultBundleString(summary, null), detail, true,
        EMT_TOP_INLINE_MESSAGE_COMP_ID);
  }


  private static TaasHomeContainerView getHomeContainerView() {
    return (TaasHomeContainerView) AdfUtil.resolveVariable(HOME_CONTAINER_VIEW_BEAN_VARIABLE);
  }

  public boolean isHasCreateEnvPriv() {
    if (this.hasCreateEnvPriv == null) {
      this.hasCreateEnvPriv = hasPrivilege("CREATE_ANY_TAAS_ENVIRONMENT");
    }
    return this.hasCreateEnvPriv;
  }

  /**
   * The context is set before the check and cleared in finally whether the check succeeds or
   * throws. Any exception yields false.
   */
  private boolean hasPrivilege(String priv) {
    boolean bret = false;
    try {
      TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
      bret = TaasPrivilege.hasPrivilege(priv);
    } catch (Exception ex) {
      return bret;
    } finally {
      TaasContext.clearContext();
    }
    return bret;
  }

  /**
   * Static variant that checks a privilege on the object with the given GUID. It uses the same
   * context handling and also returns false on any exception.
   */
  public static boolean hasPrivilege(String Guid, String priv) {
    boolean bret = false;
    try {
      TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
      bret = TaasPrivilege.hasObjectPrivilege(Guid, priv);
    } catch (Exception ex) {
      return bret;
    } finally {
      TaasContext.clearContext();
    }
    return bret;
  }

  public boolean isHasEditAssetPriv() {
    // Not cached, so every call sets up the context and queries again.
    return hasPrivilege("FULL_ANY_TAAS_ASSET");
  }

  // Get environment View Model.
  private EnvironmentViewModel getEnvironmentViewModel() {
    // The result is type-checked, so anything other than the expected model, including null, gives
    // null. initializeData then skips initialization.
    Object obj = AdfUtil.evaluateExpression("#{viewScope.ssa_taas_envViewModel}", EnvironmentViewModel.class);
    if (obj instanceof EnvironmentViewModel) {
      return (EnvironmentViewModel) obj;
    }
    return null;
  }

  // Get test asset home page model.
  private AssetHomePageModel getAssetViewModel() {
    Object obj = AdfUtil.evaluateExpression("#{viewScope.ssa_taas_testasset_home_page_model}", AssetHomePageModel.class);
    if (obj instanceof AssetHomePageModel) {
      return (AssetHomePageModel) obj;
    }
    return null;

  }
}
