package oracle.sysman.siebel.management.performance;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.siebel.management.exceptions.ConfigException;
import oracle.sysman.siebel.management.exceptions.SystemException;
import oracle.sysman.siebel.management.util.Intl;
import oracle.sysman.siebel.management.util.jmxwrapper.CompositeData;

/** SarmQuery is a 'helper' class to SarmQueryProxy.
  */
abstract class SarmQuery
{
    private static final String PCTCPU              = "pctcpu="         ;
    private static final String CPU                 = "cpu="            ;
    private static final String RESPTIME            = "resptime="       ;
    private static final String ENDTIME             = "endtime="        ;
    private static final String STARTTIME           = "starttime="      ;
    private static final String SARMID              = "sarmid="         ;
    private static final String SUBAREA             = "subarea="        ;
    private static final String AREA                = "area="           ;
    private static final String USER                = "user="           ;
    private static final String COMPONENT           = "component="      ;
    private static final String SERVER              = "server="         ;
    private static final String SELECT              = "-select"         ;
    private static final String GMT_0               = "gmt=0"           ;
    private static final String TIMELIMIT           = "timelimit="      ;
    private static final String DATALIMIT           = "datalimit="      ;
    private static final String PROCID              = "procid="         ;
    private static final String TASKID              = "taskid="         ;
    private static final String CONFIG              = "-config"         ;
    private static final String QUIET               = "-quiet"          ;
    private static final String EMPTY_STRING        = ""                ;
    private static final String NO_INPUT_FILE_SPECIFIED = "** No input file specified **";
    private static final Logger s_log = LoggerFactory.getLogger(SarmQuery.class);

    /**
     * Enterprise and server names start empty rather than null, so the getters never return null
     * unless a caller passes null in.
     */
    private String          m_EntName        = EMPTY_STRING;
    private String          m_ServerName     = EMPTY_STRING;
    private boolean         is7xServer = false;
    private boolean         includeHeader = false;
    /**
     * Only the six-argument constructor assigns this; objects built through the Filter or
     * ServerType constructors keep null, and execute() would then fail on it.
     */
    private SarmQueryProxyMBean      m_SarmQuery = null;
    
    /** Constructs a SarmQuery
      */
    SarmQuery(String ent, Filter filter) 
      throws ConfigException, SystemException
    {
        this(ent, filter.getServer(), filter.getServerType());
    }

    /** Constructs a SarmQuery
     */
    SarmQuery(String ent, String server, ServerType serverType) 
      throws ConfigException, SystemException
    {
        // reset() stores only the names; the server type is accepted but not used, and no proxy is
        // created here.
        reset(ent, server, serverType);
    }

    public SarmQuery(String enterprise, String server, String installdir, String externaldir, String logdir, boolean is7x) {
        m_EntName        = enterprise;
        m_ServerName     = server;      
        // A fresh SarmQueryProxy is created for each SarmQuery, and that proxy keeps its own
        // directories and paths.
        m_SarmQuery      = getSarmQuery(enterprise,server, installdir, externaldir, logdir);
        is7xServer       = is7x;
    }
       
    /** (Re)sets SarmQuery's internals to given enterprise and server.
      */
    void reset(String ent, String server, ServerType serverType) 
         throws ConfigException, SystemException
    {
        m_EntName        = ent;
        m_ServerName     = server;          
    }

    /**
     * Package-private so a subclass can supply a different proxy implementation.
     */
    SarmQueryProxyMBean getSarmQuery(String ent, String server, String installdir, String externaldir, String logdir) {
        return new SarmQueryProxy(ent, server, installdir, externaldir, logdir);
    }
    
