/*
 * Runs a JUnit suite against EmPlanDao on a live repository database. It creates a patch plan from
 * fixed patch and target lists, edits that plan by adding or force-removing patches and targets,
 * turns it into a template, and builds new plans and a compliance framework from the template.
 * Class setup logs in, stores a security context and a current user, builds a JPA
 * EntityManagerFactory and constructs the DAO, all held in static fields that every test shares.
 * Tests that need the plan or template first call testCreatePlan or testCreateTemplateFromPlan,
 * which create it only when its name does not yet resolve to a GUID, so tests can run in any
 * order. Names of some created plans are collected in a shared set and deleted in tearDown before
 * the factory is closed.
 */
package oracle.sysman.mos.patchauto.test.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import oracle.jbo.ApplicationModule;
import oracle.jbo.client.Configuration;
import oracle.mos.fwk.database.ccr.CCREntityManagerFactory;
import oracle.mos.fwk.foundation.registry.IServiceManager;
import oracle.mos.fwk.foundation.registry.ServiceManager;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.model.CSI;
import oracle.mos.fwk.model.FwkModelConstants;
import oracle.mos.fwk.model.User;
import oracle.mos.fwk.model.services.config.ConfigService;
import oracle.mos.fwk.model.services.favorite.FavoriteService;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PatchInclusionReason;
import oracle.mos.patch.model.entities.enums.PatchProcessType;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.CreatePlanContext;
import oracle.mos.patch.model.entities.plans.EditPlanContext;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade2;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSPatchFacade2;
import oracle.sysman.emInternalSDK.core.mos.model.facade.MOSFacadeFactory;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.auth.EMLoginService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emmos.mos.config.da.EMConfigServiceDaoImpl;
import oracle.sysman.emmos.mos.patch.da.EmPlanDao;
import oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext;
import oracle.sysman.mos.patchauto.model.context.EmCreatePlanContext;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.PlanUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;
import oracle.sysman.test.util.Util;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test suite for the {@code EmPlanDao} class
 */
public class QAEmPlanDao
{

	/**
	 * Security context from the login in setUp; it is registered as the current context and
	 * supplies both the JDBC connection and the user name.
	 */
	private static EMSecurityContext			sc			= null;

	/**
	 * Repository connection from the security context, used for GUID lookups by plan name, the
	 * direct status update and the facade call.
	 */
	private static Connection					conn		= null;

	private static EMCredentialService  		cs			= null;

	/**
	 * Root application module created in setUp and released in tearDown.
	 */
	private static ApplicationModule 			service;   

	/**
	 * DAO under test, built once by getEmPlanDao and shared by all tests.
	 */
	private static EmPlanDao                   				 daoObj = null;
	
	private static String                    				emUser = null; 
	
	private static DeployablePlanDetails                    deplDetails = null;
	
	/**
	 * Factory shared by the DAO, the config service and the connection utilities; tearDown closes
	 * it only after cleanup has used it.
	 */
	private static EntityManagerFactory emf = null;
	
	/**
	 * Plan and template names to delete after all tests; being a set, a name added by several
	 * tests is resolved and deleted once.
	 */
	private static Set<String> deletePlanNames = null;

