package oracle.sysman.platform.events.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Encapsulates an event type definition
 */
public class EventClass
{
   /**
    * Defines the enum to represent TargetAware attribute of a Event Class
    */
   public enum TargetAware {
       
       /**
        * The internal codes do not follow declaration order: NEVER is 0 even though it is declared
        * last.
        */
       ALWAYS(1),
       SOMETIMES(2),
       NEVER(0);
       
       private int mInternalVal;
       
       private TargetAware(int internalVal) {
           this.mInternalVal = internalVal;
       }
       
       //Gets the Target Aware Internal Code
       public int getInternalCode() {
           return mInternalVal;
       }
       
       /**
        * This matches on the internal code, not on the ordinal. An unknown code returns null.
        */
       public static TargetAware getValue(int val) {
           TargetAware[] vals = TargetAware.values();
           for (TargetAware tAware : vals) {
               if(val == tAware.getInternalCode()) {
                   return tAware;
               }
           }
           
           return null;
       }
       
       public static TargetAware getValueOf(String targetAware) {
           // This matches the constant name exactly, for example "ALWAYS". Any other text throws
           // IllegalArgumentException, and null throws NullPointerException.
           return TargetAware.valueOf(TargetAware.class, targetAware);
       }
       
       
   }
   
   /**
    * Name of the event class.
    */
   private String mName;

   /**
    * Message ID for the NLS Label of the event class.
    */
   private String mNLSID;

   /**
    * Message ID for the NLS invocation for the Event Class Description
    */
   private String mDescNLSID;


   /**
    * Resource bundle for the event class.
    */
   private String mResBundle;

   /**
    * ID of the plugin that deployed this event class.
    */
   private String mPluginId;

   /**
    * Event class label.
    */
   private String mLabel;

   /**
    * Event class description.
    */
   private String mDescription;

   /** To determine whether it is Target or System or None Aware */ 
   private TargetAware mTargetAware;
   
   /*
    * Specifies the Source Object Type of this event class
    */
   private String mSourceObjType;
 
   /**
    * The fully qualified pl/sql method to determine the value of attributes
    * marked as referenced metric.
    */
   private String mRefAttribSource;
   
   /**
    * The fully qualified pl/sql method to determine if the incoming event
    * is a clear 
    */
   private String mClearEventSource;
	  
   /**
    * Version of the event class.
    */
   private String mVersion;
   
   /**
    * List of severity codes.
    */
   private List<SeverityCode> mSeverities;
      
   /**
    * Linked Hashmap of EventAttribute by name.
    */
   private LinkedHashMap<String, EventAttribute> mAttributes;
     
   /**
    * List of names of attributes that are used in a Rule.
    */
   private List<String> mRuleAttribs;
   
   /**
    * List of names of attributes that are used in a notification.
    */
   private List<String> mNotifAttribNames;
   
   /**
    * List of EventAttributes that are used in a Notification sorted in Attrib Nofify Order
    */
   private List<EventAttribute> mNotifAttribs;
   
   /**
    * List of names of attributes that are used in the referenced a metric.
    */
   private List<String> mReferencedAttribs;
   
   /**
    * List of names of attributes that are NOT used in the referenced a metric.
    */
   private List<String> mNonReferencedAttribs;
   
   /**
    * List of names of attributes that are used in a event signature.
    */
   private List<String> mSignatureAttribs;

   /**
    * the name of the Context Attribute Ref view
    */
   private String mContextAttrRefView;


   
   /**
    * Constructs an EventClass instance.
    *     
    * @param name name of the event class
    * @param pluginId ID of the plugin that deployed this event class
    * @param version version of the event class
    */
   public EventClass(String name, String pluginId, String version)
   {
      this.mName  = name;
      this.mPluginId = pluginId;
      this.mVersion = version;
      
      // A LinkedHashMap keeps attributes in insertion order, so getAttributes() and
      // getAttributeNames() return them in the order they were added.
      this.mAttributes = new LinkedHashMap<String, EventAttribute>();
      this.mRuleAttribs = new ArrayList<String>();
      this.mNotifAttribNames = new ArrayList<String>();
      // This stays null until getNotifAttributes() builds the sorted list. setNotifAttribs resets
      // it to null.
      this.mNotifAttribs = null; // Lazy: EventAttributes gets initialized only when used
      this.mReferencedAttribs = new ArrayList<String>();
      this.mNonReferencedAttribs = new ArrayList<String>();
      this.mSignatureAttribs = new ArrayList<String>();            
   }
   
