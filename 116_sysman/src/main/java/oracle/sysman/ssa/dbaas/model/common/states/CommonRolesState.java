/*
 * Acts as the roles step of a state flow; it creates its own roles input bean and a roles
 * validator bound to this state. Saving and loading do nothing here.
 */
package oracle.sysman.ssa.dbaas.model.common.states;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.dbaas.model.common.beans.RolesInputParam;
import oracle.sysman.ssa.dbaas.model.common.rb.SsaDbaasModelMsg;
import oracle.sysman.ssa.dbaas.model.common.validator.RolesStateValidator;

public class CommonRolesState extends State {
    /**
     * Protected so subclasses can read or replace the bean; it is never null after construction
     * unless a subclass sets it so.
     */
    protected RolesInputParam inputParam = null;
    private StateValidator validator = null;

    public CommonRolesState(String stateId, Locale locale) {
        super(stateId, locale);
        // The message bundle is looked up for the given locale by the message class name; if no
        // bundle is found, getBundle throws MissingResourceException and construction fails.
        this.validator = new RolesStateValidator(this, ResourceBundle.getBundle(SsaDbaasModelMsg.class.getName(), locale));
        inputParam = new RolesInputParam();
    }

    @Override
    public void saveStateData(StateRuntimeBean runtimeBean) {
        // Nothing to do here.
    }

    public void loadData() {
    }

    public void loadDataFromProcedure(StateRuntimeBean runtimeBean) {
    }

    @Override
    public boolean isIgnoreWarnings() {
        return false;
    }

    public RolesInputParam getInputParam() {
        return inputParam;
    }

    @Override
    public StateValidator getValidator() {
        return validator;
    }

}
