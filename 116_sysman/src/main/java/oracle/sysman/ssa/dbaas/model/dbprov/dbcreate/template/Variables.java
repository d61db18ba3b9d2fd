/*
 * Builds a name-to-value map from Variable elements, reading both from attributes. Character data
 * and end events are ignored, and the getter returns the internal map itself.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template;

import java.util.HashMap;

import oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.config.info.IInformationHandler;

import org.xml.sax.Attributes;

public class Variables implements IInformationHandler
{
  public static final String VARIABLE = "Variable";
  private HashMap<String, String> m_variables = new HashMap<String, String>();

  @Override
  public void startChild(String uri, String localName, String qName, Attributes attributes, String chData)
  {
    if (localName.equalsIgnoreCase(VARIABLE) )
    {
      // A Variable element with no attributes adds nothing.
      if (attributes.getLength() != 0)  // defense
      {
        String name = attributes.getValue(TemplateConstants.NAME);
        String value = attributes.getValue(TemplateConstants.VALUE);
        // An entry needs both attributes; a repeated name keeps the later value.
        if (name != null && value != null) 
        {
          m_variables.put(name, value);
        }
      } 
    }
  }

  @Override
  public void endChild(String uri, String localName, String qName, String chData)
  {
    // DO NOTHING!
  }

  public HashMap<String, String> getVariableMap()
  {
    return m_variables;
  }
}
