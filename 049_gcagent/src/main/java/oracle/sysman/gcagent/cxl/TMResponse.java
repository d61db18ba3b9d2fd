package oracle.sysman.gcagent.cxl;

import oracle.sysman.gcagent.jaxb.cxl.JaxbEntry;
import oracle.sysman.gcagent.jaxb.cxl.ObjectFactory;

/**
 * Base of the responses an agent request action answers with. A response with
 * properties of its own packs them into its entry and unpacks them from it; the
 * base has none.
 */
public class TMResponse
{
  /**
   * Gets the object factory for the entry's JAXB objects.
   *
   * @return the shared object factory
   */
  public ObjectFactory getObjectFactory()
  {
    return CxlUtils.getObjectFactory();
  }

  /**
   * Describes the response's content for logging.
   *
   * @return the content description, empty for a response without properties
   */
  protected String contentString()
  {
    return "";
  }

  /**
   * Packs the response's properties into the entry.
   *
   * @param entry the entry to pack into
   */
  protected void packEntry(JaxbEntry entry)
  {
  }

  /**
   * Unpacks the response's properties from the entry.
   *
   * @param entry the entry to unpack from
   */
  protected void unpackEntry(JaxbEntry entry)
  {
  }
}
