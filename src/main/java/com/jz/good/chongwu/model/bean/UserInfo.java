package com.jz.good.chongwu.model.bean;

/**
 * What UserContract.UserView receives; no screen reads a field of it yet.
 */
public class UserInfo {
}
