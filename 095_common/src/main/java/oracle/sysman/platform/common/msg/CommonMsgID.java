/*
 * Groups a message bundle name with message key constants whose values equal their own names, so a
 * key read in code matches the text used to look it up. As interface members all of them are
 * implicitly public, static and final, so the modifiers written on each line change nothing, and
 * any class implementing this interface can use the constants by simple name.
 */
package oracle.sysman.platform.common.msg;

public interface CommonMsgID {
    /**
     * The only constant here that is not a key; its value differs from its name.
     */
    public static final String COMMON_MESSAGE_BUNDLE = "CommonMsg";

    /**
     * Parameter validation keys for blank, empty and null values; the DEFAULT_ forms are separate
     * keys, and nothing in this interface picks between a key and its DEFAULT_ form.
     */
    static final String BLANK_PARAM_MESSAGE = "BLANK_PARAM_MESSAGE";
    static final String DEFAULT_BLANK_PARAM_MESSAGE = "DEFAULT_BLANK_PARAM_MESSAGE";
    static final String DEFAULT_EMPTY_PARAM_MESSAGE = "DEFAULT_EMPTY_PARAM_MESSAGE";
    static final String DEFAULT_NULL_PARAM_MESSAGE = "DEFAULT_NULL_PARAM_MESSAGE";
    static final String EMPTY_PARAM_MESSAGE = "EMPTY_PARAM_MESSAGE";
    static final String INTERNAL_ERROR_MESSAGE = "INTERNAL_ERROR_MESSAGE";
    static final String INVALID_DATE_MESSAGE = "INVALID_DATE_MESSAGE";
    static final String INVALID_INTEGER_MSG = "INVALID_INTEGER_MSG";
    static final String INVALID_LONG_MSG = "INVALID_LONG_MSG";
    static final String INVALID_REQUEST_MESSAGE = "INVALID_REQUEST_MESSAGE";
    static final String INVALID_REQUEST_WITH_DETAILS_MESSAGE = "INVALID_REQUEST_WITH_DETAILS_MESSAGE";
    /**
     * Sort keys, one each for an unknown field, a bad format and a bad order.
     */
    static final String INVALID_SORT_FIELD_MESSAGE = "INVALID_SORT_FIELD_MESSAGE";
    static final String INVALID_SORT_FORMAT_MESSAGE = "INVALID_SORT_FORMAT_MESSAGE";
    static final String INVALID_SORT_ORDER_MESSAGE = "INVALID_SORT_ORDER_MESSAGE";
    /**
     * Range keys come in value and length pairs, plus keys for reporting an inconsistent minimum
     * and maximum.
     */
    static final String MAX_BREACHED_MSG = "MAX_BREACHED_MSG";
    static final String MAX_LENGTH_BREACHED_MSG = "MAX_LENGTH_BREACHED_MSG";
    static final String MIN_BREACHED_MSG = "MIN_BREACHED_MSG";
    static final String MIN_LENGTH_BREACHED_MSG = "MIN_LENGTH_BREACHED_MSG";
    static final String MIN_MAX_CONSTRAINT_MSG = "MIN_MAX_CONSTRAINT_MSG";
    static final String MIN_MAX_STRING_CONSTRAINT_MSG = "MIN_MAX_STRING_CONSTRAINT_MSG";
    static final String MISSING_PARAMETERS_MESSAGE = "MISSING_PARAMETERS_MESSAGE";
    static final String MISSING_PRIVILEGE_OR_RESOURCE = "MISSING_PRIVILEGE_OR_RESOURCE";
    static final String NON_LIST_PARAM_MESSAGE = "NON_LIST_PARAM_MESSAGE";
    static final String NULL_ATTRIBUTE_FOR_CONSTRAINT_MSG = "NULL_ATTRIBUTE_FOR_CONSTRAINT_MSG";
    static final String NULL_ATTRIBUTE_FOR_LONG_CONSTRAINT_MSG = "NULL_ATTRIBUTE_FOR_LONG_CONSTRAINT_MSG";
    static final String NULL_ATTRIBUTE_FOR_STRING_CONSTRAINT_MSG = "NULL_ATTRIBUTE_FOR_STRING_CONSTRAINT_MSG";
    static final String NULL_PARAM_MESSAGE = "NULL_PARAM_MESSAGE";
    static final String NULL_VALUE_FOR_CONSTRAINT_MSG = "NULL_VALUE_FOR_CONSTRAINT_MSG";
    static final String NULL_VALUE_FOR_LONG_CONSTRAINT_MSG = "NULL_VALUE_FOR_LONG_CONSTRAINT_MSG";
    /**
     * Access keys, covering a required privilege, an unavailable service and a missing
     * authorization.
     */
    static final String PRIVILEGE_REQUIRED_MSG = "PRIVILEGE_REQUIRED_MSG";
    static final String SERVICE_UNAVAILABLE_MSG = "SERVICE_UNAVAILABLE_MSG";
    static final String NOT_AUTHORIZED_MSG = "NOT_AUTHORIZED_MSG";
    /**
     * Path and query string keys close the list; new keys need a distinct string value, since two
     * constants sharing one value would resolve to the same text.
     */
    static final String NULL_PATH_MSG = "NULL_PATH_MSG";
    static final String INVALID_PATH_SPLIT_MSG = "INVALID_PATH_SPLIT_MSG";
    static final String INVALID_PATH_SYNTAX_MSG = "INVALID_PATH_SYNTAX_MSG";
    static final String INVALID_QUERY_STRING_MSG = "INVALID_QUERY_STRING_MSG";
}
