// Stand-in for a class of the project's own package gcagent.metadata.impl.collection (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl.collection;

public class CollectionManager {
    public CollectionManager() {}
    public oracle.sysman.gcagent.metadata.impl.collection.TargetCollection getActiveTargetColletion(oracle.sysman.emSDK.agent.TargetID targetId) { return new oracle.sysman.gcagent.metadata.impl.collection.TargetCollection(); }
    public static oracle.sysman.gcagent.metadata.impl.collection.CollectionManager getInstance() { return new oracle.sysman.gcagent.metadata.impl.collection.CollectionManager(); }
    public oracle.sysman.gcagent.metadata.impl.collection.RandomGenerator getRandomGenerator() { return new oracle.sysman.gcagent.metadata.impl.collection.RandomGenerator(); }
    public java.lang.String runCollection(oracle.sysman.emSDK.agent.TargetID targetId, java.lang.String collectionItemName, java.util.ArrayList<oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException> mcExceptions) throws oracle.sysman.gcagent.upload.UploadException, oracle.sysman.gcagent.metadata.impl.collection.CollectionManagerException { return null; }
    public java.lang.String runCollection(oracle.sysman.emSDK.agent.TargetID targetId, java.lang.String collectionItemName, int timeout, java.util.concurrent.TimeUnit a3, java.util.ArrayList<oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException> mcExceptions) throws oracle.sysman.gcagent.upload.UploadException, oracle.sysman.gcagent.metadata.impl.collection.CollectionManagerException { return null; }
    public void scheduleCollectionNow(oracle.sysman.emSDK.agent.CollectionID collectionId, boolean a1, boolean allowCache) {}
}
