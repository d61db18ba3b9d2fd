/*
 * Submits schema export, import and export-deletion requests for this model's target and returns
 * or logs the request id. It also finds software library components by name, folder path and
 * subtype, and deletes components with all their revisions. It builds JDBC connect descriptors for
 * single-instance or RAC databases from target properties and repository cursor calls. The
 * three-argument constructor sets the inherited target name and type and the SSA user name, and
 * every request reuses them. getComponent resolves its folder through getLeafDirectoryCategory,
 * which splits the path with explodeString and walks category children by display name.
 */
package oracle.sysman.ssa.dbaas.model.sch.region;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.jdbc.OracleTypes;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.ConnectionFactory;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.Describeable;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.ssa.dbaas.model.sch.request.beans.SchaasDeleteExportOperation;
import oracle.sysman.ssa.dbaas.model.sch.request.beans.SchaasExportOperation;
import oracle.sysman.ssa.dbaas.model.sch.request.beans.SchaasImportOperation;
import oracle.sysman.ssa.dbaas.model.sch.request.impl.SchaasSsaDbLifecycleOperation;

public class ExportRegionModel extends SchServiceAbstractRegionModel {

	/**
	 * User name passed as the requesting user into every export, import and delete request; stays
	 * null when only the no-argument constructor runs.
	 */
	private String m_ssaUserName = null;
	private static final String FOLDER_SEP = "/";

	/**
	 * Repository function returning a cursor; getScanDetails reads its property_name and
	 * property_value columns into a map.
	 */
	private static final String GET_SCAN_DETAILS = "{ ? = call ssa_schaas.fetch_scan_name(?)}";
	/**
	 * Repository function returning a cursor whose target_name column lists the RAC member
	 * targets.
	 */
	private static final String GET_RAC_NODE_LIST = "{ ? = call ssa_schaas.fetch_rac_node_list(?)}";

	public static final String HOST_PROP_NAME = "HOST_PROP_NAME";

	private final static Logger logger = Logger.getLogger(ExportRegionModel.class);;

	private static final String SUCCESS_STATUS = "success";

	public ExportRegionModel() {
		super();

	}

	/**
	 * Stores the target in the inherited fields, which all request builders and
	 * getConnectionDescriptor read later.
	 */
	public ExportRegionModel(String targetName, String targetType, String userName) {
		this();
		super.setTargetName(targetName);
		super.setTargetType(targetType);
		this.m_ssaUserName = userName;
	}

	@PostConstruct
	public String initializeData() {

		return SUCCESS_STATUS;
	}

	/**
	 * The model's own target is passed as both name/type pairs of the export operation. The
	 * numeric request id comes back as a decimal string, for example 1234 becomes "1234".
	 */
	public String exportSchemas(String p_ProfileName, String p_ProfileDescription, Schedule p_schedule) throws Exception {
		String l_guid = null;

		SchaasSsaDbLifecycleOperation schaasSsaDbLifecycleOperation = new SchaasSsaDbLifecycleOperation();

		long request_id = schaasSsaDbLifecycleOperation.exportSchema(new SchaasExportOperation(m_targetName, m_targetType,
				m_targetName, m_targetType, p_schedule, p_ProfileName, this.m_ssaUserName, p_ProfileDescription));
		l_guid = String.valueOf(request_id);
		logger.info("Procedure successfully submitted. GUID = " + l_guid);

		return l_guid;
	}

	/**
	 * Works like exportSchemas but always runs on a fresh default Schedule, so the caller cannot
	 * choose a time.
	 */
	public String importSchemas(String p_ProfileName) throws Exception {
		String l_guid = null;

		SchaasSsaDbLifecycleOperation schaasSsaDbLifecycleOperation = new SchaasSsaDbLifecycleOperation();

		long request_id = schaasSsaDbLifecycleOperation.importSchema(new SchaasImportOperation(m_targetName, m_targetType,
				m_targetName, m_targetType, new Schedule(), p_ProfileName, this.m_ssaUserName));
		l_guid = String.valueOf(request_id);
		logger.info("Procedure successfully submitted. GUID = " + l_guid);

		return l_guid;
	}

