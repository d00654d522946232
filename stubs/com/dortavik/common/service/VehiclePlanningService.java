// Stand-in for the maker's common library (not available here): only the members this project calls.
package com.dortavik.common.service;

import com.dortavik.common.model.VehiclePlanning;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.joda.time.DateTime;
import org.springframework.stereotype.Service;

@Service
public class VehiclePlanningService {

  @PersistenceContext
  private EntityManager entityManager;

  /**
   * Plannings whose actual run overlaps the window [from, to].
   */
  public List<VehiclePlanning> getAllSurroundingVehiclePlanning(DateTime from, DateTime to) {
    return entityManager.createQuery("select vp from VehiclePlanning vp"
            + " where vp.actualStartTime <= :to and vp.actualEndTime >= :from", VehiclePlanning.class)
        .setParameter("from", from.toDate())
        .setParameter("to", to.toDate())
        .getResultList();
  }
}
