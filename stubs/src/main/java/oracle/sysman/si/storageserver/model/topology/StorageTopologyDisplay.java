// Stand-in for a class of the project's own package si.storageserver.model.topology (part 181) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.storageserver.model.topology;

public class StorageTopologyDisplay {
    public static final oracle.sysman.si.storageserver.model.topology.StorageTopologyDisplay LUNANDVOL = new oracle.sysman.si.storageserver.model.topology.StorageTopologyDisplay();
    public StorageTopologyDisplay() {}
}
