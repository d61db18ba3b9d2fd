/*
 * Keeps a registry of named diagnostic events, parsed from a one-line syntax, and tells callers
 * whether an event fires for a given set of key/value pairs. Each name maps to an Event that holds
 * one or more EventInstance objects, each with its own filters, conditions, counters, timers,
 * values and actions. A check runs every instance against the caller's pairs merged with the
 * current diag facts; an instance that passes runs its actions. An instance whose timer expires or
 * whose active counter is used up becomes a zombie and is moved from the live map to the zombie
 * map. The live map is rebuilt from the events file whenever the _eventsFile property changes.
 */
package oracle.sysman.gcagent.util.diag;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.agent.config.ConfigService;
import oracle.sysman.gcagent.common.CaseInsensitiveMap;
import oracle.sysman.gcagent.common.FileUtils;
import oracle.sysman.gcagent.common.GeneralUtils;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.util.config.ConfigManager;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

/**
 * Singleton reached through getInstance; the constructor does not load the file itself, so events
 * appear only after loadEvents runs or addEvent is called.
 */
public class DiagEventsManager
{
    /**
     * Modifier names accepted at the start of each syntax part, matched ignoring case; a part
     * looks like modifier[/flags]:payload.
     */
    public final static String MOD_FILTER = "filter";
    public final static String MOD_COND = "cond";
    public final static String MOD_COUNT = "count";
    public final static String MOD_VALUE = "value";
    public final static String MOD_ACTION = "action";
    public final static String MOD_TIME = "time";


    /**
     * The lazy first group splits at the first operator character, so "cpu>80" gives key "cpu",
     * operator ">" and value "80", and "a=b>c" gives key "a", operator "=" and value "b>c".
     */
    private final static Pattern COND_PATTERN = Pattern.compile( "(.*?)(<|>|=)(.*)" );

    /**
     * When true, checkEvent, getEventValues and getEventSingleValue answer as if no events
     * existed, without touching any instance state.
     */
    public static ConfigProperty<Boolean> disableEvents = Config.newBooleanProperty( "_disableEvents", false );

    private final static String EVENTS_FILE_PROP = "_eventsFile";

    /**
     * Path of the events file read by loadEvents; the property name is also the key that the
     * constructor's change listener watches.
     */
    public static ConfigProperty<String> eventsFile = Config.newStringProperty( EVENTS_FILE_PROP, null );

    /**
     * When true, instance checks log each filter, timer, counter and action step at debug level.
     */
    public static ConfigProperty<Boolean> verboseEvents = Config.newBooleanProperty( "_verboseEvents", false );

    private static Logger logger = LoggingManager.getLogger( DiagEventsManager.class );

    /**
     * Created during static initialization, after logger and the properties above, which run
     * earlier in text order.
     */
    private static DiagEventsManager instance = new DiagEventsManager();

    /**
     * Live events by name; concurrent so checks can look up names while events are added or
     * removed.
     */
    private Map<String, Event> events = new ConcurrentHashMap<String, Event>();

    /**
     * Instances retired as zombies, kept for inspection only and never checked again; guarded by
     * locking on the map itself in getOrAddEventToMap, clearZombies and getEventInstancesForMap.
     */
    private Map<String, Event> zombieEvents = new HashMap<String, Event>();

    /**
     * Source of the diag facts that getPairs merges into every pair map.
     */
    DiagFactsManager.DiagFactsManagement dfMan = DiagFactsManager.getInstance().getManagementInt();


    private DiagEventsManager()
    {
        // Any change to the events file property triggers a full reload, which drops every live
        // event before reading the new file.
        ConfigManager.getInstance().addChangeListener( EVENTS_FILE_PROP, new ConfigService.ChangeListener()
        {

            @Override
            public void onChange( String oldValue, String newValue )
            {
                loadEvents();
            }
        } );
    }

    public static DiagEventsManager getInstance()
    {
        return instance;
    }


    /**
     * Returns true if at least one instance of the named event passed all its checks, and runs
     * that instance's actions; all instances are evaluated, not just the first that passes.
     */
    public boolean checkEvent( String name, String... argPairs )
    {
        // Fast exit with no logging or pair building when nothing is registered or events are
        // disabled.
        if ( events.isEmpty() || disableEvents.get() )
        {
            return false;
        }

        Event event = events.get( name );
        if ( event == null )
        {
            if ( logger.isTraceEnabled() )
            {
                logger.trace( "Unknown event [" + name + "] was checked" );
            }
            return false;
        }

        // Throws IllegalArgumentException for an odd count or a bad key or value, before any
        // instance is touched.
        Map<String, String> pairs = getPairs( argPairs );

        if ( logger.isTraceEnabled() )
        {
            logger.trace( "Event [" + name + "] is being checked with: " + pairs );
        }

        boolean result = false;
        List<EventInstance> instances;
        // The instance list is copied under the Event lock and evaluated outside it, so actions
        // run without the Event lock held and concurrent addInstance or zombie removal cannot
        // break the iteration.
        synchronized ( event )
        {
            instances = new ArrayList<EventInstance>( event.getInstances() );
        }

        // Zombies are only collected here; they are moved in one pass afterwards under the Event
        // lock.
        Set<Integer> zombieIds = new HashSet<Integer>();

        for ( EventInstance eventInst : instances )
        {
            if ( eventInst.checkEvent( pairs ) )
            {
                result = true;
            }
            if ( eventInst.isZombie() )
            {
                zombieIds.add( eventInst.getID() );
            }
        }

        // If an action throws a DiagActionException, it leaves this method before this step, so
        // newly zombied instances of this call stay in the live list until a later check moves
        // them.
        processZombieEvent( name, zombieIds, event );

        if ( logger.isTraceEnabled() )
        {
            logger.trace( "Event [" + name + "] was checked: " + result );
        }
        return result;

    }

