/*
 * Represents one prerequisite check result: a name, a value, a failed flag, an error message and a
 * recommendation message. parseDiscoveryMessages turns an XML report into a list of failed
 * entries, one for each Message element that has a non-empty Problem. The two filter methods then
 * split such a list using flags on each entry's error message. Entries with getIsError go to the
 * critical list, and entries with getIsWarn or getIsInfo go to the non-critical list. Entries that
 * are not failed go to neither list.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.TextUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Prereq
{
  private String name;
  private String value;
  /**
   * Starts false. Within this class, only parseDiscoveryMessages sets it to true, and both filters
   * drop entries where it stays false.
   */
  private boolean failed = false;
  private DbmDiscoveryMessage error;
  private DbmDiscoveryMessage recommendation;
  private static Logger m_log = Logger.getLogger(Prereq.class);
  
  /**
   * Leaves error and recommendation null, so an instance built this way cannot be passed to the
   * filters, which call methods on getError().
   */
  public Prereq()
  {
    name = "";
    value = "";
    failed=false;
  }

  
  /**
   * The value starts empty and failed starts false, so callers set failed separately, as
   * parseDiscoveryMessages does right after construction.
   */
  public Prereq(String name, DbmDiscoveryMessage err, DbmDiscoveryMessage rec)
  {
    this.name = name;
    this.value = "";
    this.failed = false;
    this.error=err;
    this.recommendation=rec;
  }
  
  public void setName(String name)
  {
    this.name = name;
  }


  public String getName()
  {
    return name;
  }


  public void setValue(String value)
  {
    this.value = value;
  }


  public String getValue()
  {
    return value;
  }


  public void setFailed(boolean failed)
  {
    this.failed = failed;
  }


  public boolean isFailed()
  {
    return failed;
  }


  public void setError(DbmDiscoveryMessage error)
  {
    this.error = error;
  }


  public DbmDiscoveryMessage getError()
  {
    return error;
  }


  public void setRecommendation(DbmDiscoveryMessage recommendation)
  {
    this.recommendation = recommendation;
  }


  public DbmDiscoveryMessage getRecommendation()
  {
    return recommendation;
  }

  /**
   * Builds a new list and leaves the input unchanged, keeping the input order. An empty input
   * gives an empty result. Every element needs a non-null error because getError() is dereferenced
   * for each one.
   */
  public static List<Prereq> filterCriticalFailed(List<Prereq> list)
  {
    List<Prereq> filteredList=new ArrayList<Prereq>();
    
    for(Prereq p:list)
    {
      if(p.getError().getIsError()&&p.isFailed())
      {
          filteredList.add(p);
      }
    }
    return filteredList;
  }
  /**
   * Keeps failed entries whose error is flagged as warning or info. It has the same non-null-error
   * precondition as filterCriticalFailed.
   */
  public  static List<Prereq> filterNonCriticalFailed(List<Prereq> list)
  {
    List<Prereq> filteredList=new ArrayList<Prereq>();
    
    for(Prereq p:list)
    {
        if((p.getError().getIsWarn()  || p.getError().getIsInfo()) && p.isFailed())
        {
            filteredList.add(p);
        }
    }
    return filteredList;
  }
  
  /**
   * Returns an empty list when the string is not well-formed XML or the XPath step fails, because
   * parsing and evaluation both finish before the loop adds anything. The caught exception is
   * logged together with the full input.
   */
  public static List<Prereq> parseDiscoveryMessages(String xmlStr)
  {
    List<Prereq> list = new ArrayList<Prereq>();
    
    DocumentBuilderFactory factory = null;
    DocumentBuilder builder = null;
    XPathFactory xpathFact = null;
    NodeList messageNodes = null;

    try
    {
      factory = DocumentBuilderFactory.newInstance();
      // do not resolve external entities or DTDs
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      factory.setExpandEntityReferences(false);
      builder = factory.newDocumentBuilder();
      Document doc = builder.parse(new InputSource(new StringReader(xmlStr)));

      xpathFact = XPathFactory.newInstance();
      XPath xpath = xpathFact.newXPath();
      // "//Message" matches Message elements at any depth. Unlike the child tags below, this
      // element name is matched case-sensitively.
      XPathExpression exp = xpath.compile("//Message");
      messageNodes = (NodeList) exp.evaluate(doc, XPathConstants.NODESET);
      if (messageNodes == null)
      {
        return list;
      }

      for (int i = 0; i < messageNodes.getLength(); i++)
      {
        Node msg = messageNodes.item(i);
        NodeList childNodes = msg.getChildNodes();
        if (childNodes == null)
        {
          return list;
        }
        
        // These are reset for each message, so a child that is missing gives an empty string
        // rather than the previous message's value.
        String seq="";
        String code="";
        String problem="";
        String solution="";
        String level="";
        
        // If a child tag appears twice in one Message, the later occurrence overwrites the earlier
        // value, so the last one wins.
        for (int j = 0; j < childNodes.getLength(); j++)
        {
          Node child = childNodes.item(j);
          // Tag names match case-insensitively, but the Level text below must be exact upper case.
          // Each field takes only the first child's text, so an empty element such as <Seq/> has
          // no first child and yields an empty string.
          if ("Seq".equalsIgnoreCase(child.getNodeName()))
          {
            seq=child.getFirstChild()==null ? "" : child.getFirstChild().getNodeValue();
          }
          else if ("Code".equalsIgnoreCase(child.getNodeName()))
          {
            code=child.getFirstChild()==null ? "" : child.getFirstChild().getNodeValue();
          }
          else if("Problem".equalsIgnoreCase(child.getNodeName()))
          {
            problem=child.getFirstChild()==null ? "" : child.getFirstChild().getNodeValue();
          }
          else if("Solution".equalsIgnoreCase(child.getNodeName()))
          {
            solution=child.getFirstChild()==null ? "" : child.getFirstChild().getNodeValue();
          }
          else if("Level".equalsIgnoreCase(child.getNodeName()))
          {
            level=child.getFirstChild()==null ? "" : child.getFirstChild().getNodeValue();
          }
        }
        
        DbmDiscoveryMessage probMsg=null;
        DbmDiscoveryMessage rec=null;
        
        // A Level other than WARN, ERROR, INFO or UNKNOWN, or a missing Level, is treated as
        // UNKNOWN.
        if(!TextUtil.isNullOrEmpty(problem))
        {
          if(!TextUtil.isNullOrEmpty(level))
          {
            if("WARN".equals(level))
            {
              probMsg = DbmDiscoveryMessage.getInstance(
                  DbmDiscoveryMessage.MessageType.WARN,
                  problem);
            }
            else if("ERROR".equals(level))
            {
              probMsg = DbmDiscoveryMessage.getInstance(
                  DbmDiscoveryMessage.MessageType.ERROR,
                  problem);
            }
            else if("INFO".equals(level))
            {
              probMsg = DbmDiscoveryMessage.getInstance(
                  DbmDiscoveryMessage.MessageType.INFO,
                  problem);
            }
            else if("UNKNOWN".equals(level))
            {
              probMsg = DbmDiscoveryMessage.getInstance(
                  DbmDiscoveryMessage.MessageType.UNKNOWN,
                  problem);
            }
          }
          if(probMsg == null)
          {
            probMsg = DbmDiscoveryMessage.getInstance(
                DbmDiscoveryMessage.MessageType.UNKNOWN,
                problem);
          }
          // Code and Seq are attached only to the problem message, not to the recommendation.
          probMsg.setCode(code);
          probMsg.setSeq(seq);
          // The Solution text always becomes an INFO recommendation, even when it is an empty
          // string.
          rec = DbmDiscoveryMessage.getInstance(DbmDiscoveryMessage.MessageType.INFO, solution);
          
          // Every parsed entry gets the fixed name "EXAMAN" and is marked failed, so the filters
          // can select it.
          Prereq prereq=new Prereq("EXAMAN", probMsg, rec);
          prereq.setFailed(true);
          list.add(prereq);
        }
      }
    }
    catch( ParserConfigurationException  | SAXException | IOException | XPathExpressionException e)
    {
      m_log.severe("Exception while parsing the xml "+xmlStr+" "+e.getMessage(),e);
    }
    return list;
  }
}
