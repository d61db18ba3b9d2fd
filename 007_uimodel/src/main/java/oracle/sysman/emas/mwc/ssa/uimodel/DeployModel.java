/*
 * Serves a deployment form: the two name checks pass the name-set fields to Utils, and
 * deployApplication sends the request through ApplicationUtil.
 */
package oracle.sysman.emas.mwc.ssa.uimodel;

import java.util.Set;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emas.mwc.wlaas.model.util.ApplicationUtil;

public class DeployModel
{
  private Set<String> m_existingAppNames = null;
  private Set<String> m_existingLibNames = null;
  
  public boolean appNameExists(String appName, String clusterName, boolean isCluster)
  {
    return Utils.appNameExists(m_existingAppNames, appName, clusterName, isCluster);
  }
  
  public boolean libNameExists(String libName, String serviceName, String domainName)
  {
    return Utils.libNameExists(m_existingLibNames, libName, serviceName, domainName);
  }
  
  public String deployApplication(String appName, String appUrn, String deploymentPlan, String domainName, String serviceName, 
                                  boolean deleteAppComp, boolean deployAsLib, Schedule schedule) throws Exception
  {
    // A deployment plan is passed only for applications; when deployAsLib is true, ApplicationUtil
    // receives null instead of the given plan.
    String plan = deployAsLib ? null : deploymentPlan;
    
    int requestId = ApplicationUtil.deployApp(appName, appUrn, plan, domainName, serviceName, deleteAppComp, deployAsLib, schedule);
    
    // The numeric request id from deployApp is turned into the request's display name, which is
    // what the caller receives.
    return ApplicationUtil.getRequestDisplayName(requestId);
  }
}
