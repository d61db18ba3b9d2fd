/*
 * Backs a self-service database request form: it reads a service template's procedure
 * configuration to decide which inputs the form shows and what defaults they hold, reads request,
 * zone and pool rows from repository tables and PL/SQL cursor functions, checks the user's quota,
 * and builds a software library search for data profiles. The constructor sets a default request
 * name. initializeRequest then stores the template GUID and configuration and runs doWork as
 * SYSMAN to load the pool type, pool name and template text. It then branches on the pool type to
 * prepare the schema or PDB beans, placement and standby flags, and target properties. getDPValue
 * and getListValue are the shared readers over m_procedureConfiguration. They throw
 * ProcedureVariableNotFoundException for an absent variable, so most getters only work after
 * initializeRequest has run.
 */
package oracle.sysman.ssa.dbaas.model.common.request;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.ORFilter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.beans.SsaSwlibProvisionContext;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.beans.PdbProfileSummaryBean;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasSnapshotsDataBean;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaPdbaasConfigureDataBean;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaSchaasConfigureDataBean;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaSchaasSchema;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.model.common.util.PDBProfileSwlibUtil;
import oracle.sysman.ssa.dbaas.model.common.util.ServiceRequestHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.home.UserHomeModel;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasTablespaceBean;
import oracle.sysman.ssa.dbaas.userpreference.DbaasUserPreferenceUtil;
import oracle.sysman.ssa.dbaas.util.TargetPropertyCommonUtil;

/**
 * Implements EMWork so that initializeRequest can hand this instance to doWorkAsUser, whose doWork
 * call fills the pool and template fields under the SYSMAN user.
 */
public class SsaDbaasRequestModel implements EMWork {
	private static Logger logger = Logger.getLogger(SsaDbaasRequestModel.class);

	/**
	 * Names longer than this are cut to their first 60 characters in initializeRequest; the same
	 * limit is exposed to the page through getMaxRequestNameLength.
	 */
	private final static int MAX_REQUEST_NAME_LENGTH = 60;
	/**
	 * The only value initializeRequest returns when it reaches its end.
	 */
	private static final String SUCCESS_STATUS = "success";
	/**
	 * Compared with the PROFILE_VERSION and SID_OPTION variables; a match turns on the snapshot
	 * bean and the required SID field respectively.
	 */
	private static final String SSAUSER = "ssauser";
	/**
	 * Name of the list variable holding workload sizes; a missing or empty list hides the workload
	 * selector for database pools.
	 */
	private static final String DB_SIZES = "DATABASE_SIZES";
	
	/**
	 * Rows written by the work that getPoolCDBVersion runs; only the first row is read, with
	 * column 1 taken as configuration and column 2 as version.
	 */
	private List<List<String>> results = null;

	/**
	 * Source of every template variable read by getDPValue, getListValue and
	 * checkIfVariableIsPresent; it is null until initializeRequest stores it.
	 */
	private ProcedureConfiguration m_procedureConfiguration = null;
	/**
	 * Set by the constructor to user plus time, and possibly shortened by initializeRequest.
	 */
	String requestName = null;

	/**
	 * Each of these calls returns a ref cursor in bind position 1; the remaining positions are
	 * inputs bound in the order the method sets them.
	 */
	private static final String GET_REQUEST_DATA = "{? = call ssa_dbaas_request.fetch_request_details(?)}";
	private static final String GET_REQUEST_DATA_FOR_RELOC = "{? = call ssa_dbaas_request.fetch_request_details_relocate(?)}";
	private static final String GET_DISCOVER_REQUEST_DATA = "{? = call ssa_dbaas_request.fetch_discover_request_details(?)}";
	/**
	 * Takes target name, target type and request id, in that order, as positions 2 to 4.
	 */
	private static final String GET_CLEANUP_REQUEST_DATA = "{? = call ssa_dbaas_request.fetch_cleanup_request_details(?, ?, ?)}";
	/**
	 * Takes the request name at position 2 and the template GUID at position 3.
	 */
	private static final String GET_REQUEST_DATA_USING_GUID = "{? = call ssa_dbaas_request.fetch_request_details(?, ?)}";
	private static final String DEFAULT_PLUGIN_VERSION = "11.2.0.1.0";
	/**
	 * Default national character set shown on the request form until the user changes it.
	 */
	private static final String NCHARSET_AL16UTF16 = "AL16UTF16";
	
	private String serviceTemplateGuid;

	/**
	 * Zones of the template keyed by target GUID, rebuilt by getZones; setZoneGuid looks the
	 * chosen GUID up here, so getZones must fill it first.
	 */
	private Map<String, TargetSelectorTarget> zoneTargets = new HashMap<String, TargetSelectorTarget>();
	/**
	 * Currently selected zone; stays null until setZoneGuid finds a matching GUID.
	 */
	private TargetSelectorTarget zone;
	private Schedule start = new Schedule();
	private Schedule end = new Schedule();
	/**
	 * Schema-pool form state, filled by initializeSchemaBean.
	 */
	private SsaSchaasConfigureDataBean configDataBean = new SsaSchaasConfigureDataBean();
	/**
	 * PDB-pool form state, created on first use with the current tablespace count as its size.
	 */
	private SsaPdbaasConfigureDataBean m_pdbConfigDataBean = null;
	/**
	 * Filled from the template's purpose row in setTemplatePoolData; most branches call equals on
	 * it and so depend on that query having returned a row.
	 */
	String poolType = null;
	String poolName = null;
	/**
	 * Workload chosen on the form; its Memory and Storage attributes feed the quota check.
	 */
	private WorkLoad workLoad = null;
	private String m_templateName = null;
	private String m_templateDescription = null;
	/**
	 * Whether the workload selector is shown; set true in initializeRequest and switched off for
	 * database pools without sizes.
	 */
	private boolean m_renderWorkload = false;

	// DB custom placement
	private boolean renderHostsForDbPlacement = false;
	/**
	 * Set when the template's DATABASE_TYPE names a RAC database and homes are picked in the
	 * request.
	 */
	private boolean renderClusterForDbPlacement = false;
	/**
	 * Home targets listed for the selected zone; setZoneGuid empties it so entries from a previous
	 * zone do not remain.
	 */
	private List<DatabaseTargetBean> dbHomeTargets = new ArrayList<DatabaseTargetBean>();
	 
	private List<DatabaseTargetBean> standbydbHomeTargets = new ArrayList<DatabaseTargetBean>();
	
	/**
	 * Number of RAC instances, replaced by the INSTANCE_COUNT variable when homes are picked in
	 * the request.
	 */
	private int numRacNodes = 1;

	
	/**
	 * Whether the PDB form asks for the container target, set from SELECT_TARGET_OPTION.
	 */
	private boolean m_renderTargetNode = false;
	private TargetSelectorTarget m_targetNode;
	private boolean m_renderTemplateDescription = true;
	/**
	 * Default service name shown before the user types one.
	 */
	private String m_serviceName = "Service";
	private String m_databaseSID;
	private String m_databaseName;
	private String m_domainName;  
	private String m_pdbName;
	/**
	 * Default standby SID shown on the form.
	 */
	private String m_standbyDatabaseSID= "mydb";
	private boolean m_enableStandby = false;
	/**
	 * Whether the user asks for a standby; forced true when the template locks the standby choice.
	 */
	private Boolean m_requestStandby = false;
	/**
	 * Maximum PDB tablespaces, read from MAX_TABLESPACE_ALLOWED except for profile-based PDBs,
	 * where it stays 0.
	 */
	private int m_pdbTablespaceCount = 0;
	/**
	 * Despite its name, this records whether the DB_SERVICE_NAME variable exists in the template.
	 */
	private boolean m_sidPresentInDP = true;
	private boolean renderRemapTablespace;
	private boolean disableStandbyCheckBox = false;
	/**
	 * True only when SID_OPTION equals SSAUSER.
	 */
	private boolean requireSID = false;
	/**
	 * Decided from LOCK_DOMAIN_NAME in initializeRequest.
	 */
	private boolean requireDomainName = false;
	private List<StandbyDetailsBean> standbyList = new ArrayList<StandbyDetailsBean>();

	/**
	 * Target property input created by getTargetType; updateTargetList and tgtPorpList dereference
	 * it, so they must run after getTargetType.
	 */
	private TargetPropertyInputParam m_tgtInputParam = null;
	/**
	 * Visible mandatory target properties, rebuilt by tgtPorpList.
	 */
	private List<TargetPropertyBean> m_targetPropList = null;
	/**
	 * Visible optional target properties, rebuilt by tgtPorpList.
	 */
	private List<TargetPropertyBean> m_targetPropListOptional = null;
	/**
	 * Holds at most the single "Optional" group built by tgtPorpList.
	 */
	private Map<String, List<TargetPropertyBean>> category;
	/**
	 * Mandatory properties keyed by property name, in the order they were added.
	 */
	private Map<String, TargetPropertyBean> categoryMandatory = null;
	private boolean m_visible = false;
	/**
	 * Holds the string value of the profile's CDB entity property, "false" when it could not be
	 * read.
	 */
	private String m_sourceAsCdb = "false";
	/**
	 * Value of CREATE_PDB_OPTION, read in initializePDBBean.
	 */
	private String profileType = null;
	/**
	 * Value of REF_DATA_HOST, read during initializeRequest.
	 */
	private String refHost = null;
	/**
	 * Profiles found by PDBProfileSwlibUtil.searchProfiles when the template lets the user pick a
	 * self-created profile.
	 */
	private List<PdbProfileSummaryBean> profiles = null;
	private int profileCount = 0;
	/**
	 * Owner and component name filters passed to the profile search; both start null here.
	 */
	private String owner = null;
	private String profileCompName = null;
	private List<StandbyDetailsBean> standbyRequestedDetailsBean = new ArrayList<StandbyDetailsBean>();
	private String standbyPoolName = null;
	 private int standbyracCount = 1;
	 
	 /**
	  * Standby bean currently edited on the form.
	  */
	 private StandbyDetailsBean stdbyBean = null;
	 private String nationalCharSet = NCHARSET_AL16UTF16;
	 private String dbCharacterSet;
	 /**
	  * Public, but getShowCharacterSetList may overwrite it from template variables each time it
	  * is read.
	  */
	 public Boolean showCharacterSetList = false;
	 private String databaseVersion;
	 /**
	  * Default maximum password length; initializeRequest raises it to 1024 for pool versions 23
	  * or later.
	  */
	 private int  m_maxPwdLength = 30;
	
	
	public void setRefHost(String refHost) {
			this.refHost = refHost;
		}

		public String getRefHost() {
			return refHost;
		}


	public void setSourceAsCdb(String m_sourceAsCdb) {
		this.m_sourceAsCdb = m_sourceAsCdb;
	}

	public String getSourceAsCdb() {
		return m_sourceAsCdb;
	}

	/** The profile version read from the service template. */
	private String profileVersion = "";

	/**
	 * Created only when the profile version equals SSAUSER, from the profile component URN.
	 */
	private SsaDbaasSnapshotsDataBean timelineConfigDataBean;

	/**
	 * Created in initializeRequest under SYSMAN; stays null if that work fails.
	 */
	private ComponentManager componentManager = null;
	

	/**
	 * Profile details below are filled by populateFromProfile from the selected software library
	 * component.
	 */
	private Boolean showProfileOption = false;
	private String profileName = null;
	private String profileBackupLocation = null;
	private String profileMetadataLocation = null;
	private String profileSize = null;
	private String profileWalletPasswordGuid = null;
	private String profileWalletTransportSecretGuid = null;
	private String profileWalletFile = null;
	
	private boolean showRefLocation = false;
	/**
	 * Search and select parameters built by initProfileSelector.
	 */
	private EntitySelParam entitySelParam;
	private String m_profileName;
	private String m_profileUrn;
	/**
	 * URN of the profile chosen in populateFromProfile; its string form is also kept in
	 * m_profileUrn.
	 */
	private URN profUrn = null;
	private boolean showProfileViewer = false;
	private boolean showProfileSelector = true;
	private String m_dumpLocation;
	/**
	 * True when the selected component's subtype is SUB_PDBTemplate, in which case no dump files
	 * are read.
	 */
	private boolean m_pdbTemplateSubTypeProfile;
	/**
	 * Stays null until getDumpFileNames finds at least one dump file entry.
	 */
	private List<String> dumpFilenameList = null;
	private String m_storedProfileUrn =  null;
	
