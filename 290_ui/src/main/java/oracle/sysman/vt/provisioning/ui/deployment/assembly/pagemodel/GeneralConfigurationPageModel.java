/*
 * Holds the two product-property display modes: showing all properties or only the required ones.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel;

public class GeneralConfigurationPageModel {
    public static final String PRODUCT_PROP_DISPLAY_MODE_ALL = "All Properties";
    public static final String PRODUCT_PROP_DISPLAY_MODE_REQUIRED = "Required Properties";

}
