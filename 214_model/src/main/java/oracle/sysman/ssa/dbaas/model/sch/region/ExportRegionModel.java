package oracle.sysman.ssa.dbaas.model.sch.region;

import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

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
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.sch.request.beans.SchaasDeleteExportOperation;
import oracle.sysman.ssa.dbaas.model.sch.request.beans.SchaasExportOperation;
import oracle.sysman.ssa.dbaas.model.sch.request.beans.SchaasImportOperation;
import oracle.sysman.ssa.dbaas.model.sch.request.impl.SchaasSsaDbLifecycleOperation;

public class ExportRegionModel extends SchServiceAbstractRegionModel
{
	/** The m_ssaUserName. */
	private String m_ssaUserName = null;
	
	
	// Folder path will provided with / as path separator
	private final static String FOLDER_SEP = "/"; 

	private final static String GET_SCAN_DETAILS = "{ ? = call ssa_schaas.fetch_scan_name(?)}";
	
	private final static String GET_RAC_NODE_LIST = "{ ? = call ssa_schaas.fetch_rac_node_list(?)}";
	
	public final static String HOST_PROP_NAME = "HOST_PROP_NAME";

	/** The Constant logger. */
	private static final Logger logger = Logger.getLogger(ExportRegionModel.class);

	private static final String SUCCESS_STATUS = "success";

	/**
	 * Instantiates a new export region model.
	 */
	public ExportRegionModel()
	{
		super();
	}

	/**
	 * Instantiates a new export region model.
	 *
	 * @param _targetName the _target name
	 * @param _targetType the _target type
	 * @param ssaUserName the ssa user name
	 */
	public ExportRegionModel(String _targetName, String _targetType, String ssaUserName)
	{
		this();
		super.setTargetName(_targetName);
		super.setTargetType(_targetType);
		m_ssaUserName = ssaUserName;
	}

	/**
	 * Initialize data.
	 *
	 * @return the string
	 */
	@PostConstruct
	public String initializeData()
	{
		return SUCCESS_STATUS;
	}


	/**
	 * Export schemas.
	 *
	 * @param profileName the profile name
	 * @param profileDesc the profile desc
	 * @param schedule the schedule
	 * @return the string
	 * @throws Exception 
	 */
	public String exportSchemas(String profileName, String profileDesc, Schedule schedule) throws Exception
	{
		String guid = null;
		SchaasSsaDbLifecycleOperation sAbstractProcessManager = new SchaasSsaDbLifecycleOperation();
		// The target name and type fill both the source and destination slots of the operation.
		long requestId = sAbstractProcessManager.exportSchema(new SchaasExportOperation(m_targetName, m_targetType, m_targetName, m_targetType, schedule, profileName, m_ssaUserName, profileDesc));
		// The returned request id is used as the GUID string.
		guid = String.valueOf(requestId);
		logger.info("Procedure successfully submitted. GUID = " + guid);
		return guid;
	}

	/**
	 * Import schemas.
	 *
	 * @param profileName the profile name
	 * @return the string
	 * @throws Exception 
	 */
	public String importSchemas(String profileName) throws Exception
	{
		String guid = null;
		SchaasSsaDbLifecycleOperation sAbstractProcessManager = new SchaasSsaDbLifecycleOperation();
		// Import always runs on a fresh default Schedule.
		long requestId = sAbstractProcessManager.importSchema(new SchaasImportOperation(m_targetName, m_targetType, m_targetName, m_targetType, new Schedule(), profileName, m_ssaUserName));
		guid = String.valueOf(requestId);
		logger.info("Procedure successfully submitted. GUID = " + guid);
		return guid;
	}


	
	/**
	 * This API will set the value to the provided variable of the type String 
	 * Note: Ignores if configData or variableName value provided is null 
	 * @param configData
	 * @param variableName
	 * @param value
	 * @throws LockedVariableException 
	 * 
	 */
	public static void setStringValueToDPVariable(ConfigData configData,
			String variableName, String value) throws LockedVariableException 
	{
		if(null != configData && null != variableName) 
		{
			Variable dpVar = configData.getVar(variableName);
			
			// Only scalar values are set; missing or non-scalar variables are left untouched
			// without error.
			if(null != dpVar && null != dpVar.getValue() && dpVar.getValue() instanceof ScalarValue) 
			{
				ScalarValue scalarVal = (ScalarValue)dpVar.getValue();
				
				if(null != scalarVal) 
				{
					// The variable is unlocked before writing so setActualValue does not fail on a
					// locked variable; it stays unlocked afterwards.
					dpVar.unlock();
					scalarVal.setActualValue(value);
				}
			}
		}
	}
	
