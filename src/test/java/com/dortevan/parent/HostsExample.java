/*
 * Builds a Hosts and prints each host and domain setting, then the three report settings, so a run
 * configuration can be checked by eye.
 */
package com.dortevan.parent;

import com.dortevan.parent.configuration.Hosts;

/**
 * Example: reads the settings as a suite does and prints them; see README.
 */
public class HostsExample {

    public static void main(String[] args) {
        // The host and domain values come only from instance getters, so an instance is required;
        // the report settings further down are static and need none.
        Hosts hosts = new Hosts();
        System.out.println("wlnProductBase=" + hosts.getWlnProductBase());
        System.out.println("plcauProductBase=" + hosts.getPlcauProductBase());
        System.out.println("plcukProductBase=" + hosts.getPlcukProductBase());
        System.out.println("plcLegacyProductBase=" + hosts.getPlcLegacyProductBase());
        System.out.println("plcLegacyDomain=" + hosts.getPlcLegacyDomain());
        System.out.println("wlnDomain=" + hosts.getWlnDomain());
        System.out.println("plcukDomain=" + hosts.getPlcukDomain());
        System.out.println("plcukProdDomain=" + hosts.getPlcukProdDomain());
        System.out.println("ukProdA=" + hosts.getUkProdA());
        System.out.println("ukProdB=" + hosts.getUkProdB());
        System.out.println("ukQedA=" + hosts.getUkQedA());
        System.out.println("ukQedB=" + hosts.getUkQedB());
        // The printed path follows user.dir, as HostsTest expects, so it changes with the
        // directory the example is launched from.
        System.out.println("cucumberJsonFile=" + Hosts.getCucumberJsonFile());
        System.out.println("reportOutputRoot=" + Hosts.getReportOutputRoot());
        System.out.println("reportProject=" + Hosts.getReportProject());
    }
}
