package oracle.sysman.pp.dn.ui.ctlrs;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.dn.ui.DeleteNodeUtil;

import org.apache.log4j.Category;

/**
 *  A Class that implements a handler to store/display messages (informational,error and warnings) at the top most level of the Page UI
 *  This class is a Singleton. 
 */
public class DeleteNodeMessageHandler
{
	/**
	 * Field ID on UI for message type.
	 */
	public static final String UI_FIELD_MESSAGE_TYPE="type";
	
	/**
	 * Field ID on UI for message text.
	 */
	public static final String UI_FIELD_MESSAGE_VALUE="msg";
	
	/**
	 * Field ID on UI for Itemized error message itemizedErrorMessageData.
	 */
	public static final String UI_FIELD_ITEMIZED_ERROR="itemizedErrorMessageData";
	
	/**
	 * Field ID on UI for Itemized warning message.
	 */
	public static final String UI_FIELD_ITEMIZED_WARNING="itemizedWarningMessageData";
	
	/**
	 * Field ID on UI for Itemized info message.
	 */
	public static final String UI_FIELD_ITEMIZED_INFO="itemizedInfoMessageData";
	
	/**
	 * Field ID on UI for Error message with Details.
	 */
	public static final String UI_FIELD_DETAILS_ERROR_MSG = "errorDataWithDetails";
	
	
	/**
	 * Field ID on UI for error messages 
	 */
	public static final String UI_FIELD_ERROR = "errorMessageData";
	
	/**
	 * Field ID on UI for warning messages 
	 */
	public static final String UI_FIELD_WARNING = "warningMessageData";
	
	/**
	 * Field ID on UI for info messages 
	 */
	public static final String UI_FIELD_INFO = "infoMessageData";

	
	/**
	 * Field ID on binding data maps for Itemized messages
	 */
	public static final String ATTIBUTE_ITEMIZED_MESSAGES = "childData";
	
	/**
	 *Field ID on data map for rendered attribute for messages
	 */
	public static final String ATTRIBUTE_RENERED = "rendered";
	
	/**
	 *Field ID on data map for renderForHideShow attribute for messages, 
	 *this flag is required to be checked to render all other button required
	 *for hide show functionality.
	 */
	public static final String ATTRIBUTE_HIDE_SHOW_RENDERED = "hideShowRendered"; 

	/**
	 * Field ID on data map for system error and other
	 */
	public static final String ATTRIBUTE_MSG = "message";

	/**
	 * Field ID on data map for system error and other
	 */
	public static final String ATTRIBUTE_MSG_TYPE = "type";
	
	/**
	 * Field ID on data map for errorMessageData_detailTxtHS and othersdata maps
	 */
	public static final String ATTRIBUTE_HIDE_SHOW_DETAIL_TEXT = "hideShowDetailTxt";
	
	/**
	 * Field ID on data map for detailErrMsgHideShow and other data maps for HideShowEvent
	 */
	public static final String ATTRIBUTE_HIDE_SHOW_DISCLOSED = "hideShowDisclosed";
	
	/**
	 * Field ID on data map for errorMessageData_detailTxtHS and othersdata maps
	 */
	public static final String ATTRIBUTE_HIDE_SHOW_DISCLOSED_TEXT = "hideShowDisclosedTxt";
	
	/**
	 * Field ID on data map for errorMessageData_detailTxtHS and othersdata maps
	 */
	public static final String ATTRIBUTE_HIDE_SHOW_UNDISCLOSED_TEXT = "hideShowUndisclosedTxt";
	
	/**
	 * Field ID on data map for system error and other
	 */
	public static final String MESSAGE_DATA_BINDING_TEXT = "title";

	/**
	 * Field ID on data map for system error and other
	 */
	public static final String MESSAGE_DATA_BINDING_LONG_DESC = "text";
	
	/**
	 * Field ID on the UI of the HideShow Detailed Message
	 */
	public static final String UI_FIELD_DETAILS_ERROR_MSG_HIDE_SHOW_NAME = "detailErrMsgHideShow";	
	
