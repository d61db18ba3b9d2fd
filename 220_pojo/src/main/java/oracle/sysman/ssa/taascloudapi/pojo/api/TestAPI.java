/*
 * Exposes REST operations on tests: list, fetch by GUID, create, update, delete, and list the
 * trials of one test. Each handler builds its own search managers and looks up the test, assets,
 * driver, environment and system target it needs by GUID. TestUtil or TrialUtil then turns the
 * model objects into entities, using the root and current paths from AbstractCloudAPI. Create and
 * update first gather every validation message into one list and answer 400 with a
 * MessageCollection if any exist. Only after that do they build the Test, pick a
 * TestConsoleManager from the driver type's test type id, and persist it.
 */
package oracle.sysman.ssa.taascloudapi.pojo.api;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.tdm.pojo.OftTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.pojo.CloudTestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleFactory;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestSummary;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TrialSummary;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTest;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TargetInfo;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TargetInfoUtil;
import oracle.sysman.ssa.taascloudapi.pojo.collection.MessageCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.TestCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.TrialCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudAPI;
import oracle.sysman.ssa.taascloudapi.pojo.entity.AssetInTestEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.ReplaceUrl;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TargetEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TestAssetEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TestDriverEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TestEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TestEnvironmentEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.MessageUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.TestUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.TrialUtil;

/**
 * JAX-RS resource whose handlers never let an exception escape: each wraps its work in try/catch,
 * logs failures at severe level and returns a 500 Response with a generic internal-error message.
 */
@Path("extws/cloudservices/taas/v1/tests")
public class TestAPI extends AbstractCloudAPI {
	/**
	 * Last segment of the resource path declared in the Path annotation above.
	 */
	public static final String SUB_PATH = "tests";
	/**
	 * Shared logger; each severe entry carries the exception, so the cause behind a 500 response
	 * can be traced.
	 */
	private static final Logger s_log = Logger.getLogger("taas.cloudapi");

