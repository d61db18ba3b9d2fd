// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses: distinct constants, and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.component.common.elements;

public enum VirtualizationType {
    BOTH, HARDWAREVIRTUALIZED, PARAVIRTUALIZED;
}
