/*
 * Lists every target type returned by TargetDataAccess as a subtype, paired with its localized
 * label. The map is a LinkedHashMap, so entries keep the order getTargetTypes returned.
 */
package oracle.sysman.platform.events.model;

import java.sql.Connection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import oracle.sysman.platform.events.repository.TargetDataAccess;

public class TargetTypesListProvider implements SubtypesListProvider 
{
    @Override
    public LinkedHashMap<String, String> getSubtypes(Connection connection, Locale pLocale) 
    {
      LinkedHashMap<String, String>  subtypes = new LinkedHashMap<String, String>();

      // Without a connection no target types can be listed
      if (connection == null)
      {
        // The result is an empty map, not null, so callers can iterate it without a check.
        return subtypes;
      }
        
      List<String> targetTypes = TargetDataAccess.getTargetTypes(false, connection);
      for (String tt : targetTypes)
      {
        // If a type appears twice, it keeps one entry at its first position, and the label from
        // the later put replaces the earlier one.
        subtypes.put(tt, TargetDataAccess.getLocalizedTargetTypeLabel(tt));
      }

      return subtypes;
    }

  @Override
  public String getSubtypeLabel(Connection connection, String pSubtype,
                                Locale pLocale)
  {
    // The label comes from TargetDataAccess using only the subtype string.
    return TargetDataAccess.getLocalizedTargetTypeLabel(pSubtype);
  }
}
