/*
 * Names the virtualization types a platform can have, with UNKNOWN for missing or unrecognised
 * types.
 */
package oracle.sysman.si.extension.model.virt;

import java.util.logging.Logger;

/**
 * An enum for virtual platform types
 */
public enum XVirtualizationType {

    ZONE, LDOM, UNKNOWN;

    private static final long serialVersionUID = 1L;

    private static final Logger logger = Logger.getLogger(XVirtualizationType.class.getName());

    public static XVirtualizationType parseType(final String type) {
        if (type == null) {
            throw new IllegalArgumentException("type == null");
        }
        try {
            // Matching ignores case, so "ldom" gives LDOM; unrecognised names log a warning and
            // give UNKNOWN, while null throws.
            return valueOf(type.toUpperCase());
        } catch (IllegalArgumentException e) {
            logger.warning("Unknown virtualization type [" + type + "]");
            return UNKNOWN;
        }
    }

    public String getName() {
        return name();
    }
}