	/**
	 * The date pattern yields 25 characters plus the zone abbreviation, so together with the " - "
	 * separator a long user name can push the default past MAX_REQUEST_NAME_LENGTH, and
	 * initializeRequest then truncates it.
	 */
	public SsaDbaasRequestModel() {
		// Default request name: the current user and the current time.
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss z", Locale.ENGLISH);
		this.requestName = EMExecutionContext.getExecutionContext().getEMUser() + " - " + dateFormat.format(new Date());
	}
	
	/**
	 * @param serviceTemplateGuid
	 * @param procedureConfiguration
	 * @return
	 */
	public String initializeRequest(String serviceTemplateGuid, ProcedureConfiguration procedureConfiguration) {
		// Both fields must be set before the SYSMAN work and doWork run, since those read template
		// variables and the template GUID.
		this.serviceTemplateGuid = serviceTemplateGuid;
		m_procedureConfiguration = procedureConfiguration;
		try
		{
			// Runs as SYSMAN: it sets the provisioning context from the execution context's
			// connection and user, then gets the component manager, reads the profile's CDB flag
			// and REF_DATA_HOST; any failure is only logged and these fields keep their defaults.
			EMSecurityContext.getSecurityContext().doWorkAsUser("SYSMAN", new EMWork() {
				
				@Override
				public void doWork() throws Exception {
					ProvisioningRequest.setContext(new SsaSwlibProvisionContext(
							EMExecutionContext.getExecutionContext().getConnection(), 
							EMExecutionContext.getExecutionContext().getEMUser()));				
					componentManager = ComponentManagerFactory.getInstance().getComponentManager();
					m_sourceAsCdb = getSourceDBType();
					refHost = getDPValue("REF_DATA_HOST");
				}
			});
			
		}catch(Exception e)
		{
			logger.severe("Error occurred during Creation of ComponentMgr object", e);
		}
		
		try {
			// For example, a 75-character name keeps only its first 60 characters; shorter names
			// are left alone.
			if (this.requestName.length() > MAX_REQUEST_NAME_LENGTH) {
				this.requestName = this.requestName.substring(0, MAX_REQUEST_NAME_LENGTH);

			}
			EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
			// Runs doWork, that is setTemplatePoolData, as SYSMAN; it fills poolType and poolName,
			// which every later step in this method compares or passes on.
			ctxt.doWorkAsUser("SYSMAN", this);
			
			// Prepares the PDB or schema bean for those pool types; database pools need neither.
			initializeConfigDataBean();

			// Only database pools recompute this flag; PDB and schema pools always show the
			// workload.
			m_renderWorkload = true;
			if(this.poolType.equals(SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType()))
			{
				try
				{
					List<String> dbSizes = getListValue(DB_SIZES);
					// An empty or absent DATABASE_SIZES list hides the workload selector; an
					// absent variable reaches the catch below, with the same result.
					m_renderWorkload = !(dbSizes == null || dbSizes.isEmpty());
					// Guarded by the presence check because getDPValue throws for an absent
					// variable.
					if (checkIfVariableIsPresent("COMMON_DOMAIN_NAME"))
						setDomainName(getDPValue("COMMON_DOMAIN_NAME"));
				}
				catch(ProcedureVariableNotFoundException e)
				{
					m_renderWorkload = false;
				}
				
				
				//checks if DB placement is done using host/home selection specified in request.
				try {
					// True only when the option value equals that literal exactly; a null value
					// gives false.
					renderHostsForDbPlacement = "SELECT_ORACLE_HOME_FROM_REQUEST".equals(getDPValue("SELECT_ORACLE_HOME_OPTION"));
					if(renderHostsForDbPlacement)
					{
						String dbType = getDPValue("DATABASE_TYPE");
						// Either spelling of the RAC type turns on the cluster selector.
						if(dbType.equalsIgnoreCase("rac_database") || dbType.equalsIgnoreCase("dbTypeRAC"))
						{
							renderClusterForDbPlacement = true;
						}
						String count = getDPValue("INSTANCE_COUNT");
						// A blank or null count keeps numRacNodes at 1; " 3 " is trimmed and
						// parsed as 3. A non-numeric value throws NumberFormatException, which
						// this catch does not take, so it reaches the outer catch and skips the
						// remaining steps of the outer try.
						if(null!= count && count.trim().length() > 0)
							numRacNodes = Integer.parseInt(count.trim(), 10);
					}
				} catch (ProcedureVariableNotFoundException e) {
					logger.severe("Error while checking flags for DB custom placement", e);
				}	
				
				
				try {
					// Boolean.valueOf accepts "true" in any case; null or any other text gives
					// false.
					setEnableStandby(Boolean.valueOf(getDPValue("STANDBY_REQUIRED")));
					
				} catch (ProcedureVariableNotFoundException e) {
					setEnableStandby(false);
				}	

			}
			// Order matters: getTargetType creates m_tgtInputParam and may rewrite DATABASE_TYPE,
			// updateTargetList fills its property lists from the template, and tgtPorpList splits
			// those lists into mandatory and optional ones.
			this.getTargetType(); 
			this.updateTargetList();
			this.tgtPorpList();
			try{
				if(this.getPoolType().equals(SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType())){
				// Profile version is read only for database pools; other pools keep the empty
				// default and so skip the snapshot bean below.
				this.profileVersion = getDPValue("PROFILE_VERSION") ; 
			}
			}
			 catch(Exception ex){
						logger.severe("Unable to Profile Version.",ex);
			}
			
			// Only a profile version equal to SSAUSER gets a snapshot bean, built from the profile
			// component URN.
			if (SSAUSER.equals(this.profileVersion)) {

				String profileURN = getDPValue("PROFILE_COMPONENT_URN");
				timelineConfigDataBean = new SsaDbaasSnapshotsDataBean(profileURN);
			}
		}
		
		catch (Exception e) {
			logger.severe("Unable to get InterviewContext from InterPageMessageBean.", e);
		}

		// Records whether the service name variable is defined in the template
		try {
			// Probe only: the value is discarded, and only the exception tells whether the
			// variable exists.
			getDPValue("DB_SERVICE_NAME");
			this.m_sidPresentInDP = true;
		} catch (ProcedureVariableNotFoundException e) {
			this.m_sidPresentInDP = false;
		}
		
		try{
			if(this.getPoolType().equals(SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType())){
				this.requireSID = SSAUSER.equals(getDPValue("SID_OPTION"));
				String domainRequired =  getDPValue("LOCK_DOMAIN_NAME");
				// The domain name is required unless LOCK_DOMAIN_NAME is null, empty or "true" in
				// any case after trimming: "false" makes it required, while " TRUE " does not.
				if(SsaCommonUtil.isNullOrEmpty(domainRequired) || Boolean.TRUE.toString().equalsIgnoreCase(domainRequired.trim()))
				{
					this.setRequireDomainName(false);
				}else{
					this.setRequireDomainName(true);
				}
				
			}
		}catch (ProcedureVariableNotFoundException e){
			logger.severe("Unable to retrieve the sid option from template.", e);
		}
		
		// Standby details are read only when STANDBY_REQUIRED was true for a database pool.
		if(isEnableStandby()){
			readStandbyDetails();
		}
		// Uses the poolName and poolType loaded by doWork; the version decides the password length
		// limit below.
		databaseVersion = getPoolCDBVersion();
		
		if (SsaCommonUtil.isDbVersion23OrGreater(this.databaseVersion)) {
			// Pools at version 23 or later allow 1024 characters; older ones keep the default of
			// 30.
			this.setMaxPwdLength(1024);
		}

		return SUCCESS_STATUS;
	}
	
	
	private void readStandbyDetails()
	{
		// Read the variable for locking standby checkbox in service template and set the value for 'disableStandbyCheckBox'

		try {
			// A locked standby choice forces the request to include a standby and, below, marks
			// every listed standby as requested. If this variable is absent, the exception skips
			// reading STANDBY_DB_DETAILS too, so standbyList stays empty.
			this.disableStandbyCheckBox = Boolean.valueOf(getDPValue("STANDBY_REQUIRED_LOCK"));
			if(disableStandbyCheckBox)
				this.m_requestStandby = true;
			List<String> standbyDetails =getListValue("STANDBY_DB_DETAILS");
			if(null!=standbyDetails && !standbyDetails.isEmpty())
			{
				// Replaces the list with beans parsed from the template's detail strings; an empty
				// or missing list leaves the previous list in place.
				standbyList = StandbyCommonUtil.getStandbyDetailsBeanList(standbyDetails);
				if(disableStandbyCheckBox)
				   for(StandbyDetailsBean standbyBean: standbyList)
					   standbyBean.setStandbyRequested(true);
			}
		
		} catch (ProcedureVariableNotFoundException e) {
			logger.severe("Unable to read standby details from the service template.", e);
		}
		
	}
	/**
	 * @param conn
	 * @param serviceInstanceGuid
	 * @return
	 * @throws SQLException
	 */
	public SsaDbaasRequestDetailsBean getRequestDetails(Connection conn, String serviceInstanceGuid)
			throws SQLException {
		// The loop overwrites the bean for each row, so the last row wins; the result is null when
		// the function returns no cursor or an empty one.
		SsaDbaasRequestDetailsBean requestDetails = null;
		CallableStatement cStmt = null;
		ResultSet rs = null;

		try {
			// Position 1 is the cursor returned by the function and position 2 the service
			// instance GUID.
			cStmt = conn.prepareCall(GET_REQUEST_DATA);
			cStmt.clearParameters();
			cStmt.registerOutParameter(1, OracleTypes.CURSOR);
			cStmt.setString(2, serviceInstanceGuid);

			cStmt.execute();

			rs = (ResultSet) cStmt.getObject(1);

			if (rs != null) {
				while (rs.next()) {
					requestDetails = new SsaDbaasRequestDetailsBean(
							
						rs.getBigDecimal("REQUEST_ID"), 
						rs.getString("REQUEST_NAME"), 
						rs.getString("SERVICE_TEMPLATE_NAME"), 
						rs.getString("SERVICE_TEMPLATE_GUID"), 
						rs.getString("ZONE_NAME"), 
						rs.getString("ZONE_TYPE"), 
						rs.getString("ZONE_GUID"), 
						rs.getString("POOL_NAME"), 
						rs.getString("POOL_TYPE"), 
						rs.getString("POOL_GUID"), 
						rs.getString("OWNER") 
						);
				}
			}

			return requestDetails;
		} finally {
			// Only the statement and cursor are closed, even when the call throws; the connection
			// stays with the caller.
			JDBCUtil.close(cStmt, rs);
		}

	}
	
	/**
	 * Same mapping as getRequestDetails, but the rows come from the relocate variant of the
	 * function.
	 */
	public  SsaDbaasRequestDetailsBean getRequestDetailsForRelocate(Connection conn, String serviceInstanceGuid)
			throws SQLException {
		SsaDbaasRequestDetailsBean requestDetails = null;
		CallableStatement cStmt = null;
		ResultSet rs = null;

		try {
			cStmt = conn.prepareCall(GET_REQUEST_DATA_FOR_RELOC);
			cStmt.clearParameters();
			cStmt.registerOutParameter(1, OracleTypes.CURSOR);
			cStmt.setString(2, serviceInstanceGuid);

			cStmt.execute();

			rs = (ResultSet) cStmt.getObject(1);

			if (rs != null) {
				while (rs.next()) {
					requestDetails = new SsaDbaasRequestDetailsBean(
							
						rs.getBigDecimal("REQUEST_ID"), 
						rs.getString("REQUEST_NAME"), 
						rs.getString("SERVICE_TEMPLATE_NAME"), 
						rs.getString("SERVICE_TEMPLATE_GUID"), 
						rs.getString("ZONE_NAME"), 
						rs.getString("ZONE_TYPE"), 
						rs.getString("ZONE_GUID"), 
						rs.getString("POOL_NAME"), 
						rs.getString("POOL_TYPE"), 
						rs.getString("POOL_GUID"), 
						rs.getString("OWNER") 
						);
				}
			}

			return requestDetails;
		} finally {
			JDBCUtil.close(cStmt, rs);
		}

	}
	/**
	 * Only template GUID, pool name and pool type come from the cursor; zone name and type are
	 * echoed from the arguments and the other fields are null.
	 */
	public SsaDbaasRequestDetailsBean getCleanUpRequestDetails(Connection conn, String requestId, String zoneName, 
			String zoneType, String targetName, String targetType)
			throws SQLException {
		SsaDbaasRequestDetailsBean requestDetails = null;
		CallableStatement cStmt = null;
		ResultSet rs = null;

		try {
			cStmt = conn.prepareCall(GET_CLEANUP_REQUEST_DATA);
			cStmt.clearParameters();
			cStmt.registerOutParameter(1, OracleTypes.CURSOR);
			// Bound in the function's order: target name, target type, then request id.
			cStmt.setString(2, targetName);
			cStmt.setString(3, targetType);
			cStmt.setString(4, requestId);

			cStmt.execute();

			rs = (ResultSet) cStmt.getObject(1);

			if (rs != null) {
				while (rs.next()) {
					requestDetails = new SsaDbaasRequestDetailsBean(
								new BigDecimal(requestId), 
						null, 
						null, 
						rs.getString("service_template_guid"), 
						zoneName, 
						zoneType, 
						null,
						rs.getString("pool_name"), 
						rs.getString("pool_type"), 
						null, 
						null
						);
				}
			}

			return requestDetails;
		} finally {
			JDBCUtil.close(cStmt, rs);
		}

	}

