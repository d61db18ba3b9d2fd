/*
 * Supplies a fixed list of guest VM states as rows of a programmatic view object, without running
 * a database query. populateData builds one row for each entry of VT_TARGET_STATUS. Each row holds
 * the state name and a label read from that status's resource bundle in the session locale. The
 * built set is stored as the collection's user data, and its current row index serves as the fetch
 * cursor. executeQueryForCollection resets the cursor to 0, hasNextForCollection compares it with
 * the row count, and createRowFromResultSet copies one row and then advances the cursor through
 * setFetchPos.
 */
package oracle.sysman.vt.central.model.region.view;

import java.sql.ResultSet;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.central.model.request.view.VtRequestProgrammaticResultSet;

public class VTGvmStateVOImpl extends EMViewObjectImpl {
        
    private static Logger logger = Logger.getLogger(VTGvmStateVOImpl.class);
    /**
     * Rows are produced in this array's order: running, suspended, halted, error.
     */
    private static VTTargetStatus[] VT_TARGET_STATUS = {VTTargetStatus.STATUS_RUNNING,
        VTTargetStatus.STATUS_SUSPENDED, VTTargetStatus.STATUS_HALTED, VTTargetStatus.STATUS_ERROR}; 
        
        
    @Override
    protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams) {
        // The result set and cursor are stored before the superclass call, so that row fetching,
        // which reads them back as user data, finds them ready.
        VtRequestProgrammaticResultSet vtReqRS = populateData(qc, params);
        // start at row index 0
        setFetchPos(qc, 0, vtReqRS);
        super.executeQueryForCollection(qc, params, noUserParams);
    }

    protected boolean hasNextForCollection(Object qc) {
        VtRequestProgrammaticResultSet vtReqRS = getResultSet(qc);
        return vtReqRS.getCurrentRowIndex() < vtReqRS.getRowCount();
    }

    protected ViewRowImpl createRowFromResultSet(Object rowset, ResultSet rs) {
        ViewRowImpl newRow = createNewRowForCollection(rowset);
        VtRequestProgrammaticResultSet vtReqRS = getResultSet(rowset);
        int pos = vtReqRS.getCurrentRowIndex();
        Map<String, Object> row = vtReqRS.getRow(pos);
    
        // Map keys are attribute names, and addRowAttribute skips any key that matches no
        // attribute of this view object.
        for (String key: row.keySet()) {
            addRowAttribute(newRow, key, row.get(key));
        }
        // set the cursor at the next row position before returning
        setFetchPos(rowset, ++pos, vtReqRS);
        return newRow;
    }

    @Override
    public long getQueryHitCount(ViewRowSetImpl viewRowSet){
        return super.getQueryHitCount(viewRowSet);
    }
    
    /**
     * With four statuses, reading row 3 moves pos to 4, and if the row count is 4 the collection
     * is flagged fetch-complete here, after which hasNextForCollection returns false.
     */
    protected void setFetchPos(Object rowset, int pos, VtRequestProgrammaticResultSet vtReqRS) {
        if (vtReqRS != null && pos == vtReqRS.getRowCount()) {
            // set flag to indicate the last row of result set reached
            setFetchCompleteForCollection(rowset, true);
        }
        vtReqRS.setCurrentRowIndex(pos);
        setUserDataForCollection(rowset, vtReqRS);
    }
    
    protected VtRequestProgrammaticResultSet populateData(Object qc, Object[] params) {
        VtRequestProgrammaticResultSet statusRs = new VtRequestProgrammaticResultSet();
        int rowCount = 0;
        
        try {
            Locale locale = getDBTransaction().getSession().getLocale();
            
            for(VTTargetStatus status: VT_TARGET_STATUS) {
                // GvmState holds the status name as a string, while GvmStateDisplay holds the
                // localized label looked up below.
                statusRs.put(rowCount, VTGvmStateVORowImpl.AttributesEnum.GvmState.toString(), String.valueOf(status.getStatusName()));
                ResourceBundle rb = ResourceBundle.getBundle(status.getResourceBundleName(), locale);
                String label = rb.getString(status.getResourceBundleId());
                statusRs.put(rowCount, VTGvmStateVORowImpl.AttributesEnum.GvmStateDisplay.toString(), label);
                
                rowCount++;
            }
        } catch (Exception e) {
            logger.severe("populateData: error while loading request status", e);
        }

        return statusRs;
    }

    public void addRowAttribute(ViewRowImpl r, String key,  Object value) {
        int attrIndex = getAttributeIndexOf(key);
        if (attrIndex >= 0) {
            populateAttributeForRow(r, attrIndex, value);
        }
    }

    protected VtRequestProgrammaticResultSet getResultSet(Object rowset) {    
        return (VtRequestProgrammaticResultSet)getUserDataForCollection(rowset);
    }
}
