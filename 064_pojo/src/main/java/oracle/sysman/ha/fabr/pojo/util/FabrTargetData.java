/*
 * Builds an in-memory backup specification for a fusion applications instance or product family
 * target by walking the repository's target hierarchy. It then lets callers tune which entries are
 * backed up, and converts the result into database and file-list object lists for serialization.
 * getBackupData fills m_backupSpec with nested target items, each holding backup data entries that
 * carry name, host, path and explicit/implicit flags. The refine and add methods edit that stored
 * spec in place, so getBackupData must run first. When sharing is on, a duplicate pass marks
 * entries lying under another explicit path as implicit and gives both a common path ID. The
 * static build methods read only explicit entries.
 */
package oracle.sysman.ha.fabr.pojo.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.BackupData;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.BackupDataType;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.BackupSpec;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.ObjectFactory;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.ObjectList;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.ObjectListType;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.TargetItem;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.TargetItemType;
import oracle.sysman.ha.fabr.pojo.jaxb.BackupFilesType;
import oracle.sysman.ha.fabr.pojo.jaxb.DatabaseType;
import oracle.sysman.ha.fabr.pojo.jaxb.EMCredentialsType;
import oracle.sysman.ha.fabr.pojo.jaxb.EMCredentialsTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.FileListType;
import oracle.sysman.ha.fabr.pojo.jaxb.HostCredentialsTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.HostType;
import oracle.sysman.ha.fabr.pojo.jaxb.ObjectNameType;
import oracle.sysman.ha.fabr.pojo.jaxb.SBRMObjectList;
import oracle.sysman.ha.fabr.pojo.jaxb.ScopeTypeImpl;

/**
 * Holds one spec at a time in instance state. Most walkers come as pairs: a spec-level method
 * loops over the top-level target items, and a private overload recurses into children. Children
 * are a mixed list of BackupDataType and TargetItemType objects, told apart with instanceof. Flags
 * such as the special path names, the comparison reference and the ID counter are shared between
 * calls, so calls on one object must run one at a time.
 */
public class FabrTargetData
{
	/**
	 * backupType value that selects getBackupDataComplete: every file entry with a non-empty path
	 * starts explicit, and the duplicate pass then runs when sharing is on.
	 */
	public static final String BACKUP_COMPLETE = "complete";

	/**
	 * backupType value that selects getBackupDataConfig: only entries named DOMAIN_HOME or
	 * OracleInstance start explicit among file entries, and the rest start off.
	 */
	public static final String BACKUP_CONFIG = "configOnly";

	/**
	 * backupType value that selects getBackupDataCustom: only database entries start explicit and
	 * no duplicate pass runs, so the selection is left to the refine methods.
	 */
	public static final String BACKUP_CUSTOM = "custom";

	private static Logger m_logger = Logger
			.getLogger("oracle.sysman.ha.fabr.pojo.util.FabrTargetData");

	/**
	 * Used both as the name of the admin server's domain home entry and as the target property key
	 * read for its value, so special-path matching on this name picks exactly those entries.
	 */
	private static final String DOMAIN_HOME = "DOMAIN_HOME";

	/**
	 * Both the entry name given to a farm member's instance directory and the property key read
	 * for that directory.
	 */
	private static final String ORACLE_INSTANCE = "OracleInstance";

	/**
	 * Entry name for database and farm member homes, and also the key read from farm member
	 * properties and from the database property map in processDatabaseBackupData.
	 */
	private static final String ORACLE_HOME = "OracleHome";

	/**
	 * Execution mode written into both generated object lists.
	 */
	private static final String EXECUTION_MODE_SEQUENTIAL = "sequential";

	/**
	 * Object name type written once per explicit database entry; the filelist type below is
	 * instead used once for all file entries together.
	 */
	private static final String OBJECT_NAME_DATABASE_TYPE = "database";

	private static final String OBJECT_NAME_FILELIST_TYPE = "filelist";

	/**
	 * Scope type given to every database object name, with an empty scope value.
	 */
	private static final String BACKUP_SCOPE_WHOLE_DB = "wholeDB";

	// EM related
	private Connection m_repConn;
	/**
	 * The spec being built and refined. getBackupData replaces it, while the add and refine
	 * methods dereference it, so they need it non-null.
	 */
	private BackupSpec m_backupSpec;
	/**
	 * Null until setTargetManager runs, which the constructors do only when they obtained a
	 * connection.
	 */
	private TargetManager m_targetManager;
	/**
	 * Defaults to true. It is copied into generated entries as their shared flag, and it enables
	 * the duplicate pass in getBackupData and in both refine-list methods.
	 */
	private boolean m_isShared = true;
	/**
	 * Caller-level explicit flag passed to generateBackupData for file entries built during
	 * getBackupData; each backup-type method sets it before the walk.
	 */
	private boolean m_explicitBackup = false;
	/**
	 * Copied into every generated entry's implicit flag; the three backup-type methods all set it
	 * false.
	 */
	private boolean m_implicitBackup = false;
	/**
	 * Entry names that force an explicit backup in generateBackupData and in target refinement;
	 * null means nothing is forced.
	 */
	private String[] m_specialPathNames = null;
	/**
	 * Path of the entry currently acting as reference in the duplicate pass.
	 * compareDuplicateFileTargetItem reads it, so it must be set before compareDuplicateBackups
	 * runs.
	 */
	private String m_pathToBackup;
	/**
	 * Path ID assigned to the current reference; every entry found under its path receives this
	 * ID.
	 */
	private String m_pathIDToBackup;
	/**
	 * Counter behind path IDs. Only resetWhatToBackup resets it, so duplicate passes from repeated
	 * getBackupData calls keep counting from where the last one stopped.
	 */
	private int m_uniqueID = 0;
	/**
	 * True only when the caller supplied a non-null connection; getRepConn then keeps that
	 * connection instead of asking the execution context on every call.
	 */
	private boolean m_usePrivateConnection = false;
	/**
	 * Host of the first admin server seen. It is assigned only while null, so it persists across
	 * later builds on the same object and replaces the applications home host.
	 */
	private String m_adminServerHostForFusionInstance = null;
	/**
	 * Source for getFabrWeblogicDomains.
	 */
	private FabrWeblogicDomainTargets m_fabrWeblogicDomainTargets =
			new FabrWeblogicDomainTargets();
	/**
	 * TreeMap, so getFabrOpmnTargets yields values in ascending key order.
	 */
	private Map<String, FabrOpmnTarget> m_opmnTargetMap =
			new TreeMap<String, FabrOpmnTarget>();

	/* ***************************************************************************************** */
	/*                                 Constructor Logic */
	/* ***************************************************************************************** */
	public FabrTargetData()
	{
		// Uses the execution context's current connection. If it cannot be obtained, the error is
		// only logged and no initialization happens, leaving the target manager null.
		try
		{
			Connection repConn =
					EMExecutionContext.getExecutionContext().getConnection();
			initFabrTargetData(repConn);
		}
		catch (SQLException ex)
		{
			m_logger.severe("FabrTargetData:constructor() SQLException\n" + ex);
		}
	}

	/**
	 * Keeps the given connection for all later repository calls. A null connection skips
	 * initialization entirely: getRepConn falls back to the execution context and the target
	 * manager stays null.
	 */
	public FabrTargetData(Connection repConn)
	{
		if (repConn != null)
		{
			m_usePrivateConnection = true;
			initFabrTargetData(repConn);
		}
	}

	/**
	 * Both constructors come through here when they have a connection: it stores the connection
	 * and fetches the target manager singleton.
	 */
	private void initFabrTargetData(Connection repConn)
	{
		setRepConn(repConn);
		setTargetManager();
	}

	/* ***************************************************************************************** */
	/*      Accessors */
	/* ***************************************************************************************** */
	public void setRepConn(Connection repConn)
	{
		this.m_repConn = repConn;
	}

	/**
	 * Called before each repository lookup. Without a private connection, every call re-reads the
	 * context and overwrites m_repConn. A failure is only logged, and the last stored connection,
	 * possibly null, is returned.
	 */
	public Connection getRepConn()
	{
		// a private connection is kept; otherwise fetch the current context connection
		if (!m_usePrivateConnection)
		{
			try
			{
				m_repConn =
						EMExecutionContext.getExecutionContext().getConnection();
			}
			catch (SQLException ex)
			{
				m_logger.severe("FabrTargetData:getRepConn() SQLException\n"
						+ ex);
			}
		}
		return m_repConn;
	}

	/**
	 * Re-fetches the shared TargetManager instance; it can be called directly when a constructor
	 * skipped initialization.
	 */
	public void setTargetManager()
	{
		this.m_targetManager = TargetManager.getInstance();
	}

	public TargetManager getTargetManager()
	{
		return m_targetManager;
	}

	public void setBackupSpec(BackupSpec backupSpec)
	{
		this.m_backupSpec = backupSpec;
	}

	public BackupSpec getBackupSpec()
	{
		return m_backupSpec;
	}

	/**
	 * Affects only entries generated and duplicate passes started afterwards; flags already stored
	 * in the spec are not changed.
	 */
	public void setIsShared(boolean sharing)
	{
		this.m_isShared = sharing;
	}

	public boolean getIsShared()
	{
		return m_isShared;
	}

	private void setExplicitBackup(boolean explicit)
	{
		this.m_explicitBackup = explicit;
	}

	private boolean getExplicitBackup()
	{
		return m_explicitBackup;
	}

	private void setImplicitBackup(boolean implicit)
	{
		this.m_implicitBackup = implicit;
	}

	private boolean getImplicitBackup()
	{
		return m_implicitBackup;
	}

