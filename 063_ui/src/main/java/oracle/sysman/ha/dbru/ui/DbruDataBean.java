/*
 * Holds the settings and per-database state for a database upgrade across a primary and its
 * standbys: the primary and standby DBInfo objects, user options such as parallelism, listener and
 * blackout choices, and a table of information handlers for each database, keyed by DB unique
 * name. initializeAllInfoHandlerMaps builds these tables for the primary and each physical
 * standby, then gives each DBInfo its pre-upgrade handler. It needs setPrimaryInfo and
 * setPhyStandbyList to be called first. The RConfigChecker getters, getValidationIntgBean and the
 * version helpers all read the primary or selected standby, so those must be set before they run.
 */
package oracle.sysman.ha.dbru.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

import oracle.sysman.db.config.model.common.OracleHomeFetcher;
import oracle.sysman.db.config.model.common.ScriptsBean;
import oracle.sysman.db.config.ui.validation.ValidationIntgBean;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.util.jdk.VersionUtil;
import oracle.sysman.emo.config.info.IInformationHandler;
import oracle.sysman.emo.config.info.OracleHomeInfo;
import oracle.sysman.emo.config.netconfig.ListenerInfoList;
import oracle.sysman.emo.util.dbupgrade.DBPreUpgradeInfoHandler;
import oracle.sysman.emo.util.dbupgrade.DBUpgradeOptions;
import oracle.sysman.emo.util.dbupgrade.ListenerTaskInfo;
import oracle.sysman.emo.util.dbupgrade.UpgradeStorageInfoHandler;
import oracle.sysman.emo.util.rconfig.Credentials;
import oracle.sysman.ha.dbru.model.DBInfo;
import oracle.sysman.ha.dbru.model.DbruUtil;
import oracle.sysman.ha.dbru.model.DbruValidationMessage;
import oracle.sysman.ha.dbru.model.RConfigChecker;

public class DbruDataBean
{
	private String							m_target;
	private String							m_type;
	/**
	 * Filled in on the first getPrimaryOperand call and never recomputed after that, even if the
	 * primary info is later replaced.
	 */
	private String							m_operand							= null;

	private List<DBInfo>					m_standbyList;
	/**
	 * Must be non-null before getParticipatingDatabases, getPhysicalBystanderStandbyList or
	 * isPhysicalStandbyBystandersPresent runs; addAll and size on a null list throw
	 * NullPointerException.
	 */
	private List<DBInfo>					m_phyStandbyList;
	/**
	 * Created lazily by getLogicalBystanderStandbyList; isLogicalStandbyBystandersPresent reads it
	 * directly, so it throws on null if that getter has not run yet.
	 */
	private List<DBInfo>					m_logicalStandbyList;

	private DBInfo							m_selectedStandby;

	private DBInfo							m_primaryInfo;

	private RConfigChecker					m_primaryRconfigChecker;
	private RConfigChecker					m_standbyRconfigChecker;

	private EMCredsSegmentBean				m_primaryHostCredsSegBean;
	private EMCredsSegmentBean				m_standbyHostCredsSegBean;

	private boolean							m_pauseBeforeFirstSO;
	private boolean							m_stopAfterFirstSO;
	private boolean							m_swapMonitoringTemplates;
	private boolean							m_swapScheduledJobs;
	private boolean							m_recompileInvalidObj				= true;
	private int								m_degreeOfParallelism				= 1;
	/**
	 * Default for the upgrade parallelism; getMaxUpgradeParallelism gives the CPU-based ceiling,
	 * but the setter does not enforce it.
	 */
	private int								m_upgradeParallelism				= 4;

	private ScriptsBean						m_preUpScriptsBean;
	private ScriptsBean						m_postUpScriptsBean;

	private boolean							m_useMigrateLsnr					= true;
	private boolean							m_useCommonLsnr						= false;

	private String							m_procedureName;
	private String							m_procedureDesc;

	private boolean							m_logDebugMessages;

	private String							m_blackoutOption;

