/*
 * Checks refresh-procedure input against existing targets: the cloud service target must exist,
 * every host to add must exist, and every host to remove must be associated with the cloud target.
 * validate reads the RefreshProcInputData from the context and runs the cloud check first,
 * stopping there if it fails. The host checks then add progress messages and errors to the context
 * and clear the shared validationStatus flag. Any exception from a lookup is wrapped in a
 * ValidationException.
 */
package oracle.sysman.xa.csdiscovery.declarative.validator.refresh;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.xa.csdiscovery.declarative.pojo.RefreshProcInputData;
import oracle.sysman.xa.csdiscovery.exception.ValidationException;
import oracle.sysman.xa.csdiscovery.util.TargetUtil;
import oracle.sysman.xa.csdiscovery.validation.IValidator;
import oracle.sysman.xa.csdiscovery.validation.ValidationContext;

/**
 * Helper class to validates: 1. Cloud target discovered or not 2. Given host targets are exists or not 3. Given host
 * targets to be removed are currently associated with cloud target or not.
 */
public class RefreshProcedureTargetValidator implements IValidator
{

	/**
	 * Starts true, and every failed check sets it false; nothing sets it back, so it reports
	 * whether all checks run on this instance have passed.
	 */
	private boolean						validationStatus;
	/**
	 * Loaded once per instance with the locale of the EM execution context that is current when
	 * the validator is constructed.
	 */
	ResourceBundle	msgBundle	= ResourceBundle
			.getBundle("oracle.sysman.xa.csdiscovery.model.rsc.XaCsDiscoveryModelMsg", EMExecutionContext.getExecutionContext().getLocale());

	public RefreshProcedureTargetValidator()
	{
		this.validationStatus = true;
	}

	@Override
	public String getValidatorName()
	{
		return "RefreshProcedureTargetValidator";
	}

	@Override
	public boolean validate(ValidationContext ctx) throws ValidationException
	{
		// The cast assumes the caller stored a RefreshProcInputData under this key; any other
		// object ends up as a ValidationException through the catch below.
		RefreshProcInputData inputData = (RefreshProcInputData) ctx.getCustomData("CSProcedureInputDataObj");
		try
		{
			validateCloudTarget(inputData.getTargetName(), ctx);
			// Host checks are skipped when the cloud target is missing, because the removal check
			// looks up associations by that target's name.
			if (!validationStatus)
				return this.validationStatus;
			validateHostTargetsForAddition(inputData.getDbHostsToAdd(), ctx);
			// The add list is passed too, because the "remove every host" rule below applies only
			// when nothing is being added.
			validateHostTargetsForRemoval(inputData.getTargetName(), inputData.getDbHostsToAdd(), inputData.getDbHostsToRemove(), ctx);
		}
		catch (Exception e)
		{
			throw new ValidationException(getValidatorName() + " failed", e);
		}

		return this.validationStatus;
	}

	/**
	 * @param hostsForAddition
	 * @param ctx
	 * @throws SQLException
	 */
	private void validateHostTargetsForAddition(List<String> hostsForAddition, ValidationContext ctx) throws SQLException
	{
		// A null or empty list adds no message and leaves the status unchanged.
		if (hostsForAddition == null || hostsForAddition.isEmpty())
			return;

		ctx.addMessage(getMessage("MSG_VAL_REFRESH_TGT_HOST_VALIDATION", ":", hostsForAddition.size() + ""));

		// One lookup covers all names; each requested name is then tested for membership in the
		// returned set.
		Set<String> existingHosts = TargetUtil.getAllHostsByHostnames(hostsForAddition);
		for (String host : hostsForAddition)
		{
			ctx.addMessage(getMessage("MSG_VAL_TGT_HOST", ":", host));
			if (!existingHosts.contains(host))
			{
				validationStatus = false;
				ctx.addError(getMessage("MSG_VAL_TGT_HOST_NOT_FOUND", ":", host));
			}
			else
			{
				ctx.addMessage(getMessage("MSG_VAL_TGT_HOST_FOUND"));
			}
		}
	}

	/**
	 * @param csName
	 * @param hostsForAddition
	 * @param hostsForRemoval
	 * @param ctx
	 * @throws SQLException
	 */
	private void validateHostTargetsForRemoval(String csName, List<String> hostsForAddition, List<String> hostsForRemoval, ValidationContext ctx)
			throws SQLException
	{
		if (hostsForRemoval == null || hostsForRemoval.isEmpty())
			return;

		ctx.addMessage(getMessage("MSG_VAL_REFRESH_CHK_HOST_ASSOC_WITH_CS", ":", hostsForRemoval.size() + ""));

		// Hosts currently associated with the cloud service target named csName.
		Set<String> assocsHosts = TargetUtil.getAllHostAssocsByCs(csName);
		for (String host : hostsForRemoval)
		{
			ctx.addMessage(getMessage("MSG_VAL_TGT_HOST", ":", host));
			if (!assocsHosts.contains(host))
			{
				validationStatus = false;
				ctx.addError(getMessage("ERR_REFRESH_NO_HOST_ASSOC_FOUND", ":", host));
			}
			else
			{
				ctx.addMessage(getMessage("MSG_REFRESH_HOST_ASSOC_FOUND"));
			}

		}

		// When hosts are also being added, the target cannot end up empty, so the count check is
		// skipped.
		if (hostsForAddition != null && !hostsForAddition.isEmpty())
			return;

		// Compares the count of distinct associated hosts named for removal with all associated
		// hosts: removing every associated host fails.
		Set<String> assocsForRemoval = new HashSet<String>(hostsForRemoval);
		assocsForRemoval.retainAll(assocsHosts);
		int hostCountForRemoval = assocsForRemoval.size();
		int hostCountForExistingAssoc = assocsHosts.size();
		// Example: associated {h1,h2} and removal [h1,h2,h3] gives {h1,h2}, so 2 equals 2 and this
		// fails; removal [h1] gives 1 against 2 and passes. The count > 0 guard stops an empty
		// association set from matching an empty intersection.
		if (hostCountForRemoval > 0 && hostCountForExistingAssoc == hostCountForRemoval)
		{
			validationStatus = false;
			ctx.addError("Refresh will remove all hosts from Oracle Exadata Cloud. Minimum one host should be part of the target ");
		}

	}

	/**
	 * @param targetName
	 * @param ctx
	 * @throws TargetException
	 */
	private void validateCloudTarget(String targetName, ValidationContext ctx) throws TargetException
	{
		if (!TargetUtil.isTargetExists(targetName, "oracle_exadata_cloud_service"))
		{
			this.validationStatus = false;
			ctx.addError(getMessage("ERR_VAL_TGT_CLOUD_TGT_NOT_FOUND", ": ", targetName));
		}
		else
			ctx.addMessage(getMessage("MSG_VAL_REFRESH_CLOUD_TGT_FOUND"));
	}

	/**
	 * Each extra piece is prefixed by a space and the result ends with a newline, so a key text
	 * "Host" with ":" and "h1" gives "Host : h1\n"; a missing key throws MissingResourceException.
	 */
	private String getMessage(String key, String... append)
	{

		StringBuilder builder = new StringBuilder(msgBundle.getString(key));
		for (String str : append)
		{
			builder.append(" " + str);
		}

		builder.append("\n");
		return builder.toString();
	}

	/**
	 * Same as the varargs form with no extra pieces: the bundle text plus a newline.
	 */
	private String getMessage(String key)
	{

		StringBuilder builder = new StringBuilder(msgBundle.getString(key));
		builder.append("\n");
		return builder.toString();
	}

}
