/*
 * Builds a collection node from an OVF virtual system collection. The base class first fills id,
 * name, EULAs and products with the collection flag set. Child content elements are then turned,
 * recursively, into nested collections or virtual systems, and finally startup and affinity
 * sections are parsed. That order is required because both section parsers receive this collection
 * and resolve node ids through getSubNode, which searches childNodes.
 */
package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import com.oracle.schemas.ovm.ovf._1.AffinitySectionType;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBElement;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.StartUpOrder;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemCollection;

import org.dmtf.schemas.ovf.envelope._1.ContentType;
import org.dmtf.schemas.ovf.envelope._1.SectionType;
import org.dmtf.schemas.ovf.envelope._1.StartupSectionType;
import org.dmtf.schemas.ovf.envelope._1.VirtualSystemCollectionType;
import org.dmtf.schemas.ovf.envelope._1.VirtualSystemType;

/**
 * Instances of class <code>VirtualSystemCollectionImpl</code> are representing {@link VirtualSystemCollectionType}
 * XML elements. They contain a list of child virtual system nodes. Each node in the list can either be a
 * Virtual System Element - instance of {@link VirtualSystemImpl} or VirtualSystemCollection - instance
 * of {@link VirtualSystemCollection}. Virtual System Element instances however do not contain other Nodes.
 * If Affinity Rules are present as well as Startup Order sequence then they are applied as intra-containment
 * relationship rules with respect to this instance. Virtual System Collection references
 * {@link VirtualSystemCollectionImpl} instances.
 * @see NodeImpl
 * @see VirtualSystemImpl
 * @see VirtualSystemCollectionType
 */
public class VirtualSystemCollectionImpl extends NodeImpl implements VirtualSystemCollection
{
  static final long        serialVersionUID          = -4778536621135315724L;

  // Class Members
  private static final String ovf_startup_section      = "org.dmtf.schemas.ovf.envelope._1.StartupSectionType";
  private static final String ovm_ext_affinity_section = "com.oracle.schemas.ovm.ovf._1.AffinitySectionType";

  // Instance Members

  private StartUpOrder         startUpOrder;

  private List<Node>           childNodes;
  private List<AffinityRule>   affinityRules;


  @Override
  public StartUpOrder getStartUpOrder()
  {
    return startUpOrder;
  }
  
  
  @Override
  public List<Node> getChildNodes()
  {
    return childNodes;
  }
  

  @Override
  public List<AffinityRule> getAffinityRules()
  {
    return affinityRules;
  }

  @Override
  public Node getSubNode(String nodeID)
  {
    // Linear search that returns the first child with a matching id, skips null entries and
    // returns null when none matches. childNodes is null until fromJaxbObject runs, so calling
    // this earlier throws NullPointerException.
    for(Node node: childNodes)
    {
      if( (null != node) && node.getId().equals(nodeID))
      {
        return node;
      }
    }
    return null;
  }

  /**
   * A later startup section replaces the order built from an earlier one.
   */
  void setStartUpOrder_jaxb(StartupSectionType startUpSection)
  {
    StartUpOrderImpl startUpImpl = new StartUpOrderImpl();
    startUpImpl.fromJaxbObject(startUpSection, this);
    startUpOrder = startUpImpl;
  }

  /**
   * Only anti-affinity relations are read. affinityRules stays null when there are none, and a
   * later section replaces the list built from an earlier one.
   */
  void setAffinityRules_jaxb(AffinitySectionType affinitySection)
  {
    List<AffinitySectionType.AntiAffinityRelation> rulesList = affinitySection.getAntiAffinityRelation();
    if (rulesList != null && (rulesList.size() != 0))
    {
      affinityRules = new LinkedList<AffinityRule>();      
      for (AffinitySectionType.AntiAffinityRelation rule : rulesList)
      {
        AffinityRuleImpl ruleImpl = new AffinityRuleImpl();
        ruleImpl.fromJaxbObject(rule, this);
        affinityRules.add(ruleImpl);
      }
    }
  }

  void fromJaxbObject(VirtualSystemCollectionType content, Assembly ass)
  {
    super.fromJaxbObject(content, ass, true);
    
    // Created unconditionally, so after parsing childNodes is an empty list rather than null even
    // for a collection with no content.
    childNodes = new LinkedList<Node>();
    List<JAXBElement<? extends ContentType>> listNodes = content.getContent();
    if (listNodes != null && (listNodes.size() != 0))
    {
      for (JAXBElement<? extends ContentType> contentType : listNodes)
      {
        String clsName = contentType.getValue().getClass().getName();
        // Children are chosen by exact class name; content of any other type is skipped and does
        // not appear in childNodes.
        if (clsName.equals("org.dmtf.schemas.ovf.envelope._1.VirtualSystemCollectionType"))
        {
          VirtualSystemCollectionImpl vscImpl = new VirtualSystemCollectionImpl();
          vscImpl.fromJaxbObject((VirtualSystemCollectionType) contentType.getValue(), ass);
          childNodes.add(vscImpl);
        }
        else if (clsName.equals("org.dmtf.schemas.ovf.envelope._1.VirtualSystemType"))
        {
          VirtualSystemImpl vsImpl = new VirtualSystemImpl();
          vsImpl.fromJaxbObject((VirtualSystemType) contentType.getValue(), ass);
          childNodes.add(vsImpl);
        }
      }      
    }

    // The base class already walked this same section list for EULA and product sections; this
    // pass only picks up startup and affinity sections and ignores the rest.
    List<JAXBElement<? extends SectionType>> sections = content.getSection();

    for (JAXBElement<? extends SectionType> o : sections)
    {
      SectionType section = o.getValue();
      String clsName = section.getClass().getName();
      if (clsName.equals(ovf_startup_section))
      {
        setStartUpOrder_jaxb((StartupSectionType) section);
      }
      else if (clsName.equals(ovm_ext_affinity_section))
      {
        setAffinityRules_jaxb((AffinitySectionType) section);
      }
    }


  }

}
