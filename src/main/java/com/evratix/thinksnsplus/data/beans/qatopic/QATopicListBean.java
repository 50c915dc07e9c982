/*
 * Holds one expert topic. Its status and off_type are plain ints that stay 0 when the JSON leaves
 * them out, so such a topic fails the show rule.
 */
package com.evratix.thinksnsplus.data.beans.qatopic;

import java.io.Serializable;

/**
 * A topic an expert offers; shown when status is 1 and off_type is 1.
 */
public class QATopicListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String title;
    private int status;
    private int off_type;

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public int getOff_type() {
        return off_type;
    }
}
