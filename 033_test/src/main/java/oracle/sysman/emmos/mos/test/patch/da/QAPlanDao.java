/*
 * Integration tests that drive EmPlanDao against a live repository database and a MOS session,
 * creating, editing, listing, inspecting and deleting patch and upgrade plans. A static setup
 * builds one EntityManagerFactory from system properties and shares it with the config service,
 * the CCR factory and the plan DAO. JUnit 4 builds a new instance per test, and its constructor
 * logs in, opens a connection, stores a MOS session on the thread and forces online mode, which
 * tearDown later restores. Tests find plans by fixed names through PlanUtils.getPlanGuid on that
 * connection and create them on demand. Context-building helpers feed the DAO from an ARU patch
 * search and fixed target constants.
 */
package oracle.sysman.emmos.mos.test.patch.da;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.servlet.http.HttpServletRequest;

import oracle.mos.fwk.database.ccr.CCREntityManagerFactory;
import oracle.mos.fwk.exception.BusinessException;
import oracle.mos.fwk.exception.ServiceException;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.model.User;
import oracle.mos.fwk.model.services.config.ConfigService;
import oracle.mos.fwk.model.services.entities.GroupedVO;
import oracle.mos.fwk.model.services.favorite.FavoriteService;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results;
import oracle.mos.patch.model.entities.enums.PatchInclusionReason;
import oracle.mos.patch.model.entities.enums.PatchProcessType;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanSubsetType;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.AnalysisResults;
import oracle.mos.patch.model.entities.plans.AnalysisResults.ConflictSet;
import oracle.mos.patch.model.entities.plans.AnalysisResults.HomeGroup;
import oracle.mos.patch.model.entities.plans.AnalysisResults.Message;
import oracle.mos.patch.model.entities.plans.CreatePlanContext;
import oracle.mos.patch.model.entities.plans.EditPlanContext;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanAnalysisResult;
import oracle.mos.patch.model.entities.plans.PlanDetailsResult;
import oracle.mos.patch.model.entities.plans.PlanInfo;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.mos.patch.model.entities.plans.PlansDeleteResult;
import oracle.mos.patch.model.entities.plans.Release;
import oracle.mos.patch.model.utils.PatchUtils;
import oracle.mos.patch.search.PatchFilterType;
import oracle.mos.patch.search.SearchData;
import oracle.mos.patch.search.SearchFilter;
import oracle.mos.patch.search.SearchFilterOperatorType;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.MOSFacadeFactory;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpFacade;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.MOSHttpFacadeFactory;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emmos.mos.config.da.EMConfigServiceDaoImpl;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;
import oracle.sysman.emmos.mos.patch.da.EmMosAruPatchDao;
import oracle.sysman.emmos.mos.patch.da.EmPlanDao;
import oracle.sysman.emmos.mos.patch.da.EmResolutionDao;
import oracle.sysman.emmos.mos.test.util.QAMOSHttpBase;
import oracle.sysman.mos.patchauto.util.PlanUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class QAPlanDao extends QAMOSHttpBase
{
	private static EmPlanDao emPlanDao;

	/**
	 * Built by initUser in the constructor; passed to isUsingNewCollector and
	 * getUpgradeEnabledProducts.
	 */
	private User user;
	
	/**
	 * These three values go unchanged into the PATCH_NUMBER, PLATFORM and RELEASE filters of the
	 * ARU search that createPatchPlan runs.
	 */
	private static final String PATCH_FOR_CREATE_PLAN = "3934729";
	private static final String PLATFORM_FOR_CREATE_PLAN = "46";
	private static final String RELEASE_FOR_CREATE_PLAN = "80102020";
	
	/**
	 * Same kind of search criteria, used by editPlan to find the patches it adds to or removes
	 * from a plan.
	 */
	private static final String PATCH_FOR_EDIT_PLAN = "3934729";
	private static final String PLATFORM_FOR_EDIT_PLAN = "46";
	private static final String RELEASE_FOR_EDIT_PLAN = "80102020";
	/**
	 * editPlan copies the target fields below onto every PatchPlan it builds before sending the
	 * edit.
	 */
	private static final String TARGET_GUID = "FD8F7467E9FBD4131CFC0A17B41F3823";
	private static final String TARGET_NAME = "dummy1";
	private static final String TARGET_TYPE = "oracle_database";
	private static final String TARGET_DISPLAY_TYPE = "Database Instance";
	private static final String ORACLE_HOME = "";
	private static final String HOST_NAME = "h1.example";
	/**
	 * getTargetList splits this on commas; it holds no comma, so it yields a one-element target
	 * list.
	 */
	private static final String TARGET_GUID_LIST = "FD8F7467E9FBD4131CFC0A17B41F3823";
	/**
	 * createUpgradePlan uses the first value and editUpgradePlanToRelease the second, so the edit
	 * asks for a release other than the one the plan was created with.
	 */
	private static final String UPGRADE_TO_RELEASE = "18073";
	private static final String UPGRADE_TO_ANOTHER_RELEASE = "1413";
	
	/**
	 * The plans are found again by these names, so they outlive a single test; testDeletePlans
	 * removes both, and each test that needs one calls an init method instead of relying on test
	 * order.
	 */
	private static final String PATCH_PLAN_NAME = "junit_patch_plan";
	private static final String UA_PLAN_NAME = "junit_upgrade_plan";

	/**
	 * Captured in the constructor before online mode is forced on, and compared in tearDown to put
	 * the mode back.
	 */
	private boolean origOnlineMode = false;

	private static EntityManagerFactory emf = null;
	/**
	 * Connection used only for the plan-name lookups through PlanUtils.getPlanGuid; stays null if
	 * the constructor failed before obtaining it.
	 */
	private Connection conn;

	/**
	 * Runs once before any test and fails the whole class if the DAO cannot be built. Any
	 * exception thrown here is reported as a bare "setup failed" without its message.
	 */
	@BeforeClass
	public static void initPatchServiceDaoTests()
	{
		// Initialize tested object.
		try
		{
			emPlanDao = getEmPlanDao();
			if (emPlanDao == null)
				Assert.assertTrue("dao object is null", false);
			else
				Assert.assertTrue("dao object is not null", true);
		}
		catch (Exception e)
		{
			Assert.assertTrue("setup failed", false);
		}
	}

	/**
	 * emf stays null if getEmPlanDao threw before creating it, hence the null check before
	 * closing.
	 */
	@AfterClass
	public static void closeEntityManagerFactory()
	{
		if (emf != null && emf.isOpen())
			emf.close();
	}

	/**
	 * Reads the current mode again and switches back only when it differs from the mode saved by
	 * the constructor. Errors are printed and do not fail the test.
	 */
	@After
	public void tearDown()
	{
		try
		{
			HttpServletRequest request = getHttpServletRequest();
			IMOSHttpFacade mosHttpFacade = MOSHttpFacadeFactory.createMOSHttpFacade();
			boolean onlineMode = mosHttpFacade.isOnlineMode(request);
			// set the mode back to original
			if (origOnlineMode != onlineMode)
				setOnlineMode(request, origOnlineMode);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * The order matters: the EM login comes before the connection is requested, and the MOS
	 * session is on the thread before online mode is read and changed. Any exception is only
	 * printed, so construction completes and the failure surfaces in the test itself, for example
	 * through a null conn.
	 */
	public QAPlanDao()
	{
		user = initUser();
		
		try
		{
			performEMLogin();
			
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();
			// A null connection fails immediately, because every plan lookup in the tests runs on
			// it.
			if (conn == null)
			{
				Assert.assertTrue("Failed to get connection: connection is null", false);
			}
			// MOS Session
			MOSSession mosSession = getMOSSession();
			
			// Stored on the current thread under CURRENT_MOS_SESSION, so it is visible to code
			// called later on this thread.
			MafThreadLocal.set(MosModelConstants.CURRENT_MOS_SESSION, mosSession);

			HttpServletRequest request = getHttpServletRequest();
			IMOSHttpFacade mosHttpFacade = MOSHttpFacadeFactory.createMOSHttpFacade();
			// Saved before switching so tearDown knows which mode to restore.
			origOnlineMode = mosHttpFacade.isOnlineMode(request);
			// turn on online mode if not
			if (!origOnlineMode)
			{
				setOnlineMode(request, true);
			}

			IMOSFacade mosFacade = MOSFacadeFactory.createMOSFacade();
			String[] creds = getMOSUserCredentials();
			// Credentials come as a two-element array; the second element is passed as a char
			// array.
			mosSession = mosFacade.createMOSSession(creds[0], creds[1].toCharArray());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}


	}
	
	// Sets up EmPlanDao 
		public static EmPlanDao getEmPlanDao()
		{
			ConfigManager.getInstance();
			Map<String, String> properties = new HashMap<String, String>();
			// Overrides the JDBC settings of the persistence unit with system properties. A
			// missing property is concatenated as the text "null", giving a URL that ends in
			// "@null".
			properties.put("javax.persistence.jdbc.url", "jdbc:oracle:thin:@" + System.getProperty("EM_REPOS_CONNECTDESCRIPTOR"));
			properties.put("javax.persistence.jdbc.user", System.getProperty("EM_REPOS_USER"));
			properties.put("javax.persistence.jdbc.password", System.getProperty("EM_REPOS_PWD"));
			// Assigned to the static field so closeEntityManagerFactory can close it after all
			// tests.
			emf = Persistence.createEntityManagerFactory("emmos_junit_pu", properties);

			// The config DAO, the CCR factory and the plan DAO all receive this same factory, so
			// every layer reads the same repository.
			EMConfigServiceDaoImpl emConfigServiceDaoImpl = new EMConfigServiceDaoImpl();
			emConfigServiceDaoImpl.setEmf(emf);
			ConfigService configService = new ConfigService(emConfigServiceDaoImpl);

			CCREntityManagerFactory.getInstance().setTestEntityManagerFactory(emf);
			
			
			emPlanDao = new EmPlanDao(emf, new FavoriteService(), configService, true); 
			// Test mode is switched on after construction and before the DAO is handed to any
			// test.
			emPlanDao.setTestMode(true);
			return emPlanDao;
		}

		/**
		 * Creates the patch plan only when the name lookup returns null or empty; warnings are
		 * ignored, and ALREADY_EXISTS counts as success. The catch sees only exceptions; the
		 * AssertionError from assertTrue(false) is an Error and passes through it unchanged.
		 */
		private void initPatchPlan()
		{
			try 
			{
				String planGuid = PlanUtils.getPlanGuid(PATCH_PLAN_NAME, conn); 
			
				PlanResult planResult = null;
				if (planGuid == null || planGuid.isEmpty())
				{
					planResult = createPatchPlan(PATCH_PLAN_NAME, true);
					if (!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode()) 
							&& !PlanReturnCode.ALREADY_EXISTS.equals(planResult.getReturnCode()))
					{
						Assert.assertTrue("Failed : Patch Plan did not get created.", false);
					}
				}
			}
			catch (Exception e)
			{
				Assert.assertTrue("Failed : Patch Plan did not get created.", false);
			}
		}

		/**
		 * Same create-if-missing logic as initPatchPlan, for the upgrade plan; createUpgradePlan
		 * takes no warning flag.
		 */
		private void initUAPatchPlan()
		{
			try 
			{
				String planGuid = PlanUtils.getPlanGuid(UA_PLAN_NAME, conn); 
			
				PlanResult planResult = null;
				if (planGuid == null || planGuid.isEmpty())
				{
					planResult = createUpgradePlan(UA_PLAN_NAME);
					if (!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode()) 
							&& !PlanReturnCode.ALREADY_EXISTS.equals(planResult.getReturnCode()))
					{
						Assert.assertTrue("Failed : UA Plan did not get created.", false);
					}
				}
			}
			catch (Exception e)
			{
				Assert.assertTrue("Failed : UA Patch Plan did not get created.", false);
			}
		}

		/**
		 * Deletes any existing plan with this name first, so the create call starts from a clean
		 * state. The first attempt keeps warnings; only a PLAN_NOT_CREATED result triggers a
		 * second attempt with warnings ignored. Any other code apart from SUCCESS or
		 * ALREADY_EXISTS fails the test.
		 */
		@Test
		public void testCreatePatchPlan()
		{
	
			try 
			{ 
				// delete the plan if it exists
				String planName = "junit_patch_plan";
				PlanResult planResult = null;
				
				String planGuid = PlanUtils.getPlanGuid(planName, conn); 
				if (planGuid != null && !planGuid.isEmpty())
				{
					List<String> planIds = new ArrayList<String>();
					planIds.add(planGuid);
					emPlanDao.deletePlans(planIds);			
				}
				
				// retry ignoring warnings if the plan was not created
				planResult = createPatchPlan(planName, false);
				if( PlanReturnCode.PLAN_NOT_CREATED.equals(planResult.getReturnCode()))
				{
					planResult = createPatchPlan(planName, true);
					if (!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode())
							&& !PlanReturnCode.ALREADY_EXISTS.equals(planResult.getReturnCode()))
						Assert.assertTrue("Failed : Patch Plan did not get created.", false);
				}
				else if (!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode())
						&& !PlanReturnCode.ALREADY_EXISTS.equals(planResult.getReturnCode()))
					Assert.assertTrue("Failed : Patch Plan did not get created.", false);

			}
			catch (Exception e)
			{
				// Only exceptions reach here; assertion failures from the try block are Errors and
				// propagate unchanged.
				Assert.assertTrue("Exception occured in QAPlanDao's method testCreatePlan --" + e.getMessage(), false);
			}

		}	// end of testCreatePatchPlan	

		
		/**
		 * Deletes any upgrade plan of this name, then creates it again with the fixed target list
		 * and target release.
		 */
		@Test
		public void testCreateUpgradePlan()
		{
	
			try 
			{ 
				String planName = "junit_upgrade_plan";
				// delete the plan if it exists
				String planGuid = PlanUtils.getPlanGuid(planName, conn); 
				if (planGuid != null && !planGuid.isEmpty())
				{
					List<String> planIds = new ArrayList<String>();
					planIds.add(planGuid);
					emPlanDao.deletePlans(planIds);			
				}
				
				PlanResult planResult = createUpgradePlan(planName);
				if (!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode())
						&& !PlanReturnCode.ALREADY_EXISTS.equals(planResult.getReturnCode())) {
					Assert.assertTrue("Failed : UA Plan did not get created.", false);
				}
			}
			catch (Exception e)
			{
				Assert.assertTrue("Exception occured in QAPlanDao's method testCreatePlan --" + e.getMessage(), false);
			}

		}	// end of testCreateUpgradePlan	

		/**
		 * Changes only the target release of the shared upgrade plan. The edit runs only if the
		 * lookup finds a GUID, and it must return exactly SUCCESS; ALREADY_EXISTS is not accepted
		 * here.
		 */
		@Test
		public void testEditUpgradePlanToRelease()
		{
			initUAPatchPlan();
			try 
			{ 	
				String planGuid = PlanUtils.getPlanGuid(UA_PLAN_NAME, conn); 
				if (planGuid != null && !planGuid.isEmpty())
				{			
					PlanResult planResult = editUpgradePlanToRelease(planGuid);
					if (!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode()))
						Assert.assertTrue("Failed : Edit UA Plan to release failed.", false);
				}
			}
			catch (Exception e)
			{
				Assert.assertTrue("Exception occured in QAPlanDao's method testGetUpgradePlan --" + e.getMessage(), false);
			}
		}	// end of testEditUpgradePlanToRelease	

		/**
		 * Sends the searched patches to the upgrade plan with process type ADD.
		 */
		@Test
		public void testEditUpgradePlanAddPatch()
		{
			initUAPatchPlan();
			try 
			{ 	
				String planGuid = PlanUtils.getPlanGuid(UA_PLAN_NAME, conn); 
				if (planGuid != null && !planGuid.isEmpty())
				{			
					PlanResult planResult = editPlan(planGuid, PatchProcessType.ADD, PlanType.UPGRADE);
					if (!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode()))
						Assert.assertTrue("Failed : Edit UA Plan to release failed.", false);
				}
			}
			catch (Exception e)
			{
				Assert.assertTrue("Exception occured in QAPlanDao's method testGetUpgradePlan --" + e.getMessage(), false);
			}
		}	// end of testEditUpgradePlanAddPatch	

		/**
		 * Same patches and plan as the add test, sent with process type REMOVE.
		 */
		@Test
		public void testEditUpgradePlanSuppressPatch()
		{
			initUAPatchPlan();
			try 
			{ 	
				String planGuid = PlanUtils.getPlanGuid(UA_PLAN_NAME, conn); 
				if (planGuid != null && !planGuid.isEmpty())
				{			
					PlanResult planResult = editPlan(planGuid, PatchProcessType.REMOVE, PlanType.UPGRADE);
					if (!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode()))
						Assert.assertTrue("Failed : Edit UA Plan to release failed.", false);
				}
			}
			catch (Exception e)
			{
				Assert.assertTrue("Exception occured in QAPlanDao's method testGetUpgradePlan --" + e.getMessage(), false);
			}
		}	// end of testEditUpgradePlanSuppressPatch	

		/**
		 * Same patches and plan, sent with process type FORCE_REMOVE.
		 */
		@Test
		public void testEditUpgradePlanDeletePatch()
		{
			initUAPatchPlan();
			try 
			{ 	
				String planGuid = PlanUtils.getPlanGuid(UA_PLAN_NAME, conn); 
				if (planGuid != null && !planGuid.isEmpty())
				{			
					PlanResult planResult = editPlan(planGuid, PatchProcessType.FORCE_REMOVE, PlanType.UPGRADE);
					if (!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode()))
						Assert.assertTrue("Failed : Edit UA Plan to release failed.", false);
				}
			}
			catch (Exception e)
			{
				Assert.assertTrue("Exception occured in QAPlanDao's method testGetUpgradePlan --" + e.getMessage(), false);
			}
		}	// end of testEditUpgradePlanDeletePatch	

		/**
		 * filterByPlanName returns null when the DAO throws, so the null check here turns that
		 * case into a failed assertion.
		 */
		@Test
		public void testFilterByPlanName()
		{
			initUAPatchPlan();

			try 
			{
				List<PlanInfo> results = filterByPlanName(UA_PLAN_NAME);
				Assert.assertTrue("testFilterByPlanName filter by plan name failed to return results", 
						results != null && results.size() > 0);
			}
			catch (Exception e)
			{
				Assert.assertTrue("Exception occured in QAPlanDao's method testFilterByPlanName --" + e.getMessage(), false);
			}
			
		}	

	/**
	 * An empty query map applies no filter; 0 and 10 are the same arguments that filterByPlanName
	 * passes. At least one plan exists because initPatchPlan ran first.
	 */
	@Test
	public void testGetPlanList() throws Exception
	{
		initPatchPlan();

		List<PlanInfo> result = emPlanDao.getPlanList(new HashMap<String, Object>(), 0, 10);
		Assert.assertTrue("testGetPlanList failed to return results", result.size() > 0);
	}

	/**
	 * Groups the unfiltered plan list by the "type" key and expects at least one group.
	 */
	@Test
	public void testGetPlanListGroups() throws Exception
	{
		initPatchPlan();

		List<GroupedVO> results = emPlanDao.getPlanListGroups(new HashMap<String, Object>(), "type");
		Assert.assertTrue("testGetPlanListGroups failed to return results", results.size() > 0);

	}

	/**
	 * The SQL text is passed to the DAO as given; the GUID is bound to the single placeholder and
	 * converted with hextoraw, so it must be a hex string.
	 */
	@Test
	public void testGetPlanType() throws Exception
	{
		initPatchPlan();

    	String planGuid = PlanUtils.getPlanGuid(PATCH_PLAN_NAME, conn); 
    	PlanType result = null;
    	if (planGuid != null && !planGuid.isEmpty())
    	{
    		result = emPlanDao.getPlanType("-- MOS:Patch\n" + 
    				"select plan_type, plan_status, is_deployable from em_pc_plans where plan_guid = hextoraw(?)", planGuid);
    	}
		Assert.assertTrue("testGetPlanType failed to return results", result.getString() != null);

	}

	/**
	 * Only requires that the DAO reports at least one plan type.
	 */
	@Test
	public void testGetPlanTypes() throws Exception
	{
		initPatchPlan();

		List<PlanType> result = emPlanDao.getPlanTypes();
		Assert.assertTrue("testGetPlanTypes failed to return results", result.size() > 0);

	}

	/**
	 * The Boolean is unboxed by assertTrue, so the test needs a true result for TARGET_GUID.
	 */
	@Test
	public void testIsUsingNewCollector() throws Exception
	{
		initPatchPlan();
		Boolean result = emPlanDao.isUsingNewCollector(user, TARGET_GUID);
		Assert.assertTrue("testIsUsingNewCollector failed to return results", result);
	}

	/**
	 * Fails only if initUAPatchPlan asserts or the lookup throws SQLException; nothing else is
	 * checked.
	 */
	@Test
	public void testPerformUAAnalysis() throws SQLException
	{
		initUAPatchPlan();
		
		PlanAnalysisResult analysisResult = null;

		PlanUtils.getPlanGuid(UA_PLAN_NAME, conn); 
	}

	/**
	 * Looks the plan up by name, takes the first match, loads its FULL details and walks the first
	 * home group's messages and conflict sets. The values read are discarded; the walk only
	 * exercises the getters.
	 */
	@Test
	public void testGetPatchPlanDetails()
	{
		initPatchPlan();
		
		try 
		{
			List<PlanInfo> planList = filterByPlanName(PATCH_PLAN_NAME);
			
			PlanInfo plan = null;
			// If filterByPlanName returned null, this test is false, the else branch calls get(0)
			// on null, and the resulting NullPointerException is turned into a failure by the
			// catch below.
			if (planList != null && planList.size() == 0)
			{
				Assert.assertTrue("Filter by plan name failed to return results.  "
						+ "Can't proceed to get Patch Plan details", false);
			}
			else
			{
				plan = planList.get(0);
			}
			
			if (plan != null)
			{
				PlanDetailsResult planResult = getPlanDetails(plan.getGuid(), PlanSubsetType.FULL, plan.getPlanType());
				if (!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode()))
					Assert.assertTrue("Failed : Patch Plan did not return any details.", false);
	
				// Analysis results can be absent, so the home-group walk happens only when both
				// details and analysis results exist.
				if (planResult.getPlanDetails() != null && planResult.getPlanDetails().getAnalysisResults() != null) {
					AnalysisResults analysisResults = planResult.getPlanDetails().getAnalysisResults();

					if (analysisResults.getValidation().getHomeGroup() != null) 
					{
						String hostName = analysisResults.getValidation().getHomeGroup().get(0).getHostName();
						String orgHome = analysisResults.getValidation().getHomeGroup().get(0).getOracleHome();
						String orgId = analysisResults.getValidation().getHomeGroup().get(0).getOrgId();

						// Each nested list wrapper is checked for null, and the first element is
						// read only when the list has entries.
						if (analysisResults.getValidation().getHomeGroup().get(0).getMessageList() != null)
						{
							List<Message> messages = analysisResults.getValidation().getHomeGroup().get(0).getMessageList().getMessage();
							if (messages.size() > 0)
							{
								String str = messages.get(0).getMessageId();
								str = messages.get(0).getSeverity();
								str = messages.get(0).getText();
							}
						}
						
						if (analysisResults.getValidation().getHomeGroup().get(0).getConflictSetList() != null)
						{
							List<ConflictSet> conflicts = analysisResults.getValidation().getHomeGroup().get(0).getConflictSetList().getConflictSet();
							if (conflicts.size() > 0)
							{
								String str = conflicts.get(0).getIssueGuid();
								str = conflicts.get(0).getRequestedDate();
								str = conflicts.get(0).getRequestStatus();
							}

						}
					}
				}
			}
		}
		catch (Exception e)
		{
			Assert.assertTrue("Exception occured in QAPlanDao's method testGetPatchPlan --" + e.getMessage(), false);
		}
	}	// end of testGetPatchPlanDetails	

	/**
	 * Same lookup as the patch-plan details test, for the upgrade plan; then it reads the getters
	 * of the first PatchPlan when the patch list is non-empty.
	 */
	@Test
	public void testGetUpgradePlanDetails()
	{
		initUAPatchPlan();
		
		try 
		{ 	
			List<PlanInfo> planList = filterByPlanName(UA_PLAN_NAME);
			
			PlanInfo plan = null;
			if (planList != null && planList.size() == 0)
			{
				Assert.assertTrue("Filter by plan name failed to return results.  "
						+ "Can't proceed to get UA Plan details", false);
			}
			else
			{
				plan = planList.get(0);
			}
			
			if (plan != null)
			{
				PlanDetailsResult planResult = getPlanDetails(plan.getGuid(), PlanSubsetType.FULL, plan.getPlanType());
				if (!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode()))
					Assert.assertTrue("Failed : UA Plan did not return any details.", false);
	
				if (planResult.getPlanDetails() != null && planResult.getPlanDetails().getPatchList() != null
						&& !planResult.getPlanDetails().getPatchList().isEmpty()) 
				{
					
					PatchPlan patchList = planResult.getPlanDetails().getPatchList().get(0);
					String str = patchList.getAbstract();
					patchList.getClassificationId();
					patchList.getMoleculePatchAbstract();
					patchList.getMoleculePatchId();
					patchList.getPatchFlag();
					patchList.getPatchGuid();
					patchList.getPatchType();
					patchList.getProduct();
					patchList.getProductId();
					patchList.getReleaseLong();
					patchList.getTargetGuid();
					patchList.getTargetName();
					patchList.getTargetType();
					patchList.getTypeDisplayName();
				}
			}
		}
		catch (Exception e)
		{
			Assert.assertTrue("Exception occured in QAPlanDao's method testGetUpgradePlan --" + e.getMessage(), false);
		}
	}	// end of testGetUpgradePlanDetails	

	/**
	 * Makes sure both shared plans exist, then deletes them in one call. Later tests that need
	 * them recreate them through the init methods.
	 */
	@Test
	 public void testDeletePlans() throws Exception
	 {
		initPatchPlan();
		initUAPatchPlan();

		 List<String> planIds = new ArrayList<String>();
		 String planGuid = PlanUtils.getPlanGuid(PATCH_PLAN_NAME, conn); 
		 planIds.add(planGuid);
		 
		 planGuid = PlanUtils.getPlanGuid(UA_PLAN_NAME, conn); 
		 planIds.add(planGuid);
		 
		 PlansDeleteResult result = emPlanDao.deletePlans(planIds);

		 Assert.assertTrue("testDeletePlans failed", result.getCode() == PlanReturnCode.SUCCESS);
	 }

	 /**
	  * Three release elements, each with one annotation child; the parser must return at least one
	  * Release.
	  */
	 @Test
	 public void releasesXmlToList() throws ServiceException
	 {
		 String toReleaseDetails = "<releases>\n" + 
			 		"  <release cid=\"567\" name=\"11.1.0.7.0\" long_name=\"Oracle 11.1.0.7.0\" aru_id=\"80111070\" certified=\"Y\" terminal_yn=\"Y\">\n" + 
			 		"    <annotation id=\"PATCHES_STILL_PRODUCED\"/>\n" + 
			 		"  </release>\n" + 
			 		"  <release cid=\"1413\" name=\"11.2.0.2.0\" long_name=\"Oracle 11.2.0.2.0\" aru_id=\"80112020\" certified=\"Y\" terminal_yn=\"N\">\n" + 
			 		"    <annotation id=\"PATCH_SUPPORT_TO_EXPIRE_WITHIN_YEAR\"/>\n" + 
			 		"  </release>\n" + 
			 		"  <release cid=\"569\" name=\"10.2.0.5\" long_name=\"Oracle 10.2.0.5\" aru_id=\"80102050\" certified=\"Y\" terminal_yn=\"Y\">\n" + 
			 		"    <annotation id=\"PATCHES_STILL_PRODUCED\"/>\n" + 
			 		"  </release>\n" + 
			 		"</releases>";
		 
		 List<Release> list = emPlanDao.releasesXmlToList(toReleaseDetails);
		 Assert.assertTrue(list != null && list.size() > 0);
	 }

	 /**
	  * A release element without any annotation child must still produce an entry.
	  */
	 @Test
	 public void releasesXmlToListNoAnnotation() throws ServiceException
	 {
		 String toReleaseDetails = "<releases>\n" + 
			 		"  <release cid=\"567\" name=\"11.1.0.7.0\" long_name=\"Oracle 11.1.0.7.0\" aru_id=\"80111070\" certified=\"Y\" terminal_yn=\"Y\">\n" + 
			 		"  </release>\n" +  
			 		"</releases>";
		 
		 List<Release> list = emPlanDao.releasesXmlToList(toReleaseDetails);
		 Assert.assertTrue(list != null && list.size() > 0);
	 }

	 /**
	  * A root element other than releases must give an empty list, neither null nor an exception.
	  */
	 @Test
	 public void releasesXmlToListWrongXml() throws ServiceException
	 {
		 String toReleaseDetails = "<noreleases/>";
		 
		 List<Release> list = emPlanDao.releasesXmlToList(toReleaseDetails);
		 Assert.assertTrue(list != null && list.size() == 0);
	 }

	 /**
	  * An exception from the DAO is swallowed, so results stays null and the assertion below
	  * fails.
	  */
	 @Test
	 public void getUpgradeEnabledProducts() throws PatchBusinessException
	 {
		 List results = null;
		 try {
			results = emPlanDao.getUpgradeEnabledProducts(user);
		} 
		 catch (Exception e) 
		 {
			 // ignored; the result is checked below
		}
		 Assert.assertTrue(results != null && results.size() > 0);
	 }
	 
	 @Test
	 public void refreshResolutionRequests() throws PatchBusinessException
	 {
		 EmResolutionDao resolutionDao = new EmResolutionDao();
		 // The lock is released only if it was acquired. An exception from acquiring it, from the
		 // refresh or from releasing it fails the test.
		 boolean bHaveLock = false;
		 try
		 {
			 try 
			 {
				 // An assertion failure from the inner catch is an Error, so the outer
				 // catch(Exception) does not intercept it; the finally block still runs, with
				 // bHaveLock false.
				 bHaveLock = resolutionDao.getRefreshLock();
			 }
			 catch (Exception e)
			 {
				 Assert.assertTrue("Exception occured in QAPlanDao's method refreshResolutionRequests --" + e.getMessage(), false);
			 }
			 // Refreshes only while holding the lock; when it is not granted, the test passes
			 // without refreshing.
			 if (bHaveLock)
			 {
				 resolutionDao.refreshResolutionRequests();
			 }
		 }
		 catch (Exception e)
		 {
			 Assert.assertTrue("Exception occured in QAPlanDao's method refreshResolutionRequests --" + e.getMessage(), false);
		 }
		 finally
		 {
			 try
			 {
				 if (bHaveLock)
				 {
					 resolutionDao.releaseRefreshLock();
				 }
			 }
			 catch (Exception e)
			 {
				 Assert.assertTrue("Exception occured in QAPlanDao's method refreshResolutionRequests --" + e.getMessage(), false);
			 }
		 }
	 }

	 /**
	  * No init call here, so it runs only when the shared patch plan is already there. Nothing is
	  * asserted; the test fails only if the DAO throws.
	  */
	 @Test
	 public void performResolutionRequest() throws Exception
	 {
    	String planGuid = PlanUtils.getPlanGuid(PATCH_PLAN_NAME, conn); 
    	if (planGuid != null && !planGuid.isEmpty())
    	{
			String issueGuid = "";
			PlanType type = PlanType.fromString("PATCH");
			emPlanDao.performResolutionRequest(planGuid, issueGuid, type);
    	}
	 }

	 /**
	  * Like performResolutionRequest: it runs only when the patch plan exists and fails only if
	  * the DAO throws.
	  */
	 @Test
	 public void replaceWithResolution() throws Exception
	 {
    	String planGuid = PlanUtils.getPlanGuid(PATCH_PLAN_NAME, conn); 
    	if (planGuid != null && !planGuid.isEmpty())
    	{
			String issueGuid = "";
			PlanType type = PlanType.fromString("PATCH");
			emPlanDao.replaceWithResolution(planGuid, issueGuid, type);
    	}
	 }

	/*
	 * returns the result of the plan edit
	 */
	public PlanResult editPlan(String planGuid, PatchProcessType processType, PlanType planType) {
		// Turns every patch found by the edit search into a PatchPlan, stamps each with the fixed
		// target fields, and sends them with the given process type. Warnings are ignored and the
		// inclusion reason is ADD_FROM_SEARCH, the same as when the plan was created.
		EditPlanContext editPlanContext = new EditPlanContext();
		editPlanContext.setPlanId(planGuid);
		List<Patch> patches = getPatchesBasedOnSearch(PATCH_FOR_EDIT_PLAN, PLATFORM_FOR_EDIT_PLAN, RELEASE_FOR_EDIT_PLAN);
		ArrayList<PatchPlan> patchPlans = new ArrayList<PatchPlan>();
		PlanResult editPlanResult = null;

		try {
			// An empty search result gives an empty patch list, and the edit is still sent.
			for (int i = 0; i < patches.size(); i++) {
				PatchPlan patchPlan = PatchUtils.convertToPatchPlanObject(patches.get(i));
				patchPlan.setTargetGuid(TARGET_GUID);
				patchPlan.setTargetName(TARGET_NAME);
				patchPlan.setTargetType(TARGET_TYPE);
				patchPlan.setTypeDisplaName(TARGET_DISPLAY_TYPE);
				patchPlan.setOracleHome(ORACLE_HOME);
				patchPlan.setHostName(HOST_NAME);
				patchPlans.add(patchPlan);
			}
			editPlanContext.setPlanId(planGuid);
			editPlanContext.setDescription("edit description and add a patch");
			editPlanContext.setPlanType(planType);
			editPlanContext.setPatchList(patchPlans);
			editPlanContext.setProcessType(processType);
			editPlanContext.setIgnoreWarnings(true);
			editPlanContext.setIncludedFrom(PatchInclusionReason.ADD_FROM_SEARCH);
			
			editPlanResult = emPlanDao.editPlan(editPlanContext);
		} catch (Exception e) {
			Assert.assertTrue("Exception occured in QAEmPlanDao's method editPlan --" + e.getMessage(), false);

		}

		// If editPlan threw, the test has already failed in the catch block above. The getters
		// that follow only exercise the result, and their values are discarded.
		String str = editPlanResult.getIsDeployable();
		str = editPlanResult.getIsUnique();
		str = editPlanResult.getMessage();
		str = editPlanResult.getPlanId();
		str = editPlanResult.getPlanName();
		int num = editPlanResult.getTotalPatches();
		// The valid-patch count replaces the total only when it is non-zero; both values are
		// discarded anyway.
		if (editPlanResult.getValidPatches() != 0)
		{
			num = editPlanResult.getValidPatches();
		}

		List<PatchPlan> arr = null;
		// Invalid and warning lists are read only when present, and only their sizes are used.
		if (editPlanResult.getInvalidPatches() != null)
		{
			arr = editPlanResult.getInvalidPatches();
			str = arr.size() + "";
		}

		arr = null;
		if (editPlanResult.getWarningPatches() != null)
		{
			arr = editPlanResult.getWarningPatches();
			str = arr.size() + "";
		}

		str = editPlanResult.getReturnCode().toString();

		return editPlanResult;

	}

	/**
	 * Filters the plan list by the "planName" key, with the same 0 and 10 arguments as
	 * testGetPlanList. Any exception is swallowed and null is returned, so callers must handle
	 * null.
	 */
	public List<PlanInfo> filterByPlanName(String planName)
	{
		HashMap<String, Object> queryMap = new HashMap<String, Object>();
		List<PlanInfo> results = null;
		queryMap.put("planName", planName);
		
		try 
		{
			results = emPlanDao.getPlanList(queryMap, 0, 10);
		}
		catch (Exception e){}

		return results;
	}
	
	// Edit Plan, change release
	public PlanResult editUpgradePlanToRelease(String planGuid) {
		EditPlanContext epc = new EditPlanContext();
		PlanResult result = null;

		epc.setPlanId(planGuid);
		epc.setToRelease(UPGRADE_TO_ANOTHER_RELEASE);
		epc.setPlanType(oracle.mos.patch.model.entities.enums.PlanType.UPGRADE);
		try {
			result = emPlanDao.editPlan(epc);
		} catch (PatchBusinessException e) {
			Assert.assertTrue("Exception occured in QAEmPlanDao's method editUpgradePlanToRelease --" + e.getMessage() + "", false);
		}

		return result;
	}

	// Get PlanDetails
	public PlanDetailsResult getPlanDetails(String planUUID,
			PlanSubsetType subset, PlanType planType) {

		PlanDetailsResult dr = null;

		try {
			dr = emPlanDao.getPlanDetails(planUUID, subset, planType);
		} catch (PatchBusinessException e) {
			Assert.assertTrue("Exception occured in QAEmPlanDao's method getPlanDetails --" + e.getMessage() + "", false);
		}

		return dr;
	}

	/*
	 * Create Upgrade plan
	 */
	public PlanResult createUpgradePlan(String planName)
	{
		String targetListStr = TARGET_GUID_LIST;
		
		CreatePlanContext context = new CreatePlanContext();
		context.setPlanName(planName);
		context.setPlanType(oracle.mos.patch.model.entities.enums.PlanType.UPGRADE);
		context.setTargetList(getTargetList(targetListStr));
		context.setToRelease(UPGRADE_TO_RELEASE);
		
		PlanResult planResult = null;
		
		try
		{
			planResult = emPlanDao.createPlan(context);
		}
		catch (PatchBusinessException e)
		{
			Assert.assertTrue("Exception occured in QAEmPlanDao's method createUpgradePlan --" + e.getMessage(), false);
		}
		return planResult;
	}
	
	/*
	 * Create Patch plan
	 */
	public PlanResult createPatchPlan(String planName, boolean ignoreWarning)
	{
		String targetListStr = TARGET_GUID_LIST;
		
		CreatePlanContext context = new CreatePlanContext();
		context.setPlanName(planName);
		context.setPlanType(oracle.mos.patch.model.entities.enums.PlanType.PATCH);
		context.setIncludedFrom(PatchInclusionReason.ADD_FROM_SEARCH);
		
		/*
		 * Getting patch list, maximum of 10 attempts
		 */
		List<PatchPlan> patchList = null;
		// Breaks on the first non-empty result. Each failed attempt retries at once with no delay;
		// the assertion fires on the tenth empty attempt, when i is 9, so at most ten searches
		// run.
		for (int i=0; i<10; i++)
		{
			patchList = getPatchList(PATCH_FOR_CREATE_PLAN, PLATFORM_FOR_CREATE_PLAN, RELEASE_FOR_CREATE_PLAN);
			if (patchList == null || patchList.isEmpty())
			{
				if (i == 9)
				{
					Assert.assertTrue("No patch was found. So it cannot create the patch plan.", false);
				}
			}
			else
			{
				break;
			}
		}
		// If the loop ended at i equal to 9, the assertion has already thrown, so this line always
		// sees a non-empty list.
		context.setPatchList(patchList);
		
		context.setTargetList(getTargetList(targetListStr));
		context.setIgnoreWarnings(ignoreWarning);
		
		PlanResult planResult = null;
		
		try
		{
			planResult = emPlanDao.createPlan(context);
		}
		catch (PatchBusinessException e)
		{
			Assert.assertTrue("Exception occured in QAEmPlanDao's method createPatchPlan --" + e.getMessage(), false);
		}
		return planResult;
	}
	
	/**
	 * Splits on commas without trimming: "A,B" gives [A, B], "A, B" keeps the leading space on "
	 * B", and "A," gives [A] because String.split drops trailing empty strings.
	 */
	public List<String> getTargetList(String targetListStr)
	{
		List<String> targetList = new ArrayList<String>();
		String[] targets = targetListStr.split(",");

		for (String target : targets)
		{
			targetList.add(target);
		}
		return targetList;
		
	}
	
	/**
	 * Converts each search hit to a PatchPlan; a failed conversion fails the test instead of
	 * skipping the patch.
	 */
	public List<PatchPlan> getPatchList(String patchId, String platformId, String releaseId)
	{
		ArrayList<PatchPlan> patchPlans = new ArrayList<PatchPlan>();
		
		List<Patch> patches = getPatchesBasedOnSearch(patchId, platformId, releaseId);
		
		for (Patch patch : patches)
		{
			try
			{
				patchPlans.add(PatchUtils.convertToPatchPlanObject(patch));
			}
			catch (Exception e)
			{
				Assert.assertTrue("Exception occured in QAEmPlanDao's method getPatchList --" + e.getMessage(), false);
			}
		}
		
		return patchPlans;
		
	}

	/**
	 * Builds one search from three IS filters on patch number, platform and release, serializes it
	 * with toARUSearchString and passes it with the value 1 to the ARU patch DAO.
	 */
	private List<Patch> getPatchesBasedOnSearch(String patchId, String platform, String release) {
	
		EmMosAruPatchDao service = new EmMosAruPatchDao();
		SearchData searchData = new SearchData();
		searchData.setSearchName("jUnitTestSearch");
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		filters.add(new SearchFilter(PatchFilterType.PATCH_NUMBER, SearchFilterOperatorType.IS, patchId));
		filters.add(new SearchFilter(PatchFilterType.PLATFORM, SearchFilterOperatorType.IS, platform));
		filters.add(new SearchFilter(PatchFilterType.RELEASE, SearchFilterOperatorType.IS, release));
		searchData.setFilters(filters);

		// Pre-filled with a fresh Results, so a failed search still returns through getPatch on a
		// real object instead of dereferencing null.
		Results results = new Results();
		try
		{
			results = service.search(1, searchData.toARUSearchString());
		}
		catch (BusinessException e)
		{
			// A BusinessException is only printed and does not fail the test; the caller gets
			// whatever the fresh Results holds, and createPatchPlan's retry loop tries again.
			System.out.println("search1");
			e.printStackTrace();
		}
		return results.getPatch();
	}

}