	/**
	 *  Instance variable; stores the instance of this class
	 */
    private static DeleteNodeMessageHandler instance=null;
    
    //Logger
    private static final Category LOGGER = Category.getInstance(DeleteNodeMessageHandler.class);     
    
    /**
     *   private constructor of this class
     */
    private DeleteNodeMessageHandler()
    {
    }
    
    /**
     *   Lazy-Instantiates the class instance
     *   @return the instance of this class
     */
    public static DeleteNodeMessageHandler getInstance()
    {
        // The null check and assignment are not synchronized, so two threads arriving together may
        // each build an instance; the class holds no per-instance state, so either one serves.
        if(instance==null)
        {
            instance  = new DeleteNodeMessageHandler();
        }
        
        // Every message is stored on the request or session passed in, never on this object, so
        // the shared instance carries no data between requests.
        return instance;
    }

    /**
     *   Records the given error message, optionally along with the given Field ID to which this error message is related to.
	 * This method can be called multiple times within a Controller or BAC. All the error messages so added will be bound to
	 * the corresponding UI ComponentData
     *   @param errMsgtitle Title of the error to be recorded
     *   @param errMsgLongDesc Detailed description of the error to be recorded
     *   @param fieldId Field ID on the UI to which this error message is related to. This can be null if this method is called for a global error
     *   @param fieldLabel Label of the UI Field to which this error is related
     */
    public void addErrorMsg(HttpServletRequest request,String errMsgtitle,String errMsgLongDesc,String fieldId,String fieldLabel)
    {
        // The itemized entry is added even when fieldId is null; the field-level marker is only an
        // extra for one UI field.
        addItemizedMessage(request,
        		   		   errMsgtitle,
        		   		   errMsgLongDesc,
    					   "error");
		
		// A fieldLabel of null skips the field marker as well, because setUIFieldMessage needs
		// both the ID and the label.
		if(fieldId!=null)
		{
	        //add this error message for the UI Field
	        setUIFieldMessage(request,
								fieldId,
								fieldLabel,
								"error");		
		}
		
		
    }

    /**
     *   Records the given info message, optionally along with the given Field ID to which this info message is related to.
	 * This method can be called multiple times within a Controller or BAC. All the info messages so added will be bound to
	 * the corresponding UI ComponentData
     *   @param infoMsgtitle Title of the info to be recorded
     *   @param infoMsgLongDesc Detailed info of the info to be recorded
     *   @param fieldId Field ID on the UI to which this info message is related to. This can be null if this method is called for a global error
     *   @param fieldLabel Label of the UI Field to which this info is related
     */
    public void addInfoMsg(HttpServletRequest request,String infoMsgtitle,String infoMsgLongDesc,String fieldId,String fieldLabel)
    {
        addItemizedMessage(request,
        		   		   infoMsgtitle,
        		   		   infoMsgLongDesc,
    					   "info");
		
		if(fieldId!=null)
		{
	        //add this info message for the UI Field
	        setUIFieldMessage(request,
								fieldId,
								fieldLabel,
								"info");		
		}
    }

    /**
     *   Records the given warning message, optionally along with the given Field ID to which this warning message is related to.
	 * This method can be called multiple times within a Controller or BAC. All the warning messages so added will be bound to
	 * the corresponding UI ComponentData
     *   @param warningMsgtitle Title of the warning to be recorded
     *   @param warningMsgLongDesc Detailed description of the warning to be recorded
     *   @param fieldId Field ID on the UI to which this warning message is related to. This can be null if this method is called for a global error
     *   @param fieldLabel Label of the UI Field to which this warning is related
     */
    public void addWarningMsg(HttpServletRequest request,String warningMsgtitle,String warningMsgLongDesc,String fieldId,String fieldLabel)
    {
        addItemizedMessage(request,
        		   		   warningMsgtitle,
        		   		   warningMsgLongDesc,
    					   "warning");
		
		if(fieldId!=null)
		{
	        //add this warning message for the UI Field
	        setUIFieldMessage(request,
								fieldId,
								fieldLabel,
								"warning");		
		}
		
    }
    
