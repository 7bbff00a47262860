package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of task/get_tasks_date: the member's wedding tasks by date.
 */
public class TaskForm {
    private int code;
    private String message;
    private List<Task> info;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A null list yields a new, unstored empty list.
     */
    public List<Task> getInfo() {
        return info == null ? new ArrayList<Task>() : info;
    }

    /**
     * One task: id, title, date (yyyy-MM-dd) and status ("1" done, "0" to do).
     */
    public static class Task {
        private String id;
        private String title;
        private String date;
        private String status;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getStatus() {
            return status;
        }
    }
}
