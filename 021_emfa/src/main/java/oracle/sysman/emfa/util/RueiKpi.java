package oracle.sysman.emfa.util;

public class RueiKpi
{
  private Object category;
  private Object name;

  public Object getCategory()
  {
    return category;
  }

  public Object getName()
  {
    return name;
  }
}
