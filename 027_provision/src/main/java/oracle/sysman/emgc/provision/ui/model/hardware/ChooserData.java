package oracle.sysman.emgc.provision.ui.model.hardware;

import oracle.sysman.emgc.provision.URN;

/**
 * Holds the chosen network and image for the hardware chooser as a friendly name plus its URN; the
 * two halves are set independently, so nothing keeps a name and its URN in step.
 */
public class ChooserData
{
   private String _selNetwork;
   private String _selImage;
   private URN _networkUrn;
   private URN _imageUrn;

   /**
    * Default constructor
    */
   public ChooserData()
   {
      super();
      // Names start as empty strings but URNs as null, so callers can read a name without a null
      // check but must check a URN before use.
      _selNetwork = "";
      _selImage = "";
      _networkUrn = null;
      _imageUrn = null;
   }

   /**
    * Get the friendly network path name
    */
   public String getNetwork()
   {
      return _selNetwork;
   }

   /**
    * Get the friendly image path name
    */
   public String getImage()
   {
      return _selImage;
   }

   /**
    * Get the network path URN
    */
   public URN getNetworkUrn()
   {
      return _networkUrn;
   }

   /**
    * Get the image path URN
    */
   public URN getImageUrn()
   {
      return _imageUrn;
   }

   /**
    * Set the friendly network path name
    */
   public void setNetwork(String netw)
   {
      _selNetwork = netw;
   }

   /**
    * Set the friendly image path name
    */
   public void setImage(String imag)
   {
      _selImage = imag;
   }

   /**
    * Set the network path URN
    */
   public void setNetworkUrn(URN netwUrn)
   {
      _networkUrn = netwUrn;
   }

   /**
    * Set the image path URN
    */
   public void setImageUrn(URN imagUrn)
   {
      _imageUrn = imagUrn;
   }
}