    /**
     * Private method to prepare message data for an ui field
     * @param request The Http Request being served.
     * @param uiFieldId Field Id of ui field on which the message is to be displayed. Can be null.
     * @param fieldLabel Label value for the ui field. Can be null.
     * @param messageType Can be "info", "warning" or "error".
     */
	private void setUIFieldMessage(HttpServletRequest request,
			String uiFieldId, 
			String fieldLabel,
			String messageType)
	{
		// Nothing is recorded unless both the field ID and the label are given.
		if(uiFieldId!=null && fieldLabel!=null)
		{
			ResourceBundle paRB= DeleteNodeUtil.getResourceBundle(request);
		    String fieldLabelNLS = null;
		    try
		    {
		    	// The label is treated as a bundle key first; if the key is missing, the raw label
		    	// is shown as it is.
		    	fieldLabelNLS = paRB.getString(fieldLabel);	    	
		    } 
		    catch (MissingResourceException mre)
		    {
				fieldLabelNLS = fieldLabel;
		    }
		    
			// Only an empty type becomes "error"; a null type stays null and is stored as null.
			messageType = (messageType!=null && messageType.equals("")) ? "error" : messageType;
			//Map for fieldID_errorMsgText
			Map map = new HashMap();
			map.put(UI_FIELD_MESSAGE_TYPE,
					messageType);
					
			map.put(UI_FIELD_MESSAGE_VALUE,
					fieldLabelNLS);  
			
			//add field id and the map in the request, which would be shown by specific field.
			request.setAttribute(uiFieldId,map);
		}
	}    
    
    /**
     * Private Method to prepare data for Itemized Message for the complete Page.
     * create the maps if does not already exists and add item to the existing list of messages.
     * @param request The Http Request being served.
     * @param messageTitle The title of the message to be displayed.
     * @param messageLongDesc The text of the message to be displayed.
     * @param messageType can be "info", "error" or "warning".
     */
    private void addItemizedMessage(HttpServletRequest request,
									String messageTitle,
									String messageLongDesc,
									String messageType)
	{
    	// With a null title or description the message is dropped silently, and no list is created
    	// for its type.
    	if(messageTitle!=null && messageLongDesc!=null)
    	{
			// An empty type falls back to "error". Any other unknown value gets no list from
			// getItemizedMapForMessageType and is discarded there.
			messageType = (messageType!=null && messageType.equals("")) ? "error" : messageType;
			ResourceBundle paRB= DeleteNodeUtil.getResourceBundle(request);
			String messageTitleNLS = null;
			try
			{
				// Title and description are each looked up as bundle keys, and the literal text is
				// used when a key is missing. So a caller can pass either a key or ready-made
				// text.
				messageTitleNLS = paRB.getString(messageTitle);	    	
			} 
			catch (MissingResourceException mre)
			{
				messageTitleNLS = messageTitle;
			}
	
			String messageLongDescNLS = null;
			try
			{
				messageLongDescNLS = paRB.getString(messageLongDesc);	    	
			} 
			catch (MissingResourceException mre)
			{
				messageLongDescNLS = messageLongDesc;
			}
			
			// The list for each type lives on the request, so the messages build up across calls
			// but only within one request.
			Map itemizedMap = getItemizedMapForMessageType(request,messageType);
	        
	        addItemizedMessage(itemizedMap,
	        					messageTitleNLS,
	        					messageLongDescNLS);
		}		
	}
    
