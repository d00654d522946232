/*
 * Maps rows of dashboard_user_to_section_mapping, each pairing a section id with a user email;
 * Component also makes the class a candidate for Spring's component scan.
 */
package com.dortavik.analytics.common.model.mysql;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.stereotype.Component;

@Entity
@Table(name = "dashboard_user_to_section_mapping")
@Component
@Getter
@Setter
@ToString
public class DashboardUserToSection implements Serializable {

    /**
     * AUTO leaves the choice of key generation to the JPA provider.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Integer id;

    @Column(name = "section_id")
    private Long sectionId;

    @Column(name = "user_email_id")
    private String userEmailId;

}
