/*
 * Wraps one software-library file entry as a JSON-ready set of named attributes kept in a map
 * keyed by Attr. The constructor copies path, size, a hex checksum, content type and GUID from the
 * entry, and a URL can be added afterwards through setUrl. presentAttributes reports which
 * attributes are set, narrowed by limitAttributes, and getAttributeValue looks one up by its name.
 */
package oracle.sysman.ssa.cloudapi.library;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emInternalSDK.ssa.cloudapi.json.Jsonable;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.swlib.storage.FileEntry;

public class FileEntryResource implements Jsonable
{
	
	/**
	 * The constant names are the attribute names that presentAttributes reports and
	 * getAttributeValue accepts, and their declaration order sets the order of the reported list.
	 */
	static public enum Attr
	{
		path, 
		size, 
		checksum, 
		content_type,
		url, guid;
	}
	/**
	 * A HashMap keeps no order, so presentAttributes re-sorts its keys by Attr order.
	 */
	protected Map<Attr, Object> attributeToValue = new HashMap<Attr, Object>();
	/**
	 * A null or empty list means no filter, so every attribute that is set is reported.
	 */
	protected List<String> limitAttributes = new ArrayList<String>();
	
	public FileEntryResource(FileEntry fileEntry)throws RestServletException{
		super();
		if(fileEntry == null){
			ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
			String errMsg = bundle.getString("EM-03625-01");
			String msg = MessageFormat.format(bundle.getString("EM-03625"), new Object[]{errMsg});
			// A null entry is reported to the client as a server error with code 500.
			throw new RestServletException(HttpConstant.Code.C500, msg);
		}
		
		//path
		if(fileEntry.getPath() != null){
			attributeToValue.put(Attr.path, fileEntry.getPath());
		}
		//size
		attributeToValue.put(Attr.size, fileEntry.getSize()+"");
		
		//checksum
		if(fileEntry.getDigest() != null){
			// The digest is stored as lowercase hex, so bytes {0x0A, 0xFF} become "0aff".
			attributeToValue.put(Attr.checksum, md5HashToHext(fileEntry.getDigest()));
		}
		
		//content type
		if(fileEntry.getContentType() != null){
			attributeToValue.put(Attr.content_type, fileEntry.getContentType());
		}
		
		//guid
		if(fileEntry.getGUID() != null){
			attributeToValue.put(Attr.guid, fileEntry.getGUID());
		}
	}
	
	/**
	 * A null url is ignored, which leaves the url attribute out of presentAttributes.
	 */
	void setUrl(String url){
		if(url != null){
			attributeToValue.put(Attr.url, url);
		}
	}
	
	/**
	 * Filters the set keys first and then reorders them by Attr order. For example, with guid,
	 * path and size set and a limit of [size, path], the result is [path, size].
	 */
	public List<String> presentAttributes(){
		Set<Attr>keys = attributeToValue.keySet();
		Iterator<Attr> iter = keys.iterator();
		
		List<String> keyNames = new ArrayList<String>();
		
        while (iter.hasNext()){
        	String keyName = iter.next().toString();
            if (limitAttributes != null && limitAttributes.size() != 0 && !limitAttributes.contains(keyName))
            	continue;
            keyNames.add(keyName);
        }
		
		List<String> presentedValues = new ArrayList<String>();
		Attr []allAttrValues = Attr.values();
        for (Attr attr : allAttrValues){
            if (!(keyNames.contains(attr.toString())))
            	continue;
            presentedValues.add(attr.toString());
        }
        
        return presentedValues;
	}
	
	public Object getAttributeValue(String attributeName){
		if (attributeName == null)
	        return null;
		
		Attr attr = null;
		try{
			// The name must match a constant exactly, including case. An unknown name throws
			// IllegalArgumentException, which is swallowed here so that the method returns null.
			attr = Attr.valueOf(Attr.class, attributeName);
		}
		catch (IllegalArgumentException e){
			//do nothing
		}
		
		if (attr == null) {
			return null;
		}
		
		return attributeToValue.get(attr);
	}
	
	  private static String md5HashToHext(byte[] digest)
	  {
	    if (digest == null) {
	      return null;
	    }
	    if (digest.length == 0) {
	      return "";
	    }

	    String digits = "0123456789abcdef";
	    StringBuilder sb = new StringBuilder(digest.length * 2);
	    for (byte digestByte : digest) {
	      // The mask turns the signed byte into 0..255, so -1 becomes 255 and then "ff".
	      int bi = digestByte & 0xFF;

	      // The high nibble is written first and the low nibble second, so 0x3C becomes "3c".
	      sb.append(digits.charAt(bi >> 4));
	      sb.append(digits.charAt(bi & 0xF));
	    }
	    return sb.toString();
	  }
}
