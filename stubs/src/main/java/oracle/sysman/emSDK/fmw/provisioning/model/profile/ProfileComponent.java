// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.fmw.provisioning.model.profile;

public class ProfileComponent {
    public ProfileComponent() {}
    public void delete() {}
    public java.lang.Object getProfileLocation() { return null; }
    public oracle.sysman.emSDK.fmw.provisioning.model.profile.Properties getProperties() { return new oracle.sysman.emSDK.fmw.provisioning.model.profile.Properties(); }
}
