package com.rallalio.mylibrary.bean;

/**
 * EventBus event posted when WeChat reports a finished payment.
 */
public class WxPaySuccess {
}
