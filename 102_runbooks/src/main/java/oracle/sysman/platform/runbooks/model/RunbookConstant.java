/*
 * Groups shared constants: binding keys for filter fields, supplier names, and the message
 * parameter keys and runbook update types.
 */
package oracle.sysman.platform.runbooks.model;

public interface RunbookConstant {

    /**
     * FREE_TEXT_KEY, OWNER_KEY, VISIBLE_KEY, SOURCE_KEY, CONTEXT_TYPE_KEY and PUBLISH_KEY serve as
     * the binding variable keys of the RunbookFilterField constants of matching name.
     */
    String FREE_TEXT_KEY = "freeText";

    String OWNER_KEY = "owner";

    String DESCRIPTION_KEY = "description";

    String VISIBLE_KEY = "isVisible";

    String SOURCE_KEY = "source";

    String CONTEXT_ID_KEY = "contextId";

    String CONTEXT_TYPE_KEY = "contextType";

    String TIME_UPDATED_START_KEY = "timeUpdatedStart";

    String TIME_UPDATED_END_KEY = "timeUpdatedEnd";

    String RUNBOOK_VERSION_KEY = "runbookVersion";

    String PUBLISH_KEY = "isPublished";

    /**
     * Ends with a space, so text appended to it stays separated from the word Runbook.
     */
    String CUSTOMER_RUNBOOK_INTERNAL_NAME_PREFIX = "New Runbook ";

    String SUPPLIER_ORACLE = "ORACLE";

    String SUPPLIER_CUSTOMER = "CUSTOMER";

    String RUNBOOK_ADMIN_MSG = "RUNBOOK_ADMIN_MSG";

    int OP_RUNBOOK_CHANGED = 1;

    /**
     * Keys for message parameters
     */
    String PARAM_RUNBOOK_GUID = "RUNBOOK_GUID";
    String PARAM_CONTEXT_TYPE = "CONTEXT_TYPE";
    String PARAM_UPDATE_TYPE = "UPDATE_TYPE";
    String PARAM_MSG_BROADCASTED_BY = "MSG_BROADCASTED_BY";

    /**
     * Runbook update types
     */
    String RUNBOOK_CREATED = "CREATED";
    String RUNBOOK_UPDATED = "UPDATED";
    String RUNBOOK_DELETED = "DELETED";
}
