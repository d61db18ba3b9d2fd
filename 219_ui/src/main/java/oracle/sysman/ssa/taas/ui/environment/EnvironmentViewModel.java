/*
 * Holds the page state for browsing, creating and editing environments: the current environment
 * list, a selected environment, a draft for creation, an environment under edit, and form flags
 * for each. initializeData, which reset also calls, clears errors and caches, loads all
 * environments and application types, and shows the first failure as an inline error. processQuery
 * replaces envList according to queryType. The per-environment lookups for deployment plan path,
 * edit privilege and running instances are computed once and kept in maps keyed by Environment
 * until initializeData builds new maps; processQuery also empties the path map.
 */
package oracle.sysman.ssa.taas.ui.environment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentApplication;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.environment.applicationModule.EnvironmentAMImpl;
import oracle.sysman.ssa.taas.model.environment.service.EnvServiceHelper;
import oracle.sysman.ssa.taas.ui.MyLibraryViewModel;
import oracle.sysman.ssa.taas.ui.common.EntityDetailParam;
import oracle.sysman.ssa.taas.ui.util.MatchUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.SwLibUtil;

public class EnvironmentViewModel extends EMObject
{
  private static Logger             LOGGER                       = Logger.getLogger(EnvironmentViewModel.class);
  /** Environment list **/
  private List<Environment>         envList;

  /** Query **/
  private static final String       ENV_QUERY_TYPE_NAME          = "name";
  /**
   * Values compared against queryType in processQuery; any other value falls through to a name
   * query.
   */
  private static final String       ENV_QUERY_TYPE_OWNER         = "owner";
  private static final String       ENV_QUERY_TYPE_TAG           = "tag";
  private static final String       ENV_QUERY_TYPE_DESCRIPTION   = "description";
  private static final String       ENV_QUERY_TYPE_APPLICATION   = "application";

  /** The selected environment **/
  private Environment               selectedEnvironment;

  /** new environment **/
  private Environment               envToBeCreated;

  /** Environment under edit **/
  private Environment               envUnderEdit;

  private boolean                   isEnvironmentSelected;

  /**
   * Fields backing the creation form; the update fields below back the edit form.
   */
  private boolean                   newIsWebAppExists;
  private Integer                   newSelectedEnvAppId;
  private String                    newDepplanName;

  private boolean                   updateIsWebAppExists;
  private Integer                   updateSelectedEnvAppId;
  private String                    updateDepplanName;

  private AssemblyDeploymentRequest assemblyRequest;
  private String                    assemblyInstanceName;

  /**
   * Collects exceptions from initializeData; only the first one is shown to the user.
   */
  private List<Throwable>           errors                       = new ArrayList<Throwable>();

  /** Application type list **/
  private List<EnvironmentApplication> appList;


  /**
   * Chooses the branch in processQuery; initializeData resets it to the name query.
   */
  private String                    queryType;

  // control deployment plan loading
  private Long                      dplanSelectionTime;
  /**
   * Caches keyed by Environment, so lookups rely on Environment's equals and hashCode as HashMap
   * does.
   */
  private Map<Environment, String>  envDplanPathMap;
  private Map<Environment, Boolean> envRunInstanceExistMap;
  private Map<Environment, Boolean> envEditPrivMap;
  /**
   * Window in milliseconds during which isDplanUnderSelection still reports true.
   */
  private static final long         DEPLOYMENT_PLAN_SELECTION_INTERVAL_MAX = 3000;

