/*
 * Backs the wizard page where the user picks a new software home for the selected standby
 * database. initializeData builds a host-credentials segment, stores it on the shared data bean
 * and passes its credential reference to the standby RConfigChecker kept in the checker field. It
 * then queues fleet messages and an apply warning for display. performLocalValidations checks the
 * chosen home and records its version, base directory and ROOH configurations for both homes on
 * the standby DBInfo. It then runs the checker's local and pre-validation work and the tnsnames
 * check. Remote steps come from the checker, and onReturnValidationResponse runs its post
 * operations and stores the resulting info handlers, so initializeData must run before any of
 * these.
 */
package oracle.sysman.ha.dbru.ui;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import oracle.sysman.db.util.CredsUtil;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emInternalSDK.db.ROOHConfig;
import oracle.sysman.emInternalSDK.db.gis.GIManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.config.info.OracleHomeInfo;
import oracle.sysman.emo.config.util.ConfigUtil;
import oracle.sysman.emo.config.validation.ValidationException;
import oracle.sysman.emo.config.validation.ValidationStep;
import oracle.sysman.emo.util.dbupgrade.DBPreUpgradeInfoHandler;
import oracle.sysman.ha.dbru.model.DBInfo;
import oracle.sysman.ha.dbru.model.DbruUtil;
import oracle.sysman.ha.dbru.model.DbruValidationMessage;
import oracle.sysman.ha.dbru.model.RConfigChecker;

/**
 * This class is the model for the Oracle Home page in the standby database wizard.
 * 
 */
public class DbruStandbyHomePageModel extends DbruBasePageModel
{
	private static final Log4jLogger s_log = Log4jLogger
			.getInstance(DbruStandbyHomePageModel.class);

