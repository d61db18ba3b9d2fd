/*
 * Checked exception that carries only a message describing a failed quota validation.
 */
package oracle.sysman.ssa.dbaas.model.common.quota.exception;

public class SsaDbaasQuotaValidationException  extends Exception {

	  private static final long serialVersionUID = 1L;

	  public SsaDbaasQuotaValidationException(String message) {
		    super(message);
	  }

}
