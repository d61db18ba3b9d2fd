package oracle.sysman.fmw.provisioning.client;

public class FmwProvisioningConstants {
    public enum PROFILE_TYPE {
        BITLESS_DOMAIN, DOMAIN, EXISTING_OH, GOLD_IMAGE, INSTALL_MEDIA;

        public String getName() {
            return name();
        }
    }
}
