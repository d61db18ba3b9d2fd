// Stand-in for a class of the project's own package emgc.provision.ui.model.admin (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.admin;

public class StageImageContext extends oracle.sysman.emgc.provision.ui.model.AbstractPageContext {
    public StageImageContext() { super((java.lang.String) null, null, null, (oracle.sysman.emgc.provision.ui.model.PageButton[]) null); }
    public StageImageContext(oracle.sysman.emgc.provision.URN a0) { super((java.lang.String) null, null, null, (oracle.sysman.emgc.provision.ui.model.PageButton[]) null); }
    public java.lang.Object clone() { return null; }
}
