// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oats.client.controller;

public class IterationTrigger extends oracle.oats.client.controller.TimeTrigger {
    public IterationTrigger() {}
    public java.lang.Object getIterations() { return null; }
}
