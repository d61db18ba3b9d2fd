/*
 * Registers virtualization manager targets and their child targets in the repository, keeps their
 * properties and credentials current, and asks agents to collect fresh data on demand. Manager
 * registration goes through prepareOVMEntity, which fills in properties, a cloud association and
 * monitoring credentials. The entity is then created or promoted and committed, and admin
 * preferred credentials are stored under a name built from the new entity GUID before a second
 * commit. Child targets are created as not-yet-managed entities with a managedBy association to
 * their manager, and most types are recorded in vt_nym_tracking until promotion deletes the row. A
 * static type-to-collection map, filled once at class load, tells refreshConfig what to collect;
 * the other helpers run parameterized queries and close their statements in finally blocks.
 */
package oracle.sysman.vt.service.target.util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionStatus;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.agent.client.exception.TimeoutException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.extensibility.plugin.deployment.EMPluginDeploymentException;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForNewCred;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.DuplicateEntityException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidPropertyException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.TargetException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.EntityManagerUtil;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationErrorCodes;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.target.entity.OracleVmManagerManageableEntity;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;

/**
 * Utility class for interaction specific to target model.
 * 
 */
public class VtEntityManagerUtil implements EntityManagerUtil {

    /**
     * Shared by every method in the class. Failures that are swallowed and turned into -1, false,
     * null or a failures-list entry can only be seen through this log.
     */
    private static final Logger _logger = Logger.getLogger(VtEntityManagerUtil.class);

    /**
     * Raw map from target type to configuration collection item name. It is built once by the
     * static initializer and afterwards only read by getCollectionItemName; a type that is not a
     * key maps to null.
     */
    private static HashMap collectionItems;

    /**
     * Matches entities whose OVMTargetUuid property equals the bound value (the LIKE has no
     * wildcard, so it acts as equality) and returns the entity's name, type and GUID, joined by
     * entity GUID to property target GUID.
     */
    private static final String GET_EM_TARGET_FROM_UUID = "select me.entity_name, me.entity_type, me.entity_guid, tp.property_name, tp.property_value from GC_MANAGEABLE_ENTITIES me, MGMT$TARGET_PROPERTIES tp where tp.property_name like 'OVMTargetUuid' and tp.property_value = ? and me.entity_guid = tp.target_guid ";
    /**
     * Reads promote_status for one name and type; isNYM treats a value of 1 as not yet managed.
     */
    private static final String GET_PROMOTION_STATUS = "select promote_status from gc_manageable_entities where entity_name=? and entity_type=?";

    /**
     * Finds the oracle_vm_server aggregate that contains a given member GUID. The bound value goes
     * through HEXTORAW, so the caller must pass the GUID as a hex string.
     */
    private static final String GET_PVS_INFO_FOR_GVM = "SELECT VS.AGGREGATE_TARGET_NAME PVS_TARGET_NAME, VS.AGGREGATE_TARGET_GUID PVS_TARGET_GUID FROM MGMT$TARGET_FLAT_MEMBERS VS WHERE VS.AGGREGATE_TARGET_TYPE='oracle_vm_server' AND VS.MEMBER_TARGET_GUID=HEXTORAW(?)";
    /**
     * Returns the OVMTargetUuid property of the server aggregate that contains the named
     * oracle_vm_guest member; the guest is matched by name only, with its type fixed in the SQL.
     */
    private static final String GET_PVS_UUID_INFO_FOR_GVM = "SELECT mtp.property_value serveruuid FROM MGMT$TARGET_FLAT_MEMBERS VS , mgmt_target_properties mtp WHERE VS.AGGREGATE_TARGET_TYPE='oracle_vm_server' and mtp.target_guid = VS.AGGREGATE_TARGET_GUID and mtp.property_name = 'OVMTargetUuid' AND VS.MEMBER_TARGET_NAME=? AND VS.MEMBER_TARGET_TYPE='oracle_vm_guest'";

    /**
     * Follows agent association rows from a source target, given by type then name in that bind
     * order, to the destination target and returns the destination's name.
     */
    private static final String GET_MANAGER_NAME = "select c.target_name from mgmt_targets a, gc_agent_assoc_instances b, mgmt_targets c where a.target_guid = b.source_me_guid" +
    " and c.target_guid = b.dest_me_guid and a.target_type = ? and a.target_name = ?";

    /**
     * Adds a tracking row with is_visible '1' for the entity GUID resolved from type and name;
     * callers bind type first, then name.
     */
    private static final String INSERT_NYM_IN_CREATION_LIST = "insert into vt_nym_tracking(entity_guid, is_visible) values((select entity_guid from gc_manageable_entities where entity_type = ? and entity_name = ?), '1')";

    /**
     * Counterpart of the insert: deletes the tracking row for the GUID resolved from type and
     * name. Deleting zero rows for an untracked entity is not an error at the JDBC level.
     */
    private static final String REMOVE_NYM_FROM_CREATION_LIST = "delete from vt_nym_tracking where entity_guid = (select entity_guid from gc_manageable_entities where entity_type = ? and entity_name = ?)";

    /**
     * Looks up the zone associated with an assembly instance, bound as instance type then instance
     * name.
     */
    private static final String GET_ORACLE_VM_ZONE_NAME = "select zone_name target_name from GP_VT_ZONE_ASSEMB_INST_ASSOC where assemb_inst_type = ? and assemb_inst_name = ?";

    /**
     * Selects the name it was given, so it serves only as an existence probe for targetExist.
     */
    private static final String GET_TARGET_NAME = "select entity_name from gc_manageable_entities where entity_name=? and entity_type=?";
    
    /**
     * Counts vNIC rows that already carry the bound address; validateIPAddress turns the count
     * into a boolean.
     */
    private static final String CHECK_IP_ADDRESS_ALLOCTAED = "select count(*) from MGMT$VT_VM_VNIC where ip_address=?";
    
    static {
        // Runs once when the class loads, before any static method, so getCollectionItemName never
        // reads a null map.
        populateCollectionItems();
    }

    /**
     * Persist OVM Manager target. Saves into both targets and targets_assoc_instance tables.
     * 
     * This creates an association between [cloud, app_composite_contains] and [oracle_vm_manager] targets.
     * 
     * This also sets up the credentials : uses the specified adminUsername, adminPassword for the admin preferred credential and
     * username, password from the input Entity to setup the monitoring credential.
     * 
     * @param entity
     * @param conn
     * @param adminUsername
     * @param adminPassword
     * @return
     * @throws SQLException
     * @throws InvalidEntityException
     * @throws InvalidPropertyException
     * @throws InsufficientPrivilegesException
     * @throws DuplicateEntityException
     * @throws EntityException
     * @throws EMCredentialException
     */
    public static int addOvmManager(OracleVmManagerManageableEntity entity, Connection conn, String adminUsername, String adminPassword)
            throws SQLException, InvalidEntityException, InvalidPropertyException, InsufficientPrivilegesException,
            DuplicateEntityException, EntityException, EMCredentialException {

        // A null entity returns -1 without touching the connection. Success returns 1; every other
        // failure surfaces as an exception.
        if (entity == null) {
            return -1;
        }

        EntityManager entityManager = EntityManager.instance();
        // prepareOVMEntity mutates the caller's entity (properties, association, monitoring
        // credentials) and hands it back in a one-element array for the array-based entity manager
        // API.
        OracleVmManagerManageableEntity[] entities = prepareOVMEntity(entity, conn, adminUsername, adminPassword);
        entityManager.createEntities(conn, entities);
        // The entity must be committed before the admin credentials are set, because
        // setOvmMgrCredsForCloudEngineUser looks up the entity GUID by name and type to build the
        // credential name. If credential setup then throws, the target stays created without admin
        // preferred credentials.
        conn.commit();
        //Setup preferred-credentials for cloud_engine_user
        setOvmMgrCredsForCloudEngineUser(conn, entities[0], adminUsername, adminPassword, true);
        // Second commit makes the saved credential reference and the preferred-credential setting
        // durable.
        conn.commit();
        return 1;
    }