	/**
	 * Gets the maps for itemized message data bindings for a particular message type. 
	 * If the map does not exist it creates one and sets it in the request
	 * @param request The Http Request being served.
	 * @param messageType the message type which can be "error","warning" or "info".
	 */
	private Map getItemizedMapForMessageType(HttpServletRequest request,String messageType)
	{
		// Null is returned for a null or unrecognised type, and the callers then add nothing.
		Map retMap = null;
		String mapKey = null;
		if(messageType!=null)
		{
			if(messageType.equals("error"))
			{
				mapKey = UI_FIELD_ITEMIZED_ERROR;
			}
			else if(messageType.equals("warning"))
			{
				mapKey = UI_FIELD_ITEMIZED_WARNING;
			}
			else if(messageType.equals("info"))
			{
				mapKey = UI_FIELD_ITEMIZED_INFO;
			}
			if(mapKey!=null)
			{
				retMap = (Map)request.getAttribute(mapKey);
				// The map and its list are created on the first message of a type. Later calls
				// reuse them, so items keep their insertion order.
				if(retMap==null)
				{
					retMap = new HashMap();
					ListDataObjectList msgList = new ListDataObjectList();
					retMap.put(ATTIBUTE_ITEMIZED_MESSAGES,msgList);
					// The box is marked rendered only when the map is first created, which means a
					// type with no messages has no attribute at all.
					retMap.put(ATTRIBUTE_RENERED,"true");
					request.setAttribute(mapKey,retMap);					
				}
			}
		}
		return retMap;
	}

	/**
	 * Add an item to the map for Itemized Message data bindings.
	 * @param messageMap The map to which the item to be added.
	 * @param title The title of the message to be displayed.
	 * @param longDesc the text content of the message to be displayed.
	 */
	private void addItemizedMessage(Map messageMap,
									String title,
									String longDesc)
	{
		ListDataObjectList msgList = null;
		DictionaryData data = new DictionaryData();
		// A null map, meaning an unknown type, makes this a no-op. The entry is only built for the
		// list.
		if(messageMap != null)
		{
			 msgList = (ListDataObjectList)messageMap.get(ATTIBUTE_ITEMIZED_MESSAGES);
			 data.put(MESSAGE_DATA_BINDING_TEXT,
					  title);
			 data.put(MESSAGE_DATA_BINDING_LONG_DESC,
					   longDesc);
			 msgList.addItem(data);
		}
	}
	   /**
     *   Records the given error message
     *   @param request The request for which the message has been generated.
     *   @param errMsgtitle title of the error to be recorded
     *   @param errMsgLongDesc detailed description of the error to be recorded
     */
    public void addErrorMsg(HttpServletRequest request,String errMsgtitle,String errMsgLongDesc)
    {
	    addErrorMsg(request,
	    			errMsgtitle,
					errMsgLongDesc,
					null,
					null);
    }
	
    /**
     *   Records the given info message
     *   @param request The request for which the message has been generated.
     *   @param infoMsgtitle title of the info to be recorded
     *   @param infoMsgLongDesc detailed description of the info to be recorded
     */
    public void addInfoMsg(HttpServletRequest request,String infoMsgtitle,String infoMsgLongDesc)
    {
		addInfoMsg(request,
					infoMsgtitle,
					infoMsgLongDesc,
					null,
					null);
    }
	
	/**
     *   Records the given warning message
     *   @param request The request for which the message has been generated.
     *   @param warningMsgtitle title of the warning to be recorded
     *   @param warningMsgLongDesc detailed description of the warning to be recorded
     */
    public void addWarningMsg(HttpServletRequest request,String warningMsgtitle,String warningMsgLongDesc)
    {
		addWarningMsg(request,
						warningMsgtitle,
						warningMsgLongDesc,
						null,
						null);
    }
    
	/**
	 * Sets the map data bindings that would set a message box on the page.
	 * @param request The Http Request being served.
	 * @param messageTitle The title of the message to be displayed.
	 * @param messageLongDesc The text of the message to be displayed.
	 * @param messageType can be "info", "error" or "warning".
	 */
	private void setMessage(HttpServletRequest request,
							String messageTitle,
							String messageLongDesc,
							String messageType)
	{
		// Unlike the add* methods, this keeps a single message per type: each call replaces the
		// previous map for that key.
		if(messageTitle!=null && messageLongDesc!=null)
		{
			messageType = (messageType!=null && messageType.equals("")) ? "error" : messageType;

			ResourceBundle paRB= DeleteNodeUtil.getResourceBundle(request);
			String messageTitleNLS = null;
			try
			{
				messageTitleNLS = paRB.getString(messageTitle);	    	
			} 
			catch (MissingResourceException mre)
			{
				messageTitleNLS = messageTitle;
			}
	
			String messageLongDescNLS = null;
			try
			{
				messageLongDescNLS = paRB.getString(messageLongDesc);	    	
			} 
			catch (MissingResourceException mre)
			{
				messageLongDescNLS = messageLongDesc;
			}
			// Each type has its own key, so a set call replaces only the message of its own type.
			String mapKey = getMapKeyForMessageType(request,messageType);
			Map map = new HashMap();
			// Title and text are joined into one string, for example "Failed" and "Node down"
			// become "Failed - Node down".
			map.put(ATTRIBUTE_MSG,
					messageTitleNLS+" - "+messageLongDescNLS);    	
			map.put(ATTRIBUTE_RENERED,
					"true");
			// An unknown type gives a null key, so the map is passed to setAttribute under a null
			// name.
			request.setAttribute(mapKey,map);
		}
	}

