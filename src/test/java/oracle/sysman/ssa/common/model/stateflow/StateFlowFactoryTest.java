package oracle.sysman.ssa.common.model.stateflow;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlow;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowAccessControl;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowList;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowMetadata;
import oracle.sysman.ssa.common.model.stateflow.api.StateMetadata;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateException;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateFlowException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;

import org.junit.Before;
import org.junit.Test;

public class StateFlowFactoryTest
{
    static final List<String> events = new ArrayList<> ();
    static final Set<String> invalid = new HashSet<> ();

    /** A wizard page: records what the flow asks of it; its validator fails while its id is in {@code invalid}. */
    public static class Page extends State
    {
        public Page (String id, Locale locale)
        {
            super (id, locale);
        }

        @Override
        public StateValidator getValidator ()
        {
            return new StateValidator ()
            {
                public void validate () throws StateValidationException
                {
                    events.add ("validate:" + getStateId ());
                    if (invalid.contains (getStateId ()))
                        throw new StateValidationException (Collections.<StateFlowMessage> emptyList ());
                }

                public void validateSave () throws StateValidationException
                {
                    validate ();
                }
            };
        }

        @Override
        public void saveStateData (StateRuntimeBean bean)
        {
            events.add ("save:" + getStateId ());
        }

        @Override
        public void loadData ()
        {
            events.add ("load:" + getStateId ());
        }

        @Override
        public void loadDataFromProcedure (StateRuntimeBean bean)
        {
        }
    }

    private static StateMetadata state (final String id, final String cls, final boolean skip)
    {
        return new StateMetadata ()
        {
            public String getStateId () { return id; }
            public String getClassName () { return cls; }
            public boolean skipStep () { return skip; }
        };
    }

    private static StateFlowMetadata flow (final String id, final StateMetadata... states)
    {
        return new StateFlowMetadata ()
        {
            public String getFlowId () { return id; }
            public List<StateMetadata> getStateList () { return Arrays.asList (states); }
        };
    }

    private static final String PAGE = Page.class.getName ();

    private static StateFlowList flows (StateFlowMetadata... flows) throws Exception
    {
        return StateFlowFactory.instance ().getStateFlows (Arrays.asList (flows), (ProcedureConfiguration) null,
                                                          Locale.US, new StateFlowAccessControl ());
    }

    @Before
    public void clear ()
    {
        events.clear ();
        invalid.clear ();
    }

    /** A pool-creation wizard: general, members (skipped), credentials, review. */
    @Test
    public void wizardMovesThroughItsStates () throws Exception
    {
        StateFlow f = flows (flow ("dbpool", state ("general", PAGE, false), state ("members", PAGE, true),
                                   state ("creds", PAGE, false), state ("review", PAGE, false))).getStateFlow ("DBPOOL");
        assertEquals ("general", f.getCurrentState ().getStateId ());
        assertNull (f.getPreviousState ());

        assertEquals ("creds", f.moveToNextState ().getStateId ());
        assertEquals (Arrays.asList ("validate:general", "save:general", "load:creds"), events);

        invalid.add ("creds");
        try
        {
            f.moveToNextState ();
            fail ("invalid page passed");
        }
        catch (StateValidationException expected)
        {
        }
        assertEquals ("creds", f.getCurrentState ().getStateId ());

        invalid.clear ();
        assertEquals ("review", f.moveToNextState ().getStateId ());
        try
        {
            f.moveToNextState ();
            fail ("moved past the last state");
        }
        catch (InvalidStateException expected)
        {
        }

        assertEquals ("general", f.moveToState ("general").getStateId ());
        try
        {
            f.moveToState ("creds"); // ahead of the current state
            fail ("jumped forward");
        }
        catch (InvalidStateException expected)
        {
        }

        events.clear ();
        f.processSave ();
        assertEquals (Arrays.asList ("validate:general", "save:general"), events);
    }

    /** With moves past the current state allowed, the wizard goes to its last state by id. */
    @Test
    public void wizardGoesToItsLastStateById () throws Exception
    {
        StateFlow f = flows (flow ("dbpool", state ("general", PAGE, false), state ("creds", PAGE, false),
                                   state ("review", PAGE, false))).getStateFlow ("DBPOOL");
        f.setEnablePlusOne (true);
        assertEquals ("review", f.moveToState ("review").getStateId ());
        assertEquals ("review", f.getCurrentState ().getStateId ());
    }

    /** Next on a page whose later pages are all skipped is refused, and the wizard stays on that page. */
    @Test
    public void nextWithOnlySkippedStatesAheadStaysOnThePage () throws Exception
    {
        StateFlow f = flows (flow ("dbpool", state ("general", PAGE, false), state ("members", PAGE, true)))
                          .getStateFlow ("DBPOOL");
        try
        {
            f.moveToNextState ();
            fail ("moved onto a skipped state");
        }
        catch (InvalidStateException expected)
        {
        }
        assertEquals ("general", f.getCurrentState ().getStateId ());
    }

    @Test
    public void statesWithTheSameIdAreSharedAcrossFlows () throws Exception
    {
        StateFlowList list = flows (flow ("a", state ("general", PAGE, false), state ("x", PAGE, false)),
                                    flow ("b", state ("general", PAGE, false), state ("y", PAGE, false)));
        assertSame (list.getStateFlow ("a").getState ("general"), list.getStateFlow ("b").getState ("general"));
        assertSame (list.getStatePool ().getState ("general"), list.getStateFlow ("a").getCurrentState ());
    }

    @Test
    public void badFlowDefinitionsAreRejected () throws Exception
    {
        expectInvalidState (flow ("f", state ("s", PAGE, false), state ("s", PAGE, false)));
        expectInvalidState (flow ("f", state ("s", "no.such.StateClass", false)));
        expectInvalidState (flow ("f", state ("s", String.class.getName (), false)));
        expectInvalidState (flow ("f", state (null, PAGE, false)));
        try
        {
            flows ();
            fail ("empty flow list accepted");
        }
        catch (InvalidStateFlowException expected)
        {
        }
        try
        {
            flows (flow ("f", state ("s", PAGE, false))).getStateFlow ("other");
            fail ("unknown flow found");
        }
        catch (InvalidStateFlowException expected)
        {
        }
    }

    private static void expectInvalidState (StateFlowMetadata f) throws Exception
    {
        try
        {
            flows (f);
            fail ("bad flow accepted");
        }
        catch (InvalidStateException expected)
        {
        }
    }
}
