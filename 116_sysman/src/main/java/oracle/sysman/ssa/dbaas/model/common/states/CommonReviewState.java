/*
 * Acts as the review step of a state flow by holding the roles, zones and optional target-property
 * input beans and switching them into review mode when initialized and out of it on reset. Nothing
 * is saved to or loaded from the procedure. The beans come from the caller, so each may be null
 * and every use checks for that.
 */
package oracle.sysman.ssa.dbaas.model.common.states;

import java.util.Locale;

import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.dbaas.model.common.beans.RolesInputParam;
import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesInputParam;

public class CommonReviewState extends State {
    private RolesInputParam rolesInputParam = null;
    private ZonesInputParam zonesInputParam = null;
    /**
     * Optional: it is set only by the three-argument initialize or by setTgtInputParam, and stays
     * null otherwise.
     */
    private TargetPropertyInputParam tgtInputParam = null;

    public CommonReviewState(String stateId, Locale locale) {
        super(stateId, locale);
    }

    @Override
    public StateValidator getValidator() {
        // No validator is supplied for this state, so it has no checks of its own.
        return null;
    }

    @Override
    public void saveStateData(StateRuntimeBean runtimeBean)
    throws LockedVariableException, ProcedureVariableNotFoundException {
    }

    public void loadData() {
    }

    public void loadDataFromProcedure(StateRuntimeBean runtimeBean) {
    }

    @Override
    public boolean isIgnoreWarnings() {
        return false;
    }

    public void initialize(RolesInputParam rolesInputParam, ZonesInputParam zonesInputParam, TargetPropertyInputParam tgtInputParam) {
        this.rolesInputParam = rolesInputParam;
        this.zonesInputParam = zonesInputParam;
        this.tgtInputParam = tgtInputParam;
        updateRegionParams();
    }

    /**
     * The two-argument form keeps whatever target bean was stored earlier, by setTgtInputParam or
     * a previous initialize, and still switches that bean to review mode.
     */
    public void initialize(RolesInputParam rolesInputParam, ZonesInputParam zonesInputParam) {
        this.rolesInputParam = rolesInputParam;
        this.zonesInputParam = zonesInputParam;
        updateRegionParams();
    }

    @Override
    public void reset() {
        // Review mode is cleared on each bean before the base reset runs, so a reset state leaves
        // no bean in review mode.
        if (zonesInputParam != null) {
            zonesInputParam.setReviewMode(false);
        }
        if (rolesInputParam != null) {
            rolesInputParam.setReviewMode(false);
        }
        if (tgtInputParam != null) {
            tgtInputParam.setReviewMode(false);
        }
        super.reset();
    }

    /** Switches every available input region into review mode. */
    private void updateRegionParams() {
        if (zonesInputParam != null) {
            zonesInputParam.setReviewMode(true);
        }
        if (rolesInputParam != null) {
            rolesInputParam.setReviewMode(true);
        }
        if (tgtInputParam != null) {
            tgtInputParam.setReviewMode(true);
        }
    }
    public RolesInputParam getRolesInputParam() {
        return rolesInputParam;
    }

    public ZonesInputParam getZonesInputParam() {
        return zonesInputParam;
    }

    /**
     * Only stores the bean and does not turn on its review mode; that happens on the next
     * initialize call.
     */
    public void setTgtInputParam(TargetPropertyInputParam tgtInputParam) {
        this.tgtInputParam = tgtInputParam;
    }

    public TargetPropertyInputParam getTgtInputParam() {
        return tgtInputParam;
    }

}
