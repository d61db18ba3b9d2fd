// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses the localizable messages of a request exception, answered by position.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class LocalizedMsgs {
    private final java.util.List<?> msgs;
    public LocalizedMsgs() { this(new java.util.ArrayList<>()); }
    LocalizedMsgs(java.util.List<?> msgs) { this.msgs = msgs; }
    public java.lang.Object get(int index) { return msgs.get(index); }
}
