/*
 * Reads and writes test driver types, test drivers, driver instances and driver parameters, each
 * stored as a parent row plus a set of name/value property rows, through view objects on a pooled
 * application module. Most public methods borrow the module, put a where clause with named bind
 * variables on one of its view objects, run the query, and map or edit the rows; the ones that
 * write commit once and all of them release the module in a finally block. Private loaders turn a
 * fetched row and its linked property row set into a domain object, and each loader advances the
 * caller's view by one row. Instance lifecycle methods first act on guest VMs through VTWrapper
 * and then persist the resulting status. Deletes come in a soft form that only changes a status
 * and a hard form that removes the rows.
 */
package oracle.sysman.ssa.taas.model.tdm.pojo;

import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jbo.domain.Number;
import oracle.jbo.server.ViewLinkImpl;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.base.IPropertyRow;
import oracle.sysman.ssa.taas.model.base.PropertyType;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasCredentailUtil;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.common.instance.InstanceOperator;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.exception.TestDriverMgmtException;
import oracle.sysman.ssa.taas.model.quota.pojo.QuotaManager;
import oracle.sysman.ssa.taas.model.quota.pojo.Usage;
import oracle.sysman.ssa.taas.model.tdm.applicationModule.TestDriverAMImpl;
import oracle.sysman.ssa.taas.model.tdm.service.TDMServiceHelper;
import oracle.sysman.ssa.taas.model.tdm.view.TestDriverByTestTypeImpl;
import oracle.sysman.ssa.taas.model.tdm.view.TestDriverInstPropertyVORowImpl;
import oracle.sysman.ssa.taas.model.tdm.view.TestDriverInstVORowImpl;
import oracle.sysman.ssa.taas.model.tdm.view.TestDriverParamPropsVORowImpl;
import oracle.sysman.ssa.taas.model.tdm.view.TestDriverParamVORowImpl;
import oracle.sysman.ssa.taas.model.tdm.view.TestDriverPropertyVORowImpl;
import oracle.sysman.ssa.taas.model.tdm.view.TestDriverTypePropertyVORowImpl;
import oracle.sysman.ssa.taas.model.tdm.view.TestDriverTypeVORowImpl;
import oracle.sysman.ssa.taas.model.tdm.view.TestDriverVORowImpl;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestType;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestTypeManager;

/**
 * Process-wide singleton whose only field is the static logger; each method borrows its own
 * application module, so calls share no state through this object.
 */
public class TestDriverManager
{
    /**
     * Holder idiom: the instance is built when getInstance first touches this nested class, and
     * the JVM's class initialisation ensures it is created once even if the first calls are
     * concurrent.
     */
    private static class SingletonHolder
    {
        public static final TestDriverManager instance = new TestDriverManager();
    }

    /**
     * Used only by retireTestDriverInstance, to log the VM cleanup errors it tolerates.
     */
    private static final Logger _logger = Logger.getLogger(TestDriverManager.class);

	private TestDriverManager()
	{
	}

	public static TestDriverManager getInstance()
	{
		return SingletonHolder.instance;
	}

