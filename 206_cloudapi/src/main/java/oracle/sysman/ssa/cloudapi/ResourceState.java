/*
 * Holds a resource's state, optional progress and message list in one map keyed by a private enum,
 * and exposes them by attribute name for JSON output. The state is stored as its enum name and
 * parsed back by getState, which drives getProbableResponseCode's choice between 200 and 500 for
 * an HTTP method. The static factory turns a request summary's status into a State plus one
 * localized message. The map is the only state the methods share.
 */
package oracle.sysman.ssa.cloudapi;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.ssa.cloudapi.json.Jsonable;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;

//
// The state information for a Resource.  
//
// The attribute names in the JSON output MUST match those in Attr enum below
//
class ResourceState implements Jsonable
{
  
  
  /**
   * Holds only attributes that have been set; the constructor guarantees state is present. Values
   * are a String for state, an Integer for progress and a List of MessageResource for messages.
   */
  private Map<Attr, Object> attributeToValue = new HashMap<>();
      
  // The attributes of the resource state
  private enum Attr {
      /**
       * These constant names are the attribute names returned by presentAttributes and accepted by
       * getAttributeValue, so renaming one changes the JSON name.
       */
      state, progress, messages;
  }

  // list of valid states, for reference
  enum State { INITIATED, CREATING, CREATED, DESTROYING,  DESTROYED, OBSOLETE, UNKNOWN, EXCEPTION, READY }

  
  public List<String> presentAttributes() {
    List<String> presented = new ArrayList<>();
    // Walks the enum in declaration order, so names come out as state, progress, messages,
    // skipping any not yet set.
    for (Attr attr : Attr.values()) {
      if (attributeToValue.containsKey(attr))
        presented.add(attr.toString());
    }
    return presented;
  }
  
  // Return values for a specific attribute
  public Object getAttributeValue(String attributeName) {
    if (attributeName == null) return null;
    Attr attr = null;
    // Exceptions are arriving here for unknown enums
    try {
        // The lookup is case-sensitive: "State" or an unknown name throws, is swallowed, and the
        // method returns null.
        attr = Enum.valueOf(Attr.class, attributeName);
    } catch (IllegalArgumentException e) {
        // We can ignore as the enum has not been found
    }
    if (attr == null) return null;
    
    return attributeToValue.get(attr);  
  }
  
  // A State MUST be provided
  ResourceState(State state) {
      if (state == null) throw new IllegalArgumentException("Resource State cannot be null");
      // Stored as the name string rather than the enum so it is emitted as text; getState converts
      // it back.
      attributeToValue.put(Attr.state, state.toString());
  }
  
  State getState()
  {
    String stateValue=(String)attributeToValue.get(Attr.state);
    // Both the constructor and setState reject null and store a State name, so the stored value
    // always parses back here.
    return Enum.valueOf(State.class, stateValue);
  }
  
  void setState(State state) {
      if (state == null) throw new IllegalArgumentException("Resource State cannot be null");
      attributeToValue.put(Attr.state, state.toString());
  }
  
  void setProgress(int number) {
      attributeToValue.put(Attr.progress, new Integer(number));
  }
  
  void setMessages(List<MessageResource> messages)  {
      // Replaces any earlier list; later addAll and addMessage calls append into the list passed
      // here.
      attributeToValue.put(Attr.messages, messages);
  }
  
  void addAll(List<MessageResource> list) {
      // Creates the list on first use, so the messages attribute stays absent until something is
      // added.
      List<MessageResource> messages = (List)attributeToValue.get(Attr.messages);
      if (messages == null) {
          messages = new ArrayList<>();
          attributeToValue.put(Attr.messages, messages);
      }
      messages.addAll(list);
  }

  
  void addMessage(MessageResource message) {
      List<MessageResource> messages = (List)attributeToValue.get(Attr.messages);
      if (messages == null) {
          messages = new ArrayList<>();
          attributeToValue.put(Attr.messages, messages);
      }
      messages.add(message);
  }
  
