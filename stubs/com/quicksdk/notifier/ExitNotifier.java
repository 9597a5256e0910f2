// Stand-in for the aggregator framework (QuickSDK host), which is not available here.
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
