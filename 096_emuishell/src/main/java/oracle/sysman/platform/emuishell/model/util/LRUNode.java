package oracle.sysman.platform.emuishell.model.util;

/**
 * Class to represent node in Least Recently Used Cache
 */
public class LRUNode
{
  /**
   * Holder pairing a key with its menu and permission descriptors.
   */
  public Object _menu;
  public Object _permDescriptors;
  public Object _key;

  public LRUNode()
  {
    super();
  }
}
