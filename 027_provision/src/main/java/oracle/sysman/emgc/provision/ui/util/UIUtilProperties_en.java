package oracle.sysman.emgc.provision.ui.util;

/**
 * The resource properties for UI Utility class
 */
public class UIUtilProperties_en extends UIUtilProperties
{
}