	/**
	 * Gets the map key for a particular message type.
	 * @param request The Http Request being served.
	 * @param messageType messageType the message type which can be "error","warning" or "info".
	 */
	private String getMapKeyForMessageType(HttpServletRequest request,String messageType)
	{
		String mapKey = null;
		if(messageType!=null)
		{
			if(messageType.equals("error"))
			{
				mapKey = UI_FIELD_ERROR;
			}
			else if(messageType.equals("warning"))
			{
				mapKey = UI_FIELD_WARNING;
			}
			else if(messageType.equals("info"))
			{
				mapKey = UI_FIELD_INFO;
			}
		}
		return mapKey;
	}

    /**
     * Sets an error message for the Page, optionally along with the given Field ID to which this error message is related to.
	 * This method can be called multiple times within a Controller or BAC. All the error messages so added will be bound to
	 * the corresponding UI Messagebox. Can be also used to display error message on the Field for the Field Label and ID Provided. Here we do not give the User Error information details. 
	 * @param request The http-request for which the message has been generated.
	 * @param errMsgtitle Title of the error to be recorded
	 * @param errMsgLongDesc Detailed description of the error to be recorded
	 * @param fieldId Field ID on the UI to which this error message is related to. This can be null if this method is called for a global error
	 * @param fieldLabel Label of the UI Field to which this error is related
	 */
    public void setErrorMsg(HttpServletRequest request,
	  						String errMsgtitle,
    						String errMsgLongDesc,
							String fieldId,
							String fieldLabel)
    {
		// The page message is replaced, not added to, even though the same field marker logic as
		// addErrorMsg follows.
		setMessage(request,
					errMsgtitle,
					errMsgLongDesc,
					"error");
		
		if(fieldId!=null)
		{
	        //add this error message for the UI Field
	        setUIFieldMessage(request,
								fieldId,
								fieldLabel,
								"error");		
		}
    }

    /**
     * Sets an info message for the Page UI, optionally along with the given Field ID to which this info message is related to.
	 * This method can be called multiple times within a Controller or BAC. All the info messages so added will be bound to
	 * the corresponding UI Messagebox. Can be also used to display info message on the Field for the Field Label and ID Provided.
	 * @param request The http-request for which the message has been generated.
	 * @param infoMsgtitle Title of the info to be recorded
	 * @param infoMsgLongDesc Detailed info of the info to be recorded
	 * @param fieldId Field ID on the UI to which this info message is related to. This can be null if this method is called for a global error
	 * @param fieldLabel Label of the UI Field to which this info is related
	 */
    public void setInfoMsg(HttpServletRequest request,
							String infoMsgtitle,
							String infoMsgLongDesc,
							String fieldId,
							String fieldLabel)
    {
		setMessage(request,
					infoMsgtitle,
					infoMsgLongDesc,
					"info");
		
		if(fieldId!=null)
		{
			//add this info message for the UI Field
			setUIFieldMessage(request,
							  fieldId,
							  fieldLabel,
							  "info");		
		}
    }

