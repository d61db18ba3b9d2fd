/*
 * Adds nothing to AbstractOCICloudVMCluster; every field and method is inherited unchanged.
 */
package oracle.sysman.xa.webservice.model.outbound;

public class OCICloudAutoVMCluster extends AbstractOCICloudVMCluster {
}