    /**
     * Turns an already discovered, not-yet-managed manager into a managed target, possibly under a
     * new name. It returns -1 for a null entity and 1 on success; the same preparation, commit and
     * credential order as addOvmManager applies.
     */
    public static int promoteOvmManager(OracleVmManagerManageableEntity entity, Connection conn, String adminUsername, String adminPassword)
            throws SQLException, InvalidEntityException, InvalidPropertyException, InsufficientPrivilegesException,
            DuplicateEntityException, EntityException, EMCredentialException, EMPluginDeploymentException {

        if (entity == null) {
            return -1;
        }

        EntityManager entityManager = EntityManager.instance();

        OracleVmManagerManageableEntity[] entities = prepareOVMEntity(entity, conn, adminUsername, adminPassword);
        // A rename happens only when the chosen name differs from the discovered one; getName()
        // must be non-null or equals throws a NullPointerException.
        if (!entity.getName().equals(entity.getDiscoveredName())) {
            // Both sides of the rename are bare entities that carry only type and name.
            ManageableEntity oldEntity = new ManageableEntity(entity.getType(), entity.getDiscoveredName());
            ManageableEntity newEntity = new ManageableEntity(entity.getType(), entity.getName());

            //we need to rename the target before saving the credentials, because the new target name is used to
            //compute the name of the entity_id associated with the credentials.
            entityManager.renameEntity(conn, oldEntity, newEntity);
        }

        // Writes the prepared properties and credentials onto the existing entity, which after the
        // rename is found under its new name.
        entityManager.updateNYMEntities(conn, entities);

        AssociationManager assocManager = AssociationManager.instance();
        // Saves the cloud association built by prepareOVMEntity; only the single prepared entity's
        // associations are passed.
        assocManager.saveAssocInstances(conn, entities[0].getAssociations());

        //for promotion the discoveredname and name can be different.  setting to false
        entityManager.promoteEntities(conn, entities, false);
        // Committed before the credentials for the same reason as in addOvmManager: the credential
        // name is derived from the GUID of the now-renamed entity.
        conn.commit();
        //Setup preferred-credentials for cloud_engine_user
        setOvmMgrCredsForCloudEngineUser(conn, entities[0], adminUsername, adminPassword, true);
        conn.commit();
        return 1;
    }

    /**
     * Decorates the given entity for creation or promotion and returns it as the only element of a
     * new array. The property count depends on the agent's plug-in version. Eight properties are
     * always set, three more are added for 12.1.0.3.0 or later, and two more for 12.1.0.5.0 or
     * later. For example, an agent at 12.1.0.5.0 gets 13 properties, while an agent whose version
     * check fails gets only the first eight.
     */
    private static OracleVmManagerManageableEntity[] prepareOVMEntity(OracleVmManagerManageableEntity entity, Connection conn,
            String adminUsername, String adminPassword) throws EMCredentialException {
        OracleVmManagerManageableEntity entities[] = new OracleVmManagerManageableEntity[1];
        entities[0] = entity;

        List<TargetProperty> tp = new ArrayList<TargetProperty>();
        tp.add(new TargetProperty("OVMTargetUuid", entity.getTargetUuid()));
        tp.add(new TargetProperty("OVMM_Url", entity.getUrl()));
        tp.add(new TargetProperty("LiveSyncEnabled", entity.getLiveSyncEnabled()));
        // A newly registered manager starts with sync status NONE and a fetch time of "0".
        tp.add(new TargetProperty("SyncStatus", "NONE"));
        tp.add(new TargetProperty("SyncDataFetchTime", "0"));
        tp.add(new TargetProperty("OVMMConsoleUrl", entity.getConsoleUrl()));
        // Job retry count and sleep interval are both set to the fixed value 5, stored as strings
        // like every other property.
        tp.add(new TargetProperty("OVMJobRetryCount", String.valueOf(5)));
        tp.add(new TargetProperty("OVMJobRetrySleepInterval", String.valueOf(5)));
        // The version check logs any exception and reports false, so an unreachable or unknown
        // agent is treated as an older plug-in and these properties are left out.
        if (isAgentVtPluginVersion121030plus(entity.getAgent())) {
            tp.add(new TargetProperty("is_exalogic", entity.getIsExalogic()));
            tp.add(new TargetProperty("NetworkTimeoutSettings", String.valueOf(entity.getNetworkTimeoutSettings())));
            tp.add(new TargetProperty("ProductTimeoutSettings", String.valueOf(entity.getProductTimeoutSettings())));
        }

        // compareAgentVtPluginVersion returns -1 on any failure, so these two settings are also
        // skipped when the version cannot be read.
        if (compareAgentVtPluginVersion(entity.getAgent(), "12.1.0.5.0") >= 0) {
            tp.add(new TargetProperty("SSHServiceTimeoutSettings", String.valueOf(entity.getSshServiceTimeoutSettings())));
            tp.add(new TargetProperty("OVMJobShortRunningTimeout", String.valueOf(entity.getOvmJobShortRunningTimeout())));
        }
        
        // Passing a zero-length array lets toArray allocate one of the right size.
        entities[0].setProperties(tp.toArray(new TargetProperty[0]));

        //Create the association between [cloud, app_composite_contains] and [oracle_vm_manager] targets.
        ManageableEntity cloudEntity = new ManageableEntity("oracle_vm_cloud", "Infrastructure Cloud");
        // The cloud entity, of type oracle_vm_cloud and named "Infrastructure Cloud", is the
        // source and the manager is the destination, the reverse of the managedBy links set on
        // child targets.
        AssocInstance [] assoc = new AssocInstance[1];
        assoc[0] = new AssocInstance();
        assoc[0].setSource(cloudEntity);
        assoc[0].setAssocType("app_composite_contains");
        assoc[0].setDestination(entities[0]);
        entities[0].setAssociations(assoc);

        ArrayList<EMCredentialAttribute> attrs = new ArrayList<EMCredentialAttribute>();
        // Username and password must be non-null; toCharArray on null throws before anything is
        // written.
        String username = entity.getUsername();
        String password = entity.getPassword();
        attrs.add(EMCredentialObjectFactory.createCredentialAttribute("OVMUsername", username.toCharArray()));
        attrs.add(EMCredentialObjectFactory.createCredentialAttribute("OVMPassword", password.toCharArray()));
        // Credential set "OVMCreds" with two attributes, stored under the monitoring key
        // OVMCredsMonitoring, the same key setOvmMgrMonitoringCreds writes and
        // getOvmMgrMonitoringCreds reads.
        EMCredential ovmMonitoringCreds = EMCredentialObjectFactory.createCredential("oracle_vm_manager",
                "OVMCreds", attrs);
        HashMap<String, EMCredential> credsMap = new HashMap<String, EMCredential>();
        credsMap.put("OVMCredsMonitoring", ovmMonitoringCreds);
        entities[0].setMonitoringCredentials(credsMap);

        return entities;
    }

    /**
     * Acts only when the entity's type is oracle_vm_manager; other types are ignored without
     * error. Monitoring credentials are set first, then admin ones, with doCreate choosing between
     * creating and updating the admin credential. Nothing is committed here, so the caller owns
     * the transaction.
     */
    public static void setOvmMgrCreds(Connection conn, ManageableEntity entity, String username, String password, String adminUsername,
            String adminPassword, boolean doCreate) throws EMCredentialException, SQLException, InvalidEntityException {
        if ("oracle_vm_manager".equals(entity.getType())) {
            setOvmMgrMonitoringCreds(conn, entity.getName(), username, password);
            setOvmMgrCredsForCloudEngineUser(conn, entity, adminUsername, adminPassword, doCreate);
        }
    }

    /**
     * Setup monitoring credentials for OVM Manager
     * 
     * @param conn
     * @param ovmMgrName
     * @param username
     * @param password
     * @throws EMCredentialException
     */
    public static void setOvmMgrMonitoringCreds(Connection conn, String ovmMgrName, String username, String password)
            throws EMCredentialException {
        // Builds the same two-attribute OVMCreds credential as prepareOVMEntity, so credentials
        // set at registration and later updates have the same shape. A null username or password
        // throws from toCharArray.
        ArrayList<EMCredentialAttribute> attrs = new ArrayList<EMCredentialAttribute>();
        attrs.add(EMCredentialObjectFactory.createCredentialAttribute("OVMUsername", username.toCharArray()));
        attrs.add(EMCredentialObjectFactory.createCredentialAttribute("OVMPassword", password.toCharArray()));
        EMCredential ovmMonitoringCreds = EMCredentialObjectFactory.createCredential("oracle_vm_manager",
                "OVMCreds", attrs);
        EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();
        // Writes through the credential service on the caller's connection, keyed by manager name,
        // type oracle_vm_manager and OVMCredsMonitoring; there is no commit here.
        emCredSvc.setMonitoringCredential(conn, ovmMgrName, "oracle_vm_manager", "OVMCredsMonitoring",
                ovmMonitoringCreds);
    }

