package oracle.sysman.ssa.console.ui.common;

import java.io.Serializable;
import java.util.Comparator;

import oracle.sysman.ssa.console.ui.request.SSATemplateConfiguration;

/**
 * Comparator class to sort SSATemplateConfiguration objects by vm name of the childConfig.
 * 
 */
public class SSATemplateConfigComparator implements Comparator<SSATemplateConfiguration>, Serializable{

  @Override
  public int compare(SSATemplateConfiguration o1, SSATemplateConfiguration o2)
  {
    // Assumes both child configs are non-null; configurations with a null VM name sort after
    // named ones.
    String firstName = o1.getChildConfig().getVmName();
    String secondName = o2.getChildConfig().getVmName();
    if((firstName != null) && (secondName != null)){
      return firstName.compareTo(secondName);
    }
    else if (firstName != null)
      return -1;
    else if (secondName != null)
      return 1;
    else
      return 0;
  }
}