    /**
     * Sets a warning message for the Page UI, optionally along with the given Field ID to which this warning message is related to.
	 * This method can be called multiple times within a Controller or BAC. All the warning messages so added will be bound to
	 * the corresponding UI Messagebox. Can be also used to display warning message on the Field for the Field Label and ID Provided.
	 * @param request The http-request for which the message has been generated.
	 * @param warningMsgtitle Title of the warning to be recorded
	 * @param warningMsgLongDesc Detailed description of the warning to be recorded
	 * @param fieldId Field ID on the UI to which this warning message is related to. This can be null if this method is called for a global error
	 * @param fieldLabel Label of the UI Field to which this warning is related
	 */
    public void setWarningMsg(HttpServletRequest request,
							String warningMsgtitle,
							String warningMsgLongDesc,
							String fieldId,
							String fieldLabel)
    {
		setMessage(request,
					warningMsgtitle,
					warningMsgLongDesc,
					"warning");
		
		if(fieldId!=null)
		{
			//add this warning message for the UI Field
			setUIFieldMessage(request,
							  fieldId,
							  fieldLabel,
							  "warning");		
		}
    }

	/**
     * Sets an error message for the Page.
	 * This method can be called multiple times within a Controller or BAC. All the error messages so added will be bound to
	 * the corresponding UI Messagebox
	 * @param request The http-request for which the message has been generated.
	 * @param errMsgtitle Title of the error to be recorded
	 * @param errMsgLongDesc Detailed description of the error to be recorded
	 */
    public void setErrorMsg(HttpServletRequest request,
							String errMsgtitle,
							String errMsgLongDesc)
    {
		setErrorMsg(request,
					 errMsgtitle,
					 errMsgLongDesc,
					 null,
					 null);
    }

    /**
     * Sets an info message for the Page.
	 * This method can be called multiple times within a Controller or BAC. All the info messages so added will be bound to
	 * the corresponding UI Messagebox.
	 * @param request The http-request for which the message has been generated.
	 * @param infoMsgtitle Title of the info to be recorded
	 * @param infoMsgLongDesc Detailed info of the info to be recorded
	 */
    public void setInfoMsg(HttpServletRequest request,
							String infoMsgtitle,
							String infoMsgLongDesc)
    {
		setInfoMsg(request,
					infoMsgtitle,
					infoMsgLongDesc,
					null,
					null);
    }

    /**
     * Sets a warning message for the Page.
	 * This method can be called multiple times within a Controller or BAC. All the warning messages so added will be bound to
	 * the corresponding UI Messagebox.
	 * @param request The http-request for which the message has been generated.
	 * @param warningMsgtitle Title of the warning to be recorded
	 * @param warningMsgLongDesc Detailed description of the warning to be recorded
	 */
    public void setWarningMsg(HttpServletRequest request,
								String warningMsgtitle,
								String warningMsgLongDesc)
    {
		setWarningMsg(request,
					  warningMsgtitle,
					  warningMsgLongDesc,
					  null,
					  null);
    }