    /** Gets string array containing cmd arguments list.
     */
    String[] getCmdArgs(Filter filter, String[] opt)
    {
        // The first two slots are placeholders; SarmQueryProxy.runSarmQuery overwrites index 0
        // with the executable path and index 1 with the log path, so this order must stay fixed.
        final List cmdArgList = new ArrayList();

        // arglist begins with command
        cmdArgList.add(EMPTY_STRING);

        // add sarmquery output file
        cmdArgList.add(EMPTY_STRING);

        // add quiet mode option
        cmdArgList.add(QUIET);

        // add data limit option
        cmdArgList.add(CONFIG);
        // Data and time limits come from static settings shared with PerformanceProxyImpl and are
        // always passed, even when the filter selects nothing.
        cmdArgList.add(DATALIMIT + PerformanceProxyImpl.s_nDatalimit);

        // add time limit option
        cmdArgList.add(CONFIG);
        cmdArgList.add(TIMELIMIT + PerformanceProxyImpl.s_nTimelimit);

        // add config option to set GMT=0
        cmdArgList.add(CONFIG);
        cmdArgList.add(GMT_0);

        // add server
        if ( filter.getFilterServer().length() > 0 )
        {
            // Each filter becomes a "-select key=value" pair; empty strings and non-positive ids
            // are left out, so an empty filter selects everything within the limits.
            cmdArgList.add(SELECT);
            cmdArgList.add(SERVER + filter.getFilterServer());
        }
        // add component
        if ( filter.getComponent().length() > 0 && !is7xServer() )
        {
            // Component selection is skipped for 7.x servers even when the filter names a
            // component.
            cmdArgList.add(SELECT);
            cmdArgList.add(COMPONENT + filter.getComponent());
        }
        // add username
        if ( filter.getUserName().length() > 0 )
        {
            cmdArgList.add(SELECT);
            cmdArgList.add(USER + filter.getUserName());
        }
        // add area
        if ( filter.getArea().length() > 0 )
        {
            cmdArgList.add(SELECT);
            cmdArgList.add(AREA + filter.getArea());
        }
        // add subarea
        if ( filter.getSubArea().length() > 0 )
        {
            cmdArgList.add(SELECT);
            cmdArgList.add(SUBAREA + filter.getSubArea());
        }
        // add input sarm files
        if ( filter.getFile().length() > 0 )
        {
            // This is emitted as "-config file=...", not as "-file"; processFileParam in the proxy
            // looks only for a literal "-file" token, so this pair stays in the argument list.
            cmdArgList.add(CONFIG);
            cmdArgList.add("file=" + filter.getFile());
        }
        // add 'sarmid' limit
        if ( filter.getSarmId().length() > 0 )
        {
            cmdArgList.add(SELECT);
            cmdArgList.add(SARMID + filter.getSarmId());
        }
        // add start time option
        if ( filter.getStartTime() != null){
            cmdArgList.add(SELECT);
            // On Unix (separator '/') the formatted date is wrapped in double quotes so a date
            // containing spaces stays one argument; on other platforms it is passed unquoted.
            if (File.separatorChar == '/') // quote date string for unix if start || end time is specified
               cmdArgList.add(STARTTIME + '"' + PerformanceProxyImpl.s_DateFormat.format(filter.getStartTime()) + '"');
            else 
               cmdArgList.add(STARTTIME + PerformanceProxyImpl.s_DateFormat.format(filter.getStartTime()));
        }
        // add end time option
        if ( filter.getEndTime() != null){
            cmdArgList.add(SELECT);
            if (File.separatorChar == '/') // quote date string for unix if start || end time is specified
               cmdArgList.add(ENDTIME + '"' + PerformanceProxyImpl.s_DateFormat.format(filter.getEndTime()) + '"');
            else
               cmdArgList.add(ENDTIME + PerformanceProxyImpl.s_DateFormat.format(filter.getEndTime()));
        }
        // add response time option
        if ( filter.getMinResponseTime() < 0 ) // min response time not specified
        {
            // only max response time specified
            if ( filter.getMaxResponseTime() > 0 )
            {
                // A negative minimum means "unset". With only a maximum, for example max 500, the
                // range is written as "resptime=0,500".
                cmdArgList.add(SELECT);
                cmdArgList.add(RESPTIME + "0" + "," + filter.getMaxResponseTime());
            }
        }
        else if ( filter.getMaxResponseTime() > 0 ) // both min and max specified
        {
            // Both bounds set, for example min 100 and max 500, gives "resptime=100,500". As in
            // the CPU and PCT CPU branches below, this needs max > 0.
            cmdArgList.add(SELECT);
            cmdArgList.add(RESPTIME + filter.getMinResponseTime() + "," + filter.getMaxResponseTime());
        }
        else if ( filter.getMinResponseTime() >= 0 ) // only min response time specified
        {
            // Reached only when the minimum is at least 0 and the maximum is 0 or negative, for
            // example "resptime=100" with no upper bound.
            cmdArgList.add(SELECT);
            cmdArgList.add(RESPTIME + filter.getMinResponseTime());
        }
        // add cpu time option
        if ( filter.getMinCpuTime() < 0 ) // min cpu time not specified
        {
            // only max cpu time is specified
            if ( filter.getMaxCpuTime() > 0 )
            {
                // The CPU and PCT CPU ranges follow the response-time rules, where a maximum
                // of 0 counts as "no maximum".
                cmdArgList.add(SELECT);
                cmdArgList.add(CPU + "0" + "," + filter.getMaxCpuTime());
            }
        }
        else if ( filter.getMaxCpuTime() > 0 )
        {
            cmdArgList.add(SELECT);
            cmdArgList.add(CPU + filter.getMinCpuTime() + "," + filter.getMaxCpuTime());
        }
        else if ( filter.getMinCpuTime() >= 0 )
        {
            cmdArgList.add(SELECT);
            cmdArgList.add(CPU + filter.getMinCpuTime());
        }
        // add pct cpu option
        if ( filter.getMinPctCpu() < 0 )
        {
            // only max cpu pct specified
            if ( filter.getMaxPctCpu() > 0 )
            {
                cmdArgList.add(SELECT);
                cmdArgList.add(PCTCPU + "0" + "," + filter.getMaxPctCpu());
            }
        }
        else if ( filter.getMaxPctCpu() > 0 )
        {
            cmdArgList.add(SELECT);
            cmdArgList.add(PCTCPU + filter.getMinPctCpu() + "," + filter.getMaxPctCpu());
        }
        else if ( filter.getMinPctCpu() >= 0 )
        {
            cmdArgList.add(SELECT);
            cmdArgList.add(PCTCPU + filter.getMinPctCpu());
        }
        // add taskid
        if ( filter.getTaskId() > 0 )
        {
            cmdArgList.add(SELECT);
            cmdArgList.add(TASKID + filter.getTaskId());
        }
        // add procid
        if ( filter.getProcId() > 0 )
        {
            cmdArgList.add(SELECT);
            cmdArgList.add(PROCID + filter.getProcId());
        }

        // now build the argument array, followed by the entries of opt
        final String[] cmdArgs = new String[cmdArgList.size() + opt.length];
        // Caller-supplied options are appended after the built list, so they come after every
        // -select pair.
        int i;
        for ( i = 0; i < cmdArgList.size(); i++ )
        {
            cmdArgs[i] = (String) cmdArgList.get(i);
        }
        for ( int j = 0; j < opt.length; j++ )
        {
            cmdArgs[i++] = opt[j];
        }
        return cmdArgs;
    }

