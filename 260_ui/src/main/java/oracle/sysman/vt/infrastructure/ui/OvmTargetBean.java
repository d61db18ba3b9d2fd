/*
 * Tracks the selected VM target. For any target that is not a manager, it resolves the manager
 * that manages it and the server pool names in scope. setTargetName and setTargetType store their
 * value, and when both name and type are known and the type is not the manager type they call
 * findManager, which walks entity associations over the current execution context's connection.
 * findManager overwrites target and type with the manager's own, so after a zone or pool is chosen
 * the bean reports the manager while serverPoolNames keeps the pools.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Logger;

public class OvmTargetBean {

    private static Logger logger = Logger.getLogger(OvmTargetBean.class);
    private static final String ORACLE_VM_MANAGER = "oracle_vm_manager";
    private static final String ORACLE_VM_ZONE = "oracle_vm_zone";
    private static final String ORACLE_VM_SERVER_POOL = "oracle_vm_server_pool";
    private String target = null;
    private String type = null;
    private List<String> serverPoolNames = new ArrayList<String>();
    private Boolean serverPoolTab = false;
    private Boolean targetTab = false;

    /* get associations */
    private List<OvmTarget> getAssociations(String target, String type, String assocType) {
        // Wraps the destination of each association of the given kind from the entity named by
        // target and type, each with status 0. Any exception is logged and returns whatever was
        // collected up to that point, possibly an empty list.
        List<OvmTarget> targets = new ArrayList<OvmTarget>();
        ManageableEntity entity = new ManageableEntity(type, target);
        EntityManager mgr = EntityManager.instance();
        if (entity != null) {
            List<AssocInstance> assocs;
            try {
                assocs = mgr.getAssociations(EMExecutionContext.getExecutionContext().getConnection(), entity,
                                             assocType);

                for (AssocInstance assoc : assocs) {
                    ManageableEntity dest = assoc.getDestination();
                    targets.add(new OvmTarget(dest.getName(), dest.getType(), 0));
                }
            } catch (Exception e) {
                logger.warning("Association error ", e);
            }
        }
        return targets;
    }

    /* find OVM for given target/type */
    private void findManager(String target, String type) {
        // A manager needs no lookup, so target, type and serverPoolNames keep their values.
        if (type.equals(ORACLE_VM_MANAGER)) {
            return;
        }
        List<OvmTarget> managed_by = getAssociations(target, type, "managed_by");

        OvmTarget assoc;

        // Only the first managed_by destination whose type is the manager type is used. If there
        // is none, target, type and pool names are left unchanged.
        for (Iterator iterator = managed_by.iterator(); iterator.hasNext();) {
            assoc = (OvmTarget)iterator.next();
            if (assoc.getType().equals(ORACLE_VM_MANAGER)) {
                this.target = assoc.getName();
                this.type = assoc.getType();
                this.serverPoolNames = new ArrayList<String>();
                // A zone contributes every server pool it manages, a pool contributes only its own
                // name, and any other type ends with an empty list. The tests use the parameters,
                // not the fields that were just overwritten.
                if (type.equals(ORACLE_VM_ZONE)) {
                    List<OvmTarget> manages = getAssociations(target, type, "manages");
                    for (OvmTarget tgt : manages) {
                        if (tgt.getType().equals(ORACLE_VM_SERVER_POOL))
                            serverPoolNames.add(tgt.getName());
                    }
                } else if (type.equals(ORACLE_VM_SERVER_POOL)) {
                    serverPoolNames.add(target);
                }
                break;
            }
        }
    }

    /*
     * Implementation of TargetType 
     */
    public void setTargetType(String type) {
        this.type = type;
        // Example: choosing pool P calls setTargetName(P) and then setTargetType(pool type). This
        // call sees both values and resolves, leaving target set to the manager's name, type set
        // to the manager type, and pools set to [P].
        if (target != null && !type.equals(ORACLE_VM_MANAGER)) {
            findManager(target, type);
        }
    }

    public String getTargetType() {
        return this.type;
    }

    /*
     * Implementation of TargetName
     * TargetName is set whenever an OVM target is selected
     */
    public void setTargetName(String target) {
        this.target = target;
        // Resolution runs here only when a non-manager type is already stored, so the order of the
        // two setter calls decides which one triggers findManager.
        if (type != null && !type.equals(ORACLE_VM_MANAGER)) {
            findManager(target, type);
        }
    }

    public String getTargetName() {
        return target;
    }

    /*
     * Accessors for server pool names
     */
    public void setServerPoolNames(List<String> serverPoolNames) {

        // Stores the reference as given. clearSelections passes null, after which
        // getServerPoolNames returns null.
        this.serverPoolNames = serverPoolNames;
    }

    public List<String> getServerPoolNames() {
        return serverPoolNames;
    }

    /*
     * Accessors for the Server Pool tab flag
     */
    public void setServerPoolTab(Boolean serverPoolTab) {
        this.serverPoolTab = serverPoolTab;
    }

    public Boolean getServerPoolTab() {

        return serverPoolTab;
    }

    /*
     * Accessors for the Target tab flag
     */
    public void setTargetTab(Boolean targetTab) {
        this.targetTab = targetTab;
    }

    public Boolean getTargetTab() {
        return targetTab;
    }
}
