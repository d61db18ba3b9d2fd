package oracle.sysman.emgc.provision.ui.model.search.table;

import java.util.Locale;

import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Adapter map page context.
 */
public class AdapterMapPageContext extends MapPageContext
{
   /**
    * Constant that represents the static adapter type
    */
   private static final String STATIC_ADAPTER_TYPE = "static";


   /**
    * Constant that represents the dynamic adapter type
    */
   private static final String DYNAMIC_ADAPTER_TYPE = "dynamic";


   /**
    * Constant that represents the net config adapter type
    */
   private static final String NET_CONFIG_ADAPTER_TYPE = "netconfig";
   
   
   /**
    * The map data object containing the current state we are editing.
    */
   private final AdapterMapDataObject _adapterMapData;


   /**
    * Adapter type: static, dynamic or netconfig.
    */
   private final String _adapterType;


   /**
    * Constructor.
    * @param cp {@link CallingPage} object of calling page.
    * @param mode operational mode for this page.
    * @param md resource bundle "mapDesc" file suffix for the map descriptor 
    * for the current instance type and map.
    * @param data object containing current data for this map.
    * @param adapterType static or dynamic or netConfig
    */
   public AdapterMapPageContext(CallingPage cp,
                                CreateEditViewType mode,
                                ResourceKey md,
                                AdapterMapDataObject data,
                                String adapterType)
   {  
      // The base class receives the data object before the null check, so a null data object
      // reaches the base constructor first.
      super(cp, mode, md, data);
      
      if (null == data) {
         throw new NullPointerException("adapterMapData");
      }

      _adapterMapData = data;
      _adapterType = adapterType;
   }


   /**
    * Protoype constructor.
    * @param pc prototype.
    */
   public AdapterMapPageContext(AdapterMapPageContext pc){
      super(pc);
      // The data object is deep-copied so edits on the clone do not change the prototype's state.
      _adapterMapData = new AdapterMapDataObject(pc._adapterMapData);
      _adapterType = pc._adapterType;
      // The base class must be pointed at the copied data object, otherwise it would keep the
      // prototype's instance shared by the base copy.
      super.setMapDataObject(_adapterMapData);

   }
            

   /**
    * Clone me.
    * @return cloned copy
    */
   @Override
   public Object clone()
   {
      return new AdapterMapPageContext(this);
   }


   /**
    * Get title for this page.
    * @param locale {@link java.util.Locale} object
    * @return String page title
    */
   @Override
   public String getTitle(Locale locale)
   {
      String title =  super.getTitle(locale);

      // The title gets a localized address type suffix; a null or unknown type returns the base
      // title unchanged.
      if (STATIC_ADAPTER_TYPE.equals(_adapterType)) {
         return title + " : " +
            SrchTblRsrc.ADDR_TYPE_STATIC.localize(locale);
      } else if (DYNAMIC_ADAPTER_TYPE.equals(_adapterType)) {
         return title + " : " +
            SrchTblRsrc.ADDR_TYPE_DYNAMIC.localize(locale);
      } else if (NET_CONFIG_ADAPTER_TYPE.equals(_adapterType)) {
         return title + " : " +
         SrchTblRsrc.ADDR_TYPE_NET_CFG.localize(locale);
      }

      return title;
   }

/**
 * Get page file name.
 * @return String file name
 */
@Override
public String getPage()
{
   // The form path is built under the console path, for example "/em" gives
   // "/em/provision/components/adapter_map_form".
   return _consolePath + "/" + "provision/components" + "/adapter_map_form";
}
}
