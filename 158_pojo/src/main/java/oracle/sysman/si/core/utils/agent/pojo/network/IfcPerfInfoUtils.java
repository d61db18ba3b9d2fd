/*
 * Collects per-interface network counters and link status on Solaris, Linux and AIX by running OS
 * commands through Exec and parsing their text into a map from interface name to IfcPerfInfo, in
 * insertion order. On Solaris, kstat lines are first folded into one InOutBytes record per
 * interface; netstat -ian lines are then matched, and the kstat byte counts and link status
 * override theirs. On Linux, ifconfig -a is parsed when present, otherwise IpParser output from
 * the ip command is used. On AIX, netstat -i supplies the counters and ifconfig -a flags supply
 * the statuses, which are merged in a second pass. The shared getLongValue and getIntValue turn
 * null or "N/A" into 0.
 */
package oracle.sysman.si.core.utils.agent.pojo.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.si.core.utils.agent.pojo.executor.Exec;
import oracle.sysman.si.core.utils.agent.pojo.osutils.SolarisOperatingSystemUtils;
import oracle.sysman.si.core.utils.agent.pojo.osutils.UnixOperatingSystemUtils;
import oracle.sysman.si.core.utils.agent.pojo.parsers.IpParser;

/**
 * Collect interface performance info from the hosts
 */
public abstract class IfcPerfInfoUtils
{
	/**
	 * Passed unchanged to every Exec.exec, file-existence and OS-release call, so all commands of
	 * one subclass instance run in the same request environment.
	 */
	protected final Properties requestEnv;
	
	/**
	 * Implemented by the Solaris, Linux and Aix variants.
	 */
	abstract public Map<String, IfcPerfInfo> getIfcPerfInfos() throws Exception;
	
	protected IfcPerfInfoUtils(Properties requestEnv)
	{
		this.requestEnv = requestEnv;
	}
	
	/*
	 * Used to get network interface performance info.
	 */
	public static class Solaris extends IfcPerfInfoUtils
	{
		/**
		 * kstat -p prints one "module:instance:name:statistic value" line for each matching
		 * statistic; KStatInOutBytesParser expects exactly that layout.
		 */
		private static final String KSTAT_P_BYTES64 = "/usr/bin/kstat -p :::*bytes64 :::*packets64 :::ierrors :::oerrors :::collisions :::link_up :::link_state :::ifspeed";
		public Solaris(Properties requestEnv)
		{
			super(requestEnv);
		}
		@Override
		public Map<String, IfcPerfInfo> getIfcPerfInfos() throws Exception
		{
			String osRelease = SolarisOperatingSystemUtils.getOsRelease(requestEnv);
			String kstatOut = "";
			// On release "5.11" the same kstat command line is run as an argument to perl -tCO; on
			// every other release kstat runs directly. Both branches produce text for the same
			// parser.
			if (!osRelease.equals("5.11")) {

				kstatOut = Exec.exec(requestEnv, KSTAT_P_BYTES64);
			}
			else {

				kstatOut = Exec.exec(requestEnv, "/usr/bin/perl -tCO "+KSTAT_P_BYTES64);
			}

			// The netstat rows give the interface list and the packet, error and collision counts;
			// kstat supplies the byte counters and link status.
			String netstatOut = Exec.exec(requestEnv, "/usr/bin/netstat -ian");
			return NetstatIAParser.parse(netstatOut, kstatOut);
		}
		
		/**
		 * Same kstat step as getIfcPerfInfos, but without netstat, so packets, errors, collisions
		 * and ifspeed all come from kstat.
		 */
		public Map<String, IfcPerfInfo> getIfcPerfInfosFromKstat() throws Exception
		{
			String osRelease = SolarisOperatingSystemUtils.getOsRelease(requestEnv);
			String kstatOut = "";
			if (!osRelease.equals("5.11")) {

				kstatOut = Exec.exec(requestEnv, KSTAT_P_BYTES64);
			}
			else {

				kstatOut = Exec.exec(requestEnv, "/usr/bin/perl -tCO "+KSTAT_P_BYTES64);
			}
			return KStatInOutBytesParser.parse(kstatOut);
		}
		
		
		static class NetstatIAParser
		{
			/**
			 * Needs a name, a numeric MTU, two non-blank columns and six counter columns of digits
			 * or "N/A". A header row fails because its MTU column is not numeric, so it is
			 * skipped.
			 */
			private static final Pattern NETSTAT_IA_PATTERN = Pattern.compile("(\\S+)\\s+(\\d+)\\s+(\\S+)\\s+(\\S+)\\s+(\\d+|N/A)\\s+(\\d+|N/A)\\s+(\\d+|N/A)\\s+(\\d+|N/A)\\s+(\\d+|N/A)\\s+(\\d+|N/A)");
			private static final int NAME_IDX = 1, MTU_IDX = 2, NETDEST_IDX = 3, ADDRESS_IDX = 4;
			private static final int IPKTS_IDX = 5, IERRS_IDX = 6, OPKTS_IDX = 7, OERRS_IDX = 8, COLLIS_IDX = 9, QUEUE_IDX = 10;
			
