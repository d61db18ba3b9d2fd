package oracle.sysman.gcagent.util.config;

/**
 * A property could not be set; the message is the error code the update gave back, e.g.
 * ERROR_NON_MODIFIABLE.
 */
public class ModificationException extends Exception
{
  public ModificationException(String message)
  {
    super(message);
  }
}