	/**
	 * Gets the component.
	 *
	 * @param componentName the component name
	 * @param folderPath the folder path
	 * @param subType the subType
	 * @return the component
	 * @throws ComponentException 
	 * @throws EntitySearchException 
	 */
	public Component getComponent(String componentName, String folderPath,String subType) throws ComponentException, EntitySearchException
	{
			Component cmpt = null;
			ComponentManager cmptManager = ComponentManagerFactory.getInstance().getComponentManager();
			SearchManager srchMgr = ComponentManagerFactory.getInstance().getSearchManager();
			SearchProperty sp = srchMgr.createSearchProperty(BasicPropertiesEnum.NAME);
			Filter nameFilter = srchMgr.createEqualsFilter(sp, componentName);
			
			// The folder is resolved first so the search is scoped to a single directory; a null
			// category means no search is made and null is returned.
			ComponentCategory category =  getLeafDirectoryCategory(cmptManager,folderPath);
			if(category == null)
			{
				return cmpt;
			}
			
			// search within that folder
			Filter dirFilter = srchMgr.createInDirectoryFilter(category.getUrn().getGuid(), false);
			
			// set filter to get only components of the given subtype
			ComponentSubtype subtype = ComponentType.COMPONENT.getSubtypeFromInternalName(subType);
			List<ComponentSubtype> subTypeList = new ArrayList<ComponentSubtype>();
			subTypeList.add(subtype);
			Filter subTypeFilter = srchMgr.createSubTypeFilter(subTypeList);
			
			ANDFilter andFilter = srchMgr.createANDFilter();
			andFilter.addFilter(nameFilter);
			andFilter.addFilter(dirFilter);
			andFilter.addFilter(subTypeFilter);
			
			ComponentSummary[] cmptsSummary = srchMgr.search(andFilter,true);
			if( cmptsSummary != null && cmptsSummary.length > 0)
			{
				// If several components match, each is loaded and only the last one in the search
				// result is returned.
				for(ComponentSummary summary : cmptsSummary)
				{
					cmpt = cmptManager.getComponent(summary.getUrn());
				}
			}
			
			return cmpt;
		
	}
	
	/**
	 * Gets the leaf directory category.
	 *
	 * @param cmptManager the cmpt manager
	 * @param folderPath the folder path
	 * @return the leaf directory category
	 * @throws ComponentException the component exception
	 */
	private ComponentCategory getLeafDirectoryCategory( ComponentManager cmptManager , String folderPath) throws ComponentException
	{
		List<String> folders = explodeString(folderPath, FOLDER_SEP);
		
		Map<String, Describeable> existingNodeMap = new HashMap<String,Describeable>();
		
		ComponentCategory category;
		// get root directory or category 
		category = cmptManager.getRootCategory();
		// An empty or null folder path leaves the loop with nothing to match and returns the root
		// category.
		Describeable[] children = category.getChildren();

		// Walks the path one folder at a time from the root; if a folder is not found the walk
		// stops and null is returned, so a partly wrong path resolves to no folder.
		for(String folderName : folders)
		{
			// The map is rebuilt per level because names only need to be unique among siblings;
			// with duplicate display names the last child listed wins.
			existingNodeMap.clear();

			if(children != null && children.length > 0)
			{
				for(Describeable child : children)
				{
					existingNodeMap.put(child.getDisplayName(), child);
				}
			}

			if(!existingNodeMap.containsKey(folderName))
			{
				return null;
			}

			category = cmptManager.getCategory(existingNodeMap.get(folderName).getUrn());
			logger.fine("createDirectories=>category found and its name is: "+category.getDisplayName());

			children = category.getChildren();//get children of the found category
		}
		return category;
	}
	
	/**
	 * ExplodeString will convert a string to a list of Strings. Example : aa/bb/cc
	 * will give aa bb cc
	 *
	 * @param str the str
	 * @param sDele the s dele
	 * @return the list
	 */
	private List<String> explodeString(String str, String sDele) { return explodeString(str, sDele, false); }