			/**
			 * An empty or null netstat text returns an empty map even when kstat has data. The
			 * resulting order is netstat order first, then the remaining kstat interfaces in kstat
			 * order.
			 */
			static Map<String, IfcPerfInfo> parse(String cmdOut, String kstatOut) throws IOException
			{
				if (null == cmdOut || cmdOut.isEmpty())
					return Collections.emptyMap();
				
				// Parsed first so that parseOneLine can overlay kstat bytes and status on each
				// netstat row.
				Map<String, InOutBytes> bytePerfMap = KStatInOutBytesParser.parseKstat(kstatOut);
				Map<String, IfcPerfInfo> retMap = new LinkedHashMap<String, IfcPerfInfo>();
				// Starts as every kstat interface; each name is removed once a netstat row claims
				// it, so what remains needs kstat-only entries.
				LinkedHashSet<String> notSeenIfc = new LinkedHashSet<String>();
				if (null != bytePerfMap && !bytePerfMap.isEmpty())
				{
					notSeenIfc.addAll(bytePerfMap.keySet());
				}
				
				Reader rdr = new StringReader(cmdOut);
				BufferedReader br = new BufferedReader(rdr);
				String line;
				while ((line=br.readLine())!=null)
				{
					IfcPerfInfo perfInfo = parseOneLine(line, bytePerfMap);
					// Only the first row for a name is kept; later rows with the same name are
					// ignored.
					if (null != perfInfo && !retMap.containsKey(perfInfo.ifcName) )
					{
						retMap.put(perfInfo.ifcName, perfInfo);
						notSeenIfc.remove(perfInfo.ifcName);
					}
					
				}// while ((line=br.readLine())!=null)
				// Interfaces known to kstat but not listed by netstat -ian get an entry from the kstat data.
				for (String unseen : notSeenIfc)
				{
					InOutBytes ioBytes = bytePerfMap.get(unseen);
					if (null != ioBytes)
					{
						// generateIfcPerfInfo finds this same record in bytePerfMap and re-derives
						// the statuses, so an interface with link_up 1 ends as UP/RUNNING here
						// rather than UP/null.
						IfcPerfInfo perfInfo = generateIfcPerfInfo(bytePerfMap, unseen, ioBytes.in, ioBytes.inPkts, ioBytes.inErrs
								, ioBytes.out, ioBytes.outPkts, ioBytes.outErrs, ioBytes.colls
								, ioBytes.linkUp == 1? "UP":"DOWN"
								, ioBytes.linkState == -1? "DOWN":null
								, ioBytes.ifspeed);
						retMap.put(unseen, perfInfo);
					}
				}
				
				return retMap;
			}
			
			/**
			 * Returns null for blank or non-matching lines, and parse skips those.
			 */
			static IfcPerfInfo parseOneLine(String outLine, Map<String, InOutBytes> bytePerfMap)
			{
				if (null == outLine || outLine.isEmpty())
					return null;
				
				Matcher m = NETSTAT_IA_PATTERN.matcher(outLine);
				if(m.find())
				{
					String ifcName = m.group(NAME_IDX);
					// -1 marks the byte counts as unknown; generateIfcPerfInfo replaces them only
					// when kstat has the interface. Packet, error and collision counts stay as
					// netstat gives them.
					Number iOcts  = -1L;
					Number iPkts  = getLongValue(m.group(IPKTS_IDX));
					long iErrs    = getLongValue(m.group(IERRS_IDX));
					Number oOcts  = -1L;
					Number oPkts  = getLongValue(m.group(OPKTS_IDX));
					long oErrs    = getLongValue(m.group(OERRS_IDX));
					long colls    = getLongValue(m.group(COLLIS_IDX));
					
					// "UP"/"RUNNING" hold only when kstat has no record for the name. ifspeed
					// stays -1 here because generateIfcPerfInfo overrides only bytes and statuses.
					return generateIfcPerfInfo(bytePerfMap, ifcName, iOcts, iPkts, iErrs, oOcts, oPkts, oErrs, colls
							, "UP"
							, "RUNNING"
							, -1l);
				}
				return null;
			}
		}
		
