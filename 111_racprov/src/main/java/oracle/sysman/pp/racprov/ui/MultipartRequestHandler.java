/*
 * Parses a multipart form submitted from a page. Parts with a file name are buffered in memory and
 * parsed as a cluster configuration file, and their entries are appended to the caller's list.
 * Other parts become query parameters and request attributes. handleEvent returns a new PageInfo
 * that keeps the original path, properties and servlet objects but carries the form fields as its
 * query parameters.
 */
package oracle.sysman.pp.racprov.ui;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.share.util.MultipartFormItem;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

public class MultipartRequestHandler
{
	
	 private PageHandler m_parent;	  
	  private static final Category LOGGER =Category.getInstance(MultipartRequestHandler.class);
	  public MultipartRequestHandler(PageHandler parent) {
	    m_parent = parent;
	  }

	  /**
	   *
	   * @param pageInfo      PageInfo
	   * @param nodeInfoCCF   list that receives the parsed cluster configuration entries
	   * @return              PageInfo
	   * @throws IOException
	   */
	  public PageInfo handleEvent(PageInfo pageInfo, List nodeInfoCCF) throws IOException {     
	    LOGGER.debug("MultipartRequestHandler.handleEvent : Entry");
	    Map queryParams = new HashMap();
	    InputStream inputStream = null;
	    HttpServletRequest request = pageInfo.getServletRequest();
	    LOGGER.debug("The request is = "+(request!=null?request.getRequestedSessionId():"not available"));
	    MultipartFormHandler handler = new MultipartFormHandler(request);

	    // A failure to set UTF-8 is ignored and parsing continues.
	    try {
	      handler.setCharacterEncoding("UTF-8");
	    } catch (UnsupportedEncodingException ue) {
	    }

	    // Walks the parts until getNextPart returns null.
	    for (MultipartFormItem item = handler.getNextPart(); null != item;  item = handler.getNextPart()) {
	      String filename = item.getFilename();

	      if (null != filename) {
	        filename = filename.trim();
	      }
	      
	      // A part counts as a file only when its trimmed name is non-empty. Each file overwrites
	      // "ccfFileName", so the last name wins, while entries from every file are appended.
	      if ((null != filename) && (filename.length() > 0)) {
	          LOGGER.debug("Obtained the fileName : " + filename);
	          queryParams.put("ccfFileName", filename);
	          
	          LOGGER.debug("Reading the file from Input Stream");
	          inputStream = readFileInputStream(item);
	          LOGGER.debug("Finished reading, now proceeding to parse the file contents");
	          // The list gains nothing when the file has a malformed line.
	          nodeInfoCCF.addAll(parseClusterConfigFile(inputStream));
	          LOGGER.debug("File content parsing completed"+"..., Parsed nodes are : "+nodeInfoCCF);
	      } else {
	          // Fields with a null value are dropped; the rest are also exposed as request
	          // attributes for the page.
	          if (null != item.getValue()) {
	            queryParams.put(item.getName(), item.getValue());
	            request.setAttribute(item.getName(), item.getValue());
	           LOGGER.debug("Request Parameter :: " + item.getName()+ "-->"+item.getValue());
	          }
	      }
	    }
	    
	    // The form's fields replace the original request's query parameters.
	    PageInfo newPageInfo  =  new PageInfo(pageInfo.getPath(),
		                                      pageInfo.getProperties(),
		                                      queryParams,
		                                      pageInfo.getServletContext(),
		                                      pageInfo.getServletRequest(),
		                                      pageInfo.getServletResponse());
	    

	    return newPageInfo;
	  }

	  /**
	   *
	   * @param item   MultipartFormItem
	   * @return       InputStream
	   * @throws IOException
	   */
	  private static InputStream readFileInputStream(MultipartFormItem item) throws IOException {
		// Copies the whole uploaded file into memory and returns a stream over that byte copy.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
	    item.writeFile(outStream);
	    ByteArrayInputStream stream = new ByteArrayInputStream(outStream.toByteArray());
	    return stream;
	  }
	  
	  // Each non-comment line must have exactly 5 whitespace-separated fields; "-" stands for an empty field.
	  private ArrayList parseClusterConfigFile(InputStream inputStream){
			
			String curLine = null;
			String clusterName = null;
			String[] tempString = null;
			// Flat list holding five entries per node line, in file order. Example: "n1 n1-vip - a
			// b" adds "n1", "n1-vip", " ", "a", "b".
			ArrayList nodeInfoCCF = new ArrayList();
			
			try{

				BufferedReader bufReaderObj =  new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
				int indexCounter = 0;

				while ((curLine = bufReaderObj.readLine()) != null)
				{  
				curLine = curLine.trim();
				// After trimming, lines starting with "#" and blank lines are skipped.
				if(!curLine.startsWith("#") && curLine.length()!= 0)
					{	       
					tempString = curLine.split("\\s+");
					
					if(tempString.length != 5)
					{
						// One bad line discards the entries already gathered and ends parsing with
						// an empty list.
						nodeInfoCCF.clear();
						return nodeInfoCCF;
					}
					
					for(int i = 0;i < 5;i++)
					{
						if(tempString[i].equals("-"))
						tempString[i] = " ";
						nodeInfoCCF.add(tempString[i]);
					}

		   	     } 
			   }
		    
		    }catch(Exception e) {
		    	// On a read error, the entries gathered so far are kept and returned.
		    	e.printStackTrace();
		    }
			
			for(int i = 0;i < nodeInfoCCF.size();i++)
		    {
		    System.out.println("nodeInfoCCF"+i+"::"+(String)nodeInfoCCF.get(i));
		    }
			
			
			return nodeInfoCCF;
			
		}
}
