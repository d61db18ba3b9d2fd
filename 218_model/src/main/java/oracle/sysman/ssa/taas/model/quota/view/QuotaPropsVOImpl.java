/*
 * Adds nothing to the inherited view object; EMViewObjectImpl supplies all behaviour.
 */
package oracle.sysman.ssa.taas.model.quota.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class QuotaPropsVOImpl extends EMViewObjectImpl {
    public QuotaPropsVOImpl() {
    }
}
