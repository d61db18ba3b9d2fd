package oracle.sysman.ssa.taas.model.ttm.pojo;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jbo.server.ViewLinkImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.tdm.applicationModule.TestDriverAMImpl;
import oracle.sysman.ssa.taas.model.tdm.service.TDMServiceHelper;
import oracle.sysman.ssa.taas.model.ttm.applicationModule.TestTypeAMImpl;
import oracle.sysman.ssa.taas.model.ttm.view.TestTypeVOImpl;
import oracle.sysman.ssa.taas.model.ttm.view.TestTypeVORowImpl;

/**
 * <p/>
 * This is the Test Type Manager class that provides access to some of the Test Type functions available in the Test Type Model.
 * <p/>
 * The known test types are:
 * <pre>
 * OLT
 * Custom
 * OFT
 * </pre>
 */
public class TestTypeManager {

	/**
	 * Display names of the known test types; CUTOM_TYPE_NAME is spelled as it stands and holds
	 * "CUSTOM".
	 */
	public static final String OLT_TYPE_NAME = "OLT";
	public static final String CUTOM_TYPE_NAME = "CUSTOM";
	public static final String OFT_TYPE_NAME = "OFT";

	private static final String AM_NAME = "oracle.sysman.ssa.taas.model.ttm.applicationModule.TestTypeAM";
	private static final String AM_CONFIG = "TestTypeAMLocal";

	/**
	 * Numeric IDs of the known test types, matched against TEST_TYPE_ID in getTestType(long).
	 */
	public static final long OLT = 1;
	public static final long CUSTOM = 2;
	public static final long OFT = 3;

	private static final Logger _logger = Logger.getLogger(TestTypeManager.class);

	public TestTypeManager() {
	}

	/**
	 * List the Test Types. Ordering by ID is guaranteed.
	 *
	 * @return List of Test Types
	 */
	public List<TestType> listTestType() {
		// Stays empty, never null, when the view link is missing or the query finds no rows.
		List<TestType> ret = new ArrayList<TestType>();

		TestTypeAMImpl am = null;
		try {
			am = getTestTypeApplicationModule();
			ViewLinkImpl viewLink = am.getTestTypePropsViewLink();
			if (viewLink != null) {
				ViewObject primaryVO = viewLink.getSource();
				// The ID ordering promised by the Javadoc comes only from this clause; dropping it
				// loses that guarantee.
				primaryVO.setOrderByClause("TestTypeEO.TEST_TYPE_ID");
				primaryVO.executeQuery();
				while (primaryVO.hasNext()) {
					TestType tt = new TestType();
					// loadTestTypeData advances the view object by one row, so each pass of this
					// loop consumes exactly one row.
					loadTestTypeData(tt, primaryVO);
					ret.add(tt);
				}

			}
		} finally {
			if (am != null) {
				// Released with false so that the application module is not kept in a removed
				// state; this runs even when the query throws, so callers never own the module.
				Configuration.releaseRootApplicationModule(am, false);
			}
		}
		return ret;
	}

	/**
	 * Get a TestType, given its name
	 *
	 * @param name Unique Test Type name
	 * @return POJO representing the Test Type
	 */
	public TestType getTestType(String name) {
		TestType ret = null;

		TestTypeAMImpl am = null;
		// A null name returns null before any application module is checked out, so nothing needs
		// releasing.
		if (name == null) {
			return null;
		}
		try {
			am = getTestTypeApplicationModule();

			ViewLinkImpl vl = am.getTestTypePropsViewLink();
			TestTypeVOImpl primaryVO = (TestTypeVOImpl) vl.getSource();
			// The bind variable must be defined on the view object before executeQuery, which
			// setNamedWhereClauseParam does next.
			primaryVO.setWhereClause("TEST_TYPE_NAME = :name");
			setNamedWhereClauseParam(primaryVO, "name", name);
			primaryVO.executeQuery();
			// Only the first matching row is read; names are treated as unique, so extra matches
			// are ignored.
			if (primaryVO.hasNext()) {
				ret = new TestType();
				loadTestTypeData(ret, primaryVO);
			}
		} finally {
			if (am != null) {
				Configuration.releaseRootApplicationModule(am, false);
			}
		}
		return ret;
	}

	/**
	 * Get a TestType, given its id
	 *
	 * @param id Unique ID for Test Type
	 * @return POJO representing the Test Type
	 */
	public TestType getTestType(long id) {
		TestType ret = null;

		TestTypeAMImpl am = null;
		try {
			am = getTestTypeApplicationModule();

			ViewLinkImpl vl = am.getTestTypePropsViewLink();
			TestTypeVOImpl primaryVO = (TestTypeVOImpl) vl.getSource();
			primaryVO.setWhereClause("TEST_TYPE_ID = :id");
			// The long is boxed to a Long as the bind value.
			setNamedWhereClauseParam(primaryVO, "id", id);
			primaryVO.executeQuery();
			if (primaryVO.hasNext()) {
				ret = new TestType();
				loadTestTypeData(ret, primaryVO);
			}
		} finally {
			if (am != null) {
				Configuration.releaseRootApplicationModule(am, false);
			}
		}
		return ret;
	}

	/**
	 * Is there a Test Driver Type with the given name ?
	 *
	 * @param testTypeName test type name to check
	 * @return boolean indicating if the Test Driver Type exists
	 */
	public boolean isTestDriverTypeExists(String testTypeName) {
		TestDriverAMImpl am = null;
		try {
			am = TDMServiceHelper.getTestDriverApplicationModule();
			ViewObject primaryVO = am.getTestDriverTypeVO();
			// Filters through the TestTypeEO alias in the driver type query, so that view object
			// must join the test type entity.
			primaryVO.setWhereClause("TestTypeEO.TEST_TYPE_NAME = :testTypeName");
			primaryVO.defineNamedWhereClauseParam("testTypeName", null, null);
			primaryVO.setNamedWhereClauseParam("testTypeName", testTypeName);
			primaryVO.executeQuery();
			// The result is computed before the finally block releases the module, so the view
			// object is still usable here.
			return primaryVO.hasNext();
		} finally {
			if (am != null) {
				Configuration.releaseRootApplicationModule(am, false);
			}
		}
	}

	/*
	 Utility methods
	 */
	private void loadTestTypeData(TestType type, ViewObject vo) {
		// Advances the iterator; callers must check hasNext first or next() yields no row and the
		// cast target is null.
		TestTypeVORowImpl row = (TestTypeVORowImpl) vo.next();
		// Assumes TEST_TYPE_ID is never null; a null value would throw a NullPointerException
		// here.
		type.setId(row.getTestTypeId().longValue());
		type.setName(row.getTestTypeName());
		type.loadProperties(row.getTestTypeProps());
	}


	private TestTypeAMImpl getTestTypeApplicationModule() {
		// Every module created here must be handed back through
		// Configuration.releaseRootApplicationModule.
		ApplicationModule am = Configuration.createRootApplicationModule(AM_NAME, AM_CONFIG);
		return (TestTypeAMImpl) am;
	}

	/**
	 * Defines and then sets the bind variable in one step, since setting an undefined named
	 * parameter is not allowed.
	 */
	private void setNamedWhereClauseParam(ViewObjectImpl vo, String paramName, Object paramValue) {
		/* Define the bind variables */
		vo.defineNamedWhereClauseParam(paramName, null, null);
		vo.setNamedWhereClauseParam(paramName, paramValue);
	}

}
