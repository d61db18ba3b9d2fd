package oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template;

import java.util.HashMap;
import java.util.Map;

public class DatabaseComponents
{
  private Map<String,String> databaseComponents = new HashMap<>();

  public Map<String,String> getDatabaseComponents()
  {
    return databaseComponents;
  }
}
