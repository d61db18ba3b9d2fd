// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.expr.javacc;

public class ComputeExpr {
    public ComputeExpr() {}
    public ComputeExpr(java.io.Reader r) {}
    public java.lang.Object ComputeExpressionValue(oracle.sysman.gcagent.target.expr.ExpressionEngine.AgentExpressionEngineFactory a0) { return null; }
}
