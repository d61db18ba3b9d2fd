/*
 * Builds one PatchPlanInfo from a SAX stream. A result element creates it with its returnCode
 * attribute, and the text of each message, plan_id or type element is buffered and copied into it
 * when that element closes. elementText is the state the callbacks share, and it is non-null only
 * from one of those three start tags to the next end tag. A result element must open before any of
 * the text elements, since endElement writes into patchPlanInfo.
 */
package oracle.sysman.emmos.mos.model.patch.plan;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

public class PatchPlanInfoHandler
  extends DefaultHandler2
  {
    /** element result */
    private static final String ELEMENT_RESULT = "result"; //$NON-NLS-1$
    /** element message */
    private static final String ELEMENT_MESSAGE = "message"; //$NON-NLS-1$
    /** element plan_id */
    private static final String ELEMENT_PLAN_ID = "plan_id"; //$NON-NLS-1$
    /** element type */
    private static final String ELEMENT_TYPE = "type"; //$NON-NLS-1$
    /** attribute returnCode */
    private static final String ATTR_RETURN_CODE = "returnCode"; //$NON-NLS-1$
    /** element text as we parse along the way */
    protected StringBuilder elementText;
    /** object which encapsulates the patch plan information as we find it */
    protected PatchPlanInfo patchPlanInfo;

    @Override
    public void startElement (String uri,
                              String localName,
                              String qName,
                              Attributes attributes)
      throws SAXException
    {
      if (ELEMENT_RESULT.equals (localName))
        startResultElement (attributes);
      if (ELEMENT_MESSAGE.equals (localName))
        startMessageElement ();
      if (ELEMENT_PLAN_ID.equals (localName))
        startPlanIdElement ();
      if (ELEMENT_TYPE.equals (localName))
        startTypeElement ();
    }

    /**
     * SAX may split one text node across several calls, so chunks are appended rather than
     * assigned; text outside the tracked elements is dropped while the buffer is null.
     */
    @Override
    public void characters (final char[] ch,
                            final int start,
                            final int length)
      throws SAXException
    {
      if (elementText!=null)
        elementText.append (ch, start, length);
    }

    /**
     * Clearing the buffer on every end tag, tracked or not, keeps later text out of a value that
     * is already finished.
     */
    @Override
    public void endElement (final String uri,
                            final String localName,
                            final String qName)
    {
      if (ELEMENT_MESSAGE.equals (localName))
        patchPlanInfo.setMessage (elementText.toString ());
      if (ELEMENT_PLAN_ID.equals (localName))
        patchPlanInfo.setPlanId (elementText.toString ());
      if (ELEMENT_TYPE.equals (localName))
        patchPlanInfo.setPlanType (elementText.toString ());
      elementText = null;
    }

    /**
     * Each result element replaces the object, so only the last one survives; a missing returnCode
     * attribute is stored as null.
     */
    private void startResultElement(Attributes attributes)
    {
      patchPlanInfo = new PatchPlanInfo ();
      String value = attributes.getValue(ATTR_RETURN_CODE);
      patchPlanInfo.setReturnCode(value);
    }

    private void startMessageElement()
    {
      elementText = new StringBuilder ();
    }

    private void startPlanIdElement()
    {
      elementText = new StringBuilder ();
    }

    private void startTypeElement()
    {
      elementText = new StringBuilder ();
    }

    /**
     * Null until a result element has been seen.
     */
    public PatchPlanInfo getPatchPlanInfo()
    {
      return patchPlanInfo;
    }
  }
