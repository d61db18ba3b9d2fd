/*
 * Subclass of AbstractOCIExaInfrastructure that adds no fields or behavior of its own.
 */
package oracle.sysman.xa.webservice.model.outbound;

public class OCICloudExadataInfrastructure extends AbstractOCIExaInfrastructure {
  

}
