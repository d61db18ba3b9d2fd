// Stand-in for a class of the project's own package emgc.provision.ui.model.admin (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.admin;

public class DefaultImageContext extends oracle.sysman.emgc.provision.ui.model.AbstractPageContext {
    public DefaultImageContext() { super((java.lang.String) null, null, null, (oracle.sysman.emgc.provision.ui.model.PageButton[]) null); }
    public java.lang.Object clone() { return null; }
    public DefaultImageContext(oracle.sysman.emgc.provision.ui.model.CreateEditViewType a0, oracle.sysman.emgc.provision.ui.model.admin.DefaultImageData newImage, oracle.sysman.emgc.provision.ui.model.admin.AdminData a2, java.lang.String a3) { super((java.lang.String) null, null, null, (oracle.sysman.emgc.provision.ui.model.PageButton[]) null); }
}
