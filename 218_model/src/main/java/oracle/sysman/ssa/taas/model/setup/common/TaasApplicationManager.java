package oracle.sysman.ssa.taas.model.setup.common;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.sysman.ssa.taas.model.environment.EnvironmentApplication;
import oracle.sysman.ssa.taas.model.setup.applicationModule.common.ApplicationsManager;
import oracle.sysman.ssa.taas.model.setup.vo.common.ApplicationVORow;

/**
 * Each method creates its own root application module and releases it in a finally block, so no
 * module outlives one call and each call commits separately.
 */
public class TaasApplicationManager
{  
 /**
  * Get application name by application id.
  * @param appId application id.
  * @return application name, or null if no application has this id.
  */
  public static String getApplicationName(long appId)
  {
    ApplicationsManager am = null;

    try
    {
      am = (ApplicationsManager) Configuration.createRootApplicationModule(Constants.APPLICATIONS_AM_ID, Constants.APPLICATIONS_AM_CONTEXT);
      // The id is narrowed to int, so an id beyond the int range wraps to a different value before
      // lookup.
      ApplicationVORow app = am.getApplicationById((int)appId);
      
      return (app == null)? null: app.getEnvAppName();
    }
    finally
    {
      // Releasing with false keeps the module from being removed, and runs even when the lookup
      // throws.
      if (am != null) 
        Configuration.releaseRootApplicationModule(am, false);  
    }    
  }
  /**
   * check whether any application row is returned by the ApplicationVO query.
   * @return true if at least one application exists, false otherwise.
   */
  public static boolean isApplicationExisting()
  {
    boolean exists = false;
    ApplicationsManager am = null;
    
    try
    {
      am = (ApplicationsManager) Configuration.createRootApplicationModule(Constants.APPLICATIONS_AM_ID, Constants.APPLICATIONS_AM_CONTEXT);
      ViewObject appVO = am.findViewObject("ApplicationVO");
      // Only the presence of a first row is checked; rows with status -1 are counted unless the
      // view's query excludes them.
      appVO.executeQuery();
      exists = appVO.hasNext();
    }
    finally
    {
      if (am != null) 
        Configuration.releaseRootApplicationModule(am, false); 
    }
    
    return exists;
  }
  /**
   * Get all listed applications.
   * @return a list of EnvironmentApplication.
   */
  public static List<EnvironmentApplication> listAllApplications()
  {
    List<EnvironmentApplication> rtnAppList = new ArrayList<EnvironmentApplication>();
    ApplicationsManager am = null;
    
    try
    {
      am = (ApplicationsManager) Configuration.createRootApplicationModule(Constants.APPLICATIONS_AM_ID, Constants.APPLICATIONS_AM_CONTEXT);
      List<ApplicationVORow> ls = am.listAllApplications();
      for(ApplicationVORow row: ls)
      {
        EnvironmentApplication app = new EnvironmentApplication(row.getEnvAppName());
        app.setDescription(row.getDescription());
        // Id and status are unboxed without a null check, so a row with either unset throws here
        // and the whole list is lost.
        app.setID(row.getEnvAppId().intValue());
        app.setStatus(row.getStatus().intValue());
        rtnAppList.add(app);
      }
      return rtnAppList;
    }
    finally
    {
      if (am != null) 
        Configuration.releaseRootApplicationModule(am, false); 
    }
  }
  /**
   * Delete an application by setting application status as -1.
   * @param appId application id.
   */
  public static void deleteApplication(long appId)
  {
    ApplicationsManager am = null;

    try
    {
      am = (ApplicationsManager) Configuration.createRootApplicationModule(Constants.APPLICATIONS_AM_ID, Constants.APPLICATIONS_AM_CONTEXT);
      // A missing id is ignored silently; nothing is committed and no error is raised.
      ApplicationVORow app = am.getApplicationById((int)appId);
      if(app != null)
      {
        // The row is kept and only marked with status -1, so deleting is a status change, not a
        // row removal.
        app.setStatus(new oracle.jbo.domain.Number(-1));
        am.getTransaction().commit();
      }
    }
    finally
    {
      if (am != null) 
        Configuration.releaseRootApplicationModule(am, false);  
    }
  }
  /**
   * Update an application.
   * @param id application id.
   * @param name application name.
   * @param description application description.
   * @return application id.
   */
  public static long updateApplication(long id, String name, String description)
  {
    ApplicationsManager am = null;
    long appId = -1;

    try
    {
      am = (ApplicationsManager) Configuration.createRootApplicationModule(Constants.APPLICATIONS_AM_ID, Constants.APPLICATIONS_AM_CONTEXT);
      // Unlike deleteApplication, a missing id is not checked here, so the setter call fails on a
      // null row.
      ApplicationVORow app = am.getApplicationById((int)id);
      app.setEnvAppName(name);
      app.setDescription(description);
      am.getTransaction().commit();
      // Read after commit so the stored id is returned; stays -1 only if an exception escapes,
      // which then propagates anyway.
      appId = app.getEnvAppId().longValue();
    }
    finally 
    {
      if(am != null)
        Configuration.releaseRootApplicationModule(am, false);
    }
    
    return appId;
  }
  /**
   * Create a new application.
   * @param name application name.
   * @param description application description.
   * @return application id.
   */
  public static long addAppliction(String name, String description)
  {
    ApplicationsManager am = null;
    long appId = -1;
    
    try
    {
      am = (ApplicationsManager) Configuration.createRootApplicationModule(Constants.APPLICATIONS_AM_ID, Constants.APPLICATIONS_AM_CONTEXT);
      // New applications start with status 0, as opposed to -1 for deleted ones.
      ApplicationVORow app = am.createApplication();
      app.setEnvAppName(name);
      app.setDescription(description);
      app.setStatus(new oracle.jbo.domain.Number(0));
      am.getTransaction().commit();
      // The id is read after commit, so a value assigned during posting is the one returned.
      appId = app.getEnvAppId().longValue();
    }
    finally 
    {
      if(am != null)
        Configuration.releaseRootApplicationModule(am, false);
    }
    return appId;
  }
  /**
   * check whether application name has existed.
   * @param name application name.
   * @return a boolean value, true is existing, false not.
   */
  public static boolean isApplicationNameExisting(String name)
  {
    boolean isExisted = false;
    ApplicationsManager am = null;
    try
    {
      am = (ApplicationsManager) Configuration.createRootApplicationModule(Constants.APPLICATIONS_AM_ID, Constants.APPLICATIONS_AM_CONTEXT);
      // A match of any status counts, so a name held by a deleted application still reports as
      // existing.
      ApplicationVORow app = am.getAplicationByName(name);     
      if(app != null)
        isExisted = true;
    }
    finally
    {
      if(am != null)
        Configuration.releaseRootApplicationModule(am, false);    
    }
    
    return isExisted;
  }
}
