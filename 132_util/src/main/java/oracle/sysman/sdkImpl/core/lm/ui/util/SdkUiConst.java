/*
 * Time unit names accepted by the date arithmetic helper in SdkUiUtil.
 */
package oracle.sysman.sdkImpl.core.lm.ui.util;

public class SdkUiConst {

    public static final String S_DAYS = "days";

    public static final String S_WEEKS = "weeks";

    public static final String S_MONTHS = "months";



}