	private void setSpecialPathNames(String[] specialPathNames)
	{
		this.m_specialPathNames = specialPathNames;
	}

	private String[] getSpecialPathNames()
	{
		return m_specialPathNames;
	}

	private void setPathToBackup(String path)
	{
		this.m_pathToBackup = path;
	}

	private String getPathToBackup()
	{
		return m_pathToBackup;
	}

	private void setPathIDToBackup(String pathID)
	{
		this.m_pathIDToBackup = pathID;
	}

	private String getPathIDToBackup()
	{
		return m_pathIDToBackup;
	}

	/**
	 * Pre-increments, so after resetUniqueID the first call returns "1" and the next returns "2".
	 */
	private String getUniqueID()
	{
		return Integer.toString(++m_uniqueID);
	}

	private void resetUniqueID()
	{
		m_uniqueID = 0;
	}

	/* ***************************************************************************************** */
	/*                                 Public Methods */
	/* ***************************************************************************************** */

	public void getBackupData(String targetName, String targetType, String backupType)
		throws AssociationException, SQLException, TargetException
	{
		// backupType must be non-null. A value other than the three constants does nothing and
		// leaves the stored spec unchanged.
		if (backupType.equals(BACKUP_COMPLETE))
		{
			getBackupDataComplete(targetName, targetType);
		}
		else if (backupType.equals(BACKUP_CONFIG))
		{
			getBackupDataConfig(targetName, targetType);
		}
		else if (backupType.equals(BACKUP_CUSTOM))
		{
			getBackupDataCustom(targetName, targetType);
		}
	}

	public void getBackupDataComplete(String targetName, String targetType)
		throws AssociationException, SQLException, TargetException
	{
		// Explicit on and no special names, so each file entry with a path is selected; duplicates
		// are then resolved by the true flag passed below.
		setExplicitBackup(true);
		setImplicitBackup(false);
		setSpecialPathNames(null);
		getBackupData(targetName, targetType, true);
	}

	public void getBackupDataConfig(String targetName, String targetType)
		throws AssociationException, SQLException, TargetException
	{
		setExplicitBackup(false);
		setImplicitBackup(false);
		// Explicit off, but the two special names force DOMAIN_HOME and OracleInstance entries on;
		// the duplicate pass still runs.
		String[] specialPathNames = new String[2];
		specialPathNames[0] = DOMAIN_HOME;
		specialPathNames[1] = ORACLE_INSTANCE;
		setSpecialPathNames(specialPathNames);
		getBackupData(targetName, targetType, true);
	}

	public void getBackupDataCustom(String targetName, String targetType)
		throws AssociationException, SQLException, TargetException
	{
		// Everything off and duplicate processing disabled. Only database entries, which are
		// always created explicit, end up selected.
		setExplicitBackup(false);
		setImplicitBackup(false);
		setSpecialPathNames(null);
		getBackupData(targetName, targetType, false);
	}

	public void getBackupData(String targetName, String targetType,
			boolean processDuplicateBackups) throws AssociationException, SQLException,
		TargetException
	{
		m_logger.fine("FabrTargetData:getBackupData()");
		// A null name or type, or a type other than the instance type or a product family type,
		// returns before anything is stored, so the previous spec remains.
		if (targetName == null || targetType == null)
		{
			m_logger.fine("FabrTargetData:getBackupData() targetName or targetType is null");
			return;
		}
		if (!targetType.equalsIgnoreCase("fusion_apps_instance") &&
				!targetType.startsWith("fusion_apps_pf_"))
		{
			m_logger.fine("FabrTargetData:getBackupData() targetType not "
					+ "fusion_apps_instance or not fusion_apps_pf_*" + targetType);
			return;
		}
		// A fresh spec and object list are created on every call. The stored spec is replaced at
		// the end even when the walk fails part way.
		ObjectFactory backupSpecObjectFactory = new ObjectFactory();
		BackupSpec backupSpec = backupSpecObjectFactory.createBackupSpec();
		ObjectList objectList = backupSpecObjectFactory.createObjectList();
		String fiName = targetName;
		String fiType = targetType;
		m_logger.fine("FabrTargetData:getBackupData() fiName=" + fiName
				+ ";fiType=" + fiType);
		TargetInstance fiTarget = null;
		try
		{
			fiTarget = getTargetManager().getTargetInstance(fiName, fiType,
					getRepConn());
			String fiTypeDisplayName = fiTarget.getTypeDisplayName();
			String fiDisplayName = fiTarget.getDisplayName();
			String fiHost = fiTarget.getHost();
			String applTop = fiTarget.getProperty("applTop");
			String onHost = fiTarget.getProperty("ON_HOST");
			// applTop is cut by two path segments to get the applications home. For example,
			// "/u01/x/fusionapps/applications" becomes "/u01/x/fusionapps" and then "/u01/x"; a
			// null applTop yields an empty path.
			String appsHome = applTop;
			if (appsHome != null)
			{
				appsHome = getPathNameFromPath(appsHome);
				appsHome = getPathNameFromPath(appsHome);
			}
			m_logger.fine("FabrTargetData:getBackupData() fiTypeDisplayName="
					+ fiTypeDisplayName + ";fiDisplayName=" + fiDisplayName);
			m_logger.fine("FabrTargetData:getBackupData() fiHost=" + fiHost
					+ ";onHost=" + onHost);
			m_logger.fine("FabrTargetData:getBackupData() applTop=" + applTop
					+ ";appsHome=" + appsHome);
			// The instance item is the root of the tree. Its first child is the applications home
			// entry, built with the current sharing and explicit flags; the database system
			// subtree is added next.
			TargetItem fiTargetItem = generateTargetItem(fiType,
					fiTypeDisplayName, fiName, fiDisplayName);
			BackupData backupData = generateBackupData(
					"ApplicationsHome", appsHome, fiHost, false,
					getIsShared(), getExplicitBackup());
			fiTargetItem.getBackupDataAndTargetItem().add(backupData);
			processFIAssociatedTargets(fiName, fiType, fiTargetItem);
			// Only members whose type starts with the product family prefix are expanded; each one
			// becomes a child of the instance item.
			Collection<TargetInstance> fiMembers = getTargetManager().getMembers(
					fiName, fiType, getRepConn());
			for (TargetInstance fiMember : fiMembers)
			{
				// only the fusion apps product family members are processed
				if (fiMember.getType().startsWith("fusion_apps_pf_"))
				{
					String fpfType = fiMember.getType();
					String fpfTypeDisplayName = fiMember.getTypeDisplayName();
					String fpfName = fiMember.getName();
					String fpfDisplayName = fiMember.getDisplayName();
					m_logger.fine("FabrTargetData:getBackupData() fpfType="
							+ fpfType + ";fpfTypeDisplayName="
							+ fpfTypeDisplayName);
					m_logger.fine("FabrTargetData:getBackupData() fpfName="
							+ fpfName + ";fpfDisplayName=" + fpfDisplayName);
					TargetItem fpfTargetItem = generateTargetItem(fpfType,
							fpfTypeDisplayName, fpfName, fpfDisplayName);
					fiTargetItem.getBackupDataAndTargetItem().add(fpfTargetItem);
					// get the weblogic domain target and its farm,
					// then process the members of the farm
					TargetItem wldTargetItem = null;
					String wldName = "";
					// Only the first weblogic_domain composite is used: the loop breaks after it
					// whether or not a farm was found.
					Collection<TargetInstance> fpfComps = getTargetManager()
							.getComposites(fpfName, fpfType, getRepConn());
					for (TargetInstance fpfComp : fpfComps)
					{
						if (!fpfComp.getType().equals("weblogic_domain"))
						{
							continue;
						}
						String wldTypeDisplayName = fpfComp.getTypeDisplayName();
						wldName = fpfComp.getName();
						String wldDisplayName = fpfComp.getDisplayName();
						String isMWHomeShared = fiTarget
								.getProperty("isMWHomeShared");
						m_logger.fine("FabrTargetData:getBackupData() wldTypeDisplayName="
								+ wldTypeDisplayName + ";wldName="
								+ wldName);
						m_logger.fine("FabrTargetData:getBackupData() wldDisplayName="
								+ wldDisplayName + ";isMWHomeShared="
								+ isMWHomeShared);
						// The farm item is attached under the product family inside this call. A
						// null return means the domain had no farm, so no domain item is created
						// and its servers are skipped.
						TargetItem farmTargetItem = processWebLogicDomainParents(
								wldName, fpfTargetItem);
						if (farmTargetItem != null)
						{
							wldTargetItem = generateTargetItem(
									"weblogic_domain",
									wldTypeDisplayName, wldName, wldDisplayName);
							farmTargetItem.getBackupDataAndTargetItem().add(
									wldTargetItem);
						}
						break;
					}
					// make sure wldName is not Empty and wldTargetItem is valid
					if (wldTargetItem != null)
					{
						// Each weblogic_j2eeserver member of the domain is passed on, but only
						// admin servers end up in the tree, under the domain item.
						Collection<TargetInstance> wldMembers = getTargetManager()
								.getMembers(wldName,
										"weblogic_domain", getRepConn());
						for (TargetInstance wldMember : wldMembers)
						{
							if (wldMember
									.getType()
									.equals("weblogic_j2eeserver"))
							{
								processWebLogicServerTarget(wldMember,
										wldTargetItem);
							}
						}
					}
				}
			}
			// The root is attached and the list set on the spec before deduplication, because
			// processDuplicateBackups reads backupSpec.getObjectList(). Afterwards the
			// applications home host is switched to the recorded admin server host.
			objectList.getTargetItem().add(fiTargetItem);
			backupSpec.setObjectList(objectList);
			// The duplicate pass runs only with sharing on and for complete or config builds.
			if (getIsShared() && processDuplicateBackups)
			{
				backupSpec = processDuplicateBackups(backupSpec);
			}
			// modify Application Host.
			modifyApplicationHost(backupData);
		}
		catch (Exception e)
		{
			// Any exception ends the walk and is not rethrown. The object list is reattached and
			// the partial spec is still stored below; the list holds the root only if it was added
			// before the failure.
			if (backupSpec != null)
			{
				backupSpec.setObjectList(objectList);
			}
		}
		setBackupSpec(backupSpec);
	}

