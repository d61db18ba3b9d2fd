package oracle.sysman.siebel.management.performance;

import java.util.Date;

public class UserTrendData extends RequestData
{
   String getDescription() 
   {
      return s_description;
   }

   static String s_description = "User Response Time Trend Data";

   // Private constants that define the returned data array offsets 

   static final int C_UT_Time            = 0;
   static final int C_UT_AvgResp         = 1;
   static final int C_UT_TotalResp       = 2;

   // Array to convert the returned data array to our UserTrendData array.
   // Column 0 is the target field, column 1 the index in the raw data, column 2 the format.

   static final int s_Convert[][] =
   {
      //   To                  From   Format
      // ------------------  ------  ------
      { C_UT_Time,             1,      0  },
      { C_UT_AvgResp,          4,      2  },
      { C_UT_TotalResp,        5,      2  }

   };

   // Constructors

   UserTrendData(String [] rawData, Filter filter, HeaderData header) 
         throws Exception
   {
      setData(rawData);
      setFilter(filter);
      // The user name comes from the filter, because s_Convert maps no user column from the raw
      // row.
      setUserName(filter.getUserName());
   }

   public UserTrendData()
   {
   }
   
   // Populate this object from data returned from the server (array of strings).

   void setData(String[] rawData) throws Exception
   {
      // The raw row needs at least 6 entries, since the highest index read is 5.
      for (int i = 0; i < s_Convert.length; i++)
      {
         switch(s_Convert[i][0])
         {

             case C_UT_Time:        
               setStartTime(rawData[s_Convert[i][1]]);
               break;

            case C_UT_AvgResp:    
               setResponseTime(rawData[s_Convert[i][1]]);
               break;

            case C_UT_TotalResp:       
               setTotalResponseTime(rawData[s_Convert[i][1]]);
               break;

         }
      }
   }

   public int compareTo(Object other)
   {
      Date myDate    = getStartTime();
      Date otherDate = ((UserTrendData)other).getStartTime(); 
      // Throws ClassCastException if other is not a UserTrendData.
      return (myDate.compareTo(otherDate));      
   }

   /**
    * Merges two arrays that are each already sorted by start time into one sorted array of length
    * utd1.length + utd2.length. On equal times the utd1 element goes first. For example, times
    * [1,3] and [2,3] give 1, 2, 3 from utd1, then 3 from utd2. Either array may be empty.
    */
   public static UserTrendData[] mergeSort(UserTrendData[] utd1, UserTrendData[] utd2)
   {
      UserTrendData[] result = new UserTrendData[utd1.length + utd2.length];

      int c1 = 0;        // indexes the array utd1
      int c2 = 0;        // indexes the array utd2
      int cr = 0;        // indexes the array result

      while (c1 < utd1.length || c2 < utd2.length)
      {
      	 if (c1 < utd1.length && c2 < utd2.length)
      	 	if (utd1[c1].compareTo(utd2[c2]) <= 0)
      	 	   result[cr++] = utd1[c1++];
      	 	else
      	 	   result[cr++] = utd2[c2++];
      	 else 
      	    if (c1 < utd1.length)
      	    	result[cr++] = utd1[c1++];
      	    else
      	    	result[cr++] = utd2[c2++];
      }
      	 
      return result;
   }
};
