/*
 * Exposes a fixed list of target availability statuses as rows of a programmatic view object,
 * without running a database query. populateData builds one row for each of the seven statuses in
 * VT_TARGET_STATUS. Each row holds the numeric status value as a string and a label taken from the
 * status's resource bundle in the session locale. That set is kept as the collection's user data,
 * and its current row index is the fetch cursor shared by executeQueryForCollection,
 * hasNextForCollection and createRowFromResultSet.
 */
package oracle.sysman.vt.central.model.region.view;

import java.sql.ResultSet;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.central.model.request.view.VtRequestProgrammaticResultSet;

public class VTTargetStatusVOImpl extends ViewObjectImpl {
        
    private static Logger logger = Logger.getLogger(VTTargetStatusVOImpl.class);
    
    /**
     * Row order follows this array, so down becomes row 0 and pending becomes row 6.
     */
    private static VTTargetStatus[] VT_TARGET_STATUS = {VTTargetStatus.STATUS_DOWN, VTTargetStatus.STATUS_UP,
        VTTargetStatus.STATUS_METRIC_ERROR, VTTargetStatus.STATUS_AGENT_DOWN, 
        VTTargetStatus.STATUS_UNREACHABLE, VTTargetStatus.STATUS_BLACKOUT,
        VTTargetStatus.STATUS_PENDING
    }; 
        
    @Override
    protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams) {
        // Storing the set and resetting the cursor before the superclass call lets the fetch
        // methods read them as user data.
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
    
        // Keys that name no attribute of this view object are skipped by addRowAttribute.
        for (String key: row.keySet()) {
            addRowAttribute(newRow, key, row.get(key));
        }
        // set the cursor at the next row position before returning
        setFetchPos(rowset, ++pos, vtReqRS);
        return newRow;
    }

    protected void setFetchPos(Object rowset, int pos, VtRequestProgrammaticResultSet vtReqRS) {
        // After row 6 is read, pos becomes 7, and if the row count is 7 the collection is marked
        // fetch-complete.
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
                // This view stores getStatusValue as text, where the guest state view stores the
                // status name.
                statusRs.put(rowCount, VTTargetStatusVORowImpl.AttributesEnum.VTTargetStatus.toString(), String.valueOf(status.getStatusValue()));
                ResourceBundle rb = ResourceBundle.getBundle(status.getResourceBundleName(), locale);
                String label = rb.getString(status.getResourceBundleId());
                statusRs.put(rowCount, VTTargetStatusVORowImpl.AttributesEnum.VTTargetStatusDisplay.toString(), label);
                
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
