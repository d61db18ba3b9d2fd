/*
 * Lists the comparisons a Filter can name; RunbookFilter handles only LIKE and EQUALS.
 */
package oracle.sysman.platform.runbooks.model;

public enum FilterOperation {
    LIKE,
    EQUALS,
    GREATER_THAN_OR_EQUAL,
    SMALLER_THAN_OR_EQUAL
}
