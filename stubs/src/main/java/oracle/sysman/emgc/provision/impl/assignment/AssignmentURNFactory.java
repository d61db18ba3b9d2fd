// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.assignment;

public class AssignmentURNFactory {
    public AssignmentURNFactory() {}
    public static oracle.sysman.emgc.provision.impl.assignment.AssignmentURNFactory getInstance() { return new oracle.sysman.emgc.provision.impl.assignment.AssignmentURNFactory(); }
    public static oracle.sysman.emgc.provision.impl.assignment.AssignmentURN newAssignmentURN(java.lang.String assignment_guid) throws oracle.sysman.emgc.provision.UrnException { return new oracle.sysman.emgc.provision.impl.assignment.AssignmentURN(); }
}