	/**
	 * Looks a request up by its name within one template; the last matching row wins and null
	 * means no match.
	 */
	public SsaDbaasRequestDetailsBean getRequestDetails(Connection conn, String servTemplateGuid, String requestName)
			throws SQLException {
		SsaDbaasRequestDetailsBean requestDetails = null;
		CallableStatement cStmt = null;
		ResultSet rs = null;

		try {
			cStmt = conn.prepareCall(GET_REQUEST_DATA_USING_GUID);
			cStmt.clearParameters();
			cStmt.registerOutParameter(1, OracleTypes.CURSOR);
			// Request name goes to position 2 and the template GUID to position 3, in that order.
			cStmt.setString(2, requestName);
			cStmt.setString(3, servTemplateGuid);

			cStmt.execute();

			rs = (ResultSet) cStmt.getObject(1);

			if (rs != null) {
				while (rs.next()) {
					requestDetails = new SsaDbaasRequestDetailsBean(
						rs.getBigDecimal("REQUEST_ID"), 
						rs.getString("REQUEST_NAME"), 
						rs.getString("SERVICE_TEMPLATE_NAME"), 
						rs.getString("SERVICE_TEMPLATE_GUID"), 
						rs.getString("ZONE_NAME"), 
						rs.getString("ZONE_TYPE"), 
						rs.getString("ZONE_GUID"), 
						rs.getString("POOL_NAME"), 
						rs.getString("POOL_TYPE"), 
						rs.getString("POOL_GUID"), 
						rs.getString("OWNER") 
					);
				}
			}

			return requestDetails;
		} finally {
			JDBCUtil.close(cStmt, rs);
		}

	}

	public ProcedureConfiguration getConfig() {
		return m_procedureConfiguration;
	}

	public void setRequestName(String name) {
		this.requestName = name;
	}

	public String getRequestName() {
		return this.requestName;
	}

	public int getMaxRequestNameLength() {
		return MAX_REQUEST_NAME_LENGTH;
	}

	public String getServiceTemplateGuid() {
		return this.serviceTemplateGuid;
	}

	public TargetSelectorTarget getZone() {
		return this.zone;
	}

	/**
	 * Returns the zone's template targets as choices, leaving out standby databases; it also
	 * preselects the first remaining target, so each read resets the user's target choice.
	 */
	public List<SelectItem> getTargetNodes() {
		List<SelectItem> targetItems = new ArrayList<SelectItem>();

		if (this.zone == null) {
			// Return an empty list if no zone is selected.
			return targetItems;
		}

		List<TargetSelectorTarget> targets = ServiceRequestHelper.getTargetsOfZoneInTemplate(this.serviceTemplateGuid,
				zone.getTargetGUID());

		if (null != targets) {

			for (TargetSelectorTarget target : targets) {
				SelectItem item = new SelectItem(target, target.getTargetName());
				// Each target name is checked separately through the helper, one check per target.
				if (!ServiceRequestHelper.isTargetStandByDb(target.getTargetName()))
					targetItems.add(item);
			}

		}

		// When no non-standby target remains, the previously chosen target node stays as it was.
		if (targetItems != null && !targetItems.isEmpty()) {
			this.setTargetNode((TargetSelectorTarget) targetItems.get(0).getValue());
		}

		return targetItems;
	}

	/**
	 * Builds the character set choices: those in the non-recommended map come first with the map's
	 * labels, then the rest with descriptions from the UI bundle. The first template entry becomes
	 * the default database character set before the list is reordered.
	 */
	public List<SelectItem> getCharactersetList() {
		List<SelectItem> charactersetList = new ArrayList<SelectItem>();
		List<String> charsetList = new ArrayList<String>();
		Locale locale = NLSUtil.getClientLocale();
		ResourceBundle configBundle = ResourceBundle.getBundle("oracle.sysman.ssa.dbaas.ui.SsaDbaasUiMsg", locale);
		try {

			if (this.checkIfVariableIsPresent("CHARSET_LIST")) {
				charsetList = getListValue("CHARSET_LIST");
				// Fails with an exception on an empty list; the catch below then returns an empty
				// choice list.
				setDbCharacterSet(charsetList.get(0));
				// Moves matching entries into the choices and removes them from charsetList, so
				// the loop below does not add them twice.
				getNonRecommededCharacterSet(charsetList, charactersetList);
				for (String charsetitem : charsetList) {
					// ResourceBundle.getString throws for a key missing from the bundle, so the
					// catch below ends the loop and returns only the choices built so far.
					String description = configBundle.getString(charsetitem);

					if (!SsaCommonUtil.isNullOrEmpty(description)) {
						SelectItem item = new SelectItem();
						item.setLabel(charsetitem + " - " + description);
						item.setValue(charsetitem);
						charactersetList.add(item);
					}
				}
			}

		} catch (Exception e) {
			// Failures are only logged, and only at fine level, so the page simply shows fewer
			// choices.
			if (logger.isFineEnabled()) {
				logger.fine("Error getting character set list for DbaaS Service Template: "
						+ this.serviceTemplateGuid, e);
			}
		}
		return charactersetList;
	}


	/**
	 * Example: with items [A, B] and a map holding B, the method adds "B - desc" to characterList
	 * and leaves items as [A]. Each call to getSupportedCharacterSet reads the metadata again: the
	 * second call supplies the labels and the third call's keys drive the loop.
	 */
	private void getNonRecommededCharacterSet(List<String> items, List<SelectItem> characterList) {
		HashMap<String, String> nonRecommendedCharset = new HashMap();

		if (this.getSupportedCharacterSet().size() > 0) {
			nonRecommendedCharset = this.getSupportedCharacterSet();
			Iterator iter = this.getSupportedCharacterSet().keySet().iterator();
			while (iter.hasNext()) {
				String charNext = (String) iter.next();
				if (items.indexOf(charNext) != -1) {
					SelectItem item = new SelectItem();
					String id = charNext;
					String desc = nonRecommendedCharset.get(id);
					item.setLabel(id + " - " + desc);
					item.setValue(id);
					characterList.add(item);
					// Removing from items is allowed here because the loop iterates over the map's
					// keys, not over items.
					items.remove(charNext);
				}
			}
		}
	}

	/**
	 * Reads the DBCA_NR_DB_CHARSETS property of the DBPROV application metadata at version
	 * 11.2.0.1.0 and maps each "name,description" entry, so "A,desc" becomes A→desc. The three
	 * caught failures return the map built so far.
	 */
	private HashMap<String, String> getSupportedCharacterSet() {
		HashMap<String, String> charactersetmap = new HashMap();
		try {

			EMSecurityContext.getSecurityContext();
			Connection conn = EMSecurityContext.getConnection();
			ProvAppMetadataHandlerManager mgr = null;
			ProvAppAdapterFactory mgrFactory = ProvAppAdapterFactory.instance(conn);
			mgr = mgrFactory.getMetadataManager();
			ProvAppMetadataDetails metadata = mgr.getApplicationMetadata("DBPROV", (String) null);
			ProvAppVersionProperties version = metadata.getVersion("11.2.0.1.0");
			ProvAppMetadataProperty prop = version.getProperty("DBCA_NR_DB_CHARSETS");
			List<String> platformList = prop.getPropertyValueAsList();
			
			for(String valuePair : platformList){
				// Only the first two pieces are kept, so "A,x,y" maps A to x; an entry without a
				// comma throws ArrayIndexOutOfBoundsException, which is not caught here.
				String[] dataPair = valuePair.split(",");
				charactersetmap.put(dataPair[0], dataPair[1]);
			}

		} catch (SQLException sqle) {
			sqle.printStackTrace();
			logger.severe("Error while fetching Non-Recommended CharacterSet ", sqle);
		} catch (ProvAppIllegalDataFormatException paidfe) {
			paidfe.printStackTrace();
			logger.severe("Error while fetching Non-Recommended CharacterSet ", paidfe);
		} catch (ProvAppMetadataNotFoundException pamnfe) {
			pamnfe.printStackTrace();
			logger.severe("Error while fetching Non-Recommended CharacterSet ", pamnfe);
		}

		return charactersetmap;
	}
	
	/**
	 * Rebuilds zoneTargets and the choice list from the template's published zones, with the zone
	 * GUID as value and the name as label. When no zone is selected yet, it preselects the user's
	 * default zone if it is listed, otherwise the only zone if there is exactly one.
	 */
	public List<SelectItem> getZones()
	{
	   String ZONES_QUERY = " SELECT parent_rsc_prov_name as zone_name, parent_rsc_prov_type as zone_type, parent_rsc_prov_tgt_guid as zone_guid FROM "
	           + " GP_CFW_TMPL_PUBLISHED_ZONE WHERE template_guid=hextoraw(?)";
	   List<SelectItem> zones = new ArrayList<SelectItem>();  
	   OraclePreparedStatement stmt = null;
	   OracleResultSet result = null;
	

	   if (null == this.zoneTargets)
	   {
	     this.zoneTargets = new HashMap<String, TargetSelectorTarget>(); 
	   } else
	     this.zoneTargets.clear();  
	   try {
	     OracleConnection conn = (OracleConnection)(EMExecutionContext.getExecutionContext()).getConnection();
	     stmt = (OraclePreparedStatement)conn.prepareCall(ZONES_QUERY); 
	     stmt.setString(1, this.serviceTemplateGuid);
	     result = (OracleResultSet)stmt.executeQuery();
	     while (result.next())
	     {
	       TargetSelectorTarget target = new TargetSelectorTarget(); 
	       String zoneName = result.getString(1);
	       String zoneType = result.getString(2);
	       // The RAW GUID becomes its hex string, the same form compared with the user's default
	       // zone and later passed to hextoraw.
	       String zoneGUID = result.getRAW(3).stringValue();
	       target.setTargetName(zoneName);
	       target.setTargetType(zoneType);
	       target.setTargetGUID(zoneGUID);
	       this.zoneTargets.put(target.getTargetGUID(), target);
	       SelectItem item = new SelectItem(target.getTargetGUID(), target.getTargetName()); 
	       zones.add(item);
	     }
	   }
	   catch (SQLException ex)
	   {
	     if (logger.isFineEnabled()) {
	       logger.fine("Error getting Zones for DbaaS " + "Service Template: " + this.serviceTemplateGuid, ex);
	     }
	   }
	   finally {
	     JDBCUtil.close(stmt, result);
	   }
       // Preselects only while no zone is chosen, so repeated calls keep the user's own choice.
       if(zones!=null && this.getZone()==null){
       String cloudZone= getDefaultCloudZone();
       // When a default zone exists but is not among the template's zones, nothing is preselected
       // even if only one zone is listed, because the single-zone branch is the else branch.
       if(cloudZone!=null){
           for(int i=0;i<zones.size();i++){
               String zoneGuid = (String)zones.get(i).getValue();
                   if(zoneGuid.equals(cloudZone)){
                       this.setZoneGuid(zoneGuid);
                       break;
                   }
               }
           
       
       }else if(zones.size()==1){
           this.setZoneGuid((String)zones.get(0).getValue());
       }
       
   }
	   return zones;
	}
	/**
	 * Returns the default zone GUID from the user's DBaaS preferences, or null when reading them
	 * fails for any reason.
	 */
	private String getDefaultCloudZone() {
		String userPrefZoneTargetGuid = null;
		DbaasUserPreferenceUtil userPrefUtil = null;
		EMExecutionContext ctx = null;
		String user = null;
		try{
		ctx = EMExecutionContext.getExecutionContext();
		user = ctx.getEMUser();
		userPrefUtil = new DbaasUserPreferenceUtil(ctx.getConnection(),user);
		userPrefZoneTargetGuid = userPrefUtil.getDbaasUserPreferenceData().getDefaultZoneGuid();
	}catch(Exception e){
		logger.warning("Error trying to fetch the default cloudzone.", e);
		}
		return userPrefZoneTargetGuid;
	}

