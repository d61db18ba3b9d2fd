/*
 * Adapts the shared pool members validator to pluggable database pools by naming member targets
 * with container database labels read from the bundle given to the constructor.
 */
package oracle.sysman.ssa.dbaas.model.pdb.pool.validator;

import java.util.ResourceBundle;

import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolMembersRegionState;
import oracle.sysman.ssa.dbaas.model.common.pool.validator.region.PoolMembersValidator;

public class PdbaasPoolMembersValidator extends PoolMembersValidator {

    private ResourceBundle m_rb = null;

    public PdbaasPoolMembersValidator(AbstractPoolMembersRegionState state, ResourceBundle rb) {
        super(state, rb);
        m_rb = rb;
        
    }

    /**
     * Looks the label up on every call, so a key absent from the bundle makes getString throw
     * MissingResourceException, and a null bundle throws NullPointerException.
     */
    @Override
    public String getTgtTypePlural() {
        return m_rb.getString("CDB_TGT_TYPE_PLURAL");
    }

    @Override
    public String getTgtTypeSingular() {
        return m_rb.getString("CDB_TGT_TYPE_SINGULAR");
    }
}