	private Credentials						m_dbCredentials;
	private EMCredentialReference			m_dbCredRef;

	/* Listener (migrate/common) */

	private ListenerTaskInfo				m_commonListener					= null;

	private static final Log4jLogger		s_log								= Log4jLogger.getInstance(DbruDataBean.class);

	/**
	 * Only input to getMaxUpgradeParallelism; it stays 0 until set, which makes that ceiling 0.
	 */
	private int								cpuCountOnSelectedStandby;

	private boolean							m_upgradeTimezone					= true;
	/**
	 * Outer key is the DB unique name; the inner Hashtable maps a task or handler key to the
	 * handler that collects results for that database.
	 */
	private HashMap<String, Hashtable<String, IInformationHandler>> m_infoHandlerMaps = null;
	private HashMap<String, DbruValidationMessage> m_warningChecksMap = null;

	private DBUpgradeOptions m_upgradeOptions;

	private String							m_omsPerlPath						= null;
	private String							m_dbInstTargetForOperations			= null;

	/**
	 * Starts as a DbruValidationIntgBean. The getters create a plain ValidationIntgBean only if
	 * setValidationIntgBean has set this to null.
	 */
	private ValidationIntgBean	m_validationIntgBean = new DbruValidationIntgBean();

	private String entryStandbyTarget;
	private String entryStandbyType;

	private boolean allDatabasesRAC;
	private boolean allDBsRegisteredWithGILsnrs;
	private boolean atleastOneDBRegisteredWithGILsnr;

	private boolean racDatabasePresent;

	private List<String> unsupportedDatatypeTables;

	public DbruDataBean()
	{
		// This exact instance goes into every handler table built later, so it must exist before
		// any table is initialized.
		m_upgradeOptions = new DBUpgradeOptions();
		m_infoHandlerMaps = new HashMap<String, Hashtable<String, IInformationHandler>> ();
		m_warningChecksMap = new HashMap<String, DbruValidationMessage> ();
	}

	/**
	 * Rebuilds every table from scratch for the primary and each physical standby, and points each
	 * DBInfo at the pre-upgrade handler in its new table. Tables added earlier for other names are
	 * dropped.
	 */
	public void initializeAllInfoHandlerMaps()
	{
		s_log.debug("Entering method initializeAllInfoHandlerMaps()");
		m_infoHandlerMaps.clear();

		List<DBInfo> participatingDBList = getParticipatingDatabases();
		if (participatingDBList != null && participatingDBList.size() > 0) 
		{
			for (DBInfo dbInfo : participatingDBList) 
			{
				// getParticipatingDatabases adds the primary without checking it, so a null
				// primary can show up here and is skipped.
				if (dbInfo != null) {
					s_log.debug("Initializing the infoHandler map for Database:  " + dbInfo.getDbUniqueName());
					// put replaces by unique name: if two databases share a name, the later one's
					// table wins, and both DBInfo objects get the same handler.
					m_infoHandlerMaps.put(dbInfo.getDbUniqueName(), getInitializedInfoHandlerMap());
					// Must come after the put above, because getPreUpgradeInfoHandler looks the
					// table up by name and dereferences it.
					dbInfo.setPreUpgradeInfoHandler(getPreUpgradeInfoHandler(dbInfo.getDbUniqueName()) );
				}
			}
		}
		
		s_log.debug("Exiting method initializeAllInfoHandlerMaps()");
	}

	/**
	 * Each call gives fresh handler objects, so databases never share collected results. The one
	 * exception is the DBUpgradeOptions entry, which is the bean's own shared instance.
	 */
	private Hashtable<String, IInformationHandler> getInitializedInfoHandlerMap()
	{
		Hashtable<String, IInformationHandler> infoHandlerMap = new Hashtable<String, IInformationHandler> ();
		infoHandlerMap.put("PreUpgradeXml", new DBPreUpgradeInfoHandler());
		((Hashtable) infoHandlerMap).put("DBUpgradeOptions", m_upgradeOptions);
		infoHandlerMap.put("oracle.sysman.assistants.dbma.dbux.validation.UpgradeStorageInfoTask", new UpgradeStorageInfoHandler());
		infoHandlerMap.put("oracle.net.ca.cx.GetListenerInfo", new ListenerInfoList());
		infoHandlerMap.put("oracle.sysman.assistants.dbma.dbux.validation.NewOracleHomeInfoTask", new OracleHomeInfo());
		return infoHandlerMap;
	}

