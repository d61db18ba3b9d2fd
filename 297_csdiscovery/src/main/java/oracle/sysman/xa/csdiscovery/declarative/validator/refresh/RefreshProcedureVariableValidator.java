/*
 * Checks the refresh-procedure input for problems that need no repository lookup: a non-empty
 * target name, no empty entries in the add and remove host lists, and no host named in both lists.
 * Every check runs, so one call can report several errors. Each failure adds a message from the
 * bundle to the context and clears validationStatus.
 */
package oracle.sysman.xa.csdiscovery.declarative.validator.refresh;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.xa.csdiscovery.declarative.pojo.RefreshProcInputData;
import oracle.sysman.xa.csdiscovery.exception.ValidationException;
import oracle.sysman.xa.csdiscovery.validation.IValidator;
import oracle.sysman.xa.csdiscovery.validation.ValidationContext;
import oracle.sysman.xa.csdiscovery.validation.ValidationUtil;

public class RefreshProcedureVariableValidator implements IValidator
{

	/**
	 * Starts true and is only ever set false, so it holds the combined result of every check run
	 * on this instance.
	 */
	private boolean	validationStatus;

	public RefreshProcedureVariableValidator()
	{
		this.validationStatus = true;
	}

	@Override
	public String getValidatorName()
	{
		return "RefreshProcedureVariableValidator";
	}

	@Override
	public boolean validate(ValidationContext ctx) throws ValidationException
	{

		// Resolved on each call from the context's locale.
		ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.csdiscovery.model.rsc.XaCsDiscoveryModelMsg", ctx.getLocale());

		RefreshProcInputData inputData = (RefreshProcInputData) ctx.getCustomData("CSProcedureInputDataObj");

		/**
		 * Cloud Service Name can't be null/empty
		 */
		isEmptyStr(inputData.getTargetName(), msgBundle.getString("ERR_TGT_NAME_EMPTY"), ctx);

		// Runs whether or not the name check failed, so name and list errors are reported
		// together.
		validateHostLists(inputData, ctx, msgBundle);

		return validationStatus;
	}

	/**
	 * @param str
	 * @param msg
	 * @param ctx
	 */
	private void isEmptyStr(String str, String msg, ValidationContext ctx)
	{
		// Only sets the flag and adds the error; the method returns nothing despite its name.
		if (ValidationUtil.isEmpty(str))
		{
			validationStatus = false;
			ctx.addError(msg);
		}
	}

	/**
	 * @param inputData
	 * @param ctx
	 * @param msgBundle
	 */
	private void validateHostLists(RefreshProcInputData inputData, ValidationContext ctx, ResourceBundle msgBundle)
	{

		List<String> addHosts = inputData.getDbHostsToAdd();
		List<String> removeHosts = inputData.getDbHostsToRemove();

		// Null or empty lists skip the blank-entry check; ValidationUtil decides what counts as an
		// empty entry.
		if (!ValidationUtil.isEmpty(addHosts) && ValidationUtil.containsEmptyStrValue(addHosts))
		{
			this.validationStatus = false;
			ctx.addError(msgBundle.getString("ERR_EMPTY_ADD_HOSTS"));
		}

		if (!ValidationUtil.isEmpty(removeHosts) && ValidationUtil.containsEmptyStrValue(removeHosts))
		{
			this.validationStatus = false;
			ctx.addError(msgBundle.getString("ERR_EMPTY_REMOVE_HOSTS"));
		}

		// The overlap check needs both lists to be non-empty.
		if (ValidationUtil.isEmpty(addHosts) || ValidationUtil.isEmpty(removeHosts))
		{
			return;
		}

		// A set collapses repeats: add [a,b,a] with remove [a] yields {a} and one single-host
		// error.
		Set<String> duplicateHost = new HashSet<>();
		for (String host : addHosts)
		{
			if (removeHosts.contains(host))
				duplicateHost.add(host);
		}

		// Overlap is reported as an error and fails the validation, as the other checks do.
		if (!duplicateHost.isEmpty())
		{
			this.validationStatus = false;
			// One host is passed as the MessageFormat argument; several hosts are joined with ", "
			// and appended to the plural message, in HashSet iteration order rather than input
			// order.
			if (duplicateHost.size() == 1)
			{
				ctx.addError(MessageFormat.format(msgBundle.getString("ERR_REFRESH_SAME_HOST_ADD_REMOVE_LIST"), duplicateHost.iterator().next()));
			}
			else
			{
				String str = "";
				Iterator<String> it = duplicateHost.iterator();
				while (it.hasNext())
				{
					// The first name starts the string with no leading separator.
					if ("".equals(str))
						str = it.next();
					else
						str = str + ", " + it.next();
				}
				ctx.addError(msgBundle.getString("ERR_REFRESH_SAME_HOSTS_ADD_REMOVE_LIST") + str);
			}
		}
	}

}
