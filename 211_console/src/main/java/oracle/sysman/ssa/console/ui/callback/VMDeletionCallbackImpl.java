/*
 * Decides, when a guest VM is deleted, whether it may be saved as a template in the software
 * library, and returns the details needed to do so. It reads the VM's SaveAsTemplateOnDeletion
 * target property. Only when that property is true does it check the job owner's quota, ensure the
 * owner's software library folder and build a template description. Failures are logged, and their
 * message is returned in the result instead of being thrown.
 */
package oracle.sysman.ssa.console.ui.callback;

import oracle.sysman.emInternalSDK.vt.service.callback.VMDeletionCallback;
import oracle.sysman.emInternalSDK.vt.service.callback.VMDeletionCallbackResult;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.QuotaManager;
import oracle.sysman.ssa.console.service.SSAUserQuota;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;
import oracle.sysman.ssa.console.service.exception.QuotaException;
import oracle.sysman.ssa.console.ui.swlib.SSASwlibManager;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

/**
 * Callback implementation which is invoked while deleting a guest VM
 *
 */
public class VMDeletionCallbackImpl implements VMDeletionCallback
{

    private static       String    CLASS_NAME = VMDeletionCallbackImpl.class.getName();
    private static final Logger    LOGGER     = Logger.getLogger(CLASS_NAME);

    /**
     * Method to check whether the guest VM being deleted can be saved
     * as a template in the software library
     */
    @Override
    public VMDeletionCallbackResult execute(String gvmName, String gvmType, String jobOwner)
    {
        VMDeletionCallbackResultImpl callbackResult = null;
        // Stays false unless the property is set and the quota value is exactly 1, so both error
        // paths report saving as not allowed.
        boolean allowedToSaveToSwlib = false;
        
        try
        {
            callbackResult = new VMDeletionCallbackResultImpl();
            String targetPropStr = SSAModelUtil.getEMTargetProperty(gvmName, gvmType, "SaveAsTemplateOnDeletion");
            // parseBoolean treats only true, ignoring case, as set. A missing or different value
            // skips all quota and folder work and leaves the folder name and description null.
            boolean targetProp = Boolean.parseBoolean(targetPropStr);
            callbackResult.setTargetPropPresent(targetProp);
            
            if( targetProp ) 
            {
                QuotaManager quotaManager = new QuotaManager();
                SSAUserQuota ssaUserQuota = quotaManager.getUserQuota( jobOwner );
                String allowedToSaveToSwlibStr = ssaUserQuota.getAllowedToSaveToSwlib();
                
                if( "1".equals( allowedToSaveToSwlibStr ) ) 
                {
                    allowedToSaveToSwlib = true;
                }

                // The provisioning context is set before the folder is ensured. The folder is
                // ensured even when the quota denies saving.
                ProvisioningRequest.setContext( SwlibProvisionContextImpl.createNewInstance() );
                SSASwlibManager swlibManager = SSASwlibManager.getInstance();
                String[] userSpecificFolderArray = swlibManager.ensureUserSpecificSwlibFolderForSSA( jobOwner );

                // Only the first element of the returned array is used as the folder name.
                callbackResult.setSwlibFolderName( userSpecificFolderArray[0] );

                String templateEntityDesc = SSAModelUtil.getStringFromResourceBundle( "SSA_SAVE_AS_TEMPLATE_SWLIB_ENTITY_DESC_DELETE_CALLBACK", new String[] { gvmName } );
                callbackResult.setTemplateEntityDesc( templateEntityDesc );
            }

            callbackResult.setSaveAsTemplateAllowed( allowedToSaveToSwlib );
        }
        catch ( QuotaException qe ) 
        {
            // Quota failures get their own log text. Both catch blocks copy the exception message
            // into the result, which is still returned.
            LOGGER.severe("User has exceeded the quota for resources ", qe);
            callbackResult.setMessage( qe.getMessage() );
        }
        catch (Exception e)
        {
            LOGGER.severe("An excpetion occurred while checking save as template feasibility in the method execute of VMDeletionCallbackImpl", e);
            callbackResult.setMessage( e.getMessage() );
        }
        
        
        return callbackResult;
    }

}
