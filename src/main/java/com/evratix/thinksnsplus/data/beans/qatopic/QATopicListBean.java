package com.evratix.thinksnsplus.data.beans.qatopic;

import java.io.Serializable;

/**
 * A topic an expert offers; shown when status is 1 and off_type is 1.
 */
public class QATopicListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private long id;
    private String title;
    private int status;
    private int off_type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOff_type() {
        return off_type;
    }

    public void setOff_type(int off_type) {
        this.off_type = off_type;
    }
}
