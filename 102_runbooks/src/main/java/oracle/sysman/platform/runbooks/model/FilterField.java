/*
 * Describes a filterable field by its table column names and binding variable key.
 */
package oracle.sysman.platform.runbooks.model;

public interface FilterField {
    String[] getTableColumnNames();
    String getBindingVariableKey();
}
