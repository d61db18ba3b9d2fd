package oracle.sysman.ssa.taas.model.testconsole.pojo;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentApplication;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.dao.TestConsoleDAO;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TargetInfoUtil;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestType;

/**
 * Checks that the objects a test asset, test, trial or test type refers to still exist. Each
 * public check returns localized messages from the resource bundle; an empty list means nothing
 * was found missing.
 */
public class TestConsoleValidationUtil
{
	private static Logger LOGGER = Logger
			.getLogger(TestConsoleValidationUtil.class);

	/**
	 * This functions returns list of error messages, if there are any test
	 * assets that the asset depends on has been deleted/already used
	 * 
	 */
	public static List<String> validateAssetConfiguration(TestAsset objAsset)
			throws TestConsoleException
	{
		// These locals are never read; the result is carried only in errMsg.
		String sResult = "", sTemp = "", sSubResult = "";
		boolean isExisting = false;
		List<String> errMsg = new ArrayList<String>();
		// The context is set with no connection here, unlike validateTestConfiguration, and only
		// supplies the locale for message lookup. It is cleared before returning, but an exception
		// from a lookup leaves it set.
		TaasContext.setContext(null, NLSUtil.getClientLocale());
		TaasContext taasContext = TaasContext.getContext();

		// First Validate Application
		long appid = objAsset.getApplicationId();
		// An id of 0 means no application is linked and is skipped. The cast to int truncates ids
		// above Integer.MAX_VALUE.
		if (appid != 0 && getApplication((int) appid) == null)
		{
			errMsg.add(taasContext
					.getStringFromResourceBundle("TAAS_APPLICATION_DELETE"));
		}

		// Second Validate Test Driver Type
		long tdtypeid = objAsset.getTestDriverTypeId();
		// A driver type whose status is -1 counts as deleted, as if it were missing.
		if (tdtypeid != 0 && getTestDriverType(tdtypeid) == null)
		{
			errMsg.add(taasContext
					.getStringFromResourceBundle("TAAS_TEST_DRIVER_TYPE_DELETE"));
		}

		// Validate the asset itself is still available
		long testassetid = objAsset.getAssetId();
		// An asset with status 99 is reported the same as one that no longer exists.
		if (testassetid != 0 && getTestAsset(testassetid) == null)
		{
			errMsg.add(taasContext
					.getStringFromResourceBundle("TAAS_TESTASSET_DELETE_NOT_PUBLISHED"));
		}

		TaasContext.clearContext();
		return errMsg;
	}

	/**
	 * This functions checks if the testAsset is published.
	 * 
	 * 
	 */
	public static boolean isTestAssetPublished(TestAsset objAsset)
	{
		boolean result = false;
		try
		{
			List<String> assetRoles = TaasPrivilege.retrieveObjectRoles(
					objAsset.getAssetGuid(), "EM_TAAS_ASSETS",
					"VIEW_TAAS_ASSET");
			// Published means at least one role holds VIEW_TAAS_ASSET on the asset's GUID.
			result = (assetRoles.size() > 0);
		}
		catch (Exception e)
		{
			result = false;
		}
		return result;
	}

