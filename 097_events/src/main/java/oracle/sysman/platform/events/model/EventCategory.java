package oracle.sysman.platform.events.model;

import java.util.Locale;

/**
 * Represents an event category.
 * 
 *
 */
public class EventCategory
{
	/**
	 * Name of the category.
	 */
	private String mName;

    /**
     * Bitmap value of the category.
     */
	private long mBitmap;

	/**
	 * Message ID for the NLS label.
	 */
	private String mNLSID;

	/**
	 * Event category description.
	 */
	private String mDescription; 
   
   /**
    * Constructs an EventCategory instance.
    *     
    * @param name name of the category
    * @param bitmapValue bitmap value of the category
    * @param nlsId message ID for NLS Label
    * @param description category description 
    */
   public EventCategory(String name, long bitmapValue, String nlsId,  
                        String description)
   {
      this.mName = name;
      this.mBitmap  = bitmapValue;
      this.mNLSID  = nlsId;
      this.mDescription = description; 
   }
   
   /**
    * Gets the name of the category.
    * 
    * @return name of category
    */
   public String getInternalName()
   {
      return this.mName;
   }

   /**
    * Gets the bitmap value of the category.
    *
    * @return bitmap value of the category
    */
   public long getBitmap()
   {
      return this.mBitmap;
   }

   /**
    * Gets the message ID of the event category.
    *
    * @return NLS ID of the category
    */
   public String getNLSID()
   {
      return this.mNLSID;
   }

   /**
    * Gets the description of the category.
    *
    * @return description of the category
    */
   public String getDescription()
   {
      return this.mDescription;
   }
   
   public String getLabel()
   {
      // This returns the internal name, not a localized label; mDescription plays no part here.
      return this.mName;
   }
   
   public String getLocalizedLabel(Locale locale)
   {      
      // This uses the event model resource bundle and falls back to the internal name when the
      // lookup fails.
      return EventMessageHelper.getLocalizedLabel(
			  locale, getNLSID(), getInternalName());
   }
}
