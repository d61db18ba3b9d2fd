package oracle.sysman.emfa.model.fa;

import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnManager;

public class FAColumnManager
  extends ColumnManager
{
    
  
  // Constructor
  
  FAColumnManager()
  {
    // The status and site columns exist only after the base constructor runs, so they can be
    // removed only after this call.
    super();
    
    // Remove unneeded columns which are in the column manager base
    removeColumn( getStatus_col());
    removeColumn( getSite_col());
  }
  
}
