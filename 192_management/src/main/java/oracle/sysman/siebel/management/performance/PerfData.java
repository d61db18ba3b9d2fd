/*
 * Common base for parsed performance records: each keeps its raw text line and the Filter it was
 * retrieved under, while subclasses supply a description and a label header for printed output.
 */
package oracle.sysman.siebel.management.performance;

abstract class PerfData {
    static final int C_STRING = 0;
    static final int C_LONG = 1;
    static final int C_FLOAT = 2;
    static final int C_INT = 3;
    static final int C_DATE = 4;
    String m_line = "";
    Filter m_Filter = null;

    abstract String getDescription();

    Filter getFilter() {
        return m_Filter;
    }

    public abstract String printLabels();

    void setFilter(final Filter filter) {
        m_Filter = filter;
    }

    protected String getLine() {
        return m_line;
    }

    protected void setLine(String m_line) {
        this.m_line = m_line;
    }

}
