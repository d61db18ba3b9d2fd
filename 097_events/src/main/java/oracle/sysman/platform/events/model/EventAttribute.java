package oracle.sysman.platform.events.model;

import java.util.Locale;

/**
 * Encapsulates an event attribute in an Event Class.
 *
 */
public class EventAttribute
{
   /**
    * Identifier of the attribute.
    */
   private Long mAttrId;
   
   /**
    * Name of the attribute.
    */
   private String mName;

   /**
    * Name of the the event class to which this attribute belongs.
    */
   private String mEventClassName;

   /**
    * Data type of the attribute.
    */
   private AttributeDataType mDataType;

   /**
    * Type of the attribute. 
    */
   private AttributeType mType = AttributeType.CLASS_SPECIFIC;

   /**
    * Name of the resource bundle that contains the
    * message ID for its NLS label.
    */
   private String mResBundle;

   /**
    * Message ID for the NLS label of this attribute.
    */
   private String mNLSID;

   /**
    * Message ID for the NLS description of this attribute.
    */
   private String mDescNLSID;

   /**
    * English description of the attribute.
    */
   private String mDescription;

   /**
    * English Label of the attribute.
    */
   private String mLabel;

   /**
    * Length of the data
    */
   private int mDataLength;

   /**
    * if the attribute is used in the event signature
    */
   private boolean mIsSignature = false;

   /** 
    * if this attribute is used in the notifications
    */
   private boolean mUseInNotif = false;

   /** 
    * if this attribute is used in creating rules.
    */
   private boolean mUseInRules = false;
 
   /** 
    * if the value is to be translated while displaying the attribute.
    */
   private boolean mValueTranslated = false;
 
   /** 
    * if this attribute is used in as a referenced attribute 
    */
   private boolean mIsReferenced = false;

   /**
    * if this attribute applies to the core event object
    */
   private boolean mAppliesToEvent = true;

   /**
    * if this attribute applies to the Incident object
    */
   private boolean mAppliesToIncident = false;

   /**
    * if this attribute applies to the Problem object
    */
   private boolean mAppliesToProblem = false;

   /** 
    * if the Rule Engine should be reapplied when this attribute value changes. 
    */
   private boolean mApplyRulesOnChange = false;
   
   /**
    * Order for use in notifications. The attribute having order "1":
    * occurs first in the general section of the notification messages,
    * followed by the attribute with order "2" and so on.
    */
   private int mNotifOrder = -1;


   /**
    * EventAttribute constructor
    * 
    * @param name attribute name
    * @param dataType data type of the attribute value
    * @param attribType type of the attribute
    */
   public EventAttribute(String name, AttributeDataType dataType, AttributeType attribType)
   {
      // This passes a null event class name. Any code that reads getEventClassName() on such an
      // attribute gets null.
      this(name, null, dataType, attribType);
   }

   /**
    * EventAttribute constructor
    * 
    * @param name attribute name
    * @param eventClassName name of the event class to which the attribute belongs
    * @param dataType data type of the attribute value
    * @param attribType type of the attribute
    */
   public EventAttribute(String name, String eventClassName, AttributeDataType dataType, AttributeType attribType)
   {
      this.mName = name;
      this.mEventClassName = eventClassName;
      this.mDataType = dataType;
      // This overwrites the CLASS_SPECIFIC default. A null attribType leaves the type null, and
      // toString() then fails on getType().name().
      this.mType = attribType;
   }

   /**
    * Sets the resource bundle information of the attribute.
    * 
    * @param resBundle resource bundle
    */
   public void addResourceBundle(String resBundle)
   {
      this.mResBundle = resBundle;
   }

   /**
    * To set whether the attribute is a signature part or not.
    * 
    * @param useFlag whether the attribute is a signature part or not
    */
   public void useInSignaturePart(boolean useFlag)
   {
      this.mIsSignature = useFlag;
   }

   /**
    * Sets the NLS ID of the attribute.
    * 
    * @param nlsId NLS ID of the attribute
    */
   public void setNLSID(String nlsId)
   {
      this.mNLSID = nlsId;
   }

   /**
    * Sets the NLS ID of the attribute's description.
    * 
    * @param nlsId NLS ID of the attribute's description
    */
   public void setDescNLSID(String nlsId)
   {
      this.mDescNLSID = nlsId;
   }      

   /**
    * Sets the description of the attribute.
    * 
    * @param description of the attribute
    */
   public void setDescription(String description)
   {
      this.mDescription = description;
   }      

   /**
    * Sets the label of the attribute.
    * 
    * @param label of the attribute
    */
   public void setLabel(String label)
   {
      this.mLabel = label;
   } 
   
   /**
    * Sets the data length of an attribute.
    * 
    * @param len data length of an attribute
    */
   public void setDataLength(int len)
   {
      this.mDataLength = len;
   }

   /**
    * Sets the notification order of the attribute.
    *  
    * @param notificationOrder (notification order)
    */
   public void setNotificationOrder(int notificationOrder)
   {
      this.mNotifOrder = notificationOrder;
   }
   
