/*
 * Holds one cluster's collected check result snapshot: its cluster target, the snapshot's full
 * path, the collection time and the latest on-demand check run. The loader fills it through the
 * three-argument constructor and setLastExachkRun; fileName is set only through its setter.
 */
package oracle.sysman.mos.patchauto.bean.model.exacheck;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.mos.patchauto.exadata.beans.JobDetailsBean;

public class ExacheckClusterData {
	String fullpath;
	String fileName;
	Date lastCollectionTimeStamp;
	Target target = null;
	private JobDetailsBean lastExachkRun;
	public void setTarget(Target target) {
		this.target = target;
	}
	public Target getTarget() {
		return target;
	}
	public ExacheckClusterData() {
		super();
	}
	public ExacheckClusterData(Target target, String fullpath,
			Date lastCollectionTimeStamp) {
		this.target = target;
		this.fullpath = fullpath;
		this.lastCollectionTimeStamp = lastCollectionTimeStamp;
	}
	public void setFullpath(String fullpath) {
		this.fullpath = fullpath;
	}
	public String getFullpath() {
		return fullpath;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getFileName() {
		return fileName;
	}
	public void setLastCollectionTimeStamp(Date lastCollectionTimeStamp) {
		this.lastCollectionTimeStamp = lastCollectionTimeStamp;
	}
	public Date getLastCollectionTimeStamp() {
		return lastCollectionTimeStamp;
	}
	
	/**
	 * Formats with the default locale and time zone, for example "Mar 05 2:07 PM UTC". A null
	 * timestamp gives "N/A".
	 */
	public String getLastCollectionTimeStampStr(){
		DateFormat df = new SimpleDateFormat("MMM dd h:mm a z");
		String endTimeStr = "N/A";
   
		if (lastCollectionTimeStamp != null)
			endTimeStr = df.format(lastCollectionTimeStamp);

		return endTimeStr;
	}
	
	public void setLastExachkRun(JobDetailsBean lastExachkRun) {
		this.lastExachkRun = lastExachkRun;
	}
	public JobDetailsBean getLastExachkRun() {
		return lastExachkRun;
	}
	
}
