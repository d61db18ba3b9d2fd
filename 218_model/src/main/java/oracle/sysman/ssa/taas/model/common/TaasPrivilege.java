/*
 * Grants and revokes object privileges on environments, test drivers and test assets, and keeps
 * each object's PROP_PUBLISH_TO property in step with those grants. Grants and revocations go
 * through GC_USER stored procedures sent as JDBC batches. Lookups either read access policies from
 * EMAccessPolicyManager or call GC_USER filter functions that return string arrays. Granting view
 * on an object also grants view on the swlib components and deployment plans it uses, and on the
 * zone and manager targets those plans deploy to; removal undoes these only when no other object
 * the grantee still sees uses the same plan. Most methods take their connection from TaasContext,
 * while publish-to rows are written through application modules that each call creates, commits
 * and releases.
 */
package oracle.sysman.ssa.taas.model.common;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.server.ViewLinkImpl;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlanManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
import oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.EMPermission;
import oracle.sysman.emSDK.swlib.SwlibSecurityException;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSecurityException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.agent.OltTestDriverDecorator;
import oracle.sysman.ssa.taas.model.base.IPropertyRow;
import oracle.sysman.ssa.taas.model.base.PropertyType;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.environment.applicationModule.EnvironmentAMImpl;
import oracle.sysman.ssa.taas.model.environment.service.EnvServiceHelper;
import oracle.sysman.ssa.taas.model.environment.view.EnvironmentVORowImpl;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.testconsole.applicationModule.TestConsoleAMImpl;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TCMServiceHelper;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.view.AssetVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.AssetVORowImpl;

public class TaasPrivilege {
	
	//TAAS class name
	public final static String CLASS_TAAS_ENVIRONMENT = "EM_TAAS_ENVIRONMENT";
	public final static String CLASS_TAAS_TD = "EM_TAAS_TEST_DRV";
	public final static String CLASS_TARGET = "TARGET";
	public final static String CLASS_TAAS_TEST = "EM_TAAS_TESTS";
	public final static String CLASS_TAAS_TEST_ASSET = "EM_TAAS_ASSETS";
	
	//view environment privilege
	public final static String PRIV_VIEW_ENVIRONMENT = "VIEW_TAAS_ENVIRONMENT";
	
	//add any environment privilege
	public final static String PRIV_CREATE_ANY_TAAS_ENVIRONMENT = "CREATE_ANY_TAAS_ENVIRONMENT";
	
	//full any environment privilege
	public final static String PRIV_FULL_ANY_TAAS_ENVIRONMENT = "FULL_ANY_TAAS_ENVIRONMENT";
	
	//full environment privilege
	public final static String PRIV_FULL_TAAS_ENVIRONMENT = "FULL_TAAS_ENVIRONMENT";
	
	//view test driver privilege
	public final static String PRIV_VIEW_TAAS_TD = "VIEW_TAAS_TD";
	
	//full any test driver privilege
	public final static String PRIV_FULL_ANY_TAAS_TD = "FULL_ANY_TAAS_TD";
	
	//full target
	public final static String PRIV_FULL_TARGET = "FULL_TARGET";
	
	//operator target
	public final static String PRIV_OPERATOR_TARGET = "OPERATOR_TARGET";
	
	//view target
	public final static String PRIV_VIEW_TARGET = "VIEW_TARGET";
	
	//ssa access
	public final static String PRIV_SSA_ACCESS = "SSA_ACCESS";
	
	//view oracle vm manager entity
	public final static String PRIV_VIEW_ORACLE_VM_MANAGER = "VIEW_ORACLE_VM_MANAGER";
	
	//view oracle vm zone entity
	public final static String PRIV_VIEW_ORACLE_VM_ZONE = "VIEW_ORACLE_VM_ZONE";
	
	//create any test privilege
	public final static String PRIV_CREATE_ANY_TAAS_TEST = "CREATE_ANY_TAAS_TEST";
	
	//full any test privilege
	public final static String PRIV_FULL_ANY_TAAS_TEST = "FULL_ANY_TAAS_TEST";
	
	//full test privilege
	public final static String PRIV_FULL_TAAS_TEST = "FULL_TAAS_TEST";
	
	//view test privilege
	public final static String PRIV_VIEW_TAAS_TEST = "VIEW_TAAS_TEST";
	
	//add any test asset privilege
	public final static String PRIV_CREATE_ANY_TAAS_ASSET = "CREATE_ANY_TAAS_ASSET";
	
	//full any test asset privilege
	public final static String PRIV_FULL_ANY_TAAS_ASSET = "FULL_ANY_TAAS_ASSET";
	
	//full test asset privilege
	public final static String PRIV_FULL_TAAS_ASSET = "FULL_TAAS_ASSET";
	
	//view test asset privilege
	public final static String PRIV_VIEW_TAAS_ASSET = "VIEW_TAAS_ASSET";

	
	/**
	 * Role names compared against the names returned by GC_USER.get_current_user_roles;
	 * isAdminUser checks only ROLE_SSA_ADMIN.
	 */
	public final static String ROLE_TAAS_DESIGNER= "EM_TAAS_DESIGNER";
	public final static String ROLE_SSA_ADMIN= "EM_SSA_ADMINISTRATOR";
	public final static String ROLE_SSA_USER= "EM_SSA_USER";

	
	//have system level taas access
	public final static String PRIV_TAAS_ACCESS = "TAAS_ACCESS";
	
	//have system level admin access
	public final static String PRIV_SSA_ADMIN = "SSA_ADMINISTRATION";
	
	/**
	 * Both procedures take grantee, privilege name, object GUID and an integer flag, in that
	 * order, matching the parameter indexes bound in grantPrivileges and removePrivileges.
	 */
	private static final String INSERT_OBJECT_ROLE = "{call GC_USER.grant_priv(?, ?, ?, ?)}";
	private static final String DELETE_OBJECT_ROLE = "{call GC_USER.revoke_priv(?, ?, ?, ?)}";
	/**
	 * The function result is out parameter 1 and is registered as the RETRIEVE_ROLES_TYPE array,
	 * so callers read it with getArray(1).
	 */
	private static final String RETRIEVE_USER_ROLES = "{? = call GC_USER.get_current_user_roles()}";
	/**
	 * Parameter 1 is the returned array and parameters 2 and 3 are the object GUID and the
	 * privilege; retrieveRolesforSystem and retrieveUsersforSystem always pass PRIV_VIEW_TARGET as
	 * the privilege.
	 */
	private static final String ROLES_BY_PRIV = "{ ? = call GC_USER.filter_roles_by_priv( ?, ?)}";
	private static final String USERS_BY_PRIV = "{ ? = call GC_USER.filter_users_by_priv( ?, ? )}";
	private static final String RETRIEVE_OBJECT_TYPE = "MGMT_MEDIUM_STRING_ARRAY";
	private static final String RETRIEVE_ROLES_TYPE = "MGMT_SHORT_STRING_ARRAY";
	/**
	 * Left open after "IN ( " on purpose: retrieveUsersforRole appends one placeholder per role
	 * and the closing parenthesis.
	 */
	private static final String RETRIEVE_USERS_QUERY="select DISTINCT USER_NAME from GC_USER_ROLES where IS_DIRECT_GRANT = 1 and ROLE_NAME IN ( ";

	// environment/test driver attribute
	public static final String PROP_PUBLISH_TO = "PROP_PUBLISH_TO";

	/**
	 * Separates role names inside the PROP_PUBLISH_TO string; the LIKE patterns and
	 * isRolePublished both split and match on it.
	 */
	public static final String PUBLISH_ITEM_ROLE_SEPARATOR = ",";
	
	private static final String FILTER_OBJECT_USER = "{? = call GC_USER.filter_users_by_priv(?, ?, ?)}";
	private static final String FILTER_OBJECT_ROLE = "{? = call GC_USER.filter_roles_by_priv(?, ?, ?)}";
	
