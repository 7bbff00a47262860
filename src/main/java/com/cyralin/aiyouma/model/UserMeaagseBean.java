package com.cyralin.aiyouma.model;

/**
 * Member message info. Only the entry type is used so far (a field of Ac_ServiceCenter).
 */
public class UserMeaagseBean {

    public static class InfoEntity {
    }
}