	/**
	 * Lists every driver type, clearing any filter left on the source view and re-running its query.
	 */
	public List<TestDriverType> listTestDriverType()
	{
		ArrayList<TestDriverType> ret = new ArrayList<>();
		TestDriverAMImpl tdAM = null;
		try {
			// Each call borrows a root application module from TDMServiceHelper and gives it back
			// in the finally block, so a query that throws still releases it.
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewLinkImpl vlTdTypeProps = tdAM.getTestDriverTypeVOToTestDriverTypePropertyVO();
			if (vlTdTypeProps != null) {
				// The source view of the type-to-property link is used so that each type row
				// carries its linked property rows into loadTestDriverType.
				ViewObject voTestDrvType = vlTdTypeProps.getSource();
				voTestDrvType.setWhereClause(null);
				voTestDrvType.executeQuery();
				while (voTestDrvType.hasNext()) {
					TestDriverTypeVORowImpl row = (TestDriverTypeVORowImpl) voTestDrvType.next();

					// No status condition is applied, so types soft-deleted to status -1 are
					// returned as well.
					TestDriverType temp = loadTestDriverType(row);
					ret.add(temp);
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
		return ret;
	}

	/**
	 * Returns null, not an empty list, for a null type; otherwise lists the driver types whose
	 * TEST_TYPE_ID equals type.getId(), with their properties, through the same linked source view
	 * as the unfiltered overload.
	 */
	public List<TestDriverType> listTestDriverType(TestType type) {
		if (type == null) {
			return null;
		}

		ArrayList<TestDriverType> ret = new ArrayList<TestDriverType>();
		TestDriverAMImpl am = null;
		try {
			am = TDMServiceHelper.getTestDriverApplicationModule();
			ViewLinkImpl vl = am.getTestDriverTypeVOToTestDriverTypePropertyVO();
			if (vl != null) {
				ViewObject primaryVO = vl.getSource();
				// The where clause replaces any filter an earlier call left on this view, and each
				// bind variable is defined before it is given a value.
				primaryVO.setWhereClause("TestDriverTypeEO.TEST_TYPE_ID = :testTypeId");
				primaryVO.defineNamedWhereClauseParam("testTypeId", null, null);
				primaryVO.setNamedWhereClauseParam("testTypeId", type.getId());
				primaryVO.executeQuery();

				while (primaryVO.hasNext()) {
					TestDriverTypeVORowImpl row = (TestDriverTypeVORowImpl) primaryVO.next();
					TestDriverType temp = loadTestDriverType(row);
					ret.add(temp);
				}
			}
		}
		finally
		{
			if (am != null) {
				Configuration.releaseRootApplicationModule(am, false);
			}
		}
		return ret;
	}

	/**
	 * Looks a type up by its exact name; if several rows match, only the first one fetched is
	 * loaded, and null is returned when none match.
	 */
	public TestDriverType getTestDriverType(String name)
	{
		TestDriverType ret = null;
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewObject voTestDrvType = tdAM.getTestDriverTypeVO();
			if (voTestDrvType != null) {
				voTestDrvType.setWhereClause("TEST_DRV_TYPE_NAME = :DriverTypeName");
				voTestDrvType.defineNamedWhereClauseParam("DriverTypeName", null, null);
				// A null name binds NULL, and an SQL equality with NULL matches no row, so the
				// method then returns null.
				voTestDrvType.setNamedWhereClauseParam("DriverTypeName", name);
				voTestDrvType.executeQuery();
				if (voTestDrvType.hasNext()) {
					TestDriverTypeVORowImpl row = (TestDriverTypeVORowImpl) voTestDrvType.next();
					ret = loadTestDriverType(row);
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
		return ret;
	}

	/**
	 * Same lookup keyed on TEST_DRV_TYPE_ID; null when no row has that id.
	 */
	public TestDriverType getTestDriverType(long id)
	{
		TestDriverType ret = null;
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewObject voTestDrvType = tdAM.getTestDriverTypeVO();
			if (voTestDrvType != null) {
				voTestDrvType.setWhereClause("TestDriverTypeEO.TEST_DRV_TYPE_ID = :DriverTypeId");
				voTestDrvType.defineNamedWhereClauseParam("DriverTypeId", null, null);
				voTestDrvType.setNamedWhereClauseParam("DriverTypeId", id);
				voTestDrvType.executeQuery();
				if (voTestDrvType.hasNext()) {
					TestDriverTypeVORowImpl row = (TestDriverTypeVORowImpl) voTestDrvType.next();
					ret = loadTestDriverType(row);
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
		return ret;
	}

	/**
	 * The subclass is chosen from the row's test type name, not from its driver type name. A type
	 * named OLT that belongs to the CUSTOM test type therefore loads as CustomTestDriverType, and
	 * this method returns null, as it also does when no type is named OLT.
	 */
	public OltTestDriverType getOltTestDriverType()
	{
		TestDriverType ret = getTestDriverType("OLT");
		if (ret instanceof OltTestDriverType) {
			return (OltTestDriverType) ret;
		}
		return null;
	}

	/**
	 * Inserts one type row plus one property row per key in type.getMap() and commits them
	 * together. syncTestTypeId runs first, so the stored TEST_TYPE_ID comes from the object's
	 * subclass. Nothing is written when the link's source or destination view is null.
	 */
	public void createTestDriverType(TestDriverType type) throws SQLException {
		TestDriverAMImpl tdAM = null;
		syncTestTypeId(type);
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();

			ViewLinkImpl vlTdTypeProps = tdAM.getTestDriverTypeVOToTestDriverTypePropertyVO();
			ViewObject voTestDrvType = vlTdTypeProps.getSource();
			ViewObject voTestDrvTypeProps = vlTdTypeProps.getDestination();
			if ((voTestDrvType != null) && (voTestDrvTypeProps != null)) {
				TestDriverTypeVORowImpl rTestDrvType = (TestDriverTypeVORowImpl) voTestDrvType.createRow();
				// The row is inserted before its attributes are set; its id is read through
				// getSequenceNumber below so that the property rows can point at it before
				// anything is committed.
				voTestDrvType.insertRow(rTestDrvType);
				rTestDrvType.setTestDrvTypeName(type.getName());
				rTestDrvType.setTestTypeId(new Number(type.getTestTypeId()));
				// A new type always starts with status 0, whatever the object holds; only
				// updateTestDriverType writes other values, such as the -1 of a soft delete.
				rTestDrvType.setStatus(new Number(0));
				Map props = type.getMap();
				props.keySet().iterator();
				Set<String> keys = props.keySet();
				Iterator it = keys.iterator();
				while (it.hasNext()) {
					String key = (String) it.next();
					TestDriverTypePropertyVORowImpl rTestDrvTypeProps = (TestDriverTypePropertyVORowImpl) voTestDrvTypeProps.createRow();
					rTestDrvTypeProps.setTestDrvTypeId(rTestDrvType.getTestDrvTypeId().getSequenceNumber());
					// fill in other information
					type.storeProperty(key, rTestDrvTypeProps);

					voTestDrvTypeProps.insertRow(rTestDrvTypeProps);
				}
				// One commit writes the parent row and all property rows, and the id is copied
				// back to the object only after that commit returns.
				tdAM.getTransaction().commit();
				type.setId(rTestDrvType.getTestDrvTypeId().getValue());
				// cleanAfterSaved is called only for custom types and only once the commit has
				// succeeded.
				if (type instanceof CustomTestDriverType) {
					((CustomTestDriverType) type).cleanAfterSaved();
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
	}

	/**
	 * Rewrites the row whose id is type.getId(): name, test type and status are overwritten,
	 * property rows are removed as described below, and every key in the map gets a fresh row, all
	 * under one commit. When no row has that id, nothing changes, but the commit and
	 * cleanAfterSaved still run.
	 */
	public void updateTestDriverType(TestDriverType type) throws SQLException {
		TestDriverAMImpl tdAM = null;
		syncTestTypeId(type);
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();

			ViewLinkImpl vlTdTypeProps = tdAM.getTestDriverTypeVOToTestDriverTypePropertyVO();
			ViewObject voTestDrvType = vlTdTypeProps.getSource();
			ViewObject voTestDrvTypeProps = vlTdTypeProps.getDestination();
			if ((voTestDrvType != null) && (voTestDrvTypeProps != null)) {
				voTestDrvType.setWhereClause("TestDriverTypeEO.TEST_DRV_TYPE_ID = :DriverTypeId");
				voTestDrvType.defineNamedWhereClauseParam("DriverTypeId", null, null);
				voTestDrvType.setNamedWhereClauseParam("DriverTypeId", type.getId());
				voTestDrvType.executeQuery();
				if (voTestDrvType.hasNext()) {
					TestDriverTypeVORowImpl rTestDrvType = (TestDriverTypeVORowImpl) voTestDrvType.next();
					rTestDrvType.setTestDrvTypeName(type.getName());
					rTestDrvType.setTestTypeId(new Number(type.getTestTypeId()));
					rTestDrvType.setStatus(new Number(type.getStatus()));
					// Property rows are queried by the parent id directly, so the loop below sees
					// every property row stored for this type.
					voTestDrvTypeProps.setWhereClause("TEST_DRV_TYPE_ID = :DriverTypeId");
					voTestDrvTypeProps.defineNamedWhereClauseParam("DriverTypeId", null, null);
					voTestDrvTypeProps.setNamedWhereClauseParam("DriverTypeId", type.getId());
					voTestDrvTypeProps.executeQuery();

					while (voTestDrvTypeProps.hasNext()) {
						TestDriverTypePropertyVORowImpl propRow = (TestDriverTypePropertyVORowImpl) voTestDrvTypeProps.next();
						int proptype = propRow.getPropType().intValue();
						// Blob and clob property rows are kept unless the type is custom and
						// reports that property as changed; every other property row is removed
						// and rebuilt from the map. Example: for a custom type with string
						// properties a and b and an unchanged uploaded file, the rows for a and b
						// are removed and the blob row stays.
						if ((proptype != PropertyType.BlobDomain.getValue()) && (proptype != PropertyType.ClobDomain.getValue())) {
							propRow.remove();
						} else {
							String key = propRow.getPropName();
							if (type instanceof CustomTestDriverType) {
								if (((CustomTestDriverType) type).isLobPropertyChanged(key)) {
									propRow.remove();
								}
							}
						}
					}

					// add updated one
					Map props = type.getMap();
					Set<String> keys = props.keySet();
					Iterator it = keys.iterator();
					while (it.hasNext()) {
						String key = (String) it.next();
						TestDriverTypePropertyVORowImpl rTestDrvTypeProps = (TestDriverTypePropertyVORowImpl) voTestDrvTypeProps
								.createRow();
						// The known type id is used here, whereas create takes the new parent
						// row's sequence number.
						rTestDrvTypeProps.setTestDrvTypeId(new Number(type.getId()));
						type.storeProperty(key, rTestDrvTypeProps);
						voTestDrvTypeProps.insertRow(rTestDrvTypeProps);
					}
				}
				tdAM.getTransaction().commit();
				if (type instanceof CustomTestDriverType) {
					((CustomTestDriverType) type).cleanAfterSaved();
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
	}

	/**
	 * Sets status -1 and writes it through the full update, so the properties are rewritten too;
	 * the row itself stays in the table.
	 */
	public void softDeleteTestDriverType(TestDriverType type) throws SQLException {
		type.setStatus(-1);
		updateTestDriverType(type);
	}

	/**
	 * Removes all property rows of the type and then the type row, under one commit, and does
	 * nothing when no row has the type's id. The standalone views are used rather than the linked
	 * pair, so the property query is filtered explicitly by TEST_DRV_TYPE_ID.
	 */
	public void deleteTestDriverType(TestDriverType type)
	{
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();

			ViewObject voTestDrvType = tdAM.getTestDriverTypeVO();
			ViewObject voTestDrvTypeProps = tdAM.getTestDriverTypePropertyVO();
			if ((voTestDrvType != null) && (voTestDrvTypeProps != null)) {
				voTestDrvType.setWhereClause("TestDriverTypeEO.TEST_DRV_TYPE_ID = :DriverTypeId");
				voTestDrvType.defineNamedWhereClauseParam("DriverTypeId", null, null);
				voTestDrvType.setNamedWhereClauseParam("DriverTypeId", type.getId());
				voTestDrvType.executeQuery();
				if (voTestDrvType.hasNext()) {
					voTestDrvTypeProps.setWhereClause("TestDriverTypePropertyEO.TEST_DRV_TYPE_ID = :DriverTypeId");
					voTestDrvTypeProps.defineNamedWhereClauseParam("DriverTypeId", null, null);
					voTestDrvTypeProps.setNamedWhereClauseParam("DriverTypeId", type.getId());
					voTestDrvTypeProps.executeQuery();

					while (voTestDrvTypeProps.hasNext()) {
						voTestDrvTypeProps.next().remove();
					}
					// The type row from the first query is removed only after all of its property
					// rows.
					voTestDrvType.next().remove();
					tdAM.getTransaction().commit();
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
	}

	/**
	 * Reads a single blob property straight over JDBC on the execution context's connection,
	 * without the view objects. Returns null when no row matches the type id and property name, or
	 * when the blob column is null; otherwise returns the binary stream of the first matching
	 * row's blob.
	 */
	public InputStream getTestDriverTypeUploadedFileStream(long testDriverTypeId, String propName) throws SQLException {
		Connection conn = null;
		PreparedStatement pStmt = null;
		ResultSet rs = null;

		try {
			conn = EMExecutionContext.getExecutionContext().getConnection();
			String sql = " select prop_value_blob from EM_TAAS_TEST_DRV_TYPE_PROPS where test_drv_type_id = ? and prop_name = ? ";
			pStmt = conn.prepareStatement(sql);
			pStmt.setLong(1, testDriverTypeId);
			pStmt.setString(2, propName);

			rs = pStmt.executeQuery();
			if (!rs.next()) {
				return null;
			}
			Blob blob = rs.getBlob(1);
			if (blob == null) {
				return null;
			} else {
				return blob.getBinaryStream();
			}
		}
		finally
		{
			// Only the statement and result set are closed here; the connection belongs to the
			// execution context and is left open.
			JDBCUtil.close(pStmt, rs);
		}
	}

	/**
	 * Lists every driver whose status is not -1, ordered by TestDrvName, each with its property
	 * rows loaded by getTestDriverAndPropsByVO.
	 */
	public List<TestDriver> listTestDriver()
	{
		ArrayList<TestDriver> ret = new ArrayList<>();
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewObject voTestDrv = tdAM.getTestDriverVO();
			voTestDrv.setWhereClause("TestDriverEO.STATUS <> :Status");
			voTestDrv.defineNamedWhereClauseParam("Status", null, null);
			voTestDrv.setNamedWhereClauseParam("Status", -1);
			voTestDrv.setSortBy("TestDrvName");
			if (voTestDrv != null) {
				voTestDrv.executeQuery();
				while (voTestDrv.hasNext()) {
					TestDriver td = new TestDriver();
					// The helper calls next() itself, so each pass of the loop consumes exactly
					// one row.
					getTestDriverAndPropsByVO(td, voTestDrv);
					ret.add(td);
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
		return ret;
	}

	/**
	 * Runs two queries: the type row is found by name, then drivers are filtered by that row's id
	 * and by a status other than -1. An unknown type name yields an empty list, and if several
	 * types share the name, only the first is used.
	 */
	public List<TestDriver> listTestDriver(String typeName)
	{
		ArrayList<TestDriver> ret = new ArrayList<>();
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewObject voTestDrvType = tdAM.getTestDriverTypeVO();
			voTestDrvType.setWhereClause("TEST_DRV_TYPE_NAME = :DriverTypeName");
			voTestDrvType.defineNamedWhereClauseParam("DriverTypeName", null, null);
			voTestDrvType.setNamedWhereClauseParam("DriverTypeName", typeName);
			voTestDrvType.executeQuery();
			if (voTestDrvType.hasNext()) {
				TestDriverTypeVORowImpl rTestDrvType = (TestDriverTypeVORowImpl) voTestDrvType.next();
				ViewObject voTestDrv = tdAM.getTestDriverVO();
				voTestDrv.setWhereClause("TestDriverTypeEO.TEST_DRV_TYPE_ID = :DriverTypeId AND TestDriverEO.STATUS <> :Status");
				voTestDrv.defineNamedWhereClauseParam("DriverTypeId", null, null);
				voTestDrv.setNamedWhereClauseParam("DriverTypeId", rTestDrvType.getTestDrvTypeId());
				voTestDrv.defineNamedWhereClauseParam("Status", null, null);
				voTestDrv.setNamedWhereClauseParam("Status", -1);
				voTestDrv.executeQuery();
				while (voTestDrv.hasNext()) {
					TestDriver td = new TestDriver();
					getTestDriverAndPropsByVO(td, voTestDrv);
					ret.add(td);
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
		return ret;
	}

	/**
	 * Same driver filter as the name-based overload, but with the type id given directly, so the
	 * type is never looked up; an unknown id just gives an empty list.
	 */
	public List<TestDriver> listTestDriver(long typeId) {
		ArrayList<TestDriver> ret = new ArrayList<>();
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewObject voTestDrv = tdAM.getTestDriverVO();
			if (voTestDrv != null) {
				voTestDrv.setWhereClause("TestDriverTypeEO.TEST_DRV_TYPE_ID = :DriverTypeId AND TestDriverEO.STATUS <> :Status");
				voTestDrv.defineNamedWhereClauseParam("DriverTypeId", null, null);
				voTestDrv.setNamedWhereClauseParam("DriverTypeId", typeId);
				voTestDrv.defineNamedWhereClauseParam("Status", null, null);
				voTestDrv.setNamedWhereClauseParam("Status", -1);
				voTestDrv.executeQuery();
				while (voTestDrv.hasNext()) {
					TestDriver td = new TestDriver();
					getTestDriverAndPropsByVO(td, voTestDrv);
					ret.add(td);
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
		return ret;
	}

	/**
	 * Unlike the list methods, this single lookup has no status filter, so a driver soft-deleted
	 * to -1 is still returned; returns null when no row matches.
	 */
	public TestDriver getTestDriver(long id) {
		TestDriver ret = null;
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewObject voTestDrv = tdAM.getTestDriverVO();
			if (voTestDrv != null) {
				voTestDrv.setWhereClause("TEST_DRV_ID = :DriverId");
				voTestDrv.defineNamedWhereClauseParam("DriverId", null, null);
				voTestDrv.setNamedWhereClauseParam("DriverId", id);
				voTestDrv.executeQuery();
				if (voTestDrv.hasNext()) {
					ret = new TestDriver();
					getTestDriverAndPropsByVO(ret, voTestDrv);
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
		return ret;
	}

	/**
	 * Name lookup with the same rules as the id lookup; if names repeat, only the first row
	 * fetched is returned.
	 */
	public TestDriver getTestDriver(String name)
	{
		TestDriver ret = null;
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewObject voTestDrv = tdAM.getTestDriverVO();
			if (voTestDrv != null) {
				voTestDrv.setWhereClause("TEST_DRV_NAME = :DriverName");
				voTestDrv.defineNamedWhereClauseParam("DriverName", null, null);
				voTestDrv.setNamedWhereClauseParam("DriverName", name);
				voTestDrv.executeQuery();
				if (voTestDrv.hasNext()) {
					ret = new TestDriver();
					getTestDriverAndPropsByVO(ret, voTestDrv);
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
		return ret;
	}

	/**
	 * Lookup by the TEST_DRV_GUID column, also without a status filter.
	 */
	public TestDriver getTestDriverByGuid(String guid)
	{
		TestDriver ret = null;
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewObject voTestDrv = tdAM.getTestDriverVO();
			if (voTestDrv != null) {
				voTestDrv.setWhereClause("TEST_DRV_GUID = :guid");
				voTestDrv.defineNamedWhereClauseParam("guid", null, null);
				voTestDrv.setNamedWhereClauseParam("guid", guid);
				voTestDrv.executeQuery();
				if (voTestDrv.hasNext()) {
					ret = new TestDriver();
					getTestDriverAndPropsByVO(ret, voTestDrv);
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
		return ret;
	}

	/**
	 * Fills the driver row from the object, including creator and creation date, before inserting
	 * it, then adds one property row per map key and commits once. The generated id is set on the
	 * driver only after the commit.
	 */
	public void createTestDriver(TestDriver driver) throws SQLException {
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();

			ViewLinkImpl vlTdProps = tdAM.getTestDriverVOToTestDriverPropertyVO();
			ViewObject voTestDrv = vlTdProps.getSource();
			ViewObject voTestDrvProps = vlTdProps.getDestination();
			if ((voTestDrv != null) && (voTestDrvProps != null)) {
				TestDriverVORowImpl rTestDrv = (TestDriverVORowImpl) voTestDrv.createRow();
				rTestDrv.setTestDrvTypeId(new Number(driver.getTestDriverTypeId()));
				rTestDrv.setTestDrvName(driver.getName());
				rTestDrv.setStatus(new Number(driver.getStatus()));
				rTestDrv.setCreatedBy(driver.getCreatedBy());
				// The object's creation date is wrapped in EMDate for the row;
				// getTestDriverAndPropsByVO reads it back with getValue.
				rTestDrv.setCreationDate(new EMDate(driver.getCreationDate()));
				voTestDrv.insertRow(rTestDrv);

				Map props = driver.getMap();
				props.keySet().iterator();
				Set<String> keys = props.keySet();
				Iterator it = keys.iterator();
				while (it.hasNext()) {
					String key = (String) it.next();
					TestDriverPropertyVORowImpl rTestDrvProps = (TestDriverPropertyVORowImpl) voTestDrvProps.createRow();
					// The property rows take the new parent row's id through getSequenceNumber,
					// since nothing has been committed yet.
					rTestDrvProps.setTestDrvId(rTestDrv.getTestDrvId().getSequenceNumber());
					// fill in other information
					driver.storeProperty(key, rTestDrvProps);
					voTestDrvProps.insertRow(rTestDrvProps);
				}
				tdAM.getTransaction().commit();
				driver.setId(rTestDrv.getTestDrvId().getValue());
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
	}

	/**
	 * Overwrites the type id, name and status of the row with driver.getId() and replaces all of
	 * its property rows with those in the map; creator and creation date are not touched. If no
	 * row matches, nothing changes, but the commit still runs.
	 */
	public void updateTestDriver(TestDriver driver) throws SQLException {
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewLinkImpl vlTdProps = tdAM.getTestDriverVOToTestDriverPropertyVO();
			ViewObject voTestDrv = vlTdProps.getSource();
			ViewObject voTestDrvProps = vlTdProps.getDestination();
			if ((voTestDrv != null) && (voTestDrvProps != null)) {
				voTestDrv.setWhereClause("TEST_DRV_ID = :DriverId");
				voTestDrv.defineNamedWhereClauseParam("DriverId", null, null);
				voTestDrv.setNamedWhereClauseParam("DriverId", driver.getId());
				voTestDrv.executeQuery();
				if (voTestDrv.hasNext()) {
					TestDriverVORowImpl rTestDrv = (TestDriverVORowImpl) voTestDrv.next();
					rTestDrv.setTestDrvTypeId(new Number(driver.getTestDriverTypeId()));
					rTestDrv.setTestDrvName(driver.getName());
					rTestDrv.setStatus(new Number(driver.getStatus()));
					voTestDrvProps.setWhereClause("TEST_DRV_ID = :DriverId");
					voTestDrvProps.defineNamedWhereClauseParam("DriverId", null, null);
					voTestDrvProps.setNamedWhereClauseParam("DriverId", driver.getId());
					voTestDrvProps.executeQuery();
					// Every existing property row is removed, with no blob or clob exception as in
					// the type update, so the map must hold the full property set.
					while (voTestDrvProps.hasNext()) {
						voTestDrvProps.next().remove();
					}

					// add updated one
					Map props = driver.getMap();
					props.keySet().iterator();
					Set<String> keys = props.keySet();
					Iterator it = keys.iterator();
					while (it.hasNext()) {
						String key = (String) it.next();
						TestDriverPropertyVORowImpl rTestDrvProps = (TestDriverPropertyVORowImpl) voTestDrvProps.createRow();
						rTestDrvProps.setTestDrvId(new Number(driver.getId()));
						driver.storeProperty(key, rTestDrvProps);
						voTestDrvProps.insertRow(rTestDrvProps);
					}
				}
				tdAM.getTransaction().commit();
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
	}

	/**
	 * A hard delete goes through deleteTestDriverImpl. A soft delete sets status -1, which hides
	 * the driver from the list methods and from the name-based instance listing.
	 */
	public void deleteTestDriver(TestDriver driver, boolean harddelete) throws Exception {
		if (harddelete) {
			deleteTestDriverImpl(driver);
		} else {
			driver.setStatus(-1);
			this.updateTestDriver(driver);
		}
	}

	/**
	 * Defaults to the soft delete.
	 */
	public void deleteTestDriver(TestDriver driver) throws Exception {
		deleteTestDriver(driver, false);
	}

	/**
	 * Throws EXCEPTION_TEST_DRV_CANNOT_DELETE when TDMServiceHelper.canDeleteTestDriver refuses,
	 * before anything is changed. It then removes the VIEW_TAAS_TD privilege from every role
	 * retrieved for the driver, and only after that deletes the property rows and the driver row
	 * under one commit.
	 */
	public void deleteTestDriverImpl(TestDriver driver) throws TestDriverMgmtException {
		long driverId = driver.getId();
		if (!TDMServiceHelper.canDeleteTestDriver(driverId)) {
			throw new TestDriverMgmtException("EXCEPTION_TEST_DRV_CANNOT_DELETE");
		}

		/** catch the exception when unpublish roles */
		try {
			// The context is set before the privilege calls and cleared in finally whether they
			// succeed or fail. Any failure is rethrown as EXCEPTION_TEST_DRV_UNPUBLISH_DELETE, and
			// the rows are then left in place.
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
					NLSUtil.getClientLocale(), TaasContext.getEMUser());

			List<String> roles = TaasPrivilege.retrieveRolesForTestDriver(driver, "VIEW_TAAS_TD");
			TaasPrivilege.removeTestDriverPrivileges(driver, "VIEW_TAAS_TD", roles);
		} catch (Exception e) {
			throw new TestDriverMgmtException("EXCEPTION_TEST_DRV_UNPUBLISH_DELETE", e);
        } finally {
      		TaasContext.clearContext();
        }

		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewObject voTestDrv = tdAM.getTestDriverVO();
			ViewObject voTestDrvProps = tdAM.getTestDriverPropertyVO();
			if ((voTestDrv != null) && (voTestDrvProps != null)) {

				voTestDrv.setWhereClause("TEST_DRV_ID = :DriverId");

				voTestDrv.defineNamedWhereClauseParam("DriverId", null, null);
				voTestDrv.setNamedWhereClauseParam("DriverId", driver.getId());
				voTestDrv.executeQuery();
				if (voTestDrv.hasNext()) {
					voTestDrvProps.setWhereClause("TEST_DRV_ID = :DriverId");
					voTestDrvProps.defineNamedWhereClauseParam("DriverId", null, null);
					voTestDrvProps.setNamedWhereClauseParam("DriverId", driver.getId());
					voTestDrvProps.executeQuery();
					while (voTestDrvProps.hasNext()) {
						voTestDrvProps.next().remove();
					}
					// As in the other hard deletes, the parent row goes last, after its property
					// rows, and one commit covers both.
					voTestDrv.next().remove();
					tdAM.getTransaction().commit();
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
	}

	/**
	 * Reads instances through the source of the instance-to-property link, so each row brings its
	 * linked property rows to getTestDriverInstanceAndPropsByVO.
	 */
	public List<TestDriverInstance> listTestDriverInstance()
	{
		ArrayList<TestDriverInstance> ret = new ArrayList<>();
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewLinkImpl vlTdInstProps = tdAM.getTestDriverInstVOToTestDriverInstPropertyVO();
			if (vlTdInstProps != null) {
				ViewObject voTestDrvInst = vlTdInstProps.getSource();
				/** do not list retired driver instances */
				voTestDrvInst.setWhereClause("TEST_DRV_STATUS <> :Status");
				voTestDrvInst.defineNamedWhereClauseParam("Status", null, null);
				voTestDrvInst.setNamedWhereClauseParam("Status", InstanceStatus.Retired.getValue());

				voTestDrvInst.executeQuery();
				while (voTestDrvInst.hasNext()) {
					TestDriverInstance tdi = new TestDriverInstance();
					getTestDriverInstanceAndPropsByVO(tdi, voTestDrvInst);

					ret.add(tdi);
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
		return ret;
	}

	/**
	 * Uses an exact status match, so unlike the other instance lists it returns Retired instances
	 * when Retired is the status asked for.
	 */
	public List<TestDriverInstance> listTestDriverInstanceByStatus(InstanceStatus status) {
        ArrayList<TestDriverInstance> ret = new ArrayList<>();
        TestDriverAMImpl tdAM = null;
        try {
            tdAM = TDMServiceHelper.getTestDriverApplicationModule();
            ViewObject voTestDrvInst = tdAM.getTestDriverInstVO();
            voTestDrvInst.setWhereClause("TEST_DRV_STATUS = :inst_status");
            voTestDrvInst.defineNamedWhereClauseParam("inst_status", null, null);
            voTestDrvInst.setNamedWhereClauseParam("inst_status", status.getValue());
            voTestDrvInst.executeQuery();
            while (voTestDrvInst.hasNext()) {
                TestDriverInstance tdi = new TestDriverInstance();
                getTestDriverInstanceAndPropsByVO(tdi, voTestDrvInst);

                ret.add(tdi);
            }
        } finally {
            if (tdAM != null) {
                Configuration.releaseRootApplicationModule(tdAM, false);
            }
        }

        return ret;
    }

    /**
     * Resolves the instance's deploy request to target names, then each name to a guest VM; names
     * with no VM are skipped, and a null target list gives an empty list. Any exception is wrapped
     * in EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_LISTVMS with the instance name as argument. No
     * application module is used.
     */
    public List<GuestVM> listTestDriverInstanceGuestVMs(TestDriverInstance testDriverInstance)
            throws TestDriverMgmtException {
        try {
            VTWrapper vtWrapper = new VTWrapper();

            List<String> targetNames = vtWrapper
                    .getTargetofAssemblyDeploymentRequest(testDriverInstance.getDeployRequestId());
            if (targetNames == null) {
                return Collections.emptyList();
            }

            List<GuestVM> guestVMs = new ArrayList<>(targetNames.size());

            for (String targetName : targetNames) {
                GuestVM guestVM = vtWrapper.getGuestVM(targetName);
                if (guestVM != null) {
                    guestVMs.add(guestVM);
                }
            }

            return guestVMs;
        } catch (Exception e) {
            throw new TestDriverMgmtException(
                    "EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_LISTVMS",
                    new String[] { testDriverInstance.getName() }, e);
        }
    }

    /**
     * Finds the driver by name among those not soft-deleted to -1, then lists that driver's
     * instances that are not Retired; a missing or soft-deleted driver gives an empty list.
     */
    public List<TestDriverInstance> listTestDriverInstance(String driverName) {
        ArrayList<TestDriverInstance> ret = new ArrayList<>();
        TestDriverAMImpl tdAM = null;
        try {
            tdAM = TDMServiceHelper.getTestDriverApplicationModule();
            ViewObject voTestDrv = tdAM.getTestDriverVO();
            voTestDrv.setWhereClause("TestDriverEO.TEST_DRV_NAME = :DriverName AND TestDriverEO.STATUS <> :Status");
            voTestDrv.defineNamedWhereClauseParam("DriverName", null, null);
            voTestDrv.setNamedWhereClauseParam("DriverName", driverName);
            voTestDrv.defineNamedWhereClauseParam("Status", null, null);
            voTestDrv.setNamedWhereClauseParam("Status", -1);
            voTestDrv.executeQuery();
            if (voTestDrv.hasNext()) {
                TestDriverVORowImpl rTestDrv = (TestDriverVORowImpl) voTestDrv.next();
                ViewObject voTestDrvInst = tdAM.getTestDriverInstVO();
                voTestDrvInst.setWhereClause(
                        "TestDriverEO.TEST_DRV_ID = :DriverId AND TestDriverInstEO.TEST_DRV_STATUS <> :Status");
                voTestDrvInst.defineNamedWhereClauseParam("DriverId", null, null);
                voTestDrvInst.setNamedWhereClauseParam("DriverId", rTestDrv.getTestDrvId());
                voTestDrvInst.defineNamedWhereClauseParam("Status", null, null);
                voTestDrvInst.setNamedWhereClauseParam("Status", InstanceStatus.Retired.getValue());
                voTestDrvInst.executeQuery();
                while (voTestDrvInst.hasNext()) {
                    TestDriverInstance tdi = new TestDriverInstance();
                    getTestDriverInstanceAndPropsByVO(tdi, voTestDrvInst);

                    ret.add(tdi);
                }
            }
        } finally {
            if (tdAM != null) {
                Configuration.releaseRootApplicationModule(tdAM, false);
            }
        }
        return ret;
    }

    /**
     * Filters by driver id alone, so instances of a soft-deleted driver are still listed, although
     * Retired instances are not.
     */
    public List<TestDriverInstance> listTestDriverInstance(long driverId)
    {
        ArrayList<TestDriverInstance> ret = new ArrayList<>();
        TestDriverAMImpl tdAM = null;
        try {
            tdAM = TDMServiceHelper.getTestDriverApplicationModule();
            ViewObject voTestDrvInst = tdAM.getTestDriverInstVO();
            if (voTestDrvInst != null) {
                voTestDrvInst
                        .setWhereClause(
                                "TestDriverInstEO.TEST_DRV_ID = :DriverId AND TestDriverInstEO.TEST_DRV_STATUS <> :Status");
                voTestDrvInst.defineNamedWhereClauseParam("DriverId", null, null);
                voTestDrvInst.setNamedWhereClauseParam("DriverId", driverId);
                voTestDrvInst.defineNamedWhereClauseParam("Status", null, null);
                voTestDrvInst.setNamedWhereClauseParam("Status", InstanceStatus.Retired.getValue());
                voTestDrvInst.executeQuery();
                while (voTestDrvInst.hasNext()) {
                    TestDriverInstance tdi = new TestDriverInstance();
                    getTestDriverInstanceAndPropsByVO(tdi, voTestDrvInst);
                    ret.add(tdi);
                }
            }
        } finally {
            if (tdAM != null) {
                Configuration.releaseRootApplicationModule(tdAM, false);
            }
        }
        return ret;
    }

    /**
     * Id lookup returns the instance whatever its status, Retired included; returns null when no
     * row matches.
     */
    public TestDriverInstance getTestDriverInstance(long id) {
        TestDriverInstance ret = null;
        TestDriverAMImpl tdAM = null;
        try {
            tdAM = TDMServiceHelper.getTestDriverApplicationModule();
            ViewObject voTestDrvInst = tdAM.getTestDriverInstVO();
            if (voTestDrvInst != null) {
                voTestDrvInst.setWhereClause("TEST_DRV_INST_ID = :DriverInstId");
                voTestDrvInst.defineNamedWhereClauseParam("DriverInstId", null, null);
                voTestDrvInst.setNamedWhereClauseParam("DriverInstId", id);
                voTestDrvInst.executeQuery();
                if (voTestDrvInst.hasNext()) {
                    ret = new TestDriverInstance();
                    getTestDriverInstanceAndPropsByVO(ret, voTestDrvInst);
                }
            }
        } finally {
            if (tdAM != null) {
                Configuration.releaseRootApplicationModule(tdAM, false);
            }
        }
        return ret;
    }

    /**
     * Name lookup skips Retired instances, so it finds a live instance even when a retired one
     * shares its name; the first matching row is returned.
     */
    public TestDriverInstance getTestDriverInstance(String name) {
        TestDriverInstance ret = null;
        TestDriverAMImpl tdAM = null;
        try {
            tdAM = TDMServiceHelper.getTestDriverApplicationModule();
            ViewObject voTestDrvInst = tdAM.getTestDriverInstVO();
            if (voTestDrvInst != null) {
                voTestDrvInst.setWhereClause("TEST_DRV_INST_NAME = :DriverInstName AND TEST_DRV_STATUS <> :Status ");
                voTestDrvInst.defineNamedWhereClauseParam("DriverInstName", null, null);
                voTestDrvInst.setNamedWhereClauseParam("DriverInstName", name);
                voTestDrvInst.defineNamedWhereClauseParam("Status", null, null);
                voTestDrvInst.setNamedWhereClauseParam("Status", InstanceStatus.Retired.getValue());
                voTestDrvInst.executeQuery();
                if (voTestDrvInst.hasNext()) {
                    ret = new TestDriverInstance();
                    getTestDriverInstanceAndPropsByVO(ret, voTestDrvInst);
                }
            }
        } finally {
            if (tdAM != null) {
                Configuration.releaseRootApplicationModule(tdAM, false);
            }
        }
        return ret;
    }

	/**
	 * Inserts the instance row and stores its properties with the root password swapped for the
	 * value returned by saveCredentialInfo, then commits, restores the clear password on the
	 * object and records the new id. Last, grantTargetPrivToAdmin runs; it acts only for a Ready
	 * instance that has a deploy request.
	 */
	public void createTestDriverInstance(TestDriverInstance instance) throws Exception {
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewLinkImpl vlTdInstProps = tdAM.getTestDriverInstVOToTestDriverInstPropertyVO();
			ViewObject voTestDrvInst = vlTdInstProps.getSource();
			ViewObject voTestDrvInstProps = vlTdInstProps.getDestination();
			if ((voTestDrvInst != null) && (voTestDrvInstProps != null)) {
				TestDriverInstVORowImpl rTestDrvInst = (TestDriverInstVORowImpl) voTestDrvInst.createRow();
				rTestDrvInst.setTestDrvId(new Number(instance.getTestDriverId()));
				rTestDrvInst.setTestDrvInstName(instance.getName());
				rTestDrvInst.setTestDrvStatus(new Number(instance.getStatus().getValue()));
				rTestDrvInst.setDeployRequestId(new Number(instance.getDeployRequestId()));
				rTestDrvInst.setCreatedBy(instance.getCreatedBy());
				rTestDrvInst.setCreationDate(new EMDate(instance.getCreationDate()));
				voTestDrvInst.insertRow(rTestDrvInst);

				// The swap happens before the property loop, so the rows are built from the saved
				// credential value rather than the clear one. If the commit throws, the restore
				// below is skipped and the object keeps the saved credential value.
				String clearPwd = instance.getRootPassword();
				instance.setRootPassword(TaasCredentailUtil.saveCredentialInfo(clearPwd));

				Map props = instance.getMap();
				props.keySet().iterator();
				Set<String> keys = props.keySet();
				Iterator it = keys.iterator();
				while (it.hasNext()) {
					String key = (String) it.next();
					TestDriverInstPropertyVORowImpl rTestDrvInstProps = (TestDriverInstPropertyVORowImpl) voTestDrvInstProps
							.createRow();
					rTestDrvInstProps.setTestDrvInstId(rTestDrvInst.getTestDrvInstId().getSequenceNumber());
					instance.storeProperty(key, rTestDrvInstProps);
					voTestDrvInstProps.insertRow(rTestDrvInstProps);
				}
				tdAM.getTransaction().commit();
				instance.setRootPassword(clearPwd);
				instance.setId(rTestDrvInst.getTestDrvInstId().getValue());

				grantTargetPrivToAdmin(instance);
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
	}

	/**
	 * Returns without effect when the deploy request id is 0 or the status is not Ready. Otherwise
	 * it grants FULL_TARGET to EM_SSA_ADMINISTRATOR on the assembly instance GUID of the deploy
	 * request. Exceptions reach the caller after the caller's commit has already happened.
	 */
	private void grantTargetPrivToAdmin(TestDriverInstance instance) throws Exception {
		if ((instance.getDeployRequestId() == 0) || (instance.getStatus() != InstanceStatus.Ready)) {
			return;
		}

		VTWrapper vt = new VTWrapper();
		String guid = vt.getAssemblyInstanceGuidfromRequest(instance.getDeployRequestId());
		List<String> grantees = new ArrayList<String>();
		grantees.add("EM_SSA_ADMINISTRATOR");
		TaasPrivilege.grantPrivileges(guid, "FULL_TARGET", grantees);
	}

	/**
	 * Overwrites every column of the row with the instance's values, creator and creation date
	 * included, and replaces its property rows while keeping the stored password row. If no row
	 * has the id, only the commit and the grant check run.
	 */
	public void updateTestDriverInstance(TestDriverInstance instance) throws Exception {
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewLinkImpl vlTdInstProps = tdAM.getTestDriverInstVOToTestDriverInstPropertyVO();
			ViewObject voTestDrvInst = vlTdInstProps.getSource();
			ViewObject voTestDrvInstProps = vlTdInstProps.getDestination();
			if ((voTestDrvInst != null) && (voTestDrvInstProps != null)) {
				voTestDrvInst.setWhereClause("TEST_DRV_INST_ID = :DriverInstId");
				voTestDrvInst.defineNamedWhereClauseParam("DriverInstId", null, null);
				voTestDrvInst.setNamedWhereClauseParam("DriverInstId", instance.getId());
				voTestDrvInst.executeQuery();
				if (voTestDrvInst.hasNext()) {
					TestDriverInstVORowImpl rTestDrvInst = (TestDriverInstVORowImpl) voTestDrvInst.next();
					rTestDrvInst.setTestDrvId(new Number(instance.getTestDriverId()));
					rTestDrvInst.setTestDrvInstName(instance.getName());
					rTestDrvInst.setTestDrvStatus(new Number(instance.getStatus().getValue()));
					rTestDrvInst.setDeployRequestId(new Number(instance.getDeployRequestId()));
					rTestDrvInst.setCreatedBy(instance.getCreatedBy());
					rTestDrvInst.setCreationDate(new EMDate(instance.getCreationDate()));
					voTestDrvInstProps.setWhereClause("TEST_DRV_INST_ID = :DriverInstId");
					voTestDrvInstProps.defineNamedWhereClauseParam("DriverInstId", null, null);
					voTestDrvInstProps.setNamedWhereClauseParam("DriverInstId", instance.getId());
					voTestDrvInstProps.executeQuery();
					while (voTestDrvInstProps.hasNext()) {
						Row row = voTestDrvInstProps.next();
						if (row instanceof IPropertyRow) {
							IPropertyRow proprow = (IPropertyRow) row;
							// The password property row is kept, and the map loop below skips the
							// password key, so this update never changes the stored credential
							// even if the object's root password changed. Rows that are not
							// IPropertyRow are kept as well.
							if (!TestDriverInstance.getPasswordPropName().equals(proprow.getPropName())) {
								row.remove();
							}
						}
					}

					// add updated one
					Map props = instance.getMap();
					props.keySet().iterator();
					Set<String> keys = props.keySet();
					Iterator it = keys.iterator();
					while (it.hasNext()) {
						String key = (String) it.next();
						if (!TestDriverInstance.getPasswordPropName().equals(key)) {
							TestDriverInstPropertyVORowImpl rTestDrvInstProps = (TestDriverInstPropertyVORowImpl) voTestDrvInstProps
									.createRow();
							rTestDrvInstProps.setTestDrvInstId(new Number(instance.getId()));
							instance.storeProperty(key, rTestDrvInstProps);
							voTestDrvInstProps.insertRow(rTestDrvInstProps);
						}
					}
				}
				tdAM.getTransaction().commit();
				// The grant check runs after every successful update, so an update that brings an
				// instance to Ready with a deploy request also grants the administrator privilege.
				grantTargetPrivToAdmin(instance);
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
	}

	/**
	 * The soft delete goes through updateTestDriverInstanceStatus, which changes the row only
	 * while its stored status still equals instance.getStatus(). The boolean result is not
	 * checked, so on a mismatch nothing changes and no error is raised. No VMs or quota are
	 * touched here, unlike in retireTestDriverInstance.
	 */
	public void deleteTestDriverInstance(TestDriverInstance instance, boolean harddelete) throws Exception {
		if (harddelete) {
			deleteTestDriverInstanceImpl(instance);
		} else {
			this.updateTestDriverInstanceStatus(instance, InstanceStatus.Retired);
		}
	}

	public void deleteTestDriverInstance(TestDriverInstance instance) throws Exception {
		deleteTestDriverInstance(instance, false);
	}

	/**
	 * Removes the property rows, password row included, and then the instance row under one
	 * commit. Guest VMs, privileges and quota usage are not touched, and nothing happens when the
	 * id is unknown.
	 */
	public void deleteTestDriverInstanceImpl(TestDriverInstance instance) throws TestDriverMgmtException {

		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewObject voTestDrvInst = tdAM.getTestDriverInstVO();
			ViewObject voTestDrvInstProps = tdAM.getTestDriverInstPropertyVO();
			if ((voTestDrvInst != null) && (voTestDrvInstProps != null)) {

				voTestDrvInst.setWhereClause("TEST_DRV_INST_ID = :DriverInstId");
				voTestDrvInst.defineNamedWhereClauseParam("DriverInstId", null, null);
				voTestDrvInst.setNamedWhereClauseParam("DriverInstId", instance.getId());
				voTestDrvInst.executeQuery();
				if (voTestDrvInst.hasNext()) {
					voTestDrvInstProps.setWhereClause("TEST_DRV_INST_ID = :DriverInstId");
					voTestDrvInstProps.defineNamedWhereClauseParam("DriverInstId", null, null);
					voTestDrvInstProps.setNamedWhereClauseParam("DriverInstId", instance.getId());
					voTestDrvInstProps.executeQuery();
					while (voTestDrvInstProps.hasNext()) {
						voTestDrvInstProps.next().remove();
					}
					voTestDrvInst.next().remove();
					tdAM.getTransaction().commit();
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
	}

	/**
	 * Lists every parameter with its linked property rows; each new TestDriverParameter is filled
	 * by getTestDriverParamAndPropsByVO, which advances the view by one row.
	 */
	public List<TestDriverParameter> listTestDriverParameter()
	{
		ArrayList<TestDriverParameter> ret = new ArrayList<>();
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewLinkImpl vlTdParamProps = tdAM.getTestDriverParamVOToTestDriverParamPropsVO();
			if (vlTdParamProps != null) {
				ViewObject voTestDrvParam = vlTdParamProps.getSource();
				// Clears any filter left on the source view from earlier use and re-executes it,
				// so every parameter is listed.
				voTestDrvParam.setWhereClause(null);
				voTestDrvParam.executeQuery();
				while (voTestDrvParam.hasNext()) {
					TestDriverParameter tdp = new TestDriverParameter();
					getTestDriverParamAndPropsByVO(tdp, voTestDrvParam);

					ret.add(tdp);
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
		return ret;
	}

	/**
	 * Returns the parameters of one driver type from the standalone parameter view; each row's
	 * property set comes from its TestDriverParamProps attribute.
	 */
	public List<TestDriverParameter> listTestDriverParameter(long driverTypeId)
	{
		ArrayList<TestDriverParameter> ret = new ArrayList<>();
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewObject voTestDrvParam = tdAM.getTestDriverParamVO();
			if (voTestDrvParam != null) {
				voTestDrvParam.setWhereClause("TEST_DRV_TYPE_ID = :DriverTypeId");
				voTestDrvParam.defineNamedWhereClauseParam("DriverTypeId", null, null);
				voTestDrvParam.setNamedWhereClauseParam("DriverTypeId", driverTypeId);
				voTestDrvParam.executeQuery();
				while (voTestDrvParam.hasNext()) {
					TestDriverParameter tdp = new TestDriverParameter();
					getTestDriverParamAndPropsByVO(tdp, voTestDrvParam);

					ret.add(tdp);
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
		return ret;
	}

	/**
	 * Returns a single parameter by PARAM_ID, or null when no row has that id.
	 */
	public TestDriverParameter getTestDriverParameter(long id) {
		TestDriverParameter ret = null;
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewObject voTestDrvParam = tdAM.getTestDriverParamVO();
			if (voTestDrvParam != null) {
				voTestDrvParam.setWhereClause("PARAM_ID = :ParamId");
				voTestDrvParam.defineNamedWhereClauseParam("ParamId", null, null);
				voTestDrvParam.setNamedWhereClauseParam("ParamId", id);
				voTestDrvParam.executeQuery();
				if (voTestDrvParam.hasNext()) {
					ret = new TestDriverParameter();
					getTestDriverParamAndPropsByVO(ret, voTestDrvParam);
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
		return ret;
	}

	/**
	 * Follows the pattern of the other creates. The parameter row gets the type id, name, label
	 * and numeric type, and one property row per map key points at the new row's sequence number.
	 * A single commit then writes them all, and the id is copied back to the object.
	 */
	public void createTestDriverParameter(TestDriverParameter param) throws SQLException {
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewLinkImpl vlTdparamProps = tdAM.getTestDriverParamVOToTestDriverParamPropsVO();
			ViewObject voTestDrvParam = vlTdparamProps.getSource();
			ViewObject voTestDrvParamProps = vlTdparamProps.getDestination();
			if ((voTestDrvParam != null) && (voTestDrvParamProps != null)) {
				TestDriverParamVORowImpl rTestDrvParam = (TestDriverParamVORowImpl) voTestDrvParam.createRow();
				rTestDrvParam.setTestDrvTypeId(new Number(param.getTestDrvTypeId()));
				rTestDrvParam.setParamName(param.getName());
				rTestDrvParam.setParamLabel(param.getLabel());
				rTestDrvParam.setParamType(new Number(param.getType()));
				voTestDrvParam.insertRow(rTestDrvParam);

				Map props = param.getMap();
				props.keySet().iterator();
				Set<String> keys = props.keySet();
				Iterator it = keys.iterator();
				while (it.hasNext()) {
					String key = (String) it.next();
					TestDriverParamPropsVORowImpl rTestDrvParamProps = (TestDriverParamPropsVORowImpl) voTestDrvParamProps
							.createRow();
					rTestDrvParamProps.setParamId(rTestDrvParam.getParamId().getSequenceNumber());
					// fill in other information
					param.storeProperty(key, rTestDrvParamProps);
					voTestDrvParamProps.insertRow(rTestDrvParamProps);
				}
				tdAM.getTransaction().commit();
				param.setId(rTestDrvParam.getParamId().getValue());
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
	}

	/**
	 * Overwrites the four columns and replaces every property row with those from the map; when
	 * PARAM_ID has no row, nothing but the commit runs.
	 */
	public void updateTestDriverParameter(TestDriverParameter param) throws SQLException {
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();

			ViewLinkImpl vlTdparamProps = tdAM.getTestDriverParamVOToTestDriverParamPropsVO();
			ViewObject voTestDrvParam = vlTdparamProps.getSource();
			ViewObject voTestDrvParamProps = vlTdparamProps.getDestination();
			if ((voTestDrvParam != null) && (voTestDrvParamProps != null)) {
				voTestDrvParam.setWhereClause("PARAM_ID = :ParamId");
				voTestDrvParam.defineNamedWhereClauseParam("ParamId", null, null);
				voTestDrvParam.setNamedWhereClauseParam("ParamId", param.getId());
				voTestDrvParam.executeQuery();
				if (voTestDrvParam.hasNext()) {
					TestDriverParamVORowImpl rTestDrvParam = (TestDriverParamVORowImpl) voTestDrvParam.next();
					rTestDrvParam.setTestDrvTypeId(new Number(param.getTestDrvTypeId()));
					rTestDrvParam.setParamName(param.getName());
					rTestDrvParam.setParamLabel(param.getLabel());
					rTestDrvParam.setParamType(new Number(param.getType()));
					voTestDrvParamProps.setWhereClause("PARAM_ID = :ParamId");
					voTestDrvParamProps.defineNamedWhereClauseParam("ParamId", null, null);
					voTestDrvParamProps.setNamedWhereClauseParam("ParamId", param.getId());
					voTestDrvParamProps.executeQuery();
					while (voTestDrvParamProps.hasNext()) {
						voTestDrvParamProps.next().remove();
					}

					Map props = param.getMap();
					props.keySet().iterator();
					Set<String> keys = props.keySet();
					Iterator it = keys.iterator();
					while (it.hasNext()) {
						String key = (String) it.next();
						TestDriverParamPropsVORowImpl rTestDrvParamProps = (TestDriverParamPropsVORowImpl) voTestDrvParamProps
								.createRow();
						rTestDrvParamProps.setParamId(new Number(param.getId()));
						param.storeProperty(key, rTestDrvParamProps);
						voTestDrvParamProps.insertRow(rTestDrvParamProps);
					}
				}
				tdAM.getTransaction().commit();
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
	}

	/**
	 * Removes the property rows and then the parameter row under one commit, and does nothing when
	 * PARAM_ID has no row.
	 */
	public void deleteTestDriverParameter(TestDriverParameter param)
	{
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewObject voTestDrvParam = tdAM.getTestDriverParamVO();
			ViewObject voTestDrvParamProps = tdAM.getTestDriverParamPropsVO();
			if ((voTestDrvParam != null) && (voTestDrvParamProps != null)) {

				voTestDrvParam.setWhereClause("PARAM_ID = :ParamId");
				voTestDrvParam.defineNamedWhereClauseParam("ParamId", null, null);
				voTestDrvParam.setNamedWhereClauseParam("ParamId", param.getId());
				voTestDrvParam.executeQuery();
				if (voTestDrvParam.hasNext()) {
					voTestDrvParamProps.setWhereClause("PARAM_ID = :ParamId");
					voTestDrvParamProps.defineNamedWhereClauseParam("ParamId", null, null);
					voTestDrvParamProps.setNamedWhereClauseParam("ParamId", param.getId());
					voTestDrvParamProps.executeQuery();
					while (voTestDrvParamProps.hasNext()) {
						voTestDrvParamProps.next().remove();
					}
					voTestDrvParam.next().remove();
					tdAM.getTransaction().commit();
				}
			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
	}

	/**
	 * Starts each guest VM of the deploy request that resolves to a target instance, then advances
	 * and saves the status. A null instance is ignored. Any failure, from the VT calls or from the
	 * update, is rethrown as EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_START with the instance name.
	 */
	public void startTestDriverInstance(TestDriverInstance instance) throws TestDriverMgmtException {
		try {
			if (instance != null) {
				VTWrapper vt = new VTWrapper();
				List<String> targetNameList = vt
						.getTargetofAssemblyDeploymentRequest(instance.getDeployRequestId());
				// VMs are started one at a time; an exception on one ends the loop, so VMs started
				// earlier stay started while the status is not updated.
				for (String targetName : targetNameList) {
					TargetInstance targetInst = vt.getVMTargetInstance(targetName);
					if (targetInst != null) {
						vt.startGVM(targetName);
					}
				}

				// The computed next status is assigned to the instance before the update below
				// writes it.
				InstanceStatus st = InstanceOperator.nextStatus(instance.getStatus(), InstanceOperator.START);
				// When nextStatus gives null, the stored status becomes Ready whatever the current
				// one was.
				if (st == null) {
					st = InstanceStatus.Ready;
				}
				instance.setStatus(st);
				updateTestDriverInstance(instance);
			}
		} catch (Exception ex) {
			throw new TestDriverMgmtException("EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_START",
					new String[] { instance.getName() }, ex);
		}
	}

	/**
	 * Mirrors the start method for STOP: each VM that resolves to a target is stopped, and the
	 * status falls back to Down when nextStatus gives null.
	 */
	public void stopTestDriverInstance(TestDriverInstance instance) throws TestDriverMgmtException {
		try {
			if (instance != null) {
				VTWrapper vt = new VTWrapper();
				List<String> targetNameList = vt
						.getTargetofAssemblyDeploymentRequest(instance.getDeployRequestId());
				for (String targetName : targetNameList) {
					TargetInstance targetInst = vt.getVMTargetInstance(targetName);
					if (targetInst != null) {
						vt.stopGVM(targetName);
					}
				}

				InstanceStatus st = InstanceOperator.nextStatus(instance.getStatus(), InstanceOperator.STOP);
				if (st == null) {
					st = InstanceStatus.Down;
				}
				instance.setStatus(st);
				updateTestDriverInstance(instance);
			}
		} catch (Exception ex) {
			throw new TestDriverMgmtException("EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_STOP",
					new String[] { instance.getName() }, ex);
		}
	}

	/**
	 * Unlike start and stop, errors while resolving targets or a single VM are logged and skipped
	 * so that retirement goes on. Each resolvable VM is deleted, the status is set to Retired
	 * without a transition check and saved with updateTestDriverInstance, and the quota usage is
	 * released.
	 */
	public void retireTestDriverInstance(TestDriverInstance instance) throws TestDriverMgmtException {
		try {
			if (instance != null) {
				VTWrapper vt = new VTWrapper();

				List<String> targetNameList = null;
				try {
					targetNameList = vt.getTargetofAssemblyDeploymentRequest(instance.getDeployRequestId());
				} catch (Exception e) {
					_logger.severe("Error to retrieve target of assembly deployment request", e);
				}
				if (targetNameList != null) {
					for (String targetName : targetNameList) {
						try {
							TargetInstance targetInst = vt.getVMTargetInstance(targetName);
							if (targetInst != null) {
								vt.deleteGVM(targetName);
							}
						} catch (TargetException e) {
							_logger.severe("Error to retrieve guest VM target instance", e);
						}
					}
				}
				instance.setStatus(InstanceStatus.Retired);
				updateTestDriverInstance(instance);

				QuotaManager qm = QuotaManager.getInstance();
				// Only positive usage ids are looked up, and a usage record that is no longer
				// found is skipped.
				if (instance.getUsageId() > 0) {
					Usage instUsage = qm.getUsage(instance.getUsageId());
					if (instUsage != null) {
						qm.release(instUsage);
					}
				}
			}
		} catch (Exception ex) {
			throw new TestDriverMgmtException("EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_RETIRE",
					new String[] { instance.getName() }, ex);
		}
	}

	/**
	 * Restarts each resolvable VM; the status falls back to Ready when nextStatus gives null.
	 */
	public void restartTestDriverInstance(TestDriverInstance instance) throws TestDriverMgmtException {
		try {
			if (instance != null) {
				VTWrapper vt = new VTWrapper();
				List<String> targetNameList = vt
						.getTargetofAssemblyDeploymentRequest(instance.getDeployRequestId());
				for (String targetName : targetNameList) {
					TargetInstance targetInst = vt.getVMTargetInstance(targetName);
					if (targetInst != null) {
						vt.restartGVM(targetName);
					}
				}

				InstanceStatus st = InstanceOperator.nextStatus(instance.getStatus(), InstanceOperator.RESTART);
				if (st == null) {
					st = InstanceStatus.Ready;
				}
				instance.setStatus(st);
				updateTestDriverInstance(instance);
			}
		} catch (Exception ex) {
			throw new TestDriverMgmtException("EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_RESTART",
					new String[] { instance.getName() }, ex);
		}
	}

	/**
	 * Picks the subclass from the row's test type name, copies the scalar columns, and lets the
	 * subclass read the linked TestDriverTypeProperty row set. Only the names OLT, CUSTOM and OFT
	 * are mapped.
	 */
	private TestDriverType loadTestDriverType(TestDriverTypeVORowImpl row)
	{
		TestDriverType ret = null;
		if ("OLT".equals(row.getTestTypeName())) {
			ret = new OltTestDriverType();
		} else if ("CUSTOM".equals(row.getTestTypeName())) {
			ret = new CustomTestDriverType();
		} else if ("OFT".equals(row.getTestTypeName())) {
			ret = new OftTestDriverType();
		}

		ret.setId(row.getTestDrvTypeId().getValue());
		ret.setName(row.getTestDrvTypeName());
		ret.setTestTypeId(row.getTestTypeId().longValue());
		ret.setTestTypeName(row.getTestTypeName());
		ret.setStatus(row.getStatus().intValue());

		RowSet rowSet = row.getTestDriverTypeProperty();
		ret.loadProperties(rowSet);
		return ret;
	}

	private void getTestDriverAndPropsByVO(TestDriver driver, ViewObject voDriver)
	{
		// Advances the caller's view by one row, so callers check hasNext before each call and do
		// not call next themselves.
		TestDriverVORowImpl rTestDrv = (TestDriverVORowImpl) voDriver.next();
		driver.setId(rTestDrv.getTestDrvId().getValue());
		driver.setTestDriverTypeId(rTestDrv.getTestDrvTypeId().intValue());
		driver.setTestDriverTypeName(rTestDrv.getTestDrvTypeName());

		driver.setName(rTestDrv.getTestDrvName());
		driver.setGUID(rTestDrv.getGUID());
		driver.setStatus(rTestDrv.getStatus().intValue());
		driver.setCreatedBy(rTestDrv.getCreatedBy());
		driver.setCreationDate(rTestDrv.getCreationDate().getValue());

		RowSet rowSet = (RowSet) rTestDrv.getAttribute("TestDriverProperty");
		driver.loadProperties(rowSet);
	}

	/**
	 * Copies the instance row's columns, including the driver GUID and driver name carried on the
	 * same row, then loads the properties and turns the stored root password value back into a
	 * clear password.
	 */
	private void getTestDriverInstanceAndPropsByVO(TestDriverInstance tdi, ViewObject voTestDrvInst)
	{
		TestDriverInstVORowImpl rTestDrvInst = (TestDriverInstVORowImpl) voTestDrvInst.next();
		tdi.setId(rTestDrvInst.getTestDrvInstId().getValue());
		tdi.setTestDriverId(rTestDrvInst.getTestDrvId().intValue());
		tdi.setName(rTestDrvInst.getTestDrvInstName());
		// The numeric status column is mapped back to an InstanceStatus by TDMServiceHelper.
		tdi.setStatus(TDMServiceHelper.getTestDriverInstStatus(rTestDrvInst.getTestDrvStatus().intValue()));
		tdi.setDeployRequestId(rTestDrvInst.getDeployRequestId().intValue());
		tdi.setCreatedBy(rTestDrvInst.getCreatedBy());
		tdi.setCreationDate(rTestDrvInst.getCreationDate().getValue());

		tdi.setTestDriverGuid(rTestDrvInst.getTestDriverGuid());
		tdi.setTestDriverName(rTestDrvInst.getTestDrvName());

		RowSet rowSet = (RowSet) rTestDrvInst.getAttribute("TestDriverInstProperty");
		tdi.loadProperties(rowSet);
		// The loaded password property holds the value from saveCredentialInfo, which
		// fetchPasswordForGuid resolves; any failure leaves the root password null instead of
		// failing the whole load.
		try {
			tdi.setRootPassword(TaasCredentailUtil.fetchPasswordForGuid(tdi.getRootPassword()));
		} catch (Exception ex) {
			tdi.setRootPassword(null);
		}
	}

	/**
	 * Reads one parameter row and its TestDriverParamProps row set into tdp; like the other
	 * loaders, it calls next() on the view itself.
	 */
	private void getTestDriverParamAndPropsByVO(TestDriverParameter tdp, ViewObject voTestDrvParam)
	{
		TestDriverParamVORowImpl rTestDrvParam = (TestDriverParamVORowImpl) voTestDrvParam.next();
		tdp.setId(rTestDrvParam.getParamId().getValue());
		tdp.setTestDrvTypeId(rTestDrvParam.getTestDrvTypeId().intValue());
		tdp.setName(rTestDrvParam.getParamName());
		tdp.setLabel(rTestDrvParam.getParamLabel());
		tdp.setType(rTestDrvParam.getParamType().intValue());

		RowSet rowSet = (RowSet) rTestDrvParam.getAttribute("TestDriverParamProps");
		tdp.loadProperties(rowSet);
	}

	/**
	 * Looks up the test type named after the subclass and copies its id onto the driver type, so
	 * the stored TEST_TYPE_ID follows the class rather than any id the caller set. Any other
	 * subclass keeps its current id. Each call creates a new TestTypeManager and makes one lookup.
	 */
	private void syncTestTypeId(TestDriverType driverType)
	{
		TestTypeManager ttm = new TestTypeManager();
		if (driverType instanceof OltTestDriverType) {
			TestType type = ttm.getTestType("OLT");
			driverType.setTestTypeId(type.getId());
		} else if (driverType instanceof CustomTestDriverType) {
			TestType type = ttm.getTestType("CUSTOM");
			driverType.setTestTypeId(type.getId());
		} else if (driverType instanceof OftTestDriverType) {
			TestType type = ttm.getTestType("OFT");
			driverType.setTestTypeId(type.getId());
		}
	}

	/**
	 * Compare-and-set on status: the row is found only if its stored status equals
	 * instance.getStatus(), and it is then rewritten with the new status plus the object's other
	 * fields and properties, keeping the password row. Example: the object says Ready, the
	 * database says Ready and the target is Retired, so the row is updated, the object becomes
	 * Retired and true is returned. If the database says Down, nothing is found and false is
	 * returned. False is also returned when either linked view is null.
	 */
	public boolean updateTestDriverInstanceStatus(TestDriverInstance instance, InstanceStatus status)
			throws Exception {
		TestDriverAMImpl tdAM = null;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			ViewLinkImpl vlTdInstProps = tdAM.getTestDriverInstVOToTestDriverInstPropertyVO();
			ViewObject voTestDrvInst = vlTdInstProps.getSource();
			ViewObject voTestDrvInstProps = vlTdInstProps.getDestination();
			if ((voTestDrvInst == null) || (voTestDrvInstProps == null)) {
				return false;
			}
			// first step, update status if it matches the current status
			voTestDrvInst
					.setWhereClause("TEST_DRV_INST_ID = :DriverInstId and TEST_DRV_STATUS = :DriverStatus");
			voTestDrvInst.defineNamedWhereClauseParam("DriverInstId", null, null);
			voTestDrvInst.setNamedWhereClauseParam("DriverInstId", instance.getId());
			voTestDrvInst.defineNamedWhereClauseParam("DriverStatus", null, null);
			voTestDrvInst.setNamedWhereClauseParam("DriverStatus", instance.getStatus().getValue());
			voTestDrvInst.executeQuery();
			if (voTestDrvInst.hasNext()) {
				TestDriverInstVORowImpl rTestDrvInst = (TestDriverInstVORowImpl) voTestDrvInst.next();

				rTestDrvInst.setTestDrvId(new Number(instance.getTestDriverId()));
				rTestDrvInst.setTestDrvInstName(instance.getName());
				rTestDrvInst.setTestDrvStatus(new Number(status.getValue()));
				rTestDrvInst.setDeployRequestId(new Number(instance.getDeployRequestId()));
				rTestDrvInst.setCreatedBy(instance.getCreatedBy());
				rTestDrvInst.setCreationDate(new EMDate(instance.getCreationDate()));
				voTestDrvInstProps.setWhereClause("TEST_DRV_INST_ID = :DriverInstId");
				voTestDrvInstProps.defineNamedWhereClauseParam("DriverInstId", null, null);
				voTestDrvInstProps.setNamedWhereClauseParam("DriverInstId", instance.getId());
				voTestDrvInstProps.executeQuery();
				while (voTestDrvInstProps.hasNext()) {
					Row row = voTestDrvInstProps.next();
					if (row instanceof IPropertyRow) {
						IPropertyRow proprow = (IPropertyRow) row;
						if (!TestDriverInstance.getPasswordPropName().equals(proprow.getPropName())) {
							row.remove();
						}
					}
				}

				// add updated one
				Map props = instance.getMap();
				props.keySet().iterator();
				Set<String> keys = props.keySet();
				Iterator it = keys.iterator();
				while (it.hasNext()) {
					String key = (String) it.next();
					if (!TestDriverInstance.getPasswordPropName().equals(key)) {
						TestDriverInstPropertyVORowImpl rTestDrvInstProps = (TestDriverInstPropertyVORowImpl) voTestDrvInstProps
								.createRow();
						rTestDrvInstProps.setTestDrvInstId(new Number(instance.getId()));
						instance.storeProperty(key, rTestDrvInstProps);
						voTestDrvInstProps.insertRow(rTestDrvInstProps);
					}
				}
				// Unlike updateTestDriverInstance, no grantTargetPrivToAdmin call follows the
				// commit here.
				tdAM.getTransaction().commit();
				// The object's status changes only after the commit, so a failed commit leaves the
				// old value in place for the next compare.
				instance.setStatus(status);
				return true;

			}
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
		return false;
	}

	/*
	 * Checks whether any test driver exists for the given test type.
	 */

	public boolean areTestDriverAvailable(TestType type) {
		TestDriverAMImpl tdAM = null;
		boolean bResult = false;
		try {
			tdAM = TDMServiceHelper.getTestDriverApplicationModule();
			// Queries the TestDriverByTestType view by TEST_TYPE_ID; this where clause adds no
			// status condition.
			TestDriverByTestTypeImpl tdImp = tdAM.getTestDriverByTestType();
			tdImp.getAttributeDefs();
			// Set the where clause parameters
			String strWhereClause = " TEST_TYPE_ID = :TEST_TYPE_ID";
			tdImp.setWhereClause(strWhereClause);
			tdImp.defineNamedWhereClauseParam("TEST_TYPE_ID", null, null);
			tdImp.setNamedWhereClauseParam("TEST_TYPE_ID", type.getId());
			tdImp.executeQuery();
			// The estimated row count of the executed query decides the answer: one or more rows
			// gives true, and none gives false.
			bResult = (tdImp.getEstimatedRowCount() > 0) ? true : false;
		}
		finally
		{
			if (tdAM != null) {
				Configuration.releaseRootApplicationModule(tdAM, false);
			}
		}
		return bResult;
	}
}
