// Stand-in for the maker's common library (not available here): only the members this project calls.
package com.dortavik.common.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A hub row of the maker's MySQL tables.
 */
@Entity
@Table(name = "hub")
@Getter
@Setter
@ToString
public class Hub {

  @Id
  @GeneratedValue(strategy = GenerationType.AUTO)
  private Long id;

  private String hubCode;

  private String name;

  private Double latitude;

  private Double longitude;

  private Boolean active;
}