	/**
	 * Builds a table for one database but does not call setPreUpgradeInfoHandler on it, unlike
	 * initializeAllInfoHandlerMaps. Any existing table for that name is replaced.
	 */
	public void initializeInfoHandlerMap(DBInfo dbInfo)
	{
		if (dbInfo != null ) {
			m_infoHandlerMaps.put(dbInfo.getDbUniqueName(), getInitializedInfoHandlerMap());
		}
	}

	public String getMinOracleHomeVersion()
	{
		s_log.debug("Entering method: getMinOracleHomeVersion");
		
		String minVersion = null;
		String sourceVersion = getPrimaryInfo().getSrcVersion();
		
		if  (VersionUtil.compareVersion(sourceVersion, "11.2.0.2") < 0)
			minVersion = "11.2.0.2";
		else
			minVersion = sourceVersion;
		
		s_log.debug("Leaving method: getMinOracleHomeVersion");
		return minVersion;
	}

	public String getPrimaryOperand()
	{
		s_log.debug("Entering method: getPrimaryOperand");
		if ( m_operand == null ) {
			String sourceVersion = getPrimaryInfo().getSrcVersion();
			if (VersionUtil.compareVersion(sourceVersion, "11.2.0.2") < 0) {
				m_operand = OracleHomeFetcher.GTEQ;
			} else {
				m_operand = OracleHomeFetcher.GT;
			}
		}
		
		s_log.debug("Leaving method: getPrimaryOperand");
		return m_operand; 
	}

	/**
	 * Always EQ, whatever the database versions are.
	 */
	public String getStandbyOperand(){
		return OracleHomeFetcher.EQ;
	}
	
	
	public void setTarget(String m_target)
	{
		this.m_target = m_target;
	}

	public String getTarget()
	{
		return m_target;
	}

	public void setType(String m_type)
	{
		this.m_type = m_type;
	}

	public String getType()
	{
		return m_type;
	}

	public void setStandbyList(List<DBInfo> m_standbyList)
	{
		this.m_standbyList = m_standbyList;
	}

	public List<DBInfo> getStandbyList()
	{
		return m_standbyList;
	}
	
	/**
	 * Returns a new list with the primary first, followed by m_standbyList. A null standby list
	 * gives a one-element list, and a null primary is still added as a null head.
	 */
	public List<DBInfo> getAllDBList(){
		LinkedList<DBInfo> allDBList = new LinkedList<DBInfo>();
		
		if (m_standbyList != null) {
			allDBList.addAll(m_standbyList);
		}
		// offerFirst runs after addAll so the primary ends up at index 0 ahead of every standby.
		allDBList.offerFirst(m_primaryInfo);
		
		return allDBList;
	}

	public void setSelectedStandby(DBInfo m_selectedStandby)
	{
		this.m_selectedStandby = m_selectedStandby;
	}

	public DBInfo getSelectedStandby()
	{
		return m_selectedStandby;
	}

	/**
	 * True only for the exact string rac_database; a null or differently cased type gives false.
	 */
	public boolean isCluster()
	{
		return "rac_database".equals(m_type);
	}

	public void setPrimaryInfo(DBInfo m_primaryInfo)
	{
		this.m_primaryInfo = m_primaryInfo;
	}

	public DBInfo getPrimaryInfo()
	{
		return m_primaryInfo;
	}

	public void setPrimaryHostCredsSegBean(EMCredsSegmentBean m_primaryHostCredsSegBean)
	{
		this.m_primaryHostCredsSegBean = m_primaryHostCredsSegBean;
	}

	public EMCredsSegmentBean getPrimaryHostCredsSegBean()
	{
		return m_primaryHostCredsSegBean;
	}

