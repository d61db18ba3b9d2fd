package oracle.sysman.pp.common.ui.insthomeselector.dao;

import org.apache.log4j.Category;

/**
 * Helper for preparing values used in repository queries for the
 * installed home selector.
 *
 */
public class InstHomeDAO
{
  //The logger of this class.
  private static final Category logger = Category.getInstance(InstHomeDAO.class);
  /**
   * Kept as a string so it can be compared with other string codes.
   */
  public static final String   CL_ERR_NCLONEHOMES_EXCEEDS           =  "20001";
  public static final String ESCAPE_CHAR = "#";


  /**
   * Doubles single quotes and, for a LIKE clause, prefixes '#', '%' and '_'
   * with the escape character.
   */
  public static String getStringWithEscapeChars(String orgString, boolean isLikeClause)
  {

    if( orgString == null)
    {
      return null;
    }
    StringBuffer outStr = new StringBuffer();
    int idx = 0;
    int len = orgString.length();
    char c;
    try
    {
      // Reads each character exactly once, so an empty string yields an empty result rather than
      // null.
      while(len-- > 0)
      {
        c = orgString.charAt(idx++);
        switch(c)
        {
          // '#' is escaped along with the wildcards because it is the escape character itself;
          // e.g. "a_b#" becomes "a#_b##" for a LIKE clause.
          case '#' :
          case '%' :
          case '_' :
            if(isLikeClause)
            {
              outStr.append(ESCAPE_CHAR + c);
              break;
            }
            outStr.append(c);
            break;
          // Quotes are doubled whether or not this is a LIKE clause, e.g. "O'Neil" becomes
          // "O''Neil".
          case '\'' :
            outStr.append("''");
            break;
          default  :
            outStr.append(c);
        }
      }
    }
    catch (Exception e)
    {
      //When something exception happen here, return the string as is, rather than a null.
      return orgString;
    }
    return outStr.toString();
  }


}
