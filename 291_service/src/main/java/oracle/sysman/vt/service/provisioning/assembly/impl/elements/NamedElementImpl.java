package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.NamedElement;

/**
 * 
 * This is highest level entity of the Interface, that holds name.
 * All entities within this interface support a name. 
 * Names are optional. Applications should always check for <code>null</code> value. 
 * 
 *
 */
public abstract class NamedElementImpl implements NamedElement
{
   /**
    * Default serial version id.
    */
   static final long serialVersionUID = -875620346076493929L;

   /** The default name*/ 
   private String name;
   /** Localized names of the element, that map from Locale to the name*/
   private Map<Locale, String> localizedNames;

   
   /* (non-Javadoc)
    * @see oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.NamedElement#getName()
    */
   public String getName()
   {
      return this.name;
   }
   
   /* (non-Javadoc)
    * @see oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.NamedElement#getName(java.util.Locale)
    */
   public String getName(Locale locale)
   {
      String returnValue = null;
      if (null != this.localizedNames)
      {
         // Falls back to the default name when the locale has no entry, and likewise when the map
         // is not set.
         returnValue = this.localizedNames.get(locale) == null ? this.name
               : this.localizedNames.get(locale);
      }
      else
      {
         returnValue = this.name;
      }
      return returnValue;
   }
   
   /**
    * Sets the name of the element.
    * 
    * @param name
    *          element name
    */
   void setName(String name)
   {
      this.name = name;
   }
   
   /**
    * Sets the localized names for this element.
    * It is a map with keys being the {@link java.util.Locale} and the values being 
    * the appropriate names.
    * 
    * @param localizedNames
    *           Map of {@link java.util.Locale} to names
    */
   void setLocalizedNames(Map<Locale, String> localizedNames)
   {
      this.localizedNames = localizedNames;
   }
}