		static class KStatInOutBytesParser
		{
			/**
			 * Groups are module, instance, name and statistic, then a non-negative integer value;
			 * a line with a negative or non-numeric value does not match.
			 */
			private static final Pattern KSTAT_PATTERN = Pattern.compile("(\\S+):(\\S+):(\\S+):(\\S+)\\s+(\\d+)");
			private static final int CLS_IDX = 1, FLD2_IDX = 2, NAME_IDX = 3, CNTR_IDX = 4, VALUE_IDX = 5;
			
			/**
			 * Builds one InOutBytes per interface by feeding every line into parseOneLine, which
			 * mutates retMap in place.
			 */
			static Map<String, InOutBytes> parseKstat(String cmdOut) throws IOException
			{
				if (null == cmdOut || cmdOut.isEmpty())
					return Collections.emptyMap();
				
				Map<String, InOutBytes> retMap = new LinkedHashMap<String, InOutBytes>();
				Reader rdr = new StringReader(cmdOut);
				BufferedReader br = new BufferedReader(rdr);
				String line;
				while ((line=br.readLine())!=null)
				{
					// The returned record is not needed here; the side effect on retMap is what
					// counts.
					parseOneLine(line, retMap);
				}	
				return retMap;
			}
			/**
			 * One IfcPerfInfo per kstat interface, with every counter taken from kstat.
			 */
			static Map<String, IfcPerfInfo> parse(String cmdOut) throws IOException
			{
				if (null == cmdOut || cmdOut.isEmpty())
					return Collections.emptyMap();
				
				Map<String, InOutBytes> bytePerfMap = parseKstat(cmdOut);
				
				Map<String, IfcPerfInfo> retMap = new LinkedHashMap<String, IfcPerfInfo>();
				
				for(Map.Entry<String, InOutBytes> ent : bytePerfMap.entrySet())
				{
					String ifcName = ent.getKey();
					InOutBytes ioBytes = ent.getValue();
					String adminStat = null;
					// Example: link_up 1 and link_state 0 give UP/RUNNING; link_up 0 and
					// link_state 0 give DOWN/null; link_state -1 gives DOWN/DOWN whatever link_up
					// is.
					String operStat = ioBytes.linkUp == 1? "UP":"DOWN";
					if (ioBytes.linkState == -1)
						adminStat = "DOWN";
					else if (ioBytes.linkUp == 1)
						adminStat = "RUNNING";
					
					IfcPerfInfo perfInfo = generateIfcPerfInfo(bytePerfMap, ifcName, ioBytes.in, ioBytes.inPkts, ioBytes.inErrs
							, ioBytes.out, ioBytes.outPkts, ioBytes.outErrs, ioBytes.colls
							, operStat
							, adminStat
							, ioBytes.ifspeed);
					retMap.put(ifcName, perfInfo);
				}
				
				
				return retMap;
			}
			