  /**
   * A READY state or a null method gives 200. Otherwise each method has allowed states, e.g.
   * CREATING with PUT gives 500 but with POST gives 200. Methods not named in the switch keep 200.
   */
  HttpConstant.Code getProbableResponseCode(HttpConstant.Method method)
  {
    HttpConstant.Code code=HttpConstant.Code.C200;
    State resourceState=getState();
    if(resourceState==null||resourceState==State.READY) return code;
    if(method==null) return code;
    switch(method)
    {
      case PUT:
        if(resourceState!=State.INITIATED)
          code=HttpConstant.Code.C500;
        break;
      case POST:
        if((resourceState!=State.CREATING)&&(resourceState!=State.CREATED)) code=HttpConstant.Code.C500;
        break;
      case DELETE:
        if((resourceState!=State.DESTROYING)&&(resourceState!=State.DESTROYED)&&(resourceState!=State.OBSOLETE))
          code=HttpConstant.Code.C500;
        break;
    }
    return code;
  }
  
  /**
   * Maps each request status to a State and a bundle message formatted with the request id, e.g.
   * SCHEDULED becomes INITIATED with a message that also carries the start job GUID.
   */
  static ResourceState getResourceStateBasedOnRequestSummary(RequestSummary summary) throws RestServletException {
    ResourceBundle _ssaBundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg"); 

    State state = null;
    Request.RequestStatus requestStatus = summary.getStatus();
    String requestIdString = summary.getRequestId().toString();
    String startJobId = summary.getStartJobGUID();
    String text = null;
    switch (requestStatus) {
      case INCOMPLETE: state = State.UNKNOWN;
                       text = MessageFormat.format(_ssaBundle.getString("EM-03627-34"),requestIdString);
                       break;
      case SCHEDULING: state = State.INITIATED;
                       text = MessageFormat.format(_ssaBundle.getString("EM-03627-37"),requestIdString);
                       break;
      case ERROR_SCHEDULING : state = State.EXCEPTION;
                              text = MessageFormat.format(_ssaBundle.getString("EM-03627-36"),requestIdString);
                              break;
      case SCHEDULED : state = State.INITIATED;
                       text = MessageFormat.format(_ssaBundle.getString("EM-03627-35"),requestIdString, startJobId);
                       break;
      case CANCELED : state = State.OBSOLETE;
                      text = MessageFormat.format(_ssaBundle.getString("EM-03627-38"),requestIdString);
                      break;
      case EXECUTING : state = State.CREATING;
                       text = MessageFormat.format(_ssaBundle.getString("EM-03627-39"),requestIdString, startJobId);
                       break;
      case EXECUTION_ERROR : state = State.EXCEPTION;
                             text = MessageFormat.format(_ssaBundle.getString("EM-03627-40"),requestIdString);
                             break;
      case PARTIAL_SUCCEEDED : state = State.EXCEPTION;
                               text = MessageFormat.format(_ssaBundle.getString("EM-03627-41"),requestIdString);
                               break;
      // No message text is set for SUCCESS, so the returned state still gets a message whose text
      // is null.
      case SUCCESS : state = State.READY;
                     break;
      case ENDING : state = State.DESTROYING;
                    text = MessageFormat.format(_ssaBundle.getString("EM-03627-42"),requestIdString);
                    break;
      case ERROR_ENDING : state = State.EXCEPTION;
                          text = MessageFormat.format(_ssaBundle.getString("EM-03627-43"),requestIdString);                          
                          break;
      case ENDED : state = State.DESTROYED;
                   text = MessageFormat.format(_ssaBundle.getString("EM-03627-44"),requestIdString);                    
                   break;
    }
    // Reached for any status the switch does not list, which is reported as a 500 error rather
    // than returning a state.
    if (state == null) {
        String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-45"),requestIdString);
        throw new RestServletException (HttpConstant.Code.C500, errMsg);
    }

    // Every state returned here carries exactly one message.
    MessageResource message = new MessageResource();
    message.setAttribute(MessageResource.Attr.text, text);
    ResourceState resourceState = new ResourceState(state);
    resourceState.addMessage(message);

    return resourceState;
  }
}
