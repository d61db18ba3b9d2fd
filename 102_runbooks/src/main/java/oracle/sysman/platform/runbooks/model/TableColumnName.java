package oracle.sysman.platform.runbooks.model;

/**
 * Maps each constant to a table column name. Several differ from the constant's own name, for
 * example SOURCE gives SUPPLIER_SOURCE and PUBLISH gives IS_PUBLISHED, so the column comes from
 * getTableColumnName, not name().
 */
public enum TableColumnName {
    DISPLAY_NAME("DISPLAY_NAME"),
    DESCRIPTION("DESCRIPTION"),
    OWNER("OWNER"),
    SOURCE("SUPPLIER_SOURCE"),
    VISIBLE("IS_VISIBLE"),
    CONTEXT_ID("CONTEXT_ID"),
    CONTEXT_TYPE("CONTEXT_TYPE"),
    TIME_UPDATED("LAST_UPDATED_TIME"),
    RUNBOOK_VERSION("RUNBOOK_VERSION"),
    PUBLISH("IS_PUBLISHED"),
    IS_DONE("IS_DONE"),
    HAS_RUNBOOK("HAS_RUNBOOK"),
    HAS_DRAFT("HAS_DRAFT");

    private String tableColumnName;

    TableColumnName(String tableColumnName) {
        this.tableColumnName = tableColumnName;
    }

    public String getTableColumnName() {
        return this.tableColumnName;
    }
}
