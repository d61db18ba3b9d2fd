/*
 * Base class for view objects whose rows are built in Java instead of fetched by SQL. create
 * clears the query so no statement is run. On each execution, the subclass's populateData builds
 * an SSAProgrammaticResultSet. That set is stored as the collection's user data, with a cursor
 * starting at 0. The framework then alternates hasNextForCollection and createRowFromResultSet,
 * which read that stored set and move the cursor on.
 */
package oracle.sysman.ssa.console.model.view;

import java.sql.ResultSet;
import java.util.Map;

import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public abstract class SsaAbstractProgrammaticVO	  
  extends EMViewObjectImpl 
{	

	protected void create()
	{
		
		getViewDef().setQuery(null);
		getViewDef().setSelectClause(null);                
		setQuery(null);

	}
	
	/**
	 * Called once per query execution; the returned set maps each row index to a map of attribute
	 * name to value.
	 */
	protected abstract SSAProgrammaticResultSet populateData(Object qc, Object[] paramsArr); 

	protected void executeQueryForCollection(Object qc, Object[] paramsArr, int rsi){
		SSAProgrammaticResultSet ssaRS = populateData(qc, paramsArr);
		// Storing the set with cursor 0 before calling super lets the later fetch callbacks find
		// it in the user data.
		setFetchPos(qc, 0, ssaRS);
		super.executeQueryForCollection(qc, paramsArr, rsi);
	}


	protected boolean hasNextForCollection(Object qc)
	{
		SSAProgrammaticResultSet ssaRS = getResultSet(qc);
		// With 3 rows, the cursor value 3 ends the fetch.
		if (ssaRS.getCurrentRowIndex() >= ssaRS.getRowCount())
		{
			return false;
		} else
		{
			return true;
		}
	}

	protected ViewRowImpl createRowFromResultSet(Object qc,	ResultSet resultset)
	{
		ViewRowImpl r = createNewRowForCollection(qc);
		SSAProgrammaticResultSet ssaRS = getResultSet(qc);
		int pos = ssaRS.getCurrentRowIndex();
		Map<String, Object> row = ssaRS.getRow(pos);
		for (String key : row.keySet())
		{
			// Map keys that are not attributes of this view are skipped by addRowAttribute.
			addRowAttribute(r, key, row.get(key));
		}

		setFetchPos(qc, pos + 1, ssaRS);
		return r;
	}

	public void addRowAttribute(ViewRowImpl r, String key, Object value)
	{
		int attrIndex = getAttributeIndexOf(key);
		if (attrIndex >= 0)
			populateAttributeForRow(r, attrIndex, value);
	}

	/**
	 * Returns the rows already in the row set, not a count from a query.
	 */
	public long getQueryHitCount(ViewRowSetImpl viewrowsetimpl)
	{
		return viewrowsetimpl.getRowCount();
	}

	protected void setFetchPos(Object qc, int nxtPos, SSAProgrammaticResultSet ssaRS)
	{
		if (ssaRS != null)
		{
			// An empty set is marked fetch-complete at once, since 0 equals the row count.
			if (nxtPos == ssaRS.getRowCount())
			{
				setFetchCompleteForCollection(qc, true);
			}
		}
		ssaRS.setCurrentRowIndex(nxtPos);

		setUserDataForCollection(qc, ssaRS);
	}

	protected SSAProgrammaticResultSet getResultSet(Object qc)
	{
		return (SSAProgrammaticResultSet) getUserDataForCollection(qc);
	}
	

	
}