			/**
			 * Adds one statistic to the interface's record, creating the record on its first line,
			 * and returns it; returns null for blank input, a null map or a non-matching line.
			 */
			static InOutBytes parseOneLine(String outLine, Map<String, InOutBytes> ioMap)
			{
				if (null == outLine || outLine.isEmpty() || null == ioMap)
					return null;
				
				Matcher m = KSTAT_PATTERN.matcher(outLine);
				if(m.find())
				{
					String _drvName = m.group(CLS_IDX);
					String _instName = m.group(FLD2_IDX);
					String _ifcName = m.group(NAME_IDX);
					// A "phys" name is replaced by module plus instance, e.g.
					// "e1000g:0:phys:rbytes64 10" is filed under "e1000g0".
					if ("phys".equals(_ifcName))
					{
						_ifcName = _drvName + _instName;
					}
					if (null != _ifcName)
					{
						String cntName = m.group(CNTR_IDX);
						InOutBytes ioBytes = ioMap.get(_ifcName);
						if (null == ioBytes)
						{
							
							ioBytes = new InOutBytes(_ifcName);
							ioMap.put(_ifcName, ioBytes);
						}
						
						String value = m.group(VALUE_IDX);
						
						Number byteCnt;
						// The four 64-bit counters are kept as BigInteger, so values above
						// Long.MAX_VALUE survive. Every other statistic goes through getLongValue,
						// which throws NumberFormatException on such values.
						if(!"rbytes64".equals(cntName) && !"obytes64".equals(cntName)  && !"ipackets64".equals(cntName) && !"opackets64".equals(cntName))
						{
							byteCnt = getLongValue(value);
						}
						else
						{
							byteCnt = new BigInteger(value);
						}
						
						if ("rbytes64".equals(cntName))
						{
							ioBytes.in= byteCnt;
						}
						else if ("obytes64".equals(cntName))
						{
							ioBytes.out = byteCnt;
						}
						else if("ipackets64".equals(cntName))
						{
							ioBytes.inPkts = byteCnt;
						}
						else if("opackets64".equals(cntName))
						{
							ioBytes.outPkts = byteCnt;
						}
						else if("ierrors".equals(cntName))
						{
							ioBytes.inErrs = byteCnt.longValue();
						}
						else if("oerrors".equals(cntName))
						{
							ioBytes.outErrs = byteCnt.longValue();
						}
						else if("collisions".equals(cntName))
						{
							ioBytes.colls = byteCnt.longValue();
						}
						else if("link_up".equals(cntName))
						{
							// link_up and link_state are read as int through getIntValue, where
							// the literal 4294967295 becomes -1; a link_state of -1 is what marks
							// the admin status DOWN.
							ioBytes.linkUp = getIntValue(value);
						}
						else if("link_state".equals(cntName))
						{
							ioBytes.linkState = getIntValue(value);
						}
						else if("ifspeed".equals(cntName))
						{
							ioBytes.ifspeed = byteCnt.longValue();
						}
						
						// running becomes true when the name column was used directly, not
						// composed from a "phys" line.
						String ifcName = m.group(NAME_IDX);
						if (_ifcName.equals(ifcName))
							ioBytes.running = true;
						return ioBytes;
					}
			}
			return null;
		}
	}
		/**
		 * When bytePerfMap has the interface, the passed byte counts and both statuses are
		 * replaced by the kstat values. Packets, errors, collisions and ifspeed are always used as
		 * passed.
		 */
		private static IfcPerfInfo generateIfcPerfInfo(Map<String, InOutBytes> bytePerfMap, String ifcName, Number iOcts
				, Number iPkts, long iErrs, Number oOcts, Number oPkts, long oErrs, long colls
				, String operStat
				, String adminStat
				, long ifspeed)
		{
			if (null != bytePerfMap)
			{
				InOutBytes ioBytes = bytePerfMap.get(ifcName);
				if (null != ioBytes)
				{
					iOcts = ioBytes.in;
					oOcts = ioBytes.out;
					operStat = ioBytes.linkUp == 1? "UP":"DOWN";
					if (ioBytes.linkState == -1)
						adminStat = "DOWN";
					else if (ioBytes.linkUp == 1)
						adminStat = "RUNNING";
				}
			}
			
			// Drops and overruns are not collected on this path and are set to -1; frame and
			// carrier below are -1 for the same reason.
			IfcPerfInfo.Stats inStats = new IfcPerfInfo.Stats(iOcts, iPkts, iErrs, -1, -1)
			, outStats = new IfcPerfInfo.Stats(oOcts, oPkts, oErrs, -1, -1);
			IfcPerfInfo pInfo = new IfcPerfInfo(ifcName, inStats, -1, outStats, -1, colls
					, operStat
					, adminStat
					, ifspeed);
			return pInfo;
		}
		
		/**
		 * Mutable accumulator filled one kstat line at a time, so any field whose statistic never
		 * appears keeps its default.
		 */
		static class InOutBytes
		{
			final String name; 
			/**
			 * Counters start at zero, so an interface lacking rbytes64 reports 0 bytes rather than
			 * -1.
			 */
			Number in = new BigInteger("0");
			Number inPkts = new BigInteger("0");
			long inErrs = 0;
			Number out = new BigInteger("0");
			Number outPkts = new BigInteger("0");
			long outErrs = 0;
			long colls = 0;
			/**
			 * With the default 0, an interface without a link_up line is reported DOWN.
			 */
			int linkUp = 0;
			int linkState = 0;
			boolean running = false;
			long ifspeed = 0;
			InOutBytes(String name){this.name = name;}
		}// InOutBytes ends 

	}
	
	public static class Linux extends IfcPerfInfoUtils
	{
		public Linux(Properties requestEnv)
		{
			super(requestEnv);
		}

		
		@Override
		public Map<String, IfcPerfInfo> getIfcPerfInfos() throws Exception
		{
			// ifconfig is preferred when /sbin/ifconfig exists; /sbin/ip is tried only otherwise,
			// and with neither an empty map is returned.
			if (UnixOperatingSystemUtils.fileExists(requestEnv, "/sbin/ifconfig")) 
			{
				String out = Exec.exec(requestEnv, "/sbin/ifconfig -a");
				return IfconfigPerfParser.parse( out);
			}
				
			else if (UnixOperatingSystemUtils.fileExists(requestEnv, "/sbin/ip")) 
		    {	
				return getIfcPerfFromIPCmd();
		    }
				
			else 
				return Collections.emptyMap();
		}
		
