/*
 * Writes a one-feature Cucumber JSON file to the configured path, with one passing and one failing
 * scenario. It then calls generateReport directly, without the shutdown hook, and checks that the
 * feature overview page names the feature and the project. Afterwards it deletes the JSON and the
 * whole cucumber-html-reports tree, even on failure.
 */
package com.dortevan.parent.framework;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortevan.parent.configuration.Hosts;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class CustomReportBuilderTest {

    /**
     * %1$s is the scenario name and %2$s the step status, so one template yields both the passing
     * and the failing scenario.
     */
    private static final String SCENARIO = "{\"keyword\":\"Scenario\",\"name\":\"%1$s\","
            + "\"type\":\"scenario\",\"steps\":[{\"keyword\":\"Given \",\"name\":\"a user\","
            + "\"result\":{\"status\":\"%2$s\",\"duration\":1000}}]}";

    @Test
    void hookBuildsTheReportFromTheConfiguredJson() throws Exception {
        Path json = Path.of(Hosts.getCucumberJsonFile());
        Path reports = new File(Hosts.getReportOutputRoot(), "cucumber-html-reports").toPath();
        Files.createDirectories(json.getParent());
        Files.writeString(json, "[{\"uri\":\"login.feature\",\"keyword\":\"Feature\","
                + "\"name\":\"Login page\",\"elements\":[" + String.format(SCENARIO, "valid", "passed")
                + "," + String.format(SCENARIO, "invalid", "failed") + "]}]");
        try {
            CustomReportBuilder.generateReport();
            String overview = Files.readString(reports.resolve("overview-features.html"));
            assertTrue(overview.contains("Login page"));
            assertTrue(overview.contains(Hosts.getReportProject()));
        } finally {
            Files.delete(json);
            try (Stream<Path> paths = Files.walk(reports)) {
                // Reverse order puts children before their parents, so files are deleted before
                // the folders that hold them.
                paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }
}
