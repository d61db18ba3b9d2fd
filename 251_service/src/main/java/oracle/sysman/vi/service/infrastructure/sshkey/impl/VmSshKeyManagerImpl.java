/*
 * Runs SSH key list, create and delete requests through a Nimbula resource manager. Each method
 * first validates the virtualization context, then builds a resource manager from it and hands the
 * request over. Any exception is passed to ViServiceUtil.logAndHandleBackendError with a
 * per-operation code: 99005 for list, 99002 for create, 99003 for delete. The only state shared
 * between calls is the static logger.
 */
package oracle.sysman.vi.service.infrastructure.sshkey.impl;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKey;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKeyManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.ResourceHandlingException;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class VmSshKeyManagerImpl implements VmSshKeyManager
{
    private static final Logger s_log = Logger.getLogger(VmSshKeyManagerImpl.class);


    /**
     * list the SSH Key for a container
     * 
     * @param virtualizationContext
     * @param container the container URI this request is for, or null
     * @return a list of SSH Key
     * @throws ViServiceException
     */
    public List<VmSshKey> listSshKeys(VirtualizationContext virtualizationContext, String container) throws ViServiceException
    {
        // listResources adds keys into this list, and the list is returned as it stands, so it is
        // empty when nothing matches or when the error handler returns without throwing.
        List<VmSshKey> sshKeys = new ArrayList<VmSshKey>();
        try 
        {
            ViServiceUtil.validateViContext(virtualizationContext, s_log);
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(virtualizationContext);
            // A null container means no container URI is passed. A container string that is not
            // valid URI syntax throws before the call and ends up in the catch below.
            nrm.listResources(null,container == null ? null : new URI(container), null, VmSshKey.class, sshKeys, true);
        }
        catch (Exception e)
        {
            ViServiceUtil.logAndHandleBackendError(e, 99005, "Failed to list SSH Key. Cause: {1}.", new Object[]{container});
        }
        return sshKeys;
    }

    /**
     * Create a new ssh key
     * 
     */
    @Override
    public VmSshKey createSshKey(VirtualizationContext virtualizationContext, String name, String key, boolean enabled, String osuser)
            throws ViServiceException
    {
        VmSshKey sshKey = null;
        try
        {
            ViServiceUtil.validateViContext(virtualizationContext, s_log);

            // The key is built locally only so it can be serialized to JSON as the request body.
            sshKey = new VmSshKey(name, key, enabled, osuser, null);
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(virtualizationContext);
            // The name also goes into the impersonation header map. The manager's created resource
            // is returned directly.
            return nrm.createResource(null, null, ViServiceUtil.buildImpersonationHeaderMap(virtualizationContext, name), VmSshKey.class,
                    sshKey.toJSONObject().toString());
        }
        catch (ResourceHandlingException rhe)
        {
            s_log.severe("Failed to create SSH key.", rhe);
            // sshKey is still null if validation failed, and String.valueOf then gives "null".
            ViServiceUtil.logAndHandleBackendError(rhe, 99002, 
                    "Failed to create SSH Key. Cause: {1}.", new Object[]{String.valueOf(sshKey)});
        }
        catch (Exception e)
        {
            s_log.severe("Failed to create SSH key.", e);
            ViServiceUtil.logAndHandleBackendError(e, 99002, 
                    "Failed to create SSH Key. Cause: {1}.", new Object[]{String.valueOf(sshKey)});
        }
        // Reached only when the error handler returns instead of throwing.
        return null;
    }

    
    /**
     * Delete ssh key resource
     * 
     * @param virtualizationContext
     * @param sshKeyName SSH Key name
     * @throws ViServiceException
     */
    public void deleteSshKey(VirtualizationContext virtualizationContext, String sshKeyName) throws ViServiceException
    {
        try
        {
            ViServiceUtil.validateViContext(virtualizationContext, s_log);
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(virtualizationContext);
            // sshKeyName must parse as a URI. A parse failure is handled by the general catch.
            nrm.deleteResource(null, new URI(sshKeyName), null, "SSHKey");
        }
        catch (ResourceHandlingException rhe)
        {
            s_log.severe("Failed to delete SSH key.", rhe);
            ViServiceUtil.logAndHandleBackendError(rhe, 99003, "Failed to delete SSH Key \"{0}\". Cause: {1}", new Object[]{sshKeyName});
        }
        catch (Exception e)
        {
            s_log.severe("Failed to delete SSH key " + sshKeyName, e);
            ViServiceUtil.logAndHandleBackendError(e, 99003, "Failed to delete SSH Key \"{0}\". Cause: {1}", new Object[]{sshKeyName});
        }
    }
}
