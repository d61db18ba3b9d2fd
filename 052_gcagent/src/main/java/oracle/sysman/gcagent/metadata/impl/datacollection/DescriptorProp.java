package oracle.sysman.gcagent.metadata.impl.datacollection;

public class DescriptorProp
{
  String scope;
  private boolean optional;

  public boolean isOptional()
  {
    return optional;
  }
}
