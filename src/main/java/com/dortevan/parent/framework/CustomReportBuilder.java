/*
 * Registers a JVM shutdown hook that, on exit, turns the one Cucumber JSON file named by Hosts
 * into an HTML report under the configured output root and project name. Each call to
 * runOnShutDown adds another hook thread.
 */
package com.dortevan.parent.framework;

import com.dortevan.parent.configuration.Hosts;

import java.io.File;
import java.util.Collections;

import net.masterthought.cucumber.Configuration;
import net.masterthought.cucumber.ReportBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the Jenkins-style HTML report from the suite's Cucumber JSON when the JVM shuts down,
 * with the report settings that {@link Hosts} read.
 */
public class CustomReportBuilder {
    protected static final Logger LOG = LoggerFactory.getLogger(CustomReportBuilder.class);

    public static void runOnShutDown() {
        Runtime.getRuntime().addShutdownHook(new Thread(CustomReportBuilder::generateReport));
    }

    /**
     * Package-private and callable without the hook, as the test does. It reads the Hosts settings
     * when it runs, not when the hook is registered.
     */
    static void generateReport() {
        LOG.info("GENERATING THE REPORT FROM " + Hosts.getCucumberJsonFile());
        Configuration configuration =
                new Configuration(new File(Hosts.getReportOutputRoot()), Hosts.getReportProject());
        new ReportBuilder(Collections.singletonList(Hosts.getCucumberJsonFile()), configuration)
                .generateReports();
    }
}
