// Stand-in for a class of the project's own package fmw.provisioning.model.prov.soa.state (part 047) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.prov.soa.state;

public class SoaTokensState {
    public SoaTokensState() {}
    public void populateSelectedEntity() {}
    public java.lang.Object prepareSwlibSelector() { return null; }
}
