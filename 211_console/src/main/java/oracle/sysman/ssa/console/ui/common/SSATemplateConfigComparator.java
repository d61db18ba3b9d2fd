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
    // Assumes both child configs are non-null; a null VM name on either side compares as equal, so
    // the order is not total when nulls are present.
    String firstName = o1.getChildConfig().getVmName();
    String secondName = o2.getChildConfig().getVmName();
    if((firstName != null) && (secondName != null)){
      return firstName.compareTo(secondName);
    }
    else
      return 0;
  }
}
