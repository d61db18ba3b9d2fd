// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.client;

public class FmwProvisioningConstants {
    public static final oracle.sysman.fmw.provisioning.client.FmwProvisioningConstants.PROFILE_TYPE BITLESS_DOMAIN = null;
    public static final oracle.sysman.fmw.provisioning.client.FmwProvisioningConstants.PROFILE_TYPE DOMAIN = null;
    public static final oracle.sysman.fmw.provisioning.client.FmwProvisioningConstants.PROFILE_TYPE EXISTING_OH = null;
    public static final oracle.sysman.fmw.provisioning.client.FmwProvisioningConstants.PROFILE_TYPE GOLD_IMAGE = null;
    public static final oracle.sysman.fmw.provisioning.client.FmwProvisioningConstants.PROFILE_TYPE INSTALL_MEDIA = null;
    public FmwProvisioningConstants() {}
    public enum PROFILE_TYPE {
        BITLESS_DOMAIN, DOMAIN, EXISTING_OH, GOLD_IMAGE, INSTALL_MEDIA;
        public java.lang.Object getName() { return null; }
    }
}
