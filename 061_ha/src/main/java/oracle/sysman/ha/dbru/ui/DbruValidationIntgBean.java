/*
 * Adapts the shared validation bean to the upgrade wizard pages, with behaviour chosen by which
 * page model is registered as validation listener. performValidation takes the first database from
 * the listener's getValidationDBList and fills missing source and target database info into each
 * step. It sends the request through ConfigUtil, parses the response, stores the returned steps
 * and calls the listener's onReturnValidationResponse. For the listeners page, step names get a
 * unique-name suffix, revalidation and the result follow the page's primary and standby success
 * flags, and an empty remaining step list falls back to all steps.
 */
package oracle.sysman.ha.dbru.ui;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.db.config.ui.validation.IValidationIntg;
import oracle.sysman.db.config.ui.validation.ValidationIntgBean;
import oracle.sysman.db.config.ui.validation.ValidationUtils;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emo.config.util.ConfigUtil;
import oracle.sysman.emo.config.validation.ValidationRequest;
import oracle.sysman.emo.config.validation.ValidationResponse;
import oracle.sysman.emo.config.validation.ValidationStep;
import oracle.sysman.ha.dbru.model.DBInfo;
import oracle.sysman.ha.dbru.model.DbruUtil;

import org.xml.sax.SAXException;

/**
 * This illustrates how we can adapt an existing common model class
 * for dbru validations
 * 
 * 
 */
public class DbruValidationIntgBean extends ValidationIntgBean
{

	/**
	 * 
	 * @return the validation listener as a page model, or null if it is not one
	 */
	private DbruBasePageModel getListenerPageModel()
	{
		if (getValidationListener() instanceof DbruBasePageModel)
		{
			return (DbruBasePageModel) getValidationListener();
		}
		return null;
	}

	/**
	 * 
	 * @return DbruListenersPageModel listeners model object
	 */
	private DbruListenersPageModel getDbruListenersPageModel()
	{
		if (getValidationListener() instanceof DbruListenersPageModel)
		{
			return (DbruListenersPageModel) getValidationListener();
		}
		return null;
	}

	/**
	 * Determines whether remote validation has to be run again
	 */
	@Override
	public boolean isRevalidationNeeded()
	{
		/*
		 *  for listeners page only in very specific cases auto re-validation should be disabled
		 */
		DbruListenersPageModel pageModel = getDbruListenersPageModel();

		// Pages other than the listeners page use the base rule.
		if (pageModel == null)
		{
			return super.isRevalidationNeeded();
		}
		// Revalidation is skipped when the primary passed and shares a host with the standby, or
		// when both primary and standby passed.
		if (pageModel.getIsPrimaryDBValidationSuccess()
				&& pageModel.isPrimaryAndStandbyOnSameHost())
		{
			return false;
		}
		if (pageModel.getIsPrimaryDBValidationSuccess()
				&& pageModel.getIsStandbyDBValidationSuccess())
		{
			return false;
		}
		return true;
	}

