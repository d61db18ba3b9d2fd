package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import java.util.Map;

import javax.xml.namespace.QName;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.NetworkClass;

import org.dmtf.schemas.ovf.envelope._1.NetworkSectionType;

/**
 * 
 * This class represents an AssemblyNetwork. 
 * 
 *
 */
public class AssemblyNetworkImpl extends DescribeableElementImpl implements AssemblyNetwork
{
   /**
    * Default serial version id.
    */
   static final long serialVersionUID = -2817240276939233590L;

   /** The NetworkClass that the assembly network requires */
   private NetworkClass requiredNetwork;

   
   /**
    * Only localized descriptions are supported for assembly networks, not localized names.
    */
   public boolean isLocalizedDescriptionSupported()
   {
      return true;
   }
   public boolean isLocalizedNameSupported()
   {
      return false;
   }

   public NetworkClass getRequiredNetwork()
   {
      return this.requiredNetwork;
   }

   /**
    * Sets the values of this <code>AssemblyNetworkImpl</code> object
    * from the jaxb object <code>Network</code>
    * 
    * @param network
    *          xml section for the Assembly Network
    * @param ass
    *          The assembly
    */
   void fromJaxbObject(NetworkSectionType.Network network, Assembly ass)
   {
      this.setName(network.getName());
      // The Description element is optional; the description is set only when it is present.
      if (network.getDescription() != null)
      {
         this.setDescription(network.getDescription().getValue());
      }
      Map<QName, String> others = network.getOtherAttributes();
      if (others != null && others.keySet() != null)
      {
         for (QName name : others.keySet())
         {
            // The requiredNetwork attribute is matched by local part only, with any namespace.
            if ("requiredNetwork".equals(name.getLocalPart()))
            {
               String requiredNetworkStr = others.get(name);
               if (ass.getNetworkClasses() != null)
               {
                  for (NetworkClass nc : ass.getNetworkClasses())
                  {
                     // Links to the first class with an equal name; if none matches,
                     // requiredNetwork stays null.
                     if (nc.getName().equals(requiredNetworkStr))
                     {
                        this.requiredNetwork = nc;
                        break;
                     }
                  }
               }
            }
         }
      }
   }
}
