// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public enum Reason {
    ISSUE_MAKES_NON_DEPLOYABLE, ISSUE_PLATFORM_MISMATCH, ISSUE_PRODUCT_FAMILY_MISMATCH, ISSUE_RELEASE_MISMATCH;
}
