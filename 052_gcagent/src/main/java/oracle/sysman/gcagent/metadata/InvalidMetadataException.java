package oracle.sysman.gcagent.metadata;

/**
 * The metadata holds a value that is not valid, e.g. an interval not above 0, an unknown time
 * unit or descriptor, or a version above the agent's; the message says which.
 */
public class InvalidMetadataException extends MetaDataProcessingException
{
  public InvalidMetadataException(String message)
  {
    super(message);
  }
}
