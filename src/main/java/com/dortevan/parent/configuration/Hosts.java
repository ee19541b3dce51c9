/*
 * Reads a runConfig.properties file once, when the class is first used, and exposes its host,
 * domain and report settings through getters. The static block loads the file and then copies each
 * key into a static field. The instance getters also read those shared static fields, so every
 * instance returns the same values. Paths resolve against the JVM's working directory.
 */
package com.dortevan.parent.configuration;

import com.dortevan.parent.framework.CustomReportBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Hosts {
    /**
     * Both load attempts and the environment setup log through this logger, including the
     * exception from a failed first attempt.
     */
    protected static final Logger LOG = LoggerFactory.getLogger(Hosts.class);


    private static String wlnProductBase;

    private static String plcukProductBase;

    private static String plcauProductBase;

    private static String plcLegacyProductBase;

    private static String plcLegacyDomain;
    private static String wlnDomain;
    private static String plcukDomain;
    private static String plcukProdDomain;

    private static String ukProdA;
    private static String ukProdB;
    private static String ukQedA;
    private static String ukQedB;

    /**
     * Empty if neither file can be read; getProperty then returns null for every key.
     */
    private static Properties runProps;

    /**
     * Both config paths below are built from this field, so it must be declared before them and
     * before the static block, because static initialisers run in textual order.
     */
    private static File baseUserDir = new File(System.getProperty("user.dir"));
    private static File autoTestsRunConfigFile = new File(baseUserDir + "/AutoTests/src/test/resources/runConfig.properties");
    private static File rootRunConfigFile = new File(baseUserDir + "/src/test/resources/runConfig.properties");
    private static String cucumberJsonFile;
    private static String reportOutputRoot;
    private static String reportProject;


    static {
        // This must run before setUpEnvironments, which reads runProps and would fail while
        // runProps is still null.
        loadRunConfigProps();
        setUpEnvironments();
        // The comparison ignores case, so TRUE also enables the report, while an absent property
        // leaves it off.
        if ("true".equalsIgnoreCase(System.getProperty("jenkinsStyleReports"))) {
            // The report will be generated all scenarios completed execution.
            CustomReportBuilder.runOnShutDown();
        }
    }

    public String getWlnProductBase() {
        return wlnProductBase;
    }

    public String getPlcukProductBase() {
        return plcukProductBase;
    }
    
    public String getUkProdA(){
    	return ukProdA;
    }
    public String getUkProdB(){
    	return ukProdB;
    }
    public String getUkQedA(){
    	return ukQedA;
    }
    public String getUkQedB(){
    	return ukQedB;
    }

    public String getPlcauProductBase() {
        return plcauProductBase;
    }

    public String getPlcLegacyDomain() {
        return plcLegacyDomain;
    }

    public String getPlcLegacyProductBase() {
        return plcLegacyProductBase;
    }

    public String getWlnDomain() {
        return wlnDomain;
    }

    public String getPlcukDomain() {
        return plcukDomain;
    }

    public String getPlcukProdDomain() {
        return plcukProdDomain;
    }

    public static String getReportOutputRoot() {
        return reportOutputRoot;
    }

    public static String getCucumberJsonFile() {
        return cucumberJsonFile;
    }

    public static String getReportProject() {
        return reportProject;
    }

    public static void loadRunConfigProps() {
        runProps = new Properties();
        try {
            LOG.info("Loading the properties as proj root /src:");
            // Both attempts fill the same Properties object, so keys read before a failure stay
            // and can be overwritten by the fallback file.
            loadProps(runProps, rootRunConfigFile);
        } catch (IOException e) {
            // A missing root file throws FileNotFoundException, an IOException, from loadProps,
            // which leads to the AutoTests path.
            LOG.info("context", e);
            try {
                LOG.info("No prop file found, trying load the properties as proj root /src:");
                loadProps(runProps, autoTestsRunConfigFile);
            } catch (IOException e1) {
                // After both failures the exception is only logged, and the class still
                // initialises with an empty runProps.
                LOG.error("IOException", e1);
            }
        }
    }

    public static void loadProps(Properties props, File file) throws IOException {
        // Kept outside the try so the finally block can close a stream that opened and then failed
        // during load.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            props.load(fis);
        } finally {
            if (null != fis) {
                fis.close();
            }
        }
    }

    public static void setUpEnvironments() {
        LOG.info("SETTING UP THE ENVIRONMENT ");

        wlnProductBase = runProps.getProperty("wlnProductBase");
        plcauProductBase = runProps.getProperty("plcauProductBase");
        plcukProductBase = runProps.getProperty("plcukProductBase");
        plcLegacyProductBase = runProps.getProperty("plcLegacyProductBase");

        // Domains
        plcLegacyDomain = runProps.getProperty("plcLegacyDomain");
        wlnDomain = runProps.getProperty("wlnDomain");
        plcukDomain = runProps.getProperty("plcukDomain");
        plcukProdDomain = runProps.getProperty("plcukProdDomain");
        ukProdA = runProps.getProperty("ukProdA");
        ukProdB = runProps.getProperty("ukProdB");
        ukQedA = runProps.getProperty("ukQedA");
        ukQedB = runProps.getProperty("ukQedB");


        // The property is appended straight to the working-directory path, so a value such as
        // /target/out.json gives the working directory followed by /target/out.json.
        cucumberJsonFile = baseUserDir + runProps.getProperty("cucumberJsonFile");
        reportOutputRoot = runProps.getProperty("reportOutputRoot");
        reportProject = runProps.getProperty("reportProject");

        LOG.info("COMPLETED ENVIRONMENT SETUP ");
    }

}
