// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oats.client.controller;

public class ITrigger extends oracle.oats.client.controller.IterationTrigger {
    public ITrigger() {}
    public java.lang.Object getTriggerType() { return null; }
    public static class TriggerType {
        public static final java.lang.Object AFTER_ITERATION = null;
        public TriggerType() {}
    }
}
