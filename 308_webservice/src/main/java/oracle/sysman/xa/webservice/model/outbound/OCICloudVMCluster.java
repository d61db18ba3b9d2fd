/*
 * Subclass of AbstractOCICloudVMCluster that adds no fields or behavior of its own.
 */
package oracle.sysman.xa.webservice.model.outbound;

public class OCICloudVMCluster extends AbstractOCICloudVMCluster {

}
