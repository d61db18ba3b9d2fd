/*
 * Immutable value describing report formatting: the maximum number of fraction digits, a date
 * format string and a locale. equals and hashCode compare all three fields with null-safe checks,
 * so equal views hash alike and work as map keys.
 */
package oracle.sysman.ssa.taas.model.report.olt.summary;

import java.util.Locale;

public final class ReportView
{

    private final int     m_iMaximumFractionDigits;
    private final String  m_sDateFormat;
    private final Locale  m_locale;

    public ReportView(int numberMaximumFractionDigits, String dateFormat, Locale locale)
    {
        m_iMaximumFractionDigits = numberMaximumFractionDigits;
        m_sDateFormat = dateFormat;
        m_locale = locale;
    }

    public int getNumberMaximumFractionDigits()
    {
        return m_iMaximumFractionDigits;
    }

    public String getDateFormat()
    {
        return m_sDateFormat;
    }

    public Locale getLocale()
    {
        return m_locale;
    }

    public boolean equals(Object object)
    {
        if (this == object)
            return true;

        if (!(object instanceof ReportView))
            return false;

        ReportView other = (ReportView)object;
        if (m_iMaximumFractionDigits != other.m_iMaximumFractionDigits)
            return false;

        if ((m_sDateFormat == null) ? (other.m_sDateFormat != null) : !m_sDateFormat.equals(other.m_sDateFormat))
            return false;

        if ((m_locale == null) ? (other.m_locale != null) : !m_locale.equals(other.m_locale))
            return false;

        return true;
    }

    /**
     * Folds the fields with multiplier 37. For example, 2 digits with a null format and locale
     * give 37*1+2 = 39, then 37*39 = 1443, then 37*1443 = 53391.
     */
    public int hashCode()
    {
        final int PRIME = 37;
        int result = 1;
        result = 37 * result + m_iMaximumFractionDigits;
        result = 37 * result + ((m_sDateFormat == null) ? 0 : m_sDateFormat.hashCode());
        result = 37 * result + ((m_locale == null) ? 0 : m_locale.hashCode());
        return result;
    }

}
