package oracle.sysman.emgc.provision.admin;

import java.util.Date;

import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * An <code>AdminUpdateConflictException</code> is thrown by the various
 * AdminManager methods that do updates.
 * It is thrown when there is a conflict on the update.
 */
public class AdminUpdateConflictException extends AdminException
{
	/**
	 * Last-modified time of the stored object when the conflict arose; callers hand it to
	 * overrideConflict to retry.
	 */
	private Date _lastModified;
	
	/**
	 * Reaches LocalizedException through the reason-and-arguments constructor, so it carries no
	 * cause.
	 */
	public AdminUpdateConflictException(Date lastModified, ResourceKey reason, Object[] args)
	{
		super(reason, args);
		_lastModified = lastModified;
	}
	/**
	 * Gets the last modified date of the target that could not be updated.
	 * @return the last modified date.
	 */ 
	public Date getLastModified()
	{
		return _lastModified;
	}
}