	/**
	 * Silently does nothing when configData or the name is null, the variable is absent, or its
	 * value is not a ScalarValue. The variable is unlocked before the write so that a locked
	 * variable can still be set.
	 */
	public static void setStringValueToDPVariable(ConfigData configData, String variableName, String value) throws LockedVariableException {
		if (null != configData && null != variableName) {
			Variable dpVar = configData.getVar(variableName);

			if (null != dpVar && null != dpVar.getValue() && dpVar.getValue() instanceof ScalarValue) {
				ScalarValue scalarVal = (ScalarValue) dpVar.getValue();

				if (null != scalarVal) {
					dpVar.unlock();
					scalarVal.setActualValue(value);
				}

			}
		}
	}

	/**
	 * Returns null when any folder on the path is missing or when nothing matches all three
	 * filters. If the search returns several summaries, each one is loaded and the last one wins.
	 */
	public Component getComponent(String name, String folder, String subType) throws ComponentException, EntitySearchException {

		Component cmpt = null;
		ComponentManager cmptManager = null;
		cmptManager = ComponentManagerFactory.getInstance().getComponentManager();

		SearchManager srchMgr = ComponentManagerFactory.getInstance().getSearchManager();

		// Filter by Name
		SearchProperty sp = srchMgr.createSearchProperty(BasicPropertiesEnum.NAME);
		Filter nameFilter = srchMgr.createEqualsFilter(sp, name);

		// filter by Folder
		ComponentCategory category = getLeafDirectoryCategory(cmptManager, folder);
		// getLeafDirectoryCategory returns null when a folder in the path does not exist, or when
		// getRootCategory or getCategory returns null.
		if (category == null) {
			return cmpt;
		}
		Filter dirFilter = srchMgr.createInDirectoryFilter(category.getUrn().getGuid(), false);

		// filter by SubType

		ComponentSubtype subtype = ComponentType.COMPONENT.getSubtypeFromInternalName(subType);
		List<ComponentSubtype> subTypeList = new ArrayList<ComponentSubtype>();
		subTypeList.add(subtype);
		Filter subTypeFilter = srchMgr.createSubTypeFilter(subTypeList);

		// All three filters must match: the exact name, the resolved leaf folder and the subtype.
		ANDFilter andFilter = srchMgr.createANDFilter();
		andFilter.addFilter(nameFilter);
		andFilter.addFilter(dirFilter);
		andFilter.addFilter(subTypeFilter);
		ComponentSummary[] cmptsSummary = srchMgr.search(andFilter, true);

		if (cmptsSummary != null && cmptsSummary.length > 0) {
			for (ComponentSummary summary : cmptsSummary) {
				cmpt = cmptManager.getComponent(summary.getUrn());
			}
		}

		return cmpt;

	}

	/**
	 * Walks the path one folder at a time from the root category. For example, "Exports/HR"
	 * matches "Exports" among the root's children by display name, descends into it, and then
	 * matches "HR". An empty path yields no folders, so the root itself is returned. A leading
	 * separator produces an empty first name that must match a child named "".
	 */
	private ComponentCategory getLeafDirectoryCategory(ComponentManager cmptManager, String directoryPath) throws ComponentException {

		List<String> folders = explodeString(directoryPath, FOLDER_SEP);
		Map<String, Describeable> existingNodeMap = new HashMap<String, Describeable>();

		// Get the root category
		ComponentCategory category = cmptManager.getRootCategory();

		Describeable[] children = category.getChildren();

		for (final String folderName : folders) {
			// The map is rebuilt at each level because the children change after each descent;
			// siblings sharing a display name keep only the last one.
			existingNodeMap.clear();

			if (children != null && children.length > 0) {

				for (final Describeable child : children) {
					existingNodeMap.put(child.getDisplayName(), child);
				}

			}

			if (existingNodeMap.containsKey(folderName)) {
				category = cmptManager.getCategory(existingNodeMap.get(folderName).getUrn());
				logger.fine("createDirectories=>category found and its name is: " + category.getDisplayName());
				children = category.getChildren();
			} else {
				// Stops at the first missing folder and returns null, because the requested leaf
				// does not exist.
				return null;
			}

		}

		return category;
	}