	public void setStandbyHostCredsSegBean(EMCredsSegmentBean m_standbyHostCredsSegBean)
	{
		this.m_standbyHostCredsSegBean = m_standbyHostCredsSegBean;
	}

	public EMCredsSegmentBean getStandbyHostCredsSegBean()
	{
		return m_standbyHostCredsSegBean;
	}

	public void setPauseBeforeFirstSO(boolean m_pauseBeforeFirstSO)
	{
		this.m_pauseBeforeFirstSO = m_pauseBeforeFirstSO;
	}

	public boolean isPauseBeforeFirstSO()
	{
		return m_pauseBeforeFirstSO;
	}

	public void setStopAfterFirstSO(boolean m_stopAfterFirstSO)
	{
		this.m_stopAfterFirstSO = m_stopAfterFirstSO;
	}

	public boolean isStopAfterFirstSO()
	{
		return m_stopAfterFirstSO;
	}

	public void setRecompileInvalidObj(boolean m_recompileInvalidObj)
	{
		this.m_recompileInvalidObj = m_recompileInvalidObj;
	}

	public boolean isRecompileInvalidObj()
	{
		return m_recompileInvalidObj;
	}

	public void setDegreeOfParallelism(int m_degreeOfParallelism)
	{
		this.m_degreeOfParallelism = m_degreeOfParallelism;
	}

	public int getDegreeOfParallelism()
	{
		return m_degreeOfParallelism;
	}

	public int getUpgradeParallelism()
	{
		return m_upgradeParallelism;
	}

	public void setUpgradeParallelism(int m_upgradeParallelism)
	{
		this.m_upgradeParallelism = m_upgradeParallelism;
	}

	public void setUpgradeTimezone(boolean m_upgradeTimezone)
	{
		this.m_upgradeTimezone = m_upgradeTimezone;
	}

	public boolean isUpgradeTimezone()
	{
		return m_upgradeTimezone;
	}

	/**
	 * Twice the CPU count, capped at 8. For example, 3 CPUs gives 6, 4 gives 8 and 5 gives 8 (10
	 * capped). An unset count of 0 gives 0.
	 */
	public int getMaxUpgradeParallelism()
	{
		int cpuCount = getCpuCountOnSelectedStandby();
 		return (cpuCount * 2 <= 8) ? (cpuCount * 2) : 8;
	}

	public void setPreUpScriptsBean(ScriptsBean m_preUpScriptsBean)
	{
		this.m_preUpScriptsBean = m_preUpScriptsBean;
	}

	public ScriptsBean getPreUpScriptsBean()
	{
		return m_preUpScriptsBean;
	}

	public void setPostUpScriptsBean(ScriptsBean m_postUpScriptsBean)
	{
		this.m_postUpScriptsBean = m_postUpScriptsBean;
	}

	public ScriptsBean getPostUpScriptsBean()
	{
		return m_postUpScriptsBean;
	}

	public void setUseMigrateLsnr(boolean m_useMigrateLsnr)
	{
		this.m_useMigrateLsnr = m_useMigrateLsnr;
	}

	public boolean isUseMigrateLsnr()
	{
		return m_useMigrateLsnr;
	}

	public void setUseCommonLsnr(boolean m_useCommonLsnr)
	{
		this.m_useCommonLsnr = m_useCommonLsnr;
	}

	public boolean isUseCommonLsnr()
	{
		return m_useCommonLsnr;
	}

	/**
	 * Only the primary and the physical standbys take part; logical standbys and m_standbyList are
	 * not included. A new list is returned on each call, so changing it does not touch the bean.
	 */
	public List<DBInfo> getParticipatingDatabases()
	{
		List<DBInfo> dbList = new LinkedList<DBInfo>();
		dbList.add(m_primaryInfo);
		dbList.addAll(m_phyStandbyList);

		return dbList;
	}

	public void setProcedureName(String m_procedureName)
	{
		// The value is trimmed, so a null argument throws NullPointerException. The same applies
		// to setProcedureDesc.
		this.m_procedureName = m_procedureName.trim();
	}

