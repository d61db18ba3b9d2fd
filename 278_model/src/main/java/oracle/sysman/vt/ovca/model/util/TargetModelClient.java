/*
 * Reads target properties and monitoring credentials for manageable entities over the JDBC
 * connection given at construction. Monitoring credential set names are fetched per target type
 * from the credential service of EMSecurityContext and cached in a static map shared by every
 * instance. getTargetMonitoringCredentials takes those cached names and looks up one credential
 * per set for a single entity, keeping only the ones found.
 */
package oracle.sysman.vt.ovca.model.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;

public class TargetModelClient {
    protected static Logger logger = Logger.getLogger(TargetModelClient.class);
    /**
     * Keyed by target type and guarded by synchronizing on the map itself; entries are never
     * removed, so a lookup result is kept for as long as the class is loaded.
     */
    private static Map<String,Set<String>> credSetPerTargetType = new HashMap<>(); 
    private static final int ENTITY_NOT_EXIST_SQLERR = 20206;
    private Connection conn;

    private EntityManager entityManager = null;

    private boolean autoCommit = true;

    static final String INSTANCE_PROPERTY_TYPE = "INSTANCE";

    public TargetModelClient(Connection conn) {
        this.conn = conn;
    }
    
    public Connection getConnection() {
        return this.conn;
    }

    /**
     * The local SDK EntityManager singleton hides the JPA entityManager field of the same name;
     * properties are read with this client's connection.
     */
    public TargetProperty[] getTargetProperties(final ManageableEntity e) throws SQLException, InvalidEntityException, EntityException {
        oracle.sysman.emSDK.core.target.EntityManager entityManager = oracle.sysman.emSDK.core.target.EntityManager.instance();
        return entityManager.getProperties(this.conn, e);
    }
    
    /**
     * Get names of the monitoring credential set names for specific target type.
     * @param targetType
     * @return Set<String>
     * @throws EMCredentialException
     */
    public static Set<String> getTargetMonitoringCredSetNames(String targetType) throws EMCredentialException {
        // The lock covers only the check and the later put, not the service calls, so two threads
        // that miss on the same type may both query the service and the last put wins.
        synchronized (TargetModelClient.credSetPerTargetType) {
            if (TargetModelClient.credSetPerTargetType.containsKey(targetType)) {
                return TargetModelClient.credSetPerTargetType.get(targetType);
            }
        }
        // Use EMCredentialService from EMSecurityContext
        EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();
        // First find all cred sets
        List<String> allCredSet = emCredSvc.findCredSetNames(targetType, targetType, EMCredentialService.CredSetType.Monitoring);
        // Find system level cred set
        List<String> sysCredSet = emCredSvc.findCredSetNames(targetType, "<system>", EMCredentialService.CredSetType.Monitoring);
        // Insertion order keeps the type-level names first, then system-level names not already
        // present; for example [A,B] and [B,C] give [A,B,C].
        Set<String> interimSet = new LinkedHashSet<>();
        // Either lookup may return null, which counts as an empty list.
        if (allCredSet != null) interimSet.addAll(allCredSet);
        if (sysCredSet != null) interimSet.addAll(sysCredSet);
        Set<String> res;
        // An empty result is cached as well, so a type with no sets does not query the service
        // again.
        if (!interimSet.isEmpty())
            res = Collections.unmodifiableSet(interimSet);
        else
            res = Collections.emptySet();
        synchronized(TargetModelClient.credSetPerTargetType) {
            TargetModelClient.credSetPerTargetType.put(targetType, res);
        }
        return res;
    }
    
    public Map<String,EMCredential> getTargetMonitoringCredentials(ManageableEntity entity) throws EMCredentialException {
        EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();
        Set<String> allSets = TargetModelClient.getTargetMonitoringCredSetNames(entity.getType());
        Map<String,EMCredential> res = new LinkedHashMap<>();
                // Each set name is looked up with the entity's name and type; null results are
                // skipped and an exception is logged at FINE and skipped, so one failing set does
                // not lose the others. The map is keyed by set name in the cached order and may be
                // empty.
                for(String s:allSets) {
                    try {
                        EMCredential c = emCredSvc.getMonitoringCredential(this.conn, entity.getName(), entity.getType(), s);
                        if (c != null) {
                            res.put(s, c);
                        }
                    } catch (EMCredentialException e) {
                        TargetModelClient.logger.log(Level.FINE, "Exception while gettig monitoring credentials" + e.getMessage(), new Object[0]);
                    }
                }
               return res;
    }

}
