/*
 * Sets SyncEnabled=TRUE on one oracle_bmc target and on each oracle_bmc_compartment target named
 * in the parameters, saving all of them in a single saveProperties call and then committing. A
 * missing BMC name or any save failure returns [4,2], and a completed save returns [5,5].
 */
package oracle.sysman.vi.bmc.jobs.pojo.commands.discovery;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidPropertyException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.vi.bmc.jobs.pojo.commands.AbstractViCommand;

public class EnableSyncCommand extends AbstractViCommand {
    @Override
    @SuppressWarnings("unchecked")
    protected int[] executeViCommand(HashMap cmdParams) {
        String compartmentPrefix = "oracle_bmc_compartment_";
        // The key resolves to "oracle_bmc_compartment_target_name" and must hold a String array;
        // when it is null, only the BMC target is updated.
        String[] bmcCompartmentEntitytNames = (String[]) cmdParams.get(compartmentPrefix + "target_name");
        String bmcEntityName = (String) cmdParams.get("bmc_target_name");
        if (!SdkViServiceUtil.isValid(new String[] { bmcEntityName })) {
            writeError("BMC Target name can not be null");
            return (new int[] { 4, 2 });
        }
        List<ManageableEntity> entities = new ArrayList<>();
        // The same one-element property array is shared by every entity in the list.
        TargetProperty syncProperty = new TargetProperty("SyncEnabled", "TRUE");
        TargetProperty[] syncProperties = { syncProperty };
        ManageableEntity bmcEntity = new ManageableEntity("oracle_bmc", bmcEntityName);
        writeOutput("Enabling Synchronization for " + bmcEntity.getType() + ":" + bmcEntity.getName());
        bmcEntity.setProperties(syncProperties);
        entities.add(bmcEntity);
        ManageableEntity bmcCompartmentEntity = null;
        if (bmcCompartmentEntitytNames != null) {
            for (String bmcCompartmentEntityName : bmcCompartmentEntitytNames) {
                bmcCompartmentEntity = new ManageableEntity("oracle_bmc_compartment", bmcCompartmentEntityName);
                writeOutput("Enabling Synchronization for " + bmcCompartmentEntity.getType() + ":" + bmcCompartmentEntity.getName());
                bmcCompartmentEntity.setProperties(syncProperties);
                entities.add(bmcCompartmentEntity);
            }
        }
        try {
            // The commit runs only if saveProperties returns without throwing.
            EntityManager.instance().saveProperties(getConnection(), entities.toArray(new ManageableEntity[0]));
            getConnection().commit();
        } catch (InsufficientPrivilegesException | InvalidPropertyException | InvalidEntityException | SQLException e) {
            writeError("Error enabling Synchronization", e);
            return (new int[] { 4, 2 });
        } catch (EntityException e) {
            writeError("Error enabling Synchronization", e);
            return (new int[] { 4, 2 });
        }
        return (new int[] { 5, 5 });
    }
}
