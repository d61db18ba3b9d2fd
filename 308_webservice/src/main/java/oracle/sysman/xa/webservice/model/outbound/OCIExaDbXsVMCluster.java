package oracle.sysman.xa.webservice.model.outbound;

/**
 * Container class for OCI ExaDBXs VM Cluster resource
 */
public class OCIExaDbXsVMCluster extends AbstractExaDbXsVMCluster {

 /**
  * Default constructor needed for 
  *JacksonParsing
  */
public OCIExaDbXsVMCluster() {
 	// A no-argument constructor is needed so Jackson can create the bean before calling its
 	// setters.
 	super();
}
}
