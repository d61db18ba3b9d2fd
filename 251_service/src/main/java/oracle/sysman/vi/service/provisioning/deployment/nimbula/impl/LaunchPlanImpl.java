/*
 * Declares an empty class with no fields or methods.
 */
package oracle.sysman.vi.service.provisioning.deployment.nimbula.impl;

public class LaunchPlanImpl
{
}