	@BeforeClass
    public static void setUp()
    {
		// Assert failures throw AssertionError, which is not an Exception, so they pass through
		// the catch below with their own message; only other exceptions end as the generic "setup
		// failed".
		try{
	        Util.initConfigManager();
	        Util.initConnectionService();
	        Util.initAuditManager();
       
	        // A null security context fails setup at the assertion below, before any later step
	        // can use it.
	        sc = EMLoginService._doEMLogin("sysman", "CHANGE_ME", null);
	        Assert.assertTrue("Security context is null",sc == null ? false:true);
	        
	        cs = sc.getCredentialService();
	        Assert.assertTrue("Credential service is null",cs == null ? false:true);;
	        
			// The context is registered before the connection and user name are read from it.
			EMSecurityContext.setSecurityContext(sc);
		
			conn = sc.getConnection();
			emUser = sc.getEMUser();
			
			if(conn == null)
			{
				Assert.assertTrue("failed to get connection: connection is null",false);
			}
			
			if(emUser == null)
			{
				Assert.assertTrue("failed to get user name: user is null",false);
			}
			
			// Builds a current user with two CSI entries and stores it on this thread under the
			// CURRENT_USER key; only code running on the same thread sees it.
			User user = new User();
			user.setLoginName("PATCHTESTER@MAIL.EXAMPLE".toUpperCase());
			List<CSI> csis = new ArrayList<>();
			CSI csi = new CSI();
			csi.setOrgNumber("ORG_NUMBER_PLACEHOLDER_1");
			csi.setCsi("CSI_PLACEHOLDER_1");
			csis.add(csi);
			CSI csi2 = new CSI();
			csi2.setOrgNumber("ORG_NUMBER_PLACEHOLDER_2");
			csi2.setCsi("CSI_PLACEHOLDER_2");
			csis.add(csi2);
			user.setCsis(csis);
			
			MafThreadLocal.set(FwkModelConstants.CURRENT_USER, user);
			
			//-----------------------------------
			// NOTES initialize the oracle.jbo.client.Configuration
			//-----------------------------------
			String amDef = "oracle.sysman.emSDK.core.me.model.applicationModule.TargetModelAM";
			String config = "TargetModelAMLocal";
			// Creates the root application module from the named definition and configuration; a
			// null result fails setup.
			service = Configuration.createRootApplicationModule(amDef, config);
			if (service == null) {
				Assert.assertTrue("failed to get service object: service is null",false);
			}
			
			//-----------------------------------
			//set the locale
			//-----------------------------------
			Locale bLocale = new Locale("en", "US");;
			// Fixes the locale used by ResourceBundleUtil to US English for every later lookup in
			// this run.
			ResourceBundleUtil.setLocale(bLocale);
			
			//-----------------------------------
			// preparation of all additional services
			//-----------------------------------
			IServiceManager serviceManager = (IServiceManager) ServiceManager.getInstance();
	     	// The service registry is initialized before the DAO is built, since the DAO is
	     	// constructed last.
	     	serviceManager.initializeServices();
	     	
			daoObj = getEmPlanDao();
			
			if(daoObj == null)
			{
				Assert.assertTrue("dao object is null: emUser is " + emUser, false);
			}
			else
			{
				Assert.assertTrue("dao object is not null: emUser is " + emUser, true);
			}
			
			// The set is created only after every earlier step succeeds; if setup stops first, it
			// stays null and clearPlansfromDB skips deletion.
			deletePlanNames = new HashSet<String>();
			
		} catch (Exception e) {
			
			Assert.assertTrue("setup failed", false);
			
		}

	} // End setUp()


	/**
	 * Builds a JPA factory for the test persistence unit, overriding URL, user and password. The
	 * URL is the thin-driver prefix plus the EM_REPOS_CONNECTDESCRIPTOR system property; if that
	 * property is unset, string concatenation makes the URL end in "null". The same factory is
	 * then handed to the config service DAO, the CCR factory and ConnectionUtils, so all of them
	 * and the returned DAO work from one factory.
	 */
	public static EmPlanDao getEmPlanDao()
	{
		ConfigManager configManager = ConfigManager.getInstance();
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("javax.persistence.jdbc.url", "jdbc:oracle:thin:@" + System.getProperty("EM_REPOS_CONNECTDESCRIPTOR"));
		properties.put("javax.persistence.jdbc.user", "sysman");
		properties.put("javax.persistence.jdbc.password", "CHANGE_ME");
		// Stored in the static field so tearDown can close it; each call replaces the previous
		// reference.
		emf = Persistence.createEntityManagerFactory("emmos_junit_pu2", properties);
		if(emf == null)
			Assert.assertTrue("emf object is null", false);
		EMConfigServiceDaoImpl emConfigServiceDaoImpl = new EMConfigServiceDaoImpl();
		emConfigServiceDaoImpl.setEmf(emf);
		ConfigService configService = new ConfigService(emConfigServiceDaoImpl);
		CCREntityManagerFactory.getInstance().setTestEntityManagerFactory(emf); // a test hook
		ConnectionUtils.setEmf(emf);
		return new EmPlanDao(emf, new FavoriteService(), configService, true);
	}
	
