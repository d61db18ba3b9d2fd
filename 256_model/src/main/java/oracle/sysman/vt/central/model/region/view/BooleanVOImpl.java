/*
 * Programmatic view object that builds its rows in memory instead of querying a database, giving
 * one row per value in BOOL_VALUES with a localized label. executeQueryForCollection fills a
 * VtRequestProgrammaticResultSet and stores it as the row set's user data at position 0. The
 * framework then alternates hasNextForCollection and createRowFromResultSet. Each created row
 * reads the entry at the stored index and moves the index forward through setFetchPos, so that
 * shared cursor is the only state between calls.
 */
package oracle.sysman.vt.central.model.region.view;

import java.sql.ResultSet;
import java.util.Locale;
import java.util.Map;

import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.request.view.VtRequestProgrammaticResultSet;
import oracle.sysman.vt.central.model.util.VTCentralUtil;

/**
 * Represents a view object with just two rows to show yes and no option.
 *
 */
public class BooleanVOImpl extends EMViewObjectImpl {

	private static final String BOOL_YES = "Y";
	private static final String BOOL_NO = "N";

	/**
	 * Prefix of the resource key for each label; appending a value gives keys such as PRE_KEY +
	 * "Y".
	 */
	private static final String PRE_KEY = "oracle.sysman.vt.central.model.region.view.BooleanVO_";
	/**
	 * Order here is row order: "Y" becomes row 0 and "N" row 1.
	 */
	private static final String BOOL_VALUES[] = {BOOL_YES, BOOL_NO};
	private static final Logger logger = Logger.getLogger(BooleanVOImpl.class);

	public BooleanVOImpl(){
		super();
	}

	/**
	 * If a lookup throws, the exception is logged and the rows put so far are returned. If the
	 * label for "Y" fails, row 0 holds only its string value and no "N" row exists.
	 */
	protected VtRequestProgrammaticResultSet populateData(Object qc, Object[] params) {
		VtRequestProgrammaticResultSet reqStatusRs = new VtRequestProgrammaticResultSet();
		int rowCount=0;
		try {			
			for(String value : BOOL_VALUES) {
				Locale locale = getDBTransaction().getSession().getLocale();
				// Map keys are the enum constant names, so addRowAttribute can match them to view
				// attribute names.
				reqStatusRs.put(rowCount, BooleanVORowImpl.AttributesEnum.BooleanStringValue.toString(),value);

				String labelResId = PRE_KEY+value;
				reqStatusRs.put(rowCount, BooleanVORowImpl.AttributesEnum.BooleanDisplayName.toString(), VTCentralUtil.getRscMsg(locale,"oracle.sysman.vt.central.model.VtCentralModelMsg", labelResId));
				rowCount++;
			}
		} catch (Exception e) {
			logger.severe("populateData: error while loading boolean values", e);
		}
		return reqStatusRs;
	}

	@Override
	protected void  	executeQueryForCollection(Object qc, Object[] params, int noUserParams) {

		// The result set must be built and attached before the superclass runs the query, because
		// the fetch callbacks read it from the collection's user data.
		VtRequestProgrammaticResultSet vtReqRS = populateData(qc, params);
		setFetchPos(qc, 0, vtReqRS);
		super.executeQueryForCollection(qc, params, noUserParams);
	}

	/**
	 * Flags the fetch as complete once pos equals the row count. With two rows this happens after
	 * the second row is created (pos 2), telling the framework to stop fetching.
	 */
	protected void setFetchPos(Object rowset, int pos, VtRequestProgrammaticResultSet vtReqRS) {
		if(vtReqRS!= null && pos == vtReqRS.getRowCount()) {
			setFetchCompleteForCollection(rowset, true);
		}
		vtReqRS.setCurrentRowIndex(pos);
		setUserDataForCollection(rowset, vtReqRS);
	}

	protected boolean hasNextForCollection(Object qc) {
		VtRequestProgrammaticResultSet vtReqRS = getResultSet(qc);

		return (vtReqRS.getCurrentRowIndex() < vtReqRS.getRowCount());
	}

	/**
	 * The JDBC ResultSet argument is ignored. The row comes from the in-memory entry at the
	 * current index, and the index is then advanced by one.
	 */
	protected ViewRowImpl    createRowFromResultSet(Object qc, ResultSet resultSet) {
		ViewRowImpl newRow = createNewRowForCollection(qc);
		VtRequestProgrammaticResultSet vtReqRS = getResultSet(qc);


		int pos = vtReqRS.getCurrentRowIndex();
		Map<String,Object> row=vtReqRS.getRow(pos);

		for (String key : row.keySet()) {
			addRowAttribute(newRow,key,row.get(key));
		}
		setFetchPos(qc, ++pos, vtReqRS);
		return (newRow);
	}

	/**
	 * Keys that match no attribute of this view object give an index below zero and are skipped
	 * silently.
	 */
	public void addRowAttribute(ViewRowImpl r, String key, Object value) {

		int attrIndex = getAttributeIndexOf(key);
		if (attrIndex >= 0) {
			populateAttributeForRow(r, attrIndex, value);
		}
	}



	protected VtRequestProgrammaticResultSet getResultSet(Object rowset) {
		return (VtRequestProgrammaticResultSet)getUserDataForCollection(rowset);
	}

	@Override
	public long getQueryHitCount(ViewRowSetImpl viewRowSet) {
		return super.getQueryHitCount(viewRowSet);
	}

}
