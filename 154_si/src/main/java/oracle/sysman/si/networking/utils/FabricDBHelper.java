package oracle.sysman.si.networking.utils;

import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.si.common.jobs.event.SiEventProcessContext;

/**
 * Repository look-ups for fabric entities.
 */
public class FabricDBHelper {

    /** Looks up the manageable entity with the given fabric guid.
     *
     * @param ctx event processing context whose target model client supplies the JPA entity manager
     * @param fabGuid fabric guid
     * @return fabric manageable entity, or null when none has this guid
     */
    public static ManageableEntity getFabricManageableEntity(SiEventProcessContext ctx, String fabGuid) {
        return ctx.getTargetModelClient().getJpaEntityManager().find(ManageableEntity.class, fabGuid);
    }
}
