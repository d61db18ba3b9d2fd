package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DescribeableElement;

/**
 * 
 * This class represents a DescribeableElement of an Assembly.
 * DescribeableElements will have both name and description.
 * 
 *
 */
public abstract class DescribeableElementImpl extends NamedElementImpl implements DescribeableElement
{
   /**
    * Default serial version id.
    */
   static final long serialVersionUID = -1772384438105602255L;

   /** The default description*/
   private String description;
   /** Localized descriptions of the element, that map from Locale to the description*/
   private Map<Locale, String> localizedDescriptions;


   /* (non-Javadoc)
    * @see oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DescribeableElement#getDescription()
    */
   public String getDescription()
   {
      return this.description;
   }
   
   /**
    * Sets the description of the element.
    * 
    * @param description
    *           The description
    */
   void setDescription(String description)
   {
      this.description = description; 	
   }
   
   /**
    * Sets the localized descriptions for this element.
    * It is a map with keys being the {@link java.util.Locale} and the values being 
    * the appropriate descriptions.
    * 
    * @param localizedDescriptions
    *          The localized descriptions
    */
   void setLocalizedDescriptions(Map<Locale, String> localizedDescriptions)
   {
      this.localizedDescriptions = localizedDescriptions;
   }
   
   /*
    * (non-Javadoc)
    * 
    * @see oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DescribeableElement#getDescription(java.util.Locale)
    */
   public String getDescription(Locale locale)
   {
      String returnValue = null;
      if (null != this.localizedDescriptions)
      {
         // Falls back to the default description when the locale has no entry; locales must match
         // exactly, so "en" does not match "en_US".
         returnValue = this.localizedDescriptions.get(locale) == null ? this.description
               : this.localizedDescriptions.get(locale);
      }
      else
      {
         returnValue = this.description;
      }
      return returnValue;
   }
}
