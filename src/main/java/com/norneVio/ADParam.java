/*
 * Ad-position parameters plus a status that lives outside the object. Each instance takes a unique
 * id at creation, and its status calls write to a static map keyed by that id. A deserialized copy
 * keeps the id, so in the same process it updates and reads the same entry as the original.
 */
package com.norneVio;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告位参数，状态按id保存，经Intent传递的副本也写到同一处
 */
public class ADParam implements Serializable {
    public static final String STATUS_OPEN_SUCCESS = "openSuccess";
    public static final String STATUS_OPEN_FAIL = "openFail";
    public static final String STATUS_CLICKED = "clicked";
    public static final String STATUS_CLOSED = "closed";

    private static final AtomicInteger nextId = new AtomicInteger();
    /**
     * Static fields are not serialized, which is why copies share status; nothing here ever
     * removes an entry.
     */
    private static final Map<Integer, String> statusMap = new ConcurrentHashMap<Integer, String>();

    /**
     * Taken from the counter at construction, so the first instance gets 1. Deserialization runs
     * no field initializers, so a copy keeps the sender's id.
     */
    private final int id = nextId.incrementAndGet();
    private final HashMap<String, String> values;

    public ADParam(Map<String, String> values) {
        // Copied into a HashMap, which is Serializable whatever map type the caller passed, such
        // as Collections.singletonMap.
        this.values = new HashMap<String, String>(values);
    }

    public String getValue(String key) {
        String value = values.get(key);
        // A missing key reads as an empty string, never null.
        return value != null ? value : "";
    }

    public void openSuccess() {
        statusMap.put(id, STATUS_OPEN_SUCCESS);
    }

    public void openFail() {
        statusMap.put(id, STATUS_OPEN_FAIL);
    }

    public void onClicked() {
        statusMap.put(id, STATUS_CLICKED);
    }

    public void setStatusClosed() {
        statusMap.put(id, STATUS_CLOSED);
    }

    public String getStatus() {
        // Null until a status setter has run for this id; the most recent setter wins.
        return statusMap.get(id);
    }
}
