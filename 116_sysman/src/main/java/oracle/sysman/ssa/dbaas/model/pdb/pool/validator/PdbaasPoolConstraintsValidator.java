/*
 * Adapts the shared pool constraints validator to pluggable database pools by overriding only the
 * pool-type hook, while the region state and bundle go straight to the parent constructor.
 */
package oracle.sysman.ssa.dbaas.model.pdb.pool.validator;

import java.util.ResourceBundle;

import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolConstraintsRegionState;
import oracle.sysman.ssa.dbaas.model.common.pool.validator.region.PoolConstraintsValidator;
import oracle.sysman.ssa.dbaas.model.pdb.PdbaasConstants;

public class PdbaasPoolConstraintsValidator extends PoolConstraintsValidator {

    private ResourceBundle m_rb = null;

    public PdbaasPoolConstraintsValidator(AbstractPoolConstraintsRegionState state, ResourceBundle rb) {
        super(state, rb);
        m_rb =rb;
    }

    /**
     * Returns a fixed constant rather than looking it up in the bundle, so the result does not
     * change with locale.
     */
    @Override
    public String getPoolType() {
        return PdbaasConstants.PDBAAS_POOL_TARGET_TYPE;
    }


}
