package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.EULA;

import org.dmtf.schemas.ovf.envelope._1.EulaSectionType;

/**
 * This class represents an EULA. 
 * 
 *
 */
public class EULAImpl implements EULA
{
  
   /**
    * Default serial version id.
    */
   static final long serialVersionUID = -9109032637736921895L;
   /** The eULA contents.*/
   private String eULAContents;

 
   public String getEULAContents()
   {
      return this.eULAContents;
   }

  
   /**
    * Always null, because localized EULA contents are not supported.
    */
   public String getEULAContents(Locale locale)
   {
      // localized contents are not supported
      return null;
   }


   public void fromJaxbObject(EulaSectionType eulaSection)
   {
      // Assumes the License element is present; a missing one throws NullPointerException.
      this.eULAContents=eulaSection.getLicense().getValue();
   }
}