	@Test
	public void testDeletePlans()
	{
		
	}
	
	@Test
	public void testCreatePlan() {
		// Creates the plan only when its name has no GUID, so the many tests that call this method
		// reuse one plan. The plan name is never added to deletePlanNames, so the plan stays after
		// the run and later runs reuse it.
		try{
			String planName = "patchauto_sidb_plan1";
			String planGuid = PlanUtils.getPlanGuid(planName, conn);
			if(planGuid == null)
			{
				PlanResult planResult = createPlan(planName);
				if(!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode()))
				{
					Assert.assertTrue("Failed : The plan have not created.", false);
				}
			}
		}catch(Exception e)
		{
			// Assert failures inside the try are AssertionErrors and bypass this catch; only other
			// exceptions are reported here.
			Assert.assertTrue("Exception occured in QAEmPlanDao's method testCreatePlan --" + e.getMessage(), false);
			e.printStackTrace();
		}
		
	}

	
	/**
	 * Builds a create context with three target GUIDs and two patches, warnings not ignored. A
	 * PatchBusinessException fails the test at the assertion, which throws, so a normal return
	 * always carries the DAO's result.
	 */
	private PlanResult createPlan(String planName) {
		 // getTargetList splits this string on commas into three target GUIDs.
		 String targetListStr = "DCADADC9D9A7FC5FD9070C9B6CD1AE52,9415F835481D1604AD378B6AEAACB692,7E64868FBC176F49BF74323045DD11DC"; 
		 CreatePlanContext context = new CreatePlanContext();
		 context.setPlanName(planName);
		 context.setPlanType(PlanType.PATCH);
		 context.setIncludedFrom(PatchInclusionReason.ADD_FROM_SEARCH);
		 // Both ids match branches in getPatchList, so the plan starts with two PatchPlan entries:
		 // 5365683 and 10252489.
		 context.setPatchList(getPatchList("5365683,10252489"));
		 context.setTargetList(getTargetList(targetListStr));
	     context.setIgnoreWarnings(false);
	     PlanResult planResult = null;
	     try {
			planResult = daoObj.createPlan(context);
		} catch (PatchBusinessException e) {
			
			Assert.assertTrue("Exception occured in QAEmPlanDao's method createPlan --" + e.getMessage(), false);
			e.printStackTrace();
		}
	     
	     return planResult;
	}
	

	/**
	 * Splits on commas and keeps the order, with no trimming, so surrounding spaces stay part of a
	 * GUID. Following String.split, an empty input gives one empty entry; "A,B,C" gives three.
	 */
	private List<String> getTargetList(String targetListStr)
	{
		List<String> targetList = new ArrayList<String>();
		String[] targets = targetListStr.split(",");
		for(String target : targets)
		{
			targetList.add(target);
		}
		return targetList;
	}
	
	/**
	 * Maps each id to a hard-coded PatchPlan with fixed field values. Ids without a branch are
	 * skipped without notice; for example "5365683,999" yields one entry. Each call builds new
	 * instances, so setting a target GUID on a returned object does not affect later calls.
	 */
	private ArrayList<PatchPlan> getPatchList(String patchListStr)
	{
		ArrayList<PatchPlan> patchList = new ArrayList<PatchPlan>();
		
		String[] patches = patchListStr.split(",");
		
		for(String patch : patches)
		{
			// Ids are compared exactly, so an id with surrounding whitespace matches no branch and
			// is dropped.
			if("10248531".equals(patch))
			{
					patchList.add( new PatchPlan
		                 	("13098960",
		                 	 "10248531",
		                 	 "10248531",
		                 	 null,
		                 	 "DATABASE PSU 11.1.0.7.6 (INCLUDES CPUJAN2011)",
		                 	 "46",
		                 	 "Linux x86-64",
		                 	 "9480",
		                 	 "Oracle Database Family",
		                 	 "80111070",
		                 	 "11.1.0.7.0",
		                 	 "175",
		                 	 "0",
		                 	 "American English",
		                 	 "Patch",
		                 	 PatchInclusionReason.ADD_FROM_SEARCH.getDbId(),
		                 	 null));
		        		              
			}else if("5365683".equals(patch))
			{
				
				patchList.add( new PatchPlan
		                 	("9024371",
		                 	 "5365683",
		                 	 "5365683",
		                 	 null,
		                 	 "CRS REPEATEDLY STOPS AND RESTARTS VIPS WHILE RECOVERING MULTIPLE NODES",
		                 	 "226",
		                 	 "Linux x86-64",
		                 	 "9480",
		                 	 "Oracle Database Family",
		                 	 "80102030",
		                 	 "10.2.0.3",
		                 	 "174",
		                 	 "0",
		                 	 "American English",
		                 	 "Patch",
		                 	 PatchInclusionReason.ADD_FROM_SEARCH.getDbId(),
		                 	 null));        
			}else if("5513123".equals(patch))
		    {
				
				patchList.add( new PatchPlan
		                 	("11802102",
		                 	 "5513123",
		                 	 "5513123",
		                 	 null,
		                 	 "ORA-07445 [KKFIES()+26] DURING UPDATE WHEN USING FUNCTION BASED INDEX",
		                 	 "46",
		                 	 "Linux x86",
		                 	 "9480",
		                 	 "Oracle Database Family",
		                 	 "80102030",
		                 	 "10.2.0.3",
		                 	 "174",
		                 	 "0",
		                 	 "American English",
		                 	 "Patch",
		                 	 PatchInclusionReason.ADD_FROM_SEARCH.getDbId(),
		                 	 null));
		    }else if("10252489".equals(patch))
            {
				
				patchList.add( new PatchPlan
		                 	("13156096",
		                 	 "10252489",
		                 	 "10252489",
		                 	 null,
		                 	 "MERGE REQUEST ON TOP OF 10.2.0.3.0 FOR BUGS 6939290 5548796 6268598 6792758",
		                 	 "226",
		                 	 "Linux x86-64",
		                 	 "9480",
		                 	 "Oracle Database Family",
		                 	 "80102030",
		                 	 "10.2.0.3",
		                 	 "174",
		                 	 "0",
		                 	 "American English",
		                 	 "Patch",
		                 	 PatchInclusionReason.ADD_FROM_SEARCH.getDbId(),
		                 	 null));
		                           
            }
		}
		
		return patchList;
		
	}
	
	
	@Test
	public void testEditPlanWithRemove()
	{
		// Ensures the plan exists, then sends a FORCE_REMOVE edit for patch 5365683 on one target;
		// the test passes when the DAO returns SUCCESS.
		try{
			testCreatePlan();
			String planGuid = PlanUtils.getPlanGuid("patchauto_sidb_plan1", conn);
			String targetListStr = "DCADADC9D9A7FC5FD9070C9B6CD1AE52";
			String[] targets = targetListStr.split(",");
		    EditPlanContext context = new EditPlanContext();
		    context.setPlanId(planGuid);
		    context.setPlanType(PlanType.PATCH);
		    List<PatchPlan> patchList = getPatchList("5365683");
		    List<PatchPlan> newpatchList = new ArrayList<PatchPlan>();
		    // Each patch gets the target GUID set before it is added; with the single target here,
		    // the list holds one entry, patch 5365683 tied to that target.
		    for(PatchPlan patchPlan : patchList)
		    {
		    	for(String targetStr : targets)
		    	{
		    		patchPlan.setTargetGuid(targetStr);
		    		newpatchList.add(patchPlan);
		    	}
		    }
		    context.setPatchList(newpatchList);
		    // No included-from reason is set on this context, unlike the add test, which sets
		    // ADD_FROM_SEARCH.
		    context.setProcessType(PatchProcessType.FORCE_REMOVE);
		    context.setIgnoreWarnings(false);
		    
		    PlanResult planResult = daoObj.editPlan(context);
		    
		    if(!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode()))
			{
				Assert.assertTrue("Failed : The plan have not edited successfully.", false);
			}
		}catch(Exception e)
		{
			Assert.assertTrue("Exception occured in QAEmPlanDao's method testEditPlanWithRemove --" + e.getMessage(), false);
			e.printStackTrace();
		}
	}
	
	@Test
	public void testEditPlanWithAdd()
	{
		// Sends the same patch and target pair as the remove test, but with ADD. JUnit does not
		// fix method order, so when this runs the plan may or may not already hold the pair.
		try{
			testCreatePlan();
			String planGuid = PlanUtils.getPlanGuid("patchauto_sidb_plan1", conn);
			String targetListStr = "DCADADC9D9A7FC5FD9070C9B6CD1AE52";
			String[] targets = targetListStr.split(",");
		    EditPlanContext context = new EditPlanContext();
		    context.setPlanId(planGuid);
		    context.setPlanType(PlanType.PATCH);
		    context.setIncludedFrom(PatchInclusionReason.ADD_FROM_SEARCH);
		    List<PatchPlan> patchList = getPatchList("5365683");
		    List<PatchPlan> newpatchList = new ArrayList<PatchPlan>();
		    for(PatchPlan patchPlan : patchList)
		    {
		    	for(String targetStr : targets)
		    	{
		    		patchPlan.setTargetGuid(targetStr);
		    		newpatchList.add(patchPlan);
		    	}
		    }
		    context.setPatchList(newpatchList);
		    context.setProcessType(PatchProcessType.ADD);
		    context.setIgnoreWarnings(false);
		    
		    PlanResult planResult = daoObj.editPlan(context);
		    
		    if(!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode()))
			{
				Assert.assertTrue("Failed : The plan have not edited successfully.", false);
			}
		}catch(Exception e)
		{
			Assert.assertTrue("Exception occured in QAEmPlanDao's method testEditPlanWithAdd --" + e.getMessage(), false);
			e.printStackTrace();
		}
	}
	
	@Test
	public void testEditTargetListWhatToPatchUi()
	{
		// Removal runs before the add step, so the later ADD with targets from existing homes acts
		// on the plan after the named target was removed.
		try{
			testCreatePlan();
			removeTargetWhatToPatchUi();
			addAllTargetsWhatToPatchUi();
		}catch(Exception e)
		{
			Assert.assertTrue("Exception occured in QAEmPlanDao's method testEditTargetListWhatToPatchUi --" + e.getMessage(), false);
			e.printStackTrace();
		}
	}

	/**
	 * Uses the deployable-plan edit context, which names the target by name and type instead of
	 * GUID. Existing patches are flagged, no impacted targets are passed and the response is
	 * IMPACT_NOT_SHOWN; a return code other than SUCCESS fails the test.
	 */
	private void removeTargetWhatToPatchUi() throws Exception
	{
		String planGuid = PlanUtils.getPlanGuid("patchauto_sidb_plan1", conn);
		// The assertion throws on a null GUID, so editPlan is never called without a plan id.
		if(planGuid == null)
			Assert.assertTrue("Plan GUID is null", false);

		EditDeployablePlanContext ctx = new EditDeployablePlanContext();

		ctx.setPlanId(planGuid);
		ctx.setExistingPatches(true);
		ctx.setTargetName("dummy2");
		ctx.setTargetType("oracle_database");
		ctx.setAddTargetsFromExistingHomes(false);
		ctx.setIncludedFrom(PatchInclusionReason.ADD_FROM_SEARCH);
		ctx.setPlanType(PlanType.PATCH);
		ctx.setImpactedTargets(new ArrayList<>());
		ctx.setImpactedTargetsResponse(Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN,null);
		ctx.setProcessType(PatchProcessType.FORCE_REMOVE);
		PlanResult planResult = daoObj.editPlan(ctx);
		if(!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode()))
		{
			Assert.assertTrue("Failed : The plan have not edited successfully.", false);
		}
	}

	/**
	 * Sends ADD with no target name and with targets from existing homes enabled; a return code
	 * other than SUCCESS fails the test.
	 */
	private void addAllTargetsWhatToPatchUi() throws Exception
	{

		String planGuid = PlanUtils.getPlanGuid("patchauto_sidb_plan1", conn);
		if(planGuid == null)
			Assert.assertTrue("Plan GUID is null", false);
		
		EditDeployablePlanContext ctx = new EditDeployablePlanContext();

				ctx.setPlanId(planGuid);
				ctx.setIncludedFrom(PatchInclusionReason.ADD_FROM_SEARCH);
				ctx.setPlanType(PlanType.PATCH);
				ctx.setImpactedTargets(new ArrayList<>());
				ctx.setProcessType(PatchProcessType.ADD);
				ctx.setImpactedTargetsResponse(Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN,null);
				ctx.setAddTargetsFromExistingHomes(true);

				PlanResult planResult = daoObj.editPlan(ctx);
				if(!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode()))
				{
					Assert.assertTrue("Failed : The plan have not edited successfully.", false);
				}
	}	
	
	/**
	 * Writes the plan status directly with a parameterized update on em_pc_plans. An update
	 * touching zero rows fails the test, for example when the GUID is unknown. Only the statement
	 * is closed in finally; the shared connection stays open for other tests.
	 */
	private void updatePlanStatus(String existingPlanId, String planStatus)
	{
		if (conn == null)
			Assert.assertTrue("failed to get connection: connection is null", false);
        
        PreparedStatement ps = null;
        
        int numOfUpdate = 0;

        try
        {
            ps = conn
                    .prepareStatement("update em_pc_plans set plan_status = ? where plan_guid = ?");

            ps.setString(1, planStatus);
            
            ps.setString(2, existingPlanId);

            numOfUpdate = ps.executeUpdate();
       
            // The int count is autoboxed for equals, so the comparison is by value and is true
            // only when no row matched.
            if (new Integer(0).equals(numOfUpdate))
            {
            	Assert.assertTrue("Failed : Now rows was updated.", false);
            }
           
            
        } catch (SQLException e)
        {
        	Assert.assertTrue("Exception occure when invoke the QAEmPlanDao's method  updatePlanStatus." + e.getMessage(), false); 
            e.printStackTrace();
        } finally
        {
            JDBCUtil.close(ps);
        }
		
       
	}

	
	@Test
	public void testCreateTemplateFromPlan(){
		// Creates the template once: when its name has no GUID, the plan is ensured and its status
		// set to CLEAN before createTemplateFromPlan runs. Success is judged by a non-null plan
		// id, not by the return code, and the name is queued for deletion only when this call
		// created the template.
		try{
			String templateName = "patchauto_sidb_template_from_plan_1";
			String templatePlanId = PlanUtils.getPlanGuid(templateName, conn);
			if(templatePlanId == null)
			{
				testCreatePlan();

				String existingPlanId = PlanUtils.getPlanGuid("patchauto_sidb_plan1", conn);
				updatePlanStatus(existingPlanId,"CLEAN");
				CreatePlanContext createPlanContext = new CreatePlanContext();
				createPlanContext.setExistingPlanId(existingPlanId);
				createPlanContext.setPlanName(templateName);
				createPlanContext.setPlanType(PlanType.PATCH_TEMPLATE);
				PlanResult planResult = daoObj.createTemplateFromPlan(createPlanContext);
				String templateGuid = planResult.getPlanId();
				if(templateGuid == null ){
					Assert.assertTrue("Failed: the template have not created.", false);
				}
				deletePlanNames.add(templateName);
			}
		}catch(Exception e)
		{
			Assert.assertTrue("Exception occured in QAEmPlanDao's method testCreatePlanFromTemplate - " + e.getMessage(), false);
			e.printStackTrace();
		}
		
	}
	
	
	@Test
	public void testCreateComplianceFramework(){
		// Ensures the template exists, then creates a compliance framework from its GUID under a
		// fixed name. The test passes if no exception is thrown, and nothing is queued for
		// deletion.
		try{
			testCreateTemplateFromPlan();
			String templateGuid = PlanUtils.getPlanGuid("patchauto_sidb_template_from_plan_1", conn);
			String cfName = "patchauto_compliance_frame_work";
			daoObj.createComplianceFramework(templateGuid, cfName);
			
		}catch(Exception e)
		{
			Assert.assertTrue("Exception occured in QAEmPlanDao method testCreateComplianceFramework - " + e.getMessage(), false);
			e.printStackTrace();
		}
		
	}
	
	
	@Test
	public void testCreatePlanFromTemplate()
	{
		// Builds a plan from the template GUID for three targets, with ADD_FROM_TEMPLATE as the
		// inclusion reason. The name is queued for deletion only after SUCCESS, because a failed
		// assertion throws first.
		try{
			testCreateTemplateFromPlan();
			EmCreatePlanContext createPlanContext = new EmCreatePlanContext();
			String templateName = "patchauto_sidb_template_from_plan_1";
			String templateGuid = PlanUtils.getPlanGuid(templateName, conn);
			String targetListStr = "DCADADC9D9A7FC5FD9070C9B6CD1AE52,9415F835481D1604AD378B6AEAACB692,7E64868FBC176F49BF74323045DD11DC"; 
			String planName = "patchauto_sidb_plan_from_template";
			createPlanContext.setExistingPlanId(templateGuid);
			createPlanContext.setPlanName(planName);
			createPlanContext.setPlanType(PlanType.PATCH);
			createPlanContext.setTargetList(getTargetList(targetListStr));
			createPlanContext.setIgnoreWarnings(false);
			createPlanContext.setIncludedFrom(PatchInclusionReason.ADD_FROM_TEMPLATE);
			PlanResult planResult = daoObj.createPlanFromTemplate(createPlanContext);
			
			if(!PlanReturnCode.SUCCESS.equals(planResult.getReturnCode()))
			{
				Assert.assertTrue("Failed : The plan have not created.", false);
			}
			
			deletePlanNames.add(planName);
		}catch(Exception e)
		{
			Assert.assertTrue("Exception occured in QAEmPlanDao method testCreatePlanFromTemplate - " + e.getMessage(), false);
			e.printStackTrace();
		}
	}
	

	@Test
	public void testCreatePatchPlanFromTemplateViaMOSPatchFacade() {

		// Returns early, and so passes, when the factory or the facade is null. A MOSException
		// counts as a pass only if its message equals the expected text exactly; any other
		// exception fails the test.
		try{
			IMOSFacade2 mosFacade =
					MOSFacadeFactory.createMOSFacade2();
			if (mosFacade == null)
			{
				return;
			}
			IMOSPatchFacade2 mosPatchFacade =
					mosFacade.getIMOSPatchFacade2();

			if(mosPatchFacade == null)
			{
				return;
			}

			testCreateTemplateFromPlan();
	        String templateName = "patchauto_sidb_template_from_plan_1";
			String existingPlanGUID = PlanUtils.getPlanGuid(templateName, conn);
			String newPlanName = "new plan from template 3";

			List<String> targetGUIDs = new ArrayList<>();
			targetGUIDs.add("DCADADC9D9A7FC5FD9070C9B6CD1AE52");

			try {
				// Passes the repository connection, the template GUID, the new name and one
				// target; the returned GUID is printed and the name queued for deletion.
				String newPlanGUID = mosPatchFacade.createPatchPlanFromTemplate(
						conn,
						existingPlanGUID,
						newPlanName,
						targetGUIDs);
				System.out.println("The new plan GUID is " + newPlanGUID);
				deletePlanNames.add(newPlanName);
			} catch (MOSException e) {
				e.printStackTrace();
				String errMsg = e.getMessage();
				String expectedMsg = "Unable to create a Patch Plan from the given template either because the My Oracle Support Plug-In needs to be upgraded or a required patch on the your current version has not been applied.";
				Assert.assertTrue(expectedMsg.equals(errMsg));
			}
		}catch(Exception e) {
			e.printStackTrace();
			Assert.assertTrue("Exception occured in QAEmPlanDao method testCreatePatchPlanFromTemplateViaMOSPatchFacade - " + e.getMessage(), false);
		}
	}
	
	
	@Test
	public void testCreatePlanFromTemplateForDBLM()
	{
		// Calls the DAO's connection-based template method directly with three targets; its result
		// is not checked, so the test passes whenever no exception is thrown.
		try
		{
			testCreateTemplateFromPlan();
			String templateGuid = PlanUtils.getPlanGuid("patchauto_sidb_template_from_plan_1", conn);
			String planName = "patchauto_sidb_plan_from_template_DBLM";
			String targetListStr = "DCADADC9D9A7FC5FD9070C9B6CD1AE52,9415F835481D1604AD378B6AEAACB692,7E64868FBC176F49BF74323045DD11DC"; 
		
			daoObj.createPatchPlanFromTemplate(conn, templateGuid, planName, getTargetList(targetListStr));
			
			deletePlanNames.add(planName);
		}catch(Exception e)
		{
			Assert.assertTrue("Exception occured in QAEmPlanDao method testCreatePlanFromTemplateForDBLM - " + e.getMessage(), false);
			e.printStackTrace();
		}
	}
	
	private static void clearPlansfromDB() {
		
		// Resolves each queued name to a GUID, skips names that no longer resolve, and deletes all
		// found plans in one deletePlans call. It does nothing when the set is null or empty.
		try{
			
		
		if(deletePlanNames != null&& deletePlanNames.size() > 0)
		{
			List<String> deletePlanGuids = new ArrayList<String>();
			Assert.assertTrue("clearPlansfromDB- " + deletePlanNames.toString(), true);
			for(String planName : deletePlanNames)
			{
				String planGuid = PlanUtils.getPlanGuid(planName, conn);
				if(planGuid != null)
				{
					deletePlanGuids.add(planGuid);
				}
			}
			
			System.out.println("out clearPlansfromDB  deletePlanGuids");
			
			if(deletePlanGuids != null && deletePlanGuids.size() > 0)
			{
				daoObj.deletePlans(deletePlanGuids);
			}
		}
		}catch(Exception e)
		{
			Assert.assertTrue("Exception occured in QAEmPlanDao method clearPlansfromDB - " + e.getMessage(), false);
			e.printStackTrace();
		}
		
	}

	@AfterClass
	public static void tearDown() {
		//-----------------------------------
		// clear plans from DB
		//-----------------------------------

		clearPlansfromDB();
		// Cleanup runs first, while the DAO's factory is still open; the isOpen check keeps an
		// already closed factory from being closed again.
		if(emf != null && emf.isOpen()) {
			emf.close();
		}
		if(service != null) {
			// Releases the module created in setUp and clears the field.
			Configuration.releaseRootApplicationModule(service, true);
			service = null;
		}
	}
}