	/**
	 * Queries the description each time it is called; returns null when no zone is selected, no
	 * row matches, or the query fails.
	 */
	public String getZoneDescription() {
		String zoneDesc = null;

		if (this.zone != null) {
			Connection conn = null;
			PreparedStatement prepStmt = null;
			ResultSet rs = null;

			// Fetch the description from the database.
			String fetchZoneDescSQL = "SELECT description FROM gp_cfw_rsc_prov "
					+ "WHERE rsc_prov_tgt_guid = hextoraw(?)";

			try {
				conn = EMSecurityContext.getConnection();

				prepStmt = conn.prepareStatement(fetchZoneDescSQL);
				prepStmt.clearParameters();
				prepStmt.setString(1, this.zone.getTargetGUID());
				rs = prepStmt.executeQuery();

				if (rs.next()) {
					zoneDesc = rs.getString(1);
				}
			} catch (SQLException e) {
				logger.severe(
						"Failed trying fetch description from database zone target " + this.zone.getTargetName(), e);
			} finally {
				JDBCUtil.close(prepStmt, rs);
			}
		}

		return zoneDesc;
	}

	public Schedule getStart() {
		return this.start;
	}

	public Schedule getEnd() {
		return this.end;
	}

	/**
	 * Prefers the display name and falls back to the target name when that is null or empty; null
	 * when no zone is selected.
	 */
	public String getZoneName() {
		String name = (this.zone != null) ? this.zone.getDisplayName() : null;

		if (((null == name) || name.isEmpty()) && (null != this.zone)) {
			name = this.zone.getTargetName();
		}

		return name;
	}

	public String getZoneGuid() {
		return (null != this.zone) ? this.zone.getTargetGUID() : null;
	}

	public void setZoneGuid(String zoneGuid) {
		// An unknown GUID sets the zone to null, since the map lookup returns null.
		this.zone = this.zoneTargets.get(zoneGuid);
		if(null != getDbHomeTargets())
			getDbHomeTargets().clear();  	
	}

	public void setConfigDataBean(SsaSchaasConfigureDataBean configDataBean) {
		this.configDataBean = configDataBean;
	}
	

	/**
	 * When the field is null a fresh bean is returned but not stored, so edits made to it are not
	 * kept.
	 */
	public SsaSchaasConfigureDataBean getConfigDataBean() {
		if (this.configDataBean != null) {
			return this.configDataBean;
		}
		return new SsaSchaasConfigureDataBean();
	}

	/**
	 * Returns the list's values as strings, or null for a present but empty list; an absent
	 * variable throws. The cast assumes a list variable, so a scalar variable would throw
	 * ClassCastException.
	 */
	public List<String> getListValue(String fieldName) throws ProcedureVariableNotFoundException {
		Variable<?> var = this.getConfig().getConfigData().getVar(fieldName);
		List<String> stringValueList = null;
		if (var != null) {
			ListValue<ScalarValue> listenerList = (ListValue<ScalarValue>) (var.getValue());
			List<ScalarValue> scalarValueList = (List<ScalarValue>) listenerList.getValues();
			if (scalarValueList != null && scalarValueList.size() > 0) {
				stringValueList = new ArrayList<String>(scalarValueList.size());
				for (ScalarValue scalarValue : scalarValueList) {
					stringValueList.add(scalarValue.getActualValue());
				}
			}
			return stringValueList;
		} else {
			throw new ProcedureVariableNotFoundException("List Variable: " + fieldName + " not found in the DP.");
		}
	}

	/**
	 * Dispatches on the pool type loaded by doWork; database pools prepare no bean here.
	 */
	private void initializeConfigDataBean() {
		
		if(this.poolType.equals(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType()))
		{
			this.initializePDBBean();
		}
		else if (this.poolType.equals(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType()))
		{
			this.initializeSchemaBean();
		}
	}

	private void initializeSchemaBean() {
		try {
			// Set the list of schemas that were defined in the service template
			List<String> originalSchemaList = getListValue("REMAP_SCHEMA_LIST");

			String masterAccountName ="";
				masterAccountName= getDPValue("MASTER_ACCOUNT");

			this.configDataBean.setCreateEmptySchemas(false);
			// An empty template list means the user creates empty schemas, up to
			// MAX_NUMBER_OF_SCHEMAS.
			if (originalSchemaList == null || originalSchemaList.size() < 1) {
				// No schemas defined in the template: create empty schemas up
				// to the configured maximum.
				this.configDataBean.setSchemaMap(new ArrayList<SsaSchaasSchema>());
				this.configDataBean.setCreateEmptySchemas(true);
				// A non-numeric maximum throws NumberFormatException, which the catch below does
				// not take.
				this.configDataBean.setMaxEmptySchemas(Integer.parseInt(getDPValue("MAX_NUMBER_OF_SCHEMAS")));
			} else {
				// iterate through all existing schemas and rename them with user.
				ListIterator listIter = originalSchemaList.listIterator();

				// get the logged in user since all schemas created would have the
				// logged in user as the prefix.
				String user = EMExecutionContext.getExecutionContext().getEMUser();

				// iterate over source schemas identified from the service template
				// and define a list of schema beans.
				while (listIter.hasNext()) {

					String original = (String) listIter.next();
					// Each new schema name is the user plus "_" plus the template name, so user u1
					// and schema HR give u1_HR.
					SsaSchaasSchema schemaObj = new SsaSchaasSchema(original, user + "_" + original, "", "");

					this.configDataBean.getSchemaMap().add(schemaObj);

					// The template's master account becomes the bean's master account; if none
					// matches, the master account is left as it was.
					if (schemaObj.getOriginal().equals(masterAccountName)) {
						this.configDataBean.setMasterAccount(schemaObj);
					}
				}
			}

		} catch (ProcedureVariableNotFoundException e) {
			logger.severe("variable REMAP_SCHEMA_LIST/MASTER_ACCOUNT not found in DP", e);
		}
		
		
		try {
			// Initial sizes are used only when AUTO_EXTEND_BLOCK_SIZE has a non-empty value.
			boolean autoExtendOn = !SsaCommonUtil.isNullOrEmpty(getDPValue("AUTO_EXTEND_BLOCK_SIZE"));
			// Tablespace remapping applies only to schemas copied from the template, not to empty
			// schemas.
			if (!this.configDataBean.isCreateEmptySchemas()) {
				// List containing the strings for the old and new tablespace names.
				List<String> tablespaceRemapList = getListValue("REMAP_TABLESPACE_LIST");
				List<String> tablespaceInitSizeRemapList = getListValue("REMAP_TABLESPACE_INIT_SIZE_LIST");

				// if user had some tablespaces to import, then populate the
				// tablespace bean object.
				if (tablespaceRemapList != null && tablespaceRemapList.size() > 0) {

					// create a list of the size of rows that are going to be made
					List<SchaasTablespaceBean> tbsBeanList = new ArrayList<SchaasTablespaceBean>(
							tablespaceRemapList.size());
					
					Map<String, String> intiSizeMap;
					// With auto extend, entries such as "USERS:100" map USERS to 100; without it
					// the map is empty, so every initial size is null.
					if (autoExtendOn)
						intiSizeMap = parseListData(tablespaceInitSizeRemapList);
					else
						intiSizeMap = Collections.emptyMap();

					// New names are placeholders numbered from 1: [USERS, DATA] becomes tbsp1 for
					// USERS and tbsp2 for DATA.
					int count = 1;
					// iterate over the list and populate the arrayList with
					// SchaasTablespace beans.
					for (String tbsName : tablespaceRemapList) {
						SchaasTablespaceBean tbsBean = new SchaasTablespaceBean();

						// Temporary name for the tablespace.
						tbsBean.setNewTableSpaceName("tbsp" + count);
						tbsBean.setOldTableSpaceName(tbsName);

						tbsBean.setTableSpaceInitSize(intiSizeMap.get(tbsName));
						tbsBeanList.add(tbsBean);
						count++;
					}

					// finally set the bean
					this.configDataBean.setTablespaceBeanList(tbsBeanList);
				}
				// Set even when the template lists no tablespaces, as long as the schemas come
				// from the template.
				this.renderRemapTablespace = true;
			}
		} catch (ProcedureVariableNotFoundException e) {
			// Either catch leaves the tablespace list unset; a malformed size entry comes from
			// parseListData.
			logger.severe("Procedure Variable is not found in configData", e);
		} catch (ProvAppIllegalDataFormatException e) {
			logger.severe("Procedure Variable is not found in configData", e);
		}
	}

	/**
	 * Populating the bean for PDB flow.
	 */
	private void initializePDBBean() {
		// Runs first because the tablespace count sizes a new bean. An existing bean is kept, and
		// only its two flags are reset below.
		setMaximumPDBTablesapcesAllowed();
		if(m_pdbConfigDataBean == null)
		{
			m_pdbConfigDataBean = new SsaPdbaasConfigureDataBean(m_pdbTablespaceCount);
			m_pdbConfigDataBean.setPdbAdminName("PDBADMIN");
		}
		// Both flags are reset so that a repeated call starts from the profile-based default.
		m_pdbConfigDataBean.setEmptyPDB(false);
		m_pdbConfigDataBean.setUserSelectedPDBProfile(false);
		
		try {
			this.profileType = getDPValue("CREATE_PDB_OPTION");
			// Three outcomes: a user-created profile enables the profile search; PDB_FROM_PROFILE
			// leaves both flags false; any other value makes an empty PDB.
			if("PDB_FROM_USER_CREATED_PROFILE".equals(this.profileType)){
				m_pdbConfigDataBean.setUserSelectedPDBProfile(true);
				try{
				PDBProfileSwlibUtil.setProvisioningContext(EMExecutionContext.getExecutionContext().getConnection(),EMExecutionContext.getExecutionContext().getEMUser());
				// A failed search is logged, and profileCount keeps its earlier value.
				profiles=PDBProfileSwlibUtil.searchProfiles(owner,profileCompName);
					this.profileCount = profiles.size();
					m_pdbConfigDataBean.setProfileCount(profiles.size());
				}catch(Exception e){
					logger.severe("Unable to get the profile details"+ e.getMessage(), e);
				}
			}else if (!"PDB_FROM_PROFILE".equals(getDPValue("CREATE_PDB_OPTION")))
				m_pdbConfigDataBean.setEmptyPDB(true);
		} catch (ProcedureVariableNotFoundException e) {
			logger.severe("Variable CREATE_PDB_OPTION not found in DP", e);
		}

		//checks if Target host container on which PDB is to be created has to be selected as part of request 
		try {
			// True only when SELECT_TARGET_OPTION equals that literal exactly.
			this.m_renderTargetNode= "SELECT_TARGET_FROM_REQUEST".equals(getDPValue("SELECT_TARGET_OPTION"));
		} catch (ProcedureVariableNotFoundException e) {
			logger.severe("Variable SELECT_TARGET_OPTION not found in DP", e);
		}
	}
	
	private void setMaximumPDBTablesapcesAllowed()
	{
		try {
			// Profile-based PDBs keep a count of 0; a non-numeric MAX_TABLESPACE_ALLOWED throws
			// NumberFormatException, which is not caught here.
			if (!"PDB_FROM_PROFILE".equals(getDPValue("CREATE_PDB_OPTION")))
				m_pdbTablespaceCount = Integer.parseInt(getDPValue("MAX_TABLESPACE_ALLOWED"));
		} catch (ProcedureVariableNotFoundException e) {
			logger.severe("Variable CREATE_PDB_OPTION not found in DP", e);
		}
		
	}


	/**
	 * @param poolType
	 */
	public void setPoolType(String poolType) {
		this.poolType = poolType;
	}

	/**
	 * @return pool type
	 */
	public String getPoolType() {
		return poolType;
	}

	public boolean isRenderWorkLoad() {
		return this.m_renderWorkload;
	}

	/**
	 * @param workLoad
	 *            the workLoad to set
	 */
	public void setWorkLoad(WorkLoad workLoad) {
		this.workLoad = workLoad;
	}

	/**
	 * @return the workLoad
	 */
	public WorkLoad getWorkLoad() {
		return workLoad;
	}

	/**
	 * @return the flag indicating whether hosts selector is to be rendered
	 */
	public boolean isRenderHostsForDbPlacement() {
		return renderHostsForDbPlacement;
	}


