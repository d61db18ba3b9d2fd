/*
 * Turns an OVF startup section into a list of start-up elements, one per item, kept in the order
 * the items appear. Each element copies the item's order, delays and actions and resolves its node
 * by id among the owning collection's children. compareTo lets callers sort the elements by order
 * value.
 */
package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import java.util.LinkedList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.StartUpOrder;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemCollection;

import org.dmtf.schemas.ovf.envelope._1.StartupSectionType;

/**
 * Instances of class <code>StartUpOrderImpl</code> are representing {@link StartupSectionType} XML elements. 
 * They are referenced by {@link VirtualSystemCollectionImpl} instances.
 * @see NodeImpl
 * @see VirtualSystemImpl
 * @see StartupSectionType
 */
public class StartUpOrderImpl implements StartUpOrder
{

  static final long serialVersionUID = 3469751299771987413L;

  /**
   * A non-static inner class, so each element also holds a reference to the StartUpOrderImpl that
   * created it.
   */
  public class StartUpElementImpl implements StartUpElement, Comparable
  {
    private Node    node;
    private Integer order;
    private Integer startDelay;
    private String  startAction;
    private Integer stopDelay;
    private String  stopAction;

    public Node getNode()
    {
      return node;
    }

    public Integer getOrder()
    {
      return order;
    }

    public Integer getStartDelay()
    {
      return startDelay;
    }

    public String getStartAction()
    {
      return startAction;
    }

    public Integer getStopDelay()
    {
      return stopDelay;
    }

    public String getStopAction()
    {
      return stopAction;
    }

    public void fromJaxbObject(StartupSectionType.Item item, VirtualSystemCollection vsc)
    {
      order = item.getOrder();
      startAction = item.getStartAction();
      stopAction = item.getStopAction();
      startDelay = item.getStartDelay();
      stopDelay = item.getStopDelay();
      // Resolved through getSubNode, so the collection's children must be parsed first; an id with
      // no matching child leaves node null.
      node = vsc.getSubNode(item.getId());
    }

    /**
     * Casts its argument, so comparing with any other type throws ClassCastException, and a null
     * order throws too. Example: orders 2 and 5 give a negative result, putting 2 first.
     */
    @Override
    public int compareTo(Object o)
    {
      StartUpElementImpl obj = (StartUpElementImpl) o;
      return order.compareTo(obj.getOrder());
    }
  }

  private List<StartUpElement> elements;

  public List<StartUpElement> getElements()
  {
    return elements;
  }

  public void fromJaxbObject(StartupSectionType startUpSection, VirtualSystemCollection vsc)
  {
    List<StartupSectionType.Item> itemsList = startUpSection.getItem();

    // With an empty item list elements stays null, not an empty list.
    if (itemsList != null & (itemsList.size() != 0))
    {
      elements = new LinkedList<StartUpElement>();
      for (StartupSectionType.Item item : itemsList)
      {
        StartUpElementImpl elemImpl = new StartUpElementImpl();
        elemImpl.fromJaxbObject(item, vsc);
        elements.add(elemImpl);
      }
    }
  }
}
