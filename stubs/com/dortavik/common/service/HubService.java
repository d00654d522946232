// Stand-in for the maker's common library (not available here): only the members this project calls.
package com.dortavik.common.service;

import com.dortavik.common.model.Hub;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Service;

@Service
public class HubService {

  @PersistenceContext
  private EntityManager entityManager;

  public List<Hub> getAllActiveDortavikHub() {
    return entityManager.createQuery("select h from Hub h where h.active = true", Hub.class)
        .getResultList();
  }

  public Map<Long, String> getAllActiveHubIdToNameMap() {
    Map<Long, String> hubIdToNameMap = new HashMap<>();
    for (Hub hub : getAllActiveDortavikHub()) {
      hubIdToNameMap.put(hub.getId(), hub.getName());
    }
    return hubIdToNameMap;
  }
}
