// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its display modes are distinct constants.
package oracle.sysman.emInternalSDK.core.job.ui;

public enum DisplayCA {
    PUBLISHED, SPECIFIC, UNPUBLISHED;
}