	/**
	 * Set only in initializeData from the data bean's standby checker; it stays null before that,
	 * and the validation methods below call it without a null check.
	 */
	private RConfigChecker checker;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void initializeData() throws UnsupportedOperationException
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("DbruStandbyHomePageModel.initializeData: Entered.");
		}

		// Collects fleet messages and the apply warning; all of them are shown together by
		// DbruUtil.displayMessages at the end of initializeData.
		List<DbruValidationMessage> list = new ArrayList<DbruValidationMessage>();

		final EMCredsSegmentBean hostCredsBean = EMCredentialObjectFactory
				.createCredsSegmentBean("dbruStandbyHostCreds");

		EMConnection conn = null;

		try
		{
			// Set the segment to edit mode.
			hostCredsBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
			hostCredsBean.setActivity(EMCredentialObjectFactory.createDefaultActivity());

			hostCredsBean.setStripeName("TARGETS");

			hostCredsBean.setTitle(null);

			hostCredsBean.setInstruction(getMsgBundle().getString("STANDBY_HOST_CREDENTIALS_INSTR"));

			hostCredsBean.setNewCredAllowed(true);

			hostCredsBean.setAlwaysSaveNewCred(true);

			hostCredsBean.setAuthenticatingTargetType("host");

			// A null selected standby throws here, and the catch below turns it into
			// UnsupportedOperationException like any other setup error.
			final String standbyTargetName = getDataBean().getSelectedStandby().getTargetName();
			final String standbyTargetType = getDataBean().getSelectedStandby().getTargetType();

			if ((standbyTargetName != null) && (standbyTargetType != null))
			{
				hostCredsBean.setTarget(standbyTargetName, standbyTargetType);

				// When preferred DBHostCreds exist for the standby target, the segment searches by
				// the Preferred credential set; otherwise searching by credential set is turned
				// off.
				if (CredsUtil.isPrefCredsSet("DBHostCreds", standbyTargetName, standbyTargetType))
				{
					hostCredsBean.setCredSetUsageType(EMCredentialService.CredSetType.Preferred);
					hostCredsBean.setSearchByCredSet(true);
				}
				else
				{
					hostCredsBean.setSearchByCredSet(false);
				}
			}

			// Called after every setter above; the credential reference handed to the checker a
			// few lines below comes from this configured bean.
			hostCredsBean.applyInputSettings();

			getDataBean().setStandbyHostCredsSegBean(hostCredsBean);

			this.checker = getDataBean().getStandbyRconfigChecker();
			this.checker.setHostCredRef(getDataBean().getStandbyHostCredsSegBean()
					.getCredentialReference());
		}
		catch (final Exception e)
		{
			s_log.error("DbruStandbyHomePageModel.initializeData: Exception caught.", e);
			throw new UnsupportedOperationException(e);
		}

		// A failure to get the repository connection is only logged, so page setup carries on to
		// the warning message.
		try
		{
			conn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
		}
		catch (final SQLException sqle)
		{
			s_log.error("DbruStandbyHomePageModel.initializeData: Exception caught.", sqle);
		}

		//fleetValidation
		if (this.getDataBean().getSelectedStandby().getTargetImageSubscribed())
		{

			try
			{

				// Runs only for standbys subscribed to a target image; fleet parameters for the
				// standby are set and any resulting messages are added to list, while SQL errors
				// are logged and not rethrown.
				GIManager giManager = new GIManager(conn);
				DbruUtil.setFleetParameters(this.getDataBean().getSelectedStandby(), giManager,
						conn, list, "Standby");
			}
			catch (java.sql.SQLException e)
			{
				s_log.error("DbruStandbyHomePageModel.initializeData: Exception caught.", e);

			}

		}

		String warnMsg = null;
		// The warning text depends on whether other physical standbys are present; exactly one of
		// the two messages is always added.
		if (this.getDataBean().isPhysicalStandbyBystandersPresent())
		{
			warnMsg = getMsgBundle().getString("MULTIPLE_STANDBY_APPLY_WARNING");
		}
		else
		{
			warnMsg = getMsgBundle().getString("SINGLE_STANDBY_APPLY_WARNING");
		}
		list.add(new DbruValidationMessage(DbruValidationMessage.MessageType.WARNING, warnMsg));

		DbruUtil.displayMessages(list);

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getValidationCacheKey()
	{
		// Key under which the validation bean caches results for this page.
		return "dbruStandbyHome";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ArrayList<ValidationStep> getValidationRequestSteps()
	{
		// The checker rebuilds its steps on every call before the list is returned, so each
		// request reflects the standby's current settings.
		this.checker.createValidationSteps();
		return this.checker.getValidationRequestStepList();
	}

	@Override
	public List<DBInfo> getValidationDBList()
	{
		// Only the selected standby is validated; DbruValidationIntgBean uses element 0 of this
		// list as the database for every remote step.
		List<DBInfo> valList = new LinkedList<DBInfo>();
		valList.add(getDataBean().getSelectedStandby());
		return valList;
	}

	@Override
	public List<DbruValidationMessage> performLocalValidations()
			throws UnsupportedOperationException, ValidationException
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("DbruStandbyHomePageModel.performLocalValidations: Entered.");
		}

		final DBInfo standby = getDataBean().getSelectedStandby();

		// The user may have changed the credential since initializeData, so it is read from the
		// segment again and set on both the standby and the checker before any host call below. A
		// credential error becomes a ValidationException.
		try
		{
			// get the host credentials reference and set it back to the selected standby before getting the install and rooh information.

			standby.setHostCredRef(getDataBean().getStandbyHostCredsSegBean()
					.getCredentialReference());
			this.checker.setHostCredRef(standby.getHostCredRef());
		}
		catch (final EMCredentialException emce)
		{
			s_log.error("DbruStandbyHomePageModel.performLocalValidations: Exception caught.", emce);
			throw new ValidationException(emce.getLocalizedMessage());
		}

		final String oh = standby.getDestOracleHome();

		// A null or empty destination home stops validation before any host call is made.
		if ((oh == null) || oh.isEmpty())
		{
			if (s_log.isDebugEnabled())
			{
				s_log.debug("DbruStandbyHomePageModel.performLocalValidations: Throwing new exception. "
						+ getMsgBundle().getString("ERR_NEW_ORACLE_HOME_MISSING"));
			}

			throw new ValidationException(
					getMsgBundle().getString("ERR_NEW_ORACLE_HOME_MISSING"));
		}

		// If a fleet-deployed home is recorded, choosing a different path clears the image
		// subscription and runs the fleet-deployed check, while choosing the same path sets it
		// again. Example: deployed /u01/a, chosen /u01/b gives subscribed false.
		if (standby.getFleetDeployedOracleHome() != null
				&& !standby.getFleetDeployedOracleHome().isEmpty())
		{
			if (!standby.getFleetDeployedOracleHome().equals(standby.getDestOracleHome()))
			{
				standby.setTargetImageSubscribed(false);

				performFleetDeployedValidation(standby,
						"DBRU_STANDBY_FLEET_DEPLOYED_CHECK");

			}
			else
			{
				standby.setTargetImageSubscribed(true);
			}
		}

		// The version is read on the host or cluster target depending on isCluster, using the
		// freshly set host credential.
		final String newHomeVersion = DbruUtil.getOracleHomeVersion(standby.getHostTargetName(),
				(standby.isCluster() ? "cluster"
						: "host"), standby.getDestOracleHome(),
				getDataBean().getOmsPerlPath(), "SKIP",
				standby.getHostCredRef(), NLSUtil.getClientLocale());

		if (s_log.isDebugEnabled())
		{
			s_log.debug("DbruStandbyHomePageModel.performLocalValidations: new version: "
					+ newHomeVersion);
		}

		// No version means the path is not a usable home; the message is formatted with the chosen
		// path.
		if ((newHomeVersion == null) || newHomeVersion.isEmpty())
		{
			if (s_log.isDebugEnabled())
			{
				s_log.debug("DbruStandbyHomePageModel.performLocalValidations: New version not found, invalid oracle home: "
						+ standby.getDestOracleHome());
			}

			throw new ValidationException(MessageFormat.format(
					getMsgBundle().getString("INVALID_ORACLE_HOME"),
					standby.getDestOracleHome()));
		}

		// The version is stored only after it passed the empty check above.
		standby.setDestVersion(newHomeVersion);
		String orabaseOfNewOH = null;
		try
		{
			// Any failure fetching the base directory becomes a ValidationException naming the
			// home; an empty result leaves the standby's existing destination base unchanged.
			orabaseOfNewOH = ConfigUtil.getOracleBase(getReposConn(), standby.getInstanceHost(),
					standby.getHostCredRef(), getDataBean().getOmsPerlPath(),
					standby.getDestOracleHome());
		}
		catch (Exception e)
		{
			s_log.debug(
					"DbruStandbyHomePageModel.performLocalValidations: Error during fetching ORACLE_BASE of new OH",
					e);
			throw new ValidationException(
					MessageFormat.format(
							getMsgBundle().getString("ERROR_FETCHING_ORACLE_BASE"),
							standby.getDestOracleHome()));
		}
		if (orabaseOfNewOH != null && orabaseOfNewOH.length() > 0)
		{
			standby.setDestOracleBase(orabaseOfNewOH);
		}

		try
		{
			// ROOH configuration is read for the source home and then the destination home; each
			// failure reports that home, the target name and type, and the cause's message.
			final ROOHConfig srcRoohConfig = ConfigUtil.getROOHConfig(getReposConn(),
					standby.getInstanceHost(), standby.getHostCredRef(),
					getDataBean().getOmsPerlPath(), standby.getSrcOracleHome());
			standby.setSrcRoohConfig(srcRoohConfig);
		}
		catch (final Exception e)
		{
			s_log.error(
					"DbruStandbyHomePageModel.performLocalValidations: Error while fetching ROOH Configuration for Source OH",
					e);

			throw new ValidationException(MessageFormat.format(getMsgBundle().getString(
					"ROOH_CONFIGURATION_NOT_RETRIEVED"),
					standby.getSrcOracleHome(), standby.getTargetName(), standby.getTargetType(),
					e.getMessage()));

		}

		try
		{
			final ROOHConfig destRoohConfig = ConfigUtil.getROOHConfig(getReposConn(),
					standby.getInstanceHost(), standby.getHostCredRef(),
					getDataBean().getOmsPerlPath(), standby.getDestOracleHome());
			standby.setDestRoohConfig(destRoohConfig);
		}
		catch (final Exception e)
		{
			s_log.error(
					"DbruStandbyHomePageModel.performLocalValidations: Error while fetching ROOH Configuration for Destination OH",
					e);

			throw new ValidationException(MessageFormat.format(getMsgBundle().getString(
					"ROOH_CONFIGURATION_NOT_RETRIEVED"),
					standby.getDestOracleHome(), standby.getTargetName(), standby.getTargetType(),
					e.getMessage()));
		}

		// Runs after the standby carries its credential, version, base and ROOH data set above.
		this.checker.performLocalValidations();

		// Execute pre RConfig operations only if revalidation is needed
		// and the TNS warning has not been shown yet.

		HashMap<String, DbruValidationMessage> map = getDataBean().getWarningChecksMap();

		// warningNotDisplayed is true when no TNS warning was recorded or it was recorded but not
		// yet shown on the UI. Pre-validation operations run only in that case and only when
		// revalidation is needed.
		DbruValidationMessage warningMessage = map
				.get("DBRU_STANDBY_SRC_DEST_TNS_CHECK");
		boolean warningNotDisplayed = (warningMessage == null)
				|| (warningMessage != null && !warningMessage.getIsDisplayedOnUi());

		if (warningNotDisplayed && getDataBean().getValidationIntgBean().isRevalidationNeeded())
		{
			try
			{
				this.checker.preValidationOps();
			}
			catch (final ValidationException e)
			{
				s_log.debug(
						"DbruStandbyHomePageModel.performLocalValidations: Error during pre RConfig operations",
						e);
				throw e;
			}
		}

		// Perform TNSNAMES.ORA validation.
		performTnsnamesValidation(standby, getDataBean().getOmsPerlPath(),
				"DBRU_STANDBY_SRC_DEST_TNS_CHECK");

		// The tnsnames check runs every time, and the base class supplies the returned message
		// list.
		return super.performLocalValidations();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onReturnValidationResponse(boolean validationSuccess) throws ValidationException
	{
		try
		{
			// Post operations run first; if they fail, the exception is rethrown before any info
			// handler is stored.
			this.checker.postValidationOps();
		}
		catch (final ValidationException e)
		{
			s_log.debug(
					"DbruStandbyHomePageModel.onReturnValidationResponse: Error during post RConfig operations",
					e);
			throw e;
		}

		DBInfo selectedStandby = getDataBean().getSelectedStandby();
		if (selectedStandby != null)
		{
			// The checker's handler is stored under the standby's unique name, and the pre-upgrade
			// handler for that same name is then set on the standby.
			getDataBean().setInfoHandlerMap(selectedStandby.getDbUniqueName(),
					this.checker.getRconfigInfoHandler());

			DBPreUpgradeInfoHandler infoHandler = getDataBean().getPreUpgradeInfoHandler(
					selectedStandby.getDbUniqueName());
			getDataBean().getSelectedStandby().setPreUpgradeInfoHandler(infoHandler);

			OracleHomeInfo ohi = getDataBean().getNewOracleHomeInfoHandler(
					getDataBean().getSelectedStandby().getDbUniqueName());

			// The Windows service user is copied only when the new home info exists and has a
			// non-empty user name.
			if (ohi != null && !DbruUtil.isEmpty(ohi.getWindowsServiceUserName()))
			{
				selectedStandby.setWindowsSecurityUser(ohi.getWindowsServiceUserName());
			}

		}

	}

	@Override
	public void previousValidationInvalidated()
	{
		// Cached step results and user responses are cleared, and the info handler map is rebuilt
		// for the current standby.
		getDataBean().getValidationIntgBean().clearAllStepsCache();
		getDataBean().getValidationIntgBean().clearAllUserResponses();
		getDataBean().initializeInfoHandlerMap(getDataBean().getSelectedStandby());

	}

}
