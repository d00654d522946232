package com.dortavik.analytics.common.model.mysql;

import com.dortavik.analytics.common.hibernate.AbstractEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Row per piece of feedback a dashboard user gives, in "feedback"; the audit columns come from
 * AbstractEntity.
 */
@Entity
@Table(name = "feedback")
@Getter
@Setter
@ToString
public class Feedback extends AbstractEntity {

    /**
     * AUTO leaves the strategy to Hibernate; the id stays null until the row is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Integer id;

    /**
     * This is a plain column with no uniqueness, so one user may leave many rows.
     */
    @Column(name = "user_email_id")
    private String userEmailId;

    @Column(name = "text")
    private String text;

}
