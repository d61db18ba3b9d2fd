/*
 * Enumerates the runbook fields filters can target, pairing each with the table columns it covers
 * and the RunbookConstant key used as its binding variable key.
 */
package oracle.sysman.platform.runbooks.model;

public enum  RunbookFilterField implements FilterField {
    /**
     * FREE_TEXT covers two columns, so getTableColumnNames returns two names for it and one for
     * every other constant.
     */
    FREE_TEXT(new TableColumnName[]{TableColumnName.DISPLAY_NAME, TableColumnName.DESCRIPTION}, RunbookConstant.FREE_TEXT_KEY),
    OWNER(new TableColumnName[]{TableColumnName.OWNER}, RunbookConstant.OWNER_KEY),
    VISIBLE(new TableColumnName[]{TableColumnName.VISIBLE}, RunbookConstant.VISIBLE_KEY),
    PUBLISHED(new TableColumnName[]{TableColumnName.PUBLISH}, RunbookConstant.PUBLISH_KEY),
    SOURCE(new TableColumnName[]{TableColumnName.SOURCE}, RunbookConstant.SOURCE_KEY),
    CONTEXT_TYPE(new TableColumnName[]{TableColumnName.CONTEXT_TYPE}, RunbookConstant.CONTEXT_TYPE_KEY);

    private TableColumnName[] columns;
    private String bindingVariableKey;

    RunbookFilterField(TableColumnName[] columns, String bindingVariableKey) {
        this.columns = columns;
        this.bindingVariableKey = bindingVariableKey;
    }

    @Override
    public String[] getTableColumnNames() {
        // Builds a new array on each call, mapping each column to its name in declaration order.
        int i = 0;
        String[] tableColumnNames = new String[columns.length];
        for (TableColumnName column : columns) {
            tableColumnNames[i++] = column.getTableColumnName();
        }
        return tableColumnNames;
    }

    @Override
    public String getBindingVariableKey() {
        return bindingVariableKey;
    }
}
