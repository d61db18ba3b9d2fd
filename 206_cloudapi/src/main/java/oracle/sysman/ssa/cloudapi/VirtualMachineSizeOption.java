/*
 * Describes a virtual machine size choice, CPU count, memory and local storage, as an instance
 * option backed by a BaseInstanceType. An instance is built either from a given type or by looking
 * one up by numeric ID in the SSA request data store; both paths set the type before
 * populateAttributes, which reads it. Attribute lookup and enumeration merge the parent option's
 * attributes with this class's own Attr set, the parent's first.
 */
package oracle.sysman.ssa.cloudapi;

import java.text.MessageFormat;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSARequestDataStore;
import oracle.sysman.emInternalSDK.ssa.request.BaseInstanceType;

public class VirtualMachineSizeOption extends InstanceOption {
  private BaseInstanceType baseInstanceType = null;
  private boolean simple = false;

  /**
   * Sets only the option type; a base instance type must be set before populateAttributes or the
   * getters run, since they dereference it.
   */
  public VirtualMachineSizeOption() {
    super();
    setType(Type.virtual_machine_size);
  }

  /**
   * 
   * @param type
   *          backing storage object.
   * @param simplify
   *          is true if conversion is meant to return simple pojo instance, else false.
   */
  public VirtualMachineSizeOption(
      BaseInstanceType type,
      boolean simplify) {
    super();
    setType(Type.virtual_machine_size);
    setBaseInstanceType(type);
    simple = simplify;
    populateAttributes(simple);
  }

  /**
   * Constructor to return a Virtual_Machine_Size option for the instance type with the given id
   * 
   * @param id
   */
  VirtualMachineSizeOption(int id) throws RestServletException {
    super();
    setType(Type.virtual_machine_size);
    try {
      // Any exception from the lookup becomes 500 with its message; a missing type becomes 400
      // naming the ID.
      baseInstanceType = SSARequestDataStore.getInstanceTypeById(id);
    } catch (Exception exception) {
      String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627"), exception.getMessage());
      throw new RestServletException(HttpConstant.Code.C500, errMsg);
    }

    if (baseInstanceType == null) {
      String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-48"), "" + id);
      throw new RestServletException(HttpConstant.Code.C400, errMsg);
    } else {
      setBaseInstanceType(baseInstanceType);
      // simple is still false on this path, so the full attributes, including id, are populated.
      populateAttributes(simple);
    }
  }

  public Object getAttributeValue(String attributeName) {
    // The parent's attribute class is tried first; this class's Attr set is consulted only when
    // the parent yields null.
    Object obj = getAttributeValue(attributeName, super.getAttributeClass());

    if (obj == null) {
      obj = getAttributeValue(attributeName, getAttributeClass());
    }

    return obj;
  }

  protected Object[] getAttributeValues() {
    Object[] parent = super.getAttributeValues();
    Object[] self = Attr.values();
    // Example: a parent set of n values plus the four own constants gives n+4 entries, with the
    // own ones starting at index n.
    Object[] combine = new Object[parent.length + self.length];
    System.arraycopy(parent, 0, combine, 0, parent.length);
    System.arraycopy(self, 0, combine, parent.length, self.length);
    return combine;
  }

  protected Class getAttributeClass() {
    return Attr.class;
  }

  void setBaseInstanceType(BaseInstanceType type) {
    this.baseInstanceType = type;
  }

  protected String getId() {
    // Concatenation with the empty string turns the instance type's ID into text.
    return "" + this.baseInstanceType.getId();
  }

  protected String getName() {
    return this.baseInstanceType.getName();
  }

  protected String getDescription() {
    return this.baseInstanceType.getDescription();
  }

  protected void populateAttributes(boolean simplify) {
    super.populateBasicAttributes(simplify);

    // CPU, memory and local storage are stored as boxed numbers in both forms; id is added only in
    // the full form.
    attributeToValue.put(Attr.cpu, new Integer(this.baseInstanceType.getCpuCount()));
    attributeToValue.put(Attr.memory, new Integer(this.baseInstanceType.getMemory()));
    attributeToValue.put(Attr.local_storage, new Long(this.baseInstanceType.getLocalStorage()));
    if (!simplify) {
      attributeToValue.put(Attr.id, getId());
    }
  }

  enum Attr {
    memory,
    cpu,
    local_storage,
    id
  };
}
