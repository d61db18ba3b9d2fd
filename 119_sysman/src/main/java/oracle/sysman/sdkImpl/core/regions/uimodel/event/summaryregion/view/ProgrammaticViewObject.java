/*
 * Feeds an ADF view object from an in-memory result set instead of SQL. Executing the query asks
 * the subclass for rows. A fetch position, stored as user data on each row set, drives hasNext and
 * row creation. Each created row copies the attributes whose names match and adds a RowId equal to
 * its position. The stored result set is replaced on every execution and is shared by all row sets
 * of this view object.
 */
package oracle.sysman.sdkImpl.core.regions.uimodel.event.summaryregion.view;

import java.sql.ResultSet;
import java.util.Map;

import oracle.jbo.JboException;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public abstract class ProgrammaticViewObject extends EMViewObjectImpl
{
    public static final String ID_ATTR = "RowId";

    private ProgrammaticResultSet rows = new ProgrammaticResultSetImpl();

    public ProgrammaticViewObject()
    {
        super();
    }

    protected void executeQueryForCollection(Object rowset, Object[] params, int noUserParams)
    {
        // Rows must be loaded before the position is reset, because setFetchPos compares against
        // the new row count. With zero rows, the fetch is marked complete at once.
        rows = getProgrammaticResultSet(params);
        setFetchPos(rowset, 0);
        super.executeQueryForCollection(rowset, params, noUserParams);
    }

    protected boolean hasNextForCollection(Object rowset)
    {
        return getFetchPos(rowset) < rows.getRowCount();
    }

    protected ViewRowImpl createRowFromResultSet(Object rowset, ResultSet rs)
    {
        ViewRowImpl r = createNewRowForCollection(rowset);
        int pos = getFetchPos(rowset);
        Map<String, Object> row = rows.getRow(pos);
        for (String key : row.keySet())
            addRowAttribute(r, key, row.get(key));
        // RowId is the zero-based position, so the first row gets 0.
        addRowAttribute(r, ID_ATTR, new oracle.jbo.domain.Number(pos));
        setFetchPos(rowset, pos+1);
        return r;
    }

    /**
     * Keys that have no matching attribute in the view definition are skipped silently.
     */
    public void addRowAttribute(ViewRowImpl r, String key, Object value)
    {
        int attrIndex = getAttributeIndexOf(key);
        if (attrIndex >= 0)
            populateAttributeForRow(r, attrIndex, value);
    }

    /**
     * Clearing the query and select clause after base creation leaves the view object with no SQL
     * statement of its own.
     */
    protected void create()
    {
        super.create();
        getViewDef().setQuery(null);
        getViewDef().setSelectClause(null);
    }

    /**
     * Reports the size of the last loaded set; no count query runs.
     */
    public long getQueryHitCount(ViewRowSetImpl viewRowSet)
    {
        return rows.getRowCount();
    }

    /**
     * Stores the position and marks the fetch complete when it reaches the row count. For example,
     * with 3 rows, creating the third row sets position 3 and completes the fetch.
     */
    private void setFetchPos(Object rowset, int pos)
    {
        if (rows != null && pos == rows.getRowCount())
            setFetchCompleteForCollection(rowset, true);
        setUserDataForCollection(rowset, new Integer(pos));
    }

    /**
     * The unboxing assumes setFetchPos has already stored a value for this row set.
     */
    private int getFetchPos(Object rowset)
    {
        return ((Integer) getUserDataForCollection(rowset)).intValue();
    }

    public abstract ProgrammaticResultSet getProgrammaticResultSet(Object[] params)
            throws JboException;

    public long getEstimatedRowCount()
    {
        return rows.getRowCount();
    }
}
