// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.admin;

public class DefaultImageContext {
    public DefaultImageContext() {}
    public DefaultImageContext(oracle.sysman.emgc.provision.ui.model.CreateEditViewType a0, oracle.sysman.emgc.provision.ui.model.admin.DefaultImageData newImage, oracle.sysman.emgc.provision.ui.model.admin.AdminData a2, java.lang.String a3) {}
}