    /**
     * Reads back the credential stored under the same name, type and key that
     * setOvmMgrMonitoringCreds uses.
     */
    public static EMCredential getOvmMgrMonitoringCreds(Connection conn, String ovmMgrName) throws EMCredentialException {
        EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();
        EMCredential cred = emCredSvc.getMonitoringCredential(conn, ovmMgrName, "oracle_vm_manager",
                "OVMCredsMonitoring");
        return cred;
    }

    /**
     * Resolves the guest's manager through VtServiceUtil and then the manager's GUID, and loads
     * the CLOUD_ENGINE_USER credential named after that GUID. Only credential-service failures are
     * wrapped in EMOVMCommunicationServiceException; failures in the manager or GUID lookup
     * propagate unchanged.
     */
    public static EMCredential getOvmMgrCredsForCloudEngineUser(String gvmName, String gvmType) throws Exception {

        EMCredential cred = null;
        String ovmManagerTargetGuid = null;
        String ovmMgrName = VtServiceUtil.getOVMManagerNameForGVM(gvmName, gvmType);
        // Uses the execution context's connection rather than one passed in.
        ovmManagerTargetGuid = getTargetGuid(ovmMgrName, "oracle_vm_manager", EMExecutionContext.getExecutionContext().getConnection());

        try {
            EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();

            // The name matches the one setOvmMgrCredsForCloudEngineUser saves: a manager GUID of
            // ABC gives "PC_ABC_AdminCreds".
            String credGuid = emCredSvc.getCredentialId("CLOUD_ENGINE_USER", "PC_" + ovmManagerTargetGuid + "_AdminCreds");
            EMCredentialReference credRef = emCredSvc.getCredentialReference(credGuid);
            cred = credRef.getCredential();
        } catch (EMCredentialException ece) {
            // The message carries the manager name, but the caught EMCredentialException is not
            // chained.
            throw new EMOVMCommunicationServiceException(1045, EMOVMCommunicationErrorCodes.messageFormatWithParams(
                    "Error extracting OVM Manager preferred credentials {0}.", new Object[]{ovmMgrName}));
        }
        return cred;
    }

    /**
     * Set the credentials for oracle_vm_manager
     * 
     * @param conn
     * @param entity
     * @param username
     * @param password
     * @throws EMCredentialException
     * @throws SQLException
     * @throws InvalidEntityException
     */
    public static void setOvmMgrCredsForCloudEngineUser(Connection conn, ManageableEntity entity, String username, String password, boolean doCreate)
            throws EMCredentialException, SQLException, InvalidEntityException {
        // Stores the admin credential under the name "PC_" + entity GUID + "_AdminCreds", with
        // instance scope in the TARGETS stripe. With doCreate true, a new credential reference is
        // saved and then set as the CLOUD_ENGINE_USER preferred credential for the OVMCredsAdmin
        // set. The preference points at credName, so the save must come first. With doCreate
        // false, the existing credential of that name is updated in place. In both cases the
        // entity must already exist, because its GUID is looked up by name and type.
        EntityManager entityManager = EntityManager.instance();
        EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();
        ArrayList<EMCredentialAttribute> adminCredsAttrs = new ArrayList<EMCredentialAttribute>();
        adminCredsAttrs.add(EMCredentialObjectFactory.createCredentialAttribute("OVMUsername", username.toCharArray()));
        adminCredsAttrs.add(EMCredentialObjectFactory.createCredentialAttribute("OVMPassword", password.toCharArray()));
        EMCredential ovmAdminCreds = EMCredentialObjectFactory.createCredential("oracle_vm_manager", "OVMCreds",
                adminCredsAttrs);
        // The GUID is looked up under the entity's current name, which is why promoteOvmManager
        // renames the entity before calling this method.
        String credName = "PC_" + entityManager.getEntityGuid(conn, entity) + "_AdminCreds";
        EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();
        // No extra credential information is supplied; the map is empty.
        EMCredsExtraInfo extraInfo = EMCredentialObjectFactory.createEMCredsExtraInfo(new HashMap());
        EMCredentialInfo emCredInfo = EMCredentialObjectFactory.createCredentialInfo();
        emCredInfo.setTargetName(entity.getName());
        emCredInfo.setTargetType(entity.getType());
        emCredInfo.setCredName(credName);
        emCredInfo.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_INSTANCE);
        emCredInfo.setStripeName("TARGETS");
        emCredInfo.setStripeUsageName("Admin Credentials");
        emCredInfo.setCredDescription("Admin Credential for " + entity.getName() + ":" + entity.getType() + ":" + "OVMCredsAdmin");