    /**
     * Parses the syntax into a new instance and appends it to the named event, creating the event
     * if needed. Example: "filter/i:target=db1 count:3 action:dump(a,b)" gives an instance with a
     * case-insensitive exact filter on target, an active counter of 3 and a dump action with args
     * a and b. On a ParseException the instance is not added, but a newly created Event entry and
     * the consumed id remain.
     */
    public EventInstanceInfo addEvent( String name, String syntax ) throws ParseException
    {

        if ( StringUtils.isEmpty( name ) )
        {
            throw new IllegalArgumentException( "Null or empty name" );
        }

        if ( logger.isDebugEnabled() )
        {
            logger.debug( "Adding a new event [" + name + "] (" + syntax + ")" );
        }

        // A null or empty syntax is passed on unchanged; an empty syntax is an instance with no
        // modifiers.
        if ( !StringUtils.isEmpty( syntax ) )
        {
            syntax = syntax.trim();
        }

        Event event = getOrAddEventToMap( name, events );

        // The id is unique only within this event name; ids start at 1 per Event object.
        EventInstance eventInst = new EventInstance( name, event.nextId() );

        // Quotes around the whole syntax are removed before splitting, so a syntax written as
        // "'filter:a=b'" parses like the bare form.
        syntax = strippedEnclosingQuotes( syntax );

        // Splits into space-separated parts with breakQuotedStr, which is also given the '(' and
        // ')' characters that bracket action arguments.
        List<String> parts = StringUtils.breakQuotedStr( syntax, ' ', true, '(', ')' );

        for ( String part : parts )
        {

            // Each part must split into exactly one modifier and one payload around ':'; "count"
            // alone or "a:b:c" (if unquoted) raise ParseException.
            List<String> modParts = StringUtils.breakQuotedStr( part, ':', true );

            if ( modParts.size() != 2 )
            {
                throw new ParseException( "Bad syntax for [" + part + "]", 0 );
            }

            String flags = null;
            String modifier;

            String modStr = modParts.get( 0 );
            // Everything after the first '/' is kept as one flag string, so "filter/i/r" yields
            // flags "i/r"; checkFlag searches single characters, so the extra slash is harmless.
            int slash = modStr.indexOf( '/' );

            if ( slash < 0 )
            {
                modifier = modStr;
            }
            else
            {
                modifier = modStr.substring( 0, slash );
                flags = modStr.substring( slash + 1 );
            }

            String payload = modParts.get( 1 );

            // Each process method adds to the instance in the order the parts appear; the order of
            // filters within a type is the order they are later evaluated.
            if ( MOD_FILTER.equalsIgnoreCase( modifier ) )
            {
                processFilter( eventInst, flags, payload );
            }
            else if ( MOD_COND.equalsIgnoreCase( modifier ) )
            {
                processCondition( eventInst, flags, payload );
            }
            else if ( MOD_COUNT.equalsIgnoreCase( modifier ) )
            {
                processCount( eventInst, flags, payload );
            }
            else if ( MOD_VALUE.equalsIgnoreCase( modifier ) )
            {
                processValue( eventInst, flags, payload );
            }
            else if ( MOD_TIME.equalsIgnoreCase( modifier ) )
            {
                processTime( eventInst, flags, payload );
            }
            else if ( MOD_ACTION.equalsIgnoreCase( modifier ) )
            {
                processAction( eventInst, flags, payload );
            }
            else
            {
                throw new ParseException( "Unknown modifier [" + modifier + "]", 0 );
            }

        }

        // The instance becomes visible to checks only here, after every part parsed.
        event.addInstance( eventInst );

        return eventInst;
    }

