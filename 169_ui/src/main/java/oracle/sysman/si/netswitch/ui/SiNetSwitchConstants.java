/*
 * Declares an empty public class with no fields or methods.
 */
package oracle.sysman.si.netswitch.ui;

public class SiNetSwitchConstants
{
}
