/*
 * Holds string constants with no logic: a resource bundle class name, two version category values
 * and the VERSION_CATEGORY name.
 */
package oracle.sysman.fmw.lbr.pojo.util;

/**
  Holds all constant fields required in lbrpojo module.
 ***/
public final class LBRConstants
{
    public static final String RESOURCE_BUNDLE_CLASS_NAME = "oracle.sysman.fmw.lbr.pojo.rsc.LBRMsg";
    public static final String PRE_12C_VERSION            = "pre12c";
    public static final String POST_12C_VERSION           = "post12c";
    public static final String VERSION_CATEGORY           = "VERSION_CATEGORY";
}
