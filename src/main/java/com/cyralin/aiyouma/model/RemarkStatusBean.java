package com.cyralin.aiyouma.model;

/**
 * Reply of Remark/shoot_status: 0 = the service can be reviewed, 1 = already reviewed, 2 = not
 * finished yet.
 */
public class RemarkStatusBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
