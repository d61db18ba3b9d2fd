/*
 * Holds two SQL statements that read stored patch recommendation metadata text for an array of
 * numbers bound as one parameter.
 */
package oracle.sysman.emmos.mos.patch.da;

public class EmMosOfflineSearchSQL {
    /**
     * The single ? binds a MOS_PATCH_NUMBER_ARRAY; TABLE(CAST(...)) turns it into rows, and each
     * value matches request_id.
     */
    public static final String GET_METADATA_INFO = "-- MOS:Patch\n" + 
        "select r.text_content from mgmt$aru_patch_recom_md r, TABLE(CAST( ? AS MOS_PATCH_NUMBER_ARRAY)) p where r.request_id = p.column_value ";
    
    /**
     * Same query, but each array value matches patch_id instead of request_id.
     */
    public static final String GET_METADATA_INFO_FOR_PATCH_ID = "-- MOS:Patch\n" + 
        "select r.text_content from mgmt$aru_patch_recom_md r, TABLE(CAST( ? AS MOS_PATCH_NUMBER_ARRAY)) p where r.patch_id = p.column_value ";
}
