package oracle.sysman.emfa.model.pf;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class ESSUtil
{
  public static String toDurationString(long elapsedTime, boolean includeMillis){

    // Milliseconds are taken from the raw value, so 1999 ms shows 999 ms together
    // with 1 second.
    String millis  = String.format("%03d",    (int)( elapsedTime         % 1000));
    // Without millis, rounds to the nearest second; 1500 ms becomes 2 seconds.
    long time      = includeMillis ? elapsedTime/1000 : (elapsedTime + 500)/1000;
    String seconds = String.format("%02d",    (int)( time                % 60));
    String minutes = String.format("%02d",    (int)((time % 3600) / 60));
    // Hours are not zero-padded and are not wrapped at 24, so long durations stay in hours.
    String hours   = Integer.toString(        (int)((time / 3600)));

    ResourceBundle bundle =
		    ResourceBundle.getBundle("oracle.sysman.emfa.rsc.FAMsg", NLSUtil.getClientLocale());

		if (includeMillis)
    {
			return MessageFormat.format(bundle.getString("DURATION_FORMAT_WITH_MILLIS"), hours, minutes, seconds, millis);
		}
		else
    {
			return MessageFormat.format(bundle.getString("DURATION_FORMAT"), hours, minutes, seconds);
		}
  }

}
