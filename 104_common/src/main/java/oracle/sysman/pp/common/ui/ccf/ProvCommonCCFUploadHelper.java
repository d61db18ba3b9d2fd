/*
 * Parses an uploaded cluster configuration text file line by line into a flat list of host fields,
 * checking each host name and IP address. It then turns that list into a '#'-joined string or into
 * a map of ProvCommonRACHostDataBean keyed by public host name. parseClusterConfigFile fills the
 * caller's list in place and returns false once any line is bad, at which point the list holds
 * only error messages. The is112 flag picks a two-column or five-column row, and the same value
 * must be passed to obtainCCFInfoAsMap so it walks the list in matching groups. The name checks
 * report through the strings SUCCESS and FAILURE.
 */
package oracle.sysman.pp.common.ui.ccf;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;

import org.apache.log4j.Category;

public class ProvCommonCCFUploadHelper 
{
	
	private static final Category LOGGER = Category.getInstance(ProvCommonCCFUploadHelper.class);
	
	public boolean parseClusterConfigFile(InputStream inputStream , List data ,boolean is112)
	{
		
		String  curLine = null;
		// Set by the first bad line and never reset; it decides the return value and stops later
		// good lines from adding fields.
		boolean batline = false;
		int line_no      = 0;
		String clusterName = null;
		String[] tempString = null;
		// Becomes true when data is cleared for the first error, so earlier good fields are
		// dropped once and later errors accumulate behind it.
		boolean firsttime = false;
		
		try{
			// Reads the stream as UTF-8; the stream is not closed in this method.
			BufferedReader bufReaderObj = new BufferedReader(new InputStreamReader(inputStream ,"UTF-8"));
		        int indexCounter = 0;
	
			while((curLine = bufReaderObj.readLine())!= null){
				// Counts every physical line, comments and blanks included, so reported numbers
				// match the file.
				line_no++;
				// strip of leading and trailing char of whitespace.
				// that to just in case

				curLine = curLine.trim();
	
				if(curLine.startsWith("#")){
			
					continue;
				
				}else if(curLine.length() == 0){
					continue;
				}
             
				tempString = curLine.split("\\s+");
				
				
				if(tempString.length == 2 && is112)
				{
					
					String msg = null;
					
					for(int i=0;i<2;i++)
					{
						String data1 = tempString[i];
					if(i==0)
					  {
						// Each failing field name is appended to msg, so one line can report
						// several fields.
						if((validateNodeName(data1)).equalsIgnoreCase("FAILURE"))
						{
							if(msg!=null)
							msg=msg+" Public Host Name ";
							else
							msg = " Public Host Name ";
						
						}
					  }
					  else if(i==1)
					  {
						if((validateNodeName(data1)).equalsIgnoreCase("FAILURE"))
						{
							if(msg!=null)
							msg=msg+" Virtual  Host Name ";
							else
							msg = " Virtual  Host Name ";
						}
					 
					  }
					
					}
               
					
					if(msg!=null)
					{
						
						if(!firsttime)
						{
							data.clear();
							firsttime=true;
						}
						
						Integer lno = new  Integer(line_no);
						String Lineno = lno.toString();
						// An entry reads like 'Line Number: 3 Error:  Public Host Name '.
						String error = "Line Number: "+Lineno;
						error = error + " Error: "+msg;
						data.add(error);
						batline=true;
						continue;
						
					}
					
					
					// After any line has failed, valid lines are still checked but no longer
					// added, so the list holds only errors.
					if(!batline)
					{
						
						for(int i=0;i<2;i++)
					{
						// '-' is stored as a single space so the field keeps its slot within its
						// group.
						if(tempString[i].equals("-"))
							tempString[i] = " ";
						data.add(tempString[i]);
					}
					}
					
				}
				else if(tempString.length == 5 && !is112)
				{	
					
					if(tempString.length == 5)
					{
						String msg = null;
						for(int i=0; i<5 ;i++)
					  {
							
					  String data1 = tempString[i];
						
					  if(i==0)
					  {
						if((validateNodeName(data1)).equalsIgnoreCase("FAILURE"))
						{
							if(msg!=null)
							msg=msg+" Public Host Name ";
							else
							msg = " Public Host Name ";
						
						}
					  }
					  
					  else if(i==1)
						{
						if((validateNodeName(data1)).equalsIgnoreCase("FAILURE"))
						{
							if(msg!=null)
							msg=msg+" Private Host Name ";
							else
							msg = " Private Host Name ";
						}
						
						}
						
					  else if (i==2)
						{
							
						// '-' marks an absent private IP and skips the address check.
						if (!data1.trim().equals("-"))
						{
						if(!(validateIP(data1)))
						{
							if(msg!=null)
							msg=msg+" Private Host IP ";
							else
							msg = " Private Host IP ";
						}
						}   
							 
						}
					   else if (i ==3)
					   {
						if((validateNodeName(data1)).equalsIgnoreCase("FAILURE"))
						{
							if(msg!=null)
							msg=msg+" Virtual  Host Name ";
							else
							msg = " Virtual  Host Name ";
						}
					   }
						
					    else if (i==4)
						{
						if(!data1.trim().equals("-") && (!validateIP(data1)))
						{
							if(msg!=null)
							msg=msg+" Virutal Host IP ";
							else
							msg = " Virutal Host IP ";
						}
						
						}
                       
				   
					
				  }
					  
					 
					if(msg!=null)
					{
						
						if(!firsttime)
						{
							data.clear();
							firsttime=true;
						}
						
						Integer lno = new  Integer(line_no);
						String Lineno = lno.toString();
						String error = "Line Number: "+Lineno;
						error = error + " Error: "+msg;
						
						data.add(error);
						batline=true;
						continue;
						
					}
				 if(!batline)
					{
							for(int i=0;i<5;i++){
						if(tempString[i].equals("-"))
							tempString[i] = " ";
						data.add(tempString[i]);
									
							}
					}
					}
			}
               
				else
				{
					
					if(!firsttime)
					{
						data.clear();
						firsttime=true;
					}
					Integer lno = new  Integer(line_no);
					String Lineno = lno.toString();
					// This message does not say how many columns were found.
					String error = "Line Number: "+Lineno +" in incorrect format";
					data.add(error);
					batline=true;
					
				}
				
			}
		}
               		
		catch(Exception e){
			
			e.printStackTrace();
			if(!firsttime)
			{
				data.clear();
				firsttime=true;
			}
			// line_no+1 points at the line whose read failed; this message replaces earlier fields
			// when no error had been recorded yet.
			data.add("Line Number: "+(line_no+1)+" Error: file could not be read");
			batline=true;
		
		}
		
		
		for (int i=0;i<data.size();i++){
		
			// The cast assumes every entry is a String.
			LOGGER.debug("nodeInfoCCF"+i+"::"+(String)data.get(i));
		
		}
		
  
    	
		if(batline)
		{
			LOGGER.debug("Returning false for badline");
			return false;
		}
		else
		{
		LOGGER.debug("Returning true for badline");
		return true;
		}

	}