		/*
		 * This is called when ifconfig command NOT present in default location
		 * and ip command is present in default location.
		 */
		public Map<String, IfcPerfInfo> getIfcPerfFromIPCmd() throws Exception
			{
				// Builds one entry per IpParser record, keyed by name, so a later record with the
				// same name replaces the earlier one.
				Map<String, IfcPerfInfo> ifcPerfMap = new LinkedHashMap<String, IfcPerfInfo>();
				
				List<IpParser.IpAddressInfo> ipAddrList = IpParser.Linux.parseIpAddress(requestEnv);
				for(IpParser.IpAddressInfo ipInfo : ipAddrList){
					
					String ifcName= ipInfo.getName();
					// The fifth Stats argument receives getRxRun for input, while output gets 0 in
					// that position.
					IfcPerfInfo.Stats inStats = new IfcPerfInfo.Stats(ipInfo.getRxByt(), ipInfo.getRxPkt(), ipInfo.getRxErr(), ipInfo.getRxDrp(),ipInfo.getRxRun() );
					IfcPerfInfo.Stats outStats = new IfcPerfInfo.Stats(ipInfo.getTxByt(), ipInfo.getTxPkt(), ipInfo.getTxErr(), ipInfo.getTxDrp(), 0);
					// Substring tests on the flags text, so any flag containing "UP" or "RUNNING"
					// sets the status; otherwise it stays null.
					String operStatus = ipInfo.getFlags().contains("UP")?"UP":null; 
					String adminStatus =ipInfo.getFlags().contains("RUNNING")?"RUNNING":null;
					// Frame is 0 and ifspeed -1 on this path; carrier and collisions come from
					// IpParser.
					ifcPerfMap.put(ifcName, new IfcPerfInfo(ifcName, inStats, 0, outStats, ipInfo.getCarrier(), ipInfo.getCollsns(), operStatus, adminStatus,-1));
						
				}
				return ifcPerfMap;
			}
		
