/*
 * String codes naming the kind of diagnostics failure; DiagViewerException stores one and compares
 * it with equals to pick its localized header and details.
 */
package oracle.sysman.siebel.enthome.diagnostics.ctrl.viewer;

public class DiagExceptionConstants
{
    /**
     * This code and any code not listed here both fall to the internal server error texts in
     * DiagViewerException.
     */
    public static final String S_INTERNAL_SERVER_ERROR        = "-1";
    public static final String S_SQL_ERROR                    = "1";
    public static final String S_JOB_CREATION_ERROR           = "2";
    public static final String S_DIAG_JOB_FAILED              = "3";
    public static final String S_DIAG_INSUFFICENT_PARAMETERS  = "4";
    public static final String S_DIAG_INSUFFICENT_PRIVILEGE   = "5";    
    public static final String S_REPORT_CREATION_ERROR        = "6";
}