	public String getProcedureName()
	{
		return m_procedureName;
	}

	public void setProcedureDesc(String m_procedureDesc)
	{
		this.m_procedureDesc = m_procedureDesc.trim();
	}

	public String getProcedureDesc()
	{
		return m_procedureDesc;
	}

	public void setBlackoutOption(String m_blackoutOption)
	{
		this.m_blackoutOption = m_blackoutOption;
	}

	public String getBlackoutOption()
	{
		return m_blackoutOption;
	}
	
	 /**
	  * These three getters return fixed option codes; setBlackoutOption stores any string as given
	  * and does not check it against them.
	  */
	 public String getBlackoutOptAll() {
	        return "BLKOUT_OPT_ALL";
	    }

	 public String getBlackoutOptSby() {
	        return "BLKOUT_OPT_ALL_STBY";
	    }
	 
	 public String getBlackoutOptNon() {
	        return "BLKOUT_OPT_NONE";
	    }
	 
	public void setDbCredRef(EMCredentialReference m_dbCredRef)
	{
		this.m_dbCredRef = m_dbCredRef;
	}

	public EMCredentialReference getDbCredRef()
	{
		return m_dbCredRef;
	}

	/**
	 * Quietly ignores a null name or a null table, and replaces any table already stored under
	 * that name.
	 */
	public void setInfoHandlerMap(String dbUniqueName, Hashtable<String, IInformationHandler> m_infoHandlerMap)
	{
		if ( dbUniqueName != null && m_infoHandlerMap != null ) {
			m_infoHandlerMaps.put(dbUniqueName, m_infoHandlerMap);
		}
	}

	/**
	 * Returns null when no table has been built for this name, for example before
	 * initializeAllInfoHandlerMaps runs.
	 */
	public Hashtable<String, IInformationHandler> getInfoHandlerMap(String dbUniqueName)
	{
		return m_infoHandlerMaps.get(dbUniqueName);
	}

	/**
	 * Tables that are already built keep the previous options instance; only tables built after
	 * this call see the new one.
	 */
	public void setUpgradeOptions(DBUpgradeOptions m_upgradeOptions)
	{
		this.m_upgradeOptions = m_upgradeOptions;
	}

	public DBUpgradeOptions getUpgradeOptions()
	{
		return m_upgradeOptions;
	}

	public void setOmsPerlPath(String m_omsPerlPath)
	{
		this.m_omsPerlPath = m_omsPerlPath;
	}

	public String getOmsPerlPath()
	{
		return m_omsPerlPath;
	}

	/**
	 * Throws NullPointerException if no table exists for the name. Throws ClassCastException if
	 * the PreUpgradeXml entry was replaced through setInfoHandlerMap with a different type.
	 */
	public DBPreUpgradeInfoHandler getPreUpgradeInfoHandler(String dbUniqueName)
	{
		Hashtable<String, IInformationHandler> infoHandlerofDb = m_infoHandlerMaps.get(dbUniqueName);
		return (DBPreUpgradeInfoHandler) infoHandlerofDb.get("PreUpgradeXml");
	}	

	/* Setter and getter for the instance target */

	public void setDbInstTargetForOperations(String m_dbInstTargetForOperations)
	{
		this.m_dbInstTargetForOperations = m_dbInstTargetForOperations;
	}

	public String getDbInstTargetForOperations()
	{
		return m_dbInstTargetForOperations;
	}

	/* validation support */

	public ValidationIntgBean getValidationIntgBean()
	{

		// Retargets the one shared bean to the primary on every call. A caller still holding a
		// bean returned earlier, including from the DBInfo overload, sees these new values.
		if ( m_validationIntgBean == null ) {
			m_validationIntgBean = new ValidationIntgBean();
		}
		m_validationIntgBean.setTargetName(m_primaryInfo.getTargetName());
		m_validationIntgBean.setTargetType(m_primaryInfo.getTargetType());
		m_validationIntgBean.setConfigType("CONFIG_TYPE_DBUPGRADE");
		m_validationIntgBean.setOracleHome(getPrimaryInfo().getDestOracleHome());
		m_validationIntgBean.setTargetVersion(m_primaryInfo.getDestVersion());
		m_validationIntgBean.setOmsPerlPath(m_omsPerlPath);
		return m_validationIntgBean;
	}

