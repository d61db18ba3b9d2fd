package oracle.sysman.emgc.provision.ui.model.admin;

/**
 * English resource bundle for the admin model strings.
 */
public class AdminModelProperties_en
 extends AdminModelProperties
{
}