	/**
	 * Sets the data for a message with a hide/show detail section, in the request and in the session.
	 */
	public void showMessageWithDetails(HttpServletRequest request,
										String msgType,
										String msg,
										String detailText,
										String disclosedText,
										String undisclosedText)
	{
		HashMap errorData=new HashMap();	
				
		ResourceBundle paRB= DeleteNodeUtil.getResourceBundle(request);
		String msgNLS = null;
		try
		{
			// The main message is always looked up, whereas the disclosed and undisclosed texts
			// are looked up only when they are not null.
			msgNLS = paRB.getString(msg);	    	
		} 
		catch (MissingResourceException mre)
		{
			msgNLS = msg;
		}		
		
		String disclosedTextNLS = null;
		if(disclosedText!=null)
		{
			try
			{
				disclosedTextNLS = paRB.getString(disclosedText);	    	
			} 
			catch (MissingResourceException mre)
			{
				disclosedTextNLS = disclosedText;
			}
		}
		
		String undisclosedTextNLS = null;
		if(undisclosedText!=null)
		{
			try
			{
				undisclosedTextNLS = paRB.getString(undisclosedText);	    	
			} 
			catch (MissingResourceException mre)
			{
				undisclosedTextNLS = undisclosedText;
			}
		}
		
		errorData.put(ATTRIBUTE_MSG_TYPE,
					   msgType);
		errorData.put(ATTRIBUTE_MSG,
					   msgNLS);
        errorData.put(ATTRIBUTE_RENERED,
        			  "true");
        errorData.put(ATTRIBUTE_HIDE_SHOW_RENDERED,
					  "true");
		
			
			// The detail section starts expanded. handleDetailErrorMessageEvent later switches
			// this flag on hide and show events.
			errorData.put(ATTRIBUTE_HIDE_SHOW_DISCLOSED,
						  "true");
			// The detail text is not looked up in the bundle and is not escaped; a null value
			// becomes "<pre>null</pre>".
			errorData.put(ATTRIBUTE_HIDE_SHOW_DETAIL_TEXT,
						  "<pre>"+detailText+"</pre>");

		if(disclosedText!=null)
		{
			errorData.put(ATTRIBUTE_HIDE_SHOW_DISCLOSED_TEXT,
						  disclosedTextNLS);		
		}
		if(undisclosedText!=null)
		{
			errorData.put(ATTRIBUTE_HIDE_SHOW_UNDISCLOSED_TEXT,
						  undisclosedTextNLS);
		}
        // The map is stored in the session as well, so a later hide or show request can find it
        // and flip its state without the data being rebuilt.
        request.setAttribute(UI_FIELD_DETAILS_ERROR_MSG,errorData);
		HttpSession session = request.getSession();
		session.setAttribute(UI_FIELD_DETAILS_ERROR_MSG,errorData);
		
		
	}	
	
	/**
	 * Method to handle local Hide Show event.
	 * @param pageInfo pageInfo for the current request.
	 */
	public void handleDetailErrorMessageEvent(PageInfo pageInfo)
	{
        HttpServletRequest request = pageInfo.getServletRequest();
        Map params = pageInfo.getQueryParams();        
        String event = null;
        //Handling special scenario where event may come as a String[] in some cases
        try
        {
              // The event parameter may come as a single String or as a String[]. In the array
              // case the first element is used, and an empty array would throw.
              event = (String)params.get("event");
        }
        catch (ClassCastException cce)
        {                               
              event = (
                                            (String[]) params.get("event")
                                     )[0];            
        }
        String source = (String)params.get("source");
        event = (event==null?"":event);
        source = (source==null?"":source);                            
        System.out.println("%%% Event for current request = " + event + " %%%");
        System.out.println("%%% Source for current request = " + source + " %%%");
		// Only events from the detail hide/show control are handled here; every other source is
		// ignored.
		if(UI_FIELD_DETAILS_ERROR_MSG_HIDE_SHOW_NAME.equals(source))
		{
		  //Get the errorData session object
		  HttpSession session = request.getSession();
		  // This reads the map that showMessageWithDetails put in the session. If that was never
		  // called, errorData is null and the event is ignored.
		  HashMap errorData=(HashMap)session.getAttribute(UI_FIELD_DETAILS_ERROR_MSG);
		  if(errorData==null)
		  {
			  return;
		  }
		  if("hide".equals(event))
		  {
				// Hide stores the String "false" while show stores Boolean.TRUE, so the value's
				// type depends on the last event.
				errorData.put(ATTRIBUTE_HIDE_SHOW_DISCLOSED,
							  "false");
		  }
		  else if("show".equals(event))
		  {
			  errorData.put(ATTRIBUTE_HIDE_SHOW_DISCLOSED,
							Boolean.TRUE);
		  }
        	// The same session map is put back on the request, so the page shows the toggled state
        	// on this render.
        	request.setAttribute(UI_FIELD_DETAILS_ERROR_MSG,errorData);
		}
		
		
		
	
	}

	
    /**
     *   Records the given error message, with the given additional message details
     *   @param request The request for which the message has been generated.
     *   @param errMsgtitle title of the error to be recorded
     *   @param errMsgLongDesc detailed description of the error to be recorded
     *   @param params Values to fill up the message if any.
     */
    public void addErrorMsg(HttpServletRequest request,
    						String errMsgtitle,
    						String errMsgLongDesc,
    						String[] params)
    {
    	addItemizedMessage(request,
						   errMsgtitle,
						   errMsgLongDesc,
						   params,
						   "error");
    }

