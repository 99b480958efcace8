/*
 * An empty package-private class with no members.
 */
package ad.fullvideo;

class ReportStub {
}