	/** *************************************************************** */
	/* Modify Application Host, i.e. applications_home.host
	/* to admin server host
	/** *************************************************************** */
	private void modifyApplicationHost(BackupData backupData)
	{
		// Acts only when an admin server host was recorded and is non-empty; otherwise the
		// applications home keeps the instance target's host.
		if ( m_adminServerHostForFusionInstance != null &&
					m_adminServerHostForFusionInstance.length() > 0 )
		{
			m_logger.info("FabrTargetData:modifyApplicationHost() Modifying the " +
					"Backup data's host from {0} to {1}",
					new String[] {backupData.getHost(), m_adminServerHostForFusionInstance});
			backupData.setHost(m_adminServerHostForFusionInstance);
		}
	}

	/** *************************************************************** */
	/* Add other targets of interest to Backup Specfication file
	/** *************************************************************** */
	public void addAdditionalDBs(String targetName, String displayName,
			String targetType, String displayType, String host, String oHome)
	{
		// Requires a spec stored by an earlier getBackupData call. When its object list is null,
		// nothing is added.
		BackupSpec backupSpec = getBackupSpec();
		ObjectListType backupSpecObjectList = backupSpec.getObjectList();
		if (backupSpecObjectList != null)
		{
			// The database becomes a new top-level item beside the instance. Its OracleHome entry
			// is flagged database, not shared and explicit, so buildDatabaseObjectList includes it
			// and the duplicate pass, which skips database entries, leaves it alone.
			TargetItem dbTargetItem = generateTargetItem(targetType,
					displayType, targetName, displayName);
			BackupData backupData = generateBackupData(ORACLE_HOME,
					oHome, host, true, false, true);
			dbTargetItem.getBackupDataAndTargetItem().add(backupData);
			backupSpecObjectList.getTargetItem().add(dbTargetItem);
		}
	}

	public void addAdditionalFiles(String name, String path, String host)
	{
		BackupSpec backupSpec = getBackupSpec();
		ObjectListType backupSpecObjectList = backupSpec.getObjectList();
		if (backupSpecObjectList != null)
		{
			// The entry goes into the object list's own backup data list, not under a target item,
			// and the walkers in this class all start from getTargetItem. Its explicit flag ends
			// true unless the path is empty.
			BackupData backupData = generateBackupData(name, path, host, false,
					false, true);
			backupSpecObjectList.getBackupData().add(backupData);
		}
	}

	/** *************************************************************** */
	/* Refine BackupSpec to include "targets of interest"
	/** *************************************************************** */
	public void refineBackupDataForTargets(List<TargetData> targetData)
	{
		m_logger.fine("FabrTargetData:refineBackupDataForTargets()");
		BackupSpec backupSpec = getBackupSpec();
		// reset whatToBackup
		resetWhatToBackup(backupSpec, false, false);
		setBackupSpec(backupSpec);
		// Inside a matched target, these names make only DOMAIN_HOME and OracleInstance file
		// entries explicit, plus every database. The names stay set for later calls on this
		// object.
		String[] specialPathNames = new String[2];
		specialPathNames[0] = DOMAIN_HOME;
		specialPathNames[1] = ORACLE_INSTANCE;
		setSpecialPathNames(specialPathNames);
		// Each target is searched only under the first top-level item; a name and type not found
		// there changes nothing.
		for (TargetData target : targetData)
		{
			refineBackupDataForTarget(target.getTargetName(),
					target.getTargetType());
		}
		if (getIsShared())
		{
			// Resolves overlaps among the newly selected paths; entries lying under a selected
			// path become implicit and share its ID.
			backupSpec = processDuplicateBackups(getBackupSpec());
		}
		setBackupSpec(backupSpec);
	}

	public void refineBackupDataForTarget(String targetName, String targetType)
	{
		// Refines in place with whatever special names are currently set, without resetting flags
		// or running the duplicate pass.
		BackupSpec backupSpec = getBackupSpec();
		backupSpec = refineBackupDataForTarget(backupSpec, targetName,
				targetType);
		setBackupSpec(backupSpec);
	}

	public void refineBackupDataForDBTarget(String targetName,
			String targetType, boolean doBackup)
	{
		// Sets the explicit flag of the database entries of every item matching name and type,
		// without resetting other flags or deduplicating.
		BackupSpec backupSpec = getBackupSpec();
		backupSpec = refineBackupDataForDBTarget(backupSpec, targetName,
				targetType, doBackup);
		setBackupSpec(backupSpec);
	}

	public void refineBackupDataForPaths(List<PathData> pathData)
	{
		BackupSpec backupSpec = getBackupSpec();
		// reset whatToBackup
		resetWhatToBackup(backupSpec, false, false);
		setBackupSpec(backupSpec);
		// Each pair selects file entries whose host and path equal it exactly. Subpaths are not
		// selected here, but the duplicate pass afterwards marks them implicit under the selected
		// path regardless of host.
		for (PathData hostPath : pathData)
		{
			refineBackupDataForPath(backupSpec, hostPath.getHost(),
					hostPath.getPath());
		}
		if (getIsShared())
		{
			backupSpec = processDuplicateBackups(backupSpec);
		}
		setBackupSpec(backupSpec);
	}

	/* ***************************************************************************************** */
	/*                                 Private Methods */
	/* ***************************************************************************************** */

	private String getPathNameFromPath(String path)
	{
		// Returns the path up to, but not including, whichever of '/' or backslash occurs last.
		// For example, "/a/b/c" gives "/a/b", "/a/" gives "/a", and a path with no separator comes
		// back unchanged.
		int slash = path.lastIndexOf('/');
		int backslash = path.lastIndexOf('\\');
		int index = Math.max(slash, backslash);
		if (index == -1)
		{
			return path;
		}
		return path.substring(0, index);
	}

	/**
	 * True when path equals basePath or continues it at a separator, so only whole directory names
	 * match. With base "/u01/a", both "/u01/a" and "/u01/a/b" match but "/u01/ab" does not; a base
	 * ending in a separator matches any path starting with it.
	 */
	private boolean isSameOrSubPath(String path, String basePath)
	{
		if (!path.startsWith(basePath))
		{
			return false;
		}
		if (path.length() == basePath.length() || basePath.endsWith("/")
				|| basePath.endsWith("\\"))
		{
			return true;
		}
		char next = path.charAt(basePath.length());
		return next == '/' || next == '\\';
	}

	private void processFIAssociatedTargets(String targetName,
			String targetType, TargetItem fiTargetItem)
		throws AssociationException, TargetException, SQLException
	{
		m_logger.fine("FabrTargetData:processFIAssociatedTargets()");
		if (targetName == null || targetType == null || fiTargetItem == null)
		{
			m_logger.fine("FabrTargetData:processFIAssociatedTargets() null argument");
		}
		// get the database system target of the fusion instance target
		AssociationManager assocManager = AssociationManager.instance();
		List<AssocInstance> retAssocs = new ArrayList<AssocInstance>(1);
		String[] assocTypes = new String[1];
		assocTypes[0] = "stores_on_db";
		// Follows "stores_on_db" associations from the instance. The first one with a destination
		// becomes the database system item, whose type also serves as its display type and whose
		// name as its display name.
		assocManager.traverseFromRoot(getRepConn(), targetName, targetType, null,
				null, assocTypes, 5, true, null, false, true, retAssocs);
		TargetItem dbSystemTargetItem = null;
		String dbSystemTargetName = null;
		String dbSystemTargetType = null;
		for (AssocInstance fiAssociate : retAssocs)
		{
			ManageableEntity me = fiAssociate.getDestination();
			if (me == null)
			{
				continue;
			}
			dbSystemTargetName = me.getName();
			dbSystemTargetType = me.getType();
			m_logger.fine("FabrTargetData:processFIAssociatedTargets() assoc name="
					+ dbSystemTargetName);
			m_logger.fine("FabrTargetData:processFIAssociatedTargets() assoc display name="
					+ me.getDisplayName());
			m_logger.fine("FabrTargetData:processFIAssociatedTargets() assoc type="
					+ dbSystemTargetType);
			dbSystemTargetItem = generateTargetItem(dbSystemTargetType,
					dbSystemTargetType, dbSystemTargetName, dbSystemTargetName);
			break;
		}
		TargetItem dbTargetItem = null;
		// The system subtree is built only when the first traversal found a destination with a
		// name and type.
		if ( dbSystemTargetItem != null &&
				(dbSystemTargetName != null && dbSystemTargetType != null) )
		{
			// get the database target of the database system target
			List<AssocInstance> retDBSystemAssocs = new ArrayList<AssocInstance>(1);
			String[] assocDBSystemTypes = new String[1];
			assocDBSystemTypes[0] = "relies_on_key_component";
			// From the system, the first "relies_on_key_component" destination becomes the
			// database item. Its OracleHome entry has empty path and host and is flagged database
			// and explicit; connection details are looked up separately in
			// processDatabaseBackupData.
			assocManager.traverseFromRoot(getRepConn(), dbSystemTargetName,
					dbSystemTargetType, null, null, assocDBSystemTypes, 5, true,
					null, false, true, retDBSystemAssocs);
			for (AssocInstance dbSystemAssociate : retDBSystemAssocs)
			{
				ManageableEntity dbME = dbSystemAssociate.getDestination();
				if (dbME == null)
				{
					continue;
				}
				String dbType = dbME.getType();
				String dbTypeDisplayName = dbME.getType();
				String dbName = dbME.getName();
				String dbDisplayName = dbME.getDisplayName();
				String dbHost = "";
				String oracleHome = "";
				m_logger.fine("FabrTargetData:processFIAssociatedTargets() dbType="
						+ dbType + ";dbTypeDisplayName=" + dbTypeDisplayName);
				m_logger.fine("FabrTargetData:processFIAssociatedTargets() dbName="
						+ dbName + ";dbDisplayName=" + dbDisplayName);
				m_logger.fine("FabrTargetData:processFIAssociatedTargets() dbHost="
						+ dbHost + ";oracleHome=" + oracleHome);
				dbTargetItem = generateTargetItem(dbType, dbTypeDisplayName,
						dbName, dbDisplayName);
				BackupData backupData = generateBackupData(
						ORACLE_HOME, oracleHome, dbHost, true, getIsShared(),
						true);
				dbTargetItem.getBackupDataAndTargetItem().add(backupData);
				dbSystemTargetItem.getBackupDataAndTargetItem().add(dbTargetItem);
				break;
			}	// for( dbSystemAssociate : retDBSystemAssocs)
		}	// if(dbSystemTargetItem != null && dbSystemTargetName != null && dbSystemTargetType != null)
		// The system item is attached to the instance only when a database was found under it; a
		// system with no database is dropped.
		if (dbTargetItem != null)
		{
			fiTargetItem.getBackupDataAndTargetItem().add(dbSystemTargetItem);
		}
	}

