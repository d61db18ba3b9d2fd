package oracle.sysman.emgc.provision.ui.model.admin;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * An IP address to be either compared to an another one,
 * or to be sorted along with multiple IP addresses
 * Supports both IPV4 and IPV6 addresses
 */
public class ComparableIPAddr {
	// last 4 bytes of an IPV6 address represents an IPV4 address
    // this field stores the value of the IPV4 address portion
    // in the IPV6 address string	
	public long _last4bytesVal = 0;
	// Stores the byte array of the last 4 bytes of the address
	// (the whole address for IPV4)
	public byte[] _last4bytesArr = {0,0,0,0};
	
	// Used for IPV6 addresses. 
	// Stores the first 12 bytes of the IPV6 address
	public byte[] _first12bytesArr = {0,0,0,0, 0,0,0,0, 0,0,0,0};	
	    
	/**
	 * Not assigned by either constructor; the copy made in the byte-array constructor goes to a
	 * local variable of a similar name.
	 */
	public byte[] _complArr = null;
	
	/**
     * Constructor
     * @param first12bytesArr            byte[] for the first 12 bytes of an IPV6 address
     * @param last4bytesVal              long value for the 4 bytes representing an IPV4 address value
     */
	public ComparableIPAddr(byte[] first12bytesArr, long last4bytesVal)
	{
		// Get 12 bytes byte array first
		_first12bytesArr = new byte[12];
		// The caller's array must hold at least 12 bytes; it is copied, so later changes to it do
		// not affect this object.
		for(int i = 0; i < 12; i++)
		{
			_first12bytesArr[i] = first12bytesArr[i];
		}
		// _last4bytesArr stays all zero with this constructor; only the long value is used by
		// equals and compareTo.
		_last4bytesVal = last4bytesVal;
	}
	
	/**
     * Constructor
     * @param ipAddr     byte array of the IP address
     *                   It can be of length 16 bytes for IPV6 addresses
     *                   or for 4 bytes for IPV4 addresses
     */
	public ComparableIPAddr(byte[] ipAddr)
	{			
		byte[] _complAddr = new byte[ipAddr.length];
		for(int i = 0; i < ipAddr.length; i++) 
		{
			_complAddr[i] = ipAddr[i];
	   	}
		ByteBuffer bb = null;
		byte [] byte8Arr = {0,0,0,0,0,0,0,0};
		
		// Any length other than 16 is treated as IPv4 and must be at least 4 bytes, otherwise
		// indexing fails.
		if(ipAddr.length == 16)
		{
			// We have an IPV6 address as byte[]
			// Get the first 12 bytes in an array and get last 4 bytes in another array
			for (int i = 0; i < 16; i++)
			{
				if (i < 12)
				{
					_first12bytesArr[i] = ipAddr[i];
				}
				else
				{
					_last4bytesArr[i-12] = ipAddr[i];
				}
			}
		}
		// If we are here, then the address must be an IPV4 one,
		// and hence _first12bytesArr stays zero.
		// And should be comparable starting with the 4 bytes representing only an IPV4 address 
		else
		{
			for (int i = 0; i < 4; i++)
			{
				_last4bytesArr[i] = ipAddr[i];			
			}
		}
		
		// Now get the long value for last4 bytes
      	// The upper 4 bytes stay zero so the value is read
      	// as an unsigned 32 bit number
      	byte8Arr[4] = _last4bytesArr[0];
      	byte8Arr[5] = _last4bytesArr[1];
      	byte8Arr[6] = _last4bytesArr[2];
      	byte8Arr[7] = _last4bytesArr[3];
      	bb = ByteBuffer.wrap(byte8Arr);
      	_last4bytesVal = bb.getLong();		
	}
	
	
	/**
     * Equality test
     * @param obj  IP addr to compare "this" with
     */
	@Override
	public boolean equals(Object obj)
	{	
		ComparableIPAddr givenIPAddrObj = null;
		try
		{	
			givenIPAddrObj = (ComparableIPAddr) obj;
		}
		catch(Exception e)
		{
			// The supplied object is not of type ComparableIPAddr
			return false;
		}
		
		// If the supplied object is null
		if(null == givenIPAddrObj)
		{
			return false;
		}
		
		// The long is compared first because it is cheap; the 12 prefix bytes are checked only
		// when it matches.
		if(_last4bytesVal == givenIPAddrObj._last4bytesVal)
		{			
			// first part is compared only if the 4 bytes value of the last part is same
			for(int i = 0; i < 12; i++)
			{
				if(_first12bytesArr[i] != givenIPAddrObj._first12bytesArr[i])
				{
					return false;
				}
			}
			return true;
		}
		return false;
	}
	
	/**
     * Hash code consistent with equals
     */
	@Override
	public int hashCode()
	{
		return 31 * Arrays.hashCode(_first12bytesArr) + (int)(_last4bytesVal ^ (_last4bytesVal >>> 32));
	}
	
   /**
     * Compares this address with the specified address for order
     * @param obj  the IP address to compare
     *
     * @return     integer denoting:
     *             -99  if comparison can't be done 
     *             0    if the arguments represent the same IP address
     *             1    if this IP address is greater than obj
     *            -1    if this IP address is less than obj
     */
	public int compareTo(Object obj)
	{
		ComparableIPAddr givenIPAddrObj = null;
		try
		{	
			givenIPAddrObj = (ComparableIPAddr) obj;
		}
		catch(Exception e)
		{
			// The supplied object is not of type ComparableIPAddr
			return -99;
		}
		
		// If the supplied object is null
		if(null == givenIPAddrObj)
		{
			return -99;
		}
		
		if(this.equals(givenIPAddrObj))
		{
			// Both same objects
			return 0;
		}
		else
		{
			// Objects are not equal
			// Compare each part and return as soon as a deciding factor is found
			for(int i = 0; i < 12; i++)
			{
				// Prefix bytes are compared as unsigned values.
				if((this._first12bytesArr[i] & 0xFF) > (givenIPAddrObj._first12bytesArr[i] & 0xFF))
				{
					return 1;
				}
				else if((this._first12bytesArr[i] & 0xFF) < (givenIPAddrObj._first12bytesArr[i] & 0xFF))
				{
					return -1;
				}
			}
			// Not equal yet the same prefix means the long values differ, so -1 here always means
			// "less".
			if(this._last4bytesVal > givenIPAddrObj._last4bytesVal)
			{
				return 1;
			}
			else
			{
				return -1;
			}
		}
	}
	
}