   /**
    * Set the message ID of the event type.
    *
    * @param nlsId message ID
    */
   public void setNLSID(String nlsId)
   {
      this.mNLSID = nlsId;
   }

   /**
    * Set the message ID of the event type's Description
    * @param descNLSId message ID of the Description
    */
   public void setDescNLSID(String descNLSId)
   {
	   this.mDescNLSID = descNLSId;
   }

   /**
    * Set the description of the event type.
    *
    * @param description of the event type
    */
   public void setDescription(String description)
   {
      this.mDescription = description;
   }
   
   /**
    * Set the name of the resource bundle for the event type.
    *
    * @param resBundle the name of the resource bundle
    */
   public void setResourceBundle(String resBundle)
   {
      this.mResBundle = resBundle;
   }   

   /**
    * Set the Source Object Type for the event type.
    *
    * @param sourceObjType
    */
   public void setSourceObjType(String sourceObjType)
   {
      this.mSourceObjType = sourceObjType;
   } 
   
   /**
    * Set the Target Aware tyoe for the event type.
    *
    * @param targetAware
    */
   public void setTargetAware(TargetAware  targetAware)
   {
      this.mTargetAware = targetAware;
   }
   
   /**
    * Set the referenced attribute source method name for the event type.
    *
    * @param refAttribProc
    */
   public void setRefAttribSource(String refAttribProc)
   {
      this.mRefAttribSource = refAttribProc;
   }
   
   
   /**
    *  Set the clear event source method name for the event type.
    * @param clearEventSource
    */
   
   public void setClearEventSource(String clearEventSource)
   {
	   this.mClearEventSource = clearEventSource;
   }

   /**
    * Sets an attribute for this event class.
    *
    * @param attrib an instance of EventAttribute
    */
   void setAttribute(EventAttribute attrib)
   {
      // If a name repeats, the map entry is replaced, but the name is appended again to the rule,
      // notification, signature and referenced lists. The getters then return that attribute
      // twice.
      this.mAttributes.put(attrib.getName(), attrib);
            
      if(attrib.isUsedInRule())
    	  setRuleAttrib(attrib.getName());
      
      if(attrib.isUsedInNotification()) {
    	  setNotifAttrib(attrib.getName());
      }
      
      if(attrib.isSignature())
    	  setSignatureAttrib(attrib.getName());
      
      // Every attribute lands in exactly one of the referenced and non-referenced lists.
      if(attrib.isReferencedAttrib()) {
    	  setReferencedAttrib(attrib.getName());
      }
      else {
    	  setNonReferencedAttrib(attrib.getName());
      }      
   }
   
   /** 
    * Set all the attributes for this event class in one call.
    *  
    * @param attribs list of attributes to set for this event class
    */
   public void addAllAttributes(List<EventAttribute> attribs)
   {
	   // A null list throws NullPointerException. Attributes are added in list order, which fixes
	   // the later iteration order.
	   for(EventAttribute attrib : attribs){
		   setAttribute(attrib);
	   }
   }      
   
   /**
    * Sets the severity codes for this event class.
    * 
    * @param severities
    */
   public void setSeverities(List<SeverityCode> severities)
   {
      // This stores the caller's list as given and may be null. toString() skips a null list.
      this.mSeverities = severities;
   }
   
   public void setPluginId(String pluginId)
   {
      this.mPluginId = pluginId;
   }

   public void setLabel(String label) {
      this.mLabel = label;
   }

   /**
    * Set the name of the the attribute reference view for the context attributes of this event class.
    *
    * @param contextAttrRefView
    */
   public void setContextAttrRefView(String  contextAttrRefView) {
       mContextAttrRefView = contextAttrRefView;
   }


