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
 * A vehicle row.
 */
@Entity
@Table(name = "vehicle")
@Getter
@Setter
@ToString
public class Vehicle {

  @Id
  @GeneratedValue(strategy = GenerationType.AUTO)
  private Long id;

  private String vehicleNumber;
}