	/**
	 * Builds a cluster item, runs each weblogic_j2eeserver member through
	 * processWebLogicServerTarget into it, then attaches the cluster to the given domain item even
	 * if no admin server was added.
	 */
	private void processWebLogicClusterTarget(TargetInstance wlcTarget,
			TargetItem wldTargetItem) throws TargetException
	{
		m_logger.fine("FabrTargetData:processWebLogicClusterTarget()");
		if (wlcTarget == null || wldTargetItem == null)
		{
			m_logger.fine("FabrTargetData:processWebLogicClusterTarget() null argument");
			return;
		}
		String wlcTypeDisplayName = wlcTarget.getTypeDisplayName();
		String wlcName = wlcTarget.getName();
		String wlcDisplayName = wlcTarget.getDisplayName();
		m_logger.fine("FabrTargetData:processWebLogicClusterTarget() wlcTypeDisplayName="
				+ wlcTypeDisplayName + ";wlcName=" + wlcName);
		m_logger.fine("FabrTargetData:processWebLogicClusterTarget() wlcDisplayName="
				+ wlcDisplayName);
		TargetItem wlcTargetItem = generateTargetItem("weblogic_cluster",
				wlcTypeDisplayName, wlcName, wlcDisplayName);
		Collection<TargetInstance> wlcMembers = getTargetManager().getMembers(
				wlcName, "weblogic_cluster", getRepConn());
		for (TargetInstance wlcMember : wlcMembers)
		{
			if (wlcMember.getType().equals("weblogic_j2eeserver"))
			{
				processWebLogicServerTarget(wlcMember, wlcTargetItem);
			}
		}
		wldTargetItem.getBackupDataAndTargetItem().add(wlcTargetItem);
	}

	private void processWebLogicServerTarget(TargetInstance wlsTarget,
			TargetItem parentTargetItem) throws TargetException
	{
		m_logger.fine("FabrTargetData:processWebLogicServerTarget()");
		if (wlsTarget == null || parentTargetItem == null)
		{
			m_logger.fine("FabrTargetData:processWebLogicServerTarget() null argument");
			return;
		}
		String wlsTypeDisplayName = wlsTarget.getTypeDisplayName();
		String wlsName = wlsTarget.getName();
		String wlsDisplayName = wlsTarget.getDisplayName();
		String wlsHost = wlsTarget.getHost();
		m_logger.fine("FabrTargetData:processWebLogicServerTarget() wlsTypeDisplayName="
				+ wlsTypeDisplayName + ";wlsName=" + wlsName);
		m_logger.fine("FabrTargetData:processWebLogicServerTarget() wlsDisplayName="
				+ wlsDisplayName + ";wlsHost=" + wlsHost);
		String isAdminServer = "NO";
		// A missing property gives null, which does not equal "YES" below, so such a server is
		// treated as a non-admin server.
		isAdminServer = wlsTarget.getProperty("isAdminServer");
		m_logger.fine("FabrTargetData:processWebLogicServerTarget() isAdminServer="
				+ isAdminServer);
		String wlsDomainHome = "INIT";
		// Only an admin server reads DOMAIN_HOME, and the first admin server processed by this
		// object fixes the host later used for the applications home.
		if ("YES".equalsIgnoreCase(isAdminServer))
		{
			wlsDomainHome = wlsTarget.getProperty(DOMAIN_HOME);
			if (m_adminServerHostForFusionInstance == null)
			{
				m_adminServerHostForFusionInstance = wlsTarget.getHost();
			}
			m_logger.fine("FabrTargetData:processWebLogicServerTarget() wlsDomainHome="
					+ wlsDomainHome);
		}
		String wlsMiddlewareHome = wlsTarget.getProperty("MiddlewareHome");
		m_logger.fine("FabrTargetData:processWebLogicServerTarget() wlsMiddlewareHome="
				+ wlsMiddlewareHome);
		// only the admin server is added to the parent
		TargetItem wlsTargetItem = generateTargetItem("weblogic_j2eeserver",
				wlsTypeDisplayName, wlsName, wlsDisplayName);
		// An admin server gets DOMAIN_HOME and MiddlewareHome entries on its own host. A missing
		// property becomes an empty path, and thus a non-explicit entry.
		if ("YES".equalsIgnoreCase(isAdminServer))
		{
			BackupData backupData = generateBackupData(
					DOMAIN_HOME, wlsDomainHome, wlsHost, false,
					getIsShared(), getExplicitBackup());
			wlsTargetItem.getBackupDataAndTargetItem().add(backupData);
			BackupData backupData2 = generateBackupData("MiddlewareHome",
					wlsMiddlewareHome, wlsHost, false, getIsShared(),
					getExplicitBackup());
			wlsTargetItem.getBackupDataAndTargetItem().add(backupData2);
			parentTargetItem.getBackupDataAndTargetItem().add(wlsTargetItem);
		}
	}

	/**
	 * Returns the farm item, or null when the domain has no farm composite or an argument is null;
	 * the caller uses null to skip adding the domain.
	 */
	private TargetItem processWebLogicDomainParents( String wldName,
			TargetItem fpfTargetItem) throws TargetException
	{
		m_logger.fine("FabrTargetData:processWebLogicDomainParents()");
		if (wldName == null || fpfTargetItem == null)
		{
			m_logger.fine("FabrTargetData:processWebLogicDomainParents() null argument");
			return null;
		}
		TargetItem farmTargetItem = null;
		// find the farm containing the domain
		String farmName = "INIT";
		Collection<TargetInstance> wldComps = getTargetManager().getComposites(
				wldName, "weblogic_domain", getRepConn());
		// Only the first oracle_ias_farm composite is used. Its members are filled in before the
		// farm is attached under the product family.
		for (TargetInstance wldComp : wldComps)
		{
			if (!wldComp.getType().equals("oracle_ias_farm"))
			{
				continue;
			}
			String farmTypeDisplayName = wldComp.getTypeDisplayName();
			farmName = wldComp.getName();
			String farmDisplayName = wldComp.getDisplayName();
			m_logger.fine("FabrTargetData:processWebLogicDomainParents() farmTypeDisplayName="
					+ farmTypeDisplayName + ";farmName=" + farmName);
			m_logger.fine("FabrTargetData:processWebLogicDomainParents() farmDisplayName="
					+ farmDisplayName);
			farmTargetItem = generateTargetItem("oracle_ias_farm",
					farmTypeDisplayName, farmName, farmDisplayName);
			break;
		}
		if (farmTargetItem != null)
		{
			processFarmMembers(farmName, farmTargetItem);
			fpfTargetItem.getBackupDataAndTargetItem().add(farmTargetItem);
		}
		return farmTargetItem;
	}

