// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.model.binding;

public class EventDispatcher {
    public EventDispatcher() {}
    public void processContextualEvents() {}
    public void queueEvent(oracle.adf.model.events.EventProducer actionBnd, java.lang.Object payLoad) {}
}
