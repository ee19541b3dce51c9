/*
 * Checks Hosts against the shipped run configuration and checks that loadProps rejects a missing
 * file. It also checks that, with user.dir pointed at a parent folder, settings are read from
 * AutoTests/src/test/resources/runConfig.properties beneath it. That last test loads a separate
 * copy of Hosts so its settings are read again under the changed user.dir, and it restores
 * user.dir afterwards.
 */
package com.dortevan.parent.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HostsTest {

    @Test
    void instanceGettersReturnTheShippedRunConfig() {
        Hosts hosts = new Hosts();
        assertEquals("http://localhost:8081/wln", hosts.getWlnProductBase());
        assertEquals("http://localhost:8082/plcau", hosts.getPlcauProductBase());
        assertEquals("http://localhost:8083/plcuk", hosts.getPlcukProductBase());
        assertEquals("http://localhost:8084/plclegacy", hosts.getPlcLegacyProductBase());
        assertEquals("localhost:8084", hosts.getPlcLegacyDomain());
        assertEquals("localhost:8081", hosts.getWlnDomain());
        assertEquals("localhost:8083", hosts.getPlcukDomain());
        assertEquals("localhost:8085", hosts.getPlcukProdDomain());
        assertEquals("localhost:8091", hosts.getUkProdA());
        assertEquals("localhost:8092", hosts.getUkProdB());
        assertEquals("localhost:8093", hosts.getUkQedA());
        assertEquals("localhost:8094", hosts.getUkQedB());
        // The expectation is built from user.dir on the test side too, so both sides move together
        // when the suite runs from another folder.
        assertEquals(System.getProperty("user.dir") + "/target/cucumber.json", Hosts.getCucumberJsonFile());
        assertEquals("target", Hosts.getReportOutputRoot());
        assertEquals("AutoTests", Hosts.getReportProject());
    }

    @Test
    void loadPropsOnAMissingFileThrows() {
        // A path that does not exist must raise IOException instead of leaving the Properties
        // empty.
        assertThrows(IOException.class, () -> Hosts.loadProps(new Properties(), new File("no-such.properties")));
    }

    @Test
    void fallsBackToAutoTestsBelowTheParentFolder(@TempDir Path dir) throws Exception {
        // Only this nested layout exists under the temp folder, with a single key, so the value
        // checked below can come only from the AutoTests fallback.
        Path config = dir.resolve("AutoTests/src/test/resources/runConfig.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "wlnDomain=parent.localhost\n");
        URL classes = Hosts.class.getProtectionDomain().getCodeSource().getLocation();
        // Child-first for Hosts alone: findClass defines a new copy from the classes folder, so
        // its state is set up afresh, while every other class is delegated to the test's loader.
        ClassLoader loader = new URLClassLoader(new URL[] {classes}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                return name.equals(Hosts.class.getName()) ? findClass(name) : super.loadClass(name, resolve);
            }
        };
        String userDir = System.getProperty("user.dir");
        // Set before the fresh copy is initialised and constructed, so whichever of those reads
        // user.dir sees the temp folder.
        System.setProperty("user.dir", dir.toString());
        try {
            Class<?> fresh = Class.forName(Hosts.class.getName(), true, loader);
            Object hosts = fresh.getConstructor().newInstance();
            // Reflection is needed because the fresh class is not the Hosts this test was compiled
            // against, so a cast to it would fail.
            assertEquals("parent.localhost", fresh.getMethod("getWlnDomain").invoke(hosts));
        } finally {
            // Restored even on failure, since user.dir is shared by the whole JVM and later tests
            // build paths from it.
            System.setProperty("user.dir", userDir);
        }
    }
}
