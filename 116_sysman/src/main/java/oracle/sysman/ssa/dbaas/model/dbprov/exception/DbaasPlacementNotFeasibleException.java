/*
 * Checked exception that carries only a message, with no cause.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.exception;

public class DbaasPlacementNotFeasibleException extends Exception
{
  private static final long serialVersionUID = 1L;

  public DbaasPlacementNotFeasibleException(String message)
  {
    super(message);
  }
}
