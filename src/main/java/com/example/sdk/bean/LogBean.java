package com.example.sdk.bean;

/**
 * The statistics server's answer to addUserOperateLog, parsed from its JSON. No field of it is
 * read.
 */
public class LogBean {
}
