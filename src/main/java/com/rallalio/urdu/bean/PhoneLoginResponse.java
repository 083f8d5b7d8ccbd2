package com.rallalio.urdu.bean;

import com.rallalio.mylibrary.bean.LoginResponse;

/**
 * The phone login answer, the same shape as the other logins'.
 */
public class PhoneLoginResponse extends LoginResponse {
}