	private List<String> explodeString(String p_src, String p_sDelim) {
		return explodeString(p_src, p_sDelim, false);
	}

	/**
	 * Splits p_src on the whole delimiter string and trims each piece. For example, "a/ /b/" gives
	 * ["a", "", "b"]: the blank middle piece is kept unless p_excludeEmptyItems is set. The
	 * trailing separator adds no item because the loop stops once the remainder is empty. A null
	 * source yields an empty list.
	 */
	private List<String> explodeString(String p_src, String p_sDelim, boolean p_excludeEmptyItems) {
		// A null or empty delimiter falls back to a single space.
		String v_sDelim = (p_sDelim == null || p_sDelim.equals("")) ? " " : p_sDelim;
		int v_iDelimLen = v_sDelim.length();
		List<String> v = new ArrayList<String>();
		String v_str = (null != p_src) ? p_src : "";

		int index = -1;
		while (0 < v_str.length()) {
			index = v_str.indexOf(v_sDelim, 0);
			String sOne = (-1 == index) ? v_str : v_str.substring(0, index);
			sOne = sOne.trim();
			if (isNullOrEmpty(sOne)) {
				if (p_excludeEmptyItems) {
					// skip adding to array
				} else {
					v.add(sOne);
				}
			} else {
				v.add(sOne);
			}

			// Skips past the delimiter by its full length, so multi-character delimiters work;
			// with no delimiter left, the rest was the last item.
			v_str = (-1 == index) ? "" : v_str.substring(index + v_iDelimLen);
		}

		return v;
	}

	/**
	 * Whitespace-only input counts as empty as well as null.
	 */
	private boolean isNullOrEmpty(String sInput) {
		if (sInput == null || "".equals(sInput.trim())) {
			return true;
		}
		return false;
	}

	/**
	 * The descriptor is built by getConnectionDescriptor and the credential is read from credRef.
	 * The caller receives the open connection and is responsible for closing it.
	 */
	public Connection createConnection(String tgtName, String tgtType, EMCredentialReference credRef) throws SQLException,
			TargetException, EMCredentialException {

		Connection connection = ConnectionFactory.getSharedFactory().createConnection(
				getConnectionDescriptor(tgtName, tgtType), credRef.getCredential(), false, false);
		return connection;
	}

	/**
	 * The branch tests the model's m_targetType field, not the tgtType argument, while both
	 * builders look the target up by the arguments.
	 */
	public String getConnectionDescriptor(String tgtName, String tgtType) throws TargetException, SQLException {

		String connectDescriptor = null;
		if (m_targetType.equals("rac_database")) {
			connectDescriptor = getRACConnectString(tgtName, tgtType);
		} else {
			connectDescriptor = getSIConnectString(tgtName, tgtType);
		}
		return connectDescriptor;
	}

