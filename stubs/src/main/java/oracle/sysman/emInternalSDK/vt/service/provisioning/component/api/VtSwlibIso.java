// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.component.api;

public interface VtSwlibIso {
    default java.lang.String getDescription() { return null; }
    default java.lang.String getName() { return null; }
    default java.lang.String getSwLibEntityVersion() { return null; }
    default java.lang.String getSwlibEntiryUrn() { return null; }
}