	/**
	 * This functions returns list of error messages, if there are any test
	 * assets that the test depends on has been deleted/already used
	 */
	public static List<String> validateTestConfiguration(Test objTest)
			throws Exception
	{
		ApplicationModule targetModelAM = null;

		List<String> errMsg = new ArrayList<String>();
		TaasContext.setContext(EMSecurityContext.getConnection(),
				NLSUtil.getClientLocale());
		TaasContext taasContext = TaasContext.getContext();

		// First Validate Test Asset
		long assetId = objTest.getAssetId();
		if (assetId != 0 && getTestAsset(assetId) == null)
		{
			errMsg.add(taasContext
					.getStringFromResourceBundle("TAAS_TESTASSET_DELETE_NOT_PUBLISHED"));
		}

		// Second Validate Environment
		long envId = objTest.getEnvironmentId();
		// Here -1, not 0, means no environment is linked; an id of 0 is still looked up.
		if (envId != -1 && getEnvironment((int) envId) == null)
		{
			errMsg.add(taasContext
					.getStringFromResourceBundle("TAAS_TEST_ENV_DELETE_NOT_PUBLISHED"));
		}
		// With no environment, the test runs on a server target found through SERVER_GUID, and
		// only that target's status is checked.
		if (envId == -1)
		{
			try
			{
				targetModelAM = TargetInfoUtil
						.getTargetModelApplicationModule();
				String targetGuid = objTest
						.getString("SERVER_GUID");
				if (targetGuid != null)
				{
					String targetName = TargetInfoUtil
							.getTargetNamebyGuid(targetGuid);
					String targetType = TargetInfoUtil
							.getTargetTypebyGuid(targetGuid);
					int statusVal = TargetInfoUtil.getTargetStatus(targetModelAM,
							targetName, targetType);
					// status 4 means the target has been deleted
					if (statusVal == 4)
					{
						errMsg.add(taasContext
								.getStringFromResourceBundle("TAAS_TARGET_DELETED"));
					}
				}
			}

			finally
			{
				// The application module is released even when a lookup throws, so it is not held
				// after a failure.
				if (targetModelAM != null)
				{
					TargetInfoUtil
							.releaseTargetModelApplicationModule(targetModelAM);
				}
			}

		}

		// Third Validate Test Driver
		long testdrvtypeid = objTest.getTestDriverId();
		// Driver lookups use -1 as the none value, and any driver that is found counts as present,
		// whatever its status.
		if (testdrvtypeid != -1 && getTestDriver(testdrvtypeid) == null)
		{
			errMsg.add(taasContext
					.getStringFromResourceBundle("TAAS_TESTDRIVER_DELETE_NOT_PUBLISHED"));
		}

		// Validate the test itself still exists

		long testid = objTest.getTestId();
		TestConsoleDAO cDao = new TestConsoleDAO();
		// The test uses 0 as the none value and is checked through the DAO, not through getTest.
		if (testid != 0 && !cDao.isTestExist(testid))
		{
			errMsg.add(taasContext
					.getStringFromResourceBundle("TAAS_TEST_DELETE_NOT_PUBLISHED"));
		}

		TaasContext.clearContext();
		return errMsg;
	}

	/**
	 * This functions returns list of error messages, if there are any test
	 * assets that the trial depends on has been deleted
	 */
	public static List<String> validateTrialConfigurationByTest(
			Trial objTrial, Test test) throws Exception
	{
		// This list is replaced by the one validateTestConfiguration returns; the trial messages
		// are appended to that list.
		List<String> errMsg = new ArrayList<String>();

		// Validate common objects
		errMsg = validateTestConfiguration(test);

		// The context is set again because validateTestConfiguration cleared it before returning.
		TaasContext.setContext(EMSecurityContext.getConnection(),
				NLSUtil.getClientLocale());
		TaasContext taasContext = TaasContext.getContext();
		long envInstanceId = objTrial.getEnvInstanceId();
		// A missing environment instance is reported with the same environment message key as the
		// environment check.
		if (envInstanceId != -1
				&& getEnvironmentInstanceByID(envInstanceId) == null)
		{
			errMsg.add(taasContext
					.getStringFromResourceBundle("TAAS_TEST_ENV_DELETE_NOT_PUBLISHED"));
		}
		long tdInstanceId = objTrial.getTdInstanceId();
		if (tdInstanceId != -1
				&& getTestDriverInstanceByID(tdInstanceId) == null)
		{
			errMsg.add(taasContext
					.getStringFromResourceBundle("TAAS_TESTDRIVER_DELETE_NOT_PUBLISHED"));
		}

		TaasContext.clearContext();
		return errMsg;
	}

	/**
	 * This functions returns the error messages, if assets or test
	 * driver types are not available
	 */
	public static List<String> validateResourcesAvailability(TestType type)
	{
		String sResult = "";
		boolean isExist = false;
		List<String> errMsg = new ArrayList<String>();
		TaasContext.setContext(null, NLSUtil.getClientLocale());
		TaasContext taasContext = TaasContext.getContext();

		if (!areAssetsAvailable(type))
		{
			errMsg.add(taasContext
					.getStringFromResourceBundle("TAAS_TEST_ASSET_CNT"));
		}
		if (!getTestDriverExist(type))
			errMsg.add(taasContext
					.getStringFromResourceBundle("TAAS_TEST_TESTDRIVER_CNT"));
		TaasContext.clearContext();
		return errMsg;
	}

