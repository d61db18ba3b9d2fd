// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.fmw.provisioning.pojo.profile;

public class ProfilePropertiesReader {
    public ProfilePropertiesReader() {}
    public oracle.sysman.emSDK.fmw.provisioning.pojo.profile.MiddlewareProfile readProfilePropertiesFromFile(java.lang.String a0) { return new oracle.sysman.emSDK.fmw.provisioning.pojo.profile.MiddlewareProfile(); }
}
