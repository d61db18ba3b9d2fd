/*
 * Declares a view object that adds nothing to the behavior it inherits from EMViewObjectImpl.
 */
package oracle.sysman.ssa.console.model.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class RequestSummaryVOImpl extends EMViewObjectImpl {

}