	private void processFarmMembers(String farmName,
			TargetItem farmTargetItem) throws TargetException
	{
		m_logger.fine("FabrTargetData:processFarmMembers()");
		if (farmName == null || farmTargetItem == null)
		{
			m_logger.fine("FabrTargetData:processFarmMembers() null argument");
			return;
		}
		// Farm members are read through the farm's own type; the excluded types below are covered
		// elsewhere or not backed up.
		Collection<TargetInstance> farmMembers = getTargetManager().getMembers(
				farmName, "oracle_ias_farm", getRepConn());
		for (TargetInstance farmMember : farmMembers)
		{
			// WebLogic and J2EE application members are excluded
			if (farmMember.getType().equals("weblogic_domain")
					|| farmMember.getType().equals("weblogic_j2eeserver")
					|| farmMember.getType().equals("weblogic_cluster")
					|| farmMember.getType().equals("j2ee_application_cluster")
					|| farmMember.getType().equals("j2ee_application")
					|| farmMember.getType().equals("fusion_apps_cluster_app")
					|| farmMember.getType().equals("fusion_apps_j2ee_app"))
			{
				// skip it
				m_logger.fine("FabrTargetData:processFarmMembers() skip farm member of type "
						+ "WEBLOGIC_DOMAIN_TYPE");
				continue;
			}
			String farmAppType = farmMember.getType();
			String farmAppTypeDisplayName = farmMember.getTypeDisplayName();
			String farmAppName = farmMember.getName();
			String farmAppDisplayName = farmMember.getDisplayName();
			String farmAppHost = farmMember.getHost();
			String farmAppOracleHome = farmMember.getProperty(ORACLE_HOME);
			String farmAppOracleInstance = farmMember.getProperty(ORACLE_INSTANCE);
			m_logger.fine("FabrTargetData:processFarmMembers() farmAppType="
					+ farmAppType + ";farmAppTypeDisplayName="
					+ farmAppTypeDisplayName);
			m_logger.fine("FabrTargetData:processFarmMembers() farmAppName="
					+ farmAppName + ";farmAppDisplayName="
					+ farmAppDisplayName);
			m_logger.fine("FabrTargetData:processFarmMembers() farmAppHost="
					+ farmAppHost);
			m_logger.fine("FabrTargetData:processFarmMembers() farmAppOracleHome"
					+ farmAppOracleHome + ";farmAppOracleInstance="
					+ farmAppOracleInstance);
			TargetItem farmAppTargetItem = generateTargetItem(farmAppType,
					farmAppTypeDisplayName, farmAppName, farmAppDisplayName);
			// Each remaining member gets OracleHome and OracleInstance entries from its target
			// properties, both on its host. A missing property yields an empty path, which
			// generateBackupData turns into a non-explicit entry.
			BackupData backupData = generateBackupData(ORACLE_HOME,
					farmAppOracleHome, farmAppHost, false, getIsShared(),
					getExplicitBackup());
			farmAppTargetItem.getBackupDataAndTargetItem().add(backupData);
			backupData = generateBackupData(ORACLE_INSTANCE,
					farmAppOracleInstance, farmAppHost, false, getIsShared(),
					getExplicitBackup());
			farmAppTargetItem.getBackupDataAndTargetItem().add(backupData);
			farmTargetItem.getBackupDataAndTargetItem().add(farmAppTargetItem);
		}
	}

	private TargetItem generateTargetItem(String targetType,
			String targetTypeDisplay, String targetName, String targetNameDisplay)
	{
		// Creates a bare item; callers attach children through getBackupDataAndTargetItem.
		ObjectFactory backupSpecObjectFactory = new ObjectFactory();
		TargetItem targetItem = backupSpecObjectFactory.createTargetItem();
		targetItem.setTargetType(targetType);
		targetItem.setTypeDisplayName(targetTypeDisplay);
		targetItem.setTargetName(targetName);
		targetItem.setDisplayName(targetNameDisplay);
		return targetItem;
	}

	private BackupData generateBackupData(String name, String path,
			String host, boolean isDB, boolean isShared, boolean explicitBackup)
	{
		ObjectFactory backupSpecObjectFactory = new ObjectFactory();
		BackupData backupData = backupSpecObjectFactory.createBackupData();
		backupData.setName(name);
		// A null path is stored as "", so later length checks and comparisons on entries need no
		// null test.
		if (path == null)
		{
			m_logger.fine("FabrTargetData:generateBackupData() path is null, setting to empty string");
			path = "";
		}
		backupData.setPath(path);
		backupData.setHost(host);
		backupData.setIsDB(isDB);
		backupData.setIsShared(isShared);
		// non-db targets with no path = do not backup
		if (!isDB && path.length() == 0)
		{
			backupData.setExplicitBackup(false);
		}
		// when special path names have been provided, only set explicit backup
		// for the backupData matching the name
		else if (!isDB && getSpecialPathNames() != null)
		{
			// Each non-matching name resets the flag to the caller's value, so the result is the
			// caller's value unless some name matches. A match returns at once with explicit true;
			// in config mode, "DOMAIN_HOME" gives true while "MiddlewareHome" gives false.
			for (String specialPathName : getSpecialPathNames())
			{
				if (specialPathName.equals(name))
				{
					backupData.setExplicitBackup(true);
					backupData.setImplicitBackup(getImplicitBackup());
					return backupData;
				}
				backupData.setExplicitBackup(explicitBackup);
			}
		}
		else
		{
			backupData.setExplicitBackup(explicitBackup);
		}
		// Reached for database entries, empty paths and non-matching names alike; the implicit
		// flag always comes from the instance field.
		backupData.setImplicitBackup(getImplicitBackup());
		return backupData;
	}

	// further process the output to eliminate duplicate backups (complete
	// backup)
	// the first backup result found in backupFile is used to keep the
	// backup
	// the second backup result found is set to IMA-only backup
	private BackupSpec processDuplicateBackups(BackupSpec backupSpec)
	{
		m_logger.fine("FabrTargetData:processDuplicateBackups()");
		if (backupSpec == null)
		{
			m_logger.fine("FabrTargetData:processDuplicateBackups() null argument");
			return backupSpec;
		}
		ObjectListType backupSpecObjectList = backupSpec.getObjectList();
		if (backupSpecObjectList != null)
		{
			// Walks entries in tree order; each explicit non-database entry with a path becomes
			// the reference for one full pass. For "/u01/a" followed by "/u01/a/b", the first gets
			// ID "1" and the second becomes implicit with ID "1"; being no longer explicit, the
			// second is skipped as a reference.
			List<TargetItem> targetItems = backupSpecObjectList.getTargetItem();
			for (int i = 0; i < targetItems.size(); i++)
			{
				TargetItemType targetItem = targetItems.get(i);
				processDuplicateFileTargetItem(backupSpec, targetItem);
			}
		}
		return backupSpec;
	}

	private void processDuplicateFileTargetItem(BackupSpec backupSpec,
			TargetItemType targetItem)
	{
		m_logger.fine("FabrTargetData:processDuplicateFileTargetItem()");
		if (targetItem == null)
		{
			m_logger.fine("FabrTargetData:processDuplicateFileTargetItem() null argument");
			return;
		}
		List children = targetItem.getBackupDataAndTargetItem();
		for (int j = 0; j < children.size(); j++)
		{
			if (children.get(j) instanceof BackupDataType)
			{
				// just compare the files being backed up
				BackupDataType backupData = (BackupDataType) children.get(j);
				if (!backupData.isExplicitBackup() || backupData.isIsDB())
				{
					continue;
				}
				if (backupData.getPath() == null ||
						backupData.getPath().length() <= 0)
				{
					continue;
				}
				// The reference is flagged comparePath so the comparison pass skips it, and it
				// gets a fresh ID. The flag is cleared afterwards so the entry can itself be
				// compared against later references.
				backupData.setComparePath(true);
				setPathToBackup(backupData.getPath());
				String pathID = getUniqueID();
				backupData.setPathID(pathID);
				setPathIDToBackup(pathID);
				// do the comparison
				compareDuplicateBackups(backupSpec);
				// now unmark comparePath
				backupData.setComparePath(false);
			}
			else if (children.get(j) instanceof TargetItemType)
			{
				targetItem = (TargetItemType) children.get(j);
				processDuplicateFileTargetItem(backupSpec, targetItem);
			}
		}
	}
	/**
	 * Runs one comparison pass over the whole spec. It reads m_pathToBackup and m_pathIDToBackup,
	 * so those must already hold the reference.
	 */
	public BackupSpec compareDuplicateBackups(BackupSpec backupSpec)
	{
		m_logger.fine("FabrTargetData:compareDuplicateBackups()");
		if (backupSpec == null)
		{
			m_logger.fine("FabrTargetData:compareDuplicateBackups() null argument");
			return backupSpec;
		}
		ObjectListType backupSpecObjectList = backupSpec.getObjectList();
		if (backupSpecObjectList != null)
		{
			List<TargetItem> targetItems = backupSpecObjectList.getTargetItem();
			for (int i = 0; i < targetItems.size(); i++)
			{
				TargetItemType targetItem = targetItems.get(i);
				compareDuplicateFileTargetItem(backupSpec, targetItem);
			}
		}
		return backupSpec;
	}
	private void compareDuplicateFileTargetItem(BackupSpec backupSpec,
			TargetItemType targetItem)
	{
		m_logger.fine("FabrTargetData:compareDuplicateFileTargetItem()");
		if (targetItem == null)
		{
			m_logger.fine("FabrTargetData:compareDuplicateFileTargetItem() null argument");
			return;
		}
		List children = targetItem.getBackupDataAndTargetItem();
		for (int j = 0; j < children.size(); j++)
		{
			if (children.get(j) instanceof BackupDataType)
			{
				// just compare the files being backed up
				BackupDataType backupData = (BackupDataType) children.get(j);
				// Candidates are every file entry, explicit or not and on any host; only databases
				// and the current reference are exempt.
				if (backupData.isIsDB())
				{
					continue;
				}
				// comparison already completed when setting pathIDs
				// skip
				if (backupData.isComparePath())
				{
					m_logger.fine("FabrTargetData:compareDuplicateFileTargetItem() skip");
					continue;
				}
				String name = backupData.getName();
				String path = backupData.getPath();
				if (name != null && path != null)
				{
					m_logger.fine("Process Duplicates name=" + name + " path="
							+ path);
				}
				if (path != null && path.length() > 0)
				{
					String pathToBackup = getPathToBackup();
					// The match is a prefix test on whole directory names. With reference "/u01/a", an entry
					// at "/u01/a/b" on any host becomes implicit and takes the reference's pathID.
					if (pathToBackup != null && pathToBackup.length() > 0 &&
							isSameOrSubPath(path, pathToBackup))
					{
						m_logger.fine("FabrTargetData:compareDuplicateFileTargetItem() "
								+ "Path different than pathToBackup, name=" + name	+
								" path=" + path);
						// set imaOnly - (backup saved on previous file backed up by
						// another IMA)
						backupData.setExplicitBackup(false);
						backupData.setImplicitBackup(true);
						// assign same pathID for implicitly backed up files (multiple
						// IMA from same path)
						String matchedPathID = backupData.getPathID();
						// A matched entry that already carries an ID was an earlier reference or
						// one of its matches. Every implicit entry with that old ID, itself
						// included, is renamed: "/u01/a/b" with ID "1" followed by reference
						// "/u01/a" with ID "2" moves the whole group to "2".
						if (matchedPathID != null && matchedPathID.length() > 0)
						{
							changePathIDs(backupSpec, matchedPathID,
									getPathIDToBackup());
						}
						else
						{
							backupData.setPathID(getPathIDToBackup());
						}
					}
				}
			}
			else if (children.get(j) instanceof TargetItemType)
			{
				targetItem = (TargetItemType) children.get(j);
				compareDuplicateFileTargetItem(backupSpec, targetItem);
			}
		}
	}

