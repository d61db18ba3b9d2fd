// Stand-in for a class of the project's own package vt.infrastructure.ui (part 260) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.infrastructure.ui;

public class StorageSummaryMapping {
    public StorageSummaryMapping() {}
}
