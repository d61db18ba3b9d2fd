/*
 * Names the lookup keys of the VtSelfUpdateMsg bundle as constants, so callers fetch text without
 * typing the raw strings.
 */
package oracle.sysman.vt.service.selfUpdate.rsc;

public class VtSelfUpdateMsgID
{
    public VtSelfUpdateMsgID()
    {
    }

    /**
     * Each value equals its constant's own name and one key in VtSelfUpdateMsg, so renaming a key
     * there needs the matching constant changed here too.
     */
    public static final String VT_IMAGES_SUPD_NAME ="VT_IMAGES_SUPD_NAME";
    public static final String VT_IMAGES_SUPD_DESC ="VT_IMAGES_SUPD_DESC";
    public static final String VT_IMAGES_SUPD_ATTRIB_NAME ="VT_IMAGES_SUPD_ATTRIB_NAME";
    public static final String VT_IMAGES_SUPD_ATTRIB_TYPE ="VT_IMAGES_SUPD_ATTRIB_TYPE";

    public static final String VT_PROD_MAPPING_SUPD_NAME ="VT_PROD_MAPPING_SUPD_NAME";
    public static final String VT_PROD_MAPPING_SUPD_DESC ="VT_PROD_MAPPING_SUPD_DESC";
    public static final String VT_ATTRIB_PROD_CLASS ="VT_ATTRIB_PROD_CLASS";
    public static final String VT_ATTRIB_PROD_VERSION ="VT_ATTRIB_PROD_VERSION";
    public static final String VT_ATTRIB_TARGET_TYPE ="VT_ATTRIB_TARGET_TYPE";
    public static final String VT_ATTRIB_TARGET_METAVER ="VT_ATTRIB_TARGET_METAVER";
}
