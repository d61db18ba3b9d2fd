/*
 * Wraps one row of an adapter map property set and serves it to the UI. The adapter type, static,
 * dynamic or netconfig, comes from the constructor argument or from the row's NAME_AddrType field.
 * That type then drives three things: which address type code setParameter writes back, which
 * fields assertValidFormValues requires, and which fields the "fields" binding lists. selectValue
 * answers the bonding button flags, localized labels, the filtered field list and single field
 * values. It defers every other key to MapDataObject. All reads and writes go through the
 * inherited getPropSetterFields and getPropSetterMap.
 */
package oracle.sysman.emgc.provision.ui.model.search.table;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.MessageLocalizer;

/**
 * DataObject object for one row of an adapter map.
 */
public class AdapterMapDataObject extends MapDataObject
{
   /**
    * Key used for localization.
    */
   private static final String LOCALIZE_KEY = "localize";

   /**
    * Key used to retrieve the data of the property set fields.
    */
   private static final String FIELDS_KEY = "fields";

   /**
    * Key used to retrieve Whether Bonding is set or not.
    */
   private static final String BOND_BUTTON_KEY = "bondButton";
   
   /**
    * Key used to retrieve Whether Bonding is set or not.
    */
   private static final String NON_BOND_BUTTON_KEY = "nonBondButton";
   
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
    * Key to retrieve bonding fields
    */
   private static final String BONDING_KEY = "bonding";
   
   
   /**
    * Key to retrieve non bonding fields
    */
   private static final String NON_BONDING_KEY = "nonBonding";


   /**
    * Adapter type: static, dynamic or netconfig;
    * null if no address type is set.
    */
   private String _adapterType;


   /**
    * Construct instance.
    * @param map (PropertySetter) property set containing adapter map parameters.
    * @param localizer MessageLocalizer object
    * @param adapterType static, dynamic or netconfig; if null, taken from the address type field
    */
   public AdapterMapDataObject(PropertySetter map, MessageLocalizer localizer, String adapterType)
         throws LocalizedException
   {
      super(map, localizer);

      // A non-null argument is stored as given, without checking it against the three constants,
      // and the address type field is not read at all.
      if (null != adapterType) {
         _adapterType = adapterType;
      } else {
         map.getMapElementNames();
         
         // The stored address type code is mapped to one of the three type constants used
         // throughout this class.
         BaseField fieldAdapterType 
                          = (BaseField) getPropSetterFields().get("NAME_AddrType");  
         String adptr = fieldAdapterType.getAsString();
         
         // A null code leaves _adapterType null. In that case no type-specific checks run in
         // assertValidFormValues, and the "fields" binding yields an empty list.
         if(adptr!=null){
            if ("ADDR_Static".equals(adptr)) {
               _adapterType = STATIC_ADAPTER_TYPE;
            } else if ("ADDR_Dynamic".equals(adptr)) {
               _adapterType = DYNAMIC_ADAPTER_TYPE;
            } else if ("ADDR_NetConfig".equals(adptr)) {
               _adapterType = NET_CONFIG_ADAPTER_TYPE;
            } else {
               // Any other code fails construction, with the code itself as the message argument;
               // for example, "ADDR_Foo" throws ERR_UNKNOWN_ADAPTER_TYPE with {"ADDR_Foo"}.
               throw new LocalizedException(SrchTblRsrc.ERR_UNKNOWN_ADAPTER_TYPE,
                                            new Object[]{adptr});
            }
         }
      }
   }


   /**
    * Copy constructor.
    * @param other protoype
    */
   public AdapterMapDataObject(AdapterMapDataObject other)
   {
      // Copies the inherited row state through MapDataObject's copy constructor; the adapter type
      // is then carried over so the copy keeps the same validation and field filtering.
      super(other);
      _adapterType = other._adapterType;
   }


   /**
    * get the Adapter Type
    * @return _adapterType
    */
   public String getAdapterType()
   {
      return _adapterType;
   }


   /**
    * Clone me. 
    * @return cloned copy.
    */
   @Override
   public Object clone()
   {
      // Cloning goes through the copy constructor, so the clone is still an AdapterMapDataObject
      // with the same adapter type.
      return new AdapterMapDataObject(this);
   }


