// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getLongDuration gives the duration in seconds it is made with as its days, hours, minutes and seconds that are not zero (e.g. "1 day, 2 hours, 5 seconds"; "0 seconds" for none), the numbers in the locale it is made with, the unit names in English; it does no other work.
package oracle.sysman.emSDK.util.jdk;

public class DateTimeDuration {
    private static final java.lang.String[] UNITS = { "day", "hour", "minute", "second" };
    private final long seconds;
    private final java.util.Locale locale;
    public DateTimeDuration(long seconds, java.util.Locale locale) { this.seconds = seconds; this.locale = locale; }
    public java.lang.String getLongDuration() {
        java.time.Duration d = java.time.Duration.ofSeconds(seconds);
        long[] parts = { d.toDays(), d.toHours() % 24, d.toMinutes() % 60, d.getSeconds() % 60 };
        java.text.NumberFormat number = java.text.NumberFormat.getIntegerInstance(locale);
        java.lang.StringBuilder text = new java.lang.StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] == 0 && (i < parts.length - 1 || text.length() > 0)) continue;
            if (text.length() > 0) text.append(", ");
            text.append(number.format(parts[i])).append(' ').append(UNITS[i]).append(parts[i] == 1 ? "" : "s");
        }
        return text.toString();
    }
}