	/*
	 *  Private static variables
	 */
	private static  Logger s_logger = Logger
			.getLogger(TaasPrivilege.class);
	
	private static final String SQL_ERROR_ORA_20233 = "ORA-20233";
	private static final String SWLIB_VIEW_ENTITY_NOT_GRANTED = "SWLIB_VIEW_ENTITY not granted";
	private static final String ERROR_REVOKING_SWLIB_VIEW = "Error revoking 'SWLIB_VIEW_ENTITY'";
	
	/**
	 * Convenience overload that runs the batched grant on the context connection; it does not
	 * commit, so the effect depends on how that connection's transaction is handled.
	 */
	public static void grantPrivileges(final String objectGuid, final String privilegeName,
			final List<String> grantees) throws Exception{
		Connection conn = TaasContext.getContext().getConnection();
		grantPrivileges(objectGuid,privilegeName,grantees,conn);
	}
	
	public static void removePrivileges(final String objectGuid,
			final String privilegeName,
			final List<String> grantees ) throws Exception{
		Connection conn = TaasContext.getContext().getConnection();
		removePrivileges(objectGuid,privilegeName,grantees,conn);
	}
	
	/**
	 * Keeps a policy only when it lists the privilege, belongs to exactly this object GUID and
	 * names a normal role as grantee; user grants are left out, and retrieveObjectUsers applies
	 * the same filter to normal users.
	 */
	public static List<String> retrieveObjectRoles(final String objectGuid, final String secururityClass, final String privilegeName) throws Exception {
		List<String> objects = new ArrayList<String>();
		EMAccessPolicy [] policies =  EMAccessPolicyManager.getPoliciesForObject(secururityClass, objectGuid);
		for (EMAccessPolicy policy:policies) {
			if (policy.getPrivilegesList().contains(privilegeName) && 
				policy.getObjectId().equals(objectGuid) && 
				policy.getGranteeType()==EMAccessPolicy.TYPE.NORMAL_ROLE.ordinal()) {
				objects.add(policy.getGrantee());
			}
		}
		return objects;
	}
	
	/**
	 * Same filtering as retrieveObjectRoles, but it keeps grantees of type NORMAL_USER, so a
	 * grantee reached only through a role does not show up here.
	 */
	public static List<String> retrieveObjectUsers(final String objectGuid, final String secururityClass, final String privilegeName) throws Exception {
		List<String> objects = new ArrayList<String>();
		EMAccessPolicy [] policies =  EMAccessPolicyManager.getPoliciesForObject(secururityClass, objectGuid);
		for (EMAccessPolicy policy:policies) {
			if (policy.getPrivilegesList().contains(privilegeName) && 
				policy.getObjectId().equals(objectGuid) && 
				policy.getGranteeType()==EMAccessPolicy.TYPE.NORMAL_USER.ordinal()) {
				objects.add(policy.getGrantee());
			}
		}
		return objects;
	}
	
