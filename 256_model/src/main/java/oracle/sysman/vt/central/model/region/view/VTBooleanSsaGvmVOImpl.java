/*
 * Programmatic view object that yields two in-memory rows: numeric value 1 and numeric value 0,
 * each with a localized display string. executeQueryForCollection builds a
 * VtRequestProgrammaticResultSet and attaches it to the row set as user data at index 0.
 * hasNextForCollection and createRowFromResultSet then walk that stored index one row at a time
 * until it reaches the row count, at which point the fetch is marked complete.
 */
package oracle.sysman.vt.central.model.region.view;

import java.sql.ResultSet;
import java.util.Locale;
import java.util.Map;

import oracle.jbo.server.ViewRowImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.request.view.VtRequestProgrammaticResultSet;
import oracle.sysman.vt.central.model.util.VTCentralUtil;

/**
 * Represents a view object with just two rows telling whether the
 * requesting application is SSA or not.
 * 
 */
public class VTBooleanSsaGvmVOImpl extends
		EMViewObjectImpl {

	private static final Logger logger = Logger
			.getLogger(VTBooleanSsaGvmVOImpl.class);

	/**
	 * Numeric value stored in row 0 and paired with the REQUEST_APPLICATION_SSA_YES label.
	 */
	private static final oracle.jbo.domain.Number REQUESTING_APPLICATION_IS_SSA = new oracle.jbo.domain.Number(
			1);
	/**
	 * Numeric value stored in row 1 and paired with the REQUEST_APPLICATION_SSA_NO label.
	 */
	private static final oracle.jbo.domain.Number REQUESTING_APPLICATION_NOT_SSA = new oracle.jbo.domain.Number(
			0);

	public VTBooleanSsaGvmVOImpl() {
		super();
	}

	/**
	 * An exception at any step is logged, and only the entries put before the failure are
	 * returned.
	 */
	protected VtRequestProgrammaticResultSet populateData(Object qc,
			Object[] params) {
		VtRequestProgrammaticResultSet reqAppRs = new VtRequestProgrammaticResultSet();
		int rowCount = 0;
		try {
			reqAppRs.put(rowCount,
					VTBooleanSsaGvmVORowImpl.AttributesEnum.BooleanSsaGvm
							.toString(),
					REQUESTING_APPLICATION_IS_SSA);
			Locale locale = getDBTransaction().getSession().getLocale();
			String disp = VTCentralUtil.getVtCentralModelMsg(
					"REQUEST_APPLICATION_SSA_YES", locale);
			// An empty lookup result falls back to the literal "SSA", so row 0 keeps a display
			// string when the message is missing.
			disp = VTCentralUtil.isEmpty(disp) ? "SSA" : disp;
			reqAppRs.put(rowCount,
					VTBooleanSsaGvmVORowImpl.AttributesEnum.BooleanSsaGvmDisplay
							.toString(), disp);
			rowCount++;

			reqAppRs.put(rowCount,
					VTBooleanSsaGvmVORowImpl.AttributesEnum.BooleanSsaGvm
							.toString(), REQUESTING_APPLICATION_NOT_SSA);
			disp = null;
			disp = VTCentralUtil.getVtCentralModelMsg(
					"REQUEST_APPLICATION_SSA_NO", locale);
			// Same fallback for row 1, using the literal "VT".
			disp = VTCentralUtil.isEmpty(disp) ? "VT" : disp;
			reqAppRs.put(rowCount,
					VTBooleanSsaGvmVORowImpl.AttributesEnum.BooleanSsaGvmDisplay
							.toString(), disp);
			rowCount++;
		} catch (Exception e) {
			logger.severe(
					"populateData: error while loading boolean values", e);
		}
		return reqAppRs;
	}

	@Override
	protected void executeQueryForCollection(Object qc, Object[] params,
			int noUserParams) {

		// The result set has to be attached before the superclass executes, because the fetch
		// callbacks read it through getResultSet.
		VtRequestProgrammaticResultSet vtReqRS = populateData(qc, params);
		setFetchPos(qc, 0, vtReqRS);
		super.executeQueryForCollection(qc, params, noUserParams);
	}

	/**
	 * With two rows, the call made after creating the second row passes pos 2, which equals the
	 * row count and ends fetching.
	 */
	protected void setFetchPos(Object rowset, int pos,
			VtRequestProgrammaticResultSet vtReqRS) {
		if (vtReqRS != null && pos == vtReqRS.getRowCount()) {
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
	 * The JDBC result set is not used. Values come from the in-memory row at the current index,
	 * and that index is incremented afterward.
	 */
	protected ViewRowImpl createRowFromResultSet(Object qc,
			ResultSet resultSet) {
		ViewRowImpl newRow = createNewRowForCollection(qc);
		VtRequestProgrammaticResultSet vtReqRS = getResultSet(qc);

		int pos = vtReqRS.getCurrentRowIndex();
		Map<String, Object> row = vtReqRS.getRow(pos);

		for (String key : row.keySet()) {
			addRowAttribute(newRow, key, row.get(key));
		}
		setFetchPos(qc, ++pos, vtReqRS);
		return (newRow);
	}

	/**
	 * Entries whose key names no attribute of this view object are dropped.
	 */
	public void addRowAttribute(ViewRowImpl r, String key, Object value) {

		int attrIndex = getAttributeIndexOf(key);
		if (attrIndex >= 0) {
			populateAttributeForRow(r, attrIndex, value);
		}
	}

	protected VtRequestProgrammaticResultSet getResultSet(Object rowset) {
		return (VtRequestProgrammaticResultSet) getUserDataForCollection(rowset);
	}
}
