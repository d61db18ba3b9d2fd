// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api;

public interface ImportedSwlibComponent {
    default java.lang.String getRepElementName() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.ImportedSwlibComponent.ImportStatus getStatus() { return null; }
    /** The states of an import; each one's stored value is its name (291 ImportedComponentsDAO reads them back with valueOf). */
    public enum ImportStatus {
        ERROR_SCHEDULING, IMPORTING, IMPORTING_ERROR, SCHEDULED, SCHEDULING, SUCCESS;
        public java.lang.String getValue() { return name(); }
    }
}
