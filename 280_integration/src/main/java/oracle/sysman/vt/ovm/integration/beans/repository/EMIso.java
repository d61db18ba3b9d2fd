/*
 * Repository element with no state of its own beyond what EMServerPoolRepositoryElement holds.
 */
package oracle.sysman.vt.ovm.integration.beans.repository;

public class EMIso extends EMServerPoolRepositoryElement
{
    private static final long serialVersionUID = 1043142622301234675L;

    public EMIso()
    {
    }
}