	/**
	 * @return the flag indicating whether cluster selector is to be rendered
	 */
	public boolean isRenderClusterForDbPlacement() {
		return renderClusterForDbPlacement;
	}


	/**
	 * @return the number of RAC nodes selected for DB
	 */
	public int getNumRacNodes() {
		return numRacNodes;
	}
 

  	/**
	 * @return the list of target host names separated by comma
	 */
	public String getSelectedHostsString() {
		// Joins the hosts of the selected homes with ", ": selected h1 and h2 give "h1, h2"; with
		// none selected the result is "".
		String hosts = "";
		List<DatabaseTargetBean> dbHomeTargets = getDbHomeTargets();

		if (null != dbHomeTargets) {
			for (DatabaseTargetBean dbHomeTarget : dbHomeTargets) {
				if (dbHomeTarget.isSelected()) {
					hosts = hosts + dbHomeTarget.getHost() + ", ";
				}
			}

			// Removes the trailing ", " added after the last host.
			if (hosts.length() > 2)
				hosts = hosts.substring(0, hosts.length() - 2);
		}

		return hosts;
	}
	/**
	 * Same joining as getSelectedHostsString, applied to the standby home targets.
	 */
	public String getStandbySelectedHostsString() {
		String hosts = "";
		List<DatabaseTargetBean> standbyDBHomeTargets = getStandbydbHomeTargets();

		if (null != standbyDBHomeTargets) {
			for (DatabaseTargetBean dbHomeTarget : standbyDBHomeTargets) {
				if (dbHomeTarget.isSelected()) {
					hosts = hosts + dbHomeTarget.getHost() + ", ";
				}
			}

			if (hosts.length() > 2)
				hosts = hosts.substring(0, hosts.length() - 2);
		}

		return hosts;
	}
	/**
	 * No-op setter; the selected hosts string is derived from the selected targets.
	 */
	public void setSelectedHostsString(String selectedHostsString)
	{
	}

	/**
	 * returns the list of targetBeans that act a list of allowable values for target selection
	 * @return
	 */
	public List<DatabaseTargetBean> getDbHomeTargets() {
		return dbHomeTargets;
	}

	/**
	 * @return the flag indicating whether targetNode selector is to be rendered
	 */
	public boolean isRenderTargetNode() {
		return m_renderTargetNode;
	}

	/**
	 * @param targetNode the targetNode to set
	 */
	public void setTargetNode(TargetSelectorTarget targetNode) {
		this.m_targetNode = targetNode;
	}

	/**
	 * @return the targetNode
	 */
	public TargetSelectorTarget getTargetNode() {
		return m_targetNode;
	}


	/**
	 * Separates a missing variable, which throws, from a present variable whose value is null,
	 * which returns null. The cast assumes a scalar value.
	 */
	public String getDPValue(String variableName) throws ProcedureVariableNotFoundException {
		String retValue = null;
		Variable<?> dpVar = this.getConfig().getConfigData().getVar(variableName);
		if (dpVar != null) {
			if (null != dpVar.getValue()) {
				ScalarValue scalarVal = (ScalarValue) (dpVar.getValue());
				if (null != scalarVal)
					retValue = scalarVal.getActualValue();
			}
			return retValue;
		} else {
			throw new ProcedureVariableNotFoundException("Variable: " + variableName + " not found in the DP.");
		}
	}
	
	/**
	 * Returns the variable's lock flag, but false whenever its value is null, even if the variable
	 * is locked.
	 */
	public boolean getDPLocValue(String variableName) throws ProcedureVariableNotFoundException {
		boolean scalarVal = false;
		Variable<?> dpVar = this.getConfig().getConfigData().getVar(variableName);
		if (dpVar != null) {
			if (null != dpVar.getValue()) {
				scalarVal = dpVar.isLocked();
			}
			return scalarVal;
		} else {
			throw new ProcedureVariableNotFoundException("Variable: " + variableName + " not found in the DP.");
		}
	}

	/**
	 * 
	 * @return the template name that will populated in the user request UI page
	 */
	public String getTemplateName() {
		return m_templateName;
	}

	/**
	 * 
	 * @return the template description that will populated in the user request UI page
	 */
	public String getTemplateDescription() {
		return m_templateDescription;
	}

	/**
	 * Called through doWorkAsUser in initializeRequest, so the pool query runs as SYSMAN.
	 */
	@Override
	public void doWork() {
		setTemplatePoolData();
	}

	/**
	 * Populates the pool and template information that is rendered on the user request screen.
	 */
	public void setTemplatePoolData() {

		// Joins the template's purpose row with the template itself; the loop keeps the last row's
		// values, and with no row the four fields keep their previous values.
		final String POOL_TYPE_QUERY = 
				"  SELECT purp.rsc_prov_name AS POOL_NAME,"+ 
				"  purp.rsc_prov_type AS POOL_TYPE,"+ 
				"    st.display_name         AS SERVICE_TEMPLATE_NAME,"+
				"    st.description          AS SERVICE_TEMPLATE_DESCRIPTION"+
				"  FROM GP_CFW_TMPL_RSC_PROV_PURPOSE purp,"+ 
				"    gp_cfw_service_templates st"+ 
				"  WHERE purp.template_guid=hextoraw(?)"+
				"  AND purp.template_guid  = st.template_guid";
			
		OraclePreparedStatement stmt = null;
		OracleResultSet result = null;
		
		try
		{
			OracleConnection conn = (OracleConnection)(EMExecutionContext.getExecutionContext()).getConnection();
			stmt = (OraclePreparedStatement)conn.prepareCall(POOL_TYPE_QUERY);
			stmt.setString(1, this.serviceTemplateGuid);
			result = (OracleResultSet)stmt.executeQuery();
			while(result.next())
			{
				this.poolType = result.getString("POOL_TYPE");
				this.poolName = result.getString("POOL_NAME");
				this.m_templateName = result.getString("SERVICE_TEMPLATE_NAME");
				this.m_templateDescription = result.getString("SERVICE_TEMPLATE_DESCRIPTION");	
			}
		}
		catch (SQLException ex)
		{
			// Failures are only logged, at fine level, and leave the fields unchanged.
			if (logger.isFineEnabled())
			{
				logger.fine("Error getting pool type for DbaaS " + "Service Template: " + this.serviceTemplateGuid, ex);
			}
		}
		finally
		{
			JDBCUtil.close(stmt, result);
		}
		
		
	}
	/**
	 * 
	 * @param ssaDbtargetType			i.e DBAAS / PDBAAS/ SCHAAS
	 * @param startSchedule 			the requested start; no start time means an immediate request
	 * @param userHomeModelBean 		provides the quota limits and the current usage
	 * @throws StateValidationException
	 * @throws Exception 
	 */
	public void isQuotaAvailable(SsaDbTargetTypes ssaDbtargetType, Schedule startSchedule, UserHomeModel userHomeModelBean) throws StateValidationException, Exception { 
		// Returns normally when the request fits the quota; otherwise it throws
		// StateValidationException with one message. The message is an error for an immediate
		// request and a warning for a scheduled one.
		double requestedMemory = 0;
		long maximumQuotaMemory = 0;
		double usedMemory = 0;
		
		double requestedStorage =0;
		long maximumQuotaStorage = 0;
		double usedStorage = 0;
		
		long usedCountDbs = 0;
		long maximumQuotaDbs = 0;
		
		long usedCountSchemas=0;
		long maximumQuotaSchemas=0;

		long usedCountPdbs=0;
		long maximumQuotaPdbs=0;

		EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
		String current_user = ctx.getEMUser();

		try {
			// SSA administrators skip all quota checks.
			if(SsaCommonUtil.hasSsaAdminRole(current_user))
				return;
		} catch (Exception ex) {
		    throw ex;
		}

		List<StateFlowMessage> messageList = null;
		
		maximumQuotaMemory = userHomeModelBean.getMemoryQuota();
		maximumQuotaStorage = userHomeModelBean.getStorageQuota();
		maximumQuotaDbs = userHomeModelBean.getServiceInstanceQuota();
		maximumQuotaSchemas = userHomeModelBean.getDbServiceInstanceQuota();
		maximumQuotaPdbs = userHomeModelBean.getPdbInstanceQuota();

		usedMemory = userHomeModelBean.getUserQuotaMemory();
		usedStorage = userHomeModelBean.getUserQuotaStorage();
		usedCountDbs = userHomeModelBean.getUserQuotaNoDatabases();
		usedCountSchemas = userHomeModelBean.getUserQuotaNoSchemas();
		usedCountPdbs = userHomeModelBean.getUserQuotaNoPdb();

		boolean immediate = true;


		// A start time means a scheduled request, and exceeding the quota then yields a warning
		// instead of an error.
		if (startSchedule.getStartTime() != null)
			immediate = false;

		messageList = new ArrayList<StateFlowMessage>();
		Timestamp schedule = startSchedule.getStartTime();
		StringBuffer message = new StringBuffer("");	



		if(this.workLoad != null)
		{
			for (ResourceAttribute rsrcAttr :  this.workLoad.getAttributes())
			{
				String attrValue = rsrcAttr.getValue();
				
				//Remove ',' from the numeric values returned from resource attributes workload
				if(attrValue !=null)
					attrValue = attrValue.replace(",", "");
				
				//Compute the memory being requested
				if(rsrcAttr.getName().equals("Memory"))
				{
					requestedMemory = Double.parseDouble(attrValue);
				}
				
				//Compute the storage being requested
				if(rsrcAttr.getName().equals("Storage"))
				{
					requestedStorage = Double.parseDouble(attrValue);
				}

			}

		}
		
		//Used Memory + Requested Memory > Maximum Allowed Memory  then display error  
		if((usedMemory + requestedMemory) > maximumQuotaMemory)
		{
			String quotaFor = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_QUOTA_MEMORY") + " = " + maximumQuotaMemory;
			message.append(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_QUOTA_EXHAUSTED_COMMON_MESSAGE",
					quotaFor));
		}
		