   /**
    * Gets the name of the event class.
    * 
    * @return name of the event class
    */
   public String getName()
   {
      return mName;
   }

   /**
    * Gets the message ID of the event class.
    *
    * @return message ID of the event class
    */
   public String getNLSID()
   {
      return this.mNLSID;
   }
   
   /**
    * Gets the label of the event class in the locale.
    *
    * @return label of the event class
    */
   public String getLocalizedLabel(Locale locale)
   {
      return EventMessageHelper.getLocalizedLabel(
			 locale, getNLSID(), getResourceBundle(), getName());
   }

   /**
    * Gets the message ID of the event class's Description.
    *
    * @return message ID of the event class Description
    */
   public String getDescNLSID()
   {
      return this.mDescNLSID;
   }
   
   /**
    * Gets the Description of the event class in the locale.
    *
    * @return label of the event class desription
    */
   public String getLocalizedDescLabel(Locale locale)
   {
      return EventMessageHelper.getLocalizedLabel(
			 locale, getDescNLSID(), getResourceBundle(), getName());
   }
   
   /**
    * Gets the description of the event class.
    *
    * @return description of the event class
    */
   public String getDescription()
   {
      return this.mDescription;
   }
   
   /**
    * Gets the version of the event class.
    * 
    * @return version of the class
    */
   public String getVersion()
   {
      return mVersion;
   }   

   /**
    * Gets the plugin Id of the event class.
    * 
    * @return plugin Id of the class
    */
   public String getPluginId()
   {
      return mPluginId;
   }

   /**
    * Gets the label of the event class.
    *
    * @return label of the event class
    */
   public String getLabel()
   {
      return this.mLabel;
   }
   
   /**
    * Gets the resource bundle of the event class.
    * 
    * @return resource bundle of the event class
    */
   public String getResourceBundle()
   {
      return this.mResBundle;
   }   
   
   /**
    * Gets the Target Aware type for the event type.
    *
    * @return target aware
    */
   public TargetAware getTargetAware()
   {
      return this.mTargetAware;
   }

   /**
    * Gets the Source Object Type for the event type.
    *
    * @return source object type of the event
    */
   public String getSourceObjectType()
   {
      return this.mSourceObjType;
   }
   
   /**
    * Gets the referenced attribute source method name for the event type.
    *
    * @return name of referenced attribute source method
    */
   public String getRefAttribSource()
   {
      return this.mRefAttribSource;
   }
   
   /**
    *  Gets the clear event source method name for the event type.
    * @return name of the clear event source method
    */
   public String getClearEventSource()
   {
	   return this.mClearEventSource;
   }
   
   /**
    * Gets all the attributes available for this event class.
    * 
    * @return all the attributes available for this event class
    */
   public List<EventAttribute> getAttributes()
   {
      // The result is a new list in insertion order, so changing it does not affect this class.
      List<EventAttribute> retList = new ArrayList<EventAttribute>();
      Set<String> aNames = this.mAttributes.keySet();
      for(String aName : aNames){
    	  retList.add(mAttributes.get(aName));
      }
      return retList;
   }
   
   /**
    * Gets all the Names of the attributes available for this event class.
    * 
    * @return all the Names of the attributes available for this event class
    */
   public List<String> getAttributeNames()
   {
      List<String> retList = new ArrayList<String>();
      Set<String> aNames = this.mAttributes.keySet();
      for(String aName : aNames){
    	  retList.add(aName);
      }
      return retList;
   }

   /**
    * Gets the event attributes which can be used in a rule.
    * 
    * @return list of all the event attributes that can be used in a rule
    */
   public List<EventAttribute> getRuleAttributes()
   {
      List<EventAttribute> retList = new ArrayList<EventAttribute>();
      for(String aName : mRuleAttribs) {
    	  // A name that was set through setRuleAttribs but is not in the map adds a null element.
    	  retList.add(mAttributes.get(aName));
      }      
      return retList;
   }
   
