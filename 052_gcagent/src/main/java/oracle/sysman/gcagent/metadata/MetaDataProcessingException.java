package oracle.sysman.gcagent.metadata;

/**
 * Metadata of a target type or metric could not be processed; the subclasses tell why.
 */
public class MetaDataProcessingException extends RuntimeException
{
  public MetaDataProcessingException(String message)
  {
    super(message);
  }
}