		//Used Storage + Requested Storage > Maximum Allowed Storage  then display error 
		if((usedStorage + requestedStorage) > maximumQuotaStorage)
		{
			String quotaFor = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_QUOTA_STORAGE") + " = " + maximumQuotaStorage;
			message.append(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_QUOTA_EXHAUSTED_COMMON_MESSAGE",
					quotaFor));
		}
		
		if (ssaDbtargetType.equals(SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE))
		{
			//Used CountDbs >= maximum quota allowed then display error
		if(usedCountDbs >= maximumQuotaDbs)
		{
			String quotaFor = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_QUOTA_NUM_OF_DATABASE_SERVICES") + " = " + maximumQuotaDbs;
			message.append(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_QUOTA_EXHAUSTED_COMMON_MESSAGE",
					quotaFor));
		}
		}
		else if (ssaDbtargetType.equals(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE))
		{
			if (usedCountSchemas >= maximumQuotaSchemas)
			{
				String quotaFor = SsaDbaasCommonUtil.getStringFromResourceBundle(
						"DBAAS_QUOTA_NUM_OF_SCHEMA_SERVICES") + " = " + maximumQuotaSchemas;
				message.append(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_QUOTA_EXHAUSTED_COMMON_MESSAGE",
						quotaFor));
			}
		}
		else if (ssaDbtargetType.equals(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE))
		{
			if(usedCountPdbs >= maximumQuotaPdbs)
			{
				String quotaFor = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_QUOTA_NUM_OF_PDB_SERVICES") + " = " + maximumQuotaPdbs;
				message.append(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_QUOTA_EXHAUSTED_COMMON_MESSAGE",
						quotaFor));
			}
		}
		else
		{
			// Other types are only logged; their memory and storage checks above still apply.
			logger.severe("Unable to validate Quota for given target type", new Object[0]);
		}
		// Every exceeded quota has been appended to the one buffer, so all of them appear in a
		// single message.
		if(!SsaCommonUtil.isNullOrEmpty(message.toString()))
		{
			if(immediate)
			{
				String messagePrefix = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_QUOTA_EXHAUSTED_ERROR_INITIAL_MESSAGE");
				String messageSuffix = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_QUOTA_EXHAUSTED_ERROR_FINAL_MESSAGE");
				String finalMessage = messagePrefix+ " " + message.toString()+ " "+ messageSuffix;
				StateFlowMessage finalStateFlowMessage = 
						new StateFlowMessage("DBAAS_QUOTA_EXHAUSTED_ERROR_FINAL_MESSAGE", finalMessage, 
								StateFlowMessage.MESSAGE_TYPE.ERROR);
				messageList.add(finalStateFlowMessage);
			}
			else
			{
				// The scheduled start time is passed into the warning text.
				String messageSuffix = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_QUOTA_EXHAUSTED_WARNING_FINAL_MESSAGE",schedule);
				String finalMessage =  message.toString() +" " +messageSuffix;
				StateFlowMessage finalStateFlowMessage = 
						new StateFlowMessage("DBAAS_QUOTA_EXHAUSTED_WARNING_FINAL_MESSAGE", finalMessage, 
								StateFlowMessage.MESSAGE_TYPE.WARNING);
				messageList.add(finalStateFlowMessage);
			}
			throw new StateValidationException(messageList);
		}		
	}

	/**
	 * @param listContent list of strings in the form key:value
	 * @return Map of key to value
	 * @throws ProvAppIllegalDataFormatException
	 * Parses the strings for data and populates the map to be consumed in the UI.
	 */
	private Map<String, String> parseListData(List<String> listContent) throws ProvAppIllegalDataFormatException{
		// Splits each "old:new" entry at ":", so "a:b" gives a→b; a later duplicate key overwrites
		// an earlier one, a null list gives an empty map, and "a" or "a:b:c" throws.
		Map<String, String> mapData = new HashMap<String, String>();
		
		if (listContent == null)
			return mapData;
		
		for(String data : listContent)
		{
			
			String[] arr = data.split(":");
			if(arr==null || arr.length!=2)
			{
				throw new ProvAppIllegalDataFormatException("Remap data specified in incorrect format. "
						+ "Format old value: new value");
			}
			mapData.put(arr[0], arr[1]);
		}
		
		return mapData;
	}

	/**
	 * @return the m_pdbConfigDataBean
	 */
	public SsaPdbaasConfigureDataBean getPdbConfigDataBean() {
		//To Prevent the NPE
		if(m_pdbConfigDataBean == null)
			m_pdbConfigDataBean = new SsaPdbaasConfigureDataBean(m_pdbTablespaceCount);
		return m_pdbConfigDataBean;
	}

	/**
	 * @param serviceName the m_serviceName to set
	 */
	public void setServiceName(String serviceName) {
		this.m_serviceName = serviceName;
	}

	/**
	 * @return the m_serviceName
	 */
	public String getServiceName() {
		return m_serviceName;
	}

	/**
	 * determines whether the description tag on the create UI page should be rendered
	 * @return true - if the template description is not null or empty
	 * 			false - otherwise
	 */
	public boolean isRenderTemplateDescription() {
		// Once the description is found empty the flag stays false, even if a description is set
		// later.
		if(SsaCommonUtil.isNullOrEmpty(this.m_templateDescription))
		{
			this.m_renderTemplateDescription = false;
		}

		return m_renderTemplateDescription;
	}

	/**
	 * @param m_databaseSID the m_databaseSID to set
	 */
	public void setDatabaseSID(String m_databaseSID) {
		this.m_databaseSID = m_databaseSID;
	}

	/**
	 * @return the m_databaseSID
	 */
	public String getDatabaseSID() {
		return m_databaseSID;
	}

	/**
	 * @param m_databaseName the m_databaseName to set
	 */
	public void setDatabaseName(String m_databaseName) {
		this.m_databaseName = m_databaseName;
	}

	/**
	 * @return the m_databaseName
	 */
	public String getDatabaseName() {
		return m_databaseName;
	}
	/**
	 * 
	 * @return
	 */
	public boolean isSIDPresentInDP()
	{
		// True when the DB_SERVICE_NAME variable exists in the template, as probed in
		// initializeRequest.
		return this.m_sidPresentInDP;
	}

	/**
	 * @param m_pdbName the m_pdbName to set
	 */
	public void setPdbName(String m_pdbName) {
		this.m_pdbName = m_pdbName;
	}

	/**
	 * @return the m_pdbName
	 */
	public String getPdbName() {
		return m_pdbName;
	}

	/**
	 * @param renderRemapTablespace the renderRemapTablespace to set
	 */
	public void setRenderRemapTablespace(boolean renderRemapTablespace) {
		this.renderRemapTablespace = renderRemapTablespace;
	}

	/**
	 * @return the renderRemapTablespace
	 */
	public boolean isRenderRemapTablespace() {
		return renderRemapTablespace;
	}

	/**
	 * @param m_enableStandby the m_enableStandby to set
	 */
	public void setEnableStandby(boolean m_enableStandby) {
		this.m_enableStandby = m_enableStandby;
	}

	/**
	 * @return the m_enableStandby
	 */
	public boolean isEnableStandby() {
		return m_enableStandby;
	}

	/**
	 * @param m_standbyDatabaseSID the m_standbyDatabaseSID to set
	 */
	public void setStandbyDatabaseSID(String m_standbyDatabaseSID) {
		this.m_standbyDatabaseSID = m_standbyDatabaseSID;
	}

	/**
	 * @return the m_standbyDatabaseSID
	 */
	public String getStandbyDatabaseSID() {
		return m_standbyDatabaseSID;
	} 

	/**
	 * @param standbyList the standbyList to set
	 */
	public void setStandbyList(List<StandbyDetailsBean> standbyList) {
		this.standbyList = standbyList;
	}

	/**
	 * @return the standbyList
	 */
	public List<StandbyDetailsBean> getStandbyList() {
		return standbyList;
	}

	/**
	 * @param disableStandbyCheckBox the disableStandbyCheckBox to set
	 */
	public void setDisableStandbyCheckBox(boolean disableStandbyCheckBox) {
		this.disableStandbyCheckBox = disableStandbyCheckBox;
	}

	/**
	 * @return the disableStandbyCheckBox
	 */
	public boolean isDisableStandbyCheckBox() {
		return disableStandbyCheckBox;
	}

	/**
	 * @param m_requestStandby the m_requestStandby to set
	 */
	public void setRequestStandby(Boolean m_requestStandby) {
		this.m_requestStandby = m_requestStandby;
	}

	/**
	 * @return the m_requestStandby
	 */
	public Boolean getRequestStandby() {
		return m_requestStandby;
	} 

	public void setRequireSID(boolean requireSID) {
		this.requireSID = requireSID;
	}

	public boolean isRequireSID() {
		return requireSID;
	}

	
	
	public int getNumberOfRequestsAssociated() throws SQLException{
		
		int numberofSr = 0;
		// The same helper serves both paths; under CLOUD_ENGINE_USER the count is read from its
		// retNoOfSR field after the work has run.
		SsaTotalRequestAssociated  reqAssociated = new SsaTotalRequestAssociated(this.serviceTemplateGuid);
		EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
		String owner = ctxt.getEMUser();
		boolean adminUser = false;

		try {
			// A failed role check is logged and the user is treated as a non-administrator.
			adminUser = SsaCommonUtil.hasSsaAdminRole(owner);
		} catch (Exception e) {
			logger.severe("Error while checking the admin role for the user ", e.getMessage());
		}
		// Admins count the requests directly. Other users count them under CLOUD_ENGINE_USER, and
		// a failure there is raised rather than taken for 0.
		if(adminUser)
			numberofSr = reqAssociated.getNumberOfRequestsAssociated(this.serviceTemplateGuid); 
		else{
			try {
				ctxt.doWorkAsUser("CLOUD_ENGINE_USER", reqAssociated);
				numberofSr = reqAssociated.retNoOfSR;
			} catch (Exception exception) {
				logger.severe("Error getting he number of requets associated with the Servcie template: ", exception);
				throw new SQLException(exception);
			}
		}
		return numberofSr;
}
	
	public void setTargetPropList(List<TargetPropertyBean> m_targetPropList) {
		this.m_targetPropList = m_targetPropList;
	}

	/**
	 * @return the m_targetPropList
	 */
	public List<TargetPropertyBean> getTargetPropList() {
		return m_targetPropList;
	}
	/**
	 * @param m_targetPropListOptional
	 */
	public void setTargetPropListOptional(List<TargetPropertyBean> m_targetPropListOptional) {
		this.m_targetPropListOptional = m_targetPropListOptional;
	}

	/**
	 * @return the m_targetPropListOptional
	 */
	public List<TargetPropertyBean> getTargetPropListOptional() {
		return m_targetPropListOptional;
	}
	/**
	 * @param category
	 */
	public void setCategory(Map<String, List<TargetPropertyBean>> category) {
		this.category = category;
	}

	/**
	 * @return the category
	 */
	public Map<String, List<TargetPropertyBean>> getCategory() {
		return category;
	}

	/**
	 * @param categoryMandatory
	 */
	public void setCategoryMandatory(Map<String, TargetPropertyBean> categoryMandatory) {
		this.categoryMandatory = categoryMandatory;
	}

	/**
	 * @return the categoryMandatory
	 */
	public Map<String, TargetPropertyBean> getCategoryMandatory() {
		return categoryMandatory;
	}

	/**
	 * @param m_visible
	 */
	public void setVisible(boolean m_visible) {
		this.m_visible = m_visible;
	}

	/**
	 * @return visible
	 */
	public boolean isVisible() {
		return m_visible;
	}

	public void setTgtInputParam(TargetPropertyInputParam m_tgtInputParam) {
		this.m_tgtInputParam = m_tgtInputParam;
	}

	public TargetPropertyInputParam getTgtInputParam() {
		return m_tgtInputParam;
	}


	/**
	 * Returns the first row for the id with id, name and creator, or null when no row matches or
	 * no connection is available.
	 */
	public SsaDbaasRequestDetailsBean getRequestDetails(String requestId) throws SQLException {
		SsaDbaasRequestDetailsBean requestDetails = null;

		String query = "  SELECT request_id,\n"
				+ "    request_name,\n"
				+ "    created_by AS owner\n"
				+ "  FROM gp_cfw_requests\n"
				+ "  WHERE request_id = ?";

		PreparedStatement pStmt = null;
		ResultSet rSet = null;

		Connection conn = EMExecutionContext.getExecutionContext().getConnection();

		if(null != conn){
			try{
				pStmt = conn.prepareStatement(query);
				pStmt.setString(1, requestId);
				rSet = pStmt.executeQuery();

				if(null != rSet){
					if(rSet.next()){
						requestDetails = new SsaDbaasRequestDetailsBean(
								rSet.getBigDecimal("REQUEST_ID"), 
								rSet.getString("REQUEST_NAME"),
								rSet.getString("OWNER")
								);
					}
				}
				
			}finally{
				JDBCUtil.close(pStmt, rSet);
			}
		}else{
			logger.severe("Unable to fetch database connection.");
		}
		return requestDetails;
	}
	public void setProfileVersion(String profileVersion) {
		this.profileVersion = profileVersion;
	}

	public String getProfileVersion() {
		return profileVersion;
	}

	public void setTimelineConfigDataBean(SsaDbaasSnapshotsDataBean timelineConfigDataBean) {
		this.timelineConfigDataBean = timelineConfigDataBean;
	}

	public SsaDbaasSnapshotsDataBean getTimelineConfigDataBean() {
		return timelineConfigDataBean;
	}
	public void setStandbyRequestedDetailsBean(List<StandbyDetailsBean> standbyRequestedDetailsBean) {
		this.standbyRequestedDetailsBean = standbyRequestedDetailsBean;
	}

	public List<StandbyDetailsBean> getStandbyRequestedDetailsBean() {
		return standbyRequestedDetailsBean;
	}
	 public void setStandbyPoolName(String standbyPoolName) {
			this.standbyPoolName = standbyPoolName;
		}

		public String getStandbyPoolName() {
			return standbyPoolName;
		}

		public void setStdbyBean(StandbyDetailsBean stdbyBean) {
			this.stdbyBean = stdbyBean;
		}

		public StandbyDetailsBean getStdbyBean() {
			return stdbyBean;
		}
		public void setStandbydbHomeTargets(
				List<DatabaseTargetBean> standbydbHomeTargets) {
			this.standbydbHomeTargets = standbydbHomeTargets;
		}

		public List<DatabaseTargetBean> getStandbydbHomeTargets() {
			return standbydbHomeTargets;
		}	 
	 
	public void setStandbyracCount(int standbyracCount) {
		this.standbyracCount = standbyracCount;
	}

	public int getStandbyracCount() {
		return standbyracCount;
	}
	
	public void setNationalCharSet(String nationalCharSet) {
		this.nationalCharSet = nationalCharSet;
	}

	public String getNationalCharSet() {
		return nationalCharSet;
	}

	public void setDbCharacterSet(String dbCharacterSet) {
		this.dbCharacterSet = dbCharacterSet;
	}

	public String getDbCharacterSet() {
		return dbCharacterSet;
	}
	
	public void setShowCharacterSetList(Boolean showCharacterSetList) {
		this.showCharacterSetList = showCharacterSetList;
	}

	public Boolean getShowCharacterSetList() {
		// Only struct-only profiles change the flag: the list is shown unless the character set
		// comes from the profile. Otherwise the last stored value, false by default, is returned.
		String charsetFromProfile = null;
		String isStructOnlyProfile = null;
		try{		
		isStructOnlyProfile = getDPValue("STRUCT_ONLY_PROFILE");
		if("true".equals(isStructOnlyProfile)){
		charsetFromProfile = getDPValue("CHARSET_FROM_PROFILE");
		if("true".equals(charsetFromProfile))
			this.showCharacterSetList = false;
		else
			this.showCharacterSetList = true;
	}
		}catch(ProcedureVariableNotFoundException e){
			logger.severe("Error while reading config value"+e.getMessage());
		}
		return showCharacterSetList;
	}
	public void setMaxPwdLength(int m_maxPwdLength) {
		this.m_maxPwdLength = m_maxPwdLength;
	}

	public int getMaxPwdLength() {
		return m_maxPwdLength;
	}
	