	/**
	 * Same steps as the no-argument form, but for the given database. It overwrites the same
	 * shared instance, so each result is valid only until the next call to either getter.
	 */
	public ValidationIntgBean getValidationIntgBean(DBInfo dbInfo)
	{
		if (m_validationIntgBean == null) {
			m_validationIntgBean = new ValidationIntgBean();
		}
		m_validationIntgBean.setTargetName(dbInfo.getTargetName());
		m_validationIntgBean.setTargetType(dbInfo.getTargetType());
		m_validationIntgBean.setConfigType("CONFIG_TYPE_DBUPGRADE");
		m_validationIntgBean.setOracleHome(dbInfo.getDestOracleHome());
		m_validationIntgBean.setTargetVersion(dbInfo.getDestVersion());
		m_validationIntgBean.setOmsPerlPath(m_omsPerlPath);
		return m_validationIntgBean;
	}

	public String getEntryStandbyTarget()
	{
		return entryStandbyTarget;
	}

	/**
	 * Target and type are always set together, so the two values describe the same standby.
	 */
	public void setEntryStandby(String entryStandbyTarget, String entryStandbyType)
	{
		this.entryStandbyTarget = entryStandbyTarget;
		this.entryStandbyType = entryStandbyType;
	}

	public String getEntryStandbyType()
	{
		return entryStandbyType;
	}

	public void setPhyStandbyList(List<DBInfo> m_phyStandbyList)
	{
		this.m_phyStandbyList = m_phyStandbyList;
	}

	public List<DBInfo> getPhyStandbyList()
	{
		return m_phyStandbyList;
	}

	public void setDbCredentials(Credentials m_dbCredentials)
	{
		this.m_dbCredentials = m_dbCredentials;
	}

	public Credentials getDbCredentials()
	{
		return m_dbCredentials;
	}

	public void setCommonListener(ListenerTaskInfo m_commonListener)
	{
		this.m_commonListener = m_commonListener;
	}

	public ListenerTaskInfo getCommonListener()
	{
		return m_commonListener;
	}

	public void setValidationIntgBean(ValidationIntgBean m_validationIntgBean)
	{
		this.m_validationIntgBean = m_validationIntgBean;
	}

	public void setAllDatabasesRAC(boolean allDatabasesRAC)
	{
		this.allDatabasesRAC = allDatabasesRAC;
	}

	public boolean isAllDatabasesRAC()
	{
		return allDatabasesRAC;
	}

	public void setAllDBsRegisteredWithGILsnrs(boolean allDBsRegisteredWithGILsnrs)
	{
		this.allDBsRegisteredWithGILsnrs = allDBsRegisteredWithGILsnrs;
	}

	public boolean isAllDBsRegisteredWithGILsnrs()
	{
		return allDBsRegisteredWithGILsnrs;
	}

	public void setAtleastOneDBRegisteredWithGILsnr(boolean atleastOneDBRegisteredWithGILsnr)
	{
		this.atleastOneDBRegisteredWithGILsnr = atleastOneDBRegisteredWithGILsnr;
	}

	public boolean isAtleastOneDBRegisteredWithGILsnr()
	{
		return atleastOneDBRegisteredWithGILsnr;
	}

    public boolean isRacDatabasePresent() {
        return racDatabasePresent;
    }

    public void setRacDatabasePresent(boolean racDatabasePresent) {
        this.racDatabasePresent = racDatabasePresent;
    }
    
