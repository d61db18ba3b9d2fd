/*
 * JUnit integration tests that run EmMosPatchRecommendationDaoBean against a live repository
 * database. Class setup builds a JPA EntityManagerFactory from system properties, registers it
 * with CCREntityManagerFactory and wraps it in the DAO held in a static field that every test
 * shares; class teardown closes the factory. JUnit builds a new instance for each test, so the
 * constructor logs in and stores the MOS session in MafThreadLocal before each test method runs.
 * Tests pass raw query maps keyed by "flag", "type", "name", "patch_number" or "description".
 * Suppression calls with an empty map must return empty lists, "FAILURE" or "false", while
 * recommendation calls must return rows, so those tests depend on what the repository holds.
 */
package oracle.sysman.emmos.mos.test.patch.da;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import oracle.mos.fwk.database.ccr.CCREntityManagerFactory;
import oracle.mos.fwk.exception.ServiceException;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.recommendations.PatchRecommendation;
import oracle.mos.patch.model.entities.recommendations.PatchRollupCount;
import oracle.mos.patch.model.entities.suppressions.SuppressionRollupCount;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;
import oracle.sysman.emmos.mos.patch.da.EmMosPatchRecommendationDaoBean;
import oracle.sysman.emmos.mos.test.util.QAMOSHttpBase;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 
 * Test cases for EmMosPatchRecommendationDaoBean 
 * 
 *
 */
public class QAPatchRecommendationDao extends QAMOSHttpBase
{
	
	private static EmMosPatchRecommendationDaoBean actualServiceBean;
	/**
	 * Same factory instance that the DAO and CCREntityManagerFactory receive; null until setup
	 * builds it, and closed after the last test.
	 */
	private static EntityManagerFactory emf  = null;
	
	/**
	 * Runs once before any test. A thrown exception or a null DAO fails the class setup; the else
	 * branch asserts true and so never fails.
	 */
	@BeforeClass
	public static void initPatchServiceDaoTests()
	{
		try
		{
			setEmMosPatchRecommendationDaoBean();
			if (actualServiceBean == null)
				Assert.assertTrue("dao object is null", false);
			else
				Assert.assertTrue("dao object is not null", true);
		}
		catch (Exception e)
		{
			// The stack trace is printed first because the assertion message below keeps only the
			// exception's message.
			e.printStackTrace();
			Assert.assertTrue("setup failed :" + e.getMessage(), false);
		}
	}
	
	/**
	 * The null check covers a setup that threw before the factory was assigned; isOpen avoids
	 * closing a factory that is already closed.
	 */
	@AfterClass
	public static void closeEntityManagerFactory() {
		if(emf != null && emf.isOpen()) {
		emf.close();
		}
	}
	
	/**
	 * Nothing is released per test: the factory is class-wide and the session is replaced by the
	 * next instance's constructor.
	 */
	@After
	public void tearDown() {
		
	}

	
	/**
	 * The login and thread-local session must exist before any DAO call, and the constructor runs
	 * before each test method.
	 */
	public QAPatchRecommendationDao()
	{
		try
		{
			performEMLogin();
			MOSSession mosSession = getMOSSession(); 
			MafThreadLocal.set(MosModelConstants.CURRENT_MOS_SESSION,
					mosSession);
		}
		catch (Exception e)
		{
			// The exception is dropped, so the failure message does not say whether the login or
			// the session lookup threw.
			Assert.assertTrue("QAPatchRecommendationDao setup failed", false);
		}

	}

	public static void setEmMosPatchRecommendationDaoBean() 
	{
			// The returned instance is not kept; only the call is made before the factory is
			// built.
			ConfigManager.getInstance();
			Map<String, String> properties = new HashMap<String, String>();
			properties.put("javax.persistence.jdbc.url", "jdbc:oracle:thin:@"+System.getProperty("EM_REPOS_CONNECTDESCRIPTOR"));
			properties.put("javax.persistence.jdbc.user", System.getProperty("EM_REPOS_USER"));
			properties.put("javax.persistence.jdbc.password", System.getProperty("EM_REPOS_PWD"));
			
			// Under standard JPA, entries in this map override the matching settings of the
			// "emmos_junit_pu" persistence unit.
			emf = Persistence.createEntityManagerFactory("emmos_junit_pu", properties);
			// The singleton and the DAO built next hold the same factory, which @AfterClass later
			// closes for both.
			CCREntityManagerFactory.getInstance().setTestEntityManagerFactory(emf);
			actualServiceBean = new EmMosPatchRecommendationDaoBean(emf);
	}
	
