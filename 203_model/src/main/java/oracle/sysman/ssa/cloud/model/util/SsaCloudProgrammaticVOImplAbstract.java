package oracle.sysman.ssa.cloud.model.util;

import java.sql.ResultSet;
import java.util.Map;

import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * Abstract class for creating or implementing a view object
 * whose dataset is filled programmatically and not using a SQL query.
 * The .xml file for this VO must not contain a select clause or
 * a SQL query. Extend this class to create the required View Object if
 * the dataset can't be populated in a normal way(via sql query).
 * 
 */
public abstract class SsaCloudProgrammaticVOImplAbstract 
    extends EMViewObjectImpl 
{
    protected void create()
    {
        // The query and select clause are cleared so the framework never runs SQL for this view
        // object.
        getViewDef().setQuery(null);
        getViewDef().setSelectClause(null);
        setQuery(null);
    }

    @Override   
    protected void executeQueryForCollection(
            final Object qc, 
            final Object[] params, 
            final int noUserParams)
    {
        // The subclass fills the rows, and the fetch position is reset to 0 before the framework
        // starts fetching.
        final SsaCloudProgrammaticResultSet resultSet = populateData(qc, params);
        
        setFetchPos(qc,0,resultSet);
        
        super.executeQueryForCollection(qc, params, noUserParams);
    }
    
    /**
     * Should be overridden in the concrete class to 
     * populate the dataset in form of SsaCloudProgrammaticResultSet.
     * This result set will then be used to populate the 
     * View Object dataset.
     * @param qc QueryCollection(rowset) containing the dataset of the View Object.
     * @param params Parameters on which the dataset can be filtered.
     * @return
     */
    abstract protected SsaCloudProgrammaticResultSet populateData(Object qc, Object[] params);

    @Override   
    protected boolean hasNextForCollection(final Object qc)
    {
        final SsaCloudProgrammaticResultSet resultSet = getResultSet(qc);
        // Rows remain while the cursor is below the row count; with zero rows, hasNext is false at
        // once.
        return resultSet.getCurrentRowIndex() < resultSet.getRowCount();
    }

    
    @Override   
    protected ViewRowImpl createRowFromResultSet(
            final Object rowset, final ResultSet rs)
    {
        final ViewRowImpl newRow = createNewRowForCollection(rowset);
        final SsaCloudProgrammaticResultSet resultSet = getResultSet(rowset);
        final int pos = resultSet.getCurrentRowIndex();
        // Copies the row at the cursor into the new view row and then advances the cursor by one.
        final Map<String,Object> row = resultSet.getRow(pos);
        
        for (final String key : row.keySet()) {
            addRowAttribute(newRow, key, row.get(key));
        }
        
        setFetchPos(rowset,pos+1,resultSet);

        return newRow;
    }
    
    /**
     * Adds an attribute to a row in this rowset.
     * @param r
     * @param attrKey
     * @param attrValue
     */
    public void addRowAttribute(
            final ViewRowImpl r, 
            final String attrKey, 
            final Object attrValue)
    {
        final int attrIndex = getAttributeIndexOf(attrKey);
        // Keys that match no view attribute are skipped silently.
        if (attrIndex >= 0) {
            populateAttributeForRow(r, attrIndex, attrValue);
        }
    }
    
    @Override 
    public long getQueryHitCount(final ViewRowSetImpl viewRowSet)
    {
        long value = viewRowSet.getRowCount();
 
        return value;
    }
    
    protected void setFetchPos(final Object rowset,final int pos, final SsaCloudProgrammaticResultSet resultSet) {
        // Reaching the row count marks fetching complete, for example on pos 0 with an empty
        // result set.
        if(resultSet!=null && pos==resultSet.getRowCount()) {
            setFetchCompleteForCollection(rowset, true);
        }
        resultSet.setCurrentRowIndex(pos);
        // The result set is kept as the collection's user data, where getResultSet reads it back.
        setUserDataForCollection(rowset, resultSet);    
    }
    
    protected SsaCloudProgrammaticResultSet getResultSet(final Object rowset) {
        return (SsaCloudProgrammaticResultSet)getUserDataForCollection(rowset);
    }
    
}
