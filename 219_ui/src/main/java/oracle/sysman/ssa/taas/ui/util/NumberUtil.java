package oracle.sysman.ssa.taas.ui.util;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * 
 * This util class is used to handle Number related issue. 
 */
public class NumberUtil
{
    /**
     * format the number to string with specified grouping used and max fraction digits
     * @param num
     * @param usingGroup
     * @param maxFractionDigits
     * @param locale
     * @return the formatted number
     *
     */
    public static String formatDouble( double num, boolean usingGroup, int maxFractionDigits, Locale locale )
    {
        NumberFormat numberFormat = NumberFormat.getInstance( locale );
        numberFormat.setGroupingUsed( usingGroup );
        numberFormat.setMaximumFractionDigits( maxFractionDigits );
        return numberFormat.format( num );
    }
}
