/*
 * Builds and checks scale-down requests, and lists the running guest VMs of a tier.
 * initScaleDownRequest checks these in order: that a virtualization context exists; that the name,
 * application, creator and metadata are present; that the name is available for the creator; and
 * that the metadata names a tier and VMs. Only after that does it create the request and look up
 * the tier's initial assembly deployment request. It then copies that parent link and its OVM
 * manager GUID onto the new request and wraps the parent's config data with the scaling metadata.
 * Every failure surfaces as a RequestMgmtException carrying a numeric code.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequestManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.deployment.assembly.util.ScalingRequestUtil;

/**
 * This is an implementation of
 * {@link oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequestManager
 * <code>ScaleDownRequestManager</code>} for use with
 * {@link oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequest
 * <code>ScaleDownRequest</code>} objects;
 * 
 * <P>
 * It provides utility methods to initialize the {@link oracle.sysman.emInternalSDK.vt.service.request.api.Request
 * <code>Request</code>} object with the minimum metadata necessary
 * <P>
 * 
 * 
 */
public class ScaleDownRequestManagerImpl extends ScaleDownRequestManager
{
    private static final Logger LOGGER = Logger.getLogger(ScaleDownRequestManagerImpl.class);

    /**
     * Default Constructor
     */
    public ScaleDownRequestManagerImpl()
    {
    };

    /**
     * The request object is constructed only after every check passes, so a rejected call returns
     * no partly filled request.
     */
    @Override
    public ScaleDownRequest initScaleDownRequest(String requestName, String description,
            String creatingApplication, String createdBy, ScalingRequestInitMetadata reqInitMetadata)
            throws RequestMgmtException
    {
        // throw an exception if there is no messaging context
        VirtualizationContext context = VirtualizationContext.getContext();
        if (context == null)
        {
            throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
        }

        // validate request name , createdwith and created by and metadata
        // are not null and request name is not duplicate.
        if (isNullorEmpty(requestName) || isNullorEmpty(creatingApplication)
                || isNullorEmpty(createdBy) || reqInitMetadata == null)
        {
            throw new RequestMgmtException(
                    1204,
                    "Error while initializing the template deployment request: "
                            + "request name, creating application, created by and metadata "
                            + "can not be null or empty.", null);
        }

        // Validate if the requestname is not duplicate.
        RequestManager reqMan = RequestManager.getInstance();
        // Availability is checked against the name together with the creator, and a clash raises
        // error 1051 naming both.
        if (!reqMan.isRequestNameAvailable(requestName, createdBy))
        {
            throw new RequestMgmtException(
                    1051,
                    "Request {0} already exists for the user {1}. Please provide a unique request name.",
                    new Object[]
                    { requestName, createdBy });
        }

        // Validate the metadata
        _validateMetadata(reqInitMetadata);

        ScaleDownRequestImpl request = new ScaleDownRequestImpl(requestName, description,
                creatingApplication, createdBy);

        // The parent deployment request is found by the tier instance name alone; a null result
        // leads to error 1208 below.
        AssemblyDeploymentRequest assemblyDeploymentRequest = ScalingRequestUtil
                .getInitialAssemblyDeploymentRequest(reqInitMetadata.getTierInstanceName());

        if (assemblyDeploymentRequest != null)
        {
            populateRequest(request, reqInitMetadata, assemblyDeploymentRequest);
            return request;
        }
        else
        {
            // This branch runs only when the lookup returned null, so the message's second
            // argument is always the text "null".
            throw new RequestMgmtException(
                    1208,
                    "Error while validating the metadata: Expecting {0} got {1}",
                    new Object[]
                    { AssemblyDeploymentRequest.class.getName(), assemblyDeploymentRequest == null ? "null"
                            : assemblyDeploymentRequest.getClass().getName() });
        }

    }

    /**
     * The parent link and GUID are set first, then config data is built from the parent's config
     * data plus the metadata and stored through the package-private setter.
     */
    private void populateRequest(ScaleDownRequestImpl request,
            ScalingRequestInitMetadata reqInitMetadata,
            AssemblyDeploymentRequest assemblyDeploymentRequest) throws RequestMgmtException
    {
        populateRequest(request, assemblyDeploymentRequest);
        ScaleDownRequestConfigDataImpl requestConfigData = new ScaleDownRequestConfigDataImpl(
                assemblyDeploymentRequest.getRequestConfigData(), reqInitMetadata);
        request.setRequestConfigData(requestConfigData);
    }