	@Test
	public void testGetSuppressionCounts() throws PatchBusinessException
	{
		// An empty criteria map is expected to match no suppressions, so the test demands an
		// empty, non-null list.
		HashMap queryMap = new HashMap();
		List <SuppressionRollupCount> suppressionCounts = actualServiceBean
				.getSuppressionCounts(queryMap);
		Assert.assertNotNull("suppressionCounts is null", suppressionCounts);
		Assert.assertTrue("suppressionCounts is not empty", suppressionCounts.isEmpty());
	}
	
	@Test
	public void testGetSuppressions() throws PatchBusinessException
	{
		HashMap queryMap = new HashMap();
		// Uses the same 0 and 5 paging arguments as the other list calls in this class.
		List suppressionsList = actualServiceBean
				.getSuppressions(queryMap, 0, 5);
		Assert.assertNotNull("suppressionsList is null", suppressionsList);
		Assert.assertTrue("suppressionsList is not empty", suppressionsList.isEmpty());
	}
	
	@Test
	public void testGetSuppressionDetails() throws PatchBusinessException
	{
		HashMap queryMap = new HashMap();
		List suppressionDetailsList = actualServiceBean
				.getSuppressionDetails(queryMap, 0, 5);
		Assert.assertNotNull("suppressionDetailsList is null", suppressionDetailsList);
		Assert.assertTrue("suppressionDetailsList is not empty", suppressionDetailsList.isEmpty());
	}
	
	@Test
	public void testAddSuppression() throws PatchBusinessException
	{
		HashMap queryMap = new HashMap();
		// An empty map gives the DAO nothing to add, and the test expects the literal result
		// "FAILURE".
		String returnValue = actualServiceBean
				.addSuppression(queryMap);
		Assert.assertTrue(returnValue.equals("FAILURE"));
	}
	
	@Test
	public void testRemoveSuppression() throws PatchBusinessException
	{
		HashMap queryMap = new HashMap();
		String returnValue = actualServiceBean
				.removeSuppression(queryMap);
		Assert.assertTrue(returnValue.equals("FAILURE"));
	}
	
	
	@Test
	public void testUserHasSuppressions() throws PatchBusinessException
	{
		HashMap queryMap = new HashMap();
		// Putting "false" first means a null result fails the assertion instead of throwing.
		String userHasSuppressions = actualServiceBean
				.userHasSuppressions(queryMap);
		Assert.assertTrue("userHasSuppressions is true", "false"
				.equals(userHasSuppressions));
	}
	
	/**
	 *  classification based recommendation list (counts)
	 * @throws PatchBusinessException
	 */
	@Test
	public void testGetPatchRollupCountsByClassification() throws PatchBusinessException {

		// Flag "classification" asks for counts grouped by classification; no target filter is
		// added here.
		HashMap queryMap = new HashMap();
		queryMap.put("flag",
				"classification");
		List<PatchRollupCount> counts = actualServiceBean
				.getPatchRollupCounts(queryMap);
		// Sum of all row values; for rows with values 3 and 2 the total is 5, and the test needs
		// the total to be above zero, not just some rows.
		int totalRecommendationRollupCount = 0;
		
		for (PatchRollupCount cnt : counts) {
			System.out.println("recommendation counts(by classification): "+ cnt.getIname() + ":" + cnt.getDname() + ":" + cnt.getValue());
			totalRecommendationRollupCount += cnt.getValue(); 
		}
		Assert.assertNotNull("getPatchRollupCounts is null", counts);
		Assert.assertTrue("getPatchRollupCounts size = 0", counts.size() > 0);
		Assert.assertTrue("totalRecommendationRollupCount = 0", totalRecommendationRollupCount > 0);
	}

	/**
	 * classification based recommendation list for a targetName counts  
	 * @throws PatchBusinessException
	 */
	@Test
	public void testGetPatchRollupCountsForTargetByClassification() throws PatchBusinessException {

		HashMap queryMap = new HashMap();
		queryMap.put("flag",
				"classification");
		// Narrows the counts to the target named "Oemrep_Database", which must exist in the
		// repository with recommendations.
		queryMap.put("name", "Oemrep_Database");
		List<PatchRollupCount> counts = actualServiceBean
				.getPatchRollupCounts(queryMap);
		int totalRecommendationRollupCount = 0;
		
		for (PatchRollupCount cnt : counts) {
			System.out.println("recommendation counts(w/guid): "+ cnt.getIname() + ":" + cnt.getDname() + ":" + cnt.getValue());
			totalRecommendationRollupCount += cnt.getValue(); 
		}
		Assert.assertNotNull("getPatchRollupCounts is null", counts);
		Assert.assertTrue("getPatchRollupCounts size = 0", counts.size() > 0);
		Assert.assertTrue("totalRecommendationRollupCount = 0", totalRecommendationRollupCount > 0);
	}
	
