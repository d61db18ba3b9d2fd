/*
 * Enum of runbook session filter fields, each tying one or more table columns to the key under
 * which the filter value is bound as a query variable; callers read both through the FilterField
 * methods.
 */
package oracle.sysman.platform.runbooks.model;

public enum RunbookSessionFilterField implements FilterField {
    /**
     * Free text spans two columns, so one bound value is matched against both display name and
     * description.
     */
    FREE_TEXT(new TableColumnName[] {TableColumnName.DISPLAY_NAME, TableColumnName.DESCRIPTION}, "freeText"),
    OWNER(new TableColumnName[] {TableColumnName.OWNER}, "owner"),
    CONTEXT_ID(new TableColumnName[] {TableColumnName.CONTEXT_ID}, "contextId"),
    CONTEXT_TYPE(new TableColumnName[] {TableColumnName.CONTEXT_TYPE}, "contextType"),
    /**
     * Both time bounds share one column and differ only by binding key, so a range takes two
     * filters.
     */
    TIME_UPDATED_START(new TableColumnName[] {TableColumnName.TIME_UPDATED}, "timeUpdatedStart"),
    TIME_UPDATED_END(new TableColumnName[] {TableColumnName.TIME_UPDATED}, "timeUpdatedEnd");
    
    private TableColumnName[] columns;
    /** Key to use for Binding Variables */
    private String bindingVariableKey;

    private RunbookSessionFilterField(final TableColumnName[] columns, final String bindingVariableKey) {
        this.columns = columns;
        this.bindingVariableKey = bindingVariableKey;
    }

    @Override
    public String[] getTableColumnNames() {
        // Builds a fresh array on each call, in the order the columns were declared; FREE_TEXT
        // yields two names and OWNER yields one.
        int i = 0;
        final String[] tableColumnNames = new String[this.columns.length];
        for (final TableColumnName column : columns) {
            tableColumnNames[i++] = column.getTableColumnName();
        }
        return tableColumnNames;
    }

    @Override
    public String getBindingVariableKey() {
        return bindingVariableKey;
    }

}
