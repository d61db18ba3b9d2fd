/*
 * Holds one message for a message box. The message has a type (error, warning, info or
 * confirmation) and text that is either a ready string or a ResourceKey localized with arguments
 * at render time. Optional body items come from a map of text to link, sorted by text and capped
 * at four rows. The exception constructor walks the cause chain for a localized message. Failing
 * that, it falls back to a generic not-localized message carrying the first raw message found.
 */
package oracle.sysman.emgc.provision.ui.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class PageMessageData implements DataObject
{
  public static final MessageType ERROR = new MessageType("error");
  public static final MessageType WARNING = new MessageType("warning");
  public static final MessageType INFO = new MessageType("info");
  public static final MessageType CONFIRMAITON = new MessageType("confirmation");

  private static final String MSG_TYPE_KEY = "messageType";
  private static final String MSG_TEXT_KEY = "message";
  private static final String MSG_BODY_ITEMS_KEY = "bodyItems";


  private final ResourceKey _message;
	private final String _stringMesg;
  private final Object[] _args;
  private final MessageType _type;
  private ListDataObjectList _messageBodyItemList = null;
  private HashMap _bodyItemMap = new HashMap();
  private static int MAX_ITEMS_IN_MESSAGE_BOX = 4;
  private static String MORE_ITEMS_STRING = "more......";
  /**
   * Set only by the String constructor; while false, selectValue localizes _message with _args.
   */
  private boolean isLocalizedMessage = false;

  public PageMessageData(MessageType type, String message)
  {
    if (null == type)
      throw new NullPointerException("type");
    _type = type;
    _stringMesg = message;
    isLocalizedMessage = true;
    _message = null;
    _args = null;
  }

	public PageMessageData(MessageType type, ResourceKey msgKey, Object[] args)
	{
	  if (null == type)
	    throw new NullPointerException("type");
	  if (null == msgKey)
	    throw new NullPointerException("msgKey");
	  _type = type;
	  _message = msgKey;
    _args = args;
    _stringMesg = null;
	}

  public PageMessageData(MessageType type, ResourceKey msgKey, Object[] args, HashMap messageBodyItems)
   {
     this(type, msgKey, args);
     setBodyItemList(messageBodyItems);
   }
  
  public HashMap getBodyItemsMap()
  {
    return _bodyItemMap;
  }
  
  public void setBodyItemList(HashMap messageBodyItems)
  {
    // A null or empty map changes nothing and leaves the earlier map and list in place; a
    // non-empty map replaces both.
    if(null != messageBodyItems && !messageBodyItems.isEmpty())
    {
      _bodyItemMap = messageBodyItems;
      
      // With more than four entries, only the first three sorted keys are shown plus a row with
      // the more string, so six entries give four rows; exactly four entries are all shown.
      if(messageBodyItems.size() > MAX_ITEMS_IN_MESSAGE_BOX)
      {
        setBodyItemList(messageBodyItems, MAX_ITEMS_IN_MESSAGE_BOX -1);
        DictionaryData last = new DictionaryData();
        last.put("text", MORE_ITEMS_STRING );
        _messageBodyItemList.addItem(last);
      }
      else
      {
        setBodyItemList(messageBodyItems, MAX_ITEMS_IN_MESSAGE_BOX);
      }
    }
  }
  
  private void setBodyItemList(HashMap messageBodyItems, int maxNumberOfItems)
  {
    _messageBodyItemList = new ListDataObjectList();
    
    // Keys are sorted in natural string order by the TreeSet, so they must be mutually comparable
    // Strings. Each value must be a String or null, and a null value gives a row with no link.
    SortedSet<String> set = new TreeSet<String>(messageBodyItems.keySet());
    Iterator<String> iter = set.iterator();
    
    for(int i = 1 ; iter.hasNext() && i <= maxNumberOfItems; i++)
    {
      Object key;
      DictionaryData aDict = new DictionaryData();
      key = iter.next();
      aDict.put("text", (String)key);
      Object link = messageBodyItems.get(key);
      if(null != link)
      {
        aDict.put("link", (String)link);
      }
      _messageBodyItemList.addItem(aDict);
    }
  }
 
  public PageMessageData(LocalizedException exception)
  {
    if (null == exception)
      throw new NullPointerException("exception");
    
    LocalizedException withMessage = findWithLocalizedMessage(exception);
    
    _type = ERROR;
    _stringMesg = null;

    // Uses the key and arguments of the first LocalizedException in the cause chain that has a
    // key. Otherwise the not-localized message gets one argument: the first non-null getMessage in
    // the chain, or exception.toString() if there is none.
    if (null != withMessage && null != withMessage.getMessageKey())
    {
      _message = withMessage.getMessageKey();
      _args = withMessage.getMessageArguments();
    }
    else
    {
      _message = ProvModelRsrc.MSG_NOT_LOCALIZED;

      String msg = findMessage(exception);
      if (null == msg)
        msg = exception.toString();

      _args = new Object[] {msg};
    }

  }

  public Object selectValue(RenderingContext rc, Object key)
  {
    Locale locale = rc.getLocaleContext().getLocale();

    Object result = null;
    try
    {
      if (MSG_TYPE_KEY.equals(key))
      {
        result = _type.toString();
      }
      else if (MSG_TEXT_KEY.equals(key))
      {
        // A ready string is returned as is; otherwise the key is localized for the request locale.
        if(isLocalizedMessage)
          result = _stringMesg;
        else
          result = _message.localize(locale, _args);
      }
      else if(MSG_BODY_ITEMS_KEY.equals(key))
      {
        // Stays null until setBodyItemList receives a non-empty map.
        result = _messageBodyItemList;
      }
    }
    catch (Exception err)
    {
      rc.getErrorLog().logError(err);
    }

    return result;
  }

  /**
   * Searches the exception and its cause hierarchy for the first LocalizedException with a ResourceKey.
   * 
   * @param ex The exception to start with
   * @return The first LocalizedException with a ResourceKey or null.
   */
  private static final LocalizedException findWithLocalizedMessage(LocalizedException ex)
  {
    if (null != ex.getMessageKey())
      return ex;

    Throwable cause = ex.getCause();

    // The search stops at the first cause that is not a LocalizedException, even when a deeper
    // cause is one.
    if (null != cause && cause instanceof LocalizedException)
      return findWithLocalizedMessage((LocalizedException)cause);

    return null;
  }
  
  /**
   * Finds the first message string, from the Throwable and its cause hierarchy.
   * 
   * @param ex The exception to start with
   * @return The first message string found or null if no message could be found.
   */
  private static final String findMessage(Throwable ex)
  {
    String msg = ex.getMessage();
    if (null != msg)
      return msg;

    Throwable cause = ex.getCause();
    if (null == cause)
      return null;

    return findMessage(cause);
  }
  
  public static class MessageType
  {
    private String _msgType;
    
    /**
     * The private constructor limits message types to the four constants; the string is the
     * renderer's message type name, returned by toString.
     */
    private MessageType(String uixMessageType)
    {
      _msgType = uixMessageType;
    }

    public final String toString()
    {
      return _msgType;
    }
  }
}
