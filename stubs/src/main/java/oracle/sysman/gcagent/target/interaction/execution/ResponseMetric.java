// Stand-in for a class of the project's own package gcagent.target.interaction.execution (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.target.interaction.execution;

public class ResponseMetric {
    public ResponseMetric() {}
    public static void set(int assignId, java.util.Date a1, java.lang.String trackingKey) {}
}
