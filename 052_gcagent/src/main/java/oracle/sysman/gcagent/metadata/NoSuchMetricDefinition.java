package oracle.sysman.gcagent.metadata;

/**
 * No definition of a metric applies to a target instance; the message gives the reason.
 */
public class NoSuchMetricDefinition extends MetaDataProcessingException
{
  public NoSuchMetricDefinition(String message)
  {
    super(message);
  }
}
