package oracle.sysman.sdkImpl.core.lm.model.task.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class TaskResRefVOImpl extends EMViewObjectImpl {

    /**
     * This is the default constructor (do not remove).
     */
    public TaskResRefVOImpl() {
    }

    /**
     * Returns the bind variable value for taskIdBind.
     * @return bind variable value for taskIdBind
     */
    public oracle.jbo.domain.Number gettaskIdBind() {
        // Returns null until a value has been bound.
        return (oracle.jbo.domain.Number) getNamedWhereClauseParam("taskIdBind");
    }

    /**
     * Sets <code>value</code> for bind variable taskIdBind.
     * @param value value to bind as taskIdBind
     */
    public void settaskIdBind(oracle.jbo.domain.Number value) {
        // Takes effect on the next query execution.
        setNamedWhereClauseParam("taskIdBind", value);
    }
}