	/**
	 * Explode string.
	 *
	 * @param str the str
	 * @param sDele the s dele
	 * @param ignoreWS the ignore ws
	 * @return the list
	 */
	private List<String> explodeString (String str, String sDele, boolean ignoreWS)
	{
		// A null or empty delimiter falls back to a single space, so indexOf never searches for an
		// empty string, which would match at 0 and loop forever.
		String v_sDelim = (sDele == null || sDele.equals("")) ? " " : sDele;

		int v_iDelimLen = v_sDelim.length();
		List<String> v = new ArrayList<String>();
		int index = -1;

		String v_str = (null != str ) ? str : "";

		while (0 < v_str.length()) {
			index = v_str.indexOf(v_sDelim,0);
			
			// Each piece is trimmed, so " aa / bb " gives [aa, bb].
			String sOne = (-1 == index) ? v_str : v_str.substring(0, index);
			sOne = sOne.trim();

			if (isNullOrEmpty(sOne)) {
				if (ignoreWS == false) {
					v.add(sOne);
				}
			}
			else {
				v.add(sOne);
			}
			
			// Advancing past the delimiter length shortens the string each pass, so the loop ends;
			// a trailing delimiter yields no empty last element, e.g. "aa/bb/" gives [aa, bb],
			// while "aa//bb" gives [aa, "", bb] unless ignoreWS is true.
			v_str = (-1 == index) ? "" : v_str.substring(index + v_iDelimLen);
		}
		return v;
	}
	
	/**
	 * Checks if is null or empty.
	 *
	 * @param str the str
	 * @return true, if is null or empty
	 */
	private boolean isNullOrEmpty(String str)
	{
		if (str == null || "".equals(str.trim())) {
			return true;
		}
		return false;
	}
	
	public Connection createConnection(String targetName, String targetType, EMCredentialReference dbCredRef) throws SQLException, TargetException, EMCredentialException
	{
		Connection connection = ConnectionFactory.getSharedFactory().createConnection(getConnectionDescriptor(targetName, targetType), dbCredRef.getCredential(), false, false);
		return connection;
	}
	
	public String getConnectionDescriptor(String targetName, String targetType) throws TargetException, SQLException
	{
		String connectDescriptor = null;
		// The choice is made on this model's target type, not on the targetType argument passed
		// in.
		if(m_targetType.equals("rac_database"))
		{
			connectDescriptor = getRACConnectString(targetName, targetType);	
		}
		else
		{
			connectDescriptor = getSIConnectString(targetName, targetType);
		}		
		return connectDescriptor;
	}

	// Fetches the connect descriptor through DBConnectionUtil.getConnectDescriptorOMS() via reflection.
	private  String getSIConnectString(String targetName, String targetType) throws TargetException
	{
		String connectDescriptor = null;
		try {
			Method method;
			EMSecurityContext.getSecurityContext();
			Connection m_repoConn = EMSecurityContext.getConnection();
			Class<?> dbConnectionClass = Class.forName("oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil");
			method = dbConnectionClass.getMethod("getConnectDescriptorOMS", String.class, String.class, Connection.class);
			connectDescriptor = (String)method.invoke(null, new Object[]{targetName, targetType,m_repoConn});
		} catch (Exception ex) {
			logger.severe("Exception occured while fetching connection descriptor:", ex);
			throw new IllegalStateException("Unable to fetch connection descriptor for " + targetName, ex);
		}
		return connectDescriptor;
	}
	
	/**
	 * Same reflective lookup as the single-instance case, but through the HA variant for cluster
	 * databases; failures are also logged and rethrown.
	 */
	private  String getRACConnectString(String targetName, String targetType)throws TargetException, SQLException
	{
		String connectDescriptor = null;
		try {
			Method method;
			EMSecurityContext.getSecurityContext();
			Connection m_repoConn = EMSecurityContext.getConnection();
			Class<?> dbConnectionClass = Class.forName("oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil");
			method = dbConnectionClass.getMethod("getConnectDescriptorOMSforHA", String.class, String.class, Connection.class);
			connectDescriptor = (String)method.invoke(null, new Object[]{targetName, targetType,m_repoConn});
		} catch (Exception ex) {
			logger.severe("Exception occured while fetching connection descriptor:", ex);
			throw new IllegalStateException("Unable to fetch connection descriptor for " + targetName, ex);
		}
		return connectDescriptor;
	}

