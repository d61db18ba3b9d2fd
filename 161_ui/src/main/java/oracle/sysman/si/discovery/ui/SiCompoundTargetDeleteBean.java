/*
 * Lists the members of the compound target being deleted, for display only, including members of
 * nested compound targets. The list is fetched through the type's SiCompoundTargetConfigHandler
 * and cached after the first successful fetch.
 */
package oracle.sysman.si.discovery.ui;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Bean for deleting a Compound target, listing the members of the compound
 * target.
 *
 * Now only view of members, no delete.
 */
public class SiCompoundTargetDeleteBean extends SiTargetDeleteBean {
    private static final Logger LOGGER = Logger.getLogger(SiCompoundTargetDeleteBean.class);

    /**
     * Stays null until a fetch succeeds, so a failed or skipped fetch is tried again on the next
     * call.
     */
    private List<SiCompoundTargetConfigHandler.TargetWithDelete> targetsWithDelete;
    
    @Override
    protected String getBeanName() {
        return "si_compound_target_delete";
    }

    public List<SiCompoundTargetConfigHandler.TargetWithDelete> getCompoundMembers() {
        if (targetsWithDelete == null) {
            SiCompoundTargetConfigHandler handler = getSiCompoundTargetConfigHandler(getTargetType());
            if (handler != null) {
                try {
                    List<SiCompoundTargetConfigHandler.TargetWithDelete> result = new ArrayList<>();
                    // Passing true also collects the members of nested compound targets.
                    handler.getCompoundMembers(result, this.getConnection(), this.getTargetName(), this.getTargetType(), true);
                    this.targetsWithDelete = result;
                } catch (Exception e) {
                    // On failure only a warning is logged, and null is returned.
                    LOGGER.warning("Cannot fetch members of compound target %s, of type %s", new Object[] {
                            this.getTargetName(), this.getTargetType(), e
                    });
                }
            }
        }
        return this.targetsWithDelete;
    }

    /**
     * Return the SiCompoundTargetConfigHandler for the given target type, or null
     * if the type has no such handler.
     */
    private SiCompoundTargetConfigHandler getSiCompoundTargetConfigHandler(String targetType) {
        if (targetType == null) {
            return null;
        }
        TargetConfigHandler ch = this.getConfigHandler(targetType);
        // Returns null when the handler is of any other class, in which case getCompoundMembers
        // returns null.
        return ch instanceof SiCompoundTargetConfigHandler ? (SiCompoundTargetConfigHandler) ch : null;
    }
}
