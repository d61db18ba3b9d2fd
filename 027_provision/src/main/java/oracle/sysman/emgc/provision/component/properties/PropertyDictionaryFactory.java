package oracle.sysman.emgc.provision.component.properties;

/**
 * A singleton factory class for creating prop dicts.
 */
@Deprecated
public class PropertyDictionaryFactory
{
   /**
    * The implementation is loaded by name at run time, so this package needs no compile-time
    * dependency on the impl package; renaming that class breaks loading here.
    */
   private static final String PROP_DICT_IMPL_CLASSNAME = "oracle.sysman.emgc.provision.impl.component.properties.PropDictImpl";

   /**
    * Created eagerly when the class loads, so getInstance needs no locking.
    */
   private static final PropertyDictionaryFactory INSTANCE = new PropertyDictionaryFactory();

   /**
    * Lazily loaded prototype; it is only read or written inside the synchronized
    * getDefaultDictionary.
    */
   private PropertyDictionary _dict;

   /**
    * Returns the singleton instance for this factory class.
    */
   public static final PropertyDictionaryFactory getInstance()
   {
      return INSTANCE;
   }

   /**
    * Returns a copy of the default dictionary.
    * 
    * @return a clone of the default property dictionary.
    */
   public final synchronized PropertyDictionary getDefaultDictionary() throws PropertyException
   {
      // first time, load the impl
      if (null == _dict)
      {
         // Any failure to find, instantiate or cast the class is wrapped in a PropertyException
         // naming the class; _dict stays null, so the next call tries again.
         try
         {
            // Needs a public no-argument constructor on the implementation class.
            _dict = (PropertyDictionary) Class.forName(PROP_DICT_IMPL_CLASSNAME).newInstance();
         }
         catch (Exception err)
         {
            err.printStackTrace();
            throw new PropertyException(PropRsrc.ERR_LOADING_CLASS, new Object[] { PROP_DICT_IMPL_CLASSNAME }, err);
         }
      }

      // Each caller gets its own clone, so changes made by one caller never reach the shared
      // prototype or other callers.
      return (PropertyDictionary) _dict.clone();
   } // getDefaultDictionary

   /**
    * Prevent instantiation.
    */
   private PropertyDictionaryFactory()
   {
   } // PropertyDictionaryFactory
} // class PropertyDictionaryFactory