	/**
	 * Returns null when the repository connection is unavailable or closed, and an empty list when
	 * the cursor has no rows; rows with an empty target_name are skipped.
	 */
	private  List<String> getRACNodeList(String targetName)throws SQLException
	{
		Connection conn = EMSecurityContext.getConnection();
		
		CallableStatement cstmt = null;
		List<String> nodeList = null; 
		
		ResultSet rs = null;
		try {			
			if(conn != null && ! conn.isClosed()) {
				cstmt = conn.prepareCall(GET_RAC_NODE_LIST);
				// -10 is the Oracle cursor type
				cstmt.registerOutParameter(1,-10);
				cstmt.setString(2, targetName);
				cstmt.execute();
				rs = (ResultSet)cstmt.getObject(1);
				if(rs != null) 
				{
					nodeList = new ArrayList<String>();
					while (rs.next()) 
				    {
						String tgtName = rs.getString("target_name");
						if(tgtName != null && !tgtName.isEmpty())
						{
							nodeList.add(tgtName);
						}
				    }
				}
			} 
		} finally {

			//Release resources.
			JDBCUtil.close(cstmt, rs);
		}
		return nodeList;
	}
	/**
	 * Returns null when the repository connection is unavailable or closed; rows with an empty
	 * property_name are dropped, and a repeated name keeps the last value read.
	 */
	private  Map<String, String> getScanDetails(String targetName)throws SQLException
	{
		Connection conn = EMSecurityContext.getConnection();
		
		CallableStatement cstmt = null;
		Map<String, String> scanMap = null; 
		
		ResultSet rs = null;
		try {			
			if(conn != null && ! conn.isClosed()) {
				cstmt = conn.prepareCall(GET_SCAN_DETAILS);
				// -10 is the Oracle cursor type
				cstmt.registerOutParameter(1,-10);
				cstmt.setString(2, targetName);
				cstmt.execute();
				rs = (ResultSet)cstmt.getObject(1);
				if(rs != null) 
				{
					scanMap = new HashMap<String, String>();
					while (rs.next()) 
				    {
						String propName = rs.getString("property_name");
						String propValue = rs.getString("property_value");
						if(propName != null && !propName.isEmpty())
						{
							scanMap.put(propName, propValue);
						}
				    }
				}
			} 
		} finally {

			//Release resources.
			JDBCUtil.close(cstmt, rs);
		}
		return scanMap;
	}
	
	/**
	 * Delete profile.
	 *
	 * @param compMgr the component manager
	 * @param stringUrn the profile urn
	 * @throws ComponentException the component exception
	 * @throws PropertyException the property exception
	 * @throws UrnException the urn exception
	 */
	public void deleteProfile(ComponentManager compMgr,String stringUrn) throws ComponentException, PropertyException, UrnException 
	{
		URN urn = URN.fromString(stringUrn);
		Component comp = compMgr.getComponent(urn);
		PropertyGetter props = comp.getConfigurationProperties();
		
		// The linked data component is removed before the profile itself, so the profile URN is
		// still readable until the end.
		String dbCompUrn = props.getPropertyGetter("DATA_CONTENT_ENTITY_URN").getAsString();
		
		if(!ProvCommonUtil.isNullOrEmpty(dbCompUrn)) 
		{
			deleteComponent(compMgr, URN.fromString(dbCompUrn));
		}
		
		deleteComponent(compMgr, urn);
	}
	

	private static void deleteComponent(ComponentManager compMgr,
			URN urn) throws ComponentException 
	{
		if(urn != null) 
		{
			// Every revision is deleted, not only the one the URN names.
			Component[] comps =  compMgr.getAllRevisions(urn);
			if(null != comps && comps.length > 0) 
			{
				for(Component comp : comps) 
				{
					compMgr.deleteComponent(comp.getUrn());
				}
			}
		}
	}


	/**
	 * Delete profile.
	 *
	 * @param componentName the component name
	 * @param stringUrn the profile urn
	 * @throws Exception 
	 */
	public void deleteProfile(String componentName, String stringUrn) throws Exception 
	{
		String guid = null;
		SchaasSsaDbLifecycleOperation sAbstractProcessManager = new SchaasSsaDbLifecycleOperation();
		// The delete request runs on a fresh default Schedule; its request id is only logged, not
		// returned.
		long requestId = sAbstractProcessManager.deleteExport(new SchaasDeleteExportOperation(m_targetName, m_targetType, 
                m_targetName, m_targetType, new Schedule(), componentName, m_ssaUserName,stringUrn));
		
		guid = String.valueOf(requestId);
		logger.info("Procedure successfully submitted. GUID = " + guid);
	}
	
	public void setTargetPropertyForStringVal(Target target, String propertyName,
			String propertyValue) 
	{
		// Null or empty name or value leaves the target unchanged.
		if(target != null && propertyName != null && !propertyName.isEmpty() && 
				propertyValue != null  && !propertyValue.isEmpty()) 
		{
			ValueObject property = target.getProperty(propertyName);
			
			if(property != null && property instanceof ScalarValue) 
			{
				try 
				{
					((ScalarValue)property).setActualValue(propertyValue);
					// The changed value is written back through setProperty after being updated in
					// place.
					target.setProperty(propertyName, property);
				} catch (LockedVariableException e) 
				{
					// A locked property is logged and skipped; the caller is not told the value
					// was not set.
					logger.severe("Error occured while setting target property.", e);
				}
			}
		}
	}
}