	@Test
	public void testGetPatchRollUpByLocalFilterTargetTypes() throws ServiceException,
			PatchBusinessException {

		HashMap queryMap = new HashMap();
		

		queryMap.put("flag", "classification");
		// Two target types go in one comma-separated string under a single "type" key.
		queryMap.put("type","oracle_database,host");
		List<PatchRollupCount> counts = actualServiceBean
				.getPatchRollupCounts(queryMap);
		System.out.println("getPatchRollUpByLocalFilterTargetTypes returns:"+counts.size());
		Assert.assertNotNull("getPatchRollUpByLocalFilterTargetTypes is null",
				counts);
		Assert.assertTrue(
				"getPatchRollUpByLocalFilterTargetTypes  Size = 0",
				counts.size() > 0);
	}
	
	
	/**
	 * recommendation counts rolled up by target type, without a type filter
	 * @throws PatchBusinessException
	 */
	@Test
	public void testGetPatchRollupCountsByDefTargetType() throws PatchBusinessException {

		HashMap queryMap = new HashMap();
		// Flag "target_type" groups the counts by target type instead of classification; the loop
		// also prints getOther for each row.
		queryMap.put("flag", "target_type");
		List<PatchRollupCount> counts = actualServiceBean
				.getPatchRollupCounts(queryMap);
		
		for (PatchRollupCount cnt : counts) {
			System.out.println("recommendation counts(by defTargetType): "+ cnt.getIname()
					+ ":" + cnt.getDname() + ":" + cnt.getValue()+":"+cnt.getOther());
		}
		Assert.assertNotNull(
				"getPatchRollupCountsByDefTargetType is null", counts);
		Assert.assertTrue(
				"getPatchRollupCountsByDefTargetType size = 0",
				counts.size() > 0);
	}
		
	/**
	 * recommendation counts rolled up by target type for an actual target type
	 * @throws PatchBusinessException
	 */
	@Test
	public void testGetPatchRollupCountsByTargetType()
	throws PatchBusinessException {

		HashMap queryMap = new HashMap();
		queryMap.put("flag",
				"target_type");
		// Same grouping as the test above, restricted to the single type "oracle_database".
		queryMap.put("type", "oracle_database");
		List<PatchRollupCount> counts = actualServiceBean
				.getPatchRollupCounts(queryMap);
		
		for (PatchRollupCount cnt : counts) {
			System.out.println("recommendation counts(by TargetType): "
					+ cnt.getIname() + ":" + cnt.getDname() + ":"
					+ cnt.getValue() + ":" + cnt.getOther());
		}
		Assert.assertNotNull(
				"getPatchRollupCountsByTargetType is null",
				counts);
		Assert.assertTrue(
				"getPatchRollupCountsByTargetType size = 0",
				counts.size() > 0);
	}
	
	@Test
	public void testGetPatchRecommendationList() throws PatchBusinessException
	{
		HashMap queryMap = new HashMap();
		// With no filter keys the DAO is expected to return at least one recommendation from the
		// repository.
		List <PatchRecommendation> recommendations = actualServiceBean
				.getPatchRecommendationList(queryMap, 0, 5);
		
		Assert.assertNotNull("getPatchRecommendationList is null", recommendations);
		Assert.assertTrue("getPatchRecommendationList size = 0", recommendations.size()
				> 0);

	}
	
