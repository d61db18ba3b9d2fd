package oracle.sysman.siebel.management.util;

/**
 * Constants used by the user interface
 */
public interface UIConstants {

    /**
     * This is the HTML non-breaking space entity, so an empty cell still renders.
     */
    String EMPTY_STRING = "&nbsp;";
}
