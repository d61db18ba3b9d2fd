/*
 * Holds shared constants for the metadata code: the internal name of the component top-level type,
 * string identifiers for named database objects and tables, a content type label and integer codes
 * for top-level types.
 */
package oracle.sysman.emgc.provision.impl.component.metadata;

/**
 * This class provides constants used by the metadata.
 *
 */
public class MetadataConstants {

    // Internal name of the component top-level type
	public static final String TOP_LEVEL_TYPE_COMPONENT = "COMP_Component";

	/**
	 * Plain string identifiers used by exact spelling, so changing one changes which name the
	 * using code refers to.
	 */
	public static final String			SUBTYPE_DB_TYPE_NAME				= "EM_SWLIB_TSM_SUBTYPE";
    public static final String          TLT_DB_TYPE_NAME         			= "EM_SWLIB_TSM_TLT";
    public static final String          TSM_SQL_PKG_NAME         			= "EM_SWLIB_TSM";
    public static final String          ENTPROPS_DB_TYPE_NAME    			= "EM_SWLIB_TSM_ENTPROPS";
    public static final String          ENTPROP_DB_TYPE_NAME     			= "EM_SWLIB_TSM_ENTPROP";
    public static final String          REF_DB_TYPE_NAME         			= "EM_SWLIB_TSM_REF";
    public static final String          TYPES_TABLENAME          			= "EM_SWLIB_TS_ENT_TYPES";
    public static final String          SUBTYPES_TABLENAME       			= "EM_SWLIB_TS_ENT_SUBTYPES";
	public static final String			XSD_CONTENT_TYPE_UIXPAGE			= "UIXPage";

    // Constants for component type codes
    public static final int             CODE_TLT_COMPONENT       			= 0x0000;
    /**
     * With the component code 0x0000 above, the top-level codes run consecutively from 0x0000 to
     * 0x0004, and each is distinct.
     */
    public static final int             CODE_TLT_DIRECTIVE       			= 0x0001;
    public static final int             CODE_TLT_NETWORK         			= 0x0002;
    public static final int             CODE_TLT_IMAGE           			= 0x0003;
    public static final int             CODE_TLT_SUITE           			= 0x0004;
}
