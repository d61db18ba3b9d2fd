/*
 * Immutable holder that SearchType.getFilter builds and VTOlvCentralUtil reads; it stores the
 * three arguments unchanged, without checking that the operator fits the property's type.
 */
package oracle.sysman.vt.olvcentral.model.search;

public class FilterImpl implements Filter {

    /**
     * Generated a unique id
     */
    private static final long serialVersionUID = -3689927084687631482L;
    private SearchProperty m_searchProperty;
    private SearchOperator m_searchOperator;
    /**
     * Transient, so after Java serialization a filter comes back with a null value, while the
     * property and operator survive.
     */
    private transient Object m_value;

    public FilterImpl(SearchProperty searchProperty, SearchOperator searchOperator, Object value) {
        m_searchProperty = searchProperty;
        m_searchOperator = searchOperator;
        m_value = value;
    }

    @Override
    public SearchProperty getSearchProperty() {
        return m_searchProperty;
    }

    @Override
    public SearchOperator getSelectedSearchOperator() {
        return m_searchOperator;
    }

    @Override
    public Object getValue() {
        return m_value;
    }
}