  // override
  @Override
  public void initializeData()
  {
    // Cleared first so that errors from an earlier initialization are not shown again.
    errors.clear();

    // Fresh maps drop cached values computed for the previously loaded environments.
    envDplanPathMap = new HashMap<Environment, String>();
    envRunInstanceExistMap = new HashMap<Environment, Boolean>();
    envEditPrivMap = new HashMap<Environment, Boolean>();
    queryType = ENV_QUERY_TYPE_NAME;

    try {
      setNewIsWebAppExists(true);
      // Blank placeholder so that setUpdateIsWebAppExists(false) has an object to clear.
      envUnderEdit = new Environment("",null,null,null);

      // refresh environment list
      queryAllEnvironments();
      refreshApplications();

      // Reached only when both loads above did not throw.
      setNewSelectedEnvAppId(-1);
    } catch (Exception e) {
      LOGGER.severe("Exception occured during initializing EnvironmentViewModel:", e);
      errors.add(e);
    }
    // When several errors are collected, only the first message is shown.
    if (errors.size() > 0) {
      Throwable t = errors.get(0);
      MessageUtil.displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.ERROR, t.getLocalizedMessage(), null);
    }

  }

  @Override
  public void reset()
  {
    initializeData();
  }

  // query
  public void processQuery(String queryInput) throws Exception
  {    
    // Only the path cache is cleared per query; privilege and running-instance caches survive
    // until initializeData.
    envDplanPathMap.clear();
    // Null or empty input lists every environment, whatever queryType is.
    if (queryInput == null || "".equals(queryInput)) {
      queryAllEnvironments();
      return;
      
    }

    // Owner filtering happens in memory: all environments are loaded and non-matching creators are
    // removed, e.g. input "adm" becomes the pattern "%adm%".
    if (ENV_QUERY_TYPE_OWNER.equals(queryType)) {
      queryAllEnvironments();
      if (envList == null) {
        return;
      }

      Iterator<Environment> itr = envList.iterator();
      while (itr.hasNext()) {
        Environment env = itr.next();
        if (!MatchUtil.isLikeIgnoreCase(env.getCreatedBy(), "%" + queryInput + "%")) {
          // Removing through the iterator avoids a ConcurrentModificationException during the
          // loop.
          itr.remove();
        }
      }

    }
    else if (ENV_QUERY_TYPE_TAG.equals(queryType)) {
      List<String> tags = new ArrayList<String>();
      tags.add(queryInput);
      envList = EnvironmentManager.getInstance().listEnvironmentsbyTags(tags);
    }
    else if (ENV_QUERY_TYPE_DESCRIPTION.equals(queryType)) {
      // Description input is wrapped in wildcards for a substring match, while application and
      // name input are passed unchanged.
      envList = EnvironmentManager.getInstance().listEnvironmentsbyDescription("%" + queryInput + "%");
    }
    else if (ENV_QUERY_TYPE_APPLICATION.equals(queryType)) {
      envList = EnvironmentManager.getInstance().listEnvironmentbyApplication(queryInput);

    }
    else {
      // defaulting to name
      envList = EnvironmentManager.getInstance().listEnvironmentbyName(queryInput);
    }
  }

  // refresh app list
  public void refreshApplications()
  {
    try {
      appList = EnvironmentManager.getInstance().getApplicationList();
    } catch (Exception e) {
      // Failure is only logged, not added to errors, and appList keeps its previous value.
      LOGGER.severe("Exception occured during refreshing application types: ", e);
    }
  }

  // app
  public List<EnvironmentApplication> getApplications()
  {
    return appList;
  }

  
  //getter/setter
  public void setEnvList(List<Environment> envList)
  {
    this.envList = envList;
  }

  public List<Environment> getEnvList()
  {
    return envList;
  }

  public void setSelectedEnvironment(Environment env)
  {
    selectedEnvironment = env;
  }

  public Environment getSelectedEnvironment()
  {
    return selectedEnvironment;
  }

  public void setEnvToBeCreated(Environment envToBeCreated)
  {
    this.envToBeCreated = envToBeCreated;
  }

  public Environment getEnvToBeCreated()
  {
    // Lazily creates a blank draft so form bindings and setNewIsWebAppExists never see null.
    if (envToBeCreated == null)
      envToBeCreated = new Environment("",null,null,null);
    
    return envToBeCreated;
  }

  public void setEnvUnderEdit(Environment envUnderEdit)
  {
    this.envUnderEdit = envUnderEdit;
  }

  public Environment getEnvUnderEdit()
  {
    return envUnderEdit;
  }

  public void setIsEnvironmentSelected(boolean isEnvironmentSelected)
  {
    this.isEnvironmentSelected = isEnvironmentSelected;
  }

  public boolean getIsEnvironmentSelected()
  {
    return isEnvironmentSelected;
  }

  public void setNewIsWebAppExists(boolean newIsWebAppExists)
  {
    this.newIsWebAppExists = newIsWebAppExists;
    // Turning the flag off also removes the web appliance from the creation draft.
    if (!newIsWebAppExists) {
      getEnvToBeCreated().setWebAppliance(null);
    }
  }

  public boolean getNewIsWebAppExists()
  {
    return newIsWebAppExists;
  }

  public void setNewSelectedEnvAppId(Integer newSelectedEnvAppId)
  {
    this.newSelectedEnvAppId = newSelectedEnvAppId;
  }

  public Integer getNewSelectedEnvAppId()
  {
    return newSelectedEnvAppId;
  }

  public void setNewDepplanName(String newDepplanName)
  {
    this.newDepplanName = newDepplanName;
  }

  public String getNewDepplanName()
  {
    return newDepplanName;
  }

  public void setUpdateIsWebAppExists(boolean updateIsWebAppExists)
  {
    this.updateIsWebAppExists = updateIsWebAppExists;
    if (!updateIsWebAppExists) {
      // Same rule for the edit form: turning the flag off removes the web appliance from
      // envUnderEdit.
      getEnvUnderEdit().setWebAppliance(null);
    }
  }

  public boolean getUpdateIsWebAppExists()
  {
    return updateIsWebAppExists;
  }

  public void setUpdateSelectedEnvAppId(Integer updateSelectedEnvAppId)
  {
    this.updateSelectedEnvAppId = updateSelectedEnvAppId;
  }

  public Integer getUpdateSelectedEnvAppId()
  {
    return updateSelectedEnvAppId;
  }

  public void setUpdateDepplanName(String updateDepplanName)
  {
    this.updateDepplanName = updateDepplanName;
  }

  public String getUpdateDepplanName()
  {
    return updateDepplanName;
  }

  public AssemblyDeploymentRequest getAssemblyRequest()
  {
    return assemblyRequest;
  }

  public void setAssemblyRequest(AssemblyDeploymentRequest assemblyRequest)
  {
    this.assemblyRequest = assemblyRequest;
  }

  public void setAssemblyInstanceName(String assemblyInstanceName)
  {
    this.assemblyInstanceName = assemblyInstanceName;
  }

  public String getAssemblyInstanceName()
  {
    return assemblyInstanceName;
  }

  private EntityDetailParam entityDetailParam;
  public EntityDetailParam getEntityDetailParam()
  {
    return entityDetailParam;
  }

  public void setEntityDetailParam( EntityDetailParam entityDetailParam )
  {
    this.entityDetailParam = entityDetailParam;
  }

  public void queryAllEnvironments() throws Exception
  {
    envList = EnvironmentManager.getInstance().listEnvironments();
  }

  public void setStringUpdateIsWebAppExists(String stringUpdateIsWebAppExists)
  {
    // Only the exact, case-sensitive string "true" sets the flag; null or any other text clears
    // it.
    setUpdateIsWebAppExists("true".equals(stringUpdateIsWebAppExists));
  }

  public String getStringUpdateIsWebAppExists()
  {
    return Boolean.toString(getUpdateIsWebAppExists());
  }

  public List<Throwable> getErrors()
  {
    return errors;
  }

  public void setQueryType(String queryType)
  {
    this.queryType = queryType;
  }

  public String getQueryType()
  {
    return queryType;
  }

  /**
   * Passing true stamps the current time, which starts the selection window; false clears it at
   * once.
   */
  public void setDplanUnderSelection(boolean dplanUnderSelection)
  {
    if (dplanUnderSelection) {
      dplanSelectionTime = System.currentTimeMillis();
    }
    else {
      dplanSelectionTime = null;
    }
  }

  /**
   * For a stamp set at time t, a call at t+2999 returns true, while one at t+3000 returns false
   * and clears the stamp, so later calls stay false until setDplanUnderSelection(true) is called
   * again.
   */
  public boolean isDplanUnderSelection()
  {
    // null value indicates unselected
    if (dplanSelectionTime == null)
      return false;

    // true: within max interval (milliseconds)
    // false: other
    if ((System.currentTimeMillis() - dplanSelectionTime) < DEPLOYMENT_PLAN_SELECTION_INTERVAL_MAX) {
      return true;
    }
    else {
      dplanSelectionTime = null;
      return false;
    }
  }

  /**
   * Returns true when at least one environment row has SOURCE equal to the URN and a status other
   * than -1.
   */
  public boolean isDplanUsedByOtherEnvironment(URN urn)
  {

     // Declared outside the try so the finally block can release the module even when the query
     // throws.
     EnvironmentAMImpl am = null;
    try {
      am = EnvServiceHelper.createEnvironmentAM();
      ViewObject envVO = am.getEnvironmentVO();
      String whereClause = "SOURCE = :Urn AND EnvironmentEO.STATUS <> :Status";
      envVO.setWhereClause(whereClause);

      // Each bind parameter is defined before it is given a value for the where clause.
      envVO.defineNamedWhereClauseParam("Urn", null, null);
      envVO.setNamedWhereClauseParam("Urn", urn.toString());
      envVO.defineNamedWhereClauseParam("Status", null, null);
      envVO.setNamedWhereClauseParam("Status", -1);
      
      envVO.executeQuery();

      return envVO.hasNext();
    } finally {
      EnvServiceHelper.releaseEnvironmentAM(am);
    }
  }

  // get deploymentplan path for environment cache
  public String getEnvironmentDplanPath(Environment env) throws ComponentException
  {
    // A null environment yields null without touching the cache.
    if (env == null)
      return null;

    String path = envDplanPathMap.get(env);

    // A miss is detected by a null value, so an entity whose path resolves to null is looked up
    // again on every call.
    if (path == null) {
      URN urn = env.getSource();

      path = SwLibUtil.getEntityPathByUrn(urn);
      envDplanPathMap.put(env, path);
    }

    return path;
  }

  /**
   * Dropping the entry forces getEnvironmentDplanPath to resolve the path again on its next call.
   */
  public void removeEnvDplanPath(Environment env)
  {
    if (env == null)
      return;

    String path = envDplanPathMap.get(env);

    if (path != null) {
      envDplanPathMap.remove(env);
    }
  }

  // hasEditPriv support for cache
  public boolean hasEditPriv(Environment env)
  {
    if (env == null)
      return false;

    // Created lazily in case this is called before initializeData has built the map.
    if (envEditPrivMap == null)
      envEditPrivMap = new HashMap<Environment, Boolean>();

    // containsKey is used rather than a null check so a cached false is reused instead of
    // rechecked.
    if (envEditPrivMap.containsKey(env)) {
      return envEditPrivMap.get(env);
    }
    else {
      // Edit privilege means the FULL_TAAS_ENVIRONMENT privilege on the environment's GUID; the
      // result is cached per environment.
      boolean checkRtn = MyLibraryViewModel.hasPrivilege(env.getGUID(), "FULL_TAAS_ENVIRONMENT");
      envEditPrivMap.put(env, checkRtn);
      return checkRtn;
    }
  }

  public boolean hasRunningInstance(Environment env)
  {
    if (env == null)
      return false;

    // Created lazily in case this is called before initializeData has built the map.
    if (envRunInstanceExistMap == null)
      envRunInstanceExistMap = new HashMap<Environment, Boolean>();

    if (envRunInstanceExistMap.containsKey(env)) {
      return envRunInstanceExistMap.get(env);
    }
    else {
      try {
        // Only successful answers are cached; after a failure false is returned uncached, so the
        // next call tries again.
        boolean hasInstance = EnvironmentManager.getInstance().isEnvironmentHasRunningInstance(env);
        envRunInstanceExistMap.put(env, hasInstance);
        return hasInstance;
      } catch (Exception e) {
        LOGGER.severe("hasRunningInstance", e);
        return false;
      }
    }
  }

}
