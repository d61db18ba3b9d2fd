/*
 * Deregisters a cloud appliance target over one repository connection: it deletes each target that
 * the appliance's "app_composite_contains" associations point to, then deletes the appliance
 * itself. ZFS storage servers whose association source is a VCA machine are kept. Exceptions reach
 * the caller unchanged.
 */
package oracle.sysman.vt.ovca.model.service;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class OvcaTargetManager {

    private final static Logger logger = Logger.getLogger(OvcaTargetManager.class);

    public void deRegisterPublicCloudAppliance(String targetName, String targetType) throws SQLException, InsufficientPrivilegesException, InvalidEntityException, EntityException {
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EntityManager entityManager = EntityManager.instance();
            ManageableEntity me = new ManageableEntity(targetType, targetName);
            // The associations are read once, before any delete runs, so the loop works on the
            // state as it was before removal.
            List<AssocInstance> assocs = entityManager.getAssociations(conn, me, "app_composite_contains");
            for (AssocInstance assoc : assocs) {
                ManageableEntity assocEntity = assoc.getDestination();
                ManageableEntity srcEntity = assoc.getSource();
                // delete the contained targets, except ZFS storage servers contained by the VCA machine.
                if (!(assocEntity.getType().equalsIgnoreCase("oracle_si_zfssa_storage_server") && srcEntity.getType().equalsIgnoreCase("oracle_vcamachine"))) {

                    entityManager.deleteEntity(conn, assocEntity, false);
                }
            }
            // The appliance is deleted only after every contained target has been handled, so a
            // failing child delete leaves the appliance registered.
            entityManager.deleteEntity(conn, me, false);
        } catch (Exception e) {
            // A precise rethrow keeps the exception's original type within the declared checked
            // exceptions.
            throw e;
        } finally {
            // The connection is closed whether or not a delete failed.
            JDBCUtil.close(conn);
        }
    }
}