	/**
	 * Renames sourcePathID to destPathID on every implicit non-database entry across the spec,
	 * skipping the current reference.
	 */
	public BackupSpec changePathIDs(BackupSpec backupSpec,
			String sourcePathID, String destPathID)
	{
		m_logger.fine("FabrTargetData:changePathIDs()");
		if (backupSpec == null)
		{
			m_logger.fine("FabrTargetData:changePathIDs() null argument");
			return backupSpec;
		}
		ObjectListType backupSpecObjectList = backupSpec.getObjectList();
		if (backupSpecObjectList != null)
		{
			List<TargetItem> targetItems = backupSpecObjectList.getTargetItem();
			for (int i = 0; i < targetItems.size(); i++)
			{
				TargetItemType targetItem = targetItems.get(i);
				changePathIDs(backupSpec, targetItem, sourcePathID, destPathID);
			}
		}
		return backupSpec;
	}
	private void changePathIDs(BackupSpec backupSpec, TargetItemType targetItem,
			String sourcePathID, String destPathID)
	{
		m_logger.fine("FabrTargetData:changePathIDs()");
		if (targetItem == null)
		{
			m_logger.fine("FabrTargetData:changePathIDs() null argument");
			return;
		}
		List children = targetItem.getBackupDataAndTargetItem();
		for (int j = 0; j < children.size(); j++)
		{
			if (children.get(j) instanceof BackupDataType)
			{
				// just compare the files being backed up
				BackupDataType backupData = (BackupDataType) children.get(j);
				// Only implicit entries are renamed, so a reference that still holds the source ID
				// keeps it unless it was just demoted.
				if (!backupData.isImplicitBackup())
				{
					continue;
				}
				if (backupData.isIsDB())
				{
					continue;
				}
				// comparison already completed when setting pathIDs
				// skip
				if (backupData.isComparePath())
				{
					m_logger.fine("FabrTargetData:changePathIDs() skip");
					continue;
				}
				String pathID = backupData.getPathID();
				if (pathID != null && pathID.length() > 0 &&
						pathID.equals(sourcePathID))
				{
					backupData.setPathID(destPathID);
				}
			}
			else if (children.get(j) instanceof TargetItemType)
			{
				targetItem = (TargetItemType) children.get(j);
				changePathIDs(backupSpec, targetItem, sourcePathID, destPathID);
			}
		}
	}

	/**
	 * Sets explicit and implicit on every non-database entry to the given values, clears its path
	 * ID and restarts the ID counter. Database entries keep their flags.
	 */
	public BackupSpec resetWhatToBackup(BackupSpec backupSpec, boolean explicitBackup,
			boolean implicitBackup)
	{
		m_logger.fine("FabrTargetData:resetWhatToBackup() explicit="
				+ explicitBackup + " implicit=" + implicitBackup);
		if (backupSpec == null)
		{
			m_logger.fine("FabrTargetData:resetWhatToBackup() null argument");
			return backupSpec;
		}
		// reset the uniqueID
		resetUniqueID();
		ObjectListType backupSpecObjectList = backupSpec.getObjectList();
		if (backupSpecObjectList != null)
		{
			List<TargetItem> targetItems = backupSpecObjectList.getTargetItem();
			for (int i = 0; i < targetItems.size(); i++)
			{
				TargetItemType targetItem = targetItems.get(i);
				resetWhatToBackupFileTargetItem(targetItem, explicitBackup,
						implicitBackup);
			}
		}
		return backupSpec;
	}

	private void resetWhatToBackupFileTargetItem(TargetItemType targetItem,
			boolean explicitBackup, boolean implicitBackup)
	{
		m_logger.fine("FabrTargetData:resetWhatToBackupFileTargetItem()");
		if (targetItem == null)
		{
			m_logger.fine("FabrTargetData:resetWhatToBackupFileTargetItem() null argument");
			return;
		}
		List children = targetItem.getBackupDataAndTargetItem();
		for (int j = 0; j < children.size(); j++)
		{
			if (children.get(j) instanceof BackupDataType)
			{
				BackupDataType backupData = (BackupDataType) children.get(j);
				if (backupData.isIsDB())
				{
					continue;
				}
				backupData.setExplicitBackup(explicitBackup);
				backupData.setImplicitBackup(implicitBackup);
				backupData.setPathID("");
			}
			else if (children.get(j) instanceof TargetItemType)
			{
				targetItem = (TargetItemType) children.get(j);
				resetWhatToBackupFileTargetItem(targetItem, explicitBackup,
						implicitBackup);
			}
		}
	}

	private BackupSpec refineBackupDataForTarget(BackupSpec backupSpec,
			String targetName, String targetType)
	{
		m_logger.fine("FabrTargetData:refineBackupDataForTarget() ObjectList");
		if (backupSpec == null)
		{
			m_logger.fine("FabrTargetData:refineBackupDataForTarget() null argument");
			return backupSpec;
		}
		ObjectListType backupSpecObjectList = backupSpec.getObjectList();
		if (backupSpecObjectList != null)
		{
			List<TargetItem> targetItems = backupSpecObjectList.getTargetItem();
			for (int i = 0; i < targetItems.size(); i++)
			{
			    // only process the first one
				TargetItemType targetItem = targetItems.get(i);
				refineBackupDataForTarget(targetItem, targetName, targetType);
				break;
			}
		}
		return backupSpec;
	}

	/**
	 * Depth-first search for the first item with equal name and type. Its whole subtree is refined
	 * and the search stops; the boolean result lets parent loops stop too.
	 */
	private boolean refineBackupDataForTarget(TargetItemType targetItem,
			String targetNameToBackup, String targetTypeToBackup)
	{
		m_logger.fine("FabrTargetData:refineBackupDataForTarget() find match");
		boolean foundMatch = false;
		if (targetItem == null || targetNameToBackup == null ||
				targetTypeToBackup == null)
		{
			m_logger.fine("FabrTargetData:refineBackupDataForTarget() null argument");
			return foundMatch;
		}
		if (targetNameToBackup.equals(targetItem.getTargetName()) &&
				targetTypeToBackup.equals(targetItem.getTargetType()))
		{
			refineBackupDataForTarget(targetItem);
			foundMatch = true;
			return foundMatch;
		}
		List children = targetItem.getBackupDataAndTargetItem();
		for (int j = 0; j < children.size(); j++)
		{
			if (children.get(j) instanceof TargetItemType)
			{
				targetItem = (TargetItemType) children.get(j);
				foundMatch =
						refineBackupDataForTarget(targetItem, targetNameToBackup,
								targetTypeToBackup);
				if (foundMatch)
				{
					break;
				}
			}
		}
		return foundMatch;
	}

	private void refineBackupDataForTarget(TargetItemType targetItem)
	{
		m_logger.fine("FabrTargetData:refineBackupDataForTarget() found match");
		if (targetItem == null)
		{
			m_logger.fine("FabrTargetData:refineBackupDataForTarget() null argument");
			return;
		}
		List children = targetItem.getBackupDataAndTargetItem();
		for (int j = 0; j < children.size(); j++)
		{
			String path = "";
			String name = "";
			if (children.get(j) instanceof BackupDataType)
			{
				BackupDataType backupData = (BackupDataType) children.get(j);
				// Inside the matched subtree every database entry becomes explicit, empty-path
				// file entries are switched off, and file entries named in the special list are
				// switched on. Any other file entry keeps its current flag, which is off after a
				// reset.
				boolean isDB = backupData.isIsDB();
				// Paths are never null here because generateBackupData stores "" in place of null.
				path = backupData.getPath();
				name = backupData.getName();
				if (isDB)
				{
					m_logger.fine("FabrTargetData:refineBackupDataForTarget() explicitBackup=true for database");
					backupData.setExplicitBackup(true);
				}
				else if (!isDB)
				{
					// for no path set explicit backup FALSE
					if (path.length() == 0)
					{
						backupData.setExplicitBackup(false);
					}
					// set explicit backup for the special path names
					else if (getSpecialPathNames() != null)
					{
						for (String specialPathName : getSpecialPathNames())
						{
							if (specialPathName.equals(name))
							{
								m_logger.fine("FabrTargetData:refineBackupDataForTarget() explicitBackup"
										+ "=true for name,path=" + name + "," + path);
								backupData.setExplicitBackup(true);
								break;
							}
						}
					}
				}
			}
			else if (children.get(j) instanceof TargetItemType)
			{
				targetItem = (TargetItemType) children.get(j);
				refineBackupDataForTarget(targetItem);
			}
		}
	}

