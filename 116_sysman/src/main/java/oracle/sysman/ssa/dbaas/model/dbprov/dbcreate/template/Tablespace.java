/*
 * Collects one tablespace's description from template XML element callbacks. startChild takes the
 * tablespace id from a TablespaceAttributes element, appends each datafile id from
 * TablespaceDatafileAttributes elements, and records any element's unit attribute under its local
 * name. endChild stores non-blank character data under the element's local name, skipping elements
 * named "id". The getters return the internal collections themselves, so changes made through them
 * affect this object.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.config.info.IInformationHandler;

import org.xml.sax.Attributes;

public class Tablespace implements IInformationHandler
{
  public static final String  DF_ATTRIBUTES      = "TablespaceDatafileAttributes";
  private String              m_id               = null;
  private ArrayList<String>   dfList             = new ArrayList<String>();
  private HashMap<String,String> m_tablespaceAttributes = new HashMap<String,String>();
  private HashMap<String,String> m_tablespaceUnits   = new HashMap<String,String>();

  @Override
  public void startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    // Tag names match ignoring case; a repeated TablespaceAttributes element overwrites m_id, and
    // one without an id attribute sets it to null.
    if(localName.equalsIgnoreCase("TablespaceAttributes")) {
      m_id = attributes.getValue(TemplateConstants.ID);
    }
    else if (localName.equalsIgnoreCase(DF_ATTRIBUTES)) {
      String name = attributes.getValue(TemplateConstants.ID);
      if(name != null) {
        // datafile addition
        dfList.add(name);
      }
    }
    // Runs for every element, including the two above, so <size unit="MB"> maps "size" to "MB"; a
    // later element with the same name replaces it.
    if(attributes.getValue(TemplateConstants.UNIT)!= null) {
      // measurement unit specified
      m_tablespaceUnits.put(localName, attributes.getValue(TemplateConstants.UNIT));
    }
  }

  @Override
  public void endChild(String uri, String localName, String name, String chData)
  {
    if(localName.equalsIgnoreCase(TemplateConstants.ID)) {
      return;
    }

    // Whitespace-only text is dropped, but kept values are stored untrimmed.
    if(chData != null && chData.trim().length() > 0) {
      // Some data exists for this tag
      m_tablespaceAttributes.put(localName, chData);
    }
  }

  public String getName()
  {
    return m_id;
  }

  public ArrayList<String> getDatafiles()
  {
    return dfList;
  }

  public HashMap<String, String> getTablespaceAttributes()
  {
    return m_tablespaceAttributes;
  }

  public HashMap<String, String> getTablespaceUnits()
  {
    return m_tablespaceUnits;
  }
}
