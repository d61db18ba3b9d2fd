package oracle.sysman.ssa.dbaas.model.common.util;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceRequestAM;

/**
 * This is the singleton class which contains the list of lifecycle operation types.
 */
public class SsaDbLifecycleManager
{
  private static SsaDbLifecycleManager ssaDbLifecycleManager     = null;
  private List<String>                 lifeCycleList;

  /**
   * Default constructor should be non public.
   */
  private SsaDbLifecycleManager()
  {
  }

  /**
   * Create and return the only instance of SsaDbLifecycleManager.
   * @return
   */
  public final static SsaDbLifecycleManager getInstance()
  {
    // The whole check-and-create runs under the class lock, so concurrent first callers build and
    // load the list only once; every call pays for the lock.
    synchronized (SsaDbLifecycleManager.class)
    {
      if (null == ssaDbLifecycleManager)
      {
        SsaDbLifecycleManager manager = new SsaDbLifecycleManager();
        // The list is loaded before the instance is stored and the lock is released, so no caller
        // ever sees the instance with a null list.
        manager.initLifecycleList();
        ssaDbLifecycleManager = manager;
      }
    }

    return ssaDbLifecycleManager;
  }

  /**
   * Initialize the list.
   */
  private void initLifecycleList()
  {
    lifeCycleList = new ArrayList<String>();
    // The empty list made on the line above is discarded and replaced by the query result, so it
    // has no effect.
    lifeCycleList = getLifecycleOperations();
  }

  public List<String> getLifeCycleList()
  {
    // Returns the shared list itself, so changes by a caller are seen by every other caller.
    return lifeCycleList;
  }

  /**
   * Return the lifecycle type names.
   * @return
   */
  public List<String> getLifecycleOperations()
  {

    // Builds a fresh list on each call; unlike getLifeCycleList, this runs the query every time.
    List<String> lifeCycleList = new ArrayList<String>();
    SdkssaServiceRequestAM ssr = null;
    try
    {
      ssr = (SdkssaServiceRequestAM) Configuration
        .createRootApplicationModule("oracle.sysman.emInternalSDK.cloud.model.applicationModule.SdkssaServiceRequestAM",
          "SdkssaServiceRequestAMLocal");
      if (ssr == null)
      {
        throw new IllegalArgumentException("Unable to find the SdkssaServiceRequestAM.");
      }
      ViewObject lifecycleVO = ssr.findViewObject("SdkssaLifecycleTypes1");
      Row row;
      while ((row = lifecycleVO.next()) != null)
      {
        String lifecycleName = (String) row.getAttribute("LifecycleTypeName");
        lifeCycleList.add(lifecycleName);
      }
    }
    finally
    {
      // Runs even when creation failed and ssr is still null, so the module is always handed back,
      // including after the exception below.
      Configuration.releaseRootApplicationModule(ssr, false);
    }

    return lifeCycleList;
  }

  @Override
  protected Object clone() throws CloneNotSupportedException
  {
    // Keeps clone from producing a second instance of the singleton.
    throw new CloneNotSupportedException();
  }

}
