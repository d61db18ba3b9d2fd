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

    public void setAgeInHours(int ageInHours) {
        this.ageInHours = ageInHours;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDisplayId(int displayId) {
        this.displayId = displayId;
    }

    public void setEscalationLevel(Incident.EscalationLevel escLevel) {
        this.escalationLevel = escLevel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEscalated(boolean isEscalated) {
        this.isEscalated = isEscalated;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPriority(Incident.Priorty priority) {
        this.priority = priority;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTargets(List<Incident.Target> targets) {
        this.targets = targets;
    }

    public void setTimeCreated(String timeCreated) {
        this.timeCreated = timeCreated;
    }

    public void setTimeSinceLastUpdate(int timeSinceLastUpdate) {
        this.timeSinceLastUpdate = timeSinceLastUpdate;
    }

    public void setTimeUpdated(String timeUpdated) {
        this.timeUpdated = timeUpdated;
    }

    public class EscalationLevel {
        private String displayName;
        private String name;

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public class Priorty {
        private String displayName;
        private String name;

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public class SuppressionStatus {
        private boolean isSuppressed;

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

        public void setHomePageURL(String targetHomePageURL) {
            this.homePageURL = targetHomePageURL;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTypeDisplayName(String typeDisplayName) {
            this.typeDisplayName = typeDisplayName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
