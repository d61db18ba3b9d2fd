/*
 * Static helpers for a virtualization service that query repository views, check target
 * privileges, keep the CLOUD_SWLIB_USER password in the credential store and read assembly
 * deployment configuration trees. The manager-name and pool lookups take their connection from
 * EMSecurityContext. The other queries run on a connection the caller passes in, and
 * getDiscoverTargetInfo and getAssociatedTarget close that connection when they finish.
 * setSwLibContext installs the provisioning context that the software library storage manager
 * needs, and isSwLibConfigured calls it before touching storage. The configuration walkers expect
 * a root node that is either a collection or a single virtual system; a collection's children are
 * master configs with referenced guest configs, or single virtual system configs.
 */
package oracle.sysman.vt.service.common.util;

import java.net.URL;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLFragmentTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.TargetFilterBindVariable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.EMPermission;
import oracle.sysman.emSDK.sec.authz.perms.TargetPermission;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.InvalidTargetException;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class VtServiceUtil {
    /**
     * Set once when the class is initialized, from the credential service of the security context
     * current at that moment.
     */
    private static EMCredentialService credentialService;
   
	
    static {
        // Runs once at class initialization. Static initializers run in textual order, so this
        // block runs before the logger field below is assigned and must not use logger.
        EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();
        credentialService =  EMSecurityContext.getCredentialService();
    };

    /**
     * Shared by the anonymous provisioning context built in setSwLibContext and by
     * getInitialAssemblyVMsVnics.
     */
    private static Logger logger = Logger.getLogger(VtServiceUtil.class);

    /**
     * Binds the member target name and then the member type. Returns the name of each
     * 'oracle_vm_manager' aggregate that has that member in the flattened membership view.
     */
    private static final String GET_OVMMANAGER_NAME_FOR_GVM = "SELECT OVMM.AGGREGATE_TARGET_NAME POVM_MANAGER_TARGET_NAME "
	    + "FROM MGMT$TARGET_FLAT_MEMBERS OVMM " + "WHERE OVMM.AGGREGATE_TARGET_TYPE='oracle_vm_manager' AND "
	    + "OVMM.MEMBER_TARGET_NAME=? AND OVMM.MEMBER_TARGET_TYPE=?";
    /**
     * Takes one bind, a guest GUID as hex text that HEXTORAW turns into a raw value for the GUID
     * comparison. The member type is fixed in the text, so no type bind is needed. Returns the
     * pool's name and GUID.
     */
    private static final String GET_POOL_INFO_FOR_GVM = "SELECT VSP.AGGREGATE_TARGET_NAME PVSP_TARGET_NAME, "
	    + "VSP.AGGREGATE_TARGET_GUID PVSP_TARGET_GUID " + "FROM MGMT$TARGET_FLAT_MEMBERS VSP "
	    + "WHERE VSP.AGGREGATE_TARGET_TYPE='oracle_vm_server_pool' AND "
	    + "VSP.MEMBER_TARGET_TYPE='oracle_vm_guest' AND VSP.MEMBER_TARGET_GUID=HEXTORAW(?)";
    /**
     * Same text as GET_OVMMANAGER_NAME_FOR_VSP. Both bind a hex GUID first and the member type
     * second.
     */
    private static final String GET_OVMMANAGER_NAME_FOR_VS = "SELECT OVMM.AGGREGATE_TARGET_NAME POVM_MANAGER_TARGET_NAME "
	    + "FROM MGMT$TARGET_FLAT_MEMBERS OVMM "
	    + "WHERE OVMM.AGGREGATE_TARGET_TYPE='oracle_vm_manager' AND OVMM.MEMBER_TARGET_GUID=HEXTORAW(?) AND OVMM.MEMBER_TARGET_TYPE=?";
    private static final String GET_OVMMANAGER_NAME_FOR_VSP = "SELECT OVMM.AGGREGATE_TARGET_NAME POVM_MANAGER_TARGET_NAME "
	    + "FROM MGMT$TARGET_FLAT_MEMBERS OVMM "
	    + "WHERE OVMM.AGGREGATE_TARGET_TYPE='oracle_vm_manager' AND OVMM.MEMBER_TARGET_GUID=HEXTORAW(?) AND OVMM.MEMBER_TARGET_TYPE=?";
    /**
     * Aliases the result column PARENT_TARGET_NAME rather than POVM_MANAGER_TARGET_NAME.
     * getOVMManagerNameForZoneByName reads column 1 by position, so it does not depend on the
     * alias.
     */
    private static final String GET_OVMMANAGER_NAME_FOR_ZONE_NAME = "SELECT OVMM.AGGREGATE_TARGET_NAME PARENT_TARGET_NAME "
	    + "FROM MGMT$TARGET_FLAT_MEMBERS OVMM "
	    + "WHERE OVMM.AGGREGATE_TARGET_TYPE='oracle_vm_manager' AND OVMM.MEMBER_TARGET_NAME=? AND OVMM.MEMBER_TARGET_TYPE=?";
    /**
     * Lookup by name rather than GUID. The caller fixes the second bind to the server target type.
     */
    private static final String GET_OVMMANAGER_NAME_FOR_VS_NAME = "SELECT OVMM.AGGREGATE_TARGET_NAME POVM_MANAGER_TARGET_NAME "
	    + "FROM MGMT$TARGET_FLAT_MEMBERS OVMM "
	    + "WHERE OVMM.AGGREGATE_TARGET_TYPE='oracle_vm_manager' AND OVMM.MEMBER_TARGET_NAME=? AND OVMM.MEMBER_TARGET_TYPE=?";
    /**
     * Lookup by name. getOVMManagerNameForVSPByName binds 'oracle_vm_server_pool' as the member
     * type.
     */
    private static final String GET_OVMMANAGER_NAME_FOR_VSP_NAME = "SELECT OVMM.AGGREGATE_TARGET_NAME POVM_MANAGER_TARGET_NAME "
	    + "FROM MGMT$TARGET_FLAT_MEMBERS OVMM "
	    + "WHERE OVMM.AGGREGATE_TARGET_TYPE='oracle_vm_manager' AND OVMM.MEMBER_TARGET_NAME=? AND OVMM.MEMBER_TARGET_TYPE=?";

    /**
     * The credential GUID is kept in the ovm_manager_target_guid column of the row whose import_id
     * is the value bound by getVtSwlibUserPasswordGuid (0).
     */
    private static final String GET_VT_SWLIB_USER_CRED_GUID = "SELECT ovm_manager_target_guid FROM vt_imported_components where import_id = ?";
    /**
     * Positional insert with no column list, so its seven binds must follow the table's column
     * order exactly. saveVtSwlibUserCredential is the only code here that fills it.
     */
    private static final String SET_VT_SWLIB_USER_CRED_GUID = "INSERT INTO vt_imported_components VALUES(?,?,?,?,?,?,?)";

    private static final String VT_SWLIB_USER = "CLOUD_SWLIB_USER";
    /**
     * Anonymous PL/SQL block that hands the plain password to
     * vt_lifecycle.update_cloud_swlib_user_creds. saveVtSwlibUserCredential runs it before it
     * updates the credential store.
     */
    private static final String SET_VT_SWLIB_USER_PWD = "BEGIN vt_lifecycle.update_cloud_swlib_user_creds (?); END;";

    /**
     * Follows 'internal_contains' associations from the named container to 'oracle_vm_guest'
     * targets and joins each guest's 'ovf_element_id' property. The inner join drops guests that
     * lack that property row.
     */
    private static final String GET_CONTAINED_VM_TARGETS = "select b.target_name target_name,mtp.property_value property_value from GC_ASSOC_INSTANCES mi,mgmt_targets ax, "
	    + "mgmt_targets b, mgmt_target_properties mtp where mi.assoc_type in ('internal_contains') and ax.target_name = ? "
	    + "and ax.target_type= ? and mi.source_me_guid = ax.target_guid and mi.dest_me_guid = b.target_guid and "
	    + "b.target_type ='oracle_vm_guest' and mtp.target_guid = b.target_guid and mtp.property_name = 'ovf_element_id' ";
    /**
     * Same as GET_CONTAINED_VM_TARGETS plus a join to mgmt_availability, with current_status as
     * the third bind parameter.
     */
    private static final String GET_CONTAINED_VM_TARGETS_BASED_ON_STATUS = "select b.target_name target_name,mtp.property_value property_value from GC_ASSOC_INSTANCES mi,mgmt_targets ax, "
	    + "mgmt_targets b, mgmt_target_properties mtp, mgmt_availability mav where mi.assoc_type in ('internal_contains') and ax.target_name = ? "
	    + "and ax.target_type= ? and mi.source_me_guid = ax.target_guid and mi.dest_me_guid = b.target_guid and "
	    + "b.target_type ='oracle_vm_guest' and mtp.target_guid = b.target_guid and mtp.property_name = 'ovf_element_id' and "
	    + "b.target_guid = mav.target_guid and mav.current_status=?";
    
    /**
     * Follows 'app_composite_contains' associations from the named entity. Returns name, type and
     * GUID in that order, which getTargetCompositeContainedEntities reads by position.
     */
    private static final String GET_ASSOCIATED_COMPOSITE_CONTAINED_TARGETS=
    "SELECT GME2.ENTITY_NAME, GME2.ENTITY_TYPE, GME2.ENTITY_GUID "
    + "FROM GC_MANAGEABLE_ENTITIES GME1,  GC_MANAGEABLE_ENTITIES GME2 ," //$NON-NLS-1$
    + "GC_ASSOC_INSTANCES GAI "
    + "WHERE GME1.ENTITY_NAME=? AND GME1.ENTITY_TYPE=? AND "
    + "GAI.SOURCE_ME_GUID=GME1.ENTITY_GUID AND "
    + "GAI.ASSOC_TYPE='app_composite_contains' AND " //$NON-NLS-1$
    + " GME2.ENTITY_GUID=GAI.DEST_ME_GUID";
    
    /**
     * Status codes 0 through 6. getTargetInstanceAssociatedGuestVMs binds one of them to
     * mgmt_availability.current_status.
     */
    public static int VM_STATUS_DOWN=0;
    public static int VM_STATUS_UP=1;
    public static int VM_STATUS_ERROR=2;
    public static int VM_STATUS_AGENT_DOWN=3;
    public static int VM_STATUS_UNREACHABLE=4;
    public static int VM_STATUS_BLACKOUT=5;
    public static int VM_STATUS_UNKNOWN=6;
    public static int INVALID_VM_STATUS=953;
    

    /**
     * Builds the ProvisionContext before any software library call. The anonymous class's field
     * initializer captures EMExecutionContext when this method runs, so later
     * getRepositoryConnection and getCallerUsername calls use that captured context rather than
     * the caller's current one.
     */
    public static void setSwLibContext() {
	ProvisionContext provContext = new ProvisionContext() {
	    EMExecutionContext emContext = EMExecutionContext.getExecutionContext();

	    @Override
	    public Connection getRepositoryConnection() {
		try {
		    // A SQLException is logged, not rethrown, so callers of getRepositoryConnection get
		    // null when no connection is available.
		    return emContext.getConnection();
		} catch (SQLException sqe) {
		    logger.log(Level.SEVERE, "Error while getting connection ", sqe);
		}

		return null;
	    }

	    @Override
	    public String getCallerUsername() {
		return emContext.getEMUser();
	    }

	    // Left empty, so a rollback request made through this context has no effect here.
	    @Override
	    public void setRollbackOnly() {
	    }
	};
	ProvisioningRequest.setContext(provContext);
    }

    /**
     * Runs on the security-context connection and closes only the statement and result set, so the
     * context keeps ownership of the connection. The loop keeps the last row, so with several
     * managers the last one returned wins. There is no ORDER BY, so which manager that is depends
     * on the database. Returns null when no row matches, and SQLException propagates.
     */
    public static String getOVMManagerNameForGVM(String gvmName, String targetType) throws SQLException {
	PreparedStatement stmt = null;
	ResultSet rs1 = null;
	String ovmMgrName = null;
	try {
	    Connection conn = null;
	    EMSecurityContext.getSecurityContext();
	    conn = EMSecurityContext.getConnection();

	    stmt = conn.prepareStatement(GET_OVMMANAGER_NAME_FOR_GVM);

	    stmt.setString(1, gvmName);
	    stmt.setString(2, targetType);

	    rs1 = stmt.executeQuery();

	    while (rs1.next()) {
		ovmMgrName = rs1.getString(1);
	    }
	} finally {
	    JDBCUtil.close(rs1);
	    JDBCUtil.close(stmt);
	}

	return ovmMgrName;
    }

    /**
     * Returns a two-element array of [pool name, pool GUID] taken from the first row only. With no
     * matching row both elements stay null, so callers get an array, not null. gvmGuid must be hex
     * text because the query applies HEXTORAW to it.
     */
    public static String[] getPoolInfoForGVM(String gvmGuid) throws SQLException {
	PreparedStatement stmt = null;
	ResultSet rs1 = null;
	String[] poolInfo = new String[2];
	try {
	    Connection conn = null;
	    EMSecurityContext.getSecurityContext();
	    conn = EMSecurityContext.getConnection();

	    stmt = conn.prepareStatement(GET_POOL_INFO_FOR_GVM);

	    stmt.setString(1, gvmGuid);

	    rs1 = stmt.executeQuery();

	    if (rs1.next()) {
		poolInfo[0] = rs1.getString(1);
		poolInfo[1] = rs1.getString(2);
	    }
	} finally {
	    JDBCUtil.close(rs1);
	    JDBCUtil.close(stmt);
	}

	return poolInfo;
    }

    /**
     * Unlike the by-name lookups, this catches every exception, prints its stack trace and returns
     * null. Null therefore means either that no manager was found or that the query failed. The
     * caller supplies both the hex GUID and the member type.
     */
    public static String getOVMMangerNameForVServer(String targetGuid, String targetType) {
	PreparedStatement stmt = null;
	ResultSet rs1 = null;
	String ovmMgrName = null;

	try {
	    Connection conn = null;
	    EMSecurityContext.getSecurityContext();
	    conn = EMSecurityContext.getConnection();

	    stmt = conn.prepareStatement(GET_OVMMANAGER_NAME_FOR_VS);
	    stmt.setString(1, targetGuid);
	    stmt.setString(2, targetType);
	    rs1 = stmt.executeQuery();

	    while (rs1.next()) {
		ovmMgrName = rs1.getString(1);
	    }

	} catch (SQLException sqle) {
	    sqle.printStackTrace();
	} catch (Exception e) {
	    e.printStackTrace();
	} finally {
	    JDBCUtil.close(rs1);
	    JDBCUtil.close(stmt);
	}
	return ovmMgrName;
    }

    /**
     * Same handling as getOVMMangerNameForVServer: failures are printed and turned into a null
     * return, and the last row found wins.
     */
    public static String getOVMMangerNameForVSP(String targetGuid, String targetType) {
	PreparedStatement stmt = null;
	ResultSet rs1 = null;
	String ovmMgrName = null;
	try {
	    Connection conn = null;
	    EMSecurityContext.getSecurityContext();
	    conn = EMSecurityContext.getConnection();

	    stmt = conn.prepareStatement(GET_OVMMANAGER_NAME_FOR_VSP);

	    stmt.setString(1, targetGuid);
	    stmt.setString(2, targetType);

	    rs1 = stmt.executeQuery();

	    while (rs1.next()) {
		ovmMgrName = rs1.getString(1);
	    }
	} catch (SQLException sqle) {
	    sqle.printStackTrace();
	} catch (Exception e) {
	    e.printStackTrace();
	} finally {
	    JDBCUtil.close(rs1);
	    JDBCUtil.close(stmt);
	}

	return ovmMgrName;
    }

    /**
     * The member type is fixed to 'oracle_vm_zone', so callers pass only the name. SQLException
     * propagates to the caller, and null means that no manager aggregate matched.
     */
    public static String getOVMManagerNameForZoneByName(String zoneName) throws SQLException {
	PreparedStatement stmt = null;
	ResultSet rs1 = null;
	String ovmMgrName = null;

	try {
	    Connection conn = null;
	    EMSecurityContext.getSecurityContext();
	    conn = EMSecurityContext.getConnection();
	    stmt = conn.prepareStatement(GET_OVMMANAGER_NAME_FOR_ZONE_NAME);

	    stmt.setString(1, zoneName);
	    stmt.setString(2, "oracle_vm_zone");

	    rs1 = stmt.executeQuery();
	    while (rs1.next()) {
		ovmMgrName = rs1.getString(1);
	    }
	} finally {
	    JDBCUtil.close(rs1);
	    JDBCUtil.close(stmt);
	}

	return ovmMgrName;
    }

    /**
     * Lookup by pool name with the type fixed to 'oracle_vm_server_pool'. The last row wins and
     * null means no match.
     */
    public static String getOVMManagerNameForVSPByName(String vspName) throws SQLException {
	PreparedStatement stmt = null;
	ResultSet rs1 = null;
	String ovmMgrName = null;

	try {
	    Connection conn = null;
	    EMSecurityContext.getSecurityContext();
	    conn = EMSecurityContext.getConnection();

	    stmt = conn.prepareStatement(GET_OVMMANAGER_NAME_FOR_VSP_NAME);

	    stmt.setString(1, vspName);
	    stmt.setString(2, "oracle_vm_server_pool");

	    rs1 = stmt.executeQuery();

	    while (rs1.next()) {
		ovmMgrName = rs1.getString(1);
	    }
	} finally {
	    JDBCUtil.close(rs1);
	    JDBCUtil.close(stmt);
	}
	return ovmMgrName;
    }

    /**
     * Lookup by server name with the type fixed to 'oracle_vm_server'. The last row wins and null
     * means no match.
     */
    public static String getOVMManagerNameForVSByName(String vsName) throws SQLException {
	PreparedStatement stmt = null;
	ResultSet rs1 = null;
	String ovmMgrName = null;

	try {
	    Connection conn = null;
	    EMSecurityContext.getSecurityContext();
	    conn = EMSecurityContext.getConnection();

	    stmt = conn.prepareStatement(GET_OVMMANAGER_NAME_FOR_VS_NAME);

	    stmt.setString(1, vsName);
	    stmt.setString(2, "oracle_vm_server");

	    rs1 = stmt.executeQuery();

	    while (rs1.next()) {
		ovmMgrName = rs1.getString(1);
	    }
	} finally {
	    JDBCUtil.close(rs1);
	    JDBCUtil.close(stmt);
	}
	return ovmMgrName;
    }

    /**
     * Dispatches on the target type. Only the guest case passes the caller's type through, and the
     * other cases use their fixed types. For example, ("pool1", "oracle_vm_server_pool") becomes
     * getOVMManagerNameForVSPByName("pool1"). A null argument or any other type returns null
     * without a query.
     */
    public static String getOVMManagerNameForTarget(String targetName, String targetType) throws SQLException {
	if (null != targetName && null != targetType) {
	    if (targetType.equals("oracle_vm_guest")) {
		return getOVMManagerNameForGVM(targetName, targetType);
	    } else if (targetType.equals("oracle_vm_server")) {
		return getOVMManagerNameForVSByName(targetName);
	    } else if (targetType.equals("oracle_vm_server_pool")) {
		return getOVMManagerNameForVSPByName(targetName);
	    } else if (targetType.equals("oracle_vm_zone")) {
		return getOVMManagerNameForZoneByName(targetName);
	    }
	}
	return null;
    }

    /**
     * Installs the provisioning context first, then asks the storage manager whether writeable
     * storage is configured. Any exception is shown to the user in an error dialog and the method
     * returns false, so false also covers lookup failures.
     */
    public static boolean isSwLibConfigured() {
	boolean configured = false;
	try {
	    VtServiceUtil.setSwLibContext();
	    StorageManager smgr = StorageManagerFactory.getInstance().getStorageManager();
	    configured = smgr.isWriteableStorageConfigured();
	    
	} catch (Exception e) {
	    AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), e.getStackTrace().toString());
	    
	}
	
	return configured;
    }
    
    /**
     * A null timeZone_s or the literal "1" both select the no-argument TimeZoneInfo; any other
     * string is passed to TimeZoneInfo by name. Both schedules share that time zone. A null
     * end_times gives a null end schedule to RequestLifeTime.getInstance.
     */
    public static Request.RequestLifeTime createLifeTime(Timestamp begintimes,
	    Timestamp end_times, String timeZone_s) {
	TimeZoneInfo timezone = null;
	if ( timeZone_s != null && !("1".equals(timeZone_s)) )
		timezone = new TimeZoneInfo(timeZone_s);
	else
		timezone = new TimeZoneInfo();
	      
	Schedule schedule_s = new Schedule(begintimes, timezone);
	Schedule schedule_e = null;
	if ( end_times != null )
		schedule_e = new Schedule(end_times, timezone);
	return Request.RequestLifeTime.getInstance(schedule_s, schedule_e);
    }

    public static String getVncUrlForGvm ( Connection conn, String gvmName, String gvmType, String vncConsoleUrl) throws Exception {
	try {
		String ovmMgrName = getOVMManagerNameForGVM(gvmName, gvmType);
		String consoleUrl = VtEntityManagerUtil.getOVMTargetProperty(conn, 
				"OVMMConsoleUrl", ovmMgrName,
				"oracle_vm_manager");
		String gvmUuid = VtEntityManagerUtil.getOVMTargetUuid(gvmName, gvmType);

		URL url = new URL (consoleUrl);
		String protocol = url.getProtocol(); // "http" or "https"
		String hostAndPort = url.getAuthority(); // ex, "localhost:7001"
		String vncUrl;
		
		// Older OVM versions use the rasproxy JNLP, 3.3.1 and later use the supplied console path
		if (!InfrastructureUtil.isGreateOrEqual331(gvmName, gvmType)) {
		    vncUrl = protocol + "://" + hostAndPort + "/ovm/rasproxy/ovm_rasproxy-ws.jnlp?vmachineId=" + gvmUuid;
		}
		else {
		    vncUrl = protocol + "://" + hostAndPort + vncConsoleUrl;
		}
		return vncUrl;
	}catch(Exception e) {
		throw e;
	}
    }
    
    /**
     * A null privilege array returns true without any check, and an empty array also returns true.
     * Each system privilege becomes a target-less TargetPermission, and each other privilege is
     * scoped to targetGuid. The first denied permission stops the loop. The outer catch wraps
     * every exception, including that one, in a new VirtualizationException, so the method returns
     * true or throws and never returns false.
     */
    public static boolean privilegeCheck(String targetGuid, PrivilegeType[] privilegeTypes, Connection conn) throws InvalidTargetException, VirtualizationException {
		try {
	    	if (privilegeTypes == null) {
	    		return true;
	    	}
	    	for (PrivilegeType privType : privilegeTypes) {
		    	EMPermission perm = null;
		    	String privName = privType.getEmPrivilege();
		    	if (privType.isSystemPriv()) {
		    		perm = new TargetPermission(privName);
		    	} else {
		    		perm = new TargetPermission(targetGuid, privName);
		    	}
				
		    	if (!checkPermission(conn, perm)) {
		    		throw new VirtualizationException ("Insufficient Privilege for performing this operation on target guid :" + targetGuid);
		    	}		    	
	    	}
			return true;			
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}   	
    }
    /**
     * Same flow as the GUID variant, except that target-scoped permissions are built from
     * (targetType, targetName, privName) in that argument order. A denial again reaches the caller
     * wrapped in a second VirtualizationException.
     */
    public static boolean privilegeCheck(String targetName,String targetType, PrivilegeType[] privilegeTypes, Connection conn) throws InvalidTargetException, VirtualizationException {
		try {
	    	if (privilegeTypes == null) {
	    		return true;
	    	}
	    	for (PrivilegeType privType : privilegeTypes) {
		    	EMPermission perm = null;
		    	String privName = privType.getEmPrivilege();
		    	if (privType.isSystemPriv()) {
		    		perm = new TargetPermission(privName);
		    	} else {
		    		perm = new TargetPermission(targetType, targetName, privName);
		    	}
				
		    	if (!checkPermission(conn, perm)) {
		    		throw new VirtualizationException ("Insufficient Privilege for performing this operation on target guid :" + targetName+";"+targetType);
		    	}		    	
	    	}
			return true;			
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}   	
    }

	/**
	 * Returns the result of EMAuthzService.checkEMPermission on the supplied connection unchanged.
	 * SQLException propagates, and the privilegeCheck callers wrap it.
	 */
	private static boolean checkPermission(Connection conn, EMPermission perm) throws SQLException {
		if (!EMAuthzService.checkEMPermission(conn, perm )) {				
			return false;
		}
		return true;
	}

    /**
     * True when the mapping row holds a GUID. The credential store itself is not read here.
     */
    public static boolean isVtSwlibUserPasswordSet(Connection conn) throws VirtualizationException {
	return getVtSwlibUserPasswordGuid(conn) != null;
    }

    /**
     * Reads the first row for import_id 0 and returns its GUID, or null when there is no row. A
     * SQLException is wrapped with its message. The caller's connection stays open.
     */
    private static String getVtSwlibUserPasswordGuid(Connection conn) throws VirtualizationException {
	String guid = null;
	PreparedStatement pStmt = null;
	ResultSet rSet = null;
	try {
	    pStmt = conn.prepareStatement(GET_VT_SWLIB_USER_CRED_GUID);

	    pStmt.setInt(1, 0);

	    rSet = pStmt.executeQuery();

	    if (rSet.next()) {
		guid = rSet.getString(1);
	    }
	} catch (SQLException sqe) {
	    throw new VirtualizationException("Error fetching CLOUD_SWLIB_USER credential guid [" + sqe.getMessage() + "]", sqe);
	} finally {
	    JDBCUtil.close(pStmt, rSet);
	}

	return guid;
    }

    /**
     * Returns null in two cases: when no GUID is stored, or when the stored credential is not of
     * type "GenericPassword". Otherwise it returns the GENERIC_PASSWORD attribute as a String.
     * Credential store errors are wrapped in VirtualizationException.
     */
    public static String getVtSwlibUserPassword(Connection conn) throws VirtualizationException {
	String password = null;

	String guid = getVtSwlibUserPasswordGuid(conn);

	if (guid == null) {
	    return null;
	}

	try {
	    EMCredentialReference credRefObj = null;
	    EMCredential emc = null;
	    String credType = null;
	    EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();
	    EMCredentialService cs = EMSecurityContext.getCredentialService();
	    credRefObj = cs.getCredentialReference(guid);
	    emc = credRefObj.getCredential();
	    credType = emc.getCredTypeName();

	    if ("GenericPassword".equals(credType)) {
		password = new String(emc.getAttributeValue("GENERIC_PASSWORD"));
	    }
	} catch (EMCredentialException ece) {
	    throw new VirtualizationException("Error fetching CLOUD_SWLIB_USER credentials [" + ece.getMessage() + "]", ece);
	}

	return password;
    }

    /**
     * Order matters. The PL/SQL procedure runs first. Then the stored GUID decides whether a new
     * GenericPassword credential is created and its GUID inserted, or the existing credential is
     * updated in place. No commit or rollback happens here, so a failure in the credential step
     * leaves the procedure's work pending on the caller's connection.
     */
    public static void saveVtSwlibUserCredential(Connection conn, String password) throws VirtualizationException {
	PreparedStatement pStmt = null;
	ResultSet rSet = null;
	CallableStatement cStmt = null;

	try {
	    cStmt = conn.prepareCall(SET_VT_SWLIB_USER_PWD);

	    cStmt.setString(1, password);

	    cStmt.execute();
	} catch (SQLException sqe) {
	    throw new VirtualizationException("Error saving CLOUD_SWLIB_USER credential guid [" + sqe.getMessage() + "]", sqe);
	} finally {
	    JDBCUtil.close(cStmt);
	}

	String guid = getVtSwlibUserPasswordGuid(conn);

	try {
	    if (guid == null) {
		EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		// A new credential goes into the fixed stripe and stripe-usage names below, and the store
		// returns the GUID that is then recorded in the table.
		GenericPassword cred = GenericPassword.createGenericPassword(password);
		EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
		info.setStripeName("Vt_Swlib_User_Pref_Stripe");
		info.setStripeUsageName("Vt_Swlib_User_Pref_Stripe_Usage");
		guid = cs.createCredential(conn, info, cred);

		try {
		    pStmt = conn.prepareStatement(SET_VT_SWLIB_USER_CRED_GUID);

		    // The leading 0 mirrors the import_id value that getVtSwlibUserPasswordGuid looks up.
		    // The new GUID goes in the fourth position and must land in the column that lookup
		    // reads back.
		    pStmt.setInt(1, 0);
		    pStmt.setString(2, "0");
		    pStmt.setNull(3, Types.VARCHAR);
		    pStmt.setString(4, guid);
		    pStmt.setString(5, "0");
		    pStmt.setString(6, "0");
		    pStmt.setString(7, "0");

		    pStmt.execute();
		} catch (SQLException sqe) {
		    throw new VirtualizationException("Error saving CLOUD_SWLIB_USER credential guid [" + sqe.getMessage() + "]", sqe);
		} finally {
		    JDBCUtil.close(pStmt, rSet);
		}
	    } else {
		EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		// The cast assumes the stored reference is name-based. A different reference type raises
		// ClassCastException, which the EMCredentialException handler does not catch. The existing
		// credential info is reused, so only the secret changes.
		EMCredentialReferenceForCredName ref = (EMCredentialReferenceForCredName) cs.getCredentialReference(guid);
		EMCredentialInfo info = ref.getCredentialInfo();
		GenericPassword cred = GenericPassword.createGenericPassword(password);
		cs.updateCredential(conn, guid, info, cred);
	    }
	} catch (EMCredentialException ece) {
	    throw new VirtualizationException("Error saving CLOUD_SWLIB_USER credentials [" + ece.getMessage() + "]", ece);
	}
    }

    /**
     * Returns each entity linked to the named target by a 'manages' association, in either
     * direction as gc_assoc_inst_with_inverse provides. The result is an empty list when there are
     * none. The finally block closes conn as well, so the caller must not reuse that connection
     * afterwards.
     */
    public static List<ManageableEntity> getDiscoverTargetInfo(String targetName, String targetType, OracleConnection conn)
	    throws VirtualizationException {
	/*
	 * Get all entities associated with the given target through a 'manages' association
	 */
	List<ManageableEntity> discoveredList = new ArrayList<ManageableEntity>();

	StringBuffer sb1 = new StringBuffer();
	sb1.append(
		"select a.entity_name as entity_name , a.entity_type as entity_type from gc_manageable_entities a , gc_assoc_inst_with_inverse b, gc_manageable_entities c ");
	sb1.append("where a.entity_guid = b.dest_me_guid and b.source_me_guid = c.entity_guid and c.entity_name = ? ");
	sb1.append("and c.entity_type = ? and b.assoc_type='manages' ");
	String query1 = sb1.toString();
	PreparedStatement stmt1 = null;
	ResultSet rs1 = null;
	try {
	    stmt1 = conn.prepareStatement(query1);
	    stmt1.setString(1, targetName);
	    stmt1.setString(2, targetType);

	    rs1 = stmt1.executeQuery();
	    while (rs1.next()) {
		// ManageableEntity takes the type first, so column 2 (type) comes before column 1 (name).
		ManageableEntity m = new ManageableEntity(rs1.getString(2), rs1.getString(1));
		discoveredList.add(m);
	    }

	} catch (SQLException e) {
	    throw new VirtualizationException("Sql Exception" + e.getMessage() + "]", e);
	} finally {
	    JDBCUtil.close(conn, stmt1, rs1);
	}
	return discoveredList;
    }

    /**
     * Matches any association type, filtered by the child's entity type. Returns [name, type,
     * association type] from the last matching row, or three nulls when nothing matches. Like
     * getDiscoverTargetInfo, it closes the caller's connection in its finally block.
     */
    public static String[] getAssociatedTarget(String targetName, String targetType, String childType, OracleConnection conn)
	    throws VirtualizationException {
	StringBuffer sb1 = new StringBuffer();
	sb1.append(
		"select a.entity_name as entity_name , a.entity_type , b.assoc_type as entity_type from gc_manageable_entities a , gc_assoc_inst_with_inverse b, gc_manageable_entities c ");
	sb1.append("where a.entity_guid = b.dest_me_guid and b.source_me_guid = c.entity_guid and c.entity_name = ? ");
	sb1.append("and c.entity_type = ? and a.entity_type=?");
	String query1 = sb1.toString();
	PreparedStatement stmt1 = null;
	ResultSet rs1 = null;
	String[] assocArray = new String[3];
	try {

	    stmt1 = conn.prepareStatement(query1);
	    stmt1.setString(1, targetName);
	    stmt1.setString(2, targetType);
	    stmt1.setString(3, childType);

	    rs1 = stmt1.executeQuery();
	    while (rs1.next()) {
		assocArray[0] = rs1.getString(1);
		assocArray[1] = rs1.getString(2);
		assocArray[2] = rs1.getString(3);
	    }

	} catch (SQLException e) {
	    throw new VirtualizationException("Sql Exception" + e.getMessage() + "]", e);
	} finally {
	    JDBCUtil.close(conn, stmt1, rs1);
	}

	return assocArray;
    }

    /**
     * True only when the target type's me_class equals "SYSTEM". An unknown type, with no row,
     * gives false. Only the statement and result set are closed, so conn remains usable.
     */
    public static boolean isSystem(String targetType, OracleConnection conn) throws VirtualizationException {
	String IS_SYSTEM = "select me_class from MGMT_TARGET_TYPES where target_type=?";
	PreparedStatement stmt = null;
	ResultSet rs1 = null;
	try {
	    stmt = conn.prepareStatement(IS_SYSTEM);
	    stmt.setString(1, targetType);
	    rs1 = stmt.executeQuery();

	    boolean retVal = false;
	    String me_type = null;

	    if (rs1.next()) {
		me_type = rs1.getString(1);
	    } else {
		return retVal;
	    }
	    retVal = "SYSTEM".equals(me_type);
	    return retVal;
	} catch (SQLException e) {
	    throw new VirtualizationException("Sql Exception" + e.getMessage() + "]", e);
	} finally {
	    JDBCUtil.close(stmt, rs1);
	}
    }

    /**
     * Groups guest names by their ovf_element_id and sorts each group ascending. For example, rows
     * (vmB,e1), (vmA,e1), (vmC,e2) give {e1:[vmA,vmB], e2:[vmC]}. Rows with a null id are skipped,
     * because no null key is ever inserted. The map is a HashMap, so key order is not defined.
     * SQLException is rewrapped in a plain Exception, and conn is left open.
     */
    private static Map<String, List<String>> getTargetInstanceAssociatedGuestVMs(String containerTargetName,
	    String containerTargetType, int vmStatus, Connection conn) throws Exception {
	boolean validStatusDefined = false;
	// Statuses 0 through 6 match the VM_STATUS_* constants and select the status-filtered query.
	// The filtered SQL binds the requested value to current_status, so only guests in that
	// status are returned. Any other value, such as INVALID_VM_STATUS, returns every guest.
	if(vmStatus < 0 || vmStatus > 6) {
	    validStatusDefined = false;
	}
	else {
	    validStatusDefined = true;
	}
	Map<String, List<String>> guestMap = new HashMap<String, List<String>>();

	String query = validStatusDefined ? GET_CONTAINED_VM_TARGETS_BASED_ON_STATUS : GET_CONTAINED_VM_TARGETS;
	PreparedStatement stmt1 = null;
	ResultSet rs1 = null;
	try {
	    
	    stmt1 = conn.prepareStatement(query);
	    stmt1.setString(1, containerTargetName);
	    stmt1.setString(2, containerTargetType);
	    if (validStatusDefined) {
		stmt1.setInt(3, vmStatus);
	    }

	    rs1 = stmt1.executeQuery();
	    while (rs1.next()) {
		String vm_name = rs1.getString(1);
		String ovf_element_id = rs1.getString(2);

		if (guestMap.containsKey(ovf_element_id)) {
		    List<String> guests = guestMap.get(ovf_element_id);
		    if (guests == null) {
			guests = new ArrayList<String>();
		    }
		    guests.add(vm_name);
		    guestMap.put(ovf_element_id, guests);
		} else {
		    if (ovf_element_id != null) {
			List<String> guests = new ArrayList<String>();
			guests.add(vm_name);
			guestMap.put(ovf_element_id, guests);
		    }
		}
	    }

	} catch (SQLException e) {
	    throw new Exception("Sql Exception" + e.getMessage() + "]", e);
	} finally {
	    JDBCUtil.close(stmt1, rs1);
	}

	if (guestMap != null) {
	    for (String id : guestMap.keySet()) {
		List<String> vms = guestMap.get(id);
		Collections.sort(vms);
	    }
	}

	return guestMap;
    }

    /**
     * Fixes the container type to 'oracle_assembly_instance'. vmStatus keeps the filtering rules
     * of the shared helper.
     */
    public static Map<String, List<String>> getAssemblyInstanceAssociatedGuests(String assemblyInstanceName, int vmStatus, Connection conn)
	    throws Exception {
	return getTargetInstanceAssociatedGuestVMs(assemblyInstanceName, "oracle_assembly_instance", vmStatus, conn);
    }

    /**
     * Fixes the container type to 'oracle_tier_instance' and otherwise behaves like the assembly
     * variant.
     */
    public static Map<String, List<String>> getTierInstanceAssociatedGuests(String tierInstanceName, int vmStatus, Connection conn)
	    throws Exception {
	return getTargetInstanceAssociatedGuestVMs(tierInstanceName, "oracle_tier_instance", vmStatus, conn);
    }

    /**
     * Sets VirtualizationContext first, then looks up the guest target and the request that
     * created it through the guest's "RequestId" property. A non-numeric id makes new Integer
     * throw NumberFormatException. Returns null when there is no id, no request, a request of
     * another type, or no NIC list for the VM.
     */
    public static List<String> getVMAssociatedVirtualNicIPs(OracleConnection conn, String vmName) throws Exception {
	VirtualizationContext.setContext(conn, "vt",
		oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getLocale());
	TargetManager targetManager = TargetManager.getInstance();
	TargetInstance tInst = targetManager.getTargetInstance(vmName, "oracle_vm_guest");
	RequestManager rm = RequestManager.getInstance();
	String requestId = tInst.getProperty("RequestId");
	if (requestId != null && !requestId.isEmpty()) {
	    Request request = rm.getRequest(new Integer(requestId));
	    List<AssemblyVirtualNicConfiguration> virtualNics = null;
	    if (request != null) {
		if (request instanceof AssemblyDeploymentRequest) {
		    virtualNics = getVirtualNicInfo(((AssemblyDeploymentRequest) request).getRequestConfigData(), vmName);
		} else if (request instanceof ScaleUpRequest) {
		    virtualNics = getVirtualNicInfo(
			    ((ScaleUpRequest) request).getRequestConfigData().getAssemblyDeploymentRequestConfigData(),
			    vmName);
		}

		if (virtualNics != null) {
		    return getRelatedVirtualNicIp(virtualNics);
		}
	    }
	}

	return null;
    }

    /**
     * Returns the network config of the first configuration whose target name equals vmName,
     * searching a collection's children in map order, or null when none matches. For guests under
     * a master, it returns the guest's own network config without the follows-master substitution
     * that getAllAssemblyVnics applies. A null vmName matches nothing.
     */
    public static List<AssemblyVirtualNicConfiguration> getVirtualNicInfo(AssemblyDeploymentRequestConfigData configData,
	    String vmName) {
	configData.getAssemblyMetadata();

	if (configData != null && configData.getRootConfigurationNode() != null) {
	    if (configData.getRootConfigurationNode().isVirtualSystemCollection()) {
		Map<String, ConfigurationNode<BaseConfiguration>> childConfigNodeMap = configData
			.getRootConfigurationNode().getChildConfigurationNodes();

		for (Map.Entry<String, ConfigurationNode<BaseConfiguration>> confNodeEntry : childConfigNodeMap.entrySet()) {
		    ConfigurationNode<BaseConfiguration> configNode = confNodeEntry.getValue();

		    if (configNode.isMasterConfiguration()) {
			List<VirtualSystemConfig> guestConfigList = ((VirtualSystemMasterConfig) configNode
				.getConfiguration()).getRefVmConfigs();

			if (guestConfigList != null) {
			    for (VirtualSystemConfig guestConfig : guestConfigList) {
				if (vmName != null && vmName.equals(guestConfig.getTargetName())) {
				    return guestConfig.getNetworkConfig();
				}
			    }
			}
		    } else {
			VirtualSystemConfig vmConfig = (VirtualSystemConfig) configNode.getConfiguration();
			if (vmName != null && vmName.equals(vmConfig.getTargetName())) {
			    return vmConfig.getNetworkConfig();
			}
		    }
		}
	    } else {
		// This branch runs for a single-VM root and works on the root node's configuration.
		VirtualSystemConfig vmConfig = (VirtualSystemConfig) configData.getRootConfigurationNode().getConfiguration();
		if (vmName != null && vmName.equals(vmConfig.getTargetName())) {
		    return vmConfig.getNetworkConfig();
		}
	    }
	}

	return null;
    }

    /**
     * Collects getNetworkProfileIP from each NIC whose isHardwareDisabled() is true and skips the
     * rest. A null list gives an empty list, and a null IP on a selected NIC is added as null.
     */
    private static List<String> getRelatedVirtualNicIp(List<AssemblyVirtualNicConfiguration> vnicList) {
	List<String> vIPList = new ArrayList<String>();

	if (vnicList != null) {
	    for (AssemblyVirtualNicConfiguration assNicConfig : vnicList) {
		if (assNicConfig.isHardwareDisabled()) {
		    vIPList.add(assNicConfig.getNetworkProfileIP());
		}
	    }
	}

	return vIPList;
    }

    public static boolean defaultEMAgentInstallerIncludedInAppliance(VirtualSystem virtualSystemNode) {
	// Returns true when the virtual system declares products and lists the com.oracle.oem product class

	boolean rpmEMAgentInstallPossible = false;
	// A null node gives false. The products list only needs to be non-null, even empty. The
	// product-class match ignores surrounding whitespace and letter case.
	if (virtualSystemNode != null) {
	    List<String> productClasses = virtualSystemNode.getProductClasses();
	    List<Product> products = virtualSystemNode.getProducts();
	    if (products != null && productClasses != null) {
		for (String productClass : productClasses) {
		    if (productClass.trim().equalsIgnoreCase("com.oracle.oem")) {
			rpmEMAgentInstallPossible = true;
			break;
		    }
		}
	    }
	}

	return rpmEMAgentInstallPossible;
    }

    /**
     * A VM counts when its appliance bundles the agent installer or its target name is in the
     * agent-push list. A master tier's backend id is added once, at its first qualifying guest,
     * and a single child's id is added directly. The collection root's id is appended last if any
     * child qualified. For example, root R with master tier T (guest g2 in the push list) and
     * single S (no agent) gives [T, R].
     */
    public static List<String> getNodeIdsWithAgentInstalled(AssemblyDeploymentRequestConfigData configData) {
	List<String> tierIdsWithAgentInstalled = new ArrayList<String>();
	if (configData != null && configData.getRootConfigurationNode() != null) {
	    if (configData.getRootConfigurationNode().isVirtualSystemCollection()) {
		boolean vscHasAnyAgentInstallTier = false;

		Map<String, ConfigurationNode<BaseConfiguration>> childConfigNodeMap = configData
			.getRootConfigurationNode().getChildConfigurationNodes();

		for (Map.Entry<String, ConfigurationNode<BaseConfiguration>> confNodeEntry : childConfigNodeMap.entrySet()) {
		    ConfigurationNode<BaseConfiguration> configNode = confNodeEntry.getValue();

		    if (configNode.isMasterConfiguration()) {
			List<VirtualSystemConfig> guestConfigList = ((VirtualSystemMasterConfig) configNode
				.getConfiguration()).getRefVmConfigs();
			boolean hasAgentInstall = false;
			if (guestConfigList != null) {
			    for (VirtualSystemConfig guestConfig : guestConfigList) {
				if (VtServiceUtil.defaultEMAgentInstallerIncludedInAppliance((VirtualSystem) guestConfig.getBackendObject())) {
				    hasAgentInstall = true;
				} else if (configData.getEmAgentConfig() != null
					&& configData.getEmAgentConfig().getVmsForAgentPush() != null
					&& configData.getEmAgentConfig().getVmsForAgentPush()
						.contains(guestConfig.getTargetName())) {
				    hasAgentInstall = true;
				}

				if (hasAgentInstall) {
				    vscHasAnyAgentInstallTier = true;
				    tierIdsWithAgentInstalled.add(configNode.getConfiguration().getBackendObject().getId());
				    // Stops at the first qualifying guest so the master tier's id is added only
				    // once.
				    break;
				}
			    }
			}
		    } else {
			VirtualSystemConfig vmConfig = (VirtualSystemConfig) configNode.getConfiguration();
			boolean hasAgentInstall = false;

			if (VtServiceUtil.defaultEMAgentInstallerIncludedInAppliance((VirtualSystem) vmConfig.getBackendObject())) {
			    hasAgentInstall = true;
			} else if (configData.getEmAgentConfig() != null
				&& configData.getEmAgentConfig().getVmsForAgentPush() != null
				&& configData.getEmAgentConfig().getVmsForAgentPush()
					.contains(vmConfig.getTargetName())) {
			    hasAgentInstall = true;
			}

			if (hasAgentInstall) {
			    vscHasAnyAgentInstallTier = true;
			    tierIdsWithAgentInstalled.add(vmConfig.getBackendObject().getId());
			}
		    }
		}

		if (vscHasAnyAgentInstallTier) {
		    tierIdsWithAgentInstalled.add(
			    configData.getRootConfigurationNode().getConfiguration().getBackendObject().getId());
		}

	    } else {
		VirtualSystemConfig vmConfig = (VirtualSystemConfig) configData.getRootConfigurationNode().getConfiguration();
		boolean hasAgentInstall = false;

		if (VtServiceUtil.defaultEMAgentInstallerIncludedInAppliance((VirtualSystem) vmConfig.getBackendObject())) {
		    hasAgentInstall = true;
		} else if (configData.getEmAgentConfig() != null
			&& configData.getEmAgentConfig().getVmsForAgentPush() != null
			&& configData.getEmAgentConfig().getVmsForAgentPush().contains(vmConfig.getTargetName())) {
		    hasAgentInstall = true;
		}

		if (hasAgentInstall) {
		    tierIdsWithAgentInstalled.add(vmConfig.getBackendObject().getId());
		}

	    }
	}

	return tierIdsWithAgentInstalled;
    }

    /**
     * Wraps the values in a single entity and saves them on the execution-context connection.
     * saveProperties reports failures as a list, and exactly one failed entry means this entity
     * failed and is turned into an exception. A VirtualizationException passes through unchanged,
     * and any other exception is wrapped.
     */
    public static void updateEMTargetProperties(String targetName, String targetType, String targetUuid, String targetDescription)
	    throws VirtualizationException {
	OracleVmTargetManageableEntity[] ovmEntities = new OracleVmTargetManageableEntity[1];

	ovmEntities[0] = new OracleVmTargetManageableEntity(targetType, targetName, targetUuid, targetDescription);

	ArrayList<OracleVmTargetManageableEntity> failed = null;
	try {
	    failed = VtEntityManagerUtil.saveProperties(ovmEntities, EMExecutionContext.getExecutionContext().getConnection());
	    
	    if (failed != null && failed.size() == 1) {
		throw new VirtualizationException("Error updating EM target");
	    }

	} catch (VirtualizationException vcex) {
	    throw vcex;
	} catch (Exception ex) {
	    throw new VirtualizationException(ex);
	}
    }

    /**
     * A null or empty GUID returns null without touching the credential store. A credential of any
     * type other than "GenericPassword" also returns null. EMCredentialException from the lookup
     * propagates to the caller.
     */
    public static String fetchPasswordForGuid(String credRefGuid) throws EMCredentialException {
	EMCredentialReference credRefObj = null;
	EMCredential emc = null;
	String credType = null;
	String credPwd = null;
	if (credRefGuid != null && !"".equals(credRefGuid)) {
	    EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();
	    EMCredentialService cs = EMSecurityContext.getCredentialService();
	    credRefObj = cs.getCredentialReference(credRefGuid);
	    emc = credRefObj.getCredential();
	    credType = emc.getCredTypeName();
	    if ("GenericPassword".equals(credType)) {
		credPwd = new String(emc.getAttributeValue("GENERIC_PASSWORD"));
	    }
	}
	return credPwd;
    }

    /**
     * Builds a two-level tree keyed by each node's backend object id: the root plus the direct
     * children of a collection root, each child pointing back to the root. Deeper levels are not
     * visited. For example, root A with children B and C gives map {A,B,C}, with B and C as A's
     * children. A repeated id replaces the earlier map entry.
     */
    public static Map<String, TreeNode> getNodeMap(AssemblyDeploymentRequest req) {
	Map<String, TreeNode> configMap = new HashMap<String, TreeNode>();
	AssemblyDeploymentRequestConfigData configData = req.getRequestConfigData();
	ConfigurationNode rootConfigNode = configData.getRootConfigurationNode();
	TreeNode root = new TreeNode();
	root.setNodeName(rootConfigNode.getConfiguration().getBackendObject().getId());
	root.setConfNode(rootConfigNode);
	root.setParentNode(null);
	configMap.put(rootConfigNode.getConfiguration().getBackendObject().getId(), root);
	if (rootConfigNode.isVirtualSystemCollection()) {

	    for (Object subNode : rootConfigNode.getChildConfigurationNodes().values()) {
		ConfigurationNode<BaseConfiguration> confNode = (ConfigurationNode<BaseConfiguration>) subNode;
		TreeNode child = new TreeNode();
		child.setNodeName(confNode.getConfiguration().getBackendObject().getId());
		child.setConfNode(confNode);
		child.setParentNode(root);
		child.setChildNodes(null);
		configMap.put(confNode.getConfiguration().getBackendObject().getId(), child);
		root.addChildNode(child);

	    }

	} else {
	    root.setChildNodes(null);
	}

	return configMap;
    }

    /**
     * Calls getSecurityContext before fetching the connection, following the same call pattern as
     * the lookups above. The returned connection belongs to the security context.
     */
    public static Connection getSecurityContextConnection() throws Exception {
	EMSecurityContext emSecurityContext = null;
	Connection con = null;
	emSecurityContext = EMSecurityContext.getSecurityContext();
	EMSecurityContext context = emSecurityContext;
	con = EMSecurityContext.getConnection();
	return con;
    }
    
    
    /**
     * getAllAssemblyVnics: Returns a map of the Assembly Vnics (AssemblyVirtualNicConfiguration) assigned to each guest VM of this Assembly Instance Deployment request.
     *                       Keys of the returned map are the guest VM target names, values are the lists of AssemblyVirtualNicConfiguration of each VM.
     *                       Guests that follow their master use the master's network configuration.
     *                       
     *                       @param configData AssemblyDeploymentRequestConfigData that has targetNames assigned to Assembly Instance and also has the resource pool, networks and IPs assigned to each VM.
     *                       @return LinkedHashMap of AssemblyVirtualNicConfiguration lists for this entire instance
     *                       @throws VirtualizationException if configData is null or not well formed
     */
    public static Map<String, List<AssemblyVirtualNicConfiguration>> getAllAssemblyVnics(AssemblyDeploymentRequestConfigData configData) throws VirtualizationException {    
	// Both null checks come before any map is built, so malformed input fails fast with a
	// descriptive VirtualizationException.
	if (configData == null){
	    throw new VirtualizationException("Error : Null Assembly Request config data passed as param to getAllAssemblyVnics ");
	} else if (configData.getRootConfigurationNode() == null){
	    throw new VirtualizationException("Error : Assembly Request config data passed as param to getAllAssemblyVnics is not well-formed. No Root Node found." );
	}
	// LinkedHashMap keeps insertion order, which follows the child map's iteration and each
	// master's guest list. A target name seen twice keeps its position but takes the later value.
	Map<String, List<AssemblyVirtualNicConfiguration>> configNodeVnicMap = new LinkedHashMap<String, List<AssemblyVirtualNicConfiguration>>();	
	
	if (configData.getRootConfigurationNode().isVirtualSystemCollection()) {  
	    Map<String, ConfigurationNode<BaseConfiguration>> childConfigNodeMap = configData.getRootConfigurationNode().getChildConfigurationNodes();
	    if (childConfigNodeMap == null){
	        throw new VirtualizationException ("Error: Assembly Request config data is not well formed. VSC node has no children." );
	    }	    
	    for (Map.Entry<String, ConfigurationNode<BaseConfiguration>> confNodeEntry : childConfigNodeMap.entrySet()) {	      
	        ConfigurationNode<BaseConfiguration> configNode = confNodeEntry.getValue();	      
	        if (configNode.isMasterConfiguration()) {	            
	            VirtualSystemMasterConfig vmMasterConfig = (VirtualSystemMasterConfig)configNode.getConfiguration();
	            List<VirtualSystemConfig> vsConfigList = vmMasterConfig.getRefVmConfigs();
	            if(vsConfigList != null) {
		        for (VirtualSystemConfig guestConfig :vsConfigList) {		                
		                //Guests following the master take the master's network config
		                if(guestConfig.isFollowsMaster()) {
		                    configNodeVnicMap.put(guestConfig.getTargetName(), vmMasterConfig.getNetworkConfig());
		                } else {
		                    configNodeVnicMap.put(guestConfig.getTargetName(), guestConfig.getNetworkConfig());
		                }
	                }
	            }	            
	        } else {
	            VirtualSystemConfig vsConfig = (VirtualSystemConfig) configNode.getConfiguration();
	            configNodeVnicMap.put(vsConfig.getTargetName(), vsConfig.getNetworkConfig());
	        }
	    }	
	} else if(configData.getRootConfigurationNode().isVirtualSystem()) {
	    VirtualSystemConfig vsConfig = (VirtualSystemConfig)configData.getRootConfigurationNode().getConfiguration();
	    configNodeVnicMap.put(vsConfig.getTargetName(), vsConfig.getNetworkConfig());
	}
	return configNodeVnicMap;
    }

    
    /**
     * getAllAssemblyOverridenDisks: Returns a map of only the overridden Assembly disks (AssemblyVirtualDiskConfiguration) assigned to each guest VM of this Assembly Instance Deployment request.
     * Keys of the returned map are the guest VM target names, values are the lists of disks whose target storage overrides the VM storage configuration.
     * Guests that follow their master are skipped.
     * 
     * @param configData AssemblyDeploymentRequestConfigData that has targetNames assigned to Assembly Instance and also has the resource pool, networks and IPs assigned to each VM.
     * @return map of overridden AssemblyVirtualDiskConfiguration lists for this entire instance
     * @throws VirtualizationException if configData is null or not well formed
    */
    public static Map<String, List<AssemblyVirtualDiskConfiguration>> getAllAssemblyOverridenDisks(AssemblyDeploymentRequestConfigData configData) throws VirtualizationException {        
        
        if (configData == null){
            throw new VirtualizationException("Error : Null Assembly Request config data passed as param to getAllAssemblyOverrideDisks ");
        } else if (configData.getRootConfigurationNode() == null){
            throw new VirtualizationException("Error : Assembly Request config data passed as param to getAllAssemblyOverrideDisks is not well-formed. No Root Node found." );
        }
        
        // A plain HashMap, so VM order is not defined. VMs with no overriding disks get no entry
        // at all.
        Map<String, List<AssemblyVirtualDiskConfiguration>> rtnVal = new HashMap<String, List<AssemblyVirtualDiskConfiguration>>();
        
        if (configData.getRootConfigurationNode().isVirtualSystemCollection()) {  
            Map<String, ConfigurationNode<BaseConfiguration>> childConfigNodeMap = configData.getRootConfigurationNode().getChildConfigurationNodes();
       
            if (childConfigNodeMap == null){
                throw new VirtualizationException ("Error: Assembly Request config data is not well formed. VSC node has no children." );
            }
       
            for (Map.Entry<String, ConfigurationNode<BaseConfiguration>> confNodeEntry : childConfigNodeMap.entrySet()) {
          
                ConfigurationNode<BaseConfiguration> configNode = confNodeEntry.getValue();
          
                if (configNode.isMasterConfiguration()) {                    
                    VirtualSystemMasterConfig vmMasterConfig = (VirtualSystemMasterConfig)configNode.getConfiguration();
                
                    List<VirtualSystemConfig> vsConfigList = vmMasterConfig.getRefVmConfigs();
                    if(vsConfigList != null) {
                        for (VirtualSystemConfig guestConfig :vsConfigList) {
                            //Guests following the master have no disk overrides
                            if(!guestConfig.isFollowsMaster() && guestConfig.getStorageConfig()!= null) {
                                for(AssemblyVirtualDiskConfiguration adisk : guestConfig.getStorageConfig()) {
                                    // A disk is kept only if it has target storage whose override
                                    // flag is set. Disks without target storage are ignored.
                                    if((null!=adisk.getDiskTargetStorage()) && adisk.getDiskTargetStorage().isOverrideVMStorageConfig()) {
                                        if(rtnVal.containsKey(guestConfig.getTargetName())) {
                                            rtnVal.get(guestConfig.getTargetName()).add(adisk);
                                        } else {
                                            List<AssemblyVirtualDiskConfiguration> disks = new ArrayList<AssemblyVirtualDiskConfiguration>();
                                            disks.add(adisk);
                                            rtnVal.put(guestConfig.getTargetName(), disks);
                                        }
                                    }
                                }
                            }
                        }
                    }
                
                } else {
                    // Single virtual system children are filtered by the same override rule as
                    // guests under a master.
                    VirtualSystemConfig vsConfig = (VirtualSystemConfig) configNode.getConfiguration();
                    if(vsConfig.getStorageConfig()!= null) {
                        for(AssemblyVirtualDiskConfiguration adisk : vsConfig.getStorageConfig()) {
                            if((null!=adisk.getDiskTargetStorage()) && adisk.getDiskTargetStorage().isOverrideVMStorageConfig()) {
                                if(rtnVal.containsKey(vsConfig.getTargetName())) {
                                    rtnVal.get(vsConfig.getTargetName()).add(adisk);
                                } else {
                                    List<AssemblyVirtualDiskConfiguration> disks = new ArrayList<AssemblyVirtualDiskConfiguration>();
                                    disks.add(adisk);
                                    rtnVal.put(vsConfig.getTargetName(), disks);
                                }
                            }
                        }
                    }
                }
            }
        } else if(configData.getRootConfigurationNode().isVirtualSystem()) {
            // For a single-VM root, the map holds at most one key: that VM's target name.
            VirtualSystemConfig vsConfig = (VirtualSystemConfig)configData.getRootConfigurationNode().getConfiguration();
            if(vsConfig.getStorageConfig()!= null) {
                for(AssemblyVirtualDiskConfiguration adisk : vsConfig.getStorageConfig()) {
                    if((null!=adisk.getDiskTargetStorage()) && adisk.getDiskTargetStorage().isOverrideVMStorageConfig()) {
                        if(rtnVal.containsKey(vsConfig.getTargetName())) {
                            rtnVal.get(vsConfig.getTargetName()).add(adisk);
                        } else {
                            List<AssemblyVirtualDiskConfiguration> disks = new ArrayList<AssemblyVirtualDiskConfiguration>();
                            disks.add(adisk);
                            rtnVal.put(vsConfig.getTargetName(), disks);
                        }
                    }
                }
            }
        }
        return rtnVal;
    }
    
    
    /**
     * getInitialAssemblyVMsVnics: Returns a map of the Assembly Vnics (AssemblyVirtualNicConfiguration) assigned to ONLY the initial scalability guest VM(s) of this Assembly Instance Deployment request.
     *                              Keys of the returned map are the guest VM target names; each value is the last AssemblyVirtualNicConfiguration of that VM.
     *                              Guests that follow their master use the master's network configuration.
     *                       @param configData AssemblyDeploymentRequestConfigData that has targetNames assigned to Assembly Instance and also has the resource pool, networks and IPs assigned to each VM.
     *                       @return LinkedHashMap of AssemblyVirtualNicConfiguration for the initial VMs of this instance
     *                       @throws VirtualizationException if configData is null or not well formed
     */
    public static Map<String, AssemblyVirtualNicConfiguration> getInitialAssemblyVMsVnics(AssemblyDeploymentRequestConfigData configData) throws VirtualizationException {
        
        if (configData == null){
            throw new VirtualizationException("Error : Null Assembly Request config data passed as param to getAllAssemblyVnics ");
        } else if (configData.getRootConfigurationNode() == null){
            throw new VirtualizationException("Error : Assembly Request config data passed as param to getAllAssemblyVnics is not well-formed. No Root Node found." );
        }
        // Each put replaces the previous NIC for the same target name, so every VM ends up mapped
        // to the last NIC in its list. A VM with a null or empty NIC list gets no entry.
        Map<String, AssemblyVirtualNicConfiguration> configNodeVnicMap = new LinkedHashMap<String, AssemblyVirtualNicConfiguration>();      
        
        if (configData.getRootConfigurationNode().isVirtualSystemCollection()) {  
            Map<String, ConfigurationNode<BaseConfiguration>> childConfigNodeMap = configData.getRootConfigurationNode().getChildConfigurationNodes();
            if (childConfigNodeMap == null){
                throw new VirtualizationException ("Error: Assembly Request config data is not well formed. VSC node has no children." );
            }     
            for (Map.Entry<String, ConfigurationNode<BaseConfiguration>> confNodeEntry : childConfigNodeMap.entrySet()) {          
                ConfigurationNode<BaseConfiguration> configNode = confNodeEntry.getValue();
                
                if (configNode.isMasterConfiguration()) {
                    
                    VirtualSystemMasterConfig vmMasterConfig = (VirtualSystemMasterConfig)configNode.getConfiguration();
                    List<VirtualSystemConfig> vsConfigList = vmMasterConfig.getRefVmConfigs();
                    if(vsConfigList != null) {
                        //Filter the vsConfigList to get just the Initial Number of VMs
                        int initialNumberOfVMs = vsConfigList.size();
                        // The initial count is the smaller of the guest list size and
                        // numInitialInstances. For example, 3 guests with numInit 2 use the first
                        // two. numInit 5 with only 3 guests logs a severe message and uses all 3.
                        // A missing value keeps the full list.
                        if(vmMasterConfig.getScalabilityAttributes() != null){
                            Integer numInit = vmMasterConfig.getScalabilityAttributes().getNumInitialInstances();
                            if(numInit!=null){
                                if(numInit <= initialNumberOfVMs){
                                    initialNumberOfVMs = numInit;
                                } else {
                                    logger.severe("Error in AssemblyDeploymentRequest. Number of VM objects in a Tier is less than scalability initial instances value.");
                                }
                            }
                        }
                        // Takes guests from the front of the list, so list order decides which VMs
                        // count as initial. A numInit of 0 or less selects none.
                        for (int m=0; m < initialNumberOfVMs; m++) {
                            VirtualSystemConfig guestConfig = vsConfigList.get(m);
                            //Guests following the master take the master's network config
                            if(guestConfig.isFollowsMaster()) {
                                if(vmMasterConfig.getNetworkConfig() != null) {
                                    for(AssemblyVirtualNicConfiguration avnic: vmMasterConfig.getNetworkConfig()){
                                        configNodeVnicMap.put(guestConfig.getTargetName(), avnic);
                                    } 
                                }
                            } else {
                                if(guestConfig.getNetworkConfig() != null) {
                                    for(AssemblyVirtualNicConfiguration avnic: guestConfig.getNetworkConfig()){
                                     configNodeVnicMap.put(guestConfig.getTargetName(), avnic);
                                    }
                                }
                            }
                        }
                    }                    
                } else {
                    VirtualSystemConfig vsConfig = (VirtualSystemConfig) configNode.getConfiguration();
                    if(vsConfig.getNetworkConfig() != null) {
                        for(AssemblyVirtualNicConfiguration avnic: vsConfig.getNetworkConfig()){
                            configNodeVnicMap.put(vsConfig.getTargetName(), avnic);
                        }
                    }
                }
            }      
        } else if(configData.getRootConfigurationNode().isVirtualSystem()) {
            VirtualSystemConfig vsConfig = (VirtualSystemConfig)configData.getRootConfigurationNode().getConfiguration();
            if(vsConfig.getNetworkConfig() != null) {
                for(AssemblyVirtualNicConfiguration avnic: vsConfig.getNetworkConfig()){
                    configNodeVnicMap.put(vsConfig.getTargetName(), avnic);
                }                
            }
        }
        return configNodeVnicMap;
    }
    
    /**
     * Whitespace-only strings count as empty, e.g. "  " returns true.
     */
    public static boolean checkIfEmpty(String s) {
	if ((null == s) || (s.trim().isEmpty())) {
	    return true;
	}
	return false;
    }
    
    /**
     * The name and type are validated before the connection, so an empty name is reported even
     * when conn is null. Each entity carries the GUID from column 3. Only the statement and result
     * set are closed, and SQL errors are rewrapped in a plain Exception.
     */
    private static List<ManageableEntity> getTargetCompositeContainedEntities(String containerTargetName,
	    String containerTargetType, Connection conn) throws Exception {
	if(!checkIfEmpty(containerTargetName) && !checkIfEmpty(containerTargetType)){
	    if(null == conn){
		throw new Exception("VtServiceUtil.getTargetCompositeContainedEntities cannot be invoked using Null connection.");
	    }
	    List<ManageableEntity> containedTargetList = new ArrayList<ManageableEntity>();
	    PreparedStatement stmt1 = null;
	    ResultSet rs1 = null;
	    try {
		stmt1 = conn.prepareStatement(GET_ASSOCIATED_COMPOSITE_CONTAINED_TARGETS);
		stmt1.setString(1, containerTargetName);
		stmt1.setString(2, containerTargetType);

		rs1 = stmt1.executeQuery();
		while (rs1.next()) {
		    String t_name = rs1.getString(1);
		    String t_type = rs1.getString(2);
		    String t_guid = rs1.getString(3);
		    ManageableEntity men = new ManageableEntity(t_type, t_name);
		    men.setEntityGuid(t_guid);
		    containedTargetList.add(men);
		}

	    } catch (SQLException e) {
		throw new Exception("Sql Exception" + e.getMessage() + "]", e);
	    } finally {
		JDBCUtil.close(stmt1, rs1);
	    }
	    return containedTargetList;
	}else{
	    throw new Exception("VtServiceUtil.getTargetCompositeContainedEntities cannot be invoked for Null or Empty target name.");
	}
    }

    public static List<ManageableEntity> getAssemblyInstanceCompositeContainedEntities(String assemblyInstanceName, Connection conn)
	    throws Exception {
	return getTargetCompositeContainedEntities(assemblyInstanceName,
		"oracle_assembly_instance", conn);
    }

    public static List<ManageableEntity> getTierInstanceCompositeContainedEntities(String tierInstanceName, Connection conn)
	    throws Exception {
	return getTargetCompositeContainedEntities(tierInstanceName, "oracle_tier_instance", conn);
    }

    /**
     * Gives the same result as checkIfEmpty for every input.
     */
    public static boolean isStringNullOrEmpty(String str){
	return str == null || str.trim().isEmpty()?true:false;
    }
    
    /**
     * The --TARGET_GUID-- token is passed as-is to SQLFragmentTargetFilter. The single ? takes a
     * GUID array that TABLE() expands into rows.
     */
    private static final String includeTargetFilterSQL = "--TARGET_GUID-- IN (SELECT column_value from TABLE(?))";

    /**
     * A null list throws IllegalArgumentException, and an empty list builds an empty array that
     * matches no GUID. The elements become a database MGMT_TARGET_GUID_ARRAY on the
     * security-context connection and are bound as the single ARRAY variable of the filter.
     */
    public static SQLFragmentTargetFilter getListSQLIncludeTargetFilter(List<String> targetsToInclude) throws SQLException {
		SQLFragmentTargetFilter fragmentTargetFilter = new SQLFragmentTargetFilter(includeTargetFilterSQL);
		if((targetsToInclude != null)) {
	   		ArrayDescriptor guid_descriptor = ArrayDescriptor.createDescriptor("MGMT_TARGET_GUID_ARRAY", EMSecurityContext.getConnection());
	    	ARRAY guid_array = new ARRAY( guid_descriptor, EMSecurityContext.getConnection(), targetsToInclude.toArray());
	    	List<TargetFilterBindVariable> bindVariables = new ArrayList<TargetFilterBindVariable>();
	    	bindVariables.add(new TargetFilterBindVariable (TargetFilterBindVariable.BindVariableType.ARRAY, guid_array));
			fragmentTargetFilter.setBindVariables(bindVariables);
		}else{
			throw new IllegalArgumentException("Targets is null");
		}
		return fragmentTargetFilter;
	}
}
