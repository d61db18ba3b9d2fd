/*
 * Claims deployment-procedure requests for the DBaaS service family whose out-of-box procedure is
 * Add_Standby_Database, Remove_Standby_Database or Refresh_Database, and reports DBaaS family,
 * type and localized name and description.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.request;

import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.ssa.dbaas.util.DbaasService;
import oracle.sysman.ssa.xaas.model.executable.CdpServiceExecutable;
import oracle.sysman.ssa.xaas.model.request.AbstractDPServiceRequestHandler;

public class DbaasProcedureServiceRequestHandler extends   AbstractDPServiceRequestHandler
{

  public DbaasProcedureServiceRequestHandler()
  {
    super();
  }

  /**
   * Matches only when the base check passes, the executable is a CdpServiceExecutable of this
   * handler's service family, and its procedure configuration has a procedure with a non-null
   * type.
   */
  @Override
  public boolean recognize(ServiceExecutable serviceExecutable)
  {
    if (super.recognize(serviceExecutable) && serviceExecutable instanceof CdpServiceExecutable) 
		{
			CdpServiceExecutable se = (CdpServiceExecutable) serviceExecutable;
			if (!se.getServiceFamily().equals(getServiceFamily())) 
			{
				return false;
			}
			
			ProcedureConfiguration procConfig = se.getData();
      if(procConfig != null && procConfig.getProcedure() != null && procConfig.getProcedure().getProcedureType() != null )
			{
        String name = procConfig.getProcedure().getOOBProcName();
				// Procedure names are compared case-sensitively; any other procedure in this
				// family is left to other handlers.
				return ("Add_Standby_Database".equals(name) || "Remove_Standby_Database".equals(name) || "Refresh_Database".equals(name));
      }
    }
    return false;
  }

  /**
   * Returns null, as do getAppModuleClassName and getTaskflowRef below.
   */
  public Context.ContextType getContextType()
  {
    return null;
  }

  public String getAppModuleClassName()
  {
    return null;
  }

  public String getTaskflowRef()
  {
    return null;
  }

  public String getServiceFamily()
  {
    return DbaasService.getServiceFamily();
  }

  public String getServiceType()
  {
    return DbaasService.getServiceType();
  }

  public LocalizableString getDisplayName()
  {
    return LocalizableString.getLocalizableString(
            "DBAAS_REQUEST_HANDLER_NAME",
            DbaasService.getResBundle());
  }

  public LocalizableString getDescription()
  {
    return LocalizableString.getLocalizableString(
            "DBAAS_REQUEST_HANDLER_DESCRIPTION",
            DbaasService.getResBundle());
  }
}
