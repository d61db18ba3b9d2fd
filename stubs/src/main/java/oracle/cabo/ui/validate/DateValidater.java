// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it parses a date text in the date and time styles it is made with (java.text.DateFormat styles) and the locale of the context, null where the text does not parse.
package oracle.cabo.ui.validate;

public class DateValidater {
    private int dateStyle, timeStyle;
    public DateValidater() {}
    public DateValidater(int dateStyle, int timeStyle) { this.dateStyle = dateStyle; this.timeStyle = timeStyle; }
    public java.lang.Object parseString(java.lang.String value, oracle.cabo.share.nls.LocaleContext a1) {
        if (value == null) return null;
        try { return java.text.DateFormat.getDateTimeInstance(dateStyle, timeStyle, a1.getLocale()).parse(value); }
        catch (java.text.ParseException e) { return null; }
    }
}
