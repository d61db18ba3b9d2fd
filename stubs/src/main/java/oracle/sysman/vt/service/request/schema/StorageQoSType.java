// Stand-in for a class of the project's own package vt.service.request.schema (part 291) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.service.request.schema;

public class StorageQoSType {
    public StorageQoSType() {}
}