/**
 * Runs a function call that returns a numeric usage for one user and keeps the number for
 * getUsedResources.
 */
class CloudRequestOperation implements EMWork {

		private String query = null;
		private Connection conn = null;
		private String current_user = null;
		private double usedResources = 0;

		public CloudRequestOperation(Connection conn, String query,
				String current_user) {
			this.conn = conn;
			this.query = query;
			this.current_user = current_user;
		}

		public void doWork() {
			// A missing connection, query or user leaves usedResources at 0.
			if (conn != null && query != null && current_user != null) {
				usedResources = getUsage();
			}
		}

		private double getUsage() {

			CallableStatement cStmt = null;
			double usage = 0;
			ResultSet rs = null;
			try {
				cStmt = conn.prepareCall(query);
				cStmt.clearParameters();
				// The query must return a number at position 1 and take the user at position 2; a
				// failure is logged and gives 0.
				cStmt.registerOutParameter(1, java.sql.Types.NUMERIC);
				cStmt.setString(2, current_user);

				cStmt.execute();
				usage = cStmt.getDouble(1);
			} catch (Exception e) {
				logger.severe("Error while Executing SQL Statement"
						+ e.getMessage());
			} finally {

				JDBCUtil.close(cStmt, rs);
			}

			return usage;
		}

		public double getUsedResources() {
			return this.usedResources;

		}

	}
	
/**
 * Fills the built-in and custom property lists of m_tgtInputParam from the two list variables,
 * skipping either variable when the template lacks it; so getTargetType must already have created
 * m_tgtInputParam.
 */
