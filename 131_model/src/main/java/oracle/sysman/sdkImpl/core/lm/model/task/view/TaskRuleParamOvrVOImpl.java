package oracle.sysman.sdkImpl.core.lm.model.task.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * Only adds typed access to the taskIdBind bind variable.
 */
public class TaskRuleParamOvrVOImpl extends EMViewObjectImpl {

    /**
     * This is the default constructor (do not remove).
     */
    public TaskRuleParamOvrVOImpl() {
        
    }

    /**
     * Returns the bind variable value for taskIdBind.
     * @return bind variable value for taskIdBind
     */
    public oracle.jbo.domain.Number gettaskIdBind() {
        // Null until bound; the bind name must match the variable declared for the query.
        return (oracle.jbo.domain.Number) getNamedWhereClauseParam("taskIdBind");
    }

    /**
     * Sets <code>value</code> for bind variable taskIdBind.
     * @param value value to bind as taskIdBind
     */
    public void settaskIdBind(oracle.jbo.domain.Number value) {
        // Stored for the next execution; the query is not rerun here.
        setNamedWhereClauseParam("taskIdBind", value);
    }
}
