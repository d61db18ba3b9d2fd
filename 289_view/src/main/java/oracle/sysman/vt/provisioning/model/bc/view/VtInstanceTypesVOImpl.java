/*
 * Typed access to the InstanceTypeID bind variable, plus row insertion that places new rows from
 * the start of the range and makes them current.
 */
package oracle.sysman.vt.provisioning.model.bc.view;

import oracle.jbo.Row;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * Backed Class for VtInstanceTypesVO VO
 * Overriden Methods
 * insertRow()
 */
public class VtInstanceTypesVOImpl extends EMViewObjectImpl {

    public Integer getInstanceTypeID() {
        return (Integer) ensureVariableManager().getVariableValue("InstanceTypeID");
    }
    
    public void setInstanceTypeID(Integer instanceTypeID) {
        ensureVariableManager().setVariableValue("InstanceTypeID", instanceTypeID);
    }

    @Override
    public void insertRow(Row Row) {
        // Resetting to the first row of the range before inserting makes the new row land there
        // rather than at the old cursor.
        setRangeStart(0);
        setCurrentRowAtRangeIndex(0);
        super.insertRow(Row);
        setCurrentRow(Row);
    }
}
