// Stand-in for a class of the project's own package si.core.utils.agent.pojo.store (part 158) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.store;

public class FetchletExceptionData {
    public FetchletExceptionData() {}
    public FetchletExceptionData(oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException a0) {}
    public oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException toFetchletException() { return new oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException(); }
}