    /**
     *   Records the given warning message, with the additional message details
     *   @param request The request for which the message has been generated.
     *   @param warningMsgtitle title of the warning to be recorded
     *   @param warningMsgLongDesc detailed description of the warning to be recorded
	 *   @param params Values to fill up the message if any.
     */
	public void addWarningMsg(HttpServletRequest request,
									 String warningMsgtitle,
									 String warningMsgLongDesc,
									 String[] params)
	{
		addItemizedMessage(request,
							  warningMsgtitle,
							  warningMsgLongDesc,
							  params,
							  "warning");
	}
   /**
    *   Records the given info message, with the additional message details
    *   @param request The request for which the message has been generated.
    *   @param infoMsgtitle title of the info to be recorded
    *   @param infoMsgLongDesc detailed description of the info to be recorded
    *   @param params Values to fill up the message if any.
    */
   public void addInfoMsg(HttpServletRequest request,
   								 String infoMsgtitle,
   								 String infoMsgLongDesc,
   								 String[] params)
   {
	   addItemizedMessage(request,
						  infoMsgtitle,
						  infoMsgLongDesc,
						  params,
						  "info");
   }

    /**
     * Prepares data for Itemized Message for the complete Page, with the additional message details.
     * create the maps if does not already exists and add item to the existing list of messages.
     * @param request The Http Request being served.
     * @param messageTitle The title of the message to be displayed.
     * @param messageLongDesc The text of the message to be displayed.
     * @param params Values to fill up the message if any.
     * @param messageType can be "info", "error" or "warning".
     */
	public void addItemizedMessage(HttpServletRequest request,
									String messageTitle,
									String messageLongDesc,
									String[] params,
									String messageType)
	{
		ResourceBundle paRB= DeleteNodeUtil.getResourceBundle(request);
		Object paramsNLS[]=null;
		
		//Handle the Title
		messageTitle = messageTitle==null?"":messageTitle;
		String messageTitleNLS = null;
		try
		{
			messageTitleNLS = paRB.getString(messageTitle);	    	
		} 
		catch (MissingResourceException mre)
		{
			LOGGER.debug("Message not found for ID : " + messageTitle + ". setting titleNLS = title");
			messageTitleNLS = messageTitle;
		}
		
		//Handle the Long Desc		
		messageLongDesc = messageLongDesc==null?"":messageLongDesc;
		String messageLongDescNLS = null;
		try
		{
			messageLongDescNLS = paRB.getString(messageLongDesc);	    	
		} 
		catch (MissingResourceException mre)
		{
			LOGGER.debug("Message not found for ID : " + messageLongDesc + ". setting msgNLS = msg");
			messageLongDescNLS = messageLongDesc;
		}
		
		//Handle the params now
		if(params!=null && params.length>0)
		{
			// Each parameter is also looked up as a bundle key and falls back to its literal text.
			// Null entries are changed to "" in the caller's array.
			paramsNLS=new String[params.length];	
			for(int i=0;i<params.length;i++)
			{
				params[i] = params[i]==null?"":params[i];	
				try
				{
					paramsNLS[i] = paRB.getString(params[i]);	    	
				} 
				catch (MissingResourceException mre)
				{
					LOGGER.debug("Message not found for ID : " + params[i] + ". setting idNLS[i] = ids[i]");
					paramsNLS[i] = params[i];
				}			
				
			}
			// Parameters fill the placeholders of the localized description, for example "Node {0}
			// failed" with {"n1"} becomes "Node n1 failed". Without parameters, the text is not
			// passed through MessageFormat.
			messageLongDescNLS=MessageFormat.format(messageLongDescNLS,paramsNLS);
		}
		
		// Title and description are already localized here, so the lookup in the four-argument
		// overload falls through to the same text unless that text is itself a key.
		addItemizedMessage(request,
						   messageTitleNLS,
						   messageLongDescNLS,
						   messageType);
	} 
	
}//end class DeleteNodeMessageHandler