	/**
	 * Fills the target's host and its Port and SID properties into the template. For example, host
	 * dbhost, port 1521 and SID orcl give ...(HOST=dbhost)(PORT=1521)...(SID=orcl).
	 */
	private String getSIConnectString(String tgtName, String tgtType) throws TargetException {
		String connectDescriptor = null;
		String connDescTemplate = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))";
		TargetInstance tgt = TargetManager.getInstance().getTargetInstance(tgtName, tgtType);
		Object props[] = { tgt.getHost(), tgt.getProperty("Port"), tgt.getProperty("SID") };
		connectDescriptor = MessageFormat.format(connDescTemplate, props);
		return connectDescriptor;

	}

	/**
	 * Returns "" when the target has no DBVersion, or when a newer version has no SCAN details.
	 * Versions later than 11.2.0.0.0 get a single SCAN address with the service name. Older ones
	 * get a load-balanced, failover list with one address per member instance.
	 */
	private String getRACConnectString(String tgtName, String tgtType) throws TargetException, SQLException {
		String CONNECT_STRING_TEMPLATE = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SERVICE_NAME={2})))";

		String DESC_STRING = "(DESCRIPTION=(LOAD_BALANCE=on)(FAILOVER=ON)(ADDRESS_LIST=";
		String ADDR_STRING = "(ADDRESS=(PROTOCOL=tcp)(HOST={0})(PORT={1}))";
		String CONN_DATA = ")(CONNECT_DATA=(SERVICE_NAME= {0})))";

		String connectString = "";
		TargetInstance tgtInstance = (TargetInstance) TargetManager.getInstance().getTargetInstance(tgtName, tgtType);

		String version = tgtInstance.getProperty("DBVersion");
		String serviceName = tgtInstance.getProperty("ServiceName");

		String BASE_VERSION = "11.2.0.0.0";

		if (version != null && !version.isEmpty()) {
			OiiiVersion baseVersion = new OiiiVersion(BASE_VERSION);
			OiiiVersion tgtVersion = new OiiiVersion(version);
			if (tgtVersion.laterThan(baseVersion)) {
				// SCANNAME and SCANPORT come from the repository cursor keyed by property_name.
				Map<String, String> scanDetails = getScanDetails(tgtName);
				if (scanDetails != null && !scanDetails.isEmpty()) {
					String scanName = scanDetails.get("SCANNAME");
					String scanPort = scanDetails.get("SCANPORT");
					connectString = MessageFormat.format(CONNECT_STRING_TEMPLATE, scanName, scanPort, serviceName);
				}
			} else {
				// With two nodes the result reads
				// (DESCRIPTION=(LOAD_BALANCE=on)(FAILOVER=ON)(ADDRESS_LIST=(ADDRESS=...node1...)(ADDRESS=...node2...))(CONNECT_DATA=(SERVICE_NAME=
				// svc))).
				StringBuffer tgtConnString = new StringBuffer();
				tgtConnString.append(DESC_STRING);
				List<String> nodeList = getRACNodeList(tgtName);

				if (nodeList != null && !nodeList.isEmpty()) {
					String machineName;
					String port;
					for (String tgtName1 : nodeList) {
						// Each member is looked up as an oracle_database target and contributes
						// its MachineName and Port properties.
						TargetInstance tgtchildInstance = TargetManager.getInstance().getTargetInstance(tgtName1,
								"oracle_database");
						machineName = tgtchildInstance.getProperty("MachineName");
						port = tgtchildInstance.getProperty("Port");
						tgtConnString.append(MessageFormat.format(ADDR_STRING, machineName, port));
					}

				}
				// CONN_DATA also closes the ADDRESS_LIST, so it is appended even when the node
				// list is null or empty.
				tgtConnString.append(MessageFormat.format(CONN_DATA, serviceName));
				connectString = tgtConnString.toString();
			}

		}
		return connectString;
	}

	/**
	 * Uses the security context's repository connection and closes only the statement and result
	 * set, not that connection. Returns null when the connection is null or closed, or when the
	 * cursor is null; blank target names are skipped.
	 */
	private List<String> getRACNodeList(String tgtName) throws SQLException {
		Connection conn = EMSecurityContext.getConnection();
		CallableStatement cstmt = null;
		List<String> nodeList = null;
		ResultSet rs = null;
		try {
			if (conn != null && !conn.isClosed()) {
				cstmt = conn.prepareCall(GET_RAC_NODE_LIST);
				cstmt.registerOutParameter(1, OracleTypes.CURSOR);
				cstmt.setString(2, tgtName);
				cstmt.execute();

				rs = (ResultSet) cstmt.getObject(1);

				if (rs != null) {
					nodeList = new ArrayList<String>();
					while (rs.next()) {
						String tgtName1 = rs.getString("target_name");
						if (tgtName1 != null && !tgtName1.isEmpty()) {
							nodeList.add(tgtName1);
						}
					}
				}

			}
		} finally {
			JDBCUtil.close(cstmt, rs);
		}
		return nodeList;
	}

	/**
	 * Same pattern as getRACNodeList: returns null without a usable connection or cursor. Rows
	 * with a blank property name are dropped, and a repeated name keeps its last value.
	 */
	private Map<String, String> getScanDetails(String name) throws SQLException {
		Connection conn = EMSecurityContext.getConnection();
		CallableStatement cstmt = null;
		Map<String, String> scanMap = null;
		ResultSet rs = null;
		try {
			if (conn != null && !conn.isClosed()) {
				cstmt = conn.prepareCall(GET_SCAN_DETAILS);
				cstmt.registerOutParameter(1, OracleTypes.CURSOR);
				cstmt.setString(2, name);
				cstmt.execute();

				rs = (ResultSet) cstmt.getObject(1);

				if (rs != null) {
					scanMap = new HashMap<String, String>();
					while (rs.next()) {
						String propName = rs.getString("property_name");
						String propValue = rs.getString("property_value");
						if (propName != null && !propName.isEmpty()) {
							scanMap.put(propName, propValue);
						}
					}
				}

			}
		} finally {
			JDBCUtil.close(cstmt, rs);
		}
		return scanMap;
	}

	/**
	 * delete component, its data content entity and all their revisions
	 * 
	 * @param compMgr
	 * @param stringUrn
	 * @throws ComponentException
	 * @throws PropertyException
	 * @throws UrnException
	 */
	public void deleteProfile(ComponentManager compMgr, String stringUrn) throws ComponentException, PropertyException, UrnException {

		URN urn = URN.fromString(stringUrn);
		Component comp = compMgr.getComponent(urn);
		// delete data content entity
		PropertyGetter props = comp.getConfigurationProperties();
		// URN of the linked data content entity. When it is empty, only the definition component
		// named by stringUrn is deleted; otherwise the content entity's revisions are removed
		// first.
		String dbCompUrn = props.getPropertyGetter("DATA_CONTENT_ENTITY_URN").getAsString();

		// delete db component's all revisions

		if (!ProvCommonUtil.isNullOrEmpty(dbCompUrn)) {
			deleteComponent(compMgr, URN.fromString(dbCompUrn));

		}
		// delete db definition component
		deleteComponent(compMgr, urn);

	}

	/**
	 * delete component and all revisions
	 * 
	 * @param compMgr
	 * @param urn
	 * @throws ComponentException
	 */
	private static void deleteComponent(ComponentManager compMgr, URN urn) throws ComponentException {

		// A null URN does nothing; otherwise every revision returned for the URN is deleted by its
		// own URN.
		if (urn != null) {
			Component[] comps = compMgr.getAllRevisions(urn);
			if (null != comps && comps.length > 0) {
				for (Component comp : comps) {
					compMgr.deleteComponent(comp.getUrn());
				}
			}
		}
	}

	/**
	 * submit a request for deleting the export profile
	 * 
	 * @param componentName
	 * @param stringURN
	 * @throws Exception
	 */
	public void deleteProfile(String componentName, String stringURN) throws Exception {
		// Unlike exportSchemas, the request id is only logged here and not returned to the caller.
		String l_guid = null;
		SchaasSsaDbLifecycleOperation schaasSsaDbLifecycleOperation = new SchaasSsaDbLifecycleOperation();
		long request_id = schaasSsaDbLifecycleOperation.deleteExport(new SchaasDeleteExportOperation(m_targetName, m_targetType,
				m_targetName, m_targetType, new Schedule(), componentName, m_ssaUserName, stringURN));
		l_guid = String.valueOf(request_id);
		logger.info("Procedure successfully submitted. GUID = " + l_guid);
	}

	/**
	 * Sets Target Property with String Value
	 * 
	 * @param target
	 * @param propertyName
	 * @param propertyValue
	 */
	public void setTargetPropertyForStringVal(final Target target, final String propertyName, final String propertyValue) {
		// Ignores a null target, a null or empty name or value, and any property that is not a
		// ScalarValue. A LockedVariableException is logged, not thrown, so the caller cannot tell
		// whether the set happened.
		if (target != null && propertyName != null && (!propertyName.isEmpty()) && propertyValue != null
				&& (!propertyValue.isEmpty())) {
			final ValueObject property = target.getProperty(propertyName);
			if ((property != null) && (property instanceof ScalarValue)) {
				try {
					((ScalarValue) property).setActualValue(propertyValue);
					// The changed value object is written back onto the target under the same
					// name.
					target.setProperty(propertyName, property);
				} catch (LockedVariableException e) {
					logger.severe("Error occured while setting target property.", e);
				}
			}
		}
	}

}
