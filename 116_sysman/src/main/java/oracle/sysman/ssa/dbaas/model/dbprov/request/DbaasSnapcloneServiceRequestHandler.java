/*
 * Claims deployment-procedure requests for the DBaaS service family whose out-of-box procedure is
 * DB_PROFILE_BUILDER, DB_THIN_RESTORE or DB_PROFILE_CLEANUP_PROC, and reports DBaaS family and
 * type with its own localized name and description.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.request;

import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.ssa.dbaas.util.DbaasService;
import oracle.sysman.ssa.xaas.model.executable.CdpServiceExecutable;
import oracle.sysman.ssa.xaas.model.request.AbstractDPServiceRequestHandler;

public class DbaasSnapcloneServiceRequestHandler extends AbstractDPServiceRequestHandler
{

    public DbaasSnapcloneServiceRequestHandler()
    {
        super();
    }

    /**
     * Matches only when the base check passes, the executable is a CdpServiceExecutable whose
     * family equals DbaasService's, and its procedure configuration holds a procedure with a
     * non-null type.
     */
    @Override
    public boolean recognize(ServiceExecutable serviceExecutable)
    {
        if (super.recognize(serviceExecutable)
                && serviceExecutable instanceof CdpServiceExecutable)
        {
            CdpServiceExecutable se = (CdpServiceExecutable) serviceExecutable;
            if (!se.getServiceFamily().equals(getServiceFamily()))
            {
                return false;
            }

            ProcedureConfiguration procConfig = se.getData();
            if (procConfig != null
                    && procConfig.getProcedure() != null
                    && procConfig.getProcedure().getProcedureType() != null)
            {
                String name = procConfig.getProcedure().getOOBProcName();
                // Names are compared case-sensitively, so any other procedure of the same family
                // yields false.
                return "DB_PROFILE_BUILDER".equals(name)
                        || "DB_THIN_RESTORE".equals(name)
                        || "DB_PROFILE_CLEANUP_PROC".equals(name);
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

    /**
     * The name and description come from the DBaaS resource bundle under the snapclone keys.
     */
    public LocalizableString getDisplayName()
    {
        return LocalizableString.getLocalizableString("DBAAS_SNAPCLONE_REQUEST_HANDLER_NAME", DbaasService.getResBundle());

    }

    public LocalizableString getDescription()
    {
        return LocalizableString.getLocalizableString("DBAAS_SNAPCLONE_REQUEST_HANDLER_DESCRIPTION", DbaasService.getResBundle());
    }
}