	private BackupSpec refineBackupDataForPath(BackupSpec backupSpec,
			String host, String path)
	{
		m_logger.fine("FabrTargetData:refineBackupDataForPath()");
		if (backupSpec == null)
		{
			m_logger.fine("FabrTargetData:refineBackupDataForPath() null argument");
			return backupSpec;
		}
		ObjectListType backupSpecObjectList = backupSpec.getObjectList();
		if (backupSpecObjectList != null)
		{
			List<TargetItem> targetItems = backupSpecObjectList.getTargetItem();
			for (int i = 0; i < targetItems.size(); i++)
			{
				TargetItemType targetItem = targetItems.get(i);
				refineBackupDataForPath(targetItem, host, path);
			}
		}
		return backupSpec;
	}

	private void refineBackupDataForPath(TargetItemType targetItem, String hostToBackup,
			String pathToBackup)
	{
		m_logger.fine("FabrTargetData:refineBackupDataForPath()");
		if (targetItem == null)
		{
			m_logger.fine("FabrTargetData:refineBackupDataForPath null argument");
			return;
		}
		List children = targetItem.getBackupDataAndTargetItem();
		for (int j = 0; j < children.size(); j++)
		{
			String host = "";
			String path = "";
			if (children.get(j) instanceof BackupDataType)
			{
				BackupDataType backupData = (BackupDataType) children.get(j);
				if (backupData.isIsDB())
				{
					continue;
				}
				path = backupData.getPath();
				host = backupData.getHost();
				// An empty-path entry is switched off. An exact host and path match is switched on
				// and ends the scan of this item's child list, so later children of the same item
				// are not visited for this pair.
				if (path.length() == 0)
				{
					backupData.setExplicitBackup(false);
				}
				else if (host.equals(hostToBackup) && path.equals(pathToBackup))
				{
					backupData.setExplicitBackup(true);
					break;
				}
			}
			else if (children.get(j) instanceof TargetItemType)
			{
				targetItem = (TargetItemType) children.get(j);
				refineBackupDataForPath(targetItem, hostToBackup, pathToBackup);
			}
		}
	}

	private BackupSpec refineBackupDataForDBTarget(BackupSpec backupSpec,
			String targetName, String targetType, boolean doBackup)
	{
		m_logger.fine("FabrTargetData:refineBackupDataForDBTarget()");
		if (backupSpec == null)
		{
			m_logger.fine("FabrTargetData:refineBackupDataForDBTarget() null argument");
			return backupSpec;
		}
		ObjectListType backupSpecObjectList = backupSpec.getObjectList();
		if (backupSpecObjectList != null)
		{
			List<TargetItem> targetItems = backupSpecObjectList.getTargetItem();
			for (int i = 0; i < targetItems.size(); i++)
			{
				TargetItemType targetItem = targetItems.get(i);
				refineBackupDataForDBTarget(targetItem, targetName, targetType,
						doBackup);
			}
		}
		return backupSpec;
	}

	private void refineBackupDataForDBTarget(TargetItemType targetItem,
			String targetNameToModify, String targetTypeToModify, boolean doBackup)
	{
		m_logger.fine("FabrTargetData:refineBackupDataForDBTarget()");
		if (targetItem == null)
		{
			m_logger.fine("FabrTargetData:refineBackupDataForDBTarget null argument");
			return;
		}
		List children = targetItem.getBackupDataAndTargetItem();
		for (int j = 0; j < children.size(); j++)
		{
			if (children.get(j) instanceof BackupDataType)
			{
				BackupDataType backupData = (BackupDataType) children.get(j);
				if (!backupData.isIsDB())
				{
					continue;
				}
				// The test is on the item holding the entry. Only database entries directly under
				// an item with equal name and type change, and the first one ends that item's
				// scan; every matching item in the spec is updated, since the walk does not stop
				// at a match.
				if (targetNameToModify.equals(targetItem.getTargetName()) &&
						targetTypeToModify.equals(targetItem.getTargetType()))
				{
					backupData.setExplicitBackup(doBackup);
					break;
				}
			}
			else if (children.get(j) instanceof TargetItemType)
			{
				targetItem = (TargetItemType) children.get(j);
				refineBackupDataForDBTarget(targetItem, targetNameToModify,
						targetTypeToModify, doBackup);
			}
		}
	}

	/**
	 * Reads only the given spec, not instance state. Returns null when an argument is null, when
	 * the spec has no object list, or when the name list reads as null.
	 */
	public static oracle.sysman.ha.fabr.pojo.jaxb.ObjectListType buildDatabaseObjectList(
			BackupSpec backupSpec, String dbGUID, String hostGUID, Connection repConn)
		throws EMCredentialException, SQLException
	{
		m_logger.fine("FabrTargetData:buildDatabaseObjectList()");
		if (backupSpec == null || dbGUID == null || hostGUID == null || repConn == null)
		{
			m_logger.fine("FabrTargetData:buildDatabaseObjectList() argument is null");
			return null;
		}
		//  generate the objectFactory
		oracle.sysman.ha.fabr.pojo.jaxb.ObjectFactory sbrmObjectFactory =
				new oracle.sysman.ha.fabr.pojo.jaxb.ObjectFactory();
		//  create the main element and set required sub-elements
		oracle.sysman.ha.fabr.pojo.jaxb.ObjectListType sbrmObjectList =
				sbrmObjectFactory.createObjectListType();
		sbrmObjectList.setExecutionMode(EXECUTION_MODE_SEQUENTIAL);
		sbrmObjectList.setStopOnError(false);
		// add target items to the objectnametype list
		ObjectListType backupSpecObjectList = backupSpec.getObjectList();
		if (backupSpecObjectList != null)
		{
			List<TargetItem> targetItems = backupSpecObjectList.getTargetItem();
			// Every explicit database entry anywhere in the tree becomes one object name, in tree
			// order, and all of them use the same dbGUID and hostGUID credentials.
			for (int i = 0; i < targetItems.size(); i++)
			{
				TargetItemType targetItem = targetItems.get(i);
				processDatabaseTargetItem(sbrmObjectList, targetItem, dbGUID,
						hostGUID, repConn);
			}
			if (sbrmObjectList.getObjectName() != null)
			{
				return sbrmObjectList;
			}
		}
		return null;
	}

	private static void processDatabaseTargetItem( oracle.sysman.ha.fabr.pojo.jaxb.ObjectListType sbrmObjectList,
			TargetItemType targetItem, String dbGUID,
			String hostGUID, Connection repConn) throws EMCredentialException,
			SQLException
	{
		m_logger.fine("FarbrTargetData:processDatabaseTargetItem()");
		if (targetItem == null || dbGUID == null ||
				hostGUID == null || repConn == null)
		{
			m_logger.fine("FabrTargetData:processDatabaseTargetItem() argument is null");
			return;
		}
		String targetName = targetItem.getTargetName();
		String targetType = targetItem.getTargetType();
		List children = targetItem.getBackupDataAndTargetItem();
		for (int j = 0; j < children.size(); j++)
		{
			if (children.get(j) instanceof BackupDataType)
			{
				BackupDataType backupData = (BackupDataType) children.get(j);
				ObjectNameType objectName = processDatabaseBackupData(targetName,
						targetType, backupData, dbGUID, hostGUID, repConn);
				if (objectName != null)
				{
					sbrmObjectList.getObjectName().add(objectName);
				}
			}
			else if (children.get(j) instanceof TargetItemType)
			{
				targetItem = (TargetItemType) children.get(j);
				processDatabaseTargetItem(sbrmObjectList, targetItem, dbGUID,
						hostGUID, repConn);
			}
		}
	}

	private static ObjectNameType processDatabaseBackupData( String targetName, String targetType,
			BackupDataType backupData, String dbGUID, String hostGUID,
			Connection repConn) throws EMCredentialException, SQLException
	{
		m_logger.fine("FabrTargetData:processDatabaseBackupData()");
		if (targetName == null || targetType == null || backupData == null ||
				dbGUID == null || hostGUID == null || repConn == null)
		{
			m_logger.fine("FabrTargetData:processDatabaseBackupData() argument is null");
			return null;
		}
		// generate the objectFactory
		oracle.sysman.ha.fabr.pojo.jaxb.ObjectFactory sbrmObjectFactory =
				new oracle.sysman.ha.fabr.pojo.jaxb.ObjectFactory();
		boolean isDB = backupData.isIsDB();
		// Entries that are not databases or not explicit yield null and are skipped by the caller.
		if (backupData.isExplicitBackup() && isDB)
		{
			// create the object name type object and set required sub-elements
			ObjectNameType objectName = sbrmObjectFactory.createObjectNameType();
			objectName.setType(OBJECT_NAME_DATABASE_TYPE);
			objectName.setStopOnError(false);
			// create the database type and set required sub-elements
			DatabaseType database =
					sbrmObjectFactory.createDatabaseType();
			database.setTargetName(targetName);
			database.setTargetType(targetType);
			// get the database target properties
			HashMap dbProperties =
					FabrUtil.getDatabaseProperties(targetName, targetType, repConn);
			// Without a property map the database keeps only name, type, scope and credentials,
			// and no connect string.
			if (dbProperties != null)
			{
				// set other DB properties
				String propValue;
				String host = "";
				String port = "";
				String sid = "";
				propValue = (String) dbProperties.get(ORACLE_HOME);
				if (propValue != null)
				{
					database.setDBOracleHome(propValue);
				}
				propValue = (String) dbProperties.get("DBName");
				if (propValue != null)
				{
					database.setDbName(propValue);
					database.setAnnotation(propValue);
				}
				propValue = (String) dbProperties.get("MachineName");
				if (propValue != null)
				{
					host = propValue;
				}
				propValue = (String) dbProperties.get("Port");
				if (propValue != null)
				{
					port = propValue;
				}
				propValue = (String) dbProperties.get("SID");
				if (propValue != null)
				{
					database.setSID(propValue);
					sid = propValue;
				}
				// Missing parts stay empty: MachineName "dbhost", Port "5000" and no SID give
				// "dbhost:5000:".
				database.setConnectString(host + ":" + port + ":" + sid);
			}
			ScopeTypeImpl scope =
					(ScopeTypeImpl) sbrmObjectFactory
							.createScopeType();
			scope.setType(BACKUP_SCOPE_WHOLE_DB);
			scope.setValue("");
			database.setScope(scope);
			database.setDBHostCredentials(FabrUtil.buildDBHostCredentials(
					dbGUID, hostGUID));
			objectName.setDatabase(database);
			return objectName;
		}
		return null;
	}

