/*
 * Builds the tree of FARow objects from query records keyed by target guid. When a guid arrives
 * more than once, it merges the record into the existing row. The tree also holds the incident
 * column width, the show-warnings flag and a lazily computed maximum incident total that FARow
 * uses to scale its bars. Calls to setIncidentData or setShowWarnings put the maximum back to
 * NOT_INITIALIZED, and the next getMaxIncidentCount recomputes it.
 */
package oracle.sysman.emfa.model.fa;

import oracle.sql.RAW;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree;
import oracle.sysman.emSDK.util.logging.Logger;

public class FATree extends DataTree {
 // Logger instance
 private static final Logger s_log = Logger.getLogger(FATree.class);
 /**
  * This value marks the cached maximum as stale. A computed maximum is never -1 in practice,
  * because updateMaxIncidentCount starts from 0.
  */
 private static int       NOT_INITIALIZED = -1;

 private int m_incidentColumnWidth = 300;
 private boolean          m_showWarnings = true;
 private int m_maxIncidentCount = NOT_INITIALIZED;

 /**
  * Override row factory to use interning for shared string values.
  * Never add duplicates to the tree.
  *
  */
 @Override
 public DataRow rowFactory(RAW    targetGuid, 
                           String targetName, 
                           String targetType, 
                           String targetDisplayName,
                           RAW    parentGuid, 
                           String matchesSearch) {

   String targetGuidString   = viewScopeIntern(targetGuid.stringValue());
   targetType                = viewScopeIntern(targetType);

   String parentGuidString;
   // A null parent guid leaves the row with no parent.
   if (null == parentGuid) {
     parentGuidString      = null;
   } else {
     parentGuidString      =  viewScopeIntern(parentGuid.stringValue());
   }

   DataRow row = getDataRow(targetGuidString);
   if (null == row) {
     row = new FARow(this,
                        targetGuidString, targetName, targetType, targetDisplayName, parentGuidString);
     this.addDataRow(targetGuidString, row);
       
   } else {
     // A row already exists, so the caller is providing duplicate records.
     // For rows with two parents just grab the second parent GUID.

     String debugStmtCase = null;
     String oldParentGuidString = row.getParentGuidString();
     // A missing old parent becomes the text "null" so the equals calls below cannot fail. A null
     // new parent is never added as another parent.
     oldParentGuidString = (null == oldParentGuidString) ? "null" : oldParentGuidString;
     // Only a different non-null parent is recorded. The first record's name, type and display
     // name are kept, and later values are only logged.
     if (null != parentGuidString && !parentGuidString.equals(oldParentGuidString))
     {
       debugStmtCase = " Handle different parent case. ";
       row.addAnotherParentGuid(parentGuidString);
     }
     
     if (s_log.isFineEnabled()) {
         String oldName = row.getTargetName();
         oldName = (null == oldName) ? "null" : oldName;
         String oldType = row.getTargetType();
         oldType = (null == oldType) ? "null" : oldType;
         String oldDisplayName = row.getTargetDisplayName();
         oldDisplayName = (null == oldDisplayName) ? "null" : oldDisplayName;
         String newParentGuidString = (null == parentGuidString) ? "null": parentGuidString;

         if (!oldName.equals(targetName) || !oldType.equals(targetType) 
             || !oldDisplayName.equals(targetDisplayName) || !oldParentGuidString.equals(newParentGuidString))
         {
             if (null == debugStmtCase)
                 debugStmtCase = " Drop duplicate row case. ";
             s_log.fine("Duplicate rows detected for " + targetGuidString + " Name " + oldName + " " + targetName + " Type " + oldType + " " + targetType + " DisplayName " + oldDisplayName + " " + targetDisplayName + " parentGuid " + oldParentGuidString + " " + newParentGuidString + debugStmtCase);
         }
     }

   }
    
   // see if we have to override the search match
   if (null != matchesSearch && matchesSearch.equals("true"))  {
       // Search matching is only raised to true here and never cleared. So a duplicate record
       // marked "true" also marks an existing row as matching.
       row.setMatchesSearch(true);
   }


   return row;
 }
  
 /**
  * Returns true only when the width changes. The cached maximum is left alone because FARow reads
  * the width when it builds each bar.
  */
 public boolean setIncidentColumnWidth(int incidentColumnWidth)
 {
    boolean return_value = false;
    
   if (m_incidentColumnWidth != incidentColumnWidth)
   {
     m_incidentColumnWidth = incidentColumnWidth;
     return_value = true;
   }
     
   return return_value;
 }
  
 public int getIncidentColumnWidth()
 {
   return m_incidentColumnWidth;
 }
 
 public int getMaxIncidentCount()
 {
   if (NOT_INITIALIZED == m_maxIncidentCount)
     updateMaxIncidentCount();
    return m_maxIncidentCount;
  }
  
  public void updateMaxIncidentCount()
  {
    int max_count = 0;
    
    int current_count = 0;
    
    // Only root rows set the scale, and rows that are not FARow are skipped. An empty tree yields
    // 0, which FARow then floors to 10.
    for (DataRow row: getRootRows())
    {
      if (row instanceof FARow)
      {
        current_count = ((FARow)row).getTotalIncidentCount();
        if (current_count > max_count)
        {
          max_count = current_count;
        }
      }
    }
    
    m_maxIncidentCount = max_count;
  }

  public void resetTotalIncidentCount()
  {
    m_maxIncidentCount = NOT_INITIALIZED;
  }

  public void setShowWarnings(boolean show_warnings)
  {
    // The cache is reset only when the flag changes, because each row's total depends on whether
    // warnings are counted.
    if (m_showWarnings != show_warnings)
      resetTotalIncidentCount();
    m_showWarnings = show_warnings;
  }
    
  public boolean getShowWarnings()
  {
    return m_showWarnings;
  }
}