		static class IfconfigPerfParser
		{	static Logger logger = LoggerFactory.getLogger(IfconfigPerfParser.class);
			/**
			 * Matches the older multi-line ifconfig block ("Link", "RX packets:", "TX bytes:" and
			 * so on). Every counter group is mandatory, so a block lacking any of them yields no
			 * match at all.
			 */
			private static final String LINUX_IFCONFIG_OEL6 = "(\\S+)\\s+Link.*(HWaddr\\s+\\S+|Loopback)?(\\s*inet\\s+addr:\\S+.*Mask:\\S+)?((\\s*inet6 addr:.*)+)?"
							+ "\\s*(.+)?\\s+MTU:\\d+[^\\n]+\\s*RX packets:(\\d+)\\s+errors:(\\d+)\\s+dropped:(\\d+)\\s+overruns:(\\d+)\\s+frame:(\\d+)"
							+ "\\s*TX packets:(\\d+)\\s+errors:(\\d+)\\s+dropped:(\\d+)\\s+overruns:(\\d+)\\s+carrier:(\\d+)"
							+ "\\s*collisions:(\\d+)\\s+txqueuelen:(\\d+)\\s*RX bytes:(\\d+) \\(\\S+ \\S+\\)\\s+TX bytes:(\\d+) \\(\\S+ \\S+\\)";
			/**
			 * Matches the newer "name: flags=N<...> mtu N" block. (?s) lets the lazy addr part
			 * cross lines up to the ether, infiniband or loop line, and the repeated optional
			 * groups mean absent counters leave their groups null.
			 */
			private static final  String LINUX_IFCONFIG_OEL7 = "(?s)(?<interfacename>\\S+):\\s+(flags=)\\d+(?<flags><[A-Z|,]+>)\\s+mtu\\s+(?<mtuval>\\d+)"
							+"\\s+(?<addr>.*?)(ether|infiniband|loop)[^\\n]+\\s*"
							+"(RX packets\\s+(?<rxpackets>\\d+))*(\\s+\\S+\\s+(?<rxbytes>\\d+)[^\\n]+\\s*)*"
							+ "(RX errors\\s+(?<rxerrors>\\d+))*([^\\n]+\\s*(dropped\\s+)(?<rxdropped>\\d+))*(\\s+overruns\\s+(?<rxoverruns>\\d+))*"
							+ "([^\\n]+\\s*(frame\\s+)(?<rxframe>\\d+))*\\s*(TX packets\\s+(?<txpackets>\\d+))*(\\s+bytes\\s+(?<txbytes>\\d+))*"
							+ "(\\s+\\S+ \\S+\\s+)*(TX errors\\s+(?<txerrors>\\d+))*(\\s+dropped\\s+(?<txdropped>\\d+))*(\\s+\\S+\\s)*"
							+ "((?<txoverruns>\\d+))*(\\s+carrier)*(\\s+(?<txcarrier>\\d+))*(\\s+collisions)*(\\s+(?<collisions>\\d+))*";
			private static final Pattern LINUX_IFCONFIG_PATTERN_OEL6 = Pattern.compile(LINUX_IFCONFIG_OEL6, Pattern.MULTILINE);
			private static final Pattern LINUX_IFCONFIG_PATTERN_OEL7 = Pattern.compile(LINUX_IFCONFIG_OEL7, Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
			/**
			 * Group numbers of the older pattern, counted from its opening parentheses; they must
			 * change together with that regex.
			 */
			private static final int IFCNAME_IDX = 1, HW_ADDR_IDX = 2, I4_ADDR_IDX = 3, I6_ADDR_GRP_IDX = 4, I6_ADDR_1ST_IDX = 5
							, FLAGS_IDX = 6, RX_PKTS_IDX = 7, RX_ERRORS_IDX = 8, RX_DROPPED_IDX = 9, RX_OVERRUNS_IDX = 10, RX_FRAME_IDX = 11
							, TX_PKTS_IDX = 12, TX_ERRORS_IDX = 13, TX_DROPPED_IDX = 14, TX_OVERRUNS_IDX = 15, TX_CARRIER_IDX = 16, COLLISIONS_IDX = 17, TX_QLEN_IDX = 18, RX_BYTES_IDX = 19, TX_BYTES_IDX = 20;
			/**
			 * Both patterns scan the whole text and feed one map. Newer-layout matches run second,
			 * so they replace any older-layout entry with the same name; text matching neither
			 * gives an empty map.
			 */
			public static Map<String, IfcPerfInfo> parse(String ifconfigOut) throws Exception
			{
				if (null == ifconfigOut)
					return Collections.emptyMap();
					
				Map<String, IfcPerfInfo> retMap = new LinkedHashMap<String, IfcPerfInfo>();
					Matcher match_oel6 = LINUX_IFCONFIG_PATTERN_OEL6.matcher(ifconfigOut);
					Matcher match_oel7 = LINUX_IFCONFIG_PATTERN_OEL7.matcher(ifconfigOut);
					
					IfcPerfInfo pInfo = null;
					// The older pattern is tried first.
					while(match_oel6.find()){
						pInfo = getOEL6IfConfig(match_oel6);
							retMap.put(pInfo.ifcName,pInfo);
					}while(match_oel7.find()){
						pInfo = getOEL7IfConfig(match_oel7);
							retMap.put(pInfo.ifcName,pInfo);
					}
					return retMap;
			}
			
			/**
			 * Converts one older-layout match, reading the flags text between the address lines
			 * and "MTU:" for the UP and RUNNING tests.
			 */
			public static IfcPerfInfo getOEL6IfConfig(Matcher match_oel6){
				String ifcName = match_oel6.group( IFCNAME_IDX);
				long iBytes=0, iPkts=0, iErrs=0, iDrops=0, iOvers=0;
				iBytes = getLongValue(match_oel6.group(RX_BYTES_IDX));
				iPkts = getLongValue(match_oel6.group(RX_PKTS_IDX));
				iErrs = getLongValue(match_oel6.group(RX_ERRORS_IDX));
				iDrops = getLongValue(match_oel6.group(RX_DROPPED_IDX));
				iOvers = getLongValue(match_oel6.group(RX_OVERRUNS_IDX));
				IfcPerfInfo.Stats inStats = new IfcPerfInfo.Stats(iBytes, iPkts, iErrs, iDrops, iOvers);
				
				long oBytes=0, oPkts=0, oErrs=0, oDrops=0, oOvers=0;
				oBytes = getLongValue(match_oel6.group(TX_BYTES_IDX));
				oPkts = getLongValue(match_oel6.group(TX_PKTS_IDX));
				oErrs = getLongValue(match_oel6.group(TX_ERRORS_IDX));
				oDrops = getLongValue(match_oel6.group(TX_DROPPED_IDX));
				oOvers = getLongValue(match_oel6.group(TX_OVERRUNS_IDX));
				IfcPerfInfo.Stats outStats = new IfcPerfInfo.Stats(oBytes, oPkts, oErrs, oDrops, oOvers);
				
				long frame = getLongValue(match_oel6.group(RX_FRAME_IDX));
				long carrier = getLongValue(match_oel6.group(TX_CARRIER_IDX));
				long colls = getLongValue(match_oel6.group(COLLISIONS_IDX));
				String flags = match_oel6.group(FLAGS_IDX);
				String operStatus = flags.contains("UP")?"UP":null;
				String adminStatus = flags.contains("RUNNING")?"RUNNING":null;
				IfcPerfInfo pInfo = new IfcPerfInfo(ifcName, inStats, frame, outStats, carrier, colls, operStatus, adminStatus,-1);
				logger.debug("ifcName :"+ifcName+"inStats :"+inStats+"frame :"+frame+"outStats :"+outStats+"carrier :"+carrier+"colls :"+colls+"operStatus :"+operStatus+"adminStatus :"+adminStatus);
				return pInfo;
			}
			/**
			 * Converts one newer-layout match by group name; a counter group that did not take
			 * part is null, and getLongValue turns it into 0.
			 */
			public static IfcPerfInfo getOEL7IfConfig(Matcher match_oel7){
				String ifcName = match_oel7.group( "interfacename");
				long iBytes=0, iPkts=0, iErrs=0, iDrops=0, iOvers=0;
				iBytes = getLongValue(match_oel7.group("rxbytes"));
				iPkts = getLongValue(match_oel7.group("rxpackets"));
				iErrs = getLongValue(match_oel7.group("rxerrors"));
				iDrops = getLongValue(match_oel7.group("rxdropped"));
				iOvers = getLongValue(match_oel7.group("rxoverruns"));
				IfcPerfInfo.Stats inStats = new IfcPerfInfo.Stats(iBytes, iPkts, iErrs, iDrops, iOvers);
				
				long oBytes=0, oPkts=0, oErrs=0, oDrops=0, oOvers=0;
				oBytes = getLongValue(match_oel7.group("txbytes"));
				oPkts = getLongValue(match_oel7.group("txpackets"));
				oErrs = getLongValue(match_oel7.group("txerrors"));
				oDrops = getLongValue(match_oel7.group("txdropped"));
				oOvers = getLongValue(match_oel7.group("txoverruns"));
				IfcPerfInfo.Stats outStats = new IfcPerfInfo.Stats(oBytes, oPkts, oErrs, oDrops, oOvers);
				
				long frame = getLongValue(match_oel7.group("rxframe"));
				long carrier = getLongValue(match_oel7.group("txcarrier"));
				long colls = getLongValue(match_oel7.group("collisions"));
				// The flags group includes the angle brackets, e.g. "<UP,BROADCAST,RUNNING>",
				// which gives UP/RUNNING.
				String flags = match_oel7.group("flags");
				String operStatus = flags.contains("UP")?"UP":null;
				String adminStatus = flags.contains("RUNNING")?"RUNNING":null;
				IfcPerfInfo pInfo = new IfcPerfInfo(ifcName, inStats, frame, outStats, carrier, colls, operStatus, adminStatus,-1);
				logger.debug("ifcName :"+ifcName+"inStats :"+inStats+"frame :"+frame+"outStats :"+outStats+"carrier :"+carrier+"colls :"+colls+"operStatus :"+operStatus+"adminStatus :"+adminStatus);
				return pInfo;
			}

		}
	}
	