	@Test
	public void testGetPatchRecommendationListForTarget() throws PatchBusinessException
	{
		HashMap queryMap = new HashMap();
		queryMap.put("flag",
				"classification");
		// Target "dummy1" must exist and have recommendations for this test to pass.
		queryMap.put("name", "dummy1");

		List <PatchRecommendation> recommendations = actualServiceBean
				.getPatchRecommendationList(queryMap, 0, 5);
		// Prints every field of each row for manual inspection; only the list size is asserted.
		for(PatchRecommendation recom : recommendations) 
		{
			System.out.println("recom:: "+ recom.getPatchGuid() + ":" + 
			recom.getPatchId() + ":" + 
			recom.getPatchName() + ":" + 
			recom.getRequestId() + ":" + 
			recom.getTargetGuid() + ":" + 
			recom.getTargetName()+ ":" + 
			recom.getTargetType() + ":" + 
			recom.getDisplayTargetType() + ":" + 
			recom.getDescription() + ":" + 
			recom.getPatchType() + ":" + 
			recom.getPlatform() + ":" + 
			recom.getPlatformId()+ ":" + 
			recom.getRelease() + ":" + 
			recom.getLongRelease() + ":" + 
			recom.getReleaseId() + ":" + 
			recom.getProduct() + ":" + 
			recom.getProductId() + ":" + 
			recom.getClassification() + ":" + 
			recom.getClassificationId() + ":" + 
			recom.getSupportLevel() + ":"+ 
			recom.getSupportLevelId() + ":" + 
			recom.getLanguage() + ":" + 
			recom.getLanguageId() + ":" + 
			recom.getHasPrereqs() + ":" + 
			recom.getOracleHome() + ":" + 
			recom.getHostName() + ":" + 
			recom.getOrgId() + ":" + 
			recom.getReleaseDate() + ":" + 
			recom.getReleaseDateMS() + ":" + 
			recom.getFirstViolationDate() + ":" + 
			recom.getFirstViolationDateMS() + ":" + 
			recom.getLastEvaluationDate() + ":" + 
			recom.getLastEvaluationDateMS() + ":" + 
			recom.getInPlan() + ":" + 
			recom.getEntitlements() + ":" + 
			recom.getFirstViolationDateRelative() + ":" + 
			recom.getFirstViolationDateAbsolute());

		}
		Assert.assertNotNull("getPatchRecommendationListForTarget is null", recommendations);
		Assert.assertTrue("getPatchRecommendationListForTarget size = 0", recommendations.size() > 0);
	}
	
	@Test
	public void testGetPatchRecommendationListFilterClassification() throws PatchBusinessException
	{
		HashMap queryMap = new HashMap();
		queryMap.put("flag",
				"classification");
		List <PatchRecommendation> recommendations = actualServiceBean
				.getPatchRecommendationList(queryMap, 0, 5);
		
		Assert.assertNotNull("getPatchRecommendationListFilterClassification is null", recommendations);
		Assert.assertTrue("getPatchRecommendationListFilterClassification size = 0", recommendations.size()
				> 0);
	}
	
	@Test
	public void testGetPatchRecommendationListFilterTargetType() throws PatchBusinessException
	{
		HashMap queryMap = new HashMap();
		// Filters by target type alone, with no "flag" key.
		queryMap.put("type", "oracle_database");
		List <PatchRecommendation> recommendations = actualServiceBean
				.getPatchRecommendationList(queryMap, 0, 5);
		
		Assert.assertNotNull("getPatchRecommendationListFilterTargetType is null", recommendations);
		Assert.assertTrue("getPatchRecommendationListFilterTargetType size = 0", recommendations.size()
				> 0);
	}
	
	@Test
	public void testGetPatchRecommendationListFilterTargetName() throws PatchBusinessException
	{
		HashMap queryMap = new HashMap();
		queryMap.put("type", "oracle_database");
		// Combines the type filter with target name "dummy1", so both must match the same target.
		queryMap.put("name", "dummy1");

		List <PatchRecommendation> recommendations = actualServiceBean
				.getPatchRecommendationList(queryMap, 0, 5);
		
		Assert.assertNotNull("getPatchRecommendationListFilterTargetName is null", recommendations);
		Assert.assertTrue("getPatchRecommendationListFilterTargetName size = 0", recommendations.size()
				> 0);
	}
	
	@Test
	public void testGetPatchRecommendationListFilterPatchNumber() throws PatchBusinessException
	{
		HashMap queryMap = new HashMap();
		queryMap.put("type", "oracle_database");
		// The patch number is passed as a string, like every other value in the query maps.
		queryMap.put("patch_number", "6875865");

		List <PatchRecommendation> recommendations = actualServiceBean
				.getPatchRecommendationList(queryMap, 0, 5);
		
		Assert.assertNotNull("getPatchRecommendationListFilterPatchNumber is null", recommendations);
		Assert.assertTrue("getPatchRecommendationListFilterPatchNumber size = 0", recommendations.size()
				> 0);
	}
	
	@Test

	public void testGetPatchRecommendationListFilterDescription() throws PatchBusinessException
	{
		HashMap queryMap = new HashMap();
		// Filters on description text "DATABASE" only; at least one recommendation must match.
		queryMap.put("description", "DATABASE");

		List <PatchRecommendation> recommendations = actualServiceBean
				.getPatchRecommendationList(queryMap, 0, 5);
		
		Assert.assertNotNull("getPatchRecommendationListFilterDescription is null", recommendations);
		Assert.assertTrue("getPatchRecommendationListFilterDescription size = 0", recommendations.size()
				> 0);
	}
	
}
