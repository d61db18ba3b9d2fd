package oracle.sysman.ssa.taas.ui.util;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.common.SwlibProvisionContextImpl;
import oracle.sysman.ssa.taas.model.common.TaasContext;

/**
 * SwLib Util class
 * 
 */
public class SwLibUtil
{
  private static final Logger _logger      = Logger.getLogger(SwLibUtil.class);

  private static final String SWLIB_SQL_ERROR_MSG = "SWLIB_SQL_ERROR_MSG";
  /**
   * Given an Swlib component's internal path, retrieve an {@link URN} (unique identifier of a component).
   * 
   * @param internalPath A component's internal path.
   * @return an URN (unique identifier of a component).
   * @throws ComponentException
   */
  public static String getEntityUrnByPath(Object internalPath) throws ComponentException
  {
    // Any argument that is not a String, null included, yields null without touching the component
    // manager.
    String ret = null;
    if (!(internalPath instanceof String))
    {
      return ret;
    }

    ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
    URN urn = cm.getURNForInternalPath((String) internalPath);

    if (urn != null)
    {
      ret = urn.toString();
    }

    return ret;
  }

  /**
   * Given a Swlib component's URN, retrieve an component's path.
   * 
   * @param urn A string representation of a component's URN.
   * @return the component's path, prefixed with the root category name.
   * @throws UrnException
   * @throws ComponentException
   */
  public static String getEntityPathByUrn(String urn) throws UrnException, ComponentException
  {
    if (StringUtil.isNullOrEmpty(urn))
    {
      return null;
    }
    URN obj = null;
    obj = URN.fromString(urn);

    if (obj == null)
    {
      return null;
    }
    return getEntityPathByUrn(obj);
  }

  /**
   * Given a Swlib component's URN, retrieve an component's path.
   * 
   * @param urn A component's URN.
   * @return the component's path, prefixed with the root category name.
   * @throws ComponentException
   */
  public static String getEntityPathByUrn(URN urn) throws ComponentException
  {
    if (urn == null)
    {
      return null;
    }
    String ret = null;

    ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
    ret = cm.getComponentPath(urn);

    // The root category's display name is prepended with a slash, so the result always starts at
    // the root, even when the component path is null.
    ret = cm.getRootCategory().getDisplayName() + "/" + ret;

    return ret;
  }

  /**
   * Given a Swlib component's URN, retrieve an component's name.
   * 
   * @param urn A string representation of a component's URN.
   * @return the component's display name.
   * @throws UrnException
   * @throws ComponentException
   */
  public static String getEntityNameByUrn(String urn) throws ComponentException, UrnException
  {
    if (StringUtil.isNullOrEmpty(urn))
    {
      return null;
    }
    URN obj = null;
    obj = URN.fromString(urn);
    if (obj == null)
    {
      return null;
    }

    return getEntityNameByUrn(obj);
  }

  /**
   * Given a Swlib component's URN, retrieve an component's name.
   * 
   * @param urn A component's URN.
   * @return the component's display name.
   * @throws ComponentException
   */
  public static String getEntityNameByUrn(URN urn) throws ComponentException
  {
    if (urn == null)
    {
      return null;
    }
    String ret = null;

    ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
    Component comp = cm.getComponent(urn);
    // No null check on the looked-up component; a missing component surfaces as a
    // NullPointerException, not a null result.
    ret = comp.getDisplayName();

    return ret;
  }

  /**
   * Return SwLib "Software Provision" Context
   * 
   * @return Context associated with Swlib/SwPipeline
   */
  public static SwlibProvisionContextImpl getSwlibProvisionContext()
  {
    SwlibProvisionContextImpl ret = null;
    try
    {
      // The connection and user both come from the current execution context, so this only works
      // inside a request that has one.
      ret = SwlibProvisionContextImpl.createNewInstance(EMExecutionContext.getExecutionContext().getConnection(),
          EMExecutionContext.getExecutionContext().getEMUser());
    }
    catch (SQLException se)
    {
      String message = MessageUtil.getDefaultBundleString(SWLIB_SQL_ERROR_MSG, se.getLocalizedMessage());
      // On a SQL failure the user sees an error dialog and the caller receives null; callers must
      // handle a null context.
      AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "", message);
    }
    return ret;
  }

  /**
   * Reads the storage configuration to check if the Writeable upload location has been configured.
   * 
   * @return true if a writeable upload location is configured
   */
  public static boolean isUploadLocationConfigured() 
  {
    boolean ret = false;
    try
    {
      // The context is set before the storage manager is asked and is cleared in the finally
      // block, so it never leaks to the next use of this thread.
      TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
      StorageManager smgr = StorageManagerFactory.getInstance().getStorageManager();
      ret = smgr.isWriteableStorageConfigured();
    }
    catch (Exception ex)
    {
      // Any failure is logged and reported as "not configured", so callers cannot tell an error
      // from a missing location.
      _logger.severe("Exception occurred while checkIfSwlibStorageConfigured", ex);
    }
    finally
    {
      TaasContext.clearContext();
    }
    return ret;
  }
  
  /**
   * Returns true only when a search by the deployment plan subtype finds at least one component;
   * every failure path returns false.
   */
  public static boolean verifySwlibDeploymentPlan()
  {
    boolean ret = false;
    try
    {
      // This uses the security context's connection, unlike the upload check, which uses the
      // execution context's.
      TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
      ComponentManagerFactory factory =ComponentManagerFactory.getInstance();
      // An early return still runs the finally block, so the context is cleared on these paths
      // too.
      if(factory == null)     
        return ret;
      SearchManager sm = factory.getSearchManager();
      if(sm == null)
        return ret;
      
       ComponentType vtComponentType = ComponentType.fromInternalName(VtSwlibComponentType.VIRTUALIZATION_TOP_TYPE.getValue());
       ComponentSubtype deploymentPlanSubType = vtComponentType.getSubtypeFromInternalName(VtSwlibComponentType.DEPLOYMENT_PLAN.getValue());
       
       List<ComponentSubtype> allSubTypes = new ArrayList<ComponentSubtype>();
       allSubTypes.add(deploymentPlanSubType);
       Filter subTypeFilter = sm.createSubTypeFilter(allSubTypes);
       // The second argument of search is passed as true; a null result and an empty array both
       // count as no deployment plan.
       ComponentSummary[] components = sm.search(subTypeFilter, true);
       ret = (components != null && components.length > 0);
    }
    catch (ComponentException e)
    {
      _logger.severe("Exception occured rugin verify software and deployment plan", e);
    } 
    catch (SQLException e)
    {
      _logger.severe("Exception occured rugin verify software and deployment plan", e);
    } 
    catch (EntitySearchException e)
    {
      _logger.severe("Exception occured rugin verify software and deployment plan", e);
    }
    catch(IllegalArgumentException e)
    {
      ret = false;
      _logger.warning("Exception occured rugin verify software and deployment plan", e);
    }
    finally
    {
      TaasContext.clearContext();
    }
    return ret;
  }
}
