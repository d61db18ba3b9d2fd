// Stand-in for a class of the project's own package fmw.provisioning.model.partition.profile.impl (part 044) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.partition.profile.impl;

public class FmwPartitionProfileReader extends oracle.sysman.fmw.provisioning.model.profile.impl.BIProfileReader {
    public FmwPartitionProfileReader() {}
    public java.lang.String getPartitionName() { return null; }
}
