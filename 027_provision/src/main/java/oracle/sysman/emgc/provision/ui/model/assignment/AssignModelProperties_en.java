/*
 * Subclass of AssignModelProperties that declares no members, so everything it does is inherited.
 */
package oracle.sysman.emgc.provision.ui.model.assignment;

public class AssignModelProperties_en extends AssignModelProperties
{

}