	/**
	 * Unlike the database list, a single filelist object name collects every explicit file entry.
	 * A null hostCredGuid leaves hosts without credentials.
	 */
	public static oracle.sysman.ha.fabr.pojo.jaxb.ObjectListType buildFileObjectList(
			BackupSpec backupSpec, Connection repConn, String hostCredGuid )
		throws FabrException, SQLException, EMCredentialException
	{
		m_logger.fine("FabrTargetData:buildFileObjectList()");
		if (backupSpec == null || repConn == null)
		{
			m_logger.fine("FabrTargetData:buildFileObjectList() argument is null");
			return null;
		}
		//  generate the objectFactory
		oracle.sysman.ha.fabr.pojo.jaxb.ObjectFactory sbrmObjectFactory =
				new oracle.sysman.ha.fabr.pojo.jaxb.ObjectFactory();
		//  create the main element and set required sub-elements
		oracle.sysman.ha.fabr.pojo.jaxb.ObjectListType sbrmObjectList =
				sbrmObjectFactory.createObjectListType();
		sbrmObjectList.setExecutionMode(EXECUTION_MODE_SEQUENTIAL);
		sbrmObjectList.setStopOnError(false);
		// create the object name type object and set required sub-elements
		ObjectNameType objectName = sbrmObjectFactory.createObjectNameType();
		objectName.setType(OBJECT_NAME_FILELIST_TYPE);
		objectName.setStopOnError(false);
		//  create the filelist type
		FileListType fileList = sbrmObjectFactory.createFileListType();
		// add target items to the filelist list
		ObjectListType backupSpecObjectList = backupSpec.getObjectList();
		if (backupSpecObjectList != null)
		{
			List<TargetItem> targetItems = backupSpecObjectList.getTargetItem();
			for (int i = 0; i < targetItems.size(); i++)
			{
				TargetItemType targetItem = targetItems.get(i);
				// Recurses through the whole tree, adding one backup files element per explicit
				// file entry in tree order.
				processFileTargetItem(fileList, targetItem, repConn, hostCredGuid);
			}
			// set the objects into the list
			if (fileList.getBackupFiles() != null)
			{
				objectName.setFileList(fileList);
				sbrmObjectList.getObjectName().add(objectName);
				return sbrmObjectList;
			}
		}
		return null;
	}

	private static void processFileTargetItem(FileListType fileList,
			TargetItemType targetItem, Connection repConn, String hostCredGuid )
		throws FabrException, SQLException, EMCredentialException
	{
		m_logger.fine("FabrTargetData:processFileTargetItem()");
		if (fileList == null || targetItem == null || repConn == null)
		{
			m_logger.fine("FabrTargetData:processFileTargetItem() argument is null");
			return;
		}
		List children = targetItem.getBackupDataAndTargetItem();
		for (int j = 0; j < children.size(); j++)
		{
			if (children.get(j) instanceof BackupDataType)
			{
				BackupDataType backupData = (BackupDataType) children.get(j);
				BackupFilesType backupFiles = processFileBackupData(backupData,
						repConn, hostCredGuid);
				if (backupFiles != null)
				{
					fileList.getBackupFiles().add(backupFiles);
				}
			}
			else if (children.get(j) instanceof TargetItemType)
			{
				targetItem = (TargetItemType) children.get(j);
				processFileTargetItem(fileList, targetItem, repConn, hostCredGuid);
			}
		}
	}

	private static BackupFilesType processFileBackupData(BackupDataType backupData,
			Connection repConn, String hostCredGuid)
		throws FabrException, SQLException, EMCredentialException
	{
		m_logger.fine("FabrTargetData:processFileBackupData()");
		if (backupData == null || repConn == null)
		{
			m_logger.fine("FabrTargetData:processFileBackupData() argument is null");
			return null;
		}
		//  generate the objectFactory
		oracle.sysman.ha.fabr.pojo.jaxb.ObjectFactory sbrmObjectFactory =
				new oracle.sysman.ha.fabr.pojo.jaxb.ObjectFactory();
		boolean isDB = backupData.isIsDB();
		// Only explicit file entries are written, so entries the duplicate pass made implicit are
		// covered by their reference's path instead of appearing twice.
		if (backupData.isExplicitBackup() && !isDB)
		{
			String name = backupData.getName();
			String hostName = backupData.getHost();
			String path = backupData.getPath();
			m_logger.fine("FabrTargetData:processFileBackupData() backup name="
					+ name + " path=" + path);
			// create the backup files type and set required sub-elements
			BackupFilesType backupFiles = sbrmObjectFactory.createBackupFilesType();
			backupFiles.setAnnotation(name);
			backupFiles.setFusionDir(true);
			// get the host destination client name from repository
			HostType host = sbrmObjectFactory.createHostType();
			// The host name is translated through the repository; a null result becomes an empty
			// name rather than dropping the entry.
			String osbHostName = FabrUtil.convertHostNameToOSBClientName(hostName, repConn);
			host.setName(osbHostName != null ? osbHostName : "");
			host.setIncludeList(path);
			// attach the host credentials when a credential guid is given
			EMCredentialsType emCreds =
					(EMCredentialsTypeImpl) sbrmObjectFactory.createEMCredentialsType();
			HostCredentialsTypeImpl hostCred =
					(HostCredentialsTypeImpl) sbrmObjectFactory.createHostCredentialsType();
			// The credential objects are created every time but attached only when a guid is
			// given; the same credential name then goes on every host.
			if (hostCredGuid != null)
			{
				emCreds.setCredentialName( hostCredGuid );
				hostCred.setEMCredentials(emCreds);
				host.setHostCredentials(hostCred);
			}
			backupFiles.getHost().add(host);
			return backupFiles;
		}
		return null;
	}

	/**
	 * Wraps the list in the root element and serializes it with a parser bound to the
	 * backupSpecJaxb package; returns null for null input.
	 */
	public static String getSBRMObjectListXML(
			oracle.sysman.ha.fabr.pojo.jaxb.ObjectListType objectList) throws FabrException
	{
		m_logger.fine("FabrTargetData:getSBRMObjectListXML()");
		if (objectList == null)
		{
			m_logger.fine("FabrTargetData:getSBRMObjectListXML() argument is null");
			return null;
		}
		oracle.sysman.ha.fabr.pojo.jaxb.ObjectFactory sbrmObjectFactory =
				new oracle.sysman.ha.fabr.pojo.jaxb.ObjectFactory();
		SBRMObjectList sbrmObjectList = sbrmObjectFactory.createSBRMObjectList();
		sbrmObjectList.setObjectList(objectList);
		// generate the output
		FabrParser parser = new FabrParser(
				"oracle.sysman.ha.fabr.pojo.backupSpecJaxb");
		String myXml = parser.getSbrmObjectListXML(sbrmObjectList);
		return myXml;
	}

	/**
	 * Name and type pair consumed by refineBackupDataForTargets. As an inner class it needs an
	 * enclosing instance, for example data.new TargetData(name, type).
	 */
	public class TargetData
	{
		private String m_targetName;
		private String m_targetType;

		public TargetData()
		{ }

		public TargetData( String targetName, String targetType )
		{
			m_targetName = targetName;
			m_targetType = targetType;
		}

		public void setTargetName( String targetName)
		{
			this.m_targetName = targetName;
		}

		public String getTargetName()
		{
			return m_targetName;
		}

		public void setTargetType( String targetType)
		{
			this.m_targetType = targetType;
		}

		public String getTargetType()
		{
			return m_targetType;
		}

	}

	/**
	 * Host and path pair for refineBackupDataForPaths. Both must equal an entry's stored strings
	 * exactly, since no path normalization is applied.
	 */
	public class PathData
	{
		private String m_host;
		private String m_path;

		public PathData()
		{ }

		public PathData( String host, String path )
		{
			m_host = host;
			m_path = path;
		}

		public void setHost( String host)
		{
			this.m_host = host;
		}

		public String getHost()
		{
			return m_host;
		}

		public void setPath( String path)
		{
			this.m_path = path;
		}

		public String getPath()
		{
			return m_path;
		}
	}

		/**
		 * Delegates to the domain targets holder created with this object.
		 */
		public List<FabrWeblogicDomain> getFabrWeblogicDomains()
		{
			return m_fabrWeblogicDomainTargets.getAllWeblogicDomains();
		}

		/**
		 * Returns the map's live values view, in ascending key order.
		 */
		public Collection<FabrOpmnTarget> getFabrOpmnTargets()
		{
			return m_opmnTargetMap.values();
		}
}
