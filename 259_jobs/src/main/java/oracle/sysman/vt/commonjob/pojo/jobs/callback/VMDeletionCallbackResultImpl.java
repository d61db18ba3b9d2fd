package oracle.sysman.vt.commonjob.pojo.jobs.callback;

import oracle.sysman.emInternalSDK.vt.service.callback.VMDeletionCallbackResult;

/**
 * Result of the 'Delete VM' callback
 */
public class VMDeletionCallbackResultImpl implements VMDeletionCallbackResult
{
	/**
	 * Both flags default to false. The string fields stay null unless a caller sets them, and
	 * execute sets only the message.
	 */
	private boolean saveAsTemplateAllowed;
	/**
	 * Holds the parsed value of the target property as a boolean, not a check on whether the
	 * property exists.
	 */
	private boolean targetPropPresent;
	/**
	 * Returned through the interface but never set by the deletion callback, so callers may see
	 * null here.
	 */
	private String swlibFolderName = null;
	private String message = null;
	private String templateEntityDesc = null;
	
	/**
	 * @param saveAsTemplateAllowed the saveAsTemplateAllowed to set
	 */
	public void setSaveAsTemplateAllowed(boolean saveAsTemplateAllowed) 
	{
		this.saveAsTemplateAllowed = saveAsTemplateAllowed;
	}

	/**
	 * @return the saveAsTemplateAllowed
	 */
	@Override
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
	@Override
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
	@Override
	public String getMessage() 
	{
		return message;
	}
	
	/**
	 * @param targetPropPresent the targetPropPresent to set
	 */
	public void setTargetPropPresent(boolean targetPropPresent) 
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
	 * @param templateEntityDesc the templateEntityDesc to set
	 */
	public void setTemplateEntityDesc(String templateEntityDesc) 
	{
		this.templateEntityDesc = templateEntityDesc;
	}

	/**
	 * @return the templateEntityDesc
	 */
	@Override
	public String getTemplateEntityDesc() 
	{
		return templateEntityDesc;
	}    
}
