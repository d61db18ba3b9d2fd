/*
 * Holds one network interface's traffic counters and status, with the receive and transmit
 * counters grouped in nested Stats objects. Every field is public and final and is set once by its
 * constructor. The toString methods render the data as an indented, brace-delimited text block.
 * IfcPerfInfo passes a deeper indent to each Stats, so the nested blocks sit inside its own.
 */
package oracle.sysman.si.core.utils.agent.pojo.network;

public class IfcPerfInfo
{
  public final String     ifcName;
  public final Stats      inStats;
  public final long       frame;
  public final Stats      outStats;
  public final long       carrier;
  public final long       collisions;
  public final String     operStatus;
  public final String     adminState;
  public final long       ifspeed;

  public IfcPerfInfo(
              final String ifcName,
              final Stats  inStats,
              final long   frame,
              final Stats  outStats,
              final long   carrier,
              final long   collisions,
              final String operStatus,
              final String adminState,
              final long   ifspeed)
  {
    this.ifcName    = ifcName;
    this.inStats    = inStats;
    this.frame      = frame;
    this.outStats   = outStats;
    this.carrier    = carrier;
    this.collisions = collisions;
    this.operStatus = operStatus;
    this.adminState = adminState;
    this.ifspeed    = ifspeed;
  }

  /**
   * Builds a multi-line block. The opening brace is preceded by indent spaces, and each field line
   * starts with a newline, three spaces and the indent. Labels are padded so the colons line up.
   * With indent 3, the brace sits at column 3 and the fields at column 6. Trimming three spaces
   * from linePfx puts the closing brace back at column 3.
   */
  private String toString(int indent)
  {
    String pfx = null;

    String linePfx = "\n   ";

    if (indent > 0)
    {
      char[] indArr = new char[indent];
      for (int i=0;i<indent;i++) indArr[i] = ' ';
      pfx = String.valueOf(indArr);
      linePfx += pfx;
    }

    
    // Each Stats is rendered with indent + 3, so its block nests three columns deeper than this
    // one.
    String str = pfx +  "{"    +
       linePfx + "    ifcName : \"" + ifcName + "\"" +
       linePfx + "    inStats : "   + inStats.toString(indent + 3) +
       linePfx + "      frame : "   + frame +
       linePfx + "   outStats : "   + outStats.toString(indent + 3) +
       linePfx + "    carrier : "   + carrier +
       linePfx + " collisions : "   + collisions +
       linePfx + " operStatus : "   + operStatus +
       linePfx + " adminState : "   + adminState +
       linePfx + "    ifspeed : "   + ifspeed +
       
       linePfx.substring(0, linePfx.length() - 3) +  "}"; 
    return str;
  }

  public String toString() { return toString(3); }


  public static class Stats
  {
    /**
     * Octets and packets are typed as Number, so any numeric wrapper can be stored; the other
     * counters are plain long.
     */
    public final Number octets;
    public final Number packets;
    public final long   errors;
    public final long   drops;
    public final long   overruns;

    public Stats(final Number octets,
                 final Number packets,
                 final long   errors,
                 final long   drops,
                 final long   overruns)
    {
      this.octets   = octets;
      this.packets  = packets;
      this.errors   = errors;
      this.drops    = drops;
      this.overruns = overruns;
    }

    private String toString(int indent)
    {
      String pfx = null;

      String linePfx = "\n   ";

      if (indent > 0)
      {
        char[] indArr = new char[indent];
        for (int i=0;i<indent;i++) indArr[i] = ' ';
        pfx = String.valueOf(indArr);
        linePfx += pfx;
      }

    
      String str = pfx +  "{"    +
         linePfx + "   octets : " + octets +
         linePfx + "  packets : " + packets +
         linePfx + "   errors : " + errors +
         linePfx + "    drops : " + drops +
         linePfx + " overruns : " + overruns +
       
         linePfx.substring(0, linePfx.length() - 3) +  "}"; 
      return str;
    }
    /**
     * Uses indent 3, like the outer class; when nested, IfcPerfInfo calls the private overload
     * directly with its own deeper indent instead.
     */
    public String toString() { return toString(3); }
  }

}
