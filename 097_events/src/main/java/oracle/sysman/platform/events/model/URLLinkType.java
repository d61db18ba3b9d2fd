package oracle.sysman.platform.events.model;

/**
 * Enumeration for all supported URL Link Types.
 */
public enum URLLinkType {

    /**
     * External Link
     */
    EXTERNAL_LINK,

    /**
     * Enterprise Manager Page Link
     */
    EM_PAGE_LINK,

    /**
     * Link to launch corrective action.
     */
    CORRECTIVE_ACTION_LAUNCH;
}
