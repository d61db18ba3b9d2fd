/*
 * Deletes a software library component: execute turns the first parameter into a string, parses it
 * as a URN and asks the factory's component manager to delete it. A missing or null parameter, an
 * unparsable URN or a failed deletion is rethrown through throwException; on success the step
 * returns an empty string.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.common;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

/*
 * Deletes the software library component whose URN is passed as the first parameter.
 */

public class DeleteSwlibComponentStep extends CommonComputeStep
{
    @Override
    public Object execute(Object[] params) throws ProcedureException
    {
        try{
            ComponentManager m_compMgr = ComponentManagerFactory.getInstance().getComponentManager();
            URN urnObject = URN.fromString(params[0].toString());
            m_compMgr.deleteComponent(urnObject);
        }
        catch (Exception e)
        {
            throwException("Error while removing s/w library component", e);
        }
        return "";
    }
}
