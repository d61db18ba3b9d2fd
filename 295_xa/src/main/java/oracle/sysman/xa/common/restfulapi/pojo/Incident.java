package oracle.sysman.xa.common.restfulapi.pojo;

import java.util.List;

public class Incident {
    private int ageInHours;
    private String category;
    private int displayId;
    private Incident.EscalationLevel escalationLevel;
    private String id;
    private boolean isEscalated;
    private int memberCount;
    private String message;
    private Incident.Priorty priority;
    private String severity;
    private String status;
    private List<Incident.Target> targets;
    private String timeCreated;
    private int timeSinceLastUpdate;
    private String timeUpdated;

    public int getAgeInHours() {
        return ageInHours;
    }

    public void setAgeInHours(int ageInHours) {
        this.ageInHours = ageInHours;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getDisplayId() {
        return displayId;
    }

    public void setDisplayId(int displayId) {
        this.displayId = displayId;
    }

    public Incident.EscalationLevel getEscalationLevel() {
        return escalationLevel;
    }

    public void setEscalationLevel(Incident.EscalationLevel escalationLevel) {
        this.escalationLevel = escalationLevel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getIsEscalated() {
        return isEscalated;
    }

    public void setIsEscalated(boolean isEscalated) {
        this.isEscalated = isEscalated;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Incident.Priorty getPriority() {
        return priority;
    }

    public void setPriority(Incident.Priorty priority) {
        this.priority = priority;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Incident.Target> getTargets() {
        return targets;
    }

    public void setTargets(List<Incident.Target> targets) {
        this.targets = targets;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public void setTimeCreated(String timeCreated) {
        this.timeCreated = timeCreated;
    }

    public int getTimeSinceLastUpdate() {
        return timeSinceLastUpdate;
    }

    public void setTimeSinceLastUpdate(int timeSinceLastUpdate) {
        this.timeSinceLastUpdate = timeSinceLastUpdate;
    }

    public String getTimeUpdated() {
        return timeUpdated;
    }

    public void setTimeUpdated(String timeUpdated) {
        this.timeUpdated = timeUpdated;
    }

    public class EscalationLevel {
        private String displayName;
        private String name;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public class Priorty {
        private String displayName;
        private String name;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public class SuppressionStatus {
        private boolean isSuppressed;

        public boolean getIsSuppressed() {
            return isSuppressed;
        }

        public void setIsSuppressed(boolean isSuppressed) {
            this.isSuppressed = isSuppressed;
        }
    }

    public class Target {
        private String name;
        private String typeName;
        private String homePageURL;
        private String id;
        private String typeDisplayName;

        public String getName() {
            return name;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getHomePageURL() {
            return homePageURL;
        }

        public void setHomePageURL(String homePageURL) {
            this.homePageURL = homePageURL;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeDisplayName() {
            return typeDisplayName;
        }

        public void setTypeDisplayName(String typeDisplayName) {
            this.typeDisplayName = typeDisplayName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
