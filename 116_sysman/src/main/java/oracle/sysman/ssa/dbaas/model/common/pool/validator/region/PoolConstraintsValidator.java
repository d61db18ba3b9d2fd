/*
 * Checks that a pool's constraints region has at least one constraint turned on. validate starts a
 * new message list, then asks the state whether service or workload constraints are set. If
 * neither is set, it builds one error message and throws a StateValidationException that carries
 * it. The message key depends on the pool type, which the subclass supplies through getPoolType.
 * validateSave does nothing.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.validator.region;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolConstraintsRegionState;
import oracle.sysman.ssa.dbaas.model.pdb.PdbaasConstants;

public
abstract class PoolConstraintsValidator implements StateValidator {

    private AbstractPoolConstraintsRegionState m_state = null;

    private ResourceBundle m_rb = null;

    private List<StateFlowMessage> m_messageList = null;

    public PoolConstraintsValidator(AbstractPoolConstraintsRegionState state, ResourceBundle rb) {
        this.m_state = state;
        this.m_rb = rb;
    }

    @Override
    public void validate() throws StateValidationException {

        // A new list on each call keeps messages from an earlier validation out of the exception
        // thrown by this one.
        m_messageList = new ArrayList<StateFlowMessage>();

        if (!atleastOneConstraintSelected()) {
            throw new StateValidationException(m_messageList);
        }

    }

    @Override
    public void validateSave() {
    }

    private boolean atleastOneConstraintSelected() {
        boolean constraintSvcs = this.m_state.isConstraintServices();

        boolean constraintWorkloads = this.m_state.isConstraintWorkload();

        // This fails only when both flags are false, and either one alone is enough; for example,
        // services true and workload false returns true with no message added.
        if (!(constraintSvcs) && !(constraintWorkloads)) {
            String servicesConstraintMsg = null;
            String servicesConstraintMsgId = null;

            String poolType = getPoolType();

            // Any pool type other than the PDB target type, including null, falls through to the
            // schema message key.
            if (PdbaasConstants.PDBAAS_POOL_TARGET_TYPE.equals(poolType)) {
                servicesConstraintMsgId="PDBAAS_POOL_MISSING_ALL_CONSTRAINTS";
                servicesConstraintMsg = this.m_rb.getString("PDBAAS_POOL_MISSING_ALL_CONSTRAINTS");
            } else {
                servicesConstraintMsgId="SCHAAS_POOL_MISSING_ALL_CONSTRAINTS";
                servicesConstraintMsg = this.m_rb.getString("SCHAAS_POOL_MISSING_ALL_CONSTRAINTS");
            }

            // The message key is passed as the id and the localized text as the text of the message.
            StateFlowMessage msg = new StateFlowMessage(servicesConstraintMsgId, servicesConstraintMsg,
                    StateFlowMessage.MESSAGE_TYPE.ERROR);

            msg.setComponentId("emT:r1:0:pfl2");
            this.m_messageList.add(msg);
            return false;
        }

        return true;
    }

    /**
     * Subclasses supply the pool type, which is read only when both constraints are missing, to
     * choose the message key.
     */
    public abstract String getPoolType();
}
