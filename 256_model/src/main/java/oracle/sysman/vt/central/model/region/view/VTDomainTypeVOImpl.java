/*
 * Programmatic view object whose rows are the constants of VTDomainType. Each row pairs a
 * constant's getValue with its getDisplayName. The rows are held in a
 * VtRequestProgrammaticResultSet attached to the row set as user data. The framework's fetch
 * callbacks advance a shared index over that result set until it equals the row count.
 */
package oracle.sysman.vt.central.model.region.view;

import java.sql.ResultSet;
import java.util.Map;

import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTDomainType;
import oracle.sysman.vt.central.model.request.view.VtRequestProgrammaticResultSet;

public class VTDomainTypeVOImpl extends
		EMViewObjectImpl {

	public VTDomainTypeVOImpl() {
		super();
	}

	@Override
	protected void executeQueryForCollection(Object qc, Object[] params,
			int noUserParams) {
		VtRequestProgrammaticResultSet vtReqRS = new VtRequestProgrammaticResultSet();
		// Row order follows the declaration order of the enum constants. Adding a constant adds a
		// row without any change here.
		VTDomainType[] types = VTDomainType.values();
		for(int i=0; i<types.length; i++) {
			vtReqRS.put(i, VTDomainTypeVORowImpl.AttributesEnum.DomainType
					.toString(), types[i].getValue());

			vtReqRS.put(i,
					VTDomainTypeVORowImpl.AttributesEnum.DomainTypeDisplay
							.toString(), types[i].getDisplayName());
		}
		// If VTDomainType had no constants, the row count would be 0. Position 0 would then
		// immediately mark the fetch complete, and hasNextForCollection would return false.
		setFetchPos(qc, 0, vtReqRS);
		super.executeQueryForCollection(qc, params, noUserParams);
	}

	protected boolean hasNextForCollection(Object qc) {
		VtRequestProgrammaticResultSet vtReqRS = getResultSet(qc);
		return (vtReqRS.getCurrentRowIndex() < vtReqRS.getRowCount());
	}

	/**
	 * Builds the row at the stored index from the in-memory map, ignoring the JDBC argument, then
	 * advances the index by one.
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

	@Override
	public long getQueryHitCount(ViewRowSetImpl viewRowSet) {
		return super.getQueryHitCount(viewRowSet);
	}

	/**
	 * Marks the fetch complete once pos reaches the row count, then stores the updated index back
	 * on the collection.
	 */
	private void setFetchPos(Object rowset, int pos,
			VtRequestProgrammaticResultSet vtReqRS) {
		if (vtReqRS != null && pos == vtReqRS.getRowCount()) {
			setFetchCompleteForCollection(rowset, true);
		}
		vtReqRS.setCurrentRowIndex(pos);
		setUserDataForCollection(rowset, vtReqRS);
	}

	/**
	 * Map keys that do not match an attribute name of this view object are skipped.
	 */
	private void addRowAttribute(ViewRowImpl r, String key, Object value) {
		int attrIndex = getAttributeIndexOf(key);
		if (attrIndex >= 0) {
			populateAttributeForRow(r, attrIndex, value);
		}
	}

	private VtRequestProgrammaticResultSet getResultSet(Object rowset) {
		return (VtRequestProgrammaticResultSet) getUserDataForCollection(rowset);
	}

}
