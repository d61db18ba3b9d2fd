package oracle.sysman.gcagent.metadata.impl.collection;

public class CollectionItemException extends RuntimeException {
  private String collectionItemName;

  public String getCollectionItemName() {
    return collectionItemName;
  }
}