	/**
	 * Perform remote validation
	 */
	@Override
	public boolean performValidation() throws Exception
	{
		// Only the first database is validated; the standby home page supplies a single-element
		// list with the selected standby.
		List<DBInfo> dbList = getListenerPageModel().getValidationDBList();
		if (dbList != null && dbList.size() > 0)
		{
			DBInfo db = dbList.get(0);

			IValidationIntg vldLsnr = getValidationListener();
			boolean success = true;
			ValidationResponse response = null;
			try
			{
				ValidationRequest request = new ValidationRequest();
				s_log.fine("Performing remote validation. ValidationListener cache key is "
						+ vldLsnr.getValidationCacheKey());

				// With cached steps, only the updated subset is sent; with none cached, the
				// listener supplies the full list.
				ArrayList<ValidationStep> validationSteps = getValidationSteps();
				if (validationSteps == null)
				{
					validationSteps = vldLsnr.getValidationRequestSteps();
				}
				else
				{
					validationSteps = getUpdatedValidationSteps(validationSteps);
				}

				if (validationSteps != null && validationSteps.size() > 0)
				{
					for (ValidationStep step : validationSteps)
					{
						// On the listeners page the unique name is appended to each step name, so
						// primary and standby results can be told apart. Steps that already carry
						// the suffix are left as they are.
						String nameSuffix = " - " + db.getDbUniqueName();
						if (getValidationListener() instanceof DbruListenersPageModel
								&& (step.getValidationName() == null
										|| !step.getValidationName().endsWith(nameSuffix)))
						{
							// Append Database name to Validation Step Name
							step.setValidationName(step.getValidationName() + nameSuffix);
						}

						if (step.getSourceDbInfo() == null)
						{

							// Source and target info are both built from the same database and the
							// data bean's credentials, and only when unset, so steps that already
							// have them keep theirs.
							step.setSourceDbInfo(DbruUtil.createSrcDatabaseInfo(db,
									getListenerPageModel().getDataBean().getDbCredentials()));

						}
						if (step.getTargetDbInfo() == null)
						{

							step.setTargetDbInfo(DbruUtil.createDestDatabaseInfo(db,
									getListenerPageModel().getDataBean().getDbCredentials()));

						}
					}
					request.setValidationSteps(validationSteps);

					String oracleHome = db.getDestOracleHome();
					String targetName = db.getCheckTarget();
					String targetType = "oracle_database";
					String configType = getConfigType();
					String omsPerlPath = getOmsPerlPath();

					EMCredentialReference hostCredsRef = db.getHostCredRef();
					// Every value must be present before the host call, else the localized
					// mandatory-parameters error is thrown and wrapped by the general catch below.
					if (oracleHome == null || targetName == null || targetType == null
							|| configType == null || hostCredsRef == null || omsPerlPath == null)
					{
						s_log.severe(
								"Mandatory params are missing. Check oracleHome, targetName, targetType, configType and hostcredsReference",
								new Object[] {});
						throw new Exception(
								getConfigBundle().getString("ERROR_MANDATORY_PARAMETERS_MISSING"));
					}

					response = ConfigUtil.performValidation(targetName, targetType, hostCredsRef,
							oracleHome, request, configType, getTargetVersion(), omsPerlPath);
					s_log.fine("About to parse response xml. Received xml is = "
							+ response.getResponseXML());
					response.parseXML();
					// The parsed response steps replace the request steps and are the ones stored
					// below.
					validationSteps = response.getValidationSteps();
				}
				// Old user responses are cleared before the new steps are stored.
				cleanupOldUserResponse();
				setValidationSteps(validationSteps);

				// When no steps were sent, response stays null and success stays true.
				if (response != null)
				{
					success = response.isAllSuccess();
				}

				vldLsnr.onReturnValidationResponse(success);
			}
			catch (SAXException se)
			{
				String message = null;
				s_log.severe("Unable to parse response xml", se);
				// A parse failure is mapped by text in the response: permission denied gives
				// INSUFFICIENT_PRIVILEGE, no such file or directory gives INVALID_ORACLE_HOME, and
				// anything else passes the raw XML. The Exception thrown leaves the method without
				// going through the catch below.
				if (response.getResponseXML().toLowerCase().indexOf("permission denied") > -1)
				{
					message = getConfigBundle().getString(
							"INSUFFICIENT_PRIVILEGE");
				}
				else if (response.getResponseXML().toLowerCase()
						.indexOf("no such file or directory") > -1)
				{
					message = getConfigBundle().getString(
							"INVALID_ORACLE_HOME");
				}
				else
				{
					message = response.getResponseXML();
					s_log.severe("XML parse error on validation response", se);
				}
				throw new Exception(message);
			}
			catch (Exception e)
			{
				// Other errors, including a ValidationException from the listener callback, are
				// rethrown with the ERROR_PERFORM_VALIDATION prefix.
				s_log.severe("Error while performing validation", e);
				if (response != null)
				{
					s_log.severe("Received response xml=" + response.getResponseXML(),
							new Object[] {});
				}
				throw new Exception(getConfigBundle().getString("ERROR_PERFORM_VALIDATION") + ": "
						+ e.getMessage());
			}

			DbruListenersPageModel pageModel = getDbruListenersPageModel();
			if (null == pageModel)
			{
				return success;
			}

			// On the listeners page the result comes only from the page's primary and standby
			// flags, not from this run's success value.
			if (pageModel.getIsPrimaryDBValidationSuccess()
					&& pageModel.getIsStandbyDBValidationSuccess())
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			// An empty database list falls back to the base class validation.
			return super.performValidation();
		}
	}

	@Override
	public ArrayList<ValidationStep> getUpdatedValidationSteps(
			ArrayList<ValidationStep> validationSteps)
	{
		if (getValidationListener() instanceof DbruListenersPageModel)
		{
			// Get list of Steps to be validated
			ArrayList<ValidationStep> listenerStepsToBeValidated = super
					.getUpdatedValidationSteps(validationSteps);

			// Nothing left to validate, so request all steps again
			if (listenerStepsToBeValidated.isEmpty())
			{
				// When the base filter leaves nothing on the listeners page, the listener's full
				// step list is requested again.
				return getValidationListener().getValidationRequestSteps();
			}

			return listenerStepsToBeValidated;
		}

		return super.getUpdatedValidationSteps(validationSteps);
	}

	public String getMaxSeverity()
	{
		// Severity is computed from the steps stored by the last validation.
		return ValidationUtils.getSeverity(this.getValidationSteps());
	}
}
