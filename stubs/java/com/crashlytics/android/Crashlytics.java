// Stand-in for Crashlytics, the crash-reporting kit (a service whose SDK is not served here): it
// does nothing.
package com.crashlytics.android;

public class Crashlytics {
}