    /** Runs sarmquery for the given filter and packs its output.
      */
    PerfData[] execute(Filter filter)
      throws Exception
    {
        final String[] cmdArgs = getFullCmdArgs(filter);
        // The limit is checked before the command runs. A filter whose estimated row count is
        // above s_nDatalimit is rejected with an empty message.
        if ( PerformanceProxyImpl.s_nDatalimit < filter.getEstCount() ) // exceed data limit
        {
            final String errmsg = "";
            final String logmsg = "";
            if (s_log.isDebugEnabled()) {
                s_log.debug("NOTE !! SarmQuery execute - exceeds data limit");
            }
            throw new PerfProxyConfigException(errmsg);
        }

        // The proxy fills in args[0] and args[1] in place, so the debug dump below shows the
        // resolved paths.
        final CompositeData retValue = m_SarmQuery.runSarmQuery(cmdArgs); 
        final String output = (String)retValue.get("outputBuffer") ;
        final String errput = (String)retValue.get("errorBuffer") ;
        
        if (s_log.isDebugEnabled()) {
            String cmd = "";
            for (int i=0; i < cmdArgs.length; i++)
            {
                cmd += cmdArgs[i] + " ";
            }
            s_log.debug("SarmRun:");
            s_log.debug("cmd = " + cmd);
            s_log.debug("out = " + output);
            s_log.debug("err = " + errput);
        }

        // Any stderr text, even a warning, is treated as failure. Only an empty error buffer leads
        // to parsing.
        if (errput.length()==0)
        {
            final ArrayList lines = new ArrayList();
            // Splitting on CR and LF handles both Windows and Unix line endings; runs of
            // delimiters never produce empty tokens, so the length check below does not drop any
            // token.
            final StringTokenizer tokenizer = new StringTokenizer(output, "\r\n");
            while (tokenizer.hasMoreTokens()) {
                final String nextLine = tokenizer.nextToken();
                if ( nextLine.length() > 0 ) {
                    lines.add(nextLine);
                }
            }
            if (s_log.isDebugEnabled()) {
                s_log.debug(
                    "PERF.SarmQuery: Query Results:\r\n " + output);
                s_log.debug(
                    "PERF.SarmQuery" + (lines.size() - 1) + " lines of data found by this query.");
            }
            return packData((String[]) lines.toArray(new String[0]), filter);
        }
        else
        {
            final String errmsg = Intl.getCMSString( "CMS_PERF_SQ_RETURN_ERROR", errput );
            final String logmsg = Intl.getLogString( Intl.CMS, "CMS_PERF_SQ_RETURN_ERROR", errput );
            // hack to change "end-user" error message a bit
            if (        errput.startsWith( NO_INPUT_FILE_SPECIFIED, 4) ) {
                throw new PerfProxySystemException(
                    Intl.getCMSString( "CMS_PERF_SQ_NOFILE_WARN" ));
            }
            if (s_log.isDebugEnabled()) {
                s_log.debug(
                    "SarmQuery execute error : " + logmsg);
            }
            throw new PerfProxySystemException(errmsg);
        }
    }

    /** gets full command strings and return  */
    abstract String[] getFullCmdArgs(Filter filter);

    /** packs the output data */
    abstract PerfData[] packData(String[] lines, Filter filter)
      throws ConfigException, SystemException, Exception;

    String getEnt()
    { return m_EntName; }

    String getServerName()
    { return m_ServerName; }

    protected boolean is7xServer() { return is7xServer; }

    public boolean isIncludeHeader() {
        return includeHeader;
    }

    public void setIncludeHeader(boolean header) {
        includeHeader = header;
    }

}
