// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.fmw.provisioning.model.profile;

public class GenericProfileOperation {
    public GenericProfileOperation() {}
    public void create(java.lang.String a0, java.lang.String a1, java.util.List<java.lang.String> files, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.sql.Connection connection, java.lang.String emUser) {}
    public java.lang.Object getInstanceGUID() { return null; }
    public java.lang.Object getInstanceName() { return null; }
    public oracle.sysman.emSDK.fmw.provisioning.model.profile.ProfileComponent getProfileComponent() { return new oracle.sysman.emSDK.fmw.provisioning.model.profile.ProfileComponent(); }
    public java.util.List<java.lang.String> listParamaters(java.lang.String profile, java.lang.String action, java.sql.Connection connection, java.lang.String emUser) { return new java.util.ArrayList<>(); }
    public void provision(java.lang.String profile, java.util.List<java.lang.String> hosts, java.util.List<java.lang.String> credentials, java.lang.String a3, boolean a4, java.lang.String a5, java.util.Properties properties, java.lang.String a7, java.sql.Connection connection, oracle.sysman.emSDK.sch.Schedule sch) {}
    public java.util.List<oracle.sysman.emSDK.fmw.provisioning.model.profile.GenericProfileComponent> search() { return new java.util.ArrayList<>(); }
}