   /**
    * Enable the attribute to be used in a notification.
    * 
    * @param useFlag
    */
   public void useInNotification(boolean useFlag)
   {
       this.mUseInNotif = useFlag;
   }

   /**
    * Enable the attribute to be used in a new rule.
    * 
    * @param useFlag
    */
   public void useInRule(boolean useFlag)
   {
       this.mUseInRules = useFlag;
   }

   /**
    * Set whether the attribute value is translated for display.
    * 
    * @param useFlag
    */
   public void setValueTranslated(boolean useFlag)
   {
       this.mValueTranslated = useFlag;
   }

   /**
    * Set the flag to signal the Rule Engine should reprocess this
    * event when the attribute value changes.
    *
    * @param useFlag
    */
   public void setApplyRulesOnChange(boolean useFlag)
   {
       this.mApplyRulesOnChange = useFlag;
   }

   /**
    * Enable the attribute to be used as a referenced attribute.
    * 
    * @param useFlag
    */
   public void useAsReferencedAttrib(boolean useFlag)
   {
       this.mIsReferenced = useFlag;
   }

   /**
    * Set if this attribute instances a property on the core event object.
    * @param applyFlag
    */
   public void setAppliesToEvent(boolean applyFlag)
   {
      this.mAppliesToEvent = applyFlag;
   }

   /**
    * Set if this attribute instances a property on the Incident object.
    * @param applyFlag
    */
   public void setAppliesToIncident(boolean applyFlag)
   {
      this.mAppliesToIncident = applyFlag;
   }

   /**
    * Set if this attribute instances a property on the Problem object.
    * @param applyFlag
    */
   public void setAppliesToProblem(boolean applyFlag)
   {
      this.mAppliesToProblem = applyFlag;
   }

   /**
    * Attribute Id of attribute referenced by this instance.
    * @return attrId
    */
   public long getAttrId()
   {
      // mAttrId is a boxed Long that is only set through setAttrId. Calling this before setAttrId
      // unboxes null and throws NullPointerException.
      return mAttrId;
   }

   /**
    * Set the attribute Id.
    * @param attrId
    */
   public void setAttrId(long attrId)
   {
      mAttrId = attrId;
   }
   
   /**
    * Gets the attribute's name.
    * 
    * @return attribute's name
    */
   public String getName()
   {
      return mName;
   }
   
   /**
    * Gets the attribute's event class name.
    * 
    * @return attribute's event class name
    */
   public String getEventClassName()
   {
		return mEventClassName;
   }
   
   /**
    * Sample value of this attribute. 
    * 
    * @return sample value of this attribute
    */
   public String getSampleValue()
   {
      // This returns the same fixed text for every attribute, whatever its data type.
      return "sample";
   }

   /**
    * Gets the URLDef if this attribute is a hyperlink. 
    * 
    * @return always null
    */
   public URLLink getURLDef()
   {
		// This always returns null, so callers must treat every attribute as having no hyperlink.
		return null;
   }
   
   /**
    * Gets data type of the attribute.
    * 
    * @return data type of the attribute
    */
   public AttributeDataType getDataType()
   {
      return this.mDataType;
   }

   /**
    * Gets the type of the attribute.
    * 
    * @return type of the attribute
    */
   public AttributeType getType()
   {
      return this.mType;
   }

   /**
    * This method returns true if EventClassAttribute instance is a attribute
    * that contributes to event signature. Returns false if otherwise.
    *
    * @return true if the attribute is a part of signatue else returns false
    */
	public boolean isSignature()
	{
		return this.mIsSignature;
	}   

   /**
    * Gets the NLS ID of the attribute.
    * 
    * @return NLS ID of the attribute
    */
   public String getNLSID()
   {
      return this.mNLSID;
   }
   
   /**
    * Gets the NLS ID of the Attribute description.
    * 
    * @return NLS ID of the attribute's description
    */
   public String getDescNLSID()
   {
      return this.mDescNLSID;
   }
   
   /**
    * Gets the resource bundle for the attribute's NLS ID..
    * 
    * @return resource bundle for the attribute's NLS ID.
    */
   public String getResBundle()
   {
      return this.mResBundle;
   }
   
   /**
    * Gets the English label for the attribute.
    * 
    * @return English label for the attribute
    */
   public String getLabel()
   {
      return this.mLabel;
   }

   /**
    * Gets the English description for the attribute.
    * 
    * @return English description for the attribute
    */
   public String getDescription()
   {
      return this.mDescription;
   }
 
   /**
    * Gets the localized Label of the Attribute.
    * 
    * @return localized label of the Attribute
    */
   public String getLocalizedLabel(Locale locale)
   {
      // The attribute name is the fallback when the label lookup fails.
      return EventMessageHelper.getLocalizedLabel(
      locale, getNLSID(), getResBundle(), getName());
   }

   /**
    * Gets the localized description of the Attribute.
    * 
    * @return localized description of the Attribute 
    */
   public String getLocalizedDescLabel(Locale locale)
   {
      // The English description is the fallback when the description lookup fails.
      return EventMessageHelper.getLocalizedLabel(
      locale, getDescNLSID(), getResBundle(), getDescription());
   }
 
