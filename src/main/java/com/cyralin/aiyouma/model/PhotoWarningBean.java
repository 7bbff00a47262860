package com.cyralin.aiyouma.model;

import java.io.Serializable;

/**
 * One entry of PhotoDateDutyBean's duty and allow_day lists. No caller reads its fields.
 */
public class PhotoWarningBean implements Serializable {
}
