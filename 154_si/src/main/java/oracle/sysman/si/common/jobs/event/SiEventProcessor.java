package oracle.sysman.si.common.jobs.event;

import java.util.List;

public interface SiEventProcessor {
    void preProcessEvents(List<SiTargetEvent> evts, SiEventProcessContext ctx);

    void processEvent(SiTargetEvent evt, SiEventProcessContext ctx);

    void postProcessEvents(List<SiTargetEvent> evts, SiEventProcessContext ctx);
}
