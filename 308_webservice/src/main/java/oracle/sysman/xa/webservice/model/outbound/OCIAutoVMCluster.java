/*
 * Concrete VM cluster type used when listing autonomous VM clusters; all its fields are inherited.
 */
package oracle.sysman.xa.webservice.model.outbound;

public class OCIAutoVMCluster extends AbstractOCIVMCluster
{
    public OCIAutoVMCluster()
    {
    }
}
