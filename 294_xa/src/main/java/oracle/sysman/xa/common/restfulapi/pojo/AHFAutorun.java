/*
 * Holds the settings of one autorun entry as six string fields with plain getters and setters.
 * Nothing is checked or converted when a value is set, so a value reads back exactly as it was
 * stored, including null. toString prints the fields in a labelled, brace-wrapped form for
 * reading, not as JSON.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

public class AHFAutorun {

    private String id;
    private String schedule;
    private String flags;
    private String notificationEmail;
    private String collectionRetention;
    private String passwdCheckInterval;

    public String getId() { return id; }
    public void   setId(String id) { this.id = id; }

    public String getSchedule() { return schedule; }
    public void   setSchedule(String schedule) { this.schedule = schedule; }

    public String getFlags() { return flags; }
    public void   setFlags(String flags) { this.flags = flags; }

    public String getNotificationEmail() { return notificationEmail; }
    public void   setNotificationEmail(String notificationEmail) { this.notificationEmail = notificationEmail; }

    public String getCollectionRetention() { return collectionRetention; }
    public void   setCollectionRetention(String collectionRetention) { this.collectionRetention = collectionRetention; }

    public String getPasswdCheckInterval() { return passwdCheckInterval; }
    public void   setPasswdCheckInterval(String passwdCheckInterval) { this.passwdCheckInterval = passwdCheckInterval; }

    @Override
    public String toString() {
        // Values are joined unquoted, so id 7 and schedule daily print as AHFAutorun{id=7,
        // schedule=daily, ...}, and an unset field prints as null.
        return "AHFAutorun{" +
                "id=" + id +
                ", schedule=" + schedule +
                ", flags=" + flags +
                ", notificationEmail=" + notificationEmail +
                ", collectionRetention=" + collectionRetention +
                ", passwdCheckInterval=" + passwdCheckInterval +
                '}';
    }
}
