/*
 * Reads the createComplianceCallBack attribute from the component's attribute map and casts it to
 * the callback type.
 */
package oracle.sysman.mos.patchauto.bean.model;

public class CreateComplianceFwkComponent extends CreateComplianceFwk {
    
    public ICreateComplianceCallBack getCreateComplianceCallBack() {
        return (ICreateComplianceCallBack)getAttributes().get("createComplianceCallBack");
    }
    
}
