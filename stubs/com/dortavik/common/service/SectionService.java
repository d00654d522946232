// Stand-in for the maker's common library (not available here): only the members this project calls.
package com.dortavik.common.service;

import com.dortavik.common.model.Section;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Service;

@Service
public class SectionService {

  @PersistenceContext
  private EntityManager entityManager;

  public List<Section> getAllSections() {
    return entityManager.createQuery("select s from Section s", Section.class).getResultList();
  }
}
