/*
 * Turns one row of server-returned strings into a session aggregation record. The constructor
 * hands the raw array to setData, which walks s_Convert row by row, reads the raw column named in
 * the From column and passes it to the setter for the To field, then stores the filter. The two
 * interval times are kept here as Dates parsed with PerformanceProxyImpl.s_DateFormat, while the
 * other values go to inherited setters. Any parse failure leaves setData as an exception.
 */
package oracle.sysman.siebel.management.performance;

import java.text.ParseException;

class SessionAggregationData extends AggregationData
{
   String getDescription() 
   {
      return s_description;
   }

   private static String s_description = "Session Aggregation Data";

   // Times for this interval.

   private java.util.Date m_TimeFrom = PerformanceProxyImpl.s_DefaultDate;
   private java.util.Date m_TimeTo   = PerformanceProxyImpl.s_DefaultDate;

   java.util.Date getTimeFrom() { return m_TimeFrom; }
   java.util.Date getTimeTo()   { return m_TimeTo; }

   // Private constants that define the returned data array offsets 

   private static final int C_Agg_Depth            = 0;
   private static final int C_Agg_User             = 1;
   private static final int C_Agg_Sess             = 2;
   private static final int C_Agg_Count            = 3;
   private static final int C_Agg_AvgResp          = 4;
   private static final int C_Agg_TtlResp          = 5;
   private static final int C_Agg_AvgCPU           = 6;
   private static final int C_Agg_TtlCPU           = 7;
   private static final int C_Agg_AvgMem           = 8;
   private static final int C_Agg_TtlMem           = 9;
   private static final int C_Agg_TimeFrom         = 10;
   private static final int C_Agg_TimeTo           = 11; 

   // Array to convert the returned data array to our SessionAggregationData array.
   // Column 0 is the target field, column 1 the index in the raw data, column 2 the format.

   private static final int s_Convert[][] =
   {
      //     To                From   Format
      // ------------------  ------  ------
      { C_Agg_Depth,           0,      3  },
      { C_Agg_User,            1,      0  },
      { C_Agg_Sess,            2,      0  },
      { C_Agg_Count,           3,      1  },
      { C_Agg_AvgResp,         5,      2  },
      { C_Agg_TtlResp,         6,      2  },
      { C_Agg_AvgCPU,         10,      2  },
      { C_Agg_TtlCPU,         11,      2  },
      { C_Agg_AvgMem,         14,      1  },
      { C_Agg_TtlMem,         15,      1  },
      { C_Agg_TimeFrom,       20,      4  },
      { C_Agg_TimeTo,         21,      4  },
   };

   // Constructors

   SessionAggregationData(String [] rawData, Filter filter) 
         throws Exception
   {
      // setData runs before setFilter, so a bad raw row aborts construction before any filter is
      // stored.
      setData(rawData);
      setFilter(filter);
   }

   SessionAggregationData()
   {
   }
   
   // Populate this object from data returned from the server (array of strings).

   void setData(String[] rawData) throws Exception
   {
      // Rows are applied in table order, and the raw array must hold at least 22 entries because
      // the last rows read indexes 20 and 21. For example, the row {C_Agg_AvgResp, 5, 2} sends
      // rawData[5] to setAverageResponseTime. If a later row throws, the fields set by earlier
      // rows stay set.
      for (int i = 0; i < s_Convert.length; i++)
      {
         switch(s_Convert[i][0])
         {

         case C_Agg_Depth:
            // The depth text must be a decimal integer, otherwise new Integer throws
            // NumberFormatException.
            setDepth(new Integer(rawData[s_Convert[i][1]]));
            break;

         case C_Agg_User:  
            setUserName(rawData[s_Convert[i][1]]);
            break;

         case C_Agg_Sess:  
            setSession(rawData[s_Convert[i][1]]);
            break;

         case C_Agg_Count: 
            setCount(rawData[s_Convert[i][1]]);
            break;

         case C_Agg_AvgResp:  
            setAverageResponseTime(rawData[s_Convert[i][1]]);
            break;

         case C_Agg_TtlResp:  
            setTotalResponseTime(rawData[s_Convert[i][1]]);
            break;

         case C_Agg_AvgCPU:    
            setAverageCpuTime(rawData[s_Convert[i][1]]);
            break;

         case C_Agg_TtlCPU:    
            setTotalCpuTime(rawData[s_Convert[i][1]]);
            break;

         case C_Agg_AvgMem:    
            setAverageMemory(rawData[s_Convert[i][1]]);
            break;

         case C_Agg_TtlMem:    
            setTotalMemory(rawData[s_Convert[i][1]]);
            break;

         case C_Agg_TimeFrom:  
            setTimeFrom(rawData[s_Convert[i][1]]);
            break;

         case C_Agg_TimeTo:  
            setTimeTo(rawData[s_Convert[i][1]]);
            break;

         }
      }
   }
   
   void setSession(String session) {}

   void setTimeFrom(String t) throws Exception 
   {
	   try
	   {
		   m_TimeFrom = PerformanceProxyImpl.s_DateFormat.parse(t);
	   }
	   catch(ParseException e)
	   {
		   // On a parse failure m_TimeFrom keeps its previous value, and the message joins the
		   // key, the unparsed text and the method tag with no separators.
		   throw new Exception("CMS_PERF_PARSE_DATE_WARN" + t + "PERF.SessinAggregationData.setTimeFrom");
	   }
   }
   
   void setTimeTo(String t) throws Exception
   {
	   try
	   {
		   m_TimeTo = PerformanceProxyImpl.s_DateFormat.parse(t);
	   }
	   catch(ParseException e)
	   {
		   throw new Exception("CMS_PERF_PARSE_DATE_WARN" + t + "PERF.SessinAggregationData.setTimeTo");
	   }
   }
};