	public static class Aix extends IfcPerfInfoUtils
	{
		private static final String AIX_NET_STATS_I = "/usr/sbin/netstat -i";
		private static final String AIX_IFCONFIG_A = "/etc/ifconfig -a";
		public Aix(Properties requestEnv)
		{
			super(requestEnv);
		}
		
		/**
		 * netstat builds the map first; ifconfig then sets statuses on each entry, whose value is
		 * replaced in place through setValue without changing the map's structure.
		 */
		@Override
		public Map<String, IfcPerfInfo> getIfcPerfInfos() throws Exception
		{
			String out = Exec.exec(requestEnv, AIX_NET_STATS_I);
			// Bytes here are -1, since netstat -i supplies only packets, errors and collisions.
			Map<String, IfcPerfInfo> perfMap = NetstatPerfParser.parse(out);
			
			String ifOut = Exec.exec(requestEnv, AIX_IFCONFIG_A);
			// Maps each name to a two-slot array: index 0 holds the oper status and index 1 the
			// admin status.
			Map<String, String[]> ifcStatus = parseIfconfigFlag(ifOut);
			for(Map.Entry<String, IfcPerfInfo> ent : perfMap.entrySet())
			{
				String ifName = ent.getKey();
				IfcPerfInfo ifc = perfMap.get(ifName);
				// An interface that netstat lists but ifconfig does not gives a null status array,
				// and its statuses are then left null.
				String[] status = ifcStatus.get(ifName);
				if (null == status)
					status = new String[2];
				IfcPerfInfo pInfo = new IfcPerfInfo(ifName, ifc.inStats, -1, ifc.outStats, -1, ifc.collisions, status[0], status[1], -1);
				ent.setValue(pInfo);
			}
			
			return perfMap;
		}
		
		
		// set operStatus and adminStatus for each interface.
		public Map<String, String[]> parseIfconfigFlag(String ifOut){		
			// A block counts only when its flags line is followed by an inet or inet6 line; group
			// 2 is the text inside the angle brackets.
			final String AIX_IFCONFIG = "(\\S+):\\sflags=\\S+<((UP,)?(.*))>((\\s*inet (\\S+) netmask (\\S+).*\\s+)|"
										+ "(\\s*inet6 (\\S+)))";
			final Pattern AIX_IFCONFIG_PATTERN = Pattern.compile(AIX_IFCONFIG, Pattern.MULTILINE);
					
			Map<String, String[]> resultArr =  new HashMap<String, String[]>();
			Matcher match = AIX_IFCONFIG_PATTERN.matcher(ifOut);
			String flag = null;
			while(match.find()){
					String name = match.group(1);
				// Only the first matching block for a name sets its statuses.
				if (resultArr.get(name)==null){
					flag = match.group(2);
					if (null != flag)
					{
						// Example: "<UP,BROADCAST>" gives UP/null, "<UP,RUNNING>" gives
						// UP/RUNNING, and "<BROADCAST,RUNNING>" gives DOWN/DOWN because DOWN
						// overrides the admin status.
						String operStatus = flag.contains("UP")?"UP":"DOWN";
						String adminStatus = flag.contains("RUNNING")?"RUNNING":null;
						if (operStatus.equals("DOWN"))
							adminStatus = operStatus;
						String[] status  = new String[2];
						status[0] = operStatus;
						status[1] = adminStatus;
						resultArr.put(name, status);
					}
				}
			}
			return resultArr;
		}
		