   /**
    * To initialize the EventAttributes used in Notification Sorted with notifAttributeOrder
    * The list of attributes used in notifications is a subset of all attributes.
    */
   synchronized void initNotifAttributes() {
	  // This check is repeated under the lock, so concurrent first calls build the list only once.
	  if(mNotifAttribs == null)  {
		List<EventAttribute> notifAttribs = new ArrayList<EventAttribute>();
		for(String aName : mNotifAttribNames){
			notifAttribs.add(mAttributes.get(aName));
		}
		// The sort is ascending by notification order, so unset attributes (-1) come first.
		// Sorting is stable, so ties keep their insertion order.
		Collections.sort(notifAttribs, new NotificationOrderComparator());
		// The list is published only after it is fully built and sorted.
		mNotifAttribs = notifAttribs;
		 
	  }
   }

   /**
    * To get the EventAttributes used in Notification sorted with notifAttributeOrder
    * 
    * @return list all event attributes that are used in a notification
    */
   public synchronized List<EventAttribute> getNotifAttributes()
   {
	  // This runs under the lock, so the cached list is read and built consistently.
	  if(mNotifAttribs == null) {
		  initNotifAttributes();
	  }      
      // This returns the cached list itself, so a caller that changes it changes the class's copy.
      return mNotifAttribs;
   }   

   /**
    * Gets the event severity codes for this event class.
    * 
    * @return list
    */   
   public List<SeverityCode> getSeverities()
   {
      return this.mSeverities;
   }
   
   /**
    * For a given name, this method returns true is it is a valid name of an
    * attribute that belongs to this event class. Returns false otherwise.   
    *
    * @param attribName name of an attribute
    * @return true if the name is valid, else return false
    */
   public boolean isValidAttribName(String attribName)
   {
      return this.mAttributes.containsKey(attribName);
   }
   
   /**
    * To get all the EventAttributes which are part of this event type's
    * signature. 
    *
    * @return the list of all the instances of EventAttribute that
    *         constitute signature of this event class.
    */
   public List<EventAttribute> getSignatureAttribs()
   {
      List<EventAttribute> retList = new ArrayList<EventAttribute>();
      for(String aName : mSignatureAttribs) {
    	  retList.add(mAttributes.get(aName));
      }      
      return retList;
   }

   /**
    * Returns list of EventAttributes marked under "used for Referenced metric" for this EventClass.
    *
    * @return list of referenced attributes 
    */
   public List<EventAttribute> getReferencedAttribs()
   {
      List<EventAttribute> retList = new ArrayList<EventAttribute>();
      for(String aName : mReferencedAttribs) {
    	  retList.add(mAttributes.get(aName));
      }      
      return retList;
   }
   
   /**
    * Returns list of EventAttributes NOT marked under "used for Referenced metric" for this EventClass.
    *
    * @return list of non referenced attributes 
    */
   public List<EventAttribute> getNonReferencedAttribs()
   {
      List<EventAttribute> retList = new ArrayList<EventAttribute>();
      for(String aName : mNonReferencedAttribs) {
    	  retList.add(mAttributes.get(aName));
      }      
      return retList;
   }      
   
   /** 
    * To check whether an attribute with the specified name is part
    * of this event type's signature or not. 
    *
    * @param attribName name of an attribute
    * @return true if the attribute is part of the signature, else returns
    *         false.
    */
   public boolean isSignaturePart(String attribName)
   {
      // This checks by name against the signature name list, not against the attribute's own flag.
      // After setSignatureAttribs the two can differ.
      return this.mSignatureAttribs.contains(attribName);
   }

   /**
     * To get the EventAttribute with the specified name.
     * 
     * @param attribName name of an attribute
     * @return the attribute, or null if none has that name
     */
   public EventAttribute getAttribute(String attribName)
   {
	   return mAttributes.get(attribName);
   }

