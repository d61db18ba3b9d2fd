package oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template;

import java.util.HashMap;
import java.util.Map;

public class InitParameters
{
  private Map<String,DBParameter> initParameters = new HashMap<>();
  private Map<String,String> miscParameters = new HashMap<>();

  public Map<String,DBParameter> getInitParameters()
  {
    return initParameters;
  }

  public Map<String,String> getMiscParameters()
  {
    return miscParameters;
  }
}
