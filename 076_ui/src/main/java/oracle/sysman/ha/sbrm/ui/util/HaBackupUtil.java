/*
 * Declares an empty subclass of HaUiUtil that adds no members of its own.
 */
package oracle.sysman.ha.sbrm.ui.util;

public class HaBackupUtil extends HaUiUtil
{
}
