package oracle.sysman.emgc.provision.ui.model.search.table;

/**
 * One field of a map data object's property set, holding its value in string form.
 */
public class BaseField
{
   private String _value;

   public String getAsString()
   {
      return _value;
   }

   public void setFromString(String value)
   {
      _value = value;
   }
}
