/*
 * Helpers for the model layer: the current locale, the GMT zone, a blank-string test, and turning
 * a list of Filter objects into oracle.jbo view criteria on a view object.
 * setViewCriteriaFromFilter reads each filter's property for its column alias and search type,
 * then its operator. It then writes one attribute per filter, as a SQL condition fragment, on a
 * single criteria row. Strings are quoted through the two private literal helpers and numbers are
 * parsed to double. The row is added and applied only after every filter has been processed.
 */
package oracle.sysman.vt.olvcentral.model.util;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.vt.olvcentral.model.search.Filter;
import oracle.sysman.vt.olvcentral.model.search.SearchOperator;
import oracle.sysman.vt.olvcentral.model.search.SearchProperty;
import oracle.sysman.vt.olvcentral.model.search.SearchType;
import oracle.sysman.vt.olvcentral.model.search.SearchViewCriteriaItem;

public class VTOlvCentralUtil {
	
    /**
     * Reads the locale from the current EM execution context on every call instead of caching it.
     */
    public static Locale getLocale() {
        return EMExecutionContext.getExecutionContext().getLocale();
    }

    /**
     * Returns the zero-offset GMT zone from a fresh lookup on each call.
     */
    public static TimeZone getGMT() {
        return TimeZone.getTimeZone("GMT");
    }
   
    public static boolean isEmpty(String s) {

        boolean ret = false;
       
        // Whitespace-only counts as empty: "  " trims to "" and returns true, and null does too.
        if(s == null || s.trim().equals("")) {
            ret = true;
        }
      
        return ret;
    }

    // Doubles single quotes so the value can sit inside a quoted SQL literal
    private static String escapeSqlLiteral(String s) {
        // Example: O'Brien becomes O''Brien.
        return s == null ? null : s.replace("'", "''");
    }

    // Renders a value as a quoted SQL literal, keeping values that already are one
    private static String toSqlLiteral(String s) {
        // A null becomes the bare text null, unquoted, inside the generated list.
        if (s == null) {
            return "null";
        }
        // Kept as is only when already wrapped in quotes with every inner quote doubled:
        // 'O''Brien' passes through, while 'a'b' becomes '''a''b''' after escaping and wrapping.
        if (s.length() >= 2 && s.startsWith("'") && s.endsWith("'")
            && !s.substring(1, s.length() - 1).replace("''", "").contains("'")) {
            return s;
        }
        return "'" + escapeSqlLiteral(s) + "'";
    }
    
