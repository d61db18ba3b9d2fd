/*
 * Declares a string status property for a compiled result.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public abstract interface CompiledResult
{
  public abstract void setStatus(String status);

  public abstract String getStatus();
}
