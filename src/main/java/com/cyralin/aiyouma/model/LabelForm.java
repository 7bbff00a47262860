package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of theme/post: the topic labels (thclasses) of a circle.
 */
public class LabelForm {

    private int code;
    private String message;
    private List<Label> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * A null list yields a new, unstored empty list each call.
     */
    public List<Label> getData() {
        return data == null ? new ArrayList<Label>() : data;
    }

    /**
     * One topic label.
     */
    public static class Label {
        private String thclass_id;
        private String thclass_name;

        public Label() {
        }

        public Label(String thclass_id, String thclass_name) {
            this.thclass_id = thclass_id;
            this.thclass_name = thclass_name;
        }

        public String getThclass_id() {
            return thclass_id;
        }

        public String getThclass_name() {
            return thclass_name;
        }
    }
}