public void updateTargetList(){
		

	    List<TargetPropertyBean> m_targetPropList = m_tgtInputParam.getTargetPropList();
		List<TargetPropertyBean> m_targetPropListCustom = m_tgtInputParam.getTargetPropListCustom();
		List<String> targetPropList = null;
		try {
			if (this.checkIfVariableIsPresent("TARGET_PROP_LIST")) {
				targetPropList = getListValue("TARGET_PROP_LIST");
				convertTargetListToMap(targetPropList, m_targetPropList);
			}
			
			if (this.checkIfVariableIsPresent("CUSTOM_TARGET_PROP_LIST")) {
				targetPropList = getListValue("CUSTOM_TARGET_PROP_LIST");
				convertTargetListToMap(targetPropList,m_targetPropListCustom);
			}
		} 
		catch (ProcedureVariableNotFoundException e) {
			logger.severe("Procedure  variable does not exists", e.getMessage());
		}

	}
	
	/**
	 * Rebuilds the four property structures from the lists in m_tgtInputParam; locked properties
	 * are left out, and the rest go to the mandatory or optional list by their own flag.
	 */
	private void tgtPorpList(){
		List<TargetPropertyBean> m_targetPropList = m_tgtInputParam.getTargetPropList();
		List<TargetPropertyBean> m_targetPropListCustom = m_tgtInputParam.getTargetPropListCustom();	
		this.categoryMandatory = new LinkedHashMap<String, TargetPropertyBean>();
		this.category = new HashMap<String, List<TargetPropertyBean>>();
		this.m_targetPropList = new ArrayList<TargetPropertyBean>();
		this.m_targetPropListOptional = new ArrayList<TargetPropertyBean>();
		
		for ( TargetPropertyBean bean: m_targetPropList ) {
			//Not add the optional target property which are locked from here
			 if(!bean.isTargetPropLockUnlcock()) {
			   if(bean.isTgtPropMandatory()) {
				   this.m_targetPropList.add(bean);
			   }
			   else {
				this.m_targetPropListOptional.add(bean);
			  }
			}
		}
		
		for ( TargetPropertyBean bean: m_targetPropListCustom ) {
			//Not add the optional target property which are locked from here
			 if(!bean.isTargetPropLockUnlcock()) {
			   if(bean.isTgtPropMandatory()) {
				   this.m_targetPropList.add(bean);
			   }
			   else {
				this.m_targetPropListOptional.add(bean);
			  }
			}
		}
		
		Iterator<Map.Entry<String, List<TargetPropertyBean>>> it = category.entrySet().iterator();
		while (it.hasNext()) {
		    Map.Entry<String, List<TargetPropertyBean>> mapEntry = it.next();
		    TargetPropertyBean parent = new TargetPropertyBean();
		    parent.setTargetProp(mapEntry.getKey());
		}
		// Keyed by property name in insertion order, so a later bean with the same name replaces
		// the earlier one; m_visible is only ever set true here, never reset.
		for ( TargetPropertyBean bean: this.m_targetPropList ) {
        	m_visible = true;
        	this.categoryMandatory.put(bean.getTargetProp(),bean);
			}
		// Optional properties form one group named "Optional", added only when at least one
		// exists.
		if(m_targetPropListOptional.size()>0) {
			m_visible = true;
 			this.category.put("Optional",m_targetPropListOptional);
		}
	}
	
	/**
	 * A null or empty list leaves the target property list unchanged.
	 */
	private void convertTargetListToMap(List<String> paramList,List<TargetPropertyBean> m_targetPropList){
		if(!SsaCommonUtil.isNullOrEmpty(paramList))
		   TargetPropertyCommonUtil.convertTargetPropToList(paramList,m_targetPropList);
	}

	/**
	 * Picks the target type for the pool: oracle_pdb for PDB pools, oracle_dbsvc for schema pools,
	 * and for database pools rac_database or oracle_database from DATABASE_TYPE. It then loads
	 * that type's property definitions into a fresh m_tgtInputParam.
	 */
	private void getTargetType(){
		String targetType= null;
		String dbType= null;
		this.m_tgtInputParam = new TargetPropertyInputParam();
		if(this.getPoolType().equals(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType())){
			targetType = "oracle_pdb";
		}else if(this.getPoolType().equals(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType())){
			targetType = "oracle_dbsvc";
		}else{
			boolean varFound = false;
			try {
				dbType = getDPValue("DATABASE_TYPE");
				varFound = true;
			} catch (ProcedureVariableNotFoundException e) {
				logger.severe("Procedure variable not found", e);
			}
			if (dbType != null && (dbType.equalsIgnoreCase("rac_database")
					|| dbType.equalsIgnoreCase("dbTypeRAC"))) {
				targetType = "rac_database";
			} else {
				targetType = "oracle_database";
			}
			// Writes the normalized type back only when the variable exists, so "dbTypeRAC" is
			// stored as "rac_database".
			if (varFound)
				SsaDbProvCommonProcedureUtil
						.setConfigDataStr(
								this.getConfig().getConfigData(),
								"DATABASE_TYPE",
								targetType);
		}
		this.m_tgtInputParam.getTgtPorpList(targetType);
	}
	/**
	 * Presence check that does not throw, used before the reads that would throw for an absent
	 * variable.
	 */
	private boolean checkIfVariableIsPresent(String variableName) {
		Variable<?> var = null;
		boolean chkDPVarExists = false;
		var = getConfig().getConfigData().getVar(variableName);
		if (!SsaCommonUtil.isNullOrEmpty(var)) {
			chkDPVarExists = true;
		}
		return chkDPVarExists;
	}
	
	public void setDomainName(String m_domainName) {
		this.m_domainName = m_domainName;
	}

	public String getDomainName() {
		return m_domainName;
	}
	
	public void setRequireDomainName(boolean requireDomainName) {
		this.requireDomainName = requireDomainName;
	}

	public boolean isRequireDomainName() {
		return requireDomainName;
	}
	
	/**
	 * Returns the inverse of requireDomainName.
	 */
	public boolean showDomainName(){
		
		boolean domianNameReqd = false;
		
		if(this.requireDomainName || SsaCommonUtil.isNullOrEmpty(Boolean.valueOf(this.requireDomainName)))
			return domianNameReqd;
		return true;
	}

	public void setComponentManager(ComponentManager componentManager) {
		this.componentManager = componentManager;
	}

	public ComponentManager getComponentManager() {
		return componentManager;
	}
	/**
	 * Reads the initial value of the CDB entity property from the template's profile component,
	 * setting the provisioning context first; any listed failure is logged and "false" is
	 * returned.
	 */
	public String getSourceDBType() {
		String isSourceCdb = "false";
		try {
			String profileURN = getDPValue("PROFILE_COMPONENT_URN");
			ProvisioningRequest.setContext(new SsaSwlibProvisionContext(
			EMExecutionContext.getExecutionContext().getConnection(), 
			EMExecutionContext.getExecutionContext().getEMUser()));
			ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
			Component profileComponent = compMgr.getComponent(URN.fromString(profileURN));
			EntityPropertyType type1 = profileComponent.getEntityPropertyDictionary().getType("CDB");
			isSourceCdb= (String) type1.getInitialValue();
		} catch (ProcedureVariableNotFoundException e) {
			logger.severe("Error occurred during Creation of ComponentMgr object", e);
		} catch (ComponentException e) {
			logger.severe("Error occurred during Creation of ComponentMgr object", e);
		} catch (PropertyException e) {
			logger.severe("Error occurred during Creation of ComponentMgr object", e);
		} catch (UrnException e) {
			logger.severe("Error occurred during Creation of ComponentMgr object", e);
		} catch (SQLException e) {
			logger.severe("Error occurred during Creation of ComponentMgr object", e);
		}
		 return isSourceCdb ;
		
	}

	public void setShowProfileOption(Boolean showProfileOption) {
		this.showProfileOption = showProfileOption;
	}

	public Boolean getShowProfileOption() {
		return showProfileOption;
	}
	 public void setProfileName(String profileName) {
			this.profileName = profileName;
		}

		public String getProfileName() {
			return profileName;
		}
		
	
	/**
	 * Builds the profile search parameters: a visible name filter with no pattern plus hidden
	 * filters from createProfileSearchFilter. The provisioning context is removed in the finally
	 * block even when building fails, and the settings after it are applied only on success.
	 */
	public void initProfileSelector() throws ComponentException, SQLException, UrnException {
		List<UIFilter> filters = new ArrayList<UIFilter>();
		SearchManager sm = null;
		SsaSwlibManager.getInstance().setProvisionContext
		(EMExecutionContext.getExecutionContext().getConnection(),
				EMExecutionContext.getExecutionContext().getEMUser());
		try{
			sm = ComponentManagerFactory.getInstance().getSearchManager();
		
			UIFilter uf = createNameMatchesFilter(sm);
			filters.add(uf);
			AdvanceSearchContext advSearchContext = new AdvanceSearchContext(filters);
			this.entitySelParam = new EntitySelParam(null, advSearchContext);
			this.entitySelParam.setHiddenFilters(createProfileSearchFilter(sm), true);
		} finally{
			SsaSwlibManager.getInstance().removeProvisionContext();
		}
		this.entitySelParam.setExecuteOnLoad(true);
		this.entitySelParam.setMultiSelect(false);
		this.entitySelParam.setLatestRevisions(true);
		this.entitySelParam.setColumnDescriptors(getColumns());
		this.entitySelParam.setPageTitle("Search and Select:Data Profile");
			
	}

	/**
	 * Takes only the first selected component and copies its name, URN and configuration
	 * properties into this model, then reads its dump file names; a null parameter or an empty
	 * selection changes nothing.
	 */
	public void populateFromProfile(EntitySelParam param) throws SQLException, ComponentException, PropertyException, UrnException {		

		if(param == null) return ;
		List<ComponentSummary> comps = param.getSelectedComponents();
		SsaSwlibManager.getInstance().setProvisionContext
		(EMExecutionContext.getExecutionContext().getConnection(),
				EMExecutionContext.getExecutionContext().getEMUser());
		try{
		if(comps!=null && !comps.isEmpty()){
			ComponentSummary comp = comps.get(0);
			if (comp!=null){
				this.setProfileName(comp.getDisplayName());
				// The viewer is shown only for components of the SUB_DbProfile subtype.
				showProfileViewer = comp.getSubtype().equals(comp.getType().getSubtypeFromInternalName("SUB_DbProfile"));
					profUrn = comp.getUrn();
					this.setProfileUrn(profUrn.toString()) ;
					SsaCommonUtil.getComponentEntityProperty(profUrn.toString(),"PDB_TEMPLATE_TYPE");
					profileBackupLocation = SsaCommonUtil.getComponentConfigProperty(profUrn.toString(), "BackupLocation");
					profileMetadataLocation = SsaCommonUtil.getComponentConfigProperty(profUrn.toString(), "METADATA_FILE");
					profileSize = SsaCommonUtil.getComponentConfigProperty(profUrn.toString(), "PDB_SIZE_MB");
					profileWalletPasswordGuid = SsaCommonUtil.getComponentConfigProperty(profUrn.toString(), "WALLET_PASSWORD_GUID");
					profileWalletTransportSecretGuid = SsaCommonUtil.getComponentConfigProperty(profUrn.toString(), "WALLET_TRANSPORT_SECRET_GUID");
					profileWalletFile = SsaCommonUtil.getComponentConfigProperty(profUrn.toString(), "UNPLUG_WALLET_FILE");
					// Set after all properties are read, so an exception from a property read
					// leaves the location hidden.
					this.showRefLocation = true;
					ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
						populateDumpListFromProfile(compMgr);
			}
		}
		}
		finally{
			SsaSwlibManager.getInstance().removeProvisionContext();
		}
	}
	
	/**
	 * PDB template components stop here; other profiles follow DATA_CONTENT_ENTITY_URN to the data
	 * component and read its dump file names.
	 */
	private void populateDumpListFromProfile(ComponentManager compMgr) throws  ComponentException,
			PropertyException, UrnException {
	

		Component comp = compMgr.getComponent(URN.fromString(this.getProfileUrn()));
		ComponentState cs = new ComponentState(comp);
		m_pdbTemplateSubTypeProfile =comp.getSubtype().getInternalName().equals("SUB_PDBTemplate");
		if(m_pdbTemplateSubTypeProfile)
			return;
		PropertyGetter props = cs.getConfigurationProperties();
		String dbCompUrn  =  props.getPropertyGetter("DATA_CONTENT_ENTITY_URN").getAsString();
			

		if(! ProvCommonUtil.isNullOrEmpty(dbCompUrn))
			getDumpFileNames(compMgr, dbCompUrn);
	}

	/**
	 * Reads DUMP_FILE_LIST[i].DUMP_FILE_NAME for each entry; an empty list returns early and keeps
	 * any previous dumpFilenameList.
	 */
	private void getDumpFileNames(ComponentManager compMgr,
			String urn) throws PropertyException, ComponentException,
			UrnException {
		
			Component dbComp = compMgr.getComponent(URN.fromString(urn));
			
			PropertyGetter dbProps = dbComp.getConfigurationProperties();

			String propVal = null;
			int size = dbProps.getPropertyGetter("DUMP_FILE_LIST").size();
			if(size == 0){
				return;
			}
			this.dumpFilenameList =  new ArrayList<String>(size);
			for(int i=0; i<size; i++){
				propVal = dbProps.getAsString(getPropertyPath("DUMP_FILE_LIST", i, "DUMP_FILE_NAME"));
				this.dumpFilenameList.add(propVal);
			}
		
	}
	/**
	 * Builds an indexed property path, for example ("DUMP_FILE_LIST", 2, "DUMP_FILE_NAME") gives
	 * "DUMP_FILE_LIST[2].DUMP_FILE_NAME".
	 */
	private String getPropertyPath(String listPropertyName, int index, String propertyName) {
		StringBuffer sbf = new StringBuffer();
		sbf.append(listPropertyName);
		sbf.append("[").append(index).append("]").append(".");
		sbf.append(propertyName);
		return sbf.toString();
	}

	/**
	 * The result table shows only the description column.
	 */
	private Map<ColumnDescriptor, ColumnDescriptor> getColumns() {
		Map<ColumnDescriptor, ColumnDescriptor> columns =
				new HashMap<ColumnDescriptor, ColumnDescriptor>(1);
		columns.put(ColumnDescriptor.DESCRIPTION, ColumnDescriptor.DESCRIPTION);
		return columns;
	}

	/**
	 * Name filter with no pattern, which the user fills in on the search page.
	 */
	private UIFilter createNameMatchesFilter(SearchManager sm) {
		SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
		Filter f = sm.createMatchesFilter(sp, null, false);
		return new UIFilter(f);
	}
	
	/**
	 * Matches either DbProfile components in EXPORT content mode whose USER_INITIATED is not
	 * "true", or Ready PDB templates of type "SSA User Backup Fileset" whose PRODUCT_VERSION
	 * matches the pool's version. The pool version comes from a fresh getPoolCDBVersion query.
	 */
	private Filter createProfileSearchFilter(SearchManager sm) throws ComponentException {
		List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>(2);
		subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile"));
		Filter subtypeFilter = sm.createSubTypeFilter(subtypesList);
		SearchProperty sp = sm.createEntityPropertySearchProperty("DATA_CONTENT_MODE");
		Filter propFilter = sm.createMatchesFilter(sp, "EXPORT", false);
		SearchProperty spui = sm.createEntityPropertySearchProperty("USER_INITIATED");
		Filter usrinitFilter = sm.createNotMatchesFilter(spui, String.valueOf(Boolean.TRUE), false);
		ANDFilter filter = sm.createANDFilter();
		filter.addFilter(subtypeFilter);
		filter.addFilter(propFilter);
		filter.addFilter(usrinitFilter);
		List<ComponentSubtype> pdbTemplatesubtypesList = new ArrayList<ComponentSubtype>(1);
		pdbTemplatesubtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_PDBTemplate"));
		Filter subtypePDB = sm.createSubTypeFilter(pdbTemplatesubtypesList);
		sp = sm.createEntityPropertySearchProperty("PDB_TEMPLATE_TYPE");
		List<String> stringValues = new ArrayList<String>();
		stringValues.add("SSA User Backup Fileset");
		propFilter= sm.createStringInFilter(sp, stringValues);
		
		sp = sm.createEntityPropertySearchProperty("PRODUCT_VERSION");
		String dbVersion = getPoolCDBVersion();
		List<String> dbValues = new ArrayList<String>();
		dbValues.add(dbVersion);
		Filter versionFilter = sm.createMatchesFilter(sp, dbVersion, true);
		
		List<StateType> stateTypes= new ArrayList<StateType>();
		StateType type = null;
		{
			type = StateType.fromKey("STATE_Ready");
			stateTypes.add(type);
		}
		Filter statusFilter = sm.createStatusFilter(stateTypes);
		ANDFilter pdbTemplatefilter = sm.createANDFilter();
		pdbTemplatefilter.addFilter(subtypePDB);
		pdbTemplatefilter.addFilter(propFilter);
		pdbTemplatefilter.addFilter(versionFilter);
		pdbTemplatefilter.addFilter(statusFilter);
		
		ORFilter orfilter = sm.createORFilter();
		orfilter.addFilter(filter);
		orfilter.addFilter(pdbTemplatefilter);
		
		return orfilter;
	}
	public void setEntitySelParam(EntitySelParam entitySelParam) {
		this.entitySelParam = entitySelParam;
	}
	
	public EntitySelParam getEntitySelParam() {
		return entitySelParam;
	}
	public void setM_profileName(String m_profileName) {
		this.m_profileName = m_profileName;
	}

	public String getM_profileName() {
		return m_profileName;
	}

	public void setProfileUrn(String m_profileUrn) {
		this.m_profileUrn = m_profileUrn;
	}

	public String getProfileUrn() {
		return m_profileUrn;
	}
	public void setProfUrn(URN profUrn) {
		this.profUrn = profUrn;
	}

	public URN getProfUrn() {
		return profUrn;
	}
	public void setShowProfileViewer(boolean showProfileViewer) {
		this.showProfileViewer = showProfileViewer;
	}

	public boolean isShowProfileViewer() {
		return showProfileViewer;
	}
	public void setShowProfileSelector(boolean showProfileSelector) {
		this.showProfileSelector = showProfileSelector;
	}

	public boolean isShowProfileSelector() {
		return showProfileSelector;
	}
	 public void setDumpLocation(String m_dumpLocation) {
			this.m_dumpLocation = m_dumpLocation;
		}

		public String getDumpLocation() {
			return m_dumpLocation;
		}
		public void setPdbTemplateSubTypeProfile(boolean m_pdbTemplateSubTypeProfile) {
			this.m_pdbTemplateSubTypeProfile = m_pdbTemplateSubTypeProfile;
		}

		public boolean isPdbTemplateSubTypeProfile() {
			return m_pdbTemplateSubTypeProfile;
		}
		 public void setStoredProfileUrn(String m_storedProfileUrn) {
				this.m_storedProfileUrn = m_storedProfileUrn;
			}

			public String getStoredProfileUrn() {
				return m_storedProfileUrn;
			}
			public void setDumpFilenameList(List<String> dumpFilenameList) {
				this.dumpFilenameList = dumpFilenameList;
			}

			public List<String> getDumpFilenameList() {
				return dumpFilenameList;
			}
			 public void setProfileType(String profileType) {
					this.profileType = profileType;
				}

				public String getProfileType() {
					return profileType;
				}
				 public void setProfileBackupLocation(String profileBackupLocation) {
						this.profileBackupLocation = profileBackupLocation;
					}

					public String getProfileBackupLocation() {
						return profileBackupLocation;
					}
					 public void setShowRefLocation(boolean showRefLocation) {
							this.showRefLocation = showRefLocation;
						}

						public boolean isShowRefLocation() {
							return showRefLocation;
						}
						public void setProfileMetadataLocation(String profileMetadataLocation) {
							this.profileMetadataLocation = profileMetadataLocation;
						}

						public String getProfileMetadataLocation() {
							return profileMetadataLocation;
						}
						public void setProfileCount(int profileCount) {
							this.profileCount = profileCount;
						}

						public int getProfileCount() {
							return profileCount;
						}
						
	
	/**
	 * Fetches the pool's metadata as SYSMAN and passes the version column of the first row to
	 * getUpdatedDBversion. If the fetch fails, results keeps whatever an earlier call stored; with
	 * no rows, null is passed on.
	 */
	private String getPoolCDBVersion()
	{
		try
		{
			EMSecurityContext.getSecurityContext().doWorkAsUser("SYSMAN", new EMWork() {
				
				@Override
				public void doWork() throws Exception {
					
					results = SsaCommonUtil.fetchpoolmetadataDetails(poolName, poolType);
						

				}
			});
			
		}catch(Exception e)
		{
			logger.severe("Error occurred during peftch pool metat data details"+e.getMessage(), e);
		}
		
		String updatedDestDBversion = null;
		String poolDBconfig = null;
		String poolDBVersion = null;
		if (null != results && !results.isEmpty()) {
            List<String> row = results.get(0);
            poolDBconfig = row.get(1);
            poolDBVersion = row.get(2);
           
        }
		
		updatedDestDBversion = SsaCommonUtil.getUpdatedDBversion(poolDBVersion);
		return updatedDestDBversion;

	}
	
	public void setProfileSize(String profileSize) {
		this.profileSize = profileSize;
	}

	public String getProfileSize() {
		return profileSize;
	}
	public String getProfileWalletPasswordGuid() {
		return profileWalletPasswordGuid;
	}
	public void setProfileWalletPasswordGuid(String profileWalletPasswordGuid) {
		this.profileWalletPasswordGuid = profileWalletPasswordGuid;
	}
	public String getProfileWalletFile() {
		return profileWalletFile;
	}
	public void setProfileWalletFile(String profileWalletFile) {
		this.profileWalletFile = profileWalletFile;
	}
	public String getProfileWalletTransportSecretGuid() {
		return profileWalletTransportSecretGuid;
	}
	public void setProfileWalletTransportSecretGuid(String profileWalletTransportSecretGuid) {
		this.profileWalletTransportSecretGuid = profileWalletTransportSecretGuid;
	}
}