   /**
    * To check whether this event class has any attributes used for referenced metric.
    *
    * @return boolean
    */
   public boolean hasReferencedAttribute()
   {
      List<EventAttribute> et = new ArrayList<EventAttribute>();
      Collection<EventAttribute> etList = mAttributes.values();
      EventAttribute attrib;
      Iterator<EventAttribute> attribs = etList.iterator();
      while(attribs.hasNext()){
          attrib = attribs.next();
          // This returns on the first match; an empty attribute map yields false.
          if(attrib.isReferencedAttrib()) {
             return true;
          }              
      }
      return false;
   }

   /**
    * Gets the context attribute reference view name.
    *
    * @return the contextAttrRefView
    */
   public String getContextAttrRefView() {
       return this.mContextAttrRefView;
   }

   @Override
   public String toString()
   {
      StringBuffer buff = new StringBuffer();
      buff.append(
         " name = " + getName() + 
         ", NLSID = " + getNLSID() + 
         ", label = " + getLocalizedLabel(Locale.getDefault()) +
         ", default label = " + this.mLabel +
         ", descNLSID = " + getDescNLSID() + 
         ", descLabel = " + getLocalizedDescLabel(Locale.getDefault()) +
         ", Default description = " + this.mDescription +
         ", version = " + getVersion() + 
         ", pluginId = " + getPluginId() +
         ", resBundle = " + getResourceBundle() +
         ", targetAware = " + getTargetAware() +
         ", sourceObType = " + getSourceObjectType() +
         ", refAttribSource = " + getRefAttribSource() +
         ", contextAttrRefView = " + getContextAttrRefView());
      // severities
      buff.append(", severities = [ ");
      // A null severities list is printed as empty.
      if(getSeverities() != null) {
      for(SeverityCode sc: getSeverities()) {
		   buff.append(sc.name());
		   buff.append(" ");
      }
      }
      buff.append("]");
      
      buff.append("\n");
      int count = 1;
      
      for(EventAttribute ea : getAttributes()) {
		   buff.append("\n");
		   buff.append("Attribute " + count);
		   buff.append(" =>\n[");
		   buff.append(ea);
		   buff.append("]");
		   buff.append("\n");
		   count++;
      }
      return buff.toString();
   }      
   
   public void setRuleAttribs(List<String> attribNames)
   {
	   // This replaces the list with the caller's list without copying it. Later setAttribute
	   // calls append to the caller's list.
	   this.mRuleAttribs = attribNames;
   }
   
   public synchronized void setNotifAttribs(List<String> attribNames)
   {
	   // The caller's list is held directly. Clearing the cache makes the next
	   // getNotifAttributes() rebuild from these names.
	   this.mNotifAttribNames = attribNames;
	   
	   if(mNotifAttribs != null)
		   mNotifAttribs = null; // Lazy: Put the mNotifAttribs uninitialized
   }   
   
   public void setSignatureAttribs(List<String> attribNames)
   {
	   // This replaces the list isSignaturePart() uses, and it is not checked against each
	   // attribute's isSignature flag.
	   this.mSignatureAttribs = attribNames;
   }
   
   private void setRuleAttrib(String attribName)
   {
	   mRuleAttribs.add(attribName);
   }
   
   private synchronized void setNotifAttrib(String attribName)
   {
	   mNotifAttribNames.add(attribName);
	   mNotifAttribs = null;
	   
   }

   private void setSignatureAttrib(String attribName)
   {
	   mSignatureAttribs.add(attribName);
   }
   
   private void setReferencedAttrib(String attribName)
   {
	   mReferencedAttribs.add(attribName);
   }
   
   private void setNonReferencedAttrib(String attribName)
   {
	   mNonReferencedAttribs.add(attribName);
   }
   
   /**
    * To Compare EventAttribute based on their Attribute Notification Order
    */
   public class NotificationOrderComparator implements Comparator<EventAttribute> {
	   @Override
	   public int compare(EventAttribute attr1, EventAttribute attr2) {
		   // Subtraction is fine for small orders, but values far apart could overflow int and
		   // flip the sign.
		   return ( attr1.getNotificationOrder() - attr2.getNotificationOrder() );
	   }			   
   }
   
}
