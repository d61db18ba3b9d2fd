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
        // Casts without a type check, so comparing with anything but a StrPair throws
        // ClassCastException.
        if (obj != null)
        {
            String str1 = ((StrPair)obj).getStr1();
            String str2 = ((StrPair)obj).getStr2();
            // A pair holding a null on either side never equals anything, not even itself.
            // hashCode is not overridden, so hash-based collections will not match pairs that are
            // equal.
            if (str1 != null && str2 != null && 
                str1.equals(m_str1) && str2.equals(m_str2))
            {
                return true;
            }
        }
        return false;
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
