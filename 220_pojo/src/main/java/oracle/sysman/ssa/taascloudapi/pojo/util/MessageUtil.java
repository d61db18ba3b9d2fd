/*
 * Looks up localized message text in resource bundles using the client locale from NLSUtil and
 * fills its placeholders with MessageFormat. The named getters each pass a fixed key constant,
 * plus any arguments, to getDefaultBundleMessage, which reads the common bundle; getMessage can
 * also target another bundle by name. A null or empty key, or empty bundle text, yields null. A
 * key missing from the bundle makes ResourceBundle.getString throw MissingResourceException.
 */
package oracle.sysman.ssa.taascloudapi.pojo.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class MessageUtil
{
	private static final String COMMON_BUNDLE_NAME = "oracle.sysman.ssa.taascloudapi.pojo.SsaTaasCloudApiPojoMsg";

	private static final String INTERNAL_ERROR_MSG_NAME = "INTERNAL_ERROR_MESSAGE";
	private static final String ENTITY_NOT_FOUND_MSG_NAME = "ENTITY_NOT_FOUND_MESSAGE";
	private static final String REQUIRED_ATTRIBUTE_MSG_NAME = "REQUIRED_ATTRIBUTE_MESSAGE";

	private static final String ENTITY_DELETE_MSG_NAME = "ENTITY_DELETE_MESSAGE";
	private static final String FORBIDDEN_OPERATION_MSG_NAME = "FORBIDDEN_OPERATION_MESSAGE";
	private static final String OPERATION_SUBMISSION_MSG_NAME = "OPERATION_SUBMISSION_MESSAGE";

	private static final String INSTANCE_REFERENCE_ERROR_MSG_NAME = "INSTANCE_REFERENCE_ERROR_MESSAGE";

	private static final String OLT_SCENARIO_RAMPUP_MSG_PREFIX = "OLT_SCENARIO_RAMPUP_LABEL";
	private static final String OLT_SCENARIO_END_CONDITION_MSG_PREFIX = "OLT_SCENARIO_END_CONDITION_LABEL";

	public static String getMessage(final String key, final Object... args){		
		return getDefaultBundleMessage(key, args);
	}

	public static String getMessage(final String bundleName, final String key, final Object... args)
	{
		if (StringUtil.isNullOrEmpty(key))
		{
			return null;
		}

		ResourceBundle resourceBundle = ResourceBundle.getBundle(bundleName, NLSUtil.getClientLocale());
		// Throws MissingResourceException for an absent key rather than returning null, so only
		// present-but-empty text reaches the null check below.
		String message =  resourceBundle.getString(key);
		if (StringUtil.isNullOrEmpty(message))
		{
			return null;
		}

		// Placeholders are replaced by position. For example, "{0} {1} not found" with "Trial" and
		// "12" gives "Trial 12 not found". Single quotes in the bundle text act as MessageFormat
		// quoting.
		return MessageFormat.format(message, args);
	}

	public static String getDefaultBundleMessage(final String key, final Object... args)
	{
		if (StringUtil.isNullOrEmpty(key))
		{
			return null;
		}

		ResourceBundle resourceBundle = ResourceBundle.getBundle(COMMON_BUNDLE_NAME,  NLSUtil.getClientLocale());
		String message = resourceBundle.getString(key);
		if (StringUtil.isNullOrEmpty(message)) { return null; }

		return MessageFormat.format(message, args);
	}

	public static String getInternalErrorMessage()
	{
		return getDefaultBundleMessage(INTERNAL_ERROR_MSG_NAME);
	}

	public static String getEntityeNotFoundMessage(final String entityName, final String contextId)
	{
		return getDefaultBundleMessage(ENTITY_NOT_FOUND_MSG_NAME, entityName, contextId);
	}

	public static String getRequiredAttributeMessage(final String attribute)
	{
		return getDefaultBundleMessage(REQUIRED_ATTRIBUTE_MSG_NAME, attribute);
	}

	public static String getEntityDeleteMessage(final String entityName, final String contextId)
	{
		return getDefaultBundleMessage(ENTITY_DELETE_MSG_NAME, entityName, contextId);
	}

	public static String getForbiddenOperationMessage()
	{
		return getDefaultBundleMessage(FORBIDDEN_OPERATION_MSG_NAME);
	}

	public static String getOperationSubmissionMessage()
	{
		return getDefaultBundleMessage(OPERATION_SUBMISSION_MSG_NAME);
	}

	public static String getInstanceReferenceErrorMessage()
	{
		return getDefaultBundleMessage(INSTANCE_REFERENCE_ERROR_MSG_NAME);
	}
	
	public static String getOltScenarioRampupOptionLabel(final int optionIndex)
	{
		// Only options 1 to 4 have labels. The key is the prefix plus the index, so 2 reads
		// OLT_SCENARIO_RAMPUP_LABEL2.
		if (optionIndex < 1 || optionIndex > 4)
		{
			return null;
		}
		
		return getDefaultBundleMessage(OLT_SCENARIO_RAMPUP_MSG_PREFIX + optionIndex);
	}
	
	public static String getOltScenarioEndConditionOptionLabel(final int optionIndex)
	{
		// Only options 1 and 2 exist. Any other index returns null without a bundle lookup.
		if (optionIndex < 1 || optionIndex > 2)
		{
			return null;
		}
		
		return getDefaultBundleMessage(OLT_SCENARIO_END_CONDITION_MSG_PREFIX + optionIndex);
	}
}
