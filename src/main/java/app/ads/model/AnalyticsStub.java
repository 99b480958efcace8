/*
 * An empty package-private class with no members.
 */
package app.ads.model;

class AnalyticsStub {
}
