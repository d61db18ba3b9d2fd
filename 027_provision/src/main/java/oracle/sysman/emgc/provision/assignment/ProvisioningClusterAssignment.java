/*
 * Marks cluster assignments as image assignments, adding no methods of its own.
 */
package oracle.sysman.emgc.provision.assignment;

public interface ProvisioningClusterAssignment extends ProvisioningImageAssignment
{
}
