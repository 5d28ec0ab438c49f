/*
 * Mutable bean for a plugin's descriptor fields, filled through setters. date and url have setters
 * but no getters, so within this class they are write-only.
 */
package com.wb.plugin;

/**
 * What a plugin's plugin.xml says of it.
 */
public class PluginInfo {

    /**
     * Every field stays null until its setter is called.
     */
    private String className;
    private String name;
    private String description;
    private String author;
    private String version;
    private String date;
    private String url;
    /**
     * Held as a string; nothing in this class parses or compares it.
     */
    private String minServerVersion;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMinServerVersion() {
        return minServerVersion;
    }

    public void setMinServerVersion(String minServerVersion) {
        this.minServerVersion = minServerVersion;
    }
}
