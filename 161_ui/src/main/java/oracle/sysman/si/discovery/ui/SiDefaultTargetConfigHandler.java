/*
 * Deletes a discovered target's managed entity, with an optional custom delete step run first that
 * can veto the entity deletion by returning an error. Every outcome is reported as a message list
 * rather than an exception.
 */
package oracle.sysman.si.discovery.ui;

import java.sql.Connection;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;

public class SiDefaultTargetConfigHandler extends TargetConfigHandler {
    
    /**
     * The custom step runs only when doCustomDelete is true. Its messages are collected first. If
     * any of them is an error, the entity is left in place and a warning naming the target is
     * added. Otherwise the messages from deleteEntity are appended, so the result holds both sets
     * in order.
     */
    public DiscoveredTargetMessageList deleteTarget(final Connection conn, final DiscoveredTarget target, final boolean doCustomDelete) {
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        if (doCustomDelete) {
            msgs.add(customDelete(conn, target));
        }
        if (msgs.isAnyMessageError()) {
            msgs.add("oracle.sysman.si.discovery.ui.SiDiscoveryUiMsg", MessageType.WARNING, "SI_TARGET_DELETE_SKIPPED", new Object[]{target.getTargetName()});
        } else {
            DiscoveredTargetMessageList delMsgs = deleteEntity(conn, target);
            msgs.add(delMsgs);
        }
        return msgs;
    }

    /**
     * May be overriden to add a custom behavior. If returning an error message, the delete on the target itself will NOT be performed
     */
    protected DiscoveredTargetMessageList customDelete(final Connection conn, final DiscoveredTarget target) {
        return DiscoveredTargetMessageList.getEmptyInstance();
    }
    
    public boolean isDoCustomDeleteByDefault() {
        return false;
    }

    /**
     * Delete the target itself
     */
    protected DiscoveredTargetMessageList deleteEntity(final Connection conn, final DiscoveredTarget target) {
        String name = target.getTargetName();
        // The entity is identified by the target's parent target type, not by its own type.
        String type = target.getParentTargetType();
        return deleteEntity(conn, name, type);
    }
    
    
    /**
     * Builds a ManageableEntity from type and name and deletes it through the shared
     * EntityManager, passing false as the third argument. Any exception is caught and turned into
     * an ERROR message carrying the name and the exception, so this never throws. On success a
     * NOTIFICATION message is returned.
     */
    public static DiscoveredTargetMessageList deleteEntity(final Connection conn, final String name, final String type) {
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        try {
            EntityManager em = EntityManager.instance();
            ManageableEntity entity = new ManageableEntity(type, name);
            em.deleteEntity(conn, entity, false);
            msgs.add("oracle.sysman.si.discovery.ui.SiDiscoveryUiMsg", MessageType.NOTIFICATION, "SI_TARGET_DELETE_SUCCESS", new Object[]{name}); 
        } catch (Exception ex) {
            msgs.add("oracle.sysman.si.discovery.ui.SiDiscoveryUiMsg", MessageType.ERROR, "SI_TARGET_DELETE_FAILED_DETAIL", new Object[]{name, ex});
        }
        return msgs;
    }   
    
    
    
}
