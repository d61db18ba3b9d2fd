package oracle.sysman.ssa.taas.ui.util;

import java.util.regex.Pattern;

public class MatchUtil
{
    /**
     * Matches as SQL LIKE does, ignoring case: % stands for any run of characters, _ for one, and
     * every other character for itself. A null value or pattern matches nothing, as in SQL.
     */
    public static boolean isLikeIgnoreCase( String value, String pattern )
    {
        if ( value == null || pattern == null )
            return false;
        StringBuilder regex = new StringBuilder();
        StringBuilder literal = new StringBuilder();
        for ( char c : pattern.toCharArray() )
        {
            if ( c == '%' || c == '_' )
            {
                if ( literal.length() > 0 )
                {
                    regex.append( Pattern.quote( literal.toString() ) );
                    literal.setLength( 0 );
                }
                regex.append( c == '%' ? ".*" : "." );
            }
            else
            {
                literal.append( c );
            }
        }
        if ( literal.length() > 0 )
            regex.append( Pattern.quote( literal.toString() ) );
        return Pattern.compile( regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL )
            .matcher( value ).matches();
    }
}
