package oracle.sysman.gcagent.metadata.impl.collection;

import java.util.HashMap;
import java.util.Map;

public class TargetCollection {
  private Map<String, CollectionItem> collectionItems = new HashMap<String, CollectionItem>();

  /**
   * @return the collection item of the given name, or null if the target's collection has none
   */
  public CollectionItem getCollectionItem(String name) {
    return collectionItems.get(name);
  }
}
