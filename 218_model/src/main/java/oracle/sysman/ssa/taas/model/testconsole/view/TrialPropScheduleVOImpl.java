/*
 * Declares a view object that adds nothing beyond its base class constructor.
 */
package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class TrialPropScheduleVOImpl extends EMViewObjectImpl
{
    public TrialPropScheduleVOImpl() {
        super();
    }
}
