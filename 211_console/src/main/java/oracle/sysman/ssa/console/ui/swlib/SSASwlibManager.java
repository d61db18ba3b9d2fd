package oracle.sysman.ssa.console.ui.swlib;

import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentDescriptionState;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.ssa.console.service.SSARequestDataStore;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

/*
 * SwlibManager is used to provide all the utility methods used to access the SWLib.
 */
public class SSASwlibManager
{
  /**
   * Eagerly created single instance; the constructor is private, so getInstance() is the only way
   * to obtain one.
   */
  private static SSASwlibManager _ssaSwlibMgrInstance = new SSASwlibManager();
  private static String SWLIB_PATH_SEPARATOR = "/";

  private SSASwlibManager()
  {
    super();
  }

  public static SSASwlibManager getInstance()
  {
    return _ssaSwlibMgrInstance;
  }

  /*
   * This method would ensure that the folder for this user in SSA already exists, and it would be created if it does not exist
   */
  public String[] ensureUserSpecificSwlibFolderForSSA() throws ComponentException, UrnException
  {
    String currentUserName = SSAModelUtil.getCurrentUserName();
    return ensureUserSpecificSwlibFolderForSSA(currentUserName);
  }

  /*
   * This method would ensure that the folder for this user in SSA already exists, and it would be created if it does not exist
   */
  public String[] ensureUserSpecificSwlibFolderForSSA(String currentUserName) throws ComponentException, UrnException
  {
    // Get the top level SSA folder configured in the SSA setup.
    String swlibTopLevelFolderURNString = SSARequestDataStore.getSSASetupTopLevelSwlibFolderURNString();
    // Without a configured top level folder no user folder can be located, so this raises an
    // application error instead of building a path from an empty string.
    if (SSAModelUtil.isEmpty(swlibTopLevelFolderURNString))
    {
      SSAModelUtil.throwEMApplicationException("SSA_SAVE_AS_DEPLOYMENT_PLAN_SWLIB_FOLDER_ERROR");
    }

    ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();

    URN topLevelFolderURN = URN.fromString(swlibTopLevelFolderURNString);

    String topLevelFolderInternalPath = compManager.getCategoryInternalPath(topLevelFolderURN);

    // The user specific folder's internal path is the top level folder's internal path, a separator unless it ends with one, and the user name.
    String userSpecificFolderPath = topLevelFolderInternalPath.endsWith(SWLIB_PATH_SEPARATOR) ? topLevelFolderInternalPath + currentUserName
        : topLevelFolderInternalPath + SWLIB_PATH_SEPARATOR + currentUserName;
    // A null URN means nothing exists at that path yet, which is what triggers creation below.
    URN userSpecificFolderURN = compManager.getURNForInternalPath(userSpecificFolderPath);

    if (userSpecificFolderURN == null)
    {
      // The user specific folder does not exist, create one under the top level folder.
      String folderDesc = SSAModelUtil.getStringFromResourceBundle("SSA_TOP_LEVEL_SWLIB_USER_FOLDER_DESCRIPTION", new String[] {currentUserName});

      // The new folder's display name is the user name and its parent is the top level folder, so
      // a later call computes the same path and finds it instead of creating a second folder.
      ComponentDescriptionState toplevelFoldercompDescState = new ComponentDescriptionState();
      toplevelFoldercompDescState.setDisplayName(currentUserName);
      toplevelFoldercompDescState.setDescription(folderDesc);
      toplevelFoldercompDescState.setParentUrn(topLevelFolderURN);
      ComponentCategory newFolderCategoryObject = compManager.newCategory(toplevelFoldercompDescState);

      // the URN for the userSpecificFolderURN
      userSpecificFolderURN = newFolderCategoryObject.getUrn();
    }

    // Element 0 is the internal path, element 1 the URN string; callers depend on this order.
    return (new String[] {userSpecificFolderPath, userSpecificFolderURN.toString()});
  }

  /*
   * Returns the URN string for the entity at the given internal path in swlib
   */
  public static String getURNStringForEntity(String entityLocation) throws ComponentException
  {
    ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();

    // For a path that does not exist this lookup yields null, as the null checks in the other
    // methods show, and the toString call then fails.
    URN parentUrn = compManager.getURNForInternalPath(entityLocation);
    return parentUrn.toString();
  }

  /*
   * Checks whether an entity with this name already exists in the given SWLIB folder.
   */
  public boolean entityNameExists(String folderPath, String entityName) throws Exception
  {
    ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();
    // This always joins with a separator, so folderPath must not already end with one.
    URN entityURN = compManager.getURNForInternalPath(folderPath + SWLIB_PATH_SEPARATOR + entityName);
    return (entityURN != null);
  }

  /**
   * Returns the full path for the entity.
   */
  public String getFullPathNameForEntity(URN entityURN) throws ComponentException
  {
    ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();

    ComponentCategory rootCategory = compManager.getRootCategory();

    StringBuilder sb = new StringBuilder(100);
    // Builds "/" + localized root name + "/" + category path, for example "/Root/SSA/jdoe" when
    // the root is named Root and the category path is SSA/jdoe.
    return sb.append(SWLIB_PATH_SEPARATOR).append(rootCategory.getDisplayName(SSAModelUtil.getLocale())).append(SWLIB_PATH_SEPARATOR).append(
        compManager.getCategoryPath(entityURN, SSAModelUtil.getLocale())).toString();
  }

  /**
   * Returns the full path for the entity for the specified entity URN string.
   * 
   * @param entityURNString - String representation of the entity's URN.
   */
  public String getFullPathNameForEntity(String entityURNString) throws ComponentException, UrnException
  {
    return getFullPathNameForEntity(URN.fromString(entityURNString));
  }
}
