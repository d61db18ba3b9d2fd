// Stand-in for a class of the project's own package fmw.provisioning.model.profile (part 006) that is not in this source tree: it holds only the members this code uses; its profile types are the constants the list verb and API name (all, WebLogic domain, Oracle home, install media), and it does no other work.
package oracle.sysman.fmw.provisioning.model.profile;

public class FmwProfileComponent {
    public static final java.lang.Object ALL = null;
    public FmwProfileComponent() {}
    public java.lang.Object getCompLoc() { return null; }
    public oracle.sysman.fmw.provisioning.model.profile.api.BaseFmwProfileReader getProfile() { return new oracle.sysman.fmw.provisioning.model.profile.api.BaseFmwProfileReader(); }
    public java.lang.String getProfileType() { return null; }
    public oracle.sysman.fmw.provisioning.model.profile.Type getType() { return null; }
    public void read(java.lang.String profilePath, java.sql.Connection conn, java.util.Locale a2) {}
    public void read(oracle.sysman.emSDK.swlib.component.ComponentManager cmptMgr, oracle.sysman.emSDK.swlib.URN urn, java.sql.Connection connection, java.util.Locale locale) {}
    public static java.lang.Object valueOf(java.lang.String a0) { return null; }
    public enum PROFILE_TYPE {
        ALL, WEBLOGIC_DOMAIN, ORACLE_HOME, INSTALL_MEDIA;
        public static oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent.PROFILE_TYPE getFromCreateId(java.lang.String a0) { return null; }
        public static java.lang.Object getFromMenuId(java.lang.String a0) { return null; }
        public java.lang.Object getType() { return null; }
    }
}
