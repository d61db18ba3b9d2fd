/*
 * Supplies English display text for self-update entries and their attributes as a
 * ListResourceBundle, mapping each key string to its label or description, while VtSelfUpdateMsgID
 * holds the same key strings as constants for lookups.
 */
package oracle.sysman.vt.service.selfUpdate.rsc;

import java.util.ListResourceBundle;

public class VtSelfUpdateMsg extends ListResourceBundle {
    public VtSelfUpdateMsg()
    {
    }

    /**
     * Returns the shared static table itself rather than a copy, and the bundle framework reads it
     * to build its key lookup, so every key and value must be non-null.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object contents[][] =
    {
        {
            "VT_IMAGES_SUPD_NAME", "Oracle VM Templates and Oracle Virtual Assemblies"
        }, {
            "VT_IMAGES_SUPD_DESC", "Pre-installed and preconfigured software packages to deploy Oracle Guest VM"
        }, {
            "VT_IMAGES_SUPD_ATTRIB_NAME", "Name"
        }, {
            "VT_IMAGES_SUPD_ATTRIB_TYPE", "Type"
        }, {
            "VT_PROD_MAPPING_SUPD_NAME", "Oracle Virtual Product Mapping"
        }, {
            "VT_PROD_MAPPING_SUPD_DESC", "Pre-defined mappings for OVF Products and EM Targets"
        }, {
            "VT_ATTRIB_PROD_CLASS", "Product Class"
        }, {
            "VT_ATTRIB_PROD_VERSION", "Product Version"
        }, {
            "VT_ATTRIB_TARGET_TYPE", "Target Type"
        }, {
            "VT_ATTRIB_TARGET_METAVER", "Target MetaVer"
        }
    };

}
