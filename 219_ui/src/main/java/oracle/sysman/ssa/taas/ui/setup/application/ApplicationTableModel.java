/*
 * Holds the application rows shown in the table as a JSF DataModel, with a cursor index that the
 * table moves before it reads row data. Data comes in only through load, which also records a
 * warning exception when the list is empty.
 */
package oracle.sysman.ssa.taas.ui.setup.application;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.DataModel;

import oracle.sysman.ssa.taas.ui.util.MessageUtil;

/**
 * Table model for Applications list
 */
public class ApplicationTableModel extends DataModel {

    private static final String EMPTY_APPLICATION_MSG = "APPLICATION_EMPTY_WARNING_MSG";
    private List<ApplicationTableRow> rows = new ArrayList<ApplicationTableRow>();
    /**
     * -1 means there is no current row, so isRowAvailable is false until setRowIndex moves the
     * index into 0..size-1.
     */
    private int rowIndex = -1;
    private List<Exception> errors = new ArrayList<Exception>();

    /**
     * Creates a new instance of ApplicationTableModel
     */
    public ApplicationTableModel() {
        super();
    }

    public boolean isRowAvailable() {
        return rowIndex >= 0 && rowIndex < rows.size();
    }

    public int getRowCount() {
        return rows.size();
    }

    public Object getRowData() {
        // Expects isRowAvailable() to be true, because List.get throws IndexOutOfBoundsException
        // for -1 or any index past the end.
        return rows.get(rowIndex);
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int i) {
        rowIndex = i;
    }

    public Object getWrappedData() {
        return null;
    }

    public void setWrappedData(Object object) {
    }

    public void load(List<ApplicationTableRow> apps) {
        errors.clear();
        // The previous list object is emptied in place before apps replaces it. The identity check
        // keeps a reload with the same list from emptying the new data itself.
        if (rows != apps)
            rows.clear();
        rows = apps;

        if (rows.size() == 0) {
            String msg = MessageUtil.getDefaultBundleString(EMPTY_APPLICATION_MSG);
            errors.add(new Exception(msg));
        }
    }

    public List<Exception> getErrors() {
        return errors;
    }

    public ApplicationTableRow getRow(int index) {
        if (index >= 0 && index < rows.size())
            return rows.get(index);
        return null;
    }
}
