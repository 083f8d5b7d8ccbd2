// Stand-in for the QQ sign-in SDK (not on Maven Central). Written from the app's calls, not from
// the vendor's code.
package com.tencent.tauth;

/**
 * Receives the answer of a QQ request.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