	/**
	 *	 method to validate IP address
	 *  @param ipAddress - IP to validate
	 *  @return isValid - true if valid else false if invalid or exception
	 */
	private boolean validateIP(String ipAddress){
		// Null and blank count as valid, so an absent address passes.
		if( ipAddress == null )
			return true;
		if(ipAddress.trim().equalsIgnoreCase(""))
			return true;
		// Only digits and dots pass, so signs and letters are rejected before parsing. parseInt
		// can then fail only on an empty part: '1..2.3' has an empty second part and ends in the
		// catch, returning false.
		String validChars = ".0123456789";  // here are the valid characters in the IP address
		try{
			if( ipAddress == null ) {
				return false;
			}
			int dots = 0;
			for(int i=0; i<ipAddress.length(); i++) {
				String chr = ipAddress.substring(i,i+1);
				// test the char for validity
				if(validChars.indexOf(chr) == -1) {
					return false;
				}
				if(chr.equalsIgnoreCase(".")) {
					dots++;
				}
			}
			if(dots != 3) {
				return false;
			}
			int dot1 = ipAddress.indexOf(".");
			int dot2 = ipAddress.indexOf(".",dot1+1);
			int dot3 = ipAddress.indexOf(".",dot2+1);
			if(".".equalsIgnoreCase(ipAddress.substring(0,1)) ||
				".".equalsIgnoreCase(ipAddress.substring(ipAddress.length()-1,ipAddress.length())) ) {
				return false;
			}
			int ip1 = Integer.parseInt(ipAddress.substring(0,dot1));
			if(ip1 > 255) {
				return false;
			}
			int ip2 = Integer.parseInt(ipAddress.substring(dot1+1,dot2));
			if(ip2 > 255) {
				return false;
			}
			int ip3 = Integer.parseInt(ipAddress.substring(dot2+1,dot3));
			if(ip3 > 255) {
				return false;
			}
			int ip4 = Integer.parseInt(ipAddress.substring(dot3+1,ipAddress.length()));
			if(ip4 > 255) {
				return false;
			}
			if( ip1 == 0 && ip2 == 0 && ip3==0 && ip4==0 ) {
				return false;
			}
			return true;
		}
		catch(Exception e){
			return false;
		}
	}
	
