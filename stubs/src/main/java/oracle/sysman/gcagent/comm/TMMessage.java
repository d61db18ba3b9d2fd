// Stand-in for a class of the project's own package gcagent.comm (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm;

public class TMMessage extends oracle.sysman.gcagent.cxl.TMExchangeExceptionMessage {
    public TMMessage() {}
}
