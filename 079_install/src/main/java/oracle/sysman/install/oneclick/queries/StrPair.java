package oracle.sysman.install.oneclick.queries;

public class StrPair
{
    //
    // Member variables
    //

    private String m_str1;
    private String m_str2;

    //
    // Constructors
    //

    public StrPair(String str1, String str2)
    {
        m_str1 = str1;
        m_str2 = str2;
    }

    //
    // Overridden utility methods
    //

    public boolean equals(Object obj)
    {
        // Anything that is not a StrPair is never equal.
        if (obj instanceof StrPair)
        {
            String str1 = ((StrPair)obj).getStr1();
            String str2 = ((StrPair)obj).getStr2();
            // A pair holding a null on either side never equals anything, not even itself.
            // hashCode is overridden below to agree with this method.
            if (str1 != null && str2 != null && 
                str1.equals(m_str1) && str2.equals(m_str2))
            {
                return true;
            }
        }
        return false;
    }

    public int hashCode()
    {
        int h1 = (m_str1 == null) ? 0 : m_str1.hashCode();
        int h2 = (m_str2 == null) ? 0 : m_str2.hashCode();
        return 31 * h1 + h2;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer("{StrsPair: ");
        buf.append("str1=").append(m_str1);
        buf.append(", str2=").append(m_str2);
        buf.append("}");
        return buf.toString();
    }

    //
    // Getter methods
    //

    public String getStr1()
    {
        return m_str1;
    }

    public String getStr2()
    {
        return m_str2;
    }

}