   /**
    * Set instance data from specified data.
    * @param name name of parameter 
    * @param value value of parameter
    * @exception LocalizedException if parameter whose value not convertable from 
    * string representation.
    */
   @Override
   public final void setParameter(String name, String value)
         throws LocalizedException
   {
      // A name with no matching field is silently ignored, but the address type rewrite below
      // still runs.
      BaseField field = (BaseField) getPropSetterFields().get(name);
      
      if (null != field) {
         if ("NAME_NetConfigId".equals(name)) {
           // The net config id is stored as the VAL_GEN_NETWORK_CONFIG resource text, then "#$$#",
           // then the submitted value; for example, "cfg1" becomes that text followed by
           // "#$$#cfg1".
           field.setFromString(SrchTblRsrc.VAL_GEN_NETWORK_CONFIG.toString() + "#$$#" + value);
         } else {
            field.setFromString(value);
         }
      }
      

      // After every parameter write, NAME_AddrType is overwritten from _adapterType, so a
      // submitted address type never survives. At most one of the three branches fires because the
      // constants differ. With a null type the field keeps whatever was just set.
      BaseField fieldAdapterType 
                       = (BaseField) getPropSetterFields().get("NAME_AddrType");  
        if((STATIC_ADAPTER_TYPE.equals(_adapterType))&&
                         (null!=fieldAdapterType))
        {        
           fieldAdapterType.setFromString("ADDR_Static");                  
        }
        if((DYNAMIC_ADAPTER_TYPE.equals(_adapterType))&&
                         (null!=fieldAdapterType))
        {        
           fieldAdapterType.setFromString("ADDR_Dynamic");                  
        }
        
        if((NET_CONFIG_ADAPTER_TYPE.equals(_adapterType))&&
                         (null!=fieldAdapterType))
        {        
           fieldAdapterType.setFromString("ADDR_NetConfig");                  
        }            
   }
   
   /**
    * Validate form values
    * @throws LocalizedException if the invalid inputs
    */
   @Override
   public void assertValidFormValues()
         throws LocalizedException
   {
      // The parent's checks run first, and their exception propagates before any adapter-specific
      // field is examined.
      super.assertValidFormValues();
      
      BaseField field = null;
      
      
      // Device name and network name must be present and non-empty for every adapter type,
      // including a null type.
      field = (BaseField)getPropSetterFields().get("NAME_DeviceName");
      
      checkValidity(field,false);
      
      field=(BaseField)getPropSetterFields().get("NAME_NetworkName");
      
      checkValidity(field,false);
      
      
      // A static adapter also needs an IP address and a subnet mask, and both must be literal
      // addresses. A dynamic adapter needs nothing beyond the two names.
      if(STATIC_ADAPTER_TYPE.equals(_adapterType))
      {
         field = (BaseField)getPropSetterFields().get("NAME_IPAddr");
               
         checkValidity(field,true);
         
         field=(BaseField)getPropSetterFields()
                                 .get("NAME_SubnetMask"); 
         
         checkValidity(field,true);
      }
      
      // A netconfig adapter must also carry a non-empty net config id; its format is not checked.
      if(NET_CONFIG_ADAPTER_TYPE.equals(_adapterType)) 
      {
         field=(BaseField)getPropSetterFields()
                                 .get("NAME_NetConfigId"); 
         
         checkValidity(field,false);
      }
   }

   
   /*
    * Adapter Fields are checked for validity
    */
   private void checkValidity(BaseField field,boolean ipAddrType)
           throws LocalizedException
   {
      
      // A key absent from the property set raises a different error from a present but empty
      // value, so the two cases can be told apart.
      if(null == field)
         throw new LocalizedException(SrchTblRsrc.ERR_ADAPTER_FIELD_KEY_NULL);

                              
      // Emptiness is checked before format, so an empty IP address reports ERR_ADAPTER_VALUE_NULL
      // rather than ERR_ADAPTER_VALUE_INVALID.
      if(null==field.getAsString()||
                        field.getAsString().length()<1)
         
         throw new LocalizedException(SrchTblRsrc.ERR_ADAPTER_VALUE_NULL);
      
      
      if(ipAddrType){
                  
         try         
         {
            // Only literal addresses are accepted: IPv4 text must be a dotted quad, and other text
            // is parsed in brackets as an IPv6 literal, so host names are rejected without a lookup.
            String value = field.getAsString();
            if (value.indexOf(':') < 0) {
               if (!value.matches("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}"
                                  + "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)"))
                  throw new UnknownHostException(value);
               // For a dotted quad, getByName parses the literal without a name lookup.
               InetAddress.getByName(value);
            } else {
               // With brackets, getByName accepts only an IPv6 literal such as "[fe80::1]" and
               // throws UnknownHostException for anything else.
               InetAddress.getByName("[" + value + "]");
            }
         }
         catch(UnknownHostException err){
            
            // Every format failure, whether from the regex or from getByName, collapses into this
            // one localized error.
            throw new LocalizedException(SrchTblRsrc.ERR_ADAPTER_VALUE_INVALID);
         }             
      }
           
      
      return;       
   }
   
