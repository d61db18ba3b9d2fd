/*
 * Loads the general details and the server counts for one assembly instance and exposes them as
 * read-only values for a page region. regionPreTask must run first: it stores the target name,
 * type and service type, then replaces the two default holder objects with results from the data
 * stores. Every getter except getServiceType and isZoneLinkable reads from those holders, so
 * before a successful regionPreTask they return whatever the default-constructed objects hold.
 */
package oracle.sysman.ssa.console.ui.target.assembly;

import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.service.SSAServerCountAndStatus;
import oracle.sysman.ssa.console.service.target.assembly.SSAAssemblyInstanceDetails;
import oracle.sysman.ssa.console.service.target.assembly.SSAAssemblyInstanceDetailsDS;
import oracle.sysman.ssa.console.util.RequestingApplicationAndServiceType;

public class SSAAssemblyInstanceGeneralRegionBean 
{
  private String targetName = null;
  private String targetType = null;
  private String serviceType = null;
  private SSAAssemblyInstanceDetails assemblyDetails = new SSAAssemblyInstanceDetails(); 
  private SSAServerCountAndStatus scs = new SSAServerCountAndStatus();
  
  private static String SSA_CONSOLE_UI_PROPERTIES_FILE    = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

  /**
   * Each argument is converted with toString only when it is not null, so a null argument keeps
   * the field's earlier value, which is null on a new bean. On success the method returns the
   * outcome "ssaAssemblyGeneralRegion".
   */
  public String regionPreTask(Object tn, Object tp,Object sp) 
  {

    if(tn!=null)
    {
      targetName = tn.toString();
    }
    
    if(tp!=null)
    {
      targetType = tp.toString();
    }
    
    if(sp!=null){
      serviceType = sp.toString();
    }
    
    // Any Throwable from either lookup is rethrown as an EMSystemException that carries the
    // localized load-error message and the original cause. If the second lookup fails,
    // assemblyDetails has already been replaced.
    try
    {
        assemblyDetails =  SSAAssemblyInstanceDetailsDS.getAssemblyDetailForGeneralregion(targetName,targetType);
       scs =  SSAHomeDataStore.getServerCountAndStatus(targetName,targetType, serviceType);
      return "ssaAssemblyGeneralRegion";
    }
    catch (Throwable th)
    {
      LocalizedMessage msg =
        new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_ASSEMBLY_GENERAL_REGION_LOAD_ERROR");
      throw new EMSystemException(MessageType.ERROR, msg, null, th);
    }    
 
    
  }
  
  public String getTargetName()
  {
  
    return assemblyDetails.getTargetName();
  } 

  public String getZoneName()
  {
    return assemblyDetails.getZone();
  } 
  public String getZoneType()
  {
    return assemblyDetails.getZoneType();
  } 

  /**
   * The server total comes from the count-and-status holder's getNoOfGVM value, not from the
   * assembly details.
   */
  public int getTotalServers()
  {
    return scs.getNoOfGVM();
  } 

  public String getCreattionDate()
  {
    return assemblyDetails.getCreationDate();
  } 
  
  public int getNoOfUpTargets(){
    
    return scs.getNoOfUpTargets();
  }
  
  public int getNoOfDownTargets(){
    return scs.getNoOfDownTargets();
  }
  
  public int getNoOfOtherStatusTargets(){
    return scs.getNoOfOtherStatusTargets();
  }

  public String getServiceType(){
    return serviceType;
  }
  
  /**
   * The zone link is shown when the service type maps to no RequestingApplicationAndServiceType
   * entry; otherwise that entry decides.
   */
  public boolean isZoneLinkable(){
    RequestingApplicationAndServiceType reqApp= RequestingApplicationAndServiceType.getByServiceType(serviceType);
    if(reqApp==null){
      return true;
    }
    
    return reqApp.isZoneLinkable();
  }
}
