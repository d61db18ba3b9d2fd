/*
 * Supplies the English locale by inheriting the base message table unchanged.
 */
package oracle.sysman.emgc.provision.ui.controller.admin;

public class AdminCtrlProperties_en extends AdminCtrlProperties {

}
