/*
 * Base for view objects whose rows come from a result set that a subclass builds in code instead
 * of from SQL. Executing a query calls populateData and stores the returned set as the
 * collection's user data at fetch position zero. The framework then pulls rows:
 * hasNextForCollection compares the stored position with the row count, and createRowFromResultSet
 * copies the row at that position and advances it. When the position reaches the row count, the
 * collection is marked fetch-complete.
 */
package oracle.sysman.ssa.dbaas.model.appModule.view;

import java.sql.ResultSet;
import java.util.Map;

import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public abstract class SsaDbaasAbstractProgrammaticVO extends
		EMViewObjectImpl {

	protected void create() {
		// Method we need to override to avoid base implementation...
		getViewDef().setQuery(null);
		getViewDef().setSelectClause(null);
		setQuery(null);
	}

	protected abstract SsaDbaasProgrammaticResultSet populateData(Object qc,
			Object[] params);

	@Override
	protected void executeQueryForCollection(Object qc, Object[] params,
			int noUserParams) {
		SsaDbaasProgrammaticResultSet ssaRS = populateData(qc, params);
		// The set has to be stored before the superclass call because the row fetching reads it
		// back from user data.
		setFetchPos(qc, 0, ssaRS);
		super.executeQueryForCollection(qc, params, noUserParams);
	}

	protected boolean hasNextForCollection(Object qc) {
		SsaDbaasProgrammaticResultSet ssaRS = getResultSet(qc);
		return ((ssaRS.getCurrentRowIndex()) < ssaRS.getRowCount());
	}

	protected ViewRowImpl createRowFromResultSet(Object rowset, ResultSet rs) {
		ViewRowImpl newRow = createNewRowForCollection(rowset);
		SsaDbaasProgrammaticResultSet ssaRS = getResultSet(rowset);
		int pos = ssaRS.getCurrentRowIndex();
		Map<String, Object> row = ssaRS.getRow(pos);
		// Each map entry is copied by attribute name, so the map's keys must match the view's
		// attribute names.
		for (String key : row.keySet()) {
			addRowAttribute(newRow, key, row.get(key));
		}
		setFetchPos(rowset, pos + 1, ssaRS);
		return newRow;
	}

	public void addRowAttribute(ViewRowImpl r, String key, Object value){
		int attrIndex = getAttributeIndexOf(key);
		// A key with no matching attribute gets a negative index and is skipped.
		if (attrIndex >= 0) {
			populateAttributeForRow(r, attrIndex, value);
		}
	}

	@Override
	public long getQueryHitCount(ViewRowSetImpl viewRowSet) {
		// The hit count is the row count already in the row set, with no separate count query.
		long value = viewRowSet.getRowCount();
		return (value);
	}

	protected void setFetchPos(Object rowset, int pos,
			SsaDbaasProgrammaticResultSet ssaRS) {
		// For a set of 3 rows the position goes 0, 1, 2, 3, and at 3 the collection is marked
		// complete. An empty set is marked complete at position 0, right after populateData.
		if (ssaRS != null && pos == ssaRS.getRowCount()) {
			setFetchCompleteForCollection(rowset, true);
		}
		ssaRS.setCurrentRowIndex(pos);
		setUserDataForCollection(rowset, ssaRS);
	}

	protected SsaDbaasProgrammaticResultSet getResultSet(Object rowset) {
		return (SsaDbaasProgrammaticResultSet) getUserDataForCollection(rowset);
	}
}
