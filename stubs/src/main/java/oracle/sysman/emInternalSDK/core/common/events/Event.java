// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.common.events;

public class Event {
    public Event() {}
    public void addCategory(java.lang.String a0) {}
    public void setClassSpecificStrAttrib(java.lang.String a0, java.lang.String a1) {}
}
