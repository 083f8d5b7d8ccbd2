// Stand-in for the QQ sign-in SDK (not on Maven Central). Written from the app's calls, not from
// the vendor's code.
package com.tencent.tauth;

/**
 * A failed QQ request.
 */
public class UiError {
}