    /**
     * Checks that the metadata names a tier instance and at least one VM.
     * 
     * @param reqInitMetadata
     * @throws RequestMgmtException
     */
    protected void _validateMetadata(ScalingRequestInitMetadata reqInitMetadata) throws RequestMgmtException
    {
        // validate tier name
        if (isNullorEmpty(reqInitMetadata.getTierInstanceName()))
        {
            // This reuses code 1204 and the same message as the argument checks, so the exception
            // does not say whether the tier or the VM list was missing.
            throw new RequestMgmtException(
                    1204,
                    "Error while initializing the template deployment request: "
                            + "request name, creating application, created by and metadata "
                            + "can not be null or empty.", null);
        }

        // validate vmsToRemove
        if (isNullorEmpty(reqInitMetadata.getVMNames()))
        {
            throw new RequestMgmtException(
                    1204,
                    "Error while initializing the template deployment request: "
                            + "request name, creating application, created by and metadata "
                            + "can not be null or empty.", null);
        }
    }

    /**
     * Whitespace-only strings count as empty: "  " trims to "" and the method returns true.
     */
    protected boolean isNullorEmpty(String str)
    {
        return !(null != str && !"".equals(str.trim()));
    }

    /**
     * Only null and size zero are rejected; the elements themselves are not inspected.
     */
    protected boolean isNullorEmpty(List list)
    {
        return !(null != list && list.size() != 0);
    }

    protected void populateRequest(ScalingRequestImpl request,
            AssemblyDeploymentRequest assemblyDeploymentRequest) throws RequestMgmtException
    {
        // The parent link is stored before the null check, so a null parent is still set on the
        // request when error 1264 is thrown.
        request.setParentAssemblyDeploymentRequest(assemblyDeploymentRequest);
        if (assemblyDeploymentRequest != null)
        {
            request.setOvmManagerGUID(assemblyDeploymentRequest.getOvmManagerGUID());
        }
        else
        {
            LOGGER.severe(
                    "Error populating ScaleDown "
                            + "Request with OVM Manager Guid since assemblyDeploymentRequest object is Null.",
                    new Object[0]);
            throw new RequestMgmtException(
                    1264,
                    "Error populating ScaleDown Request with OVM Manager Guid. Please check log files for more details.",
                    null);
        }

    }

    @Override
    public ScalingRequestInitMetadata getScaleDownRequestInitMetadata(String targetName,
            List<String> vmNameList) throws RequestMgmtException
    {
        // Delegates entirely to ScalingRequestUtil with the target name and VM names as given.
        return ScalingRequestUtil.getScalingRequestInitMetadata(targetName, vmNameList);
    }

    @Override
    public List<String> getScaleDownRequestTierRunningGuestVMNames(String tierName)
            throws RequestMgmtException
    {
        // The same context check as initScaleDownRequest; the context also supplies the connection
        // passed to the guest lookup.
        VirtualizationContext context = VirtualizationContext.getContext();
        if (context == null)
        {
            throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
        }

        // The result is a flat list, and it stays empty rather than null when the lookup returns a
        // null map or no running guests.
        List<String> vms = new ArrayList<String>();
        try
        {
            // 1 selects the running guests of the tier
            Map<String, List<String>> runningVMsMap = VtServiceUtil.getTierInstanceAssociatedGuests(
                    tierName, 1, context.getConnection());
            // Each map value is appended in map iteration order, and duplicates across entries are
            // kept. Example: {a:[vm1,vm2], b:[vm3]} gives [vm1, vm2, vm3], with the entry order
            // set by the map.
            if (runningVMsMap != null)
            {
                // get Map entries
                for (Map.Entry<String, List<String>> mapEntry : runningVMsMap.entrySet())
                {
                    // mapEntry.getKey() is the ovf_id; ignoring the ovf_id as not required
                    // populating the running vm names list
                    String ovfId = mapEntry.getKey();
                    List<String> runningVmNameList = mapEntry.getValue();
                    if (runningVmNameList != null)
                    {
                        for (String vmName : runningVmNameList)
                        {
                            vms.add(vmName);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Every exception, runtime ones included, is logged and rethrown as error 1263 with
            // the original as its cause.
            LOGGER.severe("Error retrieving current VMs for tier " + tierName, e);
            throw new RequestMgmtException(
                    1263,
                    "Error retrieving list of running VMs for Tier  {0}. "
                            + "Please check log files for more details.", new Object[]
                    { tierName }, e);
        }
        return vms;
    }
}
