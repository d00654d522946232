// Stand-in for the maker's common library (not available here): only the members this project calls.
package com.dortavik.common.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A trip of one vehicle, with its actual start and end.
 */
@Entity
@Table(name = "vehicle_planning")
@Getter
@Setter
@ToString
public class VehiclePlanning {

  @Id
  @GeneratedValue(strategy = GenerationType.AUTO)
  private Long id;

  @ManyToOne
  private Vehicle vehicle;

  @Temporal(TemporalType.TIMESTAMP)
  private Date actualStartTime;

  @Temporal(TemporalType.TIMESTAMP)
  private Date actualEndTime;

  private String tripCode;

  private String clientCode;
}
