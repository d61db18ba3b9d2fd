// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.fmw.provisioning.model.profile;

public class GenericProfileComponent {
    public GenericProfileComponent() {}
    public void delete() {}
    public java.lang.Object getProfileLocation() { return null; }
    public oracle.sysman.emSDK.fmw.provisioning.pojo.profile.MiddlewareProfile getProperties() { return new oracle.sysman.emSDK.fmw.provisioning.pojo.profile.MiddlewareProfile(); }
    public oracle.sysman.emSDK.fmw.provisioning.model.profile.SwlibComp getSwlibComp() { return new oracle.sysman.emSDK.fmw.provisioning.model.profile.SwlibComp(); }
    public void read(oracle.sysman.emSDK.swlib.URN urn) {}
}