	/**
	 * Adds one procedure call per grantee to a single batch and runs it once. An empty list runs
	 * an empty batch, and the statement is closed even when the batch fails.
	 */
	public static void grantPrivileges(final String objectGuid, final String privilegeName,
			final List<String> grantees, final Connection conn) throws SQLException{
		CallableStatement stmt = null;

		try {
			stmt = conn.prepareCall(INSERT_OBJECT_ROLE);
			for (String item: grantees) {
				stmt.setString(1, item);
				stmt.setString(2, privilegeName);
				stmt.setString(3, objectGuid);
				stmt.setInt(4, 1);
				stmt.addBatch();
			}
			stmt.executeBatch();
		}
		finally {
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Mirror of the grant batch, using GC_USER.revoke_priv with the same parameter order and the
	 * same integer flag.
	 */
	public static void removePrivileges( final String objectGuid,
			final String privilegeName, final List<String> grantees, final Connection conn ) throws SQLException{
		CallableStatement stmt = null;

		try {
			stmt = conn.prepareCall(DELETE_OBJECT_ROLE);
			for (String item: grantees) {
				stmt.setString(1, item);
				stmt.setString(2, privilegeName);
				stmt.setString(3, objectGuid);
				stmt.setInt(4, 1);
				stmt.addBatch();
			}
			stmt.executeBatch();
		}
		finally {
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Returns a fixed-size list backed by the array the driver returned, so callers must not add
	 * or remove elements.
	 */
	public static List<String> retriveCurrentUserRoles() throws Exception{
		CallableStatement stmt = null;
		
		try{
			Connection conn = TaasContext.getContext().getConnection();
			stmt = conn.prepareCall(RETRIEVE_USER_ROLES);
			stmt.registerOutParameter(1, Types.ARRAY, RETRIEVE_ROLES_TYPE);
			stmt.execute();
			// The driver builds the array from the registered SQL type; casting it to String[]
			// relies on that type holding string elements.
			Array array = stmt.getArray(1);
			String roles[] = (String [])array.getArray();
			JDBCUtil.close(stmt);
			return Arrays.asList(roles);
		}finally{
			JDBCUtil.close(stmt);
		}
	}
	

	/**
	 * Returns the roles among those passed to GC_USER.filter_roles_by_priv that hold VIEW_TARGET
	 * on the given system GUID. The result is copied into an ArrayList so callers can modify it.
	 */
	public static List<String> retrieveRolesforSystem(final String sysGuid, final Connection conn) throws Exception {
		CallableStatement stmt = null;
		
		try{
			stmt = conn.prepareCall(ROLES_BY_PRIV);
			stmt.setString(2, sysGuid);
			stmt.setString(3, PRIV_VIEW_TARGET);
			
			stmt.registerOutParameter(1, Types.ARRAY, RETRIEVE_OBJECT_TYPE);
			stmt.execute();
			Array array = stmt.getArray(1);			
			String roles[] = (String [])array.getArray();
			JDBCUtil.close(stmt);
			
			return new ArrayList<String>(Arrays.asList(roles));
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Same call shape as retrieveRolesforSystem but through filter_users_by_priv, returning users
	 * with VIEW_TARGET on the system as a modifiable list.
	 */
	public static List<String> retrieveUsersforSystem(final String sysGuid, final Connection conn) throws Exception {
		CallableStatement stmt = null;
		
		try{
			stmt = conn.prepareCall(USERS_BY_PRIV);
			stmt.setString(2, sysGuid);
			stmt.setString(3, PRIV_VIEW_TARGET);
			
			stmt.registerOutParameter(1, Types.ARRAY, RETRIEVE_OBJECT_TYPE);
			stmt.execute();
			Array array = stmt.getArray(1);			
			String roles[] = (String [])array.getArray();
			JDBCUtil.close(stmt);
			
			return new ArrayList<String>(Arrays.asList(roles));
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Asks EMAuthzService whether the current security context holds the named privilege on this
	 * specific object, using the context connection.
	 */
	public static boolean hasObjectPrivilege(String objectGuid, String privilegeName) throws Exception{
		EMPermission perm = new EMPermission(objectGuid, privilegeName);
		Connection conn = TaasContext.getContext().getConnection();
		return EMAuthzService.checkEMPermission(conn, perm);
	}
	
	/**
	 * System-level form of the check: the permission is built from the privilege name alone, with
	 * no object GUID.
	 */
	public static boolean hasPrivilege(String privilegeName) throws Exception{
		EMPermission perm = new EMPermission(privilegeName);
		Connection conn = TaasContext.getContext().getConnection();
		EMSecurityContext.getSecurityContext().getEMAuthzService();
		return EMAuthzService.checkEMPermission(conn, perm);
	}
	
	/**
	 * Matching ignores case, so "em_ssa_user" matches "EM_SSA_USER"; a null role or a null list
	 * yields false instead of throwing.
	 */
	public static boolean isUserRoleInsideList(String userRole, List<String> roles) {
		if(userRole == null || roles == null) {
			return false;
		}
		for(String role : roles) {
			if(userRole.equalsIgnoreCase(role)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Scans every policy held by the grantee and collects the object ids whose privilege list
	 * contains the given privilege. The environment, test driver and swlib cleanup paths use this
	 * to check whether a grantee actually holds a grant.
	 */
	public static List<String> retrieveObjectsbyGrantee(final String grantee,  final String privilegeName) throws Exception{
		List<String> objects = new ArrayList<String>();

		
		List<EMAccessPolicy> policies =  EMAccessPolicyManager.getAllPoliciesForGrantee(grantee);
		for (EMAccessPolicy policy:policies) {
			if (policy.getPrivilegesList().contains(privilegeName)) 
				objects.add(policy.getObjectId());
		}
		
		return objects;
	}

	/**
	 * finds distinct users based on a list of roles.	
	 * @param Roles , list of roles
	 * @return 
	 * @throws Exception 
	 */
	public static List<String> retrieveUsersforRole(final List<String> Roles) throws Exception{
		// An empty or null role list returns at once, before a connection is taken, which avoids
		// building "IN ( ?)" with nothing to bind.
		List<String> UserList=new ArrayList<String>();
		PreparedStatement  stmt=null;
		ResultSet rs=null;
		String Query=new String("");
		StringBuilder SbQuery= new StringBuilder(RETRIEVE_USERS_QUERY);
		if(Roles==null|| Roles.size()==0) return UserList;
		try {
			Connection conn=TaasContext.getContext().getConnection();
			// The loop starts at 1 so it emits one fewer "?," than there are roles and the final
			// "?)" supplies the last one. For three roles it produces "IN ( ?,?,?)".
			for(int i=1;i<Roles.size();i++)
				SbQuery.append("?,");
			SbQuery.append("?)");
			stmt =conn.prepareStatement(SbQuery.toString());
			int pos=1;
			// Placeholders are numbered from 1 and filled in the list's order, so the n-th role
			// binds to the n-th placeholder.
			for (String rolename:Roles)
			{
				stmt.setString(pos,rolename);
				pos++;
			}
			rs = stmt.executeQuery();
			while(rs.next())
				UserList.add(rs.getString(1));
		}
		finally
		{
			JDBCUtil.close(stmt);
			JDBCUtil.close(rs);
		}
		
		return UserList;
	}
	
	/**
	 * check whether current user has ssa administrator role or not.
	 * @return
	 * @throws Exception
	 */
	public static boolean isAdminUser() throws Exception {
		// The check is an exact, case-sensitive list contains on the names returned by the
		// database function.
		List<String> role = retriveCurrentUserRoles();
		return role.contains(TaasPrivilege.ROLE_SSA_ADMIN);
	}

	/**
	 * Keeps only the environments from the supplied list whose GUID appears among the objects the
	 * principal holds the privilege on, according to the access policies. A null list gives an
	 * empty result.
	 */
	private static List<Environment> getEnvironmentsForPrincipal(List<Environment> allEnvList, String privilege, String principalName) throws Exception {
		List<Environment> listEnv = new ArrayList<Environment>();
		List<String> objGuidList = retrieveObjectsbyGrantee(principalName, privilege);
		if (allEnvList != null) {
			for (Environment env : allEnvList) {
				if (objGuidList.contains(env.getGUID())) {
					listEnv.add(env);
				}
			}
		}
		return listEnv;
	}
	
	/**
	 * Test-driver counterpart of getEnvironmentsForPrincipal, matching driver GUIDs against the
	 * principal's policy grants.
	 */
	private static List<TestDriver> getTestDriversForPrincipal(List<TestDriver> allTdList, String privilege, String principalName) throws Exception {
		List<TestDriver> listTd = new ArrayList<TestDriver>();
		List<String> objGuidList = retrieveObjectsbyGrantee(principalName, privilege);
		if (allTdList != null) {
			for (TestDriver td : allTdList) {
				if (objGuidList.contains(td.getGUID())) {
					listTd.add(td);
				}
			}
		}
		return listTd;
	}
	
	/**
	 * Dispatches on the runtime type and grants the matching view privilege; any other object type
	 * is ignored without error.
	 */
	public static void grantObjectViewPrivileges(Object obj, List<String> grantees) throws Exception {
		if (obj instanceof Environment) {
			grantEnvironmentPrivileges((Environment)obj, PRIV_VIEW_ENVIRONMENT, grantees);
		} else if (obj instanceof TestDriver) {
			grantTestDriverPrivileges((TestDriver)obj, PRIV_VIEW_TAAS_TD, grantees);
		} else if (obj instanceof TestAsset) {
			grantTestAssetPrivileges((TestAsset)obj, PRIV_VIEW_TAAS_ASSET, grantees);
		}
	}
	
	/**
	 * Reloads the asset by id through TestConsoleManager, so the GUID and published roles come
	 * from the stored asset and not from the argument. Only the swlib URN is taken from the
	 * argument.
	 */
	public static void grantTestAssetPrivileges(TestAsset testasset, String privilege, List<String> grantees) throws Exception {
		TestAsset asset = null;
		asset = TestConsoleManager.getInstanceByTestAssetId(testasset.getAssetId()).getTestAsset(testasset.getAssetId());

		if (asset == null || privilege == null || grantees == null) {
			return;
		}
		// grant priv on test asset
		grantPrivileges(asset.getAssetGuid(), privilege, grantees);
		
		// update PROP_PUBLISH_TO after granting test asset priv
		Set<String> granteeSet = asset.getPublishedRoles();
		// A missing publish set is treated as empty, so the first grant creates it.
		if (granteeSet == null) {
			granteeSet = new HashSet<String>();
		}
		// Only grantees not yet in the publish set mark a change, so repeating a grant does not
		// rewrite the property row.
		boolean hasNewGrantee = false;
		for(String grantee : grantees) {
			if (!granteeSet.contains(grantee)) {
				granteeSet.add(grantee);
				hasNewGrantee = true;
			}
		}
		if (hasNewGrantee) {
			updateTestAssetPublishedTo(asset, granteeSet);
		}
		
		// grant swlib comp view priv for each grantee
		String asseturn = testasset.getAssetUrn();
		// Runs even when every grantee was already published, so the swlib component view grant is
		// repeated for each of them.
		grantSwlibComponentViewPriv(asseturn, grantees);
	}
	
	/**
	 * Returns without work for an empty grantee list or when the component for the URN cannot be
	 * found, so granting on an asset with no stored component is not an error.
	 */
	public static void grantSwlibComponentViewPriv(String urnValue, List<String> grantees)
			throws UrnException, ComponentException {
		if (grantees == null || grantees.isEmpty()) {
			return;
		}
		
		URN urn = URN.fromString(urnValue);
		if (!isSwlibEntityExist(urn)) {
			return;
		}
		
		ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
		for (String grantee : grantees) {
			cm.grantViewPriv(urn, grantee);
		}
	}
	
	/**
	 * Unlike the list overload, this one does not check that the component exists, so a missing
	 * component surfaces as whatever the component manager throws.
	 */
	public static void grantSwlibComponentViewPriv(String urnValue, String grantee)
			throws UrnException, ComponentException {
		if (urnValue == null || "".equals(urnValue) || grantee == null || "".equals(grantee)) {
			return;
		}
		
		URN urn = URN.fromString(urnValue);
		ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
		cm.grantViewPriv(urn, grantee);
	}
	
	/**
	 * Grants view only when the component exists. The boolean result tells
	 * grantDepplanViewPrivilege whether it should go on to the plan's targets.
	 */
	private static boolean grantSwlibComponentViewpriv(ComponentManager cm, URN urn, String grantee)
			throws ComponentException {
		if (!isSwlibEntityExist(urn)) {
			return false;
		}
		cm.grantViewPriv(urn, grantee);
		
		return true;
	}
	
	public static void grantEnvironmentPrivileges(Environment env, String privilege, List<String> grantees) throws Exception {
		// An empty grantee list returns here, so no batch runs and the publish-to property is not
		// touched.
		if (env == null || privilege == null || grantees == null || grantees.isEmpty()) {
			return;
		}
		
		// grant priv on environment
		grantPrivileges(env.getGUID(), privilege, grantees);
		
		// update PROP_PUBLISH_TO after added privilege on environment
		List<String> oldGrantees = retrieveRolesForEnvironment(env, privilege);
		// A fresh set is built because retrieveRolesForEnvironment returns a copy or null. For
		// example, {A} plus the grantees [A, B] gives {A, B} with hasNewGrantee true.
		Set<String> granteeSet = new HashSet<String>();
		if (oldGrantees != null && !oldGrantees.isEmpty()) {
			granteeSet.addAll(oldGrantees);
		}
		boolean hasNewGrantee = false;
		for(String grantee : grantees) {
			if (!granteeSet.contains(grantee)) {
				granteeSet.add(grantee);
				hasNewGrantee = true;
			}
		}
		if (hasNewGrantee) {
			updateEnvironmentPublishedTo(env, granteeSet);
		}
		
		// grant swlib comp view priv for each grantee
		grantDepplanViewPrivilegesForEnvironment(env, grantees);
	}
	
	/**
	 * Attempts every grantee even after one fails, so a single bad grantee does not block the
	 * others.
	 */
	public static void grantDepplanViewPrivilegesForEnvironment(Environment env, List<String> grantees) throws Exception {
		if (env == null || grantees == null) {
			return;
		}
		
		List<Exception> exps = new ArrayList<Exception>();
		for (String grantee : grantees) {
			try {
				grantDepplanViewPrivilegeForEnvironment(env, grantee);
			} catch(Exception e) {
				exps.add(e);
			}
		}
		// determine if an exception occurs
		if (exps != null && !exps.isEmpty()) {
			// log previous exception info 
			for (int i = 0; i < exps.size() - 1; i++) { 
				s_logger.severe("grantDepplanViewPrivilegesForEnvironment", exps.get(i));
			}
			// throw the last exception
			throw exps.get(exps.size() - 1);
		}
	}
	
	/**
	 * The environment's source URN names the deployment plan whose view privilege follows the
	 * environment grant.
	 */
	public static void grantDepplanViewPrivilegeForEnvironment(Environment env, String grantee) throws Exception {
		if (env == null || grantee == null) {
			return;
		}
		
		URN urn = env.getSource();
		
		grantDepplanViewPrivilege(grantee, urn);
	}
	
	/**
	 * Uses the driver's own publish set directly. When it changes, the driver is saved through
	 * TestDriverManager before the plan grants run.
	 */
	public static void grantTestDriverPrivileges(TestDriver td, String privilege, List<String> grantees) throws Exception {
		if (td == null || privilege == null || grantees == null) {
			return;
		}
		
		// grant priv on test driver
		grantPrivileges(td.getGUID(), privilege, grantees);
		
		// update PROP_PUBLISH_TO after privilege added
		Set<String> granteeSet = td.getPublishedTo();
		if (granteeSet == null) {
			granteeSet = new HashSet<String>();
		}
		boolean hasNewGrantee = false;
		for(String grantee : grantees) {
			if (!granteeSet.contains(grantee)) {
				granteeSet.add(grantee);
				hasNewGrantee = true;
			}
		}
		if(hasNewGrantee) {
			td.setPublishedTo(granteeSet);
			TestDriverManager.getInstance().updateTestDriver(td);
		}
		
		// grant deploy plan view priv to every grantees
		grantDepplanViewPrivilegesForTestDriver(td, grantees);
	}
	
	/**
	 * Unlike the environment variant, the first failing grantee stops the loop, and the exception
	 * propagates with later grantees left ungranted.
	 */
	public static void grantDepplanViewPrivilegesForTestDriver(TestDriver td, List<String> grantees) throws Exception {
		if (td == null || grantees == null) {
			return;
		}
		
		for (String grantee : grantees) {
			grantDepplanViewPrivilegeForTestDriver(td, grantee);
		}
	}
	
	/**
	 * A driver can reference two plans, its executor URN and, through the decorator, an agent
	 * deployment plan. Each gets the same view grant, and the agent plan is skipped when absent.
	 */
	public static void grantDepplanViewPrivilegeForTestDriver(TestDriver td, String grantee) throws Exception {
		if (td == null || grantee == null) {
			return;
		}
		
		URN urn = URN.fromString(td.getExecUrn());
		
		grantDepplanViewPrivilege(grantee, urn);
		
		OltTestDriverDecorator tdd = new OltTestDriverDecorator(td);
		if (tdd.getAgentDeploymentPlan() != null) {
			urn = URN.fromString(tdd.getAgentDeploymentPlan());
			grantDepplanViewPrivilege(grantee, urn);
		} else {
			return;
		}
	}
	
	/**
	 * Works in stages that each stop quietly when data is missing: component view, then the zone
	 * and manager targets of the plan, then the swlib assembly the plan was built from.
	 */
	private static void grantDepplanViewPrivilege(String grantee, URN urn) throws Exception {//grantee is username or rolename
		if (urn == null) {
			return;
		}
		
		ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
		
		// When the plan component does not exist, nothing else is granted, including the zone and
		// manager target privileges.
		if (!grantSwlibComponentViewpriv(cm, urn, grantee)) {
			return;
		}
		DeploymentPlanManager depPlanManager = DeploymentPlanManager.getInstance();
		DeploymentPlan plan = depPlanManager.getDeploymentPlan(urn.toString());
		if (plan == null) {
			return;
		}
		DeploymentTarget target = plan.getDeploymentTarget();
		if (target == null) {
			return;
		}
		String targetGUID = target.getDestinationVirtualTargetGUID();
		String ovmGUID = target.getOvmManagerTargetGUID();
		List<String> grantees = new ArrayList<String>();
		grantees.add(grantee);
		// The same single-grantee list is used for both grants, giving zone view on the
		// destination target and manager view on the manager target named by the plan.
		grantPrivileges(targetGUID, PRIV_VIEW_ORACLE_VM_ZONE, grantees);
		grantPrivileges(ovmGUID, PRIV_VIEW_ORACLE_VM_MANAGER, grantees);
		
		Request.SourceBinary sb=plan.getSourceBinary();
		// Only a source binary of swlib type carries a URN identifier. Other binary types are
		// skipped, and a missing assembly component is tolerated through
		// grantSwlibComponentViewpriv.
		if (sb != null && Request.SourceBinary.Type.TYPE_SWLIB.equals(sb.getType())) {
			URN assemblyUrn = URN.fromString(plan.getSourceBinary().getIdentifier());
			grantSwlibComponentViewpriv(cm, assemblyUrn, grantee);
		} 
	}
	
	/**
	 * Any failure during the lookup is logged as an incident and treated as "not found", so
	 * callers skip the grant or revoke instead of failing.
	 */
	private static boolean isSwlibEntityExist(URN urn) {
		try{
			ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
			return cm.getComponent(urn) != null;
		} catch (Exception e) {
			s_logger.incident("Ignore this exception when the grantee OVM/zone privilege", e);
			return false;
		}
	}
	
	/**
	 * Revocation counterpart of grantObjectViewPrivileges, with the same type dispatch and the
	 * same silent ignore for other types.
	 */
	public static void removeObjectViewPrivileges(Object obj, List<String> grantees) throws Exception {
		if (obj instanceof Environment) {
			removeEnvironmentPrivileges((Environment)obj, PRIV_VIEW_ENVIRONMENT, grantees);
		} else if (obj instanceof TestDriver) {
			removeTestDriverPrivileges((TestDriver)obj, PRIV_VIEW_TAAS_TD, grantees);
		} else if (obj instanceof TestAsset) {
			removeTestAssetPrivileges((TestAsset)obj, PRIV_VIEW_TAAS_ASSET, grantees);
		}
	}
	
	public static void removeTestAssetPrivileges(TestAsset asset, String privilege, List<String> grantees) throws Exception {
		if (asset == null || privilege == null || grantees == null) {
			return;
		}
		
		String guid = asset.getAssetGuid();
		
		// The set returned by the asset is changed in place. Only grantees it actually contains
		// are removed, and only those are revoked below.
		Set<String> granteeSet = asset.getPublishedRoles();
		List<String> removedGrantees = new ArrayList<String>();
		if (granteeSet == null || granteeSet.isEmpty()) {
			return;
		} else {
			boolean granteesChanged = false;
			for (String grantee : grantees) {
				if (granteeSet.contains(grantee)) {
					granteeSet.remove(grantee);
					removedGrantees.add(grantee);
					granteesChanged = true;
				}
			}
			// Nothing is revoked when none of the grantees were published, so a caller cannot
			// remove a grant that exists without a matching publish entry.
			if (!granteesChanged) {
				return;
			}
		}
		
		// remove test asset priv
		removePrivileges(guid, privilege, removedGrantees);
		updateTestAssetPublishedTo(asset, granteeSet);
		
		// remove swlib comp view priv
		String assetUrn = asset.getAssetUrn();
		URN urn = URN.fromString(assetUrn);
		// Component view revocation is skipped without error when the asset's swlib component
		// cannot be found.
		if (!isSwlibEntityExist(urn)) {
			return;
		}
		ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
		for (String grantee : removedGrantees) {
			cm.revokeViewPriv(urn, grantee);
		}
	}
	
	public static void removeEnvironmentPrivileges(Environment env, String privilege, List<String> grantees) throws Exception {
		if (env == null || privilege == null || grantees == null) {
			return;
		}
		// For the view privilege the current grantees come from the environment's publish set. An
		// environment with nothing published returns before any policy lookup.
		List<String> oldGrantees = retrieveRolesForEnvironment(env, privilege);
		if (oldGrantees == null || oldGrantees.isEmpty()) {
			return;
		}
		Set<String> granteeSet = new HashSet<String>();
		granteeSet.addAll(oldGrantees);
		boolean granteesChanged = false;
		for (String grantee : grantees) {
			if (granteeSet.contains(grantee)) {
				granteeSet.remove(grantee);
				granteesChanged = true;
			}
		}
		if (!granteesChanged) {
			return;
		}
		// update publishedTo before revoking privilege
		updateEnvironmentPublishedTo(env, granteeSet);
		
		// Revocation is limited to grantees that really hold the privilege as a role policy. A
		// user grantee, or one whose grant is already gone, is skipped here.
		List<String> granted = retrieveObjectRoles(env.getGUID(), CLASS_TAAS_ENVIRONMENT, privilege);
		if (granted != null && !granted.isEmpty()) {
			EnvironmentManager em = EnvironmentManager.getInstance();
			// All environments are listed once and reused for every grantee when testing whether a
			// plan is shared.
			List<Environment> allEnvs = em.listEnvironments();
			for (String grantee : grantees) {
				if (granted.contains(grantee)) {
					removeEnvironmentPrivilege(env, privilege, grantee, allEnvs);
				}
			}
		} else {
			return;
		}
	}
	
	/**
	 * An asset without a positive id has no stored row, so only a persisted asset gets its
	 * property updated.
	 */
	private static void updateTestAssetPublishedTo(TestAsset ta, Set<String> newGrantees) {
		if (ta == null || ta.getAssetId() <= 0) {
			return;
		}
		// update obj
		ta.setPublishedRoles(newGrantees);

		// sync the publish-to property row with the object
		String publishedTo = (String)ta.getProperty(TaasPrivilege.PROP_PUBLISH_TO);
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getAssetPropsViewLink();
			AssetVOImpl taVO = (AssetVOImpl) vl.getSource();
			// The where clause and its named bind parameter are set on the view link's source, so
			// the linked property rows iterate only for this asset.
			taVO.setWhereClause("AssetEO.ASSET_ID = :AssetId");
			taVO.defineNamedWhereClauseParam("AssetId", null, null);
			taVO.setNamedWhereClauseParam("AssetId", ta.getAssetId());
			taVO.executeQuery();
			if(taVO.hasNext()) {
				AssetVORowImpl assetRow = (AssetVORowImpl)taVO.next();
					
				boolean updated = false;
				RowIterator ri = assetRow.getAssetProps();
				IPropertyRow row = null;
				while (ri.hasNext()) {
					row = (IPropertyRow)ri.next();
					if (TaasPrivilege.PROP_PUBLISH_TO.equals(row.getPropName())) {
						row.setPropValueStr(publishedTo);
						updated = true;
						break;
					}
				}
				// When the asset has no PROP_PUBLISH_TO row yet, a new one of string type is
				// created through the iterator so it is linked to the asset row.
				if(!updated) {
					row = (IPropertyRow)ri.createRow();
					row.setPropName(TaasPrivilege.PROP_PUBLISH_TO);
					row.setPropType(new oracle.jbo.domain.Number(PropertyType.String.getValue()));
					row.setPropValueStr(publishedTo);
					ri.insertRow((Row)row);
				}
				// The commit runs only when the asset row was found, and the module is released in
				// every case once it was created.
				am.getTransaction().commit();
			}
		} finally {
			if (am != null) {
				TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
	}

	/**
	 * Same synchronisation as updateTestAssetPublishedTo but keyed on the environment id. The
	 * commit runs whether or not the environment row is found.
	 */
	private static void updateEnvironmentPublishedTo(Environment env, Set<String> newGrantees) {
		if (env == null) {
			return;
		}
		// update obj
		env.setPublishedTo(newGrantees);
		
		// sync the publish-to property row with the object
		String publishedTo = (String)env.getProperty(TaasPrivilege.PROP_PUBLISH_TO);
		EnvironmentAMImpl am = null;
		try {
			am = EnvServiceHelper.createEnvironmentAM();
			ViewLinkImpl vl = am.getEnvironmentVOToEnvironmentPropertyVO();
			ViewObject envVO = vl.getSource();
			envVO.setWhereClause("ENV_ID = :EnvId");
			envVO.defineNamedWhereClauseParam("EnvId", null, null);
			envVO.setNamedWhereClauseParam("EnvId", env.getID());
			envVO.executeQuery();
			if(envVO.hasNext()) {
				EnvironmentVORowImpl envRow = (EnvironmentVORowImpl)envVO.next();
					
				boolean updated = false;
				RowIterator ri = envRow.getEnvPropsToEnv();
				IPropertyRow row = null;
				while (ri.hasNext()) {
					row = (IPropertyRow)ri.next();
					if (TaasPrivilege.PROP_PUBLISH_TO.equals(row.getPropName())) {
						row.setPropValueStr(publishedTo);
						updated = true;
						break;
					}
				}
				if(!updated) {
					row = (IPropertyRow)ri.createRow();
					row.setPropName(TaasPrivilege.PROP_PUBLISH_TO);
					row.setPropType(new oracle.jbo.domain.Number(PropertyType.String.getValue()));
					row.setPropValueStr(publishedTo);
					ri.insertRow((Row)row);
				}
			}
			am.getTransaction().commit();
		} finally {
			// Releases the module on every path, including when createEnvironmentAM itself failed
			// and am is still null.
			EnvServiceHelper.releaseEnvironmentAM(am);
		}
	}
	
	/**
	 * The plan's view privileges are cleaned up first, while the grantee still holds the
	 * environment grant, and then the environment grant itself is revoked.
	 */
	private static void removeEnvironmentPrivilege(Environment env, String privilege, String grantee, List<Environment> allEnvs) throws Exception {
		if (env == null || privilege == null || grantee == null) {
			return;
		}
		
		// remove grants of deploy plan for the environment
		removeDepplanViewPrivilegeForEnvironment(env, grantee, allEnvs);
		
		// remove priv of the environment
		List<String> grantees = new ArrayList<String>();
		grantees.add(grantee);
		removePrivileges(env.getGUID(), privilege, grantees);
	}
	
	/**
	 * The plan grant is kept when another environment the grantee can view uses the same source
	 * URN, since removing it would break that environment.
	 */
	public static void removeDepplanViewPrivilegeForEnvironment(Environment env, String grantee, List<Environment> allEnvs) throws Exception {
		if (env == null || grantee == null) {
			return;
		}
		URN urn = env.getSource();
		if (urn == null || isDepplanSharedByOtherEnv(env, urn, grantee, allEnvs)) {
			return;
		}
		
		removeDepplanViewPrivilege(grantee, urn);
	}

	public static void removeTestDriverPrivileges(TestDriver td, String privilege, List<String> grantees) throws Exception {
		if (td == null || privilege == null || grantees == null) {
			return;
		}
		// A driver with an empty publish set returns at once, so nothing is revoked even if policy
		// grants exist.
		Set<String> granteeSet = td.getPublishedTo();
		if (granteeSet == null || granteeSet.isEmpty()) {
			return;
		}
		boolean granteesChanged = false;
		for (String grantee : grantees) {
			if (granteeSet.contains(grantee)) {
				granteeSet.remove(grantee);
				granteesChanged = true;
			}
		}
		if (!granteesChanged) {
			return;
		}
		
		// update publishedTo before revoking privilege
		td.setPublishedTo(granteeSet);
		TestDriverManager tdm = TestDriverManager.getInstance();
		tdm.updateTestDriver(td);
		// The driver is saved with its reduced publish set before the driver list is read and
		// grants are revoked.
		List<TestDriver> allTDs = tdm.listTestDriver();
		// Every requested grantee is passed on, including those not in the publish set.
		// removeTestDriverPrivilege then checks the policies to skip grantees that do not hold the
		// grant.
		for (String grantee : grantees) {
			removeTestDriverPrivilege(td, privilege, grantee, allTDs);
		}
	}
	
	private static void removeTestDriverPrivilege(TestDriver td, String privilege, String grantee, List<TestDriver> allTDs) throws Exception {
		if (td == null || privilege == null || grantee == null) {
			return;
		}
		// Revocation goes ahead only when the grantee's policies show the privilege on this
		// driver's GUID.
		List<String> objList = retrieveObjectsbyGrantee(grantee, privilege);
		if (objList == null || !objList.contains(td.getGUID())) {
			return;
		}

		// remove grants of deploy plan for the test driver
		removeDepplanViewPrivilegeForTestDriver(td, grantee, allTDs);
		
		// remove grants of test driver
		List<String> grantees = new ArrayList<String>();
		grantees.add(grantee);
		removePrivileges(td.getGUID(), privilege, grantees);
	}
	
	public static void removeDepplanViewPrivilegeForTestDriver(TestDriver td, String grantee, List<TestDriver> allTDs) throws Exception {
		if (td == null || grantee == null) {
			return;
		}
		// Each of the driver's two plans is checked separately, so the executor plan can be
		// revoked while a shared agent plan is kept, or the other way round.
		URN urn = URN.fromString(td.getExecUrn());
		if (urn != null && !isDepplanSharedByOtherTestDriver(td, td.getExecUrn(), grantee, allTDs)) {
			removeDepplanViewPrivilege(grantee, urn);
		}
		
		OltTestDriverDecorator tdd = new OltTestDriverDecorator(td);
		if (tdd.getAgentDeploymentPlan() != null) {
			// agent deployment plan
			urn = URN.fromString(tdd.getAgentDeploymentPlan());
			if (urn != null && !isDepplanSharedByOtherTestDriver(td, tdd.getAgentDeploymentPlan(), grantee, allTDs)) {
				removeDepplanViewPrivilege(grantee, urn);
			}
		} else {
			return; 
		}
	}
	
	/**
	 * Revokes plan privileges for each grantee while leaving the driver's own grant and publish
	 * set unchanged; the driver list is read once for all grantees.
	 */
	public static void removeDepplanViewPrivilegesForTestDriver(TestDriver td, List<String> grantees) throws Exception {
		if (td == null || grantees == null) {
			return;
		}
		List<TestDriver> allTDs = TestDriverManager.getInstance().listTestDriver();
		for (String grantee : grantees) {
			removeDepplanViewPrivilegeForTestDriver(td, grantee, allTDs);
		}
	}

	/**
	 * The plan component's view privilege is revoked outside the try block, so its failures
	 * propagate. The target and assembly cleanup after it only logs failures.
	 */
	private static void removeDepplanViewPrivilege(String grantee, URN urn) throws Exception {
		if (!isSwlibEntityExist(urn)) {
			return;
		}
		revokeComponentViewPriv(urn, grantee);
		try {
			DeploymentPlanManager depPlanManager = DeploymentPlanManager.getInstance();
			DeploymentPlan plan = depPlanManager.getDeploymentPlan(urn.toString());
			if (plan == null) {
				return;
			}
			DeploymentTarget target = plan.getDeploymentTarget();
			if (target == null) {
				return;
			}
			
			String targetGUID = target.getDestinationVirtualTargetGUID();
			String ovmGUID = target.getOvmManagerTargetGUID();
			List<String> grantees = new ArrayList<String>();
			grantees.add(grantee);
			// remove OVM priv
			List<String> objList = retrieveObjectsbyGrantee(grantee, PRIV_VIEW_ORACLE_VM_MANAGER);
			if (objList != null && objList.contains(ovmGUID)) {
				removePrivileges(ovmGUID, PRIV_VIEW_ORACLE_VM_MANAGER, grantees);
			}
			// remove VM zone priv
			objList = retrieveObjectsbyGrantee(grantee, PRIV_VIEW_ORACLE_VM_ZONE);
			if (objList != null && objList.contains(targetGUID)) {
				removePrivileges(targetGUID, PRIV_VIEW_ORACLE_VM_ZONE, grantees);
			}
			
			Request.SourceBinary sb = plan.getSourceBinary();
			// As on the grant path, only swlib-type source binaries with a non-empty identifier
			// lead to an assembly component revoke.
			if (sb == null || !Request.SourceBinary.Type.TYPE_SWLIB.equals(sb.getType())) {
				return;
			}
			
			String strAssemblyUrn = sb.getIdentifier();
			if (isNullOrEmpty(strAssemblyUrn)) {
				return;
			}
			URN assemblyUrn = URN.fromString(strAssemblyUrn);
			if(!isSwlibEntityExist(assemblyUrn)) {
				return;
			}
			// remove swlib comp view priv
			revokeComponentViewPriv(assemblyUrn, grantee);
		} catch (Exception e) {
			// errors while cleaning up OVM/zone privileges are logged and ignored
			s_logger.incident("Ignore this exception when the remoke OVM/zone privilege", e);
		}
	}

	/**
	 * Revocation failures whose message shows the grantee never held the view privilege are logged
	 * and ignored. Other security failures are rethrown as they are.
	 */
	private static void revokeComponentViewPriv(URN urn, String grantee) throws Exception {
		ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
		
		try {
			cm.revokeViewPriv(urn, grantee);
		} catch (ComponentSecurityException e){
			String msg = null;
			// The message is taken from a wrapped SwlibSecurityException when there is one,
			// otherwise from the outer exception itself.
			Throwable cause = e.getCause();
			if (cause instanceof SwlibSecurityException) {
				msg = cause.getMessage();
			} else {
				msg = e.getMessage();
			}
			if (!isNullOrEmpty(msg) && 
				((msg.startsWith("ORA-20233") && msg.contains("SWLIB_VIEW_ENTITY not granted")) || 
				  msg.contains("Error revoking 'SWLIB_VIEW_ENTITY'"))) {
				// the grantee does not hold the view privilege, nothing to revoke
				s_logger.incident("Ignore this exception when the grantee doesn't has the privilege", e);
			} else {
				throw e;
			}
		}
	}
	
	// check if deployplan shared by other environments (except self)
	private static boolean isDepplanSharedByOtherEnv(Environment self, URN dplanUrn, String grantee, List<Environment> allEnvs) throws Exception {
		// Only environments the grantee holds view on count, because another environment the
		// grantee cannot see does not need the plan grant kept.
		List<Environment> envList = getEnvironmentsForPrincipal(allEnvs, PRIV_VIEW_ENVIRONMENT, grantee);
		if (envList == null || dplanUrn == null) {
			return false;
		}
		boolean depplanSharedByOtherEnv = false;
		for (Environment envInList : envList) {
			// The environment being revoked is skipped by id. A null self means every visible
			// environment counts as "other".
			if (self == null || envInList.getID() != self.getID()) {
				if (dplanUrn.equals(envInList.getSource())) {
					depplanSharedByOtherEnv = true;
					break;
				}
			}
		}
		return depplanSharedByOtherEnv;
	}
	
	// check if deployplan shared by other test drivers (except self)
	// dplanUrn could be executor deploy plan or agent deploy plan
	private static boolean isDepplanSharedByOtherTestDriver(TestDriver self, String dplanUrn, String grantee, List<TestDriver> allTDs) throws Exception {
		// A plan counts as shared if any other driver visible to the grantee uses it as either its
		// executor URN or its agent plan. For example, driver 7's agent plan matching driver 3's
		// executor URN keeps the grant.
		List<TestDriver> tdList = getTestDriversForPrincipal(allTDs, PRIV_VIEW_TAAS_TD, grantee);
		if (tdList == null || dplanUrn == null) {
			return false;
		}
		boolean depplanSharedByOtherTd = false;
		for (TestDriver tdInList : tdList) {
			if (self == null || tdInList.getId() != self.getId()) {
				OltTestDriverDecorator tdd = new OltTestDriverDecorator(tdInList);
				
				// determine if deploy plan is executor update plan or agent deploy plan
				if (dplanUrn.equals(tdInList.getExecUrn()) || dplanUrn.equals(tdd.getAgentDeploymentPlan())) {
					depplanSharedByOtherTd = true;
					break;
				}
			}
		}
		return depplanSharedByOtherTd;
	}
	
	/**
	 * Environment counterpart of removeDepplanViewPrivilegesForTestDriver: plan grants are removed
	 * per grantee unless shared, and the environment grant and publish set stay as they are.
	 */
	public static void removeDepplanViewPrivilegesForEnvironment(Environment env, List<String> grantees) throws Exception {
		if (env == null || grantees == null) {
			return;
		}
		List<Environment> allEnvs = EnvironmentManager.getInstance().listEnvironments();
		for (String grantee : grantees) {
			removeDepplanViewPrivilegeForEnvironment(env, grantee, allEnvs);
		}
	}
	
	/**
	 * For PRIV_VIEW_ENVIRONMENT this answers from the stored publish set, which can be null. For
	 * any other non-null privilege it returns the roles holding PRIV_VIEW_ENVIRONMENT according to
	 * the access policies.
	 */
	public static List<String> retrieveRolesForEnvironment(Environment env, String privilege) throws Exception {
		if (env == null || privilege == null) {
			return null;
		}
		if (TaasPrivilege.PRIV_VIEW_ENVIRONMENT.equals(privilege)) {
			Set<String> roles = env.getPublishedTo();
			if (roles != null) {
				List<String> grantedRoles = new ArrayList<String>();
				grantedRoles.addAll(roles);
				return grantedRoles;
			} else {
				return null;
			}
		} else {
			return retrieveObjectRoles(env.getGUID(), CLASS_TAAS_ENVIRONMENT, PRIV_VIEW_ENVIRONMENT);
		}

	}
	
	/**
	 * Same split as retrieveRolesForEnvironment: the publish set for the view privilege, and
	 * otherwise the role policies for PRIV_VIEW_TAAS_TD on the driver's GUID.
	 */
	public static List<String> retrieveRolesForTestDriver(TestDriver td, String privilege) throws Exception {
		if (td == null || privilege == null) {
			return null;
		}
		if (TaasPrivilege.PRIV_VIEW_TAAS_TD.equals(privilege)) {
			Set<String> roles = td.getPublishedTo();
			if (roles != null) {
				List<String> grantedRoles = new ArrayList<String>();
				grantedRoles.addAll(roles);
				return grantedRoles;
			} else {
				return null;
			}
		} else {
			return retrieveObjectRoles(td.getGUID(), CLASS_TAAS_TD, PRIV_VIEW_TAAS_TD);
		}
	}
	
	/**
	 * Asset form of the same lookup, backed by the asset's published roles or by role policies for
	 * PRIV_VIEW_TAAS_ASSET.
	 */
	public static List<String> retrieveRolesForTestAsset(TestAsset asset, String privilege) throws Exception {
		if (asset == null || privilege == null) {
			return null;
		}
		if (TaasPrivilege.PRIV_VIEW_TAAS_ASSET.equals(privilege)) {
			Set<String> roles = asset.getPublishedRoles();
			if (roles != null) {
				List<String> grantedRoles = new ArrayList<String>();
				grantedRoles.addAll(roles);
				return grantedRoles;
			} else {
				return null;
			}
		} else {
			return retrieveObjectRoles(asset.getAssetGuid(), CLASS_TAAS_TEST_ASSET, PRIV_VIEW_TAAS_ASSET);
		}
	}
	
	public static List<Environment> retrieveEnvironmentsbyGrantees(final List<String> grantees) throws Exception{
		return EnvironmentManager.getInstance().listEnvironmentbyPrincipals(grantees);
	}
	
	/**
	 * Takes an Object, so only a null or a String equal to "" counts as empty; other types are
	 * never empty.
	 */
	private static boolean isNullOrEmpty(Object str) {
		return (str == null || "".equals(str));
	}
	
	/**
	 * Splits on the separator and compares trimmed entries exactly. For example, "QA_DEV, OPS"
	 * gives the entries QA_DEV and OPS, so the role DEV does not match.
	 */
	private static boolean isRolePublished(String publishedTo, List<String> roles) {
		if (publishedTo == null) {
			return false;
		}
		for (String item : publishedTo.split(PUBLISH_ITEM_ROLE_SEPARATOR)) {
			if (roles.contains(item.trim())) {
				return true;
			}
		}
		return false;
	}
	
	public static Set<Long> retrieveTestDriversbyGrantees(final List<String> grantees) throws Exception{
		Set<Long> tdIdSet = new HashSet<Long>();
		
		// With no grantees there is nothing to bind, so an empty set is returned without querying.
		if(grantees == null || grantees.isEmpty())return tdIdSet;
		
		PreparedStatement  stmt=null;
		ResultSet rs=null;
		try {
	 		String sql = "SELECT DISTINCT td.test_drv_id, prop.prop_value_str FROM em_taas_test_drv td "+
						 			"JOIN em_taas_test_drv_props prop " +
						 			"ON td.test_drv_id=prop.test_drv_id ";
	 		// The clause must expose exactly one placeholder per grantee, because the loop below
	 		// binds grantees.size() patterns in list order.
	 		String whereClause = SqlBuildUtil.getWhereLikeClauseFor("PROP_VALUE_STR", grantees.size());
			Connection conn = TaasContext.getContext().getConnection();
			
			// Besides the publish-to match, only drivers with status 0 are returned.
			stmt = conn.prepareStatement(sql + " where prop.prop_name='PROP_PUBLISH_TO' and (" + whereClause + ") and td.status = 0");
			int idx = 1;
			for(String grantee:grantees) {
				// The pattern "%DEV,%" only narrows rows: it also matches "QA_DEV,", so
				// isRolePublished rechecks each row for a whole-entry match.
				stmt.setString(idx,  new StringBuilder().append("%").append(grantee).append(PUBLISH_ITEM_ROLE_SEPARATOR).append("%").toString());
				idx++;
			}
			rs = stmt.executeQuery();
			while(rs.next()){
				if (isRolePublished(rs.getString(2), grantees)) {
					tdIdSet.add(rs.getLong(1));
				}
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		
		return tdIdSet;
	}

	/**
	 * Asset counterpart of retrieveTestDriversbyGrantees, with the same LIKE pre-filter and
	 * whole-entry recheck, but without a status condition.
	 */
	public static Set<Long> retrieveTestAssetsbyGrantees(final List<String> grantees) throws Exception{
		Set<Long> assetIdSet = new HashSet<Long>();
		if(grantees == null || grantees.isEmpty())return assetIdSet;

		PreparedStatement  stmt=null;
		ResultSet rs=null;
		try {
	 		String sql = "SELECT DISTINCT ast.asset_id, prop.prop_value_str FROM em_taas_asset ast "+
						 			"JOIN em_taas_asset_props prop " +
						 			"ON ast.asset_id=prop.asset_id";
	 		String whereClause = SqlBuildUtil.getWhereLikeClauseFor("PROP_VALUE_STR", grantees.size());
			Connection conn=TaasContext.getContext().getConnection();
			
			
			stmt = conn.prepareStatement(sql + " where prop.prop_name='PROP_PUBLISH_TO' and (" + whereClause + ")");
			int idx = 1;
			for(String grantee:grantees) {
				stmt.setString(idx, new StringBuilder().append("%").append(grantee).append(PUBLISH_ITEM_ROLE_SEPARATOR).append("%").toString());
				idx++;
			}
			rs = stmt.executeQuery();
			while(rs.next()){
				if (isRolePublished(rs.getString(2), grantees)) {
					assetIdSet.add(rs.getLong(1));
				}
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		
		return assetIdSet;
	}
	
	/**
	 * The privilege selects which object table is searched, and any privilege other than the three
	 * view privileges returns false without a query. Rows excluded by each table's status
	 * condition are never considered.
	 */
	public static boolean checkPublishedItem(List<String> roleNameList, String privilege) throws Exception {
		if(roleNameList == null || roleNameList.isEmpty()) {
			return false;
		}
		
		PreparedStatement  stmt=null;
		ResultSet rs=null;
		String sql = null;
		if (TaasPrivilege.PRIV_VIEW_ENVIRONMENT.equals(privilege)) {
			sql = "SELECT env.env_id, prop.prop_value_str FROM em_taas_environment env \n" +
					"JOIN em_taas_env_props prop \n" +
					"ON env.env_id=prop.env_id \n" +
					"WHERE prop.prop_name='PROP_PUBLISH_TO' \n" +
					"AND env.status != -1 \n";
		} else if (TaasPrivilege.PRIV_VIEW_TAAS_TD.equals(privilege)) {
			sql = "SELECT td.test_drv_id, prop.prop_value_str FROM em_taas_test_drv td \n" +
					"JOIN em_taas_test_drv_props prop \n" +
					"ON td.test_drv_id=prop.test_drv_id \n" +
					"WHERE prop_name='PROP_PUBLISH_TO' \n " +
					"AND td.status != -1 \n";
		} else if (TaasPrivilege.PRIV_VIEW_TAAS_ASSET.equals(privilege)) {
			sql = "SELECT ast.asset_id, prop.prop_value_str FROM em_taas_asset ast \n" +
					"JOIN em_taas_asset_props prop \n" +
					"ON ast.asset_id=prop.asset_id \n" +
					"WHERE prop_name='PROP_PUBLISH_TO' \n" +
					"AND ast.status != 99 \n";
		} else {
	 		return false;
	 	}
		try {
			Connection conn=TaasContext.getContext().getConnection();
			String whereClause = SqlBuildUtil.getWhereLikeClauseFor("PROP_VALUE_STR", roleNameList.size());
			// The LIKE clause is appended after the status condition with AND, and it holds one
			// pattern per role in list order.
			stmt = conn.prepareStatement(sql + " AND " + whereClause);
			int idx = 1;
			for(String roleName : roleNameList) {
				stmt.setString(idx++, new StringBuilder().append("%").append(roleName).append(PUBLISH_ITEM_ROLE_SEPARATOR).append("%").toString());
			}
			rs = stmt.executeQuery();
			// The method returns true as soon as one published, non-excluded item carries any of
			// the roles as a whole entry.
			while (rs.next()) {
				if (isRolePublished(rs.getString(2), roleNameList)) {
					return true;
				}
			}
			return false;
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
	}
	
	/**
	 * 
	 * @param objectGuid The target guid
	 * @param privilegeName - the privilegeName
	 * @param selectedUserRolesList - the selected USERS(with ROLE) you want to check
	 * @return - the list which has privilege
	 * @throws SQLException 
	 */
	public static List<EMUserRolePrincipal> filterObjectPrivilegeUsers(final String objectGuid, final String privilegeName,
			final List<EMUserRolePrincipal> selectedUserRolesList) throws SQLException {
		return filterObjectPrivilege(objectGuid, privilegeName, selectedUserRolesList,EMPrincipalType.USER);
	}
	
	/**
	 * 
	 * @param objectGuid The target guid 
	 * @param privilegeName - the privilegeName
	 * @param selectedUserRolesList - the selected Roles (without username)  you want to check
	 * @return - the list which has privilege
	 * @throws SQLException
	 */
	public static List<EMUserRolePrincipal> filterObjectPrivilegeRoles(final String objectGuid, final String privilegeName,
			final List<EMUserRolePrincipal> selectedUserRolesList) throws SQLException {
		return filterObjectPrivilege(objectGuid, privilegeName, selectedUserRolesList,EMPrincipalType.ROLE);
	}
	
	/**
	 * Sends the names of the selected principals of the requested type to a GC_USER filter
	 * function, which returns the names that hold the privilege on the object. The selected
	 * principals whose names appear in that result are kept in input order.
	 */
	private  static List<EMUserRolePrincipal>  filterObjectPrivilege(final String objectGuid, final String privilegeName,
			final List<EMUserRolePrincipal> selectedUserRolesList, final EMPrincipalType type) throws SQLException {
		
		List<EMUserRolePrincipal> hasViewPririlegeUserRolesList = new ArrayList<EMUserRolePrincipal>();
		
		// A null GUID or privilege gives an empty list without touching the database.
		if(objectGuid == null || privilegeName == null ) {
			 return hasViewPririlegeUserRolesList;
		}
		
		CallableStatement stmt = null;
		
		try {
			/** here we filter by privilege**/
			List<String> allRoles=new ArrayList<String>();
			for(EMUserRolePrincipal prin:selectedUserRolesList)
				if(prin.getPrincipalType() == type)
					allRoles.add(prin.getPrincipalName());
			
			// The function is chosen by principal type, defaulting to the role filter. Parameter 4
			// carries the candidate names as a RETRIEVE_OBJECT_TYPE array.
			String filterString = "{? = call GC_USER.filter_roles_by_priv(?, ?, ?)}";
			if(EMPrincipalType.USER == type) {
				filterString = "{? = call GC_USER.filter_users_by_priv(?, ?, ?)}";
			}
			if (EMPrincipalType.ROLE == type){
				filterString = "{? = call GC_USER.filter_roles_by_priv(?, ?, ?)}";
			}
			Connection conn = TaasContext.getContext().getConnection();
			stmt = conn.prepareCall(filterString);
			stmt.registerOutParameter(1,Types.ARRAY, RETRIEVE_OBJECT_TYPE);
			stmt.setString(2, objectGuid);
			stmt.setString(3, privilegeName);
			Array roleArray = JDBCUtil.getArray(conn, RETRIEVE_OBJECT_TYPE, allRoles.toArray());
			stmt.setArray(4, roleArray);
			stmt.execute();
			Array array = stmt.getArray(1);
			String roles[] = (String [])array.getArray();
			/**here we check if which item we selected have VIEW_PRIVILEGE**/
			List<String> lsRoles=Arrays.asList(roles);
			// Matching is by name only and ignores type, so a principal of the other type with the
			// same name as a returned entry is also kept.
			for(EMUserRolePrincipal prin:selectedUserRolesList)
				if(lsRoles.contains(prin.getPrincipalName()))
					hasViewPririlegeUserRolesList.add(prin);
		}finally {
			JDBCUtil.close(stmt);
		}
		return hasViewPririlegeUserRolesList;
	}
}