		static class NetstatPerfParser
		{
			private static final int IFCNAME_IDX = 1, MTU_IDX = 2, NW_ADDR_IDX = 3, ADDR_GRP_IDX = 4;
			private static final int RX_PKTS_IDX = 5, RX_ERRORS_IDX = 6, TX_PKTS_IDX = 7, TX_ERRORS_IDX = 8, COLLISIONS_IDX = 9;
			/**
			 * The fourth group also accepts whitespace, so a row with an empty address column
			 * still lines up the five counters.
			 */
			private static final Pattern AIX_NETSTAT_I_PATTERN = Pattern.compile("(\\w+)\\s+(\\d+)\\s+(\\S+)\\s+(\\S+|\\s+)\\s+(\\d+|N/A)\\s+(\\d+|N/A)\\s+(\\d+|N/A)\\s+(\\d+|N/A)\\s+(\\d+|N/A)");
			
			public static Map<String, IfcPerfInfo> parse(String str) throws Exception
			{
				if (null == str)
					return Collections.emptyMap();
				
				Map<String, IfcPerfInfo> retMap = new LinkedHashMap<String, IfcPerfInfo>();
				Matcher match = AIX_NETSTAT_I_PATTERN.matcher(str);
				while(match.find())
				{
					long iPkts = getLongValue(match.group(RX_PKTS_IDX));
					long iErrors = getLongValue(match.group(RX_ERRORS_IDX));
					long oPkts = getLongValue(match.group(TX_PKTS_IDX));
					long oErrors = getLongValue(match.group(TX_ERRORS_IDX));
					long collisions = getLongValue(match.group(COLLISIONS_IDX));
					
					String ifcName = match.group(IFCNAME_IDX);
					// -1 marks bytes, drops and overruns as unknown; the statuses stay null until
					// the ifconfig pass.
					IfcPerfInfo.Stats inStats = new IfcPerfInfo.Stats(-1L, iPkts, iErrors, -1, -1);
					IfcPerfInfo.Stats outStats = new IfcPerfInfo.Stats(-1L, oPkts, oErrors, -1, -1);
					IfcPerfInfo pInfo = new IfcPerfInfo(ifcName, inStats, -1, outStats, -1, collisions, null, null, -1);
					
					
					// When several rows share a name, the last one parsed wins.
					retMap.put(ifcName, pInfo);
				}
				return retMap;
			}
		}// NetstatPerfParser ends
	}
	
	/**
	 * Null or "N/A" gives 0; any other text must parse as a long, or NumberFormatException
	 * propagates to the caller.
	 */
	private static long getLongValue(String val)
	{
		if (null == val  || "N/A".equals(val))
			return 0l;
		return Long.parseLong(val);
	}
	
	private static int getIntValue(String val)
	{
		if (null == val  || "N/A".equals(val))
			return 0;
		// Checked before parsing, so this literal maps to -1; other values are parsed as long and
		// narrowed to int, which keeps their low 32 bits.
		if ("4294967295".equals(val))
			return -1;
		return (int) Long.parseLong(val);
	}

}
