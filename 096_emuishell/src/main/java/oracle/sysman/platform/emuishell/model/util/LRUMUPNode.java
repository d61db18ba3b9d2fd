/*
 * Plain holder pairing a key with its MUP registration metadata.
 */
package oracle.sysman.platform.emuishell.model.util;

public class LRUMUPNode {
  public LRUMUPNode() {
    super();
  }
  
  public Object _mup_registration_metadata;
  public Object _key;
}
