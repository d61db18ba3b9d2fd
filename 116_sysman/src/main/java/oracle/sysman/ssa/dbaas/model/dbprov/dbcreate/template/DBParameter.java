package oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template;

public class DBParameter
{
  private Object name;
  private String sizeUnit;
  private String value;

  public Object getName()
  {
    return name;
  }

  public String getSizeUnit()
  {
    return sizeUnit;
  }

  public String getValue()
  {
    return value;
  }
}