    /**
     * Does nothing if either argument is null; an empty list still adds and applies an empty
     * criteria row.
     */
    public static void setViewCriteriaFromFilter(List filterList, ViewObject vo) {
        if ((filterList != null) && (vo != null)) {
            ViewCriteria vc = vo.createViewCriteria();
            SearchProperty searchProperty = null;
            SearchOperator searchOp = null;
            String columnAlias = null;
            SearchType searchType = null;
            // All filters write into this one row, so a second filter on the same column alias
            // sets that attribute again on the same row.
            ViewCriteriaRow vcRow = vc.createViewCriteriaRow();
            for (Object obj : filterList) {
                // Elements must be Filter or null; any other type throws ClassCastException. Null
                // entries, such as a null result from SearchType.getFilter, are skipped.
                Filter filter = (Filter) obj;
                if (filter !=null) {
                searchProperty = filter.getSearchProperty();
                searchOp = filter.getSelectedSearchOperator();
                Object value = filter.getValue();
                if (searchProperty != null) {
                    columnAlias = searchProperty.getColumnAlias();
                    searchType = searchProperty.getSearchType();
                    // A filter whose property has a null or empty alias adds nothing; otherwise
                    // the alias is used as the view attribute name.
                    if ((columnAlias != null) && (!columnAlias.isEmpty())) {
                        // Dispatch follows the property's type, not the value's class, so a value
                        // must have the shape its type's getFilter produced.
                        switch (searchType) {
                        case STRING:
                            switch (searchOp) {
                            case EQUALS:
                                // Example: value O'Brien gives "= 'O''Brien'"; a null value gives
                                // "= 'null'", since String.valueOf yields the text null.
                                vcRow.setAttribute(columnAlias, "= '" + escapeSqlLiteral(String.valueOf(value)) + "'");
                                break;
                            case NOT_EQUALS:
                                vcRow.setAttribute(columnAlias, "<> '" + escapeSqlLiteral(String.valueOf(value)) + "'");
                                break;
                            case NOT_IN:

                                // The value must be a List; a single String throws
                                // ClassCastException here.
                                List<String> valueList = (List<String>) value;
                                String strValue = null;
                                // A null or empty list leaves the fragment null, and null is set
                                // as the attribute.
                                if ((valueList != null) && (!valueList.isEmpty())) {
                                    strValue = " NOT IN (";
                                    for (int i = 0; i < valueList.size(); i++) {
                                        if (i == 0) {
                                            // Example: ["a","O'B"] builds " NOT IN ('a','O''B')".
                                            strValue += toSqlLiteral(valueList.get(i));
                                        } else {
                                            strValue += ("," + toSqlLiteral(valueList.get(i)));
                                        }
                                    }
                                    strValue += ")";
                                }
                                vcRow.setAttribute(columnAlias, strValue);
                                break;
                            case IN:

                                // Built the same way as NOT_IN but with IN; a null or empty list
                                // sets null.
                                List<String> valueListIn = (List<String>) value;
                                String strValueIn = null;
                                if ((valueListIn != null) && (!valueListIn.isEmpty())) {
                                    strValueIn = " IN (";
                                    for (int i = 0; i < valueListIn.size(); i++) {
                                        if (i == 0) {
                                            strValueIn += toSqlLiteral(valueListIn.get(i));
                                        } else {
                                            strValueIn += ("," + toSqlLiteral(valueListIn.get(i)));
                                        }
                                    }
                                    strValueIn += ")";
                                }
                                vcRow.setAttribute(columnAlias, strValueIn);
                                break;
                            // Operators outside the STRING set add no condition.
                            default:
                                break;
                            }
                            break;
                        case NUMBER:
                            switch (searchOp) {
                            case NUMERIC_EQUALS:
                                // Example: "75" becomes "= 75.0". Non-numeric or null text throws
                                // NumberFormatException, which leaves the method before the row is
                                // applied.
                                vcRow.setAttribute(columnAlias, "= " + Double.parseDouble(String.valueOf(value)));
                                break;
                            case NUMERIC_GT:
                                vcRow.setAttribute(columnAlias, "> " + Double.parseDouble(String.valueOf(value)));
                                break;
                            case NUMERIC_LT:
                                vcRow.setAttribute(columnAlias, "< " + Double.parseDouble(String.valueOf(value)));
                                break;
                            case NUMERIC_GT_EQUAL_TO:
                                vcRow.setAttribute(columnAlias, ">= " + Double.parseDouble(String.valueOf(value)));
                                break;
                            case NUMERIC_LT_EQUAL_TO:
                                vcRow.setAttribute(columnAlias, "<= " + Double.parseDouble(String.valueOf(value)));
                                break;
                            case NUMERIC_BETWEEN:
                                List<String> valueList = (List<String>) value;
                                String strValue = null;
                                // Example: ["10","20"] gives " BETWEEN 10.0 AND 20.0"; a null
                                // list or any other count of bounds sets no criterion.
                                if ((valueList != null) && (valueList.size() == 2)) {
                                    strValue = " BETWEEN ";
                                    for (int i = 0; i < valueList.size(); i++) {
                                        if (i == 0) {
                                            // Each bound is parsed, so "1e2" prints as 100.0; a
                                            // non-numeric bound throws NumberFormatException.
                                            strValue += Double.parseDouble(valueList.get(i));
                                        } else {
                                            strValue += " AND " + Double.parseDouble(valueList.get(i));
                                        }
                                    }
                                }
                                vcRow.setAttribute(columnAlias, strValue);
                                break;
                            default:
                                break;
                            }
                            break;
                        // GUID conditions are built like STRING equality, with quotes escaped;
                        // list operators are not handled.
                        case GUID:
                            switch (searchOp) {
                            case EQUALS:
                                vcRow.setAttribute(columnAlias, "= '" + escapeSqlLiteral(String.valueOf(value)) + "'");
                                break;
                            case NOT_EQUALS:
                                vcRow.setAttribute(columnAlias, "<> '" + escapeSqlLiteral(String.valueOf(value)) + "'");
                                break;
                            default:
                                break;
                            }
                            break;
                        case TARGET:
                            switch (searchOp) {
                            case AGGREGATE_IN:
                                // Index 0 is taken as the target name and index 1 as the target
                                // type; a one-element list throws IndexOutOfBoundsException.
                                List<String> valueListIn = (List<String>) value;
                                String strValueIn = null;
                                // When the list is null or empty the builder stays empty, so an
                                // item holding an empty string is still set, unlike IN, which sets
                                // null.
                                StringBuilder sb = new StringBuilder();
                                if ((valueListIn != null) && (!valueListIn.isEmpty())) {
                                    String tname = escapeSqlLiteral(valueListIn.get(0));
                                    String ttype = escapeSqlLiteral(valueListIn.get(1));
                                    sb.append(" IN (");
                                    // The subquery yields the member GUIDs recorded in
                                    // MGMT$TARGET_FLAT_MEMBERS for the named aggregate, plus the
                                    // GUID from mgmt_targets for that target itself, so the column
                                    // matches both.
                                    sb.append("SELECT member_target_guid as target_guid FROM MGMT$TARGET_FLAT_MEMBERS");
                                    sb.append(" WHERE aggregate_target_name = '").append(tname).append("' ");
                                    sb.append("AND aggregate_target_type = '").append(ttype).append("' ");
                                    sb.append(" UNION ALL ");
                                    sb.append(" SELECT target_guid FROM mgmt_targets WHERE target_name = '").append(tname).append("' ");
                                    sb.append("AND target_type = '").append(ttype).append("' ");
                                    sb.append(") ");
                                }
                                strValueIn = sb.toString();
                                SearchViewCriteriaItem svci = new SearchViewCriteriaItem();
                                svci.setWhereClauseString(strValueIn);
                                // The attribute gets the wrapper object, not a String, so the
                                // fragment reaches the criteria as a SearchViewCriteriaItem.
                                vcRow.setAttribute(columnAlias, svci);
                                break;
                            default:
                                break;
                            }
                        default:
                            break;
                        }
                    }
                }
                }
            }
            // Added and applied only after the loop, so the view object receives all conditions
            // from this list at once.
            vc.addElement(vcRow);
            vo.applyViewCriteria(vc);
        }
    }

   
}