    /**
     * Built once on first use from the current credentials, primary info and primary handler
     * table. Later changes to those are not picked up, and the handler table is null if the tables
     * were not built before the first call.
     */
    public RConfigChecker getPrimaryRconfigChecker()
    {
    	if (null == m_primaryRconfigChecker)
        {
        	m_primaryRconfigChecker = new RConfigChecker();
        	m_primaryRconfigChecker.setDatabaseRole("PRIMARY_DATABASE");
        	m_primaryRconfigChecker.setDbCreds(getDbCredentials());
        	m_primaryRconfigChecker.setDBInfo(getPrimaryInfo());
        	m_primaryRconfigChecker.setRconfigInfoHandler( getInfoHandlerMap(getPrimaryInfo().getDbUniqueName()));
        	
        }
    
    	return m_primaryRconfigChecker;
    }
    
    /**
     * Needs a selected standby and a primary. Besides the fields the primary checker gets, it also
     * gets the credential reference, the OMS Perl path and the primary's target and destination
     * version. It stays cached until setStandbyRconfigChecker replaces it; passing null forces a
     * rebuild on the next call.
     */
    public RConfigChecker getStandbyRconfigChecker()
    {
    	if (null == m_standbyRconfigChecker)
        {
    		m_standbyRconfigChecker = new RConfigChecker();
    		m_standbyRconfigChecker.setDatabaseRole("SELECTED_STANDBY_DATABASE");
    		m_standbyRconfigChecker.setDbCreds(getDbCredentials());
    		m_standbyRconfigChecker.setDBInfo(getSelectedStandby());
    		m_standbyRconfigChecker.setRconfigInfoHandler( getInfoHandlerMap((getSelectedStandby().getDbUniqueName())));
    		m_standbyRconfigChecker.setCredRef(getDbCredRef());
    		m_standbyRconfigChecker.setOmsPerlPath(getOmsPerlPath());
    		m_standbyRconfigChecker.setPrimaryDBDestOHVersion(getPrimaryInfo().getDestVersion());
    		m_standbyRconfigChecker.setPrimaryDBTargetName(getPrimaryInfo().getTargetName());
    		m_standbyRconfigChecker.setPrimaryDBTargetType(getPrimaryInfo().getTargetType());
        }
    
    	return m_standbyRconfigChecker;
    }
	    
    public void setStandbyRconfigChecker(RConfigChecker checker)
    {
    	m_standbyRconfigChecker = checker;
    }
    
    /**
     * The threshold is one because the selected standby is in the list. For example, a list of two
     * means one bystander and returns true; a list of one returns false.
     */
    public boolean isPhysicalStandbyBystandersPresent() {
    	
    	//The selected standby is part of this list as well
    	
    	if(m_phyStandbyList.size()>1)
    		return true;
    	
    	return false;
    	
    }
    
    /**
     * Returns the bean's own list rather than a copy, so changes made through it stay in the bean
     * and are seen by isLogicalStandbyBystandersPresent.
     */
    public List<DBInfo> getLogicalBystanderStandbyList() {
    	
    	if (m_logicalStandbyList == null) {
			m_logicalStandbyList = new LinkedList<DBInfo>();
		}
    	
    	return m_logicalStandbyList;
    }
    
    /**
     * The anonymous subclass's initializer copies the physical standbys, then removes the first
     * element equal to the selected standby. If the selected standby is not in the list, every
     * physical standby is returned.
     */
    public List<DBInfo> getPhysicalBystanderStandbyList() {
    	
    	//Add all Physical Stby Dbs and then remove Selected Stby
    	
    	return new LinkedList<DBInfo>(){	{addAll(getPhyStandbyList());
    									remove(getSelectedStandby());}};
    	
    }
    
    public boolean isLogicalStandbyBystandersPresent() {
    	
    	if(m_logicalStandbyList.size()>0)
    		return true;
    	
    	return false;
    
    }

