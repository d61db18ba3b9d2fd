package oracle.sysman.ssa.console.ui.callback;

import oracle.sysman.emInternalSDK.vt.service.callback.VMDeletionCallbackResult;

/**
 * Callback result returned to base SI code after executing the callback of VMDeletionCallbackImpl 
 *
 */
public class VMDeletionCallbackResultImpl implements VMDeletionCallbackResult
{

    /**
     * Defaults to false until set by the callback.
     */
    private boolean saveAsTemplateAllowed;
    /**
     * Stays null unless the target property was set and the folder was resolved.
     */
    private String  swlibFolderName = null;
    private boolean targetPropPresent;
    /**
     * Non-null only when the callback caught an exception; holds that exception's message.
     */
    private String  message = null;
    /**
     * Built from a resource bundle with the guest VM name; null when the property is absent or
     * lookup failed.
     */
    private String  templateEntityDesc = null;
    
    public VMDeletionCallbackResultImpl()
    {
        super();
    }

    /**
     * set whether the user has quota to save the template in swlibrary
     * @param saveAsTemplateAllowed the saveAsTemplateAllowed to set
     */
    public void setSaveAsTemplateAllowed(boolean saveAsTemplateAllowed)
    {
        this.saveAsTemplateAllowed = saveAsTemplateAllowed;
    }

    /**
     * @return the saveAsTemplateAllowed
     */
    public boolean isSaveAsTemplateAllowed()
    {
        return saveAsTemplateAllowed;
    }

    /**
     * @param swlibFolderName the swlibFolderName to set
     */
    public void setSwlibFolderName(String swlibFolderName)
    {
        this.swlibFolderName = swlibFolderName;
    }

    /**
     * @return the swlibFolderName
     */
    public String getSwlibFolderName()
    {
        return swlibFolderName;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(String message)
    {
        this.message = message;
    }

    /**
     * @return the message
     */
    public String getMessage()
    {
        return message;
    }

    /**
     * sets whether the target property 'SaveAsTemplateOnDeletion' is
     * set on the guest VM
     * @param targetPropPresent the flag to set
     */
    public void setTargetPropPresent( boolean targetPropPresent )
    {
        this.targetPropPresent = targetPropPresent;
    }

    /**
     * @return the targetPropPresent
     */
    public boolean isTargetPropPresent()
    {
        return targetPropPresent;
    }

    /**
     * set the description of the template entity to be created
     * @param templateEntityDesc the templateEntityDesc to set
     */
    public void setTemplateEntityDesc(String templateEntityDesc)
    {
        this.templateEntityDesc = templateEntityDesc;
    }

    /**
     * @return the templateEntityDesc
     */
    public String getTemplateEntityDesc()
    {
        return templateEntityDesc;
    }
}