	/**
	 * Accepts a trimmed name with no bad characters, no '..' or '--', no leading or trailing '.'
	 * or '-', and at least one ASCII letter. For example, 'db-node1.example' passes, '123' fails
	 * for lack of a letter, and 'a..b' fails.
	 */
	private String validateNodeName(String nodeName)
	 {
		 
		 String badChars = "!@%^&*()+=\\|`~[{]};:'\",<>/?#$ ";
		 
		 nodeName = nodeName.trim();
		 
		 if ((nodeName!=null &&  nodeName.trim().length()!=0) 
				 && !(validateForBadCharacter(nodeName,badChars)).equals("FAILURE"))
		 {
			 
			 
		 if((nodeName.indexOf("..") != -1) || (nodeName.indexOf("--") != -1) || (nodeName.startsWith("."))
					|| (nodeName.endsWith(".")) 
					|| (nodeName.startsWith("-")) || (nodeName.endsWith("-"))
				 )
		 {
			 return "FAILURE";
		 }
			
		 
		 
		 if(!nodeName.matches(".*[a-zA-Z].*"))
		 {
			 LOGGER.debug("No alphabet found");
			 return "FAILURE";
		 }
		 
		 
		 return "SUCCESS";
		 }
		 else
		 {
			 return "FAILURE";
		 }
		                              
	 }

	/**
	 * Returns FAILURE on the first character found in badChars or on any char at or above code
	 * 123; blank input gives SUCCESS.
	 */
	private String  validateForBadCharacter(String str , String badChars)
	{
		String status="SUCCESS";
		str = str.trim();
		
		if (str==null || str.trim().length()==0)
		{
			return "SUCCESS";
		}
		for(int i=0;i<badChars.length();i++)
		{
      if(str.indexOf(badChars.charAt(i)) != -1)
      {
        status="FAILURE";
        return status;
      }
    }

    // characters beyond 'z' are treated as multibyte and rejected
    for(int i=0;i<str.length();i++)
    {
       if (str.charAt(i) >= 123)
       {
          LOGGER.debug("Multibyte char "+ str.charAt(i));
          status = "FAILURE";
          return status;
       }
    }

    return status;
  }

	
/**
 * Adds '#' after every entry, so ['n1','n1-vip'] gives 'n1#n1-vip#'; an empty list gives an empty
 * string.
 */
public String obtainCCFInfoAsString(List nodeInfoList)
{
	
	String ccfNodeList = "";
	
	for (int i=0;i<nodeInfoList.size();i++)
	{
		ccfNodeList+=(String)nodeInfoList.get(i) + "#";
	}
	LOGGER.debug("CCF Info as String is = " + ccfNodeList);
	
	return ccfNodeList;
}

/**
 * Builds one bean per group of 5 entries, or 2 when is112, and keys it by public host name, so a
 * repeated name replaces the earlier bean. The list size must be a multiple of the group size, or
 * get(i+k) throws IndexOutOfBoundsException.
 */
public Map obtainCCFInfoAsMap(List nodeInfoList , boolean is112)
{
	
	Map retMap = new HashMap();
	
	if(!is112)
	{	
	for (int i=0;i<nodeInfoList.size();i+=5)
	{
		ProvCommonRACHostDataBean hostBean = new ProvCommonRACHostDataBean();
		
		hostBean.setPublicNodeName((String)nodeInfoList.get(i));
		hostBean.setPrivateNodeName((String)nodeInfoList.get(i+1));
		hostBean.setPrivateInetAddress((String)nodeInfoList.get(i+2));
		hostBean.setVipNodeName((String)nodeInfoList.get(i+3));
		hostBean.setVipInetAddress((String)nodeInfoList.get(i+4));
		retMap.put(hostBean.getPublicNodeName(), hostBean);
	}
	
	}
	else
	{
		for (int i=0;i<nodeInfoList.size();i+=2)
		{
			ProvCommonRACHostDataBean hostBean = new ProvCommonRACHostDataBean();
		
			hostBean.setPublicNodeName((String)nodeInfoList.get(i));
			hostBean.setVipNodeName((String)nodeInfoList.get(i+1));
			retMap.put(hostBean.getPublicNodeName(), hostBean);
		}
		
	}
	
	System.out.println("CCF Info as Host Beans is = " + retMap);	
	return retMap;

}

}
