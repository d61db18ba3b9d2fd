// Stand-in for a class of the project's own package sdkImpl.paf.core.schema (part 140) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.paf.core.schema;

public class StatusDetails {
    public StatusDetails() {}
}
