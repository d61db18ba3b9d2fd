package oracle.sysman.emgc.provision.impl.assignment;

/**
 * Class file for storing properties used by Assignment impl classes.
 */
public class AssignmentImplProperties_en extends AssignmentImplProperties
{
    // Refer to the Parent Class
}
