/*
 * Wraps a prebuilt SQL where-clause fragment so it can be passed as a criteria attribute value
 * instead of a plain String.
 */
package oracle.sysman.vt.olvcentral.model.search;

public class SearchViewCriteriaItem {
    private String m_whereClauseString;

    public void setWhereClauseString(String m_whereClauseString) {
        this.m_whereClauseString = m_whereClauseString;
    }

    public String getWhereClauseString() {
        return m_whereClauseString;
    }

    @Override
    public String toString() {
        // Puts the class name on both sides of the clause with no separator.
        StringBuilder sb = new StringBuilder();
        sb.append("SearchViewCriteriaItem");
        sb.append(m_whereClauseString);
        sb.append("SearchViewCriteriaItem");
        return sb.toString();
    }
}