	public List<String> getUnsupportedDatatypeTables() {
		return unsupportedDatatypeTables;
	}
	/**
	 * Splits each name on a literal dot. For example, SCOTT.EMP becomes the array SCOTT, EMP, and
	 * a name with no dot becomes a one-element array. A null or empty source list gives an empty
	 * list.
	 */
	public List<String[]> getUnsupportedDatatypeTableList() {
		List<String[]> tables = new ArrayList<String[]>();
		if(unsupportedDatatypeTables != null && unsupportedDatatypeTables.size() > 0 ) {
			for(String tblName:unsupportedDatatypeTables) {
				String[] arr = tblName.split("\\.");
				tables.add(arr);
			}
		}

		return tables;
	}
	/**
	 * True only for a non-null list with at least one entry.
	 */
	public boolean isUnsupportedDataTypeTablesExist() {
		return unsupportedDatatypeTables != null && !unsupportedDatatypeTables.isEmpty(); 
	}
	public void setUnsupportedDatatypeTables(List<String> unsupportedDatatypeTables) {
		this.unsupportedDatatypeTables = unsupportedDatatypeTables;
	}

	public int getCpuCountOnSelectedStandby() {
		return cpuCountOnSelectedStandby;
	}

	public void setCpuCountOnSelectedStandby(int cpuCountOnSelectedStandby) {
		this.cpuCountOnSelectedStandby = cpuCountOnSelectedStandby;
	}

	/* Wrapper on DbruUtil */
	public boolean isTargetVersion12andAbove(String destVersion) {
		// Passes the version to DbruUtil unchanged, so callers can use the check through the bean.
		return DbruUtil.isTargetVersion12andAbove(destVersion);
	}

	public void setSwapMonitoringTemplates(boolean m_swapMonitoringTemplates) {
		this.m_swapMonitoringTemplates = m_swapMonitoringTemplates;
	}

	public boolean isSwapMonitoringTemplates() {
		return m_swapMonitoringTemplates;
	}

	public void setSwapScheduledJobs(boolean m_swapScheduledJobs) {
		this.m_swapScheduledJobs = m_swapScheduledJobs;
	}

	public boolean isSwapScheduledJobs() {
		return m_swapScheduledJobs;
	}

	public void setLogDebugMessages(boolean m_logDebugMessages) {
		this.m_logDebugMessages = m_logDebugMessages;
	}

	public boolean isLogDebugMessages() {
		return m_logDebugMessages;
	}
	
	public void setWarningChecksMap(HashMap<String, DbruValidationMessage> m_warningChecksMap) {
		this.m_warningChecksMap = m_warningChecksMap;
	}

	public HashMap<String, DbruValidationMessage> getWarningChecksMap() {
		return m_warningChecksMap;
	}

	/**
	 * Returns null for a null name or a name with no table. Otherwise it casts whatever is stored
	 * under the NewOracleHomeInfoTask key.
	 */
	public OracleHomeInfo getNewOracleHomeInfoHandler(String dbUniqueName)
	{
		if ( dbUniqueName != null  ) {		
			Hashtable<String, IInformationHandler> infoHandlerMap = m_infoHandlerMaps.get(dbUniqueName);
			if ( infoHandlerMap != null ) {
				return (OracleHomeInfo) infoHandlerMap.get("oracle.sysman.assistants.dbma.dbux.validation.NewOracleHomeInfoTask");
			}
		}
		
		return null;
	}
	
	/**
	 * Keeps only participating databases whose host is Windows and whose home is secure, in
	 * participating order. Every entry is dereferenced, so a null primary throws here.
	 */
	public List<DBInfo> getWindowsServiceCredsDatabaseList()
	{
		List<DBInfo> list = new LinkedList<DBInfo>();
		
		List<DBInfo> dbList = getParticipatingDatabases();
		for (DBInfo info: dbList)
		{
			if(info.isWindowsHost() && info.isSecureHome())
				list.add(info);
		}
		
		return list;
	}
	
	/**
	 * Same result as isSourceVersion121andAbove.
	 */
	public boolean isUsingDBMSRollingPackage(){
		return isSourceVersion121andAbove();
	}

	public boolean isSourceVersion121andAbove(){
		return VersionUtil.compareVersion(getPrimaryInfo().getSrcVersion(), "12.1.0.2") >= 0;
	}
}