   /**
    * Set value for bonding
    * @param isBonding expected values are "yes"/"no" 
    * @exception LocalizedException
    */
   public void setBondingParams(String isBonding)
   throws LocalizedException
   {   
      // Delegates to setParameter, so the value is stored only if NAME_IsBonding exists, and the
      // address type field is rewritten as well.
      setParameter("NAME_IsBonding", isBonding);
        
   }
   
   
   
   /**
    * Provide values for evaluating expressions in data bindings.
    * @param rc {@link RenderingContext} object
    * @param key lookup key
    */
   @Override
   @SuppressWarnings("unchecked")
   public Object selectValue(RenderingContext rc, Object key)
   {
      // Exceptions are logged below rather than thrown, so a failing key yields null and rendering
      // continues.
      Object result = null;
      // The locale is read before the try, so a rendering context without a locale context fails
      // here rather than being logged.
      Locale locale = rc.getLocaleContext().getLocale();
      
      try {
         // The add bonding button is visible only when the map has NAME_IsBonding with exactly
         // "yes". A missing element, null, "no" or "YES" all give false.
         if ( BOND_BUTTON_KEY.equals(key) ) {
           
        	//To find whether the add bonding button is to be made visible 
            String[] names = getPropSetterMap().getMapElementNames();
           
            // The element names are scanned rather than looked up directly, so a map without
            // NAME_IsBonding falls through to false.
            for (int i = 0; i < names.length; i++){
               
               //IsBonding check is checked for Null ensure not null case is handled           
               //return whether enable_bonding is selected or not.                        
              if ("NAME_IsBonding".equals(names[i])){            
                  String isBondingValue = (String)getPropSetterMap().getAsString(names[i]);
                  if(isBondingValue != null && "yes".equals(isBondingValue)){
                       return new Boolean(true);
                 }                 
              }               
           }
            
           return new Boolean(false);
        } else if (NON_BOND_BUTTON_KEY.equals(key)) {
            //To find whether the delete bonding button is to be made visible 
           String[] names = getPropSetterMap().getMapElementNames();
          
           // The delete bonding button check scans for NAME_IsBonding the same way; a map without
           // it returns false and changes nothing.
           for (int i = 0; i < names.length; i++){
              
              //IsBonding check is checked for Null ensure not null case is handled            
              //return whether enable_bonding is selected or not.                         
             if ("NAME_IsBonding".equals(names[i])){            
                 String isBondingValue = (String)getPropSetterMap().getAsString(names[i]);
                 // A null or "no" value makes this binding write to the row as a side effect. It
                 // first passes null to setParameter for the eight bonding detail fields, then
                 // returns true. Each of those calls also rewrites the address type. Any other
                 // value, such as "yes", returns false without clearing anything.
                 if(isBondingValue == null || "no".equals(isBondingValue)){
                	  setParameter("NAME_SlaveDevicesList", null);
                      setParameter("NAME_PrimarySlave", null);
                      setParameter("NAME_BondingMode", null);
                      setParameter("NAME_ARPInterval", null);
                      setParameter("NAME_ARPIPTarget", null);
                      setParameter("NAME_MIIInterval", null);
                      setParameter("NAME_DownDelay", null);
                      setParameter("NAME_UpDelay", null);
                      
                    return new Boolean(true);
                }                 
             }                  
          }
           
          return new Boolean(false);   
        } else if (BONDING_KEY.equals(key)) {
            // Localized with the rendering locale on every call, so no label is cached.
            result = SrchTblRsrc.LBL_BONDING.localize(locale);
        } else if (NON_BONDING_KEY.equals(key)) {
            result = SrchTblRsrc.LBL_NON_BONDING.localize(locale);
        } else if (FIELDS_KEY.equals(key)) {
            // The list follows the map's own element order, not the order of the name checks
            // below.
            String[] names = getPropSetterMap().getMapElementNames();
            
            ArrayList fieldsList = new ArrayList();
                            
            for (int i = 0; i < names.length; i++) {
               // A static adapter lists every element except the net config id and the address
               // type. Its values are read raw from the map, not localized.
               if (STATIC_ADAPTER_TYPE.equals(_adapterType)){
                                  
                  
                  //Net Config Id & Address Type should not be displayed in static Adapter simultar feel & looks
                  if( "NAME_NetConfigId".equals(names[i]) ||
                               "NAME_AddrType".equals(names[i]))
                     continue;
                  
                  fieldsList.add(new AdapterFieldData(getLocalizer(),
                        names[i],
                        getPropSetterMap().getType(names[i]),
                        getPropSetterMap().getAsString(names[i]),
                        _adapterType));
               }
               
               // A dynamic adapter lists only eleven names: device, network, slave device list,
               // bonding flag, primary slave, bonding mode, ARP interval, ARP IP target, MII
               // interval, down delay and up delay. Any other element is skipped.
               if (DYNAMIC_ADAPTER_TYPE.equals(_adapterType)){
                  if ("NAME_DeviceName".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_NetworkName".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_SlaveDevicesList".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_IsBonding".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_PrimarySlave".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_BondingMode".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_ARPInterval".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_ARPIPTarget".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_MIIInterval".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_DownDelay".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_UpDelay".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  }
               }
                           
               // A netconfig adapter lists the same eleven names plus NAME_NetConfigId, twelve in
               // all.
               if (NET_CONFIG_ADAPTER_TYPE.equals(_adapterType)) {
                  if ("NAME_DeviceName".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_NetworkName".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_NetConfigId".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_SlaveDevicesList".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_IsBonding".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_PrimarySlave".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_BondingMode".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_ARPInterval".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_ARPIPTarget".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_MIIInterval".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_DownDelay".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  } else if ("NAME_UpDelay".equals(names[i])) {
                     fieldsList.add(new AdapterFieldData(getLocalizer(),
                           names[i],
                           getPropSetterMap().getType(names[i]),
                           getPropSetterMap().getAsString(names[i]),
                           _adapterType));
                  }
               }
            }
            
            // With a null or unrecognised adapter type, no branch adds anything and an empty data
            // set is returned.
            result = new ArrayDataSet((AdapterFieldData[])
                                              fieldsList.toArray(new AdapterFieldData[0]));
        } else if (getPropSetterFields().containsKey(key)) {
            // A key naming a field in the property set returns that field's current text, which
            // takes precedence over the parent's lookup.
            BaseField field = (BaseField) getPropSetterFields().get(key);
            PropertyType type = getPropSetterMap().getType((String) key);
            
            // Enumerated values are shown localized when the localizer knows them. For example,
            // "ADDR_Static" renders as its localized text if that key exists and as "ADDR_Static"
            // otherwise. Values of other types are returned unchanged.
            if (TypeCode.ENUMERATED.equals(type.getTypeCode())) {
               String value = field.getAsString();
               if (getLocalizer().containsKey(value)) {
                  result = getLocalizer().localize(locale, value);
               } else {
                  result = value;
               }
            } else {
               result = field.getAsString();
            }
        } else {
            // Keys not handled here, and not naming a field, go to MapDataObject.
            result = super.selectValue(rc, key);
        }
      } catch (Exception err) {
         // The error is logged and the result assigned so far is returned, which is null for every
         // branch that fails before assigning.
         rc.getErrorLog().logError(err);
      }
        
      return result;
    }
}
