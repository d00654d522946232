/*
 * Checks the library's Spring wiring in the AnalyticsCommonExample context. Each class found by
 * component scanning under the service and repository packages must have a bean. Two families of
 * like-named insight repositories and services, one in an insight subpackage and one not, must
 * each sit under their own bean name.
 */
package com.dortavik.analytics.common.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dortavik.analytics.example.AnalyticsCommonExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest(classes = AnalyticsCommonExample.class)
public class AnalyticsCommonConfigTest {

  @Autowired ApplicationContext context;

  @Test
  public void everyComponentOfTheLibraryIsABean() throws ClassNotFoundException {
    // Passing true turns on the default filters, so candidates are classes marked @Component or a
    // stereotype such as @Service or @Repository.
    ClassPathScanningCandidateComponentProvider scanner =
        new ClassPathScanningCandidateComponentProvider(true);
    for (String basePackage : new String[] {"com.dortavik.analytics.common.service",
        "com.dortavik.analytics.common.repository"}) {
      for (BeanDefinition component : scanner.findCandidateComponents(basePackage)) {
        // getBeansOfType also matches subclasses and implementations, so any bean assignable to
        // the scanned class passes; the class name is the failure message.
        assertFalse(component.getBeanClassName(),
            context.getBeansOfType(Class.forName(component.getBeanClassName())).isEmpty());
      }
    }
  }

  @Test
  public void bothInsightVersionsKeepTheirOwnBeans() {
    // Each bean name resolves to the like-named type in its own package: the summarized names to
    // repository.mongo and service, the plain names to the insight subpackages.
    assertTrue(context.getBean("insightRepository")
        instanceof com.dortavik.analytics.common.repository.mongo.insight.InsightRepository);
    assertTrue(context.getBean("summarizedInsightRepository")
        instanceof com.dortavik.analytics.common.repository.mongo.InsightRepository);
    assertTrue(context.getBean("insightFactorRepository")
        instanceof com.dortavik.analytics.common.repository.mongo.insight.InsightFactorRepository);
    assertTrue(context.getBean("summarizedInsightFactorRepository")
        instanceof com.dortavik.analytics.common.repository.mongo.InsightFactorRepository);
    assertTrue(context.getBean("insightServiceImpl")
        instanceof com.dortavik.analytics.common.service.insight.InsightService);
    assertTrue(context.getBean("summarizedInsightServiceImpl")
        instanceof com.dortavik.analytics.common.service.InsightService);
    assertTrue(context.getBean("insightFactorServiceImpl")
        instanceof com.dortavik.analytics.common.service.insight.InsightFactorService);
    assertTrue(context.getBean("summarizedInsightFactorServiceImpl")
        instanceof com.dortavik.analytics.common.service.InsightFactorService);
  }
}
