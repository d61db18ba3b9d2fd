/*
 * Empty English bundle that inherits every entry from AssignmentProperties by subclassing.
 */
package oracle.sysman.emgc.provision.assignment;

public class AssignmentProperties_en extends AssignmentProperties {

}
