package oracle.sysman.ssa.taas.controller.prereqs;

/**
 * Exception raised when a pre-req fails.
 */

public class TaasPrereqException extends Exception
{
  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = -8747665822422354008L;

  /**
   * Set once by the constructors; may be null if a caller passes null, which executeAs would then
   * fail on.
   */
  private PrereqFailureLevel failureLevel;
  
  public TaasPrereqException(String message, PrereqFailureLevel failureLevel)
  {
    super(message);
    setFailureLevel(failureLevel);
  }

  public TaasPrereqException(String message, Throwable baseEx, PrereqFailureLevel failureLevel)
  {
    super(message, baseEx);
    setFailureLevel(failureLevel);
  }
  
  private void setFailureLevel(PrereqFailureLevel failureLevel)
  {
    this.failureLevel = failureLevel;
  }
  
  public PrereqFailureLevel getFailureLevel()
  {
    return failureLevel;
  }
  
  public enum PrereqFailureLevel
  {
    ERROR, WARNING;
    
    /**
     * Gives a readable label for the level rather than the constant name.
     */
    public String toString()
    {
      if (this.equals(ERROR))
      {
        return "Error in running prereq"; //NOCHECK: String Literal - Converting to constant is not required.
      }
      else if (this.equals(WARNING))
      {
        return "Warning in running prereq"; //NOCHECK: String Literal - Converting to constant is not required.
      }
      else return ""; //NOCHECK: String Literal - Converting to constant is not required.
    }
  }
}
