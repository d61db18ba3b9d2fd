/*
 * Orders target log messages by originating timestamp, oldest first, breaking ties by message
 * text.
 */
package oracle.sysman.emas.mwc.ssa.uimodel.logs;

import java.util.Comparator;

public class TargetLogMessageComparator implements Comparator<TargetLogMessage>{

	@Override
	public int compare(TargetLogMessage targetLogMessage1, TargetLogMessage targetLogMessage2) {
        // Only the sign is used: 100 minus 250 gives -150, so -1.
        long diff = targetLogMessage1.getLogMessage().getTimestamp() - targetLogMessage2.getLogMessage().getTimestamp();
        if (diff > 0)
        	return(1);
        else if (diff < 0)
        	return(-1);
        else { // if same time stamp, compare the message text instead
    		return (targetLogMessage1.getLogMessage().getMessageText().compareTo(targetLogMessage2.getLogMessage().getMessageText()));
        }
	}

}
