package oracle.sysman.fmw.provisioning.client;

public class FmwProvisioningConstants {
    public static final FmwProvisioningConstants.PROFILE_TYPE BITLESS_DOMAIN = PROFILE_TYPE.BITLESS_DOMAIN;
    public static final FmwProvisioningConstants.PROFILE_TYPE DOMAIN = PROFILE_TYPE.DOMAIN;
    public static final FmwProvisioningConstants.PROFILE_TYPE EXISTING_OH = PROFILE_TYPE.EXISTING_OH;
    public static final FmwProvisioningConstants.PROFILE_TYPE GOLD_IMAGE = PROFILE_TYPE.GOLD_IMAGE;
    public static final FmwProvisioningConstants.PROFILE_TYPE INSTALL_MEDIA = PROFILE_TYPE.INSTALL_MEDIA;

    public enum PROFILE_TYPE {
        BITLESS_DOMAIN, DOMAIN, EXISTING_OH, GOLD_IMAGE, INSTALL_MEDIA;

        public String getName() {
            return name();
        }
    }
}
