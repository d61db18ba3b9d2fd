package oracle.sysman.vt.commonjob.pojo.jobs.callback;

import oracle.sysman.emInternalSDK.vt.service.callback.VMDeletionCallback;
import oracle.sysman.emInternalSDK.vt.service.callback.VMDeletionCallbackResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Callback Implementation class for 'Delete VM' operation
 */
public class VMDeletionCallbackImpl implements VMDeletionCallback
{
	private static String CLASS_NAME = VMDeletionCallbackImpl.class.getName();
	private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);
	private static final String SSA_SAVE_AS_TEMPLATE_TARGET_PROPERTY = "SaveAsTemplateOnDeletion";
	
	/**
	 * Implementation of the execute method in VMDeletionCallback interface. This implementation checks for the 
	 * presence of an target (VM) property called 'SaveAsTemplateOnDeletion' and assigns the value of this 
	 * property to the field 'isSaveAsTemplateAllowed' of the VMDeletionCallbackResult object and returns it.  If the 
	 * value of the property 'SaveAsTemplateOnDeletion', does not exist, this method assigns false to the field 
	 * 'isSaveAsTemplateAllowed' of the VMDeletionCallbackResult object and returns it.
	 * 
	 * @param gvmName Name of the Guest VM target on which the 'Delete VM' is being performed
	 * @param gvmType Type of the Guest VM target on which the 'Delete VM' is being performed
	 * @param jobOwner Owner of the 'Delete VM' job
	 * @return VMDeletionCallbackResultImpl
	 */
	@Override
	public VMDeletionCallbackResult execute(String gvmName, String gvmType, String jobOwner) 
	{
		VMDeletionCallbackResultImpl callbackResult = null;
		boolean allowedToSaveToSwlib = false;
		try 
		{

			// The result is created first so the catch block has an object to put the message on.
			// Exceptions thrown later leave saveAsTemplateAllowed at its default false.
			callbackResult = new VMDeletionCallbackResultImpl();

			final String targetPropStr = getTargetProperty(gvmName, gvmType, SSA_SAVE_AS_TEMPLATE_TARGET_PROPERTY);

			// Boolean.parseBoolean yields true only for "true" in any case, so a missing (null) or
			// other value counts as false. Despite its name, targetPropPresent therefore records
			// the parsed value, not whether the property exists.
			final boolean targetProp = Boolean.parseBoolean(targetPropStr);
			callbackResult.setTargetPropPresent(targetProp);
			if (targetProp)
			{
				allowedToSaveToSwlib = true;
			}
			callbackResult.setSaveAsTemplateAllowed(allowedToSaveToSwlib);
		}
		catch (Exception e) 
		{
			LOGGER.severe("An excpetion occurred while checking save as template feasibility in the method execute of VMDeletionCallbackImpl", e);
			callbackResult.setMessage(e.getMessage());
		}
		return callbackResult;
	}

	/**
	 * Reads one property of the target through TargetManager. The value is null when the property
	 * is not set, and the caller treats that as false.
	 */
	private String getTargetProperty(String targetName, String targetType, String propertyName) throws TargetException, Exception 
	{
		TargetManager targetManager = TargetManager.getInstance();
		// A missing TargetManager is raised as an exception, so execute records it as the result
		// message rather than failing outright.
		if (targetManager == null)
		{
			LOGGER.severe("Error getting target manager");
			throw new Exception("Error getting target manager");
		}
		
		final TargetInstance tInst = targetManager.getTargetInstance(targetName, targetType);
		final String propertyValue = tInst.getProperty(propertyName);
		
		return propertyValue;
	}
}
