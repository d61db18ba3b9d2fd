// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api;

public interface ImportedSwlibComponent {
    default java.lang.String getRepElementName() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.ImportedSwlibComponent.ImportStatus getStatus() { return null; }
    public enum ImportStatus {
        IMPORTING;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.ImportedSwlibComponent.ImportStatus ERROR_SCHEDULING = null;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.ImportedSwlibComponent.ImportStatus IMPORTING_ERROR = null;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.ImportedSwlibComponent.ImportStatus SCHEDULED = null;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.ImportedSwlibComponent.ImportStatus SCHEDULING = null;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.ImportedSwlibComponent.ImportStatus SUCCESS = null;
        public static java.lang.String getValue() { return null; }
    }
}