	// Check if any assets are available for the given TestType
	private static boolean areAssetsAvailable(TestType type)
	{
		TestConsoleSearchManager tcmSearchMgr = new TestConsoleSearchManager();
		return tcmSearchMgr.areAssetsAvailable(type);
	}

	// Check if, any TestDriverType exist for the tageted TestType
	private static boolean getTestDriverExist(TestType type)
	{
		TestDriverManager tdMgr = TestDriverManager.getInstance();
		return tdMgr.areTestDriverAvailable(type);
	}

	// Get the Test Asset Details for the given assetid
	private static TestAsset getTestAsset(Long assetId)
			throws TestConsoleException
	{
		TestConsoleManager tcManager = TestConsoleManager
				.getInstanceByTestAssetId(assetId);
		TestAsset obj = tcManager.getTestAsset(assetId);
		if (obj == null)
		{
			return null;
		}
		else
		{
			// Status 99 hides the asset, so callers see it as deleted.
			return (obj.getStatus() == 99) ? null : obj;
		}
	}

	// Get the Test Details for the given testid

	private static Test getTest(Long testId) throws TestConsoleException
	{
		TestConsoleManager tcManager = TestConsoleManager
				.getInstanceByTestId(testId);
		Test objTest = tcManager.getTest(testId);
		if (objTest == null)
		{
			return null;
		}
		else
		{
			return (objTest.getStatus() == 99) ? null : objTest;
		}
	}

	// Get the Test Driver Type details for the given test driver type id
	private static TestDriverType getTestDriverType(Long testDriverTypeId)
	{
		TestDriverManager tdMgr = TestDriverManager.getInstance();
		TestDriverType objType = tdMgr.getTestDriverType(testDriverTypeId
				.longValue());
		if (objType == null)
		{
			return null;
		}
		else
		{
			return (objType.getStatus() == -1) ? null : objType;
		}
	}

	// Get the Test Driver details for the given test driver id

	private static TestDriver getTestDriver(Long testDriverId)
	{
		TestDriverManager tdMgr = TestDriverManager.getInstance();
		return tdMgr.getTestDriver(testDriverId.longValue());
	}

	// Get the Application for the given applicationid

	private static EnvironmentApplication getApplication(int appId)
	{
		// Lookup failures are swallowed and reported as a missing application. appView is never
		// used.
		EnvironmentApplication appObj = null;
		List appView = new ArrayList();
		try
		{
			EnvironmentManager em = EnvironmentManager.getInstance();
			appObj = em.getApplicationById(appId);
		}
		catch (Exception appEx)
		{
			appObj = null;
		}

		return appObj;

	}

	// Get the Environment for the given environmentid

	private static Environment getEnvironment(int envId)
	{
		// Any exception counts as a missing environment, so lookup errors show up as deleted.
		Environment envObj = null;
		List appView = new ArrayList();
		try
		{
			EnvironmentManager em = EnvironmentManager.getInstance();
			envObj = em.getEnvByID(envId);
		}
		catch (Exception envEx)
		{
			envObj = null;
		}
		return envObj;
	}

	// Get the Environment Instance for the given Id
	private static EnvironmentInstance getEnvironmentInstanceByID(long id)
	{
		EnvironmentInstance objenvInstance = null;
		try
		{
			// The long id is cast to int for the manager call, so large ids truncate.
			objenvInstance = EnvironmentManager.getInstance()
					.getEnvInstanceByID((int) id);
		}
		catch (Exception envEx)
		{
			objenvInstance = null;
		}
		return objenvInstance;
	}

	// Test Driver Instance
	private static TestDriverInstance getTestDriverInstanceByID(long id)
	{
		// Lookup failures are treated as a missing driver instance.
		TestDriverInstance objenvInstance = null;
		try
		{
			TestDriverManager tdMgr = TestDriverManager.getInstance();
			objenvInstance = tdMgr.getTestDriverInstance(id);
		}
		catch (Exception envEx)
		{
			objenvInstance = null;
		}
		return objenvInstance;
	}

}
