package oracle.sysman.emmos.mos.patch.migration;

public class PatchUtils
{

    /**
     * Double escapes &, < and " (e.g. "&" becomes "&amp;amp;") but escapes > and ' only once;
     * control characters become spaces. A null input gives an empty string.
     */
    public static String convertXMLCharsForFilters(String str)
    {

      if (str == null)
      {
        return "";
      }

      char[] cin = str.toCharArray();
      int l = str.length();
       // output string
      StringBuffer cout = new StringBuffer(4000);


      for (int i = 0; i < l; i++)
      {
        if (cin[i] == '&')
        {

          cout.append("&amp;amp;");

        }
        else if (cin[i] == '<')
        {

          cout.append("&amp;lt;");

        }
        else if (cin[i] == '>')
        {
          cout.append("&gt;");

        }
        else if (cin[i] == '"')
        {
          cout.append("&amp;quot;");

        }
        else if (cin[i] == '\'')
        {
          cout.append("&#39;");

        }
        //replace all control chars
        else if (Character.isISOControl(cin[i]))
        {
          cout.append(" ");
        }
        else
        {
          cout.append(cin[i]);
        }
      }

      // convert buffer to string
      return cout.toString();
    }
    
    
    /**
     * Single pass XML escaping of the five special characters; control characters, including tab
     * and newline, become spaces, e.g. "a<b\n" becomes "a&lt;b ". A null input gives an empty
     * string.
     */
    public static String convertXMLChars(String str)
    {

      if (str == null)
      {
        return "";
      }

      char[] cin = str.toCharArray();
      int l = str.length();
       // output string
      StringBuffer cout = new StringBuffer(4000);


      for (int i = 0; i < l; i++)
      {
        if (cin[i] == '&')
        {

          cout.append("&amp;");

        }
        else if (cin[i] == '<')
        {

          cout.append("&lt;");

        }
        else if (cin[i] == '>')
        {
          cout.append("&gt;");

        }
        else if (cin[i] == '"')
        {
          cout.append("&quot;");

        }
        else if (cin[i] == '\'')
        {
          cout.append("&#39;");

        }
        
        //replace all control chars
        else if (Character.isISOControl(cin[i]))
        {
          cout.append(" ");
        }
        else
        {
          cout.append(cin[i]);
        }
      }

      // convert buffer to string
      return cout.toString();
    }
}
