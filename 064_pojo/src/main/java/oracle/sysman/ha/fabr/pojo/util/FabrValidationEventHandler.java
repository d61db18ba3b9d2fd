/*
 * Collects JAXB validation errors as text for later reading through getErrors. Each ERROR or
 * FATAL_ERROR event is stored as line, column and message joined by colons, with a position left
 * out when the locator reports a negative value; warnings are not stored. Every event returns
 * false, which tells JAXB to stop at the first one.
 */
package oracle.sysman.ha.fabr.pojo.util;

import java.util.ArrayList;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationEventLocator;

public class FabrValidationEventHandler implements ValidationEventHandler
{
  private ArrayList error_list = new ArrayList();

  public FabrValidationEventHandler()
  {
  }

  /* (non-Javadoc)
   * @see javax.xml.bind.ValidationEventHandler#handleEvent(javax.xml.bind.ValidationEvent)
   */
  @Override
  public boolean handleEvent(ValidationEvent ve)
  {
    if (ve.getSeverity() == ValidationEvent.FATAL_ERROR ||
        ve.getSeverity() == ValidationEvent.ERROR)
    {
      ValidationEventLocator locator = ve.getLocator();
      StringBuffer message = new StringBuffer(locator.getLineNumber() >= 0 ?
          (locator.getLineNumber() + ":") : "");
      message.append(locator.getColumnNumber() >= 0 ? 
          (locator.getColumnNumber() + ":") : "");
      String allMsg = message.append(ve.getMessage()).toString();
      if (allMsg != null)
        error_list.add(allMsg);
    }
  
    return false; // stop processing after any event
  }

  public ArrayList getErrors()
  {
    // Returns the live list, which keeps growing if the same handler is reused.
    return error_list;
  }
}
