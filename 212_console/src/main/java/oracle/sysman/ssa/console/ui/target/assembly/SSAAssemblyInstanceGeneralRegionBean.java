/*
 * Backs the general region of an assembly instance page. regionPreTask records the target name,
 * target type and service type, then loads the assembly details for that target. After that, the
 * getters read the loaded SSAAssemblyInstanceDetails or an SSAServerCountAndStatus object. Callers
 * must run regionPreTask first to see data for the requested target; before that, the getters read
 * from default-constructed objects.
 */
package oracle.sysman.ssa.console.ui.target.assembly;

import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.ssa.console.service.SSAServerCountAndStatus;
import oracle.sysman.ssa.console.service.target.assembly.SSAAssemblyInstanceDetails;
import oracle.sysman.ssa.console.service.target.assembly.SSAAssemblyInstanceDetailsDS;
import oracle.sysman.ssa.console.util.RequestingApplicationAndServiceType;

/**
 * INPUT:
 * ------
 * 1. Target name
 * 2. Target type
 * 3. Service type
 *
 * OUTPUT:
 * -------
 * General region fields of assembly.
 * The assembly details are loaded by regionPreTask.
 *
 */
public class SSAAssemblyInstanceGeneralRegionBean{

  private String targetName = null;
  private String targetType = null;
  private String serviceType = null;

	/**
	 * Replaced by regionPreTask when the load succeeds; until then every details getter reads this
	 * default-constructed instance.
	 */
	private SSAAssemblyInstanceDetails assemblyDetails = new SSAAssemblyInstanceDetails();
	private SSAServerCountAndStatus scs = new SSAServerCountAndStatus();
	private static String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";


//Parameters are taken as Object; their string values are used.
  public String regionPreTask(Object targetNameValue, Object targetTypeValue, Object serviceTypeValue)
  {
	// A null argument leaves that field's earlier value in place, so a later call passing nulls
	// keeps the previous target.
	if ( targetNameValue != null)
			targetName = targetNameValue.toString();
	if ( targetTypeValue != null)
			targetType = targetTypeValue.toString();

//Service type of the assembly instance.
	if ( serviceTypeValue != null)
    serviceType = serviceTypeValue.toString();

    try
    {
			// The lookup uses only the name and type; serviceType is kept for getServiceType and
			// isZoneLinkable.
			assemblyDetails = SSAAssemblyInstanceDetailsDS.getAssemblyDetailForGeneralregion(targetName, targetType);
			return "ssaAssemblyGeneralRegion";
    }
    catch (Throwable th)
    {
      // Any Throwable from the load, errors included, is wrapped in an EMSystemException with this
      // key from the console UI bundle, and assemblyDetails keeps its earlier value.
      LocalizedMessage msg = new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_ASSEMBLY_GENERAL_REGION_LOAD_ERROR");
      throw new EMSystemException(MessageType.ERROR, msg, null, th);
    }
  }

  public String  getTargetName()
  {
		return assemblyDetails.getTargetName();
  }

  public String getZoneName()
  {
		return assemblyDetails.getZone();
  }

  public String getZoneType() {
		return assemblyDetails.getZoneType();
  }

  public int getTotalServers()
  {
		// The total comes from the GVM count in scs, not from the assembly details.
		return scs.getNoOfGVM();
  }

  public String getCreattionDate()
  {
		return assemblyDetails.getCreationDate();
  }

  public int getNoOfUpTargets() {
		return scs.getNoOfUpTargets();
  }
  public int getNoOfDownTargets() {
		return scs.getNoOfDownTargets();
  }
  public int getNoOfOtherStatusTargets() {
		return scs.getNoOfOtherStatusTargets();
  }

  public String getServiceType()
  {
    return serviceType;
  }
 
 
 // When no application is registered for the service type, the zone is linkable by default.
  public boolean isZoneLinkable()
  {
	  // serviceType stays null until regionPreTask is given a non-null service type.
	  RequestingApplicationAndServiceType reqApp = RequestingApplicationAndServiceType.getByServiceType(serviceType);
		if(reqApp == null)
				return true;
	  return reqApp.isZoneLinkable();
	  
  }


}
