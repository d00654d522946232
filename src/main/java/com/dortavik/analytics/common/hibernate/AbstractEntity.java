/*
 * Base class for JPA entities that adds audit timestamps, creator and updater names and an active
 * flag to the table of each subclass. Two lifecycle callbacks fill the timestamps and the default
 * flag just before insert and update. The created-by and updated-by names are set only by callers
 * through the setters.
 */
package com.dortavik.analytics.common.hibernate;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

/**
 * As a mapped superclass it gets no table of its own; these columns are mapped into each
 * subclass's table.
 */
@MappedSuperclass
public abstract class AbstractEntity implements Serializable {

    private static final long serialVersionUID = -3649285369162252355L;

    /**
     * Both timestamp columns go through the custom Hibernate type named here rather than a default
     * mapping.
     */
    @Column(nullable = false, name = "created_timestamp")
    @Type(type = "com.dortavik.analytics.common.hibernate.usertype.JodaDateTimeAsMillis")
    protected DateTime createdTimestamp;
    @Column(nullable = false, name = "last_updated_timestamp")
    @Type(type = "com.dortavik.analytics.common.hibernate.usertype.JodaDateTimeAsMillis")
    protected DateTime lastUpdatedTimestamp;
    @Column(name = "created_by")
    protected String createdBy;
    @Column(name = "last_updated_by")
    protected String lastUpdatedBy;
    @Column(nullable = false, name = "is_active")
    protected Boolean isActive;

    @PrePersist
    protected void onCreate() {
        // The chained assignment gives both timestamps the same instant, so a new row starts with
        // created equal to last updated, and both non-null columns are filled.
        lastUpdatedTimestamp = createdTimestamp = DateTime.now();
        // Only a null flag becomes true, so an explicit false set before persisting is kept.
        isActive = null == isActive ? true : isActive;
    }

    @PreUpdate
    protected void onUpdate() {
        // Only the update time changes here; createdTimestamp keeps its insert value.
        lastUpdatedTimestamp = DateTime.now();
    }

    public DateTime getCreatedTimestamp() {
        return createdTimestamp;
    }

    public DateTime getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }
}