   /**
    * Gets the data length of the attribute.
    * 
    * @return data length
    */
   public int getDataLength()
   {
      return this.mDataLength;
   }

   /**
    * Gets the notification order of the attribute (order of display in the
    * notification message). Order of "1" means first, "2" means second and
    * so on.
    * 
    * @return notification order of the attribute (1, 2, ...) if set;
    * and -1 otherwise
    */
   public int getNotificationOrder()
   {
      // The default is -1 until setNotificationOrder is called, so an unset attribute sorts ahead
      // of those with order 1 and up in EventClass.NotificationOrderComparator.
      return this.mNotifOrder;
   }
   
   /**
    * True if the attribute value is used in a notification, returns false
    * if otherwise.
    * 
    * @return true if the attribute value is used in a notification,
    * returns false if otherwise.
    */
   public boolean isUsedInNotification()
   {
      return this.mUseInNotif;
   }
   
   /**
    * True if the attribute value is used in a notification email block, returns false
    * if otherwise.
    * 
    * @return true
    */
   public boolean isUsedInDefaultEmailEventBlock()
   {
	   // This always returns true, whatever the mUseInNotif flag holds.
	   return true;
   }

   /**
    * True if the event attribute should be shown as a an AUX column in console 
    * @return false
    */
   public boolean isShownInConsoleThroughAux() {
	   // This always returns false.
	   return false;
   }  
   
   /**
    * True if the attribute value is used in a rule, returns false
    * if otherwise.
    * 
    * @return true if the attribute value is used in a rule,
    * returns false if otherwise.
    */
   public boolean isUsedInRule()
   {
      return this.mUseInRules;
   }

   /**
    * True if the attribute value should be translated in order for it to be shown in displays.
    * @return true if the attribute value used in needs to be translated in order
    * for it to be shown in displays otherwise, returns false.
    */
   public boolean isValueTranslated()
   {
      return this.mValueTranslated;
   }

   /**
    * True if the Rule Engine should reapply when the value of this attribute changes, returns false if otherwise.
    * @return true if rules are reapplied on change of this attribute's value
    */
   public boolean shouldApplyRulesOnChange()
   {
      return this.mApplyRulesOnChange;
   }

   /**
    * True if the attribute value is used as a referenced attribute, returns false
    * if otherwise.
    * 
    * @return true if the attribute value is used as a referenced attribute,
    * returns false if otherwise.
    */
   public boolean isReferencedAttrib()
   {
      return this.mIsReferenced;
   }

   /**
    * True if the attribute instances a property on the core event object.
    * @return true of the attribute instances a property on the core event
    * object, otherwise returns false.
    */
   public boolean isAppliesToEvent()
   {
      return this.mAppliesToEvent;
   }

   /**
    * True if the attribute instances a property on the Incident object.
    * @return true of the attribute instances a property on the Incident object,
    * otherwise returns false.
    */
   public boolean isAppliesToIncident()
   {
      return this.mAppliesToIncident;
   }

   /**
    * True if the attribute instances a property on the Problem object.
    * @return true of the attribute instances a property on the Problem object,
    * otherwise returns false.
    */
   public boolean isAppliesToProblem()
   {
      return this.mAppliesToProblem;
   }

   /**
    * Returns a string representation of this object.
    * @return a string representation of this object.
    */
   @Override
   public String toString()
   {
      // Building this string performs two localized lookups with the default locale. It throws
      // NullPointerException if the data type or type is null.
      return " name = " + getName() + 
      ", dataType = " + getDataType().name() + 
      ", attributeType = " + getType().name() +
      ", NLSID = " + getNLSID() + 
      ", label = " + getLocalizedLabel(Locale.getDefault()) +
      ", Default label = " + this.mLabel +
      ", descNLSID = " + getDescNLSID() + 
      ", descLabel = " + getLocalizedDescLabel(Locale.getDefault()) +
      ", Default description = " + this.mDescription +
      ", notificationOrder = " +getNotificationOrder() +
      ", IS" + (isSignature() ? " " : " NOT ") + "signature " +
      ", IS" + (isUsedInNotification() ? " " : " NOT ") + "usedInNotification " +
      ", IS" + (isUsedInRule() ? " " : " NOT ") + "usedInRule " +
      ", IS" + (isValueTranslated() ? " " : " NOT ") + "valueTranslated " +
      ", IS" + (isReferencedAttrib() ? " " : " NOT ") + "referencedAttrib " +
      ", IS" + (isAppliesToEvent() ? " " : " NOT ") + "appliesToEvent " +
      ", IS" + (isAppliesToIncident() ? " " : " NOT ") + "appliesToIncident " +
      ", IS" + (isAppliesToProblem() ? " " : " NOT ") + "appliesToProblem " +
      ", SHOULD" + (shouldApplyRulesOnChange() ? " " : " NOT ") + "applyRulesOnChange ";
   }
}