	/**
	 * Lists tests in two parts: summaries from the cloud search manager, and Test objects from the
	 * console search manager filtered by one criterion. TestUtil.constructTestCollection joins
	 * both lists and builds links from the root and current paths.
	 */
	@GET
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getAllTests() {
		try {
			CloudTestConsoleSearchManager tcm = new CloudTestConsoleSearchManager();
			List<TestSummary> testSummaries = tcm.listTestSummaries();
			TestConsoleSearchManager tcSearchMgr = new TestConsoleSearchManager();

			BasicSearchCriterion rtnObj = new BasicSearchCriterion();
			List<BasicSearchCriterion.SearchItem> availableItems = new ArrayList<BasicSearchCriterion.SearchItem>();
			BasicSearchCriterion.SearchItem nameItem = rtnObj.new SearchItem();

			nameItem = rtnObj.new SearchItem();
			// Binding name and value form the only filter, Status equal to "0"; this is the status
			// that createTest gives new tests, though it is passed here as a string.
			nameItem.setBindingName("Status");
			nameItem.setValue("0");

			availableItems.add(nameItem);
			rtnObj.setSelectedSearchItem(nameItem);

			List<Test> tests = tcSearchMgr.listTests(rtnObj);

			TestCollection collection = TestUtil.constructTestCollection(tests, testSummaries, getRootPath(),
					getCurrentPath());
			Response r = Response.ok(collection).build();
			return r;
		} catch (Exception e) {
			s_log.severe("Error occured while retrieving the list of Tests  : ", e);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage())
					.build();
		}

	}

	/**
	 * Both the summary and the full Test must exist; if either lookup returns null the answer is
	 * 404 naming the GUID, so a test found by only one lookup is treated as missing.
	 */
	@GET
	@Path("{test_guid}")
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getTestByGuid(@PathParam("test_guid") String testGuid) {
		try {
			CloudTestConsoleSearchManager tcm = new CloudTestConsoleSearchManager();
			TestSummary testSummary = tcm.getTestSummaryByGuid(testGuid);
			Test test = tcm.getTestByGuid(testGuid);

			if (test == null || testSummary == null) {
				return Response.status(Response.Status.NOT_FOUND).entity(
						MessageUtil.getEntityeNotFoundMessage(TestEntity.class.getSimpleName(), testGuid)).build();
			} else {
				TestEntity entity = TestUtil.constructTestEntity(test, testSummary, getRootPath());
				return Response.ok(entity).build();
			}
		} catch (Exception e) {
			s_log.severe("Error occured while retrieving  Test by id: " + testGuid, e);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage())
					.build();
		}
	}

	/**
	 * Validation runs in stages that all add to one error list, so a client sees every problem at
	 * once: field checks, asset resolution, driver lookup, driver/asset type match, and
	 * environment and system lookups. Only when the list is empty is the Test built and stored;
	 * the response is the entity rebuilt from the stored summary.
	 */
	@POST
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	@Consumes({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response createTest(TestEntity entity) {
		try {
			// validateCreateTest returns a mutable list that every later check appends to.
			List<String> errors = validateCreateTest(entity);

			CloudTestConsoleSearchManager tcm = new CloudTestConsoleSearchManager();
			List<AssetInTestEntity> assetEntitiess = entity.getTestAssets();

			// Null assets get this bundle message on top of the required-attribute message that
			// validateAssets already added.
			if (assetEntitiess == null) {
				errors.add(MessageUtil.getDefaultBundleMessage("TEST_ASSET_REQUIRED_VALIDATION_ERROR"));
			}
			List<TestAsset> assets = new ArrayList<TestAsset>();
			if (assetEntitiess != null) {
				// retrieving required assets
				List<String> requiredGuids = new ArrayList<String>();

				for (AssetInTestEntity assetEntity : assetEntitiess) {
					String testAssetGuid = assetEntity.getTestAssetContextId();
					requiredGuids.add(testAssetGuid);
				}
				// All requested GUIDs are fetched in one call; a null or empty result means none
				// resolved.
				assets = tcm.getTestAssetsByGuids(requiredGuids);

				if (assets == null || assets.isEmpty()) {
					errors.add(MessageUtil.getDefaultBundleMessage("TEST_ASSET_REQUIRED_VALIDATION_ERROR"));
				} else {
					// Compares requested GUIDs with those returned so that each missing one is
					// named. Example: a request for [a, b, c] that returns assets for a and c adds
					// one not-found error, for b. A GUID listed twice and missing yields two
					// errors.
					Set<String> retrievedAssetGuids = new HashSet<String>();
					for (TestAsset ta : assets) {
						retrievedAssetGuids.add(ta.getAssetGuid());
					}
					for (String guid : requiredGuids) {
						if (!retrievedAssetGuids.contains(guid)) {
							errors.add(MessageUtil.getEntityeNotFoundMessage(TestAssetEntity.class.getSimpleName(),
									guid));
						}
					}
				}
			}

			// retrieving testdriver
			String testDriverGuid = entity.getTestDriverContextId();
			TestDriverManager tdm = TestDriverManager.getInstance();
			TestDriver testDriver = null;
			// An empty driver GUID was already reported by validateCreateTest, so the lookup is
			// skipped and testDriver stays null.
			if (!StringUtil.isNullOrEmpty(testDriverGuid)) {
				testDriver = tdm.getTestDriverByGuid(testDriverGuid);
				if (testDriver == null) {
					errors.add(MessageUtil.getEntityeNotFoundMessage(TestDriverEntity.class.getSimpleName(),
							testDriverGuid));
				}
			}

			// validate all assets with testdriver
			if (assets != null && testDriver != null) {
				// Every asset must use the driver's type; one message is added per mismatching
				// asset, so three mismatches give three identical messages.
				for (TestAsset testAsset : assets) {
					if (testDriver.getTestDriverTypeId() != testAsset.getTestDriverTypeId()) {
						errors.add(MessageUtil.getDefaultBundleMessage("TEST_ASSET_TD_TYPE_UNMATCH_VALIDATION_ERROR"));
					}
				}
			}

			// retrieving Environment
			String testEnvironmentGuid = entity.getTestEnvironmentContextId();
			EnvironmentManager em = EnvironmentManager.getInstance();
			Environment testEnvironment = null;
            // Environment is optional; only a non-empty GUID that fails to resolve is an error.
            if(!StringUtil.isNullOrEmpty(testEnvironmentGuid)) {
                testEnvironment = em.getEnvByGuid(testEnvironmentGuid);
                if (testEnvironment == null) {
                    errors.add(MessageUtil.getEntityeNotFoundMessage(TestEnvironmentEntity.class.getSimpleName(), testEnvironmentGuid));
                }
            }

			// retrieving system
			String testTargetGuid = entity.getSystemTargetContextId();
			TargetInfo testTarget = null;
            if(!StringUtil.isNullOrEmpty(testTargetGuid)) {
                // Only the GUID filter is passed, and the first match is taken as the system
                // target.
                List<TargetInfo> targets = TargetInfoUtil.listAvaliableTargets(null, null, testTargetGuid);
                if (targets != null && !targets.isEmpty()) {
                    testTarget = targets.get(0);
                } else {
                    errors.add(MessageUtil.getEntityeNotFoundMessage(TargetEntity.class.getSimpleName(), testTargetGuid));
                }
            }

			// Any error stops here with 400 before anything is written. This is what lets the
			// steps below assume a resolved driver and a non-empty asset list.
			if (errors.size() > 0) {
				MessageCollection collection = new MessageCollection(errors);
				return Response.status(Response.Status.BAD_REQUEST).entity(collection).build();
			}

			// create the test
			long testTypeId = tdm.getTestDriverType(testDriver.getTestDriverTypeId()).getTestTypeId();
			Test test = TestConsoleFactory.createTestObject(testTypeId);
			test.setName(entity.getName());
			test.setDescription(entity.getDescription());

			// Non-Oft tests keep only the first asset's id; an OftTest takes the ids of all
			// resolved assets, in the order the lookup returned them.
			if (!(test instanceof OftTest)) {
				test.setAssetId(assets.get(0).getAssetId());
			} else {
				List<Long> ids = new ArrayList<Long>();
				for (TestAsset asset : assets) {
					ids.add(asset.getAssetId());
				}
				OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
				otcm.setAssetIdsToTest((OftTest) test, ids);
			}
			test.setTestDriverTypeId(testDriver.getTestDriverTypeId());
			test.setTestDriverId(testDriver.getId());
			// Environment id and SYSTEM_GUID are set independently; validation rejects requests
			// that give both GUIDs.
			if (testEnvironment != null) {
				test.setEnvironmentId(testEnvironment.getID());
			}
			if (testTarget != null) {
				test.setProperty("SYSTEM_GUID", testTarget.getTargetGuid());
			}
			// New tests start at status 0 and are owned by the EM user of the current security
			// context.
			test.setStatus(0);
			test.setOwner(EMSecurityContext.getSecurityContext().getEMUser());
			// URLs are resolved against the environment when present, else the system target, else
			// with no context. validateReplaceUrl rejects FROM_APPLIANCE when neither context is
			// given, so the last overload sees only the other two types.
			if (testEnvironment != null) {
				TestUtil.setTestReplaceUrls(entity.getReplaceUrls(), test, assets, testEnvironment);
			} else if (testTarget != null) {
				TestUtil.setTestReplaceUrls(entity.getReplaceUrls(), test, assets, testTarget);
			} else {
				TestUtil.setTestReplaceUrls(entity.getReplaceUrls(), test, assets);
			}

			TestConsoleManager mgr = TestConsoleFactory.createTestConsoleManagerObject(testTypeId);
			// One Date serves as both creation and last-modified time, so the two match exactly on
			// a new test.
			Date creationDate = new Date();
			test.setCreationDate(creationDate);
			test.setLastModified(creationDate);
			mgr.createTest(test);

			// The summary is read back by the test's id after createTest; if it is not found, the
			// client gets 500 even though the create call returned.
			TestSummary ts = tcm.getTestSummary(test.getTestId());
			if (ts != null) {
				TestEntity responseEntity = TestUtil.constructTestEntity(test, ts, getRootPath());
				return Response.ok(responseEntity).build();
			} else {
				return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
						.entity(MessageUtil.getInternalErrorMessage()).build();
			}
		} catch (Exception e) {
			s_log.severe("Error occured while creating a Test. ", e);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage())
					.build();
		}
	}

	/**
	 * Updates the test named by the path GUID. Unlike create, an empty name keeps the current one,
	 * assets omitted from the request fall back to the test's current ones, and the driver type
	 * may not change. Environment and system target are replaced: both are cleared, then at most
	 * one from the request is set.
	 */
	@PUT
	@Path("{test_guid}")
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	@Consumes({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response updateTest(@PathParam("test_guid") String testGuid, TestEntity entity) {
		try {
			List<String> errors = validateUpdateTest(entity);

			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			Test oldTest = cloudSearchManager.getTestByGuid(testGuid);
			// A missing test returns 400, not 404, at once, together with any errors
			// validateUpdateTest already found, since every later check needs the old test.
			if (oldTest == null) {
				errors.add(MessageUtil.getEntityeNotFoundMessage(TestEntity.class.getSimpleName(), testGuid));
				MessageCollection collection = new MessageCollection(errors);
				return Response.status(Response.Status.BAD_REQUEST).entity(collection).build();
			}
			TestConsoleSearchManager consoleSearchManager = new TestConsoleSearchManager();
			String newName = entity.getName();

			// Name checks run only when a non-empty name differs from the current one, so
			// resending the unchanged name does not match the test itself in the uniqueness
			// search. Example: a 65-character name is rejected for length and no search is made.
			if (!StringUtil.isNullOrEmpty(newName) && !oldTest.getName().equals(newName)) {
				if (newName.length() > 64) {
					errors.add(MessageUtil.getDefaultBundleMessage("TEST_NAME_VALIDATION_ERROR"));
				} else {
					List<Test> tests = consoleSearchManager.listTests(null, newName, null, null, null);
					if (tests != null && !tests.isEmpty()) {
						errors.add(MessageUtil.getDefaultBundleMessage("NAME_EXISTED_VALIDATION_ERROR"));
					}
				}
			}

			// retrieving Environment
			String testEnvironmentGuid = entity.getTestEnvironmentContextId();
			EnvironmentManager em = EnvironmentManager.getInstance();
			Environment testEnvironment = null;
            if (!StringUtil.isNullOrEmpty(testEnvironmentGuid)) {
                testEnvironment = em.getEnvByGuid(testEnvironmentGuid);
                if (testEnvironment == null) {
                    errors.add(MessageUtil.getEntityeNotFoundMessage(TestEnvironmentEntity.class.getSimpleName(), testEnvironmentGuid));
                }
            }

            // retrieving system
			String systemTargetGuid = entity.getSystemTargetContextId();
			TargetInfo testTarget = null;
            if (!StringUtil.isNullOrEmpty(systemTargetGuid)) {
                List<TargetInfo> targets = TargetInfoUtil.listAvaliableTargets(null, null, systemTargetGuid);
                if (targets != null && !targets.isEmpty()) {
                    testTarget = targets.get(0);
                } else {
                    errors.add(MessageUtil.getEntityeNotFoundMessage(TargetEntity.class.getSimpleName(), systemTargetGuid));
                }
            }

			// retrieving testdriver
			String testDriverGuid = entity.getTestDriverContextId();
			TestDriverManager tdm = TestDriverManager.getInstance();
			TestDriver testDriver = null;
			// validateUpdateTest already requires this GUID, so the fallback to the old test's
			// driver is reached only alongside that error. A resolved driver must keep the old
			// test's driver type.
			if (!StringUtil.isNullOrEmpty(testDriverGuid)) {
				testDriver = tdm.getTestDriverByGuid(testDriverGuid);
				if (testDriver == null) {
					errors.add(MessageUtil.getEntityeNotFoundMessage(TestDriverEntity.class.getSimpleName(),
							testDriverGuid));
				} else {
					if (oldTest != null && oldTest.getTestDriverTypeId() != testDriver.getTestDriverTypeId()) {
						errors.add(MessageUtil.getDefaultBundleMessage("UPDATE_CHANGE_TEST_DRIVER_TYPE_ERROR"));
					}
				}
			} else {
				if (oldTest != null) {
					testDriver = tdm.getTestDriver(oldTest.getTestDriverId());
				}
			}

			List<AssetInTestEntity> assetEntities = entity.getTestAssets();

			// Unresolved asset GUIDs add errors to the same list; with no assets in the request,
			// the old test's assets are loaded instead.
			List<TestAsset> testAssets = retrieveAssetsForTest(oldTest, assetEntities, errors);
			// validate all assets with testdriver
			if (testAssets != null && testDriver != null) {
				for (TestAsset testAsset : testAssets) {
					if (testDriver.getTestDriverTypeId() != testAsset.getTestDriverTypeId()) {
						errors.add(MessageUtil.getDefaultBundleMessage("TEST_ASSET_TD_TYPE_UNMATCH_VALIDATION_ERROR"));
					}
				}
			}
			if (errors.size() > 0) {
				MessageCollection collection = new MessageCollection(errors);
				return Response.status(Response.Status.BAD_REQUEST).entity(collection).build();
			}
			// A driver id that does not resolve was reported above, so the driver is known here.
			long testTypeId = tdm.getTestDriverType(testDriver.getTestDriverTypeId()).getTestTypeId();
			TestConsoleManager tcm = TestConsoleFactory.createTestConsoleManagerObject(testTypeId);
			// now it is safe to do update test
			Test newTest = oldTest;
			if (newTest instanceof OftTest) {
				newTest = OftTestConsoleManager.getInstance().getTest(newTest.getTestId());
			}
			newTest.setTestId(oldTest.getTestId());
			if (!StringUtil.isNullOrEmpty(entity.getName())) {
				newTest.setName(entity.getName());
			}
			// The description is set even when the request leaves it null.
			newTest.setDescription(entity.getDescription());
			newTest.setTestDriverTypeId(testDriver.getTestDriverTypeId());
			newTest.setTestDriverId(testDriver.getId());

			// Both context links are cleared first, with -1 as the no-environment value. Switching
			// from an environment to a system target, or sending neither, then leaves no stale
			// link.
			if (newTest.getProperty("SYSTEM_GUID") != null) {
				newTest.setProperty("SYSTEM_GUID", null);
			}
			if (newTest.getEnvironmentId() != -1L) {
				newTest.setEnvironmentId(-1L);
			}
			if (testEnvironment != null) {
				TestUtil.setTestReplaceUrls(entity.getReplaceUrls(), newTest, testAssets, testEnvironment);
				newTest.setEnvironmentId(testEnvironment.getID());
			} else if (testTarget != null) {
				TestUtil.setTestReplaceUrls(entity.getReplaceUrls(), newTest, testAssets, testTarget);
				newTest.setProperty("SYSTEM_GUID", testTarget.getTargetGuid());
			} else {
				TestUtil.setTestReplaceUrls(entity.getReplaceUrls(), newTest, testAssets);
			}

			// validateAssets rejects an empty asset list, and unresolved assets add errors, so by
			// here testAssets holds at least one asset.
			if (!(newTest instanceof OftTest)) {
				TestAsset testAsset = testAssets.get(0);
				newTest.setAssetId(testAsset.getAssetId());
			} else {
				OftTest newOftTest = (OftTest) newTest;
				List<Long> assetids = new ArrayList<Long>();
				for (TestAsset testAsset : testAssets) {
					assetids.add(testAsset.getAssetId());
				}
				OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
				otcm.setAssetIdsToTest(newOftTest, assetids);
			}
			newTest.setLastModified(new Date());
			// Stored through the manager chosen from the driver's test type; the summary is then
			// read again to build the response.
			tcm.updateTest(newTest);

			TestSummary ts = cloudSearchManager.getTestSummary(newTest.getTestId());
			if (ts != null) {
				TestEntity responseEntity = TestUtil.constructTestEntity(newTest, ts, getRootPath());
				return Response.ok(responseEntity).build();
			} else {
				return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
						.entity(MessageUtil.getInternalErrorMessage()).build();
			}
		} catch (Exception e) {
			s_log.severe("Error occured while updating a Test. ", e);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage())
					.build();
		}
	}

	/**
	 * Resolves request assets one GUID at a time, adding a not-found error for each failure and
	 * keeping the found ones in request order. With no request assets it loads the old test's
	 * instead: every id of an OftTest, or the single asset id otherwise. Returns an empty list
	 * when neither source yields anything.
	 */
	private List<TestAsset> retrieveAssetsForTest(Test oldTest, List<AssetInTestEntity> assetEntities,
			List<String> errors) throws TestConsoleException {
		List<TestAsset> testAssets = new ArrayList<TestAsset>();
		if (assetEntities != null && !assetEntities.isEmpty()) {
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			for (AssetInTestEntity assetEntity : assetEntities) {
				TestAsset testAsset = cloudSearchManager
						.getTestAssetByGuid(assetEntity.getTestAssetContextId());
				if (testAsset == null) {
					errors.add(MessageUtil.getEntityeNotFoundMessage(TestAssetEntity.class.getSimpleName(),
							assetEntity.getTestAssetContextId()));
				} else {
					testAssets.add(testAsset);
				}
			}
		} else if (oldTest != null) {
			// The manager is chosen from the stored test's id rather than from a test type.
			TestConsoleManager tcm = TestConsoleManager.getInstanceByTestId(oldTest.getTestId());
			if (oldTest instanceof OftTest) {
				OftTest ot = (OftTest) oldTest;
				List<Long> assetIds = ot.getTestAssetIds();
				if (assetIds != null) {
					for (Long assetId : assetIds) {
						testAssets.add(tcm.getTestAsset(assetId));
					}
				}
			} else {
				testAssets.add(tcm.getTestAsset(oldTest.getAssetId()));
			}
		}
		return testAssets;
	}

	/**
	 * Empty and unknown GUIDs both give 404. The manager is picked from the test type of the
	 * test's stored driver type, and success returns 200 with a deletion message.
	 */
	@DELETE
	@Path("{test_guid}")
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response deleteTest(@PathParam("test_guid") String testGuid) {
		try {
			CloudTestConsoleSearchManager tcm = new CloudTestConsoleSearchManager();
			Test test = null;
			if (StringUtil.isNullOrEmpty(testGuid)) {
				return Response
						.status(Response.Status.NOT_FOUND)
						.entity(MessageUtil.getEntityeNotFoundMessage(TestEntity.class.getSimpleName(), testGuid))
						.build();
			}

			test = tcm.getTestByGuid(testGuid);
			if (test == null) {
				return Response
						.status(Response.Status.NOT_FOUND)
						.entity(MessageUtil.getEntityeNotFoundMessage(TestEntity.class.getSimpleName(), testGuid))
						.build();
			}

			long testTypeId = getTestTypeId(test.getTestDriverTypeId());
			TestConsoleManager tm = TestConsoleFactory.createTestConsoleManagerObject(testTypeId);
			tm.deleteTest(test.getTestId(), false);

			return Response.status(Response.Status.OK)
					.entity(MessageUtil.getEntityDeleteMessage(TestEntity.class.getSimpleName(), testGuid)).build();
		} catch (Exception e) {
			s_log.severe("Error occured while deleting a Test. ", e);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage())
					.build();
		}
	}

	/**
	 * Full Trial objects are fetched only when summaries exist. Otherwise TrialUtil receives an
	 * empty trial list with the summaries, so a test without trials returns an empty collection.
	 */
	@GET
	@Path("{test_guid}/trials")
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getTrialsByTestGuid(@PathParam("test_guid") String testGuid) {
		try {
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			TestConsoleSearchManager consoleSearchManager = new TestConsoleSearchManager();
			List<TrialSummary> trialSummaries = cloudSearchManager.listTrialSummariesByTestGuid(testGuid);
			List<Trial> trials = new ArrayList<Trial>();
			if (trialSummaries != null && !trialSummaries.isEmpty()) {
				Test test = cloudSearchManager.getTestByGuid(testGuid);
				// Trials are searched by the test's numeric id, which is why the Test is resolved
				// from its GUID first.
				trials = consoleSearchManager.listTrials(null, null, null, test.getTestId(), null);
			}
			TrialCollection collection = TrialUtil.constructTrialCollection(trials, trialSummaries, getRootPath(),
					getCurrentPath());
			Response r = Response.ok(collection).build();
			return r;
		} catch (Exception e) {
			s_log.severe("Error occured while retrieving the list of trials : ", e);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage())
					.build();
		}

	}

	/**
	 * A null list and null entries are skipped. Each type must be FROM_APPLIANCE, KEEP_SAME or
	 * SPECIFIED, and FROM_APPLIANCE also needs an environment or system target GUID. Example:
	 * SPECIFIED with no context passes, FROM_APPLIANCE with no context adds one error, and a null
	 * type counts as unknown and adds one error.
	 */
	private List<String> validateReplaceUrl(TestEntity entity) {
		List<String> ret = new ArrayList<String>();
		List<ReplaceUrl> replaceUrls = entity.getReplaceUrls();
		if (replaceUrls == null) {
			return ret;
		}
		String testEnvironmentContextId = entity.getTestEnvironmentContextId();
		String testTargetContextId = entity.getSystemTargetContextId();
		for (ReplaceUrl replaceUrl : replaceUrls) {
			if (replaceUrl != null) {
				String replaceType = replaceUrl.getReplaceType();
				if (!"FROM_APPLIANCE".equals(replaceType)
						&& !"KEEP_SAME".equals(replaceType)
						&& !"SPECIFIED".equals(replaceType)) {
					ret.add(MessageUtil.getDefaultBundleMessage("UNKNOWN_REPLACE_URL_TYPE_VALIDATION_ERROR",
							replaceType));
				}
				if (StringUtil.isNullOrEmpty(testEnvironmentContextId) && StringUtil.isNullOrEmpty(testTargetContextId)
						&& "FROM_APPLIANCE".equals(replaceType)) {
					ret.add(MessageUtil.getDefaultBundleMessage("UNSUPPORT_REPLACE_URL_TYPE_VALIDATION_ERROR",
							replaceType));
				}
			}
		}
		return ret;
	}

	/**
	 * Collects all field-level errors without stopping early. The name must be 1 to 64 characters
	 * and match no existing test; uniqueness is searched only for names that pass the length
	 * check. The driver GUID is required, the asset list must pass validateAssets, environment and
	 * target may not both be given, and replace URLs must be valid.
	 */
	private List<String> validateCreateTest(TestEntity entity) throws TestConsoleException {
		List<String> ret = new ArrayList<String>();
		String name = entity.getName();
		List<AssetInTestEntity> assets = entity.getTestAssets();
		String testDriverContextId = entity.getTestDriverContextId();
		String testEnvironmentContextId = entity.getTestEnvironmentContextId();
		String testTargetContextId = entity.getSystemTargetContextId();
		if (StringUtil.isNullOrEmpty(name) || name.length() > 64) {
			ret.add(MessageUtil.getDefaultBundleMessage("TEST_NAME_VALIDATION_ERROR"));
		} else {
			TestConsoleSearchManager consoleSearchManager = new TestConsoleSearchManager();
			List<Test> tests = consoleSearchManager.listTests(null, name, null, null, null);
			if (tests != null && !tests.isEmpty()) {
				ret.add(MessageUtil.getDefaultBundleMessage("NAME_EXISTED_VALIDATION_ERROR"));
			}
		}
		if (StringUtil.isNullOrEmpty(testDriverContextId)) {
			ret.add(MessageUtil.getRequiredAttributeMessage("testDriverContextId"));
		}
		validateAssets(assets, testDriverContextId, ret);

		// Giving both an environment and a system target is rejected, since the test links to at
		// most one.
		if (!StringUtil.isNullOrEmpty(testEnvironmentContextId) && !StringUtil.isNullOrEmpty(testTargetContextId)) {
			ret.add(MessageUtil.getDefaultBundleMessage("BOTH_ENVIRONMENT_TARGET_VALIDATION_ERROR"));
		}
		ret.addAll(validateReplaceUrl(entity));

		return ret;
	}

	/**
	 * Only the first entry's GUID is checked for emptiness. More than one asset is allowed only
	 * when the driver's type is an OftTestDriverType. If the driver GUID is empty or unknown, the
	 * multi-asset check is skipped and the callers report the driver instead.
	 */
	private void validateAssets(List<AssetInTestEntity> assets, String testDriverContextId, List<String> ret) {
		if (assets == null || assets.isEmpty() || StringUtil.isNullOrEmpty(assets.get(0).getTestAssetContextId())) {
			ret.add(MessageUtil.getRequiredAttributeMessage("testAssets"));
		} else {
			TestDriverManager tdm = TestDriverManager.getInstance();
			if (assets.size() > 1 && !StringUtil.isNullOrEmpty(testDriverContextId)) {
				TestDriver td = tdm.getTestDriverByGuid(testDriverContextId);
				if (td != null) {
					long tdTypeId = td.getTestDriverTypeId();
					TestDriverType tdt = tdm.getTestDriverType(tdTypeId);
					if (!(tdt instanceof OftTestDriverType)) {
						ret.add(MessageUtil.getDefaultBundleMessage("MULTI_ASSETS_NOT_SUPPORTED"));
					}
				}
			}
		}
	}

	/**
	 * Same checks as validateCreateTest except for the name; updateTest checks names itself, and
	 * only when the name changes.
	 */
	private List<String> validateUpdateTest(TestEntity entity) {
		List<String> ret = new ArrayList<String>();
		List<AssetInTestEntity> assets = entity.getTestAssets();
		String testDriverContextId = entity.getTestDriverContextId();
		String testEnvironmentContextId = entity.getTestEnvironmentContextId();
		String testTargetContextId = entity.getSystemTargetContextId();
		if (StringUtil.isNullOrEmpty(testDriverContextId)) {
			ret.add(MessageUtil.getRequiredAttributeMessage("testDriverContextId"));
		}

		validateAssets(assets, testDriverContextId, ret);

		if (!StringUtil.isNullOrEmpty(testEnvironmentContextId) && !StringUtil.isNullOrEmpty(testTargetContextId)) {
			ret.add(MessageUtil.getDefaultBundleMessage("BOTH_ENVIRONMENT_TARGET_VALIDATION_ERROR"));
		}
		ret.addAll(validateReplaceUrl(entity));
		return ret;
	}

	/**
	 * Maps a driver type id to its test type id, the key TestConsoleFactory uses to pick a
	 * manager.
	 */
	private long getTestTypeId(long testTypeDriverId) {
		TestDriverManager tdMgr = TestDriverManager.getInstance();
		TestDriverType type = tdMgr.getTestDriverType(testTypeDriverId);
		return type.getTestTypeId();
	}

}
