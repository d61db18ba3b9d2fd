/*
 * Adds a shape string to AbstractOCIVMCluster, stored and returned as given.
 */
package oracle.sysman.xa.webservice.model.outbound;

public class OCIVMCluster extends AbstractOCIVMCluster {
 
  String shape; 
  public void setShape(String infrashape) {
    shape = infrashape;
  }
  public String getShape() {
    return shape;
  }

}