        // Create path: the reference is saved before it is made preferred, because
        // setPreferredCredential refers to it by credName.
        if (doCreate) {
            EMCredentialReferenceForNewCred emCredRef = EMCredentialObjectFactory.createCredentialReferenceUsingNewCred(ovmAdminCreds, emCredInfo,
                    extraInfo, activity);
            emCredSvc.saveCredentialReference(conn, emCredRef);

            //Set as preferred credential for oracle_vm_manager for CLOUD_ENGINE_USER
            emCredSvc.setPreferredCredential(conn, entity.getName(), entity.getType(), "OVMCredsAdmin",
                    "CLOUD_ENGINE_USER", credName);
        } else {
            // Update path: the credential is looked up by owner CLOUD_ENGINE_USER and credName, so
            // it must have been created earlier with doCreate true.
            emCredSvc.updateCredential(conn, "CLOUD_ENGINE_USER", credName, emCredInfo, ovmAdminCreds);
        }
    }

    /**
     * Bulk insertion of targets
     * 
     * @param entities
     * @param manager
     * @param conn
     * @param failures
     * @return Returns the number of targets added.
     * @throws InvalidEntityException
     * @throws SQLException
     * @throws EntityException
     */
    public static int addTargets(OracleVmTargetManageableEntity[] entities, String manager, Connection conn,
            ArrayList<OracleVmTargetManageableEntity> failures) throws InvalidEntityException, SQLException, EntityException {
        // Returns -1 for a null or empty array. With a blank manager it also returns -1 and adds
        // every entity to failures; when the manager cannot be looked up it returns -1 and leaves
        // failures unchanged. Otherwise it returns how many entities were created, from 0 to
        // entities.length. failures must be non-null whenever an entity may be added to it.
        if (entities == null || entities.length == 0) {
            return -1;
        }

        if (manager == null || manager.length() == 0) {
            //return back all the guests as failures
            for (int i = 0; i < entities.length; i++) {
                failures.add(entities[i]);
            }
            return -1;
        }

        int added = 0;
        EntityManager entityManager = EntityManager.instance();
        String emdUrl = null;
        String ovmManagerGuid = null;
        try {
            // Resolves the manager's agent URL once for the whole batch; every child created below
            // is assigned to that agent.
            TargetManager targetManager = TargetManager.getInstance();
            if (targetManager == null) {
                throw new Exception("Error getting target manager instance");
            }
            TargetInstance tInst = targetManager.getTargetInstance(manager, "oracle_vm_manager");
            emdUrl = tInst.getEmdUrl();
            ovmManagerGuid = tInst.getGUID();
        } catch (Exception e) {
            _logger.log(Level.SEVERE, "Target not found for tuple [" + manager + ":" + "oracle_vm_manager" + "]", e);
            return -1;
        }

        // Entities are created one at a time, so one failure is logged and listed without stopping
        // the rest. Nothing is committed, so the caller decides whether the partial batch is kept.
        for (int i = 0; i < entities.length; i++) {
            OracleVmTargetManageableEntity entity[] = new OracleVmTargetManageableEntity[1];
            entity[0] = entities[i];

            TargetProperty tp[] = null;
            // Zones get three properties, with ssa_zone in slot 2; other types get two. For
            // example, a zone flagged true ends up with OVMTargetUuid, orcl_gtp_comment and
            // ssa_zone "true".
            if (entity[0].getType().equals("oracle_vm_zone")) {
                tp = new TargetProperty[3];
                tp[2] = new TargetProperty("ssa_zone", String.valueOf(entity[0].isSsaZone()));
            } else {
                tp = new TargetProperty[2];
            }
            tp[0] = new TargetProperty("OVMTargetUuid", entity[0].getTargetUuid());
            tp[1] = new TargetProperty("orcl_gtp_comment", entity[0].getDescription());
            entity[0].setProperties(tp);

            // Each child is the source of a managedBy link whose destination is the manager given
            // by name.
            ManageableEntity ovmManagerEntity = new ManageableEntity("oracle_vm_manager", manager);
            AssocInstance[] assoc = new AssocInstance[1];
            assoc[0] = new AssocInstance();
            assoc[0].setSource(entity[0]);
            assoc[0].setDestination(ovmManagerEntity);
            assoc[0].setAssocType("managedBy");
            entity[0].setAssociations(assoc);
            // Children are monitored through the manager's agent, using the URL resolved before
            // the loop.
            entity[0].setAgent(emdUrl);

            try {
                entityManager.createEntities(conn, entity);
                added++;
            } catch (Exception e) {
                _logger.log(Level.SEVERE, "Failed to create one or more entities.", e);
                failures.add(entity[0]);
                continue;
            }
        }

        return added;
    }

    /**
     * Reserve target name
     * 
     * @param targetName
     * @param targetType
     * @param ovmMgrName
     * @param conn
     * @param description
     * @param ssaZone
     * @return
     * @throws VtServiceException
     */
    public boolean reserveTargetName(String targetName, String targetType, String ovmMgrName, Connection conn, String description, boolean ssaZone)
            throws VtServiceException {
        // Reserves a name by creating one not-yet-managed entity under an oracle_vm_manager. It
        // returns false exactly when that single entity comes back as a failure, including when
        // the name and type already exist. Description and the SSA flag are applied only to zones,
        // and a null description is not set.
        boolean reserveSucc = true;

        OracleVmTargetManageableEntity ovmEntities[] = new OracleVmTargetManageableEntity[1];
        ovmEntities[0] = new OracleVmTargetManageableEntity(targetType, targetName);
        if (targetType.equals("oracle_vm_zone")) {
            if (description != null) {
                ovmEntities[0].setDescription(description);
            }
            ovmEntities[0].setSsaZone(ssaZone);
        }

        // Only one entity is passed in, so the failures list has at most one element.
        ArrayList<OracleVmTargetManageableEntity> failed = createNYMEntities(ovmEntities, ovmMgrName, "oracle_vm_manager", conn);
        if (null != failed && failed.size() == 1) {
            reserveSucc = false;
        }
        return reserveSucc;
    }

    /**
     * Bulk insertion of Non-Yet-Managed targets
     * 
     * @param entities
     * @param manager
     * @param managerType
     * @param conn
     * @return list of target that have failed to add to the repository
     */
    public static ArrayList<OracleVmTargetManageableEntity> createNYMEntities(OracleVmTargetManageableEntity[] entities, String manager,
            String managerType, Connection conn) {

        // Delegates with an empty list of shared properties, so each entity gets only the standard
        // ones.
        return createNYMEntities(entities, new ArrayList(), manager, managerType, conn);
    }

    /**
     * Bulk insertion of Non-Yet-Managed targets
     * 
     * @param entities
     * @param ptpList
     * @param manager
     * @param managerType
     * @param conn
     * @return
     */
    public static ArrayList<OracleVmTargetManageableEntity> createNYMEntities(OracleVmTargetManageableEntity[] entities, List<TargetProperty> ptpList,
            String manager, String managerType, Connection conn) {
        // Returns the entities that were not created; the list is never null, and an empty list
        // means full success. A blank manager, or a manager that TargetManager cannot resolve,
        // puts every entity on the list. Otherwise each entity is handled on its own: it is
        // skipped if its name and type already exist, then given its properties, association and
        // agent before being created. Nothing is committed here.
        ArrayList<OracleVmTargetManageableEntity> failures = new ArrayList<OracleVmTargetManageableEntity>();
        if (entities == null || entities.length == 0) {
            return failures;
        }

        if (manager == null || manager.length() == 0) {
            //return back all the guests as failures
            for (int i = 0; i < entities.length; i++) {
                failures.add(entities[i]);
            }
            return failures;
        }

        EntityManager entityManager = EntityManager.instance();
        String emdUrl = null;
        String hostName = null;
        String timeZone = null;
        try {
            // Any exception while reading the manager's agent URL, host or time zone fails the
            // whole batch, because children cannot be assigned an agent without it.
            HashMap<String, String> mgrData = getManagerData(manager, managerType, conn);
            emdUrl = mgrData.get("emdurl");
            hostName = mgrData.get("hostname");
            timeZone = mgrData.get("timezone");
        } catch (Exception e) {
            _logger.log(Level.SEVERE, "Target not found for tuple [" + manager + ":" + managerType + "]", e);
            //return back all the guests as failures
            for (int i = 0; i < entities.length; i++) {
                failures.add(entities[i]);
            }
            return failures;
        }

        for (int i = 0; i < entities.length; i++) {
            OracleVmTargetManageableEntity entity[] = new OracleVmTargetManageableEntity[1];
            entity[0] = entities[i];
            
            //first check if there is already a target/NYM; if so, skip it
            if ((targetExist(entity[0].getName(), entity[0].getType(), conn))) {
            	 _logger.log(Level.SEVERE, "Error: NYM target already exists. Failed to create NYM target for : " 
            			 + (entity[0] == null ? "" : entity[0].getName()), new Object[0]);
                // An existing name and type counts as a failure; this is how reserveTargetName
                // reports a name that is already taken.
                failures.add(entity[0]);
                continue;
                }

            List<TargetProperty> tpList = new ArrayList<TargetProperty>();
            // A fresh list per entity keeps the properties added below from leaking into the next
            // entity, while the shared ptpList itself is only read.
            if (ptpList != null) {
                tpList.addAll(ptpList);
            }
            // is_exalogic is copied from the manager's own property when the manager's agent
            // plug-in is 12.1.0.3.0 or later. It stays "false" if the read throws; if the manager
            // has no such property, null is stored.
            if (VtEntityManagerUtil.isAgentVtPluginVersion121030plus(manager, managerType)) {
                String strIsExalogic = "false";
                try {
                    strIsExalogic = getOVMTargetProperty(conn, "is_exalogic", manager, managerType);
                } catch (Exception e) {
                    _logger.log(Level.SEVERE, "Error getting target property IS_EXALOGIC for ["+manager+":"+managerType+"]", e);
                }
                tpList.add(new TargetProperty("is_exalogic", strIsExalogic));
            }

            // Assembly and tier instances get only the shared properties and is_exalogic, with no
            // description, association, agent, time zone or host set here.
            if (!entity[0].getType().equals("oracle_assembly_instance")
                    && !entity[0].getType().equals("oracle_tier_instance")) {
                if (entity[0].getType().equals("oracle_vm_zone")) {
                    TargetProperty tp = new TargetProperty("ssa_zone", String.valueOf(entity[0].isSsaZone()));
                    tpList.add(tp);
                }
                tpList.add(new TargetProperty("orcl_gtp_comment", entity[0].getDescription()));
                // The managedBy link is added only for oracle_vm_manager managers; other manager
                // types still supply agent, host and time zone.
                if (managerType.equals("oracle_vm_manager")) {
                    ManageableEntity ovmManagerEntity = new ManageableEntity("oracle_vm_manager", manager);
                    AssocInstance[] assoc = new AssocInstance[1];
                    assoc[0] = new AssocInstance();
                    assoc[0].setSource(entity[0]);
                    assoc[0].setDestination(ovmManagerEntity);
                    assoc[0].setAssocType("managedBy");

                    entity[0].setAssociations(assoc);
                }
                entity[0].setAgent(emdUrl);
                entity[0].setTimeZone(timeZone);
                entity[0].setHostName(hostName);
            }

            // Properties are applied after all additions, in the order shared ones, is_exalogic,
            // ssa_zone, orcl_gtp_comment. For example, a zone with no shared properties on a new
            // enough agent gets is_exalogic, ssa_zone and orcl_gtp_comment.
            entity[0].setProperties(tpList.toArray(new TargetProperty[0]));

            try {
                entityManager.createNYMEntities(conn, entity, false);
                // Tracking rows are written for every type except guests, tier instances and
                // assembly instances, and promoteEntities removes them. If the insert throws, the
                // entity is listed as a failure even though its creation already ran on the same
                // connection.
                if (!entity[0].getType().equals("oracle_vm_guest")
                        && !entity[0].getType().equals("oracle_tier_instance") && !entity[0].getType().equals(
                                "oracle_assembly_instance")) {
                    addTargetsToCreationList(entity, conn);
                }
            } catch (Exception e) {
                _logger.log(Level.SEVERE, "Failed to create one or more entities.", e);
                failures.add(entity[0]);
            }
        }

        return failures;
    }

    /**
     * Returns a map with the keys "emdurl", "hostname" and "timezone" for the manager. It throws
     * when TargetManager has no instance or the manager lookup fails.
     */
    private static HashMap<String, String> getManagerData(String manager, String managerType, Connection conn) throws TargetException, Exception {
        HashMap<String, String> mgrData = new HashMap<String, String>();
        TargetManager targetManager = TargetManager.getInstance();
        if (targetManager == null) {
            throw new Exception("Error getting target manager instance");
        }
        TargetInstance tInst = targetManager.getTargetInstance(manager, managerType);
        mgrData.put("emdurl", tInst.getEmdUrl());
        mgrData.put("hostname", tInst.getHost());
        mgrData.put("timezone", tInst.getTZRegion());
        return mgrData;
    }

    /**
     * Promotes an existing non-yet-managed target.
     * 
     * @param entities
     * @param manager
     * @param conn
     */
    public static ArrayList<OracleVmTargetManageableEntity> promoteEntities(OracleVmTargetManageableEntity[] entities, String manager, Connection conn) {
        // Promotes each entity on its own and then removes its tracking row, collecting the
        // entities that failed; the array must be non-null. Two properties are put in front of the
        // existing ones. For example, three existing properties become five, with OVMTargetUuid in
        // slot 0, orcl_gtp_comment in slot 1 and the originals in slots 2 to 4.
        ArrayList<OracleVmTargetManageableEntity> failures = new ArrayList<OracleVmTargetManageableEntity>();
        EntityManager mgr = EntityManager.instance();
        for (int i = 0; i < entities.length; i++) {
            OracleVmTargetManageableEntity entity[] = new OracleVmTargetManageableEntity[1];
            entity[0] = entities[i];
            TargetProperty props[] = entity[0].getProperties();
            TargetProperty newProps[] = null;
            if (props != null) {
                newProps = new TargetProperty[props.length + 2];
                // Copying starts at index 2 to leave the first two slots for the properties set
                // just below.
                int cntr = 2;
                for (TargetProperty prop : props) {
                    newProps[cntr] = prop;
                    cntr++;
                }
            } else {
                newProps = new TargetProperty[2];
            }
            newProps[0] = new TargetProperty("OVMTargetUuid", entity[0].getTargetUuid());
            newProps[1] = new TargetProperty("orcl_gtp_comment", entity[0].getDescription());
            entity[0].setProperties(newProps);

            try {
                // The tracking row is removed only after promotion succeeds. If the delete throws,
                // the entity is listed as a failure although the promotion call has already run on
                // this connection.
                mgr.promoteEntities(conn, entity);
                removeTargetsFromCreationList(entity, conn);
            } catch (Exception e) {
                _logger.warning("Error adding entity", e);
                failures.add(entity[0]);
            }
        }
        return failures;
    }

    /**
     * Saves target properties
     * 
     * @param entities
     * @param conn
     */
    public static ArrayList<OracleVmTargetManageableEntity> saveProperties(OracleVmTargetManageableEntity[] entities, Connection conn) {
        // Saves properties per entity, after putting the same OVMTargetUuid and orcl_gtp_comment
        // pair in front as promoteEntities does. Failures are listed but not logged. The entity's
        // own array is replaced, so passing the same objects again adds another pair in front.
        ArrayList<OracleVmTargetManageableEntity> failures = new ArrayList<OracleVmTargetManageableEntity>();
        EntityManager mgr = EntityManager.instance();
        for (int i = 0; i < entities.length; i++) {
            OracleVmTargetManageableEntity entity[] = new OracleVmTargetManageableEntity[1];
            entity[0] = entities[i];
            TargetProperty props[] = entity[0].getProperties();
            TargetProperty newProps[] = null;
            if (props != null) {
                newProps = new TargetProperty[props.length + 2];
                int cntr = 2;
                for (TargetProperty prop : props) {
                    newProps[cntr] = prop;
                    cntr++;
                }
            } else {
                newProps = new TargetProperty[2];
            }
            newProps[0] = new TargetProperty("OVMTargetUuid", entity[0].getTargetUuid());
            newProps[1] = new TargetProperty("orcl_gtp_comment", entity[0].getDescription());
            entity[0].setProperties(newProps);

            try {
                mgr.saveProperties(conn, entity);
            } catch (Exception e) {
                failures.add(entity[0]);
            }
        }
        return failures;
    }

    /**
     * @param targetType
     * @param targetName
     * @param conn
     * @throws SQLException
     */
    public static String getEmdUrl(String targetType, String targetName, Connection conn) throws SQLException {
        // The first argument is the type and the second the name, but the name is bound first to
        // match the SQL. If several rows match, the last one read wins; if none match, null is
        // returned.
        StringBuffer sb = new StringBuffer();
        sb.append("select emd_url from gc_manageable_entities where ");
        sb.append(" entity_name = ? and entity_type = ?");
        String query = sb.toString();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String url = null;
        try {
            stmt = conn.prepareStatement(query);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rs = stmt.executeQuery();
            while (rs.next()) {
                url = rs.getString(1);
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }

        return url;
    }

    /**
     * Gets the value of the OVM property for the given OVM target. Each target can have several properties. But this method return's only the
     * value for the given property. This function returns the first property whose name equals the name given.
     * 
     * @param connection
     * @param propName
     * @param name
     * @param type
     * @return
     * @throws Exception
     */
    public static String getOVMTargetProperty(Connection connection, String propName, String name, String type) throws Exception {

        // Returns the value of the first property whose name equals propName. It returns null when
        // no property matches or when propName is null.
        String propValue = null;
        ManageableEntity entity = new ManageableEntity(type, name);
        EntityManager mgr = EntityManager.instance();

        if (null != entity) {
            TargetProperty[] props = mgr.getProperties(connection, entity);
            for (TargetProperty p : props) {
                if (null != propName && propName.equals(p.getName())) {
                    propValue = p.getValue();
                    break;
                }
            }
        }
        return propValue;
    }

    /**
     * Collects every property into a map, with an empty map when there are none. If a name appears
     * twice, the later value replaces the earlier one, unlike getOVMTargetProperty, which keeps
     * the first.
     */
    public static Map<String, String> getTargetPropertiesMap(Connection connection, String name, String type) throws Exception {

        Map<String, String> propertiesMap = new HashMap<String, String>();
        ManageableEntity entity = new ManageableEntity(type, name);
        EntityManager mgr = EntityManager.instance();

        if (null != entity) {
            TargetProperty[] props = mgr.getProperties(connection, entity);
            if (props != null) {
                for (TargetProperty prop : props) {
                    propertiesMap.put(prop.getName(), prop.getValue());
                }
            }
        }
        return propertiesMap;
    }

    /**
     * Gets the collection item name for the given target type
     * 
     * @param targetType
     * @return
     */
    public static String getCollectionItemName(String targetType) {
        // Returns the mapped collection name, for example "ovm_guest_config" for oracle_vm_guest
        // or "ll_host_config" for host, and null for types not in the map.
        String collectionName = null;
        if (collectionItems.containsKey(targetType)) {
            collectionName = (String) collectionItems.get(targetType);
        }
        return collectionName;

    }

    /**
     * Populates the collection item hash map
     * 
     */
    private static void populateCollectionItems() {
        // Six fixed entries; refreshConfig relies on them to choose the collection item for each
        // type.
        collectionItems = new HashMap();
        collectionItems.put("oracle_vm_manager", "ovm_manager_config");
        collectionItems.put("oracle_vm_zone", "ovm_zone_config");
        collectionItems.put("oracle_vm_server_pool", "ovm_server_pool_config");
        collectionItems.put("oracle_vm_server", "ovm_vs_gen_cfg");
        collectionItems.put("oracle_vm_guest", "ovm_guest_config");
        collectionItems.put("host", "ll_host_config");
    }

    /**
     * Performs on demand collection of target collection item
     * 
     * @param targetName
     * @param targetType
     * @param emdUrl
     * @param collectionName
     * @throws TMExchangeException
     * @throws TMCommException
     * @throws Exception
     */
    private static void refreshCollection(String targetName, String targetType, String emdUrl, String collectionName) throws TMExchangeException,
            TMCommException, Exception {
        // Runs one collection item for one target through the agent's TMClient, calling
        // runCollections at most twice. A status without an exception ends the loop. A timeout on
        // the first attempt retries; any other exception, or a timeout on the second attempt, is
        // logged and thrown. An empty status also uses up an attempt, so two empty results return
        // quietly with nothing refreshed.
        if (_logger.isFineEnabled()) {
            _logger.fine("Refreshing target = " + targetName + " type = " + targetType + " collectionName = " + collectionName + " at " + new Date());
        }

        TMClient tmClient = null;
        try {
            // Failure to create the client is logged and rethrown unchanged.
            tmClient = TMClientFactory.getDefaultTMClientFactory().createTMClient(emdUrl);
        } catch (Exception e) {
            _logger.severe("Failed to get TMClient for agent " + emdUrl, e);
            throw e;
        }

        try {
            // Construct target id.
            TargetID targetId = TargetID.generateID(targetType, targetName);

            // Build collection id.
            CollectionID collectionId = new CollectionID(targetId, collectionName);

            List<CollectionID> collections = new ArrayList<CollectionID>(1);
            collections.add(collectionId);

            // One empty metric input is paired with the one collection id, so both lists have one
            // element.
            TMMetricInput input = new TMMetricInput();
            List<TMMetricInput> inputs = new ArrayList<TMMetricInput>(1);
            inputs.add(input);

            if (_logger.isFineEnabled()) {
                _logger.fine("Calling tmClient.runCollections for " + targetType + ";" + targetName + " - " + collectionName);
            }

            boolean refreshed = false;
            int retryCount = 0;

            // Example: attempt 1 times out, so retryCount becomes 1 and the loop continues;
            // attempt 2 times out, so retryCount becomes 2 and the exception is thrown; if attempt
            // 2 succeeds instead, refreshed ends the loop.
            while (!refreshed && retryCount < 2) {
                Collection<TMCollectionStatus> status = tmClient.runCollections(collections, inputs);
                if (_logger.isFineEnabled()) {
                    _logger.fine("Calling tmClient.runCollections completed for " + targetType + ";" + targetName + " - " + collectionName);
                }

                Iterator<TMCollectionStatus> statusIterator = status.iterator();
                // Only the first status is read, because exactly one collection was requested.
                if (statusIterator.hasNext()) {
                    TMCollectionStatus collStatus = statusIterator.next();
                    TMExchangeException exception = collStatus.getException();
                    if (exception == null) {
                        refreshed = true;
                    } else {
                        ++retryCount;
                        if ((Object) exception instanceof TimeoutException && retryCount != 2) {
                            if (_logger.isFineEnabled()) {
                                _logger.fine("Timeout encountered on tmClient.runCollections for " + targetType + ";" + targetName + " - "
                                        + collectionName);
                            }
                            continue;
                        }

                        _logger.severe("Failed to collect data for " + targetType + ";" + targetName + " - " + collectionName, exception);
                        // The thrown exception is caught again by the TMExchangeException handler
                        // below, which logs it a second time before rethrowing.
                        throw exception;
                    }
                } else {
                    ++retryCount;
                }
            }

        } catch (TMExchangeException e) {
            // Exchange and communication exceptions are logged with the target and collection,
            // then rethrown; other exception types skip these handlers.
            _logger.severe("Failed to perform on-demand collection item for " + targetType + ";" + targetName + " - " + collectionName, e);
            throw e;
        } catch (TMCommException e) {
            _logger.severe("Failed to perform on-demand collection item for " + targetType + ";" + targetName + " - " + collectionName, e);
            throw e;
        }
    }

    /**
     * Refreshes configuration collections.
     * 
     * Currently only used by OVM Manager, Zone, Server Pool, VS and Guest
     * 
     * @param targetName
     * @param targetType
     * @param emdUrl
     * @throws TMExchangeException
     * @throws TMCommException
     * @throws Exception
     */
    public static void refreshConfig(String targetName, String targetType, String emdUrl) throws TMExchangeException, TMCommException, Exception {
        // Collects the type's configuration item; a type missing from the map passes a null
        // collection name. For guests, the VMIpaddress property is then reconciled with the
        // addresses in the current configuration snapshot.
        String collectionName = getCollectionItemName(targetType);
        refreshCollection(targetName, targetType, emdUrl, collectionName);
        if (targetType.equals("oracle_vm_guest")) {
            //update VMIpaddress property
            Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            ArrayList<String> currentIpAddresses = new ArrayList<String>();
            // Joins vNIC rows to the guest's current snapshot; returned addresses may be null or
            // empty, and they are filtered further down.
            String query = "select a.ip_address from gp_vt_vm_vnic a, mgmt$ecm_current_snapshots b where b.target_type = ? and b.target_name = ? and b.ecm_snapshot_id = a.ecm_snapshot_id";
            PreparedStatement stmt = null;
            ResultSet rs = null;

            try {
                stmt = conn.prepareStatement(query);
                stmt.setString(1, targetType);
                stmt.setString(2, targetName);
                rs = stmt.executeQuery();

                while (rs.next()) {
                    currentIpAddresses.add(rs.getString(1));
                }
            } finally {
                JDBCUtil.close(stmt, rs);
            }

            // Without any current address the property is left untouched.
            if (currentIpAddresses.size() > 0) {
                boolean setProperty = false;
                String ipAddressFromProperty = VtTargetUtil.getTargetProperty(targetType, targetName, "VMIpaddress", conn);
                String newIpAddress = null;
                if (ipAddressFromProperty == null || ipAddressFromProperty.length() == 0) {
                    //property is not set.  set it
                    setProperty = true;
                } else {
                    //check if the ipaddress in property is in the list.
                    if (!currentIpAddresses.contains(ipAddressFromProperty)) {
                        //ip address set in property is not listed as current.  set a new one.
                        setProperty = true;
                    }
                }

                //set a non empty ip address
                for (String ip : currentIpAddresses) {
                    // If every current address is null or empty, newIpAddress stays null, and a
                    // save that is still needed stores a null value.
                    if (ip != null && ip.length() > 0) {
                        newIpAddress = ip;
                        break;
                    }
                }

                // The property is saved only when it is unset or no longer current.
                if (!setProperty) {
                    return;
                }
                try {
                    ManageableEntity[] me = new ManageableEntity[1];
                    me[0] = new ManageableEntity(targetType, targetName);
                    TargetProperty[] props = new TargetProperty[1];
                    props[0] = new TargetProperty("VMIpaddress", newIpAddress);
                    me[0].setProperties(props);
                    EntityManager mgr = EntityManager.instance();
                    // Only SQLException is wrapped with the target name; other exceptions from
                    // saveProperties propagate unchanged.
                    mgr.saveProperties(conn, me);
                } catch (SQLException e) {
                    _logger.severe("Unable to set target property VMIpaddress for " + "oracle_vm_guest" + ":" + targetName, e);
                    throw new Exception("Unable to set target property VMIpaddress for " + "oracle_vm_guest" + ":" + targetName, e);
                }
            }
        }
    }
    
    /**
     * Returns the name of the first target of the given type whose OVMTargetUuid property matches,
     * or null when none does. With several matches the query has no ordering, so which name comes
     * back is not fixed.
     */
    public static String getTargetNameFromUUID(String targetType, String ovmTargetUUID) throws SQLException { 
        PreparedStatement stmt = null;
        ResultSet result = null; 
        Connection conn = null;
        try {            
            conn= EMExecutionContext.getExecutionContext().getConnection();
            String query = "select target_name from mgmt$target_properties where target_type = ?" +
                    " and property_name = ? and property_value = ?";
            stmt = conn.prepareStatement(query);
            stmt.setString(1, targetType);
            stmt.setString(2, "OVMTargetUuid");
            stmt.setString(3, ovmTargetUUID);
            result = stmt.executeQuery();
            if (!result.next()) {
                return null;
            } else {
                return result.getString(1);
            }
        } finally {
            JDBCUtil.close(stmt, result);
        }
    }

    /**
     * Refreshes running status for VM.
     * 
     * @param targetName
     * @param targetType
     * @param emdUrl
     * @throws TMExchangeException
     * @throws TMCommException
     * @throws Exception
     */
    public static void refreshStatus(String targetName, String targetType, String emdUrl) throws TMExchangeException, TMCommException, Exception {
        // Uses the same path and the same two-attempt retry as refreshConfig, but always collects
        // the "Response" item.
        String collectionName = "Response";
        refreshCollection(targetName, targetType, emdUrl, collectionName);
    }

    /**
     * Returns the GUID for a target using entity manager util methods.
     * 
     * @param targetName
     * @param targetType
     * @param conn
     * @return
     * @throws SQLException
     * @throws VirtualizationException
     * @throws InvalidEntityException
     */
    public static String getTargetGuid(String targetName, String targetType, Connection conn) throws VirtualizationException, SQLException,
            InvalidEntityException {
        // Thin wrapper over the entity manager's GUID lookup by type and name;
        // getOvmMgrCredsForCloudEngineUser uses it to build the admin credential name. A null
        // EntityManager instance is reported as VirtualizationException.
        String retString = null;
        EntityManager entityManager = EntityManager.instance();
        if (entityManager == null) {
            throw new VirtualizationException("Error getting Entity Manager.");
        }

        ManageableEntity entity = new ManageableEntity(targetType, targetName);
        if (entity == null) {
            throw new VirtualizationException("Error getting ManageableEntity.");
        }

        retString = entityManager.getEntityGuid(conn, entity);

        return retString;
    }

    /**
     * Returns the status of the target
     * 
     * @param targetName
     * @param targetType
     * @param conn
     * @return
     * @throws SQLException
     */
    public static int getTargetStatus(String targetName, String targetType, Connection conn) throws SQLException {
        // Returns the parsed current_status of the last matching row. It returns -1 when there is
        // no row, when the status is null, or when it does not parse as an integer; the
        // unparseable case is logged.
        int status = -1;
        StringBuffer sb = new StringBuffer();
        sb.append("select a.current_status from mgmt_current_availability a, mgmt_targets b where ");
        sb.append(" a.target_guid = b.target_guid and ");
        sb.append(" b.target_name = ? and b.target_type = ?");
        String query = sb.toString();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String targetStatus = null;
        try {
            stmt = conn.prepareStatement(query);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rs = stmt.executeQuery();
            while (rs.next()) {
                targetStatus = rs.getString(1);
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }

        try {
            if (targetStatus != null) {
                status = Integer.parseInt(targetStatus);
            }
        } catch (NumberFormatException nfe) {
            _logger.warning("Unable to parse target status: " + targetStatus, nfe);
        }

        return status;
    }

    /**
     * The fully qualified exception name is required because the simple name TargetException is
     * already imported from a different package. Returns the OVMTargetUuid property from the
     * target instance, or whatever getProperty gives when it is absent.
     */
    public static String getOVMTargetUuid(String name, String type) throws VirtualizationException, oracle.sysman.emSDK.tgt.targetaccess.TargetException {
        TargetManager targetManager = TargetManager.getInstance();
        if (targetManager == null) {
            throw new VirtualizationException("Error getting target manager instance");
        }
        String uuid = null;

        TargetInstance tInst = targetManager.getTargetInstance(name, type);
        uuid = tInst.getProperty("OVMTargetUuid");

        return uuid;
    }

    /**
     * True when a matching row has promote_status 1, and false when none matches or the status is
     * something else. The catch only rethrows, leaving the finally block to close the result set
     * and statement.
     */
    public static boolean isNYM(String name, String type, Connection conn) throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs1 = null;
        String vsName = null;
        String vsGuid = null;
        String vsInfo[] = new String[2];
        boolean isNym = false;

        try {
            stmt = conn.prepareStatement(GET_PROMOTION_STATUS);
            stmt.setString(1, name);
            stmt.setString(2, type);

            rs1 = stmt.executeQuery();
            while (rs1.next()) {
                int promotion_code = rs1.getInt(1);
                if (promotion_code == 1) {
                    isNym = true;
                }
            }
        } catch (SQLException se) {
            throw se;
        } finally {
            JDBCUtil.close(rs1);
            JDBCUtil.close(stmt);
        }

        return isNym;
    }

    /**
     * Uses the security context's connection and returns {name, type, GUID} from the first match,
     * or null when no entity has that UUID, so callers must check for null.
     */
    public static String[] getEMTargetFromUUID(String ovmUUID) throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs1 = null;
        String retval[] = null;

        try {
            Connection conn = null;
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
            stmt = conn.prepareStatement(GET_EM_TARGET_FROM_UUID);
            stmt.setString(1, ovmUUID);

            rs1 = stmt.executeQuery();
            if (rs1.next()) {
                String entityName = rs1.getString("entity_name");
                String entityType = rs1.getString("entity_type");
                String entityGUID = rs1.getString("entity_guid");

                retval = new String[3];
                retval[0] = entityName;
                retval[1] = entityType;
                retval[2] = entityGUID;
            }

        } finally {
            JDBCUtil.close(rs1);
            JDBCUtil.close(stmt);
        }

        return retval;
    }

    /**
     * Always returns a two-element array of server name and GUID; both are null when the member is
     * in no server, and the last row wins when there are several. gvmGuid must be hex because the
     * SQL applies HEXTORAW.
     */
    public static String[] getvsInfoForGVM(String gvmGuid) throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs1 = null;
        String vsName = null;
        String vsGuid = null;
        String vsInfo[] = new String[2];

        try {
            Connection conn = null;
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
            stmt = conn.prepareStatement(GET_PVS_INFO_FOR_GVM);
            stmt.setString(1, gvmGuid);

            rs1 = stmt.executeQuery();
            while (rs1.next()) {
                vsName = rs1.getString(1);
                vsGuid = rs1.getString(2);
            }

        } finally {
            JDBCUtil.close(rs1);
            JDBCUtil.close(stmt);
        }

        vsInfo[0] = vsName;
        vsInfo[1] = vsGuid;
        return vsInfo;
    }

    /**
     * Returns the containing server's UUID from the first row, or null when the guest is in no
     * server or has no such property.
     */
    public static String getvsUUIDForGVM(String gvmName) throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs1 = null;
        String vsUUID = null;

        try {
            Connection conn = null;
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
            stmt = conn.prepareStatement(GET_PVS_UUID_INFO_FOR_GVM);
            stmt.setString(1, gvmName);

            rs1 = stmt.executeQuery();
            if (rs1.next()) {
                vsUUID = rs1.getString(1);
            }

        } finally {
            JDBCUtil.close(stmt, rs1);
        }

        return vsUUID;
    }

    /**
     * Changes the owner of specified Manageable Entity.
     * 
     * @param conn
     * @param entityName
     * @param entityType
     * @param newOwner
     * @throws SQLException
     * @throws InvalidEntityException
     */
    public static void changeTargetOwner(Connection conn, String entityName, String entityType, String newOwner) throws SQLException,
            InvalidEntityException {

        // Wraps the name and type in an entity and delegates to the entity-based overload.
        ManageableEntity entity = new ManageableEntity(entityType, entityName);
        changeTargetOwner(conn, entity, newOwner);
    }

    /**
     * Changes the owner of specified Manageable Entity.
     * 
     * @param conn
     * @param entity
     * @param newOwner
     * @throws SQLException
     * @throws InvalidEntityException
     */
    public static void changeTargetOwner(Connection conn, ManageableEntity entity, String newOwner) throws SQLException, InvalidEntityException {
        // Resolves the GUID by name and type and changes ownership of that object under security
        // class TARGET.
        String eGuid = EntityManager.instance().getEntityGuid(conn, entity);
        changeSecureObjectOwner(conn, eGuid, newOwner, "TARGET");
    }

    /**
     * Changes the owner of a security object.
     * 
     * @param conn
     * @param objGuid
     * @param newOwner
     * @param securityClass
     * @throws SQLException
     * @throws InvalidEntityException
     */
    public static void changeSecureObjectOwner(Connection conn, String objGuid, String newOwner, String securityClass) throws SQLException,
            InvalidEntityException {
        // Calls the gc_user.change_secure_object_owner procedure with the security class, object
        // GUID, the fixed value CLOUD_ENGINE_USER and the new owner, in that order. Nothing is
        // committed here.
        CallableStatement cStmt = null;
        ResultSet rSet = null;
        try {
            cStmt = conn.prepareCall("BEGIN gc_user.change_secure_object_owner(?,?,?,?); END;");
            cStmt.setString(1, securityClass);
            cStmt.setString(2, objGuid);
            cStmt.setString(3, "CLOUD_ENGINE_USER");
            cStmt.setString(4, newOwner);

            cStmt.execute();

        } finally {
            JDBCUtil.close(cStmt, rSet);
        }

    }

    /**
     * Deletes only when targetExist finds the name and type, so a missing target is a no-op. A
     * failed existence query also reads as missing, and the delete is skipped.
     */
    public static void deleteManageableTarget(OracleVmTargetManageableEntity entity, Connection conn) throws SQLException, InvalidEntityException,
            InsufficientPrivilegesException, EntityException {
        EntityManager entityManager = EntityManager.instance();
        if (targetExist(entity.getName(), entity.getType(), conn)){
            entityManager.deleteEntity(conn, entity, false);
        }   
    }

    /**
     * Follows the same existence check and delete call as deleteManageableTarget.
     */
    public static void deleteNYM(OracleVmTargetManageableEntity entity, Connection conn) throws SQLException, InvalidEntityException,
            InsufficientPrivilegesException, EntityException {
        EntityManager entityManager = EntityManager.instance();
        if (targetExist(entity.getName(), entity.getType(), conn)){
            entityManager.deleteEntity(conn, entity, false);
        }        
    }

    /**
     * Returns the destination name from the last matching association row. It throws a plain
     * Exception when no row matches or the name is empty, so callers never get null.
     */
    public static String getOvmManagerForTarget(String targetType, String targetName, Connection conn) throws SQLException, Exception {
        String ovmManager = null;
        PreparedStatement stmt = null;
        ResultSet rs1 = null;

        try {
            stmt = conn.prepareStatement(GET_MANAGER_NAME);
            stmt.setString(1, targetType);
            stmt.setString(2, targetName);

            rs1 = stmt.executeQuery();
            while (rs1.next()) {
                ovmManager = rs1.getString(1);
            }
        } finally {
            JDBCUtil.close(stmt, rs1);
        }

        if (ovmManager == null || ovmManager.length() < 1) { 
            throw new Exception("Unable to determine OVM Manager for target");
        }

        return ovmManager;
    }
    
    /**
     * Reuses one prepared statement and runs a separate insert for each entity. If one insert
     * throws, the earlier rows stay in the caller's transaction and the remaining entities are not
     * processed.
     */
    public static void addTargetsToCreationList(OracleVmTargetManageableEntity[] entities, Connection conn) throws SQLException {
    	PreparedStatement stmt = null;
    	try {
    		stmt = conn.prepareStatement(INSERT_NYM_IN_CREATION_LIST);
    		for (int i = 0; i < entities.length; i++) {
    			stmt.setString(1, entities[i].getType());
    			stmt.setString(2, entities[i].getName());
    			stmt.executeUpdate();
    		}
    	} finally {
    		JDBCUtil.close(stmt);
    	}
    }
    
    /**
     * Runs one delete per entity with a shared statement; an untracked entity deletes nothing and
     * does not throw.
     */
    public static void removeTargetsFromCreationList(OracleVmTargetManageableEntity[] entities, Connection conn) throws SQLException {
    	PreparedStatement stmt = null;
    	try {
    		stmt = conn.prepareStatement(REMOVE_NYM_FROM_CREATION_LIST);
    		for (int i = 0; i < entities.length; i++) {
    			stmt.setString(1, entities[i].getType());
    			stmt.setString(2, entities[i].getName());    			
    			stmt.executeUpdate();
    		}
    	} finally {
    		JDBCUtil.close(stmt);
    	}
    }
    
    /**
     * Checks whether the VT plug-in version on the given agent is 12.1.0.3.0 or later.
     * 
     * @param emdUrl
     * @return
     */
    public static final boolean isAgentVtPluginVersion121030plus(final String emdUrl) {
        // True when the agent's plug-in compares at or above 12.1.0.3.0. Any exception is logged
        // and treated as an older plug-in, so an agent at 12.1.0.2.0 and an unreachable agent both
        // give false.
        int compareResult = -1;
        try {
            compareResult = oracle.sysman.emInternalSDK.vt.service.VtServiceUtil.compareAgentVtPluginVersion(emdUrl, "12.1.0.3.0");
        } catch (Exception ex) {
            _logger.severe(ex.getMessage(), ex);
        }
        if (compareResult >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Checks whether the VT plug-in version on the given agent is 12.1.0.5.0 or later.
     * 
     * @param emdUrl
     * @return
     */
    public static final boolean isAgentVtPluginVersion121050plus(final String emdUrl) {
        // Same comparison against 12.1.0.5.0; any failure is logged and gives false.
        int compareResult = -1;
        try {
            compareResult = oracle.sysman.emInternalSDK.vt.service.VtServiceUtil.compareAgentVtPluginVersion(emdUrl, "12.1.0.5.0");
        } catch (Exception ex) {
            _logger.severe(ex.getMessage(), ex);
        }
        if (compareResult >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the raw comparison result, where negative means older. A failure also returns -1, so
     * callers that test for >= 0, as prepareOVMEntity does, treat it as an older plug-in.
     */
    public static final int compareAgentVtPluginVersion(final String emdUrl, final String agentVersionToCompare) {
        int compareResult = -1;
        try {
            compareResult = oracle.sysman.emInternalSDK.vt.service.VtServiceUtil.compareAgentVtPluginVersion(emdUrl, agentVersionToCompare);
        } catch (Exception ex) {
            _logger.severe(ex.getMessage(), ex);
        }
        return compareResult;
    }

    /**
     * Overload that identifies the agent by target name and type instead of URL; createNYMEntities
     * calls it with the manager's name and type. Failures give false.
     */
    public static final boolean isAgentVtPluginVersion121030plus(final String targetName, final String targetType) {
        int compareResult = -1;
        try {
            compareResult = oracle.sysman.emInternalSDK.vt.service.VtServiceUtil.compareAgentVtPluginVersion(targetName, targetType, "12.1.0.3.0");
        } catch (Exception ex) {
            _logger.severe(ex.getMessage(), ex);
        }
        if (compareResult >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the zone name from the first matching association row, or null when the instance is
     * in no zone.
     */
    public static String getOezName(String targetType, String targetName, Connection conn) throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs1 = null;
        String oezName = null;

        try {
            stmt = conn.prepareStatement(GET_ORACLE_VM_ZONE_NAME);
            stmt.setString(1, targetType);
            stmt.setString(2, targetName);

            rs1 = stmt.executeQuery();
            if (rs1.next()) {
                oezName = rs1.getString(1);
            }

        } finally {
            JDBCUtil.close(rs1);
            JDBCUtil.close(stmt);
        }

        return oezName;
    }
    
    /**
     * True when a row with this name and type exists. A SQLException is logged only at finest
     * level and reported as false, so callers cannot tell a failed query from a missing target.
     */
    public static boolean targetExist(String targetName,  String targetType, Connection conn) {
        boolean isExist = false;
        PreparedStatement stmt = null;
        ResultSet rs1 = null;
        try {
            stmt = conn.prepareStatement(GET_TARGET_NAME);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rs1 = stmt.executeQuery();
            if (rs1.next()) {
                String target_name = rs1.getString(1);
                if (target_name != null){
                    isExist = true;
                }       
            }
        } catch (SQLException ex) {
            _logger.finest(ex.getMessage(), ex);
        } finally {
            JDBCUtil.close(rs1);
            JDBCUtil.close(stmt);
        }
        return isExist;
    }
    
    /**
     * Checks whether the given IP address is already allocated to a VM vNIC.
     * @return
     * @throws SQLException
     */  
    public static boolean validateIPAddress(String IPAddress) throws SQLException {
        // Despite the name, returns true when the address is already used by at least one vNIC row
        // and false when the count is zero. The count is read as a string and parsed.
        PreparedStatement stmt = null;
        ResultSet rs1 = null;
        boolean retval = false;

        try {
            Connection conn = null;
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
            stmt = conn.prepareStatement(CHECK_IP_ADDRESS_ALLOCTAED);
            stmt.setString(1, IPAddress);

            rs1 = stmt.executeQuery();
            if (rs1.next()) {
                String countVal = rs1.getString(1);
                if (countVal != null){
                    int count = Integer.parseInt(countVal);
                    if (count > 0) {
                        retval = true;
                    }
                }
            }

        } finally {
            JDBCUtil.close(rs1);
            JDBCUtil.close(stmt);
        }

        return retval;
    }

}
