/*
 * Implements ServiceExecutableHandler as an inert placeholder. Both recognize overloads return
 * false. Save, update, restore and the metadata getters return null, while the deletes and the
 * deprecated validator do nothing. getExecutionSteps returns an empty list, so a caller that
 * selects handlers through recognize never picks this one.
 */
package oracle.sysman.ssa.xaas.model.executable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.exception.ServiceExecutableException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableHandler;
import oracle.sysman.emInternalSDK.cloud.xaas.request.ExecutionStep;
import oracle.sysman.emInternalSDK.cloud.xaas.request.RequestInfo;

public class InstancesServiceExecutableHandler implements ServiceExecutableHandler
{

    public boolean recognize(String serviceFamily, String serviceType, Context context)
    {
        return false;
    }

    @Deprecated
    public void validateExecutable(ServiceExecutable executable) throws SSADataValidationException
    {
    }

    public void validateExecutable(ServiceExecutable executable, Map<String, String> payloadUrnWithPurposes) throws SSADataValidationException
    {
        // The payload URN map is ignored; the call delegates to the one-argument overload, which
        // has an empty body and so throws nothing.
        validateExecutable(executable);
    }

    public String saveServiceExecutable(Context context, String serviceFamily, String serviceType, ServiceExecutable serviceExecutable)
            throws ServiceExecutableException
    {
        // Returns null instead of an identifier, as do update and restore below, so callers must
        // cope with null.
        return null;
    }

    public String updateServiceExecutable(Context context, String id, ServiceExecutable serviceExecutable) throws ServiceExecutableException
    {
        return null;
    }

    public ServiceExecutable restoreServiceExecutable(Context context, String serviceFamily, String serviceType) throws ServiceExecutableException
    {
        return null;
    }

    public void deleteServiceExecutable(Context context, String serviceFamily, String serviceType) throws ServiceExecutableException
    {
    }

    public void deleteServiceExecutable(Context context, ServiceExecutable executable) throws ServiceExecutableException
    {
    }

    @Override
    public boolean recognize(ServiceExecutable serviceExecutable)
    {
        return false;
    }

    public Context.ContextType getContextType()
    {
        // This getter and the module, taskflow, family, type, name and description getters all
        // return null.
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

    @Override
    public String getServiceFamily()
    {
        return null;
    }

    @Override
    public String getServiceType()
    {
        return null;
    }

    public LocalizableString getDisplayName()
    {
        return null;
    }

    public LocalizableString getDescription()
    {
        return null;
    }

    public List<ExecutionStep> getExecutionSteps(RequestInfo reqInfo)
    {
        // Returns an immutable empty list rather than null so callers can iterate safely; adding
        // to it throws UnsupportedOperationException.
        return Collections.emptyList();
    }

}