    /**
     * Drops the whole event and all its instances; they are not moved to the zombie map.
     */
    public boolean removeEvent( String name )
    {
        Event oldEvent = events.remove( name );
        if ( oldEvent != null )
        {
            int count = oldEvent.instances.size();
            if ( logger.isDebugEnabled() )
            {
                logger.debug( "Event [" + name + "] removed (" + count + " instances)" );
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false when there was nothing to clear.
     */
    public boolean clearZombies()
    {
        if ( !zombieEvents.isEmpty() )
        {
            synchronized ( zombieEvents )
            {
                zombieEvents.clear();
            }
            return true;
        }
        return false;
    }

    /**
     * Removes one instance by id; the Event entry stays in the map even when this leaves it with
     * no instances.
     */
    public boolean removeEvent( String name, int id )
    {
        Event event = events.get( name );
        if ( event != null )
        {
            synchronized ( event )
            {
                for ( Iterator<EventInstance> it = event.getInstances().iterator(); it.hasNext(); )
                {
                    EventInstance instance = it.next();
                    if ( instance.getID() == id )
                    {
                        it.remove();
                        if ( logger.isDebugEnabled() )
                        {
                            logger.debug( "Instance [" + id + "] was removed from event [" + name + "]" );
                        }
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the value lists of every instance that passes the check, in instance order, running
     * each passing instance's actions as a side effect; null means disabled, empty or unknown,
     * while an empty list means the event exists but no instance with values passed.
     */
    public List<List<String>> getEventValues( String name, String... argPairs )
    {
        if ( events.isEmpty() || disableEvents.get() )
        {
            return null;
        }

        Event event = events.get( name );
        if ( event == null )
        {
            if ( logger.isTraceEnabled() )
            {
                logger.trace( getClass().getSimpleName() + ".getEventValues for a non exisitng event [" + name + "]" );
            }
            return null;
        }

        Map<String, String> pairs = getPairs( argPairs );

        if ( logger.isTraceEnabled() )
        {
            logger.trace( getClass().getSimpleName() + ".getEventValues for [" + name + "] with " + pairs );
        }

        List<EventInstance> instances;
        synchronized ( event )
        {
            instances = new ArrayList<EventInstance>( event.getInstances() );
        }

        // Passing instances without any value modifiers pass and run actions but add nothing to
        // the result.
        List<List<String>> valuesForEvents = getValuesForEvents( event, instances, pairs, name );

        return valuesForEvents;
    }

    /**
     * Takes the first value of the first passing instance that declared values, or null when there
     * is none.
     */
    public String getEventSingleValue( String name, String... argPairs )
    {
        if ( events.isEmpty() || disableEvents.get() )
        {
            return null;
        }

        String result = null;
        // getInstance() is the singleton, so this is the same object as this.
        List<List<String>> values = getInstance().getEventValues( name, argPairs );
        if ( values != null )
        {
            if ( !values.isEmpty() )
            {
                List<String> list = values.get( 0 );
                if ( list != null && !list.isEmpty() )
                {
                    result = list.get( 0 );
                }
            }
        }
        return result;
    }

    /**
     * Returns null when no value is found and defValForNoBool when the value is neither a
     * recognized true nor false string.
     */
    public Boolean getEventSingleBoolValue( String name, Boolean defValForNoBool, String... argPairs )
    {
        String value = getEventSingleValue( name, argPairs );
        if ( value == null )
        {
            return null;
        }

        // The false test runs first, so a string accepted by both checks reads as false.
        if ( StringUtils.checkFalse( value ) )
        {
            return false;
        }

        if ( StringUtils.checkTrue( value ) )
        {
            return true;
        }

        return defValForNoBool;
    }


    /**
     * A read-only live view over the concurrent key set, so it reflects later additions and
     * removals.
     */
    public Set<String> getEventNames()
    {
        return Collections.unmodifiableSet( events.keySet() );
    }

    /**
     * The returned objects are the live instances, so their counters and timestamps keep changing
     * after the call.
     */
    public List<EventInstanceInfo> getEventInstances()
    {
        return getEventInstancesForMap( events );
    }

    public List<EventInstanceInfo> getZombieEventInstances()
    {
        return getEventInstancesForMap( zombieEvents );
    }


    public List<EventInstanceInfo> getEventInstances( String name )
    {
        return getEventInstancesForMap( name, events );
    }

    public List<EventInstanceInfo> getZombieEventInstances( String name )
    {
        return getEventInstancesForMap( name, zombieEvents );
    }


    /**
     * Rebuilds the live events from the file; the clear happens first, so a null path, a missing
     * file or a read error all leave no live events. The zombie map is left as is.
     */
    public void loadEvents()
    {
        events.clear();

        String eventFile = eventsFile.get();
        if ( eventFile == null )
        {
            return;
        }

        File file = new File( eventFile );
        if ( !file.exists() )
        {
            if ( logger.isDebugEnabled() )
            {
                logger.debug( "Events file [" + file.getAbsolutePath() + "] is missing" );
            }
            return;
        }

        if ( logger.isDebugEnabled() )
        {
            logger.debug( "Loading events from [" + file.getAbsolutePath() + "]" );
        }

        try
        {
            String[] lines = FileUtils.getFileByLines( file );

            for ( int i = 0; i < lines.length; i++ )
            {
                String line = lines[ i ];
                // Empty lines and lines whose first character is '#' are skipped; a comment after
                // leading spaces is not recognized.
                if ( line.isEmpty() || line.charAt( 0 ) == '#' )
                {
                    continue;
                }


                // each line is: name=<event syntax>
                String parts[] = line.split( "=", 2 );
                // Splitting with a limit of 2 keeps later '=' in the syntax, so "e1=filter:a=b"
                // gives name "e1" and syntax "filter:a=b"; the name is not trimmed.
                if ( parts.length != 2 )
                {
                    if ( logger.isDebugEnabled() )
                    {
                        logger.debug( "Bad event format for line: " + (i + 1) );
                    }
                    continue;
                }

                try
                {
                    // Any failure on one line, including IllegalArgumentException from a zero
                    // counter, is logged and that line skipped; earlier lines stay loaded.
                    addEvent( parts[ 0 ], parts[ 1 ] );
                }
                catch ( Exception e )
                {
                    if ( logger.isDebugEnabled() )
                    {
                        logger.debug( "Error adding event at line: " + (i + 1), e );
                    }
                }
            }
        }
        catch ( IOException e )
        {
            if ( logger.isDebugEnabled() )
            {
                logger.debug( "Error reading events file [" + file.getAbsolutePath() + "]", e );
            }
        }
    }


    /**
     * Returns an empty list, never null, when the name is absent from the map.
     */
    private List<EventInstanceInfo> getEventInstancesForMap( String name, Map<String, Event> map )
    {
        List<EventInstanceInfo> result = new ArrayList<EventInstanceInfo>();
        Event event = map.get( name );
        if ( event != null )
        {
            synchronized ( event )
            {
                for ( EventInstance eventInst : event.getInstances() )
                {
                    result.add( eventInst );
                }
            }
        }
        return result;
    }

    /**
     * Values are copied under the map lock and each Event's instances under its own lock, so the
     * result gathers instances from every event, event by event.
     */
    private List<EventInstanceInfo> getEventInstancesForMap( Map<String, Event> map )
    {
        List<EventInstanceInfo> result = new ArrayList<EventInstanceInfo>();
        List<Event> eventList;
        synchronized ( map )
        {
            eventList = new ArrayList<Event>( map.values() );
        }
        for ( Event event : eventList )
        {
            synchronized ( event )
            {
                for ( EventInstance eventInst : event.getInstances() )
                {
                    result.add( eventInst );
                }
            }
        }
        return result;
    }

    /**
     * Moves instances whose ids are in the set from the event to the zombie map under the event
     * entry of the same name. The lock order is Event, then zombieEvents map, through
     * getOrAddEventToMap.
     */
    private void processZombieEvent( String name, Set<Integer> ids, Event event )
    {
        synchronized ( event )
        {
            for ( Iterator<EventInstance> it = event.getInstances().iterator(); it.hasNext(); )
            {
                EventInstance instance = it.next();
                if ( ids.contains( instance.getID() ) )
                {
                    it.remove();
                    if ( logger.isDebugEnabled() )
                    {
                        logger.debug( "Instance [" + instance.getID() + "] was removed from event [" + name + "] as a zombie" );
                    }
                    Event zEvent = getOrAddEventToMap( name, zombieEvents );
                    zEvent.addInstance( instance );
                }
            }
        }
    }

    /**
     * Locks on the map so two callers adding the same new name get the same Event rather than one
     * overwriting the other.
     */
    private Event getOrAddEventToMap( String name, Map<String, Event> map )
    {
        synchronized ( map )
        {
            Event existing = map.get( name );
            if ( existing == null )
            {
                existing = new Event();
                map.put( name, existing );
            }
            return existing;
        }

    }

    /**
     * Removes one matching pair of outer single or double quotes; "'abc'" gives abc, while
     * "\"abc", "'abc\"" and a lone quote character are returned unchanged.
     */
    private String strippedEnclosingQuotes( String str )
    {
        if ( str == null || str.isEmpty() )
        {
            return str;
        }

        char firstChar = str.charAt( 0 );

        if ( firstChar != '"' && firstChar != '\'' )
        {
            return str;
        }

        if ( str.length() < 2 )
        {
            return str;
        }

        // Only a closing quote of the same kind as the opening one counts.
        if ( firstChar == str.charAt( str.length() - 1 ) )
        {
            str = str.substring( 1, str.length() - 1 );
        }

        return str;
    }


    /**
     * Payload must be exactly one key=value pair after breakQuotedStr splits it; quotes around the
     * key and the value are each removed.
     */
    private void processFilter( EventInstance event, String flags, String value ) throws ParseException
    {
        // filter/i/r:id="abc''"
        String[] payload = StringUtils.breakQuotedStr( value, '=' );

        if ( payload.length != 2 )
        {
            throw new ParseException( "Filter content must be a key=value pair: [" + value + "]", 0 );
        }

        Filter filter = null;

        String plKey = strippedEnclosingQuotes( payload[ 0 ] );
        String plValue = strippedEnclosingQuotes( payload[ 1 ] );

        // Flag 'i' applies to all three filter kinds; for regex it becomes
        // Pattern.CASE_INSENSITIVE.
        boolean ignoreCase = checkFlag( flags, 'i' );

        // 'r' is tested before 'p', so flags with both build a regex filter; with neither the
        // match is exact.
        if ( checkFlag( flags, 'r' ) )
        {
            filter = new RegExFilter( plKey, plValue, ignoreCase );
        }
        else if ( checkFlag( flags, 'p' ) )
        {
            filter = new PrefixFilter( plKey, plValue, ignoreCase );
        }
        else
        {
            filter = new ExactMatchFilter( plKey, plValue, ignoreCase );
        }

        // 'o' lets the filter pass when its key is absent from the pairs; 'n' inverts the match
        // result when the key is present.
        if ( checkFlag( flags, 'o' ) )
        {
            filter.setOptional( true );
        }

        if ( checkFlag( flags, 'n' ) )
        {
            filter.setNegative( true );
        }

        event.addFilter( filter );

        if ( logger.isTraceEnabled() )
        {
            logger.trace( "Adding a new filter [" + filter + "] to event [" + event.getName() + "]" );
        }
    }

    /**
     * The 'i' flag here does not control case but is passed as useZero, so non-numeric numbers
     * count as 0 instead of failing.
     */
    private void processCondition( EventInstance event, String flags, String value ) throws ParseException
    {
        // find() needs one of '<', '>' or '=' anywhere in the payload; the operator pattern cannot
        // produce any other symbol.
        Matcher matcher = COND_PATTERN.matcher( value );
        if ( !matcher.find() )
        {
            throw new ParseException( "Condition content must be a key<operator>value format (when operator is one of '<', '>', '='): [" + value
                                              + "]", 0 );
        }

        Condition condition = null;

        String key = matcher.group( 1 );
        String operator = matcher.group( 2 );
        String cValue = matcher.group( 3 );

        boolean ignoreCase = checkFlag( flags, 'i' );
        // The constructor parses the configured number, so a non-numeric value without the 'i'
        // flag throws ParseException here.
        condition = new Condition( key, cValue, ignoreCase, operator );

        if ( checkFlag( flags, 'o' ) )
        {
            condition.setOptional( true );
        }

        if ( checkFlag( flags, 'n' ) )
        {
            condition.setNegative( true );
        }

        // Conditions share the filter list and are checked with the same optional and negative
        // rules as filters.
        event.addFilter( condition );

        if ( logger.isTraceEnabled() )
        {
            logger.trace( "Adding a new condition [" + condition + "] to event [" + event.getName() + "]" );
        }
    }


    /**
     * A null flag string, from a modifier written without '/', matches no flag.
     */
    private boolean checkFlag( String flags, char flag )
    {
        return (flags != null && flags.indexOf( flag ) >= 0);
    }

    /**
     * A negative or unparsable count is a ParseException; zero passes this test but both counter
     * constructors then throw IllegalArgumentException.
     */
    private void processCount( EventInstance event, String flags, String value ) throws ParseException
    {
        int n = GeneralUtils.parseInt( value, -1 );
        if ( n < 0 )
        {
            throw new ParseException( "Count content must be a positive number: [" + value + "]", 0 );
        }

        Counter counter;
        // With 'i', the event fires on every n-th passing check; without it, it fires on the first
        // n checks and then becomes a zombie.
        if ( checkFlag( flags, 'i' ) )
        {
            counter = new IntervalCounter( n );
        }
        else
        {
            counter = new ActiveCounter( n );
        }
        event.addCounter( counter );

        if ( logger.isTraceEnabled() )
        {
            logger.trace( "Adding a new counter [" + counter + "] to event [" + event.getName() + "]" );
        }
    }

    private void processValue( EventInstance event, String flags, String value ) throws ParseException
    {
        value = strippedEnclosingQuotes( value );
        event.addValue( value );

        if ( logger.isTraceEnabled() )
        {
            logger.trace( "Adding a new value [" + value + "] to event [" + event.getName() + "]" );
        }
    }


    /**
     * The timer starts when it is constructed, during parsing, so for an events file it starts at
     * load time rather than at the first check.
     */
    private void processTime( EventInstance event, String flags, String value ) throws ParseException
    {
        int n = GeneralUtils.parseInt( value, -1 );
        if ( n < 0 )
        {
            throw new ParseException( "Time content must be a positive number: [" + value + "]", 0 );
        }

        // Zero is accepted and gives a timer that is already expired at its first check.
        Timer timer = new Timer( n );
        event.addTimer( timer );

        if ( logger.isTraceEnabled() )
        {
            logger.trace( "Adding a new timer [" + timer + "] to event [" + event.getName() + "]" );
        }
    }


    /**
     * "dump(a, b)" gives action dump with args [a, b]; a value with no '(' is used whole as the
     * name with an empty argument list.
     */
    private void processAction( EventInstance event, String flags, String value ) throws ParseException
    {
        List<String> argList = new ArrayList<String>();

        int argStart = value.indexOf( '(' );
        String actionName = value;
        // argStart must be above 0, so a '(' at index 0 leaves the whole value, brackets included,
        // as the action name.
        if ( argStart > 0 )
        {
            actionName = value.substring( 0, argStart ).trim();

            int argEnd = value.indexOf( ')' );
            // Also catches a missing ')', where indexOf returns -1; the offset in the exception is
            // that index.
            if ( argEnd < argStart )
            {
                throw new ParseException( "Bad location of ')' [" + value + "]", argEnd );
            }

            String argStr = value.substring( argStart + 1, argEnd );

            String[] args = StringUtils.breakQuotedStr( argStr, ',' );

            for ( int i = 0; i < args.length; i++ )
            {
                argList.add( args[ i ].trim() );
            }

        }

        Action action = new Action( actionName, argList );
        event.addAction( action );

        if ( logger.isTraceEnabled() )
        {
            logger.trace( "Adding a new action [" + action + "] to event [" + event.getName() + "]" );
        }
    }


    /**
     * Same evaluation loop as checkEvent, but collects value lists from passing instances instead
     * of a single flag, then retires zombies the same way.
     */
    private List<List<String>> getValuesForEvents( Event event, List<EventInstance> eventList, Map<String, String> pairs, String name )
    {
        List<List<String>> result = new ArrayList<List<String>>();
        Set<Integer> zombieIds = new HashSet<Integer>();
        for ( EventInstance eventInst : eventList )
        {
            if ( eventInst.checkEvent( pairs ) )
            {
                List<String> values = eventInst.getValues();
                if ( values != null )
                {
                    result.add( values );
                }
            }
            if ( eventInst.isZombie() )
            {
                zombieIds.add( eventInst.getID() );
            }
        }
        processZombieEvent( name, zombieIds, event );

        return result;
    }


    /**
     * Builds the pair map for one check: all current diag facts first, then the caller's pairs, so
     * a caller key with the same name replaces a fact. Example: ("target", "db1", "op", "start")
     * adds target=db1 and op=start on top of the facts.
     */
    private Map<String, String> getPairs( String[] argPairs )
    {
        if ( argPairs.length % 2 != 0 )
        {
            throw new IllegalArgumentException( "Odd number of pairs: " + argPairs.length );
        }

        Map<String, String> result = new CaseInsensitiveMap<String, String>();

        // Fact keys use the enum constant name, so a filter must name a fact exactly as its
        // constant is spelled, subject to the map's key handling.
        DiagFactsManager.DiagFacts facts = dfMan.getFacts();
        if ( facts != null )
        {
            for ( Map.Entry<DiagFactsManager.DiagFactName, DiagFactsManager.DiagFact> fact : facts.getMap().entrySet() )
            {
                result.put( fact.getKey().name(), fact.getValue().toString() );
            }
        }

        // Keys are checked for null or empty and values for null; an empty value is allowed.
        for ( int i = 0; i < argPairs.length; i += 2 )
        {
            String key = argPairs[ i ];
            if ( StringUtils.isEmpty( key ) )
            {
                throw new IllegalArgumentException( "Null or empty key (index=" + i + ")" );
            }
            String value = argPairs[ i + 1 ];
            if ( value == null )
            {
                throw new IllegalArgumentException( "Null value (index=" + i + ")" );
            }
            result.put( key, value );
        }
        return result;
    }

    /**
     * Holds all instances for one name; add and id methods are synchronized on the Event, and
     * callers lock on it themselves when they iterate getInstances.
     */
    private static class Event
    {
        private int idCount;

        /**
         * LinkedList because instances are removed through iterators during zombie moves and id
         * removal.
         */
        private List<EventInstance> instances = new LinkedList<DiagEventsManager.EventInstance>();

        public synchronized void addInstance( EventInstance instance )
        {
            instances.add( instance );
        }

        public List<EventInstance> getInstances()
        {
            return instances;
        }

        /**
         * Pre-increment makes the first id 1; ids are never reused inside one Event, even after
         * removals.
         */
        public synchronized int nextId()
        {
            return ++idCount;
        }
    }

    /**
     * One parsed definition with its own state; non-static so it can reach the manager's
     * verboseEvents and logger. Its modifier lists are created on first add and stay null when
     * unused, which the Info getters report as null.
     */
    private class EventInstance implements EventInstanceInfo
    {
        private String name;

        private List<String> values;

        private List<Filter> filters;

        private List<Counter> counters;

        private List<Timer> timers;

        private List<Action> actions;

        private int id;

        private boolean zombie;

        /**
         * Set to lastcheckTs only when filters, timers and counters all passed; lastcheckTs is
         * updated on every non-zombie check.
         */
        private long lastActiveTs;

        private long lastcheckTs;

        public EventInstance( String name, int id )
        {
            GeneralUtils.checkNullArg( name, "Null name" );
            this.name = name;
            this.id = id;
        }

        @Override
        public boolean isZombie()
        {
            return zombie;
        }

        public void addValue( String value )
        {
            if ( values == null )
            {
                values = new ArrayList<String>();
            }
            values.add( value );
        }

        public void addFilter( Filter filter )
        {
            if ( filters == null )
            {
                filters = new ArrayList<Filter>();
            }
            filters.add( filter );
        }

        public void addCounter( Counter counter )
        {
            if ( counters == null )
            {
                counters = new ArrayList<Counter>();
            }
            counters.add( counter );
        }

        public void addTimer( Timer timer )
        {
            if ( timers == null )
            {
                timers = new ArrayList<Timer>();
            }
            timers.add( timer );
        }

        public void addAction( Action action )
        {
            if ( actions == null )
            {
                actions = new ArrayList<Action>();
            }
            actions.add( action );
        }


        /**
         * Runs filters, then timers, then counters; the order matters because counters change
         * state, so they advance only on checks that already passed filters and timers. A
         * ZombieEventException from a timer or active counter marks the instance as a zombie and
         * the check fails.
         */
        public boolean checkEvent( Map<String, String> pairs )
        {
            // Read without the lock; once set, zombie is never cleared, so an instance that became
            // a zombie always returns false from here on.
            if ( zombie )
            {
                return false;
            }

            boolean verbose;
            synchronized ( this )
            {
                lastcheckTs = System.currentTimeMillis();
                verbose = verboseEvents.get();

                if ( verbose && logger.isDebugEnabled() )
                {
                    logger.debug( "Start evaluating event instance " + this + ", pairs: " + pairs );
                }
                try
                {

                    // Filters run before counters so non-matching pairs never consume an active
                    // counter's budget or advance an interval counter.
                    if ( !checkFilters( pairs, verbose ) )
                    {
                        return false;
                    }

                    if ( !checkTimers( verbose ) )
                    {
                        return false;
                    }

                    if ( !checkCounters( verbose ) )
                    {
                        return false;
                    }

                    // Reached only when every check passed; the same timestamp as lastcheckTs is
                    // reused.
                    lastActiveTs = lastcheckTs;

                }
                catch ( ZombieEventException e )
                {
                    zombie = true;
                    if ( verbose && logger.isDebugEnabled() )
                    {
                        logger.debug( "Event instance " + this + " is now a zombie" );
                    }
                    return false;
                }
            }

            // Actions run after the instance lock is released, so a slow action does not block
            // other checks of this instance.
            List<String> eValues = getValues();
            executeActions( name, pairs, eValues, verbose );

            return true;
        }

        @Override
        public List<String> getValues()
        {
            if ( values == null )
            {
                return null;
            }
            return Collections.unmodifiableList( values );
        }


        @Override
        public int getID()
        {
            return id;
        }

        @Override
        public String getName()
        {
            return name;
        }

        @Override
        public List<? extends CounterInfo> getCounterInfo()
        {
            if ( counters == null )
            {
                return null;
            }
            return Collections.unmodifiableList( counters );
        }

        @Override
        public List<? extends FilterInfo> getFilterInfo()
        {
            if ( filters == null )
            {
                return null;
            }
            return Collections.unmodifiableList( filters );
        }

        @Override
        public List<? extends TimerInfo> getTimerInfo()
        {
            if ( timers == null )
            {
                return null;
            }
            return Collections.unmodifiableList( timers );
        }

        @Override
        public List<? extends ActionInfo> getActionInfo()
        {
            if ( actions == null )
            {
                return null;
            }
            return Collections.unmodifiableList( actions );
        }

        @Override
        public String toString()
        {
            return "[name=" + name + ", id=" + id + ", zombie=" + zombie + "]";
        }

        @Override
        public long getLastActiveTs()
        {
            return lastActiveTs;
        }

        @Override
        public long getLastCheckTs()
        {
            return lastcheckTs;
        }



        private boolean checkFilters( Map<String, String> pairs, boolean verbose )
        {
            if ( filters != null )
            {
                for ( Filter filter : filters )
                {
                    if ( !checkFilter( pairs, verbose, filter ) )
                    {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Missing key gives the optional flag directly, without applying negation; a present key
         * gives the match, inverted when negative. Example: "filter/n:target=db1" passes for
         * target=db2, fails for target=db1, and fails when target is absent.
         */
        private boolean checkFilter( Map<String, String> pairs, boolean verbose, Filter filter )
        {
            // The key is lowercased before lookup, so a filter key written in any case reaches the
            // pair stored under its lowercase form.
            String value = pairs.get( filter.getKey().toLowerCase() );
            if ( verbose && logger.isDebugEnabled() )
            {
                logger.debug( "Evaluating filter " + filter + " for " + this + " (value=" + value + ")" );
            }

            if ( value == null )
            {
                return filter.isOptional();
            }

            boolean isMatch = filter.match( value );

            if ( filter.isNegative() )
            {
                isMatch = !isMatch;
            }

            if ( !isMatch )
            {
                if ( verbose && logger.isDebugEnabled() )
                {
                    logger.debug( "Filter " + filter + " for " + this + " return false" );
                }
                return false;
            }

            return true;
        }

        private boolean checkCounters( boolean verbose )
        {
            if ( counters != null )
            {
                for ( Counter counter : counters )
                {
                    if ( verbose && logger.isDebugEnabled() )
                    {
                        logger.debug( "Evaluating counter " + counter + " for " + this );
                    }
                    if ( !counter.checkCount() )
                    {
                        if ( verbose && logger.isDebugEnabled() )
                        {
                            logger.debug( "Counter " + counter + " for " + this + " return false" );
                        }
                        return false;
                    }
                }
            }
            return true;
        }

        private boolean checkTimers( boolean verbose )
        {
            if ( timers != null )
            {
                for ( Timer timer : timers )
                {
                    if ( verbose && logger.isDebugEnabled() )
                    {
                        logger.debug( "Evaluating timer " + timer + " for " + this );
                    }
                    if ( !timer.checkTime() )
                    {
                        if ( verbose && logger.isDebugEnabled() )
                        {
                            logger.debug( "Timer " + timer + " for " + this + " return false" );
                        }
                        return false;
                    }
                }
            }
            return true;
        }

        private void executeActions( String eventName, Map<String, String> pairs, List<String> eventValues, boolean verbose )
        {
            if ( actions != null )
            {
                for ( Action action : actions )
                {
                    if ( verbose && logger.isDebugEnabled() )
                    {
                        logger.debug( "Executing action " + action + " for " + this );
                    }
                    action.execute( eventName, pairs, eventValues );
                }
            }
        }


    }

    /**
     * Shared state and flags for every key-based test; subclasses supply match. The value may be
     * null here, but each subclass shown rejects a null value.
     */
    private static abstract class Filter implements FilterInfo
    {
        protected String key;

        protected String value;

        protected boolean optional;

        protected boolean negative;

        public Filter( String key, String value )
        {
            GeneralUtils.checkNullArg( key, "Null key" );
            this.key = key;
            this.value = value;
        }

        @Override
        public String getKey()
        {
            return key;
        }

        @Override
        public String getValue()
        {
            return value;
        }

        public void setOptional( boolean optional )
        {
            this.optional = optional;
        }

        public boolean isOptional()
        {
            return optional;
        }

        public boolean isNegative()
        {
            return negative;
        }

        public void setNegative( boolean negative )
        {
            this.negative = negative;
        }

        public abstract boolean match( String str );

        @Override
        public String toString()
        {
            return getDesc() + " [" + getContent() + "]";
        }

        protected String getContent()
        {
            return "key=" + key + ", val=" + value;
        }

        protected String getFlagsDesc()
        {
            return "optional=" + isOptional() + ", negative=" + isNegative();
        }

        @Override
        public String getDesc()
        {
            return getClass().getSimpleName() + "(" + getFlagsDesc() + ")";
        }

    }

    /**
     * Compares the whole pair value to the configured value, with or without case.
     */
    private static class ExactMatchFilter extends Filter
    {
        protected boolean ignoreCase;

        public ExactMatchFilter( String key, String value, boolean ignoreCase )
        {
            super( key, value );
            GeneralUtils.checkNullArg( value, "Null value" );
            this.ignoreCase = ignoreCase;
        }

        @Override
        public boolean match( String str )
        {
            if ( ignoreCase )
            {
                return value.equalsIgnoreCase( str );
            }
            return value.equals( str );
        }

        @Override
        protected String getFlagsDesc()
        {
            return super.getFlagsDesc() + ",ignore-case=" + ignoreCase;
        }
    }

    /**
     * Example: value "db" matches "db", "db1" and, with ignore case, "DB1", but not "d".
     */
    private static class PrefixFilter extends ExactMatchFilter
    {

        public PrefixFilter( String key, String value, boolean ignoreCase )
        {
            super( key, value, ignoreCase );
        }

        @Override
        public boolean match( String str )
        {
            // A pair value shorter than the prefix can never match.
            if ( str == null || str.length() < value.length() )
            {
                return false;
            }
            if ( str.length() == value.length() )
            {
                return super.match( str );
            }

            // Only the leading part of the pair value, as long as the prefix, is compared.
            str = str.substring( 0, value.length() );

            if ( ignoreCase )
            {
                return value.equalsIgnoreCase( str );
            }

            return value.equals( str );
        }
    }

    /**
     * The pattern is compiled once at parse time, so a bad regex fails addEvent through
     * PatternSyntaxException rather than at check time.
     */
    private static class RegExFilter extends Filter
    {
        private Pattern regEx;

        public RegExFilter( String key, String regEx, boolean ignoreCase )
        {
            super( key, regEx );
            GeneralUtils.checkNullArg( regEx, "Null regex" );

            int patternFlags = 0;

            if ( ignoreCase )
            {
                patternFlags = Pattern.CASE_INSENSITIVE;
            }

            this.regEx = Pattern.compile( regEx, patternFlags );
        }

        @Override
        public boolean match( String str )
        {
            if ( str == null )
            {
                return false;
            }

            // matches() needs the whole value to match: "db.*" matches "db1", but "db" does not.
            return (regEx.matcher( str ).matches());
        }
    }

    /**
     * Numeric comparison of a pair value against a fixed integer; example: "cond:load>5" passes
     * for load=7 and fails for load=5.
     */
    private static class Condition extends Filter implements ConditionInfo
    {

        int intValue;

        boolean useZero;

        String operator;

        public Condition( String key, String value, boolean useZero, String operator ) throws ParseException
        {
            super( key, value );
            GeneralUtils.checkNullArg( operator, "Null operator" );
            this.operator = operator;
            this.useZero = useZero;
            // With useZero set, a non-numeric configured value becomes 0, so "cond/i:load>x"
            // compares against 0.
            intValue = parseIntString( value );

            // Running the operator once with 0 throws ParseException for an unknown operator at
            // parse time rather than at check time.
            execOperator( 0 );
        }

        @Override
        protected String getContent()
        {
            return super.getContent() + ", operator=" + operator;
        }

        @Override
        protected String getFlagsDesc()
        {
            return super.getFlagsDesc() + ", useZero=" + useZero;
        }

        /**
         * Integer.parseInt accepts only an optional sign and digits, so "5.0" or " 5" fail;
         * useZero turns such failures into 0 instead of an exception.
         */
        protected int parseIntString( String val ) throws ParseException
        {
            int result;
            try
            {
                result = Integer.parseInt( val );
            }
            catch ( NumberFormatException e )
            {
                if ( !useZero )
                {
                    ParseException pe = new ParseException( "Can't convert [" + val + "] to integer", 0 );
                    pe.initCause( e );
                    throw pe;
                }
                result = 0;
            }
            return result;
        }

        /**
         * An unparsable pair value without useZero is a non-match, which a negative condition then
         * turns into a pass.
         */
        @Override
        public boolean match( String str )
        {
            try
            {
                int keyVal = parseIntString( str );
                return execOperator( keyVal );
            }
            catch ( ParseException e )
            {
                return false;
            }
        }

        /**
         * The pair value is on the left of '<' and '>', matching the written order
         * key<operator>value.
         */
        private boolean execOperator( int keyVal ) throws ParseException
        {
            if ( operator.equals( "=" ) )
            {
                return intValue == keyVal;
            }
            else if ( operator.equals( "<" ) )
            {
                return keyVal < intValue;
            }
            else if ( operator.equals( ">" ) )
            {
                return keyVal > intValue;
            }
            throw new ParseException( "Unknown operator: [" + operator + "]", 0 );
        }
    }

    /**
     * Holds the running count that the two subclasses interpret differently; count is not
     * synchronized itself but is changed only inside EventInstance.checkEvent under the instance
     * lock.
     */
    private static abstract class Counter implements CounterInfo
    {
        protected int count;

        public abstract boolean checkCount();

        @Override
        public String toString()
        {
            return getClass().getSimpleName() + " [" + getDesc() + "]";
        }

        @Override
        public int getCount()
        {
            return count;
        }
    }

    /**
     * Lets an instance fire only for a fixed number of seconds after parsing; past that the
     * instance turns into a zombie.
     */
    private static class Timer implements TimerInfo
    {
        protected int time;

        protected long timestamp;

        public Timer( int time )
        {
            this.time = time;
            timestamp = System.currentTimeMillis();
        }

        public boolean checkTime()
        {
            // 1000L keeps the multiplication in long, so large second values do not overflow int;
            // example: time 60 gives a deadline 60000 ms after construction.
            long future = timestamp + (time * 1000L);

            boolean active = (System.currentTimeMillis() < future);

            // Expiry is reported by exception, not by false, so checkEvent can tell an expired
            // timer from a failed test and retire the instance.
            if ( !active )
            {
                throw new ZombieEventException();
            }

            return true;
        }

        @Override
        public String toString()
        {
            return getDesc();
        }

        @Override
        public int getTime()
        {
            return time;
        }

        @Override
        public String getDesc()
        {
            return getClass().getSimpleName() + " [" + time + " sec]";
        }
    }

    /**
     * Binds an action name to a DiagAction; if the name is not yet known when parsed, the lookup
     * is retried on each execution until it succeeds.
     */
    public static class Action implements ActionInfo
    {
        private String name;

        private List<String> args;

        @Override
        public String getName()
        {
            return name;
        }

        private DiagActionsManager.DiagAction action;

        /**
         * A null result here is allowed and leaves the lookup to execute.
         */
        public Action( String name, List<String> args ) throws ParseException
        {
            this.name = name;
            this.args = args;

            action = DiagActionsManager.getInstance().getAction( name );
        }

        public void execute( String eventName, Map<String, String> pairs, List<String> eventValues )
        {

            DiagActionsManager.DiagAction actionLocal = action;
            // Once found, the action is cached, so the manager is not asked again.
            if ( actionLocal == null )
            {
                actionLocal = DiagActionsManager.getInstance().getAction( name );
                if ( actionLocal == null )
                {
                    if ( logger.isDebugEnabled() )
                    {
                        logger.debug( "Unknown DiagAction [" + name + "] for [" + eventName + "]" );
                    }
                    return;
                }
                synchronized ( this )
                {
                    action = actionLocal;
                }
            }

            // Only DiagActionException escapes, through EventInstance.checkEvent to the caller of
            // the manager; any other failure is logged at debug level and the remaining actions
            // still run.
            try
            {
                actionLocal.executeAction( args, eventName, pairs, eventValues );
            }
            catch ( DiagActionsManager.DiagActionException e )
            {
                throw e;
            }
            catch ( Throwable e )
            {
                logger.debug( "Error in executing DiagAction [" + name + "] for [" + eventName + "]", e );
            }

        }

        @Override
        public List<String> getArgs()
        {
            return args;
        }

        @Override
        public String toString()
        {
            return "Action:" + name + "(" + StringUtils.join( args, ", " ) + ")";
        }
    }

    /**
     * Fires on every n-th check that reaches it; example n=3: checks 1 and 2 fail, check 3 passes
     * and resets, check 6 passes again.
     */
    private static class IntervalCounter extends Counter
    {
        protected int n;

        public IntervalCounter( int n )
        {
            super();
            if ( n <= 0 )
            {
                throw new IllegalArgumentException( "N must be positive: " + n );
            }
            this.n = n;
        }

        @Override
        public boolean checkCount()
        {
            // Incremented before the comparison, so count runs from 1 up to n and then returns to
            // 0.
            count++;
            if ( count == n )
            {
                count = 0;
                return true;
            }
            return false;
        }

        @Override
        public String getDesc()
        {
            return "" + n;
        }
    }

    /**
     * Lets the first n checks that reach it pass and then retires the instance; example n=2:
     * checks 1 and 2 pass, check 3 turns it into a zombie.
     */
    private static class ActiveCounter extends Counter
    {
        protected int n;

        public ActiveCounter( int n )
        {
            super();
            if ( n <= 0 )
            {
                throw new IllegalArgumentException( "N must be positive: " + n );
            }
            this.n = n;
        }

        @Override
        public boolean checkCount()
        {
            // count > n - 1 is the same as count >= n, reached once n checks have passed.
            if ( count > n - 1 )
            {
                throw new ZombieEventException();
            }
            count++;
            return true;
        }

        @Override
        public String getDesc()
        {
            return "" + n;
        }
    }

    /**
     * Unchecked signal raised from Timer and ActiveCounter and caught only in
     * EventInstance.checkEvent to mark a zombie.
     */
    private static class ZombieEventException extends RuntimeException
    {

    }


    //
    // Info Interfaces
    //
    public interface ActionInfo
    {
        String getName();

        List<String> getArgs();
    }

    public interface TimerInfo
    {
        int getTime();

        String getDesc();
    }

    public interface CounterInfo
    {
        int getCount();

        String getDesc();
    }

    public interface ConditionInfo extends FilterInfo
    {
    }

    public interface FilterInfo
    {
        String getKey();

        String getValue();

        String getDesc();
    }

    /**
     * Read-only view of an instance returned by the manager's listing methods and addEvent; its
     * list getters return null when the instance has no modifiers of that kind.
     */
    public interface EventInstanceInfo
    {
        String getName();

        int getID();

        boolean isZombie();

        List<String> getValues();

        List<? extends CounterInfo> getCounterInfo();

        List<? extends FilterInfo> getFilterInfo();

        List<? extends TimerInfo> getTimerInfo();

        List<? extends ActionInfo> getActionInfo();

        long getLastCheckTs();

        long getLastActiveTs();
    }

}
