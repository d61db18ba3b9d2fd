/*
 * Holds one filter condition as a field, an operation and a value of type T, all set by the
 * constructor and read back only through getters.
 */
package oracle.sysman.platform.runbooks.model;

public class Filter<T> {

    private FilterField filterField;
    private FilterOperation operation;
    private T value;

    public Filter(FilterField filterField, FilterOperation operation, T value) {
        this.filterField = filterField;
        this.operation = operation;
        this.value = value;
    }

    public FilterField getFilterField() {
        return filterField;
    }

    public FilterOperation getOperation() {
        return operation;
    }

    public T getValue() {
        return value;
    }
}
