/*
 * Wraps EMLovModel so that a selected row yields a plain String. The constructors only forward
 * their arguments, and getValueFromSelection unwraps the row.
 */
package oracle.sysman.emfa.model.scaleOut.domain;

import java.util.List;

import oracle.adf.view.rich.model.ColumnDescriptor;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.adf.view.rich.model.QueryModel;
import oracle.adf.view.rich.model.TableModel;
import oracle.sysman.emSDK.pagemodel.lov.EMLovModel;

public class StringValueBeanModel extends EMLovModel {

    public StringValueBeanModel(TableModel tableModel) {
        super(tableModel);
    }

    public StringValueBeanModel(List<? extends Object> list, List<ColumnDescriptor> columnList) {
        super((List) list, columnList);
    }

    public StringValueBeanModel(List<? extends Object> list, List<ColumnDescriptor> columnList,
                                QueryDescriptor queryDescriptor, QueryModel queryModel) {
        super((List) list, columnList, queryDescriptor, queryModel);
    }


    /**
     * Takes the superclass's value for the selection, casts it to StringValueBean and returns its
     * getValue(). Any other type throws ClassCastException, and a null value throws
     * NullPointerException.
     */
    public Object getValueFromSelection(Object object) {
        Object value = super.getValueFromSelection(object);

        String result = ((StringValueBean) value).getValue();
        return result;
    }
}
