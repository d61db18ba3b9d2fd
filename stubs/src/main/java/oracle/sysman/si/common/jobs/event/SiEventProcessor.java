// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.common.jobs.event;

public interface SiEventProcessor {
    default void postProcessEvents(java.util.List<oracle.sysman.si.common.jobs.event.SiTargetEvent> evts, oracle.sysman.si.common.jobs.event.SiEventProcessContext ctx) {}
    default void preProcessEvents(java.util.List<oracle.sysman.si.common.jobs.event.SiTargetEvent> evts, oracle.sysman.si.common.jobs.event.SiEventProcessContext ctx) {}
    default void processEvent(oracle.sysman.si.common.jobs.event.SiTargetEvent evt, oracle.sysman.si.common.jobs.event.SiEventProcessContext ctx) {}
    default void virtLog(oracle.sysman.si.common.jobs.event.SiEventProcessContext ctx, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4, java.lang.String a5, java.lang.String srcEntityType, java.lang.String a7) {}
}
