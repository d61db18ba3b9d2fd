/*
 * Describes a table of rows held in memory, each row a map from attribute name to value, addressed
 * by a zero-based row number.
 */
package oracle.sysman.sdkImpl.core.regions.uimodel.event.summaryregion.view;

import java.util.Map;

public interface ProgrammaticResultSet
{
    int getRowCount();
    Map<String, Object> getRow(int rowNumber);
    Object get(int rowNumber, String key);
    Object put(int rowNumber, String key, Object value);
    void putAll(ProgrammaticResultSet newRows);
}
